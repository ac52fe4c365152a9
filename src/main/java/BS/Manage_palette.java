/*
 * Loads palette-recoloured images on demand and hands them to drawing code: character skins,
 * blouses, heads and avatars, level tiles and one employee sheet. Each image comes from
 * `Tools.createImage` with a path from `DrawManager.strPATH` and a palette table from
 * `Resolution`. Skin pieces are cached in `imgColored`, indexed like `LOAD`; a skin/colour pair
 * selects up to four of them through one packed int in `CORRESP`. `load_skin` or a bulk loader
 * must fill the cache before `getImage` reads it, and `unloadImage` empties slots again. The
 * static helpers at the end cut per-image palette bytes out of one packed palette file.
 */
package BS;

import java.io.InputStream;

import javax.microedition.lcdui.Image;

public class Manage_palette {
    /**
     * Static palette blobs start as empty arrays and stay empty until something assigns them, for
     * example from `initPalette`.
     */
    public static byte[] dataPaletteStory=new byte[0];
    public static byte[] dataPaletteBeauty=new byte[0];
    public static byte[] dataPaletteFont=new byte[0];

    

    public Image[][] imgHead = new Image[8][8];
    public Image[][] imgAvatar = new Image[8][8];
    public static Image[] imgBlouse = new Image[5];
    /**
     * Bits 8 to 15 of each entry select the `DrawManager.strPATH` index, so 4617 (0x1209) uses
     * path 0x12. The position of an entry is the index shared with `imgColored` and
     * `Resolution.LOAD_PAL`; the low byte is not read in this class.
     */
    public final int[] LOAD = {
        4617, 4618, 4619, 4620,
        4656, 4657, 4658,
        4885, 4886, 4887, 4900, 4901, 4902,
        4903, 5120, 5121, 5122, 5150, 5151, 5177, 5178, 5179, 5180,
        4369, 4370, 4371, 4372, 4379, 4380, 4381, 4386, 4387, 
        3372, 3373, 3374, 3375, 3382, 3383, 3384, 3393, 3394, 3395, 3396,
        3846, 3847, 3848, 4109, 4110, 4111, 4112, 4120, 4121, 4122, 4128, 4129,
        3112, 3113, 3114, 3115, 3123, 3124, 3125, 3133, 3134, 3135, 3136,
        3587, 3588, 3589,
        7247, 7248, 7249, 7250, 7251, 7754, 7755, 7756, 7757, 7758, 7493, 7494, 7495, 7496, 7497,
        8545, 8546, 8547, 8548, 8549, 8806, 8807, 8808, 8809, 9066, 9067, 9068, 9069,
        9300, 9301, 9302, 9303, 9304, 9305, 9306, 9307, 9308, 9309, 9310, 9311, 9312, 9556, 9557, 9558, 9559, 9560, 9561, 9562, 9563, 9564, 9565, 9566, 9567, 9568, 9812, 9813, 9814, 9815, 9816, 10073, 10074, 10075, 10076, 10333, 10334, 10335, 10336};
    public Image[] imgColored = new Image[LOAD.length];
    public final int numTotalImageSkin = LOAD.length;
    /**
     * Rows are skins and columns are colours; each int packs four one-byte indexes into
     * `imgColored`, most significant byte first, and a byte of 0xff means no image in that slot.
     */
    public int[][] CORRESP;

