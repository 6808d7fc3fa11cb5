/*
 * Reads the first locale of the context's resource configuration; Configuration.getLocales() needs
 * API 24 or later.
 */
package net.galtarel.util;

import android.content.Context;

import java.util.Locale;

public final class LocaleUtils {

    /**
     * The locale of the context's resources configuration.
     */
    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
