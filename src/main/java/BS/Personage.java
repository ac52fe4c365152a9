/*
 * Models one salon client: its look, its random sequence of required actions, its satisfaction and
 * the timing of the action it is doing, and draws it with its smiley, progress timer and score
 * popups. The constructor fixes type and satisfaction, then init_Skin picks gender and sprites
 * before init_Action_Required picks a sequence from gender and Game.LEVEL, so that order matters.
 * changeAction moves a client onto a free Level.place and starts a timed action, and the static
 * updatePerso, given the current time, advances the timers, checks each finished action against
 * the required sequence, updates Game.SCORE, satisfaction and lives, and removes clients that paid
 * or gave up. Static fields such as the combo counter and isGood are shared by all clients.
 */
package BS;

import javax.microedition.lcdui.Graphics;

public class Personage {

	 /**
	  * Each time a client spends this many milliseconds outside a timed action, updatePerso takes
	  * one point of satisfaction from it.
	  */
	 public final static int  TIME_TO_DECREASE_SATISFACTION =  12000;
	/*select and skin perso*/
	public final static int ALLEAT_TIME_TO_STAY = 4000;
	
	/**
	 * Upper bound of satisf: gains in updatePerso are capped here, drawSmalley draws only for
	 * values 1 to 16, and SMILLEY_TO_DRAW has one entry for each value from 0 to 16.
	 */
	public final static int HUMEUR_MAX = 16;
	
	/**
	 * Female sprites come from a grid of MAX_GIRL_HEAD avatars by MAX_GIRL_SKIN skins, which
	 * init_Skin folds into head = avatar * MAX_GIRL_SKIN + skin.
	 */
	public final static int MAX_GIRL_HEAD = 5;
	public final static int MAX_GIRL_SKIN = 7;
	public final static int SKIN_F_BUSINESS = 6;
	public final static int SKIN_OLD = 7;
	public final static int HEAD_OLD = 35;

	/**
	 * Male skins start at SKIN_H_BASIQUE and male heads at HEAD_H; init_Skin adds an offset to
	 * each.
	 */
	public final static int SKIN_H_BASIQUE = 8;
	public final static int SKIN_H_BUSINESS = 10;
	public final static int HEAD_H = 36;
	public final static int MAX_H_HEAD = 2;
	
	/**
	 * Client types index the columns of TIME_TO_STAY and BONUS and the TIME_DECREASE_SATIST array,
	 * so type must stay in 0..3.
	 */
	public final static int BASIC = 0;
	public final static int BUSINESS = 1;
	public final static int OLD = 2;
	public final static int VIP = 3;
	
	public final static int PANTALON = 1;
	public final static int JUPE = 2;
	public final static int JUPE_T = 3;
	public final static int PULL = 4;
	public final static int TSHIRT= 5;
	public final static int VEST = 6;
	
	public final static int NE = 0;
	public final static int SE = 1;
	public final static int SW = 2;
	public final static int NW = 3;
	
	/* actions */
	public final static int RECEPTION = 0;
	/**
	 * Action codes index Level.place, TIME_TO_STAY, ADD_SATISF, BONUS and NEED_GIRL, and they are
	 * the values stored in act and in the required sequences.
	 */
	public final static int WAIT_ROOM = 1;
	public final static int BLOUSE = 2;
	public final static int COLORATION = 3;
	public final static int SHAMP = 4;
	public final static int CUT = 5;
	public final static int SECHE = 6;
	public final static int FRIZE = 7;
	public final static int PAY = 8;
	public final static int SP_MAC = 9;
	public final static int SP_MANU = 10;
	public final static int SP_SOL = 11;
	public final static int COFFEE = 12;
	public final static int MAGAZINE = 13;
	
	
	/**
	 * One satisfaction decay period per client type, read by type in updatePerso; all four entries
	 * are currently the same value.
	 */
	public final static int TIME_DECREASE_SATIST[] = { TIME_TO_DECREASE_SATISFACTION,
														TIME_TO_DECREASE_SATISFACTION,
														TIME_TO_DECREASE_SATISFACTION,
														TIME_TO_DECREASE_SATISFACTION
														};
	
	/*time for a perso to do these action, 0 = no timed action*/
	public final static int TIME_TO_STAY[][] = { {0, 0, 0, 0}, {0, 0, 0, 0},{3000, 3000, 4000, 3000},
														 {12000, 
														 8000, 
														 18000, 
														 10000},
														 {10000, 
														  8000, 
														  18000, 
														  10000},
														{16000, 
														 10000,  
														 32000, 
														 12000,
														 },
														 {8000, 
														  6000, 
														  16000, 
														  8000},
														  {1000, 
														   6000, 
														   8000, 
														   6000
														   },
														  {3000, 3000, 4000, 3000},
														  {10000, 
														   10000, 
														   12000, 
														   10000,
														},
														  {10000, 
														   10000, 
														   12000, 
														   10000,
														   },
														  {20000, 
														   16000, 
														   22000, 
														   16000,
														   },
														   {8000, 
														    6000, 
														    12000, 
														    10000,
														    },
														    {8000, 
															 6000, 
															 12000, 
															10000,
															}
														};
															/*0 = RECEPTION
															  1 = WAIT_ROOM
															  2 = BLOUSE
															  3 = COLORATION
															  4 = SHAMP
															  5 = CUT
															  6 = SECHE
															  7 = FRIZE
															  8 = PAY
															  9 = SP_MAC
															  10 = SP_MANU
															  11 = SP_SOL
															  12 = COFFEE
															  13 = MAGAZINE
															  */
	public final static  int ADD_SATISF[] = { 0,0,0,2,2,2,2,2,0,0,0,0,0,0};
	/**
	 * Score per correctly finished step, indexed [action][type]: rows 0 to 2 give nothing and
	 * every later row gives 20, 30, 10 or 40 for BASIC, BUSINESS, OLD and VIP. An entry of 0 also
	 * stops the malus popup from showing when that step is done out of order.
	 */
	public final static  int BONUS[][] = { {0, 0, 0,0}, {0, 0, 0,0},{0, 0, 0,0},
											{20, 30, 10, 40}, {20, 30, 10, 40},
											{20, 30, 10, 40}, {20, 30, 10, 40},
											{20, 30, 10, 40}, {20, 30, 10,40},
											{20, 30, 10, 40}, {20, 30, 10,40},
											{20, 30, 10, 40}, {20, 30, 10,40},
											{20, 30, 10, 40}
										};
													/*0 = RECEPTION
													  1 = WAIT_ROOM
													  2 = BLOUSE
													  3 = COLORATION
													  4 = SHAMP
													  5 = CUT
													  6 = SECHE
													  7 = FRIZE
													  8 = PAY
													  9 = SP_MAC
													  10 = SP_MANU
													  11 = SP_SOL
													  12 = COFFEE
													  13 = MAGAZINE*/
	public final static int SMILLEY_TO_DRAW[] = {4, 4, 4, 3, 3, 3, 3, 2, 2, 2, 2, 1, 1, 1, 1, 0, 0};
	
	/**
	 * Fixed penalties: LITTLE_MALUS for a step done out of order, BIG_MALUS when a client gives up
	 * with no satisfaction left; Game.SCORE is floored at 0 after either.
	 */
	public final static int LITTLE_MALUS = -50;
	public final static int BIG_MALUS = -100;
	
	/**
	 * Combo state shared by all clients: action_store holds the last scored action, and
	 * num_action_continu multiplies the bonus while that same action keeps being scored in a row,
	 * by any client.
	 */
	public static int action_store = 0;
	public static int num_action_continu  = 1;
	
	public static boolean toDelete = false;
	
	/**
	 * Copy of bActionFinish saved when a client leaves an action for coffee or a magazine; when it
	 * is false, the interrupted action is started again after the break.
	 */
	public boolean TempActionFinish =  true;
	

	/* place in x, y destination */
	public Place place;
	/**
	 * Grid cell of the client; the screen position below is derived from it by the isometric
	 * projection in changeAction and changeToQuit.
	 */
	public int  pos_x, pos_y;
	public int	pos_x_screen, pos_y_screen;
	public int  type;
	public int  gender;
	/**
	 * skin and head select rows of Resolution.CORESP_BODY and Resolution.CORRESP_HEAD; color picks
	 * one of the colors the skin offers, color_hair a value from FIRST_HEAD or SECOND_HEAD.
	 */
	public int  skin;
	public int  color, color_hair;
	public int 	head, avatar;
	/**
	 * Current satisfaction, 0 to HUMEUR_MAX; it indexes SMILLEY_TO_DRAW, so it must stay in that
	 * range.
	 */
	public int  satisf;
	public int  satisfMax;
	/**
	 * Current action code, -1 until the first successful changeAction.
	 */
	public int  act = -1;
	//numero de l'action dans la liste des actions
	public int iAction = -1;
	
	public int numAction = 2;
	
	/**
	 * Hair palette values: one from FIRST_HEAD at creation, one from SECOND_HEAD after a finished
	 * COLORATION.
	 */
	public final static int[] FIRST_HEAD = {0,1,2,4};
	public final static int[] SECOND_HEAD = {3,5,6,7};
	
	/**
	 * Static counters: numPayClient counts paid clients, and typeClientPay and genderClientPay
	 * record the type and gender of the last one.
	 */
	public static int numPayClient = 0;
	
	public static int numClient = 0;
	
	public static int typeClientPay = 0;
	public static int genderClientPay = 0;
	public static int typeClient = 0;
	public static int genderClient = 0;

	/**
	 * Male sequences: BLOUSE, SHAMP, CUT, PAY, with or without COLORATION between BLOUSE and
	 * SHAMP.
	 */
	public final  static int[][] CHEMIN_H = { {2,4,5,8}, {2, 3, 4, 5, 8}} ;

