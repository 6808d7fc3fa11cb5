/*
 * Stores the "referrer" string extra of a received broadcast twice: under the "install_referrer"
 * key through MyApp, and through the INSTALL_REFERRER preference key.
 */
package net.galtarel.install;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.galtarel.MyApp;
import net.galtarel.ui.settings.PreferenceKey;

/**
 * A broadcast receiver for remembering how the user has installed QR-bot.
 */
public class InstallReferrerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Null when the broadcast has no such extra; both calls below still receive it.
        String referrer = intent.getStringExtra("referrer");
        MyApp.putString(context, "install_referrer", referrer);
        PreferenceKey.INSTALL_REFERRER.store(context, referrer);
    }
}
