/*
 * Second registration step that loads interest labels, shows up to eight as toggleable TextViews,
 * and then sends the registration. Intent extras from RegisterActivity are copied into
 * RegisterPost when the layout is ready, and the label request starts at that point. Each label's
 * selected state lives in isChoose on the loaded data beans: toggleLabel flips it, and the next
 * button reads it to build the id list. A successful registration persists member id, phone, a
 * UserInfo row and the Rong token. It also posts a MyBean event, resumes RongUtils, opens
 * MainActivity and finishes.
 */
package com.lanlavio.pyf.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.pyf.BaseApplication;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.conn.RegisterLabelPost;
import com.lanlavio.pyf.conn.RegisterPost;
import com.lanlavio.pyf.db.UserInfo;
import com.lanlavio.pyf.entity.MyBean;
import com.lanlavio.pyf.entity.Registerbean;
import com.lanlavio.pyf.entity.RegisterlabelBean;
import com.lanlavio.pyf.utils.RongUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RegisterTypeListActivity extends BaseActivity {
  @BindView(R.id.type_list1)
  LinearLayout typeList1;
  @BindView(R.id.type_list2)
  LinearLayout typeList2;
  @BindView(R.id.type_list3)
  LinearLayout typeList3;
  @BindView(R.id.type_list4)
  LinearLayout typeList4;
  @BindView(R.id.type_list1_type1)
  TextView typeList1Type1;
  @BindView(R.id.type_list1_type2)
  TextView typeList1Type2;
  @BindView(R.id.type_list1_type3)
  TextView typeList1Type3;
  @BindView(R.id.type_list1_type4)
  TextView typeList1Type4;
  @BindView(R.id.type_list1_type5)
  TextView typeList1Type5;
  @BindView(R.id.type_list1_type6)
  TextView typeList1Type6;
  @BindView(R.id.type_list1_type7)
  TextView typeList1Type7;
  @BindView(R.id.type_list1_type8)
  TextView typeList1Type8;
  @BindView(R.id.type_next)
  TextView typeNext;
  @BindView(R.id.type_skip)
  TextView typeSkip;
  /**
   * Holds the eight label TextViews in the order of data positions 0 to 7.
   */
  public List<TextView> textViews = new ArrayList<>();
  /**
   * The last label response with code 0; it is null until that arrives, and toggleLabel reads it
   * without a check.
   */
  private RegisterlabelBean labelBean;

  /**
   * Row visibility follows the label count: row 1 if any, row 2 if more than 2, row 3 if more than
   * 3, row 4 if more than 6. For 5 labels, rows 1 to 3 show, TextViews 0 to 4 get names and 5 to 7
   * are hidden. Labels past the eighth are never shown, because the loop is bounded by textViews.
   */
  private void setData(List<RegisterlabelBean.DataBean> data) {
    int size = data.size();
    typeList1.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
    typeList2.setVisibility(size > 2 ? View.VISIBLE : View.GONE);
    typeList3.setVisibility(size > 3 ? View.VISIBLE : View.GONE);
    typeList4.setVisibility(size > 6 ? View.VISIBLE : View.GONE);
    for (int i = 0; i < textViews.size(); i++) {
      if (i < size) {
        textViews.get(i).setVisibility(View.VISIBLE);
        textViews.get(i).setText(data.get(i).getName());
      } else {
        textViews.get(i).setVisibility(View.GONE);
      }
    }
  }

  private RegisterLabelPost registerLabelPost = new RegisterLabelPost(new AsyCallBack<RegisterlabelBean>() {
    @Override
    public void onSuccess(String toast, int type, RegisterlabelBean dataBeans) throws Exception {
      if (dataBeans.getCode() == 0) {
        // Stored before setData so toggles and the next button work on the same list the TextViews
        // display.
        labelBean = dataBeans;
        setData(dataBeans.getData());
      } else {
        UtilToast.show(dataBeans.getMessage());
      }
    }

    @Override
    public void onFail(String toast, int status) throws Exception {
      super.onFail(toast, status);
      UtilToast.show("请检查网络连接");
    }
  });
  private RegisterPost registerPost = new RegisterPost(new AsyCallBack<Registerbean>() {
    @Override
    public void onSuccess(String toast, int type, Registerbean registerbean) throws Exception {
      if (registerbean.getCode() == 0) {
        UtilToast.show(registerbean.getMessage());
        // Member id and phone are saved before MainActivity starts.
        BaseApplication.BasePreferences.saveMemberId(registerbean.getData().getMember_id());
        BaseApplication.BasePreferences.savePhone(registerbean.getData().getPhone());
        startVerifyActivity(MainActivity.class);

        MyBean myBean = new MyBean();
        // The event carries whatever registerPost.token holds at this point.
        myBean.token = registerPost.token;
        EventBus.getDefault().post(myBean);

        RongUtils.resume(registerbean.getData().runtoken, registerbean.getData().getNickname(), registerbean.getData().getAvatar());
        // A failed database insert is swallowed, so the Rong token is still saved and the screen
        // still finishes.
        try {
          UserInfo user = new UserInfo();
          user.member_id = "" + registerbean.getData().getMember_id();
          user.phone = registerbean.getData().getPhone();
          user.pic = registerbean.getData().getAvatar();
          user.nick = registerbean.getData().getNickname();
          BaseApplication.dbManager.insertOrReplace(user);
        } catch (Exception e) {
        }
        BaseApplication.BasePreferences.saveRongToken(registerbean.getData().runtoken);
        finish();
      } else {
        UtilToast.show(registerbean.getMessage());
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
    setContentViewAsy(R.layout.activity_register_typelist);

  }

  @Override
  public void onAsyLayoutInit(Bundle savedInstanceState) {
    ButterKnife.bind(this);
    // Insertion order fixes the indices 0 to 7 used by setData and toggleLabel.
    textViews.add(typeList1Type1);
    textViews.add(typeList1Type2);
    textViews.add(typeList1Type3);
    textViews.add(typeList1Type4);
    textViews.add(typeList1Type5);
    textViews.add(typeList1Type6);
    textViews.add(typeList1Type7);
    textViews.add(typeList1Type8);
    // The extra keys match the ones RegisterActivity puts when starting this screen.
    registerPost.phone = getIntent().getStringExtra("phone");
    registerPost.code = getIntent().getStringExtra("code");
    registerPost.password = getIntent().getStringExtra("password");
    registerPost.nickname = getIntent().getStringExtra("nickname");
    registerPost.sex = getIntent().getStringExtra("sex");
    // The label request runs once here, and labelBean stays null until its response arrives.
    registerLabelPost.execute();

  }

  @OnClick({R.id.type_list1_type1, R.id.type_list1_type2, R.id.type_list1_type3, R.id.type_list1_type4
      , R.id.type_list1_type5, R.id.type_list1_type6, R.id.type_list1_type7, R.id.type_list1_type8
      , R.id.type_next, R.id.type_skip})
  public void onViewClicked(View view) {
    String ids = "";
    switch (view.getId()) {
      case R.id.type_list1_type1:
        toggleLabel(typeList1Type1, 0);
        break;
      case R.id.type_list1_type2:
        toggleLabel(typeList1Type2, 1);
        break;
      case R.id.type_list1_type3:
        toggleLabel(typeList1Type3, 2);
        break;
      case R.id.type_list1_type4:
        toggleLabel(typeList1Type4, 3);
        break;
      case R.id.type_list1_type5:
        toggleLabel(typeList1Type5, 4);
        break;
      case R.id.type_list1_type6:
        toggleLabel(typeList1Type6, 5);
        break;
      case R.id.type_list1_type7:
        toggleLabel(typeList1Type7, 6);
        break;
      case R.id.type_list1_type8:
        toggleLabel(typeList1Type8, 7);
        break;
      case R.id.type_skip:
        // Skip sends an empty tag id string and ignores any toggled labels.
        registerPost.inter_tag_id = "";
        registerPost.execute();
        break;
      case R.id.type_next:
        // 以逗号拼接所有已选标签的 id
        for (int i = 0; labelBean != null && i < labelBean.getData().size(); i++) {
          if (labelBean.getData().get(i).isChoose) {
            ids += labelBean.getData().get(i).getInter_tag_id() + ",";
          }
        }
        // The trailing comma is removed, giving "3,7". With no selection the string stays empty.
        if (ids.length() > 0)
          ids = ids.substring(0, ids.length() - 1);
        registerPost.inter_tag_id = ids;
        registerPost.execute();
        break;
    }
  }

  /**
   * Style is chosen from the state before the flip: a chosen label gets the grey stroke and s33
   * text, and an unchosen one turns blue. Then isChoose is inverted. This requires labelBean to be
   * loaded and position to be within its data.
   */
  private void toggleLabel(TextView textView, int position) {
    textView.setBackgroundResource(labelBean.getData().get(position).isChoose ? R.drawable.stroke_da_corner22 : R.drawable.stroke_blue_corner22);
    textView.setTextColor(labelBean.getData().get(position).isChoose ? getResources().getColor(R.color.s33) : getResources().getColor(R.color.blue));
    labelBean.getData().get(position).isChoose = !labelBean.getData().get(position).isChoose;
  }
}
