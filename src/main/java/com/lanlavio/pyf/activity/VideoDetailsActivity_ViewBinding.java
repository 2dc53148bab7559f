/*
 * Binds VideoDetailsActivity's views by id and routes the close, share and chat clicks to
 * onViewClicked; unbind undoes both. Each lookup is required, so a missing id or a view of the
 * wrong type fails during binding rather than later, when the field is used.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.lanlavio.pyf.R;

public class VideoDetailsActivity_ViewBinding implements Unbinder {
	private VideoDetailsActivity target;

	/**
	 * These three are kept so unbind can detach their click listeners.
	 */
	private View videoDeleteView;
	private View videoShareView;
	private View videoSayView;

	public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
		// Binds against the whole window through its decor view.
		this(target, target.getWindow().getDecorView());
	}

	public VideoDetailsActivity_ViewBinding(final VideoDetailsActivity target, View source) {
		this.target = target;

		View view;
		target.videoRd = Utils.findRequiredViewAsType(source, R.id.video_rd, "field 'videoRd'", TextView.class);
		view = Utils.findRequiredView(source, R.id.video_delete, "field 'videoDelete' and method 'onViewClicked'");
		target.videoDelete = Utils.castView(view, R.id.video_delete, "field 'videoDelete'", RelativeLayout.class);
		videoDeleteView = view;
		// Debounced: a repeat tap that arrives before the previous click has been handled is
		// dropped, so one tap calls onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.video_video, "field 'jzvdStd'", JzvdStd.class);
		target.jzvdStdHor = Utils.findRequiredViewAsType(source, R.id.video_videoh, "field 'jzvdStdHor'", JzvdStd.class);
		view = Utils.findRequiredView(source, R.id.video_share, "field 'videoShare' and method 'onViewClicked'");
		target.videoShare = Utils.castView(view, R.id.video_share, "field 'videoShare'", ImageView.class);
		videoShareView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.video_say, "field 'videoSay' and method 'onViewClicked'");
		target.videoSay = Utils.castView(view, R.id.video_say, "field 'videoSay'", ImageView.class);
		videoSayView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.llContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'llContainer'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		VideoDetailsActivity target = this.target;
		// A second unbind is a programming error and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.videoRd = null;
		target.videoDelete = null;
		target.jzvdStd = null;
		target.jzvdStdHor = null;
		target.videoShare = null;
		target.videoSay = null;
		target.llContainer = null;

		// Clearing the listeners breaks their links back to the activity.
		videoDeleteView.setOnClickListener(null);
		videoDeleteView = null;
		videoShareView.setOnClickListener(null);
		videoShareView = null;
		videoSayView.setOnClickListener(null);
		videoSayView = null;
	}
}
