/*
 * Collects search filters for a house listing query and passes them to CheapHouseActivity. After
 * the layout is bound, findConPost is fired. Its callback stores the returned option lists in
 * findHouse and builds area range labels in arealist. Each filter row opens a bottom options
 * picker through setDia, and the shared type field tells the picker callback which index field
 * (gzgd, xszt, mj, hx or lc) and which row to update. The search button checks that the required
 * rows have text, then looks up the stored indices in findHouse to fill the intent extras.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.conn.FindHousePost;
import com.lanlavio.pyf.dialog.FrightDialog;
import com.lanlavio.pyf.entity.City;
import com.lanlavio.pyf.entity.FindHouse;
import com.lanlavio.pyf.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.search_qy)
    TextView searchQy;
    @BindView(R.id.search_gzjc)
    TextView searchGzjc;
    @BindView(R.id.search_area)
    TextView searchArea;
    @BindView(R.id.search_hx)
    TextView searchHx;
    @BindView(R.id.search_floor)
    TextView searchFloor;
    @BindView(R.id.search_xszt)
    TextView searchState;
    @BindView(R.id.search_toward)
    TextView searchToward;
    @BindView(R.id.search_search)
    TextView searchSearch;
    /**
     * Picker built by the most recent setDia call; the finish and cancel handlers read this field
     * when clicked, so they act on the picker that is showing.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * Created on the first region tap and reused afterwards, so the earlier region choice stays in
     * the dialog.
     */
    private FrightDialog frightDialog;
    /**
     * Tells the picker callback which row it serves: 0 progress, 1 sales state, 2 area, 3 house
     * type, 4 floor. It must be set before setDia is called.
     */
    public int type;
    /**
     * Id of the area chosen in the region dialog, sent as the "area" extra; null until a region is
     * picked.
     */
    public String cArea;
    /**
     * Built in the same order as findHouse's measure list, so one index mj selects both the shown
     * label and the min and max that are sent.
     */
    public List<String> arealist = new ArrayList<>();
    /**
     * Indices into the matching findHouse lists; each is 0 until its picker returns a choice, and
     * each is the position preselected when that picker reopens.
     */
    public int gzgd, xszt, mj, hx, lc;
    /**
     * Null until the request succeeds; the option rows that read from it do nothing until then.
     */
    public FindHouse.DataBean findHouse;

    /**
     * On success, keeps the whole data object and appends one label per measure entry to arealist.
     */
    public FindHousePost findConPost = new FindHousePost(new AsyCallBack<FindHouse>() {
        @Override
        public void onSuccess(String toast, int type, FindHouse result) throws Exception {
            findHouse = result.getData();
            // A measure entry with min 50 and max 90 becomes the label "50-90㎡".
            for (int i = 0; i < result.getData().getMeasure().size(); i++) {
                arealist.add(result.getData().getMeasure().get(i).getMin() + "-" + result.getData().getMeasure().get(i).getMax() + "㎡");
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_search);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding must come before any click handling so the row fields are set.
        ButterKnife.bind(this);
        setTitleName("找房源");
        // Sent once per layout init; until the callback runs, findHouse stays null and arealist
        // stays empty.
        findConPost.execute();
    }


    @OnClick({R.id.search_gzjc, R.id.search_xszt, R.id.search_area, R.id.search_hx, R.id.search_qy, R.id.search_search
            , R.id.search_toward, R.id.search_floor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_hx:
                // Skipped silently while the option data has not arrived.
                if (findHouse == null) break;
                type = 3;
                setDia("户型", findHouse.getHouse_type(),hx);
                break;
            case R.id.search_toward:

                break;
            case R.id.search_qy:
                // The callback gets province, city and area; only the area id is kept, while the
                // row shows the three names joined.
                if (frightDialog == null) {
                    frightDialog = new FrightDialog(context, null, new FrightDialog.GetAddress() {
                        @Override
                        public void getAddress(City selectprovince, City selectcity, City selectarea) {
                            cArea = selectarea.id;
                            searchQy.setText(selectprovince.name + selectcity.name + selectarea.name);
                        }
                    });
                }
                frightDialog.show();
                break;
            case R.id.search_gzjc:
                if (findHouse == null) break;
                type = 0;
                setDia("工程进度", findHouse.getSpeed_progr(),gzgd);
                break;
            case R.id.search_xszt:
                if (findHouse == null) break;
                type = 1;
                setDia("销售状态", findHouse.getSales_stus(),xszt);
                break;
            case R.id.search_floor:
                if (findHouse == null) break;
                type = 4;
                setDia("楼层", findHouse.getFloor_stus(),lc);
                break;
            case R.id.search_area:
                // Reads arealist instead of findHouse, so before the request returns the picker
                // opens with an empty list.
                type = 2;
                setDia("面积", arealist,mj);
                break;
            case R.id.search_search:
                // Checks run in row order; the first empty row shows its toast and stops the
                // search.
                if (TextUtil.isNull(searchQy.getText().toString())) {
                    UtilToast.show("请选择区域");
                    return;
                }
                if (TextUtil.isNull(searchGzjc.getText().toString())) {
                    UtilToast.show("请选择工程进度");
                    return;
                }
                if (TextUtil.isNull(searchState.getText().toString())) {
                    UtilToast.show("请选择销售状态");
                    return;
                }
                if (TextUtil.isNull(searchArea.getText().toString())) {
                    UtilToast.show("请选择面积");
                    return;
                }
                if (TextUtil.isNull(searchHx.getText().toString())) {
                    UtilToast.show("请选择户型");
                    return;
                }
                if (TextUtil.isNull(searchFloor.getText().toString())) {
                    UtilToast.show("请选择楼层");
                    return;
                }
                // Each extra is read from findHouse at its stored index. For example, mj = 1 sends
                // the min and max of the second measure entry, converted to strings.
                startActivity(new Intent(context, CheapHouseActivity.class).putExtra("area",cArea)
                .putExtra("speed",findHouse.getSpeed_progr().get(gzgd)).putExtra("sales",findHouse.getSales_stus().get(xszt))
                .putExtra("measure_min",findHouse.getMeasure().get(mj).getMin() + "")
                .putExtra("measure_max",findHouse.getMeasure().get(mj).getMax() + "")
                .putExtra("house_type",findHouse.getHouse_type().get(hx))
                        .putExtra("floor",findHouse.getFloor_stus().get(lc))
                );
                break;
        }
    }

    /**
     * Builds a new bottom picker each time. title is the header text, list holds the options and
     * position is the entry selected when it opens.
     */
    private void setDia(final String title, final List<String> list,int position) {
        // Debug log of which row the picker is for.
        Log.e("setDia: ", "type" + type);
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only options1 is used because the picker has a single column; a type outside 0
                // to 4 changes nothing.
                if (type == 0) {
                    gzgd = options1;
                    searchGzjc.setText(list.get(options1));
                } else if (type == 1) {
                    xszt=options1;
                    searchState.setText(list.get(options1));
                }else if (type == 2) {
                    mj=options1;
                    searchArea.setText(list.get(options1));
                }else if (type == 3) {
                    hx=options1;
                    searchHx.setText(list.get(options1));
                } else if (type == 4) {
                    lc=options1;
                    searchFloor.setText(list.get(options1));
                }

            }
        }).setLayoutRes(R.layout.dialog_tcsd_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout supplies its own buttons. Finish calls returnData, which
                // reports the current wheel position to onOptionsSelect, and then dismisses;
                // cancel only dismisses.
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
        }).setDividerColor(this.getResources().getColor(R.color.ee))
                .setTextColorCenter(this.getResources().getColor(R.color.black))
                .setBgColor(this.getResources().getColor(R.color.white))
                .setContentTextSize(17)
                .setLineSpacingMultiplier(2.2f)
                .isDialog(true).build();
        // The window is restyled only when a dialog exists. Its container spans the full width at
        // the bottom with no side margins, and the window slides in and sits at the bottom.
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
            // Runs the screen scaling helper over the dialog's view tree so its sizes match the
            // rest of the app.
            ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) dialogWindow.getDecorView());
            //适配可以添加
        }

        // Sets the list as the only level, then moves the wheel to the stored index so a reopened
        // picker shows the last choice.
        pvCustomOptions.setPicker(list, null, null);
        pvCustomOptions.setSelectOptions(position);
        pvCustomOptions.show();
    }
}
