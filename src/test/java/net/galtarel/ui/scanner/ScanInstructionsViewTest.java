/*
 * Drives the tip view on Robolectric's paused main looper: once enabled it stays hidden 3000 ms,
 * shows one tip for 5000 ms, then moves to the next tip, and once disabled it stays hidden.
 */
package net.galtarel.ui.scanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import net.galtarel.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanInstructionsViewTest {

    /**
     * Runs every main-looper task due within the given time, so the view's posted delays fire
     * exactly at their deadline.
     */
    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void cyclesItsTipsWhileEnabled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScanInstructionsView view = new ScanInstructionsView(activity);
        activity.setContentView(view);
        String[] tips = activity.getResources().getStringArray(R.array.scan_instructions);
        assertEquals(4, tips.length);

        view.setEnabled(true);
        assertEquals(View.INVISIBLE, view.getVisibility());
        // Makes five passes over four tips, so the last pass expects tips[0] again and proves the
        // index wraps.
        for (int i = 0; i <= tips.length; i++) {
            advance(2999);
            assertEquals(View.INVISIBLE, view.getVisibility());
            advance(1);
            assertEquals(View.VISIBLE, view.getVisibility());
            assertEquals(tips[i % tips.length], view.getText().toString());
            advance(5000);
            assertEquals(View.INVISIBLE, view.getVisibility());
        }

        advance(2000);
        // Disables the view 2000 ms into a hidden gap; it stays hidden for 60 s and still holds
        // tips[0], the last tip shown.
        view.setEnabled(false);
        assertEquals(View.INVISIBLE, view.getVisibility());
        advance(60000);
        assertEquals(View.INVISIBLE, view.getVisibility());
        assertEquals(tips[0], view.getText().toString());
    }
}
