/*
 * Blends packed ARGB colors channel by channel and scales the alpha of a color.
 */
package com.torlanix.module.base.text;

public final class ColorUtils {
    /**
     * Interpolates each channel linearly and truncates toward zero: scale 0 returns c1 and scale 1
     * returns c2. With red 0 and 255 at 0.5, red becomes 0 + (int) 127.5 = 127. Scales outside
     * 0..1 are not clamped.
     */
    public static int blendColors(final float scale, int c1, int c2) {
        int a = Integer.valueOf(c1);
        int a1 = 0xff & a >> 24;
        int r1 = 0xff & a >> 16;
        int g1 = 0xff & a >> 8;
        int b1 = 0xff & a;

        int b = Integer.valueOf(c2);
        int a2 = 0xff & b >> 24;
        int r2 = 0xff & b >> 16;
        int g2 = 0xff & b >> 8;
        int b2 = 0xff & b ;

        int r = r1 + (int) ((r2 - r1) * scale);
        int g = g1 + (int) ((g2 - g1) * scale);
        int bl = b1 + (int) ((b2 - b1) * scale);
        int al = a1 + (int) ((a2 - a1) * scale);

        return (al << 24) | (r << 16) | (g << 8) | bl;
    }

    /**
     * Keeps RGB and multiplies alpha by scale, so alpha 0xFF at 0.5 becomes 127.
     */
    public static int scaleAlpha(float scale, int c1) {
        int alphaC1 = 0x0;
        int a = c1;
        int a1 = 0xff & a >> 24;
        int r1 = 0xff & a >> 16;
        int g1 = 0xff & a >> 8;
        int b1 = 0xff & a;

        int alpha = alphaC1 + (int) ((a1 - alphaC1) * scale);
        return (alpha << 24) | (r1 << 16) | (g1 << 8) | b1;
    }
}
