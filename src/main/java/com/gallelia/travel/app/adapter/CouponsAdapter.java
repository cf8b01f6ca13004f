/*
 * Turns each coupon into a title and a usage condition, marks the one matching couponId and
 * reports taps by row index through customOnItemClick. couponType 0 is a voucher, split by
 * isStandard into a threshold reduction or a flat reduction; any other type is a discount.
 */
package com.gallelia.travel.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.gallelia.travel.R;
import com.gallelia.travel.app.listener.CustomOnItemClick;
import com.gallelia.travel.app.model.CouponsModel;

import java.util.List;

/**
 * 优惠券列表适配器. The texts follow Ac_OrderConfirm: 满X 减Y, 直减Y or Z 折. The row whose id equals
 * couponId is marked as chosen.
 */
public class CouponsAdapter extends QuickRecyclerAdapter<CouponsModel> {

    /**
     * The chosen coupon's id; null or empty marks no row.
     */
    String couponId;
    CustomOnItemClick customOnItemClick;

    public CouponsAdapter(Context context, List<CouponsModel> listData, int layoutId, String couponId,
                          CustomOnItemClick customOnItemClick) {
        super(context, listData, layoutId);
        this.couponId = couponId;
        this.customOnItemClick = customOnItemClick;
    }

    @Override
    public void convert(ViewHolder holder, CouponsModel item, final int position) {
        if (item.getCouponType() == 0) {
            //0:抵用卷
            if (item.getIsStandard() == 1) {
                //满减卷
                holder.setText(R.id.tv_coupon_name, "满" + item.getStandardReduction() + " 减" + item.getFullAmountReduction());
                // The threshold comes from getStandardReduction and the amount off from
                // getFullAmountReduction, e.g. 100 and 20 give the title 满100 减20 and the
                // condition 租金满100元可用.
                holder.setText(R.id.tv_coupon_condition, "租金满" + item.getStandardReduction() + "元可用");
            } else {
                //直减卷
                holder.setText(R.id.tv_coupon_name, "直减" + item.getFullAmountReduction());
                holder.setText(R.id.tv_coupon_condition, "无门槛");
            }
        } else {
            //打折卷
            holder.setText(R.id.tv_coupon_name, item.getFullAmountReduction() * 10.0 + " 折");
            holder.setText(R.id.tv_coupon_condition, "租金打折");
        }
        // Both branches set the visibility because rows are recycled.
        if (!TextUtils.isEmpty(couponId) && couponId.equals(item.getCouponId())) {
            holder.setViewVisibility(R.id.tv_selected, View.VISIBLE);
        } else {
            holder.setViewVisibility(R.id.tv_selected, View.GONE);
        }
        // position is captured when the row is bound; the caller resolves the coupon from its own
        // list.
        holder.setOnIntemClickListener(view -> customOnItemClick.onClick(view, position));
    }
}
