/*
 * Runs the front-end menu screens and the in-game pause menu as state machines kept in static
 * fields. keypressed moves the highlighted row of the screen named by iMenu, wrapping at either
 * end, and changes iMenu on the confirm and back keys; paint draws whatever screen iMenu names;
 * run is called each frame, keeps the menu music looping and finishes a pending language change.
 * The pause menu has its own state, iMenu_IG. Init_IG_Menu opens it, keypressed_IG_Menu only
 * changes that state or raises flags, Run_IG_Menu acts on those flags on its next call, and
 * DrawInGameMenu draws it. Both menus share the option list, the language index and the Page
 * counter with BSCanvas.
 */
package BS;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class Menu {
	
	 public static  int Color_BG = 0x000000;
	
	 /**
	  * Background fill colours, chosen by the color argument of paintBgMenu: 0 for the main
	  * screens, 1 for the endless screens and 2 for the beauty screens. Any other argument is out
	  * of range.
	  */
	 public static  int[] COLOR_BG_MENU = {0xB294C,0x50275F,0x66134D};
										  
	  
	 /**
	  * Two-digit labels for the 15 story levels, indexed by level number 0..14. The story chooser
	  * draws them on the level tiles and in the level title.
	  */
	 public static final String[] CHIFFRE = {"01","02","03","04","05","06","07","08","09","10","11","12","13","14","15"};
	
	
	/**
	 * Current front-end screen. keypressed, paint and run all switch on it, and it always holds
	 * one of the values 0..17 below.
	 */
	public static byte iMenu=0;
	public static final byte MAIN_MENU=0;
	public static final byte PLAY_MENU=1;
	public static final byte OPTION_MENU=2;
	public static final byte LANGUAGE_MENU=3;
	public static final byte HELP_MENU=4;
	public static final byte SCORE_MENU=5;
	public static final byte CREDITS_MENU=6;
	public static final byte QUIT_MENU=7;
	public static final byte STORY_SCORE=8;
	public static final byte ENDLESS_SCORE=9;
	public static final byte BEAUTY_SCORE=10;
	public static final byte BEAUTY_MENU=11;
	public static final byte MEMORY_BEAUTY_MENU=12;
	public static final byte FREE_STYLE_BEAUTY_MENU=13;
	public static final byte STORY_MODE_MENU=14;
	public static final byte ENDLESS_MODE_MENU=15;
	public static final byte LOADING_MENU=16;
    /**
     * The pause menu also stores this value in iMenu_IG while a language change waits to be
     * committed.
     */
    public static final byte LOADING_LANGUAGE=17;
	
	/**
	 * Highlighted row in iMENU_ORDER[bHaveContinu]. It is kept between visits, so the main menu
	 * reopens on the last row used.
	 */
	public static int iIndexMenu=0;
	/**
	 * Row selector for iMENU_ORDER. 0 picks the six-item list and 1 picks the seven-item list
	 * headed by CONTINUE, so the value must stay 0 or 1.
	 */
	public static byte bHaveContinu=0;
	
	/**
	 * Item ids that DrawMenu receives in the order arrays and that keypressed switches on.
	 * CONTINUE has the same value as PLAY, so in the main-menu switch both lead to the PLAY case.
	 */
	public static final byte PLAY=1;
	public static final byte CONTINUE=1;
	public static final byte OPTIONS=2;
	public static final byte HELP=3;
	public static final byte SCORES=22;
	public static final byte CREDITS=5;
	public static final byte QUIT=6;
	
	     
	/**
	 * One main-menu item list per bHaveContinu value.
	 */
	public static final byte[][] iMENU_ORDER = {{PLAY,OPTIONS,HELP,SCORES,CREDITS,QUIT},{CONTINUE,PLAY,OPTIONS,HELP,SCORES,CREDITS,QUIT}};
	
	public static int iIndexPlayMenu=0;
	public static final int STORY=9;
	public static final int ENDLESS=10;
	public static final int BEAUTY=11;
	/**
	 * keypressed and paint only use row 1, which holds all three modes. Both the play menu and the
	 * score menu use it.
	 */
	public static final byte[][] iMENU_PLAY_ORDER = {{STORY,ENDLESS},{STORY,ENDLESS,BEAUTY}}; 
	
	
	
	public static int iIndexMenuOption=0;
    public static final byte LANGUAGE=12;
    public static final byte SOUND_ON=13;
    public static final byte SOUND_OFF=14;
	/**
	 * The second entry of row 1 is set once, at class load, from BSCanvas.isSoundOn. It is then
	 * overwritten in place on every sound toggle so that its label follows the current state.
	 */
	public static byte[][] iMENU_OPTION_ORDER = {{LANGUAGE},{LANGUAGE,BSCanvas.isSoundOn==1?SOUND_ON:SOUND_OFF}};
	public static int iIndexMenuScore=0;
	
	public static int iIndexMenuBeauty=0;
	/**
	 * Row index into iMENU_BEAUTY. It stays 0 here, which is the row holding both beauty modes.
	 */
	private  static int NB_BEAUTY_MENU=0;
	public static final byte BEAUTY_MEMORY=38;
	public static final byte BEAUTY_FREE_STYLE=39;
	/**
	 * Row 1 is empty.
	 */
	public static final byte[][] iMENU_BEAUTY = {{BEAUTY_MEMORY,BEAUTY_FREE_STYLE},{}}; 
	
	
	public static int iIndexMemoryBeauty=0;
	/**
	 * Row index into iMENU_MEMORY_BEAUTY. At 0 it selects the three difficulties.
	 */
	public static  int NB_BEAUTY_DIFFICULTS=0;
	public static final byte BEAUTY_EASY=18;
	public static final byte BEAUTY_MEDIUM=19;
	public static final byte BEAUTY_HARD=20;
	public static final byte[][] iMENU_MEMORY_BEAUTY = {{BEAUTY_EASY,BEAUTY_MEDIUM,BEAUTY_HARD},{}}; 
	/**
	 * Body counts written to BSBeautyMode.iNbBody for easy, medium and hard memory play.
	 */
	public static final int NB_EASY_BODY=1;  		  
	public static final int NB_MEDIUM_BODY=3;  		  
	public static final int NB_HARD_BODY=5;  		  
	
	
	/**
	 * Endless difficulty row, 0..2. It is passed straight to Game.initEndlessGame and picks the
	 * best score shown under the list.
	 */
	public static int iIndexEndlessMode=0;
	
	/**
	 * Story level index, 0..14. CHIFFRE, the unlock and perfect arrays, and the score slot 28+4*n
	 * are all indexed by it.
	 */
	public static int Level_selected=0;
	
	/**
	 * Current pause-menu screen: one of the IG_ screen values or LOADING_LANGUAGE.
	 */
	public static int iMenu_IG=0;
	public static final int IG_MENU_SCREEN=0;
	public static final int IG_OPTIONS_SCREEN=1;
	public static final int IG_HELP_SCREEN=2;
	public static final int IG_MAIN_MENU_SCREEN=3;
	public static final int IG_QUIT_SCREEN=4;
	public static final int IG_LANGUAGE=5;
	
	
	public static int iIndex_ig_Menu=0;
	/**
	 * IG_OPTIONS, IG_HELP and IG_QUIT reuse the values of OPTIONS, HELP and QUIT.
	 */
	public static final byte IG_CONTINU=7;
	public static final byte IG_OPTIONS=2;
	public static final byte IG_HELP=3;
	public static final byte IG_MAIN_MENU=8;
	public static final byte IG_QUIT=6;
	
	/**
	 * Story chooser text, rebuilt by initStoryMenu and UpdateStoryMenu. paint draws ScoreToDraw
	 * under the level title.
	 */
	public static String LevelToDraw=null;
	public static String ScoreToDraw=null;
	
	
	public static final byte[]  iMENU_IG = {IG_CONTINU,IG_OPTIONS,IG_HELP,IG_MAIN_MENU,IG_QUIT};
	 
	
	/**
	 * keypressed_IG_Menu raises these flags and Run_IG_Menu acts on them, so key handling itself
	 * never resumes or unloads anything. The return flags are cleared once handled; bIsQuit_Game
	 * is never cleared here.
	 */
	public static boolean bIsReturnToGame=false;
	public static boolean bIsReturnToMenu=false;
	public static boolean bIsQuit_Game=false;
	public static boolean bIsLoadLanguage=false;
	
	
	/**
	 * Page of help or credit text. init_Credit_help sets it to 0 before either screen opens.
	 */
	public static int Page=0;
	/**
	 * While true, run leaves the menu music alone even when sound is on.
	 */
	public static boolean   isStrongStopSound=false;
	/**
	 * Per-frame menu update. Track 0 is restarted with a loop count of -1 whenever it has stopped,
	 * unless sound is off or isStrongStopSound is set. Only LOADING_LANGUAGE does any work in the
	 * switch; every other screen is left as it is.
	 */
	public static void run ()
	{
		if(!isStrongStopSound&&BSCanvas.isSoundOn==1)
		{
			// Testing isPlaying first keeps the track from restarting from the start on every
			// frame.
			if(!BSCanvas.sound.isPlaying(0))
			{
				BSCanvas.sound.playSound((byte)0,-1);
			}
		}
		switch(iMenu)
		{
			case MAIN_MENU :
			break;
			case PLAY_MENU :
			break;
			case OPTION_MENU :
			break;
			case LANGUAGE_MENU :
			break;
			case HELP_MENU :
				break;
			case SCORE_MENU :
			break;
			case CREDITS_MENU :
			break;
			case QUIT_MENU :
			break;
			case STORY_SCORE :
			break;
			case ENDLESS_SCORE :
			break;
			case BEAUTY_SCORE :
			break;
			 
			case FREE_STYLE_BEAUTY_MENU:
				break;
			case STORY_MODE_MENU:
				break;
			case ENDLESS_MODE_MENU:
				break;	
			case LOADING_MENU:
				break;	
					 
			case LOADING_LANGUAGE:	 
								 
				// The stored language is assigned before setLanguage and writeRms so the saved
				// record carries the new choice. Clearing isLoading lets LANGUAGE_MENU accept
				// scrolling again, and iMenu returns to the options screen.
				BSCanvas.idStoreLanguage= BSCanvas.idLanguage;
				BSCanvas.score.setLanguage(BSCanvas.idStoreLanguage);
				ScoreManager.writeRms();
				BSCanvas.isLoading=false;
				
			
				iMenu=OPTION_MENU;
			
			break;
			 
					

		}
	}
	

	 /**
	  * Resets the chooser to level 0 and builds its text. The score slot for level n is 28+4*n, so
	  * level 0 reads slot 28 and level 14 reads slot 84. LevelToDraw appends the literal 1 to text
	  * 150.
	  */
	 public static void initStoryMenu ()
	 {
		 Level_selected=0;
	    LevelToDraw=BSCanvas.TEXT[BSCanvas.idStoreLanguage][150]+1;
		 ScoreToDraw =BSCanvas.TEXT[BSCanvas.idStoreLanguage][4]+" $"+BSCanvas.score.getScore(28+4*(Level_selected));
	 }

	 /**
	  * Rebuilds the same two strings for the current Level_selected after each left or right key.
	  * For example, index 2 appends 3 to text 150 and reads score slot 28+4*2=36.
	  */
	 public static void UpdateStoryMenu ()
	 {
		 LevelToDraw=BSCanvas.TEXT[BSCanvas.idStoreLanguage][150]+(Level_selected+1);
		  ScoreToDraw =BSCanvas.TEXT[BSCanvas.idStoreLanguage][4]+" $"+BSCanvas.score.getScore(28+4*(Level_selected));
	 }
	 
	/**
	 * Handles a key for the screen named by iMenu. On most screens UP/2 and DOWN/8 move a wrapping
	 * index, FIRE/5/left soft acts on the highlighted item, and right soft goes back one screen.
	 * Only static state changes here; the next paint shows the result. Starting a game or beauty
	 * mode sets BSCanvas.iEstate and leaves iMenu as it is.
	 */
	public static void keypressed (int keyCode)
	{
			switch(iMenu)
		{
			case MAIN_MENU :
			
				// cheat code: advance on each matching key, restart on any other key
				if(!BSMidlet.isInCheat&&BSMidlet.CHEAT[BSCanvas.iPosCheat]==keyCode)
					{
						// Once the count reaches CHEAT.length, isInCheat is set. After that the
						// outer test always fails, so iPosCheat is reset to 0 on each key and
						// never indexes past the array. isInCheat unlocks every story level, both
						// in the chooser's key handling and in its drawing.
						BSCanvas.iPosCheat++;
						if(BSCanvas.iPosCheat==BSMidlet.CHEAT.length)
							BSMidlet.isInCheat=true;
						
					}else
						BSCanvas.iPosCheat=0;
				
				// Adding the length before taking the modulo stops the index going negative: with 6
				// entries, index 0 moves to 5.
				if (keyCode==Canvas.KEY_NUM2||keyCode==BSMidlet.UP)
					iIndexMenu=(iIndexMenu-1+iMENU_ORDER[bHaveContinu].length)%iMENU_ORDER[bHaveContinu].length;
				
				
				// Down wraps from the last row back to 0. For example, with 6 items row 5 becomes
				// (5+1)%6 = 0.
				if (keyCode==Canvas.KEY_NUM8||keyCode==BSMidlet.DOWN)
					iIndexMenu=(iIndexMenu+1)%iMENU_ORDER[bHaveContinu].length;

				if (keyCode==Canvas.KEY_NUM5||keyCode==BSMidlet.FIRE||keyCode==BSMidlet.SOFT_LEFT)
				{
					
					// The item id at the highlighted row decides the next screen. HELP and CREDITS
					// reset Page first so they open on their first page.
					switch(iMENU_ORDER[bHaveContinu][iIndexMenu])
					{
						case PLAY:
							iMenu=PLAY_MENU;			
								break;
						case OPTIONS:
							iMenu=OPTION_MENU;
							break;
						
						case SCORES:
							iMenu=SCORE_MENU;
							break;
						
						case HELP:
							init_Credit_help();
							iMenu=HELP_MENU;
						break;
						
						case CREDITS:
							init_Credit_help();
							iMenu=CREDITS_MENU;
							break;
						case QUIT:
							iMenu=QUIT_MENU;
							break;	     		 
					}
					
				}
				
			break;
			case PLAY_MENU :
			
				// The play menu lists all three modes from row 1 and keeps its own index.
				if (keyCode==Canvas.KEY_NUM2||keyCode==BSMidlet.UP)
					iIndexPlayMenu=(iIndexPlayMenu-1+iMENU_PLAY_ORDER[1].length)%iMENU_PLAY_ORDER[1].length;
					
				if (keyCode==Canvas.KEY_NUM8||keyCode==BSMidlet.DOWN)
					iIndexPlayMenu=(iIndexPlayMenu+1)%iMENU_PLAY_ORDER[1].length; 

				if (keyCode==Canvas.KEY_NUM5||keyCode==BSMidlet.FIRE||keyCode==BSMidlet.SOFT_LEFT)
				{

					switch(iMENU_PLAY_ORDER[1][iIndexPlayMenu])
					{
						case STORY:
							// initStoryMenu must run before STORY_MODE_MENU is drawn so that level
							// 0 and its score text are ready.
							initStoryMenu ();
							iMenu=STORY_MODE_MENU;
							break;
							
						case ENDLESS:
							iMenu=ENDLESS_MODE_MENU;			
								break;
						case BEAUTY:
							iMenu=BEAUTY_MENU;	
							break;
						
					}

				}
				
				if (keyCode==BSMidlet.SOFT_RIGHT)
					iMenu=MAIN_MENU;
							
			break;
			case OPTION_MENU :
			
				if (keyCode==Canvas.KEY_NUM2||keyCode==BSMidlet.UP)
					iIndexMenuOption=(iIndexMenuOption-1+iMENU_OPTION_ORDER[1].length)%iMENU_OPTION_ORDER[1].length; 
				
				if (keyCode==Canvas.KEY_NUM8||keyCode==BSMidlet.DOWN)
					iIndexMenuOption=(iIndexMenuOption+1)%iMENU_OPTION_ORDER[1].length;
				
				if (keyCode==Canvas.KEY_NUM5||keyCode==BSMidlet.FIRE||keyCode==BSMidlet.SOFT_LEFT)
				{
					switch(iMENU_OPTION_ORDER[1][iIndexMenuOption])
					{
						case SOUND_ON:
						case SOUND_OFF:
							// Flips the flag: (0+1)%2 = 1 and (1+1)%2 = 0. The highlighted entry
							// is then rewritten so its label matches. Turning sound off stops
							// track 0 at once; run starts it again after sound is turned back on.
							BSCanvas.isSoundOn=(byte)((BSCanvas.isSoundOn+1)%2);
							iMENU_OPTION_ORDER[1][iIndexMenuOption]=BSCanvas.isSoundOn==1?SOUND_ON:SOUND_OFF;
							if(BSCanvas.isSoundOn==0)
							{
								BSCanvas.sound.stopSound((byte)0, true);
							}
							break;
						
						case LANGUAGE:
							
							iMenu=LANGUAGE_MENU;
							break;

							
					}
				}
				if (keyCode==BSMidlet.SOFT_RIGHT)
					iMenu=MAIN_MENU;
			break;
			case LANGUAGE_MENU :
			
				
				
				
			    
				// Scrolling is ignored while isLoading is set, so idLanguage cannot change between
				// confirming a choice and run committing it.
				if (keyCode==Canvas.KEY_NUM2||keyCode==BSMidlet.UP)
				{
					if(!BSCanvas.isLoading)
					BSCanvas.idLanguage=(BSCanvas.idLanguage-1+BSMidlet.LANGUAGE[0].length)%BSMidlet.LANGUAGE[0].length;
				}
				if (keyCode==Canvas.KEY_NUM8||keyCode==BSMidlet.DOWN)
				{
					if(!BSCanvas.isLoading)
					BSCanvas.idLanguage=(BSCanvas.idLanguage+1)%BSMidlet.LANGUAGE[0].length;
						
				}
			
				if (keyCode==Canvas.KEY_NUM5||keyCode==BSMidlet.FIRE||keyCode==BSMidlet.SOFT_LEFT)
				{
				// Only a language different from the stored one goes to LOADING_LANGUAGE, where
				// run commits it on its next call. Confirming the stored language goes straight
				// back to the options screen.
				if(BSCanvas.idStoreLanguage!= BSCanvas.idLanguage)
				{
					iMenu=LOADING_LANGUAGE;
					 //load language 
					BSCanvas.isLoading=true;
				}else
				{
					BSCanvas.idLanguage=BSCanvas.idStoreLanguage;
					iMenu=OPTION_MENU;
				}
			
					
				}
				if (keyCode==BSMidlet.SOFT_RIGHT)
				{
					// Back throws away the scrolled choice by restoring the stored language.
					BSCanvas.idLanguage=BSCanvas.idStoreLanguage;
					
					iMenu=OPTION_MENU;
				}
				
			break;
			 
			case HELP_MENU :
			        // Page is limited to 0..(entries-2)/6 of the current language's help text. For
			        // example, 20 entries give (20-2)/6 = 3, so pages 0 to 3.
			        if ((keyCode==Canvas.KEY_NUM2||keyCode==BSMidlet.UP)&&Page>0)
					Page--;
					if ((keyCode==Canvas.KEY_NUM8||keyCode==BSMidlet.DOWN)&&Page<(BSCanvas.HELP_TEXT[BSCanvas.idStoreLanguage].length-2)/6)
					Page++;
				
				
				
					
				if (keyCode==BSMidlet.SOFT_RIGHT)
					iMenu=MAIN_MENU;
				
			break;
			case SCORE_MENU :
				// The score menu reuses the three-mode play list with its own index,
				// iIndexMenuScore.
				if (keyCode==Canvas.KEY_NUM2||keyCode==BSMidlet.UP)
					iIndexMenuScore=(iIndexMenuScore-1+iMENU_PLAY_ORDER[1].length)%iMENU_PLAY_ORDER[1].length;
					
				if (keyCode==Canvas.KEY_NUM8||keyCode==BSMidlet.DOWN)
					iIndexMenuScore=(iIndexMenuScore+1)%iMENU_PLAY_ORDER[1].length; 
				
				if (keyCode==Canvas.KEY_NUM5||keyCode==BSMidlet.FIRE||keyCode==BSMidlet.SOFT_LEFT)
				{

					switch(iMENU_PLAY_ORDER[1][iIndexMenuScore])
					{
						case STORY:
							// MAJ_score_total runs before STORY_SCORE opens so that the
							// Score_total_story value it draws is current.
							BSCanvas.score.MAJ_score_total();
							iMenu=STORY_SCORE;
							break;
							
						case ENDLESS:
							iMenu=ENDLESS_SCORE;			
								break;
						case BEAUTY:
							iMenu=BEAUTY_SCORE;	
							break;
						
					
					}

					
				}
				
				
				if (keyCode==BSMidlet.SOFT_RIGHT)
					iMenu=MAIN_MENU;
				
				
			break;
			case CREDITS_MENU :
				if ((keyCode==Canvas.KEY_NUM2||keyCode==BSMidlet.UP)&&Page>0)
					Page--;
					if ((keyCode==Canvas.KEY_NUM8||keyCode==BSMidlet.DOWN)&&Page<(BSCanvas.CREDIT_TEXT[BSCanvas.idStoreLanguage].length-2)/6)
					Page++;
				if (keyCode==BSMidlet.SOFT_RIGHT)
					iMenu=MAIN_MENU;
			break;
			case QUIT_MENU :
				
				// Left soft confirms quitting by clearing BSCanvas.bIsPlaying; right soft returns
				// to the main menu.
				if (keyCode==BSMidlet.SOFT_LEFT)
					BSCanvas.bIsPlaying=false;
				if (keyCode==BSMidlet.SOFT_RIGHT)
					iMenu=MAIN_MENU;
			break;
			// The three score screens only accept the back key, which returns to the score menu.
			case STORY_SCORE :
			
				if (keyCode==BSMidlet.SOFT_RIGHT)
					iMenu=SCORE_MENU;
			break;
			case ENDLESS_SCORE :
			
				if (keyCode==BSMidlet.SOFT_RIGHT)
					iMenu=SCORE_MENU;
			break;
			case BEAUTY_SCORE :
				if (keyCode==BSMidlet.SOFT_RIGHT)
					iMenu=SCORE_MENU;
			break;
			 
			case BEAUTY_MENU:
				 
			     // Switching on keyCode with these case labels requires BSMidlet.UP and the other
			     // key values to be compile-time constants, and to be distinct from the Canvas key
			     // codes in the same switch.
			     switch (keyCode)
			     {
			     case BSMidlet.UP:
			     case Canvas.KEY_NUM2:
			    	 iIndexMenuBeauty=(iIndexMenuBeauty-1+ iMENU_BEAUTY[NB_BEAUTY_MENU].length)%iMENU_BEAUTY[NB_BEAUTY_MENU].length;
			     break;
			     case BSMidlet.DOWN:
			     case Canvas.KEY_NUM8:
			    	 iIndexMenuBeauty=(iIndexMenuBeauty+1)% iMENU_BEAUTY[NB_BEAUTY_MENU].length;
					break;
			     case BSMidlet.FIRE:
			     case BSMidlet.SOFT_LEFT:
			     case Canvas.KEY_NUM5:
			     {
			    	 switch (iMENU_BEAUTY[NB_BEAUTY_MENU][iIndexMenuBeauty] )
						{
							case BEAUTY_MEMORY:
								iMenu=MEMORY_BEAUTY_MENU;
								
								break;
							case BEAUTY_FREE_STYLE:
						    	 // Free style starts at once. The mode is set before initBeauty
						    	 // runs, then iEstate changes to BEAUTY; iMenu is left at
						    	 // BEAUTY_MENU.
						    	 BSBeautyMode.iCurrentMode=BSBeautyMode.FREE_STYLE_MODE;
						    	 BSCanvas.beauty.initBeauty();
						    	 BSCanvas.iEstate=BSCanvas.BEAUTY;
							break;
							
						}
						 
			     }
				
			    	 break;
			     case BSMidlet.SOFT_RIGHT:
			     {
			    	 iMenu=PLAY_MENU;
			     }
			     break;
			     }
			     break;
			     
			     
			case MEMORY_BEAUTY_MENU:
				 
			     switch (keyCode)
			     {
			     case BSMidlet.UP:
			     case Canvas.KEY_NUM2:
			    	 iIndexMemoryBeauty=(iIndexMemoryBeauty-1+ iMENU_MEMORY_BEAUTY[NB_BEAUTY_DIFFICULTS].length)%iMENU_MEMORY_BEAUTY[NB_BEAUTY_DIFFICULTS].length;
			     break;
			     case BSMidlet.DOWN:
			     case Canvas.KEY_NUM8:
			    	 iIndexMemoryBeauty=(iIndexMemoryBeauty+1)% iMENU_MEMORY_BEAUTY[NB_BEAUTY_DIFFICULTS].length;
					break;
			     case BSMidlet.FIRE:
			     case BSMidlet.SOFT_LEFT:
			     case Canvas.KEY_NUM5:
			     {
			    	 // Difficulty gives the body count: easy 1, medium 3, hard 5. An id outside
			    	 // these three leaves iNbBody at its previous value.
			    	 switch (iMENU_MEMORY_BEAUTY[NB_BEAUTY_DIFFICULTS][iIndexMemoryBeauty] )
						{
							case BEAUTY_EASY:
							{
								BSBeautyMode.iNbBody=NB_EASY_BODY;
								break;
							}
							case BEAUTY_MEDIUM:
							{
								
								BSBeautyMode.iNbBody=NB_MEDIUM_BODY;
								break;
							}
							case BEAUTY_HARD:
							{
								BSBeautyMode.iNbBody=NB_HARD_BODY;
								break;
							}
								
							default:break;
						}
					    
					
				    		  // Memory mode starts after iNbBody is set and before the state
				    		  // change, with beauty scoring turned on.
				    		  BSBeautyMode.iCurrentMode=BSBeautyMode.MEMORY_MODE;
				    		  BSCanvas.beauty.initBeauty();
				    		  BSBeautyMode.iScoreActiv=BSBeautyMode.SCORE_BEAUTY;
				    		  BSCanvas.iEstate=BSCanvas.BEAUTY;
				    		  
			     }
				
			    	 break;
			     case BSMidlet.SOFT_RIGHT:
			     {
			    	 iMenu=BEAUTY_MENU;
			     }
			     break;
			     }
			     break;
			     
			     
			case FREE_STYLE_BEAUTY_MENU:
				
				
				break;
			case STORY_MODE_MENU:
				   
				     switch (keyCode)
				     {
					 case BSMidlet.RIGHT:
				     case Canvas.KEY_NUM6:
				     {
				    	
				    		
				        	  // Moving right needs three things: the current level is below 14,
				        	  // the next level is unlocked (or the cheat is on), and
				        	  // CanChooseNextSalon allows it from the current level.
				        	  // UpdateStoryMenu runs even when nothing moves.
				        	  if(Level_selected<14&&(BSCanvas.score.Can_Play_Level_Story_Mode[Level_selected+1]|| BSMidlet.isInCheat))
				        	  {
					    		  if( BSCanvas.score.CanChooseNextSalon(Level_selected))
					    		  Level_selected++;
				        	  }
				        	  UpdateStoryMenu();
				        	   
				    		  
				   	 
				     }
					 break;
					 case BSMidlet.LEFT:
				     case Canvas.KEY_NUM4:
				     {
				    		// Left stops at level 0.
				    		if(Level_selected>0)
				    		Level_selected--;
				    		 UpdateStoryMenu();
				    		
				     }
					 break;
				     case BSMidlet.FIRE:
				     case BSMidlet.SOFT_LEFT:
				     case Canvas.KEY_NUM5:
				     {
				    	 // The selected level goes to Game.initGame before the state changes to
				    	 // GAME.
				    	 Game.initGame(Level_selected);
				    	 BSCanvas.iEstate=BSCanvas.GAME;
				    	
				    		  
				     }
					 
				    	 break;
				     case BSMidlet.SOFT_RIGHT:
				     {
				    	 iMenu=PLAY_MENU;
				     }
				     break;
				     }
				
				break;
			case ENDLESS_MODE_MENU:
				  
			     switch (keyCode)
			     {
			     case BSMidlet.UP:
			     case Canvas.KEY_NUM2:
			    	 // The endless list reuses the three memory difficulties from row 0, so the
			    	 // index runs 0..2.
			    	 iIndexEndlessMode=(iIndexEndlessMode-1+ iMENU_MEMORY_BEAUTY[0].length)%iMENU_MEMORY_BEAUTY[0].length;
			     break;
			     case BSMidlet.DOWN:
			     case Canvas.KEY_NUM8:
			    	 iIndexEndlessMode=(iIndexEndlessMode+1)% iMENU_MEMORY_BEAUTY[0].length;
					break;
			     case BSMidlet.FIRE:
			     case BSMidlet.SOFT_LEFT:
			     case Canvas.KEY_NUM5:
			     {
			    		Game.initEndlessGame(iIndexEndlessMode);
				    	 BSCanvas.iEstate=BSCanvas.GAME;
				    	 
			     }
				
			    	 break;
			     case BSMidlet.SOFT_RIGHT:
			     {
			    	 iMenu=PLAY_MENU;
			     }
			     break;
			     }
				 
				break;	 
			case 	LOADING_MENU:
			 
				break;
		}
	}

	
	
	/**
	 * Fills the 240x320 screen with COLOR_BG_MENU[color], so color must be 0..2. Then, from image
	 * 2, it draws the strip region 4 six times side by side at x = i*width, region 3 just below it
	 * at y = height of region 4, region 0 at (120,60), and three sphere sprites. Each sphere's
	 * source x moves by its width times COOR_SPHERE[i][2], which selects a frame.
	 */
	public static void paintBgMenu (Graphics g,int color)
	{
		g.setColor(COLOR_BG_MENU[color]);
		DrawManager.fillRect(0,0,240,320,g);
		
		
		
		
			for(int i=0;i<6;i++)
				DrawManager.DrawRegion(2,
						Resolution.MENU_COOR[4][0],Resolution.MENU_COOR[4][1],Resolution.MENU_COOR[4][2],Resolution.MENU_COOR[4][3],
						0,i*Resolution.MENU_COOR[4][2],
						0,
						0,g);
			
			
			DrawManager.DrawRegion(2,
					Resolution.MENU_COOR[3][0],Resolution.MENU_COOR[3][1],Resolution.MENU_COOR[3][2],Resolution.MENU_COOR[3][3],
					0,0,Resolution.MENU_COOR[4][3]-0,
					0,g);
			
			DrawManager.DrawRegion(2,
					Resolution.MENU_COOR[0][0],Resolution.MENU_COOR[0][1],Resolution.MENU_COOR[0][2],Resolution.MENU_COOR[0][3],
					0,120,60,17,g);
			
			
		for(int i=0;i<3;i++)
			
			DrawManager.DrawRegion(2,
					Resolution.MENU_COOR[14][0]+Resolution.MENU_COOR[14][2]*Resolution.COOR_SPHERE[i][2],
                    		Resolution.MENU_COOR[14][1],Resolution.MENU_COOR[14][2],Resolution.MENU_COOR[14][3],
                    		0,
						Resolution.COOR_SPHERE[i][0],Resolution.COOR_SPHERE[i][1]-0,
						0,g);

		
		
	}
	
	/**
	 * Draws the screen named by iMenu. Most screens call paintBgMenu, then DrawMenu with the same
	 * item array and index that keypressed uses, then the soft keys; the left soft key is shown
	 * only where a confirm action exists. The three locals are used only by the story chooser.
	 */
	public static void paint (Graphics g)
	{
		int x_total=0;
		int x_star=0;
		int temp=0;
		
		switch(iMenu)
		{
			case MAIN_MENU :
				
				paintBgMenu(g, 0);
				DrawManager.DrawMenu(g ,iMENU_ORDER[bHaveContinu],iIndexMenu,3,-60,false);
                
                DrawManager.DrawSoftKey(g,true,false);
                 
			
			break;
			case PLAY_MENU :
				
				paintBgMenu(g, 0);
				DrawManager.DrawMenu(g ,iMENU_PLAY_ORDER[1],iIndexPlayMenu,3,-60,false);
				
                DrawManager.DrawSoftKey(g,true,true);
			break;
			case OPTION_MENU :
				
				paintBgMenu(g, 0);
				DrawManager.DrawMenu(g ,iMENU_OPTION_ORDER[1],iIndexMenuOption,3,-60,false);
                DrawManager.DrawSoftKey(g,true,true);
			break;
			case LANGUAGE_MENU :
			
				paintBgMenu(g, 0);
				// The list is drawn with idLanguage, not the stored language, so scrolling shows
				// before the choice is committed.
				DrawManager.DrawMenu(g ,BSMidlet.LANGUAGE[0],BSCanvas.idLanguage,3,-60);
				
				
				  
				
                DrawManager.DrawSoftKey(g,true,true);
                
			break;
			case HELP_MENU :
				paintBgMenu(g, 0);
				
				// Uses the same Page that keypressed keeps within (entries-2)/6.
				DrawManager.drawTextPage(Page, BSCanvas.HELP_TEXT[BSCanvas.idStoreLanguage], 5, -60, g,true,6,200,110+10,280+10,false);
				DrawManager.DrawSoftKey(g,false,true);
				
				
				break;
			case SCORE_MENU :
				paintBgMenu(g, 0);
				StringManager.drawString(g, BSCanvas.TEXT[BSCanvas.idStoreLanguage][22], 120,ResolutionBM.OFFSET_Y_MENU_BEAUTY_TITLE ,33,DrawManager.COLOR_MENU_STRING[0]);
				DrawManager.DrawMenu(g ,iMENU_PLAY_ORDER[1],iIndexMenuScore,3,-60,false);
				
                DrawManager.DrawSoftKey(g,true,true);
			break;
			case CREDITS_MENU :
				paintBgMenu(g, 0);
				DrawManager.drawTextPage(Page, BSCanvas.CREDIT_TEXT[BSCanvas.idStoreLanguage], 5, -60, g,false,6,200,120,290,true);
				DrawManager.DrawSoftKey(g,false,true);
			break;
			case QUIT_MENU :
				paintBgMenu(g, 0);
				Draw_Yes_No_Question (15,0,g);
			break;
			case STORY_SCORE :
					paintBgMenu(g, 0);
					// A numeric second argument draws a text id rather than a literal string.
					StringManager.drawString(g, 9, 120,100,17 , DrawManager.COLOR_MENU_STRING[0]);
					StringManager.drawString(g, 21, 120,100+85,17 , DrawManager.COLOR_MENU_STRING[1]);
					StringManager.drawString(g,"$"+String.valueOf(BSCanvas.score.Score_total_story), 120,175+25,17 , DrawManager.COLOR_MENU_STRING[1]);
					DrawManager.DrawSoftKey(g,false,true);
			break;
			case ENDLESS_SCORE :
					paintBgMenu(g, 1);
					StringManager.drawString(g, 10, 120,100,17 , DrawManager.COLOR_MENU_STRING[0]);
					StringManager.drawString(g, 18, 120,52+100,17 , DrawManager.COLOR_MENU_STRING[1]);
					// Endless best scores are in slots 16, 20 and 24 for easy, medium and hard.
					// Beauty memory uses 4, 8 and 12, and story levels start at 28, so each slot
					// is 4 above the previous one.
					StringManager.drawString(g,"$"+String.valueOf(BSCanvas.score.getScore(16)), 120,68+100,17 , DrawManager.COLOR_MENU_STRING[1]);
					StringManager.drawString(g, 19, 120,84+100,17 , DrawManager.COLOR_MENU_STRING[1]);
					StringManager.drawString(g,"$"+String.valueOf(BSCanvas.score.getScore(20)), 120,100+100,17 , DrawManager.COLOR_MENU_STRING[1]);
					StringManager.drawString(g, 20, 120,116+100,17 , DrawManager.COLOR_MENU_STRING[1]);
					StringManager.drawString(g,"$"+String.valueOf(BSCanvas.score.getScore(24)), 120,132+100,17 , DrawManager.COLOR_MENU_STRING[1]);

					DrawManager.DrawSoftKey(g,false,true);
			
			break;
			case BEAUTY_SCORE :
					paintBgMenu(g, 2);
					StringManager.drawString(g, 11, 120,100,17 , DrawManager.COLOR_MENU_STRING[0]);
					StringManager.drawString(g, 18, 120,52+100,17 , DrawManager.COLOR_MENU_STRING[1]);
					StringManager.drawString(g,"$"+String.valueOf(BSCanvas.score.getScore(4)), 120,68+100,17 , DrawManager.COLOR_MENU_STRING[1]);
					StringManager.drawString(g, 19, 120,84+100,17 , DrawManager.COLOR_MENU_STRING[1]);
					StringManager.drawString(g,"$"+String.valueOf(BSCanvas.score.getScore(8)), 120,100+100,17 , DrawManager.COLOR_MENU_STRING[1]);
					StringManager.drawString(g, 20, 120,116+100,17 , DrawManager.COLOR_MENU_STRING[1]);
					StringManager.drawString(g,"$"+String.valueOf(BSCanvas.score.getScore(12)), 120,132+100,17 , DrawManager.COLOR_MENU_STRING[1]);

					DrawManager.DrawSoftKey(g,false,true);
			break;
			case BEAUTY_MENU:
				paintBgMenu(g, 2);
				StringManager.drawString(g, 11, 120,ResolutionBM.OFFSET_Y_MENU_BEAUTY_TITLE,33,DrawManager.COLOR_MENU_STRING[0]);
				DrawManager.DrawMenu(g ,iMENU_BEAUTY[NB_BEAUTY_MENU],iIndexMenuBeauty,3,-60,false);
				
				
				
				
				g.setColor(DrawManager.COLOR_MENU_STRING[1]);
				
                DrawManager.DrawSoftKey(g,true,true);
				
				
			break;
			case MEMORY_BEAUTY_MENU:
				
				paintBgMenu(g, 2);
				StringManager.drawString(g, 17, 120,ResolutionBM.OFFSET_Y_MENU_BEAUTY_TITLE,33,DrawManager.COLOR_MENU_STRING[0]);
				DrawManager.DrawMenu(g ,iMENU_MEMORY_BEAUTY[NB_BEAUTY_DIFFICULTS],iIndexMemoryBeauty,3,-60,false);
				
				
				
				
				g.setColor(DrawManager.COLOR_MENU_STRING[1]);
				DrawManager.fillRect(20, 245+10, 220-20, 1, g);
                DrawManager.fillRect(20, 275+10, 220-20, 1, g);
                
                String strAfficheScore=" ";
                // The row index 0..2 follows the easy, medium, hard order of
                // iMENU_MEMORY_BEAUTY[0]. Any other index leaves the text as a single space.
                switch (iIndexMemoryBeauty)
                {
                	case 0:
                	{
                		strAfficheScore=java.lang.Integer.toString(BSCanvas.score.getScore(4));
                	}break;
                	case 1:
                	{
                		strAfficheScore=java.lang.Integer.toString(BSCanvas.score.getScore(8));
                	}break;
                	case 2:
                	{
                		strAfficheScore=java.lang.Integer.toString(BSCanvas.score.getScore(12));
                	}break;
                	
                }
               
            StringManager.drawString(g,"$"+strAfficheScore, 120,Resolution.OFFSET_Y_MENU_BEST_SCORE+StringManager.Hc/2,33 , DrawManager.COLOR_MENU_STRING[0]);
				
                DrawManager.DrawSoftKey(g,true,true);
			break;
			case FREE_STYLE_BEAUTY_MENU:
				
				
				break;
			case STORY_MODE_MENU:
				
				
				// Tiles region 16 over the whole screen: 240/w+1 columns and rows j = -1 up to
				// 320/h+1. Every row is shifted down by iGeneralAnimation mod h, so the pattern
				// scrolls and wraps every h frames, and the extra row at j = -1 fills the gap at
				// the top. For example, with h = 40 the rows run -1..8 and the shift runs 0..39.
				for(int i=0;i<240/Resolution.MENU_COOR[16][2]+1	;i++)
					for(int j=-1;j<320/Resolution.MENU_COOR[16][3]+2;j++)
						DrawManager.DrawRegion(2,
								Resolution.MENU_COOR[16][0],Resolution.MENU_COOR[16][1],Resolution.MENU_COOR[16][2],Resolution.MENU_COOR[16][3],
								0,
								i*Resolution.MENU_COOR[16][2],
							j*Resolution.MENU_COOR[16][3]+ (BSCanvas.iGeneralAnimation%(Resolution.MENU_COOR[16][3]) ) -0,
							0,g);
				
				for(int i=0;i<6;i++)
					DrawManager.DrawRegion(2,
							Resolution.MENU_COOR[4][0],Resolution.MENU_COOR[4][1],Resolution.MENU_COOR[4][2],Resolution.MENU_COOR[4][3],
							0,i*Resolution.MENU_COOR[4][2],
							0,
							0,g);
				
				
				DrawManager.DrawRegion(2,
						Resolution.MENU_COOR[3][0],Resolution.MENU_COOR[3][1],Resolution.MENU_COOR[3][2],Resolution.MENU_COOR[3][3],
						0,0,Resolution.MENU_COOR[4][3]-0,
						0,g);
				
				// A dark band from y = 91 to 149, edged by region 15 drawn at 91, 149 and 150.
				g.setColor(13, 37, 63);
				DrawManager.fillRect(0, 91, 240, 58, g);
				
				DrawManager.DrawRegion(2,
						Resolution.MENU_COOR[15][0],Resolution.MENU_COOR[15][1],Resolution.MENU_COOR[15][2],Resolution.MENU_COOR[15][3],
						0,0,91,
						0,g);
				
				
				DrawManager.DrawRegion(2,
						Resolution.MENU_COOR[15][0],Resolution.MENU_COOR[15][1],Resolution.MENU_COOR[15][2],Resolution.MENU_COOR[15][3],
						0,0,149,
						0,g);
				
				
				
				DrawManager.DrawRegion(2,
						Resolution.MENU_COOR[15][0],Resolution.MENU_COOR[15][1],Resolution.MENU_COOR[15][2],Resolution.MENU_COOR[15][3],
						0,0,150,
						0,g);
				
				 
				
				
				  
					// Shows the five levels of the page holding Level_selected, which starts at
					// (Level_selected/5)*5; level 7 shows 5..9. Tile centres step by w17+w20 from
					// 120-2*step, so the five tiles sit at -2..+2 steps around x = 120.
					for(int i=0;i<5;i++)
					{
						
						if((BSCanvas.score.Can_Play_Level_Story_Mode[i+(Level_selected/5)*5]||BSMidlet.isInCheat))
						{
							DrawManager.DrawRegion(2,
									Resolution.MENU_COOR[17][0],Resolution.MENU_COOR[17][1],Resolution.MENU_COOR[17][2],Resolution.MENU_COOR[17][3],
									0,
									120-(Resolution.MENU_COOR[17][2]+Resolution.MENU_COOR[20][2])*2+i*(Resolution.MENU_COOR[17][2]+Resolution.MENU_COOR[20][2]),
									120,
									3,g);
						}else
						{
							DrawManager.DrawRegion(2,
									Resolution.MENU_COOR[18][0],Resolution.MENU_COOR[18][1],Resolution.MENU_COOR[18][2],Resolution.MENU_COOR[18][3],
									0,
									120-(Resolution.MENU_COOR[17][2]+Resolution.MENU_COOR[20][2])*2+i*(Resolution.MENU_COOR[17][2]+Resolution.MENU_COOR[20][2]),
									120,
									3,g);
						}
								 
						// The link between tile i and tile i+1 is drawn half a step to the right
						// of tile i, lit when the next level is unlocked. Only four links join
						// five tiles.
						if(i<4)
						{
						if((BSCanvas.score.Can_Play_Level_Story_Mode[i+1+((Level_selected/5)*5)]||BSMidlet.isInCheat))
						{
							 
							DrawManager.DrawRegion(2,
									Resolution.MENU_COOR[21][0],Resolution.MENU_COOR[21][1],Resolution.MENU_COOR[21][2],Resolution.MENU_COOR[21][3],									
									0,
									120-(Resolution.MENU_COOR[17][2]+Resolution.MENU_COOR[20][2])*2+(Resolution.MENU_COOR[17][2]+Resolution.MENU_COOR[20][2])/2+i*(Resolution.MENU_COOR[17][2]+Resolution.MENU_COOR[20][2]),
									120,
									3,g);
						}else
						{
							DrawManager.DrawRegion(2,
									Resolution.MENU_COOR[20][0],Resolution.MENU_COOR[20][1],Resolution.MENU_COOR[20][2],Resolution.MENU_COOR[20][3],									
									0,
									120-(Resolution.MENU_COOR[17][2]+Resolution.MENU_COOR[20][2])*2+(Resolution.MENU_COOR[17][2]+Resolution.MENU_COOR[20][2])/2+i*(Resolution.MENU_COOR[17][2]+Resolution.MENU_COOR[20][2]),
									120,
									3,g);
						}
								 
						}
						
								 
						// The selected tile is highlighted only on even iGeneralAnimation values,
						// so it blinks. Level 7 highlights i = 7-5 = 2.
						if((Level_selected-((Level_selected/5)*5))==i&&BSCanvas.iGeneralAnimation%2==0)	
						{
							DrawManager.DrawRegion(2,
									Resolution.MENU_COOR[19][0],Resolution.MENU_COOR[19][1],Resolution.MENU_COOR[19][2],Resolution.MENU_COOR[19][3],									
									0,
									120-(Resolution.MENU_COOR[17][2]+Resolution.MENU_COOR[20][2])*2+i*(Resolution.MENU_COOR[17][2]+Resolution.MENU_COOR[20][2]),
									120,
									3,g);
						}
					// The perfect marker comes from image 85. Its source x = 9*(2 - anim%3) cycles
					// through 18, 9, 0, and it sits 8 pixels right of and 8 above the tile centre.
					if(BSCanvas.score.Is_Perfect_level_Story_Mode[i+(Level_selected/5)*5])
					{
						DrawManager.DrawRegion(85,
								9*(2-(BSCanvas.iGeneralAnimation%3)),0,
								9,10,
								0,
								120-(Resolution.MENU_COOR[17][2]+Resolution.MENU_COOR[20][2])*2+i*(Resolution.MENU_COOR[17][2]+Resolution.MENU_COOR[20][2])+8,
								120-8,
								3,g);
					}
					
					
						// Unlocked level numbers use colour 6 and locked ones colour 4.
						if((BSCanvas.score.Can_Play_Level_Story_Mode[i+(Level_selected/5)*5]||BSMidlet.isInCheat))
							StringManager.drawString(g, CHIFFRE[i+((Level_selected/5)*5)], 120-(Resolution.MENU_COOR[17][2]+Resolution.MENU_COOR[20][2])*2+i*(Resolution.MENU_COOR[17][2]+Resolution.MENU_COOR[20][2]),
								120+DrawManager.HEIGHT_FONT/2,33 ,DrawManager.COLOR_MENU_STRING[6]);
						else
							StringManager.drawString(g, CHIFFRE[i+((Level_selected/5)*5)], 120-(Resolution.MENU_COOR[17][2]+Resolution.MENU_COOR[20][2])*2+i*(Resolution.MENU_COOR[17][2]+Resolution.MENU_COOR[20][2]),
									120+DrawManager.HEIGHT_FONT/2,33 ,DrawManager.COLOR_MENU_STRING[4]);

					}
					   // The right arrow appears under the same test keypressed applies before
					   // moving right, so it shows only when right will move. Resolutions 2 and 3
					   // draw it at y = 0, others at y = 120.
					   if(Level_selected<14&&(BSCanvas.score.Can_Play_Level_Story_Mode[Level_selected+1]|| BSMidlet.isInCheat))
			        	  {
					   if( BSCanvas.score.CanChooseNextSalon(Level_selected)==true)
					   {
					  
						   if(Resolution.resolution==2||Resolution.resolution==3){
					   DrawManager.DrawRegion(2,
								Resolution.MENU_COOR[25][0],Resolution.MENU_COOR[25][1],Resolution.MENU_COOR[25][2],Resolution.MENU_COOR[25][3],									
								0,
								220,
								0,
								3,g);
					   }
						   else
					   DrawManager.DrawRegion(2,
								Resolution.MENU_COOR[25][0],Resolution.MENU_COOR[25][1],Resolution.MENU_COOR[25][2],Resolution.MENU_COOR[25][3],									
								0,
								220,
								120,
								3,g);
			        	  }}
					   // The left arrow appears on every level but the first, again at y = 0 for
					   // resolutions 2 and 3.
					   if(Level_selected>0)
					   {
						   if(Resolution.resolution==2||Resolution.resolution==3){
					   DrawManager.DrawRegion(2,
								Resolution.MENU_COOR[24][0],Resolution.MENU_COOR[24][1],Resolution.MENU_COOR[24][2],Resolution.MENU_COOR[24][3],									
								0,
								20,
								0,
								3,g);
						   }
						   else
							   {
							   DrawManager.DrawRegion(2,
										Resolution.MENU_COOR[24][0],Resolution.MENU_COOR[24][1],Resolution.MENU_COOR[24][2],Resolution.MENU_COOR[24][3],									
										0,
										20,
										120,
										3,g);
								   }
					   }
					   
					   StringManager.drawString(g, BSCanvas.TEXT[BSCanvas.idStoreLanguage][150]+" "+CHIFFRE[Level_selected], 120,185,33 , DrawManager.COLOR_MENU_STRING[4]);
						StringManager.drawString(g, ScoreToDraw, 120,160+50,33 , DrawManager.COLOR_MENU_STRING[4]);
						
						
						if(BSCanvas.score.Is_Perfect_level_Story_Mode[Level_selected])	
						{
							StringManager.drawString(g, 29, 120,255,33 ,  DrawManager.COLOR_MENU_STRING[4]);
						}
						
						
						 
						// Levels 0..9 show text 23, the star region and numPerfectRecquired for
						// the current page (index 0 or 1). The width is measured with " X 0", so
						// the block is laid out for one digit. It starts at (240-x_total)/2; the
						// count is drawn with anchor 40, the Graphics BOTTOM|RIGHT value, at the
						// block's right end.
						if(Level_selected<10)
						{
							x_star=StringManager.getStringWidth(23);
				            x_total=x_star+Resolution.MENU_COOR[22][2]+StringManager.getStringWidth(" X 0");
						StringManager.drawString(g, 23, (240-x_total)/2,300,36 , DrawManager.COLOR_MENU_STRING[4]);
						StringManager.drawString(g, " X "+BSCanvas.score.numPerfectRecquired[Level_selected/5],(240-x_total)/2+x_total,300,40 , DrawManager.COLOR_MENU_STRING[4]);
						
						DrawManager.DrawRegion(2,
								Resolution.MENU_COOR[22][0],Resolution.MENU_COOR[22][1],Resolution.MENU_COOR[22][2],Resolution.MENU_COOR[22][3],									
								0,
								(240-x_total)/2+x_star,
								300,
								36,g);
						
						}
						else
						{
							 // The last page, levels 10..14, shows text 158 with a fixed " X 5".
							 // The block is centred on x = 120 through temp, with the star placed
							 // between the text and the count.
							 x_star=StringManager.getStringWidth(158);
					            x_total=x_star+Resolution.MENU_COOR[22][2]+StringManager.getStringWidth(" X 5");
					            temp=(120-x_total/2);
							StringManager.drawString(g, 158,temp,300,36 , DrawManager.COLOR_MENU_STRING[4]);
							StringManager.drawString(g, " X 5 ",temp+x_star+Resolution.MENU_COOR[22][2],300,36 , DrawManager.COLOR_MENU_STRING[4]);
								
							DrawManager.DrawRegion(2,
									Resolution.MENU_COOR[22][0],Resolution.MENU_COOR[22][1],Resolution.MENU_COOR[22][2],Resolution.MENU_COOR[22][3],									
									0,
									temp+x_star,
									300,
									36,g);
								
						}
						 
                DrawManager.DrawSoftKey(g,true,true);
			break;
			case ENDLESS_MODE_MENU:
				paintBgMenu(g, 1);
				StringManager.drawString(g, 10, 120,130,33 , DrawManager.COLOR_MENU_STRING[0]);
				DrawManager.DrawMenu(g ,iMENU_MEMORY_BEAUTY[NB_BEAUTY_DIFFICULTS],iIndexEndlessMode,3,-60,false);
				g.setColor(DrawManager.COLOR_MENU_STRING[1]);
				DrawManager.fillRect(20, 245+10, 220-20, 1, g);
             DrawManager.fillRect(20, 275+10, 220-20, 1, g);
             
             
              // Picks the best-score slot from the difficulty id at the highlighted row.
              switch (iMENU_MEMORY_BEAUTY[0][iIndexEndlessMode] )
             {
            	case BEAUTY_EASY:
            		StringManager.drawString(g,"$"+String.valueOf(BSCanvas.score.getScore(16)), 120,Resolution.OFFSET_Y_MENU_BEST_SCORE+StringManager.Hc/2,33 , DrawManager.COLOR_MENU_STRING[0]);
            	break;
            	case BEAUTY_MEDIUM:
            		StringManager.drawString(g,"$"+String.valueOf(BSCanvas.score.getScore(20)), 120,Resolution.OFFSET_Y_MENU_BEST_SCORE+StringManager.Hc/2,33 , DrawManager.COLOR_MENU_STRING[0]);
                	break;
            	case BEAUTY_HARD:
            		StringManager.drawString(g,"$"+String.valueOf(BSCanvas.score.getScore(24)), 120,Resolution.OFFSET_Y_MENU_BEST_SCORE+StringManager.Hc/2,33 , DrawManager.COLOR_MENU_STRING[0]);
                	break;
             }
                DrawManager.DrawSoftKey(g,true,true);
                 
				 
			break;
			case LOADING_LANGUAGE:
			{
				paintBgMenu(g, 0);
				// The loading bar is drawn only once iLoading is above 0.
				if(BSCanvas.iLoading>0)
					DrawManager.DrawLoading(BSCanvas.iLoading,1,g);	
			}
			break;

	   }
	}
	/**
	 * Resets Page so help and credits always open on their first page.
	 */
	private static void init_Credit_help () 
	{
		Page = 0;
	}
	
	/**
	 * Draws text id q centred at (120, 160+offset_y) with both soft keys, which act as yes and no.
	 * Every caller here passes 15 and offset 0.
	 */
	public static void Draw_Yes_No_Question (int q	,int offset_y,Graphics g)
	{
		 StringManager.drawString(g,q,120,160+offset_y,33, DrawManager.COLOR_MENU_STRING[0]);	
			DrawManager.DrawSoftKey(g,true,true);
	}
	
	/**
	 * Opens the pause menu on its first screen and first row and sets bIsPause. The continue keys
	 * turn Game.PauseTime into elapsed time by subtracting it from the current time, so it must
	 * hold the moment the pause began.
	 */
	public static final void Init_IG_Menu ()
	{
		
		iIndex_ig_Menu=0;
		BSCanvas.bIsPause=true;
	   iMenu_IG=IG_MENU_SCREEN;
	}
 
	/**
	 * Acts on the flags raised by keypressed_IG_Menu. On return to game it clears the pause and
	 * sets Game.LastTime to timeMillis, so the pause is not counted as play time. On return to
	 * menu it unloads game sprites or the beauty mode, depending on iEstate, before going to the
	 * main menu. Quitting clears bIsPlaying, and a pending language is committed.
	 */
	public static final void  Run_IG_Menu (long timeMillis)
	{
		if (bIsReturnToGame)
		{
			bIsReturnToGame=false;
			BSCanvas.bIsPause=false;
			Game.LastTime=timeMillis;
			if(BSCanvas.iEstate==BSCanvas.GAME)
				Personage.updatePersoFromPause(Game.perso,timeMillis);
		
		}
		if (bIsReturnToMenu)
		{
			bIsReturnToMenu=false;
			BSCanvas.bIsPause=false;
			if(BSCanvas.iEstate==BSCanvas.GAME)
			Game.UnloadGameSprite ();
			else
		    BSCanvas.beauty.unLoadBeautyMode ();
			BSCanvas.iEstate=BSCanvas.MENU;
			iMenu=MAIN_MENU;
		}
		if (bIsQuit_Game)
		{
           BSCanvas.bIsPlaying=false;
		}
		// Commits the language the same way run does. In GAME the character is then updated for
		// the pause.
		if(iMenu_IG==LOADING_LANGUAGE)
		{
			 
			BSCanvas.idStoreLanguage= BSCanvas.idLanguage;
			BSCanvas.score.setLanguage(BSCanvas.idStoreLanguage);
			ScoreManager.writeRms();
			BSCanvas.isLoading=false;
			
		
		if(BSCanvas.iEstate==BSCanvas.GAME)
			Personage.updatePersoFromPause(Game.perso,timeMillis);
			// This test is not governed by the iEstate check above. It runs whenever a language is
			// committed: outside endless play and on levels other than 0 it reopens the level's
			// current popup, then returns to the options screen.
			if(!Game.isNeverEnd&&Game.LEVEL!=0)
				BSCanvas.popup.initPopup(PopUp_Manager.sequenceByLevel[Game.LEVEL][Game.numPopup]);
			iMenu_IG=IG_OPTIONS_SCREEN;
		
			
		}
		
	 
		
		
		
		
	}
	/**
	 * Handles a key on the pause-menu screen named by iMenu_IG. It only moves indexes, changes the
	 * screen or raises flags; resuming, unloading and quitting happen in Run_IG_Menu.
	 */
	public static final void keypressed_IG_Menu (int keycode)
	{
		switch (iMenu_IG)
		{
			case IG_MENU_SCREEN:
				switch (keycode)
				{
				case BSMidlet.SOFT_RIGHT:
				 // Turns PauseTime from the pause start into the length of the pause, then asks
				 // Run_IG_Menu to resume.
				 Game.PauseTime=System.currentTimeMillis()-Game.PauseTime;
				 bIsReturnToGame=true;
				break;
				
				case BSMidlet.SOFT_LEFT:
				case Canvas.KEY_NUM5:
				case BSMidlet.FIRE:
					switch (iMENU_IG[iIndex_ig_Menu])
					{
						case IG_CONTINU:
							 Game.PauseTime=System.currentTimeMillis()-Game.PauseTime;
							 bIsReturnToGame=true;
						break;
						
						case IG_OPTIONS:
							iMenu_IG=IG_OPTIONS_SCREEN;
						break;
						
						case IG_HELP:
							init_Credit_help ();
							iMenu_IG=IG_HELP_SCREEN;
						break;
						
						case IG_MAIN_MENU:
							iMenu_IG=IG_MAIN_MENU_SCREEN;
						break;
						
						case IG_QUIT:
							iMenu_IG=IG_QUIT_SCREEN;
						break;
					}
				break;
				case Canvas.KEY_NUM2:
				case BSMidlet.UP:
					// Wraps over the five rows of iMENU_IG; row 0 moves to 4.
					iIndex_ig_Menu=(iIndex_ig_Menu-1+iMENU_IG.length)%iMENU_IG.length;
				break;
				
				case Canvas.KEY_NUM8:
				case BSMidlet.DOWN:
					iIndex_ig_Menu=(iIndex_ig_Menu+1)%iMENU_IG.length;
				break;
				}
			break;
			case IG_OPTIONS_SCREEN:
				switch (keycode)
				{
				case BSMidlet.SOFT_RIGHT:
					iMenu_IG=IG_MENU_SCREEN;
				
				break;
				
				
			    
				case Canvas.KEY_NUM2:
				case BSMidlet.UP:
				{
							iIndexMenuOption=(iIndexMenuOption-1+iMENU_OPTION_ORDER[1].length)%iMENU_OPTION_ORDER[1].length;
						
				}
				break;
				case Canvas.KEY_NUM8:
				case BSMidlet.DOWN:
				{	 
				 
							iIndexMenuOption=(iIndexMenuOption+1)%iMENU_OPTION_ORDER[1].length;
				}
					 
				 
				break;
				case Canvas.KEY_NUM5:
				case BSMidlet.FIRE:
				case BSMidlet.SOFT_LEFT:
					switch(iMENU_OPTION_ORDER[1][iIndexMenuOption])
					{
						case SOUND_ON:
						case SOUND_OFF:
							// Flips the flag and rewrites the label as on the front options
							// screen; no sound call is made here.
							BSCanvas.isSoundOn=(byte)((BSCanvas.isSoundOn+1)%2);
							iMENU_OPTION_ORDER[1][iIndexMenuOption]=BSCanvas.isSoundOn==1?SOUND_ON:SOUND_OFF;
							break;
						
						
						case LANGUAGE:
							iMenu_IG=IG_LANGUAGE;
							break;

							
					}

					
				
				break;
				}
			break;
			case IG_HELP_SCREEN:
				switch (keycode)
				{
				case BSMidlet.SOFT_RIGHT:
					iMenu_IG=IG_MENU_SCREEN;
				 
				break;
				
			
				
				case Canvas.KEY_NUM2:
				case BSMidlet.UP:
										// Same page limits as the front help screen: at least 0
										// and at most (entries-2)/6.
										if (Page>0)
					Page--;
				
				break;
				
				case Canvas.KEY_NUM8:
				case BSMidlet.DOWN:
					if (Page<(BSCanvas.HELP_TEXT[BSCanvas.idStoreLanguage].length-2)/6)
					Page++;
				break;
				}
			break;

			case IG_MAIN_MENU_SCREEN:
				switch (keycode)
				{
				case BSMidlet.SOFT_RIGHT:
					iMenu_IG=IG_MENU_SCREEN;
				 
				break;
				
			
				
				case BSMidlet.SOFT_LEFT:
					// Confirming only raises the flag; Run_IG_Menu does the unloading on its next
					// call.
					bIsReturnToMenu=true;
				break;
			 
				}
			break;
			case IG_QUIT_SCREEN:
				switch (keycode)
				{
				case BSMidlet.SOFT_RIGHT:
					iMenu_IG=IG_MENU_SCREEN;
				 
				break;
				
			

				case BSMidlet.SOFT_LEFT:
					bIsQuit_Game=true;
				break;
				}
			break;
			case IG_LANGUAGE:
			{
				// Scrolling wraps over the language list, as on the front language screen.
				if (keycode==Canvas.KEY_NUM2||keycode==BSMidlet.UP)
				{
					BSCanvas.idLanguage=(BSCanvas.idLanguage-1+BSMidlet.LANGUAGE[0].length)%BSMidlet.LANGUAGE[0].length;
				}
				if (keycode==Canvas.KEY_NUM8||keycode==BSMidlet.DOWN)
				{
					BSCanvas.idLanguage=(BSCanvas.idLanguage+1)%BSMidlet.LANGUAGE[0].length;
						
				}
				switch (keycode)
				{
				case BSMidlet.SOFT_RIGHT:
					BSCanvas.idLanguage=BSCanvas.idStoreLanguage;
					iMenu_IG=IG_OPTIONS_SCREEN;
				break;
				 case BSMidlet.SOFT_LEFT:
					 case BSMidlet.FIRE:
						 case Canvas.KEY_NUM5:
							 // A different language sets bIsLoadLanguage and isLoading and moves
							 // to LOADING_LANGUAGE, which Run_IG_Menu commits on its next call.
							 // Confirming the stored language restores idLanguage and returns to
							 // the options screen.
							 if(BSCanvas.idStoreLanguage!= BSCanvas.idLanguage)
							 {
								 bIsLoadLanguage=true;
								 BSCanvas.isLoading=true;
								 iMenu_IG=LOADING_LANGUAGE;
							 }
								 else
								 {
									 BSCanvas.idLanguage=BSCanvas.idStoreLanguage;
									 iMenu_IG=IG_OPTIONS_SCREEN;
								 }
				 
				 break;
			}
			}
			break;
			
		}
	}
	
	/**
	 * Draws each pause screen inside the same frame from DrawGameCadre. The lists reuse the
	 * indexes that keypressed_IG_Menu moves. LOADING_LANGUAGE draws the language list with a
	 * loading bar once iLoading is above 0.
	 */
	public static final void  DrawInGameMenu (Graphics g)
	{
		switch (iMenu_IG) 
		{
		case IG_MENU_SCREEN:

			DrawManager.DrawGameCadre(230,9,0,87,g,false);
			DrawManager.DrawMenu(g ,iMENU_IG,iIndex_ig_Menu,5,0,true);
			DrawManager.DrawSoftKey(g,true,true);
			break;
		 
		 
			
		case IG_OPTIONS_SCREEN:
			DrawManager.DrawGameCadre(230,9,0,87,g,false);
			DrawManager.DrawMenu(g ,iMENU_OPTION_ORDER[1],iIndexMenuOption,3,0,true);
			DrawManager.DrawSoftKey(g,true,true);

			break;
		case IG_HELP_SCREEN:
		    DrawManager.DrawGameCadre(230,9,0,87,g,false);
			DrawManager.drawTextPage(Page, BSCanvas.HELP_TEXT[BSCanvas.idStoreLanguage], 5, 0, g,true,6,200,60,220,false);
			DrawManager.DrawSoftKey(g,false,true);
			break;
			

		case IG_MAIN_MENU_SCREEN:
			DrawManager.DrawGameCadre(230,9,0,87,g,false);
			 
			Draw_Yes_No_Question (15,0,g);
			
			break;
		case IG_QUIT_SCREEN:
			DrawManager.DrawGameCadre(230,9,0,87,g,false);
			Draw_Yes_No_Question (15,0,g);
			break;
		case IG_LANGUAGE:
		{
			DrawManager.DrawGameCadre(230,9,0,87,g,false);
			DrawManager.DrawMenu(g ,BSMidlet.LANGUAGE[0],BSCanvas.idLanguage,3,0);
			DrawManager.DrawSoftKey(g,true,true);

		}
		break;
			case Menu.LOADING_LANGUAGE:
			 
			{
				DrawManager.DrawGameCadre(230,9,0,87,g,false);
				DrawManager.DrawMenu(g ,BSMidlet.LANGUAGE[0],BSCanvas.idLanguage,3,0);
				
					if(BSCanvas.iLoading>0)
						DrawManager.DrawLoading(BSCanvas.iLoading,1,g);	
			}
			break;
			 

			 
		 
		}
	}
		
}
