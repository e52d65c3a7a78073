/*
 * Hooks the first child of the activity's content frame and, on each global layout pass, compares
 * the visible window height with the last one seen. Only when the height changes does it set the
 * child's height and request a layout. assistActivity must run after setContentView, since the
 * constructor reads that child at once.
 */
package com.ralnonia.invoice.base;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * In a full-screen window the soft keyboard does not shrink the layout; this resizes the content
 * view to the visible area whenever that changes, so fields stay above the keyboard.
 */
public class AndroidBug5497Workaround {

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    /**
     * Starts at 0, so the first layout pass always counts as a change.
     */
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A drop of more than a quarter of the root height counts as the keyboard; for
            // example, root 1920 and visible 1100 give a difference of 820, which exceeds 480, so
            // the height becomes 1100.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // keyboard shown
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // Smaller drops, such as a status bar alone, restore the full height.
                frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            // Stored after resizing, so the layout pass started by requestLayout sees no change
            // and does not resize again.
            usableHeightPrevious = usableHeightNow;
        }
    }
}
