package MelnoVio;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * First screen: the splash art, then the home screen.
 */
public final class SplashScreen extends Canvas
{
	private Image splashImage;

	/**
	 * <p>Creates and Initializes a new instance of {@link SplashScreen} and records the
	 * full-screen size in {@link AppConfig}.</p>
	 */
	public SplashScreen()
	{
		setFullScreenMode(true);
		// This must run before any screen that reads the size from AppConfig.
		AppConfig.screenWidth = getWidth();
		AppConfig.screenHeight = getHeight();
		try
		{
			splashImage = HomeScreen.scaleImage(Image.createImage("/res/splash.png"),
					AppConfig.screenWidth, AppConfig.screenHeight);
		}
		catch (IOException ex)
		{
			// A missing splash image is only printed; splashImage stays null, and drawImage in
			// paint then throws.
			ex.printStackTrace();
		}
	}

	/**
	 * Shows the splash art and, when <code>handOver</code> is true, hands over to the screen
	 * {@link ApplicationMidlet#ScreenNo} names after a short delay.
	 * @param midlet
	 * @param handOver
	 */
	final void start(final ApplicationMidlet midlet, final boolean handOver)
	{
		repaint();
		if (handOver)
		{
			// A new Timer is made on each call; the handover runs once, 2 seconds later, on that
			// timer's thread.
			new Timer().schedule(new TimerTask()
			{
				public void run()
				{
					midlet.resumeScreen();
				}
			}, 2000);
		}
	}

	protected final void paint(Graphics graphics)
	{
		graphics.drawImage(splashImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		graphics.setColor(255, 255, 255);
		graphics.drawString("MelnoVio", getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.BASELINE);
	}
}
