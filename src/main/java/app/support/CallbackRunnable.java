package app.support;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * Parameter order differs from field order: value comes first, target last.
     */
    public CallbackRunnable(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override // Runnable
    public final void run() {
        switch (kind) {
            case 0: { // Reports a failed font retrieval
                var target = (FontRetrievalCallback) this.target;
                target.onFontRetrievalFailed(value);
                break;
            }
            default: { // Settles the side sheet to the given state
                var target = (SideSheetBehavior) this.target;
                // Does nothing when p.get() yields null.
                var child = (View) target.p.get();
                if (child != null)
                    target.u(child, value, false);
                break;
            }
        }
    }
}
