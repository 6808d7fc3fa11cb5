package app.support;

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
                // Does nothing when viewRef.get() yields null.
                var child = target.viewRef.get();
                if (child != null)
                    target.startSettling(child, value, false);
                break;
            }
        }
    }
}
