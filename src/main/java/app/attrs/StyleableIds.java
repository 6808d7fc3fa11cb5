/*
 * Public static int arrays of attribute ids, each sorted in ascending order; some ids recur across
 * arrays, such as 16843173 in both colorItemAttrs and colorOffsetAttrs.
 */
package app.attrs;

/**
 * Attribute id arrays used when reading styled attributes.
 */
public abstract class StyleableIds {
   public static final int[] colorItemAttrs = new int[]{16843173, 16843551, 16844359, 2130968631, 2130969349};
   public static final int[] customAttrs = new int[]{2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231};
   public static final int[] fontAttrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969222, 2130969232, 2130969233, 2130969234, 2130970073};
   /**
    * Takes two ids from customAttrs and one, 2130969233, from fontAttrs.
    */
   public static final int[] customAttrSelection = new int[]{2130969230, 2130969231, 2130969233};
   public static final int[] gradientAttrs = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
   public static final int[] colorOffsetAttrs = new int[]{16843173, 16844052};
}
