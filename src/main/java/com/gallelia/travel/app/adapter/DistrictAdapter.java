/*
 * Binds each district's name, colours the row by its select flag and passes taps back as the row
 * index through customOnItemClick.
 */
package com.gallelia.travel.app.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.gallelia.travel.R;
import com.gallelia.travel.app.listener.CustomOnItemClick;
import com.gallelia.travel.app.model.ShopListModel;

import java.util.List;

/**
 * Districts of the city. The selected one (select flag) is green on white; a tap reports the row
 * index, and the caller moves the selection.
 */
public class DistrictAdapter extends QuickRecyclerAdapter<ShopListModel> {

    CustomOnItemClick customOnItemClick;

    public DistrictAdapter(Context context, List<ShopListModel> list, int layoutId, CustomOnItemClick customOnItemClick) {
        super(context, list, layoutId);
        this.customOnItemClick = customOnItemClick;
    }

    @Override
    public void convert(ViewHolder holder, ShopListModel item, final int position) {
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(item.getDistrictName());
        // Both branches set text colour and background because rows are recycled; the unselected
        // row is transparent, so the list's own background shows through.
        if (item.isSelect()) {
            tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.green));
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_c33));
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        }
        // convert reads select only when a row is bound, so after changing the flags the caller
        // must notify the adapter for the highlight to move.
        holder.setOnIntemClickListener(v -> customOnItemClick.onClick(v, position));
    }
}