	/**
	 * Female sequences in pairs: each even row has COLORATION after BLOUSE and the odd row after
	 * it does not, and rows 2 to 7 add SP_MAC, SP_MANU or SP_SOL before PAY. init_Action_Required
	 * opens more rows as Game.LEVEL rises, and every row ends on PAY, which the CanPay test in
	 * updatePerso leaves out.
	 */
	public final static int[][] CHEMIN = {			{2, 3, 4, 5, 6, 8},
													{2, 4, 5, 6, 8},
													
													{2, 3, 4, 5, 6, 9, 8},
													{2, 4, 5, 6, 9, 8},
													
													{2, 3, 4, 5, 6, 10, 8},
													{2, 4, 5, 6, 10, 8},
													
													{2, 3, 4, 5, 6, 11, 8},
													{2, 4, 5, 6, 11, 8}
	};
	
	/**
	 * True only for SHAMP and CUT: changeAction does not start the timer for these, and
	 * updatePerso starts it once an employee is set on the place (place.emp).
	 */
	public final static boolean[] NEED_GIRL = {false, false, false, false,true,
		 									   true,false,false,false,false, 
		 									   false,false,false,false
	};
	
	
	public int[][] actionRecquired2 = {
			{1},
			CHEMIN[1],
			null,
			null
	};
	
	/* WAYS */
	public int[] actionRecquired = CHEMIN[1];
	
	
	/**
	 * One flag per entry of actionRecquired. A step is marked only when the one before it is done,
	 * so the true flags always form a prefix and the first false index is the next expected step.
	 */
	public boolean[] IsActionDone;
	
	/* time for make action state */
	public boolean bIsInAction;
	/*action finish*/
	public boolean bActionFinish = true;
	/**
	 * timeSatisf is the start of the current decay period, timeAction the start of the current
	 * timed action (following the clock while idle), timeOfTheAction its length in milliseconds,
	 * and percent_of_action the 0..100 progress updatePerso derives from them.
	 */
	public long timeSatisf;
	public long timeAction;
	public long timeOfTheAction;
	public long percent_of_action = 100;
	
	/** action temp */
	public int actTemp= 0; 
	/* time the perso was marked for deletion */
	public long timeTodel;
	
	/**
	 * Values stored in gender.
	 */
	public final static int  F = 0, M = 1;
	
	/**
	 * Copied from the static NUMBER_PERSO when the client is built.
	 */
	public int numPerso = 0;
	
	/*define is at the end of sequence*/
	public boolean toDel = false;
	
	/* last finished action matched the required sequence */
	public static boolean isGood = false;

	public static int NUMBER_PERSO = 0;
	
	/**
	 * Toggled each time a BLOUSE action finishes; while act is BLOUSE and this is false,
	 * paintPerso_bis draws the pose stored at index 0 of the sprite tables.
	 */
	public boolean haveBlouse = false;
	
	/**
	 * Set when a coffee or a magazine action finishes.
	 */
	public boolean haveCoffee = false;
	public boolean haveBook = false;
	
	/* variable to animate score */
	public int animeScore = 0;
	/**
	 * Popup text for paintBonus; while animate is true it is shown, and Animate clears the flag
	 * after animeScoreMax calls.
	 */
	public String scoreToDraw;
	boolean animate = false;
	public int animeScoreMax = 10;
	
	/* VARPER FOR SMALLEY */
	public int pos_x_smilley = 0;
	public int pos_y_smilley = 0;
	/**
	 * animeSmilley is the frame column, isPing the direction (up while true), animateSmilley the
	 * trigger set every 3.5 s by updatePerso, smilleyStore the face row drawn now, and
	 * TIME_SMALLEY_ANIME the time of the last trigger.
	 */
	public int animeSmilley = 0;
	public boolean isPing = true;
	public boolean animateSmilley = false;
	public int smilleyStore = 0;
	public long TIME_SMALLEY_ANIME = 0;
	
	/**
	 * Recomputed after every finished action: true when every step but the last is done.
	 */
	public boolean CanPay = false;
	
	
	/**
	 * Leaves IsActionDone and place null and satisf at 0; updatePerso reads IsActionDone and
	 * place, so both must be set before such a client joins the array it updates.
	 */
	public Personage() {
		
	}
	
	public Personage(int Type, int Pos_x, int Pos_y, int Side, int Act) {

		// The grid cell is stored, but the screen position stays 0 until changeAction or
		// changeToQuit computes it.
		type = Type;
		pos_x = Pos_x;
		pos_y = Pos_y;
		numPerso = NUMBER_PERSO;
		
		switch(type)
		{
			// Starting satisfaction by type: 10 BASIC, 6 BUSINESS, 14 OLD, 4 VIP, then
			// Tools.alleat(2) is added; a type outside 0..3 starts from 0.
			case 0:
				satisf = 10;
			break;
			case 1:
				satisf = 6;
			break;
			case 2:
				satisf = 14;
			break;
			case 3:
				satisf = 4;
			break;
		}
		
		satisf += Tools.alleat(2);
		
		/* tutorial perso starts fully satisfied */
		if(Game.LEVEL == 0 && Game.iEstate_Tuto_Popup != Game.NO_POPUP_TUTO)
		{	
			satisf = 16;
		}
		satisfMax = HUMEUR_MAX;
		
		// Initial face row from satisf in bands of four, e.g. satisf 10 gives 4 - (9/4 + 1) = 1
		// and satisf 16 gives 0; when this differs from SMILLEY_TO_DRAW[satisf] (2 for satisf 10),
		// the next animeSmilley cycle swaps the table value in.
		smilleyStore = 4 - ((satisf-1)/4 + 1);
		
		// The first decay period starts now.
		timeSatisf = System.currentTimeMillis();
		// init_Skin must run first because init_Action_Required reads the gender it sets.
		init_Skin();
		init_Action_Required();
	}
	
	/**
	 * this method choose the sequence of actions needed for the personnage, depending on the Game level
	 */
	
	public void init_Action_Required() {
		
		/* CHANGE SEQUENCE for a perso */
		if(gender == M)
		{
			// Males ignore the level and take one of the two CHEMIN_H rows.
			actionRecquired = CHEMIN_H[Tools.alleat(2)];
		}
		else
		{
			if(Game.LEVEL == 0)
			{
				// The tutorial level always uses the full row with COLORATION and no spa step.
				actionRecquired = CHEMIN[0];
			}
			else
				if(Game.LEVEL < 8)
				{
					// Levels below 8 pick row 0 or 1, levels 8 to 10 rows 0 to 3, levels 11 and 12
					// rows 0 to 5, higher levels any of the 8, so spa steps appear as the level
					// rises.
					actionRecquired = CHEMIN[Tools.alleat(2)];
				}
				else
					if(Game.LEVEL < 11)
					{
						actionRecquired = CHEMIN[Tools.alleat(4)];

					}
					else
						if(Game.LEVEL < 13)
						{
							actionRecquired = CHEMIN[Tools.alleat(6)];

						}
						else
						{
							actionRecquired = CHEMIN[Tools.alleat(8)];

						}
		}
		// A fresh array sized to the chosen sequence, so no step counts as done.
		IsActionDone =  new boolean[actionRecquired.length];
		for(int i=0; i<IsActionDone.length; i++)
		{
			IsActionDone[i] = false;
		}
	}
	
	public void init_Skin() {
		
		// Picks gender and sprite indexes by type; a type outside 0..3 keeps skin, head and gender
		// at 0 and only gets colors.
		switch(type)
		{
			case BASIC:
				
				/*GENRE DES PERSONNAGES*/
				if(Game.LEVEL != 0)
				{
					// On level 1 the client built while Game.numberOfPerso is 0 is male; on the
					// tutorial level every basic client is female.
					if(Game.LEVEL == 1 && Game.numberOfPerso == 0)
						gender = M;
					else
						gender =  Tools.alleat(2);
				}
				else
					gender =  F;
				
				if(gender == F)
				{
					skin = Tools.alleat(MAX_GIRL_SKIN);
					avatar = Tools.alleat(MAX_GIRL_HEAD);
					// Example: avatar 2 and skin 3 give head 2 * 7 + 3 = 17; female heads run from
					// 0 to 34, just below HEAD_OLD.
					head = avatar*MAX_GIRL_SKIN + skin;
				}
				else
				{
					// Male skin is SKIN_H_BASIQUE plus Tools.alleat(MAX_H_HEAD) and avatar is 6
					// plus another such draw; the switch then turns each skin and avatar pair into
					// a head index.
					skin = Tools.alleat(MAX_H_HEAD) + SKIN_H_BASIQUE;					
					avatar = Tools.alleat(MAX_H_HEAD) + 6;					
				
					// Avatar 6 takes HEAD_H plus the skin offset (36, 37 or 38); any other avatar
					// takes 39, 40 or 41.
					switch(skin)
					{
						case SKIN_H_BASIQUE:
							if(avatar == 6)
							{	
								head = HEAD_H;
							}
							else
							{
								head = 39;
							}
						break;
						case SKIN_H_BASIQUE+1:
							if(avatar == 6)
							{	
								head = HEAD_H + 1;
							}
							else
							{
								head = 40;
							}
						break;	
						
						case SKIN_H_BASIQUE+2:
							if(avatar == 6)
							{	
								head = HEAD_H + 2;
							}
							else
							{
								head = 41;
							}
						break;	
					}
				}
			break;
			/*! BASIC CHOICES */
			
			case BUSINESS:
				// BUSINESS and VIP clients share one look: female, SKIN_F_BUSINESS body and a
				// random avatar.
				gender = F;
				
				if(gender == F)
				{
					skin = SKIN_F_BUSINESS; 
					avatar = Tools.alleat(MAX_GIRL_HEAD);
					head = avatar*MAX_GIRL_SKIN + skin;
				}	
			break;
			/*! BUSINESS CHOICES */
			case OLD:
				gender = F;
	
				// OLD clients always get the same body, head and avatar.
				skin = SKIN_OLD; 
				head = HEAD_OLD;
				avatar = 5;
				
			break;
			/*! OLD CHOICES*/
			case VIP:
				gender = F;
				
				if(gender == F)
				{
					skin = SKIN_F_BUSINESS; 
					avatar = Tools.alleat(MAX_GIRL_HEAD);
					head = avatar*MAX_GIRL_SKIN + skin;
				}	
			break;
			/*! VIP CHOICES */
		}
		
		// The number of colors depends on the skin, so skin must be set before this line.
		color = Tools.alleat(BSMidlet.NUM_COLOR_PER_SKIN[skin]);
		
		color_hair =  FIRST_HEAD[Tools.alleat(4)];
	}
	
