/*
 * Tests the pause menu and phone interruptions in story level 1. The right soft key pauses, each
 * pause entry opens in turn, and quit ends the MIDlet. phoneCall simulates a call as pauseApp plus
 * hideNotify, then startApp plus showNotify. The interruption screen is state 8, and '5' on it
 * must bring back state 6. Calls are tried both while playing and while paused; after a resume,
 * the game clock must keep moving forward.
 */
package BS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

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
		// bIsPause is polled until it clears, not read once.
		Phone.waitFor("the game to go on", () -> !(Boolean) Phone.get("BSCanvas", "bIsPause"), 5000);
		// Continue, Options, Help, Main menu, Quit
		Phone.key(Phone.SOFT_RIGHT);
		// Starting on Continue, each turn moves down one entry and opens it, so iMenu_IG runs from
		// 1 to 4. The fourth turn ends on Quit, which '5' then opens again.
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
	public void anInterruptionShowsItsScreenAndFiveResumesTheGameAsItWasWithItsClockGoingOn() throws Exception
	{
		Phone.toMainMenu();
		Phone.storyLevelOneWithoutTutorial();
		Phone.toSalon();
		phoneCall();
		// A call made while playing resumes straight into play, not into the pause menu.
		assertFalse((Boolean) Phone.get("BSCanvas", "bIsPause"));
		long before = Phone.getLong("BSCanvas", "time");
		phoneCall();
		// time is sampled between the two calls, and the second call must not leave it lower.
		assertTrue("the clock goes back after a second call", Phone.getLong("BSCanvas", "time") >= before);

		Phone.key(Phone.SOFT_RIGHT);
		phoneCall();
		// A call made while paused must leave the game paused after the interruption.
		assertTrue((Boolean) Phone.get("BSCanvas", "bIsPause"));
		Phone.key(Phone.KEY_5);
		Phone.waitFor("the game to go on", () -> !(Boolean) Phone.get("BSCanvas", "bIsPause"), 5000);
		final long resumed = Phone.getLong("BSCanvas", "time");
		Phone.waitFor("the clock to move on", () -> Phone.getLong("BSCanvas", "time") > resumed, 2000);
	}

	/** A phone call in the salon, as the phone delivers it, then '5' on the interruption screen. */
	private static void phoneCall() throws Exception
	{
		Object midlet = org.microemu.MIDletBridge.getCurrentMIDlet();
		Phone.call(midlet, "BSMidlet", "pauseApp");
		Phone.call(Phone.canvas(), "BSCanvas", "hideNotify");
		// Right after hideNotify, the canvas must be on the interruption screen, state 8.
		assertEquals(8, Phone.getInt("BSCanvas", "iEstate"));
		Phone.render();
		Thread.sleep(1500);
		Phone.call(midlet, "BSMidlet", "startApp");
		// startApp's setCurrent has the emulator show and then hide the canvas on its event thread:
		// this waits for both, behind two events put in turn after them.
		final Display display = Display.getDisplay((MIDlet) midlet);
		final CountDownLatch shown = new CountDownLatch(1);
		display.callSerially(() -> display.callSerially(shown::countDown));
		assertTrue(shown.await(5, TimeUnit.SECONDS));
		Phone.call(Phone.canvas(), "BSCanvas", "showNotify");
		Phone.key(Phone.KEY_5);
		assertEquals(6, Phone.getInt("BSCanvas", "iEstate"));
	}
}
