// Stand-in for the SmartRefreshLayout SDK: a header with a state line and the last update time.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.DateFormat;
import java.util.Date;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    private final TextView title;
    private final TextView lastUpdate;
    private DateFormat timeFormat;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        title = new TextView(context);
        title.setText("下拉可以刷新");
        lastUpdate = new TextView(context);
        // The time line stays hidden until a format is set, whereas the library's ClassicsHeader
        // shows the last update time by default with its own format, and also shows an arrow and a
        // progress image.
        lastUpdate.setVisibility(GONE);
        addView(title);
        addView(lastUpdate);
    }

    /** The format turns the time of the last finished refresh into the second line. */
    public ClassicsHeader setTimeFormat(DateFormat format) {
        timeFormat = format;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout.State state) {
        switch (state) {
            case RELEASE_TO_ACT:
                title.setText("释放立即刷新");
                break;
            case WORKING:
                title.setText("正在刷新...");
                break;
            case FINISHED:
                title.setText("刷新完成");
                if (timeFormat != null) {
                    lastUpdate.setText(timeFormat.format(new Date()));
                    lastUpdate.setVisibility(VISIBLE);
                }
                break;
            default:
                title.setText("下拉可以刷新");
                break;
        }
    }
}
