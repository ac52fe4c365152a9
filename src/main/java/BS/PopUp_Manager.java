/*
 * Runs a dialogue popup in which speakers slide in from the screen edge, a white text box grows,
 * waits for a key, shrinks, and the speaker slides out. `initPopup` picks a scripted sequence from
 * `sequence`, or -1 for a random two-line exchange. `initTabTXT` splits the texts into lines in
 * the static `Sentence`. Each frame, `run` advances the state machine held in `iEstate_popup` and
 * returns true once the last sentence has finished or the player skipped. `keypressedPopup` feeds
 * input, and `paintPopup` draws the current state.
 */
package BS;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class PopUp_Manager {

    public static int iEstate_popup = 0;
    public static final int PERSO_IN = 0;
    public static final int OPEN_POPUP = 1;
    public static final int IDLE = 2;
    public static final int CLOSE_POPUP = 3;
    public static final int PERSO_OUT = 4;
    /**
     * Speaker codes double as `DrawManager` image indexes: the same values are passed to
     * `LoadImage` and `DrawImage`.
     */
    public static final int GERANTE = 87;
    public static final int BASIC_F = 88;
    public static final int BASIC_H = 92;
    public static final int BUSINESS = 89;
    public static final int OLD = 91;
    public static final int VIP = 90;
    public int numLine = 0,  HEIGHT_MAX = 0, height_popup = 0;
    public int pos_x_perso = 0, pos_y_perso = 0, pos_x_start_perso = 0, pos_y_popup = 0;
    public int offset_y_start_text = 0, pos_in_sequence = 0;
    Image[] img = new Image[2];
    private int girl = 0;
    public static int  typeToDraw=0;

    

    /**
     * Each row is one scripted dialogue, made of {speaker, text index} pairs. The text index
     * selects an entry in `BSCanvas.TEXT` for the current language, and the speaker decides which
     * side the character enters from.
     */
    public static final int[][][] sequence = {
        new int[][] {},
        {
            {GERANTE, 71},{BASIC_F, 72}, {GERANTE, 73}
        },
        {
            {BASIC_F, 74}, {GERANTE, 75}, {BASIC_F, 76}
        },
        {
            {BASIC_F, 77}, {GERANTE, 78},
        },
        {
            {BASIC_F, 79}, {GERANTE, 80}, {BASIC_F, 81},
        },
        {
            {BASIC_F, 82}, {GERANTE, 83},
        },
        {
            {BUSINESS, 84}, {GERANTE, 85},
        },
        {
            {GERANTE, 87}, {BUSINESS, 88}, {GERANTE, 89},
        },
        {
            {BASIC_F, 90}, {GERANTE, 91},
        },
        {
            {VIP, 92}, {GERANTE, 93},
        },
        {
            {BASIC_F, 94}, {GERANTE, 95},
        },
        {
            {GERANTE, 96}, {VIP, 97}, {GERANTE, 98}, {VIP, 99},
        },
        {
            {BASIC_F, 100}, {GERANTE, 101},
        },
        {
            {VIP, 102}, {GERANTE, 103}, {VIP, 104},
        },
        {
            {BASIC_F, 105}, {GERANTE, 106},
        }, new int[][]{{GERANTE, 86}},
       {{BASIC_F, 107}}
    };
    /**
     * Row n lists the `sequence` indexes for level n; level 6 and level 14 have two each.
     */
    public static final int[][] sequenceByLevel = {
        new int[]{}, new int[]{1}, new int[]{2}, new int[]{3}, new int[]{4}, new int[]{5}, new int[]{6, 15}, new int[]{7}, new int[]{8}, new int[]{9}, new int[]{10}, new int[]{11}, new int[]{12}, new int[]{13}, new int[]{14, 16},
    };
    public static String[][] Sentence;
    public static int sequence_selected = 0;

    

    public void initTabTXT(int _sequence) {
        // Drops every line of the previous dialogue before building the new one.
        if (Sentence != null) {
            for (int i = 0; i < Sentence.length; i++) {
                if (Sentence[i] != null) {
                    for (int j = 0; j < Sentence[i].length; j++) {
                        Sentence[i][j] = null;
                    }
                }
            }
        }
        Sentence = null;
        int begin_index, end_index;
        if (_sequence != -1) {
            Sentence = new String[sequence[_sequence].length][];
            for (int i = 0; i < sequence[_sequence].length; i++) {//pour chaque phrase a dire
                // A text with n counted lines yields n minus one entries.
                Sentence[i] = new String[Tools.CountLine(BSCanvas.TEXT[BSCanvas.idStoreLanguage][sequence[_sequence][i][1]]) - 1];
                begin_index = 0;
                for (int j = 0; j < Sentence[i].length; j++) {
                    // The end stops one character before each newline, so the last character of
                    // every line is dropped. The next search then starts just after that newline.
                    end_index = BSCanvas.TEXT[BSCanvas.idStoreLanguage][sequence[_sequence][i][1]].indexOf("\n", begin_index) - 1;
                    Sentence[i][j] = BSCanvas.TEXT[BSCanvas.idStoreLanguage][sequence[_sequence][i][1]].substring(begin_index, end_index);
                    begin_index = BSCanvas.TEXT[BSCanvas.idStoreLanguage][sequence[_sequence][i][1]].indexOf("\n", begin_index) + 1;

                }
            }
        } else {
            // With -1, two random texts are used: the first from the block starting at 63 and the
            // second from the block starting at 55.
            Sentence = new String[2][];
            int txtTemp;
            for (int i = 0; i < 2; i++) {
                if (i == 0) {
                    txtTemp = 63 + Tools.alleat(8);
                } else {
                    txtTemp = 55 + Tools.alleat(8);
                }
                Sentence[i] = new String[Tools.CountLine(BSCanvas.TEXT[BSCanvas.idStoreLanguage][txtTemp]) - 1];
                begin_index = 0;
                for (int j = 0; j < Sentence[i].length; j++) {
                    end_index = BSCanvas.TEXT[BSCanvas.idStoreLanguage][txtTemp].indexOf("\n", begin_index) - 1;
                    Sentence[i][j] = BSCanvas.TEXT[BSCanvas.idStoreLanguage][txtTemp].substring(begin_index, end_index);
                    begin_index = BSCanvas.TEXT[BSCanvas.idStoreLanguage][txtTemp].indexOf("\n", begin_index) + 1;
                }
            }

        }
    }

    public void initPopup(int Sequence) {

        // Image 86 is the speech-bubble tail drawn under the box.
        DrawManager.LoadImage(86);
        iEstate_popup = PERSO_IN;
        sequence_selected = Sequence;


        pos_in_sequence = 0;
        initTabTXT(sequence_selected);

        numLine = Sentence[0].length;//get le numero de line de la premiere phrase


        if (sequence_selected != -1) {

            girl = sequence[sequence_selected][0][0];
        } else {
            girl = BASIC_F;
              typeToDraw=BASIC_F;
        }


        // Lines are stacked at `HEIGHT_FONT` minus 1 pixel, plus 10 pixels of padding. With a
        // 14-pixel font and 3 lines this gives 42 - 2 + 10 = 50.
        HEIGHT_MAX = numLine * DrawManager.HEIGHT_FONT + (numLine - 1) * -1 + 10;

        height_popup = 0;

        // The box is drawn centred on `pos_y_popup`, so its bottom edge always sits at y = 320 -
        // 83 = 237, whatever the line count.
        pos_y_popup = 320-(68+15 + (HEIGHT_MAX / 2));

        if (girl == GERANTE) { //gape gauche
            // The manager starts off screen on the left and every other speaker off screen on the
            // right; the start position is remembered so `PERSO_OUT` can slide back to it.
            pos_x_perso = -100;
            pos_x_start_perso = -100;
        } else { //gape droite
            pos_x_perso = 340;
            pos_x_start_perso = 340;
        }

        // Half the text block height, so the lines end up centred on `pos_y_popup`.
        offset_y_start_text = (numLine * DrawManager.HEIGHT_FONT + (numLine - 1) * -1) / 2;


    }

    /**
     * Repeats the layout from `initPopup` for the sentence at `pos_in_sequence`. In the random
     * two-line case the second speaker is the manager.
     */
    public void reinit() {
        iEstate_popup = PERSO_IN;


        numLine = Sentence[pos_in_sequence].length;
        HEIGHT_MAX = numLine * DrawManager.HEIGHT_FONT + (numLine - 1) * -1 + 10;

        height_popup = 0;

        pos_y_popup = 320-(68+15 + (HEIGHT_MAX / 2));
        
        // set ici le sexe du perso
        if (sequence_selected != -1) {
            girl = sequence[sequence_selected][pos_in_sequence][0];
        } else {
            girl = GERANTE;
        }

        if (girl == GERANTE) {
            pos_x_perso = -100;
            pos_x_start_perso = -100;
        } else {
            pos_x_perso = 340;
            pos_x_start_perso = 340;
        }

        offset_y_start_text = (numLine * DrawManager.HEIGHT_FONT + (numLine - 1) * -1) / 2;
    }
    public boolean Pass_Popup = false;

    /**
     * Advances one animation step per call. It returns true when the last sentence has slid out,
     * or on the first call after a skip.
     */
    public boolean run() {
        switch (iEstate_popup) {
            case PERSO_IN:
                if (girl == GERANTE) {
                    // Moving 20 per call, the manager goes -100, -80, ... 0, and others go 340 to
                    // 240. Both starts are multiples of 20 from the stop point, so the comparison
                    // hits it exactly.
                    if (pos_x_perso < 0) {
                        pos_x_perso += 20;
                    } else {
                        iEstate_popup = OPEN_POPUP;
                    }
                } else {
                    if (pos_x_perso > 240) {
                        pos_x_perso -= 20;
                    } else {
                        iEstate_popup = OPEN_POPUP;
                    }
                }
                break;
            case OPEN_POPUP: //tab ouvert
                // Grows by a fifth of the height per call and snaps to the full height when the
                // next step would reach it. With 50 this gives 10, 20, 30, 40, then 50.
                if ((height_popup + HEIGHT_MAX / 5) < HEIGHT_MAX) {
                    height_popup += HEIGHT_MAX / 5;
                } else {
                    try {
                        height_popup = HEIGHT_MAX;
                    } catch (Exception e) {
                    }

                    iEstate_popup = IDLE;
                }
                break;
            case IDLE:
                break;
            case CLOSE_POPUP:
                if (height_popup - HEIGHT_MAX / 5 > 0) {
                    height_popup -= HEIGHT_MAX / 5;
                } else {
                    height_popup = 0;

                    iEstate_popup = PERSO_OUT;
                }
                break;
            case PERSO_OUT:
                // Slides back in 20-pixel steps until the speaker is at its start position again,
                // then moves to the next sentence or finishes.
                if (pos_x_perso > pos_x_start_perso) {
                    pos_x_perso -= 20;
                }
                if (pos_x_perso < pos_x_start_perso) {
                    pos_x_perso += 20;
                }
                if (pos_x_perso == pos_x_start_perso) {
                    if (sequence_selected != -1) {

                        if (pos_in_sequence == sequence[sequence_selected].length - 1) {

                            return true;
                        } else {
                            pos_in_sequence++;


                            reinit();
                        }
                    } else {
                        // The random exchange always has exactly two sentences, indexes 0 and 1.
                        if (pos_in_sequence == 1) {
                            return true;
                        } else {
                            pos_in_sequence++;


                            reinit();
                        }
                    }
                }
                break;
        }
        // A skip is honoured after this frame's state step, whatever the state.
        if (Pass_Popup) {
            Pass_Popup = false;
            return true;
        } else {
            return false;
        }
    }

    public void keypressedPopup(int keyCode) {
        switch (keyCode) {
            case BSMidlet.SOFT_RIGHT:
                Pass_Popup = true;

                break;
            case BSMidlet.SOFT_LEFT:
            case BSMidlet.FIRE:
            case Canvas.KEY_NUM5:
                // Closing is only accepted once the box is fully open and idle, so a half-open box
                // can't be cut short.
                if (iEstate_popup == PopUp_Manager.IDLE) {
                    iEstate_popup = PopUp_Manager.CLOSE_POPUP;
                }

                break;

        }
    }

    public void paintPopup(Graphics g) {
        // Non-manager speakers are drawn with `typeToDraw`, not with their `sequence` code. The
        // anchors 40 and 36 equal `Graphics` BOTTOM|RIGHT and BOTTOM|LEFT, so a customer's right
        // edge and the manager's left edge follow `pos_x_perso`.
        if (girl != GERANTE) {
            DrawManager.DrawImage(typeToDraw, pos_x_perso, 320, 40, g);
        } else {
            DrawManager.DrawImage(GERANTE, pos_x_perso, 320, 36, g);
        }
        // The box spans x 15 to 225 and is filled one pixel inside the black outline.
        if (height_popup > 0) {
            g.setColor(0);
            g.drawRect(15, pos_y_popup - height_popup / 2 + 0, 210, height_popup);
            g.setColor(255, 255, 255);
            g.fillRect(16, pos_y_popup - height_popup / 2 + 1 + 0, 209, height_popup - 1);
        }

        if (iEstate_popup == IDLE) {
            // Anchor 17 is `Graphics` TOP|HCENTER, so each line is centred on x = 120 with one
            // pixel of overlap between lines.
            for (int i = 0; i < numLine; i++) {
                StringManager.drawString(g, Sentence[pos_in_sequence][i], 120, (pos_y_popup - offset_y_start_text) + i * (DrawManager.HEIGHT_FONT - 1), 17, DrawManager.COLOR_MENU_STRING[7]);
            }
            if (girl == GERANTE) {
                // The tail points to the left speaker at x 60 for the manager, or a mirrored
                // region at x 180 for the right speaker, just below the box's current bottom.
                DrawManager.DrawImage(86, 60, pos_y_popup + height_popup / 2 + Resolution.COORD_POPUP_QUEUE[4], 0, g);
            } else {
                DrawManager.DrawRegion(86, Resolution.COORD_POPUP_QUEUE[0],  Resolution.COORD_POPUP_QUEUE[1], Resolution.COORD_POPUP_QUEUE[2],  Resolution.COORD_POPUP_QUEUE[3], Sprite.TRANS_MIRROR, 180, pos_y_popup + height_popup / 2 + Resolution.COORD_POPUP_QUEUE[4], 0, g);
            }
        }

        DrawManager.DrawSoftKey(g, true, true);

    }

    public void loadAllPersoPopup() { //metre ici les index des Sprites a loader et unload
        // Loads the business, VIP and old-person sprites.
        DrawManager.LoadImage(89);
        DrawManager.LoadImage(90);
        DrawManager.LoadImage(91);

    }

    public void loadPersoPopup() {
        // Loads the manager, female and male basic sprites; `unloadPersonnages` below releases
        // only the first two.
        DrawManager.LoadImage(87);
        DrawManager.LoadImage(88);
        DrawManager.LoadImage(92);
    }

    public void unloadPersonnages() {
        DrawManager.UnLoadImage(87);
        DrawManager.UnLoadImage(88);
    }

    public int getGirl() {
        return girl;
    }

    public void setGirl(int val) {
        girl = val;
    }

    /**
     * Gender 0 picks the sprite by type 0 to 3, and gender 1 always gets the male basic sprite.
     * Any other gender or type leaves `typeToDraw` unchanged.
     */
    public void  init_Avatar(int type, int gender) {
         switch (gender) {
            case 0:
                switch (type) {
                    case 0:
                        typeToDraw =BASIC_F;
                        break;
                    case 1:
                        typeToDraw =BUSINESS;
                        break;
                    case 2:
                        typeToDraw =OLD;
                        break;
                    case 3:
                        typeToDraw =VIP;
                        break;
                }
                break;
            case 1:
                typeToDraw = BASIC_H;
                break;
        }
    }

}
