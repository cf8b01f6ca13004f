/*
 * Shows one order's fee breakdown in a dialog. The order given to the constructor supplies the fee
 * list, the lease value for the adapter and the total shown with a yuan sign, and the close icon
 * dismisses the dialog.
 */
package com.gallelia.travel.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallelia.travel.R;
import com.gallelia.travel.app.adapter.OrderPriceAdapter;
import com.gallelia.travel.app.model.OrderModel;

/**
 * Description:费用明细
 **/

public class CostDetailDialog extends Dialog implements View.OnClickListener {

    private RecyclerView rcy_price;
    private Context mContext;
    private OrderModel orderModel;
    private OrderPriceAdapter orderPriceAdapter;
    private TextView tv_orderAmount;
    private ImageView img_close;

    /**
     * theme is a style resource id passed straight to Dialog. orderModel must be non-null before
     * the dialog is shown, because initView reads it without a check.
     */
    public CostDetailDialog(Context context,int theme,OrderModel orderModel){
        super(context, theme);
        this.mContext=context;
        this.orderModel=orderModel;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cost_detail_dialog);
        // Touching outside the window also cancels the dialog, besides the close icon.
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {

        rcy_price=(RecyclerView)findViewById(R.id.rcy_price);
        tv_orderAmount=(TextView)findViewById(R.id.tv_orderAmount);
        rcy_price.setLayoutManager(new LinearLayoutManager(mContext));
        // The lease is passed to the adapter as a string, and the last adapter argument is null.
        orderPriceAdapter= new OrderPriceAdapter(mContext,orderModel.getFeeList(), R.layout.item_order_change,String.valueOf(orderModel.getLease()),null);
        rcy_price.setAdapter(orderPriceAdapter);

        img_close=(ImageView)findViewById(R.id.img_close);
        img_close.setOnClickListener(this);

        tv_orderAmount.setText("¥"+orderModel.getOrderAmount());

    }

    @Override
    public void onClick(View v) {
       // Only the close icon registers this listener, so any other id does nothing.
       if(v.getId()==R.id.img_close){
           dismiss();
       }
    }
}
