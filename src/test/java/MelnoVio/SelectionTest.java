package MelnoVio;

import static org.junit.Assert.assertEquals;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class SelectionTest
{
	@Test
	public void characterAndLevelLeadToGameAndTheCountIsKeptInTheStore() throws Exception
	{
		final ApplicationMidlet midlet = Emulator.midlet();
		midlet.StartCharacterScreen();
		final CharacterScreen characterScreen = Emulator.shown(CharacterScreen.class);
		final int character = characterScreen.selectedIndex;
		// Three characters in the descriptor: left and right wrap around them.
		characterScreen.keyPressed(-3);
		characterScreen.keyPressed(-3);
		// Two steps left from c land on (c + 1) % 3, because 3 - 2 = 1 step right.
		assertEquals((character + 1) % 3, characterScreen.selectedIndex);
		characterScreen.keyPressed(-5);

		final LevelScreen levelScreen = Emulator.shown(LevelScreen.class);
		final String key = "Level " + (levelScreen.selectedIndex + 1);
		final int count = levelScreen.recordStoreHelper.getCount(key);
		levelScreen.keyPressed(-5);
		Emulator.shown(GameScreen.class);
		// A helper built anew, as after a restart, reads the count back from the store.
		Emulator.waitUntil(SelectionTest::saved);
		assertEquals(count + 1, new RecordStoreHelper("MelnoVioLevels").getCount(key));

		midlet.StartLevelScreen();
		Emulator.shown(LevelScreen.class).keyPressed(-5);
		Emulator.waitUntil(SelectionTest::saved);
		assertEquals(count + 2, new RecordStoreHelper("MelnoVioLevels").getCount(key));
		// The new count replaced the level's earlier record: one record a level.
		final RecordStore store = RecordStore.openRecordStore("MelnoVioLevels", false);
		int saved = 0;
		for (int i = 1; i <= 3; i++)
		{
			saved += levelScreen.recordStoreHelper.isSaved("Level " + i) ? 1 : 0;
		}
		// The store holds exactly one record for each level saved so far.
		assertEquals(saved, store.getNumRecords());
		store.closeRecordStore();
	}

	private static boolean saved()
	{
		// Any SaveRecordThread still alive means a save is pending.
		return Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof SaveRecordThread);
	}
}
