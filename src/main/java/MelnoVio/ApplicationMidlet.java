package MelnoVio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * <p>
 * ApplicationMidlet
 * </p>
 */
public class ApplicationMidlet extends MIDlet
{
	/**
	 * First {@link Screen} that will be show to user when you Launched
	 * {@link MelnoVio} application.
	 */
	private SplashScreen splashScreen;

	/**
	 * Screen which will be initialized when Application will start.
	 */
	private HomeScreen defaultScreen;

	/**
	 * {@link Screen} that will be Show when User entered the Game.
	 */
	private GameScreen gameScreen;

	/**
	 * {@link Screen} that will be shown after the help screen.
	 */
	ResultScreen resultScreen;

	/**
	 * this is for select Character
	 */
	CharacterScreen characterScreen;

	/**
	 * this is for select Levels or Modes
	 */
	LevelScreen levelScreen;

	/**
	 * Values read from the application descriptor.
	 */
	public static String Lifes = "", App_ID="",App_Store="", Character="",Screen="", Collectable="", PowerUps="";

	/**
	 * Number of the screen currently shown.
	 */
	public static int ScreenNo;

	/**
	 * Help screen with skip and next buttons.
	 */
	private MenuCanvas menuCanvas;

	Bootstrap bootstrap;

	/**
	 * Static handle to the running instance, set in the constructor so other classes can reach the
	 * midlet without passing it around.
	 */
	public static ApplicationMidlet Jigsaw;

	/**
	 * Creates ands Initializes a new instance of {@link ApplicationMidlet} and
	 * also Initializes game Screens.
	 */
	public ApplicationMidlet()
	{
		super();
		ScreenNo = 0;
		Jigsaw = this;

		// Each getAppProperty call returns null when the descriptor lacks that key, so these
		// fields can be null rather than the empty string they start as.
		App_ID = getAppProperty("App-ID");
		App_Store = getAppProperty("App-Store");
		Character = getAppProperty("Character_Number");
		Screen = getAppProperty("View");
		Collectable = getAppProperty("Collectables");
		PowerUps = getAppProperty("PowerUps");
		Lifes = getAppProperty("Lifes");

		// Screens are built before bootstrap.start so they exist by the time startup code runs;
		// MenuCanvas reads resultScreen.verticalOffset, so ResultScreen must be created before it.
		splashScreen = new SplashScreen();
		defaultScreen = new HomeScreen(this);
		gameScreen = new GameScreen(this);
		resultScreen = new ResultScreen(this);
		menuCanvas = new MenuCanvas(this);
		levelScreen = new LevelScreen(this);
		characterScreen = new CharacterScreen(this);
		bootstrap = new Bootstrap(this);

		// A startup failure is only printed; construction still completes and the screens stay
		// usable.
		try{
			bootstrap.start();
		}
		catch (unnamed.StartupException ex)
		{
			ex.printStackTrace();
		}

	}

	/**
	 * Invoked when the application is destroyed.
	 * 
	 * @see javax.microedition.midlet.MIDlet#destroyApp(boolean)
	 */
	@Override
	protected void destroyApp(boolean unconditional)
	{

	}
	public void openUrl(String url)
	{
		System.out.println("open URL "+url);
		try
		{
			// Any failure to hand the URL to the platform is swallowed, so callers get no signal.
			platformRequest(url);
		}
		catch(Exception e)
		{

		}

	}

	/**
	 * Terminates this {@link ApplicationMidlet}.
	 */
	final void exitApp()
	{
		// Same order as a platform-driven shutdown: cleanup first, then tell the runtime the
		// midlet is done.
		destroyApp(false);
		notifyDestroyed();
	}

	/**
	 * ScreenNo is set before the screen is shown so resumeScreen and startApp can restore it
	 * later.
	 */
	public void StartLevelScreen()
	{
		ScreenNo = 3;
		levelScreen.reset();
		Display.getDisplay(this).setCurrent(levelScreen);
	}
	public void StartCharacterScreen()
	{
		ScreenNo = 2;
		characterScreen.reset();
		Display.getDisplay(this).setCurrent(characterScreen);
	}

	/**
	 * Show the help screen to user.
	 */
	final void showMenu()
	{
		ScreenNo = 4;
		menuCanvas.resetMenu();
		Display.getDisplay(this).setCurrent(menuCanvas);
	}

	/**
	 * Show {@link GameScreen} to user so that user can
	 * play game.
	 */
	final void showGameScreen()
	{
		ScreenNo = 1;
		Display.getDisplay(this).setCurrent(gameScreen);
	}

	/**
	 * Show {@link ResultScreen} to user.
	 */
	final void showResultScreen()
	{
		ScreenNo = 5;
		resultScreen.reset();
		Display.getDisplay(this).setCurrent(resultScreen);
	}

	/**
	 * <p>
	 * Shows again the screen given by {@link #ScreenNo}.
	 * </p>
	 */
	protected final void resumeScreen()
	{
		// Codes: 1 game, 2 character, 3 level, 4 help, 5 result; anything else falls back to the
		// home screen.
		if (ScreenNo == 1)
			showGameScreen();
		else if (ScreenNo == 2)
		{
			StartCharacterScreen();
		}
		else if (ScreenNo == 3)
		{
			StartLevelScreen();
		}
		else if (ScreenNo == 4)
		{
			showMenu();
		}
		else if (ScreenNo == 5)
		{
			showResultScreen();
		}
		else
			Display.getDisplay(this).setCurrent(defaultScreen);
	}

	public void constructorMainApp()
	{

	}

	/**
	 * Also called on resume after pauseApp. Code 0 means first launch, so only then is the splash
	 * shown; unlike resumeScreen, the result screen here is shown without reset and no branch
	 * exists for the home screen.
	 */
	public void startApp()
	{
		if (ScreenNo == 0)
		{
			splashScreen.start(this, true);
			Display.getDisplay(this).setCurrent(splashScreen);
		}
		else if (ScreenNo == 1)
			showGameScreen();
		else if (ScreenNo == 2)
		{
			StartCharacterScreen();
			StartCharacterScreen();
		}
		else if (ScreenNo == 3)
		{
			StartLevelScreen();
		}
		else if (ScreenNo == 4)
		{
			showMenu();
		}
		else if (ScreenNo == 5)
		{
			Display.getDisplay(this).setCurrent(resultScreen);
		}
	}

	@Override
	protected void pauseApp()
	{

	}
}
