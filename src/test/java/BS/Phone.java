package BS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the MIDlet in MicroEmulator's headless host, as the phone does, and reaches the game's
 * classes through the MIDlet class loader that loaded them. Each test class runs in a JVM of its
 * own (see pom.xml), since the game keeps its state in static fields.
 */
public class Phone
{
	/**
	 * Digit keys use their characters' codes, '2' being 50.
	 */
	public static final int KEY_2 = 50, KEY_3 = 51, KEY_4 = 52, KEY_5 = 53, KEY_6 = 54, KEY_8 = 56, KEY_9 = 57;
	public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, SOFT_LEFT = -6, SOFT_RIGHT = -7;

	/**
	 * Set by start. Game classes must be reached through it, since the test's own loader would
	 * give other copies with separate statics.
	 */
	static ClassLoader loader;

	/** Starts the MIDlet with its .jad's properties; the record store is kept in memory. */
	public static void start(String... args) throws Exception
	{
		List<String> all = new ArrayList<String>(Arrays.asList(args));
		// The options come first and the MIDlet class last. The bs.jad property must name the
		// .jad.
		all.addAll(Arrays.asList("--propertiesjad", System.getProperty("bs.jad"), "BS.BSMidlet"));
		Object before = MIDletBridge.getCurrentMIDlet();
		Headless.main(all.toArray(new String[0]));
		// Headless.main returns once the MIDlet runs. An unchanged current MIDlet means it never
		// started.
		if (MIDletBridge.getCurrentMIDlet() == before)
			fail("the MIDlet did not start");
		loader = MIDletBridge.getCurrentMIDlet().getClass().getClassLoader();
	}

	/** Starts the game and plays the first launch through to the main menu, in English, sound off. */
	public static void toMainMenu() throws Exception
	{
		start();
		// States 2 to 5: language, sound question, the screen after it, then the main menu.
		waitState(2);
		key(KEY_5);
		waitState(3);
		// The right soft key answers no to the sound question.
		key(SOFT_RIGHT);
		waitState(4);
		key(KEY_5);
		waitState(5);
	}

	/** From the main menu, starts story level 1 and skips its tutorial at its first step. */
	public static void storyLevelOneWithoutTutorial() throws Exception
	{
		keys(KEY_5, KEY_5, KEY_5);
		waitEquals("Game", "iEstate_Tuto_Popup", 1);
		keys(KEY_5, SOFT_RIGHT);
	}

	/** In a salon level, dismisses the objective and waits for play to start. */
	public static void toSalon() throws Exception
	{
		waitEquals("Game", "iGameEstate", 2);
		key(KEY_5);
		waitEquals("Game", "iGameEstate", 4);
	}

	/** Lets the game clock run until the level's recap shows and takes keys. */
	public static void untilRecap() throws Exception
	{
		// Runs until the recap shows and its animation is past 20. The clock is pushed on only
		// before the recap, and 2000 rounds at most.
		for (int i = 0; getInt("Game", "iGameEstate") != 5 || getInt("Game", "iAnimation") <= 20; i++)
		{
			if (i == 2000)
				fail("the level does not end");
			if (getInt("Game", "iGameEstate") != 5)
				advanceClock(1000);
			Thread.sleep(40);
		}
	}

	public static int score(int slot) throws Exception
	{
		// Takes a byte offset, as ScoreManager does, through the canvas's instance.
		return ((Number) call(get("BSCanvas", "score"), "ScoreManager", "getScore", slot)).intValue();
	}

	public static Object get(String cls, String field) throws Exception
	{
		// Static fields only.
		return field(cls, field).get(null);
	}

	public static int getInt(String cls, String field) throws Exception
	{
		return ((Number) get(cls, field)).intValue();
	}

	public static void set(String cls, String field, Object value) throws Exception
	{
		field(cls, field).set(null, value);
	}

	private static Field field(String cls, String field) throws Exception
	{
		Field f = loader.loadClass("BS." + cls).getDeclaredField(field);
		f.setAccessible(true);
		return f;
	}

	public static Object call(Object target, String cls, String method, Object... args) throws Exception
	{
		// Matched by name and argument count only, so the first overload with that count wins.
		// Boxed arguments are unboxed by the call.
		for (Method m : loader.loadClass("BS." + cls).getDeclaredMethods())
			if (m.getName().equals(method) && m.getParameterTypes().length == args.length)
			{
				m.setAccessible(true);
				return m.invoke(target, args);
			}
		throw new NoSuchMethodException(cls + "." + method);
	}

	public static Object canvas() throws Exception
	{
		return get("BSMidlet", "bsCanvas");
	}

	/** Presses and releases a key through the canvas's handlers, as the phone does, then draws. */
	public static void key(int code) throws Exception
	{
		Object canvas = canvas();
		call(canvas, "BSCanvas", "keyPressed", code);
		call(canvas, "BSCanvas", "keyReleased", code);
		// Gives the game's loop time to take the key before the frame is drawn.
		Thread.sleep(200);
		render();
	}

