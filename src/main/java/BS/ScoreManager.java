package BS;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * Scores, story progress and the chosen language, kept in one record of the record store. The
 * record holds the language, then one int per score slot; a slot is read and written by its byte
 * offset in that record (4, 8, 12 for beauty memory, 16, 20, 24 for endless, 28 + 4*level for the
 * story).
 */
public class ScoreManager
{
	private static final String RMS_NAME="BS";
	/**
	 * Slot 0 is the language's place, so the scores use slots 1 to 21. The last story offset, 28 +
	 * 4 * 14 = 84, maps to slot 21.
	 */
	private static final int NB_SLOT=22;
	private static int language=-1;
	private static int[] score=new int[NB_SLOT];

	// Score to reach, and score for a perfect level, for the story levels 0 to 14.
	public static final int[] LEVEL_SCORE={150,300,450,600,750,900,1050,1200,1350,1500,1650,1800,1950,2100,2250};
	public static final int[] LEVEL_SCORE_PERFECT={300,600,900,1200,1500,1800,2100,2400,2700,3000,3300,3600,3900,4200,4500};
	// Perfect levels needed in salon 0 and salon 1 to go on to the next salon.
	public static final int[] numPerfectRecquired={3,4};

	public static boolean[] Can_Play_Level_Story_Mode=new boolean[15];
	public static boolean[] Is_Perfect_level_Story_Mode=new boolean[15];
	public static int Score_total_story=0;
	// Multiplies every point while the five levels of the last salon are perfect.
	public static int isDoubleScore=1;

	// The run that just ended.
	private static int scoreLevel=0;
	private static int level=0;

	public ScoreManager()
	{
		try
		{
			// Any failure is swallowed. Values not yet read keep what they held: zeros and -1 on a
			// first launch.
			RecordStore rs=RecordStore.openRecordStore(RMS_NAME, true);
			if(rs.getNumRecords()>0)
			{
				// The record is the language plus 21 ints, 88 bytes in all.
				DataInputStream in=new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
				language=in.readInt();
				// Starts at 1 because slot 0 stands for the language, so offset 4 is the first
				// score.
				for(int i=1;i<NB_SLOT;i++)
					score[i]=in.readInt();
				in.close();
			}
			rs.closeRecordStore();
		}
		catch(Exception e)
		{
		}
		// An out-of-range value, such as -1 when nothing was stored, leaves the canvas's language
		// as it was.
		if(language>=0&&language<BSMidlet.LANGUAGE[0].length)
		{
			BSCanvas.idStoreLanguage=language;
			BSCanvas.idLanguage=language;
		}
	}

	public static void writeRms()
	{
		try
		{
			ByteArrayOutputStream bytes=new ByteArrayOutputStream();
			DataOutputStream out=new DataOutputStream(bytes);
			out.writeInt(language);
			for(int i=1;i<NB_SLOT;i++)
				out.writeInt(score[i]);
			out.close();
			byte[] data=bytes.toByteArray();
			RecordStore rs=RecordStore.openRecordStore(RMS_NAME, true);
			// Always record 1, the id of a store's first record, so the scores replace the old
			// ones rather than piling up.
			if(rs.getNumRecords()>0)
				rs.setRecord(1, data, 0, data.length);
			else
				rs.addRecord(data, 0, data.length);
			rs.closeRecordStore();
		}
		catch(Exception e)
		{
		}
	}

	public void setLanguage(int language)
	{
		ScoreManager.language=language;
	}

	public int getScore(int offset)
	{
		// The offset is in bytes. An offset past 84 throws, and one that is not a multiple of 4
		// falls to the slot below.
		return score[offset/4];
	}

	public void setScore(int offset, int value)
	{
		score[offset/4]=value;
	}

	public int getScoreLevel()
	{
		return scoreLevel;
	}

	public void setScoreLevel(int scoreLevel)
	{
		ScoreManager.scoreLevel=scoreLevel;
	}

	public int getLevel()
	{
		return level;
	}

	public void setLevel(int level)
	{
		ScoreManager.level=level;
	}

	public boolean isWin()
	{
		// The level must be 0 to 14 or the lookup throws.
		return scoreLevel>=LEVEL_SCORE[level];
	}

	public boolean isPerfect()
	{
		return scoreLevel>=LEVEL_SCORE_PERFECT[level];
	}

	/**
	 * Rebuilds the open and perfect levels from the stored story scores; level 0 is always open.
	 */
	public void MAJ_All_score_Story()
	{
		Can_Play_Level_Story_Mode[0]=true;
		for(int i=0;i<15;i++)
		{
			// Level 14 has no next level to open. Levels are only ever opened here, never closed.
			if(i<14&&getScore(28+4*i)>=LEVEL_SCORE[i])
				Can_Play_Level_Story_Mode[i+1]=true;
			Is_Perfect_level_Story_Mode[i]=getScore(28+4*i)>=LEVEL_SCORE_PERFECT[i];
		}
		MAJ_double_score();
	}

	/**
	 * Takes the run that just ended, before its best score is stored: a win opens the next level.
	 */
	public void MAJ_ONE_score_Story()
	{
		if(isWin()&&level<14)
			Can_Play_Level_Story_Mode[level+1]=true;
		if(isPerfect())
			Is_Perfect_level_Story_Mode[level]=true;
		MAJ_double_score();
	}

	private static void MAJ_double_score()
	{
		// Salon 2 is levels 10 to 14.
		isDoubleScore=numPerfect(2)==5 ? 2 : 1;
	}

	private static int numPerfect(int salon)
	{
		int num=0;
		for(int i=salon*5;i<salon*5+5;i++)
			if(Is_Perfect_level_Story_Mode[i])
				num++;
		return num;
	}

	/**
	 * The last level of salons 0 and 1 (4 and 9) leads on only with enough perfect levels in it.
	 */
	public static boolean CanChooseNextSalon(int level)
	{
		if(level!=4&&level!=9)
			return true;
		// Integer division: level 4 gives salon 0 and level 9 gives salon 1.
		return numPerfect(level/5)>=numPerfectRecquired[level/5];
	}

	public void MAJ_score_total()
	{
		Score_total_story=0;
		for(int i=0;i<15;i++)
			Score_total_story+=getScore(28+4*i);
	}
}
