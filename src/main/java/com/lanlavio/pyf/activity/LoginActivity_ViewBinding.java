/*
 * Connects LoginActivity's fields to the views in its layout and sends clicks on seven views to
 * onViewClicked, matching the @BindView and @OnClick annotations there. The constructor finds each
 * required view in the source hierarchy and casts it to the field's type. It keeps each clickable
 * view in its own field, so that unbind can detach the listeners. unbind nulls every bound field
 * on the activity and each stored view, and can run only once.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.helper.view.AppGetVerification;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.AgreementView;
import com.lanlavio.pyf.view.MyPassWord;

public class LoginActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; that null marks the bindings as already cleared.
	 */
	private LoginActivity target;

	/**
	 * Clickable views kept only so unbind can remove their listeners; forgetpsw and wechat exist
	 * only here, with no field on the activity.
	 */
	private View loginLoginView;
	private View loginGetverView;
	private View loginRegisterView;
	private View type1View;
	private View type2View;
	private View forgetpswView;
	private View wechatView;

	/**
	 * Binds against the window's decor view, so the ids are searched across the whole window.
	 */
	public LoginActivity_ViewBinding(LoginActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public LoginActivity_ViewBinding(final LoginActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws with the quoted description if the id is missing or the
		// view has another type, so a layout change shows up at bind time.
		target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
		view = Utils.findRequiredView(source, R.id.login_login, "field 'loginLogin' and method 'onViewClicked'");
		target.loginLogin = Utils.castView(view, R.id.login_login, "field 'loginLogin'", TextView.class);
		loginLoginView = view;
		// DebouncingOnClickListener filters repeated clicks that arrive close together, so one tap
		// triggers onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// titleBarBack gets a field but no click listener here.
		target.titleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'titleBarBack'", LinearLayout.class);
		target.loginYzm = Utils.findRequiredViewAsType(source, R.id.login_yzm, "field 'loginYzm'", EditText.class);
		view = Utils.findRequiredView(source, R.id.login_getver, "field 'loginGetver' and method 'onViewClicked'");
		target.loginGetver = Utils.castView(view, R.id.login_getver, "field 'loginGetver'", AppGetVerification.class);
		loginGetverView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.loginServisible = Utils.findRequiredViewAsType(source, R.id.login_servisible, "field 'loginServisible'", AgreementView.class);
		target.loginServiceagreen = Utils.findRequiredViewAsType(source, R.id.login_serviceagreen, "field 'loginServiceagreen'", TextView.class);
		view = Utils.findRequiredView(source, R.id.login_register, "field 'loginRegister' and method 'onViewClicked'");
		target.loginRegister = Utils.castView(view, R.id.login_register, "field 'loginRegister'", TextView.class);
		loginRegisterView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.login_type1, "field 'type1' and method 'onViewClicked'");
		target.type1 = Utils.castView(view, R.id.login_type1, "field 'type1'", TextView.class);
		type1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.login_type2, "field 'type2' and method 'onViewClicked'");
		target.type2 = Utils.castView(view, R.id.login_type2, "field 'type2'", TextView.class);
		type2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.yzmbg = Utils.findRequiredViewAsType(source, R.id.login_yzmbg, "field 'yzmbg'", RelativeLayout.class);
		target.pswbg = Utils.findRequiredViewAsType(source, R.id.login_pswbg, "field 'pswbg'", RelativeLayout.class);
		target.psw = Utils.findRequiredViewAsType(source, R.id.login_psw, "field 'psw'", MyPassWord.class);
		target.yzmiv = Utils.findRequiredViewAsType(source, R.id.login_yzmiv, "field 'yzmiv'", ImageView.class);
		target.tvtype = Utils.findRequiredViewAsType(source, R.id.login_tvtype, "field 'tvtype'", TextView.class);
		// Bound only for its click; the activity has no field for this view.
		view = Utils.findRequiredView(source, R.id.login_forgetpsw, "method 'onViewClicked'");
		forgetpswView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.login_wechat, "method 'onViewClicked'");
		wechatView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		LoginActivity target = this.target;
		// A second unbind throws instead of silently passing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.loginPhone = null;
		target.loginLogin = null;
		target.titleBarBack = null;
		target.loginYzm = null;
		target.loginGetver = null;
		target.loginServisible = null;
		target.loginServiceagreen = null;
		target.loginRegister = null;
		target.type1 = null;
		target.type2 = null;
		target.yzmbg = null;
		target.pswbg = null;
		target.psw = null;
		target.yzmiv = null;
		target.tvtype = null;

		// Each listener is removed before its reference is dropped, so the views no longer point
		// back at the activity.
		loginLoginView.setOnClickListener(null);
		loginLoginView = null;
		loginGetverView.setOnClickListener(null);
		loginGetverView = null;
		loginRegisterView.setOnClickListener(null);
		loginRegisterView = null;
		type1View.setOnClickListener(null);
		type1View = null;
		type2View.setOnClickListener(null);
		type2View = null;
		forgetpswView.setOnClickListener(null);
		forgetpswView = null;
		wechatView.setOnClickListener(null);
		wechatView = null;
	}
}
