/*
 * Shows one property's details in a single recycler list and lets the user save it, chat with an
 * adviser or dial a phone number. onAsyLayoutInit binds the views, creates a MapView and loads the
 * detail for the "id" extra. The detail callback stores the response in info, phone, cuserv_id and
 * collecttype, then builds the list one section adapter at a time in a fixed order. The collect
 * button runs either the collect or the cancel request depending on collecttype, and each of their
 * callbacks flips collecttype and the icon on success. With no stored token, login comes first and
 * the detail is reloaded with type 1, whose callback then runs the toggle.
 */
package com.lanlavio.pyf.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.MapView;
import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.pyf.BaseApplication;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.adapter.HouseDetailBannerAdapter;
import com.lanlavio.pyf.adapter.HouseDetailCommissionAdapter;
import com.lanlavio.pyf.adapter.HouseDetailCustomAdapter;
import com.lanlavio.pyf.adapter.HouseDetailListAdapter;
import com.lanlavio.pyf.adapter.HouseDetailMapAdapter;
import com.lanlavio.pyf.adapter.HouseDetailMessageAdapter;
import com.lanlavio.pyf.adapter.HouseDetailNewDetailAdapter;
import com.lanlavio.pyf.adapter.HouseDetailNewItemAdapter;
import com.lanlavio.pyf.adapter.HouseDetailTabAdapter;
import com.lanlavio.pyf.adapter.HouseDetailZygwAdapter;
import com.lanlavio.pyf.conn.CancelCollectHousePost;
import com.lanlavio.pyf.conn.CollectHousePost;
import com.lanlavio.pyf.conn.HouseDetailPost;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.entity.CollectBean;
import com.lanlavio.pyf.entity.HouseDetail;
import com.lanlavio.pyf.entity.HouseMessage;
import com.lanlavio.pyf.utils.RongUtils;
import com.lanlavio.pyf.utils.TextUtil;
import com.lanlavio.pyf.utils.Utils;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;

public class HouseDetailsActivity extends CheckPermissionsActivity {

    @BindView(R.id.house_detail_recycler_view)
    MyRecyclerview recyclerview;
    @BindView(R.id.house_detail_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.house_detail_collect)
    LinearLayout houseDetailCollect;
    @BindView(R.id.house_detail_consult)
    TextView houseDetailConsult;
    @BindView(R.id.house_detail_phone)
    TextView houseDetailPhone;
    /**
     * Not bound from the layout: built in onAsyLayoutInit and handed to HouseDetailMapAdapter,
     * while the lifecycle methods forward to it and skip it while it is still null.
     */
    MapView mapView;

