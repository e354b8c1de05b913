/*
 * Shows one full-screen ad with click and close icons, keeping the shown ad (currentAd) and one
 * waiting ad (pendingAd), each with its link. The constructor creates an AdRequester with this
 * object as its listener and starts an AdFetchTask thread. Received ads go through adsReceived,
 * which fills the pending slot and moves it into the shown slot when that is empty. paintAd,
 * handleKeyAction and handlePointer all need currentAd and the icons loaded. Opening the link or
 * closing the ad resets ResultScreen's countdown and clears currentAd.
 */
package MelnoVio;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class AdManager implements unnamed.AdListener
{
	private unnamed.AdRequester adLoader;

	/**
	 * Null means no ad is shown; openAdLink and closeAd set it back to null.
	 */
	public static Image currentAd = null;

	/**
	 * Holds a received ad only while another ad is still shown.
	 */
	private static Image pendingAd = null;

	private static Image clickIcon;

	private static Image closeIcon;

	private String pendingLink = "";

	private String currentLink = "";

	private ApplicationMidlet midlet;

	/**
	 * In state 1 the fire key opens the ad link; in any other state it closes the ad.
	 */
	private int state = 1;

	/**
	 * <p>constructs an {@link AdManager} instance.</p>
	 * @param m 
	 */
	public AdManager(final ApplicationMidlet m)
	{
		this.midlet = m;
		
		adLoader = new unnamed.AdRequester(
			this.midlet, AppConfig.adId,
				adWidth, adHeight,
				this, AppConfig.adZone,
			"true");

		new Thread(new AdFetchTask(this)).start();
	}

	private int adWidth;

	private int adHeight;

	private static Image clickIconPressed;

	private static Image closeIconPressed;

	/*
	 * (non-Javadoc)
	 * @see unnamed.AdListener#refreshAd()
	 */
	public final void refreshAd()
	{
		// A new fetch is asked for only while at least one of the two slots is empty.
		if (currentAd == null || pendingAd == null)
		{
			adLoader.fetchAd();
			System.out.println("IN GETAD");
			
		}
		
	}

	/*
	 * (non-Javadoc)
	 * @see unnamed.AdListener#setAdSize(int, int)
	 */
	public final void setAdSize(final int i_width, final int i_height)
	{
		adHeight = i_height;
		adWidth = i_width;

		// The first icon that fails to load stops the remaining loads, and the exception is only
		// printed.
		try
		{
			clickIcon = HomeScreen.scaleImage(Image.createImage("/res/FullAdIcon/click.png"),
					50, 50);
			closeIcon = HomeScreen.scaleImage(Image.createImage("/res/FullAdIcon/close.png"),
					50, 50);
			clickIconPressed = HomeScreen.scaleImage(Image
					.createImage("/res/FullAdIcon/click1.png"), 50, 50);
			closeIconPressed = HomeScreen.scaleImage(Image
					.createImage("/res/FullAdIcon/close1.png"), 50, 50);
		}
		catch (Exception e)
		{
			System.out.println("Full Screen Ad Image Load Error");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see unnamed.AdListener#paintAd(javax.microedition.lcdui.Graphics)
	 */
	public final void paintAd(final Graphics g)
	{
		System.out.println("IN AD DRAW");

		// The ad is centered within adWidth by adHeight; paintAd needs currentAd and the icons
		// non-null.
		g.drawImage(
				currentAd, adWidth / 2, adHeight
			/ 2, Graphics.HCENTER | Graphics.VCENTER);
		// State 1 draws the plain click image and the pressed close image; state 2 swaps which of
		// the two is drawn pressed.
		if (state == 1)
		{
			// The click icon sits at the right edge, bottom-aligned with the ad; close at the
			// top-left.
			g.drawImage(
					clickIcon, adWidth, (adHeight
					 + currentAd.getHeight() - clickIcon.getHeight()) / 2, Graphics.TOP | Graphics.RIGHT);
			// Bottom-anchored at (300-200+50)/2 = 75 in the same example, so the close icon spans
			// y 25 to 75 across the ad's top edge at 50.
			g.drawImage(
					closeIconPressed, 0, (adHeight
					 - currentAd.getHeight() + clickIcon
					.getHeight()) / 2, Graphics.BOTTOM | Graphics.LEFT);
		}
		else
		{
			g.drawImage(
					clickIconPressed, adWidth, (adHeight
					 + currentAd.getHeight() - clickIcon
					.getHeight()) / 2, Graphics.TOP | Graphics.RIGHT);
			g.drawImage(
					closeIcon, 0, (adHeight
					 - currentAd.getHeight() + clickIcon
					.getHeight()) / 2, Graphics.BOTTOM | Graphics.LEFT);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see unnamed.AdListener#handleKeyAction(int)
	 */
	public final void handleKeyAction(final int k)
	{
		switch (k)
		{
		case -7:
			break;

		case -6:
			break;

		case -5:
			if (state == 1)
			{
				openAdLink();
			}
			else
			{
				closeAd();
			}
			break;
		// Up and down both just toggle between the two states.
		case -2:
			if (state == 1)
			{
				state = 2;
			}
			else
			{
				state = 1;
			}
			break;

		case -1:

			if (state == 1)
			{
				state = 2;
			}
			else
			{
				state = 1;
			}
			break;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see unnamed.AdListener#handlePointer(int, int)
	 */
	public final void handlePointer(final int x, final int y)
	{
		// The click hit box matches the drawn click icon: in the example above, x within the
		// icon's width from the right edge and y from 225 to 275.
		if ((x < adWidth)
				&& (x > (adWidth - clickIcon.getWidth()))
				&& (y > (adHeight
				 + currentAd.getHeight() - clickIcon.getHeight())
						/ 2)
				&& (y < (adHeight
				+ currentAd.getHeight() + clickIcon.getHeight())
						/ 2))
		{
			this.openAdLink();
		}

		// With the same numbers, the close hit box spans y 25 to 100 and x across the close icon's
		// width.
		if ((x < closeIconPressed.getWidth())
				&& (x > 0)
				&& (y > (adHeight
				 - currentAd.getHeight() - clickIcon
				.getHeight())
						/ 2)
				&& (y < (adHeight
				- currentAd.getHeight() )
						/ 2 + clickIcon
				.getHeight()))
		{
			this.closeAd();
		}
	}

	/**
	 * Opens the link of the shown ad and hides the ad.
	 */
	private void openAdLink()
	{
		try
		{
			ResultScreen.adCountdown = ResultScreen.adCountdownStart;
			ResultScreen.adClosed = false;
			midlet.platformRequest(currentLink);
			// The ad stays shown if platformRequest throws.
			currentAd = null;
		}
		catch (
				ConnectionNotFoundException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Hides the shown ad.
	 */
	private static void closeAd()
	{
		ResultScreen.adCountdown = ResultScreen.adCountdownStart;
		ResultScreen.adClosed = true;
		currentAd = null;
	}

	/**
	 * <p>
	 * adsReceived.
	 * </p>
	 * @param images a {@link java.util.Vector} object.
	 */
	public final void adsReceived(final Vector images)
	{
		// A new ad is ignored while one is already pending. Element 0 must be the Image and
		// element 1 the link String.
		if (pendingAd == null)
		{
			pendingAd = (Image) images.elementAt(
					0);
			pendingLink = (String) images
					.elementAt(1);
		}
		// When no ad is shown, the new ad is moved straight into the shown slot, leaving the
		// pending slot empty for the next fetch.
		if (pendingAd != null && currentAd == null)
		{
			currentAd = pendingAd;
			currentLink = pendingLink;
			pendingAd = null;
			pendingLink = "";
		}
		System.out.println("addImg :" + currentAd);
		System.out.println("addImg1 :" + pendingAd);
	}

	/**
	 * <p>
	 * adsReceivedError.
	 * </p>
	 * @param ErrorNo a int.
	 */
	public final void adsReceivedError(final int ErrorNo)
	{
	}
}
