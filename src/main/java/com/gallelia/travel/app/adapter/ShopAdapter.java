/*
 * Lists shops by name and detailed address. Taps go to a CustomOnClick as an action string plus
 * the row position: a tap on the row sends back, and a tap on the ll_map view sends details. The
 * receiver tells the two apart only by that string.
 */
package com.gallelia.travel.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.gallelia.travel.R;
import com.gallelia.travel.app.listener.CustomOnClick;
import com.gallelia.travel.app.model.ShopModel;

import java.util.List;

public class ShopAdapter extends QuickRecyclerAdapter<ShopModel> {

    RelativeLayout ll_map;

    CustomOnClick customOnItemClick;

    public ShopAdapter(Context context, List<ShopModel> list, int layout, CustomOnClick customOnItemClick) {
        super(context, list, layout);
        this.customOnItemClick = customOnItemClick;
    }

    @Override
    public void convert(ViewHolder holder, ShopModel shop, final int position) {
        // Overwritten each time a row is bound, so the field only refers to the row currently
        // being filled.
        ll_map = holder.getView(R.id.ll_map);
        holder.setText(R.id.tv_name, shop.getStoreName());
        holder.setText(R.id.tv_address, shop.getAddrDetail());

        holder.setOnIntemClickListener(view -> {
            customOnItemClick.onClick("back", position);
        });

        ll_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customOnItemClick.onClick("details", position);
            }
        });
    }
}
