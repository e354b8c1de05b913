package MelnoVio;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Result of a round; after a countdown a full-screen ad covers it until the ad is closed or
 * followed.
 */
public final class ResultScreen extends Canvas
{
	/**
	 * Ticks, one a second, before an ad is shown; {@link AdManager} restarts the countdown.
	 */
	static int adCountdownStart = 5, adCountdown;

	/**
	 * Whether the last ad was closed rather than followed.
	 */
	static boolean adClosed;

	/**
	 * False while an ad covers the screen and takes the keys.
	 */
	static boolean keysEnabled = true;

	/**
	 * Same as {@link GameScreen#bannerOffset}, which the midlet builds first.
	 */
	int verticalOffset;

	/**
	 * The one ad manager, from {@link Bootstrap}.
	 */
	AdManager adManager;

	private ApplicationMidlet midlet;

	private Timer repaintTimer;

	/**
	 * <p>Creates and Initializes a new instance of {@link ResultScreen}.</p>
	 * @param m
	 */
	public ResultScreen(final ApplicationMidlet m)
	{
		setFullScreenMode(true);
		midlet = m;
		// This is copied once, so GameScreen must be built first; a later change to bannerOffset
		// is not seen here.
		verticalOffset = GameScreen.bannerOffset;
	}

	/**
	 * Restarts the ad countdown and the repaint timer.
	 */
	final void reset()
	{
		// The countdown restarts on every reset, even when the timer is already running.
		adCountdown = adCountdownStart;
		if (repaintTimer == null)
		{
			repaintTimer = new Timer();
			// The first tick comes one second after reset, then one every second; a start of 5
			// shows the ad after about 5 seconds.
			repaintTimer.schedule(new TimerTask()
			{
				public void run()
				{
					// The countdown stops at 0 instead of going negative.
					if (adCountdown > 0)
					{
						adCountdown--;
					}
					// The ad takes the keys only after the countdown ends and an ad has been
					// received; with no ad, the result stays usable.
					keysEnabled = adCountdown > 0 || AdManager.currentAd == null;
					repaint();
				}
			}, 1000, 1000);
		}
	}

	protected final void paint(Graphics graphics)
	{
		graphics.setColor(0, 0, 0);
		graphics.fillRect(0, 0, getWidth(), getHeight());
		if (keysEnabled)
		{
			graphics.setColor(255, 255, 255);
			graphics.drawString("Result", getWidth() / 2, getHeight() / 3, Graphics.HCENTER | Graphics.TOP);
			graphics.drawString("Fire: home", getWidth() / 2, getHeight() * 2 / 3, Graphics.HCENTER | Graphics.TOP);
		}
		else
		{
			adManager.paintAd(graphics);
		}
	}

	protected final void keyPressed(final int keyCode)
	{
		if (!keysEnabled)
		{
			// The ad takes the keys; once it is closed or followed the next one is asked for.
			adManager.handleKeyAction(keyCode);
			// A null currentAd after handling means the ad was closed or followed.
			if (AdManager.currentAd == null)
			{
				keysEnabled = true;
				adManager.refreshAd();
			}
		}
		else if (keyCode == -5)
		{
			// The timer is cleared so that the next reset starts a new one.
			repaintTimer.cancel();
			repaintTimer = null;
			ApplicationMidlet.ScreenNo = 0;
			midlet.resumeScreen();
		}
		repaint();
	}

	protected final void pointerPressed(final int x, final int y)
	{
		if (!keysEnabled)
		{
			adManager.handlePointer(x, y);
			if (AdManager.currentAd == null)
			{
				keysEnabled = true;
				adManager.refreshAd();
			}
		}
		else
		{
			// With no ad showing, any tap goes home, just as fire does.
			keyPressed(-5);
		}
		repaint();
	}
}
