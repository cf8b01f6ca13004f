/*
 * Binds monthly-rent car rows with model name, start price, a spec line and the car image. A row
 * click is reported to CustomOnClick as "details" with the bound position.
 */
package com.gallelia.travel.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallelia.travel.R;
import com.gallelia.travel.app.listener.CustomOnClick;
import com.gallelia.travel.app.model.CarModel;
import com.gallelia.travel.app.utils.PicassoUtils;

import java.util.List;

/**
 *车辆中长租适配器
 */
public class LongCarAdapter extends QuickRecyclerAdapter<CarModel> {

    /**
     * These fields are reassigned on every bind, so they hold only the views of the row bound
     * last.
     */
    TextView tv_price_type,tv_rent,tv_price_market;

    ImageView carImg;

    CustomOnClick customOnClick;

    public LongCarAdapter(Context context, List<CarModel> listData, int layoutId, CustomOnClick customOnClick) {
        super(context, listData, layoutId);
        this.customOnClick=customOnClick;
    }

    @Override
    public void convert(ViewHolder holder, CarModel item, int position) {
        tv_price_type = (TextView) holder.getView(R.id.tv_price_type);
        tv_rent = (TextView) holder.getView(R.id.tv_rent);
        carImg = (ImageView) holder.getView(R.id.img_car_url);
        tv_price_market = (TextView) holder.getView(R.id.tv_price_market);

        // The unit text and both visibilities are set on every bind, so a reused row does not keep
        // earlier values for them.
        tv_price_type.setText("元起/月");
        tv_rent.setVisibility(View.VISIBLE);
        tv_price_market.setVisibility(View.GONE);

        holder.setText(R.id.tv_modelName,item.getModelName());
        holder.setText(R.id.tv_price,"¥"+item.getCarStartPrice());
        // Joins the four spec getters with single spaces.
        holder.setText(R.id.tv_car_info,item.getBodyStructureName()+" "+item.getVariableBox()+" "+item.getSeating()+" "+item.getDisplacement());
        PicassoUtils.loadCarImg(carImg,mContext,item.getUrl());

        holder.setOnIntemClickListener(v -> {
            customOnClick.onClick("details", position);
        });
    }
}
