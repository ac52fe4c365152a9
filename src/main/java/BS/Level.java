/*
 * Builds and draws an isometric salon level from the grid in LEVEL[level], where each cell's
 * absolute value picks a tile kind and its sign picks an orientation. init_level must run first:
 * it sets the screen origin, pre-renders the static floor into an off-screen buffer, and fills the
 * shared place table and Employes.emp from the grid. DrawLevel then copies that buffer each frame
 * and paints the dynamic cells row by row, with employees, characters and animations layered per
 * cell. paintDoor is called from DrawLevel for door cells and reads the place rows that init_level
 * filled to show each door's status icon.
 */
package BS;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Level {

    public static final int RECEPTION = 0;
    public static final int WAIT_ROOM_B = 1;
    public static final int WAIT_ROOM_F = 2;
    public static final int BLOUSE = 3;
    public static final int COLORATION = 4;
    public static final int SHAMP = 5;
    public static final int CUT_B = 6;
    public static final int CUT_F = 7;
    public static final int SECHE = 8;
    public static final int FRIZE = 9;
    public static final int PAY = 10;
    public static final int[] PLACE_AUTHORIZED_WITHOUT_BLOUSE = {WAIT_ROOM_B, WAIT_ROOM_F, 12, 13};
    /**
     * Indexed as [level][row i][column j]; both init_level and DrawLevel use Math.abs of a cell
     * for its kind and its sign for orientation, so a kind and its negation share every case.
     */
    public static final int[][][] LEVEL = data.LEVEL;
    /**
     * Row = place category chosen by the tile switch in init_level, column = up to 6 slots;
     * cleared and refilled on each init_level.
     */
    public static Place[][] place = new Place[16][6];
    /**
     * Reset to true on every dynamic cell in DrawLevel and cleared when a character stands on a
     * kind-29 cell, so that cell's animated sprite is skipped.
     */
    public static boolean paint_Element = false;
    /**
     * Holds the static floor drawn once by init_level; DrawLevel starts each frame by copying it
     * to the screen.
     */
    public static Image imgBuffer = null;
    public static Graphics gBuffer = null;
    /**
     * Screen origin of cell (0,0); a cell (i,j) is drawn at x = init_x + 20j - 20i, y = init_y +
     * 10j + 10i.
     */
    public static int init_x, init_y;
    /**
     * Remaining employees to place per kind: index 0 for kind-17 cells, 1 for kinds 13/14, 2 for
     * kind 12; reloaded from Employes.TYPE_EMPLOYER_BASE for each level.
     */
    public static int[] empToLoad = {1, 1, 1};
    /**
     * Screen position of the cell DrawLevel is currently on, shared with paintDoor, which draws at
     * it.
     */
    public static int pos_x, pos_y;

    /**
     * Must run before DrawLevel or paintDoor for the same level, since those read imgBuffer,
     * init_x/init_y and place.
     */
    public static void init_level(int level) {
        init_x = 120;

        if (Resolution.resolution == 1) {
            if (level == 0) {
                if (Game.iEstate_Tuto_Popup != Game.NO_POPUP_TUTO) {
                    // Centres vertically by column count: with 8 columns in row 0, (320 - 80) / 2
                    // = 120, minus an offset. Level 0 uses offset slot 3 while a tutorial popup is
                    // showing on resolution 1; otherwise the slot is level / 5, so levels 0-4
                    // share slot 0, 5-9 slot 1.
                    init_y = (320 - (LEVEL[level][0].length * 10)) / 2 - Resolution.OFFSET_Y_LEVEL[3];
                } else {
                    init_y = (320 - (LEVEL[level][0].length * 10)) / 2 - Resolution.OFFSET_Y_LEVEL[level / 5];
                }
            } else {
                init_y = (320 - (LEVEL[level][0].length * 10)) / 2 - Resolution.OFFSET_Y_LEVEL[level / 5];
            }
        } else {
            init_y = (320 - (LEVEL[level][0].length * 10)) / 2 - Resolution.OFFSET_Y_LEVEL[level / 5];
        }

        if (imgBuffer != null) {
            imgBuffer = null;
        }

        try {
            // Fixed 240x320 buffer matching the screen size used in the centring maths above.
            imgBuffer = Image.createImage(240, 320);
            gBuffer = imgBuffer.getGraphics();
        } catch (Exception e) {
        }

        // Fills with the current play menu's background colour, so cells left undrawn show that
        // colour.
        gBuffer.setColor(Menu.COLOR_BG_MENU[Menu.iIndexPlayMenu]);
        DrawManager.fillRect(0, 0, 240, 320, gBuffer);

        for (int i = 0; i < LEVEL[level].length; i++) {
            for (int j = 0; j < LEVEL[level][i].length; j++) {
                // Only static kinds go into the buffer: signed values 30..34 and kinds up to 11;
                // everything else is redrawn every frame in DrawLevel. Example: cell (2,3) lands
                // at x = 120 + 60 - 40 = 140, y = init_y + 50.
                if (((LEVEL[level][i][j] >= 30) && (LEVEL[level][i][j] <= 34)) || (Math.abs(LEVEL[level][i][j]) <= 11)) {
                    TileSet.DrawTile(LEVEL[level][i][j], i, j, (init_x + (j * 20) - (20 * i)), (init_y + (j * 10) + (10 * i)), gBuffer);
                }
            }
        }

        // Clears every slot before the scan, so places from an earlier level do not carry over.
        for (int i = 0; i < place.length; i++) {
            for (int j = 0; j < place[i].length; j++) {
                place[i][j] = null;
            }
        }
        int c = 0;
        for (int k = 0; k < place[SHAMP].length; k++) {
            if (place[SHAMP][k] != null) {
                c++;
            }
        }
        c = 0;
        for (int i = 0; i < Employes.emp.length; i++) {
            Employes.emp[i] = null;
        }
        // Copies the level's base counts; the scan below decrements them as employees are created.
        for (int i = 0; i < empToLoad.length; i++) {
            empToLoad[i] = Employes.TYPE_EMPLOYER_BASE[level][i];
        }

        // Row-major scan: for each kind, a Place goes into its place row, and where a count in
        // empToLoad is left, an employee is also created. Once a count reaches 0, further cells of
        // that kind get a Place but no employee.
        for (int i = 0; i < LEVEL[level].length; i++) {
            for (int j = 0; j < LEVEL[level][i].length; j++) {
                switch (Math.abs(LEVEL[level][i][j])) {
                    case 12:// siege shamp
                        Tools.addElement(place[4], new Place(5, i, j, false));
                        if (empToLoad[2] > 0) {
                            Tools.addElement(Employes.emp, new Employes(2, i, j, false));
                            empToLoad[2]--;
                        }
                        break;
                    case 13:
                        Tools.addElement(place[5], new Place(7, i, j, false));
                        if (empToLoad[1] > 0) {
                            Tools.addElement(Employes.emp, new Employes(0, i, j, false));
                            empToLoad[1]--;
                        }
                        break;
                    case 14:
                        Tools.addElement(place[5], new Place(6, i, j, true));
                        if (empToLoad[1] > 0) {
                            Tools.addElement(Employes.emp, new Employes(0, i, j, false));
                            empToLoad[1]--;
                        }
                        break;
                    case 15:
                        Tools.addElement(place[1], new Place(1, i, j, true));
                        break;

                    case 16:
                        Tools.addElement(place[1], new Place(2, i, j, false));
                        break;
                    case 17:
                        if (empToLoad[0] > 0) {
                            Tools.addElement(Employes.emp, new Employes(3, i, j, true));
                            empToLoad[0]--;
                        }
                        break;
                    case 22:
                        Tools.addElement(place[3], new Place(4, i, j, false));
                        break;
                    case 23:
                        Tools.addElement(place[2], new Place(3, i, j, false));
                        break;
                    case 26:
                        Tools.addElement(place[8], new Place(10, i, j, false));
                        break;
                    case 29:
                        Tools.addElement(place[6], new Place(8, i, j, false));
                        break;
                    case 35:
                        Tools.addElement(place[0], new Place(0, i, j, false));
                        break;
                    // The 43/44/45 and 46/47/48 pairs feed place rows 9/10/11, the same indices
                    // paintDoor reads through door.
                    case 43:
                    case 46: //porte j1
                        Tools.addElement(place[9], new Place(11, i, j, false));
                        break;
                    case 44:
                    case 47: //porte j2
                        Tools.addElement(place[10], new Place(12, i, j, false));
                        break;
                    case 45:
                    case 48: //porte j3
                        Tools.addElement(place[11], new Place(13, i, j, false));
                        break;

                }
            }
        }
        // Places not on the grid, with position (-1,-1): row 13 from level 2 onward and row 12
        // from level 6 onward.
        if (level >= 2) {
            Tools.addElement(place[13], new Place(15, -1, -1, false));

        }
        if (level >= 6) {
            Tools.addElement(place[12], new Place(14, -1, -1, false));
        }
        for (int k = 0; k < place[SHAMP].length; k++) {
            if (place[SHAMP][k] != null) {
                c++;
            }
        }
    }
    /**
     * Absolute value of the cell DrawLevel is on, used to pick the drawing case.
     */
    public static int iFlip = 0;

    /**
     * Cells are visited with i then j ascending; screen y grows with i + j, so later cells sit
     * lower and overlap earlier ones. Within a cell, the order is: employees, tile, characters,
     * late employees, then the kind-29 animation.
     */
    public static void DrawLevel(int level, Graphics g, Personage[] perso, int PersoSelected) {
        DrawManager.DrawImage(imgBuffer, 0, 0, 0, g);
        for (int i = 0; i < LEVEL[level].length; i++) {
            for (int j = 0; j < LEVEL[level][i].length; j++) {
                pos_x = (init_x + (j * 20) - (20 * i));
                pos_y = (init_y + (j * 10) + (10 * i));
                iFlip = Math.abs(LEVEL[level][i][j]);
                // dessin des employes
                if(((LEVEL[level][i][j] < 30) || (LEVEL[level][i][j] > 34)) && (iFlip > 11) && (iFlip != 14)){
                    // For dynamic cells other than kind 14, employees standing here are drawn
                    // under the tile and characters.
                    for (int k = 0; k < Employes.emp.length; k++) {
                        if (Employes.emp[k] != null) {
                            if ((Employes.emp[k].pos_x == i) && (Employes.emp[k].pos_y == j)) {
                                Employes.emp[k].paintEmployer(g, LEVEL[level][i][j]);
                            }
                        } else {
                            // Stops at the first null entry, so employees stored after a gap are
                            // not drawn.
                            break;
                        }
                    }
                }
                // dessin des tiles
                if (((iFlip < 30) || (iFlip > 34)) && (iFlip > 11)){
                    // Kind 41 alternates with the parity of Game.iAnimate_Arriv. On even values it
                    // shows the tile, or kind 42 with the same sign when Game.isClose. On odd
                    // values it shows image 79, mirrored through region transform 2 for negative
                    // cells.
                    if(iFlip == 41){
                        if((Game.iAnimate_Arriv % 2) == 0){
                            if(!Game.isClose){
                                TileSet.DrawTile(LEVEL[level][i][j], i, j, pos_x, (pos_y - 0), g);
                            }else{
                                TileSet.DrawTile(((LEVEL[level][i][j] > 0 )? 1 :  - 1) * 42, i, j, pos_x, (pos_y - 0), g);
                            }
                        }else{
                            if(LEVEL[level][i][j] > 0){
                                DrawManager.DrawImage(79, (pos_x - 30), (pos_y - 5), 36, g);
                            }else{
                                DrawManager.DrawRegion(79, 0, 0, 50, 24, 2, (pos_x - 20), (pos_y - 5), 36, g);
                            }
                        }
                    }else{
                        if((iFlip >= 43) && (iFlip <= 48)){//doors
                            paintDoor(g, level, i, j);
                        }else{
                            TileSet.DrawTile(LEVEL[level][i][j], i, j, pos_x, pos_y, g);
                        }
                    }
                }
                //drawing the characters standing on this tile
                if(((LEVEL[level][i][j] < 30) || (LEVEL[level][i][j] > 34)) && (iFlip > 11)){
                    // Kinds 30..34 and up to 11 are already in the buffer, so characters are only
                    // drawn on other cells.
                    paint_Element = true;
                    for (int k = 0; k < perso.length; k++) {
                        if (perso[k] != null) {
                            if ((perso[k].pos_x == i) && (perso[k].pos_y == j)) {
                                perso[k].paintperso_addons_back(g, LEVEL[level][i][j]);
                                perso[k].paintPerso_bis(g, LEVEL[level][i][j]);
                                perso[k].paintPerso_addons_front(g, LEVEL[level][i][j]);
                                // A character on a kind-29 cell suppresses the animated sprite
                                // drawn for that cell below.
                                if(iFlip == 29){
                                    paint_Element = false;
                                }
                            }
                        } else {
                            break;
                        }
                    }
                }
                if((iFlip == 14) || (iFlip == 12)){
                    // employees on tiles 14 and 12 are drawn after the characters; on 12 only while in action
                    for (int k = 0; k < Employes.emp.length; k++) {
                        if (Employes.emp[k] != null) {
                            // Kind-14 employees are drawn only here, over characters. On kind 12,
                            // an employee in action is painted again over the character, while an
                            // idle one keeps only its earlier draw beneath.
                            if(((iFlip != 12) ||  ((iFlip == 12) && Employes.emp[k].bIsInAction)) && (Employes.emp[k].pos_x == i) && (Employes.emp[k].pos_y == j)){
                                Employes.emp[k].paintEmployer(g, LEVEL[level][i][j]);
                            }
                        }
                    }
                }
                if(iFlip == 29){
                    if(paint_Element){
                        // Positive cells use transform 0 and negative ones 2; the x offset from
                        // ANIMATED_SPRITE[1][5] is applied to the right for values above 1 and to
                        // the left otherwise.
                        DrawManager.DrawRegion(Resolution.ANIMATED_SPRITE[1][4], Resolution.ANIMATED_SPRITE[1][0], Resolution.ANIMATED_SPRITE[1][1], Resolution.ANIMATED_SPRITE[1][2], Resolution.ANIMATED_SPRITE[1][3], (LEVEL[level][i][j] > 0)? 0 : 2,(pos_x + ( (LEVEL[level][i][j] > 1)? 1 : -1) * Resolution.ANIMATED_SPRITE[1][5]), (pos_y + Resolution.ANIMATED_SPRITE[1][6]), 33, g);
                    }
                }

            }
        }

        if (Game.isPersoSelected) {
            TileSet.drawTile_Icon(g);
        }
        // Overlays drawn after the whole grid so they stay on top. The timer and bobbing image 76
        // apply only to perso[0]; the bob offset runs 0..6 pixels with Game.iAnimation % 7.
        for (int k = 0; k < perso.length; k++) {
            if (perso[k] != null) {
                if(k == 0){
                    perso[0].drawpersoTimer(g);
                }
                perso[k].drawSmalley(g);
                if(k == 0){
                    DrawManager.DrawImage(76, perso[0].pos_x_smilley, (perso[0].pos_y_smilley - 10) + (Game.iAnimation % 7), 33, g);
                }
                perso[k].paintBonus(g);
            }
        }
    }

    /**
     * Place row of the door last drawn; kept between calls and set again by each door cell.
     */
    public static int door = -1;
    /**
     * Draws a door cell in three layers: a base tile, a door sign, and a status icon based on the
     * first place in that door's row.
     */
    public static void paintDoor(Graphics g,int level, int i, int j){
        if((Math.abs(LEVEL[level][i][j]) >= 43) && (Math.abs(LEVEL[level][i][j]) <= 48)){
            switch(Math.abs(LEVEL[level][i][j])){
                case 43:
                case 44:
                case 45:
                    // Kinds 43..45 sit on tile 8 and 46..48 on tile 11, keeping the cell's sign.
                    TileSet.DrawTile(((LEVEL[level][i][j] > 0) ? 8 : -8), i, j, pos_x, pos_y, g);
                    break;
                case 46:
                case 47:
                case 48:
                    TileSet.DrawTile(((LEVEL[level][i][j] > 0) ? 11 : -11), i, j, pos_x, pos_y, g);
                    break;
            }
            // Each door pair gets its own sign region (INTERFACE_COOR rows 19..21) and place row
            // (9..11). The sign is shifted 8 pixels right for positive cells and left for negative
            // ones.
            switch(Math.abs(LEVEL[level][i][j])){
                case 43:
                case 46:
                    door = 9;
                    DrawManager.DrawRegion(9, Resolution.INTERFACE_COOR[19][0], Resolution.INTERFACE_COOR[19][1], Resolution.INTERFACE_COOR[19][2], Resolution.INTERFACE_COOR[19][3], 0, pos_x + ( (LEVEL[level][i][j] > 1)? 1 : -1) * 8, pos_y - 45, 3, g);
                    break;
                case 44:
                case 47:
                    door = 10;
                    DrawManager.DrawRegion(9, Resolution.INTERFACE_COOR[20][0], Resolution.INTERFACE_COOR[20][1], Resolution.INTERFACE_COOR[20][2], Resolution.INTERFACE_COOR[20][3], 0, pos_x + ( (LEVEL[level][i][j] > 1)? 1 : -1) * 8, pos_y - 45, 3, g);
                    break;
                case 45:
                case 48:
                    door = 11;
                    DrawManager.DrawRegion(9, Resolution.INTERFACE_COOR[21][0], Resolution.INTERFACE_COOR[21][1], Resolution.INTERFACE_COOR[21][2], Resolution.INTERFACE_COOR[21][3], 0, pos_x + ( (LEVEL[level][i][j] > 1)? 1 : -1) * 8, pos_y - 45, 3, g);
                    break;
            }
            // Status icon from COOR_ITEM_ETAT: row 10 when no character holds the door's first
            // place, row 9 when that character is in action, row 8 otherwise.
            if((door != -1) && (place[door][0] != null)){
                if(place[door][0].perso == null){
                    DrawManager.DrawRegion(78, Resolution.COOR_ITEM_ETAT[10][0], Resolution.COOR_ITEM_ETAT[10][1], Resolution.COOR_ITEM_ETAT[10][2], Resolution.COOR_ITEM_ETAT[10][3], (LEVEL[level][i][j] > 0)? 0 : 2,pos_x + ( (LEVEL[level][i][j] > 1)? 1 : -1) * 8, pos_y - 65, 3, g);
                }else{
                    if(place[door][0].perso.bIsInAction){
                        DrawManager.DrawRegion(78, Resolution.COOR_ITEM_ETAT[9][0], Resolution.COOR_ITEM_ETAT[9][1], Resolution.COOR_ITEM_ETAT[9][2], Resolution.COOR_ITEM_ETAT[9][3], (LEVEL[level][i][j] > 0)? 0 : 2,pos_x + ( (LEVEL[level][i][j] > 1)? 1 : -1) * 8, pos_y - 65, 3, g);
                    }else{
                        DrawManager.DrawRegion(78, Resolution.COOR_ITEM_ETAT[8][0], Resolution.COOR_ITEM_ETAT[8][1], Resolution.COOR_ITEM_ETAT[8][2], Resolution.COOR_ITEM_ETAT[8][3], (LEVEL[level][i][j] > 0)? 0 : 2,pos_x + ( (LEVEL[level][i][j] > 1)? 1 : -1) * 8, pos_y - 65, 3, g);
                    }
                }
            }
        }
    }
}
