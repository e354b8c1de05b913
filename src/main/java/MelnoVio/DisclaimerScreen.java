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
		Graphics g2 = graphics;
		DisclaimerScreen d2 = this;
		// Back icon is drawn in the bottom-right corner.
		int xpos = d2.width - HomeScreen.backIcon.getWidth();
		int ypos = d2.height - HomeScreen.backIcon.getHeight();

		g2.drawImage(HomeScreen.backIcon, xpos, ypos, Graphics.TOP | Graphics.LEFT);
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
		Graphics g4 = graphics;
		DisclaimerScreen d4 = this;
		// Any exception while drawing the separators is ignored so the rest of the frame stays
		// intact.
		try
		{
			int line_width = d4.width;
			if (GameScreen.topBanner != null)
			{
				g4.setColor(246, 234, 46);
				int lines_y = GameScreen.topBanner.getHeight() - GameScreen.bannerOffset;
				int line_thickness = 2;

				g4.fillRect(0, lines_y, line_width, line_thickness);
			}
			if (GameScreen.bottomBanner != null)
			{
				g4.setColor(246, 234, 46);
				// The bottom line position uses the top banner's height, so it assumes both
				// banners are the same height.
				int lines_y = d4.height-GameScreen.topBanner.getHeight() - 2 + GameScreen.bannerOffset;
				int line_thickness = 2;

				g4.fillRect(0, lines_y, line_width, line_thickness);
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
		int key = keyCode;
		switch (key)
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
				DisclaimerScreen d4 = this;
				d4.parent.midlet.platformRequest(GameScreen.adUrl);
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
		int pointer_x = x;
	 int pointer_y = y;

		// Touches in the bottom banner strip, except the back icon's corner, act like fire.
		if ((pointer_x > 0 && pointer_x < this.width
				&& pointer_y > this.height - GameScreen.topBanner.getHeight()
				&& pointer_y < this.height
				- HomeScreen.backIcon.getHeight())
				||  (pointer_x > 0
						&& pointer_x < this.width - HomeScreen.backIcon.getWidth()
						&& pointer_y > this.height - GameScreen.topBanner.getHeight()
						&& pointer_y < this.height))
		{
			this.handleKeyAction(-5);
		}
		else if (pointer_x > 0 && pointer_x < this.width && pointer_y > 0
				&& pointer_y < GameScreen.topBanner.getHeight())
		{
			this.handleKeyAction(-5);
		}
		else if (pointer_x > this.width - HomeScreen.backIcon.getWidth()
				&& pointer_y > this.height
				- HomeScreen.backIcon.getHeight())
		{
			this.parent.currentView = this.parent.previousView;
		}
	}
}
