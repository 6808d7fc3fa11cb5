/*
 * Cycles this TextView through the scan_instructions string array while it is enabled: each tip
 * shows for 5 seconds, then the view hides for 3 seconds before the next tip appears. Two
 * runnables drive the loop by posting each other on the view's queue, and setEnabled starts or
 * stops the loop.
 */
package net.galtarel.ui.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import net.galtarel.R;

/**
 * Shows and hides instructions on how to best scan a barcode, regularly showing a new tip.
 */
public class ScanInstructionsView extends TextView {

    public ScanInstructionsView(Context context) {
        super(context);
    }

    public ScanInstructionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScanInstructionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts each cycle step, whether it is called from setEnabled or after a tip has been shown.
     */
    private void hideInstructions() {
        setVisibility(View.INVISIBLE);
        postDelayed(showNextRunnable, 3000); // Show the next set of instructions after 3 seconds.
    }

    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            // Pending runnables are cancelled first, so that enabling the view again does not run
            // two cycles at once.
            removeCallbacks(showNextRunnable);
            removeCallbacks(hideRunnable);
            hideInstructions();
        } else {
            setVisibility(View.INVISIBLE);
            removeCallbacks(showNextRunnable);
            removeCallbacks(hideRunnable);
        }
    }

    private final Runnable showNextRunnable = new Runnable() {
        @Override
        public void run() {
            String[] ALL_INSTRUCTIONS = getResources().getStringArray(R.array.scan_instructions);
            CharSequence currentInstructions = getText();
            if (currentInstructions == null) {
                return;
            }
            // Searches from the end for the tip shown now. If none matches, the search ends at -1
            // and the first tip follows. With 4 tips and index 3 current, the next index is
            // (3+1)%4=0.
            int currentIndex = ALL_INSTRUCTIONS.length - 1;
            while (currentIndex >= 0) {
                if (currentInstructions.equals(ALL_INSTRUCTIONS[currentIndex])) {
                    break;
                }
                currentIndex--;
            }
            // Show the next set of instructions.
            int nextIndex = (currentIndex + 1) % ALL_INSTRUCTIONS.length;
            setText(ALL_INSTRUCTIONS[nextIndex]);
            setVisibility(View.VISIBLE);
            // Hide the instructions again after 5 seconds.
            postDelayed(hideRunnable, 5000);
        }
    };

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideInstructions();
        }
    };
}
