/*
 * Checks only that a fresh start reaches state 2.
 */
package BS;

import org.junit.Test;

public class StartTest
{
	@Test
	public void firstLaunchPassesTheLogosAndLoadingThenWaitsOnTheLanguageScreen() throws Exception
	{
		Phone.start();
		Phone.waitState(2);
	}
}
