/*
 * Runs the beauty mini-game as a tick-driven state machine: run advances the current state and its
 * timers, paint draws it, and keyPressed and keyReleased move between states. A figurine is loaded
 * step by step through loadBeautyMode, which draws random target values per face part
 * (generateValues) and builds the target face, shown for memorizing before the player rebuilds it
 * value by value; sprite images are regenerated once up/down presses pause for 500 ms. On
 * validation compareResult scores each active part by its distance to the target, the smiley
 * animation reveals each result, and the end screens add the score to the memory or career totals
 * and hand control back to Menu or Game. Free style skips memorizing and scoring, and validating
 * returns to the menu. Value arrays, tabPosItemActiv and ITEMS_NUMBER share one index per part
 * type with VALIDE as the last slot, and initBeauty must run before the first run call since it
 * allocates them.
 */
package BS;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Mode, state, cursor, swatch colours and the comparison images are static, while value arrays,
 * scores and timers belong to the instance; initBeauty sets up both groups, resetBeauty re-arms
 * them for each new figurine, and unLoadBeautyMode drops the instance arrays and images.
 */
public class BSBeautyMode 
{

	//mode de jeu
	public static byte iCurrentMode;
	/**
	 * Values of iCurrentMode, which is never assigned in this class and is read by initBeauty, so
	 * it has to be set before initBeauty is called.
	 */
	public final static byte CARRIERE_MODE = 0;
	public final static byte MEMORY_MODE = 1;
	public final static byte FREE_STYLE_MODE = 2;

	//etat de jeu 
	private final static byte LOAD_SCREEN = 0;
	private final static byte POPUP_SCREEN = 1;
	private final static byte MEMORIZE_SCREEN = 2;
	private final static byte INITIALIZE_SCREEN = 3;
	private final static byte REPRODUCE_SCREEN = 4;
	private final static byte ANIM_SMILEYS_SCREEN = 5;
	private final static byte COMPAR_SLIDE_SCREEN = 6;
	private final static byte END_SCREEN_LEVEL = 7;
	private final static byte ADDI_SCORE_SCREEN = 8;
	private final static byte END_SCREEN_MODE = 9;
	/**
	 * Holds one of the screen constants above; after leaving the mode it is set to -1, which makes
	 * run return false and paint draw nothing but the pause menu when paused.
	 */
	public static byte iCurrentState;

	//constantes d'index 
	private final static byte SKIN = 0;
	/**
	 * Part-type indices shared by ValueVertiRandom, ValueVertiSaved, ValueResult, tabPosItemActiv,
	 * ITEMS_NUMBER and ITEM_HORI_COORD; VALIDE is the validate slot that ends the row. The Image
	 * arrays use another layout: 0 body, 1 back hair, 2 front hair, 3 eyelid, 4 lips, 5 blush,
	 * with COLOR baked into both hair images.
	 */
	private final static byte HAIR_1 = 1;
	private final static byte HAIR_2 = 2;
	private final static byte COLOR = 3;
	private final static byte EYELID = 4;
	private final static byte LIPS = 5;
	private final static byte BLUSH = 6;
	private final static byte VALIDE = 7;
	
	/**
	 * Number of selectable values per part type, indexed by the constants above; VALIDE has 0, so
	 * no cell column is drawn for it, and the up/down keys wrap within these counts, e.g. HAIR_1
	 * cycles 0 to 6.
	 */
	private static byte[] ITEMS_NUMBER = {5, 7, 8, 10, 5, 8, 3, 0};
	/**
	 * Loading progress in percent; run adds 5 per tick and loadBeautyMode acts on the values it
	 * has a case for, so the load spans 21 ticks (steps 0 to 100) before the value 105 ends the
	 * screen.
	 */
	private static byte iLoading;
	/**
	 * Highlighted cell in the vertical column of the current type; on a type change it is reloaded
	 * from ValueVertiSaved so the column opens on the saved choice.
	 */
	private static int iItemVertiSelected;
	/**
	 * Index of the type being edited, read and written only through getCurrentType and
	 * setCurrentType.
	 */
	private static int currentType;
	/**
	 * modType and modItem form the pending edit: the type and value that the delayed updateSprites
	 * call in run writes into ValueVertiSaved and redraws.
	 */
	private static int modType;
	private static int modItem;
	/**
	 * Set by every cursor move and cleared at the end of updateSprites; run only acts on it once
	 * TIME_FOR_KEYPRESSED has passed since the last up/down press.
	 */
	private static boolean needUpdateSprite;
	/**
	 * True only while run is inside updateSprites; keyPressed ignores REPRODUCE keys while it is
	 * set, so modType and modItem cannot change in the middle of a rebuild.
	 */
	private static boolean updateImage = false;

	/**
	 * Values the player has chosen, one per part type; compared against ValueVertiRandom in
	 * compareResult and drawn together with typeElementSelected.
	 */
	private int[] ValueVertiSaved;

	//tab de la class des item avec les couleurs
	private static int[][] ItemColorSkin;
	/**
	 * Swatch colours per value, each row holding two RGB triples from initTabItemColor: the first
	 * fills the swatch body, the second its slide and lines. Rows are sized in initBeauty; eyelid
	 * and blush row 0 are never loaded because value 0 is shown with a number frame instead.
	 */
	private static int[][] ItemColorHair;
	private static int[][] ItemColorLips;
	private static int[][] ItemColorEyelid;
	private static int[][] ItemColorBlush;

	private static Image[] imgItemColorSkin;
	private static Image[] imgItemColorHair;
	private static Image[] imgItemColorLips;
	private static Image[] imgItemColorEyelid;
	private static Image[] imgItemColorBlush;

	
	/**
	 * Palette entry indices read by initTabItemColor; every loadItemColor method sets both before
	 * its calls, so the pair applies to each call that follows until the next loader changes it.
	 */
	public static int iIdPal_1;
	public static int iIdPal_2;

	//tab contenat les aimges necessaire a la comparaison
	private static Image[] typeElementSelected;
	private static Image[] typeElementRandom;
	
	//delai avant la mise a jour des sprites apres un appui de touche
	private static long TIME_FOR_KEYPRESSED = 500;
	private static long timerKeypress;
	
	//objet de maniuplation des valuers naleatoires
	private Random random;

	//variable sur le nombre de sets de corps
	public static int iNbBody;
	/**
	 * iNbFigurine counts finished figurines in a memory run and iNbBody is the number of figurines
	 * to play; END_SCREEN_LEVEL loads another figurine while the incremented iNbFigurine stays
	 * below iNbBody. iNbFigurine also indexes the iScoreFinal arrays in scoreBeauty.
	 */
	private static int iNbFigurine;
	
	//Input des valuers aleatoires et des resultats
	private int[] ValueVertiRandom;
	/**
	 * ValueVertiRandom holds the target face from generateValues; ValueResult receives, per active
	 * type, the distance class 0 to 4 set by compareResult, which picks both the smiley and the
	 * result sound.
	 */
	private int[] ValueResult;

	//variables de scores
	private int[] scoreResult;
	public static int SCORE_BEAUTY = 0;
	public static int SCORE_LEVEL_1 = 1;
	public static int SCORE_LEVEL_2 = 2;
	public static int SCORE_LEVEL_3 = 3;
	public static int SCORE_LEVEL_4 = 4;
	public static int SCORE_LEVEL_5 = 5;
	/**
	 * Row selector into SCORE_POINTS, set to 0 by initBeauty. Each row gives the points for
	 * distance 0, 1, 2, 3 and 4 or more, so with row 0 an exact match pays 500 and a value three
	 * steps off pays 20.
	 */
	public static int iScoreActiv;
	//valeur de score par type et par niveau
	private int[][] SCORE_POINTS = {{500, 200, 50, 20, 0}, {40, 30, 20, 10, 0}, 
			{40, 30, 20, 10, 0},{40, 30, 20, 10, 0},{40, 30, 20, 10, 0},{40, 30, 20, 10, 0}};
	/**
	 * Points earned on the current figurine; summed in compareResult, reset per figurine by
	 * resetBeauty, and in career mode added to the stored level score in ADDI_SCORE_SCREEN.
	 */
	private int scoreLevel;
	int scoreTotalMode;
	
	/**
	 * Per-figurine results of a memory run for each difficulty; sizes 1, 3 and 5 are set in
	 * initBeauty and scoreBeauty indexes them by iNbFigurine.
	 */
	private int[] iScoreFinalEasy;
	private int[] iScoreFinalMedium;
	private int[] iScoreFinalHard;
	/**
	 * Best possible score for the figurine: top points times the active types excluding VALIDE,
	 * worked out at the end of generateValues; compareResult divides by it.
	 */
	private int scoreMax;
	
	/**
	 * Percentage of scoreMax reached, with scorePourcentString as its text; 100 hides the eye
	 * softkey and blocks the target view on the comparison screen.
	 */
	int scorePourcent = 0;
	String scorePourcentString;

	//conversions string lies aux textes selon le niveau et l'objectif atteint
	private String winLevelCarriere;
	/**
	 * Texts for the career result screens, chosen from BSCanvas.TEXT by updateResultCarriereMode
	 * while END_SCREEN_MODE runs.
	 */
	private String objectifLevelCarriere;
	private String congratulationCarriere;

	//textes des items specifique a la beaute
	public static String NbChangeItem;
	
	//variables des smileys
	private int iSmileyCpt;
	/**
	 * iSmileyCpt is the animation frame into ANIM_SMILEY_COORD, iSmileyModulo a tick counter
	 * tested against SMILEY_FRAME_RATE, and iSmileyNbAnim counts half passes against
	 * SMILEY_NB_ANIM; isSmileyIncre gives the direction of the frame count.
	 */
	private int iSmileyModulo;
	private int SMILEY_FRAME_RATE = 1;
	private int SMILEY_NB_ANIM = 2;
	private int iSmileyNbAnim;
	private boolean isSmileyIncre;
	
	//variables des items lies au tableau
	private int ANIM_ITEM_OFFSET_Y = 40;
	/**
	 * A revealed item slides up ANIM_ITEM_OFFSET_Y pixels by ANIM_ITEM_FRAME_RATE per tick, so 40
	 * / 8 = 5 ticks; idItemActiv is the type index being revealed and cptAnimItemHori the distance
	 * covered so far.
	 */
	private int ANIM_ITEM_FRAME_RATE = 8;
	private int idItemActiv;
	private int cptAnimItemHori;
	
	//variables menat le deroulement de la comparaions finale
	private boolean isAnimSmiley;
	/**
	 * isAnimSmiley switches run between sliding the item and animating its smiley; isAnimEnd moves
	 * to COMPAR_SLIDE_SCREEN; isComparGirl is true while the right soft key shows the target face.
	 */
	private boolean isAnimEnd;
	private boolean isComparGirl;

	//divers variables liees a la jauge de memorisation et a la temporisation du jeu
	private int iEyecpt;
	/**
	 * lMemorizeTimer is the start of the 10 s countdown, with 0 meaning not started;
	 * lMemorizeFilRectWidth is the bar width, 240 when full.
	 */
	private long lMemorizeTimer = 0;
	private long lMemorizeRemainTimer;
	private long lMemorizeFilRectWidth;
	private long MEMORIZE_TIMER_MAX = 10000;
	private long lMemorizeTimerTempo;
	/**
	 * The countdown only starts MEMORIZE_TIMER_TEMPO_MAX ms after the memorize text has finished
	 * scrolling, measured from lMemorizeTimerTempo, which also uses 0 as not set.
	 */
	private long MEMORIZE_TIMER_TEMPO_MAX =1000;
	/**
	 * How long, in ms, the top instruction banner stays on screen for resolutions 1 and 3, counted
	 * from tempTxtTimer, which paint sets on the first frame of the state.
	 */
	private long TXT_TIMER = 4000;
	private long tempTxtTimer = 0;

	//Variables liees au choix de la difficulte
	private int MODE_BEAUTY = 0;
	private int MODE_CARRIERE = 1;
	/**
	 * Career levels are zero based, so LEVEL_n equals n - 1; these are the only levels
	 * initTypeActiv has a mask for.
	 */
	public final static int LEVEL_1 = 0;
	public final static int LEVEL_4 = 3;
	public final static int LEVEL_7 = 6;
	public final static int LEVEL_10 = 9;
	public final static int LEVEL_13 = 12;

	//indication de modification possible des differents types d'items
	private byte isModifiableType;
	/**
	 * Bit flags for isModifiableType, one bit per part type in type order: bit n is 1 << n for
	 * type n, e.g. ACTIV_EYELID = 16 for EYELID = 4.
	 */
	private final static byte ACTIV_SKIN = 1;
	private final static byte ACTIV_HAIR_1 = 2;
	private final static byte ACTIV_HAIR_2 = 4;
	private final static byte ACTIV_COLOR = 8;
	private final static byte ACTIV_EYELID = 16;
	private final static byte ACTIV_LIPS = 32;
	private final static byte ACTIV_BLUSH = 64;
	
	//reglage du nombre d'items du jeu en mode carriere 
	private byte PARAM_LEVEL_1 = ACTIV_HAIR_1 | ACTIV_HAIR_2;
	/**
	 * Career masks add one editable part every three levels: both hair shapes at level 1, then
	 * hair colour, eyelid, lips and blush. Skin only gets its bit in the free style mask.
	 */
	private byte PARAM_LEVEL_4 = ACTIV_HAIR_1 | ACTIV_HAIR_2 | ACTIV_COLOR;
	private byte PARAM_LEVEL_7 = ACTIV_HAIR_1 | ACTIV_HAIR_2 | ACTIV_COLOR | ACTIV_EYELID;
	private byte PARAM_LEVEL_10 = ACTIV_HAIR_1 | ACTIV_HAIR_2 | ACTIV_COLOR | ACTIV_EYELID | ACTIV_LIPS;
	private byte PARAM_LEVEL_13 = ACTIV_HAIR_1 | ACTIV_HAIR_2 | ACTIV_COLOR | ACTIV_EYELID | ACTIV_LIPS | ACTIV_BLUSH;
	
	private byte PARAM_MEMORY_BEAUTY = ACTIV_HAIR_1 | ACTIV_HAIR_2 | ACTIV_COLOR | ACTIV_EYELID | ACTIV_LIPS | ACTIV_BLUSH;
	private byte PARAM_FREE_STYLE_BEAUTY = ACTIV_SKIN | ACTIV_HAIR_1 | ACTIV_HAIR_2 | ACTIV_COLOR | ACTIV_EYELID | ACTIV_LIPS | ACTIV_BLUSH;

	/**
	 * 1 marks a type that is in play for this figurine, set by generateValues; navigation, the
	 * horizontal row, scoring and the result animation skip entries left at 0, and VALIDE is
	 * always set to 1.
	 */
	private int[] tabPosItemActiv;
	/**
	 * Per skin value, the values a target may take: row s lists the hair colours, lips or eyelids
	 * generateValues may pick with skin s, e.g. skin 4 allows eyelid 0 or 3 only.
	 */
	private int[][] tabHairColor = ResolutionBM.tabHairColor;
	private int[][] tabLips = ResolutionBM.tabLips;
    private int[][] tabEye = {{0, 1, 2, 3, 4}, {0, 1, 2, 3, 4}, {0, 1, 2, 3}, {0, 1, 2, 3}, {0, 3}};
	/**
	 * Scroll offset of the two instruction lines for resolution 0; grows by 8 per tick until it
	 * reaches 2 * HEIGHT_FONT + 3 and also delays the start of the countdown and of sprite
	 * updates.
	 */
	private int iScrolMemorizeTxtY;
	/**
	 * Number of active types including VALIDE, counted by generateValues; scoreMax and the result
	 * row width use it minus one.
	 */
	private int iNbElementActiv;

