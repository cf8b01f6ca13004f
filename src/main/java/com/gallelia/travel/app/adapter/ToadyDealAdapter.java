/*
 * Lists today's special offers with item_today_special_offer and hands every row tap, as view and
 * position, to the CustomOnItemClick given at construction.
 */
package com.gallelia.travel.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.gallelia.travel.R;
import com.gallelia.travel.app.listener.CustomOnItemClick;
import com.gallelia.travel.app.model.TodayModel;

import java.util.List;

/**
 * Today offer rows. This binding attaches only the click listener, so nothing from offer is written
 * into the row.
 */
public class ToadyDealAdapter extends QuickRecyclerAdapter<TodayModel> {

    CustomOnItemClick customOnItemClick;

    public ToadyDealAdapter(Context context, List<TodayModel> list, CustomOnItemClick customOnItemClick) {
        super(context, list, R.layout.item_today_special_offer);
        this.customOnItemClick = customOnItemClick;
    }

    @Override
    public void convert(ViewHolder holder, TodayModel offer, final int position) {
        ImageView imageView = holder.getView(R.id.today_image);
        // The position captured when the row is bound is all the listener gets, so the receiver
        // maps it back to its own offer list to know which offer was tapped.
        holder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customOnItemClick.onClick(v, position);
            }
        });
    }
}
