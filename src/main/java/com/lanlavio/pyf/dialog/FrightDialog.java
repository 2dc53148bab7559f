/*
 * Lets the user pick a province, city and area from three lists that are filled one level at a
 * time by a single shared CityListPost request. A tap in one list stores that item, writes its
 * name on that level's tab and requests the next level using the item's id. A tap in the area list
 * hands all three picks to the GetAddress callback and closes the dialog. When an Address is
 * passed in, each response finds the saved name for its level, marks it chosen and requests the
 * next level, so the saved address is restored level by level. The type field holds the level on
 * screen, and the tab row switches between lists that are already loaded.
 */
package com.lanlavio.pyf.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.helper.util.UtilAsyHandler;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.adapter.ExpressAddressAdapter;
import com.lanlavio.pyf.conn.CityListPost;
import com.lanlavio.pyf.entity.Address;
import com.lanlavio.pyf.entity.City;
import com.lanlavio.pyf.view.MyRecyclerview;

import java.util.ArrayList;

public class FrightDialog extends BaseDialog2 {

    /**
     * Receives the chosen province, city and area items. It is called only from the area list's
     * click handler, and the dialog dismisses right after.
     */
    public interface GetAddress{
        void getAddress(City provinceName,City cityName,City areaName);
    }
    @BindView(R.id.good_fright_provincelist)
    MyRecyclerview provincelist;
    @BindView(R.id.good_fright_citylist)
    MyRecyclerview citylist;
    @BindView(R.id.good_fright_arealist)
    MyRecyclerview arealist;
    @BindView(R.id.good_fright_close)
    ImageView close;
    @BindView(R.id.good_fright_express_city)
    LinearLayout mGoodFrightExpressCity;
    @BindView(R.id.good_fright_express_area)
    LinearLayout mGoodFrightExpressArea;
    @BindView(R.id.good_fright_express_province)
    LinearLayout mGoodFrightExpressProvince;

    /**
     * Saved address to restore. When non-null, its province, city, area and street names are
     * passed one per request, so each level's response can preselect the matching entry.
     */
    public Address addressInfo;

    private ExpressAddressAdapter provinceAddressAdapter;
    private ExpressAddressAdapter cityAddressAdapter;
    private ExpressAddressAdapter areaAddressAdapter;

    /**
     * The callback of this dialog's area click.
     */
    public GetAddress getAddress;
    /**
     * One pool shared by all three lists, so item views scrolled off one list can be reused by
     * another. All three lists use ExpressAddressAdapter.
     */
    public RecyclerView.RecycledViewPool viewPool;
    /**
     * Level currently shown: 1 is province, 2 is city and 3 is area. Tab clicks compare against it
     * to skip redundant switches, and it is also the level passed to each request.
     */
    public int type;
    public String address;
    /**
     * Current pick at each level. These start null, and setType re-highlights a tab only once the
     * matching item is set.
     */
    public City provinceItem;
    public City cityItem;
    public City areaItem;

    public FrightDialog(final Context context, Address addressInfo,GetAddress getAddress) {
        super(context);
        setContentView(R.layout.dialog_good_frite);
        this.getAddress = getAddress;
        this.addressInfo = addressInfo;

        // Binding runs after setContentView because it searches the window's decor view for the
        // ids. The init calls below read the fields it fills.
        ButterKnife.bind(this);
        viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 10 spare views of view type 0 in the shared pool.
        viewPool.setMaxRecycledViews(0, 10);
        initProvince(context);
        initCity(context);
        initArea(context);
        // provineCityPost is declared further down, but its field initializer has already run
        // here, because instance initializers run right after super(context). Both branches
        // request the top level with area_id "0". Only the second adds the saved province name,
        // which onSuccess receives as o and uses to start the restore chain.
        if (addressInfo == null) {
            type = 1;
            provineCityPost.type = 1;
            provineCityPost.area_id = "0";
            provineCityPost.execute(context, true, type);
        } else {
            type = 1;
            provineCityPost.type = 1;
            provineCityPost.area_id = "0";
            provineCityPost.execute(context, true, type,addressInfo.province);
        }
    }

