/*
 * Fills one row per IllegalModel, copying its string fields into the row's text views and turning
 * the processing status code into a label.
 */
package com.gallelia.travel.app.adapter;

import android.content.Context;

import com.gallelia.travel.R;
import com.gallelia.travel.app.model.IllegalModel;

import java.util.List;

public class IllegalAdapter extends QuickRecyclerAdapter<IllegalModel> {
    /**
     * layoutId is passed straight to the base adapter, so the caller picks the row layout, and
     * convert expects it to hold each view id it sets.
     */
    public IllegalAdapter(Context context, List<IllegalModel> listData, int layoutId) {
        super(context, listData, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, IllegalModel item, int position) {
        holder.setText(R.id.tv_illegalId,item.getIllegalId());
        holder.setText(R.id.tv_carPlateNo,item.getCarPlateNo());
        holder.setText(R.id.tv_illegalLocation,item.getIllegalLocation());
        holder.setText(R.id.tv_illegalTime,item.getIllegalTime());
        holder.setText(R.id.tv_illegalFines,item.getIllegalFines());
        holder.setText(R.id.tv_pointsDeduction,item.getPointsDeduction());
        // getProcessingStatus must not be null, because a switch on a null String throws. Only
        // "0", "1" and "2" are mapped. Any other code shows no status, not the one a recycled row
        // had.
        switch (item.getProcessingStatus()){
            // The labels read unprocessed, in process and processed.
            case "0":
                holder.setText(R.id.tv_processingStatus,"未处理");
                break;
            case "1":
                holder.setText(R.id.tv_processingStatus,"处理中");
                break;
            case "2":
                holder.setText(R.id.tv_processingStatus,"已处理");
                break;
            default:
                holder.setText(R.id.tv_processingStatus,"");
                break;
        }
        holder.setText(R.id.tv_illegalDetail,item.getIllegalDetail());
    }
}
