/*
 * Draws map tiles and the status icons shown over each place of the current level. DrawTile takes
 * a signed tile id, looks up its image and source rectangle in Resolution.SIZE_ITEM and its anchor
 * data in Resolution.ANCHOR_ITEM. drawTile_Icon runs over Level.place: for each place it first
 * scans the slots to decide whether a free slot shows an icon and which occupant's timer to show,
 * keeping that result in the static fields drawIcon and min, and then draws either the icon set or
 * that occupant's timer at the point packed in Resolution.COOR_BY_LEVEL. Blinking follows
 * Game.iAnimation, with the selected place shown on two frames out of every four.
 */
package BS;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class TileSet {

    /**
     * Tile ids run 1..34; DrawTile reads row id-1 of the Resolution tables, and the negated id
     * draws the same tile mirrored.
     */
    public static final int WALL_1 = 1;
    public static final int WALL_2 = 2;
    public static final int WALL_3 = 3;
    public static final int WALL_4 = 4;
    public static final int WALL_5 = 5;
    public static final int WALL_6 = 6;
    public static final int WALL_7 = 7;
    public static final int WALL_8 = 8;
    public static final int WALL_9 = 9;
    public static final int WALL_10 = 10;
    public static final int WALL_11 = 11;
    public static final int ITEM_1 = 12;
    public static final int ITEM_2 = 13;
    public static final int ITEM_3 = 14;
    public static final int ITEM_4 = 15;
    public static final int ITEM_5 = 16;
    public static final int ITEM_6 = 17;
    public static final int ITEM_7 = 18;
    public static final int ITEM_8 = 19;
    public static final int ITEM_9 = 20;
    public static final int ITEM_10 = 21;
    public static final int ITEM_11 = 22;
    public static final int ITEM_12 = 23;
    public static final int ITEM_13 = 24;
    public static final int ITEM_14 = 25;
    public static final int ITEM_15 = 26;
    public static final int ITEM_16 = 27;
    public static final int ITEM_17 = 28;
    public static final int ITEM_18 = 29;
    public static final int GROUND_1 = 30;
    public static final int GROUND_2 = 31;
    public static final int GROUND_3 = 32;
    public static final int GROUND_4 = 33;
    public static final int GROUND_5 = 34;

    public static void DrawTile(int tile, int x_tile, int y_tile, int x, int y, Graphics graphics) {
        // Id 0 is an empty cell.
        if (tile == 0) {
            return;
        }

        // a negative tile is drawn mirrored
        try {
            // Columns 0..3 of the SIZE_ITEM row are the source rectangle and column 4 the image;
            // an unmirrored tile takes its x offset from ANCHOR_ITEM column 1 and its anchor from
            // column 0, a mirrored one from columns 3 and 2. For example tile -3 reads row 2 and
            // draws with TRANS_MIRROR at x + ANCHOR_ITEM[2][3] with anchor ANCHOR_ITEM[2][2]. Any
            // exception, such as an id outside the tables, is swallowed and nothing is drawn.
            DrawManager.DrawRegion(
                    Resolution.SIZE_ITEM[Math.abs(tile) - 1][4],
                    Resolution.SIZE_ITEM[Math.abs(tile) - 1][0],
                    Resolution.SIZE_ITEM[Math.abs(tile) - 1][1],
                    Resolution.SIZE_ITEM[Math.abs(tile) - 1][2],
                    Resolution.SIZE_ITEM[Math.abs(tile) - 1][3],
                    tile > 0 ? Sprite.TRANS_NONE : Sprite.TRANS_MIRROR,
                    x + (tile > 0 ? Resolution.ANCHOR_ITEM[Math.abs(tile) - 1][1] : Resolution.ANCHOR_ITEM[Math.abs(tile) - 1][3]),
                    y, Resolution.ANCHOR_ITEM[Math.abs(tile) - 1][tile > 0 ? 0 : 2], graphics);
        } catch (Exception e) {
        }
    }
    /**
     * Set during the slot scan when a free slot at the current place should show its icon; reset
     * for each place.
     */
    static boolean drawIcon = false;
    /**
     * Every icon and timer is drawn this many pixels above the y packed in COOR_BY_LEVEL.
     */
    public static int offset_y = 10;
    public static int size = 0;
    /**
     * After the scan, holds the qualifying occupant with the largest percent_of_action, or null
     * when none qualifies; a later occupant replaces it only on a strictly larger value, so ties
     * keep the first one found.
     */
    public static Personage min = null;
    /** Check true neu da ve bo phan thoi gian de tranh hien thi 2 hourglass*/
    public static boolean isDraw = false;

    public static void drawTile_Icon(Graphics graphics) {
        // Place 0 is never visited, and the loop stops as soon as Game.perso[0] is null.
        for ( int i = 1; i < Level.place.length && Game.perso[0]!=null; i++) {
            min = null;
            drawIcon = false;

            for ( int j = 0; j < Level.place[i].length; j++) {

                if (Level.place[i][j] != null) {
                    if (!Level.place[i][j].bIsOcuped ) {
                        // Place 8 shows its free-slot icon only when perso[0].CanPay, regardless
                        // of blouse; when selected it blinks on frames where iAnimation % 4 is 0
                        // or 1, and other selected places blink the same way.
                        if (i == 8) {
                            if (Game.Place_selected == i) {
                                if(Game.perso[0].CanPay)
                                { if ((Game.iAnimation % 4 == 0 || Game.iAnimation % 4 == 1)){
                                   drawIcon = true;
                                }}
                            } else if(Game.perso[0].CanPay){
                                drawIcon = true;
                            }
                        } else if (Game.Place_selected != i || Game.iAnimation % 4 == 0 || Game.iAnimation % 4 == 1) {
                            //draw tile icon 
                            if (Game.perso[0].haveBlouse) {
                                // With the blouse, a free slot shows the icon everywhere except
                                // authorized entries 0 and 1, entry 2 while holding coffee, and
                                // entry 3 while holding the book.
                                if (Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[0] != i && Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[1] != i && !(i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[2] && Game.perso[0].haveCoffee) && !(i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[3] && Game.perso[0].haveBook)) {
                                    drawIcon = true;
                                }
                            } else if (Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[0] == i || Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[1] == i
                                    || (Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[2] == i && !Game.perso[0].haveCoffee || Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[3] == i && !Game.perso[0].haveBook)
                                    && Game.perso[0].act != 0) {
                                // Without the blouse, && binds tighter than ||, so authorized
                                // entries 0 and 1 always qualify, while entry 2 without coffee or
                                // entry 3 without the book qualify only when act is not 0.
                                drawIcon = true;
                            }
                        }
                    } else {
                        //kiem tra cung la ao hay khong
                        if (Game.perso[0].haveBlouse && (Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[0] != i && Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[1] != i || i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[1])) {
                            // With the blouse, occupants count at every place except authorized
                            // entry 0, unless that place is also entry 1.
                            if (min == null) {
                                min = Level.place[i][j].perso;
                            } else if (min.percent_of_action < Level.place[i][j].perso.percent_of_action) {
                                min = Level.place[i][j].perso;
                            }
                        } else if (!Game.perso[0].haveBlouse && (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[1]
                                || i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[0])) {
                            // Without the blouse, only occupants at authorized entries 0 and 1
                            // count.
                            if (min == null) {
                                min = Level.place[i][j].perso;
                            } else if (min.percent_of_action < Level.place[i][j].perso.percent_of_action) {
                                min = Level.place[i][j].perso;
                            }

                        }

                    }

                }



            }
            isDraw = false;
            // A qualifying free slot takes priority, so when drawIcon is set the timer for min is
            // not drawn at this place.
            if (drawIcon) {
                // Each entry of actionRecquired equal to this place draws once, so a place listed
                // twice draws its icon twice.
                for ( int j = 0; j < Game.perso[0].actionRecquired.length; j++) {
                    if (Game.perso[0].actionRecquired[j] == i) {
                        if (Game.perso[0].IsActionDone[j] && i!=8) {
                            // COOR_BY_LEVEL packs x in bits 12..23 and y in bits 0..11; for
                            // example 0x078064 gives x 120 and y 100, drawn at 90 with offset_y
                            // 10. A done action at a place other than 8 shows INTERFACE_COOR row
                            // 28 from image 8 instead of the hourglass in row 4.
                            DrawManager.DrawRegion( 8, Resolution.INTERFACE_COOR[28][0], Resolution.INTERFACE_COOR[28][1],
                                    Resolution.INTERFACE_COOR[28][2], Resolution.INTERFACE_COOR[28][3],
                                    Sprite.TRANS_NONE,
                                    (Resolution.COOR_BY_LEVEL[Game.LEVEL][i]
                                    & 0x00FFF000) >> 12,
                                    (Resolution.COOR_BY_LEVEL[Game.LEVEL][i]
                                    & 0x000000FFF) - offset_y + 0,
                                    Graphics.HCENTER | Graphics.VCENTER, graphics);
                            isDraw = true;
                        } else {
                            //hien thi hourglass o tile hien tai
                            DrawManager.DrawRegion( 8, Resolution.INTERFACE_COOR[4][0], Resolution.INTERFACE_COOR[4][1],
                                    Resolution.INTERFACE_COOR[4][2], Resolution.INTERFACE_COOR[4][3],
                                    Sprite.TRANS_NONE,
                                    (Resolution.COOR_BY_LEVEL[Game.LEVEL][i]
                                    & 0x00FFF000) >> 12,
                                    (Resolution.COOR_BY_LEVEL[Game.LEVEL][i]
                                    & 0x000000FFF) - offset_y + 0,
                                    Graphics.HCENTER | Graphics.VCENTER, graphics);

                            isDraw = true;


                        }

                    }
                }

                // No required action matched this place, so the hourglass is drawn once here.
                if (!isDraw) {
                    //hien thi hourglass o tile hien tai
                    DrawManager.DrawRegion( 8, Resolution.INTERFACE_COOR[4][0], Resolution.INTERFACE_COOR[4][1],
                            Resolution.INTERFACE_COOR[4][2], Resolution.INTERFACE_COOR[4][3],
                            Sprite.TRANS_NONE,
                            (Resolution.COOR_BY_LEVEL[Game.LEVEL][i]
                            & 0x00FFF000) >> 12,
                            (Resolution.COOR_BY_LEVEL[Game.LEVEL][i]
                            & 0x000000FFF) - offset_y + 0,
                            Graphics.HCENTER | Graphics.VCENTER, graphics);
                }
                
                // draw background time

                DrawManager.DrawRegion( 9, Resolution.INTERFACE_COOR[10 + i][4], Resolution.INTERFACE_COOR[10 + i][5],
                        Resolution.INTERFACE_COOR[10 + i][6], Resolution.INTERFACE_COOR[10 + i][7],
                        Sprite.TRANS_NONE,
                        (Resolution.COOR_BY_LEVEL[Game.LEVEL][i]
                        & 0x00FFF000) >> 12,
                        (Resolution.COOR_BY_LEVEL[Game.LEVEL][i]
                        & 0x000000FFF) - offset_y + 0,
                        Graphics.HCENTER | Graphics.VCENTER, graphics);

                // Draw action ok
                for ( int j = 0; j < Game.perso[0].actionRecquired.length; j++) {
                    // Drawn after the icon and the place's own background (columns 4..7 of
                    // INTERFACE_COOR row 10+i), the row 30 mark for each done action sits on top;
                    // place 8 never gets it.
                    if (Game.perso[0].actionRecquired[j] == i) {

                        if (Game.perso[0].IsActionDone[j] && i!=8) {
                            // Uses anchor 0 where the icon and background use HCENTER|VCENTER at
                            // the same point.
                            DrawManager.DrawRegion( 9, Resolution.INTERFACE_COOR[30][0], Resolution.INTERFACE_COOR[30][1],
                                    Resolution.INTERFACE_COOR[30][2], Resolution.INTERFACE_COOR[30][3],
                                    Sprite.TRANS_NONE,
                                    (Resolution.COOR_BY_LEVEL[Game.LEVEL][i]
                                    & 0x00FFF000) >> 12,
                                    (Resolution.COOR_BY_LEVEL[Game.LEVEL][i]
                                    & 0x000000FFF) - offset_y + 0,
                                    0, graphics);

                        }
                    }
                }
            } else {
                //draw  hien thi tgian cua ngoi 
                if (i == Game.Place_selected) {
                    // The selected place's timer blinks on frames where iAnimation % 4 is 0 or 1,
                    // and nothing is drawn for it when no occupant qualified.
                    if ((Game.iAnimation % 4 == 0 || Game.iAnimation % 4 == 1) && min != null) {

                        // The occupant's timer is painted first, then the place background from
                        // INTERFACE_COOR row 10+i over it.
                        Personage.paint_perso_timer(min, (Resolution.COOR_BY_LEVEL[Game.LEVEL][i] & 0x00FFF000) >> 12,
                                (Resolution.COOR_BY_LEVEL[Game.LEVEL][i] & 0x000000FFF) - offset_y, graphics);

                        DrawManager.DrawRegion( 9, Resolution.INTERFACE_COOR[10 + i][4], Resolution.INTERFACE_COOR[10 + i][5],
                                Resolution.INTERFACE_COOR[10 + i][6], Resolution.INTERFACE_COOR[10 + i][7],
                                Sprite.TRANS_NONE,
                                (Resolution.COOR_BY_LEVEL[Game.LEVEL][i]
                                & 0x00FFF000) >> 12,
                                (Resolution.COOR_BY_LEVEL[Game.LEVEL][i]
                                & 0x000000FFF) - offset_y + 0,
                                Graphics.HCENTER | Graphics.VCENTER, graphics);

                        // Draw action ok
                        for (int j = 0; j < Game.perso[0].actionRecquired.length; j++) {
                            // Unlike the free-slot branch, each required action here shows row 30
                            // when done or row 29 when not, and place 8 shows neither.
                            if (Game.perso[0].actionRecquired[j] == i && i!=8) {

                                if (Game.perso[0].IsActionDone[j]) {
                                    DrawManager.DrawRegion( 9, Resolution.INTERFACE_COOR[30][0], Resolution.INTERFACE_COOR[30][1],
                                            Resolution.INTERFACE_COOR[30][2], Resolution.INTERFACE_COOR[30][3],
                                            Sprite.TRANS_NONE,
                                            (Resolution.COOR_BY_LEVEL[Game.LEVEL][i]
                                            & 0x00FFF000) >> 12,
                                            (Resolution.COOR_BY_LEVEL[Game.LEVEL][i]
                                            & 0x000000FFF) - offset_y + 0,
                                            0, graphics);


                                } else {

                                    DrawManager.DrawRegion( 9, Resolution.INTERFACE_COOR[29][0], Resolution.INTERFACE_COOR[29][1],
                                            Resolution.INTERFACE_COOR[29][2], Resolution.INTERFACE_COOR[29][3],
                                            Sprite.TRANS_NONE,
                                            (Resolution.COOR_BY_LEVEL[Game.LEVEL][i]
                                            & 0x00FFF000) >> 12,
                                            (Resolution.COOR_BY_LEVEL[Game.LEVEL][i]
                                            & 0x000000FFF) - offset_y + 0,
                                            0, graphics);

                                }
                            }
                        }


                    }
                } else {//draw tile hien thi th gian cua ngoi khong duoc chon
                    // Unselected places draw the same timer, background and marks as the selected
                    // case, but on every frame.
                    if (min != null) {

                        Personage.paint_perso_timer(min, (Resolution.COOR_BY_LEVEL[Game.LEVEL][i] & 0x00FFF000) >> 12,
                                (Resolution.COOR_BY_LEVEL[Game.LEVEL][i] & 0x000000FFF) - offset_y, graphics);

                        DrawManager.DrawRegion( 9, Resolution.INTERFACE_COOR[10 + i][4], Resolution.INTERFACE_COOR[10 + i][5],
                                Resolution.INTERFACE_COOR[10 + i][6], Resolution.INTERFACE_COOR[10 + i][7],
                                Sprite.TRANS_NONE,
                                (Resolution.COOR_BY_LEVEL[Game.LEVEL][i]
                                & 0x00FFF000) >> 12,
                                (Resolution.COOR_BY_LEVEL[Game.LEVEL][i]
                                & 0x000000FFF) - offset_y + 0,
                                Graphics.HCENTER | Graphics.VCENTER, graphics);

                        // Draw action ok
                        for (int j = 0; j < Game.perso[0].actionRecquired.length; j++) {
                            if (Game.perso[0].actionRecquired[j] == i && i!=8) {

                                if (Game.perso[0].IsActionDone[j]) {
                                    DrawManager.DrawRegion( 9, Resolution.INTERFACE_COOR[30][0], Resolution.INTERFACE_COOR[30][1],
                                            Resolution.INTERFACE_COOR[30][2], Resolution.INTERFACE_COOR[30][3],
                                            Sprite.TRANS_NONE,
                                            (Resolution.COOR_BY_LEVEL[Game.LEVEL][i]
                                            & 0x00FFF000) >> 12,
                                            (Resolution.COOR_BY_LEVEL[Game.LEVEL][i]
                                            & 0x000000FFF) - offset_y + 0,
                                            0, graphics);



                                } else {
                                    DrawManager.DrawRegion( 9, Resolution.INTERFACE_COOR[29][0], Resolution.INTERFACE_COOR[29][1],
                                            Resolution.INTERFACE_COOR[29][2], Resolution.INTERFACE_COOR[29][3],
                                            Sprite.TRANS_NONE,
                                            (Resolution.COOR_BY_LEVEL[Game.LEVEL][i]
                                            & 0x00FFF000) >> 12,
                                            (Resolution.COOR_BY_LEVEL[Game.LEVEL][i]
                                            & 0x000000FFF) - offset_y + 0,
                                            0, graphics);

                                }
                            }
                        }

                    }


                }

            }
        }
    }
}
