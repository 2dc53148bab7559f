package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.pyf.entity.GroupDetail;
import com.lanlavio.pyf.utils.TextUtil;

/**
 * Middle of the group-buy detail: the group's description (web_content, HTML), shown in a
 * WebView as tall as the page, with pictures fitted to the width. No row when it is empty. The
 * row is built in code (no layout names it).
 */
public class GroupDetailRecommendAdapter extends DelegateAdapter.Adapter<GroupDetailRecommendAdapter.ViewHolder> {
    private static final String HTML_HEAD = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
            + "<style>body{margin:0;word-wrap:break-word;}img{max-width:100%;height:auto;}</style></head><body>";
    private static final String HTML_TAIL = "</body></html>";

    private Context context;
    private LayoutHelper layoutHelper;
    protected GroupDetail.DataBean result;

    public GroupDetailRecommendAdapter(Context context, GroupDetail.DataBean result) {
        this.context = context;
        this.result = result;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WebView webView = new WebView(context);
        webView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ScaleScreenHelperFactory.getInstance().loadViewPadding(webView, 24, 20, 24, 20);
        return new ViewHolder(webView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String html = HTML_HEAD + content() + HTML_TAIL;
        // A rebind of the same page keeps the loaded content instead of reloading it.
        if (!html.equals(holder.html)) {
            holder.html = html;
            holder.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    @Override
    public int getItemCount() {
        return TextUtil.isNull(content()) ? 0 : 1;
    }

    /** The HTML this section shows. */
    protected String content() {
        return result.getResult().getWeb_content();
    }

    @Override
    public int getItemViewType(int position) {
        return 3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        WebView webView;
        String html;

        public ViewHolder(WebView itemView) {
            super(itemView);
            webView = itemView;
        }
    }
}