	/**
	 * Makes the result sound play once per smiley; cleared when the next item's smiley starts so
	 * that item can play its own sound.
	 */
	private boolean isPlaySound = false;
	
	//stockage du son a jouer
	private byte iSoundType;
	/**
	 * Tick time given to run; key handlers use it to stamp timerKeypress and the memorize timers
	 * compare against it.
	 */
	private long TIME = 0;
	/**
	 * Set when the next career level is already unlocked, to return to the story menu instead of
	 * starting a level.
	 */
	private boolean backToPlayMenu = false;
	private static String pathBeautyIdx = "/res/BeautyPaletteSize.idx";
	private static String pathBeautyPal = "/res/BeautyPalette.pal";
	/**
	 * Offset table for the beauty palette file, filled at loading step 5 and read by
	 * initTabItemColor through getPalette.
	 */
	public static int [][] offsetPalBeauty = new int[39][2];
	/**
	 * Draws the screen for iCurrentState back to front: background, face, interface bar, then the
	 * state's overlays, and the pause menu last so it covers everything else.
	 */
	protected void paint(Graphics g) {

		switch(iCurrentState)
		{
		case LOAD_SCREEN:
			drawBackGround(g);
			drawInterface(g);
			DrawManager.DrawLoading(iLoading, 1, g);
			break;
		case POPUP_SCREEN:
			drawBackGround(g);
			drawGirl(g, ValueVertiRandom, typeElementRandom);
			drawInterface(g);
			drawMemorizeTimer(g);
			BSCanvas.popup.paintPopup(g);
			break;
			
		// tempTxtTimer is reset to 0 by run in POPUP and INITIALIZE, so the banner timer starts at
		// the first painted frame of this state.
		case MEMORIZE_SCREEN:
			if(tempTxtTimer == 0)
			{
				tempTxtTimer = System.currentTimeMillis();
			}
			drawBackGround(g);
			drawGirl(g, ValueVertiRandom, typeElementRandom);
			drawInterface(g);
			drawMemorizeTimer(g);
			// Resolutions 1 and 3 show the instructions as a banner at the top for TXT_TIMER ms;
			// resolution 0 scrolls them up from the bottom edge. With HEIGHT_FONT 14 the scroll
			// stops at 32, so the second line's bottom sits at 320 + 31 - 32 = 319.
			switch(Resolution.resolution)
			{
			case 1:
			case 3:
				if(System.currentTimeMillis() - tempTxtTimer < TXT_TIMER)
				{
					g.setColor(11, 51, 91);
					g.fillRect(0, 0, 240, (2 * DrawManager.HEIGHT_FONT) + 2);
					StringManager.drawString(g, 33, 120, 2, 0x11, DrawManager.COLOR_MENU_STRING[6]);
					StringManager.drawString(g, 34, 120, DrawManager.HEIGHT_FONT + 2 + 1, 0x11, DrawManager.COLOR_MENU_STRING[6]);
				}
				break;
			case 0:
				StringManager.drawString(g, 33, 120, 320 + DrawManager.HEIGHT_FONT - iScrolMemorizeTxtY, 0x21, DrawManager.COLOR_MENU_STRING[6]);
				StringManager.drawString(g, 34, 120, 320 + (2 * DrawManager.HEIGHT_FONT) + 2 + 1 - iScrolMemorizeTxtY, 0x21, DrawManager.COLOR_MENU_STRING[6]);
				break;
			default:
				break;
			}
			DrawManager.DrawSoftKey(g, true, false);
			break;

		case INITIALIZE_SCREEN:
			break;

		case REPRODUCE_SCREEN:
			if(tempTxtTimer == 0)
			{
				tempTxtTimer = System.currentTimeMillis();
			}
			drawBackGround(g);
			drawGirl(g, ValueVertiSaved, typeElementSelected);
			
			drawInterface(g);
			drawItem(g);
			
			// Free style has no target, so it shows no instructions or figurine counter; memory
			// mode also adds the counter text held in NbChangeItem.
			if(iCurrentMode != FREE_STYLE_MODE)
			{
				switch(Resolution.resolution)
				{
				case 1:
				case 3:
					if(System.currentTimeMillis() - tempTxtTimer < TXT_TIMER)
					{
						g.setColor(11, 51, 91);
						g.fillRect(0, 0, 240, (2 * DrawManager.HEIGHT_FONT) + 2);
						StringManager.drawString(g, 35, 120, 2, 0x11, DrawManager.COLOR_MENU_STRING[6]);
						StringManager.drawString(g, 36, 120, DrawManager.HEIGHT_FONT + 2 + 1, 0x11, DrawManager.COLOR_MENU_STRING[6]);
					}
					break;
				case 0:
					StringManager.drawString(g, 35, 120, 320 + DrawManager.HEIGHT_FONT - iScrolMemorizeTxtY, 0x21, DrawManager.COLOR_MENU_STRING[6]);
					StringManager.drawString(g, 36, 120, 320 + (2 * DrawManager.HEIGHT_FONT) + 2 + 1 - iScrolMemorizeTxtY, 0x21, DrawManager.COLOR_MENU_STRING[6]);
					break;
				default:
					break;
				}
				if(iCurrentMode == MEMORY_MODE)
				{
					StringManager.drawString(g, NbChangeItem, 240 - ResolutionBM.TYPE_ITEM_ACTIV_OFFSET_X, ResolutionBM.TYPE_ITEM_ACTIV_OFFSET_Y , 0x14, DrawManager.COLOR_MENU_STRING[6]);
				}
			}
			drawSoftkey(g);
			DrawManager.DrawSoftKey(g, true, false);
			break;
		case ANIM_SMILEYS_SCREEN:
			drawBackGround(g);
			drawGirl(g, ValueVertiSaved, typeElementSelected);
			drawInterface(g);
			drawItemHoriAnim(g);
			DrawManager.DrawSoftKey(g, false, true);
			break;
			
		// While the right soft key is held the target face replaces the player's face; keyReleased
		// switches back.
		case COMPAR_SLIDE_SCREEN:	
			drawBackGround(g);
			if(!isComparGirl)
			{
				drawGirl(g, ValueVertiSaved, typeElementSelected);
			}else
			{
				drawGirl(g, ValueVertiRandom, typeElementRandom);
			}
			drawInterface(g);
			drawItemHoriAnim(g);
			DrawManager.DrawSoftKey(g, true, false);
			// At 100% there is nothing to compare, so the eye softkey is hidden and the right soft
			// key does not switch to the target girl.
			if(scorePourcent == 100)
			{
				if(ResolutionBM.AFFICHE_TUTO)
				{
					StringManager.drawString(g, 29, 120, 290, 0x21, DrawManager.COLOR_MENU_STRING[6]);
				}
			}else
			{
				drawSoftkeyEye(g);
			}	
			break;
			
		case END_SCREEN_LEVEL:
			drawBackGround(g);
			drawInterface(g);
			drawItemHoriAnim(g);
			drawResultSatisfaction(g);
			DrawManager.DrawSoftKey(g, true, false);
			break;
			
		// Only career mode reaches this state, from END_SCREEN_LEVEL.
		case ADDI_SCORE_SCREEN:
			if(iCurrentMode == CARRIERE_MODE)
			{
				drawBackGround(g);
				drawInterface(g);
				drawItemHoriAnim(g);
				drawAddiScoreCarriereMode(g);
				DrawManager.DrawSoftKey(g, true, false);
			}
			break;
			
		case END_SCREEN_MODE:
			drawBackGround(g);
			drawInterface(g);
			drawItemHoriAnim(g);
			if(iCurrentMode == CARRIERE_MODE)
			{
				drawResultCarriereMode(g);
			}else
			{
				drawResultBeautyMode(g);	
			}
			DrawManager.DrawSoftKey(g, true, false);
			break;
			
		default:
			break;
		}
		if(BSCanvas.bIsPause)
		{
			BSCanvas.menu.DrawInGameMenu(g);
		}
	}

	/**
	 * Advances one tick and returns false only when iCurrentState is not one of the known states,
	 * e.g. -1 after leaving the mode. While paused, only the in-game menu is run.
	 */
	public boolean run(long time) 
	{
		TIME = time;
		if(BSCanvas.bIsPause)
		{
			BSCanvas.menu.Run_IG_Menu(TIME);	
		}else
		{
			
			switch(iCurrentState)
			{
			case LOAD_SCREEN:
				// loadBeautyMode gets the value before the increment, so steps 0, 5 and so on up
				// to 100 all run; at 105 the screen ends, free style skipping the popup and
				// memorize screens.
				loadBeautyMode(iLoading);
				iLoading += 5;
				if(iLoading > 100)
				{	
					if(iCurrentMode == FREE_STYLE_MODE)
					{
						iCurrentState = INITIALIZE_SCREEN;
					}else
					{
						iCurrentState = POPUP_SCREEN;
					}
				}
				break;
			case POPUP_SCREEN:
				if(BSCanvas.popup.run())
				{
					iCurrentState = MEMORIZE_SCREEN;
				}
				// Cleared every popup tick so the memorize banner's timer starts on the first
				// MEMORIZE paint.
				tempTxtTimer = 0;
				break;
			case MEMORIZE_SCREEN:
				// Reset here so the next LOAD_SCREEN of a memory run starts again from step 0.
				if(iLoading != 0)
				{
					iLoading = 0;
				}
				// The countdown only begins once the instruction scroll has reached its stop.
				if(iScrolMemorizeTxtY < (2 * (DrawManager.HEIGHT_FONT) + 2 + 1))
				{
					iScrolMemorizeTxtY += 8;
				}else
				{
					// After the 1000 ms pause updateMemorizeTimer runs every tick and ends the
					// state after its own 10 s.
					if(lMemorizeTimerTempo == 0)
					{
						lMemorizeTimerTempo = TIME;
					}
					if(TIME - lMemorizeTimerTempo > MEMORIZE_TIMER_TEMPO_MAX)
					{
						updateMemorizeTimer();	
					}
				}
				break;

			case INITIALIZE_SCREEN:
				// The player's face starts from ValueVertiSaved, which resetBeauty set to all
				// zeros, and is built with the same initSprites used for the target.
				initSprites(ValueVertiSaved, typeElementSelected);
				iScrolMemorizeTxtY = 0;
				iCurrentState = REPRODUCE_SCREEN;
				tempTxtTimer = 0;
				break;

			case REPRODUCE_SCREEN:
				// The instructions scroll again here, and sprite updates wait until the scroll has
				// finished.
				if(iScrolMemorizeTxtY < (2 * (DrawManager.HEIGHT_FONT) + 2 + 1))
				{
					iScrolMemorizeTxtY += 8;
				}else
				{
					// Sprites are rebuilt only after 500 ms without an up/down press; left/right
					// presses do not restamp timerKeypress, so a pending edit recorded by them may
					// be applied on the next tick.
					if(TIME - timerKeypress > TIME_FOR_KEYPRESSED)
					{
						if(needUpdateSprite == true)
						{
							// updateImage brackets the rebuild so keyPressed drops REPRODUCE keys
							// meanwhile.
							updateImage = true;
							updateSprites(modType);
							updateImage = false;
						}
					}
				}
				break;
			case ANIM_SMILEYS_SCREEN:

				if(getCurrentType() != 0)
				{
					setCurrentType(0);
				}
				// Each revealed item first slides in; when updateItemHoriAnim sets isAnimSmiley,
				// sounds of the previous item are stopped and isPlaySound cleared so the coming
				// smiley can play its own sound.
				if(!isAnimSmiley)
				{
					updateItemHoriAnim();
					if(isAnimSmiley)
					{
						if(isPlaySound)
						{
							BSCanvas.sound.stopSound((byte) 4, true);
							BSCanvas.sound.stopSound((byte) 5, true);
							isPlaySound = false;
						}
					}
				}else
				{
					// The sound chosen by drawItemHoriAnim plays once as the smiley starts; -1
					// means none has been chosen yet, so nothing plays.
					if(BSCanvas.isSoundOn == 1)
					{
						if(!isPlaySound)
						{
							if(iSoundType != -1)
							{
								BSCanvas.sound.playSound(iSoundType,1);
							}
							isPlaySound = true;
						}	
					}
					updateSmiley();
				}
				if(isAnimEnd)
				{
					iCurrentState = COMPAR_SLIDE_SCREEN;
				}
				break;
				
			case COMPAR_SLIDE_SCREEN:
				break;
				
			case END_SCREEN_LEVEL:
				break;
				
			case ADDI_SCORE_SCREEN:
				break;
				
			case END_SCREEN_MODE:
				// The career texts depend on the win and perfect flags of the shared score, so
				// they are picked again on every tick of this screen.
				if(iCurrentMode == CARRIERE_MODE)
				{
					updateResultCarriereMode();
				}
				break;
				
			default:
				return false;
			}
		}
		return true;
	}

	/**
	 * Releasing the right soft key on the comparison screen returns the view to the player's face,
	 * so the target is visible only while the key is held.
	 */
	public void keyReleased(int keyCode) {
		switch(iCurrentState)
		{
		case COMPAR_SLIDE_SCREEN:

			switch(keyCode)
			{
			case BSMidlet.SOFT_RIGHT:
				isComparGirl = false;
				break;
			}
			break;

		}
	}

