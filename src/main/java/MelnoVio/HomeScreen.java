package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Home menu: Play, Help, More and Exit.
 */
public final class HomeScreen extends Canvas
{
	/**
	 * Back icon drawn by the disclaimer, loaded by {@link Bootstrap}.
	 */
	static Image backIcon;

	/**
	 * Order matters, because keyPressed picks actions by index: 0 Play, 1 Help, 2 More, anything
	 * else Exit.
	 */
	private static final String[] ITEMS = { "Play", "Help", "More", "Exit" };

	private ApplicationMidlet midlet;

	private int selectedIndex, rowHeight, menuY;

	/**
	 * <p>Creates and Initializes a new instance of {@link HomeScreen}.</p>
	 * @param m
	 */
	public HomeScreen(final ApplicationMidlet m)
	{
		setFullScreenMode(true);
		midlet = m;
		// Each row gets 10 pixels of padding; the text is drawn 5 pixels down, which centres it in
		// the row.
		rowHeight = Font.getDefaultFont().getHeight() + 10;
		// This centres the menu; for example, height 320 and row 26 give (320 - 104) / 2 = 108. A
		// menu taller than the screen starts at a negative y.
		menuY = (getHeight() - ITEMS.length * rowHeight) / 2;
	}

	/**
	 * Scales an image to the given size, pixel by nearest pixel.
	 * @param source
	 * @param width
	 * @param height
	 * @return the scaled image
	 */
	static Image scaleImage(final Image source, final int width, final int height)
	{
		// Width and height must be positive, since createRGBImage rejects zero.
		final int sourceWidth = source.getWidth(), sourceHeight = source.getHeight();
		final int[] sourcePixels = new int[sourceWidth * sourceHeight];
		source.getRGB(sourcePixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
		final int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++)
		{
			for (int x = 0; x < width; x++)
			{
				// The source row is y * sourceHeight / height; scaling 100 down to 50 takes every
				// second pixel, and indexes stay inside the source.
				pixels[y * width + x] = sourcePixels[y * sourceHeight / height * sourceWidth + x * sourceWidth / width];
			}
		}
		// true keeps the alpha channel, so transparent pixels stay transparent.
		return Image.createRGBImage(pixels, width, height, true);
	}

	protected final void paint(Graphics graphics)
	{
		graphics.setColor(0, 0, 0);
		graphics.fillRect(0, 0, getWidth(), getHeight());
		for (int i = 0; i < ITEMS.length; i++)
		{
			// The selected item gets a green bar behind it.
			if (i == selectedIndex)
			{
				graphics.setColor(0, 255, 0);
				graphics.fillRect(0, menuY + i * rowHeight, getWidth(), rowHeight);
			}
			graphics.setColor(255, 255, 255);
			graphics.drawString(ITEMS[i], getWidth() / 2, menuY + i * rowHeight + 5, Graphics.HCENTER | Graphics.TOP);
		}
	}

	protected final void keyPressed(final int keyCode)
	{
		// Up and down move the selection and wrap at either end; fire chooses.
		if (keyCode == -1)
		{
			selectedIndex = (selectedIndex + ITEMS.length - 1) % ITEMS.length;
		}
		else if (keyCode == -2)
		{
			selectedIndex = (selectedIndex + 1) % ITEMS.length;
		}
		else if (keyCode == -5)
		{
			if (selectedIndex == 0)
			{
				midlet.StartCharacterScreen();
			}
			else if (selectedIndex == 1)
			{
				midlet.showMenu();
			}
			else if (selectedIndex == 2)
			{
				midlet.openUrl(ApplicationMidlet.App_Store);
			}
			else
			{
				midlet.exitApp();
			}
		}
		repaint();
	}

	protected final void pointerPressed(final int x, final int y)
	{
		// A tap on an item selects and chooses it.
		if (y >= menuY && y < menuY + ITEMS.length * rowHeight)
		{
			// The guard above keeps this between 0 and ITEMS.length - 1.
			selectedIndex = (y - menuY) / rowHeight;
			keyPressed(-5);
		}
	}
}
