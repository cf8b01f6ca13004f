/*
 * Fills car model cards with an image, name, "¥" starting price and spec line, and labels the
 * price button by stock. Row taps go to CustomOnItemClick with the view and position. The price
 * button reports to CustomOnClick with an empty key whenever that callback is supplied, in stock
 * or not, so the caller must check availability itself.
 */
package com.gallelia.travel.app.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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

public class RecommendedModelsAdapter extends QuickRecyclerAdapter<CarModel> {

    CustomOnItemClick onItemClick;
    /**
     * Optional. When it is null, the price button has no click handler.
     */
    CustomOnClick customOnClick;

    public RecommendedModelsAdapter(Context context, List<CarModel> list, int layoutId, CustomOnItemClick onItemClick, CustomOnClick customOnClick) {
        super(context, list, layoutId);
        this.onItemClick = onItemClick;
        this.customOnClick = customOnClick;
    }

    /**
     * Overwritten on every bind, so these only refer to the row currently being bound.
     */
    ImageView img_url;
    TextView tv_price_market;

    @Override
    public void convert(ViewHolder holder, final CarModel item, final int position) {

        img_url = (ImageView) holder.getView(R.id.img_url);
        tv_price_market = (TextView) holder.getView(R.id.tv_price_market);
        // The 4 dp size is converted to pixels with the screen density before image loading.
        PicassoUtils.loadTransSizImg(img_url, mContext, item.getUrl(), DpOrPxUtils.dip2px(mContext,
                4));
        holder.setText(R.id.tv_modelName, item.getModelName());
        holder.setText(R.id.tv_price, "¥" + item.getCarStartPrice());
        holder.setText(R.id.tv_car_info, item.getBodyStructureName() + " " + item.getVariableBox() +
                " " + item.getSeating() + " " + item.getDisplacement());
        // A model count of zero or below counts as fully rented, for example 0 shows "已租完" in the
        // grey colour. Any positive count shows "立即预定". Both text and colour are set on each bind,
        // so recycled rows never keep the other state.
        if (item.getModelCount() <= 0) {
            tv_price_market.setText("已租完");
            tv_price_market.setTextColor(ContextCompat.getColor(mContext, R.color.color_80));
        } else {
            tv_price_market.setText("立即预定");
            tv_price_market.setTextColor(ContextCompat.getColor(mContext, R.color.color_c4a));
        }
        holder.setOnIntemClickListener((v) -> {
            onItemClick.onClick(v, position);
        });
        if (customOnClick != null) {
            // An empty key string is passed, so the caller tells this action apart only by which
            // callback fires and by the position.
            holder.getView(R.id.tv_price_market).setOnClickListener((v) -> {
                customOnClick.onClick("", position);
            });
        }
    }
}