	/**
	 * this method paint character in the both way, face to the left, or face to the right	
	 * @param g
	 * @param tile
	 */
	public void paintPerso_bis(Graphics g, int tile) {

		/*------------------------------------------------------------------------*/
		if(act == 12 || act == 13)
		{
			// During a coffee or magazine break, a client whose saved action is a spa one keeps
			// the flipped orientation of spa places (x sign and transform inverted); any other
			// break uses the default orientation of the else branch.
			if(actTemp == SP_MAC || actTemp == SP_MANU || actTemp == SP_SOL)
			{
				// Body entries are two ints per place type at place.type*2. The first holds the
				// ITEM_COORD_PLANCHE row of the first part in bits 8-15 and of a second part in
				// bits 0-7, where 0 means none; the second holds signed byte offsets, x and y of
				// the first part in the top two bytes and of the second in the low two.
				// ITEM_COORD_PLANCHE rows give the source rectangle in columns 0..3 and the image
				// id in column 4. An x byte of 0xF6 casts to -10, so here it lands at pos_x_screen
				// + 10 when tile > 1 and pos_x_screen - 10 otherwise.
				DrawManager.DrawRegion(	BSCanvas.manage_palette.getImage(Resolution.ITEM_COORD_PLANCHE[(Resolution.CORESP_BODY[skin][place.type*2]  & 0xff00) >> 8][4], skin, color, type, tile > 1 ? -1 : 1), 
										Resolution.ITEM_COORD_PLANCHE[(Resolution.CORESP_BODY[skin][place.type*2]  & 0xff00) >> 8][0], 
										Resolution.ITEM_COORD_PLANCHE[(Resolution.CORESP_BODY[skin][place.type*2]  & 0xff00) >> 8][1],
										Resolution.ITEM_COORD_PLANCHE[(Resolution.CORESP_BODY[skin][place.type*2]  & 0xff00) >> 8][2], 
										Resolution.ITEM_COORD_PLANCHE[(Resolution.CORESP_BODY[skin][place.type*2]  & 0xff00) >> 8][3], 
										tile < 0 ? 0 : 2,
										pos_x_screen  + (tile > 1 ? -1 : 1) * (byte)((Resolution.CORESP_BODY[skin][place.type*2+1] & 0xff000000) >> 24),
										pos_y_screen + (byte)(((Resolution.CORESP_BODY[skin][place.type*2+1]) & 0xff0000 )>> 16),
										33, 
										g
					);
				
				// The second body part is drawn only when its row index is non-zero.
				if(((Resolution.CORESP_BODY[skin][place.type*2]  &  0xff)) != 0)
					DrawManager.DrawRegion(	BSCanvas.manage_palette.getImage(Resolution.ITEM_COORD_PLANCHE[((Resolution.CORESP_BODY[skin][place.type*2]  & 0xff)) ][4], skin, color, type, tile > 1 ? -1 : 1), 
											Resolution.ITEM_COORD_PLANCHE[((Resolution.CORESP_BODY[skin][place.type*2] & 0xff)) ][0], 
											Resolution.ITEM_COORD_PLANCHE[((Resolution.CORESP_BODY[skin][place.type*2] & 0xff)) ][1],
											Resolution.ITEM_COORD_PLANCHE[((Resolution.CORESP_BODY[skin][place.type*2] & 0xff)) ][2], 
											Resolution.ITEM_COORD_PLANCHE[((Resolution.CORESP_BODY[skin][place.type*2] & 0xff)) ][3], 
											tile < 0 ? 0 : 2,
											pos_x_screen + (tile > 1 ? -1 : 1)*(byte)((Resolution.CORESP_BODY[skin][place.type*2+1] & 0xff00) >> 8), 
											pos_y_screen +(byte) (Resolution.CORESP_BODY[skin][place.type*2+1]  & 0xff), 
											33, 
											g
						);
				// Head entries hold the ITEM_COORD_PLANCHE row in bits 16-23, where 0 means no
				// head sprite, and signed x and y offsets in bits 8-15 and 0-7; the palette call
				// takes color_hair in place of the body color.
				if(((Resolution.CORRESP_HEAD[head][place.type] & 0xff0000) >> 16) != 0)
				{
					DrawManager.DrawRegion(	BSCanvas.manage_palette.get_head(Resolution.ITEM_COORD_PLANCHE[(Resolution.CORRESP_HEAD[head][place.type] & 0xff0000) >> 16][4], color_hair, tile > 1 ? -1 : 1), 
											Resolution.ITEM_COORD_PLANCHE[(Resolution.CORRESP_HEAD[head][place.type] & 0xff0000) >> 16][0], 
											Resolution.ITEM_COORD_PLANCHE[(Resolution.CORRESP_HEAD[head][place.type] & 0xff0000) >> 16][1],
											Resolution.ITEM_COORD_PLANCHE[(Resolution.CORRESP_HEAD[head][place.type] & 0xff0000) >> 16][2], 
											Resolution.ITEM_COORD_PLANCHE[(Resolution.CORRESP_HEAD[head][place.type] & 0xff0000) >> 16][3], 
											tile < 0 ? 0 : 2,
											pos_x_screen + (tile > 1 ? -1 : 1)*(byte)((Resolution.CORRESP_HEAD[head][place.type] & 0xff00) >> 8), 
											pos_y_screen +(byte) (Resolution.CORRESP_HEAD[head][place.type]  & 0xff), 
											33, 
											g
					);
					// The smiley is anchored where the head is drawn, or at the client position
					// when there is no head sprite.
					pos_x_smilley = pos_x_screen + (tile > 1 ? -1 : 1)*(byte)((Resolution.CORRESP_HEAD[head][place.type] & 0xff00) >> 8);
					pos_y_smilley = pos_y_screen +(byte) (Resolution.CORRESP_HEAD[head][place.type]  & 0xff);
				}
				
				else
				{
					pos_x_smilley = pos_x_screen;
					pos_y_smilley = pos_y_screen;
				}
			}
			else
			{
				// Default orientation: x offsets use +1 when tile > 1 and -1 otherwise, and the
				// transform is 0 when tile > 0; the first body part is skipped when its row index
				// is 0.
				if(((Resolution.CORESP_BODY[skin][place.type*2]  & 0xff00) >> 8) != 0)
					DrawManager.DrawRegion(	BSCanvas.manage_palette.getImage(Resolution.ITEM_COORD_PLANCHE[(Resolution.CORESP_BODY[skin][place.type*2]  & 0xff00) >> 8][4], skin, color, type, tile > 1 ? 1 : -1), 
							Resolution.ITEM_COORD_PLANCHE[(Resolution.CORESP_BODY[skin][place.type*2]  & 0xff00) >> 8][0], 
							Resolution.ITEM_COORD_PLANCHE[(Resolution.CORESP_BODY[skin][place.type*2]  & 0xff00) >> 8][1],
							Resolution.ITEM_COORD_PLANCHE[(Resolution.CORESP_BODY[skin][place.type*2]  & 0xff00) >> 8][2], 
							Resolution.ITEM_COORD_PLANCHE[(Resolution.CORESP_BODY[skin][place.type*2]  & 0xff00) >> 8][3], 
							tile > 0 ? 0 : 2,
							pos_x_screen  + (tile > 1 ? 1 : -1) * (byte)((Resolution.CORESP_BODY[skin][place.type*2+1] & 0xff000000) >> 24),
							pos_y_screen + (byte)(((Resolution.CORESP_BODY[skin][place.type*2+1]) & 0xff0000 )>> 16),
							33, 
							g
							);
					
					if(((Resolution.CORESP_BODY[skin][place.type*2]  &  0xff)) != 0)
					DrawManager.DrawRegion(	BSCanvas.manage_palette.getImage(Resolution.ITEM_COORD_PLANCHE[((Resolution.CORESP_BODY[skin][place.type*2]  & 0xff)) ][4], skin, color, type, tile > 1 ? 1 : -1), 
							Resolution.ITEM_COORD_PLANCHE[((Resolution.CORESP_BODY[skin][place.type*2] & 0xff)) ][0], 
							Resolution.ITEM_COORD_PLANCHE[((Resolution.CORESP_BODY[skin][place.type*2] & 0xff)) ][1],
							Resolution.ITEM_COORD_PLANCHE[((Resolution.CORESP_BODY[skin][place.type*2] & 0xff)) ][2], 
							Resolution.ITEM_COORD_PLANCHE[((Resolution.CORESP_BODY[skin][place.type*2] & 0xff)) ][3], 
							tile > 0 ? 0 : 2,
							pos_x_screen + (tile > 1 ? 1 : -1)*(byte)((Resolution.CORESP_BODY[skin][place.type*2+1] & 0xff00) >> 8), 
							pos_y_screen +(byte) (Resolution.CORESP_BODY[skin][place.type*2+1]  & 0xff), 
							33, 
							g
					);
					
					if(((Resolution.CORRESP_HEAD[head][place.type] & 0xff0000) >> 16) != 0)
					{
						DrawManager.DrawRegion(	BSCanvas.manage_palette.get_head(Resolution.ITEM_COORD_PLANCHE[(Resolution.CORRESP_HEAD[head][place.type] & 0xff0000) >> 16][4], color_hair, tile > 1 ? 1 : -1), 
								Resolution.ITEM_COORD_PLANCHE[(Resolution.CORRESP_HEAD[head][place.type] & 0xff0000) >> 16][0], 
								Resolution.ITEM_COORD_PLANCHE[(Resolution.CORRESP_HEAD[head][place.type] & 0xff0000) >> 16][1],
								Resolution.ITEM_COORD_PLANCHE[(Resolution.CORRESP_HEAD[head][place.type] & 0xff0000) >> 16][2], 
								Resolution.ITEM_COORD_PLANCHE[(Resolution.CORRESP_HEAD[head][place.type] & 0xff0000) >> 16][3], 
								tile > 0 ? 0 : 2,
								pos_x_screen + (tile > 1 ? 1 : -1)*(byte)((Resolution.CORRESP_HEAD[head][place.type] & 0xff00) >> 8), 
								pos_y_screen +(byte) (Resolution.CORRESP_HEAD[head][place.type]  & 0xff), 
								33, 
								g
						);
						pos_x_smilley = pos_x_screen + (tile > 1 ? 1 : -1)*(byte)((Resolution.CORRESP_HEAD[head][place.type] & 0xff00) >> 8);
						pos_y_smilley = pos_y_screen +(byte) (Resolution.CORRESP_HEAD[head][place.type]  & 0xff);
					}
					
					else
					{
						pos_x_smilley = pos_x_screen;
						pos_y_smilley = pos_y_screen;
					}
			}
		}
		else
		{	
		// Before the blouse is on, a client at a BLOUSE place is drawn in the pose stored at index
		// 0 of its body and head entries instead of its place type's pose. Each draw drops any
		// exception, and the method returns so the later branches are not drawn.
		if(act == 2) 
		{
			if(!haveBlouse)
			{
				if(((Resolution.CORESP_BODY[skin][place.type*2]  & 0xff00) >> 8) != 0)
				try{
						DrawManager.DrawRegion(	BSCanvas.manage_palette.getImage(Resolution.ITEM_COORD_PLANCHE[(Resolution.CORESP_BODY[skin][0]  & 0xff00) >> 8][4], skin, color, type, tile > 1 ? 1 : -1), 
												Resolution.ITEM_COORD_PLANCHE[(Resolution.CORESP_BODY[skin][0]  & 0xff00) >> 8][0], 
												Resolution.ITEM_COORD_PLANCHE[(Resolution.CORESP_BODY[skin][0]  & 0xff00) >> 8][1],
												Resolution.ITEM_COORD_PLANCHE[(Resolution.CORESP_BODY[skin][0]  & 0xff00) >> 8][2], 
												Resolution.ITEM_COORD_PLANCHE[(Resolution.CORESP_BODY[skin][0]  & 0xff00) >> 8][3], 
												tile > 0 ? 0 : 2,
												pos_x_screen  + (tile > 1 ? 1 : -1) * (byte)((Resolution.CORESP_BODY[skin][1] & 0xff000000) >> 24),
												pos_y_screen + (byte)(((Resolution.CORESP_BODY[skin][1]) & 0xff0000 )>> 16),
												33, 
												g
												);
					}catch(Exception e)
					{
						
					}
				
				if(((Resolution.CORESP_BODY[skin][place.type*2]  &  0xff)) != 0)
				try
				{
					DrawManager.DrawRegion(	BSCanvas.manage_palette.getImage(Resolution.ITEM_COORD_PLANCHE[((Resolution.CORESP_BODY[skin][0]  & 0xff)) ][4], skin, color, type, tile > 1 ? 1 : -1), 
							Resolution.ITEM_COORD_PLANCHE[((Resolution.CORESP_BODY[skin][0] & 0xff)) ][0], 
							Resolution.ITEM_COORD_PLANCHE[((Resolution.CORESP_BODY[skin][0] & 0xff)) ][1],
							Resolution.ITEM_COORD_PLANCHE[((Resolution.CORESP_BODY[skin][0] & 0xff)) ][2], 
							Resolution.ITEM_COORD_PLANCHE[((Resolution.CORESP_BODY[skin][0] & 0xff)) ][3], 
							tile > 0 ? 0 : 2,
									pos_x_screen + (tile > 1 ? 1 : -1)*(byte)((Resolution.CORESP_BODY[skin][1] & 0xff00) >> 8), 
									pos_y_screen +(byte) (Resolution.CORESP_BODY[skin][1]  & 0xff), 
									33, 
									g
									);
				}
				catch(Exception e){
					
				}
				
				if(((Resolution.CORRESP_HEAD[head][place.type] & 0xff0000) >> 16) != 0)
				{
					try{
						DrawManager.DrawRegion(	BSCanvas.manage_palette.get_head(Resolution.ITEM_COORD_PLANCHE[(Resolution.CORRESP_HEAD[head][0] & 0xff0000) >> 16][4], color_hair, tile > 1 ? 1 : -1), 
								Resolution.ITEM_COORD_PLANCHE[(Resolution.CORRESP_HEAD[head][0] & 0xff0000) >> 16][0], 
								Resolution.ITEM_COORD_PLANCHE[(Resolution.CORRESP_HEAD[head][0] & 0xff0000) >> 16][1],
								Resolution.ITEM_COORD_PLANCHE[(Resolution.CORRESP_HEAD[head][0] & 0xff0000) >> 16][2], 
								Resolution.ITEM_COORD_PLANCHE[(Resolution.CORRESP_HEAD[head][0] & 0xff0000) >> 16][3], 
								tile > 0 ? 0 : 2,
										pos_x_screen + (tile > 1 ? 1 : -1)*(byte)((Resolution.CORRESP_HEAD[head][0] & 0xff00) >> 8), 
										pos_y_screen +(byte) (Resolution.CORRESP_HEAD[head][0]  & 0xff), 
										33, 
										g
										);
					}catch(Exception e)
					{
						
					}
					
					pos_x_smilley = pos_x_screen + (tile > 1 ? 1 : -1)*(byte)((Resolution.CORRESP_HEAD[head][0] & 0xff00) >> 8);
					pos_y_smilley = pos_y_screen +(byte) (Resolution.CORRESP_HEAD[head][0]  & 0xff);
				}
				else
				{
					pos_x_smilley = pos_x_screen;
					pos_y_smilley = pos_y_screen;
				}
				
				return ;
			}
		}
		
		// Spa places use the flipped orientation too; while the action runs, the client is not
		// drawn once progress reaches 10 percent, and the early return also keeps the smiley
		// anchor from the last drawn frame.
		if((act == SP_MAC) || (act == SP_MANU)  || (act == SP_SOL)) {
				
			if(bIsInAction && percent_of_action >= 10)
				return ;
			
					DrawManager.DrawRegion(	BSCanvas.manage_palette.getImage(Resolution.ITEM_COORD_PLANCHE[(Resolution.CORESP_BODY[skin][place.type*2]  & 0xff00) >> 8][4], skin, color, type, tile > 1 ? -1 : 1), 
							Resolution.ITEM_COORD_PLANCHE[(Resolution.CORESP_BODY[skin][place.type*2]  & 0xff00) >> 8][0], 
							Resolution.ITEM_COORD_PLANCHE[(Resolution.CORESP_BODY[skin][place.type*2]  & 0xff00) >> 8][1],
							Resolution.ITEM_COORD_PLANCHE[(Resolution.CORESP_BODY[skin][place.type*2]  & 0xff00) >> 8][2], 
							Resolution.ITEM_COORD_PLANCHE[(Resolution.CORESP_BODY[skin][place.type*2]  & 0xff00) >> 8][3], 
							tile < 0 ? 0 : 2,
							pos_x_screen  + (tile > 1 ? -1 : 1) * (byte)((Resolution.CORESP_BODY[skin][place.type*2+1] & 0xff000000) >> 24),
							pos_y_screen + (byte)(((Resolution.CORESP_BODY[skin][place.type*2+1]) & 0xff0000 )>> 16),
							33, 
							g
							);
					
					if(((Resolution.CORESP_BODY[skin][place.type*2]  &  0xff)) != 0)
					DrawManager.DrawRegion(	BSCanvas.manage_palette.getImage(Resolution.ITEM_COORD_PLANCHE[((Resolution.CORESP_BODY[skin][place.type*2]  & 0xff)) ][4], skin, color, type, tile > 1 ? -1 : 1), 
							Resolution.ITEM_COORD_PLANCHE[((Resolution.CORESP_BODY[skin][place.type*2] & 0xff)) ][0], 
							Resolution.ITEM_COORD_PLANCHE[((Resolution.CORESP_BODY[skin][place.type*2] & 0xff)) ][1],
							Resolution.ITEM_COORD_PLANCHE[((Resolution.CORESP_BODY[skin][place.type*2] & 0xff)) ][2], 
							Resolution.ITEM_COORD_PLANCHE[((Resolution.CORESP_BODY[skin][place.type*2] & 0xff)) ][3], 
							tile < 0 ? 0 : 2,
							pos_x_screen + (tile > 1 ? -1 : 1)*(byte)((Resolution.CORESP_BODY[skin][place.type*2+1] & 0xff00) >> 8), 
							pos_y_screen +(byte) (Resolution.CORESP_BODY[skin][place.type*2+1]  & 0xff), 
							33, 
							g
							);
					
					if(((Resolution.CORRESP_HEAD[head][place.type] & 0xff0000) >> 16) != 0)
					{
						DrawManager.DrawRegion(	BSCanvas.manage_palette.get_head(Resolution.ITEM_COORD_PLANCHE[(Resolution.CORRESP_HEAD[head][place.type] & 0xff0000) >> 16][4], color_hair, tile > 1 ? -1 : 1), 
												Resolution.ITEM_COORD_PLANCHE[(Resolution.CORRESP_HEAD[head][place.type] & 0xff0000) >> 16][0], 
												Resolution.ITEM_COORD_PLANCHE[(Resolution.CORRESP_HEAD[head][place.type] & 0xff0000) >> 16][1],
												Resolution.ITEM_COORD_PLANCHE[(Resolution.CORRESP_HEAD[head][place.type] & 0xff0000) >> 16][2], 
												Resolution.ITEM_COORD_PLANCHE[(Resolution.CORRESP_HEAD[head][place.type] & 0xff0000) >> 16][3], 
												tile < 0 ? 0 : 2,
												pos_x_screen + (tile > 1 ? -1 : 1)*(byte)((Resolution.CORRESP_HEAD[head][place.type] & 0xff00) >> 8), 
												pos_y_screen +(byte) (Resolution.CORRESP_HEAD[head][place.type]  & 0xff), 
												33, 
												g
						);
						
						/* Add smilley position */
						pos_x_smilley = pos_x_screen + (tile > 1 ? -1 : 1)*(byte)((Resolution.CORRESP_HEAD[head][place.type] & 0xff00) >> 8);
						pos_y_smilley = pos_y_screen +(byte) (Resolution.CORRESP_HEAD[head][place.type]  & 0xff);
				
					}
	
					else
					{
						pos_x_smilley = pos_x_screen;
						pos_y_smilley = pos_y_screen;
					}
			}
			else
			{
				// Every other action uses the default orientation, with each layer in its own try
				// block so an index outside a table drops that layer and the others are still
				// drawn.
				if(((Resolution.CORESP_BODY[skin][place.type*2]  & 0xff00) >> 8) != 0)
					try{
			
						DrawManager.DrawRegion(	BSCanvas.manage_palette.getImage(Resolution.ITEM_COORD_PLANCHE[(Resolution.CORESP_BODY[skin][place.type*2]  & 0xff00) >> 8][4], skin, color, type, tile > 1 ? 1 : -1), 
												Resolution.ITEM_COORD_PLANCHE[(Resolution.CORESP_BODY[skin][place.type*2]  & 0xff00) >> 8][0], 
												Resolution.ITEM_COORD_PLANCHE[(Resolution.CORESP_BODY[skin][place.type*2]  & 0xff00) >> 8][1],
												Resolution.ITEM_COORD_PLANCHE[(Resolution.CORESP_BODY[skin][place.type*2]  & 0xff00) >> 8][2], 
												Resolution.ITEM_COORD_PLANCHE[(Resolution.CORESP_BODY[skin][place.type*2]  & 0xff00) >> 8][3], 
												tile > 0 ? 0 : 2,
												pos_x_screen  + (tile > 1 ? 1 : -1) * (byte)((Resolution.CORESP_BODY[skin][place.type*2+1] & 0xff000000) >> 24),
												pos_y_screen + (byte)(((Resolution.CORESP_BODY[skin][place.type*2+1]) & 0xff0000 )>> 16),
												33, 
												g
												);
					}catch(Exception e)
					{
						
					}
					
		
		
	              if(((Resolution.CORESP_BODY[skin][place.type*2]  &  0xff)) != 0)
	                    try{
	                    DrawManager.DrawRegion( BSCanvas.manage_palette.getImage(Resolution.ITEM_COORD_PLANCHE[((Resolution.CORESP_BODY[skin][place.type*2]  & 0xff)) ][4], skin, color, type, tile > 1 ? 1 : -1), 
	                                            Resolution.ITEM_COORD_PLANCHE[((Resolution.CORESP_BODY[skin][place.type*2] & 0xff)) ][0], 
	                                            Resolution.ITEM_COORD_PLANCHE[((Resolution.CORESP_BODY[skin][place.type*2] & 0xff)) ][1],
	                                            Resolution.ITEM_COORD_PLANCHE[((Resolution.CORESP_BODY[skin][place.type*2] & 0xff)) ][2], 
	                                            Resolution.ITEM_COORD_PLANCHE[((Resolution.CORESP_BODY[skin][place.type*2] & 0xff)) ][3], 
	                                            tile > 0 ? 0 : 2,
	                                            pos_x_screen + (tile > 1 ? 1 : -1)*(byte)((Resolution.CORESP_BODY[skin][place.type*2+1] & 0xff00) >> 8), 
	                                            pos_y_screen +(byte) (Resolution.CORESP_BODY[skin][place.type*2+1]  & 0xff), 
	                                            33, 
	                                            g
	            );
	                    }catch(Exception e)
	                    {
	                    	
	                    }
	
	              if(((Resolution.CORRESP_HEAD[head][place.type] & 0xff0000) >> 16) != 0)
	              {
	                    try{
	                         DrawManager.DrawRegion(  BSCanvas.manage_palette.get_head(Resolution.ITEM_COORD_PLANCHE[(Resolution.CORRESP_HEAD[head][place.type] & 0xff0000) >> 16][4], color_hair, tile > 1 ? 1 : -1), 
	                                                    Resolution.ITEM_COORD_PLANCHE[(Resolution.CORRESP_HEAD[head][place.type] & 0xff0000) >> 16][0], 
	                                                    Resolution.ITEM_COORD_PLANCHE[(Resolution.CORRESP_HEAD[head][place.type] & 0xff0000) >> 16][1],
	                                                    Resolution.ITEM_COORD_PLANCHE[(Resolution.CORRESP_HEAD[head][place.type] & 0xff0000) >> 16][2], 
	                                                    Resolution.ITEM_COORD_PLANCHE[(Resolution.CORRESP_HEAD[head][place.type] & 0xff0000) >> 16][3], 
	                                                    tile > 0 ? 0 : 2,
	                                                    pos_x_screen + (tile > 1 ? 1 : -1)*(byte)((Resolution.CORRESP_HEAD[head][place.type] & 0xff00) >> 8), 
	                                                    pos_y_screen +(byte) (Resolution.CORRESP_HEAD[head][place.type]  & 0xff), 
	                                                    33, 
	                                                    g
	                         );
	                    }catch(Exception e)
	                    {
	                    	System.out.println("hed");
	                    }
					
					pos_x_smilley = pos_x_screen + (tile > 1 ? 1 : -1)*(byte)((Resolution.CORRESP_HEAD[head][place.type] & 0xff00) >> 8);
					pos_y_smilley = pos_y_screen +(byte) (Resolution.CORRESP_HEAD[head][place.type]  & 0xff);
	              }
	              else
	              {
					pos_x_smilley = pos_x_screen;
					pos_y_smilley = pos_y_screen;
	              }
				}
			}
		}

