package BS;

public class Resolution {

	// Tuto
	// decalage de texte en fonction de la réso verticale
	public static final int OFFSET_Y_TUTO_2 = 0;
	/**
	 * Of the tutorial and level-menu offsets in this group only this one is non-zero: 10 pixels,
	 * against 0 for OFFSET_Y_TUTO, OFFSET_Y_TUTO_2 and both level-menu digit offsets.
	 */
	public static final int OFFSET_Y_CLIENT_SELECT_ICON = 10;
	public static final int OFFSET_Y_TUTO = 0;
	public static final int OFFSET_Y_CHIFFRE_LVL_MENU = 0;
	/**
	 * Extra pixels between tutorial text lines; the menus below use 3 for the main, language, play
	 * and option lists and 5 for credits, help and in-game lists.
	 */
	public static final int INTERLINE_TUTO = 3;
	/**
	 * Declared byte, so it can only hold -128 to 127 and widens to int in any arithmetic; 24
	 * matches the 24x24 rectangles of BG_SELECTED_ITEM and FOND_GREY in INTERFACE_COOR.
	 */
	public static final byte TUTO_ICON_WIDTH = 24;
	public static final int OFFSET_X_CHIFFRE_LVL_MENU = 0;
	
	// determine les coord des chiffre du clavier (softkey)
	public static int[][] COORD_SOFTKEYNUM = {
		{0, 0, 13, 14}, {13, 0, 13, 14}, {26, 0, 13, 14}, {39, 0, 13, 14},
		{52, 0, 13, 14}, {65, 0, 13, 14}, {78, 0, 13, 14}, {91, 0, 13, 14},
		{104, 0, 13, 14}, {117, 0, 13, 14}, {130, 0, 15, 14}};
	// Decalage horizaontal des softKey Num 
	public static int[] OFFSET_X_SOFTKEYNUM = {3, 2, 5};
	/**
	 * Not final, like COORD_SOFTKEYNUM and OFFSET_X_SOFTKEYNUM, so all three can be reassigned at
	 * runtime. The softkey digit cells step 13 pixels along one 14-high strip and the last one is
	 * 15 wide, so the strip ends at x 130 + 15 = 145.
	 */
	public static int OFFSET_Y_SOFTKEYNUM =2;
	
	

	// Palette 
	public static int NB_PALETTE_STORY=165;
	// Nombre de palette dans la police (nombre case de long de bitmap des fonte)
	public static int NB_PALETTE_FONT = 3;
	/**
	 * Every glyph in the font table below sits at y 0, 16 or 32, rows 0, 1 and 2 of this 16-pixel
	 * height; the field is not final, but those y values are literals and would not follow a
	 * change made to it.
	 */
	public static int GRAPHIC_FONT_HEIGHT = 16;
	
	/**
	 * A static final int with a constant value, unlike the font height and palette counts just
	 * above, so Java folds it into other classes at compile time and a new value needs them
	 * recompiled.
	 */
	public static final int SPACE_BETWEEN_LETTER = 2;
	// indexe par (caractere - ' ')
	public static final int[][] font =new int[][]{ 
		{-5, 0, 5} , //' '
		{0, 0, 1} , //'!'
		null, //'"'
		{1, 0, 8} , //'#'
		{247, 16, 7} , //'$'
		{232, 32, 10} , //'%'
		{254, 16, 7} , //'&'
		{9, 0, 1} , //'''
		{245, 0, 3} , //'('
		{248, 0, 3} , //')'
		{10, 0, 5} , //'*'
		{174, 16, 7} , //'+'
		{15, 0, 1} , //','
		{16, 0, 3} , //'-'
		{19, 0, 1} , //'.'
		{20, 0, 4} , //'/'
		{24, 0, 6} , //'0'
		{30, 0, 3} , //'1'
		{33, 0, 6} , //'2'
		{39, 0, 6} , //'3'
		{45, 0, 6} , //'4'
		{51, 0, 6} , //'5'
		{57, 0, 6} , //'6'
		{63, 0, 6} , //'7'
		{69, 0, 6} , //'8'
		{75, 0, 6} , //'9'
		{81, 0, 1} , //':'
		null ,
		null,
		{251, 0, 6} , //'='
		null ,
		{82, 0, 5} , //'?'
		{216, 32, 16} , //'@'
		{87, 0, 9} , //'A'
		{96, 0, 7} , //'B'
		{103, 0, 7} , //'C'
		{110, 0, 7} , //'D'
		{117, 0, 7} , //'E'
		{124, 0, 6} , //'F'
		{130, 0, 8} , //'G'
		{138, 0, 7} , //'H'
		{145, 0, 1} , //'I'
		{146, 0, 5} , //'J'
		{151, 0, 8} , //'K'
		{159, 0, 6} , //'L'
		{165, 0, 9} , //'M'
		{174, 0, 7} , //'N'
		{181, 0, 8} , //'O'
		{189, 0, 7} , //'P'
		{196, 0, 8} , //'Q'
		{204, 0, 7} , //'R'
		{211, 0, 7} , //'S'
		{218, 0, 7} , //'T'
		{225, 0, 7} , //'U'
		{232, 0, 9} , //'V'
		{0, 16, 13} , //'W'
		{13, 16, 7} , //'X'
		{20, 16, 7} , //'Y'
		{27, 16, 7} , //'Z'
		{241, 0, 2} , //'['
		null ,
		{243, 0, 2} , //']'
		null ,
		{34, 16, 7} , //'_'
		null ,
		{41, 16, 5} , //'a'
		{46, 16, 5} , //'b'
		{51, 16, 5} , //'c'
		{56, 16, 5} , //'d'
		{61, 16, 5} , //'e'
		{66, 16, 4} , //'f'
		{70, 16, 5} , //'g'
		{75, 16, 5} , //'h'
		{80, 16, 1} , //'i'
		{81, 16, 3} , //'j'
		{84, 16, 5} , //'k'
		{89, 16, 1} , //'l'
		{90, 16, 9} , //'m'
		{99, 16, 5} , //'n'
		{104, 16, 5} , //'o'
		{109, 16, 5} , //'p'
		{114, 16, 5} , //'q'
		{119, 16, 3} , //'r'
		{122, 16, 5} , //'s'
		{127, 16, 3} , //'t'
		{130, 16, 5} , //'u'
		{135, 16, 5} , //'v'
		{140, 16, 9} , //'w'
		{149, 16, 5} , //'x'
		{154, 16, 5} , //'y'
		{159, 16, 5} , //'z'
		null, null, null, null, {82, 0, 5}, null, null, null, null, null, null, null, null, null,
		null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
		null, null, null, null, null, null, {181, 16, 1}, null, null, null, null, null, null, null, {164, 16, 10},
		null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
		null, null, null, {182, 16, 6}, {197, 16, 9}, {188, 16, 9}, {206, 16, 9}, {215, 16, 9}, {224, 16, 9}, null,
		null, {92, 32, 7}, {240, 16, 7}, {233, 16, 7}, {0, 32, 7}, {7, 32, 7}, {14, 32, 2}, {16, 32, 2},
		{18, 32, 4}, {21, 32, 3}, null, {99, 32, 7}, {32, 32, 8}, {24, 32, 8}, {40, 32, 8}, {48, 32, 8},
		{56, 32, 8}, null, null, {71, 32, 7}, {64, 32, 7}, {78, 32, 7}, {85, 32, 7}, null, null, {242, 32, 5},
		{111, 32, 5}, {106, 32, 5}, {116, 32, 5}, {121, 32, 5}, {126, 32, 5}, null, null, {206, 32, 5},
		{136, 32, 5}, {131, 32, 5}, {141, 32, 5}, {146, 32, 5}, {153, 32, 2}, {151, 32, 2}, {155, 32, 4},
		{158, 32, 3}, null, {211, 32, 5}, {166, 32, 5}, {161, 32, 5}, {171, 32, 5}, {176, 32, 5}, {181, 32, 5},
		null, null, {191, 32, 5}, {186, 32, 5}, {196, 32, 5}, {201, 32, 5}, null, null, null
	};

	// Endless
	public static final int OFFSET_Y_BETWEEN_LINE = -1;
	
