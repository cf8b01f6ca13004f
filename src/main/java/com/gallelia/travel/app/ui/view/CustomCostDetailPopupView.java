package com.gallelia.travel.app.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.gallelia.travel.R;
import com.gallelia.travel.app.adapter.OrderPriceAdapter;
import com.gallelia.travel.app.model.OrderChargeModel;
import com.gallelia.travel.app.model.OrderModel;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 费用明细: the order's fee rows and its total, shown from the bottom of the order details screen.
 */
public class CustomCostDetailPopupView extends BottomPopupView {

    private OrderModel orderModel;

    /**
     * The order is read in onCreate, so it must not be null.
     */
    public CustomCostDetailPopupView(@NonNull Context context, OrderModel orderModel) {
        super(context);
        this.orderModel = orderModel;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.cost_detail_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rcy_price = findViewById(R.id.rcy_price);
        TextView tv_orderAmount = findViewById(R.id.tv_orderAmount);
        rcy_price.setLayoutManager(new LinearLayoutManager(getContext()));
        // lease holds the rental days; the discount applies to the "车辆租金" row only.
        List<OrderChargeModel> feeList = orderModel.getFeeList() == null ? new ArrayList<>() : orderModel.getFeeList();
        rcy_price.setAdapter(new OrderPriceAdapter(getContext(), feeList, R.layout.item_order_change,
                String.valueOf(orderModel.getLease()), orderModel.getDiscount(), null));
        tv_orderAmount.setText("¥" + orderModel.getOrderAmount());
        findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
    }
}
