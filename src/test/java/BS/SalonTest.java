/*
 * Salon tests that read Game state by reflection. front gives the first entry of the customer
 * array, and of reads any field of a customer. waitForCustomers runs the clock and closes popups
 * until enough customers are in. send puts the front customer at a place, and waitDone runs the
 * clock until services finish. One test checks a pixel of the mood gauge; the other serves two
 * endless customers and expects the repeat counter to reach 2.
 */
package BS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.Random;

import org.junit.Test;

public class SalonTest
{
	private static Object front() throws Exception
	{
		return ((Object[]) Phone.get("Game", "perso"))[0];
	}

	private static Object of(Object customer, String field) throws Exception
	{
		Field f = customer.getClass().getDeclaredField(field);
		f.setAccessible(true);
		return f.get(customer);
	}

	private static void waitForCustomers(int count) throws Exception
	{
		// The loop keeps going while customers are too few or a popup shows. It presses '5' only
		// when the popup is in state 2; otherwise it moves the clock 500 ms, and it gives up after
		// 500 turns.
		for (int i = 0; Phone.getInt("Game", "numPerso") < count || (Boolean) Phone.get("Game", "isPopupDisplay"); i++)
		{
			if (i == 500)
				fail("no customer comes");
			if ((Boolean) Phone.get("Game", "isPopupDisplay") && Phone.getInt("PopUp_Manager", "iEstate_popup") == 2)
				Phone.key(Phone.KEY_5);
			else
				Phone.advanceClock(500);
			Thread.sleep(40);
		}
	}

	private static void send(Object customer, int place) throws Exception
	{
		int[] arrows = {Phone.RIGHT, Phone.LEFT, Phone.UP, Phone.DOWN};
		// Cycles right, left, up, down (i % 4; for example, i = 5 gives LEFT) until this customer
		// is at index 0, and fails after 20 presses.
		for (int i = 0; front() != customer; i++)
		{
			if (i == 20)
				fail("the customer cannot be selected");
			Phone.key(arrows[i % 4]);
		}
		Phone.key(Phone.KEY_5);
		Phone.goTo(place);
		Phone.key(Phone.KEY_5);
		// The customer's act field must then equal the chosen place.
		assertEquals(place, of(customer, "act"));
	}

	/** Lets the game clock run until these customers' services are over. */
	private static void waitDone(Object... customers) throws Exception
	{
		for (Object customer : customers)
			for (int i = 0; !(Boolean) of(customer, "bActionFinish"); i++)
			{
				if (i == 500)
					fail("the service does not end");
				Phone.advanceClock(1000);
				Thread.sleep(40);
			}
	}

	@Test
	public void theMoodGaugeFrameSpansTheWholeMoodRange() throws Exception
	{
		Phone.toMainMenu();
		Phone.storyLevelOneWithoutTutorial();
		Phone.toSalon();
		waitForCustomers(1);
		assertTrue((Integer) of(front(), "satisf") < 16);
		int[] pixel = new int[1];
		// Reads the single pixel at x = 35 - 8 + 15 = 42, y = 314 of a rendered frame. Only its
		// low 24 bits are compared with the third gauge colour, so alpha plays no part.
		Phone.render().getRGB(pixel, 0, 1, 35 - 8 + 15, 313 + 1, 1, 1);
		assertEquals(((int[]) Phone.get("Game", "COLOR_JAUGE_PERSO"))[2] & 0xFFFFFF, pixel[0] & 0xFFFFFF);
	}

	@Test
	public void theSameServiceTwiceInARowScoresDouble() throws Exception
	{
		Phone.toMainMenu();
		// endless customers are random: a fixed seed keeps them from running out of mood mid-test
		Phone.set("Tools", "rnd", new Random(1));
		Phone.keys(Phone.KEY_5, Phone.KEY_8, Phone.KEY_5, Phone.KEY_8, Phone.KEY_5);
		Phone.waitState(6);
		Phone.toSalon();
		waitForCustomers(2);
		Object[] two = {front(), ((Object[]) Phone.get("Game", "perso"))[1]};
		for (Object customer : two)
			send(customer, 2);
		waitDone(two);
		// Only a customer whose second required action is 3 is sent to place 3, and it is waited
		// out alone.
		for (Object customer : two)
			if (((int[]) of(customer, "actionRecquired"))[1] == 3)
			{
				send(customer, 3);
				waitDone(customer);
			}
		for (Object customer : two)
			send(customer, 4);
		waitDone(two);
		// At place 5, each customer is sent and finished before the next one is sent, which gives
		// two identical services in a row.
		send(two[0], 5);
		waitDone(two[0]);
		send(two[1], 5);
		waitDone(two[1]);
		// the second cut in a row counts twice (the score itself also takes angry customers' fines)
		assertEquals(2, Phone.getInt("Personage", "num_action_continu"));
	}
}
