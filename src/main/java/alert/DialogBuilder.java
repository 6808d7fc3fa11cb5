/*
 * Collects an alert's message and positive button in an AlertParams and turns them into a platform
 * AlertDialog on create(); params is public, so callers set the message there directly.
 */
package alert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import compat.AlertParams;

/**
 * Builds an alert dialog from its params.
 */
public class DialogBuilder {
   private final Context context;
   public final AlertParams params = new AlertParams();

   public DialogBuilder(Context context) {
      this.context = context;
   }

   public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
      // The text is resolved from the resource id at once, through the constructor's context.
      this.params.positiveButtonText = this.context.getText(textId);
      this.params.positiveButtonListener = listener;
      return this;
   }

   public AlertDialog create() {
      return new AlertDialog.Builder(this.context)
            .setMessage(this.params.message)
            .setPositiveButton(this.params.positiveButtonText, this.params.positiveButtonListener)
            .create();
   }
}
