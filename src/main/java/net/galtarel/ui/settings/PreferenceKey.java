/*
 * Settings keys whose store() writes through MyApp.putString under the constant's name, so null
 * removes it.
 */
package net.galtarel.ui.settings;

import android.content.Context;

import net.galtarel.MyApp;

/**
 * The app's settings keys; each is stored under its own name.
 */
public enum PreferenceKey {
    INSTALL_REFERRER;

    public void store(Context context, String value) {
        MyApp.putString(context, name(), value);
    }
}
