/*
 * Walks through the app in one Robolectric run and prints what each part does: an install-referrer
 * broadcast stored in shared preferences, the scan tip text and help-button highlight driven by
 * advancing the clock, and the message dialog's rendered text. advance() moves the paused main
 * looper's clock forward and runs everything due by then, so timed steps happen in a fixed order.
 */
package net.galtarel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.tasks.MessageDialog;

import net.galtarel.ui.scanner.HelpButton;
import net.galtarel.ui.scanner.ScanInstructionsView;
import net.galtarel.ui.settings.PreferenceKey;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The README's example: Robolectric starts the app from its manifest, and this prints what its
 * parts do. Run: mvn -q test -Dtest=AppExample
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());

        // The app store's broadcast, delivered to the receiver that the manifest declares.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=shop&utm_medium=banner"));
        // The receiver runs on the main looper, so it must be idled before the preferences are
        // read.
        advance(0);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The referrer is read under both the lowercase key and the enum's name, the two keys
        // InstallReferrerReceiverTest expects to be written.
        System.out.println("install_referrer: " + prefs.getString("install_referrer", null));
        System.out.println(PreferenceKey.INSTALL_REFERRER.name() + ": "
                + prefs.getString(PreferenceKey.INSTALL_REFERRER.name(), null));

        // The scanner controls in a plain activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout layout = new LinearLayout(activity);
        ScanInstructionsView tips = new ScanInstructionsView(activity);
        HelpButton help = new HelpButton(activity);
        help.setText("Help");
        layout.addView(tips);
        layout.addView(help);
        activity.setContentView(layout);
        advance(0);
        ShadowChoreographer.setPaused(true); // frames only as the clock is advanced below
        tips.setEnabled(true);
        help.scheduleHighlight();
        advance(4000);
        System.out.println("scan tip after 4 s: " + tips.getText());
        advance(4000);
        // The highlight is due 8 s after scheduleHighlight, so after the second 4-second advance
        // the background should be the highlight drawable, as HelpButtonTest also checks.
        System.out.println("help highlight runs after 8 s: "
                + (shadowOf(help.getBackground()).getCreatedFromResId() == R.drawable.bg_help_highlight));

        // The message dialog on the same activity.
        Bundle arguments = new Bundle();
        arguments.putString("message", "Saved <b>3</b> codes, see <a href=\"https://example.com/help\">help</a>");
        MessageDialog dialog = new MessageDialog();
        dialog.setArguments(arguments);
        dialog.show(activity.getFragmentManager(), "message");
        // Executing pending transactions and idling create and show the dialog before its message
        // view is looked up.
        activity.getFragmentManager().executePendingTransactions();
        advance(0);
        // getShownDialog() is null until the fragment has created its dialog, which is why the
        // show steps above must come first.
        TextView message = dialog.getShownDialog().findViewById(android.R.id.message);
        System.out.println("dialog message: " + message.getText());
    }
}
