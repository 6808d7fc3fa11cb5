/*
 * Application class whose static putString writes one string to the default shared preferences, or
 * removes the key when the value is null.
 */
package net.galtarel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's Application class.
 */
public class MyApp extends Application {

    /**
     * Stores the value under the key in the app's default shared preferences; null removes the
     * key.
     */
    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        // apply() updates memory at once and writes to disk in the background, so the call never
        // waits.
        editor.apply();
    }
}
