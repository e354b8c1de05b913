/*
 * Shows a help screen: a title sprite, one page of a help sprite, skip and next buttons, and a
 * banner at the top and bottom. A selection index picks one of four targets: 0 is the top banner,
 * 1 is skip, 2 is next and 3 is the bottom banner. The constructor sizes every image from the
 * shorter screen side. resetMenu places the items and starts a 70 ms repaint timer through
 * MenuRepaintTask. Next steps through three help pages, and skip, or next on the last page, stops
 * the timer and shows the result screen. Either banner opens GameScreen.bannerUrl.
 */
package MelnoVio;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

// Help screen with skip and next buttons; leads to the result screen.

public final class MenuCanvas extends Canvas
{
	private ApplicationMidlet midlet;

	private Timer repaintTimer;
	private Image helpImage, skipImage, nextImage, titleImage;
	private Sprite helpSprite, titleSprite;
	private int helpFrame, clickCount, titleX, titleY, itemWidth, itemHeight;
	private int helpX, helpY, nextX, nextY, skipY, animationStep;
	private int columnCount = 3, rowCount = 1;
	private int screenHeight, screenWidth;
	private int selectedIndex = 1, topOffset, unitSize;
	private int unusedCounter, maxIndex;
	private static Image backgroundImage;

	public MenuCanvas(ApplicationMidlet m)
	{
		setFullScreenMode(true);
		midlet = m;
		screenHeight = getHeight();
		screenWidth = getWidth();
		// On screens 240 px tall or shorter, the banners move 15 px inward: the top banner ends at
		// y 35 and the bottom one starts 35 px above the bottom edge.
		if (screenHeight <= 240)
		{
			topOffset = 15;
		}
		else
		{
			topOffset = 0;
		}

		// The shorter side is used; for a 240x320 screen unitSize is 240, so skip and next are
		// scaled to 60x30.
		if (screenHeight > screenWidth)
		{
			unitSize = screenWidth;
		}
		else
		{
			unitSize = screenHeight;
		}

		try
		{
			skipImage = HomeScreen.scaleImage(Image.createImage("/res/item/skip.png"), (int)(unitSize*0.25), (int)(unitSize* .125));
			nextImage = HomeScreen.scaleImage(Image.createImage("/res/item/next.png"), (int)(unitSize*0.25), (int)(unitSize* .125));
			backgroundImage = HomeScreen.scaleImage(Image.createImage("/res/background.png"),screenWidth,screenHeight);
		}
		catch (IOException ex)
		{
			System.out.println("Exception in help= " + ex);

		}

		itemHeight = (int)(unitSize*0.11);
		itemWidth = (int)(unitSize*0.25);

		// Trimming to a multiple of columnCount lets the strip split into three equal frames; with
		// unitSize 240 the title frames are 60x26 in a 180-wide strip. Since rowCount is 1, the
		// height check never changes anything.
		if (itemWidth % columnCount != 0)
		{
			int sub = (itemWidth % columnCount);
			itemWidth -= sub;
		}
		if (itemHeight % rowCount != 0)
		{
			int sub = (itemHeight % rowCount);
			itemHeight -= sub;
		}
		itemWidth = columnCount * (itemWidth);

		try
		{
			titleImage = HomeScreen.scaleImage(Image.createImage("/res/item/title.png"), itemWidth,itemHeight);
		}
		catch (IOException ex)
		{
			ex.printStackTrace();

		}
		titleSprite = new Sprite(titleImage, itemWidth / columnCount, itemHeight);


		itemWidth = (int)(unitSize*0.5);
		// Needs midlet.resultScreen to be built already. The help page fills the height left after
		// 100 px of banners, the title and the buttons; on a 320 px screen that is 320-100-26-30 =
		// 164 plus verticalOffset.
		itemHeight =screenHeight-100+midlet.resultScreen.verticalOffset - titleSprite.getHeight()-skipImage.getHeight();

		if (itemWidth % columnCount != 0)
		{
			int sub = (itemWidth % columnCount);
			itemWidth -= sub;
		}
		if (itemHeight % rowCount != 0)
		{
			int sub = (itemHeight % rowCount);
			itemHeight -= sub;
		}
		// A unitSize of 240 gives frames 120 wide in a 360-wide strip of three help pages.
		itemWidth = columnCount * (itemWidth);
		itemHeight = rowCount * (itemHeight);
		try
		{
			helpImage = HomeScreen.scaleImage(Image.createImage("/res/item/help.png"), itemWidth, itemHeight);
		}
		catch (IOException ex)
		{
			ex.printStackTrace();

		}
		helpSprite = new Sprite(helpImage, itemWidth / columnCount, itemHeight / rowCount);

	}