	public static final int POS_X_ORIGINE_PERSO = 100;
	public static final int HEIGHT_PERSO = 83;
	public static final int POS_Y_PERSO = 0;
	public static final int OFFSET_TEXT = 5;
	public static final int OFFSET_Y_ARROW_STORY_MENU = 0;
	/**
	 * The interrupted-game frame starts 50 pixels down and is 200 high, covering y 50 to 250; the
	 * two text lines at 190 and 210 both fall inside it, 20 pixels apart.
	 */
	public static final int GAME_INTERRUPTED_CADRE_HEIGHT = 200;
	public static final int GAME_INTERRUPTED_CADRE_OFFSET_Y = 50;
	public static final int GAME_INTERRUPTED_STRING_1_OFFSET_Y = 190;
	public static final int GAME_INTERRUPTED_STRING_2_OFFSET_Y = 210;
	/**
	 * Ground tiles are 40x19; WIDTH_GROUND and HEIGHT_GROUND below repeat the same pair, and
	 * SIZE_ITEM holds five 40x19 cells from image 6 and two from image 5.
	 */
	public static final int WIDTH_TILE = 40;
	public static final int HEIGHT_TILE = 19;
	/**
	 * The halves are stored, not computed: 40 / 2 gives 20, but the height 19 is stored as 10
	 * rather than the 9 that integer division 19 / 2 yields, so code using this constant and code
	 * dividing HEIGHT_TILE land one pixel apart.
	 */
	public static final int HALF_WIDTH_TILE = 20;
	public static final int HALF_HEIGHT_TILE = 10;
	public static final int OFFSET_Y_LOADING = 25;
	/**
	 * The logo is 189x88 and its 62-pixel character part is narrower than the whole; its vertical
	 * offset of 160 sits 20 pixels above the sound question at 180.
	 */
	public static final int HEIGHT_LOGO_IP4U = 88;
	public static final int WIDTH_LOGO_IP4U = 189;
	public static final int WIDTH_PERSO_LOGO_IP4U = 62;
	public static final int OFFSET_Y_LOGO_IP4U = 160;
	public static final int OFFSET_Y_SOUND_QUESTION = 180;
	public static final int OFFSET_X_POINT = 10;
	public static final int SPACE_INTER_POINT = 14;
	/**
	 * Not final, unlike its neighbours, so this best-score offset of 270 can be reassigned at
	 * runtime.
	 */
	public static int OFFSET_Y_MENU_BEST_SCORE = 270;
	/**
	 * The loading gauge spans x 20 to 20 + 200 = 220 and y 290 to 290 + 10 = 300; the same 20 and
	 * 200 recur as the score rectangle's x and width below.
	 */
	public static final int DX_LOADING_GAUGE = 200;
	public static final int DY_LOADING_GAUGE = 10;
	public static final int X_LOADING_GAUGE = 20;
	public static final int Y_LOADING_GAUGE = 290;
	/**
	 * RASTER_MAX_HEIGHT 8 is half of RASTER_HEIGHT 16, and the raster band is placed at y 280.
	 */
	public static final int RASTER_MAX_HEIGHT = 8;
	public static final int RASTER_HEIGHT = 16;
	public static final int OFFSET_Y_RASTER = 280;
	public static final int COEFF_GAMECADRE = 5;
	public static final int HEIGHT_CADRE = 230;
	public static final int OFFSET_Y_GAMECADRE = 15;
	public static final int HEIGHT_BOTTOM_BARRE = 15;
	/**
	 * The score rectangle runs from x 20 to 220 and from y 255 to 285, so it is 30 pixels high,
	 * inside the 300 reached by the loading gauge.
	 */
	public static final int OFFSET_X_FILLRECT_SCORE = 20;
	public static final int OFFSET_Y_FILLRECT_SCORE_TOP = 255;
	public static final int OFFSET_Y_FILLRECT_SCORE_BOTTOM = 285;
	public static final int WIDTH_FILLRECT_SCORE = 200;
	public static final int SOFT_KEY_OFFSET_X = 2;
	public static final int SOFT_KEY_OFFSET_Y = 2;
	public static final int MAX_LINE_PER_PAGE = 6;
	public static final int SIZE_ROUND_RECT = 10;
	public static final int OFFSET_Y_ENDLESS_MENU = 130;
	/**
	 * A wall strip is 20x105, the size of the first eleven SIZE_ITEM cells, which are cut side by
	 * side from image 3 at x 0, 20 and so on up to 200.
	 */
	public static final int WIDTH_WALL = 20;
	public static final int HEIGHT_WALL = 105;
	public static final int WIDTH_GROUND = 40;
	public static final int HEIGHT_GROUND = 19;
	/**
	 * Four entries, with only index 2 non-zero at 30 pixels; an index above 3 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int[] OFFSET_Y_LEVEL = {0, 0, 30, 0};
	
	// x, y, largeur, hauteur, id image
	public static final int[][] SIZE_ITEM = {
		{0, 0, 20, 105, 3}, {20, 0, 20, 105, 3}, {40, 0, 20, 105, 3},
		{60, 0, 20, 105, 3}, {80, 0, 20, 105, 3}, {100, 0, 20, 105, 3}, {120, 0, 20, 105, 3}, {140, 0, 20, 105, 3},
		{160, 0, 20, 105, 3}, {180, 0, 20, 105, 3}, {200, 0, 20, 105, 3}, {0, 0, 41, 52, 4}, {41, 0, 40, 52, 4},
		{81, 0, 40, 52, 4}, {121, 0, 40, 52, 4}, {161, 0, 40, 52, 4}, {201, 0, 40, 52, 4}, {241, 0, 20, 52, 4},
		{261, 0, 20, 52, 4}, {281, 0, 40, 25, 4}, {281, 25, 40, 27, 4}, {0, 0, 40, 85, 5}, {40, 0, 40, 85, 5},
		{80, 0, 40, 85, 5}, {120, 0, 30, 85, 5}, {150, 0, 40, 19, 5}, {150, 19, 40, 66, 5}, {190, 0, 40, 27, 5},
		{190, 27, 40, 58, 5}, {0, 0, 40, 19, 6}, {40, 0, 40, 19, 6}, {80, 0, 40, 19, 6}, {120, 0, 40, 19, 6},
		{160, 0, 40, 19, 6}, {150, 0, 40, 19, 5}, {}, {0, 0, 40, 69, 7}, {40, 0, 40, 69, 7},
		{80, 0, 40, 69, 7}, {120, 0, 40, 69, 7}, {160, 11, 50, 29, 7}, {160, 40, 50, 29, 7}, {140, 0, 20, 105, 3},
		{140, 0, 20, 105, 3}, {140, 0, 20, 105, 3}, {200, 0, 20, 105, 3}, {200, 0, 20, 105, 3},
		{200, 0, 20, 105, 3}
	};
	
	/**
	 * Rows of four small offsets, nearly all either {36, 0, 40, 0} or {33, 0, 33, 0}; the
	 * exceptions are row 11 with -1, row 24 with {33, 5, 33, -5} and the last two with {36, -30,
	 * 40, 30}, where the second and fourth values cancel each other. The first eleven rows share
	 * {36, 0, 40, 0}, just as the first eleven SIZE_ITEM rows share the 20x105 wall size.
	 */
	public static final int[][] ANCHOR_ITEM = {
		{36, 0, 40, 0}, {36, 0, 40, 0}, {36, 0, 40, 0}, {36, 0, 40, 0},
		{36, 0, 40, 0}, {36, 0, 40, 0}, {36, 0, 40, 0}, {36, 0, 40, 0}, {36, 0, 40, 0}, {36, 0, 40, 0},
		{36, 0, 40, 0}, {33, -1, 33, 0}, {33, 0, 33, 0}, {33, 0, 33, 0}, {33, 0, 33, 0}, {33, 0, 33, 0},
		{33, 0, 33, 0}, {36, 0, 40, 0}, {36, 0, 40, 0}, {33, 0, 33, 0}, {33, 0, 33, 0}, {33, 0, 33, 0},
		{33, 0, 33, 0}, {33, 0, 33, 0}, {33, 5, 33, -5}, {33, 0, 33, 0}, {33, 0, 33, 0}, {33, 0, 33, 0},
		{33, 0, 33, 0}, {33, 0, 33, 0}, {33, 0, 33, 0}, {33, 0, 33, 0}, {33, 0, 33, 0}, {33, 0, 33, 0},
		{33, 0, 33, 0}, {33, 0, 33, 0}, {33, 0, 33, 0}, {33, 0, 33, 0}, {33, 0, 33, 0}, {33, 0, 33, 0},
		{36, -30, 40, 30}, {36, -30, 40, 30}
	};
	// Endless
				public static final int ARMOIRE = 0;
				/**
				 * The four values 0 to 3 match the four ANIMATED_SPRITE rows, whose rows 1 and 2
				 * carry the SP_SECHE_UP and SP_SECHE_DOWN labels.
				 */
				public static final int SECHE_UP = 1;
				public static final int SECHE_DOWN = 2;
				public static final int DOOR_SP = 3;
	
				
// Endless item animé
				
	public static final int WIDTH_TILE_ETEIN = 50;
	/**
	 * 50 pixels wide, the width of the two 50x29 SIZE_ITEM cells cut from image 7 at x 160, y 11
	 * and y 40; the two x offsets below, 30 and the FLIP variant's 20, add up to this same 50.
	 */
	public static final int HEIGHT_TILE_ETEIN = 24;
	public static final int OFFSET_X_TILE_ETEIN = 30;
	public static final int OFFSET_X_TILE_ETEIN_FLIP = 20;
	public static final int OFFSET_Y_TILE_ETEIN = 5;
	public static final int OFFSET_Y_TILE_OPEN = 0;
	
