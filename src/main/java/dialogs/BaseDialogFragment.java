/*
 * Base for dialog fragments: the framework's onCreateDialog(Bundle) is sealed and forwards to a
 * no-argument onCreateDialog that subclasses implement, and the require methods turn a missing
 * context or missing arguments into an IllegalStateException naming the fragment.
 */
package dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;

/**
 * The app's base dialog fragment: a subclass builds its dialog in onCreateDialog().
 */
public abstract class BaseDialogFragment extends DialogFragment {
   /**
    * Called from a subclass's constructor: the fragment shows its content as a dialog.
    */
   protected final void initDialog() {
      this.setShowsDialog(true);
   }

   public abstract Dialog onCreateDialog();

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      // The saved state is not passed on, so a subclass builds its dialog from its arguments and
      // context alone.
      return this.onCreateDialog();
   }

   public final Context requireContext() {
      Context context = this.getContext();
      if (context == null) {
         throw new IllegalStateException("Fragment " + this + " not attached to a context.");
      }
      return context;
   }

   public final Bundle requireArguments() {
      Bundle arguments = this.getArguments();
      if (arguments == null) {
         // MessageDialogTest checks that a missing bundle yields exactly this message ending.
         throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
      }
      return arguments;
   }

   /**
    * The dialog that this fragment shows, or null before it is created.
    */
   public final Dialog getShownDialog() {
      return this.getDialog();
   }
}
