package MelnoVio;

/**
 * Asks the {@link AdManager} for an ad; run on its own thread.
 */
final class AdFetchTask implements Runnable
{
	private AdManager adManager;

	/**
	 * <p>Creates and Initializes a new instance of {@link AdFetchTask}.</p>
	 * @param manager
	 */
	AdFetchTask(final AdManager manager)
	{
		adManager = manager;
	}

	/**
	 * A null manager given to the constructor fails only here, not when the task is built.
	 */
	public final void run()
	{
		adManager.refreshAd();
	}
}
