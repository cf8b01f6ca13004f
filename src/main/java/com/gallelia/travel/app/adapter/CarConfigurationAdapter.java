/*
 * Binds each configuration entry's name to one text view of the given row layout.
 */
package com.gallelia.travel.app.adapter;

import android.content.Context;

import com.gallelia.travel.R;
import com.gallelia.travel.app.model.CarConfigurationModel;

import java.util.List;

/**
 * The car's configuration chips (seats, body, gearbox, displacement) in one row.
 */
public class CarConfigurationAdapter extends QuickRecyclerAdapter<CarConfigurationModel> {

    public CarConfigurationAdapter(Context context, List<CarConfigurationModel> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CarConfigurationModel item, int position) {
        // Only the name is shown, so the row layout must contain tv_name.
        holder.setText(R.id.tv_name, item.getName());
    }
}
