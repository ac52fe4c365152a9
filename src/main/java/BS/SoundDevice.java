package BS;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * The game's music and sound effects, one MIDI player per sound id. Nothing here throws: the
 * frame loop that calls it has no try/catch.
 */
public class SoundDevice
{
	// 0 title and menu music, 1 worst mood, 2 payment, 3 level end, 4 good and 5 bad beauty result
	private static final String[] SOUND=
	{
		"/res/music_menu.mid",
		"/res/angry.mid",
		"/res/pay.mid",
		"/res/level_end.mid",
		"/res/beauty_good.mid",
		"/res/beauty_bad.mid"
	};
	/**
	 * Indexed by sound id, so an id must be 0 to 5.
	 */
	private Player[] player=new Player[SOUND.length];
	public byte bCurrentSound=0;

	/**
	 * Prepares a sound without playing it; a sound already loaded is kept.
	 */
	public void loadSound(byte id)
	{
		if(player[id]!=null)
			return;
		try
		{
			InputStream is=getClass().getResourceAsStream(SOUND[id]);
			player[id]=Manager.createPlayer(is, "audio/midi");
			player[id].realize();
			player[id].prefetch();
		}
		catch(Exception e)
		{
			// Left null, so the next call tries again and playing it does nothing.
			player[id]=null;
		}
	}

	public void releaseSound(byte id)
	{
		if(player[id]!=null)
		{
			try
			{
				player[id].close();
			}
			catch(Exception e)
			{
			}
			player[id]=null;
		}
	}

	/**
	 * Plays a sound from its start, loading it first when it is not loaded; -1 loops for ever.
	 */
	public void playSound(byte id, int loops)
	{
		loadSound(id);
		// Recorded even when the sound failed to load.
		bCurrentSound=id;
		if(player[id]==null)
			return;
		try
		{
			// Stopping before rewinding makes a sound that is already playing start over.
			player[id].stop();
			player[id].setMediaTime(0);
			player[id].setLoopCount(loops);
			player[id].start();
		}
		catch(Exception e)
		{
		}
	}

	/**
	 * Stops a sound; rewind sends it back to its start as well.
	 */
	public void stopSound(byte id, boolean rewind)
	{
		if(player[id]==null)
			return;
		try
		{
			player[id].stop();
			if(rewind)
				player[id].setMediaTime(0);
		}
		catch(Exception e)
		{
		}
	}

	public boolean isPlaying(int id)
	{
		// A sound that failed to load reads as not playing.
		return player[id]!=null&&player[id].getState()==Player.STARTED;
	}
}
