/*
 * Shows a single row containing a map centred on the house, as a section of a vlayout
 * DelegateAdapter. The MapView is not inflated from the layout: the caller creates it, and it is
 * stored here. On each bind, the camera is set to the house's coordinates and the MapView is moved
 * into the row's container. The inflated row supplies only that empty container.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.entity.HouseDetail;

public class HouseDetailMapAdapter extends DelegateAdapter.Adapter<HouseDetailMapAdapter.ViewHolder> {
    /**
     * This field is public, and this adapter only configures the view's map and moves the view
     * between parents.
     */
    public MapView mapView;
    private LayoutHelper layoutHelper;
    private Context context;
    private HouseDetail.DataBean data;

    public HouseDetailMapAdapter(Context context, MapView mapView, HouseDetail.DataBean data) {
        this.context = context;
        this.mapView = mapView;
        this.data = data;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.house_detail_map_items, parent, false);
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) itemView));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AMap aMap = mapView.getMap();
        // getLat() and getLng() must be decimal number strings, for example "30.25" and "120.16".
        // Anything Double.parseDouble cannot read throws before any map setting changes.
        LatLng latLng = new LatLng(Double.parseDouble(data.getLat()), Double.parseDouble(data.getLng()));
        // Traffic display is switched on and the my-location button is hidden again on every bind,
        // since each bind reconfigures the same map.
        aMap.setTrafficEnabled(true);
        aMap.setMapType(1);// 普通地图模式
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // 设置缩放级别值越大地图越精细
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        // The same MapView instance is reused on every bind, and a view can have only one parent:
        // it leaves the item it was in before it is added to this one.
        if (mapView.getParent() != null) {
            ((ViewGroup) mapView.getParent()).removeView(mapView);
        }
        holder.mapContainer.addView(mapView);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 5;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The container is found with findViewById rather than a binding annotation, and it is the
         * only view the holder keeps.
         */
        LinearLayout mapContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            mapContainer = itemView.findViewById(R.id.house_detail_map);
        }
    }

}
