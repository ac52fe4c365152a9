/*
 * Runs one salon level as a frame-driven state machine: run advances LOADING, OPEN_LEVEL,
 * OBJECTIF, CLOSE, GAME and RECAP, keyPressed reacts to keys in the current state, and paint draws
 * it. initGame or initEndlessGame must be called first; loadGameSprite then spreads resource
 * loading over many frames and builds the customer array at its last step. In GAME, customers
 * arrive on a schedule (a fixed table per story level, or a shrinking interval in endless mode),
 * and the player controls perso[0]. Direction keys either rotate the array to pick another
 * customer or move Place_selected among the places. Story levels pause for popups, and level 0
 * runs a scripted tutorial that itself triggers state changes. When the recap is left, the level
 * opens beauty mode, moves to the next level or returns to a menu, unloading its resources first.
 */
package BS;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Every member is static, so values such as LIFE, numPopup, pos_in_tuto or Place_selected carry
 * over from one level to the next. They change only when initGame, initEndlessGame, NextLevel or
 * the final loadGameSprite step resets them.
 */
public class Game {
    /**
     * Set to TIME when the in-game menu is opened from GAME with no customer selected, so it holds
     * the frame time at which play paused.
     */
    public static long PauseTime = 0;
    /**
     * The four colours of the satisfaction gauge in DrawPersoAvatar, used in this order: shadow
     * bar, bar body, the satisfMax line, and the satisf line drawn over it.
     */
    public static final int[] COLOR_JAUGE_PERSO = {0x011830, 0x557DA5, 0x103860, 0xDDFF80};
    /**
     * Tutorial popup state, one of the four constants below. first_Init_Tuto sets OPEN_TUTO at
     * loading for every level, but the guards test it together with LEVEL == 0. So only the
     * tutorial level has its opening, state changes, arrivals and recap held back while it is not
     * NO_POPUP_TUTO. The right soft key at tutorial step 1 sets it to NO_POPUP_TUTO.
     */
    public static int iEstate_Tuto_Popup = 0;
    public static final int NO_POPUP_TUTO = -1;
    public static final int OPEN_TUTO = 0;
    public static final int IDLE_TUTO = 1;
    public static final int CLOSE_TUTO = 2;
    /**
     * Makes the recap sound in run play only once per recap; initGame, initEndlessGame and loading
     * step 0 clear it.
     */
    public static boolean isEndSoundPlayed = false;
    /**
     * Current tutorial step, an index into tuto from 0 to 44. UpdateTuto advances it, while
     * keyPressed, paint and paint_tuto test particular steps to allow keys or choose what to draw.
     */
    public static int pos_in_tuto = 0;
    /**
     * Text ids of the 45 tutorial messages, looked up in BSCanvas.TEXT by init_TUTO. Some ids
     * repeat, so the same message appears at several steps (118 appears four times).
     */
    public static int[] tuto = {108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 123, 124,
            118, 125, 126, 127, 128, 129, 130, 131, 118, 132, 133, 134, 135, 136, 118, 137, 138, 139, 140, 138, 141,
            142, 143, 144, 145, 146, 147, 148};
    /**
     * Lines of the current tutorial message as split by init_TUTO. The last entry is never drawn,
     * because numLine is set to length - 1.
     */
    public static String[] strTuto;
    /**
     * Tutorial step 22 advances only once this flag is true; loading step 100 clears it.
     */
    public static boolean isSatisfDecrease = false;

    /**
     * Five counters shown on the recap screen, one row per entry next to an icon taken from
     * Resolution.COOR_SMILLEY. Every init path zeroes them.
     */
    public static int[] num_perso_by_statisf = new int[5];

    /**
     * Main state, switched on by run, keyPressed and paint. The normal order is LOADING,
     * OPEN_LEVEL, OBJECTIF, CLOSE, GAME, RECAP.
     */
    public static int iGameEstate = 0;
    public static final int LOADING = 0;
    public static final int OPEN_LEVEL = 1;
    public static final int OBJECTIF = 2;
    public static final int CLOSE = 3;
    public static final int GAME = 4;
    public static final int RECAP = 5;
    /**
     * Checked by run before the state switch. When set, the game unloads its resources and returns
     * to BSCanvas.MENU, backToPlayMenu also selects the story mode menu, and the flag then clears
     * itself.
     */
    public static boolean backToMenu = false;
    public static boolean backToPlayMenu = false;

    /**
     * Number of scheduled customers created so far. updateGame starts its schedule scan at this
     * index, and once it reaches the length of the level's PERSO_BY_LEVEL row, a story level
     * closes to new arrivals.
     */
    public static int numTotalPerso = 0;
    /**
     * Endless salon index from 0 to 2. It selects the row of EndlessParam, the best-score slot
     * (16, 20 or 24) and the salon name on the recap.
     */
    public static int LEVEL_endless = 0;
    //[level][perso_to_create << 24 | time_to_pass_before_create]
    public static final int[][] PERSO_BY_LEVEL = {
            {2000},
            {2000, 40000},
            {2000, 38000, 75000},
            {2000, 33590432, 45000, 85000},
            {33556432, 34000, 70000, 33638432, 120000},
            {33556432, 18000, 68000, 33636432, 115000, 33676432},
            {2000, 16808216, 33619432, 72000, 33666432, 50461648, 165000},
            {16779216, 33569432, 33616432, 16855216, 110000, 128000, 33689432, 16977216},
            {33556432, 16803216, 35000, 75000, 33661432, 16902216, 33714432, 16975216, 245000},
            {16779216, 24000, 33609432, 68000, 50433648, 122000, 33711432, 193000, 33788432, 255000},
            {16779216, 21000, 50000, 33624432, 16859216, 16897216, 155000, 33739432, 202000, 285000, 33854432},
            {16779216, 33572432, 43000, 64000, 105000, 33669432, 50483648, 182000, 33780432, 17055216, 33844432, 17102216},
            {33556432, 16792216, 38000, 33602432, 16879216, 117000, 16927216, 33734432, 33746432, 17047216, 17065216, 320000, 33894432},
            {16779216, 10000, 16812216, 48000, 33652432, 33670432, 128000, 50506648, 16966216, 33813432, 33834432, 17087216, 320000, 33909432},
            {16779216, 33562432, 28000, 16837216, 33626432, 115000, 145000, 50503648, 16962216, 33796432, 17051216, 33852432, 325000, 33886432, 17152216}
    };
    /**
     * With salon 0, the wait before the next arrival is max(40000 - 2000 * arrivals, 10000) ms, so
     * it reaches its floor after 15 arrivals. Salon 2 reaches its 5000 floor after 7 arrivals
     * (40000 - 35000).
     */
    public static final int[][] EndlessParam = //{BaseTime,IncrementTime,MinTime} per endless salon
            {{40000, 2000, 10000}, {41000, 3000, 8000}, {40000, 5000, 5000}};
    /**
     * Story level from 0 to 14. It indexes PERSO_BY_LEVEL, Resolution.COOR_BY_LEVEL,
     * PopUp_Manager.sequenceByLevel and the score tables, and endless mode maps its salon onto
     * level 4, 9 or 14.
     */
    public static int LEVEL = 0;
    /**
     * SCORE is the running money total. run rebuilds sScore only when SCORE differs from
     * SCORE_TEMP, so the string is concatenated only on frames where the score changed.
     */
    public static int SCORE = 0;
    public static int SCORE_TEMP = 0;
    public static String sScore = "$0";
    /**
     * Page of the objective text shown on the objective screen. The down and up keys change it,
     * and loading step 100 resets it to 0.
     */
    private static int page = 0;
    /**
     * Count of customers added by createPerso. Here it is only increased or reset; keyPressed
     * tests it as "at least one customer" before allowing navigation and selection.
     */
    public static int numPerso = 0;
    /**
     * Customer slots, sized LEVEL + 1 at the end of loading and null until then. perso[0] is the
     * customer the player controls: the bottom bar shows it, actions apply to it, and changePerso
     * rotates the array to bring another customer to index 0.
     */
    public static Personage[] perso;
    /**
     * True in endless mode. Arrivals then follow EndlessParam, the level ends when LIFE runs out,
     * the recap returns to the menu, and NextLevel leaves the menu flags alone.
     */
    public static boolean isNeverEnd = false;
    /**
     * Time reference whose meaning depends on the state: the end of the opening animation, the
     * start of the 2000 ms CLOSE wait, or the last endless arrival. run shifts it forward by the
     * length of each popup.
     */
    public static long startTime = 0;
    /**
     * While true, no scheduled arrivals start, and a story level ends once the salon is empty. The
     * init methods set it true, and the move from CLOSE to GAME (or tutorial step 6) clears it.
     */
    public static boolean isClose = false;
    /**
     * Set when the player leaves the recap. run then launches beauty mode or the next level, or
     * returns to the menu in endless mode.
     */
    public static boolean isNext = false;

    /**
     * Frame counter, reset on most state changes. It staggers the drawing of the objective and
     * recap screens, paces arrivals on even frames, and makes the current action icon blink.
     */
    public static int iAnimation = 0;
    /**
     * Arrival animation counter, where 100 means no arrival is pending. Setting it to 0 starts an
     * arrival: run adds 1 on each even iAnimation frame and creates customer perso_to_create when
     * it reaches 7, about 14 frames later.
     */
    public static int iAnimate_Arriv = 100;
    /**
     * Type of the customer to create at the end of the arrival animation, or -1 when none is
     * waiting.
     */
    public static int perso_to_create = -1;
    /**
     * True after the player picks perso[0]. Direction keys then move Place_selected among the
     * places instead of switching customers, and the confirm key sends the customer to the
     * highlighted place.
     */
    public static boolean isPersoSelected = false;
    /**
     * Index of the highlighted place. It is both a column of Resolution.COOR_BY_LEVEL[LEVEL] and
     * the place number passed to changeAction.
     */
    public static int Place_selected = 1;
    /**
     * Offset of the level opening animation; OPEN_LEVEL lowers it by 20 per frame until it reaches
     * -DIAMETRE.
     */
    public static int pos_circle = 0;
    /**
     * True while a story popup is on screen: it receives every key, and run lets it use the
     * frames. popupDisplay, declared further down, marks that the current trigger has already
     * fired, so updateGame does not open the same popup again.
     */
    public static boolean isPopupDisplay = false;
    /**
     * numberOfPerso counts customers actually created. numberOfPersoWouldArrive counts every
     * attempt, including those refused for lack of space, and drives both the endless interval and
     * the second popup of level 6.
     */
    public static int numberOfPerso = 0;
    public static int numberOfPersoWouldArrive = 0;

    /**
     * Objective text lines for the current level or endless salon, filled at loading step 14 and
     * cleared at step 0.
     */
    public static String[] txtObjectif;
    /**
     * Remaining lives in endless mode: loading resets it to 3, paint draws one icon per life, and
     * updateGame ends the game when it is 0 or less.
     */
    public static int LIFE = 3;
    /**
     * Frame time of the latest run call that reached the state switch. It is used to stamp
     * PauseTime and to set startTime when tutorial step 6 starts play.
     */
    public static long TIME = 0;
    /**
     * Recap page for story levels without beauty mode. Page 0 shows the counters and the score,
     * page 1 shows win or loss; the first confirm moves to page 1 and the second sets isNext.
     */
    public static int PageOfRecap = 0;
    /**
     * Index of the current popup in PopUp_Manager.sequenceByLevel[LEVEL]. run moves to the next
     * one when a popup closes, and the second triggers of levels 6 and 14 force it to 1.
     */
    public static int numPopup = 0;
    /**
     * Holds the time a popup opened; when the popup closes, run turns it into the popup's
     * duration.
     */
    public static long store_time = 0;
    /**
     * Index of the best customer found so far by nextperso, or -1 when none has been found.
     */
    public static int min = -1;

    /**
     * Milliseconds spent in GAME, added each frame from LastTime and compared with the delays in
     * PERSO_BY_LEVEL. Resetting LastTime when a popup closes keeps the popup's time out of this
     * total.
     */
    public static long TotalTime = 0;
    public static long LastTime = 0;

    /**
     * Texts built at loading step 0 from BSCanvas.TEXT, ScoreManager and Menu.CHIFFRE, and drawn
     * on the objective screen.
     */
    public static String objectifScoreLevel = null;
    public static String perfectScoreLevel = null;
    public static String obectifNumLevel = null;

    /**
     * Prepares a story level: it stores the level, clears counters and flags, drops the customer
     * array and enters LOADING, so that run rebuilds everything frame by frame. LIFE, numPopup,
     * page and the arrival state are reset later, at loading step 100.
     */
    public static void initGame(int level) {
        LEVEL = level;

        for (int i = 0; i < num_perso_by_statisf.length; i++) num_perso_by_statisf[i] = 0;

        pos_circle = 0;
        iGameEstate = LOADING;
        BSCanvas.iLoading = 0;
        height_popup_tuto = 0;
        popupDisplay = false;
        isPopupDisplay = false;
        isEndSoundPlayed = false;
        isClose = true;
        isPersoSelected = false;
        numTotalPerso = 0;
        BSCanvas.timeLastedInterrupted = 0;
        SCORE = 0;
        SCORE_TEMP = 0;
        sScore = "$0";
        // perso stays null until loading step 100, so nothing may read it during LOADING.
        if (perso != null) {
            for (int i = 0; i < perso.length; i++) perso[i] = null;
            perso = null;
        }
        numPerso = 0;
        isNeverEnd = false;
    }