    public void init_corresp() {
        // Resolutions 2 and 3 get a table whose first, fourth, seventh and ninth rows differ from
        // the default; every other row is identical.
        if (Resolution.resolution==2 || Resolution.resolution==3){
            CORRESP=new int[][] {
                {170792959, 187635967, 204478975, 221321983},
                {120724479, 137567487, 154410495},
                {288694015, 305537023},
                {121316607, 138159615, 155002623},
                {171385087, 188228095, 205071103, 221914111},
                {322840575, 339683583, 356526591, 373369599},
                {238954495, 255797503, 272640511},
                {1162498047, 1179341055, 1196184063, 1213027071, 1229870079},
                {1416849024, 1433692033, 1450535042, 1467378051, 1484155267},
                {1500735104, 1517578113, 1534421122, 1551264131},
                {1568107140, 1584950149, 1601793158, 1618636167}
            };
        }
        else{
            
            CORRESP = new int[][]{
            {3020799, 19863807, 36706815, 53549823},
            {120724479, 137567487, 154410495},
            {288694015, 305537023},{70984959, 87827967, 104670975},
            {171385087, 188228095, 205071103, 221914111},
            {322840575, 339683583, 356526591, 373369599},
            {239217663, 256060671, 272903679},
            {1162498047, 1179341055, 1196184063, 1213027071, 1229870079},
            {1416520059, 1433363068, 1450206077, 1467049086, 1483892095},
            {1500735104, 1517578113, 1534421122, 1551264131},
            {1568107140, 1584950149, 1601793158, 1618636167}
        };
        }
    }
    /**
     * As with `LOAD`, bits 8 to 15 pick the image path; position i uses
     * `Resolution.LOAD_BLOUSE_TYPE_PAL[i]` and fills `imgBlouse[i]`.
     */
    public static final int[] LOAD_BLOUSE_TYPE = {
        0x0B00, 0x0B01, 0x0B02, 0x1B03, 0x2004
    };
    /**
     * Indexed by image id minus 11, so valid ids run from 11 to 40. Each non-empty row is {mask,
     * shift} for cutting an image index out of a `CORRESP` value. Rows with the masks 0xffff0000,
     * 0xffff00 and 0xffff mark blouse parts instead. An empty row has no element 0, so `getImage`
     * must never be given the id that selects it.
     */
    public final int[][] MASK = {
        {0xffff0000, 24}, {0xff0000, 16}, {0xff00, 8}, {0xff0000, 16}, {0xff00, 8}, {0xff0000, 16}, {0xff00, 8}, {0xff000000, 24}, {0xff000000, 24}, {0xff000000, 24}, new int[]{}, new int[]{}, new int[]{}, new int[]{}, new int[]{}, new int[]{}, {0xffff00, 24}, {0xff000000, 24}, {0xff00, 8}, {0xff0000, 16}, new int[]{}, {0xffff, 24}, {0xff000000, 24}, {0xff000000, 24}, {0xff000000, 24}, {0xff00, 8}, {0xff0000, 16}, {0xff, 0}, {0xff, 0}, {0xff, 0}
    };
    /**
     * Path indexes of the eight head sheets; position i is the row of `imgHead` and `imgAvatar`,
     * and `get_head` maps these same values back to rows.
     */
    public final int[] INDEX_HEAD = {
        0x16, 0x17, 0x18, 0x19, 0x1A, 0x1F, 0x29, 0x2A,
    };
    public final int[] MASK_LOAD = {0xff000000, 0xff0000, 0xff00, 0xff};

    public Manage_palette() {
        init_corresp();
    }

    /**
     * Returns true only when it creates the image. An already-cached slot or a failed load returns
     * false, and a failure leaves the slot null.
     */
    public final boolean LoadImage(int i) {
        if (imgColored[i] == null) {
            try {
                imgColored[i] = Tools.createImage(DrawManager.strPATH[(LOAD[i] & 0xff00) >> 8], Resolution.LOAD_PAL[i]);

                return true;
            } catch (Exception e) {
                System.out.println("================================= dans LoadImage id image = " + i);
            }
        }

        return false;
    }

    public final void load_skin(int skin, int color) {
        int img;
        for (int i = 0; i < 4; i++) {
            // Byte i counts from the top, so the shift is 24, 16, 8, then 0: the value 0x00112233
            // loads images 0x00, 0x11, 0x22 and 0x33, and a 0xff byte is skipped.
            img = (CORRESP[skin][color] & MASK_LOAD[i]) >> (3 - i) * 8;
            if (img != 0xff) {
                LoadImage(img);
            }
        }
    }

    public final void load_all_skin() {
        for (int i = 0; i < LOAD.length; i++) {
            LoadImage(i);
        }
    }

    /**
     * Arguments are percentages of `LOAD`; for its 136 entries, start 25 and end 50 load indexes
     * 34 to 67. Consecutive ranges that share a boundary use the same integer division, so they
     * leave no gap and no overlap.
     */
    public void load_many_image(int start, int end) {
        for (int i = start * LOAD.length / 100; i < end * LOAD.length / 100; i++) {
            LoadImage(i);
        }
    }

    public void load_many_skin(int skin) {
        for (int i = 0; i < BSMidlet.NUM_COLOR_PER_SKIN[skin]; i++) {
            load_skin(skin, i);
        }
    }

    public void load_one_skin(int skin, int color) {
        // A colour at or beyond the skin's count in `BSMidlet.NUM_COLOR_PER_SKIN` is ignored
        // rather than read past the row.
        if (color < BSMidlet.NUM_COLOR_PER_SKIN[skin]) {
            load_skin(skin, color);
        }
    }

