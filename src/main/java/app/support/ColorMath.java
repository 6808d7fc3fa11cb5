/*
 * Holds fixed inputs of the HCT colour model and derives the luminance of a mid-grey background.
 */
package app.support;

/**
 * Constants of the HCT colour model that ViewingConditions is built from.
 */
public final class ColorMath {
    /** The D65 white point X, Y, Z. */
    public static final float[] whitePoint = {95.047F, 100.0F, 108.883F};

    /** XYZ to CAM16 cone responses, one row a channel. */
    public static final float[][] conversionMatrix = {
            {0.401288F, 0.650173F, -0.051461F},
            {-0.250268F, 1.204414F, 0.045854F},
            {-0.002079F, 0.048952F, 0.953127F}};

    /**
     * Luminance Y of a mid-grey background (L* = 50), by CIE L*'s inverse.
     */
    public static float backgroundY() {
        double ft = (50.0 + 16.0) / 116.0;
        double cube = ft * ft * ft;
        // Below epsilon = 216 / 24389, L* is linear in Y with slope kappa = 24389 / 27.
        double y = cube > 216.0 / 24389.0 ? cube : (116.0 * ft - 16.0) / (24389.0 / 27.0);
        return (float) (100.0 * y);
    }
}
