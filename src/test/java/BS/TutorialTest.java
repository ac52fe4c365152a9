package BS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TutorialTest
{
	/** Places the tutorial sends the customer to, by step: gown, colour, shampoo, cut, dryer, pay. */
	private static int placeOf(int step)
	{
		// -1 marks a step that needs no walking, only a key or waiting.
		switch (step)
		{
			case 14: return 2;
			case 18: return 3;
			case 26: return 4;
			case 32: return 5;
			case 35: return 6;
			case 40: return 8;
			default: return -1;
		}
	}

	@Test
	public void theTutorialServesTheFirstCustomerThenTheMakeUpBonusAndTheNextLevelFollow() throws Exception
	{
		Phone.toMainMenu();
		Phone.keys(Phone.KEY_5, Phone.KEY_5, Phone.KEY_5);
		Phone.waitEquals("Game", "iEstate_Tuto_Popup", 1);
		int step;
		// The tutorial ends at step 44; each pass walks, waits or presses 5 for the current step.
		while ((step = Phone.getInt("Game", "pos_in_tuto")) < 44)
		{
			if (placeOf(step) != -1)
			{
				Phone.goTo(placeOf(step));
				Phone.key(Phone.KEY_5);
			}
			else if (step == 15 || step == 19 || step == 20 || step == 22 || step == 27 || step == 33 || step == 36 || step == 41)
				Phone.advanceClock(2000);
			else
				Phone.key(Phone.KEY_5);
			Phone.render();
		}
		assertEquals(1, Phone.getInt("Personage", "numPayClient"));
		int level = Phone.getInt("Game", "SCORE");
		// The first customer must earn at least level one's perfect score.
		assertTrue(level >= ((int[]) Phone.get("ScoreManager", "LEVEL_SCORE_PERFECT"))[0]);

		// the make-up bonus: dialogue, memorize, reproduce, smileys, comparison, results
		Phone.key(Phone.KEY_5);
		Phone.makeUpRound(true);
		Phone.keys(Phone.KEY_5, Phone.KEY_5, Phone.KEY_5, Phone.KEY_5);

		// the level was won: its best score is kept, level 2 opens and starts
		Phone.waitState(6);
		// LEVEL counts from 0, so 1 is level 2.
		assertEquals(1, Phone.getInt("Game", "LEVEL"));
		// The kept best score is the level score plus 80 from the make-up bonus: 300 gives 380.
		assertEquals(level + 2 * 40, Phone.score(28));
		// and the bonus leaves the memory mode's best total alone
		assertEquals(0, Phone.score(4));
		Phone.toSalon();
		Phone.keys(Phone.SOFT_RIGHT, Phone.KEY_8, Phone.KEY_8, Phone.KEY_8, Phone.KEY_5, Phone.SOFT_LEFT);
		Phone.waitState(5);
		Phone.keys(Phone.KEY_5, Phone.KEY_5, Phone.KEY_6);
		// Index 1 selectable means level 2 is now open.
		assertEquals(1, Phone.getInt("Menu", "Level_selected"));
	}
}