	/**
	 * Resets the help pages and starts the repaint timer.
	 */
	final void resetMenu()
	{
		selectedIndex = 1;
		helpFrame = 0;
		animationStep = 0;


		// Skip and next sit just above the bottom banner; on a 320 px screen with topOffset 0 and
		// 30 px buttons, both are at y 240.
		skipY = nextY = screenHeight - 50+topOffset - skipImage.getHeight();
		nextX = screenWidth - nextImage.getWidth();
		helpX = screenWidth / 2 - helpSprite.getWidth() / 2;
		helpY = 50 -  midlet.resultScreen.verticalOffset+ titleSprite.getHeight();
		titleX = screenWidth / 2 - titleSprite.getWidth() / 2;
		titleY = 50-topOffset;

		clickCount = 0;

		// A timer is created only when none exists, so repeated resets do not stack repaint tasks;
		// stopTimer nulls it so the next reset starts a new one.
		if (repaintTimer == null)
		{
			repaintTimer = new Timer();

			repaintTimer.schedule(new MenuRepaintTask(this), 10, 70);
		}

		unusedCounter = 0;
		maxIndex = 3;
	}

	protected final void paint(Graphics graphics)
	{
		graphics.drawImage(backgroundImage,0,0,Graphics.TOP | Graphics.LEFT);

		try
		{
			// Highlights are filled before the banners and buttons are drawn, so only a 2 px green
			// border stays visible around a button.
			if (selectedIndex == 0)
			{
				graphics.setColor(0, 255, 0);
				graphics.fillRect(0, 50-topOffset, GameScreen.topBanner.getWidth(), 2);

			}
			if (selectedIndex == 3)
			{
				graphics.setColor(0, 255, 0);
				graphics.fillRect(0, screenHeight - 50 - 2+topOffset, GameScreen.bottomBanner.getWidth(), GameScreen.bottomBanner.getHeight());
			}
			if (selectedIndex == 1)
			{
				graphics.setColor(0, 255, 0);
				graphics.fillRect(-2, skipY - 2, skipImage.getWidth() + 4, skipImage.getHeight()
						+ 4);
			}
			if (selectedIndex == 2)
			{
				graphics.setColor(0, 255, 0);
				graphics.fillRect(nextX - 2, nextY - 2, nextImage.getWidth() + 4, nextImage.getHeight()
						+ 4);
			}

			// The top banner ends at y=50-topOffset.
			graphics.drawImage(GameScreen.topBanner, 0, 50-topOffset, Graphics.BOTTOM | Graphics.LEFT);
			// If an exception is thrown while drawing the banners, it is ignored; the buttons and
			// sprites below are still drawn.
			graphics.drawImage(GameScreen.bottomBanner, 0, screenHeight - 50+topOffset, Graphics.TOP | Graphics.LEFT);
		}
		catch (Exception e)
		{
		}

		graphics.drawImage(skipImage, 0, skipY, Graphics.TOP | Graphics.LEFT);
		graphics.drawImage(nextImage, nextX, nextY, Graphics.TOP | Graphics.LEFT);

		// clickCount advances together with helpFrame, so the title frame follows the page, from 0
		// to 2.
		titleSprite.setFrame(clickCount);
		titleSprite.setPosition(titleX, titleY);
		titleSprite.paint(graphics);

		helpSprite.setFrame(helpFrame);
		helpSprite.setPosition(helpX, helpY);
		helpSprite.paint(graphics);

	}

