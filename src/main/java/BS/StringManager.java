/*
 * Draws text with a bitmap font cut from one of three font images, and also with the platform
 * font. Text comes either as a String or as an id into BSCanvas.TEXT for the current language. The
 * drawString overloads pick a font image from a menu color, turn the anchor into a bottom-edge
 * position and hand off to drawGraphString, which walks the string glyph by glyph using the metric
 * rows in Resolution.font. getGraphStringWidth measures text with the same per-glyph widths, so
 * centred and right-aligned text lines up with what gets drawn.
 */
package BS;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class StringManager {

    private static Image[] colorFont;
    /**
     * Height of every glyph; it is both the line height and the amount drawGraphString lifts y by,
     * so a y given to drawGraphString is the bottom of the text.
     */
    public static final int Hc = Resolution.GRAPHIC_FONT_HEIGHT;
    public static final int WHITE_FONT = 0;
    public static final int PINK_FONT = 1;
    public static final int VIOLET_FONT = 2;
    /**
     * Indexed by WHITE_FONT, PINK_FONT and VIOLET_FONT; drawString picks the entry from its color
     * argument.
     */
    public static Image[] imgFont = new Image[3];

       public static final void drawString(Graphics graphics, String text, int x, int y, int Anchor, int system_color) {
        // A color matching none of the listed COLOR_MENU_STRING entries keeps this 0 and draws
        // with WHITE_FONT.
        int graph_color = 0;

        if (system_color == DrawManager.COLOR_MENU_STRING[0]) {
            graph_color = PINK_FONT;
        } else if (system_color == DrawManager.COLOR_MENU_STRING[1]
                || system_color == DrawManager.COLOR_MENU_STRING[7]
                || system_color == DrawManager.COLOR_MENU_STRING[8]) {
            graph_color = VIOLET_FONT;
        } else if (system_color == DrawManager.COLOR_MENU_STRING[6]
                || system_color == DrawManager.COLOR_MENU_STRING[9]) {
            graph_color = WHITE_FONT;
        }
            // Only HCENTER with TOP, VCENTER or BOTTOM reaches the centred path. Every other
            // anchor falls through to the right-aligned or left-aligned branches below.
            if (Anchor == (Graphics.HCENTER | Graphics.BOTTOM) | Anchor == (Graphics.HCENTER | Graphics.TOP) | Anchor == (Graphics.HCENTER | Graphics.VCENTER)) {
            // Adding Hc to a top-anchored y, or Hc/2 to a vertically centred one, cancels the Hc
            // that drawGraphString subtracts, so the glyph top lands on y; if Hc is 12, y 40
            // becomes 52 here and 40 again inside drawGraphString.
            if (Anchor == (Graphics.HCENTER | Graphics.TOP)) {
                drawGraphCenterString(graphics, text, x, y + Hc, graph_color);
            } else if (Anchor == (Graphics.HCENTER | Graphics.VCENTER)) {
                drawGraphCenterString(graphics, text, x, y + Hc / 2, graph_color);
            } else {
                drawGraphCenterString(graphics, text, x, y, graph_color);
            }

        } else if (Anchor == (Graphics.BOTTOM | Graphics.RIGHT)) {
            // Right alignment shifts x left by the measured width, with y still taken as the
            // bottom edge.
            drawGraphString(graphics, text, x - getGraphStringWidth(text), y, graph_color);
        } else
        {
            if (Anchor == (Graphics.TOP | Graphics.LEFT)) {
                drawGraphString(graphics, text, x, y + Hc, graph_color);
            } else {
                // Any other anchor, such as BOTTOM|LEFT, uses x as the left edge and y as the
                // bottom edge.
                drawGraphString(graphics, text, x, y, graph_color);
            }
        }

    }

    public static final int getStringWidth(String text) {
        return getGraphStringWidth(text);
    }

    public static final int getStringWidth(int id) {
        String text;
        // A negative language index falls back to the first language's table.
        if (BSCanvas.idStoreLanguage >= 0) {
            text = BSCanvas.TEXT[BSCanvas.idStoreLanguage][id];
        } else {
            text = BSCanvas.TEXT[0][id];
        }
        return getStringWidth(text);
    }

    public static final void drawString(Graphics graphics, int id, int x, int y, int Anchor, int system_color) {
        String text;
        if (BSCanvas.idStoreLanguage >= 0) {
            text = BSCanvas.TEXT[BSCanvas.idStoreLanguage][id];
        } else {
            text = BSCanvas.TEXT[0][id];
        }
        drawString(graphics, text, x, y, Anchor, system_color);
    }

    /*font*/
    public static void drawGraphCenterString(Graphics graphics, String text, int offsetX, int offsetY, int color) {
        // Centres by shifting x left by half the measured width; integer division drops the odd
        // pixel, so a 13-pixel string starts 6 pixels left of offsetX.
        drawGraphString(graphics, text, offsetX - getGraphStringWidth(text) / 2, offsetY, color);
    }

   public static final void drawGraphString(Graphics graphics, String text, int x, int y, int color) {

        // From here on y is the top of the glyph row.
        y -= getGraphStringHeight(text);
        // The saved clip is put back at the end, so clip changes made while drawing glyphs do not
        // reach the caller.
        int clip_x = graphics.getClipX();
        int clip_y = graphics.getClipY();
        int clip_dx = graphics.getClipWidth();
        int clip_dy = graphics.getClipHeight();

        if (x < clip_x && x < clip_x + clip_dx && y >= clip_y && y <= clip_y + clip_dy) {
            if (y >= graphics.getClipY() && y <= graphics.getClipY() + graphics.getClipHeight()) {
            } else {
                return;
            }
        }
        // y does not change inside the loop, so this bound draws the whole string or skips it
        // entirely when y is 320 or more, or -Hc or less.
        for (int i = 0; i < text.length() && y < 320 && y > -Hc; i++) {

            // Glyph rows start at character 32; each row holds source x, source y and width within
            // the font image.
            int index = text.charAt(i) - 32;
            if (index >= 0 && Resolution.font[index] != null) {
               
                // A space only advances x by its width and draws nothing.
                if (index == 0) {
                    x += Resolution.font[index][2];
                } else {

                    // A failed draw is swallowed and x still advances, so later glyphs keep their
                    // places.
                    try {
                        DrawManager.DrawRegion(
                        imgFont[color],
                        Resolution.font[index][0],
                        Resolution.font[index][1],
                        Resolution.font[index][2],
                        Hc,
                        Sprite.TRANS_NONE,
                        x + 0,
                        y + 0,
                        0, graphics);
                    } catch (Exception e) {
                    }

                    // The period gets no 2-pixel gap after it; every other drawn glyph does.
                    if (index == 14) {
                        x += Resolution.font[index][2];
                    } else {
                        x += Resolution.font[index][2] + 2;
                    }
                }
            }
        }
        graphics.setClip(clip_x, clip_y, clip_dx, clip_dy);
    }

    /**
     * Each glyph adds its width plus a 2-pixel gap, except the last character, the space and the
     * period, which add only their width, as drawGraphString draws them. For example, glyph widths
     * 5 and 6 give 5+2+6 = 13. Any lookup exception skips that character.
     */
    public static int getGraphStringWidth(String text) {
        int len = 0;
        int index = 0;

        for (int i = 0; i < text.length(); i++) {
            try {
                index = text.charAt(i) - 32;
                if (index >= 0) {
                    if (index > 0 && index != 14 && i < text.length() - 1) {
                        len += Resolution.font[index][2] + 2;
                    } else {
                        len += Resolution.font[index][2];
                    }
                }
            } catch (Exception e) {
            }
        }
        return len;
    }

    public static int getGraphStringWidth(int index) {
        // Unlike getStringWidth(int), this indexes TEXT by idStoreLanguage directly, without the
        // fallback to language 0.
        return StringManager.getGraphStringWidth(BSCanvas.TEXT[BSCanvas.idStoreLanguage][index]);
    }

    public static int getGraphStringHeight(String text) {
        return Hc;
    }

    public static final int getCharHeight() {
        return Hc;
    }

    public static final int getCharWidth(char c) {
        int index = c - 32;

        // Characters below 32 have no glyph row and measure 0.
        if (index < 0) {
            return 0;
        }
        return Resolution.font[index][2];
    }

// system string
    public static final void drawSystemString(Graphics graphics, String text, int x, int y, int Anchor, int color) {

        // The color stays set on graphics after the call returns.
        graphics.setColor(color);
        // Unlike the bitmap path, the anchor goes to the platform Graphics.drawString unchanged.
        graphics.drawString(text, x + 0, y + 0, Anchor);

    }

    public static final void drawSystemString(Graphics graphics, int id, int x, int y, int Anchor, int color) {
        String text;
        if (BSCanvas.idStoreLanguage >= 0) {
            text = BSCanvas.TEXT[BSCanvas.idStoreLanguage][id];
        } else {
            text = BSCanvas.TEXT[0][id];
        }
        graphics.setColor(color);
        graphics.drawString(text, x + 0, y + 0, Anchor);
    }

// return the width of a system string    
    public static int getWidthSystemString(int nID) {
        return (DrawManager.font.stringWidth(BSCanvas.TEXT[BSCanvas.idStoreLanguage][nID]));
    }

    public static int getWidthSystemString(String str) {
        return (DrawManager.font.stringWidth(str));
    }
}
