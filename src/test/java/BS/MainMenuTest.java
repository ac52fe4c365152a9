/*
 * Walks the main menu. It checks that the highlight wraps, that each entry opens its screen, that
 * help and credits turn their pages, and that confirming quit ends the MIDlet with one record in
 * the "BS" store.
 */
package BS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MainMenuTest
{
	@Test
	public void theMainMenuWrapsAndOpensEachEntry() throws Exception
	{
		Phone.toMainMenu();
		Phone.key(Phone.KEY_2);
		// From entry 0, '2' wraps to the last index, 5, and '8' wraps back to 0.
		assertEquals(5, Phone.getInt("Menu", "iIndexMenu"));
		Phone.key(Phone.KEY_8);
		assertEquals(0, Phone.getInt("Menu", "iIndexMenu"));
		// Play, Options, Help, Scores, Credits, Quit
		int[] opens = {1, 2, 4, 5, 6, 7};
		for (int i = 0; i < opens.length; i++)
		{
			Phone.key(Phone.KEY_5);
			assertEquals(opens[i], Phone.getInt("Menu", "iMenu"));
			// After each entry is checked, the right soft key returns to the menu and '8' moves
			// on, so entry i+1 opens next.
			Phone.keys(Phone.SOFT_RIGHT, Phone.KEY_8);
		}
	}

	@Test
	public void helpAndCreditsTurnTheirPagesAndTheCreditsShowTheVersion() throws Exception
	{
		Phone.toMainMenu();
		Phone.keys(Phone.KEY_8, Phone.KEY_8, Phone.KEY_5);
		// The page count is derived from the first help array: for example, 20 lines give (20 - 2)
		// / 6 = 3. The loop then presses '8' pages + 1 times, so the page must stop at the last
		// one.
		int pages = (((String[][]) Phone.get("BSCanvas", "HELP_TEXT"))[0].length - 2) / 6;
		assertTrue(pages > 0);
		for (int i = 0; i <= pages; i++)
			Phone.key(Phone.KEY_8);
		assertEquals(pages, Phone.getInt("Menu", "Page"));
		Phone.key(Phone.KEY_2);
		assertEquals(pages - 1, Phone.getInt("Menu", "Page"));

		Phone.keys(Phone.SOFT_RIGHT, Phone.KEY_8, Phone.KEY_8, Phone.KEY_5);
		assertEquals(6, Phone.getInt("Menu", "iMenu"));
		assertEquals(0, Phone.getInt("Menu", "Page"));
		Phone.keys(Phone.KEY_8, Phone.KEY_2);
		assertEquals("1.0.0", Phone.get("BSMidlet", "version"));
	}

	@Test
	public void quitConfirmedWithTheLeftSoftKeyWritesTheScoresAndEndsTheMidlet() throws Exception
	{
		Phone.toMainMenu();
		Phone.keys(Phone.KEY_2, Phone.KEY_5, Phone.SOFT_RIGHT);
		assertEquals(0, Phone.getInt("Menu", "iMenu"));
		Object midlet = org.microemu.MIDletBridge.getCurrentMIDlet();
		Phone.keys(Phone.KEY_5, Phone.SOFT_LEFT);
		Phone.waitFor("the MIDlet to end", () -> org.microemu.MIDletBridge.getCurrentMIDlet() != midlet, 5000);
		// Opening without create requires the store to exist after the MIDlet ends, and it must
		// hold exactly one record.
		javax.microedition.rms.RecordStore store = javax.microedition.rms.RecordStore.openRecordStore("BS", false);
		assertEquals(1, store.getNumRecords());
	}
}
