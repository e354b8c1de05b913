package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Level selection: each level with how often it was played, kept in a record store.
 */
public final class LevelScreen extends Canvas
{
	private static final int LEVEL_COUNT = 3;

	private ApplicationMidlet midlet;

	/**
	 * Play counts, one {@link RecordEntry} a level.
	 */
	RecordStoreHelper recordStoreHelper = new RecordStoreHelper("MelnoVioLevels");

	/**
	 * Level chosen, from 0.
	 */
	int selectedIndex;

	private int rowHeight = Font.getDefaultFont().getHeight() + 10;

	/**
	 * <p>Creates and Initializes a new instance of {@link LevelScreen}.</p>
	 * @param m
	 */
	public LevelScreen(final ApplicationMidlet m)
	{
		setFullScreenMode(true);
		midlet = m;
		// The keys run from "Level 1" to "Level 3". paint and keyPressed rebuild the same strings
		// to look entries up, so the format must match.
		for (int i = 1; i <= LEVEL_COUNT; i++)
		{
			recordStoreHelper.addEntry(new RecordEntry("Level " + i));
		}
	}

	/**
	 * Shows the levels with their counts as they are now.
	 */
	final void reset()
	{
		repaint();
	}

	protected final void paint(Graphics graphics)
	{
		graphics.setColor(0, 0, 0);
		graphics.fillRect(0, 0, getWidth(), getHeight());
		graphics.setColor(255, 255, 255);
		graphics.drawString("Select level", getWidth() / 2, 5, Graphics.HCENTER | Graphics.TOP);
		for (int i = 0; i < LEVEL_COUNT; i++)
		{
			final String key = recordStoreHelper.getEntry("Level " + (i + 1)).key;
			if (i == selectedIndex)
			{
				graphics.setColor(0, 255, 0);
				// Row i + 1 is used because row 0 holds the title.
				graphics.fillRect(0, rowHeight * (i + 1), getWidth(), rowHeight);
			}
			graphics.setColor(255, 255, 255);
			graphics.drawString(key + "  played " + recordStoreHelper.getCount(key), getWidth() / 2,
					rowHeight * (i + 1) + 5, Graphics.HCENTER | Graphics.TOP);
		}
	}

	protected final void keyPressed(final int keyCode)
	{
		// Up and down move the choice and wrap; fire takes it and saves its count plus one.
		if (keyCode == -1)
		{
			// Adding LEVEL_COUNT first keeps the result non-negative; going up from 0 gives 2.
			selectedIndex = (selectedIndex + LEVEL_COUNT - 1) % LEVEL_COUNT;
		}
		else if (keyCode == -2)
		{
			selectedIndex = (selectedIndex + 1) % LEVEL_COUNT;
		}
		else if (keyCode == -5)
		{
			final String key = recordStoreHelper.getEntry("Level " + (selectedIndex + 1)).key;
			// The count plus one is read now but saved on its own thread. The game screen appears
			// at once, so the save may still be running.
			new SaveRecordThread(recordStoreHelper, key, recordStoreHelper.getCount(key) + 1, null).start();
			midlet.showGameScreen();
		}
		repaint();
	}

	protected final void pointerPressed(final int x, final int y)
	{
		// A tap on a row takes that level.
		if (y >= rowHeight && y < rowHeight * (LEVEL_COUNT + 1))
		{
			// Row 1 is level 0; the guard limits y to the three rows below the title, which gives
			// 0 to 2.
			selectedIndex = y / rowHeight - 1;
			keyPressed(-5);
		}
	}
}