	/**
	 * Handles a key for the current state, or forwards it to the in-game menu while paused; state
	 * changes made here are picked up by the next run and paint.
	 */
	public void keyPressed(int keyCode)
	{
		if(BSCanvas.bIsPause)
		{
			BSCanvas.menu.keypressed_IG_Menu(keyCode);	
		}else
		{
			switch(iCurrentState)
			{
			case POPUP_SCREEN:
				BSCanvas.popup.keypressedPopup(keyCode);
				break;
			case MEMORIZE_SCREEN:
				switch(keyCode)
				{
				case Canvas.KEY_NUM5:
				case BSMidlet.SOFT_LEFT:
				case BSMidlet.FIRE:
					iCurrentState = INITIALIZE_SCREEN;
					break;
				}
				break;
			case REPRODUCE_SCREEN:
				if(updateImage == false)
				{
					switch(keyCode)
					{

					// Up/down change the value of the current type and restart the 500 ms quiet
					// period; the sprite itself is rebuilt later by run.
					case BSMidlet.DOWN:
					case Canvas.KEY_NUM8:

						timerKeypress = TIME;
						changeItemDown();
						break;

					case Canvas.KEY_NUM2:
					case BSMidlet.UP:
						timerKeypress = TIME;
						changeItemUp();
						break;

					case Canvas.KEY_NUM6:
					case BSMidlet.RIGHT:
						// Left/right step over types whose tabPosItemActiv entry is 0; VALIDE is
						// always active, so the loop stops within one lap.
						do
						{
							changeItemRight();
						} while(tabPosItemActiv[getCurrentType()] != 1);
						break;

					case Canvas.KEY_NUM4:
					case BSMidlet.LEFT:
						do
						{
							changeItemLeft();
						} while(tabPosItemActiv[getCurrentType()] != 1);
						break;

					case Canvas.KEY_NUM5:
					case BSMidlet.SOFT_LEFT:
					case BSMidlet.FIRE:
						// Fire on VALIDE ends the figurine; on any other type it acts like right,
						// moving to the next active type.
						if(getCurrentType() == VALIDE)
						{
							if(iCurrentMode != FREE_STYLE_MODE)
							{
								compareResult();
								// scoreBeauty keeps memory mode's results and best totals, so a
								// career bonus does not go through it.
								if(iCurrentMode == MEMORY_MODE)
									scoreBeauty();
								iCurrentState = ANIM_SMILEYS_SCREEN;
							}else
							{
								//fin parti free style
								
								iNbFigurine = 0;
								// Free style leaves directly for the beauty menu and frees its
								// resources; nothing is scored.
								BSCanvas.iEstate = BSCanvas.MENU;
								Menu.iMenu = Menu.BEAUTY_MENU;
								iCurrentState = -1;
								unLoadBeautyMode();
							}
						}else
						{
							do
							{
								changeItemRight();
							} while(tabPosItemActiv[getCurrentType()] != 1);
						}
						break;
					// Opens the in-game pause menu; while bIsPause is set, run and keyPressed go
					// to the menu instead.
					case BSMidlet.SOFT_RIGHT:
						BSCanvas.bIsPause = true;
						Menu.Init_IG_Menu();
						break;

					}
				}
				break;
			case ANIM_SMILEYS_SCREEN:
				switch(keyCode)
				{
				case BSMidlet.SOFT_RIGHT:
					// Skipping jumps idItemActiv to the VALIDE index so drawItemHoriAnim shows
					// every active item with a still smiley, and stops both result sounds.
					idItemActiv = tabPosItemActiv.length - 1;
					isAnimEnd = true;
					if(isPlaySound)
					{
						BSCanvas.sound.stopSound((byte) 4, true);
						BSCanvas.sound.stopSound((byte) 5, true);
					}
					break;
				}
				break;
			case COMPAR_SLIDE_SCREEN:	
				switch(keyCode)
				{
				case BSMidlet.SOFT_RIGHT:
					if(scorePourcent != 100)
					{
						isComparGirl = true;	
					}
					break;
				case BSMidlet.SOFT_LEFT:
				case BSMidlet.FIRE:
				case Canvas.KEY_NUM5:
					//on lance le result screen
					iCurrentState = END_SCREEN_LEVEL;
					break;
				}	
				break;
				
			case END_SCREEN_LEVEL:
				switch(keyCode)
				{
				case BSMidlet.SOFT_LEFT:
				case BSMidlet.FIRE:
				case Canvas.KEY_NUM5:
					// Memory mode: each validated figurine counts, then either another figurine
					// loads from LOAD_SCREEN or, after iNbBody of them, the totals screen follows;
					// with iNbBody 3 the third press here goes to END_SCREEN_MODE.
					if(iCurrentMode == MEMORY_MODE)
					{
						// on lance le run de la beaute avec une nouvelle figurine ou d'addi score
						iNbFigurine ++;
						if(iNbFigurine < iNbBody)
						{
							iCurrentState = LOAD_SCREEN;
						}else
						{
							iCurrentState = END_SCREEN_MODE;
						}
					}
					
					// Career mode always shows the added-score screen next.
					if(iCurrentMode == CARRIERE_MODE)
					{
						iCurrentState = ADDI_SCORE_SCREEN;
					}
					break;	
				}
				break;
				
			case ADDI_SCORE_SCREEN:
				switch(keyCode)
				{
				case BSMidlet.SOFT_LEFT:
				case BSMidlet.FIRE:
				case Canvas.KEY_NUM5:
					// The level result is added to the stored running score only here, after
					// drawAddiScoreCarriereMode has shown the old score, the gain and their sum.
					if(iCurrentMode == CARRIERE_MODE)
					{	

						iCurrentState = END_SCREEN_MODE;
						BSCanvas.score.setScoreLevel(BSCanvas.score.getScoreLevel() + getScoreLevel());
					}

					break;	
				}	
				break;
			case END_SCREEN_MODE:

				switch(keyCode)
				{
				case BSMidlet.SOFT_LEFT:
				case BSMidlet.FIRE:
				case Canvas.KEY_NUM5:
					// Memory run over: back to the memory beauty menu after freeing the mode's
					// resources.
					if(iCurrentMode == MEMORY_MODE)
					{
						//on sort du run de beaute  pour revenir au menu de beaute
						iNbFigurine = 0;
						BSCanvas.iEstate = BSCanvas.MENU;
						Menu.iMenu = Menu.MEMORY_BEAUTY_MENU;
						iCurrentState =  -1;
						unLoadBeautyMode();
						System.gc();
					}

					// Career: the accumulated score is kept as a best result in slot 28 + 4 *
					// level when it is higher, e.g. slot 36 for level 2, and written to the record
					// store.
					if(iCurrentMode == CARRIERE_MODE)
					{
						//on sort du run de beaute on met a jour le score
						if(BSCanvas.score.getScoreLevel()  > BSCanvas.score.getScore(28 + (BSCanvas.score.getLevel() * 4)))
						{
							BSCanvas.score.setScore(28 + (BSCanvas.score.getLevel() * 4), 
									BSCanvas.score.getScoreLevel());
							BSCanvas.score.writeRms();
						}
						// Whether the next level is unlocked is read before MAJ_ONE_score_Story is
						// called. An unlocked next level sends the player to the story menu;
						// otherwise a win goes on to the next level through Game.initGame, except
						// at level 9 when CanChooseNextSalon(9) is false, and a loss returns to
						// the main menu.
						if(BSCanvas.score.getLevel() < 14)
						{
							if(BSCanvas.score.Can_Play_Level_Story_Mode[BSCanvas.score.getLevel() + 1])
							{
								backToPlayMenu = true;
							}
						}
						BSCanvas.score.MAJ_ONE_score_Story();
						if(backToPlayMenu)
						{
							Menu.iMenu = Menu.STORY_MODE_MENU;
							BSCanvas.iEstate = BSCanvas.MENU;
							iCurrentState =  -1;
							unLoadBeautyMode();
							backToPlayMenu = false;
						}else
						{
							if(BSCanvas.score.isWin())
							{
								if(BSCanvas.score.getLevel() == 9 && !BSCanvas.score.CanChooseNextSalon(9))
								{
									Menu.iMenu = Menu.MAIN_MENU;
									BSCanvas.iEstate = BSCanvas.MENU;
									iCurrentState =  -1;
									unLoadBeautyMode();
								}else
								{
									BSCanvas.score.setLevel(BSCanvas.score.getLevel() + 1);
									Game.initGame(BSCanvas.score.getLevel());
									BSCanvas.iEstate = BSCanvas.GAME;
									iCurrentState =  -1;
									unLoadBeautyMode();
								}
							}else
							{
								Menu.iMenu = Menu.MAIN_MENU;
								BSCanvas.iEstate = BSCanvas.MENU;
								iCurrentState =  -1;
								unLoadBeautyMode();
							}
						}
						// The running level score is cleared on every career exit path.
						BSCanvas.score.setScoreLevel(0);	
					}
					break;
				}
				break;
			}
		}
	}

	/**
	 * @param bound le range de la generation
	 * genere un nombre aleatoire
	 * return entier aleatoire
	 */
	public int getRandom(int bound)
	{
		// Returns a value in 0 to bound - 1: the remainder lies in -(bound - 1) to bound - 1 and
		// Math.abs folds the negative half, e.g. nextInt() = -13 with bound 5 gives 3. A bound of
		// 0 throws ArithmeticException.
		return (Math.abs(random.nextInt() % bound));
	}

	/**
	 * on definit les valeurs de facon aleatoire que prendront les differentes parties du corps
	 * 
	 */
	private void generateValues()
	{
		// Skin is always drawn at random, even when not editable, because the colour, eyelid and
		// lips choices below are taken from rows indexed by it.
		ValueVertiRandom[SKIN] = getRandom(ITEMS_NUMBER[SKIN]);
		
		// Only free style lets the player edit the skin.
		if(iCurrentMode == FREE_STYLE_MODE)
		{
			tabPosItemActiv[SKIN] = 1;
			iNbElementActiv++;
		}
		if((isModifiableType & ACTIV_HAIR_1) != 0)
		{
			ValueVertiRandom[HAIR_1] = getRandom(ITEMS_NUMBER[HAIR_1]);
			tabPosItemActiv[HAIR_1] = 1;
			iNbElementActiv++;
		}
		if((isModifiableType & ACTIV_HAIR_2) != 0)
		{
			ValueVertiRandom[HAIR_2] = getRandom(ITEMS_NUMBER[HAIR_2]);
			tabPosItemActiv[HAIR_2] = 1;
			iNbElementActiv++;
		}	
		if((isModifiableType & ACTIV_COLOR) != 0)
		{
			// Hair colour, eyelid and lips are picked among the values allowed for the chosen
			// skin: a random column of that skin's row, not a random value up to ITEMS_NUMBER.
			int iHairColorRandom = getRandom(tabHairColor[(ValueVertiRandom[SKIN])].length);
			ValueVertiRandom[COLOR] = tabHairColor[(ValueVertiRandom[SKIN])][iHairColorRandom];
			tabPosItemActiv[COLOR] = 1;
			iNbElementActiv++;
		}
		if((isModifiableType & ACTIV_EYELID) != 0)
		{
			int iEyeRandom = getRandom(tabEye[(ValueVertiRandom[SKIN])].length);
			ValueVertiRandom[EYELID] = tabEye[(ValueVertiRandom[SKIN])][iEyeRandom];
			tabPosItemActiv[EYELID] = 1;
			iNbElementActiv++;
		}
		if((isModifiableType & ACTIV_LIPS) != 0)
		{
			int iLipsRandom = getRandom(tabLips[(ValueVertiRandom[SKIN])].length);
			ValueVertiRandom[LIPS] = tabLips[(ValueVertiRandom[SKIN])][iLipsRandom];
			tabPosItemActiv[LIPS] = 1;
			iNbElementActiv++;
		}
		if((isModifiableType & ACTIV_BLUSH) != 0)
		{
			ValueVertiRandom[BLUSH] = getRandom(ITEMS_NUMBER[BLUSH]);
			tabPosItemActiv[BLUSH] = 1;
			iNbElementActiv++;
		}	
		
		// VALIDE is always active, giving navigation and the result loops an entry where they
		// stop.
		ValueVertiRandom[VALIDE] = 0;
		tabPosItemActiv[VALIDE] = 1;
		iNbElementActiv++;
		
		// Example: career level 1 has HAIR_1, HAIR_2 and VALIDE active, so iNbElementActiv is 3
		// and scoreMax = 500 * 2 = 1000 with row 0.
		scoreMax = SCORE_POINTS[iScoreActiv][0] * (iNbElementActiv - 1);
	}

	public int getValueVertiRandom(int id)
	{
		return ValueVertiRandom[id];
	}

	public int getValueResult(int id)
	{
		return ValueResult[id];
	}
	
	/**
	 * on dessine la nana selon un tableau d'entier et un tableau de sprites directement donne en param
	 * @param g
	 * @param tabValeur
	 * @param tabImg
	 */
	private void drawGirl(Graphics g, int[] tabValeur, Image[] tabImg)
	{
		// Draws one face from an image array and its value array: body, a filled patch, eyelids,
		// blush, back hair, front hair and lips, in that order, so later parts cover earlier ones.
		// Each part is centred on the 240 px width and shifted by its ResolutionBM offsets; hair
		// offsets are chosen per hair value.
		DrawManager.DrawImage(tabImg[0], 
				((240 - tabImg[0].getWidth()) / 2) + ResolutionBM.BODY_SPRITE[1],
				DrawManager.getHeightSprite(52) + ResolutionBM.BODY_SPRITE[2],
				Graphics.BOTTOM | Graphics.LEFT,
				g );
		g.setColor(94, 52, 130);
		DrawManager.fillRect(162, DrawManager.getHeightSprite(52) - 54,
				24, 30, g);
		
		//dessin des paupieres si une valeur est choisie
		if(tabValeur[EYELID] > 0 && tabValeur[EYELID] < ITEMS_NUMBER[EYELID])
		{
			// Value 0 means no eyelid, so slot 3 is drawn only for values 1 to 4; blush below
			// likewise only for 1 and 2.
			DrawManager.DrawImage(tabImg[3], 
					((240 - tabImg[3].getWidth()) / 2) + ResolutionBM.EYELID_SPRITE[1],
					DrawManager.getHeightSprite(52) + ResolutionBM.EYELID_SPRITE[2],
					Graphics.BOTTOM | Graphics.LEFT,
					g);			
		}
		
		//dessin du blush si il est activable pour l'item case
		if(tabValeur[BLUSH] > 0 && tabValeur[BLUSH] < ITEMS_NUMBER[BLUSH])
		{
			DrawManager.DrawImage(tabImg[5], 
					((240 - tabImg[5].getWidth()) / 2) + ResolutionBM.BLUSH_SPRITE[1],
					DrawManager.getHeightSprite(52) + ResolutionBM.BLUSH_SPRITE[2],
					Graphics.BOTTOM | Graphics.LEFT,
					g);	
		}
		
		//dessin des cheveux arriere de tete
		DrawManager.DrawImage(tabImg[HAIR_1],
				((240 - tabImg[HAIR_1].getWidth()) / 2) + ResolutionBM.BACK_HAIR_SPRITE[tabValeur[HAIR_1]][1],
				DrawManager.getHeightSprite(52) + ResolutionBM.BACK_HAIR_SPRITE[tabValeur[HAIR_1]][2],
				Graphics.BOTTOM | Graphics.LEFT,
				g);
		
		//dessin des cheveux face de tete
		DrawManager.DrawImage(tabImg[HAIR_2], 
				((240 - tabImg[HAIR_2].getWidth()) / 2) + ResolutionBM.FRONT_HAIR_SPRITE[tabValeur[HAIR_2]][1],
				DrawManager.getHeightSprite(52) + ResolutionBM.FRONT_HAIR_SPRITE[tabValeur[HAIR_2]][2],
				Graphics.BOTTOM | Graphics.LEFT,
				g);

		//dessin des levres 
		DrawManager.DrawImage(tabImg[4], 
				((240 - tabImg[4].getWidth()) / 2) + ResolutionBM.LIPS_SPRITE[1],
				DrawManager.getHeightSprite(52) + ResolutionBM.LIPS_SPRITE[2],
				Graphics.BOTTOM | Graphics.LEFT,
				g );
	}

	/**
	 * switchcase pour assigner les new valeurs aux valeurs sauvees en cas de modification positive
	 */
	private void assignmentSpritesValues()
	{
		// Writes the pending edit into the saved values; modType VALIDE (7) has no case, so
		// pressing up or down on the validate slot changes nothing.
		switch(modType)
		{
		case SKIN:
			ValueVertiSaved[modType] = modItem;
			break;
		case HAIR_1:
			ValueVertiSaved[modType] = modItem;
			break;
		case HAIR_2:
			ValueVertiSaved[modType] = modItem;
			break;
		case COLOR:
			ValueVertiSaved[modType] = modItem;
			break;
		case EYELID:
			ValueVertiSaved[modType] = modItem;
			break;
		case LIPS:
			ValueVertiSaved[modType] = modItem;
			break;
		case BLUSH:
			ValueVertiSaved[modType] = modItem;
			break;
		}
	}

