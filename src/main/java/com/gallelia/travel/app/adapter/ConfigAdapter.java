/*
 * Binds each ConfigBean to a grid cell: its icon is loaded from the image server with Picasso, and
 * its name is set under it.
 */
package com.gallelia.travel.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ailen.core.data.CoreConfig;
import com.gallelia.travel.R;
import com.gallelia.travel.app.model.ConfigBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Configuration and service grid cells: icon above name. An entry without icon shows the name
 * only.
 */
public class ConfigAdapter extends QuickRecyclerAdapter<ConfigBean> {

    public ConfigAdapter(Context context, List<ConfigBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, ConfigBean item, int position) {
        ImageView img_config = holder.getView(R.id.img_config);
        // Cells are recycled, so the drawable is cleared; otherwise an entry without an icon would
        // show the previous item's picture.
        if (TextUtils.isEmpty(item.getUrl())) {
            img_config.setImageDrawable(null);
        } else {
            // getUrl is a path on the image server, appended to imageServer().
            Picasso.with(mContext).load(CoreConfig.imageServer() + item.getUrl()).into(img_config);
        }
        holder.setText(R.id.tv_name, item.getName());
    }
}
