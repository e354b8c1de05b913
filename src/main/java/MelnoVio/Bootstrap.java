package MelnoVio;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Start-up work done once every screen is built: the ad manager, the banner links and the shared
 * art.
 */
final class Bootstrap
{
	private ApplicationMidlet midlet;

	/**
	 * <p>Creates and Initializes a new instance of {@link Bootstrap}.</p>
	 * @param m
	 */
	Bootstrap(final ApplicationMidlet m)
	{
		midlet = m;
	}

	/**
	 * Builds the one {@link AdManager}, hands it to the result screen, sets the banner links and
	 * loads the banners and the back icon.
	 * @throws unnamed.StartupException when the art can't be loaded
	 */
	final void start() throws unnamed.StartupException
	{
		// Only one AdManager is built, and the result screen reuses it for every ad.
		final AdManager adManager = new AdManager(midlet);
		// SplashScreen must have set the screen size before this; otherwise both values are still
		// 0.
		adManager.setAdSize(AppConfig.screenWidth, AppConfig.screenHeight);
		midlet.resultScreen.adManager = adManager;
		GameScreen.bannerUrl = ApplicationMidlet.App_Store;
		GameScreen.adUrl = ApplicationMidlet.App_Store;
		try
		{
			GameScreen.topBanner = HomeScreen.scaleImage(Image.createImage("/res/banner.png"),
					AppConfig.screenWidth, 50);
			// Both banners share one scaled image, so the bottom banner is not loaded separately.
			GameScreen.bottomBanner = GameScreen.topBanner;
			HomeScreen.backIcon = HomeScreen.scaleImage(Image.createImage("/res/back.png"), 30, 30);
		}
		catch (IOException ex)
		{
			// If any image is missing, start-up stops, and the message carries the IOException
			// text.
			throw new unnamed.StartupException("Art could not be loaded: " + ex);
		}
	}
}