    /**
     * Platform number from the last detail load; empty before the first load, so the phone button
     * shows a toast instead of asking for permission.
     */
    private String phone = "";
    /**
     * Number of the adviser row last tapped for a call, read by callPhone2.
     */
    private String customPhone = "";
    /**
     * Adviser id from the last detail load, passed to RongUtils.connect by the consult button.
     */
    private String cuserv_id = "";
    /**
     * Replaced by house_stus on every detail load and by the collect or cancel callbacks on
     * success; any value other than "0" is treated as collected.
     */
    private String collecttype = "0";//0未收藏 1已收藏

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_house_details);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding must come first, because the refresh layout and recycler fields used below are
        // null until ButterKnife fills them.
        ButterKnife.bind(this);
        mapView = new MapView(context);
        // The map gets onCreate here, before the onResume, onPause and onDestroy calls that the
        // activity forwards to it.
        mapView.onCreate(savedInstanceState);

        // With both gestures disabled, pulling does not trigger the listener; its onRefresh would
        // re-run the detail request with type 0.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                houseDetailPost.execute(0);
            }
        });
        initRecyclerview(recyclerview);

        // The same id from the launching intent goes into all three requests, so collect and
        // cancel act on the house that was loaded; a missing extra leaves house_id null.
        houseDetailPost.house_id =
                cancelCollectHousePost.house_id = collectHousePost.house_id = getIntent().getStringExtra("id");
        // Type 0 marks a plain load; the success callback runs the collect toggle only for type 1.
        houseDetailPost.execute(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mapView != null) mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Every branch is gated by Utils.notFastClick, so quick repeated taps are ignored.
     */
    @OnClick({R.id.house_detail_collect, R.id.house_detail_consult, R.id.house_detail_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.house_detail_collect:
                if (Utils.notFastClick()) {
                    // With no stored token, login starts first; when it returns a non-empty token
                    // and member id, the detail request takes the new token and reloads with type
                    // 1, passing the token along so the success callback can run collect or
                    // cancel.
                    if (BaseApplication.BasePreferences.getToken().isEmpty()) {
                        LoginActivity.CheckLoginStartActivity(context, 0, new LoginActivity.LoginCallBack() {
                            @Override
                            public void login(String token, String memberId) {
                                if (!TextUtil.isNull(token) && !TextUtil.isNull(memberId)) {
                                    houseDetailPost.refreshToken(token);
                                    houseDetailPost.execute(1, token);
                                }
                            }
                        });
                    } else {
                        // Chooses by the state from the last load or toggle: "0" sends collect,
                        // anything else sends cancel.
                        if ("0".equals(collecttype)) {
                            collectHousePost.execute();
                        } else {
                            cancelCollectHousePost.execute();
                        }
                    }
                }
                break;
            case R.id.house_detail_consult:
                // Skipped until the first detail load sets info; it uses cuserv_id from that load.
                if (Utils.notFastClick() && info != null) {
                    RongUtils.connect(context, cuserv_id, info.getData().cuserv_name,
                            info.getData().getHouse_name(), info.getData().getHouse_id() + "",
                            info.getData().main_file, info.getData().getAverage_price());
                }
                break;
            case R.id.house_detail_phone:
                if (Utils.notFastClick()) {
                    if (!TextUtil.isNull(phone)) {
                        // Request code 103 ties this request to callPhone, which PermissionGen
                        // calls only when the permission is granted.
                        PermissionGen.with(this).addRequestCode(103).permissions(Manifest.permission.CALL_PHONE).request();
                    } else {
                        UtilToast.show("暂无客服电话");
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands results to PermissionGen so it can call the method annotated with the matching
        // code, 103 or 105.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 103)
    public void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @PermissionSuccess(requestCode = 105)
    public void callPhone2() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // customPhone is set by the adviser row just before code 105 is requested.
        intent.setData(Uri.parse("tel:" + customPhone));
        startActivity(intent);
    }

    /**
     * Last detail response; null until the first load succeeds, which the consult branch checks.
     */
    private HouseDetail info;

    /**
     * The callback touches bound views, so the request is executed only after ButterKnife.bind in
     * onAsyLayoutInit.
     */
    private HouseDetailPost houseDetailPost = new HouseDetailPost(new AsyCallBack<HouseDetail>() {
        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Stops any refresh or load-more animation once the request ends.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }

        @Override
        public void onSuccess(String toast, int type, Object object, HouseDetail t) throws Exception {
            info = t;

            setTitleName(t.getData().getHouse_name());
            ((ImageView) houseDetailCollect.getChildAt(0)).setImageResource((collecttype = t.getData().house_stus).equals("0") ?
                    R.mipmap.house_nocollect : R.mipmap.house_collect);
            phone = t.getData().platform;
            cuserv_id = t.getData().cuserv_id;

            // The banner is set first with setList and every later section is appended with
            // addList, so the order of the calls below is the order on screen.
            setList(new HouseDetailBannerAdapter(context, t.getData()));

            setMessage(t);//设置其他信息

            addList(new HouseDetailMessageAdapter(context, t.getData()));
            addList(new HouseDetailTabAdapter(context, t.getData()));
            addList(new HouseDetailListAdapter(context, t.getData()));
            addList(new HouseDetailMapAdapter(context, mapView, t.getData()));
            // The adviser header and list appear only when the response has at least one adviser.
            if (t.getCuserv().size() > 0) {
                addList(new HouseDetailZygwAdapter(context));
                addList(new HouseDetailCustomAdapter(context, t.getCuserv(), new HouseDetailCustomAdapter.OnClick() {
                    @Override
                    public void onClick(HouseDetail.CuservBean data, int type) {
                        // Type 0 from an adviser row opens a chat with that adviser; any other
                        // type dials their phone with request code 105.
                        if (type == 0) {
                            RongUtils.connect(context, data.getCust_serv_id() + "", data.getName(), info.getData().getHouse_name(),
                                    info.getData().getHouse_id() + "", t.getData().main_file,
                                    t.getData().getAverage_price());
                        } else {
                            if (!TextUtil.isNull(data.getPhone() + "")) {
                                customPhone = data.getPhone() + "";
                                PermissionGen.with(HouseDetailsActivity.this).addRequestCode(105).permissions(Manifest.permission.CALL_PHONE).request();
                            } else {
                                UtilToast.show("暂无客服电话");
                            }
                        }
                    }
                }));
            }
            // Type 1 is the reload after login. The returned value refreshes the token of both
            // requests, and then the one that matches the reloaded collecttype runs.
            if (type == 1) {
                // object carries the token passed to execute(1, token) in the login callback.
                String token = (String) object;
                collectHousePost.refreshToken(token);
                cancelCollectHousePost.refreshToken(token);
                if ("0".equals(collecttype)) {
                    collectHousePost.execute();
                } else {
                    cancelCollectHousePost.execute();
                }
            }
        }
    });

    /**
     * Appends the info sections, each as a title adapter followed by a detail adapter that holds
     * only the non-empty fields. The project, sales and property sections appear only if at least
     * one of their two fields is set, and the commission row only when comm_price is set. Example:
     * sales set and proper empty gives the project title plus a one-row list.
     */
    private void setMessage(HouseDetail t) {
        if (!TextUtil.isNull(t.getData().getSales()) || !TextUtil.isNull(t.getData().getProper())) {
            addList(new HouseDetailNewItemAdapter(context, "项目名称"));

            List<HouseMessage> list2 = new ArrayList<>();
            if (!TextUtil.isNull(t.getData().getSales())) {
                list2.add(new HouseMessage("销售状态", t.getData().getSales()));
            }
            if (!TextUtil.isNull(t.getData().getProper())) {
                list2.add(new HouseMessage("楼盘地址", t.getData().getProper()));
            }

            addList(new HouseDetailNewDetailAdapter(context, list2));
        }

        if (!TextUtil.isNull(t.getData().getHouse_type()) || !TextUtil.isNull(t.getData().getSales_add())) {
            addList(new HouseDetailNewItemAdapter(context, "销售信息"));

            List<HouseMessage> list2 = new ArrayList<>();
            if (!TextUtil.isNull(t.getData().getHouse_type())) {
                list2.add(new HouseMessage("在售户型", t.getData().getHouse_type()));
            }
            if (!TextUtil.isNull(t.getData().getSales_add())) {
                list2.add(new HouseMessage("售楼地址", t.getData().getSales_add()));
            }

            addList(new HouseDetailNewDetailAdapter(context, list2));
        }

        List<HouseMessage> list2 = new ArrayList<>();
        // Unlike the other sections, this title is always added, so an empty list may follow it.
        addList(new HouseDetailNewItemAdapter(context, "建筑规划"));
        if (!TextUtil.isNull(t.getData().getBuild_type())) {
            list2.add(new HouseMessage("建筑类型", t.getData().getBuild_type()));
        }
        if (!TextUtil.isNull(t.getData().getPrope_right())) {
            list2.add(new HouseMessage("产权年限", t.getData().getPrope_right()));
        }
        if (!TextUtil.isNull(t.getData().getRenova())) {
            list2.add(new HouseMessage("装修标准", t.getData().getRenova()));
        }
        if (!TextUtil.isNull(t.getData().getPlot_ratio())) {
            list2.add(new HouseMessage("容积率", t.getData().getPlot_ratio()));
        }
        if (!TextUtil.isNull(t.getData().getFloor_cond())) {
            list2.add(new HouseMessage("楼层状况", t.getData().getFloor_cond()));
        }
        if (!TextUtil.isNull(t.getData().getProje_prog())) {
            list2.add(new HouseMessage("工程进度", t.getData().getProje_prog()));
        }
        if (!TextUtil.isNull(t.getData().getArea_cove())) {
            list2.add(new HouseMessage("占地面积", t.getData().getArea_cove()));
        }
        if (!TextUtil.isNull(t.getData().getBuilt_area())) {
            list2.add(new HouseMessage("建筑面积", t.getData().getBuilt_area()));
        }
        if (!TextUtil.isNull(t.getData().getDevelo())) {
            list2.add(new HouseMessage("开发商", t.getData().getDevelo()));
        }
        if (!TextUtil.isNull(t.getData().getLnvesto())) {
            list2.add(new HouseMessage("投资商", t.getData().getLnvesto()));
        }
        addList(new HouseDetailNewDetailAdapter(context, list2));

        if (!TextUtil.isNull(t.getData().getPrope_fee()) || !TextUtil.isNull(t.getData().getCustom())) {
            addList(new HouseDetailNewItemAdapter(context, "物业信息"));

            List<HouseMessage> list3 = new ArrayList<>();
            if (!TextUtil.isNull(t.getData().getPrope_fee())) {
                list3.add(new HouseMessage("物业费", t.getData().getPrope_fee()));
            }
            if (!TextUtil.isNull(t.getData().getCustom())) {
                list3.add(new HouseMessage("物业公司", t.getData().getCustom()));
            }

            addList(new HouseDetailNewDetailAdapter(context, list3));
        }

        if (!TextUtil.isNull(t.getData().comm_price)) {
            addList(new HouseDetailCommissionAdapter(context, t.getData().comm_price));
        }
    }

    /**
     * The server message is shown whatever the code; only code 0 marks the house as collected,
     * swaps the icon and posts a CollectBean on the default EventBus for its subscribers.
     */
    private CollectHousePost collectHousePost = new CollectHousePost(new AsyCallBack<CheckVerBean>() {
        @Override
        public void onSuccess(String toast, int type, Object object, CheckVerBean t) throws Exception {
            UtilToast.show(t.getMessage());
            if (t.getCode() == 0) {
                collecttype = "1";
                ((ImageView) houseDetailCollect.getChildAt(0)).setImageResource(R.mipmap.house_collect);
                EventBus.getDefault().post(new CollectBean());
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            // After the base handling, a network hint toast is shown; collecttype and the icon
            // stay unchanged.
            UtilToast.show("请检查网络连接");
        }
    });

    /**
     * Mirrors collectHousePost: code 0 sets collecttype back to "0" and shows the not-collected
     * icon.
     */
    private CancelCollectHousePost cancelCollectHousePost = new CancelCollectHousePost(new AsyCallBack<CheckVerBean>() {

        @Override
        public void onSuccess(String toast, int type, Object object, CheckVerBean t) throws Exception {
            UtilToast.show(t.getMessage());
            if (t.getCode() == 0) {
                collecttype = "0";
                ((ImageView) houseDetailCollect.getChildAt(0)).setImageResource(R.mipmap.house_nocollect);
                EventBus.getDefault().post(new CollectBean());
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show("请检查网络连接");
        }
    });
}
