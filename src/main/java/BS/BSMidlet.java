/*
 * MIDlet entry point that builds the single game canvas, shows it whenever the platform starts or
 * resumes the app, raises the sound-stop flag on pause and on resuming an interrupted game, and
 * writes the score before exiting. The rest is static configuration shared as class constants:
 * screen sizes, key codes, feature switches and per-language resource paths. The display, canvas
 * and thread references are static, so they can be reached without an instance of the MIDlet.
 */
package BS;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class BSMidlet extends MIDlet
{
	public BSMidlet()
	{
		this.isGameStatus = true;
		this.thread=null;
		// Reads the version from the application descriptor. The canvas is built last and receives
		// this MIDlet as its owner.
		version = new String(this.getAppProperty("MIDlet-Version"));
		this.bsCanvas=new BSCanvas(this);
	}
	public void startApp()
	{
		
		// startApp runs on first launch and again on every resume. Resuming from the interrupted
		// state raises the strong sound-stop flag before the canvas is made current again.
		if(bsCanvas.iEstate==BSCanvas.GAME_INTERRUPTED)
			Menu.isStrongStopSound=true;
		this.display=Display.getDisplay(this);
		this.display.setCurrent(bsCanvas);
	}
	/**
	 * The score is written first because notifyDestroyed ends the MIDlet, and destroyApp here does
	 * nothing to save state.
	 */
	public void destroyGame()
	{
		bsCanvas.score.writeRms();
		destroyApp(true);
		this.notifyDestroyed();
	}
	public void pauseApp() 
	{
		Menu.isStrongStopSound=true;
		 // Pausing during play, or while an interruption that began during play is still pending,
		 // clears isActivTimerInterrup. Other states leave it as it is.
		 if(bsCanvas.iEstate==BSCanvas.GAME||bsCanvas.iEstateBeforeInterruption==BSCanvas.GAME)
			bsCanvas.isActivTimerInterrup=false;
	}
    public void destroyApp(boolean unconditional)
	{
	}
	/**
	 * Static, so it can be read as BSMidlet.display without an instance.
	 */
	public static Display display;
	public static String version = null;
	public BSCanvas getBsCanvas() 
	{
		return this.bsCanvas;
	}
	public static BSCanvas bsCanvas;
	public static Thread thread;
   public static final int REAL_SCREEN_WIDTH=240;
   public static final int REAL_SCREEN_HEIGHT=320;
   public static final int DISPLAY_WIDTH=240;
   public static final int DISPLAY_HEIGHT=320;
   public static final int SCREEN_X=0;
   public static final int SCREEN_Y=0;
    public static final boolean DOUBLE_BUFFER=true;
   
    public static final boolean BLACK_FILRECT_BG=false;//for animation 
    /**
     * Raw key codes for non-character keys, which are negative here. Digit keys are matched by
     * their character codes instead, as CHEAT does.
     */
    public static final int FIRE=-5;
    public static final int SOFT_LEFT=-6;//NOKIA
    public static final int SOFT_RIGHT=-7;//NOKIA
    public static final int SEND=-10;//NOKIA
    public static final int UP=-1;
    public static final int LEFT=-3;
    public static final int DOWN=-2;
    public static final int RIGHT=-4;
    public static final boolean ENABLE_SOFTKEY=true;//for softkey
    public static final boolean ENABLE_ROUND_RECT=true;//for softkey
    public static final boolean LOAD_ALL_LANGAUGE=true;//compile all langauge or only the first
	public static final byte ENABLE_BEAUTY_PART=1;
    public static final int NB_HAIRCUT_BACK=7;
	public static final int NB_HAIRCUT_FRONT=8;
	public static final int NB_COLOR_SKIN=5;
	public static final int NB_COLOR_EYELID=5;
	public static final int NB_COLOR_LIPS=8;
	public static final int NB_COLOR_BLUSH=3;
	public static final int NB_COLOR_HAIR=10;
	public static final boolean ENABLE_ROTATION_PALETTE=true;
    public static final boolean ENABLE_TUTORIAL=true;//3 phase tutorial
    public static final boolean ENABLE_POPUP_ALL_PERSO=true;
    public static final boolean ENABLE_POPUP=true;
    public static final boolean ENABLE_ANIME_GIRL=true;
    public static final boolean ENABLE_MAN=true;
    public static final boolean ENABLE_OLD=true;
    /**
     * Rows are indexed by kind of text and columns by language. Row 0 holds the display names and
     * rows 1 to 6 hold resource paths, so LANGUAGE[2][1] is /res/popupStory_fr.txt. Adding a
     * language means adding one column to every row.
     */
    public final static String LANGUAGE[][]=
    {
    	{	"English",
    		"Français",
    		"Español",
    		"Italiano",
    		"Deutsch"
    	},//languageName
    	{	"/res/com_en.txt",
    		"/res/com_fr.txt", 
    		"/res/com_es.txt",
    		"/res/com_it.txt",
    		"/res/com_de.txt"
    	},
    	{	"/res/popupStory_en.txt",
    		"/res/popupStory_fr.txt",
    		"/res/popupStory_es.txt",
    		"/res/popupStory_it.txt",
    		"/res/popupStory_de.txt"
    	},
    	{	"/res/popupBeauty_en.txt",
    		"/res/popupBeauty_fr.txt",
    		"/res/popupBeauty_es.txt",
    		"/res/popupBeauty_it.txt",
    		"/res/popupBeauty_de.txt"
    	},
    	{	"/res/tuto_en.txt",
    		"/res/tuto_fr.txt",
    		"/res/tuto_es.txt",
    		"/res/tuto_it.txt",
    		"/res/tuto_de.txt"
    	},
        {	"/res/beauty_en.txt",
    		"/res/beauty_fr.txt",
    		"/res/beauty_es.txt",
    		"/res/beauty_it.txt",
    		"/res/beauty_de.txt"
    	},
        {	"/res/help_en.txt",
    		"/res/help_fr.txt",
    		"/res/help_es.txt",
    		"/res/help_it.txt",
    		"/res/help_de.txt"
    	}   	
    	
    };
	public final static int[] NUM_COLOR_PER_SKIN={4,3,2,3,4,4,3,5,5,4,4};
	public final static int[] NUM_HEAD={8,8,8,8,8,8,8,8};
	public static final byte ENABLE_SOUND=1;
    public static final boolean SUPPORT_INFINIT_LOOP=true;
    public static final boolean SUPPOT_CHANGE_VOLUME=true;
    public static final int DEFAULT_SOUND_LEVEL=50;
    public static final boolean SUPPORTE_MIDP_2_FLIP=true;
	
	
	public static final boolean SUPPORT_INTERRUPT=true;
	/**
	 * The delay while loading is twelve times the in-game delay (60000 against 5000).
	 */
	public static final int DELAY_OF_INTERRUPT=5000;
	public static final int DELAY_OF_INTERRUPT_IN_GAME=5000;
	public static final int DELAY_OF_INTERRUPT_WHILE_LOADING=60000;
    public final static boolean STOP_SOUND_AFTER_INTERRUPT=false;
    public static final boolean STOP_SOUND_IN_PAUSE_APP=false;
    public static final boolean DONT_STOP_SOUND_ON_INTERRUPT=false;//for LG android
    public static final int TYPO=0;
	public static final boolean TYPO_SYSTEM=false;
    public static final boolean TYPO_GRAPHIC_CHANGE_PAL=false;//for tiger
	public static final boolean DEBUG=true;
	public static boolean isInCheat=false;
	public static int[] CHEAT={50,52,54,51,56,53};//key codes of the sequence 2,4,6,3,8,5
	/**
	 * The constructor sets this to true.
	 */
	public static boolean isGameStatus=false;
}
