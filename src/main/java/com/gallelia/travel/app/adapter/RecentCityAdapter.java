/*
 * Shows a list of city names, one per row. Tapping a row passes the clicked view and its position
 * to CustomOnItemClick, and the caller looks up the city by that position.
 */
package com.gallelia.travel.app.adapter;

import android.content.Context;
import android.view.View;

import com.gallelia.travel.R;
import com.gallelia.travel.app.listener.CustomOnItemClick;
import com.gallelia.travel.app.model.CityModel;

import java.util.List;

public class RecentCityAdapter extends QuickRecyclerAdapter<CityModel> {

    CustomOnItemClick customOnItemClick;

    public RecentCityAdapter(Context context, List<CityModel> list, int layoutId, CustomOnItemClick customOnItemClick) {
        super(context, list, layoutId);
        this.customOnItemClick = customOnItemClick;
    }

    @Override
    public void convert(ViewHolder holder, final CityModel item, final int position) {
        holder.setText(R.id.tv_name, item.getCityName());
        // The listener is set on every bind, so a recycled row reports its current position rather
        // than the one it was first bound with.
        holder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customOnItemClick.onClick(v,position);
            }
        });
    }

}
