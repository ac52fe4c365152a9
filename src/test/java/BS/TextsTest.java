package BS;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class TextsTest
{
	@Test
	public void everyLanguageHoldsEveryTextFrom0To158() throws Exception
	{
		Phone.start();
		Phone.waitState(2);
		String[][] text = (String[][]) Phone.get("BSCanvas", "TEXT");
		for (int language = 0; language < 5; language++)
			for (int id = 0; id <= 158; id++)
				assertNotNull("language " + language + " text " + id, text[language][id]);
	}
}
