package MelnoVio;

/**
 * Settings shared by the screens.
 */
public final class AppConfig
{
	/**
	 * Full-screen size, set by {@link SplashScreen}, the first screen built.
	 */
	public static int screenWidth, screenHeight;

	/**
	 * Ad id and zone given to the ad library.
	 */
	public static final String adId = "MelnoVio", adZone = "1";
}
