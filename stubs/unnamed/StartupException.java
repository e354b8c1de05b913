package unnamed;

/**
 * Stand-in for the ad library's start-up failure: not the real library, only what MelnoVio uses.
 */
public class StartupException extends Exception
{
	public StartupException(String message)
	{
		super(message);
	}
}
