/*
 * Shows a sell-house form. House type, floor and decoration are chosen from bottom pickers, and
 * the release button opens ReleaseSuccessActivity. The three option lists are filled with fixed
 * entries in onAsyLayoutInit after binding, and each position field starts at 0, which matches the
 * first entry of its list. Tapping a row sets type and calls setDia, whose picker callback stores
 * the chosen index and shows the matching label in that row. The reopened picker starts at the
 * stored index.
 */
package com.lanlavio.pyf.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.pyf.R;

import java.util.ArrayList;
import java.util.List;

public class SellHouseActivity extends BaseActivity {

    @BindView(R.id.sell_name)
    EditText sellName;
    @BindView(R.id.sell_phone)
    EditText sellPhone;
    @BindView(R.id.sell_xqm)
    EditText sellXqm;
    @BindView(R.id.sell_dym)
    EditText sellDym;
    @BindView(R.id.sell_housetype)
    TextView sellHousetype;
    @BindView(R.id.sell_area)
    EditText sellArea;
    @BindView(R.id.sell_floor)
    TextView sellFloor;
    @BindView(R.id.sell_decorate)
    TextView sellDecorate;
    @BindView(R.id.sell_custume)
    TextView sellCustume;
    @BindView(R.id.sell_expect_price)
    EditText sellExpectPrice;
    @BindView(R.id.sell_release)
    TextView sellRelease;
    /**
     * Picker from the latest setDia call; the finish and cancel handlers read this field when
     * clicked.
     */
    private OptionsPickerView pvCustomOptions;

    /**
     * Index last chosen in each list; each is passed to setDia to preselect the wheel.
     */
    public int houseTypePosition = 0;
    public int floorPosition = 0;
    public int decoratePosition = 0;
    /**
     * Filled once in onAsyLayoutInit; the pickers show them in insertion order.
     */
    public List<String> houseTypeList = new ArrayList<>();
    public List<String> floorList = new ArrayList<>();
    public List<String> decorateList = new ArrayList<>();
    /**
     * Tells the picker callback which row it serves: 0 house type, 1 floor, 2 decoration.
     */
    public int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound later, in onAsyLayoutInit, after the layout has been set.
        setContentViewAsy(R.layout.activity_sell_house_form);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.wymf));
        // Each list starts with the same entry at index 0, which is the one preselected by
        // default.
        houseTypeList.add("不限");
        houseTypeList.add("一室");
        houseTypeList.add("二室");
        houseTypeList.add("三室");
        floorList.add("不限");
        floorList.add("1层");
        floorList.add("2层");
        floorList.add("3层");
        floorList.add("4层");
        floorList.add("5层");
        floorList.add("6层");
        decorateList.add("不限");
        decorateList.add("精精装");
        decorateList.add("毛坯");
        decorateList.add("欧式");
    }


    /**
     * Only the picker rows and the release button take action here; the sell_custume case does
     * nothing.
     */
    @OnClick({R.id.sell_housetype, R.id.sell_floor, R.id.sell_decorate, R.id.sell_custume, R.id.sell_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sell_housetype:
                type = 0;
                setDia("户型", houseTypeList,houseTypePosition);
                break;
            case R.id.sell_floor:
                type = 1;
                setDia("楼层", floorList,floorPosition);
                break;
            case R.id.sell_decorate:
                type = 2;
                setDia("装修", decorateList,decoratePosition);
                break;
            case R.id.sell_custume:
                break;
            case R.id.sell_release:
                // Opens the success screen directly and passes no extras.
                startActivity(new Intent(context, ReleaseSuccessActivity.class));
                break;
        }
    }

    private void setDia(final String title, final List<String> list,int position) {
        Log.e("setDia: ", "type" + type);
        // Rebuilt on every call so the listener and header use the current list and title
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Logs type, even though the message mentions options1.
                Log.e("setDia: ", "options1" + type);
                // For example, choosing the third floor entry stores floorPosition = 2 and shows
                // "2层". A type outside 0 to 2 changes nothing.
                if (type == 0) {
                    houseTypePosition=options1;
                    sellHousetype.setText(list.get(options1));
                } else if (type == 1) {
                    floorPosition=options1;
                    sellFloor.setText(list.get(options1));
                }else if (type == 2) {
                    decoratePosition=options1;
                    sellDecorate.setText(list.get(options1));
                }
            }
        }).setLayoutRes(R.layout.dialog_tcsd_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // Finish calls returnData, which runs onOptionsSelect with the wheel's current
                // index, and then dismisses; cancel dismisses without a selection.
                final TextView finish = v.findViewById(R.id.tx_finish);

                TextView cancel = v.findViewById(R.id.dialog_tv_cancle);
                TextView titleView = v.findViewById(R.id.dialog_tv_title);
                titleView.setText(title);
                finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvCustomOptions.dismiss();
                    }
                });

            }
        }).setDividerColor(this.getResources().getColor(R.color.white))
                .setTextColorCenter(this.getResources().getColor(R.color.black))
                .setBgColor(this.getResources().getColor(R.color.gray))
                .setContentTextSize(17)
                .setLineSpacingMultiplier(2.2f)
                .isDialog(true).build();
        // When a dialog exists, it is stretched to full width at the bottom with no side margins
        // and given the slide animation.
        Dialog mDialog = pvCustomOptions.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomOptions.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);
                //改成Bottom,底部显示
            }
            // Applies the screen scaling helper to the dialog's view tree.
            ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) dialogWindow.getDecorView());
            //适配可以添加
        }
        // Single-level picker; setSelectOptions moves the wheel to the stored index before it is
        // shown.
        pvCustomOptions.setPicker(list, null, null);
        pvCustomOptions.setSelectOptions(position);
        pvCustomOptions.show();
    }
}
