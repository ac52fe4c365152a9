/*
 * Plays endless mode until no lives remain, then checks that the run's score sits in the slot read
 * at offset 20.
 */
package BS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EndlessTest
{
	@Test
	public void customersKeepComingUntilThreeLeaveAngryAndTheBestScoreIsKept() throws Exception
	{
		Phone.toMainMenu();
		Phone.keys(Phone.KEY_5, Phone.KEY_8, Phone.KEY_5, Phone.KEY_8, Phone.KEY_5);
		Phone.waitState(6);
		assertEquals(9, Phone.getInt("Game", "LEVEL"));
		Phone.toSalon();
		assertEquals(3, Phone.getInt("Game", "LIFE"));
		Phone.untilRecap();
		assertTrue(Phone.getInt("Game", "LIFE") <= 0);
		// More than three customers must have arrived before the three lives ran out.
		assertTrue(Phone.getInt("Game", "numberOfPersoWouldArrive") > 3);
		assertEquals(Phone.getInt("Game", "SCORE"), Phone.score(20));
		Phone.key(Phone.KEY_5);
		Phone.waitState(5);
	}
}