    /**
     * Area list: a tap on a level-3 item records it and shows its name on the area tab. If a
     * callback was given, it reports all three picks and dismisses; with no callback the dialog
     * stays open.
     */
    private void initArea(final Context context) {
        arealist.setRecycledViewPool(viewPool);
        arealist.setLayoutManager(new VirtualLayoutManager(context));
        areaAddressAdapter = new ExpressAddressAdapter(context, new ArrayList<City>(),
                new ExpressAddressAdapter.AddressItemClick() {
                    @Override
                    public void onItemClick(City model) {
                        if (model.type == 3) {
                            areaItem = model;
                            TextView area = (TextView) mGoodFrightExpressArea.getChildAt(0);
                            area.setText(model.name);
                            if (getAddress != null){
                                getAddress.getAddress(provinceItem,cityItem,areaItem);
                                dismiss();
                            }
                        }
                    }
                });
        arealist.setAdapter(areaAddressAdapter);
    }

    /**
     * City list: a tap on a level-2 item records it, resets the area tab label to the prompt text
     * and requests the areas under it, keyed by the city's id.
     */
    private void initCity(final Context context) {
        citylist.setRecycledViewPool(viewPool);
        citylist.setLayoutManager(new VirtualLayoutManager(context));
        cityAddressAdapter = new ExpressAddressAdapter(context, new ArrayList<City>(),
                new ExpressAddressAdapter.AddressItemClick() {
                    @Override
                    public void onItemClick(City model) {
                        if (model.type == 2) {
                            cityItem = model;
                            TextView city = (TextView) mGoodFrightExpressCity.getChildAt(0);
                            city.setText(model.name);
                            TextView area = (TextView) mGoodFrightExpressArea.getChildAt(0);
                            area.setText("请选择");
                            type = 3;
                            provineCityPost.type = 3;
                            provineCityPost.area_id = model.id;
                            provineCityPost.execute(context, true, type);
                        }
                    }
                });
        citylist.setAdapter(cityAddressAdapter);
    }

