/*
 * Shows lease term choices from TabModel items, each as one text view whose text colour and
 * background drawable follow isSelect. Taps pass the view and position to CustomOnItemClick.
 * Selection flags are not changed here, so the highlight only moves when the models are updated
 * and the rows are bound again.
 */
package com.gallelia.travel.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gallelia.travel.R;
import com.gallelia.travel.app.listener.CustomOnItemClick;
import com.gallelia.travel.app.model.TabModel;

import java.util.List;

public class TenancyTermAdapter extends QuickRecyclerAdapter<TabModel> {

    CustomOnItemClick customOnItemClick;
    TextView tenancy_term_name;

    public TenancyTermAdapter(Context context, List<TabModel> list, CustomOnItemClick customOnItemClick) {
        super(context, list, R.layout.item_tenancy_term);
        this.customOnItemClick = customOnItemClick;
    }

    @Override
    public void convert(ViewHolder holder, TabModel term, final int position) {
        tenancy_term_name = holder.getView(R.id.tenancy_term_name);
        holder.setText(R.id.tenancy_term_name, term.getName());

        // A selected term gets green text on shape_rect_green_ff63, and any other gets
        // text_color_ab on the shape_rect_line_ab outline. Each branch sets both colour and
        // background, so a row never keeps the look of its previous state.
        if (term.isSelect()) {
            tenancy_term_name.setTextColor(mContext.getResources().getColor(R.color.green));
            tenancy_term_name.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rect_green_ff63));
        } else {
            tenancy_term_name.setTextColor(mContext.getResources().getColor(R.color.text_color_ab));
            tenancy_term_name.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rect_line_ab));
        }

        holder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customOnItemClick.onClick(v, position);
            }
        });
    }
}
