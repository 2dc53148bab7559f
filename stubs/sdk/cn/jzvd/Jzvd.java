// Stand-in for the JZVideo player SDK: a player view that keeps its source, title, play state and full-screen state; it decodes nothing.
package cn.jzvd;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class Jzvd extends FrameLayout {
    protected static final int STATE_NORMAL = 0;
    protected static final int STATE_PLAYING = 1;
    protected static final int STATE_PAUSE = 2;

    /** Whether a player resumes where it stopped; the stand-in has no playback position to keep. */
    public static boolean SAVE_PROGRESS = true;
    /** The player started last, until it is released. */
    private static Jzvd current;

    protected String url;
    protected String title;
    protected int state = STATE_NORMAL;
    private boolean fullscreen;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public Jzvd(Context context) {
        this(context, null);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url, String title) {
        this.url = url;
        this.title = title;
        state = STATE_NORMAL;
        onStateChanged();
    }

    /** Stops the player that ran before and marks this one playing. */
    public void startVideo() {
        if (current != null && current != this) {
            current.reset();
        }
        current = this;
        state = STATE_PLAYING;
        onStateChanged();
    }

    protected void reset() {
        if (fullscreen) {
            exitFullscreen();
        }
        state = STATE_NORMAL;
        onStateChanged();
    }

    /** Leaves full screen if the current player is in it; true when it was. */
    public static boolean backPress() {
        if (current != null && current.fullscreen) {
            current.exitFullscreen();
            return true;
        }
        return false;
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.reset();
            current = null;
        }
    }

    /** Moves the view from its place into the whole of its activity's content. */
    protected void gotoFullscreen() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (fullscreen || !(context instanceof Activity) || getParent() == null) {
            return;
        }
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        content.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullscreen = true;
        onStateChanged();
    }

    protected void exitFullscreen() {
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalIndex, normalParams);
        fullscreen = false;
        onStateChanged();
    }

    protected boolean isFullscreen() {
        return fullscreen;
    }

    /** Shows url, title, state and full-screen state. */
    protected abstract void onStateChanged();
}
