// Stand-in for the SwipeBackLayout library (me.imid.swipebacklayout.lib), which no registry serves here.
// Written from the app's calls only: a horizontal drag that starts within the edge size of the tracked
// edge moves the content with the finger, and past a third of the width finishes the activity.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    public static final int EDGE_LEFT = 1;

    private final Activity activity;
    private final int touchSlop;
    private int edgeFlags = EDGE_LEFT;
    private int edgeSize;
    private boolean tracking, dragging;
    private float downX, downY;

    public SwipeBackLayout(Activity activity) {
        super(activity);
        this.activity = activity;
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        edgeSize = (int) (20 * activity.getResources().getDisplayMetrics().density);
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }

    public void setEdgeSize(int size) {
        edgeSize = size;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A down event goes on to the children; the drag is taken over once it is recognised.
        return track(ev) && ev.getActionMasked() != MotionEvent.ACTION_DOWN;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return track(ev) || tracking;
    }

    private boolean track(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                tracking = isEnabled() && (edgeFlags & EDGE_LEFT) != 0 && downX <= edgeSize;
                dragging = false;
                return tracking;
            case MotionEvent.ACTION_MOVE:
                if (tracking && !dragging && dx > touchSlop && dx > Math.abs(dy)) {
                    dragging = true;
                }
                if (dragging) {
                    scrollTo(-(int) Math.max(0, dx), 0);
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                if (dragging && ev.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() / 3f) {
                    activity.finish();
                } else {
                    scrollTo(0, 0);
                }
                tracking = false;
                dragging = false;
                return wasDragging;
            default:
                return dragging;
        }
    }
}
