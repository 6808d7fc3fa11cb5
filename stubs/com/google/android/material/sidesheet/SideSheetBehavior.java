package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the material library's side sheet behaviour, which no registry serves: it settles
 * a sheet at once, with no animation.
 */
public class SideSheetBehavior {
    /** The sheet's view. */
    public WeakReference<View> viewRef;
    public int state;

    /** Settles the sheet: records the state and places the view where it puts it. */
    public void startSettling(View child, int state, boolean animate) {
        // This stub ignores the animate argument, while the material library moves the sheet over
        // time through a ViewDragHelper.
        int parentWidth = ((View) child.getParent()).getWidth();
        if (state == 3) { // expanded: the right edge on the parent's right edge
            child.offsetLeftAndRight(parentWidth - child.getRight());
        } else if (state == 5) { // hidden: just past it
            child.offsetLeftAndRight(parentWidth - child.getLeft());
        }
        this.state = state;
    }
}
