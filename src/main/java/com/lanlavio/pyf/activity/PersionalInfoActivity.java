/*
 * Shows the user's profile and routes each editable item to its own update path. Layout init
 * builds the date picker and the two-item sex list, registers for EventBus, and loads the profile
 * with myPost. A successful load fills each row's value view, which is always child index 1 of the
 * row layout, updates RongUtils and caches the user in the local database. Sex and birthday
 * changes go through nicknamePost, whose success reloads the profile. A cropped avatar is uploaded
 * by avatarPost, whose success posts a MyBean that onEvent turns into a token refresh and reload.
 * Nickname, WeChat, phone and password open other screens.
 */
package com.lanlavio.pyf.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.lanlavio.helper.entity.AppCrop;
import com.lanlavio.helper.glide.GlideLoader;
import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.pyf.BaseApplication;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.conn.AvatarPost;
import com.lanlavio.pyf.conn.MyPost;
import com.lanlavio.pyf.conn.NicknamePost;
import com.lanlavio.pyf.db.UserInfo;
import com.lanlavio.pyf.dialog.HeadDialog;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.entity.MyBean;
import com.lanlavio.pyf.utils.PhoneUtils;
import com.lanlavio.pyf.utils.RongUtils;
import com.lanlavio.pyf.utils.Utils;
import com.lanlavio.pyf.view.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 我的 资料
 */
public class PersionalInfoActivity extends BasePictureActivity {

