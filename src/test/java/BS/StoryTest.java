/*
 * Plays story-mode scenarios with simulated keys and checks game and menu fields read by name. A
 * lost first level leaves level two locked, a six-key cheat at the main menu still limits level
 * selection, and key 9 in a cheated game ends a level with a kept score.
 */
package BS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class StoryTest
{
	@Test
	public void aLevelLostToAnAngryCustomerKeepsTheNextLevelLocked() throws Exception
	{
		Phone.toMainMenu();
		Phone.storyLevelOneWithoutTutorial();
		Phone.toSalon();
		Phone.untilRecap();
		// A score of 0 at the recap is what makes this a lost level.
		assertEquals(0, Phone.getInt("Game", "SCORE"));
		Phone.key(Phone.KEY_5);
		Phone.makeUpRound(false);
		Phone.keys(Phone.KEY_5, Phone.KEY_5, Phone.KEY_5, Phone.KEY_5);
		Phone.waitState(5);
		assertEquals(0, Phone.getInt("Menu", "iMenu"));
		Phone.keys(Phone.KEY_5, Phone.KEY_5, Phone.KEY_6);
		assertEquals(0, Phone.getInt("Menu", "Level_selected"));
		// Index 1 is the level after the one just played.
		assertFalse(((boolean[]) Phone.get("ScoreManager", "Can_Play_Level_Story_Mode"))[1]);
	}

	@Test
	public void theCheatOpensTheLevelsButTheSalonGateStopsAtLevelFive() throws Exception
	{
		Phone.toMainMenu();
		Phone.keys(Phone.KEY_2, Phone.KEY_4, Phone.KEY_6, Phone.KEY_3, Phone.KEY_8, Phone.KEY_5);
		Phone.keys(Phone.KEY_5, Phone.KEY_6, Phone.KEY_6, Phone.KEY_6, Phone.KEY_6, Phone.KEY_6, Phone.KEY_6);
		// After six presses of 6 the selection sits at index 4, so it cannot go past the fifth
		// level.
		assertEquals(4, Phone.getInt("Menu", "Level_selected"));
	}

	@Test
	public void inACheatedGameNineEndsTheLevelWithAWinningScoreThatIsKept() throws Exception
	{
		Phone.toMainMenu();
		Phone.keys(Phone.KEY_2, Phone.KEY_4, Phone.KEY_6, Phone.KEY_3, Phone.KEY_8, Phone.KEY_5);
		Phone.keys(Phone.KEY_5, Phone.KEY_6, Phone.KEY_5);
		Phone.waitEquals("Game", "iGameEstate", 2);
		Phone.key(Phone.KEY_9);
		Phone.untilRecap();
		Phone.keys(Phone.KEY_5);
		Phone.waitEquals("Game", "iAnimation", 21);
		Phone.key(Phone.KEY_5);
		Phone.waitEquals("Game", "LEVEL", 2);
		assertEquals(500000000, Phone.score(32));
	}
}