	/**
	 * paint personnage time 
	 * @param p
	 * @param x
	 * @param y
	 * @param g
	 */
	public static  void paint_perso_timer(Personage p, int x, int y, Graphics g) {
	
		//paint chrono_mark
		DrawManager.DrawRegion(8, 
						Resolution.INTERFACE_COOR[28][0], 
						Resolution.INTERFACE_COOR[28][1], 
						Resolution.INTERFACE_COOR[28][2], 
						Resolution.INTERFACE_COOR[28][3],
					    0, 
					    x, 
					    y+0, 
					    3, 
					    g
					);
		
		// The frame is drawn at y, and the bar below starts half the bar height lower.
		y+=Resolution.INTERFACE_COOR[4][3]/2;
		
		// The bar's source rectangle is cut from the top by progress: with a bar height of 40 and
		// 25 percent, 10 rows are skipped and 30 drawn, so the bar shrinks as the action runs and
		// is empty at 100.
		DrawManager.DrawRegion(8, 
						Resolution.INTERFACE_COOR[4][0], 
						Resolution.INTERFACE_COOR[4][1] + (int)(p.percent_of_action  * Resolution.INTERFACE_COOR[4][3]/100), 
						Resolution.INTERFACE_COOR[4][2], 
						Resolution.INTERFACE_COOR[4][3] - ((int)(p.percent_of_action * Resolution.INTERFACE_COOR[4][3]/100))
					, 0, 
					x, 
					y+0, 
					33, 
					g
					);
		
	}
	
	
	/**
	 * paint smilley des personnages
	 * @param g
	 */
	public void drawSmalley(Graphics g) {
		
		// Nothing is drawn at satisf 0 or above 16, nor while the client is in a timed action.
		// Each COOR_SMILLEY entry packs the source x, y, width and height in its four bytes,
		// chosen by face row smilleyStore and frame animeSmilley, and is drawn 15 pixels above the
		// anchor paintPerso_bis set.
		if((satisf <= 16) && (satisf > 0))
		{
			if(!bIsInAction)
				DrawManager.DrawRegion(77, 
						(Resolution.COOR_SMILLEY[smilleyStore][animeSmilley] & 0xff000000) >> 24, 
						(Resolution.COOR_SMILLEY[smilleyStore][animeSmilley] & 0xff0000) >> 16, 
						(Resolution.COOR_SMILLEY[smilleyStore][animeSmilley] & 0xff00) >> 8, 
						(Resolution.COOR_SMILLEY[smilleyStore][animeSmilley] & 0xff), 
						0, 
						pos_x_smilley, 
						pos_y_smilley-15, 
						33, 
						g
						);
		}
	}

	
	/**
	 * this methode draw addons in background
	 * @param g
	 * @param tile
	 */
	public void paintperso_addons_back(Graphics g,int tile){
				
				/*--- paint in background ------- */
				if (act == BLOUSE && bIsInAction)
					
					DrawManager.DrawRegion(
										Resolution.ANIMATED_SPRITE[0][4],
										Resolution.ANIMATED_SPRITE[0][0], 
										Resolution.ANIMATED_SPRITE[0][1],
										Resolution.ANIMATED_SPRITE[0][2], 
										Resolution.ANIMATED_SPRITE[0][3], 
										tile > 0 ? 0 : 2, 
										pos_x_screen + (tile > 1 ? 1 : -1)*Resolution.ANIMATED_SPRITE[0][5], 
										pos_y_screen + Resolution.ANIMATED_SPRITE[0][6], 
										33, 
										g
					);
					
					// Only the blouse draw above depends on the blouse test; this separate test
					// draws the spa sprite while act is a spa action and progress is below 15
					// percent.
					if(((act == SP_MAC) || (act == SP_MANU) || (act == SP_SOL)) && percent_of_action < 15)
						DrawManager.DrawRegion(
											Resolution.ANIMATED_SPRITE[3][4],
											Resolution.ANIMATED_SPRITE[3][0], 
											Resolution.ANIMATED_SPRITE[3][1],
											Resolution.ANIMATED_SPRITE[3][2], 
											Resolution.ANIMATED_SPRITE[3][3], 
											tile > 0 ? 0 : 2, 
											pos_x_screen + (tile > 1 ? 1 : -1)*Resolution.ANIMATED_SPRITE[3][5], 
											pos_y_screen + Resolution.ANIMATED_SPRITE[3][6], 
											tile > 0 ? 36 : 40, 
											g
						);
		}
	