	/**
	 * switchcase sur le type modifie pour adapter les sprites de la nana
	 * @param type
	 */
	private void updateSprites(int type)
	{
		// Applies the pending edit, then rebuilds only the images that depend on the edited type.
		// The second createImage argument uses the same numbering as the swatch loaders: 33 +
		// skin, 15 + colour, 10 + eyelid, 25 + lips. An exception is printed and the earlier image
		// stays.
		assignmentSpritesValues();
		try
		{
			switch(type)
			{
			case SKIN:
				// Outside free style the body keeps the target's skin, since skin is not editable
				// there.
				if(iCurrentMode==FREE_STYLE_MODE)
				{
					typeElementSelected[SKIN] = DrawManager.createImage(53, 33 + ValueVertiSaved[SKIN], 38, false);
				}else
				{
					typeElementSelected[SKIN] = DrawManager.createImage(53, 33 + ValueVertiRandom[SKIN], 38, false);
				}
				
				// The blush palette depends on skin, so a skin change also rebuilds blush; the
				// nested call repeats the same assignment and then clears needUpdateSprite.
				updateSprites(6);
				break;

			case HAIR_1:
				typeElementSelected[HAIR_1] = DrawManager.createImage(
						ResolutionBM.BACK_HAIR_SPRITE[ValueVertiSaved[HAIR_1]][0],
						15 + ValueVertiSaved[COLOR], 38, false);
				break;

			case HAIR_2:
				typeElementSelected[HAIR_2] = DrawManager.createImage(
						ResolutionBM.FRONT_HAIR_SPRITE[ValueVertiSaved[HAIR_2]][0],
						15 + ValueVertiSaved[COLOR], 38, false);
				break;

			case COLOR:
				// A colour change recolours both hair images with their current shapes.
				typeElementSelected[HAIR_1] = DrawManager.createImage(
						ResolutionBM.BACK_HAIR_SPRITE[ValueVertiSaved[HAIR_1]][0],
						15 + ValueVertiSaved[COLOR], 38, false);
				typeElementSelected[HAIR_2] = DrawManager.createImage(
						ResolutionBM.FRONT_HAIR_SPRITE[ValueVertiSaved[HAIR_2]][0],
						15 + ValueVertiSaved[COLOR], 38, false);
				break;

			case EYELID:
				// For eyelid 0 the previous image is kept; drawGirl does not draw it at 0.
				if(ValueVertiSaved[EYELID] > 0)
				{
					typeElementSelected[3] = DrawManager.createImage(73, 10 + ValueVertiSaved[EYELID], 38, false);	
				}
				break;

			case LIPS:
				typeElementSelected[4] = DrawManager.createImage(74, 25 + ValueVertiSaved[LIPS], 38, false);
				break;

			case BLUSH:
				// Blush palette = -1 + 2 * skin + blush, e.g. skin 2 with blush 1 gives 4; free
				// style uses the saved skin, other modes the target skin.
				if(iCurrentMode == FREE_STYLE_MODE)
				{
					typeElementSelected[5] = DrawManager.createImage(72, -1 + (getValueVertiSaved(SKIN) * 2) + ValueVertiSaved[BLUSH], 38, false);
				}else
				{
					typeElementSelected[5] = DrawManager.createImage(72, -1 + ValueVertiSaved[BLUSH] + ((getValueVertiRandom(SKIN)) * 2), 38, false);
			
				}
				break;
			default:
				break;
			}
		}catch (Exception e) 
		{
			e.printStackTrace();
		}
		// Cleared even after a failed rebuild, so a failure is not retried on the next tick.
		needUpdateSprite = false;
	}
	
	/**
	 * on dessine l'interface
	 * @param g
	 */
	private void drawInterface(Graphics g)
	{
		drawBgMenu(g);
	}
	
	/**
	 * on dessine l'ensemble des elements liesa la maniuplation d'un item
	 * @param g
	 */
	private void drawItem(Graphics g)
	{
		// Horizontal type row first, then the value column, then the arrows over both.
		drawItemHorizontal(g);
		drawItemFullVerti(g);
		drawArrows(g);
	}
	
	private static void drawBackGround(Graphics g)
	{
		// The background image is drawn once as is and once mirrored to its right, placed at its
		// own width, giving a symmetric backdrop.
		DrawManager.DrawImage(52, 0, 0,
				0,
				g);

		DrawManager.DrawRegion(52, 0, 0, DrawManager.getWidthSprite(52), DrawManager.getHeightSprite(52), 
				Sprite.TRANS_MIRROR, DrawManager.getWidthSprite(52), 0, 0, g);	
	}

	private static void drawBgMenu(Graphics g)
	{
		// Four tiles of the interface bar side by side, each INTERFACE_COOR[0][2] wide; the screen
		// below the bar is then filled with a solid colour.
		for(int i = 0; i < 4; i++)
		{
			DrawManager.DrawRegion(8, Resolution.INTERFACE_COOR[0][0], Resolution.INTERFACE_COOR[0][1], 
					Resolution.INTERFACE_COOR[0][2], Resolution.INTERFACE_COOR[0][3], Sprite.TRANS_NONE, 
					Resolution.INTERFACE_COOR[0][2] * i , ResolutionBM.B_M_INTERFACE_ALL_OFFSET_Y + 0, 0, g);
		}
		g.setColor(11, 51, 91);
		DrawManager.fillRect(0, ResolutionBM.B_M_INTERFACE_ALL_OFFSET_Y + 
				Resolution.INTERFACE_COOR[0][3] + 0, 
				240, 
				320 - (ResolutionBM.B_M_INTERFACE_ALL_OFFSET_Y + 
				Resolution.INTERFACE_COOR[0][3]), g);
	}

		
	/**
	 * on dessine les fleches
	 * @param g
	 */
	private static void drawArrows(Graphics g)
	{
		//fleche vers le haut
		DrawManager.DrawRegion(8, Resolution.INTERFACE_COOR[2][0], Resolution.INTERFACE_COOR[2][1], 
				Resolution.INTERFACE_COOR[2][2], Resolution.INTERFACE_COOR[2][3], Sprite.TRANS_NONE, 
				20, ResolutionBM.B_M_INTERFACE_ALL_OFFSET_Y + 
				Resolution.INTERFACE_COOR[2][4] + 0, 36, g);
		
		//fleche vers le basord fleches
		DrawManager.DrawRegion(8, Resolution.INTERFACE_COOR[7][0], Resolution.INTERFACE_COOR[7][1], 
				Resolution.INTERFACE_COOR[7][2], Resolution.INTERFACE_COOR[7][3], Sprite.TRANS_NONE, 
				20 + Resolution.INTERFACE_COOR[7][4],
				ResolutionBM.B_M_INTERFACE_ALL_OFFSET_Y + 
				Resolution.INTERFACE_COOR[7][5] + 0, 36, g);
		
		//fleche vers le haut right
		DrawManager.DrawRegion(8, Resolution.INTERFACE_COOR[25][0], Resolution.INTERFACE_COOR[25][1], 
				Resolution.INTERFACE_COOR[25][2], Resolution.INTERFACE_COOR[25][3], Sprite.TRANS_NONE, 
				20 + Resolution.INTERFACE_COOR[25][6],
				ResolutionBM.B_M_INTERFACE_ALL_OFFSET_Y + 
				Resolution.INTERFACE_COOR[25][7] + 0, 36, g);
		
		//fleche vers le sord fleches
		DrawManager.DrawRegion(8, Resolution.INTERFACE_COOR[26][0], Resolution.INTERFACE_COOR[26][1], 
				Resolution.INTERFACE_COOR[26][2], Resolution.INTERFACE_COOR[26][3], Sprite.TRANS_NONE, 
				20 + Resolution.INTERFACE_COOR[26][6], 
				ResolutionBM.B_M_INTERFACE_ALL_OFFSET_Y + Resolution.INTERFACE_COOR[26][7] + 0, 36, g);
	}
	
	/**
	 * on dessine les softkeys
	 * @param g
	 */
	private static void drawSoftkey(Graphics g)
	{	
		//softkey center
		DrawManager.DrawRegion(8, Resolution.INTERFACE_COOR[27][0], Resolution.INTERFACE_COOR[27][1], 
				Resolution.INTERFACE_COOR[27][2], Resolution.INTERFACE_COOR[27][3], Sprite.TRANS_NONE,
				240 + Resolution.INTERFACE_COOR[27][4],
				320 + Resolution.INTERFACE_COOR[27][5] + 0, 36, g);
	}
	
	/**
	 * on dessine les yeux
	 * @param g
	 */
	private void drawSoftkeyEye(Graphics g)
	{
		// Blinks the eye icon: it is hidden on paint counts 1, 3, 5, 7 and 9 and shown otherwise;
		// the counter stops at 11, so after five blinks it stays visible until resetBeauty sets it
		// back to 0.
		if(!(iEyecpt == 1 || iEyecpt == 3 || iEyecpt == 5 ||iEyecpt == 7 || iEyecpt == 9))
		{
			DrawManager.DrawImage(80, 
					240 - DrawManager.getWidthSprite(80),
					320 - DrawManager.getHeightSprite(80) - ResolutionBM.OFFSET_SOTKEYS_EYE_Y + 0,
					0,
					g);
		}
		if(iEyecpt < 11)
		{
			iEyecpt++;
		}
	}
	
	/**
	 * on dessine les items en mode slideHorizontal
	 * @param g
	 */
	private void drawItemHorizontal(Graphics g)
	{
		// Draws the active types as a row that starts with the current type: types from the
		// current one to the end first, then those before it, each in the next slot of
		// ITEM_HORI_COORD_X. With HAIR_1 and HAIR_2 active and HAIR_2 current, slot 0 is HAIR_2
		// and HAIR_1 comes last.
		int cpt = 0;
		for(int i = getCurrentType(); i < ResolutionBM.ITEM_HORI_COORD.length; i++)
		{
			if(tabPosItemActiv[i] == 1)
			{
				
				// The clip limits drawing to the row strip; it stays set for the second loop and
				// is restored to the full 240 x 320 screen at the end.
				DrawManager.setClip(0, 245, 240, 29, g);
				
				DrawManager.DrawRegion(54, ResolutionBM.ITEM_HORI_COORD[i][0], ResolutionBM.ITEM_HORI_COORD[i][1], 
						ResolutionBM.ITEM_HORI_COORD[i][2], ResolutionBM.ITEM_HORI_COORD[i][3], Sprite.TRANS_NONE, 
						ResolutionBM.ITEM_HORI_COORD[i][4] + ResolutionBM.ITEM_HORI_COORD_X[cpt], 
						ResolutionBM.ITEM_HORI_COORD[i][5] + 0, 0, g);
				cpt++;
			}
		}	
		for(int i = 0; i < getCurrentType(); i++)
		{
			if(tabPosItemActiv[i] == 1)
			{
				DrawManager.DrawRegion(54, ResolutionBM.ITEM_HORI_COORD[i][0], ResolutionBM.ITEM_HORI_COORD[i][1], 
						ResolutionBM.ITEM_HORI_COORD[i][2], ResolutionBM.ITEM_HORI_COORD[i][3], Sprite.TRANS_NONE, 
						ResolutionBM.ITEM_HORI_COORD[i][4] + ResolutionBM.ITEM_HORI_COORD_X[cpt], 
						ResolutionBM.ITEM_HORI_COORD[i][5] + 0, 0, g);
				cpt++;
			}
		}
		DrawManager.setClip(0, 0, 240, 320, g); 
	}

	/**
	 * on dessine les msm items au center de l'ecran
	 * @param g
	 */
	private void drawItemFullVerti(Graphics g)
	{
		// Cell backgrounds first, then per-type content: numbered shapes for the two hair types,
		// colour swatches for the others, and no cells for VALIDE. The two top pieces are raised
		// by ITEMS_NUMBER cell heights so the frame closes above however many cells the type has.
		drawBgItemVerti(g);
		
		switch(getCurrentType())
		{
		case SKIN:
			drawItemColorVertiNoImg(g, ItemColorSkin);
			break;
			
		case HAIR_1:
			drawItemNumVerti(g);
			break;
			
		case HAIR_2:
			drawItemNumVerti(g);
			break;
			
		case COLOR:
			drawItemColorVertiNoImg(g, ItemColorHair);
			break;
			
		case EYELID:
			drawItemColorVertiNoImg(g, ItemColorEyelid);
			break;
			
		case LIPS:
			drawItemColorVertiNoImg(g, ItemColorLips);
			break;
			
		case BLUSH:
			drawItemColorVertiNoImg(g, ItemColorBlush);
			break;
		}

		DrawManager.DrawRegion(8, Resolution.INTERFACE_COOR[5][0], Resolution.INTERFACE_COOR[5][1], 
				 Resolution.INTERFACE_COOR[5][2], Resolution.INTERFACE_COOR[5][3], Sprite.TRANS_NONE, 
				20, 
				ResolutionBM.B_M_INTERFACE_ALL_OFFSET_Y - Resolution.INTERFACE_COOR[2][3] + 
				Resolution.INTERFACE_COOR[2][4] -
				(ITEMS_NUMBER[getCurrentType()] * Resolution.INTERFACE_COOR[3][3]) + 0, 36, g);
			
		DrawManager.DrawRegion(8, Resolution.INTERFACE_COOR[6][0], Resolution.INTERFACE_COOR[6][1], 
				 Resolution.INTERFACE_COOR[6][2], Resolution.INTERFACE_COOR[6][3], Sprite.TRANS_NONE,
				20 + Resolution.INTERFACE_COOR[6][4],
				ResolutionBM.B_M_INTERFACE_ALL_OFFSET_Y - Resolution.INTERFACE_COOR[2][3] - Resolution.INTERFACE_COOR[6][5] +
				Resolution.INTERFACE_COOR[2][4] - (ITEMS_NUMBER[getCurrentType()] * Resolution.INTERFACE_COOR[3][3]) + 0, 36, g);
	}

	/**
	 * on dessine le liseret de la case
	 * @param g
	 */
	private void drawBgItemVerti(Graphics g)
	{
		// The column grows upward: cell i sits i cell heights above the first, and the selected
		// cell uses a separate frame whose height is INTERFACE_COOR[4][3] - INTERFACE_COOR[4][4].
		for(int i = 0; i < ITEMS_NUMBER[getCurrentType()]; i++)
		{
			//background item
			if(i != iItemVertiSelected)
			{
				DrawManager.DrawRegion(8, Resolution.INTERFACE_COOR[3][0], Resolution.INTERFACE_COOR[3][1], 
						Resolution.INTERFACE_COOR[3][2] , Resolution.INTERFACE_COOR[3][3], Sprite.TRANS_NONE, 
						20 + Resolution.INTERFACE_COOR[3][4],
						ResolutionBM.B_M_INTERFACE_ALL_OFFSET_Y - Resolution.INTERFACE_COOR[2][3] + 
						Resolution.INTERFACE_COOR[3][5] -
						(i * Resolution.INTERFACE_COOR[3][3]) + 0, 36, g);
			}else
			{
				DrawManager.DrawRegion(8, Resolution.INTERFACE_COOR[4][0], Resolution.INTERFACE_COOR[4][1], 
						Resolution.INTERFACE_COOR[4][2] , Resolution.INTERFACE_COOR[4][3] - Resolution.INTERFACE_COOR[4][4], Sprite.TRANS_NONE, 
						20 + Resolution.INTERFACE_COOR[4][5],
						ResolutionBM.B_M_INTERFACE_ALL_OFFSET_Y - Resolution.INTERFACE_COOR[2][3] +
						Resolution.INTERFACE_COOR[4][6] - 
						((Resolution.INTERFACE_COOR[4][3] - Resolution.INTERFACE_COOR[4][4]) * i) + 0, 36, g);
			}
		}
	}

	/**
	 * on dessine les numero des items en fonction du nombre de l'element en question
	 * @param g
	 */
	private void drawItemNumVerti(Graphics g)
	{
		// Hair values are shown by number frames: frame i of the off strip, or of the on strip for
		// the selected cell, taken at x = frame width * i.
		for(int i = 0; i < ITEMS_NUMBER[getCurrentType()]; i++)
		{
			if(i != iItemVertiSelected)
			{
				//numbers item hair
				DrawManager.DrawRegion(56, (ResolutionBM.ITEM_SELEC_NUM_OFF[2] * i), 
						ResolutionBM.ITEM_SELEC_NUM_OFF[1], ResolutionBM.ITEM_SELEC_NUM_OFF[2], 
						ResolutionBM.ITEM_SELEC_NUM_OFF[3], Sprite.TRANS_NONE, 
						24,
						ResolutionBM.B_M_INTERFACE_ALL_OFFSET_Y - Resolution.INTERFACE_COOR[2][3] + 
						Resolution.INTERFACE_COOR[3][5] - 3 -
						(i * Resolution.INTERFACE_COOR[3][3]) + 0, 36, g);
			}else
			{
				//number VERTI selected item
				DrawManager.DrawRegion(55, (ResolutionBM.ITEM_SELEC_NUM_ON[2] * i), 
						ResolutionBM.ITEM_SELEC_NUM_ON[1], ResolutionBM.ITEM_SELEC_NUM_ON[2], 
						ResolutionBM.ITEM_SELEC_NUM_ON[3], Sprite.TRANS_NONE, 
						23,
						ResolutionBM.B_M_INTERFACE_ALL_OFFSET_Y - Resolution.INTERFACE_COOR[2][3] + 
						Resolution.INTERFACE_COOR[4][6] - 1 -
						((Resolution.INTERFACE_COOR[4][3] - Resolution.INTERFACE_COOR[4][4]) * i) + 0, 36, g);
			}	
		}	
	}

