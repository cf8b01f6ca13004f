/*
 * Gives the banner library one full-size, centre-cropped ImageView for each page and loads that
 * page's picture into it with Picasso.
 */
package com.gallelia.travel.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ailen.core.data.CoreConfig;
import com.squareup.picasso.Picasso;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * Banner page of the main screen (Ac_TravelMain): one picture, given as a path on the image server.
 */
public class BannerViewHolder2 implements MZViewHolder<String> {

    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        mImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mImageView;
    }

    @Override
    public void onBind(Context context, int position, String data) {
        // data is a path relative to the image server, so the address is imageServer() followed by
        // it, loaded into the view made by createView.
        Picasso.with(context).load(CoreConfig.imageServer() + data).into(mImageView);
    }
}
