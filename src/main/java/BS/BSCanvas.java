/*
 * Runs the whole application from one canvas. A thread runs run(), which on each frame advances a
 * state machine keyed by iEstate, repaints and sleeps to hold an 80 ms frame. The states go from
 * two logo screens to the language choice, the sound question, an animated splash, and then the
 * menu, game or beauty mode; the second logo screen loads resources step by step while a bar
 * fills. GAME_INTERRUPTED is entered from hideNotify and left with a key press. Drawing goes
 * through updateBuffer into an offscreen image that paint copies to the screen, and key presses
 * are routed by the same state value. Almost all state is static, so other classes read and change
 * iEstate, bIsPause, time and TEXT directly; strings for languages 0 to 4 are parsed at
 * construction from 'id:text;' resource files into TEXT.
 */
package BS;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class BSCanvas extends Canvas implements Runnable {
    /**
     * Vertical shift for the splash background. Loading step 60 sets it to half the amount by
     * which image 10 is taller than the screen, and updateBuffer applies it only when that image
     * is at least as tall as the screen.
     */
    public static int           offset_y_splash = 0;
    /**
     * The run loop repeats while this is true. Once it is false the loop ends, stops sound 0 and
     * calls bsmidlet.destroyGame().
     */
    public static boolean       bIsPlaying      = true;
    public static int           essai           = 0;
    /**
     * While true, run() calls Menu.Run_IG_Menu instead of the state switch. keyPressed sends keys
     * to the in-game menu unless the state is GAME_INTERRUPTED, and updateBuffer draws that menu
     * over the current screen.
     */
    public static boolean       bIsPause        = false;

    // ****************************************************************************
    // THREAD
    public static final int  iFRAME_RATE = 80;
    /**
     * Wall-clock time at the end of the previous frame. Together with iFRAME_RATE, the target
     * frame length in milliseconds, it sets how long run() sleeps.
     */
    private long             timeFrameRate = 0;
    /**
     * Game clock passed to Game.run, beauty.run and the in-game menu. It is wall time minus
     * timeLastedInterrupted, refreshed after each frame's sleep only while isActivTimerInterrup is
     * true.
     */
    public static long       time          = 0;
    /**
     * Start of the first logo, used to leave FIRST_LOGO after TIME_FIRST_LOGO ms. It is reset when
     * a resume returns to FIRST_LOGO.
     */
    private long             timeLogo      = 0;

    /**
     * Offset subtracted from wall time to get time. It is re-based on resume so the clock
     * continues from the value it last held.
     */
    public static long       timeLastedInterrupted = 0;
    public static boolean    isActivTimerInterrup  = true;
    /**
     * Milliseconds the first logo stays on screen before SECOND_LOGO starts.
     */
    private final long       TIME_FIRST_LOGO       = 2000L;
    /**
     * 1 when the player accepted sound on the sound screen, 0 when refused; music is started only
     * when it is 1.
     */
    public static byte       isSoundOn             = 0;
    /**
     * Progress value from 0 to 100. During SECOND_LOGO it steps by 5 each frame and selects which
     * resource batch to load; during text loading it holds the percentage of entries read.
     * updateBuffer draws it as a loading bar.
     */
    public static int        iLoading              = 0;
    // ****************************************************************************
    // ESTATE
    public static BSMidlet bsmidlet;
    /**
     * Current state, one of the values 0 to 9 declared below; it selects the branch taken in
     * run(), keyPressed and updateBuffer.
     */
    public static int        iEstate                   = 0;
    /**
     * State to return to after GAME_INTERRUPTED. A resume sets it to -1, which lets the SPLASH
     * branch restart the music once; that restart and the MENU branch put it back to 0.
     */
    public static int        iEstateBeforeInterruption = 0;

    // ****************************************************************************
    // SPLASH'N LOGO
    public static final int FIRST_LOGO   = 0;
    public static final int SECOND_LOGO   = 1;

    // ****************************************************************************
    // MENU
    public static final int LANGUAGE = 2;
    public static final int SOUND    = 3;
    public static final int SPLASH   = 4;
    public static final int MENU     = 5;

    // ****************************************************************************
    // GAME STATE
    public static final int GAME             = 6;
    public static final int BEAUTY           = 7;
    public static final int GAME_INTERRUPTED = 8;
    /**
     * Entered when a language other than the stored one is confirmed. One frame in this state
     * stores the choice and then moves on to SOUND.
     */
    public static final int LOADING_LANGUAGE = 9;

    // ****************************************************************************
    // Instance
    public static Menu         menu;
    public static ScoreManager score;

    // GESTION D'ECRAN
    public static boolean isLoading = false;

    // ****************************************************************************
    // // ID des strings
    public static final int ID_SOUND_QUESTION               = 0;
    /**
     * The ID_ values, starting with ID_SOUND_QUESTION at 0, are slots in TEXT[language]. Each slot
     * receives the entry whose numeric prefix in the language files equals that value.
     */
    public static final int ID_PLAY                         = 1;
    public static final int ID_OPTION                       = 2;
    public static final int ID_HELP                         = 3;
    public static final int ID_SCORES                       = 4;
    public static final int ID_CREDITS                      = 5;
    public static final int ID_QUIT                         = 6;
    public static final int ID_CONTINUE                     = 7;
    public static final int ID_MAIN_MENU                    = 8;
    public static final int ID_STORY                        = 9;
    public static final int ID_ENDLESS                      = 10;
    public static final int ID_BEAUTY_MODE                  = 11;
    public static final int ID_LANGUAGE                     = 12;
    public static final int ID_SOUND_ON                     = 13;
    public static final int ID_SOUND_OFF                    = 14;
    public static final int ID_QUIT_QUESTION                = 15;
    public static final int ID_LOADING                      = 16;
    public static final int ID_DIFFICULTY                   = 17;
    public static final int ID_EASY                         = 18;
    public static final int ID_MEDIUM                       = 19;
    public static final int ID_HARD                         = 20;
    public static final int ID_HIGH_SCORE                   = 21;
    public static final int ID_SCORE                        = 22;
    public static final int ID_NEXT_SALON                   = 23;
    public static final int ID_COMPLETE                     = 24;
    public static final int ID_FAILED                       = 25;
    public static final int ID_CONGRAT                      = 26;
    public static final int ID_TOO_BAD                      = 27;
    public static final int ID_OBJECTIF                     = 28;
    public static final int ID_PERFECT                      = 29;
    public static final int ID_CREDITS_TEXT                 = 30;
    public static final int ID_HELP_TEXT                    = 31;
    public static final int ID_SATISFACTION                 = 32;
    public static final int ID_MEMORIZE_TXT_1               = 33;
    public static final int ID_MEMORIZE_TXT_2               = 34;
    public static final int ID_REPRODUCE_TXT_1              = 35;
    public static final int ID_REPRODUCE_TXT_2              = 36;
    public static final int ID_TOTAL_SCORE                  = 37;
    public static final int ID_BEAUTY_MEMORY_MODE           = 38;
    public static final int ID_BEAUTY_FREE_STYLE            = 39;
    public static final int ID_OBJ_LEVEL_1                  = 40;
    public static final int ID_OBJ_LEVEL_2                  = 41;
    public static final int ID_OBJ_LEVEL_3                  = 42;
    public static final int ID_OBJ_LEVEL_4                  = 43;
    public static final int ID_OBJ_LEVEL_5                  = 44;
    public static final int ID_OBJ_LEVEL_6                  = 45;
    public static final int ID_OBJ_LEVEL_7                  = 46;
    public static final int ID_OBJ_LEVEL_8                  = 47;
    public static final int ID_OBJ_LEVEL_9                  = 48;
    public static final int ID_OBJ_LEVEL_10                 = 49;
    public static final int ID_OBJ_LEVEL_11                 = 50;
    public static final int ID_OBJ_LEVEL_12                 = 51;
    public static final int ID_OBJ_LEVEL_13                 = 52;
    public static final int ID_OBJ_LEVEL_14                 = 53;
    public static final int ID_OBJ_LEVEL_15                 = 54;
    public static final int ID_BEAUTY_GERANTE_SENT_1        = 55;
    public static final int ID_BEAUTY_GERANTE_SENT_2        = 56;
    public static final int ID_BEAUTY_GERANTE_SENT_3        = 57;
    public static final int ID_BEAUTY_GERANTE_SENT_4        = 58;
    public static final int ID_BEAUTY_GERANTE_SENT_5        = 59;
    public static final int ID_BEAUTY_GERANTE_SENT_6        = 60;
    public static final int ID_BEAUTY_GERANTE_SENT_7        = 61;
    public static final int ID_BEAUTY_GERANTE_SENT_8        = 62;

    public static final int ID_BEAUTY_BASIC_F_SENT_1        = 63;
    public static final int ID_BEAUTY_BASIC_F_SENT_2        = 64;
    public static final int ID_BEAUTY_BASIC_F_SENT_3        = 65;
    public static final int ID_BEAUTY_BASIC_F_SENT_4        = 66;
    public static final int ID_BEAUTY_BASIC_F_SENT_5        = 67;
    public static final int ID_BEAUTY_BASIC_F_SENT_6        = 68;
    public static final int ID_BEAUTY_BASIC_F_SENT_7        = 69;
    public static final int ID_BEAUTY_BASIC_F_SENT_8        = 70;

    public static final int ID_SENT_1                       = 71;
    public static final int ID_SENT_2                       = 72;
    public static final int ID_SENT_3                       = 73;
    public static final int ID_SENT_4                       = 74;
    public static final int ID_SENT_5                       = 75;
    public static final int ID_SENT_6                       = 76;
    public static final int ID_SENT_7                       = 77;
    public static final int ID_SENT_8                       = 78;
    public static final int ID_SENT_9                       = 79;
    public static final int ID_SENT_10                      = 80;
    public static final int ID_SENT_11                      = 81;
    public static final int ID_SENT_12                      = 82;
    public static final int ID_SENT_13                      = 83;
    public static final int ID_SENT_14                      = 84;
    public static final int ID_SENT_15                      = 85;
    public static final int ID_SENT_16                      = 86;
    public static final int ID_SENT_17                      = 87;
    public static final int ID_SENT_18                      = 88;
    public static final int ID_SENT_19                      = 89;
    public static final int ID_SENT_20                      = 90;
    public static final int ID_SENT_21                      = 91;
    public static final int ID_SENT_22                      = 92;
    public static final int ID_SENT_23                      = 93;
    public static final int ID_SENT_24                      = 94;
    public static final int ID_SENT_25                      = 95;
    public static final int ID_SENT_26                      = 96;
    public static final int ID_SENT_27                      = 97;
    public static final int ID_SENT_28                      = 98;
    public static final int ID_SENT_29                      = 99;
    public static final int ID_SENT_30                      = 100;
    public static final int ID_SENT_31                      = 101;
    public static final int ID_SENT_32                      = 102;
    public static final int ID_SENT_33                      = 103;
    public static final int ID_SENT_34                      = 104;
    public static final int ID_SENT_35                      = 105;
    public static final int ID_SENT_36                      = 106;
    public static final int ID_SENT_37                      = 107;
    public static final int ID_TUTO_1                       = 108;
    public static final int ID_TUTO_2                       = 109;
    public static final int ID_TUTO_3                       = 110;
    public static final int ID_TUTO_4                       = 111;
    public static final int ID_TUTO_5                       = 112;
    public static final int ID_TUTO_6                       = 113;
    public static final int ID_TUTO_7                       = 114;
    public static final int ID_TUTO_8                       = 115;
    public static final int ID_TUTO_9                       = 116;
    public static final int ID_TUTO_10                      = 117;
    public static final int ID_TUTO_11                      = 118;
    public static final int ID_TUTO_12                      = 119;
    public static final int ID_TUTO_13                      = 120;
    public static final int ID_TUTO_14                      = 121;
    public static final int ID_TUTO_15                      = 122;
    public static final int ID_TUTO_16                      = 123;
    public static final int ID_TUTO_17                      = 124;
    public static final int ID_TUTO_18                      = 125;
    public static final int ID_TUTO_19                      = 126;
    public static final int ID_TUTO_20                      = 127;
    public static final int ID_TUTO_21                      = 128;
    public static final int ID_TUTO_22                      = 129;
    public static final int ID_TUTO_23                      = 130;
    public static final int ID_TUTO_24                      = 131;
    public static final int ID_TUTO_25                      = 132;
    public static final int ID_TUTO_26                      = 133;
    public static final int ID_TUTO_27                      = 134;
    public static final int ID_TUTO_28                      = 135;
    public static final int ID_TUTO_29                      = 136;
    public static final int ID_TUTO_30                      = 137;
    public static final int ID_TUTO_31                      = 138;
    public static final int ID_TUTO_32                      = 139;
    public static final int ID_TUTO_33                      = 140;
    public static final int ID_TUTO_34                      = 141;
    public static final int ID_TUTO_35                      = 142;
    public static final int ID_TUTO_36                      = 143;
    public static final int ID_TUTO_37                      = 144;
    public static final int ID_TUTO_38                      = 145;
    public static final int ID_TUTO_39                      = 146;
    public static final int ID_TUTO_40                      = 147;
    public static final int ID_TUTO_41                      = 148;
    public static final int ID_OBJ_ENDLESS                  = 149;
    public static final int ID_LEVEL                        = 150;
    public static final int ID_SCORE_LEVEL                  = 151;
    public static final int ID_NEW_HIGH_SCORE               = 152;
    public static final int ID_OBJECTIF_ATTEINT             = 153;
    public static final int ID_MODE                         = 154;
    public static final int ID_HISTOIRE                        = 155;
    public static final int ID_INTERUPTION_PART_1           = 156;
    public static final int ID_INTERUPTION_PART_2           = 157;
    public static final int ID_BONUS                           = 158;

    // ****************************************************************************
    // ****************************************************************************

    public static int    idStoreLanguage = -1;
    /**
     * Index of the highlighted language on the language screen. idStoreLanguage holds the saved
     * index, and -1 there means none is saved, which sends the first run to the LANGUAGE screen
     * after loading.
     */
    public static int    idLanguage      = 0;
    /**
     * One tag of the form number-colon for each text id from 0 to 158, matching the prefix that
     * starts each entry in the language files.
     */
    public static final String strTAG[] = { "0:", "1:", "2:", "3:", "4:",
        "5:", "6:", "7:", "8:", "9:", "10:", "11:", "12:", "13:", "14:",
        "15:", "16:", "17:", "18:", "19:", "20:", "21:", "22:", "23:",
        "24:", "25:", "26:", "27:", "28:", "29:", "30:", "31:", "32:",
        "33:", "34:", "35:", "36:", "37:", "38:", "39:", "40:", "41:",
        "42:", "43:", "44:", "45:", "46:", "47:", "48:", "49:", "50:",
        "51:", "52:", "53:", "54:", "55:", "56:", "57:", "58:", "59:",
        "60:", "61:", "62:", "63:", "64:", "65:", "66:", "67:", "68:",
        "69:", "70:", "71:", "72:", "73:", "74:", "75:", "76:", "77:",
        "78:", "79:", "80:", "81:", "82:", "83:", "84:", "85:", "86:",
        "87:", "88:", "89:", "90:", "91:", "92:", "93:", "94:", "95:",
        "96:", "97:", "98:", "99:", "100:", "101:", "102:", "103:",
        "104:", "105:", "106:", "107:", "108:", "109:", "110:", "111:",
        "112:", "113:", "114:", "115:", "116:", "117:", "118:", "119:",
        "120:", "121:", "122:", "123:", "124:", "125:", "126:", "127:",
        "128:", "129:", "130:", "131:", "132:", "133:", "134:", "135:",
        "136:", "137:", "138:", "139:", "140:", "141:", "142:", "143:",
        "144:", "145:", "146:", "147:", "148:", "149:", "150:", "151:",
        "152:", "153:", "154:", "155:", "156:", "157:", "158:" 
    };

    /**
     * Parsed strings per language, with 200 slots each. An entry whose id is 200 or more throws
     * during parsing and is dropped by the catch.
     */
    public static String TEXT      [][] = new String[BSMidlet.LANGUAGE[0].length][200];
    public static String HELP_TEXT [][];    // Ligne, sous ligne, ligne....
    /**
     * HELP_TEXT and CREDIT_TEXT are rebuilt from the TEXT entries ID_HELP_TEXT and ID_CREDITS_TEXT
     * by Tools.initTabTxt after each language is parsed.
     */
    public static String CREDIT_TEXT[][];
    public static int    imgHELP   [][];

    // ****************************************************************************
    // // Animation du Logo
    public static int        iEstateAnime = 0;
    /**
     * Splash animation phases. GIRL plays the COOR_ANIME_GIRL rows once; LOOP then holds the last
     * row and cycles two five-step animations.
     */
    public static final int  GIRL         = 0;
    public static final int  LOOP         = 1;
    /**
     * Frame counter for the splash. It advances one step per frame in GIRL and one step every
     * fifth frame in LOOP, where it is read modulo 5.
     */
    public static  int        iAnime       = 0;
    
    public static BSBeautyMode beauty;
    public static SoundDevice  sound    = new SoundDevice();
    public static PopUp_Manager popup = null;
    public static Manage_palette manage_palette = new Manage_palette();
    
    
    //  CHEAT    
    public static int     iPosCheat           = 0;
    
    
    //ANIMATION  GENERAL
    public static int iGeneralAnimation = 0;
    
    
    // ****************************************************************************
    // ****************************************************************************
    // ****************************************************************************
    // buffer Image
    public static Image    imgBuffer         = null;
    /**
     * Offscreen image and its Graphics, created once at display size. updateBuffer draws into them
     * and paint copies the image to the screen.
     */
    public static Graphics gBuffer = null;
    
    
   /**
    * Entry count of the first language parsed, used as the 100% mark when text loading reports
    * progress; it is -1 until set.
    */
   public static int NB_MAX_TXT = -1;
    
   
   /**
    * Set by a confirm key on the splash screen. The run loop acts on it after the frame, moving to
    * MENU and unloading the splash images.
    */
   public static boolean bPassSplash = false;
   

   // TIMER GLOBAL

   public static long Current_Time = 0;
   /**
    * Set to 60000 when text loading starts, and to 5000 on every game, beauty and pause frame.
    */
   public static int Delay_of_interrupt =0;
   
   
// ************************    PALETTE   *************************************
   private static String pathPalIdx = "/res/StoryPaletteSize.idx";
   public static String pathPalPal  = "/res/StoryPalette.pal";
   /**
    * One offset pair per story palette, filled at loading step 30 from the file at pathPalIdx; the
    * palette data from pathPalPal is read at step 35.
    */
   public  static int[][] offsetPalStory = new int[Resolution.NB_PALETTE_STORY][2]; 
   
   
// ************************    FONT PALETTE   *************************************     
   private static String pathFontIdx  = "/res/FontPaletteSize.idx";
   public static String pathFontPal  = "/res/FontPalette.pal";
   public static int[][] offsetPalFont = new int[Resolution.NB_PALETTE_FONT][2];
   
   
   
   public static int id=0; // Id du txt defini dans  en texLoad en dehord de la boucle
   public static boolean isFontInitialized=false;   
   /**
    * Remembers that the game was paused when the canvas was hidden, so that resuming with '5'
    * reopens the pause menu instead of restarting the clock.
    */
   public static boolean isPauseTemp = false;
   
   
   
    /**
     * Builds the shared objects in this order: beauty mode, popup manager, full-screen mode, the
     * midlet reference, the offscreen buffer, the two logo images, the system font, menu, score
     * manager, all language text, stored scores, and finally sound 0. Images 0 and 1 are loaded
     * here because FIRST_LOGO and SECOND_LOGO draw them before the stepped loading begins.
     */
    public BSCanvas(BSMidlet bsmidlet) {
    	
        beauty = new BSBeautyMode();
        popup = new PopUp_Manager();
        this.setFullScreenMode(true);
        BSCanvas.bsmidlet = bsmidlet;
        
        // *************** Buffer graphics
        createBufferedImage();
        
        // *************** Intern entite
        DrawManager.LoadImage(1);
        DrawManager.LoadImage(0);
        DrawManager.initSystemFont();
        menu                    = new Menu();
        score                   = new ScoreManager();
        
        // *************** Chargement de la langue sauvegarder       
        LoadLanguage();
        
	score.MAJ_All_score_Story();
        

    	// *************** On loadSound
    	sound.loadSound((byte) 0);
    }

    
    /**
     * The buffer is created only when none exists, so a later canvas reuses the static one. Any
     * exception is swallowed and leaves imgBuffer null.
     */
    private void createBufferedImage(){
    	try	{
    		if(imgBuffer == null){
    			imgBuffer = Image.createImage(bsmidlet.DISPLAY_WIDTH, bsmidlet.DISPLAY_HEIGHT);
    			gBuffer = imgBuffer.getGraphics();
    		}	
    	}catch(Exception e) {}
	}
    
    /**
     * Main loop. Each pass counts a frame, runs either the pause menu or the current state's
     * logic, repaints synchronously, sleeps, refreshes the game clock and applies a splash skip,
     * until bIsPlaying turns false.
     */
    public void run() {

    	// All three clocks start at the same instant, so both the first frame's sleep and the logo
    	// timer count from here.
    	timeFrameRate = System.currentTimeMillis();
        time = System.currentTimeMillis();
    	timeLogo = System.currentTimeMillis();
    
        // ****************************************************************************
        // ****************************************************************************
        // ****************************************************************************
        while (bIsPlaying) {

        	
        	// Frame counter for the whole loop; SPLASH uses it to advance the loop animation every
        	// fifth frame.
        	iGeneralAnimation++;
        
            if (!bIsPause) {
               switch (iEstate) {
                   case FIRST_LOGO:
                       // The first logo stays until TIME_FIRST_LOGO ms have passed since timeLogo.
                       if (System.currentTimeMillis() - timeLogo > TIME_FIRST_LOGO) {;
                           iEstate = SECOND_LOGO;
                       }
                       break;
                   case SECOND_LOGO:
                		   
                		   // Resources load one batch per frame at chosen iLoading values, so the
                		   // bar moves between batches. Values such as 0, 20, 55 and 65 load
                		   // nothing and only advance the bar. With a step of 5, the pass from 0
                		   // to 100 takes 21 frames.
                		   if ( iLoading == 5 ) {
                			   loadFontChangePalette();
                		   }
                		   if ( iLoading == 10 ) {
                			   loadFontColor();
                		   }
                		   if ( iLoading == 15 ) {
                			   popup.loadPersoPopup();
                			   popup.loadAllPersoPopup();
                		   }
                		   if ( iLoading == 25 ) {
                               DrawManager.LoadImage(10);
                               DrawManager.LoadImage(2);
                               DrawManager.LoadImage(85);
                		   }
                		   if ( iLoading == 30 ) {
                               manage_palette.initOffsetAllPalette(pathPalIdx, offsetPalStory);
                		   }
                           
                		   if ( iLoading == 35 ) {
                               manage_palette.dataPaletteStory = manage_palette.initPalette(pathPalPal);
                           }
                   
                          
                           if ( iLoading == 40 ) {
                               DrawManager.LoadImage(93);
                               DrawManager.LoadImage(84);
                           }
                  
                           if ( iLoading == 45 ) {
                               DrawManager.LoadImage(94);
                           }
                           
                           
                           if ( iLoading == 50 ) {
                               manage_palette.LoadBlouse();
                           }
                           
                           
                           if ( iLoading == 60 ) {
                        	   DrawManager.LoadImage(8);
                        	   DrawManager.LoadImage(9);
                               // Centres the splash background vertically. For example, a
                               // 400-pixel image on a 320-pixel screen gives (400 - 320) / 2 = 40,
                               // and the image is drawn at y = -40. Image 10 was loaded at step
                               // 25.
                               offset_y_splash = (DrawManager.img[10].getHeight() - BSMidlet.DISPLAY_HEIGHT) / 2;
                           }
                           
                           if ( iLoading == 70 ) {
                               DrawManager.LoadImage(54);
                           }
                           if ( iLoading == 80 ) {
                               DrawManager.LoadImage(55);
                           }
                           if ( iLoading == 90 ) {
                               DrawManager.LoadImage(75);                              
                           }
                        
                           // Loading is done. Without a saved language the player chooses one
                           // first; otherwise the sound question comes next.
                           if ( iLoading == 100 ) {
                               
                        	   if ( idStoreLanguage == -1 ) {
                        		   iEstate = LANGUAGE;
                        	   }
                        	   else {
                        		   iEstate = SOUND;             
                        	   }
                           }
                           
                
                    // On the frame that handles step 100 the state has already changed, and
                    // iLoading drops back to 0 here.
                    if ( iLoading < 100 ) {
                        iLoading += 5;
                    }
                    else {
                        iLoading = 0;      
                    }
                    
        
                    break;

                case LANGUAGE:
                    break;

                case SOUND:
                	// The state stays here until sound is on and music 0 is not playing;
                	// initSplash then starts the music and moves to SPLASH. With sound off,
                	// keyPressed moves to SPLASH directly.
                	initSplash();
                    break;

                case SPLASH:
                    switch (iEstateAnime) {
                        case GIRL:
                            // GIRL advances iAnime once per frame before painting, and the frame
                            // after it reaches length - 1 switches to LOOP. For example, with 6
                            // rows, rows 1 to 5 are drawn in turn, then iAnime becomes 6 and LOOP
                            // takes over.
                            if (iAnime > Resolution.COOR_ANIME_GIRL.length - 2) 
                            {                   
                                iEstateAnime = LOOP;
                            }
                            iAnime++;
                            break;
                        case LOOP:
                                // LOOP slows the animation: iAnime moves only every fifth frame,
                                // and updateBuffer reads it modulo 5.
                                if ( iGeneralAnimation % 5 == 0 ) {
                                    iAnime++;
                                }
                            break;
                     
                    }
                    
                    // Music restarts here only right after a resume, when
                    // iEstateBeforeInterruption is -1, sound is on, it is not strongly stopped and
                    // it is not already playing. Setting the value to 0 stops this from firing
                    // again.
                    if (!Menu.isStrongStopSound && isSoundOn==1 && !sound.isPlaying(0) && iEstateBeforeInterruption==-1) {
                        sound.playSound((byte)0, -1);  
                        iEstateBeforeInterruption = 0;
                    }
                    break;

                case MENU:
                    // Any -1 left by a resume is cleared here.
                    iEstateBeforeInterruption = 0;
                    menu.run();
                    break;

                case GAME:
                	
                	if ( Delay_of_interrupt != 5000 ) {
                    	Delay_of_interrupt = 5000;
                	}
                    // Game logic gets the shared game clock, which excludes the offset held in
                    // timeLastedInterrupted.
                    Game.run(time);
                    break;

                case BEAUTY:
                	if ( Delay_of_interrupt != 5000 ) {
                    	Delay_of_interrupt = 5000;
                	}
                    // When beauty.run returns false, beauty mode ends: its resources are released
                    // and the menu opens on the memory-beauty page.
                    if (!beauty.run(time)) {
                        beauty.unLoadBeautyMode();
                        iEstate = MENU;
                        Menu.iMenu = Menu.MEMORY_BEAUTY_MENU;
                    }
                    break;

                case GAME_INTERRUPTED:
                	// While interrupted, music 0 is stopped on any frame where it is found
                	// playing.
                	if (isSoundOn==1 && sound.isPlaying(0)) {
                		sound.stopSound((byte) 0, false);
                    }
                    break;

                case LOADING_LANGUAGE:
                	// Saves the chosen language as the stored one, passes it to the score manager
                	// and writes the scores, then goes to the sound question. The constructor has
                	// already parsed text for languages 0 to 4, so no text is reloaded here.
                	iLoading = 0;                	
        	        	
                	idStoreLanguage = idLanguage;
                	score.setLanguage(idStoreLanguage);
                	ScoreManager.writeRms();
                	isLoading=false;
                	iEstate=SOUND;                   
                	
                    break;
            }

            } else {
            	
            	if ( Delay_of_interrupt != 5000 ) {
                	Delay_of_interrupt = 5000;
            	}
                // While paused only the in-game menu runs; the state branch, and with it the game
                // logic, is skipped.
                Menu.Run_IG_Menu(time);
            }

                
            // serviceRepaints waits for the pending paint, so drawing time counts toward the frame
            // length measured below.
            repaint();
            serviceRepaints();
                

            try {
                // Sleeps for whatever remains of the 80 ms frame, but never less than 10 ms. A
                // frame that took 30 ms sleeps 50 ms; one that took 100 ms sleeps 10 ms.
                Thread.sleep(Math.max(10, iFRAME_RATE - (System.currentTimeMillis() - timeFrameRate)));
            } catch (Exception e) {
            }

            timeFrameRate = System.currentTimeMillis();

             // The game clock follows wall time minus the offset only while the flag is set; while
             // the flag is clear, time keeps its last value.
             if(isActivTimerInterrup) {
            	 time = System.currentTimeMillis() - timeLastedInterrupted;
             }
            
            
            // The skip requested in keyPressed is applied here, after the frame. The state moves
            // to MENU, the images drawn by the logo and splash screens are unloaded along with
            // image 95, and a garbage collection is requested.
            if ( bPassSplash == true ) 
            {
                iEstate=MENU;
                DrawManager.UnLoadImage(10);
                DrawManager.UnLoadImage(0);
                DrawManager.UnLoadImage(1);
                DrawManager.UnLoadImage(93);
                DrawManager.UnLoadImage(94);
                DrawManager.UnLoadImage(95);
                 
                System.gc();
                
                bPassSplash=false;
            }
            

         } // While

        // ****************************************************************************
        // ****************************************************************************
        // ****************************************************************************
        sound.stopSound((byte) 0, true);
        
         // Once the loop has ended and sound 0 has been stopped, the midlet is asked to end the
         // game.
         bsmidlet.destroyGame();
        
    }

 
    /**
     * Key releases matter only in beauty mode; every other state ignores them.
     */
    protected void keyReleased(int keyCode) {

		switch(iEstate){
			case GAME:
				break;
			case BEAUTY:
				beauty.keyReleased(keyCode);
				break;
		}
    }

    /**
     * Routes each key by state. While paused, except in GAME_INTERRUPTED, every key goes to the
     * in-game menu.
     */
    protected void keyPressed(int keyCode) {

		// ****************************************************************************

		if (bIsPause && iEstate != GAME_INTERRUPTED) {
			Menu.keypressed_IG_Menu(keyCode);
		}
		else {
			switch (iEstate) {
			case FIRST_LOGO:
				break;
			case SECOND_LOGO:
				break;
			case LANGUAGE:
				
				// The list wraps around in both directions; adding the length first keeps the
				// modulo from going negative.
				if (keyCode == KEY_NUM2 || keyCode == BSMidlet.UP) {
					idLanguage = (idLanguage - 1 + BSMidlet.LANGUAGE[0].length)%BSMidlet.LANGUAGE[0].length;
				}
				if (keyCode == KEY_NUM8 || keyCode == BSMidlet.DOWN) {
					idLanguage = (idLanguage + 1) % BSMidlet.LANGUAGE[0].length;
				}
				
				// Confirming a language other than the stored one goes through LOADING_LANGUAGE to
				// save it; confirming the stored one goes straight to the sound question. On the
				// first run idStoreLanguage is -1, so any choice is saved.
				if (keyCode == KEY_NUM5 || keyCode == BSMidlet.FIRE || keyCode == BSMidlet.SOFT_LEFT) {
					if (idLanguage != idStoreLanguage) {
						iEstate=LOADING_LANGUAGE;
						isLoading=true;
					}
					else {
						iEstate=SOUND;
					}						
				}
				break;
			case SOUND:
				
				// Accepting sound sets the option label but leaves the state at SOUND; the run
				// loop's initSplash then starts the music and moves to SPLASH. Refusing sound
				// moves to SPLASH at once.
				if (keyCode == KEY_NUM5 || keyCode == BSMidlet.FIRE || keyCode == BSMidlet.SOFT_LEFT) {
					isSoundOn = 1;
					menu.iMENU_OPTION_ORDER[1][1] = BSCanvas.ID_SOUND_ON;
				}
				else if (keyCode == BSMidlet.SOFT_RIGHT) {
					isSoundOn = 0;
                    menu.iMENU_OPTION_ORDER[1][1] = BSCanvas.ID_SOUND_OFF;
                    iEstate = SPLASH;
				}
				break;
			case SPLASH:
				if (keyCode == KEY_NUM5 || keyCode == BSMidlet.SOFT_LEFT || keyCode == BSMidlet.FIRE) {
					// Only sets the flag; run() performs the skip after the current frame.
					bPassSplash = true;
				}
				break;
				
			case MENU:
				menu.keypressed(keyCode);
				break;

			case GAME:
				Game.keyPressed(keyCode);
				break;

			case BEAUTY:
				beauty.keyPressed(keyCode);
				break;

			case GAME_INTERRUPTED:
				// Resume is only possible with '5'. If the game had been paused when hidden, it
				// comes back paused (isPauseTemp) and the clock runs on as in a plain pause.
				if (keyCode == KEY_NUM5) {
					// Only the game and beauty states restore a pause or re-base the clock; any
					// other state simply gets its state back.
					if (iEstateBeforeInterruption == GAME || iEstateBeforeInterruption == BEAUTY) {
						if (BSCanvas.isPauseTemp) {
							BSCanvas.bIsPause=true;
							isActivTimerInterrup = true;
							BSCanvas.isPauseTemp=false;
						}
						else {
							if(iEstateBeforeInterruption == GAME) {
								isActivTimerInterrup = true;
								

	                            if ( Game.iGameEstate != Game.LOADING )
	                            {
	                            	// Re-bases the offset on the last computed time, so the game
	                            	// clock continues from where it was. For example, time 10000
	                            	// with a wall clock of 50000 gives an offset of 40000, and the
	                            	// next frame's time is again about 10000.
	                            	timeLastedInterrupted = System.currentTimeMillis() - time;
	                            	time = System.currentTimeMillis() - timeLastedInterrupted;
	                            	
	                                // Game.LastTime and the character are synchronised to the
	                                // re-based clock.
	                                Game.LastTime = time;
	                                Personage.updatePersoFromPause(Game.perso, time);
	                            }
								
							}
						}
					}					
					// Returns to the saved state; -1 marks a fresh resume for the SPLASH music
					// check.
					iEstate = iEstateBeforeInterruption;
					iEstateBeforeInterruption = -1;

					menu.isStrongStopSound = false;
					
					// Restarting the logo timer gives the first logo its full TIME_FIRST_LOGO
					// again.
					if (iEstate == FIRST_LOGO) {
						timeLogo = System.currentTimeMillis();
					} 
				} 
			
				break;		
			}
		}
     }

    /**
     * Draws the frame into the offscreen buffer, clears the screen to black, and copies the buffer
     * to 0,0 with one drawImage call.
     */
    public void paint(Graphics g) {    	   	
    	updateBuffer(gBuffer);    	 	
    	g.setColor(0x000000);
    	g.fillRect(0,0,bsmidlet.DISPLAY_WIDTH,bsmidlet.DISPLAY_HEIGHT);
    	g.drawImage(imgBuffer, 0, 0, 0);
    }
	
    
    /**
     * Draws the screen for the current state into g, which is the buffer's Graphics, clipped to
     * the display. When paused, the pause menu is drawn last over whatever state is showing.
     */
    public void updateBuffer(Graphics g) {
    	
        DrawManager.setClip(0, 0, bsmidlet.DISPLAY_WIDTH, bsmidlet.DISPLAY_HEIGHT, g);
        int id_img = 0;

        switch (iEstate) {
            case FIRST_LOGO:
                g.setColor(0xffffff);
                DrawManager.fillRect(0, 0, BSMidlet.DISPLAY_WIDTH, BSMidlet.DISPLAY_HEIGHT, g);

                DrawManager.DrawImage( 0, BSMidlet.DISPLAY_WIDTH / 2, BSMidlet.DISPLAY_HEIGHT / 2, 3, g );
                break;
                
            case SECOND_LOGO:
                g.setColor(171, 41, 35);
                DrawManager.fillRect(0, 0, BSMidlet.DISPLAY_WIDTH, BSMidlet.DISPLAY_HEIGHT, g);
                DrawManager.DrawImage( 1, 26, 116, Graphics.TOP | Graphics.LEFT, g );
                // The bar shows iLoading, the same counter that schedules the resource batches in
                // run().
                DrawManager.DrawLogoLoading(iLoading, g);
                break;
                
            case LANGUAGE:
                Menu.paintBgMenu(g, 0);
                DrawManager.DrawMenu(g, BSMidlet.LANGUAGE[0], idLanguage, 3, -60);
                DrawManager.DrawSoftKey(g, true, false);
                break;
                
            case  SOUND:
            	Menu.paintBgMenu(g, 0);
                StringManager.drawString(g, BSCanvas.ID_SOUND_QUESTION, BSMidlet.DISPLAY_WIDTH/2, 180, 33, DrawManager.COLOR_MENU_STRING[0]);
                DrawManager.DrawSoftKey(g, true, true);
            	break;
            	
            case SPLASH:
            	 g.setColor(0xffffff);
                  DrawManager.fillRect(0, 0, BSMidlet.DISPLAY_WIDTH, BSMidlet.DISPLAY_HEIGHT, g);
                  
                  g.setColor( 0x0D253F );           
                  DrawManager.fillRect( 0, 0, BSMidlet.DISPLAY_WIDTH, 0, g );
                  
                  DrawManager.paintRaster(g, 280 );
                  
                  // A background shorter than the screen is drawn from the top; a taller one is
                  // shifted up by offset_y_splash so that its middle shows.
                  if ( DrawManager.img[10].getHeight() <  BSMidlet.DISPLAY_HEIGHT)
                	  DrawManager.DrawImage( 10, 0, 0, 0, g );
                  else
                	  DrawManager.DrawImage( 10, 0, 0-offset_y_splash, 0, g );
                  
              

                  
                  // GIRL draws the row of COOR_ANIME_GIRL at iAnime. LOOP keeps showing the last
                  // row and adds the employee and splash animations, both indexed by iAnime % 5.
                  switch (iEstateAnime) {
		            case GIRL:
                        DrawManager.DrawRegion( 93, Resolution.COOR_ANIME_GIRL[iAnime][0], Resolution.COOR_ANIME_GIRL[iAnime][1], Resolution.COOR_ANIME_GIRL[iAnime][2], Resolution.COOR_ANIME_GIRL[iAnime][3], 0, Resolution.COOR_ANIME_GIRL[iAnime][4], Resolution.COOR_ANIME_GIRL[iAnime][5] + 0, 0, g );
		                break;
		            case LOOP:
		            	DrawManager.DrawRegion( 93, Resolution.COOR_ANIME_GIRL[Resolution.COOR_ANIME_GIRL.length-1][0], Resolution.COOR_ANIME_GIRL[Resolution.COOR_ANIME_GIRL.length-1][1], Resolution.COOR_ANIME_GIRL[Resolution.COOR_ANIME_GIRL.length-1][2], Resolution.COOR_ANIME_GIRL[Resolution.COOR_ANIME_GIRL.length-1][3], 0, Resolution.COOR_ANIME_GIRL[Resolution.COOR_ANIME_GIRL.length-1][4], Resolution.COOR_ANIME_GIRL[Resolution.COOR_ANIME_GIRL.length-1][5] + 0, 0, g );
		            	 id_img = 84;
				         // For example, iAnime 12 selects row 2 of both tables. This sprite's
				         // position is fixed at 125, 211 instead of being taken from the table.
				         DrawManager.DrawRegion (   id_img    , Resolution.COOR_EMPLOYER_SPLASH_SHAMPOO[ iAnime%5 ][0],  Resolution.COOR_EMPLOYER_SPLASH_SHAMPOO[ iAnime%5 ][1],  Resolution.COOR_EMPLOYER_SPLASH_SHAMPOO[ iAnime%5 ][2],  Resolution.COOR_EMPLOYER_SPLASH_SHAMPOO[ iAnime%5 ][3], 0, 125 , 211,  Graphics.TOP | Graphics.LEFT, g );
				         DrawManager.DrawRegion (   94    , Resolution.COOR_SPLASH_ANIME[  iAnime%5  ][0],  Resolution.COOR_SPLASH_ANIME[iAnime%5 ][1],  Resolution.COOR_SPLASH_ANIME[iAnime%5 ][2],  Resolution.COOR_SPLASH_ANIME[iAnime%5 ][3], 0, Resolution.COOR_SPLASH_ANIME[iAnime%5 ][4] , Resolution.COOR_SPLASH_ANIME[iAnime%5 ][5] + 0,  Graphics.TOP | Graphics.LEFT, g );
		            	break;
            	  }
                 
                
                  DrawManager.DrawSoftKey(g, true, false);
                  break;  

            case MENU:
                menu.paint(g);
                break;
                
                
            case GAME:
                Game.paint(g);
            	
                break;

            case BEAUTY:
                beauty.paint(g);
                    break;

            case GAME_INTERRUPTED:
                Menu.paintBgMenu(g, 0);
                DrawManager.DrawGameCadre( 200 , 11, 50, 0,  g, false );
                
                
                StringManager.drawString(g, BSCanvas.ID_INTERUPTION_PART_1, BSMidlet.DISPLAY_WIDTH/2, 190, 33, DrawManager.COLOR_MENU_STRING[0]);
                StringManager.drawString(g, BSCanvas.ID_INTERUPTION_PART_2, BSMidlet.DISPLAY_WIDTH/2, 210, 33, DrawManager.COLOR_MENU_STRING[0]);

                break;

            case LOADING_LANGUAGE:
                Menu.paintBgMenu(g, 0);
                // The progress bar is drawn only once text loading has reported some progress.
                if(iLoading>0) {
                	DrawManager.DrawLoading(iLoading, 1, g);
                }
                break;
        }

        if (bIsPause) {
            menu.DrawInGameMenu(g);
        }
    }
        
	
	/**
	 * Allocates the per-language outer arrays for credits, help and help images, then parses
	 * languages 0 to 4 without a progress bar. The first call also sets NB_MAX_TXT from language
	 * 0's entry count.
	 */
	public final void LoadLanguage() {
        int index_Text = 0;

        CREDIT_TEXT = new String[BSMidlet.LANGUAGE[0].length][];
        HELP_TEXT = new String[BSMidlet.LANGUAGE[0].length][];
        imgHELP = new int[BSMidlet.LANGUAGE[0].length][];
        
        loadLanguagebis(0, false);
        loadLanguagebis(1, false);
        loadLanguagebis(2, false);
        loadLanguagebis(3, false);
        loadLanguagebis(4, false);
	
	}
	
	
    /**
     * Parses every text file listed for one language (rows 1 onward of BSMidlet.LANGUAGE, in
     * column language) into TEXT[language], then rebuilds that language's credit and help arrays.
     * With withLoading true it sets iLoading to a percentage of NB_MAX_TXT and repaints on some
     * steps, so NB_MAX_TXT must already be set, as the first call does.
     */
    public  void loadLanguagebis( int language, boolean withLoading ) {
    	   		
    	Delay_of_interrupt = 60000;
    	
    	iLoading = 0;
    	
    	int nbtext=0;

        try {
	            // Row 0 is the list shown on the language screen, so file paths are taken from row
	            // 1 on.
	            for (int i = 1; i < BSMidlet.LANGUAGE.length; i++) {
	// ****************************************************************************
	// ****************************************************************************
	// ****************************************************************************
	
	                // Load language
	                byte b[] = new byte[0];
	                String texte;
	                int index_Text = 0;
	                
	                try {
	                    InputStream is = this.getClass().getResourceAsStream(BSMidlet.LANGUAGE[i][language]);
	                    // One read call into a 5120-byte buffer: only what that call returns is
	                    // parsed, and unused bytes stay zero. A failed open or read is printed,
	                    // and parsing continues with whatever b holds.
	                    b = new byte[5 * 1024];
	                    is.read(b);
	                    is.close();
	                    is = null;
	                } catch (Exception ex) {
	                    ex.printStackTrace();
	                }
	
	                // The bytes are converted with the platform's default character encoding.
	                texte = new String(b);
	
	                b = null;
	
	                boolean pass = true;
	                
	                // Existing slots are kept, so a reload only overwrites the ids present in the
	                // files.
	                if ( TEXT[language] == null ) {
	                	TEXT[language] = new String[200];
	                }
	
	                // Entries are "id:text;" each followed by a two-character line break
	                while (pass) {
	                    
	                	try {
	                		
		                    // An entry with a non-numeric or out-of-range id, or with no ':' or
		                    // ';', throws here and is skipped, but it still counts toward nbtext.
		                    id = Integer.parseInt(texte.substring(index_Text, texte.indexOf(":", index_Text)));
		                    
		                    TEXT[language][id] = texte.substring(texte.indexOf(":", index_Text) + 1, texte.indexOf(";", index_Text));
		                    
	                	}
	                	catch (Exception e) {
	                	}

	                    nbtext++;
	                    
	                    if ( withLoading ) {
	                                        
	                        // For example, with NB_MAX_TXT at 160, the 48th entry gives 48 * 100 /
	                        // 160 = 30. That is a multiple of 3, so the screen repaints if the
	                        // loading text exists in the stored language.
	                        iLoading = (nbtext*100)/NB_MAX_TXT;

	                        	if ( iLoading %3 == 0) {
	                        		if ( TEXT[idStoreLanguage][BSCanvas.ID_LOADING] != null) {	
	        	                        ((Canvas)BSMidlet.bsCanvas).repaint();
	                        	        BSMidlet.bsCanvas.serviceRepaints();
	                        		}	
	                        	}
	                        
	                    }
	
	                    // Skips the ';' and the two line-break characters. For '0:Play;' followed
	                    // by CR LF and then '1:Help;', the ';' is at index 6, so the next entry
	                    // starts at 9.
	                    index_Text = texte.indexOf(";", index_Text) + 3;
	
	                    // The loop ends when no ':' is left after the current position, or when the
	                    // last entry has no closing ';' (indexOf gives -1 and index_Text is then 2).
	                    if (index_Text == 2 || texte.indexOf(":", index_Text) == -1) {
	                        pass = false;
	                    }
	                }

	                texte = null;
	
	                System.gc();
	     
	            }
            
        }
       
        catch (Exception e) {
        }
        
		Tools.initTabTxt(CREDIT_TEXT, TEXT, BSCanvas.ID_CREDITS_TEXT, false, language);
		Tools.initTabTxt(HELP_TEXT, TEXT , BSCanvas.ID_HELP_TEXT, true, language);
		
		// Only the first call sets the count; progress for later languages is measured against it.
		if ( NB_MAX_TXT == -1 ) {
			NB_MAX_TXT = nbtext;
		}
           
		iLoading = 0;

}
    
	/**
	 * Clears every string of language l and drops its arrays. HELP_TEXT and CREDIT_TEXT must
	 * already be allocated, as LoadLanguage does, because their outer arrays are indexed without a
	 * check.
	 */
	public static void UnloadLanguage( int l ) {
		
		if ( TEXT[l] != null ) {	
			for ( int i = 0; i <  TEXT[l].length;  i++ ) {			
				TEXT[l][i] = null;
			}
		}
		
		if ( HELP_TEXT[l] != null ) {
			for (int j = 0; j < HELP_TEXT[l].length; j++) {
				HELP_TEXT[l][j] = null;
			}
		}
		
		HELP_TEXT[l] = null;
		
		if ( CREDIT_TEXT[l] != null ) {
			for (int j = 0; j < CREDIT_TEXT[l].length; j++) {
				CREDIT_TEXT[l][j] = null;
			}	
		}
		
		CREDIT_TEXT[l] = null;
		TEXT[l] = null;
				
		System.gc();
	}
	
	public static void loadFontChangePalette() {
	}
	
	
	/**
	 * Loads the three font images from DrawManager.strPATH entries 96 to 98 into
	 * StringManager.imgFont. The flag is set after the attempt, so every later call returns at
	 * once.
	 */
	public static void loadFontColor() {

		if ( !isFontInitialized ) {
			try {
				StringManager.imgFont[0] = Image.createImage(DrawManager.strPATH[96]);							
				StringManager.imgFont[1] = Image.createImage(DrawManager.strPATH[97]);							
				StringManager.imgFont[2] = Image.createImage(DrawManager.strPATH[98]);							
				
			} catch (IOException e1) {
			}	
			isFontInitialized=true;
		}
	}
    
    
    /**
     * Platform callback made when the canvas leaves the screen.
     */
    protected void hideNotify() {
        initHydeNotify();
    }

    /**
     * Platform callback made when the canvas is shown again.
     */
    protected void showNotify() {
        initShowNotify();

    }

    /**
     * Stops the current sound and switches to GAME_INTERRUPTED. A pause is moved into isPauseTemp
     * and cleared, so the run loop reaches the GAME_INTERRUPTED branch and no pause menu is drawn
     * over the interruption screen. The state is saved only when not already interrupted, so a
     * second hide keeps the real state.
     */
    public static void initHydeNotify () {
    	sound.stopSound(sound.bCurrentSound, true);
    	
        if (bIsPause) {
        	isPauseTemp = bIsPause;
            bIsPause = false;
        }

        if (iEstate != GAME_INTERRUPTED) {
            iEstateBeforeInterruption = iEstate;
            iEstate = GAME_INTERRUPTED;
        }

        BSMidlet.isGameStatus = false;
    }

    /**
     * Starts the game thread if none exists, reloads image 2 and the fonts, and marks the game as
     * running. The state stays GAME_INTERRUPTED until the player presses '5'.
     */
    public static void initShowNotify () {
    	if (BSMidlet.thread == null) {
            BSMidlet.thread = new Thread(BSMidlet.bsCanvas);
            BSMidlet.thread.start();
        }
        loadForInterrupt();
         
        BSMidlet.isGameStatus = true;
    }

    /**
     * Reloads image 2 and the font images, which the SECOND_LOGO steps also load; loadFontColor
     * does nothing once its flag is set.
     */
    public static void loadForInterrupt() {
    	DrawManager.LoadImage(2);
    	
    	loadFontChangePalette();
		loadFontColor();     	
    }
    
    /**
     * Called on each frame in SOUND. Only when sound is on and music 0 is not playing does it
     * start the music and move to SPLASH.
     */
    public static void initSplash()
    {
        if (isSoundOn == 1 && !sound.isPlaying(0)) {            
            sound.playSound((byte) 0, -1);
            iEstate = SPLASH;
        }
    }

}
