package BS;

/**
 * Layout of beauty mode on the 240x320 screen: source rectangles in its images and where they
 * are drawn. Rectangles are {x, y, width, height}, followed by the destination where one is given.
 */
public class ResolutionBM {

	/**
	 * Read elsewhere; nothing in this class uses it.
	 */
	public static final boolean AFFICHE_TUTO = true;

	// y of the interface strip under the model; the item bar and the vertical item list hang on it
	public static final int B_M_INTERFACE_ALL_OFFSET_Y = 244;
	public static final int OFFSET_SOTKEYS_EYE_Y = 2;
	public static final int OFFSET_Y_MENU_BEAUTY_TITLE = 60;
	// "figurine / figurines" counter of the memory mode, from the right edge
	public static final int TYPE_ITEM_ACTIV_OFFSET_X = 44;
	public static final int TYPE_ITEM_ACTIV_OFFSET_Y = 40;

	// colour slots of the palette written into an item swatch
	public static final int POS_PAL_TEMPO_INIT_1 = 1;
	public static final int POS_PAL_TEMPO_INIT_2 = 2;
	// the two colours of a beauty palette that make an item's swatch
	public static final int ID_PAL_1_SKIN = 1;
	public static final int ID_PAL_2_SKIN = 2;
	public static final int ID_PAL_1_COLOR = 1;
	public static final int ID_PAL_2_COLOR = 2;
	public static final int ID_PAL_1_EYELID = 1;
	public static final int ID_PAL_2_EYELID = 2;
	public static final int ID_PAL_1_LIPS = 1;
	public static final int ID_PAL_2_LIPS = 2;
	public static final int ID_PAL_1_BLUSH = 1;
	public static final int ID_PAL_2_BLUSH = 2;

	// model layers: {image, x offset from centred, y offset of the bottom from the strip}
	public static final int[] BODY_SPRITE = {53, 0, 0};
	/**
	 * Negative offsets lift a layer's bottom above the strip: the eyelids sit 144 up, the blush
	 * 132 and the lips 119.
	 */
	public static final int[] BLUSH_SPRITE = {72, 0, -132};
	public static final int[] EYELID_SPRITE = {73, 0, -144};
	public static final int[] LIPS_SPRITE = {74, 0, -119};
	/**
	 * Seven back hair images against eight front ones, so an index valid for the front hair can
	 * run past the end of this table.
	 */
	public static final int[][] BACK_HAIR_SPRITE = {
		{57, 0, -120}, {58, 0, -120}, {59, 0, -120}, {60, 0, -120},
		{61, 0, -120}, {62, 0, -120}, {63, 0, -120}};
	public static final int[][] FRONT_HAIR_SPRITE = {
		{64, 0, -160}, {65, 0, -160}, {66, 0, -160}, {67, 0, -160},
		{68, 0, -160}, {69, 0, -160}, {70, 0, -160}, {71, 0, -160}};

	// item types in image 54: {x, y, width, height, x, y}
	public static final int[][] ITEM_HORI_COORD = {
		{0, 0, 24, 24, 0, 248}, {24, 0, 24, 24, 0, 248}, {48, 0, 24, 24, 0, 248}, {72, 0, 24, 24, 0, 248},
		{96, 0, 24, 24, 0, 248}, {120, 0, 24, 24, 0, 248}, {144, 0, 24, 24, 0, 248}, {168, 0, 24, 24, 0, 248}};
	/**
	 * One x per item type, 28 apart from 8: 8 + 7 * 28 = 204. Each 24-wide icon leaves a gap of 4.
	 */
	public static final int[] ITEM_HORI_COORD_X = {8, 36, 64, 92, 120, 148, 176, 204};

	// numbers of the vertical list, one frame a number and frame 8 for none: image 55 on, 56 off
	public static final int[] ITEM_SELEC_NUM_ON = {0, 0, 14, 16};
	/**
	 * Two pixels smaller each way than the selected frame.
	 */
	public static final int[] ITEM_SELEC_NUM_OFF = {0, 0, 12, 14};
	// swatch in image 75: small, then selected
	public static final int[] ITEM_SELEC_COLOR = {0, 0, 14, 14, 14, 0, 18, 18};

	// drawn swatches: {width, height}, then {x, y, width, height} and lines {x1, y1, x2, y2}
	public static final int[][] COORD_ITEM_DRAW_SMALL = {
		{14, 14, 0, 0}, {0, 8, 14, 6}, {1, 1, 12, 1}, {1, 2, 1, 7}};
	/**
	 * Its first row gives 18 by 18, the size of the selected frame in image 75. The small table's
	 * 14 by 14 matches the small frame.
	 */
	public static final int[][] COORD_ITEM_DRAW_BIG = {
		{18, 18, 0, 0}, {1, 1, 17, 17}, {1, 11, 17, 7}, {2, 2, 16, 2},
		{2, 3, 2, 10}, {3, 4, 14, 4}, {2, 16, 16, 16}};

	// smileys in image 77: frames {x, y, width, height}, the first one at rest
	public static final int[][] ANIM_SMILEY_COORD = {
		{46, 0, 20, 20}, {66, 0, 20, 20}, {86, 0, 20, 20}, {106, 0, 20, 20}, {126, 0, 20, 20}};
	// one row a grade, 0 best to 4 worst: {-, y in image 77, -, -, x offset, y}
	public static final int[][] COOR_SMILLEY_BEAUTY = {
		{0, 0, 0, 0, 27, 245}, {0, 20, 0, 0, 27, 245}, {0, 40, 0, 0, 27, 245},
		{0, 60, 0, 0, 27, 245}, {0, 80, 0, 0, 27, 245}};

	// satisfaction screen: title, percentage, score, total, base y, beauty label
	public static final int[] OFFSET_RESULT_SATISFACTION = {35, 60, 95, 145, 50, 120};
	// memory result: title, first line, rule, total, number x, base y, line height, rule width,
	// rule height, "$" x
	public static final int[] OFFSET_RESULT_BEAUTY_MODE = {40, 70, 52, 70, 190, 45, 20, 180, 2, 60};
	// story level result: congratulation, level, objective, -, base y
	public static final int[] OFFSET_RESULT_CARRIERE_MODE = {50, 90, 125, 0, 50};
	// score addition: title, story score, beauty score, total, -, base y, label x, value margin
	public static final int[] OFFSET_ADDIT_CARRIERE_MODE = {40, 95, 120, 150, 0, 45, 30, 30};
	/**
	 * A rule of 180 by 2 at y 172, the same size as the memory result's rule.
	 */
	public static final int[] OFFSET_ADDIT_FIL_RECT_CARRIERE_MODE = {0, 172, 180, 2};
	// pay icon in image 2: {x, y, width, height, x offset, y from the base}
	public static final int[] OFFSET_ADDIT_ICONE_PAIEMENT = {0, 95, 24, 24, 0, 50};

	// hair colours (0..9) and lip colours (0..7) a random model of each skin may get
	public static final int[][] tabHairColor = {
		{0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {0, 1, 2, 3, 4, 5, 6}, {0, 1, 2, 3, 4},
		{0, 2, 4, 6, 8}, {1, 3, 5, 7, 9}};
	public static final int[][] tabLips = {
		{0, 1, 2, 3, 4, 5, 6, 7}, {0, 1, 2, 3, 4, 5}, {0, 1, 2, 3},
		{2, 3, 4, 5, 6}, {4, 5, 6, 7}};
}
