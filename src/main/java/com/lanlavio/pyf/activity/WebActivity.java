/*
 * Shows one article page in a WebView, with its header text from the "title" extra and the page
 * chosen by the "id" extra; startActivitys packs both extras. onCreate sets up the WebView and
 * starts the load. The lifecycle overrides then pause, resume and destroy the WebView along with
 * the activity.
 */
package com.lanlavio.pyf.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.lanlavio.helper.http.Http;
import com.lanlavio.pyf.R;

public class WebActivity extends BaseActivity {
    @BindView(R.id.helpcenter_list_webview)
    WebView webView;
    @BindView(R.id.title_name)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center_web1);
        // The header text comes only from the extra; onReceivedTitle below ignores the page's own
        // title.
        setTitleName(getIntent().getStringExtra("title"));
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();


        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Never serves from cache, so each visit fetches the page again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A wide viewport with overview mode fits the page width to the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(true);
        //设置是否运行网页中的js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //设置是否允许文件访问
        webSettings.setAllowFileAccess(true);
        //设置不显示缩放控件
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps every followed link inside this WebView rather than handing it to another
                // app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                //设置不可以点击
                webView.setEnabled(false);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //结束加载网页时，让其可以加载网页图片
                webView.getSettings().setBlockNetworkImage(false);
                // Touch stays blocked from onPageStarted until here.
                webView.setEnabled(true);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            // Left empty, so the header keeps the text from the extra.
            @Override
            public void onReceivedTitle(WebView view, String s) {
            }
        });
        // Appends the article path and the "id" extra to the base Http.server returns; a missing
        // extra appends the text "null", because Java string concatenation renders null that way.
        webView.loadUrl(Http.server("https://203.0.113.10/v1/") + "html/applet_article_view?article_id="+getIntent().getStringExtra("id"));
    }


    @Override
    public void onBack(View v) {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // pauseTimers applies to every WebView in the process, not just this one; onResume
            // turns them back on.
            webView.pauseTimers();
            webView.onPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.resumeTimers();
            webView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The null check skips destroy when no WebView was bound.
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Opens this screen with the header text and article id as extras.
     */
    public static void startActivitys(Context context, String tit,String id) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra("title", tit).putExtra("id",id));
    }
}