    /**
     * Applies the same reset as initGame, for endless mode. LEVEL = level * 5 + 4 maps salons 0, 1
     * and 2 to levels 4, 9 and 14, which gives a customer array of 5, 10 or 15 slots and the
     * layout tables of those levels.
     */
    public static void initEndlessGame(int level) {
        numberOfPersoWouldArrive = 0;
        LEVEL_endless = level;
        for (int i = 0; i < num_perso_by_statisf.length; i++) num_perso_by_statisf[i] = 0;

        pos_circle = 0;
        iGameEstate = LOADING;
        BSCanvas.iLoading = 0;
        isClose = true;
        isPersoSelected = false;
        numTotalPerso = 0;
        numberOfPersoWouldArrive = 0;
        SCORE = 0;
        SCORE_TEMP = 0;
        sScore = "$0";

        if (perso != null) {
            for (int i = 0; i < perso.length; i++) perso[i] = null;
        }
        perso = null;
        numPerso = 0;
        isNeverEnd = true;
        LEVEL = (level * 5) + 4;
    }

    /**
     * Per-frame update, called with the current time in ms. An open popup takes precedence, then
     * the two menu-return flags, then the state switch; the tutorial update runs last when LEVEL
     * is 0.
     */
    public static void run(long time) {

        if (isPopupDisplay) {
            // popup.run returning true means the popup has closed. Customers resume, the next
            // popup of the level's sequence is prepared but not shown, and popupDisplay is cleared
            // so that updateGame can fire the next trigger.
            if (BSCanvas.popup.run()) {
                isPopupDisplay = false;
                Personage.updatePersoFromPause(perso, time);
                if (numPopup < PopUp_Manager.sequenceByLevel[LEVEL].length - 1) {
                    numPopup++;
                    BSCanvas.popup.initPopup(PopUp_Manager.sequenceByLevel[LEVEL][numPopup]);
                    popupDisplay = false;
                }
                // store_time held the opening time and now becomes the popup's duration, which
                // moves startTime forward so endless arrival timers resume where they stopped.
                // Example: opened at 10000 and closed at 14500 gives 4500. LastTime = time keeps
                // the pause out of TotalTime.
                store_time = time - store_time;
                startTime += store_time;
                LastTime = time;
            }
        } else if (backToMenu) {
            UnloadGameSprite();
            BSCanvas.iEstate = BSCanvas.MENU;
            backToMenu = false;
        } else if (backToPlayMenu) {
            UnloadGameSprite();
            BSCanvas.iEstate = BSCanvas.MENU;
            Menu.iMenu = Menu.STORY_MODE_MENU;
            backToPlayMenu = false;
        } else {
            TIME = time;
            switch (iGameEstate) {
                // iLoading grows by 2 per frame, so loadGameSprite only ever sees even steps;
                // getting from 0 to 100 takes 51 frames.
                case LOADING:
                    loadGameSprite();
                    BSCanvas.iLoading+=2;
                    break;
                case OPEN_LEVEL:
                    // On the tutorial level, the opening animation waits while the tutorial popup
                    // is active.
                    if (LEVEL == 0 && iEstate_Tuto_Popup != NO_POPUP_TUTO) break;

                    // Starting from 0 in steps of 20, pos_circle reaches -700 after 35 frames, and
                    // the next frame moves to OBJECTIF.
                    if (pos_circle > -DIAMETRE) pos_circle -= 20;
                    else {
                        iAnimation = 0;
                        iGameEstate = OBJECTIF;
                        startTime = time;
                    }
                    break;
                case OBJECTIF:
                    iAnimation++;
                    break;
                case CLOSE:
                    // CLOSE is entered from the objective screen with startTime set, and play
                    // starts 2000 ms later. While the tutorial is active on level 0 this branch
                    // does nothing, because tutorial step 6 switches to GAME itself.
                    if ((LEVEL == 0 && iEstate_Tuto_Popup != NO_POPUP_TUTO) || (time - startTime) <= 2000) break;

                    // TotalTime restarts at 0 here, so every PERSO_BY_LEVEL delay counts from the
                    // start of play.
                    startTime = time;
                    LastTime = time;
                    TotalTime = 0;
                    iGameEstate = GAME;
                    isClose = false;
                    System.gc();
                    break;
                case GAME:
                    // If the selected customer has been flagged for deletion, the selection is
                    // dropped, so the keys go back to choosing a customer.
                    if (isPersoSelected && perso[0] != null && perso[0].toDel) isPersoSelected = false;

                    // Elapsed time is added before updateGame checks the schedule, and customers
                    // and employees are updated before the game rules read their state.
                    TotalTime += (time - LastTime);
                    LastTime = time;
                    Personage.updatePerso(perso, time);
                    Employes.update_Employe(Employes.emp);
                    updateGame(time);
                    iAnimation++;

                    // The arrival completes on the seventh increment. Once the last scheduled
                    // customer is counted, isClose stops further arrivals; endless mode never
                    // closes. numTotalPerso advances even when createPerso could not place the
                    // customer.
                    if (iAnimate_Arriv != 100 && iAnimation % 2 == 0) {
                        iAnimate_Arriv++;
                        if (iAnimate_Arriv >= 7) {
                            iAnimate_Arriv = 100;
                            createPerso(perso_to_create);
                            perso_to_create = -1;
                            numTotalPerso++;
                            if (numTotalPerso >= PERSO_BY_LEVEL[LEVEL].length && !isNeverEnd) isClose = true;
                        }
                    }
                    if (SCORE != SCORE_TEMP) {
                        sScore = "$" + SCORE;
                        SCORE_TEMP = SCORE;
                    }
                    break;

                case RECAP:
                    iAnimation++;
                    // Sound 3 plays at recap frame 20 if sound is on; isEndSoundPlayed keeps it
                    // from playing twice while iAnimation keeps counting.
                    if (iAnimation == 20 && !isEndSoundPlayed && BSCanvas.isSoundOn == 1) {
                        BSCanvas.sound.playSound((byte) 3, 1);
                        isEndSoundPlayed = true;
                    }
                    // isNext comes from keyPressed on the recap or from tutorial step 44.
                    if (isNext) {
                        if (!isNeverEnd) {
                            Lanchbeauty();
                            isNext = false;
                        } else backToMenu = true;
                    }
                    break;
            }

            // The tutorial updates after the state switch, so a state it sets (such as GAME at
            // step 6) takes effect on the next frame.
            if (LEVEL == 0 && iEstate_Tuto_Popup != NO_POPUP_TUTO) UpdateTuto();
        }
    }

    public static long timeToWait = 0;
    public static boolean popupDisplay = false;
    public static boolean activPersoTemp = false;

    /**
     * Game rules for one GAME frame, called by run after customers and employees have been
     * updated. Endless mode schedules arrivals by interval and ends when the lives run out. Story
     * mode fires the level's popups, starts scheduled arrivals, and ends once the salon is empty
     * after the last arrival.
     */
    public static void updateGame(long time) {

        if (isNeverEnd) {

            // An arrival starts once the EndlessParam interval has passed since the last one, or
            // sooner when perso[0] is empty and 2000 ms have passed, but never while another
            // arrival is animating. Example for salon 1 after 5 attempts: max(41000 - 15000, 8000)
            // = 26000 ms.
            if ((time >= startTime + Math.max(EndlessParam[LEVEL_endless][0] - EndlessParam[LEVEL_endless][1] * numberOfPersoWouldArrive, EndlessParam[LEVEL_endless][2]) || (perso[0] == null && (startTime + 2000) < time)) && iAnimate_Arriv == 100) {
                long waitInterval = EndlessParam[LEVEL_endless][0] - EndlessParam[LEVEL_endless][1] * numberOfPersoWouldArrive;
                long minimumWait = EndlessParam[LEVEL_endless][2];
                boolean noPersoLeft = perso[0] == null && (startTime + 2000) < time;
                // Resetting startTime makes the next interval count from this arrival.
                startTime = time;
                perso_to_create = Tools.alleat(4);
                iAnimate_Arriv = 0;
                activPersoTemp = false;
            }
            // timeToWait follows time while lives remain, so the recap starts 3000 ms after LIFE
            // drops to 0. The score is then stored as the salon's best in slot 16, 20 or 24 when
            // it is at least the stored one, and written to RMS.
            if (LIFE <= 0) {
                if ((time - timeToWait) > 3000) {
                    iGameEstate = RECAP;
                    iAnimation = 0;
                    BSCanvas.score.setScoreLevel(SCORE);
                    BSCanvas.score.setLevel(LEVEL);
                    switch (LEVEL_endless) {
                        case 0:
                            if (BSCanvas.score.getScoreLevel() >= BSCanvas.score.getScore(16))
                                BSCanvas.score.setScore(16, BSCanvas.score.getScoreLevel());

                            break;
                        case 1:
                            if (BSCanvas.score.getScoreLevel() >= BSCanvas.score.getScore(20))
                                BSCanvas.score.setScore(20, BSCanvas.score.getScoreLevel());

                            break;
                        case 2:
                            if (BSCanvas.score.getScoreLevel() >= BSCanvas.score.getScore(24))
                                BSCanvas.score.setScore(24, BSCanvas.score.getScoreLevel());

                            break;
                    }
                    ScoreManager.writeRms();
                }
            } else timeToWait = time;
        } else {
            // Each story level has its own popup trigger, based on customers created, paying
            // clients (Personage.numPayClient) or arrival attempts. A trigger sets popupDisplay so
            // it fires only once, sets store_time to start timing the pause, and usually shows the
            // avatar of the last created or paying customer.
            switch (LEVEL) {

                case 1:
                case 2:
                    if (!popupDisplay && numberOfPerso == 1) {
                        popupDisplay = true;
                        isPopupDisplay = true;
                        store_time = time;
                        BSCanvas.popup.init_Avatar(Personage.typeClient, Personage.genderClient);
                    }

                    break;
                case 3:
                case 14:
                    // Levels 3 and 14 show their first popup when the first client pays.
                    if (!popupDisplay && numPopup == 0 && Personage.numPayClient == 1) {
                        popupDisplay = true;
                        isPopupDisplay = true;
                        store_time = time;
                        BSCanvas.popup.init_Avatar(Personage.typeClientPay, Personage.genderClientPay);

                    }
                    // Level 14 has a second popup once arrivals are closed and the only remaining
                    // customer is at perso[0] with act 8. numPopup is forced to 1, and the popup
                    // is re-initialised when it was not already there.
                    if (!popupDisplay && LEVEL == 14 && isClose && perso[1] == null && perso[0] != null && perso[0].act == 8) {
                        if (numPopup != 1) {
                            numPopup = 1;
                            BSCanvas.popup.initPopup(PopUp_Manager.sequenceByLevel[LEVEL][numPopup]);
                        }
                        popupDisplay = true;
                        isPopupDisplay = true;
                        store_time = time;
                        BSCanvas.popup.init_Avatar(Personage.typeClientPay, Personage.genderClientPay);
                    }

                    break;
                case 4:
                case 7:
                    if (!popupDisplay && numberOfPerso == 4) {
                        popupDisplay = true;
                        isPopupDisplay = true;
                        store_time = time;
                        BSCanvas.popup.init_Avatar(Personage.typeClient, Personage.genderClient);
                    }

                    break;
                case 5:
                case 9:
                    if (!popupDisplay && numberOfPerso == 5) {
                        popupDisplay = true;
                        isPopupDisplay = true;
                        store_time = time;
                        BSCanvas.popup.init_Avatar(Personage.typeClient, Personage.genderClient);
                    }
                    break;
                case 6:
                    if (!popupDisplay && numPopup == 0 && numberOfPerso == 2) {
                        popupDisplay = true;
                        isPopupDisplay = true;
                        store_time = time;
                        BSCanvas.popup.init_Avatar(Personage.typeClient, Personage.genderClient);
                    }
                    // The second popup of level 6 appears after 4 arrival attempts and has no
                    // avatar.
                    if (!popupDisplay && numberOfPersoWouldArrive == 4) {
                        if (numPopup != 1) {
                            numPopup = 1;
                            BSCanvas.popup.initPopup(PopUp_Manager.sequenceByLevel[LEVEL][numPopup]);
                        }
                        popupDisplay = true;
                        isPopupDisplay = true;
                        store_time = time;
                    }
                    break;
                case 8:
                    if (!popupDisplay && numberOfPerso == 6) {
                        popupDisplay = true;
                        isPopupDisplay = true;
                        store_time = time;
                        BSCanvas.popup.init_Avatar(Personage.typeClient, Personage.genderClient);
                    }
                    break;
                case 10:
                    if (!popupDisplay && numberOfPerso == 3) {
                        popupDisplay = true;
                        isPopupDisplay = true;
                        store_time = time;
                        BSCanvas.popup.init_Avatar(Personage.typeClient, Personage.genderClient);
                    }
                    break;
                case 11:
                    if (!popupDisplay && numberOfPerso == 7) {
                        popupDisplay = true;
                        isPopupDisplay = true;
                        store_time = time;
                        BSCanvas.popup.init_Avatar(Personage.typeClient, Personage.genderClient);
                    }
                    break;
                case 12:
                    if (!popupDisplay && Personage.numPayClient == 5) {
                        popupDisplay = true;
                        isPopupDisplay = true;
                        store_time = time;
                        BSCanvas.popup.init_Avatar(Personage.typeClientPay, Personage.genderClientPay);
                    }
                    break;
                case 13:
                    if (!popupDisplay && numberOfPerso == 8) {
                        popupDisplay = true;
                        isPopupDisplay = true;
                        store_time = time;
                        BSCanvas.popup.init_Avatar(Personage.typeClient, Personage.genderClient);
                    }
                    break;
            }
            // Each PERSO_BY_LEVEL entry packs the customer type in its top byte and a delay in ms,
            // measured on TotalTime, in its low 24 bits. Example: 33590432 is 2 << 24 plus 36000,
            // a type 2 customer due after 36000 ms, while a plain 40000 is type 0 after 40000 ms.
            // The scan starts at numTotalPerso and is skipped while an arrival is animating.
            if (!isClose) {
                if ((LEVEL != 0 || iEstate_Tuto_Popup == NO_POPUP_TUTO) && iAnimate_Arriv == 100) {
                    for (int i = numTotalPerso; i < PERSO_BY_LEVEL[LEVEL].length; i++) {
                        // When more than one remaining entry is already due, the last such entry
                        // in the row sets perso_to_create, and one arrival starts.
                        if (TotalTime >= (PERSO_BY_LEVEL[LEVEL][i] & 0x00FFFFFF)) {
                            perso_to_create = (PERSO_BY_LEVEL[LEVEL][i] & 0xFF000000) >> 24;
                            iAnimate_Arriv = 0;
                        }
                    }
                }
            } else {
                // Once closed, the level ends 3000 ms after the salon empties, because timeToWait
                // follows time while any customer remains. The recap then starts with the level's
                // score and number.
                if (isEmpty()) {
                    if ((LEVEL != 0 || iEstate_Tuto_Popup == NO_POPUP_TUTO) && (time - timeToWait) > 3000) {
                        iGameEstate = RECAP;
                        BSCanvas.score.setScoreLevel(SCORE);
                        BSCanvas.score.setLevel(LEVEL);
                        iAnimation = 0;
                    }
                } else {
                    timeToWait = time;
                }
            }
        }
    }