	/**
	 * Rows follow SIZE_ITEM's x, y, width, height, image id layout, then add two signed offsets.
	 * They continue where SIZE_ITEM's cells end: image 7's last cell ends at 160 + 50 = 210, where
	 * row 0 starts, and row 3 starts at 210 + 32 = 242; image 4's last cell ends at 281 + 40 =
	 * 321, where rows 1 and 2 sit, stacked with row 1 ending at y 14 + 21 = 35, where row 2
	 * begins.
	 */
	public static final int[][] ANIMATED_SPRITE = {
		{ 210, 0, 32, 69, 7,  -6, -8} ,
		{ 321, 14, 24, 21, 4,  -6, -35} , 	//SP_SECHE_UP
		{ 321, 35, 24, 15, 4,  -6, -35} ,//SP_SECHE_DOWN
		{ 242, 0, 13, 69, 7, 2, -5 },
	};
// icone et bg
	public static final int BANDE = 0;
	/**
	 * Indices 0 to 9 name the background and arrow pieces in INTERFACE_COOR. Rows 0, 1, 5, 8 and 9
	 * hold only four values while the others append one to three more, so code reading past the
	 * fourth value must know which row it holds.
	 */
	public static final int FIN_BANDE = 1;
	public static final int BG_BOTTOM_ARROW = 2;
	public static final int BG_NON_SELECT_ITEM = 3;
	public static final int BG_SELECTED_ITEM = 4;
	public static final int BG_TOP_ARROW = 5;
	/**
	 * TOP_ARROW and BOTTOM_ARROW are both 9x5 at x 104, stacked at y 14 and 14 + 5 = 19, and their
	 * last values, 4 and -4, mirror each other.
	 */
	public static final int TOP_ARROW = 6;
	public static final int BOTTOM_ARROW = 7;
	public static final int BG_HEAD = 8;
	public static final int BG_BACK_ITEM = 9;
	
	
	/**
	 * ICON_ rows hold eight values: a small rectangle at y 0 and a larger one in columns 4 to 7 at
	 * y 13, the part ICONE_IN_TEXT copies. ICON_WAIT, for example, is 12x12 at x 38 and 19x19 at x
	 * 59. ICON_RECEP (10) and ICON_FRISE (17) are empty rows, so any read from them throws
	 * ArrayIndexOutOfBoundsException; ICONE_IN_TEXT reads 11 to 16 and 18 to 23 only.
	 */
	public static final int ICON_RECEP = 10;
	public static final int ICON_WAIT = 11;
	public static final int ICON_BLOUSE = 12;
	public static final int ICON_COLO = 13;
	public static final int ICON_SHAMP = 14;
	public static final int ICON_CUT = 15;
	public static final int ICON_SECHE = 16;
	public static final int ICON_FRISE = 17;
	public static final int ICON_PAY = 18;
	public static final int ICON_MAQ = 19;
	public static final int ICON_MANU = 20;
	public static final int ICON_SOL = 21;
	public static final int ICON_COFFEE = 22;
	public static final int ICON_BOOK = 23;
	/**
	 * Rows vary in length again from here: ARROW_SELECT_PERSO and ICONE_MENU carry six values,
	 * ARROW_LEFT and ARROW_RIGHT are 5x9 at y 14, side by side at x 114 and 119, followed by four
	 * more numbers, and the last three rows are plain rectangles.
	 */
	public static final int ARROW_SELECT_PERSO = 24;
	public static final int ARROW_LEFT = 25;
	public static final int ARROW_RIGHT = 26;
	public static final int ICONE_MENU = 27;
	public static final int FOND_GREY = 28;
	/**
	 * NO_OK_ICONE and OK_ICONE are both 11x12 and sit next to each other in the sheet: 131 + 11 =
	 * 142.
	 */
	public static final int NO_OK_ICONE = 29;
	public static final int OK_ICONE = 30;
	

	
	// indexe par les constantes BANDE .. OK_ICONE
	public static final int[][] INTERFACE_COOR = {			
		{ 44, 0, 60, 22 } , 
		{ 104, 0, 6, 26, } ,
		{ 104, 0, 20, 14,1 }, 
		{ 0, 0, 20, 20,0,1 }, 
		{ 20, 0, 24, 24,4,-2,1 }, 
		{ 124, 0, 20, 13 }, 
		{ 104, 14, 9, 5,5, 4}, 
		{ 104, 19, 9, 5,5, -4}, 
		{ 193, 13, 20, 19 }, 
		{ 0, 0, 20, 20 }, 
		{ }, 		
		{ 38, 0, 12, 12,59, 13, 19,19 } ,
		{ 89, 0, 13, 10 ,134, 13, 20, 16}, 	
		{ 80, 0, 9, 11 ,122,13, 12, 16}, 
		{ 71, 0, 9, 11 ,110, 13, 12, 16}, 
		{ 102, 0, 11, 13 ,154, 13, 17, 18}, 	
		{ 50, 0, 10, 10 ,78, 13, 15, 16}, 
		{ },
		{ 113, 0, 18, 10 ,171, 13, 22, 17}, 	
		{ 0, 0, 8, 13 , 0, 13, 12, 19},
		{ 8, 0, 7, 13 , 12, 13, 12, 18},
		{ 15, 0, 11, 11 , 24, 13, 17, 16},
		{ 26, 0, 12, 13 , 41, 13, 18, 20},
		{ 60, 0, 11, 12, 93, 13, 17, 18},
		{ 0, 0, 8, 13 , 15,-45},
		{ 114, 14, 5, 9 ,3,306, -10, 23}, 
		{ 119, 14, 5, 9 ,32, 306, 25, 23}, 
		{ 124, 14, 11, 8 ,-18, -5}, 
		{ 144, 0, 24, 24 },
		{ 131, 0, 11, 12},
		
		{ 142, 0, 11, 12 },
	};
		
	
	
	public static final int OFFSET_X_ICON_DOOR = 8;
	public static final int OFFSET_Y_ICON_DOOR =-45;
	
	
		
	//Story	
	// l'id du premier item apparaisant dans le premier menu story de l'IG
	public static final int FIRST_ITEM= 10;
	
		
	// offset de la fleche
	public static final int OFFSET_X_FIRST_BOTTOM_ARROW_BG = 35;
	
	// bas
	public static final int OFFSET_Y_BOTTOM_ARROW = 5;
	// haut
	public static final int OFFSET_Y_TOP_ARROW = 3;
	
	// ecart entre les fond noir et les numero d'action
	public static final int OFFSET_BETWEEN_BG_ACTION = 5;
	// Permet de decalager la boite de score de l'interface entre les phases
	public static final int OFFSET_Y_BG_HEAD = 1;

	/* Les offset par raport au bas de l'ecran*/
	public static final int OFFSET_BOTTOM_INTERFACE_STORY = 3;
	//permet de placer les icones de récap et les arrow au dessus
	public static final int OFFSET_Y_ITEM = 12;
	public static final int OFFSET_X_ITEM =25;
	public static final int OFFSET_X_BETWEEN_ITEM=23;

	// permet de placer les icone de l'avatars et la jauge de score dans le BG_BACK_ITEM
	public static final int OFFSET_Y_AVATAR = 7;
	// ecart entre le haut du bas du decor et les petit score de la fin de niveau
	public static final int OFFSET_Y_BONUS = 70; 
	
	// Les item fond blanc (coord dans l'image de src
	public static int [][] ITEM_COORD_PLANCHE = {
		
		{ },
		// MANU
		{	0, 0, 14, 26, 11 },
		{	14, 0, 19, 17, 11},
		{	34, 0, 19, 19, 11},
		{	53, 0, 24, 25, 11},
		{	77, 0, 23, 25, 11},
		{	100, 0, 19, 23, 11},
		
		// SHAMP
		{ 0,0,12,16,18},
		{ 12,0,12,18,18},
		{ 24,0,25,16,18},
		
		// SECHE
		{ 0,0,12,17,19},
		{ 12,0,12,17,19},
		{ 24,0,26,16,19},
				
		// BROSS
		{ 0,0,12,16,20},
		{ 12,0,12,18,20},
		{ 24,0,26,18,20},
				
		// CUT
		{ 0,0,13,20,17},
		{ 13,0,11,16,17},
		{ 0,21,8,13,17},
		{ 8,20,9,14,17},
		{ 17,16,11,16,17},
				
		// COLO
		{ 0,0,10,19,13},
		{ 10,0,8,17,13},
		{ 18,0,9,15,13},
		{ 0,19,9,11,13},
		{ 10,17,9,15,13},
				
		// FRISE
		{	0, 0, 10, 17, 15},
		{	11, 0, 9, 16, 15},
		{	19, 0, 6, 17, 15},
		{	0, 17, 9, 11, 15},
		{	10, 16, 9, 14, 15},
		
		{	0, 0, 11, 29, 16 },
		{	11, 0, 11, 30, 16},
		{	22, 0, 18, 22, 16},
		
		{	0, 0, 9, 29, 12 },
		{	9, 0, 9, 29, 12},
		{	18, 0, 16, 23, 12},
		
		{	0, 0, 9, 25, 14 },
		{	9, 0, 9, 26, 14},
		{	18, 0, 14, 22, 14},
		
		{	0, 0, 16, 16, 22 },
		{	16, 0, 16, 16, 22},
		{	32, 0, 16, 16, 22},
		
		{	0, 0, 12, 13, 23 },
		{	12, 0, 9, 13, 23},
		{	21, 0, 9, 12, 23},
			
		{	0, 0, 12, 13, 24, },
		{	12, 0, 9, 13, 24 },
		{	21, 0, 9, 12, 24 },
				
		{	0, 0, 11, 12, 25, },
		{	11, 0, 8, 18, 25 },
		{	19, 0, 8, 18, 25 },
		
		{	0, 0, 10, 12, 26, },
		{	10, 0, 10, 10, 26 },
		{	20, 0, 10, 12, 26 },
		
	{ 0,0,21,25,27},
	{ 21,0,21,23,27},
	{ 42,0,16,23,27},
	{ 58,0,17,17,27},
	{ 58,17,14,12,27},
	{ 75,0, 	14,28,27},
			
	{ 0,0,13,17,28},
	{ 13,0,14, 17,28},
	{ 27,0,24, 15,28},
			
	{ 0,0,8,9,29},
	{ 8,0,8,11,29},
	{ 16,0,6,10,29},
	{ 22,0,8,9,29},
	{ 30,0,7,8,29},
				
	{0,0,8,17,30},
	{8,0,8,18,30},
	{16,0,19,18,30},
			
	{0,0,10,10,31},
	{10,0,8,12,31},
	{18,0,10,9,31},
			
	{ 0,0,24,27,32},
	{ 24,0,20,27,32},
	{ 44,0,21,20,32},
	{ 65,0,16,31,32},
	{ 81,0,21,17,32},
			
	{ 0, 0, 14, 22 ,33},
	{ 14, 0, 13, 21 ,33},
	{ 27, 0, 19, 20,33},
			
	{ 0, 0, 14, 22 ,34},
	{ 14, 0, 13, 21 ,34},
	{ 27, 0, 19, 20,34},
			
	{ 0, 0, 18, 33,35},
	{ 18, 0, 15, 29 ,35},
	{ 33, 0, 28, 28 ,35},
				
	{ 0, 0, 17, 14,36},
	{ 0, 14, 8, 10, 36},
	{ 17, 0, 10, 25,36 },
	{ 27, 0, 13, 19,36},
		
	{ 0, 0, 13, 26,37},
	{ 13, 0, 13, 26, 37},
		
	{ 0, 0, 16, 18,38},
	
	{ 0, 0, 16, 21,39},
	
	{ 0, 0, 17, 22 ,40},
	
	{0,0,10,12,41},
	{10,0,7,11,41},
	{17,0,6,10,41},
			
	{0,0,12,13,42},
	{12,0,9,13,42},
	{21,0,9,12,42},
		

	};			
		
		
		