    public static final void LoadBlouse() {
        for (int i = 0; i < LOAD_BLOUSE_TYPE.length; i++) {
            try {
                imgBlouse[i] = Tools.createImage(DrawManager.strPATH[(LOAD_BLOUSE_TYPE[i] & 0xff00) >> 8], Resolution.LOAD_BLOUSE_TYPE_PAL[i]);
            } catch (Exception e) {
            }
        }
    }

    public static final void loadBlouse(int level) {
        LoadBlouse();
    }

    /**
     * Picks the blouse image when the `MASK` row says so; otherwise it masks and shifts the
     * skin/colour entry to get a cache index. For mask 0xff00 and shift 8, 0x00112233 gives image
     * 0x22. The result is null if that image was never loaded.
     */
    public Image getImage(int image, int skin, int color, int type, int iflip) {
        // Only types 0, 1 and 3 return a blouse here; any other type falls through to the general
        // lookup below.
        if (MASK[image - 11][0] == 0xffff0000) {
            switch (type) {
                case 0:
                    return imgBlouse[0];
                case 1:
                    return imgBlouse[1];
                case 3:
                    return imgBlouse[2];
            }
        }
        if (MASK[image - 11][0] == 0xffff00) {
            return imgBlouse[3];
        }
        if (MASK[image - 11][0] == 0xffff) {
            return imgBlouse[4];
        }

        return imgColored[(CORRESP[skin][color] & MASK[image - 11][0]) >> MASK[image - 11][1]];
    }

    public final void unloadImage(int img) {
        // -1 clears every cached skin image; any other value clears that one slot.
        if (img == -1) {
            for (int i = 0; i < LOAD.length; i++) {
                imgColored[i] = null;
            }
        } else {

            imgColored[img] = null;
        }
        // Asks the VM to reclaim the dropped images now instead of waiting.
        System.gc();
    }

    public final void LoadHead() {
        for (int i = 0; i < imgHead.length; i++) {
            for (int j = 0; j < imgHead[i].length; j++) {
                try {
                    // Head row 0 uses palettes 0 to 7, and every other row shares palettes 8 to
                    // 15, so colour j looks the same on all heads but the first. Avatars use
                    // `strPATH[43 + i]` with the same palette index.
                    imgHead[i][j] = Tools.createImage(DrawManager.strPATH[INDEX_HEAD[i]], Resolution.palette_head[(i == 0 ? 0 : 8) + j]);
                    imgAvatar[i][j] = Tools.createImage(DrawManager.strPATH[43 + i], Resolution.palette_avatar[(i == 0 ? 0 : 8) + j]);
                } catch (Exception e) {
                }
            }
        }

    }

    /**
     * Same loading as the full `LoadHead` loop, but for one head row only; `LoadOneHead` narrows
     * it further to one colour.
     */
    public void LoadHead(int i) {
        for (int j = 0; j < imgHead[i].length; j++) {
            try {
                imgHead[i][j] = Tools.createImage(DrawManager.strPATH[INDEX_HEAD[i]], Resolution.palette_head[(i == 0 ? 0 : 8) + j]);
                imgAvatar[i][j] = Tools.createImage(DrawManager.strPATH[43 + i], Resolution.palette_avatar[(i == 0 ? 0 : 8) + j]);
            } catch (Exception e) {
            }
        }

    }

    public void LoadOneHead(int i, int color) {
        try {
            imgHead[i][color] = Tools.createImage(DrawManager.strPATH[INDEX_HEAD[i]], Resolution.palette_head[(i == 0 ? 0 : 8) + color]);
            imgAvatar[i][color] = Tools.createImage(DrawManager.strPATH[43 + i], Resolution.palette_avatar[(i == 0 ? 0 : 8) + color]);
        } catch (Exception e) {
        }

    }

    /**
     * -1 clears all rows, using `INDEX_HEAD.length` for both dimensions, which matches the 8 by 8
     * arrays.
     */
    public void UnLoadHead(int i) {
        if (i != -1) {
            for (int j = 0; j < imgHead[i].length; j++) {
                imgHead[i][j] = null;
                imgAvatar[i][j] = null;
            }
        } else {
            for (int j = 0; j < INDEX_HEAD.length; j++) {
                for (int k = 0; k < INDEX_HEAD.length; k++) {
                    imgHead[j][k] = null;
                    imgAvatar[j][k] = null;
                }
            }
        }
    }

    /**
     * Takes a path value from `INDEX_HEAD`, not a row number, and returns null for any other
     * value; `get_avatar` below takes the row number directly.
     */
    public Image get_head(int head, int color, int iflip) {
        switch (head) {
            case 0x16:
                return imgHead[0][color];
            case 0x17:
                return imgHead[1][color];
            case 0x18:
                return imgHead[2][color];
            case 0x19:
                return imgHead[3][color];
            case 0x1A:
                return imgHead[4][color];
            case 0x1F:
                return imgHead[5][color];
            case 0x29:
                return imgHead[6][color];
            case 0x2A:
                return imgHead[7][color];

        }
        return null;

    }

