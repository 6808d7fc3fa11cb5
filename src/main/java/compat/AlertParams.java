/*
 * Mutable holder of an alert's message and positive button; DialogBuilder reads all three fields
 * in create().
 */
package compat;

import android.content.DialogInterface;

/**
 * The parameters that DialogBuilder builds its alert dialog from.
 */
public class AlertParams {
   public CharSequence message;
   public CharSequence positiveButtonText;
   public DialogInterface.OnClickListener positiveButtonListener;
}