 	public void paintPerso_addons_front(Graphics g,int tile) {
		
 	
		/*--- paint shampoo ---*/
		if (act == SHAMP && bIsInAction)
		{
			
			// Shampoo frames follow progress up and back down: rows 0, 1, 2, 3 below 15, 30, 45
			// and 70 percent, then 2, 1, 0 below 80, 90 and 100, and nothing at 100. The position
			// is the head offset minus 2 on each axis.
			if(percent_of_action < 15)
					DrawManager.DrawRegion(78,
					Resolution.COOR_ITEM_ETAT[0][0],
					Resolution.COOR_ITEM_ETAT[0][1], 
					Resolution.COOR_ITEM_ETAT[0][2], 
					Resolution.COOR_ITEM_ETAT[0][3],  
					tile > 0 ? 0 : 2, 
					pos_x_screen + (tile > 1 ? 1 : -1)*(byte)(((Resolution.CORRESP_HEAD[head][place.type] & 0xff00) >> 8)-2), 
					pos_y_screen + (byte)((Resolution.CORRESP_HEAD[head][place.type]  & 0xff) -2), 
					33, 
					g
					);
			else
				if(percent_of_action < 30)
					/*30*/	DrawManager.DrawRegion(78,
						Resolution.COOR_ITEM_ETAT[1][0],
						Resolution.COOR_ITEM_ETAT[1][1], 
						Resolution.COOR_ITEM_ETAT[1][2], 
						Resolution.COOR_ITEM_ETAT[1][3],  
						tile > 0 ? 0 : 2, 
						pos_x_screen + (tile > 1 ? 1 : -1)*(byte)(((Resolution.CORRESP_HEAD[head][place.type] & 0xff00) >> 8)-2), 
						pos_y_screen + (byte)(Resolution.CORRESP_HEAD[head][place.type]  & 0xff) -2, 
						33, 
						g
						);	
				else
					if(percent_of_action < 45)
						/*45*/	DrawManager.DrawRegion(78,
								Resolution.COOR_ITEM_ETAT[2][0],
								Resolution.COOR_ITEM_ETAT[2][1], 
								Resolution.COOR_ITEM_ETAT[2][2], 
								Resolution.COOR_ITEM_ETAT[2][3],  
								tile > 0 ? 0 : 2, 
								pos_x_screen + (tile > 1 ? 1 : -1)*(byte)(((Resolution.CORRESP_HEAD[head][place.type] & 0xff00) >> 8)-2), 
								pos_y_screen + (byte)(Resolution.CORRESP_HEAD[head][place.type]  & 0xff) -2, 
								33, 
								g
						);
					else
						if(percent_of_action < 70)
							/*70*/	DrawManager.DrawRegion(78,
									Resolution.COOR_ITEM_ETAT[3][0],
									Resolution.COOR_ITEM_ETAT[3][1], 
									Resolution.COOR_ITEM_ETAT[3][2], 
									Resolution.COOR_ITEM_ETAT[3][3],  
									tile > 0 ? 0 : 2, 
									pos_x_screen + (tile > 1 ? 1 : -1)*(byte)(((Resolution.CORRESP_HEAD[head][place.type] & 0xff00) >> 8)-2), 
									pos_y_screen + (byte)(Resolution.CORRESP_HEAD[head][place.type]  & 0xff) -2, 
									33, 
									g
							);	
						else
							if(percent_of_action < 80)
								/*80*/	DrawManager.DrawRegion(78,
										Resolution.COOR_ITEM_ETAT[2][0],
										Resolution.COOR_ITEM_ETAT[2][1], 
										Resolution.COOR_ITEM_ETAT[2][2], 
										Resolution.COOR_ITEM_ETAT[2][3],  
										tile > 0 ? 0 : 2, 
										pos_x_screen + (tile > 1 ? 1 : -1)*(byte)(((Resolution.CORRESP_HEAD[head][place.type] & 0xff00) >> 8)-2), 
										pos_y_screen + (byte)(Resolution.CORRESP_HEAD[head][place.type]  & 0xff) -2, 
										33, 
										g
								);	
							else
								if(percent_of_action < 90)
									/*90*/	DrawManager.DrawRegion(78,
										Resolution.COOR_ITEM_ETAT[1][0],
										Resolution.COOR_ITEM_ETAT[1][1], 
										Resolution.COOR_ITEM_ETAT[1][2], 
										Resolution.COOR_ITEM_ETAT[1][3],  
										tile > 0 ? 0 : 2, 
										pos_x_screen + (tile > 1 ? 1 : -1)*(byte)(((Resolution.CORRESP_HEAD[head][place.type] & 0xff00) >> 8)-2), 
										pos_y_screen + (byte)(Resolution.CORRESP_HEAD[head][place.type]  & 0xff) -2, 
										33, 
										g
										);
								else
									if(percent_of_action < 100)
										/*100*/	DrawManager.DrawRegion(78,
											Resolution.COOR_ITEM_ETAT[0][0],
											Resolution.COOR_ITEM_ETAT[0][1], 
											Resolution.COOR_ITEM_ETAT[0][2], 
											Resolution.COOR_ITEM_ETAT[0][3],  
											tile > 0 ? 0 : 2, 
											pos_x_screen + (tile > 1 ? 1 : -1)*(byte)(((Resolution.CORRESP_HEAD[head][place.type] & 0xff00) >> 8)-2), 
											pos_y_screen + (byte)(Resolution.CORRESP_HEAD[head][place.type]  & 0xff) -2, 
											33, 
											g
									);
		}
		
		
		// A finished cut with no timer running shows row 7; during a cut the row is 4 +
		// percent/25, e.g. 60 percent gives 4 + 2 = 6, and only 100 percent reaches row 8.
		if(act == CUT &&  !bIsInAction && bActionFinish) 
			DrawManager.DrawRegion(78,
					Resolution.COOR_ITEM_ETAT[7][0],
					Resolution.COOR_ITEM_ETAT[7][1],
					Resolution.COOR_ITEM_ETAT[7][2],
					Resolution.COOR_ITEM_ETAT[7][3],
					tile > 0 ? 0 : 2, 
					(int)(pos_x_screen + (tile > 1 ? 1 : -1)*((byte)((Resolution.CORRESP_HEAD[head][place.type] & 0xff00) >> 8))), 
					pos_y_screen, 
					33, 
					g
				);
		else  
			if( act == CUT &&  bIsInAction) 
					DrawManager.DrawRegion(78,
						Resolution.COOR_ITEM_ETAT[4+(int) (percent_of_action / 25)][0],
						Resolution.COOR_ITEM_ETAT[4+(int) (percent_of_action /25)][1],
						Resolution.COOR_ITEM_ETAT[4+(int) (percent_of_action /25)][2],
						Resolution.COOR_ITEM_ETAT[4+(int) (percent_of_action /25)][3],
						tile > 0 ? 0 : 2, 
						(int)(pos_x_screen + (tile > 1 ? 1 : -1)*((byte)((Resolution.CORRESP_HEAD[head][place.type] & 0xff00) >> 8))), 
						pos_y_screen, 
						33, 
						g
					);
		
			
			// The dryer is drawn whenever act or the saved actTemp is SECHE: the running sprite
			// (ANIMATED_SPRITE[2]) while drying is timed, the idle one otherwise, which includes a
			// coffee or magazine break taken during drying.
			if(act == SECHE || actTemp == SECHE)
				if((bIsInAction) && (act != COFFEE) &&  (act != MAGAZINE)){
					DrawManager.DrawRegion(
								Resolution.ANIMATED_SPRITE[2][4],
								Resolution.ANIMATED_SPRITE[2][0], 
								Resolution.ANIMATED_SPRITE[2][1],
								Resolution.ANIMATED_SPRITE[2][2], 
								Resolution.ANIMATED_SPRITE[2][3], 
								tile > 0 ? 0 : 2, 
								pos_x_screen + (tile > 1 ? 1 : -1)*Resolution.ANIMATED_SPRITE[2][5], 
								pos_y_screen + Resolution.ANIMATED_SPRITE[2][6], 
								33, 
								g
					);	
				}else
					DrawManager.DrawRegion(
							Resolution.ANIMATED_SPRITE[1][4],
							Resolution.ANIMATED_SPRITE[1][0], 
							Resolution.ANIMATED_SPRITE[1][1],
							Resolution.ANIMATED_SPRITE[1][2], 
							Resolution.ANIMATED_SPRITE[1][3], 
							tile > 0 ? 0 : 2, 
							pos_x_screen + (tile > 1 ? 1 : -1)*Resolution.ANIMATED_SPRITE[1][5], 
							pos_y_screen + Resolution.ANIMATED_SPRITE[1][6], 
							33, 
							g
					);	
	}
			
