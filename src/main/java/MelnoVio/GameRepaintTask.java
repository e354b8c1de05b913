package MelnoVio;

import java.util.TimerTask;

/**
 * Timer task that repaints the given CharacterScreen on each tick.
 */
final class GameRepaintTask extends TimerTask
{
	private CharacterScreen gameCanvas;

	/**
	 * <p>Creates and Initializes a new instance of {@link GameRepaintTask}.</p>
	 * @param pCanvas
	 */
	public GameRepaintTask(CharacterScreen pCanvas)
	{
		gameCanvas = pCanvas;
	}
	/**
	 * <p>
	 * Repaints the canvas.
	 * </p>
	 */
	public final void run()
	{
		gameCanvas.repaint();
	}
}