	// decalage de la cabine en fonction de l'habillage
	public static final int[][] CORESP_BODY = {	
		{1823, 15335424, 0, 0, 2337, 99617023, 272, -17563648, 512, -85000192, 1297, 66522882, 786, 65341424, 1555,
		15336690, 1044, 83300352, 0, 0, 1823, 15335424, 272, -269160192, 272, -269160192, 272, -269160192},
		{2591, 15335424, 0, 0, 3105, 99551487, 272, -17563648, 512, -85000192, 1297, 66522882, 786, 65341424, 1555,
		15336690, 1044, 83300352, 0, 0, 2591, 15335424, 272, -269160192, 272, -269160192, 272, -269160192},
		{3359, 15269888, 0, 0, 3873, 116328703, 272, -17563648, 512, -85000192, 1297, 66522882, 786, 65341424, 1555,
		15336690, 1044, 83300352, 0, 0, 3359, 15269888, 272, -269160192, 272, -269160192, 272, -269160192},
		{1826, 15335424, 0, 0, 2340, 99616767, 277, -17563648, 512, -85000192, 1303, 66522624, 792, 65341165, 1561,
		15336691, 1046, 83299841, 0, 0, 1826, 15335424, 277, -269160192, 277, -269160192, 277, -269160192},
		{2594, 15335424, 0, 0, 3108, 99551231, 277, -17563648, 512, -85000192, 1303, 66522624, 792, 65341165, 1561,
		15336691, 1046, 83299841, 0, 0, 2594, 15335424, 277, -269160192, 277, -269160192, 277, -269160192},
		{3362, 15335424, 0, 0, 3876, 116328447, 277, -17563648, 512, -85000192, 1303, 66522624, 792, 65341165, 1561,
		15336691, 1046, 83299841, 0, 0, 3362, 15335424, 277, -269160192, 277, -269160192, 277, -269160192},
		{3365, 15335424, 0, 0, 3879, 116328959, 282, -917504, 512, -85000192, 1307, 66522626, 797, 65341165, 1566,
		15336689, 1052, 83299841, 0, 0, 3365, 15335424, 282, -252514048, 282, -252514048, 282, -252514048},

		{15685, -17825792, 0, 0, 16199, 133237502, 15425, -327680, 15104, -68222976, 14144, 83365374, 14914,
		82053356, 14660, 15205357, 14403, 83233791, 0, 0, 15685, -17825792, 15425, -251924224, 15425, -251924224,
		15425, -251924224},
		{20573, 15269888, 0, 0, 21087, 116459774, 20060, 15925248, 20224, -68157440, 19289, 66653441, 19802,
		82053613, 19547, 32114680, 19289, 49810432, 0, 0, 20573, 15269888, 20060, -235671296, 20060, -235671296,
		20060, -235671296},
		{21341, 15269888, 0, 0, 21856, 116459264, 20060, 15925248, 20224, -68157440, 19289, 66653441, 19802,
		82053613, 19547, 32114680, 19289, 49810432, 0, 0, 21341, 15269888, 20060, -235671296, 20060, -235671296,
		20060, -235671296},
		{22109, -17563648, 0, 0, 22625, 167381505, 20060, 15925248, 20224, -68157440, 19289, 66653441, 19802,
		82053613, 19547, 32114680, 19289, 49810432, 0, 0, 22109, -17563648, 20060, -235671296, 20060, -235671296,
		20060, -235671296},
		
		};
	