	/**
	 * paint bonus for a perso
	 * @param g
	 */
	public void paintBonus(Graphics g) {
		
		// The text is drawn twice, first one pixel right and down in one color and then on top in
		// another, 70 pixels above the client and one more pixel higher for each Animate call.
		if(animate)
		{
			StringManager.drawString(
						g, 
						scoreToDraw, 
						pos_x_screen+1, 
						-70 + pos_y_screen  - animeScore + 1, 
						33,
						DrawManager.COLOR_MENU_STRING[3]
					);
			
			StringManager.drawString(
						g, 
						scoreToDraw, 
						pos_x_screen, 
						-70 + pos_y_screen  - animeScore, 
						33,
						DrawManager.COLOR_MENU_STRING[6]
					);
		}
		
	}

	/**
	 * paint timer of action of persoonnage clicked if action
	 * @param g
	 */
	public void drawpersoTimer(Graphics g) {
		
		// Always shows the timer of Game.perso[0], whatever client it is called on, at that
		// action's spot in Resolution.COOR_BY_LEVEL for the current level: bits 12-23 hold x and
		// bits 0-11 y, raised by 10. The pictogram comes from INTERFACE_COOR row 10 + act, using
		// columns 4..7 when Game.iAnimation % 4 is 0 or 1 and columns 0..3 otherwise, so it
		// switches every two ticks.
		if(Game.perso[0].bIsInAction)
		{
			try
			{	
			// Any exception from the timer draw is dropped so the pictogram is still drawn.
			paint_perso_timer(
					Game.perso[0], 
					(Resolution.COOR_BY_LEVEL[Game.LEVEL][Game.perso[0].act] & 0x00fff000) >> 12, 
					(Resolution.COOR_BY_LEVEL[Game.LEVEL][Game.perso[0].act] & 0x00000fff)-10, 
					g
			);
			}catch(Exception e){}
			
			/*paint pictos*/
			DrawManager.DrawRegion(9,
						Resolution.INTERFACE_COOR[10 + Game.perso[0].act][(Game.iAnimation % 4 != 0 && Game.iAnimation % 4  != 1) ? 0 : 4], 
						Resolution.INTERFACE_COOR[10 + Game.perso[0].act][(Game.iAnimation % 4 != 0 && Game.iAnimation % 4 != 1) ? 1 : 5], 
						Resolution.INTERFACE_COOR[10 + Game.perso[0].act][(Game.iAnimation % 4 != 0 && Game.iAnimation % 4 != 1) ? 2 : 6], 
						Resolution.INTERFACE_COOR[10 + Game.perso[0].act][(Game.iAnimation % 4 != 0 && Game.iAnimation % 4 != 1) ? 3 : 7], 
						0, 
						(Resolution.COOR_BY_LEVEL[Game.LEVEL][Game.perso[0].act] & 0x00fff000) >> 12, 
						(Resolution.COOR_BY_LEVEL[Game.LEVEL][Game.perso[0].act] & 0x00000fff)-10+0, 
						3, 
						g
			);
		}
	}
	