    @BindView(R.id.info_avatar)
    RelativeLayout infoAvatar;
    @BindView(R.id.info_nickname)
    RelativeLayout infoNickname;
    @BindView(R.id.info_sex)
    RelativeLayout sex;
    @BindView(R.id.info_brithday)
    RelativeLayout brithday;
    @BindView(R.id.info_phone)
    RelativeLayout infoPhone;
    @BindView(R.id.info_setpsw)
    RelativeLayout infoChangepsw;
    @BindView(R.id.info_wechat)
    RelativeLayout infoWechat;
    private TimePickerView pvTime;
    /**
     * Stays null until the first successful profile load, so taps on nickname and WeChat do
     * nothing before that.
     */
    public MyBean.DataBean.UserInfoBean userInfoBean;
    private OptionsPickerView pvOptions;
    /**
     * Order matters: index 0 maps to sex "1" and index 1 to "2" in the picker callback.
     */
    private List<String> sexList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_persionlinfo);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getString(R.string.infomation));
        initTimePicker();
        sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");
        // Registered before the first load and unregistered in onDestroy; avatar and nickname
        // screens post MyBean here to trigger a reload.
        EventBus.getDefault().register(this);
        myPost.execute();
    }

    @OnClick({R.id.info_avatar, R.id.info_nickname, R.id.info_brithday, R.id.info_phone, R.id.info_setpsw, R.id.info_wechat,R.id.info_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.info_avatar:
                new HeadDialog(this) {
                    @Override
                    protected void onCamera() {
                        // Request code 100 must match the @PermissionSuccess method below, which
                        // starts the camera once the permission is granted.
                        PermissionGen.needPermission(PersionalInfoActivity.this, 100, android.Manifest.permission.CAMERA);
                    }

                    @Override
                    protected void onAlbum() {
                        startAlbum(null);
                    }
                }.show();
                break;
            case R.id.info_nickname:
                if (userInfoBean != null)
                    startActivity(new Intent(context, NickNameActivity.class).putExtra("nickname", userInfoBean.getNickname()));
                break;
            case R.id.info_setpsw:
                startActivity(new Intent(context, ChangePswActivity.class));
                break;
            case R.id.info_brithday:
                if (Utils.notFastClick()) {
                    pvTime.show(view);
                }
                break;
            case R.id.info_wechat:
                if (userInfoBean != null)
                    startActivity(new Intent(context, BindWechatActivity.class).putExtra("wechat",userInfoBean.wechat_name));
                break;
            case R.id.info_phone:
                startActivity(new Intent(context, ChangePhoneOldActivity.class));
                break;
            case R.id.info_sex:
                if (Utils.notFastClick()){
                   initSexOptionPicker();
                }
                break;
            default:break;
        }
    }

    private void initSexOptionPicker() {
        // The picker is built once and reused; the list is set and the picker shown on every call.
        if (pvOptions == null){
            //条件选择器
            pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    if (!sexList.get(options1).equals(((TextView) sex.getChildAt(1)).getText().toString().trim())) {
                        // Only sends a request when the choice differs from the text shown in the
                        // sex row. For example, the row shows "女" and the user picks index 0 "男",
                        // so "1" is sent. That is the same code the display maps back to "男".
                        nicknamePost.sex = sexList.get(options1).equals("男") ? "1" : "2";
                        nicknamePost.execute();
                    }
                }
            })
                    .setDividerType(WheelView.DividerType.WRAP)
                    .setLineSpacingMultiplier(2.0f)
                    .setDividerColor(getResources().getColor(R.color.black))
                    .setTextColorCenter(getResources().getColor(R.color.black))
                    .setSubmitColor(getResources().getColor(R.color.black))
                    .setCancelColor(Color.BLACK)
                    .setContentTextSize(20)
                    .isRestoreItem(true)
                    .isCenterLabel(false)
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        }
                    })
                    .build();

        }
        pvOptions.setPicker(sexList);
        pvOptions.show();
    }


    @Override
    protected void resultPhotoPath(ImageView imgShow, String path) {
        // The image-view argument is unused; the file at the cropped or captured path is uploaded,
        // and the preview changes only after the reload.
        avatarPost.image = new File(path);
        avatarPost.execute(path);
    }

    @Override
    protected AppCrop getCrop() {
        // Asks the base class to crop the picked image before it reaches resultPhotoPath.
        return new AppCrop().setCrop(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding is required for PermissionGen to call the @PermissionSuccess method.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void onCamera() {
        startCamera(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTING runs the handler on whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(MyBean myBean) {
        // The token is refreshed before the request runs again, so the reload uses the token
        // stored at the time the event was posted.
        myPost.refreshToken(myBean.token);
        myPost.execute();
    }

    private MyPost myPost = new MyPost(new AsyCallBack<MyBean>() {
        @Override
        public void onSuccess(String toast, int type, Object extra, MyBean myBean) throws Exception {
            // A non-zero code leaves every row unchanged and only shows the server message.
            if (myBean.getCode() == 0) {
                userInfoBean = myBean.getData().getUserInfo();
                // The avatar row's child at index 1 is expected to be a CircleImageView, with a
                // placeholder used until the image loads.
                GlideLoader.getInstance().get(context, userInfoBean.getAvatar(), (CircleImageView) infoAvatar.getChildAt(1), R.mipmap.a200x200);
                ((TextView) infoNickname.getChildAt(1)).setText(Utils.setNickName(userInfoBean.getNickname()));
                ((TextView) infoPhone.getChildAt(1)).setText(PhoneUtils.getAsteriskPhone(userInfoBean.getPhone()));
                ((TextView) infoWechat.getChildAt(1)).setText(userInfoBean.wechat_name);
                // The rows are filled before the sex and birthday lines, so an exception there
                // would leave the earlier rows already updated. Sex "1" shows "男" and any other
                // value shows "女"; an empty birthday shows "未设置".
                RongUtils.resume(BaseApplication.BasePreferences.getRongToken(), myBean.getData().getUserInfo().getNickname(), myBean.getData().getUserInfo().getAvatar());
                ((TextView) sex.getChildAt(1)).setText(userInfoBean.sex.equals("1") ? "男" : "女");
                ((TextView) brithday.getChildAt(1)).setText(userInfoBean.birthday.isEmpty() ? "未设置" : userInfoBean.birthday);
                // Database write errors are swallowed, so a failed cache write never affects the
                // screen, which is already updated.
                try {
                    UserInfo userInfo = new UserInfo();
                    userInfo.phone = myBean.getData().getUserInfo().getPhone();
                    userInfo.pic = myBean.getData().getUserInfo().getAvatar();
                    userInfo.nick = myBean.getData().getUserInfo().getNickname();
                    BaseApplication.dbManager.insertOrReplace(userInfo);
                } catch (Exception e) {
                }
            } else {
                UtilToast.show(myBean.getMessage());
            }
        }

        @Override
        public void onFail(String error, int errCode) throws Exception {
            // Shows the received error text, unlike the fixed hint used by the other posts.
            super.onFail(error, errCode);
            UtilToast.show(error);
        }
    });

    private AvatarPost avatarPost = new AvatarPost(new AsyCallBack<CheckVerBean>() {
        @Override
        public void onSuccess(String toast, int type, CheckVerBean checkVerBean) throws Exception {
            // The message is always shown; only code 0 posts the MyBean that makes onEvent reload
            // the profile.
            UtilToast.show(checkVerBean.getMessage());
            if (checkVerBean.getCode() == 0) {
                MyBean myBean = new MyBean();
                myBean.token = BaseApplication.BasePreferences.getToken();
                EventBus.getDefault().post(myBean);
            }
        }

        public void onFail(String error, int errCode, Object obj) throws Exception {
            UtilToast.show("请检查网络连接");
        }
    });

    private NicknamePost nicknamePost = new NicknamePost(new AsyCallBack<CheckVerBean>() {

        // Reloads the profile whatever code the reply carries, so the rows always show what the
        // server now holds.
        public void onSuccess(String toast, int type, CheckVerBean checkVerBean) throws Exception {
            myPost.execute();
        }
    });

    /**
     * The picker shows year, month and day only, because the type array enables just the first
     * three columns. It runs in dialog mode and slides up from the bottom.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date is compared in the same yyyy-MM-dd form as the row text. For
                // example, picking 1990-05-01 while the row shows "未设置" differs, so the request is
                // sent; picking the date already shown sends nothing.
                if (!getTime(date).equals(((TextView) brithday.getChildAt(1)).getText().toString().trim())) {
                    nicknamePost.birthday = getTime(date);
                    nicknamePost.execute();
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setDividerType(WheelView.DividerType.WRAP)
                .setLineSpacingMultiplier(2.0f)
                .setTextColorCenter(getResources().getColor(R.color.black))
                .setDividerColor(getResources().getColor(R.color.black))
                .setSubmitColor(getResources().getColor(R.color.black))
                .setCancelColor(Color.BLACK)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .build();

        // In dialog mode the container gets full width, no side margins and bottom gravity; both
        // null checks skip the styling instead of failing.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // A new formatter is made per call, using the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
