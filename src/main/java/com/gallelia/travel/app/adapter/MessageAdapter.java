/*
 * Binds message rows with content, push time and title, and marks the read indicator by read
 * status. A row click is reported to CustomOnClick as "details" with the bound position.
 */
package com.gallelia.travel.app.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.gallelia.travel.R;
import com.gallelia.travel.app.listener.CustomOnClick;
import com.gallelia.travel.app.model.MessageModel;

import java.util.List;

/**
 * 消息列表
 */
public class MessageAdapter extends QuickRecyclerAdapter<MessageModel> {

    /**
     * Reassigned on each bind, it holds only the indicator of the row bound last.
     */
    TextView tv_read;

    CustomOnClick customOnClick;

    public MessageAdapter(Context context, List<MessageModel> listData, int layoutId, CustomOnClick customOnClick) {
        super(context, listData, layoutId);
        this.customOnClick=customOnClick;
    }

    @Override
    public void convert(ViewHolder holder, MessageModel item, int position) {
        holder.setText(R.id.tv_content,item.getContent());//消息内容
        holder.setText(R.id.tv_pushTime,item.getPushTime());
        holder.setText(R.id.tv_title,item.getTitle());//消息标题

        tv_read = (TextView) holder.getView(R.id.tv_read);

        // Any status other than 0 gets the plain round shape. The background is set in both cases,
        // so recycled rows match their item.
        if (item.getReadStatus()==0){//0=未读
            tv_read.setBackground(ContextCompat.getDrawable(mContext,R.drawable.red_round_shape));
        }else {
            tv_read.setBackground(ContextCompat.getDrawable(mContext,R.drawable.round_shape));
        }

        holder.setOnIntemClickListener(v -> {
            customOnClick.onClick("details", position);
        });

    }
}
