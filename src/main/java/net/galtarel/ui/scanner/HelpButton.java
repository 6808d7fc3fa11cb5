/*
 * A Button that starts a pulsing highlight background 8 seconds after scheduleHighlight. The pulse
 * runs until cancelHighlight or a touch-down stops it. A pending start is also dropped then. The
 * animator field is set only while the pulse runs. startHighlight, its end listener and
 * cancelHighlight all share that field.
 */
package net.galtarel.ui.scanner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;

import net.galtarel.R;

public class HelpButton extends Button {

    private ObjectAnimator animator;
    private final Runnable highlightRunnable = new Runnable() {
        @Override
        public void run() {
            startHighlight();
        }
    };

    public HelpButton(Context context) {
        super(context);
    }

    public HelpButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HelpButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    // Pulses a highlight background until cancelled, then restores the original background.
    private void startHighlight() {
        // This guard keeps a second run from stacking animators. It also keeps the saved
        // background from being overwritten with the highlight.
        if (animator != null || !isEnabled() || isPressed()) {
            return;
        }
        // The current background is kept so the end listener can put it back.
        final Drawable background = getBackground();
        setBackgroundResource(R.drawable.bg_help_highlight);
        // getBackground is read again here to animate the highlight drawable that was just set,
        // not the saved one.
        animator = ObjectAnimator.ofInt(getBackground(), "alpha", 0, 255);
        animator.setDuration(1000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        // With REVERSE, alpha rises from 0 to 255 over one second, then falls back over the next
        // second, and this repeats.
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setBackground(background);
                animator = null;
            }
        });
        animator.start();
    }

    public void scheduleHighlight() {
        postDelayed(highlightRunnable, 8000);
    }

    public void cancelHighlight() {
        if (animator != null) {
            // Cancelling an Animator also fires onAnimationEnd, which restores the original
            // background.
            animator.cancel();
            animator = null;
        }
        removeCallbacks(highlightRunnable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the initial press cancels, so later events in the same gesture reach the Button
        // unchanged.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            cancelHighlight();
        }
        return super.onTouchEvent(event);
    }

}
