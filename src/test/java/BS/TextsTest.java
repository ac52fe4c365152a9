/*
 * Checks the language text table in two ways: each of five languages has a non-null entry for
 * every id from 0 to 158, and a truncated language file still loads its earlier entries.
 */
package BS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;

import org.junit.Test;

public class TextsTest
{
	@Test
	public void everyLanguageHoldsEveryTextFrom0To158() throws Exception
	{
		Phone.start();
		Phone.waitState(2);
		String[][] text = (String[][]) Phone.get("BSCanvas", "TEXT");
		for (int language = 0; language < 5; language++)
			for (int id = 0; id <= 158; id++)
				assertNotNull("language " + language + " text " + id, text[language][id]);
	}

	/**
	 * The timeout fails the test if loading the cut-off file never returns.
	 */
	@Test(timeout = 30000)
	public void aLanguageFileCutOffInItsLastEntryLoadsTheEntriesBeforeIt() throws Exception
	{
		// the cut-off file is a test resource, so the MIDlet's class path takes the test classes too
		Phone.start("--appclasspath", new File(TextsTest.class.getResource("cut_off.txt").toURI()).getParentFile().getParent());
		Phone.waitState(2);
		((String[][]) Phone.get("BSMidlet", "LANGUAGE"))[1][0] = "/BS/cut_off.txt";
		Phone.call(Phone.canvas(), "BSCanvas", "loadLanguagebis", 0, false);
		assertEquals("Sound?", ((String[][]) Phone.get("BSCanvas", "TEXT"))[0][0]);
	}
}