	/**
	 * Draws one frame the way paint does, so that a screen that cannot be drawn fails the test. The
	 * game's loop may be half way through a change of screen, so a failed frame is drawn again.
	 */
	public static javax.microedition.lcdui.Image render() throws Exception
	{
		javax.microedition.lcdui.Image frame = javax.microedition.lcdui.Image.createImage(240, 320);
		try
		{
			call(canvas(), "BSCanvas", "updateBuffer", frame.getGraphics());
		}
		catch (java.lang.reflect.InvocationTargetException e)
		{
			// One retry only. A second failure reaches the test.
			Thread.sleep(100);
			call(canvas(), "BSCanvas", "updateBuffer", frame.getGraphics());
		}
		return frame;
	}

	/** Moves the game clock on, for the jobs that only time ends. */
	public static void advanceClock(long millis) throws Exception
	{
		set("BSCanvas", "timeLastedInterrupted", getLong("BSCanvas", "timeLastedInterrupted") - millis);
	}

	public static long getLong(String cls, String field) throws Exception
	{
		return ((Number) get(cls, field)).longValue();
	}

	public static Object beauty(String field) throws Exception
	{
		Field f = loader.loadClass("BS.BSBeautyMode").getDeclaredField(field);
		f.setAccessible(true);
		// An instance field of the beauty mode object held by the canvas.
		return f.get(get("BSCanvas", "beauty"));
	}

	/** Closes each line of a dialogue with '5' until it is over. */
	public static void passDialogue(final String cls, final String field, final int state) throws Exception
	{
		for (int i = 0; getInt(cls, field) == state; i++)
		{
			if (i == 200)
				fail("the dialogue does not end");
			// '5' closes a line only when the popup takes keys, state 2. Otherwise it waits, for
			// 200 rounds at most.
			if (getInt("PopUp_Manager", "iEstate_popup") == 2)
				key(KEY_5);
			else
				Thread.sleep(80);
		}
	}

	/**
	 * Plays a make-up round as far as the comparison: the dialogue, the face to memorize, then the
	 * reproduction, copied exactly or with only its first item changed.
	 */
	public static void makeUpRound(boolean copy) throws Exception
	{
		waitState(7);
		waitEquals("BSBeautyMode", "iCurrentState", 1);
		passDialogue("BSBeautyMode", "iCurrentState", 1);
		waitEquals("BSBeautyMode", "iCurrentState", 2);
		key(KEY_5);
		waitEquals("BSBeautyMode", "iCurrentState", 4);
		if (copy)
			copyFace();
		else
		{
			// the first item changed, then at once past the types the round leaves alone
			keys(KEY_2, KEY_4);
			waitApplied();
			// Checked once applied, so the reproduction differs from the face to copy.
			assertEquals(1, ((int[]) beauty("ValueVertiSaved"))[1]);
			key(KEY_5);
		}
		waitEquals("BSBeautyMode", "iCurrentState", 6);
	}

	/** On the reproduce screen, gives every item the value of the face to copy, then validates. */
	public static void copyFace() throws Exception
	{
		int[] target = (int[]) beauty("ValueVertiRandom");
		int[] active = (int[]) beauty("tabPosItemActiv");
		// The type is read again on each pass because '6' moves it on. Types the round does not
		// use are passed over unchanged, up to the 7th.
		for (int type = getInt("BSBeautyMode", "currentType"); type < 7; type = getInt("BSBeautyMode", "currentType"))
		{
			if (active[type] == 1)
				while (getInt("BSBeautyMode", "iItemVertiSelected") != target[type])
					key(KEY_2);
			waitApplied();
			key(KEY_6);
			waitApplied();
		}
		key(KEY_5);
	}

	/** Waits until beauty mode has applied the last choice to the model. */
	public static void waitApplied() throws Exception
	{
		waitFor("the item to be applied", new Callable<Boolean>()
		{
			public Boolean call() throws Exception
			{
				// Both flags must be down: the choice taken and the model redrawn.
				return !((Boolean) get("BSBeautyMode", "needUpdateSprite")) && !((Boolean) get("BSBeautyMode", "updateImage"));
			}
		}, 5000);
	}

	/** In the salon, with a customer selected, moves the highlight to a place with the arrows. */
	public static void goTo(int place) throws Exception
	{
		int[] arrows = {RIGHT, DOWN, LEFT, UP};
		// Seeded by the place, so every run makes the same walk.
		java.util.Random random = new java.util.Random(place);
		for (int i = 0; getInt("Game", "Place_selected") != place; i++)
		{
			if (i == 200)
				fail("place " + place + " cannot be reached");
			key(arrows[random.nextInt(4)]);
		}
	}

	public static void keys(int... codes) throws Exception
	{
		for (int code : codes)
			key(code);
	}

	public static void waitFor(String what, Callable<Boolean> condition, long millis) throws Exception
	{
		long end = System.currentTimeMillis() + millis;
		while (!condition.call())
		{
			// Checked only after a failed condition, so a condition met at the deadline still
			// passes.
			if (System.currentTimeMillis() > end)
				fail("timed out waiting for " + what);
			Thread.sleep(40);
		}
	}

	public static void waitState(final int state) throws Exception
	{
		waitFor("BSCanvas.iEstate == " + state, new Callable<Boolean>()
		{
			public Boolean call() throws Exception
			{
				return getInt("BSCanvas", "iEstate") == state;
			}
		}, 20000);
	}

	public static void waitEquals(final String cls, final String field, final int value) throws Exception
	{
		waitFor(cls + "." + field + " == " + value, new Callable<Boolean>()
		{
			public Boolean call() throws Exception
			{
				return getInt(cls, field) == value;
			}
		}, 20000);
	}
}
