package BS;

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
	public static final int KEY_2 = 50, KEY_3 = 51, KEY_4 = 52, KEY_5 = 53, KEY_6 = 54, KEY_8 = 56, KEY_9 = 57;
	public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7;

	static ClassLoader loader;

	/** Starts the MIDlet with its .jad's properties; the record store is kept in memory. */
	public static void start(String... args) throws Exception
	{
		List<String> all = new ArrayList<String>(Arrays.asList(args));
		all.addAll(Arrays.asList("--propertiesjad", System.getProperty("bs.jad"), "BS.BSMidlet"));
		Object before = MIDletBridge.getCurrentMIDlet();
		Headless.main(all.toArray(new String[0]));
		if (MIDletBridge.getCurrentMIDlet() == before)
			fail("the MIDlet did not start");
		loader = MIDletBridge.getCurrentMIDlet().getClass().getClassLoader();
	}

	/** Starts the game and plays the first launch through to the main menu, in English, sound off. */
	public static void toMainMenu() throws Exception
	{
		start();
		waitState(2);
		key(KEY_5);
		waitState(3);
		key(SOFT_RIGHT);
		waitState(4);
		key(KEY_5);
		waitState(5);
	}

	public static Object get(String cls, String field) throws Exception
	{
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

	/** Presses and releases a key through the canvas's handlers, as the phone does. */
	public static void key(int code) throws Exception
	{
		Object canvas = canvas();
		synchronized (canvas)
		{
			call(canvas, "BSCanvas", "keyPressed", code);
			call(canvas, "BSCanvas", "keyReleased", code);
		}
		Thread.sleep(200);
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
