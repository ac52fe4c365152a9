/*
 * Plays through start-up, an options key sequence, a story level and the return to the menu with
 * simulated keys, checking at each stage whether the sound device reports music playing.
 */
package BS;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SoundTest
{
	private static boolean musicPlays() throws Exception
	{
		// The result of Phone.call is cast to Boolean, so any other result type fails the test
		// with a ClassCastException.
		return (Boolean) Phone.call(Phone.get("BSCanvas", "sound"), "SoundDevice", "isPlaying", 0);
	}

	@Test
	public void soundOnStartsTheMusicOptionsStopItAndTheMenuPlaysItAgainAfterAGame() throws Exception
	{
		Phone.start();
		Phone.waitState(2);
		Phone.key(Phone.KEY_5);
		Phone.waitState(3);
		Phone.key(Phone.KEY_5);
		Phone.waitState(4);
		assertTrue(musicPlays());
		Phone.key(Phone.KEY_5);
		Phone.waitState(5);

		Phone.keys(Phone.KEY_8, Phone.KEY_5, Phone.KEY_8, Phone.KEY_5);
		assertFalse(musicPlays());
		Phone.keys(Phone.KEY_5, Phone.SOFT_RIGHT, Phone.KEY_2);

		Phone.storyLevelOneWithoutTutorial();
		Phone.toSalon();
		assertFalse(musicPlays());
		Phone.keys(Phone.SOFT_RIGHT, Phone.KEY_8, Phone.KEY_8, Phone.KEY_8, Phone.KEY_5, Phone.SOFT_LEFT);
		Phone.waitState(5);
		// This waits with a 5000 limit instead of asserting at once, because the music need not be
		// playing yet when state 5 is reached.
		Phone.waitFor("the menu music", () -> musicPlays(), 5000);
	}
}
