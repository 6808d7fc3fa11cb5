/*
 * Drives HelpButton's delayed highlight on a paused choreographer: 8 s after scheduleHighlight the
 * highlight drawable shows with an endless alpha fade, while a touch, cancelHighlight, or being
 * disabled or pressed at the deadline leave the original background and no animator. The private
 * animator field is read by reflection to tell whether a fade exists.
 */
package net.galtarel.ui.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;

import net.galtarel.R;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class HelpButtonTest {
    private HelpButton button;
    private Drawable original;

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Before
    public void showButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        button = new HelpButton(activity);
        activity.setContentView(button);
        shadowOf(Looper.getMainLooper()).idle();
        // The background before any highlight, which each no-highlight check compares against by
        // identity.
        original = button.getBackground();
        // From here on a frame comes only when the test advances the clock, so the fade can be
        // watched rather than run to its end at once.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Reads HelpButton's private animator field, which the test expects to be null whenever no
     * highlight shows.
     */
    private ValueAnimator fade() throws ReflectiveOperationException {
        Field field = HelpButton.class.getDeclaredField("animator");
        field.setAccessible(true);
        return (ValueAnimator) field.get(button);
    }

    /** Asserts that the highlight shows with an endless fade running. */
    private void assertHighlightRuns() throws ReflectiveOperationException {
        Drawable highlight = button.getBackground();
        assertEquals(R.drawable.bg_help_highlight, shadowOf(highlight).getCreatedFromResId());
        // Robolectric cuts an endless animator short, but keeps the repeat count it was given.
        assertEquals(ValueAnimator.INFINITE, shadowOf(fade()).getActualRepeatCount());
        advance(20); // the first frame starts the fade
        advance(500);
        // An alpha strictly between 0 and 255 half a second in shows the fade is under way,
        // neither unstarted nor finished.
        int alpha = highlight.getAlpha();
        assertTrue("alpha " + alpha, alpha > 0 && alpha < 255);
    }

    private void assertNoHighlight() throws ReflectiveOperationException {
        assertSame(original, button.getBackground());
        assertNull(fade());
    }

    @Test
    public void highlightsAfterEightSecondsUntilTouchedOrCancelled() throws ReflectiveOperationException {
        button.scheduleHighlight();
        // 7999 ms is one short of the 8-second delay, so nothing may show yet; one more
        // millisecond reaches it.
        advance(7999);
        assertNoHighlight();
        advance(1);
        assertHighlightRuns();
        // A down event presses the button and ends the highlight; the press is then released so it
        // does not block the next schedule.
        button.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertNoHighlight();
        button.setPressed(false);

        button.scheduleHighlight();
        advance(8000);
        assertHighlightRuns();
        button.cancelHighlight();
        assertNoHighlight();

        // Cancelled early: no highlight comes.
        button.scheduleHighlight();
        advance(4000);
        button.cancelHighlight();
        // Advancing far past the first deadline shows that the cancel removed the pending
        // highlight.
        advance(20000);
        assertNoHighlight();

        // Disabled, or pressed, when the 8 s end: no highlight.
        button.setEnabled(false);
        button.scheduleHighlight();
        advance(8000);
        assertNoHighlight();
        button.setEnabled(true);
        // Being pressed at the deadline skips the highlight just as being disabled does.
        button.setPressed(true);
        button.scheduleHighlight();
        advance(8000);
        assertNoHighlight();
    }
}
