/*
 * Fills car model cards with an image loaded through PicassoUtils with a 4dp corner size, the
 * model name, a "¥" starting price and a one-line spec summary. A tap on the row goes to
 * CustomOnItemClick with the view and position. The price button reports to CustomOnClick with an
 * empty key and the position, but only when that callback was supplied.
 */
package com.gallelia.travel.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallelia.travel.R;
import com.gallelia.travel.app.listener.CustomOnClick;
import com.gallelia.travel.app.listener.CustomOnItemClick;
import com.gallelia.travel.app.model.CarModel;
import com.gallelia.travel.app.utils.DpOrPxUtils;
import com.gallelia.travel.app.utils.PicassoUtils;

import java.util.List;

public class RecommendedLongModelsAdapter extends QuickRecyclerAdapter<CarModel> {

    CustomOnItemClick onItemClick;
    /**
     * Optional. It may be null, in which case the price button gets no listener.
     */
    CustomOnClick customOnClick;

    public RecommendedLongModelsAdapter(Context context, List<CarModel> list, int layoutId, CustomOnItemClick onItemClick, CustomOnClick customOnClick) {
        super(context, list, layoutId);
        this.onItemClick = onItemClick;
        this.customOnClick = customOnClick;
    }

    /**
     * Reassigned on every bind, so these hold only the most recently bound row's views.
     */
    ImageView img_url;
    TextView tv_price_market;

    @Override
    public void convert(ViewHolder holder, final CarModel item, final int position) {

        img_url = (ImageView) holder.getView(R.id.img_url);
        tv_price_market = (TextView) holder.getView(R.id.tv_price_market);
        // The 4 dp size is converted to pixels for the current screen density before it is passed
        // to the loader.
        PicassoUtils.loadTransSizImg(img_url, mContext, item.getUrl(), DpOrPxUtils.dip2px(mContext,
                4));
        holder.setText(R.id.tv_modelName, item.getModelName());
        holder.setText(R.id.tv_price, "¥" + item.getCarStartPrice());
        // Body structure, gearbox, seating and displacement are joined with single spaces. Java
        // string concatenation prints any null field as "null".
        holder.setText(R.id.tv_car_info, item.getBodyStructureName() + " " + item.getVariableBox() +
                " " + item.getSeating() + " " + item.getDisplacement());
        holder.setOnIntemClickListener((v) -> {
            onItemClick.onClick(v, position);
        });
        // With no callback, the button is left without a listener. A recycled row keeps whatever
        // listener it already had.
        if (customOnClick != null) {
            holder.getView(R.id.tv_price_market).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customOnClick.onClick("", position);
                }
            });
        }
    }
}
