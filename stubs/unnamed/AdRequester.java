package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the ad library's requester: not the real ad service. Each fetch hands the listener
 * a plain placeholder image and a loopback link that names the ad id and zone.
 */
public class AdRequester
{
	private String adId, adZone;

	private AdListener listener;

	public AdRequester(MIDlet midlet, String adId, int width, int height, AdListener listener,
			String adZone, String fullScreen)
	{
		this.adId = adId;
		this.adZone = adZone;
		this.listener = listener;
	}

	public void fetchAd()
	{
		final Image image = Image.createImage(120, 80);
		final Graphics g = image.getGraphics();
		g.setColor(128, 128, 128);
		g.fillRect(0, 0, 120, 80);
		final Vector ad = new Vector();
		ad.addElement(image);
		ad.addElement("http://127.0.0.1/ad?id=" + adId + "&zone=" + adZone);
		listener.adsReceived(ad);
	}
}
