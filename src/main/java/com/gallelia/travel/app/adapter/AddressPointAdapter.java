package com.gallelia.travel.app.adapter;

import android.content.Context;

import com.baidu.mapapi.search.core.PoiInfo;
import com.gallelia.travel.R;
import com.gallelia.travel.app.listener.CustomOnItemClick;

import java.util.List;

/**
 * Places around the map centre. A tap reports the row index; the caller looks the place up in its
 * own list.
 */
public class AddressPointAdapter extends QuickRecyclerAdapter<PoiInfo> {

    CustomOnItemClick customOnItemClick;

    public AddressPointAdapter(Context context, List<PoiInfo> list, int layoutId, CustomOnItemClick customOnItemClick) {
        super(context, list, layoutId);
        this.customOnItemClick = customOnItemClick;
    }

    @Override
    public void convert(ViewHolder holder, PoiInfo item, final int position) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_address, item.getAddress());
        holder.setOnIntemClickListener(v -> customOnItemClick.onClick(v, position));
    }
}