	/**
	 * slect the right frame into the image for the item
	 * @param g
	 */
	private void drawItemColorVerti(Graphics g, Image[] tabImage)
	{	
		// Same layout as drawItemColorVertiNoImg, but with one image per value instead of drawn
		// colours.
		for(int i = 0; i < ITEMS_NUMBER[getCurrentType()]; i++)
		{
			if(i != iItemVertiSelected)
			{
				if(getCurrentType() != 6 && getCurrentType() != 4)
				{
					DrawManager.DrawRegion(tabImage[i], 
							ResolutionBM.ITEM_SELEC_COLOR[0], ResolutionBM.ITEM_SELEC_COLOR[1],
							ResolutionBM.ITEM_SELEC_COLOR[2], ResolutionBM.ITEM_SELEC_COLOR[3],
							Sprite.TRANS_NONE,
							24,
							ResolutionBM.B_M_INTERFACE_ALL_OFFSET_Y - Resolution.INTERFACE_COOR[2][3] + 
							Resolution.INTERFACE_COOR[3][5] - 3 -
							(i * Resolution.INTERFACE_COOR[3][3]) + 0, 36, g);
				}else
				{
					if(i == 0)
					{
						DrawManager.DrawRegion(56, (ResolutionBM.ITEM_SELEC_NUM_OFF[2] * 8), 
								ResolutionBM.ITEM_SELEC_NUM_OFF[1], ResolutionBM.ITEM_SELEC_NUM_OFF[2], 
								ResolutionBM.ITEM_SELEC_NUM_OFF[3], Sprite.TRANS_NONE, 
								24,
								ResolutionBM.B_M_INTERFACE_ALL_OFFSET_Y - Resolution.INTERFACE_COOR[2][3] + 
								Resolution.INTERFACE_COOR[3][5] - 3 -
								(i * Resolution.INTERFACE_COOR[3][3]) + 0, 36, g);
					}else
					{
						DrawManager.DrawRegion(tabImage[i], 
								ResolutionBM.ITEM_SELEC_COLOR[0], ResolutionBM.ITEM_SELEC_COLOR[1],
								ResolutionBM.ITEM_SELEC_COLOR[2], ResolutionBM.ITEM_SELEC_COLOR[3],
								Sprite.TRANS_NONE,
								24,
								ResolutionBM.B_M_INTERFACE_ALL_OFFSET_Y - Resolution.INTERFACE_COOR[2][3] + 
								Resolution.INTERFACE_COOR[3][5] - 3 -
								(i * Resolution.INTERFACE_COOR[3][3]) + 0, 36, g);
					}
				}	
			}else
			{
				if(getCurrentType() != 6 && getCurrentType() != 4)
				{
					//number VERTI selected item
					DrawManager.DrawRegion(tabImage[i], 
							ResolutionBM.ITEM_SELEC_COLOR[4], ResolutionBM.ITEM_SELEC_COLOR[5],
							ResolutionBM.ITEM_SELEC_COLOR[6], ResolutionBM.ITEM_SELEC_COLOR[7],
							Sprite.TRANS_NONE,
							22,
							ResolutionBM.B_M_INTERFACE_ALL_OFFSET_Y - Resolution.INTERFACE_COOR[2][3] + 
							Resolution.INTERFACE_COOR[4][6] - 1 -
							((Resolution.INTERFACE_COOR[4][3] - Resolution.INTERFACE_COOR[4][4]) * i) + 0, 36, g);
				}else
				{
					if(i == 0)
					{
						DrawManager.DrawRegion(55, (ResolutionBM.ITEM_SELEC_NUM_ON[2] * 8), 
								ResolutionBM.ITEM_SELEC_NUM_ON[1], ResolutionBM.ITEM_SELEC_NUM_ON[2], 
								ResolutionBM.ITEM_SELEC_NUM_ON[3], Sprite.TRANS_NONE, 
								23,
								ResolutionBM.B_M_INTERFACE_ALL_OFFSET_Y - Resolution.INTERFACE_COOR[2][3] + 
								Resolution.INTERFACE_COOR[4][6] - 1 -
								((Resolution.INTERFACE_COOR[4][3] - Resolution.INTERFACE_COOR[4][4]) * i) + 0, 36, g);	
					}else
					{
						DrawManager.DrawRegion(tabImage[i], 
								ResolutionBM.ITEM_SELEC_COLOR[4], ResolutionBM.ITEM_SELEC_COLOR[5],
								ResolutionBM.ITEM_SELEC_COLOR[6], ResolutionBM.ITEM_SELEC_COLOR[7],
								Sprite.TRANS_NONE,
								22,
								ResolutionBM.B_M_INTERFACE_ALL_OFFSET_Y - Resolution.INTERFACE_COOR[2][3] + 
								Resolution.INTERFACE_COOR[4][6] - 1 -
								((Resolution.INTERFACE_COOR[4][3] - Resolution.INTERFACE_COOR[4][4]) * i) + 0, 36, g);
					}
				}	
			}	
		}
	}
	


	/**
	 * select previous item
	 */
	private void changeItemDown()
	{
		// Moves the selection down by one, wrapping 0 to the last value, e.g. 0 to 6 for HAIR_1,
		// and records the edit for the delayed rebuild.
		modType = getCurrentType();
		if(iItemVertiSelected > 0)
		{
			iItemVertiSelected--;
		}else
		{
			iItemVertiSelected = ITEMS_NUMBER[getCurrentType()] - 1;
		}
		modItem = iItemVertiSelected;
		needUpdateSprite= true;
	}

	/**
	 * select next item
	 */
	private void changeItemUp()
	{
		// Moves the selection up, wrapping the last value back to 0.
		modType = getCurrentType();
		if(iItemVertiSelected < (ITEMS_NUMBER[getCurrentType()] - 1))
		{
			iItemVertiSelected++;
		}else
		{
			iItemVertiSelected = 0;
		}
		modItem = iItemVertiSelected;
		needUpdateSprite= true;
	}

	/**
	 * select previous item type
	 */
	private void changeItemLeft() 
	{
		// The type and item being left are recorded before currentType changes, so that the
		// delayed sprite update in run applies to the type just edited and not to the new one.
		// An inactive type that keyPressed skips records nothing, so a pending edit is kept.
		if(tabPosItemActiv[getCurrentType()] == 1)
		{
			modType = getCurrentType();
			modItem = iItemVertiSelected;
		}
		if(getCurrentType() > 0)
		{
			setCurrentType(getCurrentType() - 1);
		}else
		{
			// From type 0 the cursor wraps to VALIDE, the last index.
			setCurrentType(ValueVertiSaved.length -1);
		}
		// The new type's column opens on its saved value; needUpdateSprite lets run apply the edit
		// recorded above.
		iItemVertiSelected = ValueVertiSaved[getCurrentType()];
		needUpdateSprite= true;

	}

	/**
	 * select next item type
	 */
	private void changeItemRight() 
	{
		// Mirrors changeItemLeft: the edit is recorded only when leaving an active type.
		if(tabPosItemActiv[getCurrentType()] == 1)
		{
			modType = getCurrentType();
			modItem = iItemVertiSelected;
		}
		// After VALIDE the cursor wraps to type 0; keyPressed keeps calling this until it lands on
		// an active type.
		if(getCurrentType() < (ValueVertiSaved.length - 1))
		{
			setCurrentType(getCurrentType() + 1);
		}else
		{
			setCurrentType(0);
		}
		iItemVertiSelected = ValueVertiSaved[getCurrentType()];
		needUpdateSprite= true;
	}
	
	/**
	 * on dessine les resultats du niveau en cours
	 * @param g
	 */
	private void drawResultSatisfaction(Graphics g)
	{
		// Level result panel: title, percentage, text 22, then label 11 with the money earned on
		// this figurine, scoreLevel.
		DrawManager.DrawGameCadre(200, 11, ResolutionBM.OFFSET_RESULT_SATISFACTION[4] -50, 0, g, false);
		StringManager.drawString(g, 32, 120, 
				ResolutionBM.OFFSET_RESULT_SATISFACTION[4] + ResolutionBM.OFFSET_RESULT_SATISFACTION[0], 0x21,
				DrawManager.COLOR_MENU_STRING[6]);
		
		StringManager.drawString(g, scorePourcentString + " %", 120, 
				ResolutionBM.OFFSET_RESULT_SATISFACTION[4] + ResolutionBM.OFFSET_RESULT_SATISFACTION[1], 0x21, 
				DrawManager.COLOR_MENU_STRING[1]);
		StringManager.drawString(g, 22, 120, 
				ResolutionBM.OFFSET_RESULT_SATISFACTION[4] + ResolutionBM.OFFSET_RESULT_SATISFACTION[2], 0x21,
				DrawManager.COLOR_MENU_STRING[1]);
		// Language 1 puts a space before the colon; drawAddiScoreCarriereMode follows the same
		// rule.
		if(BSCanvas.idStoreLanguage == 1)
		{
			StringManager.drawString(g, BSCanvas.TEXT[BSCanvas.idStoreLanguage][11] + " :", 120, 
					ResolutionBM.OFFSET_RESULT_SATISFACTION[4] + ResolutionBM.OFFSET_RESULT_SATISFACTION[5], 0x21, 
					DrawManager.COLOR_MENU_STRING[1]);	
		}else
		{
			StringManager.drawString(g,  BSCanvas.TEXT[BSCanvas.idStoreLanguage][11] + ":", 120, 
					ResolutionBM.OFFSET_RESULT_SATISFACTION[4] + ResolutionBM.OFFSET_RESULT_SATISFACTION[5], 0x21, 
					DrawManager.COLOR_MENU_STRING[1]);	
		}
		StringManager.drawString(g, "$" + Integer.toString(scoreLevel), 120, 
				ResolutionBM.OFFSET_RESULT_SATISFACTION[4] + ResolutionBM.OFFSET_RESULT_SATISFACTION[3], 0x21, 
				DrawManager.COLOR_MENU_STRING[1]);
	}
	
	/**
	 * on dessine les resultats du mode memory ou free style lors de la ln du run de beaute
	 * selon le niveau de difficulte
	 * @param g
	 */
	private void drawResultBeautyMode(Graphics g)
	{
		// Memory totals screen: one line per figurine score for the difficulty in
		// Menu.iIndexMemoryBeauty, a rule under them and the sum scoreTotalMode.
		DrawManager.DrawGameCadre(200, 11, -50, 0, g, false);
		
		StringManager.drawString(g, 37, 120, 
				ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[5] + ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[0], 0x21,
				DrawManager.COLOR_MENU_STRING[6]);
		// offset_y ends equal to the number of lines drawn, which places the rule and total below
		// the list, e.g. after 3 lines for medium.
		int offset_y = 0;
		switch(Menu.iIndexMemoryBeauty)
		{
		case 0:
			for(int i = 0; i < iScoreFinalEasy.length; i++)
			{
				StringManager.drawString(g, "$ ", ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[9],
						ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[5] + ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[1] + (ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[6] * i), 0x21,
						DrawManager.COLOR_MENU_STRING[1]);
				StringManager.drawString(g, Integer.toString(iScoreFinalEasy[i]),
						ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[4],
						ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[5] + ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[1] + (ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[6] * i), 0x28,
						DrawManager.COLOR_MENU_STRING[1]);
				offset_y++;
			}	
			break;
		case 1:
			for(int i = 0; i < iScoreFinalMedium.length; i++)
			{
				StringManager.drawString(g, "$ ", ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[9],
						ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[5] + ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[1] + (ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[6] * offset_y), 0x21,
						DrawManager.COLOR_MENU_STRING[1]);
				StringManager.drawString(g, Integer.toString(iScoreFinalMedium[i]),
						ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[4],
						ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[5] + ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[1] + (ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[6] * offset_y), 0x28,
						DrawManager.COLOR_MENU_STRING[1]);
				offset_y++;
			}		
			break;
		case 2:
			for(int i = 0; i < iScoreFinalHard.length; i++)
			{
				StringManager.drawString(g, "$ ", ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[9],
						ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[5] + ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[1] + (ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[6] * offset_y), 0x21,
						DrawManager.COLOR_MENU_STRING[1]);
				StringManager.drawString(g, Integer.toString(iScoreFinalHard[i]),
						ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[4],
						ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[5] + ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[1] + (ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[6] * offset_y), 0x28,
						DrawManager.COLOR_MENU_STRING[1]);	
				offset_y++;
			}
			break;
		}
		g.setColor(DrawManager.COLOR_MENU_STRING[6]);
		DrawManager.fillRect((240 - ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[7]) / 2, 
				ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[5] + ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[2] + (ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[6] * offset_y),
				ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[7],
				ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[8], g);

		StringManager.drawString(g, "$ ", ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[9],
				ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[5] + ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[3] + ((ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[6] * offset_y) + 2), 
				0x21, DrawManager.COLOR_MENU_STRING[6]);
		StringManager.drawString(g, Integer.toString(scoreTotalMode),
				ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[4],
				ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[5] + ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[3] + ((ResolutionBM.OFFSET_RESULT_BEAUTY_MODE[6] * offset_y) + 2), 
				0x28, DrawManager.COLOR_MENU_STRING[6]);
	}
	
	/**
	 * on met a jour les textes de resultat du mode carriere
	 */
	private void updateResultCarriereMode()
	{
		// A loss, neither win nor perfect, takes texts 25 and 27 and leaves objectifLevelCarriere
		// as it was; perfect is checked before win, giving objective 29, and a plain win 153.
		if((!BSCanvas.score.isWin() && !BSCanvas.score.isPerfect()))
		{
			winLevelCarriere = BSCanvas.TEXT[BSCanvas.idStoreLanguage][25];
			congratulationCarriere = BSCanvas.TEXT[BSCanvas.idStoreLanguage][27];
		}else
		{
			winLevelCarriere = BSCanvas.TEXT[BSCanvas.idStoreLanguage][24];
			congratulationCarriere = BSCanvas.TEXT[BSCanvas.idStoreLanguage][26];
			
			if(BSCanvas.score.isPerfect())
			{
				objectifLevelCarriere = BSCanvas.TEXT[BSCanvas.idStoreLanguage][29];
			}else if(BSCanvas.score.isWin())
			{
				objectifLevelCarriere = BSCanvas.TEXT[BSCanvas.idStoreLanguage][153];
			}
		}
	}
	
	/**
	 * on dessine les resultats du mode carriere
	 * @param g
	 */
	private void drawResultCarriereMode(Graphics g)
	{
		// The level number is shown one-based as getLevel() + 1, and the objective line appears
		// only for a win or a perfect.
		DrawManager.DrawGameCadre(200, 11, ResolutionBM.OFFSET_RESULT_CARRIERE_MODE[4] - 50, 0, g, false);
		StringManager.drawString(g, congratulationCarriere, 
				120, ResolutionBM.OFFSET_RESULT_CARRIERE_MODE[4] + ResolutionBM.OFFSET_RESULT_CARRIERE_MODE[0], 0x21, DrawManager.COLOR_MENU_STRING[6]);
		
		StringManager.drawString(g, BSCanvas.TEXT[BSCanvas.idStoreLanguage][150]+ " " + Integer.toString((BSCanvas.score.getLevel() + 1)) + " " + winLevelCarriere,
				120, ResolutionBM.OFFSET_RESULT_CARRIERE_MODE[4] + ResolutionBM.OFFSET_RESULT_CARRIERE_MODE[1], 0x21,
				DrawManager.COLOR_MENU_STRING[1]);
		
		if(BSCanvas.score.isPerfect() || BSCanvas.score.isWin())
		{
			StringManager.drawString(g, objectifLevelCarriere, 
					120, ResolutionBM.OFFSET_RESULT_CARRIERE_MODE[4] + ResolutionBM.OFFSET_RESULT_CARRIERE_MODE[2], 0x21, DrawManager.COLOR_MENU_STRING[1]);	
		}	
	}

