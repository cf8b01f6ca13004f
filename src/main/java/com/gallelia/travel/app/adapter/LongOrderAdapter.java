/*
 * Binds order rows from LongOrderModel. The estimated date is reformatted, and the lease, number,
 * model, city and contact fields become text. The processing state becomes a label, and tapping
 * the phone number passes that number and the position to CustomOnClick.
 */
package com.gallelia.travel.app.adapter;

import android.content.Context;
import android.view.View;

import com.gallelia.travel.R;
import com.gallelia.travel.app.listener.CustomOnClick;
import com.gallelia.travel.app.model.LongOrderModel;
import com.gallelia.travel.app.utils.DataUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class LongOrderAdapter extends QuickRecyclerAdapter<LongOrderModel> {

    CustomOnClick customOnItemClick;
    /**
     * One formatter, shared by all instances, gives month-day and 24-hour time with no year; 5
     * March at 14:30 becomes 03-05 14:30.
     */
    public static final DateFormat sSimpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");

    public LongOrderAdapter(Context context, List<LongOrderModel> listData, int layoutId,CustomOnClick customOnItemClick) {
        super(context, listData, layoutId);
        this.customOnItemClick = customOnItemClick;
    }

    @Override
    public void convert(ViewHolder holder, LongOrderModel item, int position) {
        holder.setText(R.id.tv_appointmentTakeTime, sSimpleDateFormat.format(DataUtils.strToDateLong(item.getEstimatedDate())));
        // Concatenating onto an empty string turns the lease value into text.
        holder.setText(R.id.tv_orderDuration,""+item.getIntentionLease());
        holder.setText(R.id.tv_order_number,"咨询单号:"+item.getRentalCarNo());
        holder.setText(R.id.tv_modelName,item.getModelName());
        holder.setText(R.id.tv_startParkName,item.getCityName());
        holder.setText(R.id.tv_contacts,item.getContacts());
        holder.setText(R.id.tv_contactsPhone,item.getContactsPhone());
        // States 1, 2 and 3 are labelled pending, processing and processed. Any other state also
        // shows pending.
        switch (item.getProcessingState()){
            case 1:
                holder.setText(R.id.tv_orderStatus,"待处理");
                break;
            case 2:
                holder.setText(R.id.tv_orderStatus,"处理中");
                break;
            case 3:
                holder.setText(R.id.tv_orderStatus,"已处理");
                break;
            default:
                holder.setText(R.id.tv_orderStatus,"待处理");
                break;
        }


        holder.getView(R.id.tv_contactsPhone)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v){
                        // Unlike the fixed tags the other adapters pass, the first argument here
                        // is the phone number itself.
                        customOnItemClick.onClick(item.getContactsPhone(),
                                position);
                    }
                });
    }
}
