/*
 * Binds one rental order per row, turning the order model into row text: order number, lease
 * duration, pickup and return addresses, formatted times, car model, delivery modes and the amount
 * due. The order status and renewal fields decide which of the pay, cancel, evaluate and renew
 * buttons show, and whether the renewal block shows. Clicks on renew, cancel and the row body go
 * to the CustomOnClick callback as a key string plus the bound position. Pay and evaluate clicks
 * start their activities directly and pass the order data as intent extras.
 */
package com.gallelia.travel.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gallelia.travel.R;
import com.gallelia.travel.app.listener.CustomOnClick;
import com.gallelia.travel.app.model.OrderModel;
import com.gallelia.travel.app.ui.activity.Ac_OrderEvaluation;
import com.gallelia.travel.app.ui.activity.Ac_OrderPay;
import com.gallelia.travel.app.utils.DataUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class OrderAdapter extends QuickRecyclerAdapter<OrderModel> {
    /**
     * One static formatter is shared by every instance and every bind, and it keeps only month,
     * day, hour and minute, so the year is never shown in the list.
     */
    public static final DateFormat sSimpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");

    /**
     * Receives the "renew", "cancel" and "details" keys. The caller tells the actions apart by
     * these strings.
     */
    CustomOnClick customOnItemClick;

    public OrderAdapter(Context context, List<OrderModel> list, int layoutId, CustomOnClick customOnItemClick) {
        super(context, list, layoutId);
        this.customOnItemClick = customOnItemClick;
    }


    @Override
    public void convert(ViewHolder holder, final OrderModel item, final int position) {
        holder.setText(R.id.tv_order_number,"订单号:"+item.getOrderNo());
        holder.setText(R.id.tv_orderDuration, String.valueOf(item.getLease()));
        holder.setText(R.id.tv_startParkName,item.getTakeAddress());
        holder.setText(R.id.tv_terminalParkName, item.getAlsoAddress());
        // Each time string is parsed by DataUtils.strToDateLong and re-rendered with the shared
        // formatter. The same path is used for the renewal time further down.
        holder.setText(R.id.tv_appointmentTakeTime, sSimpleDateFormat.format(DataUtils.strToDateLong(item.getTakeTime())));
        holder.setText(R.id.tv_appointmentReturnTime, sSimpleDateFormat.format(DataUtils.strToDateLong(item.getAlsoTime())));
        holder.setText(R.id.tv_modelName, item.getCarModelInfo());
        TextView tv_isTakeCarDoor = holder.getView(R.id.tv_isTakeCarDoor);
        TextView tv_isBackCarDoor = holder.getView(R.id.tv_isBackCarDoor);
        TextView tv_Renewal=holder.getView(R.id.tv_Renewal);
        TextView tv_pay=holder.getView(R.id.tv_pay);
        TextView tv_cancel=holder.getView(R.id.tv_cancel);
        // An isDoor value of 1 means delivery to the customer. Any other value, including 0, falls
        // to store pickup.
        if (item.getIsDoor()==1){
            tv_isTakeCarDoor.setText("送车上门");
        }else {
            tv_isTakeCarDoor.setText("到店取车");
        }
        // The return mode sets both the main return label and the label inside the renewal block,
        // so the two always match.
        if (item.getIsBackDoor()==1){
            tv_isBackCarDoor.setText("上门取车");
            tv_Renewal.setText("上门取车");
        }else {
            tv_isBackCarDoor.setText("到店还车");
            tv_Renewal.setText("到店还车");
        }
        // equals is called on getRentPayType, so the pay type must be non-null. For example, an
        // installment order with payStatus 0 shows its down payment, while a fully paid
        // installment order or any non-installment order shows the full order amount.
        if (item.getRentPayType().equals("1")){//分期付款
            if (item.getPayStatus()==1){//已支付全部租金
                holder.setText(R.id.tv_orderAmount,"¥"+item.getOrderAmount());
            }else {//只支付了首付租金
                holder.setText(R.id.tv_orderAmount,"¥"+item.getDownPayment());
            }
        }else {//全额支付
            holder.setText(R.id.tv_orderAmount,"¥"+item.getOrderAmount());
        }
        // Pay shows only while awaiting payment (1), and cancel only for 1 and 2. Each case sets
        // both buttons so recycled rows don't keep stale ones. Statuses outside 1–9 change neither
        // the buttons nor the status text.
        // Evaluate is hidden here and shown by case 6 alone.
        holder.getView(R.id.tv_evaluation).setVisibility(View.GONE);
        switch (item.getOrderStatus()) {
            case 1:
                tv_pay.setText("立即付款");
                tv_pay.setVisibility(View.VISIBLE);
                tv_cancel.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_orderStatus,"待付款");
                // 待付款
                break;
            case 2:
                tv_pay.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_orderStatus,"待取车");
                // 待取车
                break;
            case 3:
                tv_pay.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                holder.setText(R.id.tv_orderStatus,"待还车");
                // 待还车
                break;
            case 4:
                tv_pay.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                holder.setText(R.id.tv_orderStatus,"已还车");
                // 已还车
                break;
            case 5:
                tv_pay.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                holder.setText(R.id.tv_orderStatus,"待结算");
                // 待结算
                break;
            case 6:
                tv_pay.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                holder.setText(R.id.tv_orderStatus,"已完成");
                // Only an isComments value of 2 reveals the evaluate button. Every other value
                // keeps it hidden.
                if (item.getIsComments()==2){
                    holder.getView(R.id.tv_evaluation).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.tv_evaluation).setVisibility(View.GONE);
                }
                // 已完成
                break;
            case 7:
                tv_pay.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                holder.setText(R.id.tv_orderStatus,"已取消");
                // 已取消
                break;
            case 8:
                tv_pay.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                holder.setText(R.id.tv_orderStatus,"已退款");
                // 已退款
                break;
            case 9:
                tv_pay.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                holder.setText(R.id.tv_orderStatus,"退款中");
                // 退款中
                break;
        }
        // Renew needs all three conditions at once: status 3, awaiting return, plus isForRenewal 1
        // and forRenewalStatus 1. Any other combination hides it.
        if (item.getOrderStatus() == 3&&item.getIsForRenewal()==1&&item.getForRenewalStatus()==1) {
            holder.getView(R.id.tv_renew).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.tv_renew).setVisibility(View.GONE);
        }

        // A forRenewalStatus of 2 shows the renewal details. They reuse the return address as the
        // renewal location and render the renewal day count as plain text.
        if(item.getForRenewalStatus() == 2){
            holder.getView(R.id.renewal_line).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_Renewal).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_RenewalTime, sSimpleDateFormat.format(DataUtils.strToDateLong(item.getForRenewalTime())));
            holder.setText(R.id.tv_RenewalName,item.getAlsoAddress());
            holder.setText(R.id.tv_RenewalDay,item.getForRenewalDay()+"");
        }else {
            holder.getView(R.id.renewal_line).setVisibility(View.GONE);
            holder.getView(R.id.ll_Renewal).setVisibility(View.GONE);
        }
        // Listeners are re-set on every bind, and each captures the position from this bind. A row
        // that moves without rebinding still reports its old index.
        holder.getView(R.id.tv_renew).setOnClickListener(v -> {
            customOnItemClick.onClick("renew", position);
        });
        tv_cancel.setOnClickListener(v -> {
            customOnItemClick.onClick("cancel", position);
        });
        holder.setOnIntemClickListener(v -> {
            customOnItemClick.onClick("details", position);
        });
        // The price sent to the pay screen is the down payment for any installment order, whatever
        // its payStatus. Otherwise it is the full order amount.
        tv_pay.setOnClickListener(v -> {
            Intent intent=new Intent(mContext,Ac_OrderPay.class);
            intent.putExtra("orderNo",item.getOrderNo());
            if (item.getRentPayType().equals("1")){//分期付款
                intent.putExtra("price",item.getDownPayment());
            }else {//全额支付
            intent.putExtra("price",item.getOrderAmount());
            }
            mContext.startActivity(intent);
        });
        holder.getView(R.id.tv_evaluation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order number is passed under the key "bizNo", together with the item's
                // isGeneration flag.
                Intent intent=new Intent(mContext, Ac_OrderEvaluation.class);
                intent.putExtra("isGeneration",item.getIsGeneration());
                intent.putExtra("bizNo",item.getOrderNo());
                mContext.startActivity(intent);
            }
        });
    }
}
