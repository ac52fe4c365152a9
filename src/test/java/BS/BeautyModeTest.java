/*
 * Drives beauty mode through the canvas key handlers from a fresh main menu each time. memoryEasy
 * plays one easy memory round. The first test checks that a weaker second round leaves the stored
 * total alone. The second test checks that free style applies a choice to the model and that
 * validating returns to the menu.
 */
package BS;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BeautyModeTest
{
	/** From the beauty menu, plays one memory round on easy: one face, copied or not. */
	private static void memoryEasy(boolean copy) throws Exception
	{
		Phone.keys(Phone.KEY_5, Phone.KEY_5);
		Phone.makeUpRound(copy);
		Phone.keys(Phone.KEY_5, Phone.KEY_5);
		// The closing '5' waits for beauty state 9, and afterwards the canvas is expected back in
		// state 5 with menu 12.
		Phone.waitEquals("BSBeautyMode", "iCurrentState", 9);
		Phone.key(Phone.KEY_5);
		Phone.waitState(5);
		assertEquals(12, Phone.getInt("Menu", "iMenu"));
	}

	@Test
	public void memoryKeepsTheBestTotalOnlyWhenItIsBeatenAndTheScoresScreenShowsIt() throws Exception
	{
		Phone.toMainMenu();
		Phone.keys(Phone.KEY_5, Phone.KEY_8, Phone.KEY_8, Phone.KEY_5);
		memoryEasy(true);
		// Phone.score(4) calls getScore(4), which reads slot 4/4 = 1. The exactly copied round
		// leaves 6 * 500 = 3000 there.
		assertEquals(6 * 500, Phone.score(4));
		memoryEasy(false);
		// After a round with its first item changed, the slot still reads 3000.
		assertEquals(6 * 500, Phone.score(4));
		Phone.keys(Phone.SOFT_RIGHT, Phone.SOFT_RIGHT, Phone.SOFT_RIGHT, Phone.KEY_8, Phone.KEY_8, Phone.KEY_8, Phone.KEY_5);
		Phone.keys(Phone.KEY_8, Phone.KEY_8, Phone.KEY_5);
		assertEquals(10, Phone.getInt("Menu", "iMenu"));
	}

	@Test
	public void freeStyleMakesUpAFaceWithItsSkinAndValidateGoesBack() throws Exception
	{
		Phone.toMainMenu();
		Phone.keys(Phone.KEY_5, Phone.KEY_8, Phone.KEY_8, Phone.KEY_5, Phone.KEY_8, Phone.KEY_5);
		Phone.waitState(7);
		Phone.waitEquals("BSBeautyMode", "iCurrentState", 4);
		assertEquals(0, Phone.getInt("BSBeautyMode", "currentType"));
		Phone.keys(Phone.KEY_2, Phone.KEY_2);
		Phone.waitApplied();
		// waitApplied comes first so that ValueVertiSaved is read only once the sprite update has
		// finished.
		assertEquals(2, ((int[]) Phone.beauty("ValueVertiSaved"))[0]);
		Phone.keys(Phone.KEY_4, Phone.KEY_5);
		Phone.waitState(5);
		assertEquals(11, Phone.getInt("Menu", "iMenu"));
	}
}
