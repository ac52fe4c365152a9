/*
 * Static drawing layer for a 240x320 screen. A table of resource paths, indexed by the ID_IMG
 * constants, feeds an Image cache that LoadImage fills and UnLoadImage empties. The draw helpers
 * that take an integer ID read from that cache, so the image must be loaded before it is drawn.
 * Menus, paged text, inline icons and framed panels are built from regions of cached sheets, with
 * coordinates taken from Resolution. createImage decodes a separate Image and can rewrite its PNG
 * palette first. initSystemFont must run once StringManager has font metrics, because the layout
 * code reads HEIGHT_FONT and SPACE.
 */
package BS;

import com.nokia.mid.ui.DirectUtils;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DrawManager {

    public static final byte LOGO = 0, GAME = 1;

    /**
     * DrawLoading reads entries 0, 1 and 2 of the chosen row as the outline, track and fill
     * colours, so only a row with three entries suits it.
     */
    public static final int[][] COLOR = { { 0xf9d56a, 0xbb3624, 0xe49a1f }, { 0, 0x505050, 0xffffff }, { 0x618eba } };
    /**
     * Menus index this by the distance between an item and the selected one: 0 is the selected
     * item and 1 to 5 are the items around it. Entry 6 is the text colour used for loading and
     * page text. A menu with more than ten items would produce a distance past the end of the
     * array.
     */
    public static final int[] COLOR_MENU_STRING = { 0xf6a8de, 0x8f72a6, 0x8f72a6, 0x8f72a6, 0x8f72a6, 0x8f72a6, 0xffffff, 0, 0x7F7F7F, 0xE49A1F };
    /**
     * Fill colour of the main panel in mode 9 of DrawGameCadre.
     */
    public static final int COLOR_FOND_MENU = 0x153a64;

    /**
     * Every ID_IMG value is a position in both strPATH and img, so each constant must equal the
     * index of its path in strPATH.
     */
    public static final int ID_IMG_LOGO_INFUSIO = 0;
    public static final int ID_IMG_LOGO_IP4U = 1;
    public static final int ID_IMG_MENU = 2;
    public static final int ID_IMG_TILE_1 = 3;
    public static final int ID_IMG_TILE_2 = 4;
    public static final int ID_IMG_TILE_3 = 5;
    public static final int ID_IMG_TILE_4 = 6;
    public static final int ID_IMG_TILE_5 = 7;
    public static final int ID_IMG_INTERFACE = 8;
    public static final int ID_IMG_ICONES = 9;
    public static final int ID_IMG_SPLASH = 10;
    public static final int ID_IMG_BLOUSE_FILLE = 11;
    public static final int ID_IMG_JUPE = 12;
    public static final int ID_IMG_JUPE_BLOUSE = 13;
    public static final int ID_IMG_JUPE_TAILLEUR = 14;
    public static final int ID_IMG_JUPE_T_BLOUSE = 15;
    public static final int ID_IMG_PANTALON = 16;
    public static final int ID_IMG_PANTALON_BLOUSE = 17;
    public static final int ID_IMG_PULL = 18;
    public static final int ID_IMG_TSHIRT = 19;
    public static final int ID_IMG_VESTE = 20;
    public static final int ID_IMG_SALON = 21;
    public static final int ID_IMG_f_tete_afro = 22;
    public static final int ID_IMG_f_tete_court = 23;
    public static final int ID_IMG_f_tete_fashion = 24;
    public static final int ID_IMG_f_tete_long = 25;
    public static final int ID_IMG_f_tete_permanente = 26;
    public static final int ID_IMG_V_BLOUSE = 27;
    public static final int ID_IMG_V_VEST = 28;
    public static final int ID_IMG_V_JUPE_BLOUSE = 29;
    public static final int ID_IMG_V_JUPE = 30;
    public static final int ID_IMG_v_tete = 31;
    public static final int ID_IMG_H_BLOUSE = 32;
    public static final int ID_IMG_H_PULL = 33;
    public static final int ID_IMG_H_TSHIRT = 34;
    public static final int ID_IMG_H_VEST = 35;
    public static final int ID_IMG_PANT_BLOUSE = 36;
    public static final int ID_IMG_PANT = 37;
    public static final int ID_IMG_PANT_PULL = 38;
    public static final int ID_IMG_PANT_TSHIRT = 39;
    public static final int ID_IMG_PANT_VEST = 40;
    public static final int ID_IMG_H_HEAD_NORMAL = 41;
    public static final int ID_IMG_H_HEAD_FASHION = 42;
    public static final int ID_IMG_INTER_F_AFRO = 43;
    public static final int ID_IMG_INTER_F_COURT = 44;
    public static final int ID_IMG_INTER_F_FASHION = 45;
    public static final int ID_IMG_INTER_F_LONG = 46;
    public static final int ID_IMG_INTER_F_PERM = 47;
    public static final int ID_IMG_INTER_V = 48;
    public static final int ID_IMG_INTER_H_BASIQ = 49;
    public static final int ID_IMG_INTER_H_FASHION = 50;
    public static final int ID_IMG_TILES_SELECTED = 51;
    public static final int ID_IMG_BEAUTY_BG = 52;
    public static final int ID_IMG_BEAUTY_BODY = 53;
    public static final int ID_IMG_ICON_SELECT_TYPE = 54;
    public static final int ID_IMG_BEAUTY_NUM_ON = 55;
    public static final int ID_IMG_BEAUTY_NUM_OFF = 56;
    public static final int ID_IMG_BEAUTY_H_B1 = 57;
    public static final int ID_IMG_BEAUTY_H_B2 = 58;
    public static final int ID_IMG_BEAUTY_H_B3 = 59;
    public static final int ID_IMG_BEAUTY_H_B4 = 60;
    public static final int ID_IMG_BEAUTY_H_B5 = 61;
    public static final int ID_IMG_BEAUTY_H_B6 = 62;
    public static final int ID_IMG_BEAUTY_H_B7 = 63;
    public static final int ID_IMG_BEAUTY_H_F1 = 64;
    public static final int ID_IMG_BEAUTY_H_F2 = 65;
    public static final int ID_IMG_BEAUTY_H_F3 = 66;
    public static final int ID_IMG_BEAUTY_H_F4 = 67;
    public static final int ID_IMG_BEAUTY_H_F5 = 68;
    public static final int ID_IMG_BEAUTY_H_F6 = 69;
    public static final int ID_IMG_BEAUTY_H_F7 = 70;
    public static final int ID_IMG_BEAUTY_H_F8 = 71;
    public static final int ID_IMG_BEAUTY_BLUSH = 72;
    public static final int ID_IMG_BEAUTY_EYELID = 73;
    public static final int ID_IMG_BEAUTY_LIPS = 74;
    public static final int ID_IMG_BEAUTY_TEINTE = 75;
    public static final int ID_IMG_ARROW = 76;
    public static final int ID_IMG_SMILLEY = 77;
    public static final int ID_IMG_ETATS = 78;
    public static final int ID_IMG_ETEIN = 79;
    public static final int ID_IMG_BEAUTY_EYE = 80;
    public static final int ID_IMG_GIRL_SALON_ANI = 81;
    public static final int ID_IMG_GIRL_SALON_ANI_1 = 82;
    public static final int ID_IMG_GIRL_SALON_ANI_2 = 83;
    public static final int ID_IMG_GIRL_SALON_ANI_3 = 84;
    public static final int ID_IMG_STAR = 85;
    public static final int ID_IMG_QUEUE = 86;
    public static final int ID_IMG_PERSO_COIF = 87;
    public static final int ID_IMG_PERSO_FEM = 88;
    public static final int ID_IMG_PERSO_BUS = 89;
    public static final int ID_IMG_PERSO_VIP = 90;
    public static final int ID_IMG_PERSO_VIEL = 91;
    public static final int ID_IMG_PERSO_HOM = 92;
    public static final int ID_IMG_ANIME_SPLASH = 93;
    public static final int ID_IMG_ANIME_HAND_SPLASH = 94;
    public static final int ID_IMG_ANIME_SPLASH_SHAMPOO = 95;
    public static final int ID_IMG_FONT_WHITE = 96;
    public static final int ID_IMG_FONT_PINK = 97;
    public static final int ID_IMG_FONT_VIOLET = 98;
      /**
       * Highest ID, matching the last path in strPATH, so img gets exactly one slot per constant.
       */
      public static final int ID_IMG_SOFTKEYNUM=99;

    public static final String[] strPATH = { /*0*/"/res/LogoIf.png", /*1*/"/res/logo_ip4u.png", /*2*/"/res/menus.png", /*3*/"/res/tile01.png", /*4*/"/res/tile02.png", /*5*/"/res/tile03.png",
        /*6*/"/res/tile04.png", /*7*/"/res/tile05.png", /*8*/"/res/interface.png", /*9*/"/res/icones.png", /*10*/"/res/splashscreen.png", /*11*/"/res/f_bl.png", /*12*/"/res/f_j.png",
        /*13*/"/res/f_j_b.png", /*14*/"/res/f_jt.png", /*15*/"/res/f_jt_b.png", /*16*/"/res/f_pa.png", /*17*/"/res/f_pa_b.png", /*18*/"/res/f_pu.png", /*19*/"/res/f_ts.png",
        /*20*/"/res/f_v.png", /*21*/"/res/salon.png", /*22*/"/res/f5.png", /*23*/"/res/f1.png", /*24*/"/res/f4.png", /*25*/"/res/f2.png", /*26*/"/res/f3.png",
        /*27*/"/res/v_b.png", /*28*/"/res/v_v.png", /*29*/"/res/v_ju_b.png", /*30*/"/res/v_ju.png", /*31*/"/res/v1.png", /*32*/"/res/h_b.png",
        /*33*/"/res/h_pu.png", /*34*/"/res/h_ts.png", /*35*/"/res/h_v.png", /*36*/"/res/h_pa_b.png", /*37*/"/res/h_pa.png", /*38*/"/res/h_pa_pu.png",
        /*39*/"/res/h_pa_ts.png", /*40*/"/res/h_pa_v.png", /*41*/"/res/h1.png", /*42*/"/res/h2.png", /*43*/"/res/int_f5.png", /*44*/"/res/int_f3.png",
        /*45*/"/res/int_f4.png", /*46*/"/res/int_f2.png", /*47*/"/res/int_f1.png", /*48*/"/res/int_v1.png", /*49*/"/res/int_h1.png", /*50*/"/res/int_h2.png",
        /*51*/"/res/tile_select.png", /*52*/"/res/bm_background.png", /*53*/"/res/bm_b.png", /*54*/"/res/icone_select_type.png", /*55*/"/res/num_on.png", /*56*/"/res/num_off.png",
        /*57*/"/res/bm_h_b1.png", /*58*/"/res/bm_h_b2.png", /*59*/"/res/bm_h_b3.png", /*60*/"/res/bm_h_b4.png", /*61*/"/res/bm_h_b5.png", /*62*/"/res/bm_h_b6.png",
        /*63*/"/res/bm_h_b7.png", /*64*/"/res/bm_h_f1.png", /*65*/"/res/bm_h_f2.png", /*66*/"/res/bm_h_f3.png", /*67*/"/res/bm_h_f4.png", /*68*/"/res/bm_h_f5.png",
        /*69*/"/res/bm_h_f6.png", /*70*/"/res/bm_h_f7.png", /*71*/"/res/bm_h_f8.png", /*72*/"/res/bm_blush.png", /*73*/"/res/bm_eyelid.png", /*74*/"/res/bm_lips.png",
        /*75*/"/res/icon_teinte.png", /*76*/"/res/fleche.png", /*77*/"/res/smiley.png", /*78*/"/res/etats.png", /*79*/"/res/eteint.png", /*80*/"/res/eye.png",
        /*81*/"/res/salon.png", /*82*/"/res/salon_coiffe_dos_ani.png", /*83*/"/res/salon_coiffe_face_ani.png", /*84*/"/res/salon_shamp_ani.png", /*85*/"/res/etoile.png", /*86*/"/res/que.png",
        /*87*/"/res/coiffeuse.png", /*88*/"/res/femme.png", /*89*/"/res/business.png", /*90*/"/res/vip.png", /*91*/"/res/vieille.png", /*92*/"/res/homme.png",
        /*93*/"/res/salon_splash.png", /*94*/"/res/salon_coiffe_splash_ani.png", /*95*/"/res/salon_shamp_splash_ani.png", /*96*/"/res/font_b.png", /*97*/"/res/font_r.png", /*98*/"/res/font_m.png",
         /*99*/"/res/softkey_num.png" };

    /**
     * Sized from strPATH so that every ID has a slot. Slots stay null until LoadImage fills them.
     */
    public static Image[] img = new Image[strPATH.length];
    public static Font font;

    /**
     * Line height used by the menu and page layout. It stays 0 until initSystemFont copies
     * StringManager.Hc.
     */
    public static int HEIGHT_FONT;

    /**
     * Copies the font height, then appends spaces to SPACE until its measured width reaches 24
     * pixels. On a second call the loop does nothing, because SPACE is already wide enough. The
     * loop ends only if each added space increases the measured width.
     */
    public static final void initSystemFont() {
         DrawManager.HEIGHT_FONT = StringManager.Hc;
         
         while (StringManager.getGraphStringWidth(SPACE) < 24) {
            SPACE += " ";
        }
    }

    /**
     * Thin wrapper, so every whole-image draw goes through one method.
     */
    public static final void DrawImage(Image img, int x, int y, int anchor, Graphics g) {
        g.drawImage(img, x + 0, y + 0, anchor);
    }

    /**
     * Draws from the cache. If the slot is still null, Graphics.drawImage throws
     * NullPointerException.
     */
    public static final void DrawImage(int iImg, int x, int y, int anchor, Graphics g) {
        g.drawImage(img[iImg], x + 0, y + 0, anchor);
    }

    /**
     * Goes through the DirectGraphics extension because it takes a transform. A true flip selects
     * FLIP_HORIZONTAL and false selects no transform. The anchor a is passed through unchanged.
     */
    public static final void drawImageEx(Graphics g, Image img, int x, int y, int a, boolean flip) {
        Object gfx = DirectUtils.getDirectGraphics(g);

        int transform;

        if (flip) {
            transform = com.nokia.mid.ui.DirectGraphics.FLIP_HORIZONTAL;
        } else {
            transform = 0;
        }

        ((com.nokia.mid.ui.DirectGraphics) gfx).drawImage(img, x, y, a, transform);
    }

    /**
     * Draws a sub-rectangle of img, possibly mirrored, using drawImageEx, which can only draw
     * whole images. It clips to the target rectangle and then offsets the whole image so that the
     * wanted source area falls inside the clip.
     */
    public static final void drawRegionEx(Graphics g, Image img, int offX, int offY, int width, int height, int x, int y, boolean flip, int anchor) {
        // Turns the anchor into a top-left corner. BOTTOM is tested before VCENTER, and HCENTER
        // before RIGHT; TOP and LEFT leave the position unchanged. For example, a 20x10 region
        // anchored HCENTER|VCENTER at (100,50) becomes top-left (90,45).
        if ((anchor & Graphics.BOTTOM) > 0) {
            y -= height;
        } else if ((anchor & Graphics.VCENTER) > 0) {
            y -= height / 2;
        }

        if ((anchor & Graphics.HCENTER) > 0) {
            x -= width / 2;
        } else if ((anchor & Graphics.RIGHT) > 0) {
            x -= width;
        }

        // The clip is the target rectangle cut to the screen bounds 0..240 and 0..320, so any part
        // beyond the screen edges is dropped.
        g.setClip(Math.max(x, 0), Math.max(y, 0), Math.min(240, x + width) - Math.max(x, 0), Math.min(320, y + height) - Math.max(y, 0));

        // After a horizontal flip, source column offX ends up img.getWidth()-offX-width pixels
        // from the left edge. For example, with an image 100 wide, offX 10 and width 20, the
        // region starts at 70, so the image is drawn at x-70.
        drawImageEx(g, img, flip ? (x - (img.getWidth() - offX - width)) : (x - offX), y - offY, Graphics.TOP | Graphics.LEFT, flip);

        // Resets the clip to the full screen, so any clip the caller had set is lost after this
        // call.
        setClip(0, 0, 240, 320, g);
    }

    /**
     * Needs the image already in the cache; a null slot throws NullPointerException.
     */
    public static int getWidthSprite(int iImg) {
        return img[iImg].getWidth();
    }

    public static int getHeightSprite(int iImg) {
        return img[iImg].getHeight();
    }

    public static final void DrawRegion(Image img, int Source_x, int Source_y, int Source_dx, int Source_dy, int transform, int dest_x, int dest_y, int anchor, Graphics g) {
        g.drawRegion(img, Source_x, Source_y, Source_dx, Source_dy, transform, dest_x + 0, dest_y + 0, anchor);
    }

    /**
     * Cache-based variant of the region draw. The slot must be loaded before the call.
     */
    public static final void DrawRegion(int iImg, int Source_x, int Source_y, int Source_dx, int Source_dy, int transform, int dest_x, int dest_y, int anchor, Graphics g) {
        g.drawRegion(img[iImg], Source_x, Source_y, Source_dx, Source_dy, transform, dest_x + 0, dest_y + 0, anchor);
    }

    public static final void fillRect(int x, int y, int dx, int dy, Graphics g) {
        g.fillRect(x + 0, y + 0, dx, dy);
    }

    /**
     * Corners always use fixed 10x10 arcs, whatever the rectangle size.
     */
    public static final void fillRoundRect(int x, int y, int dx, int dy, Graphics g) {
        g.fillRoundRect(x + 0, y + 0, dx, dy, 10, 10);
    }

    public static final void fillArc(int x, int y, int w, int h, int start, int angle, Graphics g) {
        g.fillArc(x + 0, y + 0, w, h, start, angle);
    }

    /**
     * Draws a three-layer bar: a 202x12 outline, a 200x10 track inside it, and a fill whose width
     * is iLoading percent of 200. For example, 45 gives 90 pixels. Values above 100 extend past
     * the track.
     */
    public static final void DrawLoading(int iLoading, int color, Graphics g) {
        g.setColor(COLOR[color][0]);
        fillRect(19, 289, 202, 12, g);

        g.setColor(COLOR[color][1]);
        fillRect(20, 290, 200, 10, g);

        g.setColor(COLOR[color][2]);
        fillRect(20, 290, iLoading * 200 / 100, 10, g);

        // Loading can run before fonts or language text exist, so the caption (text entry 16) is
        // drawn only when all three are present.
        if (BSCanvas.isFontInitialized && BSCanvas.TEXT[BSCanvas.idStoreLanguage] != null && BSCanvas.TEXT[BSCanvas.idStoreLanguage][16] != null) {
            StringManager.drawString(g, 16, 120, 288, Graphics.HCENTER | Graphics.BOTTOM, COLOR_MENU_STRING[6]);
        }
    }

    /**
     * The red bar's height shrinks as iLoading grows. At 0 it is 108 - 20/70 = 108, at 70 it is
     * 108 - 6180/70 = 20, and from 86 up it is 0 or negative, which draws nothing.
     */
    public static final void DrawLogoLoading(int iLoading, Graphics g) {
        g.setColor(0xab2923);
        fillRect(26, 96, 62, 108 - ((iLoading * 88 + 20) / 70), g);

        // Unlike DrawLoading, this draws text entry 16 without any check, so the language table
        // must already be loaded.
        StringManager.drawString(g, 16, 214, 141, Graphics.RIGHT | Graphics.BOTTOM, COLOR_MENU_STRING[6]);
    }

    /**
     * Lays out Item as a block of lines centred vertically on 160 - offset_y. It draws animated
     * markers on both sides of the selected line and colours each line by its distance from the
     * selection.
     */
    public static final void DrawMenu(Graphics g, String[] Item, int item_Selected, int InterLine, int offset_y) {
        for (int i = 0; i < Item.length; i++) {

            // The block height is n*HEIGHT_FONT + (n-1)*InterLine, and half of it is subtracted
            // from the centre. For example, 3 items with height 20 and InterLine 10 give a block
            // of 80 and y values 120, 150 and 180. Each y is the bottom of the text line. The
            // static pos_menu_y keeps the last item's value after the method returns.
            pos_menu_y = 160 - offset_y - (Item.length * HEIGHT_FONT + (Item.length - 1) * InterLine) / 2 + i * (InterLine + HEIGHT_FONT);
            //======================= Dessin :> gauche et <    droite =======================
            if (i == item_Selected) {
                // Draws three marker frames per side at x = 10+14*(3-j), which is 52, 38 and 24 on
                // the left, mirrored to 188, 202 and 216 on the right. The frame column is 3 + (j
                // + iGeneralAnimation) % 6 cells into the MENU_COOR[14] strip. Each marker is one
                // step out of phase with its neighbour, and all of them cycle through frames 3 to
                // 8 as the animation counter advances. The markers are centred at pos_menu_y -
                // Hc/2, the middle of the text line.
                for (int j = 0; j < 3; j++) {
                    DrawRegion(ID_IMG_MENU, Resolution.MENU_COOR[14][0] + (3 + (j + BSCanvas.iGeneralAnimation) % 6) * Resolution.MENU_COOR[14][2], Resolution.MENU_COOR[14][1], Resolution.MENU_COOR[14][2], Resolution.MENU_COOR[14][3], 0, 10 + 14 * (3 - j), pos_menu_y - StringManager.Hc / 2, Graphics.HCENTER | Graphics.VCENTER, g);
                    DrawRegion(ID_IMG_MENU, Resolution.MENU_COOR[14][0] + (3 + (j + BSCanvas.iGeneralAnimation) % 6) * Resolution.MENU_COOR[14][2], Resolution.MENU_COOR[14][1], Resolution.MENU_COOR[14][2], Resolution.MENU_COOR[14][3], 0, 240 - (10 + 14 * (3 - j)), pos_menu_y - StringManager.Hc / 2, Graphics.HCENTER | Graphics.VCENTER, g);
                }
            }
            // The selected line uses colour 0, and lines further away use entries 1 to 5.
            StringManager.drawString(g, Item[i], 120, pos_menu_y, Graphics.HCENTER | Graphics.BOTTOM, COLOR_MENU_STRING[Math.abs(item_Selected - i)]);
        }
    }

    /**
     * Same layout as the String version, but each byte in Item is an index into the current
     * language's text table.
     */
    public static final void DrawMenu(Graphics g, byte[] Item, int item_Selected, int InterLine, int offset_y, boolean isInGame) {
        for (int i = 0; i < Item.length; i++) {

            pos_menu_y = 160 - offset_y - (Item.length * HEIGHT_FONT + (Item.length - 1) * InterLine) / 2 + i * (InterLine + HEIGHT_FONT);
            //======================= Dessin :> gauche et <    droite =======================
            if (!isInGame) {
                if (i == item_Selected) {
                    for (int j = 0; j < 3; j++) {
                        DrawRegion(ID_IMG_MENU, Resolution.MENU_COOR[14][0] + (3 + (j + BSCanvas.iGeneralAnimation) % 6) * Resolution.MENU_COOR[14][2], Resolution.MENU_COOR[14][1], Resolution.MENU_COOR[14][2], Resolution.MENU_COOR[14][3], 0, 10 + 14 * (3 - j), pos_menu_y - StringManager.Hc / 2, Graphics.HCENTER | Graphics.VCENTER, g);
                        DrawRegion(ID_IMG_MENU, Resolution.MENU_COOR[14][0] + (3 + (j + BSCanvas.iGeneralAnimation) % 6) * Resolution.MENU_COOR[14][2], Resolution.MENU_COOR[14][1], Resolution.MENU_COOR[14][2], Resolution.MENU_COOR[14][3], 0, 240 - (10 + 14 * (3 - j)), pos_menu_y - StringManager.Hc / 2, Graphics.HCENTER | Graphics.VCENTER, g);
                    }
                }
            } else {
                if (i == item_Selected) {
                    // In game, only one marker pair is drawn, at x 52 and 188. The right marker
                    // adds 3 to the phase, so the two sides show different frames.
                    int j = 2;

                    DrawRegion(ID_IMG_MENU, Resolution.MENU_COOR[14][0] + (3 + (j + BSCanvas.iGeneralAnimation) % 6) * Resolution.MENU_COOR[14][2], Resolution.MENU_COOR[14][1], Resolution.MENU_COOR[14][2], Resolution.MENU_COOR[14][3], 0, 10 + 14 * (j + 1), pos_menu_y - StringManager.Hc / 2, Graphics.HCENTER | Graphics.VCENTER, g);
                    DrawRegion(ID_IMG_MENU, Resolution.MENU_COOR[14][0] + (3 + (j + 3 + BSCanvas.iGeneralAnimation) % 6) * Resolution.MENU_COOR[14][2], Resolution.MENU_COOR[14][1], Resolution.MENU_COOR[14][2], Resolution.MENU_COOR[14][3], 0, 240 - (10 + 14 * (j + 1)), pos_menu_y - StringManager.Hc / 2, Graphics.HCENTER | Graphics.VCENTER, g);

                }
            }
            StringManager.drawString(g, BSCanvas.TEXT[BSCanvas.idStoreLanguage][Item[i]], 120, pos_menu_y, Graphics.HCENTER | Graphics.BOTTOM, COLOR_MENU_STRING[Math.abs(item_Selected - i)]);
        }
    }

    /**
     * Draws the left soft-key label from MENU_COOR[2] in the bottom-left corner and the right one
     * from MENU_COOR[1] in the bottom-right corner, each 2 pixels in from the edges.
     */
    public static final void DrawSoftKey(Graphics g, boolean softL, boolean softR) {
        //Draw de softKey
        if (softL) {
            DrawRegion(ID_IMG_MENU, Resolution.MENU_COOR[2][0], Resolution.MENU_COOR[2][1], Resolution.MENU_COOR[2][2], Resolution.MENU_COOR[2][3], 0, 2, 318, Graphics.LEFT | Graphics.BOTTOM, g);
        }
        if (softR) {
            DrawRegion(ID_IMG_MENU, Resolution.MENU_COOR[1][0], Resolution.MENU_COOR[1][1], Resolution.MENU_COOR[1][2], Resolution.MENU_COOR[1][3], 0, 238, 318, Graphics.RIGHT | Graphics.BOTTOM, g);
        }
    }

    // the last entry of text is never displayed
    public static void drawTextPage(int page, String[] text, int InterLine, int offset_y, Graphics g, boolean isHelp, int numLineByPage, int xarrow, int yUpArrow, int yDownArrow, boolean isCredits) {
        // Number of lines on this page, cut short on the last page. For example, with 12 entries
        // (11 shown) and 5 lines per page, page 2 holds min(15, 11) - 10 = 1 line. start is half
        // that block's height plus offset_y, which centres the page on 160.
        int numLine = Math.min(page * numLineByPage + numLineByPage, text.length - 1) - page * numLineByPage;
        int start = (numLine * HEIGHT_FONT + (numLine - 1) * InterLine) / 2 + offset_y;

        for (int i = page * numLineByPage; i < text.length - 1 && i < page * numLineByPage + numLineByPage; i++) {
            String line = text[i];
            //second line of the first credits page shows the version
            if (isCredits && page == 0 && i == 1) {
                line = line + " " + BSMidlet.version;
            }
            // The added HEIGHT_FONT/2 turns the centre-based layout into a bottom anchor for each
            // line.
            StringManager.drawString(g, line, 120, 160 - start + (i - page * numLineByPage) * (InterLine + HEIGHT_FONT) + HEIGHT_FONT / 2, Graphics.HCENTER | Graphics.BOTTOM, COLOR_MENU_STRING[6]);
        }

        // Anchor 0 is treated as TOP|LEFT, so xarrow and yUpArrow give the arrow's top-left
        // corner.
        if (page > 0) {
            DrawRegion(ID_IMG_MENU, Resolution.MENU_COOR[12][0], Resolution.MENU_COOR[12][1], Resolution.MENU_COOR[12][2], Resolution.MENU_COOR[12][3], 0, xarrow, yUpArrow + 0, 0, g);
        }
        // Last page index is (text.length-2)/numLineByPage. With 12 entries and 5 per page that
        // gives 2, so the down arrow appears on pages 0 and 1 only.
        if (page < (text.length - 2) / numLineByPage) {
            DrawRegion(ID_IMG_MENU, Resolution.MENU_COOR[13][0], Resolution.MENU_COOR[13][1], Resolution.MENU_COOR[13][2], Resolution.MENU_COOR[13][3], 0, xarrow, yDownArrow + 0, 0, g);
        }
        if (isHelp) {
            // Icons are drawn after the text, so they appear on top of any line they overlap.
            drawHelpIcon(page, text, InterLine, offset_y, g, numLineByPage);
        }
    }

    /**
     * Repeats drawTextPage's page maths so that each icon lines up with its text line at x 40.
     * Each icon ID comes from imgHELP, using the same line index as the text, and ID 0 draws
     * nothing.
     */
    public static void drawHelpIcon(int page, String[] text, int InterLine, int offset_y, Graphics g, int numLineByPage) {
        int numLine = Math.min(page * numLineByPage + numLineByPage, text.length - 1) - page * numLineByPage;
        int start = (numLine * HEIGHT_FONT + (numLine - 1) * InterLine) / 2 + offset_y;

        for (int i = page * numLineByPage; i < text.length - 1 && i < page * numLineByPage + numLineByPage; i++) {
            drawIcon(BSCanvas.imgHELP[BSCanvas.idStoreLanguage][i], 40, 160 - start + (i - page * numLineByPage) * (InterLine + HEIGHT_FONT), g);
        }
    }

    /**
     * Shared animation state: paintRaster moves and resizes these rows in place, so changes carry
     * over between frames.
     */
    public static int[][] coordRaster = {/*y,h,sd,sh,color*/{0, 6, 3, 1, 0xFBD79A}, {6, 6, 2, 2, 0xFF99CC}, {12, 6, 1, 2, 0xA47AC7}, {15, 6, 2, 1, 0xff3366}};
    public static int MAX_HEIGHT = 8;
    /**
     * Written by DrawMenu for each line drawn. After a menu has been drawn, it holds the last
     * line's y.
     */
    public static int pos_menu_y = 0;

    /**
     * Draws an inline icon by ID. A few IDs have their own code; all other IDs are read from rows
     * of Resolution.ICONE_IN_TEXT.
     */
    public static void drawIcon(int icone, int x, int y, Graphics g) {
        switch (icone) {
            case 0:
                //nothing
                break;
            case 1:
                // IDs 1, 3 and 4 draw the same ITEM_COORD_PLANCHE[1] region, each from a different
                // image of Manage_palette.imgBlouse. ID 2 uses region 60 of the fourth image.
                DrawRegion(Manage_palette.imgBlouse[0], Resolution.ITEM_COORD_PLANCHE[1][0], Resolution.ITEM_COORD_PLANCHE[1][1], Resolution.ITEM_COORD_PLANCHE[1][2], Resolution.ITEM_COORD_PLANCHE[1][3], 0, x, y, Graphics.HCENTER | Graphics.VCENTER, g);
                break;
            case 2:
                DrawRegion(Manage_palette.imgBlouse[3], Resolution.ITEM_COORD_PLANCHE[60][0], Resolution.ITEM_COORD_PLANCHE[60][1], Resolution.ITEM_COORD_PLANCHE[60][2], Resolution.ITEM_COORD_PLANCHE[60][3], 0, x, y, Graphics.HCENTER | Graphics.VCENTER, g);
                break;
            case 3:
                DrawRegion(Manage_palette.imgBlouse[1], Resolution.ITEM_COORD_PLANCHE[1][0], Resolution.ITEM_COORD_PLANCHE[1][1], Resolution.ITEM_COORD_PLANCHE[1][2], Resolution.ITEM_COORD_PLANCHE[1][3], 0, x, y, Graphics.HCENTER | Graphics.VCENTER, g);
                break;
            case 4:
                DrawRegion(Manage_palette.imgBlouse[2], Resolution.ITEM_COORD_PLANCHE[1][0], Resolution.ITEM_COORD_PLANCHE[1][1], Resolution.ITEM_COORD_PLANCHE[1][2], Resolution.ITEM_COORD_PLANCHE[1][3], 0, x, y, Graphics.HCENTER | Graphics.VCENTER, g);
                break;
            case 18:
                // Draws INTERFACE_COOR[28] centred, then only the lower half of INTERFACE_COOR[4].
                // Its source top moves down by h*50/100, so for h 15 it skips 7 rows and draws 8.
                // The half is bottom-anchored at y + h/2.
                DrawRegion(DrawManager.ID_IMG_INTERFACE, Resolution.INTERFACE_COOR[28][0], Resolution.INTERFACE_COOR[28][1], Resolution.INTERFACE_COOR[28][2], Resolution.INTERFACE_COOR[28][3], 0, x, y, Graphics.HCENTER | Graphics.VCENTER, g);
                //lower half only
                DrawRegion(DrawManager.ID_IMG_INTERFACE, Resolution.INTERFACE_COOR[4][0], Resolution.INTERFACE_COOR[4][1] + (Resolution.INTERFACE_COOR[4][3] * 50 / 100), Resolution.INTERFACE_COOR[4][2], Resolution.INTERFACE_COOR[4][3] - (Resolution.INTERFACE_COOR[4][3] * 50 / 100), 0, x, y + (Resolution.INTERFACE_COOR[4][3] / 2), Graphics.HCENTER | Graphics.BOTTOM, g);
                break;
            case 34:
                // COOR_SMILLEY packs source x, y, width and height into the four bytes of one int,
                // highest byte first. The masks and shifts unpack them in that order.
                DrawRegion(ID_IMG_SMILLEY, (Resolution.COOR_SMILLEY[0][0] & 0xff000000) >> 24, (Resolution.COOR_SMILLEY[0][0] & 0x00ff0000) >> 16, (Resolution.COOR_SMILLEY[0][0] & 0x0000ff00) >> 8, Resolution.COOR_SMILLEY[0][0] & 0x000000ff, 0, x, y, Graphics.HCENTER | Graphics.VCENTER, g);
                break;
            case 35:
                // Saves and restores the current colour, because the caller may still be drawing
                // text in it.
                int temp = g.getColor();
                g.setColor(Game.COLOR_JAUGE_PERSO[0]);
                fillRect(x - 10, y + 1, 18, 3, g);
                g.setColor(Game.COLOR_JAUGE_PERSO[1]);
                fillRect(x - 9, y, 18, 3, g);
                g.setColor(Game.COLOR_JAUGE_PERSO[2]);
                fillRect(x - 8, y + 1, 16, 1, g);
                g.setColor(Game.COLOR_JAUGE_PERSO[3]);
                // The last 8-pixel line covers the left half of the 16-pixel inner line.
                fillRect(x - 8, y + 1, 8, 1, g);

                g.setColor(temp);
                break;
            case 38:
                DrawRegion(ID_IMG_SMILLEY, (Resolution.COOR_SMILLEY[1][0] & 0xff000000) >> 24, (Resolution.COOR_SMILLEY[1][0] & 0x00ff0000) >> 16, (Resolution.COOR_SMILLEY[1][0] & 0x0000ff00) >> 8, Resolution.COOR_SMILLEY[1][0] & 0x000000ff, 0, x, y, Graphics.HCENTER | Graphics.VCENTER, g);
                break;
            default:
                // decal_y is recomputed only at resolution 1, where it lifts icons 19 and 20 by 2
                // pixels. At other resolutions it keeps its previous value.
                if (Resolution.resolution == 1) {
                    decal_y = 0;

                    if (icone==19||icone==20) {
                        decal_y = 2;
                    }
                }
                
                // A row holds image ID, source x, y, width, height and anchor. Entries 6 to 11 and
                // 12 to 17 optionally describe a second and third layer drawn at the same point.
                int c_img = Resolution.ICONE_IN_TEXT[icone][0];

                DrawRegion(c_img, Resolution.ICONE_IN_TEXT[icone][1], Resolution.ICONE_IN_TEXT[icone][2], Resolution.ICONE_IN_TEXT[icone][3], Resolution.ICONE_IN_TEXT[icone][4], 0, x, y - decal_y, Resolution.ICONE_IN_TEXT[icone][5], g);
                if (Resolution.ICONE_IN_TEXT[icone].length > 6) {
                    DrawRegion(Resolution.ICONE_IN_TEXT[icone][6], Resolution.ICONE_IN_TEXT[icone][7], Resolution.ICONE_IN_TEXT[icone][8], Resolution.ICONE_IN_TEXT[icone][9], Resolution.ICONE_IN_TEXT[icone][10], 0, x, y - decal_y, Resolution.ICONE_IN_TEXT[icone][11], g);
                }
                if (Resolution.ICONE_IN_TEXT[icone].length > 12) {
                    // The third layer ignores decal_y, so it stays at the unshifted y.
                    DrawRegion(Resolution.ICONE_IN_TEXT[icone][12], Resolution.ICONE_IN_TEXT[icone][13], Resolution.ICONE_IN_TEXT[icone][14], Resolution.ICONE_IN_TEXT[icone][15], Resolution.ICONE_IN_TEXT[icone][16], 0, x, y, Resolution.ICONE_IN_TEXT[icone][17], g);
                }
                break;
        }
    }
    /**
     * Vertical shift for drawIcon's table icons. Because it is static, its value carries over
     * between calls.
     */
    public static int decal_y = 0;

    /**
     * Draws a framed panel centred on x 120 for modes 9, 10 and 11, then optionally a character.
     * With any other mode only the character is drawn. The panel is five tiles wide, measured by
     * the tile width of that mode's MENU_COOR entry.
     */
    public static void DrawGameCadre(int height, int mode, int offset_y, int girl, Graphics g, boolean drawGirl) {

        switch (mode) {

            case 9:
                // In mode 9 the main fill starts 15 pixels above the centred position and does not
                // move with offset_y. Only the bottom strip and the tile rows follow offset_y.
                if ((Game.pos_in_tuto == 43 || Game.pos_in_tuto == 44
                        || Game.pos_in_tuto == 2
                        || Game.pos_in_tuto == 3 || Game.pos_in_tuto == 4) && !BSCanvas.bIsPause) {
                    g.setColor(COLOR_FOND_MENU);
                    fillRoundRect(120 - (Resolution.MENU_COOR[26][2] * 5 / 2), (320 - height) / 2 - 15 + 0, Resolution.MENU_COOR[26][2] * 5, height, g);

                    g.setColor(0x1c528f);
                    fillRoundRect(120 - (Resolution.MENU_COOR[26][2] * 5 / 2), (320 - height) / 2 + height - 15 - 10 + offset_y + 0, Resolution.MENU_COOR[26][2] * 5, 25, g);
                    for (int i = 0; i < 5; i++) {
                        DrawRegion(ID_IMG_MENU, Resolution.MENU_COOR[26][0], Resolution.MENU_COOR[26][1], Resolution.MENU_COOR[26][2], Resolution.MENU_COOR[26][3], 0, 120 - (Resolution.MENU_COOR[26][2] * 5 / 2) + Resolution.MENU_COOR[26][2] * i, (320 - height) / 2 + height - 15 - Resolution.MENU_COOR[25][3] + offset_y + 0, Graphics.LEFT | Graphics.BOTTOM, g);

                    }
                    for (int i = 0; i < 5; i++) {
                        DrawRegion(ID_IMG_MENU, Resolution.MENU_COOR[27][0], Resolution.MENU_COOR[27][1], Resolution.MENU_COOR[27][2], Resolution.MENU_COOR[27][3], 0, 120 - (Resolution.MENU_COOR[26][2] * 5 / 2) + Resolution.MENU_COOR[27][2] * i, (320 - height) / 2 + height - 15 + offset_y + 0, Graphics.LEFT | Graphics.BOTTOM, g);
                    }
                } else {
                    g.setColor(COLOR_FOND_MENU);
                    fillRoundRect(120 - (Resolution.MENU_COOR[26][2] * 5 / 2), (320 - height) / 2 - 15, Resolution.MENU_COOR[26][2] * 5, height, g);

                    g.setColor(0x1c528f);
                    fillRoundRect(120 - (Resolution.MENU_COOR[26][2] * 5 / 2), (320 - height) / 2 + height - 15 - 10 + offset_y, Resolution.MENU_COOR[26][2] * 5, 25, g);
                    for (int i = 0; i < 5; i++) {
                        DrawRegion(ID_IMG_MENU, Resolution.MENU_COOR[26][0], Resolution.MENU_COOR[26][1], Resolution.MENU_COOR[26][2], Resolution.MENU_COOR[26][3], 0, 120 - (Resolution.MENU_COOR[26][2] * 5 / 2) + Resolution.MENU_COOR[26][2] * i, (320 - height) / 2 + height - 15 - Resolution.MENU_COOR[25][3] + offset_y, Graphics.LEFT | Graphics.BOTTOM, g);

                    }
                    for (int i = 0; i < 5; i++) {
                        DrawRegion(ID_IMG_MENU, Resolution.MENU_COOR[27][0], Resolution.MENU_COOR[27][1], Resolution.MENU_COOR[27][2], Resolution.MENU_COOR[27][3], 0, 120 - (Resolution.MENU_COOR[26][2] * 5 / 2) + Resolution.MENU_COOR[27][2] * i, (320 - height) / 2 + height - 15 + offset_y, Graphics.LEFT | Graphics.BOTTOM, g);
                    }
                }
                break;
            case 10:
                g.setColor(0x50275f);
                // Modes 10 and 11 centre the panel and shift all of it by offset_y. For example,
                // height 200 gives a panel from 60 to 260, a 25-pixel strip from 235 to 260, and
                // the second tile row ending at 245.
                fillRoundRect(120 - (Resolution.MENU_COOR[28][2] * 5 / 2), (320 - height) / 2 + offset_y, Resolution.MENU_COOR[28][2] * 5, height, g);
                g.setColor(0x923795);

                fillRoundRect(120 - (Resolution.MENU_COOR[28][2] * 5 / 2), (320 - height) / 2 + height - 15 - 10 + offset_y, Resolution.MENU_COOR[28][2] * 5, 25, g);
                for (int i = 0; i < 5; i++) {
                    DrawRegion(ID_IMG_MENU, Resolution.MENU_COOR[28][0], Resolution.MENU_COOR[28][1], Resolution.MENU_COOR[28][2], Resolution.MENU_COOR[28][3], 0, 120 - (Resolution.MENU_COOR[28][2] * 5 / 2) + Resolution.MENU_COOR[28][2] * i, (320 - height) / 2 + height - 15 - Resolution.MENU_COOR[28][3] + offset_y, Graphics.LEFT | Graphics.BOTTOM, g);
                }
                for (int i = 0; i < 5; i++) {
                    DrawRegion(ID_IMG_MENU, Resolution.MENU_COOR[27][0], Resolution.MENU_COOR[27][1], Resolution.MENU_COOR[27][2], Resolution.MENU_COOR[27][3], 0, 120 - (Resolution.MENU_COOR[28][2] * 5 / 2) + Resolution.MENU_COOR[27][2] * i, (320 - height) / 2 + height - 15 + offset_y, Graphics.LEFT | Graphics.BOTTOM, g);
                }
                break;
            case 11:
                g.setColor(0x66134d);
                fillRoundRect(120 - (Resolution.MENU_COOR[29][2] * 5 / 2), (320 - height) / 2 + offset_y, Resolution.MENU_COOR[29][2] * 5, height, g);

                g.setColor(0xAC1F5B);

                fillRoundRect(120 - (Resolution.MENU_COOR[29][2] * 5 / 2), (320 - height) / 2 + height - 15 - 10 + offset_y, Resolution.MENU_COOR[29][2] * 5, 25, g);
                for (int i = 0; i < 5; i++) {
                    DrawRegion(ID_IMG_MENU, Resolution.MENU_COOR[29][0], Resolution.MENU_COOR[29][1], Resolution.MENU_COOR[29][2], Resolution.MENU_COOR[29][3], 0, 120 - (Resolution.MENU_COOR[29][2] * 5 / 2) + Resolution.MENU_COOR[29][2] * i, (320 - height) / 2 + height - 15 - Resolution.MENU_COOR[29][3] + offset_y, Graphics.LEFT | Graphics.BOTTOM, g);
                }
                for (int i = 0; i < 5; i++) {
                    DrawRegion(ID_IMG_MENU, Resolution.MENU_COOR[27][0], Resolution.MENU_COOR[27][1], Resolution.MENU_COOR[27][2], Resolution.MENU_COOR[27][3], 0, 120 - (Resolution.MENU_COOR[29][2] * 5 / 2) + Resolution.MENU_COOR[27][2] * i, (320 - height) / 2 + height - 15 + offset_y, Graphics.LEFT | Graphics.BOTTOM, g);
                }
                break;
            default:
                break;
        }

        // Only three character IDs are drawn; any other girl value draws nothing. Each stands on a
        // baseline MENU_COOR[5][3] above the strip's row line, and the image must already be in
        // the cache.
        if (drawGirl) {
            switch (girl) {
                case DrawManager.ID_IMG_PERSO_COIF:
                    DrawImage(DrawManager.ID_IMG_PERSO_COIF, 120, (320 - height) / 2 + height - 15 - (Resolution.MENU_COOR[5][3]) + offset_y, Graphics.HCENTER | Graphics.BOTTOM, g);
                    break;
                case DrawManager.ID_IMG_PERSO_FEM:
                    DrawImage(DrawManager.ID_IMG_PERSO_FEM, 120 + Resolution.MENU_COOR[6][2] * 2, (320 - height) / 2 + height - 15 - (Resolution.MENU_COOR[5][3]) + offset_y, Graphics.RIGHT | Graphics.BOTTOM, g);
                    break;
                case DrawManager.ID_IMG_PERSO_HOM:
                    DrawImage(DrawManager.ID_IMG_PERSO_HOM, 120, (320 - height) / 2 + height - 15 - (Resolution.MENU_COOR[5][3]) + offset_y, Graphics.RIGHT | Graphics.BOTTOM, g);
                    break;
            }
        }
    }

    public static Font[] font_by_size = new Font[4];

    /**
     * Loads lazily, so repeated calls reuse the cached Image. On IOException the path is printed
     * and the slot stays null, so later draws with that ID fail.
     */
    public static void LoadImage(int iImage) {
        if (img[iImage] == null) {
            try {
                img[iImage] = Image.createImage(strPATH[iImage]);
            } catch (IOException ex) {
                System.out.println("----crash sur image = " + strPATH[iImage] + " \n");
            }
        }
    }

    /**
     * Dropping the reference lets the garbage collector reclaim the image. A later LoadImage reads
     * it again from the resource.
     */
    public static void UnLoadImage(int iImage) {
        if (img[iImage] != null) {
            img[iImage] = null;
        }
    }
    /**
     * Scratch buffer for createImage's raw PNG bytes. It is set to null before createImage
     * returns.
     */
    private static byte[] png = null;
    private static byte[] pal = null;
    private static byte[] palTempo = null;

    /**
     * Palette IDs passed as idPal and idPalTempo to Manage_palette.getPalette.
     */
    public static final int ID_PAL_BEAUTY_BLUSH_1 = 0;
    public static final int ID_PAL_BEAUTY_BLUSH_2 = 1;
    public static final int ID_PAL_BEAUTY_BLUSH_2_1 = 2;
    public static final int ID_PAL_BEAUTY_BLUSH_2_2 = 3;
    public static final int ID_PAL_BEAUTY_BLUSH_3_1 = 4;
    public static final int ID_PAL_BEAUTY_BLUSH_3_2 = 5;
    public static final int ID_PAL_BEAUTY_BLUSH_4_1 = 6;
    public static final int ID_PAL_BEAUTY_BLUSH_4_2 = 7;
    public static final int ID_PAL_BEAUTY_BLUSH_5_1 = 8;
    public static final int ID_PAL_BEAUTY_BLUSH_5_2 = 9;
    public static final int ID_PAL_BEAUTY_EYELID_1 = 10;
    public static final int ID_PAL_BEAUTY_EYELID_2 = 11;
    public static final int ID_PAL_BEAUTY_EYELID_3 = 12;
    public static final int ID_PAL_BEAUTY_EYELID_4 = 13;
    public static final int ID_PAL_BEAUTY_EYELID_5 = 14;
    public static final int ID_PAL_BEAUTY_HAIR_1 = 15;
    public static final int ID_PAL_BEAUTY_HAIR_2 = 16;
    public static final int ID_PAL_BEAUTY_HAIR_3 = 17;
    public static final int ID_PAL_BEAUTY_HAIR_4 = 18;
    public static final int ID_PAL_BEAUTY_HAIR_5 = 19;
    public static final int ID_PAL_BEAUTY_HAIR_6 = 20;
    public static final int ID_PAL_BEAUTY_HAIR_7 = 21;
    public static final int ID_PAL_BEAUTY_HAIR_8 = 22;
    public static final int ID_PAL_BEAUTY_HAIR_9 = 23;
    public static final int ID_PAL_BEAUTY_HAIR_10 = 24;
    public static final int ID_PAL_BEAUTY_LIPS_1 = 25;
    public static final int ID_PAL_BEAUTY_LIPS_2 = 26;
    public static final int ID_PAL_BEAUTY_LIPS_3 = 27;
    public static final int ID_PAL_BEAUTY_LIPS_4 = 28;
    public static final int ID_PAL_BEAUTY_LIPS_5 = 29;
    public static final int ID_PAL_BEAUTY_LIPS_6 = 30;
    public static final int ID_PAL_BEAUTY_LIPS_7 = 31;
    public static final int ID_PAL_BEAUTY_LIPS_8 = 32;
    public static final int ID_PAL_BEAUTY_SKIN_1 = 33;
    public static final int ID_PAL_BEAUTY_SKIN_2 = 34;
    public static final int ID_PAL_BEAUTY_SKIN_3 = 35;
    public static final int ID_PAL_BEAUTY_SKIN_4 = 36;
    public static final int ID_PAL_BEAUTY_SKIN_5 = 37;
    public static final int ID_PAL_BEAUTY_INIT = 38;

    // loads the PNG and, if a palette is given, overwrites its PLTE chunk before decoding
    public static final Image createImage(int idImg, int idPal, int idPalTempo, boolean modifPalette) throws IOException {

        // Any failure is printed and leaves img null, so callers receive null rather than an
        // exception.
        Image img = null;

        // These locals have the same names as the static fields, so the statics are not touched
        // here.
        byte[] pal = new byte[0];
        byte[] palTempo = new byte[0];

        try {
            // The path is absolute within the application's resources. The code relies on
            // available() reporting the whole resource size and on one read() filling the buffer.
            InputStream is = Runtime.getRuntime().getClass().getResourceAsStream(strPATH[idImg]);
            png = new byte[is.available()];

            is.read(png, 0, png.length);
            is.close();
            is = null;
            // idPal -1 skips all palette work and decodes the PNG as stored.
            if (idPal != -1) {
                pal = Manage_palette.getPalette(idPal, BSBeautyMode.offsetPalBeauty, Manage_palette.dataPaletteBeauty);
                //re-affectation des couleurs dans la jolie palette ^^
                if (modifPalette) {
                    // Palettes are sequences of 3-byte colour entries. Entries iIdPal_1 and
                    // iIdPal_2 of pal are copied into slots POS_PAL_TEMPO_INIT_1 and _2 of
                    // palTempo. For example, iIdPal_1 4 copies bytes 12 to 14.
                    palTempo = Manage_palette.getPalette(idPalTempo, BSBeautyMode.offsetPalBeauty, Manage_palette.dataPaletteBeauty);
                    for (int i = 0; i < 3; i++) {
                        int nb1 = (ResolutionBM.POS_PAL_TEMPO_INIT_1 * 3 + i);
                        int nb1bis = (BSBeautyMode.iIdPal_1 * 3 + i);

                        palTempo[nb1] = pal[nb1bis];
                    }
                    for (int i = 0; i < 3; i++) {
                        int nb2 = (ResolutionBM.POS_PAL_TEMPO_INIT_2 * 3 + i);
                        int nb2bis = (BSBeautyMode.iIdPal_2 * 3 + i);

                        palTempo[nb2] = pal[nb2bis];
                    }
                }
                // Looks for the ASCII chunk type PLTE, stopping at length-3 so that i+3 stays in
                // range. index then points at the first byte of palette data.
                int index = -1;
                for (int i = 0; i < png.length - 3; i++) {
                    if (png[i] != 'P') {
                        continue;
                    }
                    if (png[i + 1] != 'L') {
                        continue;
                    }
                    if (png[i + 2] != 'T') {
                        continue;
                    }
                    if (png[i + 3] != 'E') {
                        continue;
                    }
                    index = i + 4;
                    break;
                }
                // If no PLTE is found, the image decodes unchanged. The replacement palette
                // overwrites bytes in place, so it must match the length of the existing chunk
                // data.
                if (index != -1) {
                    if (modifPalette) {
                        System.arraycopy(palTempo, 0, png, index, palTempo.length);
                    } else {
                        System.arraycopy(pal, 0, png, index, pal.length);
                    }
                }
            }
            img = Image.createImage(png, 0, png.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Drops the raw buffers and requests garbage collection before returning the decoded
        // image.
        png = null;
        pal = null;
        palTempo = null;
        System.gc();
        return img;
    }

    /**
     * Fills full-width bands from coordRaster, drawing upward-moving rows first and
     * downward-moving rows over them. Rows whose speed is 0 are not drawn.
     */
    public static void paintRaster(Graphics g, int pos_y) {
        for (int i = 0; i < coordRaster.length; i++) {
            if (coordRaster[i][2] < 0) {
                g.setColor(coordRaster[i][4]);
                fillRect(0, coordRaster[i][0] + pos_y, 240, coordRaster[i][1], g);
            }
        }
        for (int i = 0; i < coordRaster.length; i++) {
            if (coordRaster[i][2] > 0) {
                g.setColor(coordRaster[i][4]);
                fillRect(0, coordRaster[i][0] + pos_y, 240, coordRaster[i][1], g);
            }
        }


        // Bands move only on even animation ticks, which halves their speed.
        if (BSCanvas.iGeneralAnimation % 2 == 0) {
            for (int i = 0; i < coordRaster.length; i++) {
                //modification du rectange
                coordRaster[i][0] += coordRaster[i][2];
                // The first test holds exactly when y is 0 or less. Direction reverses at the top
                // or once y reaches 16 plus the band height. For example, row {0,6,3,1} goes to y
                // 3 and height 7, then y 6 and height 8, where the height step flips to -1.
                if (coordRaster[i][0] <= -coordRaster[i][0] || coordRaster[i][0] >= 16 + coordRaster[i][1]) {
                    coordRaster[i][2] *= -1;
                }
                coordRaster[i][1] += coordRaster[i][3];
                if (coordRaster[i][1] <= 5 || coordRaster[i][1] >= 8) {
                    coordRaster[i][3] *= -1;
                }
            }
        }
    }
    /**
     * Padded by initSystemFont to at least 24 pixels wide. It is empty until then.
     */
    public static String SPACE = "";

    /**
     * drawRegionEx uses this to restore the full-screen clip after each region draw.
     */
    public static void setClip(int x, int y, int dx, int dy, Graphics g) {
        g.setClip(0 + x, 0 + y, dx, dy);
    }
}