	/**
	 * on dessine les resultats du niveau en cours + ajout d'un nouveau score
	 * @param g
	 */
	private void drawAddiScoreCarriereMode(Graphics g)
	{
		// Shows the stored running score, this level's gain and their sum; the sum is only
		// displayed here and keyPressed stores it when leaving the screen.
		DrawManager.DrawGameCadre(200, 11, -50, 0, g, false);
		DrawManager.DrawRegion(2, ResolutionBM.OFFSET_ADDIT_ICONE_PAIEMENT[0],ResolutionBM.OFFSET_ADDIT_ICONE_PAIEMENT[1],
				ResolutionBM.OFFSET_ADDIT_ICONE_PAIEMENT[2],ResolutionBM.OFFSET_ADDIT_ICONE_PAIEMENT[3],
				Sprite.TRANS_NONE,
				((240 - ResolutionBM.OFFSET_ADDIT_ICONE_PAIEMENT[2]) / 2) + ResolutionBM.OFFSET_ADDIT_ICONE_PAIEMENT[4],
				ResolutionBM.OFFSET_ADDIT_CARRIERE_MODE[5] + ResolutionBM.OFFSET_ADDIT_ICONE_PAIEMENT[5],
				0, g);
		
		// Here the level is shown through Menu.CHIFFRE indexed by the zero-based level.
		StringManager.drawString(g, BSCanvas.TEXT[BSCanvas.idStoreLanguage][150]+ " " + Menu.CHIFFRE[BSCanvas.score.getLevel()]+ " "  + winLevelCarriere,
				120, ResolutionBM.OFFSET_ADDIT_CARRIERE_MODE[5] + ResolutionBM.OFFSET_ADDIT_CARRIERE_MODE[0], 0x21,
				DrawManager.COLOR_MENU_STRING[6]);
		
		if(BSCanvas.idStoreLanguage == 1)
		{
			StringManager.drawString(g, BSCanvas.TEXT[BSCanvas.idStoreLanguage][9] + " :" ,
					ResolutionBM.OFFSET_ADDIT_CARRIERE_MODE[6], ResolutionBM.OFFSET_ADDIT_CARRIERE_MODE[5] + ResolutionBM.OFFSET_ADDIT_CARRIERE_MODE[1], 0x24, DrawManager.COLOR_MENU_STRING[1]);
		}else
		{
			StringManager.drawString(g, BSCanvas.TEXT[BSCanvas.idStoreLanguage][9] + ":" ,
					ResolutionBM.OFFSET_ADDIT_CARRIERE_MODE[6], ResolutionBM.OFFSET_ADDIT_CARRIERE_MODE[5] + ResolutionBM.OFFSET_ADDIT_CARRIERE_MODE[1], 0x24, DrawManager.COLOR_MENU_STRING[1]);
		}
		
		StringManager.drawString(g, "$" + Integer.toString(BSCanvas.score.getScoreLevel()),
				240 -ResolutionBM.OFFSET_ADDIT_CARRIERE_MODE[7], ResolutionBM.OFFSET_ADDIT_CARRIERE_MODE[5] + ResolutionBM.OFFSET_ADDIT_CARRIERE_MODE[1], 0x28, DrawManager.COLOR_MENU_STRING[1]);
		
		if(BSCanvas.idStoreLanguage == 1)
		{
			StringManager.drawString(g, BSCanvas.TEXT[BSCanvas.idStoreLanguage][11]
									                                       			 + " :" , ResolutionBM.OFFSET_ADDIT_CARRIERE_MODE[6],
				ResolutionBM.OFFSET_ADDIT_CARRIERE_MODE[5] + ResolutionBM.OFFSET_ADDIT_CARRIERE_MODE[2], 0x24, DrawManager.COLOR_MENU_STRING[1]);
		}else
		{
			StringManager.drawString(g, BSCanvas.TEXT[BSCanvas.idStoreLanguage][11]
			                                       	+ ":" , ResolutionBM.OFFSET_ADDIT_CARRIERE_MODE[6],
			ResolutionBM.OFFSET_ADDIT_CARRIERE_MODE[5] + ResolutionBM.OFFSET_ADDIT_CARRIERE_MODE[2], 0x24, DrawManager.COLOR_MENU_STRING[1]);
		}
		
		StringManager.drawString(g, "$" + Integer.toString(getScoreLevel()),
				240 -ResolutionBM.OFFSET_ADDIT_CARRIERE_MODE[7], ResolutionBM.OFFSET_ADDIT_CARRIERE_MODE[5] + ResolutionBM.OFFSET_ADDIT_CARRIERE_MODE[2], 0x28, DrawManager.COLOR_MENU_STRING[1]);	

		g.setColor(DrawManager.COLOR_MENU_STRING[6]);
		DrawManager.fillRect((240 - ResolutionBM.OFFSET_ADDIT_FIL_RECT_CARRIERE_MODE[2]) / 2, 
				ResolutionBM.OFFSET_ADDIT_FIL_RECT_CARRIERE_MODE[1],
				ResolutionBM.OFFSET_ADDIT_FIL_RECT_CARRIERE_MODE[2],
				ResolutionBM.OFFSET_ADDIT_FIL_RECT_CARRIERE_MODE[3], g);

		if(BSCanvas.idStoreLanguage == 1)
		{
			StringManager.drawString(g,  BSCanvas.TEXT[BSCanvas.idStoreLanguage][151] + " " + Menu.CHIFFRE[BSCanvas.score.getLevel()] + " :", ResolutionBM.OFFSET_ADDIT_CARRIERE_MODE[6],
					ResolutionBM.OFFSET_ADDIT_CARRIERE_MODE[5] + ResolutionBM.OFFSET_ADDIT_CARRIERE_MODE[3], 0x24, DrawManager.COLOR_MENU_STRING[6]);
		}else
		{
			StringManager.drawString(g,  BSCanvas.TEXT[BSCanvas.idStoreLanguage][151] + " " + Menu.CHIFFRE[BSCanvas.score.getLevel()] + ":", ResolutionBM.OFFSET_ADDIT_CARRIERE_MODE[6],
					ResolutionBM.OFFSET_ADDIT_CARRIERE_MODE[5] + ResolutionBM.OFFSET_ADDIT_CARRIERE_MODE[3], 0x24, DrawManager.COLOR_MENU_STRING[6]);
		}

		int toto = (BSCanvas.score.getScoreLevel() + getScoreLevel());
		StringManager.drawString(g, "$" + toto,
				240 -ResolutionBM.OFFSET_ADDIT_CARRIERE_MODE[7], ResolutionBM.OFFSET_ADDIT_CARRIERE_MODE[5] + ResolutionBM.OFFSET_ADDIT_CARRIERE_MODE[3], 0x28, DrawManager.COLOR_MENU_STRING[6]);
	}
	
	/**
	 * on dessine la barre du pourcentage de memorisation
	 * @param g
	 */
	private void drawMemorizeTimer(Graphics g)
	{
		// The memorize bar shrinks from 240 px towards 0 as updateMemorizeTimer lowers
		// lMemorizeFilRectWidth.
		g.setColor(DrawManager.COLOR[2][0]);
		DrawManager.fillRect(0, ResolutionBM.B_M_INTERFACE_ALL_OFFSET_Y + 2 + 0, (int)lMemorizeFilRectWidth, 9,g);
	}
	
	/**
	 * on update la barre de memorisation de la beaute
	 */
	private void updateMemorizeTimer()
	{
		// Remaining time and width are linear: 2500 ms after start, remaining = 7500 and width =
		// 240 * 7500 / 10000 = 180; 240L keeps the product in long arithmetic.
		if(lMemorizeTimer == 0)
		{
			lMemorizeTimer = TIME;	
		}
		lMemorizeRemainTimer = lMemorizeTimer + MEMORIZE_TIMER_MAX - TIME;
		lMemorizeFilRectWidth = (int)(240L * lMemorizeRemainTimer / MEMORIZE_TIMER_MAX);
		// After more than 10 s the game moves on to rebuilding the face.
		if(TIME - lMemorizeTimer > MEMORIZE_TIMER_MAX)
		{
			iCurrentState = INITIALIZE_SCREEN;
		}
	}

	/**
	 * on update c item present en animation slide verti
	 */
	private void updateItemHoriAnim()
	{
		// Slides the revealed item up by 8 per tick; at 40 the smiley starts for any index below
		// ValueResult.length, and for an inactive index the same timing runs without anything
		// being drawn.
		if(cptAnimItemHori < ANIM_ITEM_OFFSET_Y)
		{
			cptAnimItemHori += ANIM_ITEM_FRAME_RATE;
		}else
		{
			if(idItemActiv < ValueResult.length)
			{
				isAnimSmiley = true;
				resetSmiley();	
			}
		}
	}

	/**
	 * on dessine le tableau avec les items places en horizontal
	 * @param g
	 */
	private void drawItemHoriAnim(Graphics g)
	{
		// Draws the item being revealed, unless idItemActiv is VALIDE, plus every earlier active
		// item with a still smiley. Items are centred as a row: x = (240 - w * (iNbElementActiv -
		// 1)) / 2 + w * (index - 1), w from ITEM_HORI_COORD column 3; w = 30 with three active
		// entries gives 90 for HAIR_1 and 120 for HAIR_2.
		if((idItemActiv < ValueResult.length - 1))
		{
			if(tabPosItemActiv[idItemActiv] == 1)
			{
				// y starts ANIM_ITEM_OFFSET_Y below the rest position and rises as cptAnimItemHori
				// grows.
				DrawManager.DrawRegion(54, ResolutionBM.ITEM_HORI_COORD[idItemActiv][0], ResolutionBM.ITEM_HORI_COORD[idItemActiv][1],
						ResolutionBM.ITEM_HORI_COORD[idItemActiv][2], ResolutionBM.ITEM_HORI_COORD[idItemActiv][3], Sprite.TRANS_NONE,
						((240 - (ResolutionBM.ITEM_HORI_COORD[idItemActiv][3] * (iNbElementActiv - 1))) / 2) + 
						(ResolutionBM.ITEM_HORI_COORD[idItemActiv][3] * (idItemActiv - 1)),
						ResolutionBM.ITEM_HORI_COORD[idItemActiv][5] + ANIM_ITEM_OFFSET_Y - cptAnimItemHori + 0, 0, g);
				
				//draw the smiley for the item after the item anim in ended
				if(cptAnimItemHori == ANIM_ITEM_OFFSET_Y)
				{	
					drawSmiley(g, ValueResult[idItemActiv], 
							((240 - (ResolutionBM.ITEM_HORI_COORD[idItemActiv][3] * (iNbElementActiv - 1))) / 2) + 
							(ResolutionBM.ITEM_HORI_COORD[idItemActiv][3] * (idItemActiv - 1)), 0, true);

					// Distances 0 to 2 pick sound 4 and 3 or more sound 5; run plays it when the
					// smiley starts.
					switch(ValueResult[idItemActiv])
					{
					case 0:
					case 1:
					case 2:
						iSoundType = 4;
						break;
					case 3:
					case 4:
						iSoundType = 5;
						break;
					}
				}
			}
		}
		for(int i = 0; i < idItemActiv; i++)
		{
			if(tabPosItemActiv[i] == 1)
			{
				DrawManager.DrawRegion(54, ResolutionBM.ITEM_HORI_COORD[i][0], ResolutionBM.ITEM_HORI_COORD[i][1],
						ResolutionBM.ITEM_HORI_COORD[i][2], ResolutionBM.ITEM_HORI_COORD[i][3], Sprite.TRANS_NONE,
						((240 - (ResolutionBM.ITEM_HORI_COORD[idItemActiv][3] * (iNbElementActiv - 1))) / 2) + 
						(ResolutionBM.ITEM_HORI_COORD[i][3] * (i - 1)), ResolutionBM.ITEM_HORI_COORD[i][5] + 0, 0, g);
				
				drawSmiley(g, ValueResult[i], 
						((240 - (ResolutionBM.ITEM_HORI_COORD[idItemActiv][3] * (iNbElementActiv - 1))) / 2) + 
						(ResolutionBM.ITEM_HORI_COORD[i][3] * (i - 1)), 0, false);
			}
		}
	}
	
	/**
	 * on update le smiley affiche au center de la case
	 */
	private void updateSmiley()
	{
		// Each item gets one smiley pass: iSmileyCpt climbs from 3 to the last ANIM_SMILEY_COORD
		// frame, then falls to 0, where the slide is reset, frame 3 restored and idItemActiv moved
		// to the next active type. With SMILEY_FRAME_RATE 1 the frame changes every tick.
		if(iSmileyNbAnim <= SMILEY_NB_ANIM)
		{	
			if(iSmileyModulo % SMILEY_FRAME_RATE == 0)
			{
				if(isSmileyIncre)
				{

					iSmileyCpt++;
					if(iSmileyCpt == ResolutionBM.ANIM_SMILEY_COORD.length - 1)
					{
						isSmileyIncre = false;
						iSmileyNbAnim++;
					}
				}else
				{
					iSmileyCpt--;
					if(iSmileyCpt == 0)
					{
						iSmileyNbAnim++;
						isSmileyIncre = true;
						isAnimSmiley = false;
						cptAnimItemHori = 0;
						iSmileyCpt = 3;
						// The loop ends at VALIDE at the latest, which is always active; reaching
						// it sets isAnimEnd.
						do
						{
							if(idItemActiv < ValueResult.length - 1)
							{	
								idItemActiv++;
							}
						} while(tabPosItemActiv[idItemActiv] != 1);

						if(idItemActiv >= ValueResult.length - 1)
						{
							isAnimEnd = true;
						}
					}
				}
			}
			iSmileyModulo++;
		}
	}

	/**
	 * on reinitialise les indexs de l'animation des smileys
	 */
	private void resetSmiley()
	{
		// Only the counters are reset; direction and frame were restored when the previous pass
		// ended, or by resetBeauty.
		iSmileyModulo = 0;
		iSmileyNbAnim = 0;
	}

	/**
	 * 
	 * on dessine le smiley a la fin de l'anim item horizontal
	 * @param g
	 * @param idtype
	 * @param x
	 * @param y
	 * @param anim
	 */
	public void drawSmiley(Graphics g, int idtype, int x, int y, boolean anim)
	{
		// The COOR_SMILLEY_BEAUTY row chosen by the distance class 0 to 4 picks the smiley face;
		// anim draws the current frame iSmileyCpt, otherwise frame 0.
		if(anim)
		{	
			DrawManager.DrawRegion(77, ResolutionBM.ANIM_SMILEY_COORD[iSmileyCpt][0], 
					ResolutionBM.COOR_SMILLEY_BEAUTY[idtype][1] + ResolutionBM.ANIM_SMILEY_COORD[iSmileyCpt][1], 
					ResolutionBM.ANIM_SMILEY_COORD[iSmileyCpt][2], ResolutionBM.ANIM_SMILEY_COORD[iSmileyCpt][3], 
					Sprite.TRANS_NONE,
					ResolutionBM.COOR_SMILLEY_BEAUTY[idtype][4] + x - 15,
					ResolutionBM.COOR_SMILLEY_BEAUTY[idtype][5] +  y + 0,
					0x21, g);
		}else
		{
			DrawManager.DrawRegion(77, ResolutionBM.ANIM_SMILEY_COORD[0][0], 
					ResolutionBM.COOR_SMILLEY_BEAUTY[idtype][1] + ResolutionBM.ANIM_SMILEY_COORD[0][1], 
					ResolutionBM.ANIM_SMILEY_COORD[0][2], ResolutionBM.ANIM_SMILEY_COORD[0][3], 
					Sprite.TRANS_NONE,
					ResolutionBM.COOR_SMILLEY_BEAUTY[idtype][4] + x - 15,
					ResolutionBM.COOR_SMILLEY_BEAUTY[idtype][5] +  y + 0,
					0x21, g);
		}
	}
	
