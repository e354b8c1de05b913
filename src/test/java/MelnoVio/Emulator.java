package MelnoVio;

import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;

import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

import static org.junit.Assert.assertTrue;

/**
 * Starts the MIDlet once, in MicroEmulator's headless host as the host starts it, and keeps the
 * messages the host gives, among them each URL the MIDlet asks it to open.
 */
final class Emulator
{
	static final Vector messages = new Vector();

	static synchronized ApplicationMidlet midlet()
	{
		// Jigsaw stays null until the host builds the midlet, so the host is started once for all
		// tests.
		if (ApplicationMidlet.Jigsaw == null)
		{
			// The listener is added before the host starts, so early messages are not missed.
			Message.addListener((level, title, text, throwable) -> messages.addElement(text));
			Headless.main(new String[] { "--usesystemclassloader", "--propertiesjad", "MelnoVio.jad",
					"MelnoVio.ApplicationMidlet" });
			shown(HomeScreen.class);
		}
		return ApplicationMidlet.Jigsaw;
	}

	/**
	 * Waits until the host shows a screen of the given type, and returns it.
	 */
	static <T> T shown(Class<T> type)
	{
		waitUntil(() -> type.isInstance(Display.getDisplay(ApplicationMidlet.Jigsaw).getCurrent()));
		return type.cast(Display.getDisplay(ApplicationMidlet.Jigsaw).getCurrent());
	}

	static void waitUntil(BooleanSupplier condition)
	{
		// Up to 100 waits of 100 ms each, about 10 seconds, before the assertion fails.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
		{
			try
			{
				Thread.sleep(100);
			}
			catch (InterruptedException e)
			{
			}
		}
		assertTrue(condition.getAsBoolean());
	}

	/**
	 * Waits until the host reports that it was asked to open a URL holding <code>part</code>.
	 */
	static void waitForUrl(String part)
	{
		waitUntil(() -> messages.toString().contains(part));
		// Old messages are cleared so a later wait cannot match an earlier URL.
		messages.removeAllElements();
	}
}
