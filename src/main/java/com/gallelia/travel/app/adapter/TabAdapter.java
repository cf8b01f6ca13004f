/*
 * Draws tabs from TabModel items. Each tab shows its name, and its isSelect flag decides text
 * colour, text size and underline. Taps report the view and position to CustomOnItemClick. This
 * adapter never changes an isSelect flag itself, so the highlight only moves when the models are
 * changed and the rows are bound again.
 */
package com.gallelia.travel.app.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.gallelia.travel.R;
import com.gallelia.travel.app.listener.CustomOnItemClick;
import com.gallelia.travel.app.model.TabModel;

import java.util.List;

public class TabAdapter extends QuickRecyclerAdapter<TabModel> {

    TextView tv_tab_name, tab_underline;

    CustomOnItemClick customOnItemClick;

    public TabAdapter(Context context, List<TabModel> list, CustomOnItemClick customOnItemClick) {
        super(context, list, R.layout.item_tab);
        this.customOnItemClick = customOnItemClick;
    }

    @Override
    public void convert(ViewHolder holder, TabModel item, final int position) {
        tv_tab_name = holder.getView(R.id.tv_tab_name);
        tab_underline = holder.getView(R.id.tab_underline);
        holder.setText(R.id.tv_tab_name, item.getName());

        // A selected tab gets green 18sp text with the underline shown; an unselected one gets
        // color_c33 14sp text with the underline gone. Both branches set all three properties, so
        // no earlier look remains.
        if (item.isSelect()) {
            tv_tab_name.setTextColor(mContext.getResources().getColor(R.color.green));
            tv_tab_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tab_underline.setVisibility(View.VISIBLE);
        } else {
            tv_tab_name.setTextColor(mContext.getResources().getColor(R.color.color_c33));
            tv_tab_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab_underline.setVisibility(View.GONE);
        }

        holder.setOnIntemClickListener(view -> {
            customOnItemClick.onClick(view, position);
        });
    }
}