	/**
	 * Animate the smilley of the perso 
	 */
	public void animeSmilley() {
		
		// Frames run from 0 up to the last COOR_SMILLEY column and back down. When the face drawn
		// already matches SMILLEY_TO_DRAW[satisf] in the rising phase, a cycle starts only once
		// updatePerso sets animateSmilley. SMILLEY_TO_DRAW maps satisf 0..16 to face rows 4..0 in
		// bands, e.g. satisf 11 gives 1 and satisf 10 gives 2.
		if(smilleyStore == SMILLEY_TO_DRAW[satisf] && isPing)
		{
			/*if you has the smilley requires => smilley constang*/
			if(animateSmilley)
			if(isPing)
			{
				if(animeSmilley < Resolution.COOR_SMILLEY[0].length-1)
				{
					animeSmilley++;
				}
				else
				{
					isPing = false;
				}
			}
			else
			{
				if(animeSmilley > 0)
				{
					animeSmilley--;
				}
				else
				{
					isPing = true;
					animateSmilley = false;
				}
			}
		}
		else
		{
			// Reached when satisfaction has crossed into another band, or in any falling phase:
			// the cycle runs without waiting for the trigger.
			if(isPing)
			{
				if(animeSmilley < Resolution.COOR_SMILLEY[0].length-1)
				{
					animeSmilley++;
				}
				else
				{
					isPing = false;
					// The face is swapped at the top of the cycle, halfway through the animation.
					smilleyStore = SMILLEY_TO_DRAW[satisf];
					// In the tutorial at step 22, the first face change sets
					// Game.isSatisfDecrease.
					if((Game.LEVEL == 0) && (Game.pos_in_tuto == 22))
					 Game.isSatisfDecrease = true;
					
					// Sound 1 plays, if BSCanvas.isSoundOn is 1, when the face becomes row 4, the
					// one for satisf 0 to 2.
					if((smilleyStore == 4) && (BSCanvas.isSoundOn == 1))
					BSCanvas.sound.playSound((byte)1, 1);
				}
			}
			else
			{
				if(animeSmilley > 0)
				{
					animeSmilley--;
				}
				else
				{
					// Ending a cycle clears the trigger, so the next one waits for updatePerso.
					isPing = true;
					animateSmilley = false;
				}
			}
		}
	}

	
	/**
	 *  update perso state
	 */
	
	public static void updatePerso(Personage[] perso, long time) 
	{
		
		// Runs once per call over the given array with the caller's clock; null slots are skipped
		// and every other client must have a place.
		for(int i=0; i<perso.length; i++)
		{
			
			if(perso[i] == null)
			{
				continue ;
			}
			
			// A client on a type 0 place moves to a RECEPTION place as soon as the first one is
			// free; changeAction returns false when it already does RECEPTION.
			if((perso[i].place.type == 0) && !Level.place[0][0].bIsOcuped)
			{
				perso[i].changeAction(0, 0);
			}

			perso[i].Animate();
			perso[i].animeSmilley();
			
			// NEED_GIRL actions start here: once an employee is on the place and the action is
			// unfinished, the timer runs.
			if(perso[i].place.emp != null && !perso[i].bActionFinish)
			{
				perso[i].bIsInAction = true;
			}
			
			// init timeAction
			if(!perso[i].bIsInAction)
			{
				// While idle the start time follows the clock, so a timer that starts on a later
				// tick counts from the last idle tick.
				perso[i].timeAction = time;
			}
			
			// trigger the smilley animation
			if(time - perso[i].TIME_SMALLEY_ANIME > 3500)
			{
				// Every 3.5 s the smiley is asked to play one cycle.
				perso[i].TIME_SMALLEY_ANIME = time;
				perso[i].animateSmilley = true;
			}

			// satisfaction decreases while the perso is not in action
			if((time - perso[i].timeSatisf >= TIME_DECREASE_SATIST[perso[i].type]) && !perso[i].bIsInAction)
			{
				perso[i].timeSatisf = time;
				
				// && binds tighter, so the test reads LEVEL != 0 || no tutorial popup || (LEVEL ==
				// 0 && step 22); at tutorial step 22 two points are lost per period.
				if(Game.LEVEL != 0 || Game.iEstate_Tuto_Popup == Game.NO_POPUP_TUTO ||  (Game.LEVEL == 0)&& Game.pos_in_tuto == 22)
				{
					perso[i].satisf--;
					
					/*tuto mode sat decrease faster*/
					if((Game.LEVEL == 0 )&& Game.pos_in_tuto == 22)
						perso[i].satisf--;
					
				}
			}
			
			// update Percent
			if(perso[i].bIsInAction)
			{
				// Progress in percent, capped at 100: 3000 ms into a 12000 ms action gives 25.
				// timeOfTheAction is non-zero here because bIsInAction is only set for actions
				// with a non-zero TIME_TO_STAY.
				perso[i].percent_of_action =  Math.min(100, ((time - perso[i].timeAction) * 100 / perso[i].timeOfTheAction));
			}
			
			// action finished
			if((time - perso[i].timeAction >= perso[i].timeOfTheAction) && perso[i].bIsInAction)
			{
					// Finishing releases the employee and restarts the satisfaction period.
					perso[i].timeAction = 0;
					
					if(perso[i].place.emp != null)
					perso[i].place.emp.bIsInAction = false;
					
					perso[i].bActionFinish = true;
					perso[i].bIsInAction = false;
					perso[i].timeSatisf = time;
					
					/*-----------add Satisf depend last action ----------*/
					isGood = false;
					
					// The finished action counts only as the next expected step: index 0 or a step
					// whose predecessor is done, not yet done unless it is PAY. With {2, 4, 5, 6,
					// 8} and only BLOUSE done, SHAMP marks index 1, while CUT fails at index 2
					// because index 1 is still false, and isGood stays false.
					for(int j=0; j<perso[i].IsActionDone.length; j++)
					{
						if((((j == 0) || (perso[i].IsActionDone[j-1])) && (!perso[i].IsActionDone[j] || perso[i].actionRecquired[j] == PAY)))
						{
							if(perso[i].actionRecquired[j] == perso[i].act)
							{
								perso[i].IsActionDone[j] = true;
								isGood = true;
								break;
							}
						}
					}
					
					// The last entry is left out: for a 5-step sequence, indexes 0 to 3 must be
					// done.
					perso[i].CanPay = true;
					
					for(int j=0; j<perso[i].IsActionDone.length-1; j++)
					{
						if(!perso[i].IsActionDone[j])
						{
							perso[i].CanPay = false;
						}
					}
					
					/*------------ blouse -----------*/
					if(perso[i].act == BLOUSE)
					{
						// A second finished BLOUSE takes the blouse off again.
						perso[i].haveBlouse = !perso[i].haveBlouse;
					}
						
					/*------------ change hair color -----------*/
					if(perso[i].act == COLORATION)
					{
						perso[i].color_hair = SECOND_HEAD[Tools.alleat(4)];
					}
					
					/* score update for every action except coffee and magazine */			
							
					if((perso[i].act != COFFEE) && (perso[i].act != MAGAZINE))
					{
						// A correct step adds ADD_SATISF[act], which is 2 for COLORATION through
						// FRIZE and 0 for the others, capped at HUMEUR_MAX.
						if(isGood)
						{
							if(perso[i].satisf + ADD_SATISF[perso[i].act] <= HUMEUR_MAX)
								perso[i].satisf += ADD_SATISF[perso[i].act];
							else
								perso[i].satisf = HUMEUR_MAX;
							
							if(perso[i].act != PAY)
							{
								if(BONUS[perso[i].act][perso[i].type] > 0)
								{
							
									perso[i].animate = true;
									perso[i].scoreToDraw = "+ " + BONUS[perso[i].act][perso[i].type]*num_action_continu * BSCanvas.score.isDoubleScore;
								}
									// Scoring the same action again, by any client, raises the
									// multiplier: two CUTs in a row by BASIC clients, after a
									// different action, add 20 and then 20 * 2, each times
									// BSCanvas.score.isDoubleScore.
									if(action_store == perso[i].act )
									{
										num_action_continu++;
									}
									else
									{
										num_action_continu = 1;
									}
									action_store = perso[i].act;
								
								Game.SCORE += BONUS[perso[i].act][perso[i].type]*num_action_continu * BSCanvas.score.isDoubleScore;
							}
							else{
								
								// PAY scores satisf * 20 (satisf 12 gives 240) and counts the
								// payment, leaving the combo unchanged.
								numPayClient++;
								
								typeClientPay = perso[i].type;
								genderClientPay = perso[i].gender;
								
									perso[i].animate = true;
									perso[i].scoreToDraw = "+ " + perso[i].satisf * 20* BSCanvas.score.isDoubleScore;
									Game.SCORE += perso[i].satisf * 20* BSCanvas.score.isDoubleScore;
							}
						}
						else
						{
							// A wrong step loses ADD_SATISF[act], floored at 0, and always costs
							// LITTLE_MALUS, even for actions whose BONUS is 0, where only the
							// popup is skipped; the combo resets.
							if(perso[i].satisf - ADD_SATISF[perso[i].act] >= 0)
								perso[i].satisf -= ADD_SATISF[perso[i].act];
							else
								perso[i].satisf = 0;
							
							if((BONUS[perso[i].act][perso[i].type] > 0))
							{
								perso[i].animate = true;
								perso[i].scoreToDraw = LITTLE_MALUS + "";
							}
									
								Game.SCORE += LITTLE_MALUS;
								if(Game.SCORE < 0)
									Game.SCORE = 0;
								
								num_action_continu = 1;
						}						
					}
					
					/*------------ get Coffee -----------*/
					if(perso[i].act == COFFEE)
					{
						// Breaks score nothing; an unfinished interrupted action is resumed
						// through changeAction, and if the client is then idle its start time is
						// rebased.
						perso[i].haveCoffee = true;
						if(!perso[i].TempActionFinish)
							perso[i].changeAction(perso[i].actTemp, 0);
						if(!perso[i].bIsInAction)
							perso[i].timeAction = time;
					}
					/*------------ get Magazine -----------*/
					if(perso[i].act == MAGAZINE)
					{
						perso[i].haveBook = true;
						if(!perso[i].TempActionFinish)
							perso[i].changeAction(perso[i].actTemp, 0);
						if(!perso[i].bIsInAction)
							perso[i].timeAction = time;
					}
					
					/* client paid: marked to leave the salon after a delay */
					if(perso[i].act == PAY)
					{
						// Paying starts the 3 s exit delay and counts the client under its current
						// face row.
						perso[i].toDel = true;
						perso[i].timeTodel = time;
						Game.num_perso_by_statisf[perso[i].smilleyStore]++;
						if(BSCanvas.isSoundOn == 1)
						BSCanvas.sound.playSound((byte)2, 1);
					}
			}
			
			/*--------- remove the perso once its exit delay is over */
			if(perso[i].toDel && (time - perso[i].timeTodel > 3000)) // THe perso is to del
			{
				// an unsatisfied client costs a life
				if(perso[i].satisf <= 0)
				{
					// Leaving with no satisfaction left costs a life.
					Game.LIFE--;
				}
				dellete_perso(i, perso);
				
			}
			else if(perso[i].satisf == 0 && !perso[i].toDel) // ANGRY
			{
				// An angry client is sent to a pay place and marked for deletion, so toDel keeps
				// this branch and BIG_MALUS from firing again.
				perso[i].changeToQuit(time);
				Game.num_perso_by_statisf[perso[i].smilleyStore]++;
				perso[i].animate = true;
				perso[i].scoreToDraw =  BIG_MALUS + "";
				Game.SCORE += BIG_MALUS;
				if(Game.SCORE < 0)
					Game.SCORE = 0;
			}
		}	
	}