	protected final void pointerPressed(final int x, final int y)
	{
		// The bottom banner is tested first, then the top banner, then the two buttons, so a tap
		// inside a banner never reaches a button.
		if (y > screenHeight - 50+topOffset && x > 0)
		{
			selectedIndex = 3;
			try
			{
				midlet.platformRequest(GameScreen.bannerUrl);
			}
			catch (Exception e)
			{
			}
		}
		else if (y > 0 && y < 50-topOffset)
		{
			selectedIndex = 0;
			try
			{
				midlet.platformRequest(GameScreen.bannerUrl);
			}
			catch (Exception e)
			{
			}
		}
		else if (x > 0 && x < skipImage.getWidth()
				&& y > skipY && y < skipY + skipImage.getHeight())
		{
			selectedIndex = 1;
			stopTimer();
			midlet.showResultScreen();
		}
		else if (x > nextX && x < nextX + nextImage.getWidth()
				&& y > nextY && y < nextY + nextImage.getHeight())
		{
			selectedIndex = 2;

			// Frames 0 and 1 move to the next page; a tap on the last page, frame 2, leaves the
			// help screen instead.
			if (helpFrame < 2)
			{
				helpFrame++;
				clickCount++;
			}
			else if (helpFrame >= 2)
			{
				stopTimer();
				midlet.showResultScreen();
			}
		}
	}

	protected final void pointerReleased(final int x, final int y)
	{
	}

	private void stopTimer()
	{
		if (repaintTimer != null)
		{
			repaintTimer.cancel();
			repaintTimer = null;
		}
	}

	protected final void keyPressed(final int keyCode)
	{
		// All keys are ignored until ResultScreen.keysEnabled is set.
		if (ResultScreen.keysEnabled)
		{
			// up, down, left, right and fire key codes
			switch (keyCode)
			{
			case -1:
				selectPrevious();
				break;

			case -2:
				selectNext();
				break;

			case -3:
				selectPrevious();
				break;
			case -4:
				selectNext();
				break;

			case -5:
				activateSelected();
				break;
			}
		}
	}

	/**
	 * <p>
	 * keyReleased.
	 * </p>
	 * @param keyCode a int.
	 */
	protected final void keyReleased(final int keyCode)
	{
	}

	private void selectPrevious()
	{
		selectedIndex--;

		// Moving up from index 0 wraps to maxIndex, which is 3.
		if (selectedIndex < 0)
		{
			selectedIndex = maxIndex;
		}
	}

	private void selectNext()
	{
		selectedIndex++;

		// Moving down from index 3 wraps to 0.
		if (selectedIndex > maxIndex)
		{
			selectedIndex = 0;
		}
	}

	/**
	 * Does the same action for each index as the matching tap in pointerPressed.
	 */
	private void activateSelected()
	{
		if (selectedIndex == 0)
		{
			try
			{
				midlet.platformRequest(GameScreen.bannerUrl);
			}
			catch (Exception e)
			{
			}
		}
		else if (selectedIndex == 1)
		{
			stopTimer();
			midlet.showResultScreen();
		}
		else if (selectedIndex == 2)
		{
			if (helpFrame < 2)
			{
				helpFrame++;
				clickCount++;
			}
			else if (helpFrame >= 2)
			{
				stopTimer();
				midlet.showResultScreen();
			}
		}
		else if (selectedIndex == 3)
		{
			try
			{
				midlet.platformRequest(GameScreen.bannerUrl);
			}
			catch (Exception e)
			{
			}
		}
	}
}