	/**
	 * on genere un resultat : on compare les valeurs des sprites/tableau
	 */
	private void compareResult()
	{
		// Scores every active type except VALIDE: distance |target - chosen| of 0, 1, 2 or 3 gives
		// the class and column of the same number, 4 to 10 give class 4. With row 0, HAIR_1 exact
		// and HAIR_2 two off give 500 + 50 = 550, and with scoreMax 1000 a scorePourcent of 55.
		for(int i = 0; i < ValueResult.length - 1; i++)
		{
			if(tabPosItemActiv[i] == 1)
			{
				ValueResult[i] = (ValueVertiRandom[i] - ValueVertiSaved[i]);
				// ValueResult first holds the signed difference and is then replaced by its class,
				// so for these cases it keeps no negative value.
				switch(Math.abs(ValueResult[i]))
				{
				case 0:
					ValueResult[i] = 0;
					scoreResult[i] = SCORE_POINTS[iScoreActiv][0];
					break;
				case 1:
					ValueResult[i] = 1;
					scoreResult[i] = SCORE_POINTS[iScoreActiv][1];
					break;
				case 2:
					ValueResult[i] = 2;
					scoreResult[i] = SCORE_POINTS[iScoreActiv][2];
					break;
				case 3:
					ValueResult[i] = 3;
					scoreResult[i] = SCORE_POINTS[iScoreActiv][3];
					break;
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
				case 10:
					ValueResult[i] = 4;
					scoreResult[i] = SCORE_POINTS[iScoreActiv][4];
					break;
				}
				scoreLevel += scoreResult[i];		
			}
		}
		// Integer division rounds down, e.g. 999 * 100 / 1000 = 99.
		scorePourcent = (scoreLevel * 100) / scoreMax;
		scorePourcentString = Integer.toString(scorePourcent);
	}

	/**
	 * sauvegarde le score dans chaque cas memory beauty
	 */
	public void scoreBeauty()
	{
		// Stores this figurine's score in the easy, medium or hard array as the switch pairs menu
		// values 18, 19 and 20 with them. On the last figurine the array is summed into
		// scoreTotalMode and, if above the stored best in slot 4, 8 or 12, saved and written.
		switch(Menu.iMENU_MEMORY_BEAUTY[Menu.NB_BEAUTY_DIFFICULTS][Menu.iIndexMemoryBeauty])
		{
		case 18:
			iScoreFinalEasy[iNbFigurine] = scoreLevel;
			if(iNbFigurine >= iScoreFinalEasy.length - 1)
			{
				for (int i = 0; i < iScoreFinalEasy.length; i++)
				{
					scoreTotalMode += iScoreFinalEasy[i];
				}
				if(scoreTotalMode > BSCanvas.score.getScore(4))
				{
					BSCanvas.score.setScore(4, scoreTotalMode);
					BSCanvas.score.writeRms();
				}
			}
			break;
			
		case 19:
			iScoreFinalMedium[iNbFigurine] = scoreLevel;
			if(iNbFigurine >= iScoreFinalMedium.length - 1)
			{
				for (int i = 0; i < iScoreFinalMedium.length; i++)
				{
					scoreTotalMode += iScoreFinalMedium[i];
				}
				if(scoreTotalMode > BSCanvas.score.getScore(8))
				{
					BSCanvas.score.setScore(8, scoreTotalMode);
					BSCanvas.score.writeRms();
				}
			}
			break;
	
		case 20:
			iScoreFinalHard[iNbFigurine] = scoreLevel;
			if(iNbFigurine >= iScoreFinalHard.length - 1)
			{
				for (int i = 0; i < iScoreFinalHard.length; i++)
				{
					scoreTotalMode += iScoreFinalHard[i];
				}
				if(scoreTotalMode > BSCanvas.score.getScore(12))
				{
					BSCanvas.score.setScore(12, scoreTotalMode);
					BSCanvas.score.writeRms();
				}
			}
			break;
		}
	}
	

//fonction sur les objets beaute commune au differents modes
	
	public int getValueVertiSaved(int id)
	{
		return ValueVertiSaved[id];
	}

	/**
	 * on definit les types d'items modifiables selon le mode et le niveau
	 */
	private void initTypeActiv(int iCarriereLevel)
	{
		// Picks the editable-type mask for the mode. In career mode only levels 0, 3, 6, 9 and 12
		// have a mask; for any other level isModifiableType is left as it was.
		if(iCurrentMode == CARRIERE_MODE)
		{
			switch(iCarriereLevel)
			{
			case LEVEL_1:
				isModifiableType = PARAM_LEVEL_1;
				break;
			case LEVEL_4:
				isModifiableType = PARAM_LEVEL_4;
				break;
			case LEVEL_7:
				isModifiableType = PARAM_LEVEL_7;
				break;
			case LEVEL_10:
				isModifiableType = PARAM_LEVEL_10;
				break;
			case LEVEL_13:
				isModifiableType = PARAM_LEVEL_13;
				break;
			}
		}
		if(iCurrentMode == MEMORY_MODE)
		{
			isModifiableType = PARAM_MEMORY_BEAUTY;
		}
		if(iCurrentMode == FREE_STYLE_MODE)
		{
			isModifiableType = PARAM_FREE_STYLE_BEAUTY;
		}
	}
	
