/*
 * Lists cars waiting for rescue in item_rescue_records_wait, showing only plate number and model
 * name for each car. A tap on a row passes the view and its position to the CustomOnItemClick from
 * the constructor. Unlike RescueCarAdapter, it shows no status, times or buttons.
 */
package com.gallelia.travel.app.adapter;

import android.content.Context;
import android.view.View;

import com.gallelia.travel.R;
import com.gallelia.travel.app.listener.CustomOnItemClick;
import com.gallelia.travel.app.model.RescueCarModel;

import java.util.List;

public class WaitRescueCarAdapter extends QuickRecyclerAdapter<RescueCarModel> {

    CustomOnItemClick customOnItemClick;

    public WaitRescueCarAdapter(Context context, List<RescueCarModel> list, CustomOnItemClick customOnItemClick) {
        super(context, list, R.layout.item_rescue_records_wait);
        this.customOnItemClick = customOnItemClick;
    }

    @Override
    public void convert(ViewHolder holder, RescueCarModel item, final int position) {
        holder.setText(R.id.tv_carPlateNo, item.getCarPlateNo());
        holder.setText(R.id.tv_modelName, item.getModelName());

        holder.setOnIntemClickListener(view -> {
            customOnItemClick.onClick(view, position);
        });
    }
}
