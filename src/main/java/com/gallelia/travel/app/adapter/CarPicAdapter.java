package com.gallelia.travel.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.ailen.core.data.CoreConfig;
import com.gallelia.travel.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The car's pictures one below the other. Items are paths on the image server.
 */
public class CarPicAdapter extends QuickRecyclerAdapter<String> {

    public CarPicAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, String item, int position) {
        ImageView img_pic = holder.getView(R.id.img_pic);
        Picasso.with(mContext).load(CoreConfig.imageServer() + item).into(img_pic);
    }
}
