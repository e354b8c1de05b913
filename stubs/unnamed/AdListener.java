package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Stand-in for the ad library's listener: not the real library, only what MelnoVio uses.
 */
public interface AdListener
{
	void refreshAd();

	void setAdSize(int width, int height);

	void paintAd(Graphics g);

	void handleKeyAction(int keyCode);

	void handlePointer(int x, int y);

	/**
	 * @param ad element 0 the ad's image, element 1 its link
	 */
	void adsReceived(Vector ad);

	void adsReceivedError(int errorNo);
}