	// decakage de la tete en fonction de l'habillage
	public static final int[][] CORRESP_HEAD = {
		// pink
		{2818013 , 0, 2687459, 2817756, 2815716, 2685153, 2817757,2751958 ,2751969, 0, 2818013 , 2813916,2813916 , 2813916},
		{2752732 , 0, 2687458, 2817756, 2815716, 2685153, 2817757, 2751958, 2751969, 0,2752732 , 2813916, 2813916, 2813916}, 
		{2752731, 0, 2687456, 2817756, 2815716, 2685153, 2817757, 2751958, 2751969, 0,2752731 , 2813916, 2813916, 2813916}, 
		{2818013 , 0,2687203 , 2817756, 2815716, 2685153, 2817757, 2751958 ,2751969, 0, 2818013, 2813916, 2813916, 2813916}, 
		{2752731, 0, 2687458, 2817756, 2815716, 2685153, 2817757, 2751958, 2751969, 0,2752731 , 2813916, 2813916, 2813916}, 
		{2752731, 0, 2687456, 2817756, 2815716, 2685153, 2817757, 2751958, 2751969, 0, 2752731, 2813916, 2813916, 2813916},
		{2752733, 0, 2687456, 2817756, 2815716, 2685153, 2817757, 2751958, 2751969, 0,2752733 , 2813916, 2813916, 2813916}, 
		
		// noire
		{2949339, 0, 2949090, 3014619, 3012322, 2882273, 3014357, 2948054, 2948577, 0, 2949339, 3010777, 3010777, 3010777}, 
		{2949338, 0, 2949089, 3014619, 3012322, 2882273, 3014357, 2948054, 2948577, 0, 2949338, 3010777, 3010777, 3010777}, 
		{2949338, 0, 2883808, 3014619, 3012322, 2882273, 3014357, 2948054, 2948577, 0, 2949338, 3010777, 3010777, 3010777}, 
		{3014619, 0, 2949090, 3014363, 3012322, 2882273, 3014357, 2948054, 2948577, 0, 3014619, 3010523, 3010523, 3010523}, 
		{2949338, 0, 2949089, 3014363, 3012322, 2882273, 3014357, 2948054, 2948577, 0, 2949338, 3010523, 3010523, 3010523}, 
		{2949338, 0, 2883808, 3014363, 3012322, 2882273, 3014357, 2948054, 2948577, 0, 2949338,3010523 , 3010523, 3010523}, 
		{2949338, 0, 2883808, 3014619, 3012322, 2882273, 3014357, 2948054, 2948577, 0, 2949338, 3010779, 3010779, 3010779}, 
		
		// Blond
		{3145947, 0, 3145698, 3211225, 3208930, 3078881, 3210965, 3144660, 3145697, 0, 3145947,3207385 , 3207385,3207385 }, 
		{3145946, 0, 3145697, 3211225, 3208930, 3078881, 3210965, 3144660, 3145697, 0, 3145946, 3207385, 3207385, 3207385}, 
		{3145946, 0, 3080416, 3211225, 3208930, 3078881, 3210965, 3144660, 3145697, 0, 3145946, 3207385, 3207385, 3207385}, 
		{3211227, 0, 3145698, 3210971, 3208930, 3078881, 3210965, 3144660, 3145697, 0, 3211227, 3207131, 3207131, 3207131}, 
		{3145946, 0, 3145697, 3210971, 3208930, 3078881, 3210965, 3144660, 3145697, 0, 3145946, 3207131, 3207131 ,3207131 }, 
		{3145946, 0, 3080416, 3210971, 3208930, 3078881, 3210965, 3144660, 3145697, 0, 3145946, 3207131, 3207131, 3207131}, 
		{3145946, 0, 3080416, 3211227, 3208930, 3078881, 3210965, 3144660, 3145697, 0, 3145946, 3207131, 3207131, 3207131}, 
		
		{3407844, 0, 3277544, 3407842, 3405547, 3275489, 3407070, 3341529, 3341796, 0, 3407844, 3404002, 3404002, 3404002}, 
		{3342562, 0, 3277544, 3407842, 3405547, 3275489, 3407070, 3341529, 3341796, 0, 3342562, 3404002, 3404002, 3404002}, 
		{3342562, 0, 3277542, 3407842, 3405547, 3275489, 3407070, 3341529, 3341796, 0, 3342562, 3404002, 3404002, 3404002}, 
		{3342819, 0, 3277544, 3407589, 3405547, 3275489, 3407070, 3341529, 3341796, 0, 3342819, 3403749, 3403749, 3403749}, 
		{3342819, 0, 3277544, 3407589, 3405547, 3275489, 3407070, 3341529, 3341796, 0, 3342819, 3403749, 3403749, 3403749}, 
		{3342560, 0, 3277542, 3407589, 3405547, 3275489, 3407070, 3341529, 3341796, 0, 3342560, 3403749, 3403749, 3403749}, 
		{3342820, 0, 3277542, 3407843, 3405547, 3275489, 3407070, 3341529, 3341796, 0, 3342820, 3403749, 3403749, 3403749}, 

		// Medium Brown
		{3604445, 0, 3473889, 3604190, 3601892, 3472353, 3603927, 3538134, 3473632, 0, 3604445, 3600350, 3600350, 3600350}, 
		{3539164, 0, 3473888, 3604190, 3601892, 3472353, 3603927, 3538134, 3473632, 0, 3539164, 3600350, 3600350, 3600350}, 
		{3539163, 0, 3474143, 3604190, 3601892, 3472353, 3603927, 3538134, 3473632, 0, 3539163, 3600350, 3600350, 3600350}, 
		{3539421, 0, 3473889, 3604190, 3601892, 3472353, 3603927, 3538134, 3473632, 0, 3539421, 3600350, 3600350, 3600350}, 
		{3539163, 0, 3473888, 3604190, 3601892, 3472353, 3603927, 3538134, 3473632, 0, 3539163, 3600350, 3600350, 3600350}, 
		{3539163, 0, 3474143, 3604190, 3601892, 3472353, 3603927, 3538134, 3473632, 0, 3539163, 3600350, 3600350, 3600350}, 
		{3539165, 0, 3474143, 3604188, 3601892, 3472353, 3603927, 3538134, 3473632, 0, 3539165, 3600348, 3600348, 3600348}, 

		// Brown drk
		{4915168, 0, 4785124, 4915169, 4913125, 4783073, 4850133, 4849108, 4849632, 0, 4915168, 4911329, 4911329, 4911329}, 
		
		{6554069, 0, 6488544, 6553813, 6617825, 6486753, 6554322, 6553299, 6552545, 0, 6554069, 6615509, 6615509, 6615509}, 
		{6554069, 0, 6488544, 6553813, 6617825, 6486753, 6554322, 6553299, 6552545, 0, 6554069, 6615509, 6615509, 6615509}, 
		{6554069, 0, 6488546, 6553813, 6617825, 6486753, 6554322, 6553299, 6552545, 0, 6554069, 6615509, 6615509, 6615509}, 

		{6750421, 0, 6685152, 6815701, 6814177, 6683105, 6815186, 6749651, 6749153, 0, 6750421, 6811861, 6811861, 6811861}, 
		{6750421, 0, 6685152, 6815701, 6814177, 6683105, 6815186, 6749651, 6749153, 0, 6750421, 6811861, 6811861, 6811861}, 
		{6750421, 0, 6685154, 6815701, 6814177, 6683105, 6815186, 6749651, 6749153, 0, 6750421, 6811861, 6811861, 6811861},
	};	

	
	
	// Les coord de la box des item séléctione la ou sur le background est mis
	public static final int[][] COOR_ITEM_SELECTED = {  	{},
		{0,53,36,12},
		{36,26,36,16},
		{0,38,36,15} ,
		{0,38,34,14},
		{0,0,38,14},
		{0,14,36,24},
		{0,14,36,24},
		{36,14,36,12},
		{},
		{36,42,36,18}};
	
	
	// emoticone
	public static final int[][] COOR_SMILLEY = {
		{3084, 201329164, 369100300, 469762572, 503318028, 603982348},
		{789516, 202115596, 369886732, 470549004, 504104460, 604768780},
		{1575948, 202902028, 370673164, 471335436, 504890892, 605555212},
		{2362380, 203688460, 371459596, 472121868, 505677324, 606341644},
		{3148812, 204474892, 372246028, 472908300, 506463756, 607128076},
	};

	/**
	 * These three index the last rows of COOR_ITEM_ETAT, each 18x15, at x 156, 174 and 192.
	 */
	public static final int NEON_BLEU = 8; 
	public static final int NEON_ROUGE = 9; 
	public static final int NEON_VERT = 10;
	/**
	 * Eleven cells packed left to right in one strip 15 pixels high: each x is the previous x plus
	 * the previous width, as in 0 + 16 = 16, 16 + 13 = 29 and on to 174 + 18 = 192, so the strip
	 * ends at 210. Widening one cell means shifting every x after it.
	 */
	public static final int[][] COOR_ITEM_ETAT  = {
		{0,0,16,15		},
		{16,0,13,15},
		{29,0,14,15},  
		{43,0,13,15},
		{56,0,19,15},
		{75,0,19,15},
		{94,0,31,15},
		{125,0,31,15},
		{156,0,18,15},
		{174,0,18,15},
		{192,0,18,15}};
		

	public static final int OFFSET_SHAMP_X = -2;
	public static final int OFFSET_SHAMP_Y = 2;
	
	public static final int OFFSET_Y_SMILLEY = 15;
	public static final int OFFSET_X_NEON = 8;
	public static final int OFFSET_Y_NEON = -65;



	//employé
	// la position de la fuille des employé
	public static final int[][] COOR_EMPLOYER = {   
		{00,00,17,48, -5, -5},
		{16,00,14,48, -11, -12},
		{30,00,15,48,	-16, -11},
		{45,00,11,51, 0,-10}
	};
public static final int OFFSET_EMPLOYER_NOT_IN_ACTION_X =15;
public static final int OFFSET_EMPLOYER_NOT_IN_ACTION_Y =15;

public static final  int GIRL = 0;
	public static final int CUT_B = 4;
	public static final int CUT_F = 5;
	public static final int SHAMP = 6;
	/**
	 * Seven columns: source rectangle, two signed offsets and an image id. Rows come in groups by
	 * image, 81 for rows 0 to 3, 82 for 4 to 8, 83 for 9 to 13 and 84 for 14 to 18, and within a
	 * group the cells are packed left to right, as in image 82 at x 0, 16, 33, 46, 59 (0 + 16, 16
	 * + 17, 33 + 13, 46 + 13).
	 */
	public static final int[][] COOR_EMPLOYER_WITH_ANIME = {
		{00,00,10,48, -7, -5,81},
		{10,00,10,47,	-12, -11,81},
		{20,00,10,47,	-18, -11,81},
		{30,00,11,51, 0,-10,81},
		
		{00,00,16,8 , -4, -36,82},
		{16,00,17,9 , -4, -38, 82},
		{33,00,13,11 , -6, -38, 82},
		{46,00,13,10 , -7, -37, 82},
		{59,00,16,7  , -6, -37, 82},
		
		{00,00,13,11 , -11, -38, 83},
		{13,00,15,7 , -10, -42, 83},
		{28,00,16,7 , -9, -44, 83},
		{44,00,18,6 , -8, -43, 83},
		{62,00,15,9 , -10, -43, 83},
		
		
		{00,00,14,13 , -16, -36, 84},
		{14,00,15,11 , -16, -38, 84},
		{29,00,15,11 , -16, -37, 84},
		{44,00,15,11 , -16, -38, 84},
		{59,00,17,14 , -15, -35, 84},

	};
	
	public static final boolean ID_IMG_SPLASH_L = false;
	/**
	 * Value for value the same five rows as the image 84 group at the end of
	 * COOR_EMPLOYER_WITH_ANIME; they are separate arrays, so a change to one is not seen in the
	 * other.
	 */
	public static final int[][] COOR_EMPLOYER_SPLASH_SHAMPOO = {
		{00,00,14,13 , -16, -36, 84},
		{14,00,15,11 , -16, -38, 84},
		{29,00,15,11 , -16, -37, 84},
		{44,00,15,11 , -16, -38, 84},
		{59,00,17,14 , -15, -35, 84}
	};
	
