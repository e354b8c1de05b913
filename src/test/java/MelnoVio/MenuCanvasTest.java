package MelnoVio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MenuCanvasTest
{
	@Test
	public void helpPagesLeadToTheResultScreen()
	{
		final ApplicationMidlet midlet = Emulator.midlet();
		midlet.showMenu();
		MenuCanvas menu = Emulator.shown(MenuCanvas.class);
		// Skip is highlighted first.
		menu.keyPressed(-5);
		Emulator.shown(ResultScreen.class).keyPressed(-5);

		midlet.showMenu();
		menu = Emulator.shown(MenuCanvas.class);
		// Keys do nothing while the result screen's ad has them.
		ResultScreen.keysEnabled = false;
		menu.keyPressed(-5);
		ResultScreen.keysEnabled = true;
		// Fire was ignored, so the menu still reports ScreenNo 4.
		assertEquals(4, ApplicationMidlet.ScreenNo);
		// Up twice from skip wraps to the bottom banner, which opens the banner link.
		menu.keyPressed(-1);
		menu.keyPressed(-1);
		menu.keyPressed(-5);
		Emulator.waitForUrl(GameScreen.bannerUrl);
		// Left from the bottom banner is next; three pages, then the result screen.
		menu.keyPressed(-3);
		menu.keyPressed(-5);
		menu.keyPressed(-5);
		Emulator.shown(MenuCanvas.class);
		menu.keyPressed(-5);
		Emulator.shown(ResultScreen.class).keyPressed(-5);
		Emulator.shown(HomeScreen.class);
	}
}
