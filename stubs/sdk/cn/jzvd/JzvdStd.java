// Stand-in for the JZVideo player SDK: the standard player view with a title, a play/pause control and a full-screen control; it decodes nothing.
package cn.jzvd;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class JzvdStd extends Jzvd {
    private final TextView titleView;
    private final TextView playView;
    private final TextView fullscreenView;

    public JzvdStd(Context context) {
        this(context, null);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        titleView = label(Gravity.TOP | Gravity.START);
        playView = label(Gravity.CENTER);
        fullscreenView = label(Gravity.BOTTOM | Gravity.END);
        playView.setOnClickListener(v -> {
            if (state == STATE_PLAYING) {
                state = STATE_PAUSE;
                onStateChanged();
            } else {
                startVideo();
            }
        });
        fullscreenView.setOnClickListener(v -> {
            if (isFullscreen()) {
                exitFullscreen();
            } else {
                gotoFullscreen();
            }
        });
        onStateChanged();
    }

    private TextView label(int gravity) {
        TextView view = new TextView(getContext());
        view.setTextColor(Color.WHITE);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    @Override
    protected void onStateChanged() {
        titleView.setText(title);
        // The controls are text labels in this stub, where JZVideo's JzvdStd shows its play and
        // full-screen buttons as images.
        playView.setText(state == STATE_PLAYING ? "暂停" : "播放");
        fullscreenView.setText(isFullscreen() ? "退出全屏" : "全屏");
    }
}