    /**
     * Province list: a tap on a level-1 item records it, shows it on the province tab, resets the
     * city label to the prompt text and requests its cities by the province's id.
     */
    private void initProvince(final Context context) {
        provincelist.setRecycledViewPool(viewPool);
        provincelist.setLayoutManager(new VirtualLayoutManager(context));
        provinceAddressAdapter = new ExpressAddressAdapter(context, new ArrayList<City>(),
                new ExpressAddressAdapter.AddressItemClick() {
                    @Override
                    public void onItemClick(City model) {
                        if (model.type == 1) {
                            provinceItem = model;
                            TextView city = (TextView) mGoodFrightExpressCity.getChildAt(0);
                            city.setText("请选择");
                            TextView province = (TextView) mGoodFrightExpressProvince.getChildAt(0);
                            province.setText(model.name);
                            type = 2;
                            provineCityPost.type = 2;
                            provineCityPost.area_id = model.id;
                            provineCityPost.execute(context, true, type);
                        }
                    }
                });
        provincelist.setAdapter(provinceAddressAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Anchors the dialog window to the bottom of the screen.
        getWindow().setGravity(Gravity.BOTTOM);

    }

    /**
     * Hides all three lists; each caller then makes one of them visible.
     */
    public void hideList() {
        arealist.setVisibility(View.GONE);
        citylist.setVisibility(View.GONE);
        provincelist.setVisibility(View.GONE);
    }

    /**
     * 省、市、区列表请求
     */
    private CityListPost provineCityPost = new CityListPost(new AsyCallBack<CityListPost.Info>() {
        @Override
        public void onSuccess(String toast, int requestType, Object o, CityListPost.Info info) throws Exception {
            // Responses with a non-zero code change nothing. A non-null o is the name to
            // preselect; doHandler works out the matching index and doComplete receives it as
            // matchIndex.
            if (info.code == 0) {
               // info.type names the level the returned list belongs to, and each branch fills
               // that level's adapter and shows its list.
               if (info.type==1){
                   hideList();
                   provincelist.setVisibility(View.VISIBLE);
                   if (o != null){
                       new UtilAsyHandler() {
                           @Override
                           protected Object doHandler() {
                               // Marks the entry whose name equals o as chosen and clears the flag
                               // on the rest. Example: names [A, B, C] with o = "B" give flags
                               // false, true, false and index 1. With no match the index stays 0
                               // and nothing is marked; with duplicate names the last match wins.
                               int step = 0;
                               for (int i =0;i<info.list.size();i++){
                                   if (((String) o).equals((info.list.get(i).name))){
                                       info.list.get(i).isChoose = true;
                                       step = i;
                                   }else {
                                       info.list.get(i).isChoose = false;
                                   }

                               }
                               return step;
                           }
                           @Override
                           protected void doComplete(Object matchIndex) {
                               // Expects a non-empty list here, because the entry at matchIndex (0
                               // when nothing matched) becomes provinceItem and the list scrolls
                               // to it.
                               provinceAddressAdapter.setList(info.list);
                               showTab1();
                               provinceItem = info.list.get((int)matchIndex);
                               provincelist.scrollToPosition((int)matchIndex);
                               TextView province = (TextView)mGoodFrightExpressProvince.getChildAt(0);
                               province.setText(provinceItem.name);
                               // During a restore, chains the city request for the picked province
                               // with the saved city name. The city branch below then does the
                               // same for the area.
                               if(addressInfo!=null){
                                   provineCityPost.type = 2;
                                   type = 2;
                                   provineCityPost.area_id = info.list.get((int)matchIndex).id;
                                   provineCityPost.execute(getContext(),true,type,addressInfo.city);
                               }
                           }
                       };
                   }else {
                       // Plain load: shows the list with no preselection and no follow-up request.
                       provinceAddressAdapter.setList(info.list);
                       showTab1();
                   }

               }else if (info.type==2) {
                   // The city list is hidden here and made visible again after either branch, at
                   // the end of this block.
                   hideList();
                   if (o != null) {
                       new UtilAsyHandler() {
                           @Override
                           protected Object doHandler() {
                               // Same matching pass as the province level, run against the saved
                               // city name.
                               int step = 0;
                               for (int i =0;i<info.list.size();i++){
                                   if (((String) o).equals((info.list.get(i).name))){
                                       info.list.get(i).isChoose = true;
                                       step = i;
                                   }else {
                                       info.list.get(i).isChoose = false;
                                   }

                               }
                               return step;
                           }
                           @Override
                           protected void doComplete(Object matchIndex) {
                               cityAddressAdapter.setList(info.list);
                               showTab2();
                               TextView city = (TextView)mGoodFrightExpressCity.getChildAt(0);
                               // The tab shows the saved city name from addressInfo, while
                               // cityItem is taken from the matched index.
                               city.setText(addressInfo.city);
                               cityItem = info.list.get((int)matchIndex);
                               citylist.scrollToPosition((int)matchIndex);
                               // Chains the area request under the matched city with the saved
                               // area name.
                               if(addressInfo!=null){
                                   provineCityPost.type = 3;
                                   type = 3;
                                   provineCityPost.area_id = info.list.get((int)matchIndex).id;
                                   provineCityPost.execute(getContext(),true,type,addressInfo.area);
                               }
                           }
                       };
                   } else {
                       // Plain load after a province tap: fills the city list and highlights the
                       // city tab.
                       cityAddressAdapter.setList(info.list);
                       showTab2();
                   }

                   citylist.setVisibility(View.VISIBLE);
               }else if (info.type==3) {
                   hideList();
                   // The area list is made visible before the new data reaches its adapter.
                   arealist.setVisibility(View.VISIBLE);
                   if (o != null) {
                       new UtilAsyHandler() {
                           @Override
                           protected Object doHandler() {
                               int step = 0;
                               for (int i =0;i<info.list.size();i++){
                                   if (((String) o).equals((info.list.get(i).name))){
                                       info.list.get(i).isChoose = true;
                                       step = i;
                                   }else {
                                       info.list.get(i).isChoose = false;
                                   }

                               }
                               return step;
                           }
                           @Override
                           protected void doComplete(Object matchIndex) {
                               areaAddressAdapter.setList(info.list);
                               showTab3();
                               TextView area = (TextView)mGoodFrightExpressArea.getChildAt(0);
                               // As in the city branch, the label takes the saved area name.
                               area.setText(addressInfo.area);
                               areaItem = info.list.get((int)matchIndex);
                               arealist.scrollToPosition((int)matchIndex);
                               // Carries the chain one level further, requesting level 4 under the
                               // matched area with the saved street name.
                               if(addressInfo!=null){
                                   provineCityPost.type = 4;
                                   type = 4;
                                   provineCityPost.area_id = info.list.get((int)matchIndex).id;
                                   provineCityPost.execute(getContext(),true,type,addressInfo.street);
                               }
                           }
                       };
                   } else {
                       // Plain load after a city tap: fills the area list and highlights the area
                       // tab.
                       areaAddressAdapter.setList(info.list);
                       showTab3();
                   }
               }
            }
        }
    });

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * A tab tap switches only when a different level is chosen. Each switch reuses the list
     * already loaded instead of requesting it again.
     */
    @OnClick({R.id.good_fright_close, R.id.good_fright_express_city, R.id.good_fright_express_area, R.id.good_fright_express_province})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.good_fright_close:
                dismiss();
                break;
            case R.id.good_fright_express_province:
                if (type!=1){
                    type = 1;
                    setType(type);
                }
                break;
            case R.id.good_fright_express_city:
                if (type!=2){
                    type = 2;
                    setType(type);
                }
                break;
            case R.id.good_fright_express_area:

                if (type!=3){
                    type = 3;
                    setType(type);
                }
                break;
        }
    }
    /**
     * Shows the list for the given level and, if a pick exists at that level, re-highlights the
     * tabs through the matching showTab method. A level outside 1 to 3 leaves all lists hidden.
     */
    private void setType(int type){
            hideList();
            switch (type){
                case 1:
                    provincelist.setVisibility(View.VISIBLE);
                    if (provinceItem!=null){
                        showTab1();
                    }
                    break;
                case 2:
                    citylist.setVisibility(View.VISIBLE);
                    if (cityItem!=null){
                        showTab2();
                    }
                    break;
                case 3:
                    arealist.setVisibility(View.VISIBLE);
                    if (areaItem!=null){
                    showTab3();
                    }
                    break;
            }

    }
    private void showTab4(){
        mGoodFrightExpressProvince.setVisibility(View.VISIBLE);
        mGoodFrightExpressCity.setVisibility(View.VISIBLE);
        mGoodFrightExpressArea.setVisibility(View.VISIBLE);
        setTab(mGoodFrightExpressProvince,false);
        setTab(mGoodFrightExpressCity,false);
        setTab(mGoodFrightExpressArea,false);
    }
    /**
     * All three tabs are visible, with the area tab highlighted.
     */
    private void showTab3(){
        mGoodFrightExpressProvince.setVisibility(View.VISIBLE);
        mGoodFrightExpressCity.setVisibility(View.VISIBLE);
        mGoodFrightExpressArea.setVisibility(View.VISIBLE);
        setTab(mGoodFrightExpressProvince,false);
        setTab(mGoodFrightExpressCity,false);
        setTab(mGoodFrightExpressArea,true);
    }
    /**
     * Province and city tabs are visible and the area tab is hidden, with the city tab
     * highlighted.
     */
    private void showTab2(){
        mGoodFrightExpressProvince.setVisibility(View.VISIBLE);
        mGoodFrightExpressCity.setVisibility(View.VISIBLE);
        mGoodFrightExpressArea.setVisibility(View.GONE);
        setTab(mGoodFrightExpressProvince,false);
        setTab(mGoodFrightExpressCity,true);
    }
    /**
     * Only the province tab stays visible and highlighted.
     */
    private void showTab1(){
        mGoodFrightExpressProvince.setVisibility(View.VISIBLE);
        mGoodFrightExpressCity.setVisibility(View.GONE);
        mGoodFrightExpressArea.setVisibility(View.GONE);
        setTab(mGoodFrightExpressProvince,true);
        // The hidden city label is reset to the prompt text.
        TextView city = (TextView)mGoodFrightExpressCity.getChildAt(0);
        city.setText("请选择");
        setTab(mGoodFrightExpressCity,true);
    }
    /**
     * Styles a tab whose child 0 is the label and child 1 is the underline.
     */
    private void setTab(ViewGroup parent, boolean state){
        // Any exception, such as child 0 not being a TextView, is swallowed, and the tab keeps
        // whatever styling was applied before the failure.
        try{
            TextView label = (TextView)parent.getChildAt(0);
            View underline = parent.getChildAt(1);
            label.measure( View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // The underline width matches the drawn text width: a label measuring 37.6 px gets an
            // underline 38 px wide, with its height scaled through getWidthHeight(4).
            float px = label.getPaint().measureText(label.getText().toString());
            int round = Math.round(px);

            underline.setLayoutParams(new LinearLayout.LayoutParams(round, ScaleScreenHelperFactory.getInstance().getWidthHeight(4)));
            // Selected tabs get blue text and a blue underline; the others get the s33 text color
            // and a white underline.
            if (state){
                label.setTextColor(getContext().getResources().getColor(R.color.blue));
                underline.setBackgroundColor(getContext().getResources().getColor(R.color.blue));
            }else {
                label.setTextColor(getContext().getResources().getColor(R.color.s33));
                underline.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            }
        }catch (Exception e){

        }
    }

}
