/*
 * Checks through the shared emulator that home, reached with ScreenNo 0, leads to character
 * selection, help and the store link. It also checks that startApp shows the screen ScreenNo
 * names.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HomeScreenTest
{
	@Test
	public void splashGivesWayToHomeWhoseItemsDoWhatTheyName()
	{
		final ApplicationMidlet midlet = Emulator.midlet();
		ApplicationMidlet.ScreenNo = 0;
		midlet.resumeScreen();
		final HomeScreen home = Emulator.shown(HomeScreen.class);

		// Up from Play wraps to Exit, down from Exit wraps to Play.
		home.keyPressed(-1);
		home.keyPressed(-2);
		home.keyPressed(-5);
		Emulator.shown(CharacterScreen.class);
		assertEquals(2, ApplicationMidlet.ScreenNo);

		ApplicationMidlet.ScreenNo = 0;
		midlet.resumeScreen();
		Emulator.shown(HomeScreen.class);
		// The same home object is shown again and keeps its selection, so one step down from Play
		// reaches Help.
		home.keyPressed(-2);
		home.keyPressed(-5);
		Emulator.shown(MenuCanvas.class);

		ApplicationMidlet.ScreenNo = 0;
		midlet.resumeScreen();
		Emulator.shown(HomeScreen.class);
		// Down again from Help reaches More, whose link is the loopback store address.
		home.keyPressed(-2);
		home.keyPressed(-5);
		Emulator.waitForUrl("http://127.0.0.1/melnovio/store");
	}

	@Test
	public void startAppAfterPauseShowsTheScreenScreenNoNames()
	{
		final ApplicationMidlet midlet = Emulator.midlet();
		midlet.showGameScreen();
		Emulator.shown(GameScreen.class);
		midlet.StartLevelScreen();
		Emulator.shown(LevelScreen.class);
		ApplicationMidlet.ScreenNo = 1;
		midlet.startApp();
		Emulator.shown(GameScreen.class);
	}
}