	/**
	 * Fifteen rows of packed integers. Rows 0 and 1 have twelve entries and the rest fourteen, so
	 * reading index 12 or 13 on the first two rows throws ArrayIndexOutOfBoundsException. Columns
	 * 0 and 7 are 0 in every row, rows repeat in blocks, and further columns turn non-zero going
	 * down: column 12 from row 6, column 9 from row 8, column 10 from row 11 and column 11 from
	 * row 13.
	 */
	public static final int[][] COOR_BY_LEVEL = {
		{0, 438456, 213084, 688221, 831628, 573593, 409694, 0, 82040, 0, 0, 0},
		{0, 438456, 213084, 688221, 831628, 573593, 409694, 0, 82040, 0, 0, 0},
		{0, 438456, 213084, 688221, 831628, 573593, 409694, 0, 82040, 0, 0, 0, 0, 143651},
		{0, 438456, 213084, 688221, 831628, 573593, 409694, 0, 82040, 0, 0, 0, 0, 143651},
		{0, 438456, 213084, 688221, 831628, 573593, 409694, 0, 82040, 0, 0, 0, 0, 143651},
		{0, 524501, 110699, 651332, 139424, 430195, 827482, 0, 925851, 0, 0, 0, 0, 143651},
		{0, 524501, 110699, 651332, 139424, 430195, 827482, 0, 925851, 0, 0, 0, 196899, 94499},
		{0, 524501, 110699, 651332, 139424, 430195, 827482, 0, 925851, 0, 0, 0, 196899, 94499},
		{0, 524501, 110699, 651332, 139424, 430195, 827482, 0, 925851, 352309, 0, 0, 196899, 94499},
		{0, 524501, 110699, 651332, 139424, 430195, 827482, 0, 925851, 352309, 0, 0, 196899, 94499},
		{0, 479471, 925881, 639079, 69703, 458970, 905366, 0, 61602, 258101, 0, 0, 196899, 94499},
		{0, 479471, 925881, 639079, 69703, 458970, 905366, 0, 61602, 258101, 790549, 0, 196899, 94499},
		{0, 479471, 925881, 639079, 69703, 458970, 905366, 0, 61602, 258101, 790549, 0, 196899, 94499},
		{0, 479471, 925881, 639079, 69703, 458970, 905366, 0, 61602, 258101, 790549, 462869, 196899, 94499},
		{0, 479471, 925881, 639079, 69703, 458970, 905366, 0, 61602, 258101, 790549, 462869, 196899, 94499},
	};

	//Endless Mode
	// position des étoile a la place du score
	public static final int[][] ENDLESS_POS_STAR = 
	{ {0,0},
		{13,0},
		{25,0}};
	
	//	~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
	//				 			LEVEL 
	//	~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

	public static final int OFFSET_X_SMILLEY_RECAP = 43; 
	/**
	 * Recap smileys sit at x 43 starting from y 120, with OFFSET_Y_BETWEEN_SMILLEY's 20 pixels as
	 * the vertical gap between them.
	 */
	public static final int OFFSET_Y_SMILLEY_RECAP = 120;
	public static final int OFFSET_Y_RECAP_TUTO = 0;
	public static final int OFFSET_Y_BETWEEN_SMILLEY = 20;
	
	public static final int OFFSET_X_PAY_ICON = 150;
	/**
	 * Three alternative heights for the pay icon at x 150; only indices 0 to 2 exist.
	 */
	public static final int[] OFFSET_Y_PAY_ICON = {150,120,135};
	public static final int OFFSET_Y_SCORE = 180;
	public static final int OFFSET_Y_OBJECTIF = 130;
	public static final int OFFSET_Y_TEXT = 22;
	public static final int OFFSET_X_ARROW = 205;
	/**
	 * The level-screen up and down arrows at x 205 are 172 - 72 = 100 pixels apart.
	 */
	public static final int OFFSET_Y_UP_ARROW = 72;
	public static final int OFFSET_y_DOWN_ARROW = 172;
	public static final int OFFSET_Y_TEXT_LEVEL = 45;
	/**
	 * The perfect line at 207 is the objective line at 185 plus OFFSET_Y_TEXT 22.
	 */
	public static final int OFFSET_Y_TEXT_OBJECTIF = 185;
	public static final int OFFSET_Y_TEXT_PERFECT = 207;
	public static final int OFFSET_Y_TEXT_TOO_BAD = 60;
	public static final int OFFSET_Y_BEAUTYSHOP_WORD = 60;
	
	//CADRE DES MENU
	// Décalage du menu par rapport au haut de l'image
	public static final int INTER_LINE_MAIN_MENU = 3;
	/**
	 * The same -60 is used by the language, play and option menus and the menu help texts, while
	 * the in-game variants below use 0.
	 */
	public static final int OFFSET_Y_MAIN_MENU = -60;
	
	// ecart entre les lignes des langages
	public static final int INTER_LINE_LANGUAGE_MENU = 3;
	// Décalage des langue par rapport au haut de l'image
	public static final int OFFSET_Y_LANGUAGE_MENU = -60;
	
	// ecart entre les lignes du menu play
	public static final int INTER_LINE_PLAY_MENU = 3;
	// Décalage du menu play par rapport au haut de l'image
	public static final int OFFSET_Y_PLAY_MENU = -60;
	
	// ecart entre les lignes des options
	public static final int INTER_LINE_OPTION_MENU = 3;
	// Décalage des options par rapport au haut de l'image
	public static final int OFFSET_Y_OPTION_MENU = -60;
	
	/**
	 * In-game menus use 0 here, where the front-end menus above use -60.
	 */
	public static final int OFFSET_Y_OPTION_IG_MENU = 0;
	
	// Menu credit
	// ECART entre les lignes du menu credit
	public static final int INTER_LINE_CREDITS_MENU = 5;
	// ECART entre les lignes du menu help
	public static final int INTER_LINE_HELP_MENU = 5;
		
	// Décalage des texte dans les Aides des menus
	public static final int OFFSET_Y_TEXT_MENU = -60;
	
	// Décalage des texte dans les Aides en jeu
	public static final int OFFSET_Y_TEXT_IG_MENU = 0;
	// ECART entre les lignes du menu ig
	public static final int INTER_LINE_IG_MENU = 5;
	// Décalage du ig menu par rapport au haut de l'image
	public static final int OFFSET_Y_IG_MENU = 0;

	/**
	 * The front-end text arrows at x 200 span y 120 to 290, 170 apart; the in-game set below keeps
	 * x 200 but spans 60 to 220, 160 apart.
	 */
	public static final int OFFSET_X_ARROW_TEXT_MENU =200;
	public static final int OFFSET_Y_TOP_ARROW_TEXT_MENU =120;
	public static final int OFFSET_Y_BOT_ARROW_TEXT_MENU = 290;
	
	public static final int OFFSET_X_ARROW_TEXT_MENU_IG =200;
	public static final int OFFSET_Y_TOP_ARROW_TEXT_MENU_IG =60;
	public static final int OFFSET_Y_BOT_ARROW_TEXT_MENU_IG = 220;

	/**
	 * Sphere spacing: the COOR_SPHERE rows below step by exactly this 14.
	 */
	public static final int OFFSET_FIRST_SPHERE = 18;
	public static final int OFFSET_BETWEEN_TWO_SPHERE = 14;
	
/**
 * Three spheres at x 170, 184 and 198, each 14 further than the last, all at y 89; the third value
 * equals the row index.
 */
public static final int[][] COOR_SPHERE = {
	{ 	170, 89, 0 } ,
	{ 	184, 89, 1 } ,  
			{ 	198, 89, 2 } 
	};

		/**
		 * Plain x, y, width, height rectangles. ICONE_IN_TEXT copies rows 1 and 2, the two 18x18
		 * cells, with image id 2. Row 15 is row 3 cut to one pixel high, and the last four rows
		 * repeat rows 6, 5, 7 and 8, so editing one copy leaves the other unchanged.
		 */
		public static final int[][] MENU_COOR = {	
			{ 3,0,194,18},
			{ 243,68,18,18},
			{ 243,50,18,18},
			{ 3,64,240,31},
			{ 123,40,40,16},
			{ 123,29,40,25},
			{ 83,19,40,42},
			{ 3,19,40,42},
			{ 43,19,40,42},
			{ 0,0,93,83},
			{ 93,0,94,83},
			{ 187,0,90,83 },
			{ 238,0,12,7},
			{ 238,7,12,7},
			{ 123,20,8,8},
			{ 3,64,240,1},
			
			
			// choix des smilleys
			{ 230,28,17,17},
			// selection
			{ 163,28,23,23},
			{ 186,28,23,23},
			{ 209,28,21,21},
			
			{ 230,45,14,4},
			{244,45,14,4},
			// gradué
			{ 247,28,15,14},
			// gradué roses
			{ 262,28,9,9},
		
			// gemme
			{ 224,0,7,12},
			{ 231,0,7,12},
			
			{ 83,19,40,42},
			{ 123,29,40,25},
			{ 3,19,40,42},
			{ 43,19,40,42},
	};
		
