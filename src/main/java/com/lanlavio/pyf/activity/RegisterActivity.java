/*
 * Registration screen that collects phone, SMS code, nickname, sex and password. It asks
 * GetVerPost to send a code, then validates input locally and sends the code to CheckVerPost. On a
 * zero result code it opens RegisterTypeListActivity with every field as an intent extra. The
 * layout is inflated through setContentViewAsy and bound in onAsyLayoutInit, so click handling
 * relies on that callback having run. The isGetVer flag links the two requests: it is set only by
 * a successful send, and submit refuses without it.
 */
package com.lanlavio.pyf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.helper.view.AppGetVerification;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.conn.CheckVerPost;
import com.lanlavio.pyf.conn.GetVerPost;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.entity.GetVerBean;
import com.lanlavio.pyf.utils.PhoneUtils;
import com.lanlavio.pyf.utils.TextUtil;
import com.lanlavio.pyf.view.AgreementView;
import com.lanlavio.pyf.view.MyPassWord;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {
  @BindView(R.id.register_phone)
  EditText registerPhone;
  @BindView(R.id.register_yzm)
  EditText registerYzm;
  @BindView(R.id.register_nickname)
  EditText nickname;
  @BindView(R.id.register_getver)
  AppGetVerification registerGetver;
  @BindView(R.id.register_password)
  MyPassWord registerPassword;
  @BindView(R.id.register_register)
  TextView registerRegister;
  @BindView(R.id.register_servisible)
  AgreementView agreementView;
  @BindView(R.id.register_serviceagreen)
  TextView registerPrivacy;
  @BindView(R.id.register_men)
  LinearLayout men;
  @BindView(R.id.register_women)
  LinearLayout women;
  /**
   * Stays "1" unless a sex row is tapped, so an untouched form submits "1".
   */
  public String sex = "1"; // 1 男 2 女
  /**
   * Becomes true only after a send response with code 0 and is never reset, so one successful send
   * unlocks submit for the rest of the screen's life.
   */
  public boolean isGetVer;
  /**
   * Filled from the password view just before the check request, then read by the check callback
   * and forwarded as an extra.
   */
  public String password = "";
  private SpannableStringBuilder spannable;


  private GetVerPost getVerPost = new GetVerPost(new AsyCallBack<GetVerBean>() {
    @Override
    public void onSuccess(String toast, int type, GetVerBean getVerBean) throws Exception {
      // The server message is shown for every response, while the countdown starts and isGetVer is
      // set only for code 0.
      UtilToast.show(getVerBean.getMessage());
      if (getVerBean.getCode() == 0) {
        registerGetver.startCountDown();
        isGetVer = true;
      }
    }

    @Override
    public void onFail(String toast, int status) throws Exception {
      super.onFail(toast, status);
      UtilToast.show("请检查网络连接");
    }
  });
  private CheckVerPost checkVerPost = new CheckVerPost(new AsyCallBack<CheckVerBean>() {
    @Override
    public void onSuccess(String toast, int type, CheckVerBean checkVerBean) throws Exception {
      // Phone and code come from the request object, set just before execute, so the next screen
      // gets what was checked. The nickname is re-read from the view when the response arrives.
      if (checkVerBean.getCode() == 0) {
        startActivity(new Intent(context, RegisterTypeListActivity.class).putExtra("phone", checkVerPost.phone)
            .putExtra("code", checkVerPost.code).putExtra("sex", sex).putExtra("password", password)
            .putExtra("nickname", nickname.getText().toString().trim()));
      } else {
        UtilToast.show(checkVerBean.getMessage());
      }
    }

    @Override
    public void onFail(String toast, int status) throws Exception {
      super.onFail(toast, status);
      UtilToast.show("请检查网络连接");
    }
  });

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentViewAsy(R.layout.activity_register);

  }

  @Override
  public void onAsyLayoutInit(Bundle savedInstanceState) {
    // Must run before setWeb and setCheck, which use bound fields that are null until now.
    ButterKnife.bind(this);
    setTitleName(getResources().getString(R.string.register));

    setWeb();
    // The agreement starts checked, so the agreement step passes unless the user unchecks it.
    agreementView.setCheck(true);
  }

  @OnClick({R.id.register_getver, R.id.register_men, R.id.register_women, R.id.register_register})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.register_getver:
        // An invalid phone sends no request; any feedback comes from PhoneUtils.
        if (PhoneUtils.checkPhone(registerPhone.getText().toString().trim())) {
          getVerPost.phone = registerPhone.getText().toString().trim();
          getVerPost.type = "1"; // 1 注册
          getVerPost.execute();
        }
        break;
      case R.id.register_men:
        sex = "1";
        ((ImageView) men.getChildAt(0)).setImageResource(R.mipmap.public_check_on);
        ((ImageView) women.getChildAt(0)).setImageResource(R.mipmap.public_check_off);
        break;
      case R.id.register_women:
        ((ImageView) men.getChildAt(0)).setImageResource(R.mipmap.public_check_off);
        ((ImageView) women.getChildAt(0)).setImageResource(R.mipmap.public_check_on);
        sex = "2";
        break;
      case R.id.register_register:
        // Checks run in a fixed order: empty nickname shows its hint, a nickname shorter than 2
        // characters is rejected, then phone, code request, code input, password and agreement
        // follow. The first failure stops the method.
        if (TextUtil.isNull(nickname.getText().toString().trim())) {
          UtilToast.show(nickname.getHint());
          return;
        }
        if (nickname.getText().toString().trim().length() < 2) {
          UtilToast.show("请输入正确姓名");
          return;
        }

        // An invalid phone skips the whole block, and nothing further is shown beyond what
        // PhoneUtils does.
        if (PhoneUtils.checkPhone(registerPhone.getText().toString().trim())) {
          if (!isGetVer) {
            UtilToast.show("请获取验证码");
            return;
          }
          if (TextUtil.isNull(registerYzm.getText().toString().trim())) {
            UtilToast.show("请输入验证码");
            return;
          }
          try {
            // If getTextString throws, the stack trace is printed and submission stops with no
            // toast.
            password = registerPassword.getTextString(null);
          } catch (Exception e) {
            e.printStackTrace();
            return;
          }
          if (!agreementView.isCheck()) {
            UtilToast.show("请同意协议");
            return;
          }
          // Values are stored on the request object because the check callback reads them back
          // from there.
          checkVerPost.phone = registerPhone.getText().toString().trim();
          checkVerPost.code = registerYzm.getText().toString().trim();
          checkVerPost.type = "1";
          checkVerPost.execute();
        }
        break;
    }
  }

  // 将协议文字中 "《" 之后的两段标记为可点击的蓝色文字
  private void setWeb() {
    // Span bounds come from the first "和" and the first "《". For "同意《A》和《B》", split[0] is "同意《A》"
    // (length 5) and split1[0] is "同意" (length 2), so the first span is [2,5). The second span is
    // [6,9), covering "《B》". The text must contain "和", or the second span's start would pass the
    // text's length and setSpan would throw.
    String text = registerPrivacy.getText().toString();
    String[] split = text.split("和");
    String[] split1 = split[0].split("《");
    spannable = new SpannableStringBuilder(text);

    ClickableSpan clickableSpan = new ClickableSpan() {
      @Override
      public void onClick(View view) {
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        ds.setColor(getResources().getColor(R.color.blue)); // 这里的颜色的你的字体颜色
      }
    };

    spannable.setSpan(clickableSpan, split1[0].length(), split[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    ClickableSpan clickableSpan2 = new ClickableSpan() {
      @Override
      public void onClick(View view) {
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        ds.setColor(context.getResources().getColor(R.color.blue)); // 这里的颜色的你的字体颜色
      }
    };

    // The +1 skips the "和" itself, so the second span starts at the next character.
    spannable.setSpan(clickableSpan2, split[0].length() + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    registerPrivacy.setText(spannable);
    // Without LinkMovementMethod, ClickableSpans in a TextView receive no taps.
    registerPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
  }
}
