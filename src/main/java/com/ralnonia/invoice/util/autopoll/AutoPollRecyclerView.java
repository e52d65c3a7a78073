package com.ralnonia.invoice.util.autopoll;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * RecyclerView that scrolls its rows upwards by itself, 2 px every 16 ms once started. Locked, it
 * ignores the finger.
 */
public class AutoPollRecyclerView extends RecyclerView {
    private static final long DELAY = 16;
    private boolean running;
    private boolean lock;
    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            scrollBy(0, 2);
            postDelayed(this, DELAY);
        }
    };

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (!running) {
            running = true;
            postDelayed(pollTask, DELAY);
        }
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    /** Fades the rows out towards the top edge over a band an eighth of the given width tall. */
    public void doTopGradualEffect(int width) {
        setVerticalFadingEdgeEnabled(true);
        setFadingEdgeLength(width / 8);
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return lock || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return lock || super.onTouchEvent(e);
    }
}
