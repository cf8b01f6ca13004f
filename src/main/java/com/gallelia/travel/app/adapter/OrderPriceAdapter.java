/*
 * Shows a read-only price breakdown with the selection switch always hidden. Each amount comes
 * from the rule type and order duration, and the rental item also applies the discount. Totals are
 * printed from the raw double products without rounding. An explain link opens an XPopup attach
 * list of the fee description lines.
 */
package com.gallelia.travel.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Switch;

import com.lxj.xpopup.XPopup;
import com.gallelia.travel.R;
import com.gallelia.travel.app.listener.CustomOrderChangeItemClick;
import com.gallelia.travel.app.model.OrderChargeModel;
import com.gallelia.travel.app.utils.DoubleUtils;

import java.util.List;

public class OrderPriceAdapter extends QuickRecyclerAdapter<OrderChargeModel> {
    String orderDuration;
    /**
     * The discount is a multiplier applied only to the item named "车辆租金". In the detail text it
     * appears followed by "折".
     */
    double discount;
    CustomOrderChangeItemClick customOrderChangeItemClick;

    public OrderPriceAdapter(Context context, List<OrderChargeModel> list, int layoutId, String orderDuration,
                             double discount, CustomOrderChangeItemClick customOrderChangeItemClick) {
        super(context, list, layoutId);
        this.orderDuration = orderDuration;
        this.discount = discount;
        this.customOrderChangeItemClick = customOrderChangeItemClick;
    }

    @Override
    public void convert(ViewHolder holder, final OrderChargeModel item, int position) {
        holder.setText(R.id.tv_name, item.getName());
        Switch sw_service =holder.getView(R.id.sw_service);
        sw_service.setVisibility(View.GONE);
        switch (item.getRuleType()) {
            case "0"://固定金额:直接显示金额
                holder.getView(R.id.tv_regardlessFranchise_details).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_regardlessFranchise,item.getAmount());
                holder.setText(R.id.tv_regardlessFranchise_details, "¥"+item.getAmount());
                break;
            case "1"://按天计算:金额*天数
                holder.getView(R.id.tv_regardlessFranchise_details).setVisibility(View.VISIBLE);
                // For example, amount "100", duration "3" and discount 0.9 give the detail
                // "¥100*3*0.9折" and a total of DoubleUtils.mul(0.9, 300).
                if(item.getName().equals("车辆租金")) {//车辆租金
                    holder.setText(R.id.tv_regardlessFranchise_details, "¥" + item.getAmount() + "*" + orderDuration+"*"+discount+"折");
                    holder.setText(R.id.tv_regardlessFranchise, "" +
                            DoubleUtils.mul(discount,DoubleUtils.mul(Double.valueOf(item.getAmount()), Double.valueOf(orderDuration))));
                }else {//其他租金项目
                    holder.setText(R.id.tv_regardlessFranchise_details, "¥" + item.getAmount() + "*" + orderDuration);
                    holder.setText(R.id.tv_regardlessFranchise, DoubleUtils.mul(Double.valueOf(item.getAmount()), Double.valueOf(orderDuration)) + "");
                }
                break;
            case "2"://按公里计费:无法计算,直接显示文字
                // Per-kilometre items cannot be multiplied out, so the detail line is hidden and
                // only the raw amount is shown.
                holder.getView(R.id.tv_regardlessFranchise_details).setVisibility(View.GONE);
                holder.setText(R.id.tv_regardlessFranchise, item.getAmount());
                break;
        }
        View v = holder.getView(R.id.tv_explain);
        holder.setViewVisibility(R.id.tv_explain, "1".equals(item.getIsExplain()) ? View.VISIBLE : View.INVISIBLE);

        // A builder is made on each bind and tied to this row's explain view with watchView, so
        // the popup is positioned relative to that view.
        final XPopup.Builder builder = new XPopup.Builder(mContext)
                .watchView(v);
        holder.getView(R.id.tv_explain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon array is empty and the select listener is null, so the popup only
                // displays the description lines and tapping one does nothing.
                builder.hasShadowBg(false)
                        .asAttachList(item.getFeeDescriptionArr(), new int[]{}, null)
                        .show();
            }
        });


    }

}