	/**
	 * initialisation des sprites  de la comparaison
	 * @param tabValeur
	 * @param tabImg
	 */
	private void initSprites(int[] tabValeur, Image[] tabImg)
	{
		try
		{
			// Builds a face's six images from a value array. Outside free style the body always
			// uses the target skin; back and front hair take image ids 57 + shape and 64 + shape,
			// both recoloured with 15 + colour, and the eyelid image is only made for values above
			// 0. Failures are printed and leave earlier images in place.
			if(iCurrentMode == FREE_STYLE_MODE)
			{
				tabImg[SKIN] = DrawManager.createImage(53, 33 + tabValeur[SKIN], 
						38, false);
			}else
			{
				tabImg[SKIN] = DrawManager.createImage(53, 33 + ValueVertiRandom[SKIN], 38, false);
			}
			
			tabImg[HAIR_1] = DrawManager.createImage(57 + tabValeur[HAIR_1], 15 + tabValeur[COLOR], 
					38, false);

			tabImg[HAIR_2] = DrawManager.createImage(64 + tabValeur[HAIR_2], 15 + tabValeur[COLOR], 
					38, false);

			if(tabValeur[EYELID] > 0)
			{
				tabImg[3] = DrawManager.createImage(73, 10 + tabValeur[EYELID], 
					38, false);
			}
			tabImg[4] = DrawManager.createImage(74, 25 + tabValeur[LIPS], 
					38, false);
		
			// The blush palette follows the target skin: -1 + blush + 2 * skin, e.g. blush 2 on
			// skin 1 gives 3.
			if(iCurrentMode != FREE_STYLE_MODE)
			{
				int val = (getValueVertiRandom(SKIN) * 2);
				tabImg[5] = DrawManager.createImage(72, -1 +
				tabValeur[BLUSH] + val, 
				38, false);
			}else
			{
				tabImg[5] = DrawManager.createImage(72, -1 +
						tabValeur[BLUSH], 
						38, false);
			}
			
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	//chargement des ressources graphiques du mode beaute
	private void loadBeautyMode(int load)
	{
		try
		{
			// One loading step per value of load: sounds at 0, palettes at 5, images 10 to 30,
			// reset and type mask at 40, target values at 50, target images at 70 and swatch
			// colours at 75 to 95. generateValues needs the cleared counters and mask of step 40,
			// initSprites the values of step 50, and the swatch loaders the palettes of step 5;
			// other values do nothing.
			switch (load) 
			{
			// The LOAD_SCREEN label is the constant 0, so this is the first step.
			case LOAD_SCREEN:
				if (BSCanvas.isSoundOn == 1)
				{
					BSCanvas.sound.releaseSound((byte) 0);
				}	
				Game.pos_in_tuto = 0;
				if (BSCanvas.isSoundOn == 1)
				{
					BSCanvas.sound.loadSound((byte) 4);
					BSCanvas.sound.loadSound((byte) 5);
				}
				break;
			case 5:
				Manage_palette.initOffsetAllPalette(pathBeautyIdx, offsetPalBeauty);
				Manage_palette.dataPaletteBeauty = Manage_palette.initPalette(pathBeautyPal);
				break;
				
			case 10:
				DrawManager.LoadImage(54);
				DrawManager.LoadImage(55);
				break;
				
			case 15:
				DrawManager.LoadImage(56);
				break;
				
			case 20:
				DrawManager.LoadImage(75);
				break;
				
			case 25:
				DrawManager.LoadImage(77);
				break;
				
			case 30:
				DrawManager.LoadImage(80);
				break;
				
			case 40:
				resetBeauty();
				initTypeActiv(BSCanvas.score.getLevel());
				break;
				
			case 50:
				generateValues();
				break;
				
			case 70:			
				initSprites(ValueVertiRandom, typeElementRandom);
				break;
	
			case 75:
				loadItemColorSkin();
				break;
				
			case 80:
				loadItemColorHair();
				break;
				
			case 85:
				loadItemColorEyelid();
				break;
				
			case 90:
				loadItemColorLips();
				break;
				
			// Counter text such as 2 / 3 for the second of three figurines, built here before the
			// last swatches load.
			case 95:
				NbChangeItem = (iNbFigurine + 1) + " / " + Integer.toString(iNbBody);
				loadItemColorBlush();
				break;
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * chargement des donnes decritent l'ensemble des items de type skin 
	 */
	private void loadItemColorSkin()
	{
		// Sets the two palette entries read for skin swatches, then reads one colour pair from
		// each skin palette 33 to 37.
		iIdPal_1 = ResolutionBM.ID_PAL_1_SKIN;
		iIdPal_2 = ResolutionBM.ID_PAL_2_SKIN;
		
		try 
		{
			ItemColorSkin[0] = (initTabItemColor(33, 38, true));
			ItemColorSkin[1] = (initTabItemColor(34, 38, true));
			ItemColorSkin[2] = (initTabItemColor(35, 38, true));
			ItemColorSkin[3] = (initTabItemColor(36, 38, true));
			ItemColorSkin[4] = (initTabItemColor(37, 38, true));
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * chargement des donnees decritent l'ensemble des items de type cheveux
	 */
	private void loadItemColorHair()
	{
		iIdPal_1 = ResolutionBM.ID_PAL_1_COLOR;
		iIdPal_2 = ResolutionBM.ID_PAL_2_COLOR;
		
		try 
		{
			ItemColorHair[0] = (initTabItemColor(15, 38, true));
			ItemColorHair[1] = (initTabItemColor(16, 38, true));
			ItemColorHair[2] = (initTabItemColor(17, 38, true));
			ItemColorHair[3] = (initTabItemColor(18, 38, true));
			ItemColorHair[4] = (initTabItemColor(19, 38, true));
			ItemColorHair[5] = (initTabItemColor(20, 38, true));
			ItemColorHair[6] = (initTabItemColor(21, 38, true));
			ItemColorHair[7] = (initTabItemColor(22, 38, true));
			ItemColorHair[8] = (initTabItemColor(23, 38, true));
			ItemColorHair[9] = (initTabItemColor(24, 38, true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * chargement des donnees decritent l'ensemble des items de type eyelid
	 */
	private void loadItemColorEyelid()
	{
		iIdPal_1 = ResolutionBM.ID_PAL_1_EYELID;
		iIdPal_2 = ResolutionBM.ID_PAL_2_EYELID;
		
		try 
		{
			// Rows 1 to 4 only, since eyelid value 0 is shown without a swatch.
			ItemColorEyelid[1] = (initTabItemColor(11, 38, true));
			ItemColorEyelid[2] = (initTabItemColor(12, 38, true));
			ItemColorEyelid[3] = (initTabItemColor(13, 38, true));
			ItemColorEyelid[4] = (initTabItemColor(14, 38, true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * chargement des donees decritent l'ensemble des items de type lips
	 */
	public static void loadItemColorLips()
	{
		iIdPal_1 = ResolutionBM.ID_PAL_1_LIPS;
		iIdPal_2 = ResolutionBM.ID_PAL_2_LIPS;
		
		try 
		{
			ItemColorLips[0] = (initTabItemColor(25, 38, true));
			ItemColorLips[1] = (initTabItemColor(26, 38, true));
			ItemColorLips[2] = (initTabItemColor(27, 38, true));
			ItemColorLips[3] = (initTabItemColor(28, 38, true));
			ItemColorLips[4] = (initTabItemColor(29, 38, true));
			ItemColorLips[5] = (initTabItemColor(30, 38, true));
			ItemColorLips[6] = (initTabItemColor(31, 38, true));
			ItemColorLips[7] = (initTabItemColor(32, 38, true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * chargement des donees decritent l'ensemble des items de type blush
	 */
	private void loadItemColorBlush()
	{
		iIdPal_1 = ResolutionBM.ID_PAL_1_BLUSH;
		iIdPal_2 = ResolutionBM.ID_PAL_2_BLUSH;
		
		try 
		{
			// Rows 1 and 2 only, matching blush values 1 and 2.
			ItemColorBlush[1] = (initTabItemColor(28, 38, true));
			ItemColorBlush[2] = (initTabItemColor(25, 38, true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * initialisation des variablpendant le deroulement du jeu de beaute
	 */
	public void initBeauty()
	{
		// Sets up the whole mode: loads the background and interface images, allocates every
		// array, resets all counters and enters LOAD_SCREEN. Type arrays have 8 slots, seven parts
		// plus VALIDE, and scoreResult only 7. Must run before run, paint or keyPressed, and after
		// iCurrentMode is set.
		DrawManager.LoadImage(52);
		DrawManager.LoadImage(8);
		random = new Random();

		ValueVertiRandom = new int[8];
		ValueVertiSaved = new int[8];
		ValueResult = new int[8];
		scoreResult = new int[7];
		tabPosItemActiv = new int[8];
		
		iScoreFinalEasy = new int[1];
		iScoreFinalMedium = new int[3];
		iScoreFinalHard = new int[5];
		
		winLevelCarriere = " ";
		objectifLevelCarriere = " ";
		congratulationCarriere = " ";
		
		NbChangeItem = " ";
		
		imgItemColorBlush = new Image[3];
		imgItemColorEyelid = new Image[5];
		imgItemColorHair = new Image[10];
		imgItemColorLips = new Image[8];
		imgItemColorSkin = new Image[5];

		typeElementSelected = new Image[6];
		typeElementRandom = new Image[6];
		
		// The starting type is HAIR_1 outside free style, since skin is not editable there.
		if(iCurrentMode != FREE_STYLE_MODE)
		{
			setCurrentType(1);
		}else
		{
			setCurrentType(0);
		}

		iCurrentState = LOAD_SCREEN;
		iLoading = 0;
		iItemVertiSelected = 0;
		iIdPal_1 = 0;
		iIdPal_2 = 0;
		iNbFigurine = 0;
		
		iSmileyCpt = 3;
		iSmileyModulo = 0;
		iSmileyNbAnim = 0;
		
		modItem = 0;
		modType = 0;
		idItemActiv = 0;
		cptAnimItemHori = 0;
		
		iEyecpt = 0;
		lMemorizeTimer = 0;
		lMemorizeRemainTimer = 0;
		lMemorizeFilRectWidth = 240;
		scoreLevel = 0;
		scorePourcent = 0;
		scoreMax = 0;
		iScrolMemorizeTxtY = 0;
		lMemorizeTimerTempo = 0;
		scoreTotalMode = 0;
		iNbElementActiv = 0;
		
		// -1 marks that no result sound has been chosen yet.
		iSoundType = -1;
		
		iScoreActiv = 0;

		needUpdateSprite = true;
		isSmileyIncre = true;
		isAnimSmiley = false;
		isAnimEnd = false;
		isComparGirl = false;
		
		ItemColorBlush = new int[3][6];
		ItemColorEyelid = new int[5][6];
		ItemColorHair = new int[10][6];
		ItemColorLips = new int[8][6];
		ItemColorSkin = new int[5][6];
		
		
	}
	
	//reinitialisation du jeu pour la beaute
	private void resetBeauty()
	{
		// Per-figurine reset called at loading step 40: the same counters as initBeauty, but
		// scoreTotalMode, iNbFigurine and the per-difficulty score arrays are kept so a memory run
		// can sum its figurines.
		if(iCurrentMode != FREE_STYLE_MODE)
		{
			setCurrentType(1);
		}else
		{
			setCurrentType(0);
		}

		iItemVertiSelected = 0;
		iIdPal_1 = 0;
		iIdPal_2 = 0;
		
		iSmileyCpt = 3;
		iSmileyModulo = 0;
		iSmileyNbAnim = 0;
		
		modItem = 0;
		modType = 0;
		idItemActiv = 0;
		cptAnimItemHori = 0;
		
		iEyecpt = 0;
		lMemorizeTimer = 0;
		lMemorizeRemainTimer = 0;
		lMemorizeFilRectWidth = 240;
		scoreLevel = 0;
		scorePourcent = 0;
		scoreMax = 0;
		iScrolMemorizeTxtY = 0;
		lMemorizeTimerTempo = 0;
		iNbElementActiv = 0;
		
		iSoundType = -1;

		needUpdateSprite = true;
		isSmileyIncre = true;
		isAnimSmiley = false;
		isAnimEnd = false;
		isComparGirl = false;

		
		for (int i = 0; i < ValueVertiSaved.length; i++) 
		{
			ValueVertiSaved[i] = 0;
		}
		
		for (int i = 0; i < ValueVertiRandom.length; i++)
		{
			ValueVertiRandom[i] = 0;
		}
		
		for (int i = 0; i < ValueResult.length; i++)
		{
			ValueResult[i] = 0;
		}
		
		for (int i = 0; i < scoreResult.length; i++)
		{
			scoreResult[i] = 0;
		}
		
		for (int i = 0; i < tabPosItemActiv.length; i++)
		{
			tabPosItemActiv[i] = 0;
		}
		BSCanvas.popup.initPopup(-1);
	}
	
	/**
	 * unload of all the rsources and tabs of the beauty mode
	 */
	public void unLoadBeautyMode()
	{
		// Frees the mode's images and sounds, printing any exception, then drops every array and
		// string reference; after this the mode needs initBeauty again.
		try
		{
			DrawManager.UnLoadImage(52);
			DrawManager.UnLoadImage(56);
			DrawManager.UnLoadImage(77);
			DrawManager.UnLoadImage(80);
			BSCanvas.sound.releaseSound((byte) 4);
			BSCanvas.sound.releaseSound((byte) 5);
		} catch (Exception e)
		{
			System.out.println("error in UnloadBeautyMode");
			e.printStackTrace();
		}

		for (int i = 0; i < typeElementRandom.length; i++)
		{
			typeElementRandom[i] = null;
		}
		typeElementRandom = null;

		for (int i = 0; i < typeElementSelected.length; i++) 
		{
			typeElementSelected[i] = null;
		}
		typeElementSelected = null;

		for (int i = 0; i < imgItemColorBlush.length; i++) 
		{
			imgItemColorBlush[i] = null;
		}
		imgItemColorBlush = null;

		for (int i = 0; i < imgItemColorEyelid.length; i++) 
		{
			imgItemColorEyelid[i] = null;
		}
		imgItemColorEyelid = null;

		for (int i = 0; i < imgItemColorHair.length; i++) 
		{
			imgItemColorHair[i] = null;
		}
		imgItemColorHair = null;

		for (int i = 0; i < imgItemColorLips.length; i++) 
		{
			imgItemColorLips[i] = null;
		}
		imgItemColorLips = null;

		for (int i = 0; i < imgItemColorSkin.length; i++) 
		{
			imgItemColorSkin[i] = null;
		}
		imgItemColorSkin = null;
		
		ValueVertiRandom = null;
		ValueVertiSaved = null;
		ValueResult = null;
		scoreResult = null;
		tabPosItemActiv = null;
		iScoreFinalEasy = null;
		iScoreFinalMedium = null;
		iScoreFinalHard = null;

		random = null;

		winLevelCarriere = null;
		objectifLevelCarriere = null;
		congratulationCarriere = null;

		NbChangeItem = null;
	}
	
	/**
	 * accesseurs du type courant et du score du niveau
	 */
	private int getCurrentType()
	{
		return currentType;
	}
	
	private void setCurrentType(int val)
	{
		currentType = val;
	}

	private int getScoreLevel()
	{
		return scoreLevel;
	}
	
	/**
	 * Draws the value column of a colour type from RGB pairs. For eyelid (4) and blush (6) value 0
	 * has no colours, so its cell shows frame 8 of the number strip instead; other cells are drawn
	 * small at x 24, the selected one large at x 22.
	 */
	public void drawItemColorVertiNoImg(Graphics g, int[][] tabColor)
	{	
		for(int i = 0; i < ITEMS_NUMBER[getCurrentType()]; i++)
		{
			if(i != iItemVertiSelected)
			{
				if(getCurrentType() != 6 && getCurrentType() != 4)
				{
					drawNoSelectedItemNoImg(tabColor, 
							i, 24, 
							ResolutionBM.B_M_INTERFACE_ALL_OFFSET_Y - Resolution.INTERFACE_COOR[2][3] + 
							Resolution.INTERFACE_COOR[3][5] - 3 -
							(i * Resolution.INTERFACE_COOR[3][3]) + 0, g);

				}else
				{	
					if(i == 0)
					{
						DrawManager.DrawRegion(56, (ResolutionBM.ITEM_SELEC_NUM_OFF[2] * 8), 
								ResolutionBM.ITEM_SELEC_NUM_OFF[1], ResolutionBM.ITEM_SELEC_NUM_OFF[2], 
								ResolutionBM.ITEM_SELEC_NUM_OFF[3], Sprite.TRANS_NONE, 
								24,
								ResolutionBM.B_M_INTERFACE_ALL_OFFSET_Y - Resolution.INTERFACE_COOR[2][3] + 
								Resolution.INTERFACE_COOR[3][5] - 3 -
								(i * Resolution.INTERFACE_COOR[3][3]) + 0, 36, g);
					}else
					{
						drawNoSelectedItemNoImg(tabColor, 
								i, 24, 
								ResolutionBM.B_M_INTERFACE_ALL_OFFSET_Y - Resolution.INTERFACE_COOR[2][3] + 
								Resolution.INTERFACE_COOR[3][5] - 3 -
								(i * Resolution.INTERFACE_COOR[3][3]) + 0, g);	
					}
				}	
			}else
			{
				if(getCurrentType() != 6 && getCurrentType() != 4)
				{
					drawSelectedItemNoImg(tabColor, i, 22,
							ResolutionBM.B_M_INTERFACE_ALL_OFFSET_Y - Resolution.INTERFACE_COOR[2][3] + 
							Resolution.INTERFACE_COOR[4][6] - 1 -
							((Resolution.INTERFACE_COOR[4][3] - Resolution.INTERFACE_COOR[4][4]) * i) + 0, g);
				}else
				{
					if(i == 0)
					{
						DrawManager.DrawRegion(55, (ResolutionBM.ITEM_SELEC_NUM_ON[2] * 8), 
								ResolutionBM.ITEM_SELEC_NUM_ON[1], ResolutionBM.ITEM_SELEC_NUM_ON[2], 
								ResolutionBM.ITEM_SELEC_NUM_ON[3], Sprite.TRANS_NONE, 
								23,
								ResolutionBM.B_M_INTERFACE_ALL_OFFSET_Y - Resolution.INTERFACE_COOR[2][3] + 
								Resolution.INTERFACE_COOR[4][6] - 1 -
								((Resolution.INTERFACE_COOR[4][3] - Resolution.INTERFACE_COOR[4][4]) * i) + 0, 36, g);
					}else
					{
						drawSelectedItemNoImg(tabColor, i, 22,
								ResolutionBM.B_M_INTERFACE_ALL_OFFSET_Y - Resolution.INTERFACE_COOR[2][3] + 
								Resolution.INTERFACE_COOR[4][6] - 1 -
								((Resolution.INTERFACE_COOR[4][3] - Resolution.INTERFACE_COOR[4][4]) * i) + 0, g);	
					}
				}	
			}	
		}																							
	}
    
	/**
	 * Small swatch with y taken as its bottom edge: a body in the first colour, then a slide and
	 * two lines in the second colour, all placed by COORD_ITEM_DRAW_SMALL.
	 */
	public static void drawNoSelectedItemNoImg(int[][] color, int idItem,int x, int y, Graphics g)
	{	

		//bkg
		y = y - ResolutionBM.COORD_ITEM_DRAW_SMALL[0][1] + 0;	
		g.setColor(color[idItem][0], color[idItem][1], color[idItem][2]);
		g.fillRect(x, y, ResolutionBM.COORD_ITEM_DRAW_SMALL[0][0],ResolutionBM.COORD_ITEM_DRAW_SMALL[0][1]);
		
		//slide
		g.setColor(color[idItem][3], color[idItem][4], color[idItem][5]);
		g.fillRect(x + ResolutionBM.COORD_ITEM_DRAW_SMALL[1][0], y + ResolutionBM.COORD_ITEM_DRAW_SMALL[1][1], ResolutionBM.COORD_ITEM_DRAW_SMALL[1][2], ResolutionBM.COORD_ITEM_DRAW_SMALL[1][3]);
		
		//plat 1
		g.drawLine(x + ResolutionBM.COORD_ITEM_DRAW_SMALL[2][0], y + ResolutionBM.COORD_ITEM_DRAW_SMALL[2][1], x + ResolutionBM.COORD_ITEM_DRAW_SMALL[2][2], y + ResolutionBM.COORD_ITEM_DRAW_SMALL[2][3]);
	    
	    //plat 2
		g.drawLine(x + ResolutionBM.COORD_ITEM_DRAW_SMALL[3][0], y + ResolutionBM.COORD_ITEM_DRAW_SMALL[3][1], x + ResolutionBM.COORD_ITEM_DRAW_SMALL[3][2], y + ResolutionBM.COORD_ITEM_DRAW_SMALL[3][3]);	    
	}
	
	/**
	 * Large swatch for the selected value: a fixed light-blue outline, then body, slide and four
	 * lines as in the small version, placed by COORD_ITEM_DRAW_BIG.
	 */
	public static void drawSelectedItemNoImg(int[][] color, int idItem,int x, int y, Graphics g)
	{	
		//liseret
		y = y - ResolutionBM.COORD_ITEM_DRAW_BIG[0][1] + 0;
		g.setColor(0xB7, 0xEC, 0xFF);
		g.drawRect(x, y, ResolutionBM.COORD_ITEM_DRAW_BIG[0][0], ResolutionBM.COORD_ITEM_DRAW_BIG[0][1]);
		
		//bkg
		g.setColor(color[idItem][0], color[idItem][1], color[idItem][2]);
		g.fillRect(x + ResolutionBM.COORD_ITEM_DRAW_BIG[1][0], y + ResolutionBM.COORD_ITEM_DRAW_BIG[1][1],
				ResolutionBM.COORD_ITEM_DRAW_BIG[1][2], ResolutionBM.COORD_ITEM_DRAW_BIG[1][3]);
		
		//slide
		g.setColor(color[idItem][3], color[idItem][4], color[idItem][5]);
		g.fillRect(x + ResolutionBM.COORD_ITEM_DRAW_BIG[2][0], y + ResolutionBM.COORD_ITEM_DRAW_BIG[2][1], ResolutionBM.COORD_ITEM_DRAW_BIG[2][2], ResolutionBM.COORD_ITEM_DRAW_BIG[2][3]);
		
		//plat 1
		g.drawLine(x + ResolutionBM.COORD_ITEM_DRAW_BIG[3][0], y + ResolutionBM.COORD_ITEM_DRAW_BIG[3][1], x + ResolutionBM.COORD_ITEM_DRAW_BIG[3][2], y + ResolutionBM.COORD_ITEM_DRAW_BIG[3][3]);
		
		//plat 2
		g.drawLine(x + ResolutionBM.COORD_ITEM_DRAW_BIG[4][0], y + ResolutionBM.COORD_ITEM_DRAW_BIG[4][1], x + ResolutionBM.COORD_ITEM_DRAW_BIG[4][2], y + ResolutionBM.COORD_ITEM_DRAW_BIG[4][3]);
	    
	    //plat  3
		g.drawLine(x + ResolutionBM.COORD_ITEM_DRAW_BIG[5][0], y + ResolutionBM.COORD_ITEM_DRAW_BIG[5][1], x + ResolutionBM.COORD_ITEM_DRAW_BIG[5][2], y + ResolutionBM.COORD_ITEM_DRAW_BIG[5][3]);

        //platine
		g.drawLine(x + ResolutionBM.COORD_ITEM_DRAW_BIG[6][0], y + ResolutionBM.COORD_ITEM_DRAW_BIG[6][1], x + ResolutionBM.COORD_ITEM_DRAW_BIG[6][2], y + ResolutionBM.COORD_ITEM_DRAW_BIG[6][3]);		    
	}
	
	/**
	 * Reads two colours from beauty palette idPal: entries iIdPal_1 and iIdPal_2, three bytes
	 * each, stored as r1 g1 b1 r2 g2 b2. idPal -1 returns all zeros, and on an exception the array
	 * is returned as far as it was filled.
	 */
	public static int[] initTabItemColor(int idPal, int idPalTempo, boolean modifPalette) throws IOException
	{
		byte[] pal = new byte[0];
		byte[] palTempo = new byte[0];
	
		int nb1bis = 0;
		int nb2bis = 0;

		int[] tempColorTab = new int[6];
		
		try 
		{	
			if(idPal != -1)
			{
				pal = BSCanvas.manage_palette.getPalette(idPal,offsetPalBeauty, Manage_palette.dataPaletteBeauty);
				// Entry n starts at byte 3 * n, e.g. entry 4 at byte 12.
				nb1bis = iIdPal_1 * 3;
				tempColorTab[0] = pal[nb1bis];
				tempColorTab[1] = pal[nb1bis + 1];
				tempColorTab[2] = pal[nb1bis + 2];
				
				nb2bis = iIdPal_2 * 3;
				tempColorTab[3] = pal[nb2bis];
				tempColorTab[4] = pal[nb2bis + 1];
				tempColorTab[5] = pal[nb2bis + 2];

				//conversion des octets signes en composantes 0-255
				for(int k = 0; k < 6; k++)
				{
					// Java bytes are signed, so a stored -56 becomes 200.
					if(tempColorTab[k] < 0)
					{
						tempColorTab[k] = 256 + tempColorTab[k];
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tempColorTab;
	}
}
