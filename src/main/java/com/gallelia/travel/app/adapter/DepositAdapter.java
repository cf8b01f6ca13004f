/*
 * Binds each balance record's remark, creation time and amount to the row.
 */
package com.gallelia.travel.app.adapter;

import android.content.Context;

import com.gallelia.travel.R;
import com.gallelia.travel.app.model.DepositModel;

import java.util.List;

/**
 * 余额明细适配器: what the record was, when, and the amount.
 */
public class DepositAdapter extends QuickRecyclerAdapter<DepositModel> {

    public DepositAdapter(Context context, List<DepositModel> listData, int layoutId) {
        super(context, listData, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, DepositModel item, int position) {
        holder.setText(R.id.tv_remark, item.getRemark());
        holder.setText(R.id.tv_createTime, item.getCreateTime());
        // No formatting is applied; the amount appears as its string form after the yuan sign.
        holder.setText(R.id.tv_amount, "¥" + item.getAmount());
    }
}
