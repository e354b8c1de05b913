package MelnoVio;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Character selection: one slot per character, side by side.
 */
public final class CharacterScreen extends Canvas
{
	private ApplicationMidlet midlet;

	private Timer repaintTimer;

	/**
	 * Number of characters, from the descriptor's Character_Number.
	 */
	private int characterCount;

	/**
	 * Character chosen, from 0.
	 */
	int selectedIndex;

	/**
	 * <p>Creates and Initializes a new instance of {@link CharacterScreen}.</p>
	 * @param m
	 */
	public CharacterScreen(final ApplicationMidlet m)
	{
		setFullScreenMode(true);
		midlet = m;
		// Character_Number must parse as a positive int. Zero makes the slot width and every
		// modulo divide by zero, and text that is not a number throws here.
		characterCount = Integer.parseInt(ApplicationMidlet.Character);
	}

	/**
	 * Starts the repaint timer.
	 */
	final void reset()
	{
		// This guard stops a second reset from starting a second timer.
		if (repaintTimer == null)
		{
			repaintTimer = new Timer();
			// The first repaint comes after 10 ms, then one every 70 ms.
			repaintTimer.schedule(new GameRepaintTask(this), 10, 70);
		}
	}

	protected final void paint(Graphics graphics)
	{
		// Integer division leaves a few pixels spare at the right edge; for example, 240 / 7 = 34,
		// which leaves 2 pixels unused.
		final int slotWidth = getWidth() / characterCount;
		graphics.setColor(0, 0, 0);
		graphics.fillRect(0, 0, getWidth(), getHeight());
		graphics.setColor(255, 255, 255);
		graphics.drawString("Select character", getWidth() / 2, 10, Graphics.HCENTER | Graphics.TOP);
		for (int i = 0; i < characterCount; i++)
		{
			// The chosen character is green, the others grey.
			if (i == selectedIndex)
			{
				graphics.setColor(0, 255, 0);
			}
			else
			{
				graphics.setColor(128, 128, 128);
			}
			graphics.fillRect(i * slotWidth + 2, getHeight() / 3, slotWidth - 4, getHeight() / 3);
			graphics.setColor(0, 0, 0);
			graphics.drawString(String.valueOf(i + 1), i * slotWidth + slotWidth / 2, getHeight() / 2,
					Graphics.HCENTER | Graphics.BASELINE);
		}
	}

	protected final void keyPressed(final int keyCode)
	{
		// Left and right move the choice and wrap; fire takes it.
		if (keyCode == -3)
		{
			// Adding characterCount first keeps the result non-negative; with 3 characters, going
			// left from 0 gives (0 + 3 - 1) % 3 = 2.
			selectedIndex = (selectedIndex + characterCount - 1) % characterCount;
		}
		else if (keyCode == -4)
		{
			selectedIndex = (selectedIndex + 1) % characterCount;
		}
		else if (keyCode == -5)
		{
			// The timer is cancelled and cleared before leaving, so the next reset() starts a
			// fresh one.
			repaintTimer.cancel();
			repaintTimer = null;
			midlet.StartLevelScreen();
		}
	}

	/**
	 * The slot is x * count / width; for example, x = 200 on a 240-wide screen with 3 characters
	 * gives 2.
	 */
	protected final void pointerPressed(final int x, final int y)
	{
		// A tap on a slot takes that character.
		selectedIndex = x * characterCount / getWidth();
		keyPressed(-5);
	}
}
