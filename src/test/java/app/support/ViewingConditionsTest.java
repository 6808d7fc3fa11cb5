/*
 * Pins the fields of ViewingConditions.DEFAULT to expected numbers within the stated tolerances,
 * so any change in how the default is derived shows up as a failure.
 */
package app.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ViewingConditionsTest {

    @Test
    public void defaultHoldsTheStandardViewingConditions() {
        ViewingConditions conditions = ViewingConditions.DEFAULT;
        assertEquals(29.981, conditions.achromaticResponse, 1e-3);
        assertEquals(1.0169, conditions.brightnessFactor, 1e-4);
        assertEquals(1.0169, conditions.surroundFactor, 1e-4);
        assertEquals(1.9092, conditions.baseExponent, 1e-4);
        assertEquals(0.38848, conditions.adaptationFactor, 1e-5);
        assertEquals(0.78948, conditions.adaptationFactorRoot, 1e-5);
        // 0.18419 is the 18.419 that ColorMath.backgroundY() yields for L* = 50, divided by 100.
        assertEquals(0.18419, conditions.backgroundLuminance, 1e-5);
        assertEquals(0.69, conditions.chromaticInduction, 1e-6);
        assertEquals(1.0, conditions.inductionFactor, 0);
        assertArrayEquals(new float[] {1.0212F, 0.9863F, 0.9340F}, conditions.rgbFactors, 1e-4F);
    }
}
