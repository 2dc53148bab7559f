/*
 * Runs a "find cheap" request form. On start, FindCheapPost loads an optional banner and three
 * lists of choice tags, each shown in its own flow layout. The user picks province, city and area
 * through FrightDialog. On submit, the fields are checked in a fixed order: name, phone, region,
 * then each tag group. The chosen tag ids become comma-joined strings, and everything is sent with
 * FindSubmitPost. Tapping the banner first reports the click through BannerClickPost; on success
 * it opens a screen chosen by the banner's type.
 */
package com.lanlavio.pyf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlavio.helper.glide.GlideLoader;
import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.adapter.FindtagAdapter;
import com.lanlavio.pyf.conn.BannerClickPost;
import com.lanlavio.pyf.conn.FindCheapPost;
import com.lanlavio.pyf.conn.FindSubmitPost;
import com.lanlavio.pyf.dialog.FrightDialog;
import com.lanlavio.pyf.dialog.SuccessDialog;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.entity.City;
import com.lanlavio.pyf.entity.NewFindBean;
import com.lanlavio.pyf.utils.PhoneUtils;
import com.lanlavio.pyf.utils.Utils;
import com.lanlavio.pyf.view.flowlayout.MyTagFlowLayout;

public class NewFindCheapActivity extends BaseActivity {
    @BindView(R.id.newfind_banner)
    ImageView newfindBanner;
    @BindView(R.id.newfind_name)
    EditText newfindName;
    @BindView(R.id.newfind_phone)
    EditText newfindPhone;
    @BindView(R.id.newfind_province)
    RelativeLayout newfindProvince;
    @BindView(R.id.newfind_area)
    RelativeLayout newfindArea;
    @BindView(R.id.newfind_city)
    RelativeLayout newfindCity;
    @BindView(R.id.newfind_tagtype)
    MyTagFlowLayout newfindTagtype;
    @BindView(R.id.newfind_tagpos)
    MyTagFlowLayout newfindTagpos;
    @BindView(R.id.newfind_tagfxqq)
    MyTagFlowLayout newfindTagfxqq;
    @BindView(R.id.newfind_submit)
    TextView newfindSubmit;
    /**
     * Set only by the address dialog's callback; submit refuses to continue until all three are
     * non-null.
     */
    private City cProvince, cCity, cArea;
    private FrightDialog frightDialog;
    /**
     * Holds the last load response with code 0; both the banner click and the submit read from it,
     * so it must be set before either can do anything useful.
     */
    private NewFindBean findBean;
    /**
     * Submit reads the user's choices from the isChoose flags on the item lists given to these
     * adapters, not from the adapters themselves.
     */
    private FindtagAdapter typeadapter;
    private FindtagAdapter posadapter;
    private FindtagAdapter houseadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_newfind_cheap);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getString(R.string.findcheap));
        setTitleImage(R.mipmap.title_find);
        setRightImage(R.mipmap.title_ques);

        // Loads the banner and tag lists that the rest of the screen depends on.
        findCheapPost.execute();
    }

    @Override
    public void onRightImgegeClick(View v) {
        WebActivity.startActivitys(context, "找便宜", "6");
    }

    private FindCheapPost findCheapPost = new FindCheapPost(new AsyCallBack<NewFindBean>() {

        @Override
        public void onSuccess(String toast, int type, Object extra, NewFindBean data) throws Exception {
            // A response with any other code leaves findBean null, so the banner click does
            // nothing.
            if (data.getCode() == 0) {
                findBean = data;
                if (data.getData().getBanner() != null)
                    GlideLoader.getInstance().get(context, data.getData().getBanner().getFile(), newfindBanner, R.mipmap.a720x338, R.mipmap.a720x338);

                // Each tag group gets its own adapter over its own list, while all three share the
                // response's choice and backge values.
                newfindTagtype.setAdapter(typeadapter = new FindtagAdapter(context, data.getData().getOwne_type(), data.getData().choice, data.getData().backge));
                newfindTagpos.setAdapter(posadapter = new FindtagAdapter(context, data.getData().getKeyn_type(), data.getData().choice, data.getData().backge));

                newfindTagfxqq.setAdapter(houseadapter = new FindtagAdapter(context, data.getData().getDema_type(), data.getData().choice, data.getData().backge));
            }
        }
    });

    @OnClick({R.id.newfind_banner, R.id.newfind_area, R.id.newfind_city, R.id.newfind_province, R.id.newfind_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.newfind_banner:
                // No banner data loaded yet
                if (findBean == null || findBean.getData().getBanner() == null) {
                    break;
                }
                // The numeric adv_id is turned into a string by concatenation before the click is
                // reported.
                bannerClickPost.adv_id = findBean.getData().getBanner().getAdv_id() + "";
                bannerClickPost.execute(false);
                break;
            case R.id.newfind_area:
            case R.id.newfind_city:
            case R.id.newfind_province:
                ((ImageView) newfindProvince.getChildAt(1)).setImageResource(R.mipmap.grow_up);
                ((ImageView) newfindCity.getChildAt(1)).setImageResource(R.mipmap.grow_up);
                ((ImageView) newfindArea.getChildAt(1)).setImageResource(R.mipmap.grow_up);
                // Built on the first tap of any region row and reused on later taps.
                if (frightDialog == null)
                    frightDialog = new FrightDialog(context, null, new FrightDialog.GetAddress() {
                        @Override
                        public void getAddress(City province, City city, City area) {
                            cProvince = province;
                            cCity = city;
                            cArea = area;
                            ((TextView) newfindProvince.getChildAt(0)).setText(cProvince.name);
                            ((TextView) newfindArea.getChildAt(0)).setText(cCity.name);
                            ((TextView) newfindCity.getChildAt(0)).setText(area.name);

                            ((ImageView) newfindProvince.getChildAt(1)).setImageResource(R.mipmap.grow_down);
                            ((ImageView) newfindCity.getChildAt(1)).setImageResource(R.mipmap.grow_down);
                            ((ImageView) newfindArea.getChildAt(1)).setImageResource(R.mipmap.grow_down);

                        }
                    });
                frightDialog.show();
                break;

            case R.id.newfind_submit:
                // The whole submit path, including its validation messages, runs only when
                // Utils.notFastClick() returns true.
                if (Utils.notFastClick()) {
                    if (newfindName.getText().toString().trim().isEmpty()) {
                        // An empty name reuses the field's hint text as the prompt.
                        UtilToast.show(newfindName.getHint());
                        return;
                    }
                    findSubmitPost.name = newfindName.getText().toString().trim();
                    // If checkPhone rejects the number, submission stops here without a message
                    // from this method.
                    if (!PhoneUtils.checkPhone(newfindPhone.getText().toString())) {
                        return;
                    }
                    findSubmitPost.phone = newfindPhone.getText().toString().trim();
                    if (cProvince == null || cCity == null || cArea == null) {
                        UtilToast.show("请选择置业区域");
                        return;
                    }
                    // The three names are joined with no separator.
                    findSubmitPost.region = cProvince.name + cCity.name + cArea.name;

                    String type = "";
                    // Ids of the chosen items are built up with a trailing comma; e.g. chosen ids
                    // 3 and 7 give "3,7,", which the substring below trims to "3,7".
                    for (int i = 0; findBean != null && i < findBean.getData().getOwne_type().size(); i++) {
                        if (findBean.getData().getOwne_type().get(i).isChoose)
                            type += findBean.getData().getOwne_type().get(i).getSeek_cheap_id() + ",";
                    }
                    // An empty string means no item in this group was chosen.
                    if (type.isEmpty()) {
                        UtilToast.show("请选择置业类型");
                        return;
                    }
                    findSubmitPost.type = type.substring(0, type.length() - 1);

                    String keyno = "";
                    // Same join-and-trim pattern as the type group, applied to the key-point list.
                    for (int i = 0; i < findBean.getData().getKeyn_type().size(); i++) {
                        if (findBean.getData().getKeyn_type().get(i).isChoose)
                            keyno += findBean.getData().getKeyn_type().get(i).getSeek_cheap_id() + ",";
                    }
                    if (keyno.isEmpty()) {
                        UtilToast.show("请选择置业重点");
                        return;
                    }
                    findSubmitPost.keyno = keyno.substring(0, keyno.length() - 1);

                    String dema = "";
                    // Same pattern again, for the room-type list.
                    for (int i = 0; i < findBean.getData().getDema_type().size(); i++) {
                        if (findBean.getData().getDema_type().get(i).isChoose)
                            dema += findBean.getData().getDema_type().get(i).getSeek_cheap_id() + ",";
                    }
                    if (dema.isEmpty()) {
                        UtilToast.show("请选择房型需求");
                        return;
                    }
                    findSubmitPost.dema = dema.substring(0, dema.length() - 1);

                    // Sent only after every field has passed its check and has been set on the
                    // request.
                    findSubmitPost.execute();
                }
                break;
        }
    }

    private BannerClickPost bannerClickPost = new BannerClickPost(new AsyCallBack<CheckVerBean>() {
        @Override
        public void onSuccess(String toast, int type, CheckVerBean data) throws Exception {
            // Reads the banner from findBean when the callback runs: type 1 opens house details
            // and type 2 opens a group page, both with the banner content as "id". Type 3 opens a
            // web page with the banner title and adv id. Any other type does nothing.
            if (findBean.getData().getBanner().getType() == 1) {
                startActivity(new Intent(context, HouseDetailsActivity.class).putExtra("id", findBean.getData().getBanner().getContent()));
            } else if (findBean.getData().getBanner().getType() == 2) {
                startActivity(new Intent(context, GroupActivity.class).putExtra("id", findBean.getData().getBanner().getContent()));
            } else if (findBean.getData().getBanner().getType() == 3) {
                WebActivity2.startActivitys(context, findBean.getData().getBanner().getTitle(), findBean.getData().getBanner().getAdv_id() + "");
            }

        }
    });

    private FindSubmitPost findSubmitPost = new FindSubmitPost(new AsyCallBack<CheckVerBean>() {

        @Override
        public void onSuccess(String toast, int type, CheckVerBean data) throws Exception {
            // Code 0 shows a success dialog whose confirm button closes this screen; any other
            // code shows the server's message as a toast.
            if (data.getCode() == 0) {
                new SuccessDialog(context, "提交成功，客服人员将在48小时内给您回电，请耐心等待。") {
                    @Override
                    public void onAffirm() {
                        finish();
                    }
                }.show();
            } else {
                UtilToast.show(data.getMessage());
            }
        }
    });
}
