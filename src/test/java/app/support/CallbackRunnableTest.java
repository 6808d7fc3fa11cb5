/*
 * Checks that CallbackRunnable picks its action by its second argument: with 0 it passes the first
 * argument to a FontRetrievalCallback, with 1 it sets a SideSheetBehavior's state to it and moves
 * the sheet, and with a cleared view reference it does nothing.
 */
package app.support;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallbackRunnableTest {

    @Test
    public void reportsTheFontFailureOrSettlesTheSideSheet() {
        int[] reported = {0};
        new CallbackRunnable(-3, 0, (FontRetrievalCallback) reason -> reported[0] = reason).run();
        assertEquals(-3, reported[0]);

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View sheet = new View(parent.getContext());
        parent.addView(sheet);
        // With a 1000-wide parent and a 300-wide sheet, the expected left of 700 is 1000 − 300,
        // the sheet flush with the parent's right edge.
        parent.layout(0, 0, 1000, 500);
        sheet.layout(0, 0, 300, 500);
        SideSheetBehavior behavior = new SideSheetBehavior();
        behavior.viewRef = new WeakReference<>(sheet);
        new CallbackRunnable(3, 1, behavior).run();
        assertEquals(3, behavior.state);
        assertEquals(700, sheet.getLeft());

        // The view is gone: nothing happens.
        behavior.viewRef = new WeakReference<>(null);
        new CallbackRunnable(5, 1, behavior).run();
        assertEquals(3, behavior.state);
        assertEquals(700, sheet.getLeft());
    }
}
