package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Disclaimer
 */
public final class DisclaimerScreen
{
	private GameScreen parent;

	private String disclaimerText = "This app is for fun and entertainment purpose only. The results are for entertainment purposes only, and as such, they come with no guarantee of accuracy or usability of the information and advice contained within.";

	private String[] wrappedLines;

	int height = AppConfig.screenHeight;

	private Font textFont;

	private int width = AppConfig.screenWidth;

	/**
	 * <p>
	 * Creates and Initialize a new instance of class {@link DisclaimerScreen}.
	 * </p>
	 * @param gameScreen
	 */
	public DisclaimerScreen(final GameScreen gameScreen)
	{
		textFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);
		this.parent = gameScreen;
	}

	private int lineIndex;

	private int textY;

	/**
	 * @param graphics
	 */
	final void paintDisclaimer(final Graphics graphics)
	{
		graphics.setColor(0, 0, 0);
		// Back icon is drawn in the bottom-right corner.
		graphics.drawImage(HomeScreen.backIcon, this.width - HomeScreen.backIcon.getWidth(),
				this.height - HomeScreen.backIcon.getHeight(), Graphics.TOP | Graphics.LEFT);
		// Text is rewrapped on every paint to the screen width less a 2-pixel margin each side.
		wrappedLines =  TextWrapper.wrap(
				this.disclaimerText, this.textFont, this.width - 4);
		// Text starts 10 pixels below the top banner, shifted up by bannerOffset.
		this.textY = GameScreen.topBanner.getHeight()+ 10 - GameScreen.bannerOffset;

		graphics.setFont(this.textFont);
		// Lines advance by one font height; text longer than the screen is not clipped or
		// scrolled.
		for (this.lineIndex = 0; this.lineIndex < this.wrappedLines.length; ++this.lineIndex)
		{
			graphics.drawString(this.wrappedLines[this.lineIndex], 2,
					this.textY, Graphics.TOP | Graphics.LEFT);
			this.textY = this.textY + this.textFont.getHeight();
		}

		// separator lines under the top banner and above the bottom banner
		// Any exception while drawing the separators is ignored so the rest of the frame stays
		// intact.
		try
		{
			int line_width = this.width;
			if (GameScreen.topBanner != null)
			{
				graphics.setColor(246, 234, 46);
				int lines_y = GameScreen.topBanner.getHeight() - GameScreen.bannerOffset;
				int line_thickness = 2;

				graphics.fillRect(0, lines_y, line_width, line_thickness);
			}
			if (GameScreen.bottomBanner != null)
			{
				graphics.setColor(246, 234, 46);
				// The bottom line position uses the top banner's height, so it assumes both
				// banners are the same height.
				int lines_y = this.height-GameScreen.topBanner.getHeight() - 2 + GameScreen.bannerOffset;
				int line_thickness = 2;

				graphics.fillRect(0, lines_y, line_width, line_thickness);
			}
		}
		catch (Exception e)
		{
		}

	}

	/**
	 * @param keyCode
	 */
	protected final void handleKeyAction(final int keyCode)
	{
		switch (keyCode)
		{
		// Right soft key returns to the view shown before the disclaimer.
		case -7:
		{
			parent.currentView = parent.previousView;
		}
			break;

		case -6:
			break;

		// Fire opens the ad link; failures are only logged.
		case -5:
			// Open the ad link
			try
			{
				this.parent.midlet.platformRequest(GameScreen.adUrl);
				break;
			}
			catch (Exception e)
			{
				System.out.println("Add");
				break;
			}

		case -2:
			break;

		case -1:
			break;
		}
	}

	protected final void handlePointer(final int x, final int y)
	{
		// Touches in the bottom banner strip, except the back icon's corner, act like fire.
		if ((x > 0 && x < this.width
				&& y > this.height - GameScreen.topBanner.getHeight()
				&& y < this.height
				- HomeScreen.backIcon.getHeight())
				||  (x > 0
						&& x < this.width - HomeScreen.backIcon.getWidth()
						&& y > this.height - GameScreen.topBanner.getHeight()
						&& y < this.height))
		{
			this.handleKeyAction(-5);
		}
		else if (x > 0 && x < this.width && y > 0
				&& y < GameScreen.topBanner.getHeight())
		{
			this.handleKeyAction(-5);
		}
		else if (x > this.width - HomeScreen.backIcon.getWidth()
				&& y > this.height
				- HomeScreen.backIcon.getHeight())
		{
			this.parent.currentView = this.parent.previousView;
		}
	}
}
