package BS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PauseTest
{
	@Test
	public void theRightSoftKeyPausesAndThePauseMenuOpensEachEntryThenQuits() throws Exception
	{
		Phone.toMainMenu();
		Phone.storyLevelOneWithoutTutorial();
		Phone.toSalon();
		Phone.key(Phone.SOFT_RIGHT);
		assertTrue((Boolean) Phone.get("BSCanvas", "bIsPause"));
		Phone.key(Phone.KEY_5);
		Phone.waitFor("the game to go on", () -> !(Boolean) Phone.get("BSCanvas", "bIsPause"), 5000);
		// Continue, Options, Help, Main menu, Quit
		Phone.key(Phone.SOFT_RIGHT);
		for (int screen = 1; screen <= 4; screen++)
		{
			Phone.keys(Phone.KEY_8, Phone.KEY_5);
			assertEquals(screen, Phone.getInt("Menu", "iMenu_IG"));
			Phone.key(Phone.SOFT_RIGHT);
		}
		assertEquals(6, Phone.getInt("BSCanvas", "iEstate"));
		Object midlet = org.microemu.MIDletBridge.getCurrentMIDlet();
		Phone.keys(Phone.KEY_5, Phone.SOFT_LEFT);
		Phone.waitFor("the MIDlet to end", () -> org.microemu.MIDletBridge.getCurrentMIDlet() != midlet, 5000);
	}

	@Test
	public void anInterruptionShowsItsScreenAndFiveResumesTheGameAsItWas() throws Exception
	{
		Phone.toMainMenu();
		Phone.storyLevelOneWithoutTutorial();
		Phone.toSalon();
		Phone.call(Phone.canvas(), "BSCanvas", "hideNotify");
		assertEquals(8, Phone.getInt("BSCanvas", "iEstate"));
		Phone.render();
		Phone.call(Phone.canvas(), "BSCanvas", "showNotify");
		Phone.key(Phone.KEY_5);
		assertEquals(6, Phone.getInt("BSCanvas", "iEstate"));
		assertFalse((Boolean) Phone.get("BSCanvas", "bIsPause"));

		Phone.key(Phone.SOFT_RIGHT);
		Phone.call(Phone.canvas(), "BSCanvas", "hideNotify");
		Phone.call(Phone.canvas(), "BSCanvas", "showNotify");
		Phone.key(Phone.KEY_5);
		assertEquals(6, Phone.getInt("BSCanvas", "iEstate"));
		assertTrue((Boolean) Phone.get("BSCanvas", "bIsPause"));
	}
}
