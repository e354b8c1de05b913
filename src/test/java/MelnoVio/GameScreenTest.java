/*
 * Drives the game screen through the shared emulator: it opens the disclaimer, leaves it by key
 * and by tap, and ends the round through the result screen back home. A second test checks the
 * word wrap.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class GameScreenTest
{
	@Test
	public void disclaimerViewOpensTheLinkAndGoesBackAndFireEndsTheRound()
	{
		Emulator.midlet().showGameScreen();
		final GameScreen gameScreen = Emulator.shown(GameScreen.class);
		gameScreen.keyPressed(-6);
		assertEquals(GameScreen.DISCLAIMER_VIEW, gameScreen.currentView);
		// The disclaimer is drawn once into an off-screen image of the full-screen size before its
		// keys and taps are tried.
		gameScreen.paint(Image.createImage(AppConfig.screenWidth, AppConfig.screenHeight).getGraphics());
		gameScreen.keyPressed(-5);
		Emulator.waitForUrl(ApplicationMidlet.App_Store);
		gameScreen.keyPressed(-7);
		assertEquals(GameScreen.GAME_VIEW, gameScreen.currentView);

		// A tap on the back icon also returns to the game view.
		gameScreen.keyPressed(-6);
		gameScreen.pointerPressed(AppConfig.screenWidth - 1, AppConfig.screenHeight - 1);
		assertEquals(GameScreen.GAME_VIEW, gameScreen.currentView);

		gameScreen.keyPressed(-5);
		Emulator.shown(ResultScreen.class).keyPressed(-5);
		Emulator.shown(HomeScreen.class);
	}

	@Test
	public void wrappedLinesFitTheWidthAndKeepEveryCharacter()
	{
		final Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		final String text = "A disclaimer with an overlongwordthatcannotfitononeline in it";
		// The limit is the width of a 12-letter word, so the 34-letter word has to be cut between
		// its characters.
		final String[] lines = TextWrapper.wrap(text, font, font.stringWidth("overlongword"));
		final StringBuffer joined = new StringBuffer();
		for (int i = 0; i < lines.length; i++)
		{
			assertTrue(lines[i], font.stringWidth(lines[i]) <= font.stringWidth("overlongword"));
			joined.append(lines[i]);
		}
		// Spaces are dropped on both sides because wrap drops the space at each line break; every
		// letter must still be there, in order.
		assertEquals(text.replace(" ", ""), joined.toString().replace(" ", ""));
	}
}
