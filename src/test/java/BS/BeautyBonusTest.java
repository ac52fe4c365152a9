package BS;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BeautyBonusTest
{
	@Test
	public void afterLevelOneTheMakeUpRoundAddsItsScoreToTheLevelsScore() throws Exception
	{
		Phone.toMainMenu();
		Phone.keys(Phone.KEY_2, Phone.KEY_4, Phone.KEY_6, Phone.KEY_3, Phone.KEY_8, Phone.KEY_5);
		Phone.keys(Phone.KEY_5, Phone.KEY_5);
		Phone.waitEquals("Game", "iEstate_Tuto_Popup", 1);
		Phone.keys(Phone.KEY_5, Phone.SOFT_RIGHT, Phone.KEY_9);
		Phone.waitEquals("Game", "iAnimation", 21);
		Phone.key(Phone.KEY_5);
		Phone.waitState(7);
		Phone.waitEquals("BSBeautyMode", "iCurrentState", 1);
		Phone.passDialogue("BSBeautyMode", "iCurrentState", 1);
		Phone.key(Phone.KEY_5);
		Phone.waitEquals("BSBeautyMode", "iCurrentState", 4);
		Phone.copyFace();
		Phone.waitEquals("BSBeautyMode", "iCurrentState", 6);
		Phone.keys(Phone.KEY_5, Phone.KEY_5, Phone.KEY_5, Phone.KEY_5);
		Phone.waitState(6);
		assertEquals(1, Phone.getInt("Game", "LEVEL"));
		assertEquals(500000000 + 2 * 40, ((Number) Phone.call(Phone.get("BSCanvas", "score"), "ScoreManager", "getScore", 28)).intValue());
	}
}
