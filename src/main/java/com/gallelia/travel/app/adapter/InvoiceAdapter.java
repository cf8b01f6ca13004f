package com.gallelia.travel.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;

import com.gallelia.travel.R;
import com.gallelia.travel.app.listener.CustomOrderChangeItemClick;
import com.gallelia.travel.app.model.InvoiceModel;
import com.gallelia.travel.app.utils.DataUtils;

import java.util.List;

/**
 * 发票列表适配器
 */

public class InvoiceAdapter extends QuickRecyclerAdapter<InvoiceModel> {

    private CustomOrderChangeItemClick changeItemClick;

    public InvoiceAdapter(Context context, List<InvoiceModel> listData, int layoutId,CustomOrderChangeItemClick changeItemClick) {
        super(context, listData, layoutId);
        this.changeItemClick=changeItemClick;
    }

    @Override
    public void convert(ViewHolder holder, InvoiceModel item, int position) {
        holder.setText(R.id.tv_orderno,"订单编号："+item.getOrderNo());
        holder.setText(R.id.tv_price,"¥"+item.getPayableAmount());
        // Times are numeric strings. An empty value shows blank, and a non-numeric one makes
        // Long.valueOf throw NumberFormatException.
        holder.setText(R.id.tv_time_take,TextUtils.isEmpty(item.getActualTakeTime())?"":
                DataUtils.timeToDate(Long.valueOf(item.getActualTakeTime())));
        holder.setText(R.id.tv_addr_take,item.getActualTakeParkName());
        holder.setText(R.id.tv_time_return,TextUtils.isEmpty(item.getActualReturnTime())?"":
                DataUtils.timeToDate(Long.valueOf(item.getActualReturnTime())));
        holder.setText(R.id.tv_addr_return,item.getActualTerminalParkName());
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cbx);
        // A recycled row still carries the listener of the item it showed before. It is removed
        // and the checked state restored before this item's listener is attached, so restoring it
        // reports no change for either item.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isChecked());
        // State is kept on the model so it survives view recycling. The callback gets the bound
        // position and the new state.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setChecked(isChecked);
            changeItemClick.onClick(position,isChecked);
        });
    }
}
