/*
 * Holds a precomputed set of viewing-condition parameters for colour calculations, with DEFAULT
 * built once in the static initializer from ColorMath's white point, conversion matrix and
 * background luminance. The constructor only stores values, and all the arithmetic is in the
 * initializer. rgbFactors is stored as given, not copied.
 */
package app.support;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;

    public final float inductionFactor;
    public final float backgroundLuminance;
    public final float chromaticInduction;
    public final float[] rgbFactors;
    public final float adaptationFactor;
    public final float adaptationFactorRoot;
    public final float baseExponent;
    public final float achromaticResponse;
    public final float brightnessFactor;
    public final float surroundFactor;

    public ViewingConditions(float backgroundLuminance, float achromaticResponse, float brightnessFactor, float surroundFactor, float chromaticInduction, float inductionFactor, float[] rgbFactors, float adaptationFactor, float adaptationFactorRoot, float baseExponent) {
        this.backgroundLuminance = backgroundLuminance;
        this.achromaticResponse = achromaticResponse;
        this.brightnessFactor = brightnessFactor;
        this.surroundFactor = surroundFactor;
        this.chromaticInduction = chromaticInduction;
        this.inductionFactor = inductionFactor;
        this.rgbFactors = rgbFactors;
        this.adaptationFactor = adaptationFactor;
        this.adaptationFactorRoot = adaptationFactorRoot;
        this.baseExponent = baseExponent;
    }

    // Default conditions derived from the reference white point and the background luminance
    static {
        float[] whitePoint = ColorMath.whitePoint;
        float adaptingLuminance = (float) (ColorMath.backgroundY() * 63.66197723675813 / 100.0);
        float[][] matrix = ColorMath.conversionMatrix;
        float whiteX = whitePoint[0];
        float whiteY = whitePoint[1];
        float whiteZ = whitePoint[2];
        float[] row0 = matrix[0];
        // The white point is multiplied by each matrix row to give its red, green and blue
        // responses.
        float redWhite = row0[0] * whiteX + row0[1] * whiteY + row0[2] * whiteZ;
        float[] row1 = matrix[1];
        float greenWhite = row1[0] * whiteX + row1[1] * whiteY + row1[2] * whiteZ;
        float[] row2 = matrix[2];
        float blueWhite = whiteX * row2[0] + whiteY * row2[1] + whiteZ * row2[2];
        // The condition compares two constants and is always true, so surround is 0.69.
        float surround = 1.0F >= 0.9 ? 0.69F : 0.655F;
        // Degree of adaptation, clamped to 0..1. For example, an adapting luminance of 0 gives
        // exp(-42/92) ≈ 0.633, times 0.2778 ≈ 0.176, so degree ≈ 0.824.
        float degree = (1.0F - (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        if (degree > 1.0)
            degree = 1.0F;
        else if (degree < 0.0)
            degree = 0.0F;
        // Each factor blends full white normalisation (100 / channel white) with no change (1) by
        // degree, so degree 1 gives 100 / redWhite and degree 0 gives 1.
        float redFactor = 100.0F / redWhite * degree + 1.0F - degree;
        float greenFactor = 100.0F / greenWhite * degree + 1.0F - degree;
        float blueFactor = 100.0F / blueWhite * degree + 1.0F - degree;
        float[] rgbFactors = {redFactor, greenFactor, blueFactor};
        float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = k * k * k * k;
        float k4Complement = 1.0F - k4;
        // With adaptingLuminance 0, k is 1, k4 is 1 and its complement 0, so adaptationFactor is
        // 0. Larger luminance shrinks k and shifts weight to the cube-root term.
        float adaptationFactor = 0.1F * k4Complement * k4Complement * (float) Math.cbrt(adaptingLuminance * 5.0) + k4 * adaptingLuminance;
        float luminanceRatio = ColorMath.backgroundY() / whitePoint[1];
        float baseExponent = (float) Math.sqrt(luminanceRatio) + 1.48F;
        float brightnessFactor = 0.725F / (float) Math.pow(luminanceRatio, 0.2);
        float[] adaptedPowers = {(float) Math.pow(rgbFactors[0] * adaptationFactor * redWhite / 100.0, 0.42),
                (float) Math.pow(rgbFactors[1] * adaptationFactor * greenWhite / 100.0, 0.42),
                (float) Math.pow(rgbFactors[2] * adaptationFactor * blueWhite / 100.0, 0.42)};
        float redPower = adaptedPowers[0];
        float greenPower = adaptedPowers[1];
        float bluePower = adaptedPowers[2];
        // p * 400 / (p + 27.13) rises toward 400 for large p; p = 27.13 gives exactly 200.
        float[] adapted = {redPower * 400.0F / (redPower + 27.13F), greenPower * 400.0F / (greenPower + 27.13F), 400.0F * bluePower / (bluePower + 27.13F)};
        float redGreenSum = adapted[0] * 2.0F + adapted[1];
        float achromaticResponse = (adapted[2] * 0.05F + redGreenSum) * brightnessFactor;
        DEFAULT = new ViewingConditions(luminanceRatio, achromaticResponse, brightnessFactor, brightnessFactor, surround, 1.0F, rgbFactors,
                adaptationFactor, (float) Math.pow(adaptationFactor, 0.25), baseExponent);
    }
}
