/*
 * Shows MessageDialog on a bare activity and checks what its dialog renders: the message argument
 * parsed as HTML with bold and link spans and a link movement method, a single OK button that
 * dismisses the dialog, and an IllegalStateException when no arguments are set.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {

    /**
     * Commits the show transaction at once and drains the main looper, so the dialog is created
     * and showing when this returns.
     */
    private static MessageDialog show(Bundle arguments) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MessageDialog dialog = new MessageDialog();
        dialog.setArguments(arguments);
        dialog.show(activity.getFragmentManager(), "message");
        activity.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void showsTheMessageAsHtmlWithOneOkButton() {
        Bundle arguments = new Bundle();
        // The input holds one bold run and one link, so the expected plain text drops the tags and
        // exactly one StyleSpan and one URLSpan remain.
        arguments.putString("message", "Saved <b>3</b> codes, see <a href=\"https://example.com/help\">help</a>");
        AlertDialog shown = (AlertDialog) show(arguments).getShownDialog();
        assertTrue(shown.isShowing());

        TextView message = shown.findViewById(android.R.id.message);
        assertEquals("Saved 3 codes, see help", message.getText().toString());
        Spanned text = (Spanned) message.getText();
        StyleSpan[] bold = text.getSpans(0, text.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        assertEquals("3", text.subSequence(text.getSpanStart(bold[0]), text.getSpanEnd(bold[0])).toString());
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        assertEquals(1, links.length);
        assertEquals("https://example.com/help", links[0].getURL());
        assertEquals("help", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // Without LinkMovementMethod the link span would be drawn but would not respond to taps.
        assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);

        Button ok = shown.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(shown.getContext().getString(android.R.string.ok), ok.getText().toString());
        // An AlertDialog hides buttons that were given no text, so GONE here shows only the
        // positive button was set.
        assertEquals(View.GONE, shown.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertEquals(View.GONE, shown.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        ok.performClick();
        // Idling lets the dialog handle the dismissal that the click queues on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.isShowing());
    }

    @Test
    public void failsWithoutArguments() {
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> show(null));
        // The expected ending is the message that BaseDialogFragment.requireArguments throws.
        assertTrue(e.getMessage(), e.getMessage().endsWith("does not have any arguments."));
    }
}
