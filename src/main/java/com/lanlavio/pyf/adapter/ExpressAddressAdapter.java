/*
 * Lists City entries as single-choice rows in a vlayout section: the chosen city shows blue text
 * and a visible arrow, and the others show plain text and no arrow. A click clears isChoose on
 * every city, sets it on the clicked one, then refreshes all rows and reports the city through
 * AddressItemClick. The cities list is shared with the caller by reference, and setList refills
 * that same list, so outside changes appear on the next refresh.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.helper.util.UtilAsyHandler;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.entity.City;

import java.util.List;

public class ExpressAddressAdapter extends DelegateAdapter.Adapter<ExpressAddressAdapter.ViewHolder> {
    /**
     * Held by reference; its isChoose flags are the selection state that onBindViewHolder draws.
     */
    public List<City> cities;
    private Context context;
    private LayoutHelper layoutHelper;

    /**
     * May be null; the click handler checks for null before calling it.
     */
    public AddressItemClick addressItemClick;

    public ExpressAddressAdapter(Context context, List<City> cities, AddressItemClick addressItemClick) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
        this.addressItemClick = addressItemClick;
        this.cities = cities;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_express_address_list, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        City city = cities.get(position);

        holder.address.setText(city.name);

        // Both branches set the colour and the visibility, so a recycled row never keeps the look
        // of the city it showed before.
        if (city.isChoose) {
            holder.address.setTextColor(context.getResources().getColor(R.color.blue));
            holder.arrow.setVisibility(View.VISIBLE);
        } else {
            holder.address.setTextColor(context.getResources().getColor(R.color.s33));
            holder.arrow.setVisibility(View.GONE);
        }

        // The listener captures the City object rather than the position, so it still acts on the
        // same city if rows shift before the click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new UtilAsyHandler() {
                    @Override
                    protected Object doHandler() {
                        // single choice: clear all, then mark the clicked city
                        for (int x = 0;x<cities.size();x++){
                            cities.get(x).isChoose = false;
                        }

                        city.isChoose = true;

                        return null;
                    }

                    @Override
                    protected void doComplete(Object result) {
                        // A full refresh is used because the previously chosen row, which may be
                        // anywhere in the list, must also redraw as unselected; for example,
                        // tapping the third of five cities leaves only that one with isChoose
                        // true, and then the listener receives it.
                        notifyDataSetChanged();
                        if (addressItemClick != null) {
                            addressItemClick.onItemClick(city);
                        }
                    }
                };
            }
        });

    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    /**
     * The contents are replaced in place. Passing cities itself clears it and leaves it empty.
     */
    public void setList(List<City> list) {
        cities.clear();
        cities.addAll(list);
        notifyDataSetChanged();
    }


    public interface AddressItemClick {
        void onItemClick(City city);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.express_address_name)
        TextView address;
        @BindView(R.id.express_address_iv)
        ImageView arrow;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

    @Override
    public int getItemViewType(int position) {
        return 7;
    }
}
