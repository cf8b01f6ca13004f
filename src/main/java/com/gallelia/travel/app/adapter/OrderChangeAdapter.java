/*
 * Lists the fee items of an order. Each row's amount is worked out from its rule type and the
 * order duration, and is rounded to two decimals. Optional items get a switch, and toggling it
 * reports the position and new checked state to CustomOrderChangeItemClick. The adapter never
 * writes isSelected itself, so the highlight colour only changes after the caller updates the
 * model and the row is rebound. An explain link opens a dialog with the fee description.
 */
package com.gallelia.travel.app.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.gallelia.travel.R;
import com.gallelia.travel.app.dialog.ToastDialog;
import com.gallelia.travel.app.listener.CustomOrderChangeItemClick;
import com.gallelia.travel.app.model.OrderChargeModel;
import com.gallelia.travel.app.utils.DoubleUtils;

import java.util.List;

public class OrderChangeAdapter extends QuickRecyclerAdapter<OrderChargeModel> {
    /**
     * The duration is kept as a string and parsed with Double.valueOf for per-day items, so it
     * must be numeric text.
     */
    String orderDuration;
    CustomOrderChangeItemClick customOrderChangeItemClick;

    public OrderChangeAdapter(Context context, List<OrderChargeModel> list, int layoutId, String orderDuration, CustomOrderChangeItemClick customOrderChangeItemClick) {
        super(context, list, layoutId);
        this.orderDuration = orderDuration;
        this.customOrderChangeItemClick = customOrderChangeItemClick;
    }

    /**
     * These fields are overwritten on every bind and so hold only the last bound row's views. They
     * are used only within the current convert call.
     */
    Switch sw_service;
    TextView tv_regardlessFranchise;
    /**
     * Holds the dialog most recently opened, so that the dialog's own button callback can dismiss
     * it.
     */
    ToastDialog toastDialog;

    @Override
    public void convert(ViewHolder holder, final OrderChargeModel item, int position) {
        holder.setText(R.id.tv_name, item.getName());
        sw_service = (Switch) holder.getView(R.id.sw_service);
        tv_regardlessFranchise = (TextView)holder.getView(R.id.tv_regardlessFranchise);
        // For per-day rule "1", an amount of 50 with duration "3" shows "¥50*3" as the detail and
        // 150 as the total. Rule types other than 0, 1 and 2 leave both texts as the recycled row
        // had them.
        switch (item.getRuleType()) {
            case "0"://固定金额:直接显示金额
                holder.setText(R.id.tv_regardlessFranchise,DoubleUtils.round(Double.valueOf(item.getAmount()),2));
                holder.setText(R.id.tv_regardlessFranchise_details, DoubleUtils.round(Double.valueOf(item.getAmount()),2));
                break;
            case "1"://按天计算:金额*天数
                holder.setText(R.id.tv_regardlessFranchise_details, "¥" + DoubleUtils.round(Double.valueOf(item.getAmount()),2) + "*" + orderDuration);
                holder.setText(R.id.tv_regardlessFranchise, "¥" + DoubleUtils.round(DoubleUtils.mul(Double.valueOf(item.getAmount()), Double.valueOf(orderDuration)),2));
                break;
            case "2"://按公里计费:无法计算,直接显示文字
                holder.setText(R.id.tv_regardlessFranchise_details, "按公里计费");
                holder.setText(R.id.tv_regardlessFranchise,DoubleUtils.round(Double.valueOf(item.getAmount()),2));
                break;
        }
        // Optional items show the switch and colour the amount by their selection. Forced items
        // hide the switch and always use the selected colour. Other isSelect values change
        // neither.
        switch (item.getIsSelect()) {
            case "1"://可选
                sw_service.setVisibility(View.VISIBLE);
                if(item.getIsSelected().equals("1")){
                    tv_regardlessFranchise.setTextColor(ContextCompat.getColor(mContext,R.color.color_f4));
                } else {
                    tv_regardlessFranchise.setTextColor(ContextCompat.getColor(mContext,R.color.color_c33));
                }
                break;
            case "0"://不可选:强制收取
                tv_regardlessFranchise.setTextColor(ContextCompat.getColor(mContext,R.color.color_f4));
                sw_service.setVisibility(View.GONE);
                break;
        }
        // The old listener is cleared before setChecked, so restoring a recycled switch's state
        // does not fire the previous row's callback with a stale position.
        sw_service.setOnCheckedChangeListener(null);
        sw_service.setChecked(item.getIsSelected().equals("1"));
        sw_service.setOnCheckedChangeListener((buttonView, isChecked) ->
           customOrderChangeItemClick.onClick(position, isChecked));
        // INVISIBLE rather than GONE keeps the explain link's space, so rows stay aligned whether
        // or not it shows.
        holder.setViewVisibility(R.id.tv_explain, "1".equals(item.getIsExplain()) ? View.VISIBLE : View.INVISIBLE);
        holder.getView(R.id.tv_explain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toastDialog = new ToastDialog(mContext, R.style.custom_prompt_dialog, item.getFeeDescription(), item.getName(), (str, whichButton) -> {
                    toastDialog.dismiss();
                });
                toastDialog.show();
            }
        });


    }

}
