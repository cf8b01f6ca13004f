package com.gallelia.travel.app.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.gallelia.travel.R;
import com.gallelia.travel.app.model.ListPricesBean;

import java.util.List;

/**
 * Price calendar cells: day of month above the day's price. Padding cells (empty times) stay blank;
 * days with isSelect "1" are shown in green.
 */
public class DateAdapter extends QuickRecyclerAdapter<ListPricesBean> {

    public DateAdapter(Context context, List<ListPricesBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, ListPricesBean item, int position) {
        String times = item.getTimes();
        // times is yyyy-MM-dd, so the day of month is its last two characters.
        holder.setText(R.id.tv_day, TextUtils.isEmpty(times) || times.length() < 10 ? "" : times.substring(8, 10));
        holder.setText(R.id.tv_price, TextUtils.isEmpty(item.getPrice()) ? "" : "¥" + item.getPrice());
        int color = ContextCompat.getColor(mContext, "1".equals(item.getIsSelect()) ? R.color.green : R.color.color_c33);
        ((TextView) holder.getView(R.id.tv_day)).setTextColor(color);
        ((TextView) holder.getView(R.id.tv_price)).setTextColor(color);
    }
}
