package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game: its view shows the banners and the character and level chosen; the disclaimer is its
 * second view.
 */
public final class GameScreen extends Canvas
{
	/**
	 * Banners drawn at the top and bottom, loaded by {@link Bootstrap}.
	 */
	static Image topBanner, bottomBanner;

	/**
	 * Links opened by the banners and by the disclaimer.
	 */
	static String bannerUrl, adUrl;

	/**
	 * 15 on screens 240 high or less, where the banners move toward the edges; else 0.
	 */
	static int bannerOffset;

	/**
	 * currentView only ever holds one of these two values.
	 */
	static final int GAME_VIEW = 0, DISCLAIMER_VIEW = 1;

	ApplicationMidlet midlet;

	int currentView = GAME_VIEW, previousView = GAME_VIEW;

	private DisclaimerScreen disclaimerScreen;

	/**
	 * <p>Creates and Initializes a new instance of {@link GameScreen}.</p>
	 * @param m
	 */
	public GameScreen(final ApplicationMidlet m)
	{
		setFullScreenMode(true);
		midlet = m;
		if (getHeight() <= 240)
		{
			bannerOffset = 15;
		}
		else
		{
			bannerOffset = 0;
		}
		disclaimerScreen = new DisclaimerScreen(this);
	}

	protected final void paint(Graphics graphics)
	{
		graphics.setColor(255, 255, 255);
		graphics.fillRect(0, 0, getWidth(), getHeight());
		// A negative y lifts the top banner partly off screen by bannerOffset.
		graphics.drawImage(topBanner, 0, -bannerOffset, Graphics.TOP | Graphics.LEFT);
		// Bootstrap must load the banners first, or drawImage throws. For example, with height 240
		// and a 50-high banner: y = 240 - 50 + 15 = 205.
		graphics.drawImage(bottomBanner, 0, getHeight() - bottomBanner.getHeight() + bannerOffset,
				Graphics.TOP | Graphics.LEFT);
		if (currentView == DISCLAIMER_VIEW)
		{
			disclaimerScreen.paintDisclaimer(graphics);
		}
		else
		{
			graphics.setColor(0, 0, 0);
			// Both labels share the centre line: BOTTOM puts this one above it, and TOP puts the
			// next one below.
			graphics.drawString("Character " + (midlet.characterScreen.selectedIndex + 1), getWidth() / 2,
					getHeight() / 2, Graphics.HCENTER | Graphics.BOTTOM);
			graphics.drawString("Level " + (midlet.levelScreen.selectedIndex + 1), getWidth() / 2,
					getHeight() / 2, Graphics.HCENTER | Graphics.TOP);
		}
	}

	protected final void keyPressed(final int keyCode)
	{
		if (currentView == DISCLAIMER_VIEW)
		{
			disclaimerScreen.handleKeyAction(keyCode);
		}
		// Game view: the left soft key opens the disclaimer, fire ends the round.
		else if (keyCode == -6)
		{
			// The view being left is remembered before the disclaimer takes over.
			previousView = currentView;
			currentView = DISCLAIMER_VIEW;
		}
		else if (keyCode == -5)
		{
			midlet.showResultScreen();
		}
		// The screen repaints after every key, including keys that are ignored.
		repaint();
	}

	protected final void pointerPressed(final int x, final int y)
	{
		// In the game view, a tap does nothing but repaint.
		if (currentView == DISCLAIMER_VIEW)
		{
			disclaimerScreen.handlePointer(x, y);
		}
		repaint();
	}
}