    /**
     * Tries to add a customer of the given type and returns whether it succeeded. The attempt
     * counter always grows, but the customer is created only when Level.place[0] has a free place
     * and Tools.addElement accepts it. The new customer, read back from slot numPerso - 1, starts
     * action 0, and its type and gender are kept for the next popup avatar.
     */
    public static boolean createPerso(int type) {
        numberOfPersoWouldArrive++;
        if (CanAddPerso() && Tools.addElement(perso, new Personage(type, -1, -1, 0, 0))) {
            numPerso++;
            perso[numPerso - 1].changeAction(0, 0);
            numberOfPerso++;
            Personage.typeClient = perso[numPerso - 1].type;
            Personage.genderClient = perso[numPerso - 1].gender;
            return true;
        }
        return false;
    }

    /**
     * True when every slot of perso is null. perso must not be null, so this is only valid after
     * loading step 100.
     */
    public static boolean isEmpty() {
        for (int i = 0; i < perso.length; i++) {
            if (perso[i] != null) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when at least one non-null place in Level.place[0] is unoccupied; a row that is all
     * null or fully occupied gives false.
     */
    public static boolean CanAddPerso() {
        for (int i = 0; i < Level.place[0].length; i++) {
            if (Level.place[0][i] != null) {
                if (!Level.place[0][i].bIsOcuped) return true;
            }
        }
        return false;
    }

    public static boolean isNextPopup = false;
    public static final int DIAMETRE = 700;

    /**
     * Key handler. An open popup receives every key; otherwise the tutorial keys are checked
     * first, and the key is then dispatched on iGameEstate.
     */
    public static void keyPressed(int keyCode) {
        // With BSMidlet.isInCheat, key 9 jumps straight to the story recap with a score of
        // 500000000 and calls createPerso for type 0 LEVEL + 1 times, once per slot of perso.
        if (BSMidlet.isInCheat) {
            if (keyCode == Canvas.KEY_NUM9) {
                backToPlayMenu = isNeverEnd = false;
                PageOfRecap = 0;
                iAnimation = 0;
                iGameEstate = RECAP;
                SCORE = 500000000;
                BSCanvas.score.setScoreLevel(SCORE);
                BSCanvas.score.setLevel(LEVEL);
                for (int i = 0; i < LEVEL + 1; i++) {
                    createPerso(0);
                }
            }
        }


        if (isPopupDisplay) BSCanvas.popup.keypressedPopup(keyCode);
        else {
            // While a tutorial popup is active, confirm keys set isNextPopup, which UpdateTuto
            // consumes on its next frame.
            if ((keyCode == BSMidlet.SOFT_LEFT || keyCode == BSMidlet.FIRE || keyCode == Canvas.KEY_NUM5) && iEstate_Tuto_Popup != NO_POPUP_TUTO && iGameEstate != LOADING) {
                isNextPopup = true;

            }
            // The right soft key at tutorial step 1 ends the tutorial; on resolution 1 the level
            // layout is rebuilt.
            if (keyCode == BSMidlet.SOFT_RIGHT && pos_in_tuto == 1 && iEstate_Tuto_Popup != NO_POPUP_TUTO) {
                iEstate_Tuto_Popup = NO_POPUP_TUTO;

                if (Resolution.resolution == 1) Level.init_level(LEVEL);

            }
            switch (iGameEstate) {
                case OBJECTIF: {
                    switch (keyCode) {
                        case BSMidlet.SOFT_LEFT:
                        case BSMidlet.FIRE:
                        case Canvas.KEY_NUM5:
                            // While the tutorial runs on level 0, the objective screen is left
                            // only through tutorial step 4.
                            if (LEVEL == 0 && iEstate_Tuto_Popup != NO_POPUP_TUTO) ;
                            else {
                                iGameEstate = CLOSE;
                                startTime = BSCanvas.time;
                            }

                            break;
                        case BSMidlet.DOWN:
                        case Canvas.KEY_NUM8:
                            // The page limits match the lines per page drawn by paint: 4 for story
                            // levels, and 4 or 6 for endless mode depending on resolution.
                            // Example: 11 objective lines in story mode give (11 - 2) / 4 = 2, so
                            // pages 0 to 2.
                            if (!isNeverEnd) {

                                if (page < (txtObjectif.length - 2) / 4) page++;
                            } else {
                                if (Resolution.resolution == 2 || Resolution.resolution == 3) {

                                    if (page < (txtObjectif.length - 1) / 4) page++;
                                } else {

                                    if (page < (txtObjectif.length - 1) / 6) page++;
                                }
                            }

                            break;
                        case BSMidlet.UP:
                        case Canvas.KEY_NUM2:
                            if (page > 0) page--;
                            break;
                    }
                }

                break;
                case GAME: {
                    switch (keyCode) {
                        case BSMidlet.SOFT_RIGHT:
                            // With no selection, the right soft key stores the pause time and
                            // opens the in-game menu. With a selection it only cancels the
                            // selection, and not during the level 0 tutorial.
                            if (!isPersoSelected) {

                                PauseTime = 0;
                                PauseTime = TIME;
                                Menu.Init_IG_Menu();
                            }
                            if (numPerso > 0 && (LEVEL != 0 || iEstate_Tuto_Popup == NO_POPUP_TUTO) && isPersoSelected) {
                                isPersoSelected = false;
                            }
                            break;
                        case BSMidlet.SOFT_LEFT:
                        case BSMidlet.FIRE:
                        case Canvas.KEY_NUM5:
                            // The first confirm selects perso[0] and places the cursor with
                            // initElement; the second sends the customer to Place_selected, and
                            // the selection is kept if changeAction refuses. A customer already in
                            // action or flagged for deletion cannot be selected.
                            if (!isEmpty()) {
                                // During the tutorial only the steps that ask for a selection
                                // allow one, and each step that asks for an action accepts only
                                // its required place: 2, 3, 4, 5, 6 or 8.
                                if (LEVEL == 0 && iEstate_Tuto_Popup != NO_POPUP_TUTO) {
                                    switch (pos_in_tuto) {
                                        case 10:
                                        case 17:
                                        case 25:
                                        case 31:
                                        case 34:
                                        case 37:
                                            isPersoSelected = true;
                                            initElement();
                                            break;
                                        case 14:
                                            if (Place_selected == 2) {
                                                if (perso[0].changeAction(Place_selected, 0)) isPersoSelected = false;
                                            }
                                            break;
                                        case 18:
                                            if (Place_selected == 3) {
                                                if (perso[0].changeAction(Place_selected, 0)) isPersoSelected = false;
                                            }
                                            break;
                                        case 26:
                                            if (Place_selected == 4) {
                                                if (perso[0].changeAction(Place_selected, 0)) isPersoSelected = false;
                                            }
                                            break;
                                        case 32:
                                            if (Place_selected == 5) {
                                                if (perso[0].changeAction(Place_selected, 0)) isPersoSelected = false;
                                            }
                                            break;
                                        case 35:
                                            if (Place_selected == 6) {
                                                if (perso[0].changeAction(Place_selected, 0)) isPersoSelected = false;
                                            }
                                            break;
                                        case 40:
                                            if (Place_selected == 8) {
                                                if (perso[0].changeAction(Place_selected, 0)) isPersoSelected = false;
                                            }
                                            break;
                                    }
                                } else {
                                    if (numPerso > 0 && perso[0] != null && !perso[0].bIsInAction && !perso[0].toDel) {
                                        if (!isPersoSelected) {
                                            isPersoSelected = true;
                                            initElement();
                                        } else {
                                            if (perso[0].changeAction(Place_selected, 0)) isPersoSelected = false;
                                        }
                                    }
                                }
                            }
                            break;
                        case BSMidlet.RIGHT:
                        case Canvas.KEY_NUM6:
                            // Directions are ignored when there are no customers or during the
                            // first 12 tutorial steps. Otherwise they move between customers, or
                            // between places while a customer is selected.
                            if ((LEVEL == 0 && iEstate_Tuto_Popup != NO_POPUP_TUTO && pos_in_tuto <= 12) || numPerso <= 0)
                                ;
                            else {
                                if (!isPersoSelected) nextperso(BSMidlet.RIGHT);
                                else nextElement(BSMidlet.RIGHT);
                            }
                            break;
                        case BSMidlet.LEFT:
                        case Canvas.KEY_NUM4:
                            if ((LEVEL == 0 && iEstate_Tuto_Popup != NO_POPUP_TUTO && pos_in_tuto <= 12) || numPerso <= 0)
                                ;
                            else {
                                if (!isPersoSelected) nextperso(BSMidlet.LEFT);
                                else nextElement(BSMidlet.LEFT);
                            }
                            break;
                        case BSMidlet.DOWN:
                        case Canvas.KEY_NUM8:
                            if ((LEVEL == 0 && iEstate_Tuto_Popup != NO_POPUP_TUTO && pos_in_tuto <= 12) || numPerso <= 0)
                                ;
                            else {
                                if (!isPersoSelected) nextperso(BSMidlet.DOWN);
                                else nextElement(BSMidlet.DOWN);
                            }
                            break;
                        case BSMidlet.UP:
                        case Canvas.KEY_NUM2:
                            if ((LEVEL == 0 && iEstate_Tuto_Popup != NO_POPUP_TUTO && pos_in_tuto <= 12) || numPerso <= 0)
                                ;
                            else {
                                if (!isPersoSelected) nextperso(BSMidlet.UP);
                                else nextElement(BSMidlet.UP);
                            }
                            break;
                    }
                }

                break;
                case RECAP: {
                    // The recap accepts confirm keys only after frame 20, when all of it has been
                    // drawn, and never during the tutorial, which leaves through step 44 instead.
                    if (iAnimation > 20 && (LEVEL != 0 || iEstate_Tuto_Popup == NO_POPUP_TUTO)) {
                        if (keyCode == BSMidlet.FIRE || keyCode == Canvas.KEY_NUM5 || keyCode == BSMidlet.SOFT_LEFT) {
                            // Beauty levels and endless mode leave after one press; other levels
                            // first switch to recap page 1, then leave on the next press.
                            if (haveBeautyMode(LEVEL) || isNeverEnd) {
                                isNext = true;
                            } else {
                                if (PageOfRecap == 0) {
                                    PageOfRecap = 1;
                                    iAnimation = 0;
                                    popupDisplay = false;
                                    isPopupDisplay = false;
                                } else {
                                    isNext = true;
                                    popupDisplay = false;
                                    isPopupDisplay = false;
                                }
                            }
                        }
                    }

                }

                break;
            }
        }
    }

    /**
     * Draws the current state on a 240 x 320 layout, then the story popup and the tutorial box on
     * top. On the objective and recap screens each element appears once iAnimation passes its own
     * threshold.
     */
    public static void paint(Graphics g) {
        switch (iGameEstate) {
            case LOADING:
                g.setColor(0x153A64);
                DrawManager.fillRect(0, 0, 240, 320, g);
                DrawManager.DrawLoading(BSCanvas.iLoading, 1, g);
                break;
            case OPEN_LEVEL:
                g.setColor(Menu.COLOR_BG_MENU[Menu.iIndexPlayMenu]);
                DrawManager.fillRect(0, 0, 240, 320, g);
                Level.DrawLevel(LEVEL, g, perso, 0);
                g.setColor(Menu.COLOR_BG_MENU[Menu.iIndexPlayMenu]);
                break;
            case OBJECTIF:
                g.setColor(Menu.COLOR_BG_MENU[Menu.iIndexPlayMenu]);
                DrawManager.fillRect(0, 0, 240, 320, g);
                Level.DrawLevel(LEVEL, g, perso, 0);
                // On the objective screen the number, a text page, the target score and the
                // perfect score appear at frames 4, 7, 10 and 13. Endless mode shows only the text
                // page, with 4 or 6 lines depending on resolution.
                DrawManager.DrawGameCadre(230, Menu.iMENU_PLAY_ORDER[1][Menu.iIndexPlayMenu], 0, 92, g, false);
                if (!isNeverEnd) {
                    if (pos_in_tuto == 43 || pos_in_tuto == 44 || pos_in_tuto == 2 || pos_in_tuto == 3 || pos_in_tuto == 4) {
                        if (iAnimation > 3)
                            StringManager.drawString(g, obectifNumLevel, 120, 45, 17, DrawManager.COLOR_MENU_STRING[6]);
                        if (iAnimation > 6)
                            DrawManager.drawTextPage(page, txtObjectif, -2, 22, g, false, 4, 205, 72, 172, false);
                        if (iAnimation > 9)
                            StringManager.drawString(g, objectifScoreLevel, 120, 185, 17, DrawManager.COLOR_MENU_STRING[6]);
                        if (iAnimation > 12)
                            StringManager.drawString(g, perfectScoreLevel, 120, 207, 17, DrawManager.COLOR_MENU_STRING[6]);
                    } else {
                        if (iAnimation > 3)
                            StringManager.drawString(g, obectifNumLevel, 120, 45, 17, DrawManager.COLOR_MENU_STRING[6]);
                        if (iAnimation > 6)
                            DrawManager.drawTextPage(page, txtObjectif, -2, 22, g, false, 4, 205, 72, 172, false);
                        if (iAnimation > 9)
                            StringManager.drawString(g, objectifScoreLevel, 120, 185, 17, DrawManager.COLOR_MENU_STRING[6]);
                        if (iAnimation > 12)
                            StringManager.drawString(g, perfectScoreLevel, 120, 207, 17, DrawManager.COLOR_MENU_STRING[6]);
                    }
                } else {
                    if (iAnimation > 3) {
                        if (Resolution.resolution == 2 || Resolution.resolution == 3)
                            DrawManager.drawTextPage(page, txtObjectif, 2, 0, g, false, 4, 205, 60, 220, false);
                        else
                            DrawManager.drawTextPage(page, txtObjectif, 2, 0, g, false, 6, 205, 60, 220, false);
                    }
                }

                DrawManager.DrawSoftKey(g, true, false);
                break;
            case CLOSE:
                g.setColor(Menu.COLOR_BG_MENU[Menu.iIndexPlayMenu]);
                DrawManager.fillRect(0, 0, 240, 320, g);
                Level.DrawLevel(LEVEL, g, perso, 0);
                break;
            case GAME:
                // GAME hides the bottom bar, the score and the soft keys while paused or while a
                // popup is open. The soft key drawn depends on whether a customer is selected, and
                // region 27 of Resolution.INTERFACE_COOR is added when nothing is selected or the
                // salon is empty.
                Level.DrawLevel(LEVEL, g, perso, 0);
                if (!BSCanvas.bIsPause && !isPopupDisplay) {

                    DrawBottomInterface(g);
                    StringManager.drawString(g, sScore, 1, 0, 20, DrawManager.COLOR_MENU_STRING[6]);
                    if (LEVEL != 0 || iEstate_Tuto_Popup == NO_POPUP_TUTO) {
                        if (!isEmpty()) {
                            if (isPersoSelected) {
                                DrawManager.DrawSoftKey(g, true, true);
                            } else {
                                DrawManager.DrawSoftKey(g, true, false);
                                DrawManager.DrawRegion(8, Resolution.INTERFACE_COOR[27][0],
                                        Resolution.INTERFACE_COOR[27][1], Resolution.INTERFACE_COOR[27][2],
                                        Resolution.INTERFACE_COOR[27][3], 0, 230, 310, 3, g);
                            }
                        } else {
                            DrawManager.DrawRegion(8, Resolution.INTERFACE_COOR[27][0],
                                    Resolution.INTERFACE_COOR[27][1], Resolution.INTERFACE_COOR[27][2],
                                    Resolution.INTERFACE_COOR[27][3], 0, 230, 310, 3, g);
                        }
                    }
                    if (LEVEL == 0 && iEstate_Tuto_Popup != NO_POPUP_TUTO && !isPersoSelected) {
                        DrawManager.DrawRegion(8, Resolution.INTERFACE_COOR[27][0],
                                Resolution.INTERFACE_COOR[27][1], Resolution.INTERFACE_COOR[27][2],
                                Resolution.INTERFACE_COOR[27][3], 0, 230, 310, 3, g);
                    }
                }
                // Endless mode draws one animated icon per remaining life, at positions from
                // Resolution.ENDLESS_POS_STAR, cycling three frames on BSCanvas.iGeneralAnimation.
                if (isNeverEnd) {
                    for (int i = 0; i < LIFE; i++) {
                        DrawManager.DrawRegion(85, 9 * (2 - BSCanvas.iGeneralAnimation % 3), 0, 9, 10, 0,
                                240 - Resolution.ENDLESS_POS_STAR[i][0], Resolution.ENDLESS_POS_STAR[i][1],
                                Graphics.TOP | Graphics.RIGHT, g);

                    }
                }
                break;
            case RECAP:
                g.setColor(Menu.COLOR_BG_MENU[Menu.iIndexPlayMenu]);
                DrawManager.fillRect(0, 0, 240, 320, g);
                // Recap page 1 draws the frame with its last argument true.
                if (PageOfRecap == 0) {
                    DrawManager.DrawGameCadre(230, 9, 0, 87, g, false);
                } else
                    DrawManager.DrawGameCadre(230, 9, 0, 87, g, true);
                if (!isNeverEnd) {
                    // Beauty levels show the level title from frame 3, the counter rows, then
                    // labels, an icon and the score from frames 16, 18 and 21. Language 1 puts a
                    // space before the colon in the title.
                    if (haveBeautyMode(LEVEL)) {
                        if (iAnimation > 2) {
                            if (pos_in_tuto == 43 || pos_in_tuto == 44) {
                                if (BSCanvas.idStoreLanguage == 1) {
                                    StringManager.drawString(g, BSCanvas.TEXT[BSCanvas.idStoreLanguage][150] + " : " + Menu.CHIFFRE[LEVEL],
                                            120, 45, 17, DrawManager.COLOR_MENU_STRING[6]);

                                } else {
                                    StringManager.drawString(g, BSCanvas.TEXT[BSCanvas.idStoreLanguage][150] + ": " + Menu.CHIFFRE[LEVEL],
                                            120, 45, 17, DrawManager.COLOR_MENU_STRING[6]);
                                }
                            } else {
                                if (BSCanvas.idStoreLanguage == 1) {
                                    StringManager.drawString(g, BSCanvas.TEXT[BSCanvas.idStoreLanguage][150] + " : " + Menu.CHIFFRE[LEVEL],
                                            120, 45, 17, DrawManager.COLOR_MENU_STRING[6]);

                                } else {
                                    StringManager.drawString(g, BSCanvas.TEXT[BSCanvas.idStoreLanguage][150] + ": " + Menu.CHIFFRE[LEVEL],
                                            120, 45, 17, DrawManager.COLOR_MENU_STRING[6]);
                                }
                            }
                        }
                        // Row i appears once iAnimation - 6 > i, so row 0 appears at frame 7 and
                        // row 4 at frame 11. Each Resolution.COOR_SMILLEY entry packs four 8-bit
                        // fields, split here from the highest byte down and passed to DrawRegion.
                        for (int i = 0; i < num_perso_by_statisf.length && ((iAnimation - 6) > i); i++) {

                            if (pos_in_tuto == 43 || pos_in_tuto == 44) {
                                DrawManager.DrawRegion(77, (Resolution.COOR_SMILLEY[i][0] & 0xFF000000) >> 24, (Resolution.COOR_SMILLEY[i][0] & 0x00FF0000) >> 16, (Resolution.COOR_SMILLEY[i][0] & 0x0000FF00) >> 8, Resolution.COOR_SMILLEY[i][0] & 0x000000FF, 0,
                                        43, 120 + (20 * i), 3, g);
                                StringManager.drawString(g, "   X " + num_perso_by_statisf[i], 43, 120 + (20 * i) - StringManager.Hc / 2, 20, DrawManager.COLOR_MENU_STRING[6]);
                            } else {
                                DrawManager.DrawRegion(77, (Resolution.COOR_SMILLEY[i][0] & 0xFF000000) >> 24, (Resolution.COOR_SMILLEY[i][0] & 0x00FF0000) >> 16, (Resolution.COOR_SMILLEY[i][0] & 0x0000FF00) >>8, Resolution.COOR_SMILLEY[i][0] & 0x000000FF, 0,
                                        43, 120 + (20 * i), 3, g);
                                StringManager.drawString(g, "   X " + num_perso_by_statisf[i], 43, 120 + (20 * i) - StringManager.Hc / 2, 20, DrawManager.COLOR_MENU_STRING[6]);
                            }
                        }

                        if (pos_in_tuto == 43 || pos_in_tuto == 44) {

                            if (iAnimation > 15) {

                                StringManager.drawString(g, 4, 150, 120, 33, DrawManager.COLOR_MENU_STRING[6]);
                                if (Resolution.resolution == 1 || Resolution.resolution == 2 || Resolution.resolution == 3) {

                                    StringManager.drawString(g, 154, 150, 85, 33, DrawManager.COLOR_MENU_STRING[6]);
                                    StringManager.drawString(g, 155, 150, 135, 33, DrawManager.COLOR_MENU_STRING[6]);
                                } else if (Resolution.resolution == 0) {

                                    StringManager.drawString(g, 9, 150, 135, 33, DrawManager.COLOR_MENU_STRING[6]);
                                }
                            }
                            if (iAnimation > 17) {
                                DrawManager.DrawRegion(9, Resolution.INTERFACE_COOR[18][4],
                                        Resolution.INTERFACE_COOR[18][5], Resolution.INTERFACE_COOR[18][6],
                                        Resolution.INTERFACE_COOR[18][7], 0,
                                        150,
                                        160,
                                        3, g);

                            }
                            if (iAnimation > 20)
                                StringManager.drawString(g, "$" + BSCanvas.score.getScoreLevel(),
                                        150, 180,
                                        17, DrawManager.COLOR_MENU_STRING[6]);
                        } else {

                            if (iAnimation > 15) {
                                StringManager.drawString(g, 4, 150, 120, 33, DrawManager.COLOR_MENU_STRING[6]);

                                if (Resolution.resolution == 1 || Resolution.resolution == 2 || Resolution.resolution == 3) {

                                    StringManager.drawString(g, 154, 150, 85, 33, DrawManager.COLOR_MENU_STRING[6]);
                                    StringManager.drawString(g, 155, 150, 135, 33, DrawManager.COLOR_MENU_STRING[6]);
                                } else if (Resolution.resolution == 0) {

                                    StringManager.drawString(g, 9, 150, 135, 33, DrawManager.COLOR_MENU_STRING[6]);
                                }
                            }

                            if (iAnimation > 17) {
                                DrawManager.DrawRegion(9, Resolution.INTERFACE_COOR[18][4],
                                        Resolution.INTERFACE_COOR[18][5], Resolution.INTERFACE_COOR[18][6],
                                        Resolution.INTERFACE_COOR[18][7], 0,
                                        150,
                                        160,
                                        3, g);

                            }
                            if (iAnimation > 20)
                                StringManager.drawString(g, "$" + BSCanvas.score.getScoreLevel(),
                                        150, 180,
                                        17, DrawManager.COLOR_MENU_STRING[6]);
                        }
                    } else {
                        // Other story levels: page 0 repeats the counter layout with their own
                        // labels, and page 1 shows the win or loss text from score.isWin, plus the
                        // perfect or normal text from score.isPerfect.
                        if (PageOfRecap == 0) {
                            if (iAnimation > 2) {
                                if (BSCanvas.idStoreLanguage == 1) {
                                    StringManager.drawString(g, BSCanvas.TEXT[BSCanvas.idStoreLanguage][150] + " : " + Menu.CHIFFRE[LEVEL],
                                            120, 45 + (pos_in_tuto == 43 || pos_in_tuto == 44 ? 0 : 0), 17, DrawManager.COLOR_MENU_STRING[6]);

                                } else {
                                    StringManager.drawString(g, BSCanvas.TEXT[BSCanvas.idStoreLanguage][150] + ": " + Menu.CHIFFRE[LEVEL],
                                            120, 45 + (pos_in_tuto == 43 || pos_in_tuto == 44 ? 0 : 0), 17, DrawManager.COLOR_MENU_STRING[6]);
                                }
                            }
                            for (int i = 0; i < num_perso_by_statisf.length && ((iAnimation - 6) > i); i++) {
                                DrawManager.DrawRegion(77, (Resolution.COOR_SMILLEY[i][0] & 0xFF000000) >> 24, (Resolution.COOR_SMILLEY[i][0] & 0x00FF0000) >> 16, (Resolution.COOR_SMILLEY[i][0] & 0x0000FF00) >> 8, Resolution.COOR_SMILLEY[i][0] & 0x000000FF, 0,
                                        43, 120 + (20 * i) + (pos_in_tuto == 43 || pos_in_tuto == 44 ? 0 : 0), 3, g);
                                StringManager.drawString(g, "   X " + num_perso_by_statisf[i], 43, 120 + (20 * i) - StringManager.Hc / 2 + (pos_in_tuto == 43 || pos_in_tuto == 44 ? 0 : 0), 20, DrawManager.COLOR_MENU_STRING[6]);
                            }

                            if (iAnimation > 15) {
                                if (Resolution.resolution == 1 || Resolution.resolution == 3 || Resolution.resolution == 2) {

                                    StringManager.drawString(g, 4, 150, 120 + (pos_in_tuto == 43 || pos_in_tuto == 44 ? 0 : 0), 33, DrawManager.COLOR_MENU_STRING[6]);
                                    StringManager.drawString(g, BSCanvas.TEXT[BSCanvas.idStoreLanguage][150] + " " + Menu.CHIFFRE[LEVEL], 150, 85 + (pos_in_tuto == 43 || pos_in_tuto == 44 ? 0 : 0), 33, DrawManager.COLOR_MENU_STRING[6]);
                                } else if (Resolution.resolution == 0) {

                                    StringManager.drawString(g, BSCanvas.TEXT[BSCanvas.idStoreLanguage][151] + " " + Menu.CHIFFRE[LEVEL], 150, Resolution.OFFSET_Y_PAY_ICON[1], 33, DrawManager.COLOR_MENU_STRING[6]);
                                }
                            }

                            if (iAnimation > 17) {
                                DrawManager.DrawRegion(9, Resolution.INTERFACE_COOR[18][4],
                                        Resolution.INTERFACE_COOR[18][5], Resolution.INTERFACE_COOR[18][6],
                                        Resolution.INTERFACE_COOR[18][7], 0,
                                        150,
                                        Resolution.OFFSET_Y_PAY_ICON[0] + (pos_in_tuto == 43 || pos_in_tuto == 44 ? 0 : 0),
                                        3, g);

                            }
                            if (iAnimation > 20)
                                StringManager.drawString(g, "$" + BSCanvas.score.getScoreLevel(),
                                        150, 180 + (pos_in_tuto == 43 || pos_in_tuto == 44 ? 0 : 0),
                                        17, DrawManager.COLOR_MENU_STRING[6]);
                        } else {
                            if (BSCanvas.score.isWin()) {
                                if (iAnimation > 5)
                                    StringManager.drawString(g, 26, 120, 45 + DrawManager.HEIGHT_FONT, 17, DrawManager.COLOR_MENU_STRING[6]);
                                if (iAnimation > 3)
                                    StringManager.drawString(g, BSCanvas.TEXT[BSCanvas.idStoreLanguage][150] + " " + Menu.CHIFFRE[LEVEL] + " " + BSCanvas.TEXT[BSCanvas.idStoreLanguage][24], 120, 45, 17, DrawManager.COLOR_MENU_STRING[6]);
                                if (iAnimation > 8) {
                                    if (BSCanvas.score.isPerfect())
                                        StringManager.drawString(g, 29, 120, 130, 33, DrawManager.COLOR_MENU_STRING[6]);
                                    else
                                        StringManager.drawString(g, 153, 120, 130, 33, DrawManager.COLOR_MENU_STRING[6]);
                                }
                            } else {
                                if (iAnimation > 3)
                                    StringManager.drawString(g, BSCanvas.TEXT[BSCanvas.idStoreLanguage][150] + " " + Menu.CHIFFRE[LEVEL] + " " + BSCanvas.TEXT[BSCanvas.idStoreLanguage][25], 120, 45, 17, DrawManager.COLOR_MENU_STRING[6]);
                                if (iAnimation > 5)
                                    StringManager.drawString(g, 27, 120, 60, 17, DrawManager.COLOR_MENU_STRING[6]);
                            }
                        }
                    }
                } else {
                    // Endless recap: a line when the score is at least the salon's stored best
                    // (the same slots 16, 20 and 24 used when saving), the counter rows, the salon
                    // name from text 18, 19 or 20, the icon and the score.
                    StringManager.drawString(g, 10, 120, 45, 17, DrawManager.COLOR_MENU_STRING[6]);
                    switch (LEVEL_endless) {
                        case 0:
                            if (BSCanvas.score.getScoreLevel() >= BSCanvas.score.getScore(16))
                                StringManager.drawString(g, 152, 120, 85, 33, DrawManager.COLOR_MENU_STRING[6]);
                            break;
                        case 1:
                            if (BSCanvas.score.getScoreLevel() >= BSCanvas.score.getScore(20))
                                StringManager.drawString(g, 152, 120, 85, 33, DrawManager.COLOR_MENU_STRING[6]);
                            break;
                        case 2:
                            if (BSCanvas.score.getScoreLevel() >= BSCanvas.score.getScore(24))
                                StringManager.drawString(g, 152, 120, 85, 33, DrawManager.COLOR_MENU_STRING[6]);
                            break;
                    }

                    for (int i = 0; i < num_perso_by_statisf.length && ((iAnimation - 6) > i); i++) {
                        DrawManager.DrawRegion(77, (Resolution.COOR_SMILLEY[i][0] & 0xFF000000) >> 24, (Resolution.COOR_SMILLEY[i][0] & 0x00FF0000) >> 16, (Resolution.COOR_SMILLEY[i][0] & 0x0000FF00) >> 8, Resolution.COOR_SMILLEY[i][0] & 0x000000FF, 0, 43,
                                120 + (20 * i), 3, g);

                        StringManager.drawString(g, "   X " + num_perso_by_statisf[i], 43, 120 + (20 * i) - StringManager.Hc / 2, 20, DrawManager.COLOR_MENU_STRING[6]);
                    }
                    if (iAnimation > 15) {
                        StringManager.drawString(g, BSCanvas.TEXT[BSCanvas.idStoreLanguage][150], 150, Resolution.OFFSET_Y_PAY_ICON[1], 33, DrawManager.COLOR_MENU_STRING[6]);
                        switch (LEVEL_endless) {

                            case 0:
                                StringManager.drawString(g, BSCanvas.TEXT[BSCanvas.idStoreLanguage][18], 150, Resolution.OFFSET_Y_PAY_ICON[2], 33, DrawManager.COLOR_MENU_STRING[6]);
                                break;
                            case 1:
                                StringManager.drawString(g, BSCanvas.TEXT[BSCanvas.idStoreLanguage][19], 150, Resolution.OFFSET_Y_PAY_ICON[2], 33, DrawManager.COLOR_MENU_STRING[6]);
                                break;
                            case 2:
                                StringManager.drawString(g, BSCanvas.TEXT[BSCanvas.idStoreLanguage][20], 150, Resolution.OFFSET_Y_PAY_ICON[2], 33, DrawManager.COLOR_MENU_STRING[6]);
                                break;
                        }
                    }
                    if (iAnimation > 17) {
                        DrawManager.DrawRegion(9, Resolution.INTERFACE_COOR[18][4],
                                Resolution.INTERFACE_COOR[18][5], Resolution.INTERFACE_COOR[18][6],
                                Resolution.INTERFACE_COOR[18][7], 0,
                                150,
                                Resolution.OFFSET_Y_PAY_ICON[0],
                                3, g);

                    }
                    if (iAnimation > 20)
                        StringManager.drawString(g, "$" + BSCanvas.score.getScoreLevel(),
                                150, 180,
                                17, DrawManager.COLOR_MENU_STRING[6]);
                }
                // In RECAP the soft key appears from frame 21, the frame from which keyPressed
                // accepts keys.
                if ((iAnimation > 20 && iGameEstate != GAME) || (isEmpty() && iGameEstate == GAME)) {
                    DrawManager.DrawSoftKey(g, true, false);
                }
                break;
        }
        // The popup and the tutorial box are drawn after every state so they cover it; at tutorial
        // step 2 the box waits until the objective screen reaches frame 16.
        if (isPopupDisplay) BSCanvas.popup.paintPopup(g);

        if (LEVEL == 0 && iEstate_Tuto_Popup != NO_POPUP_TUTO && (pos_in_tuto != 2 || iAnimation > 15)) paint_tuto(g);

    }

    //******Draw interface Game Bas de l'écran
    public static int start = 0;
    /**
     * First index and exclusive last index of the actions of perso[0] drawn in the bottom bar.
     */
    public static int end = 0;

    /**
     * Draws the 20-pixel bar at the bottom of the screen: four background tiles 60 pixels apart,
     * the avatar and gauge of perso[0], and one icon per required action spaced 23 pixels apart
     * from x = 60. perso must not be null.
     */
    public static void DrawBottomInterface(Graphics g) {
        g.setColor(11, 51, 91);
        DrawManager.fillRect(0, 300, 240, 20, g);
        for (int i = 0; i < 4; i++)
            DrawManager.DrawRegion(8, Resolution.INTERFACE_COOR[0][0], Resolution.INTERFACE_COOR[0][1],
                    Resolution.INTERFACE_COOR[0][2], Resolution.INTERFACE_COOR[0][3], 0, i * 60, 317, 36, g);

        if (perso[0] != null) {
            DrawPersoAvatar(perso[0], 35, 313, g);
            // Resolutions 2 and 3 show at most four actions, in a window that scrolls with
            // progress. Example: 6 required actions with 3 done give start = min(3, 2) = 2 and end
            // = min(7, 6) = 6, so actions 2 to 5 are drawn at x 60, 83, 106 and 129. Other
            // resolutions show every action.
            if (Resolution.resolution == 2 || Resolution.resolution == 3) {
                if (perso[0].actionRecquired.length == 4) {
                    start = 0;
                    end = 4;
                } else {
                    int numaction_done = 0;
                    for (int i = 0; i < perso[0].IsActionDone.length; i++) {
                        if (perso[0].IsActionDone[i]) numaction_done++;
                    }
                    start = Math.min(numaction_done, perso[0].IsActionDone.length - 4);
                    end = Math.min(numaction_done + 4, perso[0].IsActionDone.length);
                }
            } else {
                start = 0;
                end = perso[0].actionRecquired.length;
            }
            for (int i = start; i < end; i++) {
                // The action in progress shows its timer and an icon that switches between columns
                // 0-3 and 4-7 of its row every two frames, as iAnimation % 4 moves between 0-1 and
                // 2-3.
                if (perso[0].act == perso[0].actionRecquired[i] && perso[0].bIsInAction) {
                    Personage.paint_perso_timer(perso[0], 60 + i * 23
                            - start * 23, 308, g);
                    DrawManager.DrawRegion(9,
                            Resolution.INTERFACE_COOR[10 + perso[0].actionRecquired[i]][0 + ((iAnimation % 4) == 0 || (iAnimation % 4) == 1 ? 0 : 4)],
                            Resolution.INTERFACE_COOR[10 + perso[0].actionRecquired[i]][1 + ((iAnimation % 4) == 0 || (iAnimation % 4) == 1 ? 0 : 4)],
                            Resolution.INTERFACE_COOR[10 + perso[0].actionRecquired[i]][2 + ((iAnimation % 4) == 0 || (iAnimation % 4) == 1 ? 0 : 4)],
                            Resolution.INTERFACE_COOR[10 + perso[0].actionRecquired[i]][3 + ((iAnimation % 4) == 0 || (iAnimation % 4) == 1 ? 0 : 4)], 0,

                            60 + i * 23 - start * 23, 308,
                            3, g);

                } else {
                    // Any other action gets a background region, 28 when done and 4 when not, and
                    // its icon from columns 4-7, except action 8, which uses columns 0-3.
                    if (perso[0].IsActionDone[i]) {
                        DrawManager.DrawRegion(8, Resolution.INTERFACE_COOR[28][0],
                                Resolution.INTERFACE_COOR[28][1],
                                Resolution.INTERFACE_COOR[28][2],
                                Resolution.INTERFACE_COOR[28][3], 0,
                                60 + i * 23 - start * 23, 308,
                                3, g);
                    } else {
                        DrawManager.DrawRegion(8, Resolution.INTERFACE_COOR[4][0],
                                Resolution.INTERFACE_COOR[4][1],
                                Resolution.INTERFACE_COOR[4][2],
                                Resolution.INTERFACE_COOR[4][3], 0,
                                60 + i * 23 - start * 23, 308,
                                3, g);
                    }
                    DrawManager.DrawRegion(9,
                            Resolution.INTERFACE_COOR[10 + perso[0].actionRecquired[i]][perso[0].actionRecquired[i] == 8 ? 0 : 4],
                            Resolution.INTERFACE_COOR[10 + perso[0].actionRecquired[i]][perso[0].actionRecquired[i] == 8 ? 1 : 5],
                            Resolution.INTERFACE_COOR[10 + perso[0].actionRecquired[i]][perso[0].actionRecquired[i] == 8 ? 2 : 6],
                            Resolution.INTERFACE_COOR[10 + perso[0].actionRecquired[i]][perso[0].actionRecquired[i] == 8 ? 3 : 7], 0,
                            60 + i * 23 - start * 23, 308,
                            3, g);
                }

                // Completed actions also get region 30 drawn over them, one pixel to the left.
                if (perso[0].IsActionDone[i]) {
                    DrawManager.DrawRegion(9, Resolution.INTERFACE_COOR[30][0],
                            Resolution.INTERFACE_COOR[30][1],
                            Resolution.INTERFACE_COOR[30][2],
                            Resolution.INTERFACE_COOR[30][3], 0,
                            60 + i * 23 - 1 - start * 23, 308,
                            0, g);
                }
            }
        }
    }

    /**
     * Draws the avatar frame at the fixed point (35, 319), then a gauge whose two inner lines are
     * satisfMax and satisf pixels wide starting at x - 8, then the customer's head image from
     * manage_palette at (x, y).
     */
    public static void DrawPersoAvatar(Personage perso, int x, int y, Graphics g) {
        DrawManager.DrawRegion(9, Resolution.INTERFACE_COOR[8][0], Resolution.INTERFACE_COOR[8][1],
                Resolution.INTERFACE_COOR[8][2], Resolution.INTERFACE_COOR[8][3], 0, 35, 319, Graphics.BOTTOM | Graphics.HCENTER, g);

        g.setColor(COLOR_JAUGE_PERSO[0]);
        DrawManager.fillRect(x - 10, y + 1, 18, 3, g);
        g.setColor(COLOR_JAUGE_PERSO[1]);
        DrawManager.fillRect(x - 9, y, 18, 3, g);
        g.setColor(COLOR_JAUGE_PERSO[2]);
        DrawManager.fillRect(x - 8, y + 1, perso.satisfMax, 1, g);
        g.setColor(COLOR_JAUGE_PERSO[3]);
        DrawManager.fillRect(x - 8, y + 1, perso.satisf, 1, g);
        DrawManager.DrawImage(BSCanvas.manage_palette.get_avatar(perso.avatar, perso.color_hair), x, y, 33, g);
    }

    /**
     * Tells whether the level ends in beauty mode: true for LEVEL 0, 3, 6, 9 and 12. The switch
     * reads the static LEVEL.
     */
    public static boolean haveBeautyMode(int level) {
        switch (LEVEL) {
            case 0:
                return true;
            case 3:
                return true;
            case 6:
                return true;
            case 9:
                return true;
            case 12:
                return true;
            default:
                return false;
        }
    }

    /**
     * Leaves a finished story level. Beauty levels unload the game resources and hand over to
     * BSCanvas.BEAUTY with score slot SCORE_LEVEL_1 to SCORE_LEVEL_5 for levels 0, 3, 6, 9 and 12;
     * other levels save their score and continue.
     */
    public static void Lanchbeauty() {
        switch (LEVEL) {
            case 0:
                UnloadGameSprite();
                BSBeautyMode.iCurrentMode = BSBeautyMode.CARRIERE_MODE;
                BSCanvas.beauty.initBeauty();
                BSBeautyMode.iScoreActiv = BSBeautyMode.SCORE_LEVEL_1;
                BSBeautyMode.iCurrentState = 0;
                BSCanvas.iEstate = BSCanvas.BEAUTY;
                break;
            case 3:
                UnloadGameSprite();
                BSBeautyMode.iCurrentMode = BSBeautyMode.CARRIERE_MODE;
                BSCanvas.beauty.initBeauty();
                BSBeautyMode.iScoreActiv = BSBeautyMode.SCORE_LEVEL_2;
                BSBeautyMode.iCurrentState = 0;
                BSCanvas.iEstate = BSCanvas.BEAUTY;
                break;
            case 6:
                UnloadGameSprite();
                BSBeautyMode.iCurrentMode = BSBeautyMode.CARRIERE_MODE;
                BSCanvas.beauty.initBeauty();
                BSBeautyMode.iScoreActiv = BSBeautyMode.SCORE_LEVEL_3;
                BSBeautyMode.iCurrentState = 0;
                BSCanvas.iEstate = BSCanvas.BEAUTY;
                break;
            case 9:
                UnloadGameSprite();
                BSBeautyMode.iCurrentMode = BSBeautyMode.CARRIERE_MODE;
                BSCanvas.beauty.initBeauty();
                BSBeautyMode.iScoreActiv = BSBeautyMode.SCORE_LEVEL_4;
                BSBeautyMode.iCurrentState = 0;
                BSCanvas.iEstate = BSCanvas.BEAUTY;
                break;
            case 12:
                UnloadGameSprite();
                BSBeautyMode.iCurrentMode = BSBeautyMode.CARRIERE_MODE;
                BSCanvas.beauty.initBeauty();
                BSBeautyMode.iScoreActiv = BSBeautyMode.SCORE_LEVEL_5;
                BSBeautyMode.iCurrentState = 0;
                BSCanvas.iEstate = BSCanvas.BEAUTY;
                break;
            default:
                // If the next level is already unlocked, the player returns to the story menu. The
                // score is written to slot 28 + 4 * LEVEL when it beats the stored one (level 5
                // uses slot 48) and saved. Otherwise NextLevel decides, after the scores have been
                // updated.
                if (LEVEL < 14 && ScoreManager.Can_Play_Level_Story_Mode[LEVEL + 1]) backToPlayMenu = true;
                BSCanvas.score.MAJ_ONE_score_Story();
                if (BSCanvas.score.getScore(28 + 4 * LEVEL) < BSCanvas.score.getScoreLevel())
                    BSCanvas.score.setScore(28 + 4 * LEVEL, BSCanvas.score.getScoreLevel());
                ScoreManager.writeRms();
                if (!backToPlayMenu) NextLevel();
                break;
        }
    }

    public static void NextLevel() {
        // Advances only when LEVEL + 1 exists, is unlocked and the level was won; level 4 also
        // needs ScoreManager.CanChooseNextSalon. The reset enters LOADING like initGame but
        // touches fewer fields. Otherwise story mode goes back to the menu.
        if (LEVEL != 14 && ScoreManager.Can_Play_Level_Story_Mode[LEVEL + 1] && BSCanvas.score.isWin() && !(LEVEL == 4 && !ScoreManager.CanChooseNextSalon(LEVEL))) {
            LEVEL++;
            for (int i = 0; i < num_perso_by_statisf.length; i++) num_perso_by_statisf[i] = 0;

            pos_circle = 0;
            iGameEstate = LOADING;
            BSCanvas.iLoading = 0;
            isClose = true;
            isPersoSelected = false;
            numTotalPerso = 0;
            SCORE = 0;
            if (perso != null) {
                for (int i = 0; i < perso.length; i++) perso[i] = null;
                perso = null;
            }
            numPerso = 0;
        } else if (!isNeverEnd) backToMenu = true;
    }

    /**
     * Frees the images, sounds and palette data a level loads, then requests a collection and
     * yields, before the menu or beauty mode loads its own resources.
     */
    public static void UnloadGameSprite() {
        DrawManager.UnLoadImage(79);
        DrawManager.UnLoadImage(78);
        DrawManager.UnLoadImage(77);
        DrawManager.UnLoadImage(76);
        BSCanvas.sound.releaseSound((byte) 2);
        BSCanvas.sound.releaseSound((byte) 1);
        BSCanvas.sound.releaseSound((byte) 3);
        BSCanvas.manage_palette.UnLoadHead(-1);
        BSCanvas.manage_palette.unloadImage(-1);
        DrawManager.UnLoadImage(84);
        DrawManager.UnLoadImage(83);
        DrawManager.UnLoadImage(82);
        // The collection runs after every release so the memory is reclaimed before the next
        // screen loads.
        System.gc();
        Thread.yield();
    }

    /**
     * Unloads images 76 to 79 and a further set (3 to 7, 11, 16 to 18, 21, 25 and 46), then
     * requests a collection and yields.
     */
    public static void unloadSpriteV3() {

        DrawManager.UnLoadImage(79);
        DrawManager.UnLoadImage(76);
        DrawManager.UnLoadImage(77);
        DrawManager.UnLoadImage(78);

        DrawManager.UnLoadImage(3);
        DrawManager.UnLoadImage(4);
        DrawManager.UnLoadImage(5);
        DrawManager.UnLoadImage(6);
        DrawManager.UnLoadImage(7);
        DrawManager.UnLoadImage(25);
        DrawManager.UnLoadImage(18);
        DrawManager.UnLoadImage(11);
        DrawManager.UnLoadImage(16);
        DrawManager.UnLoadImage(21);
        DrawManager.UnLoadImage(17);
        DrawManager.UnLoadImage(46);
        System.gc();
        Thread.yield();
    }

    /**
     * Picks the customer to control after a direction key and brings it to perso[0]. The first
     * pass keeps customers in the key's quadrant of pos_x and pos_y and takes the nearest; if
     * there is none, a second pass takes the closest customer strictly beyond on that screen axis.
     * With no candidate, nothing changes.
     */
    public final static void nextperso(int keycode) {
        int i;
        min = -1;
        switch (keycode) {
            case BSMidlet.RIGHT:
                for (i = 1; i < perso.length; i++) {
                    if (perso[i] != null) {
                        // RIGHT looks at customers with smaller or equal pos_x and larger or
                        // equal pos_y than the current one.
                        if (perso[0].pos_x >= perso[i].pos_x && perso[0].pos_y <= perso[i].pos_y)
                            minAngle(i, keycode);
                    }

                }
                // The fallback compares screen coordinates only, so a customer is reached in the
                // direction pressed even when no one lies in the quadrant.
                if (min == -1) {
                    for (i = 1; i < perso.length; i++) {
                        if (perso[i] != null) {
                            if (perso[0].pos_x_screen < perso[i].pos_x_screen) min(i, keycode);

                        }

                    }
                }
                break;
            case BSMidlet.LEFT:
                for (i = 1; i < perso.length; i++) {
                    if (perso[i] != null) {
                        if (perso[0].pos_x <= perso[i].pos_x && perso[0].pos_y >= perso[i].pos_y)
                            minAngle(i, keycode);
                    }

                }
                if (min == -1) {
                    for (i = 1; i < perso.length; i++) {
                        if (perso[i] != null) {
                            if (perso[0].pos_x_screen > perso[i].pos_x_screen) min(i, keycode);

                        }

                    }
                }
                break;
            case BSMidlet.DOWN:
                for (i = 1; i < perso.length; i++) {
                    if (perso[i] != null) {
                        if (perso[0].pos_x <= perso[i].pos_x && perso[0].pos_y <= perso[i].pos_y)
                            minAngle(i, keycode);
                    }

                }
                if (min == -1) {
                    for (i = 1; i < perso.length; i++) {
                        if (perso[i] != null) {
                            if (perso[0].pos_y_screen < perso[i].pos_y_screen) min(i, keycode);
                        }

                    }
                }
                break;
            case BSMidlet.UP:
                for (i = 1; i < perso.length; i++) {
                    if (perso[i] != null) {
                        if (perso[0].pos_x >= perso[i].pos_x && perso[0].pos_y >= perso[i].pos_y)
                            minAngle(i, keycode);
                    }


                }
                if (min == -1) {
                    for (i = 1; i < perso.length; i++) {
                        if (perso[i] != null) {
                            if (perso[0].pos_y_screen > perso[i].pos_y_screen) min(i, keycode);

                        }

                    }
                }
                break;
        }

        if (min != -1) changePerso(min);

    }

    /**
     * Keeps in min the candidate nearest to perso[0] by squared distance over pos_x and pos_y; on
     * a tie, the earlier index stays. Example: offsets (3, 4) and (5, 0) both give 25, so the
     * first candidate is kept.
     */
    public static void minAngle(int i, int key) {
        if (min == -1) {
            min = i;
        } else if (((perso[0].pos_x - perso[min].pos_x) * (perso[0].pos_x - perso[min].pos_x)) + ((perso[0].pos_y - perso[min].pos_y) * (perso[0].pos_y - perso[min].pos_y)) > ((perso[0].pos_x - perso[i].pos_x) * (perso[0].pos_x - perso[i].pos_x)) + ((perso[0].pos_y - perso[i].pos_y) * (perso[0].pos_y - perso[i].pos_y)))
            min = i;
    }

    /**
     * Fallback choice. Every candidate lies beyond perso[0] on the key's screen axis, so keeping
     * the smallest screen x for RIGHT, the largest for LEFT, the smallest y for DOWN and the
     * largest for UP picks the nearest one.
     */
    public static void min(int i, int key) {
        if (min == -1) min = i;
        else {
            switch (key) {
                case BSMidlet.RIGHT:
                    if (perso[min].pos_x_screen > perso[i].pos_x_screen) min = i;
                    break;
                case BSMidlet.LEFT:
                    if (perso[min].pos_x_screen < perso[i].pos_x_screen) min = i;
                    break;
                case BSMidlet.DOWN:
                    if (perso[min].pos_y_screen > perso[i].pos_y_screen) min = i;
                    break;
                case BSMidlet.UP:
                    if (perso[min].pos_y_screen < perso[i].pos_y_screen) min = i;
                    break;
            }
        }
    }

    /**
     * Calls Tools.rot_gauche until the chosen customer reaches index 0. i comes from nextperso,
     * which only picks non-null slots.
     */
    public static void changePerso(int i) {
        Personage tmp = perso[i];
        while (tmp != perso[0]) {
            Tools.rot_gauche(perso);

        }
    }
    //**************************Selection Event*******

    public static void initElement() {
        // Sets the cursor when a customer is selected: place 2 for act 0; for act 12 with coffee
        // or act 13 with a book, place 5 with a blouse and place 1 without; otherwise the place
        // equal to its current act.
        if (perso[0].act == 0) Place_selected = 2;
        else if ((perso[0].act == 12 && perso[0].haveCoffee) || (perso[0].act == 13 && perso[0].haveBook)) {
            if (perso[0].haveBlouse) Place_selected = 5;
            else Place_selected = 1;
        } else Place_selected = perso[0].act;
    }

    /**
     * Best place found so far by nextElement, or -1 when none.
     */
    public static int minElement = -1;

    /**
     * Moves Place_selected after a direction key while a customer is selected. Each place has
     * coordinates packed in Resolution.COOR_BY_LEVEL[LEVEL]: bits 12-23 give the axis used for
     * left and right, bits 0-11 the axis used for up and down. Places with value 0 are skipped,
     * place 8 needs perso[0].CanPay, and the blouse rules filter the rest.
     */
    public static void nextElement(int keyCode) {
        minElement = -1;
        switch (keyCode) {
            case BSMidlet.RIGHT:
                for (int i = 0; i < Resolution.COOR_BY_LEVEL[LEVEL].length; i++) {
                    // With dx and dy as the differences from the selected place on those two axes,
                    // RIGHT keeps places with dx > |dy|, a 90-degree cone. LEFT needs dx < -|dy|,
                    // DOWN dy > |dx|, and UP dy < -|dx|. Example: dx = 30 and dy = -10 pass for
                    // RIGHT.
                    if ((i != 8 || perso[0].CanPay) && Resolution.COOR_BY_LEVEL[LEVEL][i] != 0 && (-((Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00000FFF) - (Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00000FFF)) < (((Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00FFF000) >> 12) - ((Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00FFF000) >> 12)) && (((Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00FFF000) >> 12) - ((Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00FFF000) >> 12) > ((Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00000FFF) - (Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00000FFF))))) {
                        if (!perso[0].haveBlouse) {
                            // Without a blouse only places listed in
                            // Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE qualify: entries 0 and 1
                            // always, entry 2 without coffee and entry 3 without a book, the last
                            // two only when act is not 0. The comparison is called once per
                            // non-null slot of the place, and repeats with the same index change
                            // nothing.
                            if (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[0] || i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[1] || ((Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[2] == i && !perso[0].haveCoffee) || (Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[3] == i && !perso[0].haveBook)) && perso[0].act != 0) {
                                for (int j = 0; j < Level.place[i].length; j++) {
                                    if (Level.place[i][j] != null) minElementAngle(i, keyCode);
                                }
                            }
                        } else {
                            // With a blouse those places are excluded instead: entry 0 always,
                            // entry 1 unless act is 2, entry 2 when the customer has coffee, and
                            // entry 3 when it has a book.
                            if (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[0] || (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[1] && perso[0].act != 2) || (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[2] && perso[0].haveCoffee) || (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[3] && perso[0].haveBook)) ;
                            else {
                                for (int j = 0; j < Level.place[i].length; j++) {
                                    if (Level.place[i][j] != null) minElementAngle(i, keyCode);
                                }
                            }
                        }
                    }
                }
                // If no place lies in the cone, the same filters are applied to every place
                // strictly beyond on the key's axis, and the closest along that axis is taken.
                if (minElement == -1) {
                    for (int i = 0; i < Resolution.COOR_BY_LEVEL[LEVEL].length; i++) {
                        if ((i != 8 || perso[0].CanPay) && ((Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00FFF000) >> 12) < ((Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00FFF000) >> 12) && Resolution.COOR_BY_LEVEL[LEVEL][i] != 0) {
                            if (!perso[0].haveBlouse) {
                                if (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[0] || i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[1] || ((Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[2] == i && !perso[0].haveCoffee) || (Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[3] == i && !perso[0].haveBook)) && perso[0].act != 0) {
                                    for (int j = 0; j < Level.place[i].length; j++) {
                                        if (Level.place[i][j] != null) minElement(i, keyCode);
                                    }
                                }
                            } else {
                                if (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[0] || (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[1] && perso[0].act != 2) || (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[2] && perso[0].haveCoffee) || (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[3] && perso[0].haveBook)) ;
                                else {
                                    for (int j = 0; j < Level.place[i].length; j++) {
                                        if (Level.place[i][j] != null) minElement(i, keyCode);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case BSMidlet.LEFT:
                for (int i = 0; i < Resolution.COOR_BY_LEVEL[LEVEL].length; i++) {
                    if ((i != 8 || perso[0].CanPay) && Resolution.COOR_BY_LEVEL[LEVEL][i] != 0 && (-((Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00000FFF) - (Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00000FFF)) > (((Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00FFF000) >> 12) - ((Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00FFF000) >> 12)) && (((Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00FFF000) >> 12) - ((Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00FFF000) >> 12) < ((Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00000FFF) - (Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00000FFF))))) {
                        if (!perso[0].haveBlouse) {
                            if (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[0] || i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[1] || ((Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[2] == i && !perso[0].haveCoffee) || (Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[3] == i && !perso[0].haveBook)) && perso[0].act != 0) {
                                for (int j = 0; j < Level.place[i].length; j++) {
                                    if (Level.place[i][j] != null) minElementAngle(i, keyCode);
                                }
                            }
                        } else {
                            if (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[0] || (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[1] && perso[0].act != 2) || (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[2] && perso[0].haveCoffee) || (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[3] && perso[0].haveBook)) ;
                            else {
                                for (int j = 0; j < Level.place[i].length; j++) {
                                    if (Level.place[i][j] != null) minElementAngle(i, keyCode);
                                }
                            }
                        }
                    }
                }
                if (minElement == -1) {
                    for (int i = 0; i < Resolution.COOR_BY_LEVEL[LEVEL].length; i++) {
                        if ((i != 8 || perso[0].CanPay) && ((Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00FFF000) >> 12) > ((Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00FFF000) >> 12) && Resolution.COOR_BY_LEVEL[LEVEL][i] != 0) {
                            if (!perso[0].haveBlouse) {
                                if (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[0] || i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[1] || ((Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[2] == i && !perso[0].haveCoffee) || (Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[3] == i && !perso[0].haveBook)) && perso[0].act != 0) {
                                    for (int j = 0; j < Level.place[i].length; j++) {
                                        if (Level.place[i][j] != null) minElement(i, keyCode);
                                    }
                                }
                            } else {
                                if (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[0] || (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[1] && perso[0].act != 2) || (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[2] && perso[0].haveCoffee) || (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[3] && perso[0].haveBook)) ;
                                else {
                                    for (int j = 0; j < Level.place[i].length; j++) {
                                        if (Level.place[i][j] != null) minElement(i, keyCode);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case BSMidlet.DOWN:
                for (int i = 0; i < Resolution.COOR_BY_LEVEL[LEVEL].length; i++) {
                    if ((i != 8 || perso[0].CanPay) && Resolution.COOR_BY_LEVEL[LEVEL][i] != 0 && (-((Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00000FFF) - (Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00000FFF)) < (((Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00FFF000) >> 12) - ((Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00FFF000) >> 12)) && (((Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00FFF000) >> 12) - ((Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00FFF000) >> 12) < ((Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00000FFF) - (Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00000FFF))))) {
                        if (!perso[0].haveBlouse) {
                            if (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[0] || i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[1] || ((Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[2] == i && !perso[0].haveCoffee) || (Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[3] == i && !perso[0].haveBook)) && perso[0].act != 0) {
                                for (int j = 0; j < Level.place[i].length; j++) {
                                    if (Level.place[i][j] != null) minElementAngle(i, keyCode);
                                }
                            }
                        } else {
                            if (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[0] || (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[1] && perso[0].act != 2) || (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[2] && perso[0].haveCoffee) || (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[3] && perso[0].haveBook)) ;
                            else {
                                for (int j = 0; j < Level.place[i].length; j++) {
                                    if (Level.place[i][j] != null) minElementAngle(i, keyCode);
                                }
                            }
                        }
                    }
                }
                if (minElement == -1) {
                    for (int i = 0; i < Resolution.COOR_BY_LEVEL[LEVEL].length; i++) {
                        if ((i != 8 || perso[0].CanPay) && (Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00000FFF) < (Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00000FFF) && Resolution.COOR_BY_LEVEL[LEVEL][i] != 0) {
                            if (!perso[0].haveBlouse) {
                                if (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[0] || i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[1] || ((Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[2] == i && !perso[0].haveCoffee) || (Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[3] == i && !perso[0].haveBook)) && perso[0].act != 0) {
                                    for (int j = 0; j < Level.place[i].length; j++) {
                                        if (Level.place[i][j] != null) minElement(i, keyCode);
                                    }
                                }
                            } else {
                                if (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[0] || (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[1] && perso[0].act != 2) || (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[2] && perso[0].haveCoffee) || (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[3] && perso[0].haveBook)) ;
                                else {
                                    for (int j = 0; j < Level.place[i].length; j++) {
                                        if (Level.place[i][j] != null) minElement(i, keyCode);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case BSMidlet.UP:
                for (int i = 0; i < Resolution.COOR_BY_LEVEL[LEVEL].length; i++) {
                    if ((i != 8 || perso[0].CanPay) && Resolution.COOR_BY_LEVEL[LEVEL][i] != 0 && (-((Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00000FFF) - (Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00000FFF)) > (((Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00FFF000) >> 12) - ((Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00FFF000) >> 12)) && (((Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00FFF000) >> 12) - ((Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00FFF000) >> 12) > ((Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00000FFF) - (Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00000FFF))))) {
                        if (!perso[0].haveBlouse) {
                            if (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[0] || i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[1] || ((Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[2] == i && !perso[0].haveCoffee) || (Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[3] == i && !perso[0].haveBook)) && perso[0].act != 0) {
                                for (int j = 0; j < Level.place[i].length; j++) {
                                    if (Level.place[i][j] != null) minElementAngle(i, keyCode);
                                }
                            }
                        } else {
                            if (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[0] || (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[1] && perso[0].act != 2) || (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[2] && perso[0].haveCoffee) || (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[3] && perso[0].haveBook)) ;
                            else {
                                for (int j = 0; j < Level.place[i].length; j++) {
                                    if (Level.place[i][j] != null) minElementAngle(i, keyCode);
                                }
                            }
                        }
                    }
                }
                if (minElement == -1) {
                    for (int i = 0; i < Resolution.COOR_BY_LEVEL[LEVEL].length; i++) {
                        if ((i != 8 || perso[0].CanPay) && (Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00000FFF) > (Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00000FFF) && Resolution.COOR_BY_LEVEL[LEVEL][i] != 0) {
                            if (!perso[0].haveBlouse) {
                                if (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[0] || i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[1] || ((Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[2] == i && !perso[0].haveCoffee) || (Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[3] == i && !perso[0].haveBook)) && perso[0].act != 0) {
                                    for (int j = 0; j < Level.place[i].length; j++) {
                                        if (Level.place[i][j] != null) minElement(i, keyCode);
                                    }
                                }
                            } else {
                                if (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[0] || (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[1] && perso[0].act != 2) || (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[2] && perso[0].haveCoffee) || (i == Level.PLACE_AUTHORIZED_WITHOUT_BLOUSE[3] && perso[0].haveBook)) ;
                                else {
                                    for (int j = 0; j < Level.place[i].length; j++) {
                                        if (Level.place[i][j] != null) minElement(i, keyCode);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
        // Without any candidate the cursor stays on the same place.
        if (minElement != -1) Place_selected = minElement;

    }

    /**
     * The first candidate is accepted only if its squared distance is below 14400 (within 120
     * units); a later one replaces it only if it is nearer and its squared distance is below 10000
     * (within 100). Example: a place 60 and 80 away has squared distance 10000, so it can be the
     * first choice but never a replacement.
     */
    public static void minElementAngle(int i, int key) {

        if (minElement == -1) {
            if (((((Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00FFF000) >> 12) - ((Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00FFF000) >> 12)) * (((Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00FFF000) >> 12) - ((Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00FFF000) >> 12))) + ((Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00000FFF) - (Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00000FFF)) * ((Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00000FFF) - (Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00000FFF)) < 14400) minElement = i;

        } else if ((((Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00FFF000) >> 12) - ((Resolution.COOR_BY_LEVEL[LEVEL][minElement] & 0x00FFF000) >> 12)) * (((Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00FFF000) >> 12) - ((Resolution.COOR_BY_LEVEL[LEVEL][minElement] & 0x00FFF000) >> 12)) + ((Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00000FFF) - (Resolution.COOR_BY_LEVEL[LEVEL][minElement] & 0x00000FFF)) * ((Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00000FFF) - (Resolution.COOR_BY_LEVEL[LEVEL][minElement] & 0x00000FFF)) > (((Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00FFF000) >> 12) - ((Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00FFF000) >> 12)) * (((Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00FFF000) >> 12) - ((Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00FFF000) >> 12)) + ((Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00000FFF) - (Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00000FFF)) * ((Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00000FFF) - (Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00000FFF))
                && (((Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00FFF000) >> 12) - ((Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00FFF000) >> 12)) * (((Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00FFF000) >> 12) - ((Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00FFF000) >> 12)) + ((Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00000FFF) - (Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00000FFF)) * ((Resolution.COOR_BY_LEVEL[LEVEL][Place_selected] & 0x00000FFF) - (Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00000FFF)) < 10000)
            minElement = i;


    }

    /**
     * Fallback choice along one axis: the smallest bits 12-23 value for RIGHT and the largest for
     * LEFT, the smallest bits 0-11 value for DOWN and the largest for UP. Every candidate lies
     * beyond the current place, so this is the nearest one.
     */
    public static void minElement(int i, int key) {
        if (minElement == -1) minElement = i;
        else {
            switch (key) {
                case BSMidlet.RIGHT:
                    if (((Resolution.COOR_BY_LEVEL[LEVEL][minElement] & 0x00FFF000) >> 12) > ((Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00FFF000) >> 12))
                        minElement = i;
                    break;
                case BSMidlet.LEFT:
                    if (((Resolution.COOR_BY_LEVEL[LEVEL][minElement] & 0x00FFF000) >> 12) < ((Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00FFF000) >> 12))
                        minElement = i;
                    break;
                case BSMidlet.DOWN:
                    if ((Resolution.COOR_BY_LEVEL[LEVEL][minElement] & 0x00000FFF) > (Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00000FFF))
                        minElement = i;
                    break;
                case BSMidlet.UP:
                    if ((Resolution.COOR_BY_LEVEL[LEVEL][minElement] & 0x00000FFF) < (Resolution.COOR_BY_LEVEL[LEVEL][i] & 0x00000FFF))
                        minElement = i;
                    break;
            }
        }
    }

    //*************TUTO GAME *******

    public static int numLine = 0;
    /**
     * Full height of the tutorial box: numLine font rows, INTERLIGNE pixels between rows, and 10
     * pixels of margin.
     */
    public static int HEIGHT_MAX = 0;
    /**
     * One row per text line of the current tutorial message: icon number, then the x and y of its
     * centre. Lines without an icon tag keep zeros.
     */
    public static int[][] Icone_T_Draw;//num icon;pos_x ; pos_y
    /**
     * Current animated size of the tutorial box, which is centred on x 120 and pos_y_popup_tuto.
     */
    public static int height_popup_tuto;
    /**
     * Vertical centre of the tutorial box, set by first_Init_Tuto so the box sits just above the
     * bottom interface.
     */
    public static int pos_y_popup_tuto = 0;
    public static int width_popup_tuto;
    /**
     * Half the height of the text block; subtracting it from pos_y_popup_tuto gives the top of the
     * first line.
     */
    public static int offset_y_start_text_tuto = 0;
    /**
     * Pixel gap between tutorial lines.
     */
    public static int INTERLIGNE = 3;
    public static final boolean moreState = false;

    /**
     * Called at loading step 2 of every level. It returns the tutorial to step 0 in OPEN_TUTO with
     * a closed box, sized for 3 lines on resolution 0 and 4 otherwise. Example: 4 lines give
     * HEIGHT_MAX = 4 * HEIGHT_FONT + 9 + 10.
     */
    public static void first_Init_Tuto() {
        isNextPopup = false;
        height_popup_tuto = 0;
        width_popup_tuto = 0;
        pos_in_tuto = 0;
        numLine = (Resolution.resolution == 0 ? 3 : 4);
        HEIGHT_MAX = numLine * DrawManager.HEIGHT_FONT + (numLine - 1) * INTERLIGNE + 10;
        iEstate_Tuto_Popup = OPEN_TUTO;
        pos_y_popup_tuto = (320 - (Resolution.INTERFACE_COOR[0][3] + HEIGHT_MAX / 2));

    }

    /**
     * Loads the message for pos_in_tuto from BSCanvas.TEXT into strTuto, and computes
     * offset_y_start_text_tuto so the numLine drawn lines are centred vertically on
     * pos_y_popup_tuto.
     */
    public static void init_TUTO() {

        strTuto = new String[Tools.CountLine(BSCanvas.TEXT[BSCanvas.idStoreLanguage][tuto[pos_in_tuto]])];
        Tools.initTabTxt(BSCanvas.TEXT[BSCanvas.idStoreLanguage][tuto[pos_in_tuto]], strTuto);
        numLine = strTuto.length - 1;
        offset_y_start_text_tuto = (numLine * DrawManager.HEIGHT_FONT + ((numLine - 1) * INTERLIGNE)) / 2;
        Icone_T_Draw = new int[Tools.CountLine(BSCanvas.TEXT[BSCanvas.idStoreLanguage][tuto[pos_in_tuto]])][3];
        int j;
        for (int i = 0; i < strTuto.length - 1; i++) {
            // an icon tag "<...>" is replaced by a space and its icon number and position are stored
            if ((j = strTuto[i].indexOf("<")) != -1) {
                // The icon number is the two characters at offsets 4 and 5 after '<'.
                // Integer.parseInt throws NumberFormatException if they are not digits, and the
                // line must have at least six characters from the tag start. The tag runs up to
                // the first '>' of the line.
                Icone_T_Draw[i][0] = Integer.parseInt(strTuto[i].substring(j + 4, j + 6));
                String temp = strTuto[i].substring(0, j);
                temp = temp.concat(DrawManager.SPACE);
                temp = temp.concat(strTuto[i].substring(strTuto[i].indexOf(">") + 1));
                strTuto[i] = temp;
                // The icon's x is the left edge of the centred line, plus the width of the text
                // before the tag, plus half a space, which puts it in the gap; its y is the centre
                // of line i.
                Icone_T_Draw[i][1] = (240 - StringManager.getGraphStringWidth(strTuto[i])) / 2 + StringManager.getGraphStringWidth(strTuto[i].substring(0, j)) + StringManager.getGraphStringWidth(DrawManager.SPACE) / 2;
                Icone_T_Draw[i][2] = pos_y_popup_tuto - offset_y_start_text_tuto + i * (DrawManager.HEIGHT_FONT + INTERLIGNE) + DrawManager.HEIGHT_FONT / 2;
            }

        }

    }

    /**
     * Per-frame tutorial logic for level 0, idle during LOADING. OPEN_TUTO grows the box;
     * IDLE_TUTO advances pos_in_tuto when the current step's condition holds, loading the next
     * message with init_TUTO each time.
     */
    public static void UpdateTuto() {
        if (iGameEstate != LOADING) {
            switch (iEstate_Tuto_Popup) {
                case OPEN_TUTO:
                    // The height grows by a fifth of HEIGHT_MAX per frame, with the width scaled
                    // to match, and snaps to full size on the step that would reach it. Example:
                    // HEIGHT_MAX 67 gives 13, 26, 39, 52, 65, then 67 and IDLE_TUTO on the sixth
                    // frame.
                    if ((height_popup_tuto + HEIGHT_MAX / 5) < HEIGHT_MAX) {
                        height_popup_tuto += HEIGHT_MAX / 5;
                        width_popup_tuto = (height_popup_tuto * 240 / HEIGHT_MAX);
                    } else {
                        height_popup_tuto = HEIGHT_MAX;
                        width_popup_tuto = 240;
                        iEstate_Tuto_Popup = IDLE_TUTO;
                    }
                    break;
                case IDLE_TUTO:
                    switch (pos_in_tuto) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 11:
                        case 12:
                        case 13:
                        case 16:
                        case 19:
                        case 21:
                        case 23:
                        case 24:
                        case 28:
                        case 29:
                        case 30:
                        case 38:
                        case 39:
                        case 42:
                        case 43:
                        case 44:
                            // Step 19 advances without a key once perso[0] is more than halfway
                            // through its action; the other steps in this group wait for a confirm
                            // key.
                            if (pos_in_tuto == 19 && perso[0].percent_of_action > 50) {
                                isNextPopup = false;
                                pos_in_tuto++;
                                init_TUTO();
                            }
                            if (isNextPopup && pos_in_tuto != 19) {
                                // Some steps also drive the level: leaving step 1 opens the
                                // objective screen, 4 enters CLOSE, 6 starts GAME, and 7 starts
                                // the first scheduled arrival. Step 42 shows the recap, and step
                                // 44 sets isNext instead of advancing.
                                if (pos_in_tuto == 1) {
                                    iGameEstate = OBJECTIF;
                                    iAnimation = 0;
                                }
                                if (pos_in_tuto == 4) iGameEstate = CLOSE;
                                if (pos_in_tuto == 6) {
                                    startTime = TIME;
                                    iGameEstate = GAME;
                                    isClose = false;
                                }
                                if (pos_in_tuto == 7) {
                                    perso_to_create = (PERSO_BY_LEVEL[LEVEL][0] & 0xFF000000) >> 24;
                                    iAnimate_Arriv = 0;
                                }
                                if (pos_in_tuto == 42) {
                                    iGameEstate = RECAP;
                                    iAnimation = 0;
                                    BSCanvas.score.setScoreLevel(SCORE);
                                    BSCanvas.score.setLevel(LEVEL);
                                }
                                if (pos_in_tuto == 44) isNext = true;
                                else {
                                    isNextPopup = false;
                                    pos_in_tuto++;
                                    init_TUTO();
                                }
                            }

                            break;
                        case 10:
                        case 17:
                        case 25:
                        case 31:
                        case 34:
                        case 37:
                            // These steps wait for the player to select the customer.
                            if (isPersoSelected) {
                                isNextPopup = false;
                                pos_in_tuto++;
                                init_TUTO();
                            }
                            break;
                        case 14:
                        case 18:
                        case 26:
                        case 32:
                        case 35:
                        case 40:
                            // These steps wait for the selection to be dropped, which keyPressed
                            // does when the customer accepts the required place.
                            if (!isPersoSelected) {
                                isNextPopup = false;
                                pos_in_tuto++;
                                init_TUTO();
                            }
                            break;
                        case 15:
                        case 20:
                        case 27:
                        case 33:
                        case 36:
                        case 41:
                            // These steps wait for perso[0] to finish its action.
                            if (!perso[0].bIsInAction) {
                                isNextPopup = false;
                                pos_in_tuto++;
                                init_TUTO();
                            }
                            break;
                        case 22:
                            if (isSatisfDecrease) {
                                isNextPopup = false;
                                pos_in_tuto++;
                                init_TUTO();
                            }
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Draws the box as a black rectangle with a white interior one pixel smaller, and adds text
     * and icons only once it is fully open. The soft key is drawn on steps that wait for a
     * confirm; on place steps it appears only while the cursor is on the required place.
     */
    public static void paint_tuto(Graphics g) {
        if (height_popup_tuto > 0) {
            g.setColor(0x000000);
            DrawManager.fillRect((240 - width_popup_tuto) / 2, pos_y_popup_tuto - height_popup_tuto / 2, width_popup_tuto, height_popup_tuto, g);
            g.setColor(0xFFFFFF);
            DrawManager.fillRect((240 - width_popup_tuto) / 2 + 1, pos_y_popup_tuto - height_popup_tuto / 2 + 1, width_popup_tuto - 2, height_popup_tuto - 2, g);
            if (iEstate_Tuto_Popup == IDLE_TUTO) {
                for (int i = 0; i < numLine; i++) {
                    StringManager.drawString(g, strTuto[i], 120, pos_y_popup_tuto - offset_y_start_text_tuto + i * (DrawManager.HEIGHT_FONT + INTERLIGNE), 17, DrawManager.COLOR_MENU_STRING[7]);
                    DrawManager.drawIcon(Icone_T_Draw[i][0], Icone_T_Draw[i][1], Icone_T_Draw[i][2], g);
                }
                if (pos_in_tuto == 1) DrawManager.DrawSoftKey(g, true, true);
                else if (pos_in_tuto != 15 && pos_in_tuto != 19 && pos_in_tuto != 20 && pos_in_tuto != 27 && pos_in_tuto != 33 && pos_in_tuto != 36 && pos_in_tuto != 41 && pos_in_tuto != 18 && pos_in_tuto != 26 && pos_in_tuto != 32 && pos_in_tuto != 35 && pos_in_tuto != 38 && pos_in_tuto != 13)
                    DrawManager.DrawSoftKey(g, true, false);
                else {
                    if (pos_in_tuto == 18) {
                        if (Place_selected == 3) DrawManager.DrawSoftKey(g, true, false);
                        else DrawManager.DrawSoftKey(g, false, false);
                    } else if (pos_in_tuto == 26) {
                        if (Place_selected == 4) DrawManager.DrawSoftKey(g, true, false);

                    } else if (pos_in_tuto == 32) {
                        if (Place_selected == 5) DrawManager.DrawSoftKey(g, true, false);

                    } else if (pos_in_tuto == 35) {
                        if (Place_selected == 6) DrawManager.DrawSoftKey(g, true, false);

                    } else if (pos_in_tuto == 38) {
                        if (Place_selected == 8) DrawManager.DrawSoftKey(g, true, false);

                    } else if (pos_in_tuto == 13) {
                        if (Place_selected == 2) DrawManager.DrawSoftKey(g, true, false);

                    }
                }
            }
        }
    }
    //******LoadSpriteGame*******

    public static void loadGameSprite() {
        // Runs one loading step per call, chosen by BSCanvas.iLoading, which run raises by 2; even
        // steps not listed do nothing except advance the loading bar. Step 100 sets up the
        // tutorial or the first popup, resets per-level counters, creates perso with LEVEL + 1
        // slots, builds the layout and moves to OPEN_LEVEL.
        switch (BSCanvas.iLoading) {
            case 0:
                if (BSCanvas.isSoundOn == 1) {
                    BSCanvas.sound.releaseSound((byte) 0);
                    BSCanvas.sound.loadSound((byte) 1);
                    BSCanvas.sound.loadSound((byte) 2);
                    BSCanvas.sound.loadSound((byte) 3);
                }
                // Language 1 puts " : $" before the amount and every other language ": $".
                objectifScoreLevel = BSCanvas.TEXT[BSCanvas.idStoreLanguage][28] + (BSCanvas.idStoreLanguage == 1 ? " : $" : ": $") + ScoreManager.LEVEL_SCORE[LEVEL];
                perfectScoreLevel = BSCanvas.TEXT[BSCanvas.idStoreLanguage][29] + (BSCanvas.idStoreLanguage == 1 ? " : $" : ": $") + ScoreManager.LEVEL_SCORE_PERFECT[LEVEL];
                obectifNumLevel = BSCanvas.TEXT[BSCanvas.idStoreLanguage][150] + " " + Menu.CHIFFRE[LEVEL];
                height_popup_tuto = 0;
                txtObjectif = null;
                isEndSoundPlayed = false;
                System.gc();
                break;
            case 2:
                first_Init_Tuto();
                break;
            case 4:
                DrawManager.LoadImage(79);
                break;
            case 6:
                DrawManager.LoadImage(76);
                break;
            case 8:
                DrawManager.LoadImage(77);
                break;
            case 10:
                DrawManager.LoadImage(78);
                break;
            case 12:
                DrawManager.LoadImage(81);
                DrawManager.LoadImage(82);
                DrawManager.LoadImage(83);
                DrawManager.LoadImage(84);
                break;
            case 14:
                // Endless mode takes its objective from text 149; story levels take text 40 +
                // LEVEL.
                if (isNeverEnd) {
                    txtObjectif = new String[Tools.CountLine(BSCanvas.TEXT[BSCanvas.idStoreLanguage][149])];
                    Tools.initTabTxt(BSCanvas.TEXT[BSCanvas.idStoreLanguage][149], txtObjectif);
                } else {
                    txtObjectif = new String[Tools.CountLine(BSCanvas.TEXT[BSCanvas.idStoreLanguage][40 + LEVEL])];
                    Tools.initTabTxt(BSCanvas.TEXT[BSCanvas.idStoreLanguage][40 + LEVEL], txtObjectif);
                }
                break;
            case 16:
                if (!isNeverEnd) BSCanvas.manage_palette.LoadTile(LEVEL);
                else BSCanvas.manage_palette.loadEndlesstile();
                break;
            case 18:
                Manage_palette.loadBlouse(LEVEL);
                break;
            case 22:
                BSCanvas.manage_palette.LoadHead(0);
                break;
            case 24:
                BSCanvas.manage_palette.LoadHead(1);
                break;
            case 26:
                BSCanvas.manage_palette.LoadHead(2);
                break;
            case 28:
                BSCanvas.manage_palette.LoadHead(3);
                break;
            case 30:
                BSCanvas.manage_palette.LoadHead(4);
                break;
            case 32:
                BSCanvas.manage_palette.LoadHead(5);
                BSCanvas.manage_palette.load_many_skin(8);
                break;
            case 34:
                BSCanvas.manage_palette.LoadHead(6);
                BSCanvas.manage_palette.LoadHead(7);
                BSCanvas.manage_palette.load_many_skin(9);
                BSCanvas.manage_palette.load_many_skin(10);
                break;
            case 36:
                BSCanvas.manage_palette.load_many_skin(0);
                break;
            case 38:
                BSCanvas.manage_palette.load_many_skin(1);
                break;
            case 40:
                BSCanvas.manage_palette.load_many_skin(2);
                break;
            case 42:
                BSCanvas.manage_palette.load_many_skin(3);
                break;
            case 44:
                BSCanvas.manage_palette.load_many_skin(4);
                break;
            case 46:
                BSCanvas.manage_palette.load_many_skin(5);
                break;
            case 48:
                BSCanvas.manage_palette.load_many_skin(6);
                break;
            case 50:
                BSCanvas.manage_palette.load_many_skin(7);
                break;
            case 100:
                System.gc();
                // Level 0 loads its first tutorial message; other story levels prepare popup 0 of
                // their sequence.
                if (LEVEL == 0) init_TUTO();
                if (!isNeverEnd && LEVEL != 0) {
                    numPopup = 0;
                    BSCanvas.popup.initPopup(PopUp_Manager.sequenceByLevel[LEVEL][numPopup]);
                }
                isSatisfDecrease = false;
                numberOfPersoWouldArrive = 0;
                Personage.numPayClient = numberOfPerso = 0;
                PageOfRecap = page = 0;
                LIFE = 3;
                iAnimate_Arriv = 100;
                perso_to_create = -1;
                popupDisplay = false;
                // The array is created here, so perso, isEmpty and DrawBottomInterface are usable
                // only from OPEN_LEVEL on.
                perso = new Personage[LEVEL + 1];
                isNext = false;
                Level.init_level(LEVEL);
                iGameEstate = OPEN_LEVEL;
                break;
            default:
                break;
        }
    }
}
