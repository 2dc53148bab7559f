/*
 * Binds WebActivity2's WebView and header TextView by id and clears them again on unbind; both
 * lookups are required, so a missing view or one of the wrong type fails during binding.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class WebActivity2_ViewBinding implements Unbinder {
	private WebActivity2 target;

	public WebActivity2_ViewBinding(WebActivity2 target) {
		// Uses the window's decor view as the search root.
		this(target, target.getWindow().getDecorView());
	}

	public WebActivity2_ViewBinding(WebActivity2 target, View source) {
		this.target = target;

		target.webView = Utils.findRequiredViewAsType(source, R.id.helpcenter_list_webview, "field 'webView'", WebView.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title'", TextView.class);
	}

	@Override
	public void unbind() {
		WebActivity2 target = this.target;
		// Unbinding twice throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.webView = null;
		target.title = null;
	}
}
