/*
 * Checks the language choice in two places. The first is the first launch with a file-backed
 * record store, followed by a restart. The second is changing the language from the options of the
 * main menu and of the pause menu.
 */
package BS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.nio.file.Files;

import org.junit.Test;

public class LanguageTest
{
	@Test
	public void theLanguageChosenAtFirstLaunchIsUsedAndSkipsTheScreenAfterARestart() throws Exception
	{
		// Points user.home at a new empty directory so that this file store starts with no stored
		// language.
		System.setProperty("user.home", Files.createTempDirectory("phone").toString());
		Phone.start("--rms", "file");
		Phone.waitState(2);
		Phone.keys(Phone.KEY_8, Phone.KEY_5);
		Phone.waitState(3);
		assertEquals(1, Phone.getInt("BSCanvas", "idStoreLanguage"));
		assertEquals("Activer le son ?", ((String[][]) Phone.get("BSCanvas", "TEXT"))[1][0]);

		// The second start uses the same file store, so ScoreManager's constructor reads language
		// 1 back. The first state after 2 is then expected to be 3, the sound question.
		Phone.start("--rms", "file");
		Phone.waitFor("the sound question", () -> Phone.getInt("BSCanvas", "iEstate") > 2, 20000);
		assertEquals(3, Phone.getInt("BSCanvas", "iEstate"));
		assertEquals(1, Phone.getInt("BSCanvas", "idStoreLanguage"));
	}

	@Test
	public void optionsChangeTheLanguageFromTheMainMenuAndFromThePauseMenu() throws Exception
	{
		Phone.toMainMenu();
		Phone.keys(Phone.KEY_8, Phone.KEY_5, Phone.KEY_5, Phone.KEY_8, Phone.KEY_8, Phone.KEY_5);
		Phone.waitEquals("Menu", "iMenu", 2);
		assertEquals(2, Phone.getInt("BSCanvas", "idStoreLanguage"));
		// The choice must also reach ScoreManager.language, which is the value writeRms saves.
		assertEquals(2, Phone.getInt("ScoreManager", "language"));

		Phone.keys(Phone.SOFT_RIGHT, Phone.KEY_2);
		Phone.storyLevelOneWithoutTutorial();
		Phone.toSalon();
		Phone.keys(Phone.SOFT_RIGHT, Phone.KEY_8, Phone.KEY_5, Phone.KEY_5, Phone.KEY_8, Phone.KEY_5);
		Phone.waitEquals("Menu", "iMenu_IG", 1);
		assertEquals(3, Phone.getInt("BSCanvas", "idStoreLanguage"));
		assertNotNull(((String[][]) Phone.get("BSCanvas", "TEXT"))[3][7]);
	}
}
