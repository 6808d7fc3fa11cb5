/*
 * Sends the install-referrer broadcast to the app's own package and checks that the receiver
 * writes the referrer extra under both install_referrer and the PreferenceKey name, and that a
 * broadcast without the extra removes both keys.
 */
package net.galtarel.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import net.galtarel.MyApp;
import net.galtarel.ui.settings.PreferenceKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerReceiverTest {

    @Test
    public void storesTheReferrerTwiceAndRemovesItWhenMissing() {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's application class is in use, so the receiver and preferences run as in
        // the app.
        assertEquals(MyApp.class, app.getClass());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName());
        app.sendBroadcast(new Intent(intent).putExtra("referrer", "utm_source=shop&utm_medium=banner"));
        // Broadcasts are delivered on the main looper, so it is idled before the preferences are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("utm_source=shop&utm_medium=banner", prefs.getString("install_referrer", null));
        assertEquals("utm_source=shop&utm_medium=banner", prefs.getString(PreferenceKey.INSTALL_REFERRER.name(), null));

        // The extra was added only to a copy above, so this base intent carries none.
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.contains("install_referrer"));
        assertFalse(prefs.contains(PreferenceKey.INSTALL_REFERRER.name()));
    }
}