    public Image get_avatar(int head, int color) {
        return imgAvatar[head][color];


    }

    public void LoadTile(int level) {
        // Tiles are rebuilt when slot 3 is still empty or on levels 0, 5 and 10. Levels come in
        // groups of five, so level 7 uses palettes 5 to 9 for images 3 to 7.
        if (DrawManager.img[3] == null || Game.LEVEL == 0 || Game.LEVEL == 5 || Game.LEVEL == 10) {
            for (int i = 0; i < 5; i++) {
                try {
                    DrawManager.img[3 + i] = Tools.createImage(DrawManager.strPATH[3 + i], Resolution.palette_tile[i + 5 * (level / 5)]);
                } catch (Exception e) {
                }
            }
        }
    } 
    public void loadEndlesstile(){
        // Loads the endless-mode tiles only when tile slot 3 is empty, so tiles already in place
        // are kept.
        if (DrawManager.img[3] == null ) {
            for (int i = 0; i < 5; i++) {
                try {
                    DrawManager.img[3 + i] = Tools.createImage(DrawManager.strPATH[3 + i], Resolution.PalettesEndless[i]);
                } catch (Exception e) {
                }
            }
        }
    }

    public void LoadEmp(int level) {
        try {
            // The old image is released before the new one is created; if creation fails the slot
            // stays null. The palette changes every five levels.
            DrawManager.img[81] = null;
            DrawManager.img[81] = Tools.createImage(DrawManager.strPATH[81], Resolution.palette_emp[level / 5]);
        } catch (Exception e) {
        }

    }

    
    /**
     * Each byte of the index file is the unsigned size of one palette, and each offset is the sum
     * of all earlier sizes. Bytes 10, 20, 200 give {0,10}, {10,20}, {30,200}. `tabDest` needs a
     * row for every byte. Any exception stops the loop silently and leaves later rows as they
     * were.
     */
    public static void initOffsetAllPalette(String pathFileIdx,int [][]tabDest) {
        int posPal =0;
        int sizePal = 0;
        byte []dataPal;
        try {
            InputStream is = java.lang.Runtime.getRuntime().getClass().getResourceAsStream(pathFileIdx);
            int iSizeHallPal =  is.available();
            dataPal = new byte[iSizeHallPal];
            is.read(dataPal, 0,dataPal.length);
            is.close();
            is = null;
            for (int i=0;i<dataPal.length;i++){
                if (i>0){
                    if (dataPal[i-1]<0){
                        // Adding 256 reads a negative Java byte as its unsigned value, so sizes
                        // run from 0 to 255.
                        posPal+=dataPal[i-1]+256;
                    }else{
                        posPal+=dataPal[i-1];
                    }
                }
                if (dataPal[i]<0){
                    sizePal=dataPal[i]+256;
                }else{
                    sizePal=dataPal[i];
                }
                tabDest[i][0] = posPal;
                tabDest[i][1] = sizePal;
            }
         
        }catch (Exception ex){
         
        }
        dataPal=null;
    }
    
    
    /**
     * Returns the whole resource as bytes, sized by `available()`, or an empty array if anything
     * throws.
     */
    public static byte[] initPalette(String pathFilePal){
         byte[] dataPaletteDest = new byte[0];
         try {
             InputStream is = java.lang.Runtime.getRuntime().getClass().getResourceAsStream(pathFilePal);
             dataPaletteDest =  new byte[is.available()];
             is.read(dataPaletteDest, 0, dataPaletteDest.length);
             is.close();
             is = null;
         }catch (Exception ex){
             
         }
         return dataPaletteDest;
    }
    
    /**
     * Copies the slice described by row `id` of an offset table built by `initOffsetAllPalette`
     * out of a blob from `initPalette`; id -1 yields an empty array.
     */
    public static byte[] getPalette(int id,int[][] tabSrc,byte[] dataPaletteSrc){
        byte[] dataPalette = new byte[0];
        int sizeFile=0;
        int offsetFile=0;
        if (id != -1) {
            sizeFile = tabSrc[id][1];
            offsetFile = tabSrc[id][0];
            dataPalette = new byte[sizeFile];
            for (int i=0;i<dataPalette.length;i++){
                dataPalette[i] = dataPaletteSrc[offsetFile+i];
            }
        }
        return dataPalette;
    }
    

    
    
}
