/*
 * Lists travel guides in a layout chosen by the caller. Each guide's image URL goes into a Fresco
 * SimpleDraweeView, and its title and introduction go into text views. Taps on a row are forwarded
 * with the row position to the supplied CustomOnItemClick.
 */
package com.gallelia.travel.app.adapter;

import android.content.Context;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gallelia.travel.R;
import com.gallelia.travel.app.listener.CustomOnItemClick;
import com.gallelia.travel.app.model.TraveGuidesModel;

import java.util.List;

public class ScenicSpotAdapter extends QuickRecyclerAdapter<TraveGuidesModel> {

    SimpleDraweeView simpleDraweeView;

    CustomOnItemClick customOnItemClick;

    public ScenicSpotAdapter(Context context, List<TraveGuidesModel> list, int layout, CustomOnItemClick customOnItemClick) {
        super(context, list, layout);
        this.customOnItemClick = customOnItemClick;
    }

    @Override
    public void convert(ViewHolder holder, TraveGuidesModel guide, final int position) {
        // The layout passed to the constructor must contain today_image, menu_name and
        // menu_introduce, because convert looks them up by these ids.
        simpleDraweeView = holder.getView(R.id.today_image);
        simpleDraweeView.setImageURI(guide.getUrl());
        holder.setText(R.id.menu_name, guide.getTitle());
        holder.setText(R.id.menu_introduce, guide.getIntroduce());
        holder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customOnItemClick.onClick(v, position);
            }
        });
    }
}