		//STORY
		// position des ligne des texte
		public static final int POS_Y_STORY_FIRST_LINE = 91;
		/**
		 * The two story text lines are 149 - 91 = 58 pixels apart.
		 */
		public static final int POS_Y_STORY_SECOND_LINE = 149;
		//les petite étoile
		public static final int OFFSET_X_LITTLE_STAR = 8;	
		public static final int OFFSET_Y_LITTLE_STAR = -8;	
		// ECART du texte par raport a la fleche
		public static final int OFFSET_X_ARROW_PLAY_MENU =20;
		/**
		 * A star is 9x10; the ENDLESS_POS_STAR x positions 0, 13 and 25 leave gaps of 4 and 3
		 * pixels between three stars of this width.
		 */
		public static final int WIDTH_STAR = 9;
		public static final int HEIGHT_STAR = 10;
		/**
		 * Three stars per level, matching the three ENDLESS_POS_STAR positions and the three
		 * COOR_SPHERE rows.
		 */
		public static final int NB_STAR = 3; // nombre d'étoile par niveau;
		
		
		// position des scores dans le menu des stories
		public static final int OFFSET_Y_TITLE_SCORE = 100 ;
		public static final int OFFSET_Y_SCORE_ITEM = 200;
		public static final int OFFSET_Y_BEST_SCORE = 185;
		/**
		 * The best-score value sits 200 - 185 = 15 pixels below its title, one less than
		 * OFFSET_Y_BETWEEN_SCORE's 16.
		 */
		public static final int OFFSET_Y_BEST_SCORE_VALUE = 200;
		public static final int OFFSET_Y_BETWEEN_SCORE = 16;
	// fin des stories
		public static final int OFFSET_Y_LEVEL_STORY = 185;
		/**
		 * The end-of-story lines run down the screen in order: level at 185, score at 210, perfect
		 * at 255 and remaining stars at 300.
		 */
		public static final int OFFSET_Y_SCORE_STORY = 210;
		public static final int OFFSET_Y_PERFECT = 255;
		public static final int OFFSET_Y_STAR_REST = 300;
	
		/**
		 * Five frames packed left to right (0, 8, 18, 30, 42, each the previous x plus its width),
		 * then two more values: the fifth moves from 115 to 124 across frames while the sixth
		 * stays 199.
		 */
		public static final int[][] COOR_ANIME_GIRL= {
			{0,0,8,23,115,199},
			{8,0,10,24,116,199},
			{18,0,12,24,117,199},
			{30,0,12,24,120,199},
			{42,0,11,21,124,199},
		};

		/**
		 * Five frames packed left to right at x 0, 15, 30, 42, 56, each the previous x plus its
		 * width; the fifth value stays 152 and the sixth alternates between 217 on the first and
		 * last frames and 214 on the others.
		 */
		public static final int[][] COOR_SPLASH_ANIME = {
			{00,00,15,7,152,217},
			{15,00,15,7,152,214},
			{30,00,12,7,152,214},
			{42,00,14,8,152,214},
			{56,00,14,7,152,217}
		};

	// icones dessinees dans les textes : suites de (id image, x, y, largeur, hauteur, ancre)
	public static final int[][] ICONE_IN_TEXT = {{},{},{},{},{},
		{ 8, INTERFACE_COOR[4][0],INTERFACE_COOR[4][1],INTERFACE_COOR[4][2],INTERFACE_COOR[4][3], 3,
			9,INTERFACE_COOR[11][4],INTERFACE_COOR[11][5],INTERFACE_COOR[11][6],INTERFACE_COOR[11][7], 3},
		{ 8, INTERFACE_COOR[4][0],INTERFACE_COOR[4][1],INTERFACE_COOR[4][2],INTERFACE_COOR[4][3], 3,
			9,INTERFACE_COOR[12][4],INTERFACE_COOR[12][5],INTERFACE_COOR[12][6],INTERFACE_COOR[12][7], 3},
		{ 8, INTERFACE_COOR[4][0],INTERFACE_COOR[4][1],INTERFACE_COOR[4][2],INTERFACE_COOR[4][3], 3,
			9,INTERFACE_COOR[13][4],INTERFACE_COOR[13][5],INTERFACE_COOR[13][6],INTERFACE_COOR[13][7], 3},
		{ 8, INTERFACE_COOR[4][0],INTERFACE_COOR[4][1],INTERFACE_COOR[4][2],INTERFACE_COOR[4][3], 3,
			9,INTERFACE_COOR[14][4],INTERFACE_COOR[14][5],INTERFACE_COOR[14][6],INTERFACE_COOR[14][7], 3},
		{ 8, INTERFACE_COOR[4][0],INTERFACE_COOR[4][1],INTERFACE_COOR[4][2],INTERFACE_COOR[4][3], 3,
			9,INTERFACE_COOR[15][4],INTERFACE_COOR[15][5],INTERFACE_COOR[15][6],INTERFACE_COOR[15][7], 3},
		{ 8, INTERFACE_COOR[4][0],INTERFACE_COOR[4][1],INTERFACE_COOR[4][2],INTERFACE_COOR[4][3], 3,
			9,INTERFACE_COOR[16][4],INTERFACE_COOR[16][5],INTERFACE_COOR[16][6],INTERFACE_COOR[16][7], 3},
		{ 8, INTERFACE_COOR[4][0],INTERFACE_COOR[4][1],INTERFACE_COOR[4][2],INTERFACE_COOR[4][3], 3,
			9,INTERFACE_COOR[18][4],INTERFACE_COOR[18][5],INTERFACE_COOR[18][6],INTERFACE_COOR[18][7], 3},
		{ 8, INTERFACE_COOR[4][0],INTERFACE_COOR[4][1],INTERFACE_COOR[4][2],INTERFACE_COOR[4][3], 3,
			9,INTERFACE_COOR[22][4],INTERFACE_COOR[22][5],INTERFACE_COOR[22][6],INTERFACE_COOR[22][7], 3},
		{ 8, INTERFACE_COOR[4][0],INTERFACE_COOR[4][1],INTERFACE_COOR[4][2],INTERFACE_COOR[4][3], 3,
			9,INTERFACE_COOR[23][4],INTERFACE_COOR[23][5],INTERFACE_COOR[23][6],INTERFACE_COOR[23][7], 3},
		{ 8, INTERFACE_COOR[4][0],INTERFACE_COOR[4][1],INTERFACE_COOR[4][2],INTERFACE_COOR[4][3], 3,
			9,INTERFACE_COOR[19][4],INTERFACE_COOR[19][5],INTERFACE_COOR[19][6],INTERFACE_COOR[19][7], 3},
		{ 8, INTERFACE_COOR[4][0],INTERFACE_COOR[4][1],INTERFACE_COOR[4][2],INTERFACE_COOR[4][3], 3,
			9,INTERFACE_COOR[20][4],INTERFACE_COOR[20][5],INTERFACE_COOR[20][6],INTERFACE_COOR[20][7], 3},
		{ 8, INTERFACE_COOR[4][0],INTERFACE_COOR[4][1],INTERFACE_COOR[4][2],INTERFACE_COOR[4][3], 3,
			9,INTERFACE_COOR[21][4],INTERFACE_COOR[21][5],INTERFACE_COOR[21][6],INTERFACE_COOR[21][7], 3},
		{ 8, INTERFACE_COOR[4][0],INTERFACE_COOR[4][1],INTERFACE_COOR[4][2],INTERFACE_COOR[4][3], 3},
		{ 8, INTERFACE_COOR[28][0],INTERFACE_COOR[28][1],INTERFACE_COOR[28][2],INTERFACE_COOR[28][3], 3,
			8,INTERFACE_COOR[4][0],INTERFACE_COOR[4][1]+50*INTERFACE_COOR[4][3]/100,INTERFACE_COOR[4][2],INTERFACE_COOR[4][3]-50*INTERFACE_COOR[4][3]/100, 33},
		{ 8, INTERFACE_COOR[28][0],INTERFACE_COOR[28][1],INTERFACE_COOR[28][2],INTERFACE_COOR[28][3], 3,
			9,INTERFACE_COOR[30][0],INTERFACE_COOR[30][1],INTERFACE_COOR[30][2],INTERFACE_COOR[30][3], 0},
		{ 8, INTERFACE_COOR[4][0],INTERFACE_COOR[4][1],INTERFACE_COOR[4][2],INTERFACE_COOR[4][3], 3,
			9,INTERFACE_COOR[29][0],INTERFACE_COOR[29][1],INTERFACE_COOR[29][2],INTERFACE_COOR[29][3], 0},
		// variantes des perso
		{ 54, ResolutionBM.ITEM_HORI_COORD[1][0],ResolutionBM.ITEM_HORI_COORD[1][1],ResolutionBM.ITEM_HORI_COORD[1][2],ResolutionBM.ITEM_HORI_COORD[1][3], 3},
		{ 54, ResolutionBM.ITEM_HORI_COORD[2][0],ResolutionBM.ITEM_HORI_COORD[2][1],ResolutionBM.ITEM_HORI_COORD[2][2],ResolutionBM.ITEM_HORI_COORD[2][3], 3},
		{ 54, ResolutionBM.ITEM_HORI_COORD[3][0],ResolutionBM.ITEM_HORI_COORD[3][1],ResolutionBM.ITEM_HORI_COORD[3][2],ResolutionBM.ITEM_HORI_COORD[3][3], 3},
		{ 54, ResolutionBM.ITEM_HORI_COORD[5][0],ResolutionBM.ITEM_HORI_COORD[5][1],ResolutionBM.ITEM_HORI_COORD[5][2],ResolutionBM.ITEM_HORI_COORD[5][3], 3},
		{ 54, ResolutionBM.ITEM_HORI_COORD[4][0],ResolutionBM.ITEM_HORI_COORD[4][1],ResolutionBM.ITEM_HORI_COORD[4][2],ResolutionBM.ITEM_HORI_COORD[4][3], 3},
		{ 54, ResolutionBM.ITEM_HORI_COORD[0][0],ResolutionBM.ITEM_HORI_COORD[0][1],ResolutionBM.ITEM_HORI_COORD[0][2],ResolutionBM.ITEM_HORI_COORD[0][3], 3},
		{ 54, ResolutionBM.ITEM_HORI_COORD[6][0],ResolutionBM.ITEM_HORI_COORD[6][1],ResolutionBM.ITEM_HORI_COORD[6][2],ResolutionBM.ITEM_HORI_COORD[6][3], 3},
		{ 54, ResolutionBM.ITEM_HORI_COORD[7][0],ResolutionBM.ITEM_HORI_COORD[7][1],ResolutionBM.ITEM_HORI_COORD[7][2],ResolutionBM.ITEM_HORI_COORD[7][3], 3},
		{ 55, ResolutionBM.ITEM_SELEC_NUM_ON[0],ResolutionBM.ITEM_SELEC_NUM_ON[1],ResolutionBM.ITEM_SELEC_NUM_ON[2],ResolutionBM.ITEM_SELEC_NUM_ON[3], 3},
		{ 55, ResolutionBM.ITEM_SELEC_NUM_ON[0]+8*ResolutionBM.ITEM_SELEC_NUM_ON[2],ResolutionBM.ITEM_SELEC_NUM_ON[1],ResolutionBM.ITEM_SELEC_NUM_ON[2],ResolutionBM.ITEM_SELEC_NUM_ON[3], 3},
		{ 75, ResolutionBM.ITEM_SELEC_COLOR[4],ResolutionBM.ITEM_SELEC_COLOR[5],ResolutionBM.ITEM_SELEC_COLOR[6],ResolutionBM.ITEM_SELEC_COLOR[7], 3},
		{ 2, MENU_COOR[1][0],MENU_COOR[1][1],MENU_COOR[1][2],MENU_COOR[1][3], 3},
		{ 2, MENU_COOR[2][0],MENU_COOR[2][1],MENU_COOR[2][2],MENU_COOR[2][3], 3},
		{ },
		{ },
		{7, 174, 40, 24, 24, 3},
		{7, 174, 11, 24, 24, 3},
		{ },
		{ 8, INTERFACE_COOR[28][0],INTERFACE_COOR[28][1],INTERFACE_COOR[28][2],INTERFACE_COOR[28][3], 3,
			9,INTERFACE_COOR[12][4],INTERFACE_COOR[12][5],INTERFACE_COOR[12][6],INTERFACE_COOR[12][7], 3,
			9,INTERFACE_COOR[30][0],INTERFACE_COOR[30][1],INTERFACE_COOR[30][2],INTERFACE_COOR[30][3], 0},
		{ 8, INTERFACE_COOR[28][0],INTERFACE_COOR[28][1],INTERFACE_COOR[28][2],INTERFACE_COOR[28][3], 3,
			9,INTERFACE_COOR[13][4],INTERFACE_COOR[13][5],INTERFACE_COOR[13][6],INTERFACE_COOR[13][7], 3,
			9,INTERFACE_COOR[30][0],INTERFACE_COOR[30][1],INTERFACE_COOR[30][2],INTERFACE_COOR[30][3], 0},
		{ 8, INTERFACE_COOR[28][0],INTERFACE_COOR[28][1],INTERFACE_COOR[28][2],INTERFACE_COOR[28][3], 3,
			9,INTERFACE_COOR[14][4],INTERFACE_COOR[14][5],INTERFACE_COOR[14][6],INTERFACE_COOR[14][7], 3,
			9,INTERFACE_COOR[30][0],INTERFACE_COOR[30][1],INTERFACE_COOR[30][2],INTERFACE_COOR[30][3], 0},
		{ 8, INTERFACE_COOR[28][0],INTERFACE_COOR[28][1],INTERFACE_COOR[28][2],INTERFACE_COOR[28][3], 3,
			9,INTERFACE_COOR[15][4],INTERFACE_COOR[15][5],INTERFACE_COOR[15][6],INTERFACE_COOR[15][7], 3,
			9,INTERFACE_COOR[30][0],INTERFACE_COOR[30][1],INTERFACE_COOR[30][2],INTERFACE_COOR[30][3], 0},
		{ 8, INTERFACE_COOR[28][0],INTERFACE_COOR[28][1],INTERFACE_COOR[28][2],INTERFACE_COOR[28][3], 3,
			9,INTERFACE_COOR[16][4],INTERFACE_COOR[16][5],INTERFACE_COOR[16][6],INTERFACE_COOR[16][7], 3,
			9,INTERFACE_COOR[30][0],INTERFACE_COOR[30][1],INTERFACE_COOR[30][2],INTERFACE_COOR[30][3], 0},
	};
	