	/**
	 * delete the perso in the list at the position 
	 * @param perso_selected
	 * @param perso
	 */
	
	public static void dellete_perso(int	perso_selected, Personage[] perso) 
	{
		// Frees the client's place before Tools.suppresse removes it from the array, then lowers
		// Game.numPerso.
		perso[perso_selected].place.perso = null;
		perso[perso_selected].place.bIsOcuped = false;
		Tools.suppresse(perso_selected, perso);
		Game.numPerso--;
	}
	
	/**
	 * this method change the action of the personnage here in Exit action
	 * @param time
	 */
	private void changeToQuit(long time)
	{
		// The client ends on the last free PAY place in the array, releasing its old place. The
		// projection maps cell (2, 3) to init_x + 20*3 - 20*2 = init_x + 20 and init_y + 10*3 +
		// 10*2 = init_y + 50.
		int action = PAY;
		
		for(int i=0; i < Level.place[action].length; i++)
		{
			if(Level.place[action][i] != null && !Level.place[action][i].bIsOcuped)
			{	
				if(place != null)
				{
					place.perso = null;
					place.bIsOcuped = false;
				}
				
				Level.place[action][i].perso = this;
				Level.place[action][i].bIsOcuped = true;

				pos_x = Level.place[action][i].pos_x;
				pos_y =  Level.place[action][i].pos_y;
				pos_x_screen = Level.init_x + 20 * pos_y - 20 * pos_x;
				pos_y_screen = Level.init_y + 10 *  pos_y + 10 * pos_x;
				place = Level.place[action][i];
				act = action;
			}	
		}
		// The perso leaves even when every pay place is taken; it then goes from where it is.
		timeTodel = time;
		toDel = true;
	}
		
	/**
	 * change the action of a personnage
	 * @param action
	 * @return
	 */
	public boolean changeAction(int action, int  _iAction) {
		
		// Returns false and changes nothing when the client already does this action, when the
		// action is a done step of its sequence other than PAY, or when no place of that action is
		// free or already held by this client.
		int c=0;
		if(act == action)
			return false;

		for(int i=0; i<actionRecquired.length; i++)
		{
			if((actionRecquired[i] == action) && IsActionDone[i] && (actionRecquired[i] != PAY))
				return false;
		}
		
		for(int i=0; i<Level.place[action].length; i++)
		{
			// The first place that is free or already this client's is taken.
			if(Level.place[action][i] != null && (!Level.place[action][i].bIsOcuped || Level.place[action][i].perso == this))
			{
				/* test if is coffee or magazines*/
				if(((action == COFFEE)  || (action == MAGAZINE)) && ((act != COFFEE)  && (act != MAGAZINE)))
				{
					// Entering a break from a real action saves that action and whether it had
					// finished; a break taken from another break keeps the first saved action.
					actTemp = act ;
					TempActionFinish = bActionFinish;
				}
				
				if((action != COFFEE)  && (action != MAGAZINE))
				{
					// Breaks keep the client on its current place and screen position; any other
					// action clears actTemp, frees the old place and claims the new one.
					actTemp = -2;
						/*--- the place of the perso is free now  ---*/
					if(place != null)
					{
						place.perso = null;
						place.bIsOcuped = false;
					}
						
					/*-- value personnage updated---*/
					Level.place[action][i].perso = this;
					Level.place[action][i].bIsOcuped = true;
	
					pos_x = Level.place[action][i].pos_x;
					pos_y =  Level.place[action][i].pos_y;
					pos_x_screen = Level.init_x + 20 * pos_y - 20 * pos_x;
					pos_y_screen = Level.init_y + 10 *  pos_y + 10 * pos_x;
					place = Level.place[action][i];
				}
				
				iAction  = _iAction;
				act = action;
				
				// TIME_TO_STAY is indexed [action][type] and Tools.alleat(ALLEAT_TIME_TO_STAY) is
				// added, e.g. CUT for an OLD client is 32000 ms plus that draw. NEED_GIRL actions
				// leave bIsInAction for updatePerso; a zero entry (RECEPTION, WAIT_ROOM) makes the
				// client idle and leaves bActionFinish unchanged.
				if(TIME_TO_STAY[action][type] != 0)
				{
					timeOfTheAction = TIME_TO_STAY[action][type] + Tools.alleat(ALLEAT_TIME_TO_STAY);
					
					bActionFinish = false;
					
					if(!NEED_GIRL[act])
					bIsInAction = true;
				}
				else
					bIsInAction = false;

				return true;
			}	
		}
		
		return false;
	}
	
	/**
	 * this method animates the score bonus of a personnage
	 */
	public void Animate() {
		
		// Counts frames of the score popup; after animeScoreMax calls it hides and resets.
		if(animate)
		{
			animeScore++;
			if(animeScore >= animeScoreMax)
			{
				animate = false;
				animeScore = 0;
			}
		}
	}

	/**
	 * this method update the time of all personnage when leaving pause
	 * @param perso
	 * @param time
	 */
	
	public final static void updatePersoFromPause(Personage[] perso, long time) {
		for(int i=0; i<perso.length; i++)
		{
				if(perso[i] != null)
				{
					// Decay and smiley periods restart at the resume time, so time spent paused is
					// not counted.
					perso[i].timeSatisf = time;
					perso[i].TIME_SMALLEY_ANIME = time;
					
					if(perso[i].bIsInAction)
					{
						// The start time is rebuilt from saved progress: 40 percent of a 10000 ms
						// action gives timeAction = time - 4000, leaving 6000 ms. Progress is a
						// whole percent, so any fraction of a percent already elapsed is lost.
						final long time_en_moins = perso[i].percent_of_action  * perso[i].timeOfTheAction/100;
						perso[i].timeAction = time;
						perso[i].timeAction -= time_en_moins;
						perso[i].timeTodel = time;
					}
				}
		}
	}
	
}
