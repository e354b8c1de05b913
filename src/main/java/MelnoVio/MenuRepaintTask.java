package MelnoVio;

import java.util.TimerTask;

/**
 * Timer task that only repaints; the interval is set where it is scheduled.
 */
final class MenuRepaintTask extends TimerTask
{
	private MenuCanvas menu;

	/**
	 * <p>Creates and Initializes a new instance of {@link MenuRepaintTask}.</p>
	 * @param menu
	 */
	public MenuRepaintTask(MenuCanvas menu)
	{
		this.menu = menu;
	}

	/**
	 * <p>
	 * Repaints the menu.
	 * </p>
	 */
	public final void run()
	{
		menu.repaint();
	}
}
