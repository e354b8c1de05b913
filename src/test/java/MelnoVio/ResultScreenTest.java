package MelnoVio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class ResultScreenTest
{
	@Test
	public void adComesAfterTheCountdownTakesTheKeysAndComesAgainOnceClosedOrFollowed()
	{
		// A one-tick countdown makes the ad show after about a second.
		ResultScreen.adCountdownStart = 1;
		Emulator.midlet().showResultScreen();
		final ResultScreen resultScreen = Emulator.shown(ResultScreen.class);

		// The timer thread sets keysEnabled, so the test waits for it instead of racing it.
		Emulator.waitUntil(() -> !ResultScreen.keysEnabled);
		resultScreen.paint(Image.createImage(AppConfig.screenWidth, AppConfig.screenHeight).getGraphics());
		// Fire on the click icon follows the ad's link.
		resultScreen.keyPressed(-5);
		Emulator.waitForUrl("http://127.0.0.1/ad?id=" + AppConfig.adId + "&zone=" + AppConfig.adZone);
		assertTrue(ResultScreen.keysEnabled);
		assertFalse(ResultScreen.adClosed);

		// Down moves the highlight to close, and fire closes the next ad.
		Emulator.waitUntil(() -> !ResultScreen.keysEnabled);
		resultScreen.keyPressed(-2);
		resultScreen.keyPressed(-5);
		assertTrue(ResultScreen.keysEnabled);
		assertTrue(ResultScreen.adClosed);

		// A tap on the lower half of the click icon follows the next ad's link.
		Emulator.waitUntil(() -> !ResultScreen.keysEnabled);
		resultScreen.pointerPressed(AppConfig.screenWidth - 10,
				(AppConfig.screenHeight + AdManager.currentAd.getHeight()) / 2 + 10);
		Emulator.waitForUrl("http://127.0.0.1/ad?id=" + AppConfig.adId);
		assertTrue(ResultScreen.keysEnabled);

		// A tap on the close icon closes the ad that comes after.
		Emulator.waitUntil(() -> !ResultScreen.keysEnabled);
		// This is restored before the close, so the next countdown and later tests use the
		// default.
		ResultScreen.adCountdownStart = 5;
		resultScreen.pointerPressed(10, (AppConfig.screenHeight - AdManager.currentAd.getHeight()) / 2);
		assertTrue(ResultScreen.keysEnabled);

		// With no ad on screen fire goes back home.
		resultScreen.keyPressed(-5);
		Emulator.shown(HomeScreen.class);
	}
}
