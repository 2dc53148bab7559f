/*
 * Collects house-search criteria (budget, unit type, region and an optional interest tag) and
 * opens SchemeRecommendActivity with them. Once the layout is ready, findConPost is executed, and
 * its success callback fills budgetBeans, budgetList and unitList and builds the tag flow layout.
 * Clicking the budget or type row first sets the shared type field and then opens a bottom wheel
 * picker through setDia; the picker's selection callback reads type to decide which position and
 * label to update. The region row opens a FrightDialog that is created once and reused. The find
 * button checks that every row's value text is filled before it builds the intent.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.adapter.CommenttagAdapter;
import com.lanlavio.pyf.conn.FindConPost;
import com.lanlavio.pyf.dialog.FrightDialog;
import com.lanlavio.pyf.entity.City;
import com.lanlavio.pyf.entity.FindCon;
import com.lanlavio.pyf.utils.TextUtil;
import com.lanlavio.pyf.view.flowlayout.MyFlowLayout;
import com.lanlavio.pyf.view.flowlayout.MyTagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class FindHouseActivity extends BaseActivity {


    @BindView(R.id.find_house_money)
    LinearLayout findHouseMoney;
    @BindView(R.id.find_house_type)
    LinearLayout findHouseType;
    @BindView(R.id.find_house_area)
    LinearLayout findHouseArea;
    @BindView(R.id.find_house_tag)
    MyTagFlowLayout findHouseTag;
    @BindView(R.id.find_house_find)
    TextView find;
    /**
     * Rebuilt on every setDia call. The finish and cancel listeners inside the custom layout read
     * this field when clicked, which is after build() has returned and the field has been
     * assigned.
     */
    private OptionsPickerView pvCustomOptions;

    CommenttagAdapter adapter;
    /**
     * Set by the FrightDialog callback; of the three, only cArea.id is sent on.
     */
    private City cProvince, cCity, cArea;
    private FrightDialog frightDialog;
    private String inter_tag_id = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_find_house);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding must happen before the request runs, because its success callback writes to
        // findHouseTag.
        ButterKnife.bind(this);
        setTitleName("找房条件");
        findConPost.execute();


    }

    @OnClick({R.id.find_house_money, R.id.find_house_type, R.id.find_house_area, R.id.find_house_find})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_house_money:
                // type is set before setDia because the picker's listener reads the field when the
                // user confirms, not when the picker is built.
                type = 0;
                setDia("购房预算", budgetList, budgetPosition);
                break;
            case R.id.find_house_type:
                // Same pattern as the budget row, with type 1 routing the selection to
                // unitPosition.
                type = 1;
                setDia("户型", unitList, unitPosition);
                break;
            case R.id.find_house_area:
                // The dialog is built on the first click only; later clicks show the same
                // instance.
                if (frightDialog == null){
                    frightDialog = new FrightDialog(context, null, new FrightDialog.GetAddress() {
                        @Override
                        public void getAddress(City province, City city, City area) {
                            cProvince = province;
                            cCity = city;
                            cArea = area;

                            ((TextView) findHouseArea.getChildAt(1)).setText(province.name + city.name + area.name);
                        }
                    });
                }
                frightDialog.show();

                break;
            case R.id.find_house_find:
                // The child at index 1 of each row is the TextView that holds the chosen value.
                // The checks run in the order budget, type, area, so only the first empty row is
                // reported and nothing is launched.
                if (TextUtil.isNull(((TextView) findHouseMoney.getChildAt(1)).getText().toString())) {
                    UtilToast.show("请选择购房预算");
                    return;
                }
                if (TextUtil.isNull(((TextView) findHouseType.getChildAt(1)).getText().toString())) {
                    UtilToast.show("请选择户型");
                    return;
                }
                if (TextUtil.isNull(((TextView) findHouseArea.getChildAt(1)).getText().toString())) {
                    UtilToast.show("请选择区域");
                    return;
                }

                // budgetPosition indexes budgetBeans, which lines up with budgetList because
                // both come from the same budget list in the same order. cArea is set whenever the
                // area text is non-empty. inter_tag_id is "" if no tag was ever chosen.
                startActivity(new Intent(context, SchemeRecommendActivity.class)
                        .putExtra("price_min",budgetBeans.get(budgetPosition).getMin()+"")
                        .putExtra("price_max",budgetBeans.get(budgetPosition).getMax()+"")
                        .putExtra("area",cArea.id)
                        .putExtra("house_type",unitList.get(unitPosition))
                .putExtra("inter_tag_id",inter_tag_id));
                break;
        }


    }

    /**
     * Builds a new bottom-sheet wheel picker that shows list under title1 and starts at position,
     * the last confirmed index, or 0 before any choice. On confirm, options1 is an index into
     * list. It is stored in budgetPosition or unitPosition, depending on type, and
     * list.get(options1) becomes the row's label.
     */
    private void setDia(final String title1, final List<String> list, int position) {
        Log.e("setDia: ", "type" + type);
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // Because type was set just before this picker was opened, this callback updates
                // the row that opened it. For example, tapping the type row sets type to 1, so
                // confirming index 2 stores unitPosition = 2.
                if (type == 0) {
                    budgetPosition = options1;
                    ((TextView) findHouseMoney.getChildAt(1)).setText(list.get(options1));
                } else if (type == 1) {
                    unitPosition = options1;
                    ((TextView) findHouseType.getChildAt(1)).setText(list.get(options1));
                }

            }
        })
                .setLayoutRes(R.layout.dialog_tcsd_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tv_finish = v.findViewById(R.id.tx_finish);
                        final WheelView wheelTime = v.findViewById(R.id.options1);

                        TextView dialog_tv_cancle = v.findViewById(R.id.dialog_tv_cancle);
                        TextView dialog_tv_title = v.findViewById(R.id.dialog_tv_title);
                        dialog_tv_title.setText(title1);

                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData pushes the wheel's current index to onOptionsSelect
                                // before the picker is dismissed; cancel only dismisses, so the
                                // stored position and label stay as they were.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });


                        dialog_tv_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomOptions.dismiss();
                            }
                        });


                    }

                })
                .setDividerColor(getResources().getColor(R.color.ee))//设置分割线颜色
                .setTextColorCenter(getResources().getColor(R.color.black))
                .setBgColor(getResources().getColor(R.color.white))
                .setContentTextSize(17)//设置字体大小
                .setLineSpacingMultiplier(2.2f)//设置间距
                .isDialog(true)//设置是否创建一个dialog
                .build();
        // A dialog exists only in dialog mode. When it does, its container is stretched to full
        // width with no side margins and pinned to the bottom.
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
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
            // Runs the screen-scaling helper over the dialog's view tree.
            ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) dialogWindow.getDecorView());

        }

        // Only the first wheel is used; the second and third levels are passed as null.
        pvCustomOptions.setPicker(list, null, null);
        pvCustomOptions.setSelectOptions(position);
        pvCustomOptions.show();
    }


    /**
     * Selects which row a picker confirmation updates: 0 for budget, 1 for unit type.
     */
    public int type;
    public List<String> budgetList = new ArrayList<>();
    /**
     * Index into budgetList, which also indexes budgetBeans at the same position.
     */
    public int budgetPosition = 0;
    public List<FindCon.DataBean.BudgetBean> budgetBeans = new ArrayList<>();
    public List<String> unitList = new ArrayList<>();
    /**
     * Index into unitList; the string at this index is sent as house_type.
     */
    public int unitPosition = 0;

    /**
     * Fires once, from onAsyLayoutInit. budgetBeans is replaced by the response list, while
     * budgetList and unitList are appended to.
     */
    public FindConPost findConPost = new FindConPost(new AsyCallBack<FindCon>() {
        @Override
        public void onSuccess(String toast, int type, final FindCon findCon) throws Exception {

            // budgetList is built below from this same list in the same order, which keeps
            // budgetPosition valid for both.
            budgetBeans = findCon.getData().getBudget();


            for (int i = 0; i < findCon.getData().getBudget().size(); i++) {

                // Each label has the form min-max followed by the unit text; for example, min 50
                // and max 80 give "50-80万元".
                budgetList.add(findCon.getData().getBudget().get(i).getMin() + "-" + findCon.getData().getBudget().get(i).getMax() + "万元");

            }
            unitList.addAll(findCon.getData().getHouse_type());


            adapter = new CommenttagAdapter(context, findCon.getData().getInter_tag());
            findHouseTag.type = 0;
            findHouseTag.setAdapter(adapter);
            findHouseTag.setOnTagClickListener(new MyTagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, MyFlowLayout parent) {
                    // keeps the id of the last chosen tag, "" when none is chosen
                    inter_tag_id = "";
                    // Scans every tag in the list given to the adapter. If tags 0 and 2 both have
                    // isChoose set, the loop ends holding tag 2's id.
                    for (int i = 0; i < findCon.getData().getInter_tag().size(); i++) {
                        if (findCon.getData().getInter_tag().get(i).isChoose) {
                            inter_tag_id = findCon.getData().getInter_tag().get(i).getInter_tag_id() + "";
                        }
                    }
                    return true;
                }
            });
        }

    });

}
