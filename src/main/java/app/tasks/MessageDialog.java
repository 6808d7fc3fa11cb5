/*
 * Dialog fragment that shows the "message" argument rendered from HTML with an OK button, and on
 * resume lets the user follow links in that text.
 */
package app.tasks;

import alert.DialogBuilder;

import android.app.Dialog;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import dialogs.BaseDialogFragment;

public class MessageDialog extends BaseDialogFragment {
   public MessageDialog() {
      this.initDialog();
   }

   @Override
   public final Dialog onCreateDialog() {
      DialogBuilder builder = new DialogBuilder(this.requireContext());
      // The "message" string must be set in the arguments before the dialog is created.
      Spanned message = Html.fromHtml(this.requireArguments().getString("message"));
      builder.params.message = message;
      builder.setPositiveButton(android.R.string.ok, null);
      return builder.create();
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Makes links in the message clickable.
      View messageView = this.getShownDialog().findViewById(android.R.id.message);
      // The instanceof test is also false for null, so a missing message view is skipped.
      if (messageView instanceof TextView) {
         ((TextView)messageView).setMovementMethod(LinkMovementMethod.getInstance());
      }

   }
}
