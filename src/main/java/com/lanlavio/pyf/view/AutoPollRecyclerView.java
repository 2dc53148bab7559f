/*
 * RecyclerView that scrolls itself forward by a fixed step every three seconds while running.
 * start queues an AutoPollTask on the view. Each run scrolls and queues itself again until the
 * list can no longer scroll down, and then the loop ends until start is called again. stop clears
 * the flag and removes any queued task.
 */
package com.lanlavio.pyf.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlavio.helper.scale.ScaleScreenHelperFactory;

import java.lang.ref.WeakReference;

/**
 * recyclerview 自动轮播
 */
public class AutoPollRecyclerView extends RecyclerView {

    /**
     * Delay in milliseconds before the first step and between later steps.
     */
    private static final long TIME_AUTO_POLL = 3000;
    private boolean running;
    private boolean canRun;
    AutoPollTask autoPollTask = new AutoPollTask(this);

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Stopping first drops a task that is already queued, so a second start does not leave two
        // tasks queued.
        if (running)
            stop();
        canRun = true;
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    class AutoPollTask implements Runnable {

        private final WeakReference<AutoPollRecyclerView> mReference;

        public AutoPollTask(AutoPollRecyclerView reference) {
            this.mReference = new WeakReference<>(reference);
        }

        @Override
        public void run() {
            // Does nothing and does not queue itself again if the view is gone or has been
            // stopped.
            AutoPollRecyclerView autoPollRecyclerView = mReference.get();
            if (autoPollRecyclerView != null && autoPollRecyclerView.running && autoPollRecyclerView.canRun) {
                if (autoPollRecyclerView.canScrollVertically(1)) {
                    // Each step scrolls by the same helper-scaled amount on both axes.
                    autoPollRecyclerView.scrollBy(ScaleScreenHelperFactory.getInstance().getWidthHeight(49), ScaleScreenHelperFactory.getInstance().getWidthHeight(49));
                    autoPollRecyclerView.postDelayed(autoPollRecyclerView.autoPollTask, TIME_AUTO_POLL);
                }
            }
        }
    }
}