	// Quit string
	// decalage du string quit par rapport au haut
	public static final int STRING_QUIT_OFFSET_Y = 0;
	public static final int STRING_QUIT_OFFSET_Y_IN_GAME = 0;
	public static final int OFFSET_X_SPLASH_SHAMP = 125;
	public static final int OFFSET_Y_SPLASH_SHAMP = 211;
	public static final int OFFSET_X_HELP_ICON = 40;
	
	/**
	 * NEW_BEST_SCORE and END_MODE share the same 85, so both texts land on the same line.
	 */
	public static final int OFFSET_Y_NEW_BEST_SCORE = 85;
	public static final int OFFSET_Y_END_SCORE = 120;
	public static final int OFFSET_Y_END_STORY = 135;
	public static final int OFFSET_Y_END_MODE = 85;
	public static final int OFFSET_Y_END_IMG = 160;
	
	// valeurs possibles de resolution
	public static final int RES_XL = 0;
	/**
	 * The four resolution codes are 0 to 3, but not in size order: RES_S is 2 and RES_M is 3, so
	 * comparing them with < or > does not rank screen sizes.
	 */
	public static final int RES_L = 1;
	public static final int RES_S = 2;
	public static final int RES_M = 3;
	/**
	 * Mutable current resolution, starting at RES_XL (0).
	 */
	public static int resolution = 0;
	
	public static final int WIDTH_POPUP = 210;
	/**
	 * A 15x15 rectangle at the sheet origin followed by two zero values.
	 */
	public static final int[] COORD_POPUP_QUEUE = {0,0,15,15,0,0};
		
	/**
	 * Fifteen entries in three groups of five, each with -1 in its fourth slot rather than a
	 * palette number; inside a group the values step by 4 (134, 138, 142, 146) and each group adds
	 * 1 to the one before it.
	 */
	public static final int[] palette_tile = new int[]{134, 138, 142, -1, 146, 135, 139, 143, -1, 147, 136, 140, 144, -1, 		148};
	/**
	 * Continues palette_tile's pattern as a fourth group: 136 + 1 = 137, then steps of 4, with -1
	 * again in the fourth slot.
	 */
	public static final int	 [] PalettesEndless = new int[]{137,141,145, -1,149};
	/**
	 * Three palettes, 131 to 133, directly below the tile palettes starting at 134.
	 */
	public static final int[] palette_emp = new int[]{131, 132, 133};	
	/**
	 * Load order for palettes; numbers repeat (29 twice, and the run 89, 94 to 101, 90 to 93 three
	 * times), so it is a sequence rather than a set. Every number here, like those in the other
	 * palette tables, stays below NB_PALETTE_STORY's 165; the highest is 164.
	 */
	public static final int [] LOAD_PAL=new int[]{
			68, 69, 70, 71, 65, 66, 67, 77, 78, 72, 73, 74, 75, 76, 79, 82, 87, 80, 81,
			83, 84, 85, 86, 50, 51, 52, 53, 54, 55, 47, 48, 49, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 19, 20, 21,
			29, 60, 61, 62, 63, 64, 56, 57, 58, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 22, 23, 24, 160, 161, 162,
			163, 164, 155, 156, 157, 158, 159, 150, 151, 152, 153, 154, 102, 103, 104, 105, 106, 107, 108, 109, 110,
			111, 112, 113, 114, 89, 94, 95, 96, 97, 98, 99, 100, 101, 90, 91, 92, 93, 89, 94, 95, 96, 97, 98, 99, 100,
			101, 90, 91, 92, 93, 89, 94, 95, 96, 97, 98, 99, 100, 101, 90, 91, 92, 93,
	};
	
	/**
	 * Literals 00 to 07 are octal in Java but equal 0 to 7, whereas writing 08 or 09 would not
	 * compile. The list skips 8, 9 and 10, exactly the three numbers LOAD_BLOUSE_TYPE_PAL uses.
	 */
	public static final int palette_head[]  = {00,01,02,03,04,05,06,07,
		11,12,13,14,15,16,17,18};
	/**
	 * Sixteen consecutive palettes, 115 to 130, the same count as palette_head.
	 */
	public static final int [] palette_avatar = {115,116,117,118,119,120,121,122,123,124,125,126,127,128,129,130};
	/**
	 * Five slots, with -1 instead of a palette number in the last two.
	 */
	public static final int [] LOAD_BLOUSE_TYPE_PAL={9,8, 10,-1,-1};
	
}
