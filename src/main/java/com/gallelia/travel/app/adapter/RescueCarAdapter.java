/*
 * Shows rescue orders as rows of item_rescue_records: plate, address, start and end times, fault
 * name, an optional shop block, a status label and, for finished rescues, a rating button. A tap
 * on a row goes to the caller's CustomOnItemClick with the row position. The rating button opens
 * Ac_RescueCarDetails with the order's rescueNo, and the shop block opens Ac_Map with the order's
 * Rpbe object. The two view fields are reassigned in every convert call and only used within it.
 */
package com.gallelia.travel.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gallelia.travel.R;
import com.gallelia.travel.app.listener.CustomOnItemClick;
import com.gallelia.travel.app.model.RescueCarOrderModel;
import com.gallelia.travel.app.ui.activity.Ac_Map;
import com.gallelia.travel.app.ui.activity.Ac_RescueCarDetails;

import java.util.List;

public class RescueCarAdapter extends QuickRecyclerAdapter<RescueCarOrderModel> {

    /**
     * Point at the views of the row being bound; convert overwrites both before using them, so
     * they carry nothing from one row to the next.
     */
    TextView tv_rescueApply;
    Button btn_evaluation;

    CustomOnItemClick customOnItemClick;

    public RescueCarAdapter(Context context, List<RescueCarOrderModel> list, CustomOnItemClick customOnItemClick) {
        super(context, list, R.layout.item_rescue_records);
        this.customOnItemClick = customOnItemClick;
    }

    @Override
    public void convert(ViewHolder holder, RescueCarOrderModel item, final int position) {
        holder.setText(R.id.tv_carPlateNo, item.getCarPlateNo());
        holder.setText(R.id.tv_carAddress, item.getCarAddress());
        holder.setText(R.id.tv_startTime, item.getStartTime());
        holder.setText(R.id.tv_endTime, item.getEndTime());
        holder.setText(R.id.tv_rescueFaultName, "故障问题：" + item.getRescueFaultName());
        tv_rescueApply = holder.getView(R.id.tv_rescueApply);
        btn_evaluation = holder.getView(R.id.btn_evaluation);

        // The shop block shows only when the order carries an Rpbe; the else branch hides it so
        // the block never keeps a shop from an earlier binding.
        if (item.getRpbe() != null) {
            holder.setText(R.id.tv_shop_name, item.getRpbe().getStoreName());
            holder.setViewVisibility(R.id.ll_shop, View.VISIBLE);
        } else {
            holder.setViewVisibility(R.id.ll_shop, View.GONE);
        }

        //救援状态 1.申请中2.救援中3.已完成
        switch (item.getRescueApplyStatus()) {
            case 1:
                tv_rescueApply.setText("申请中");
                break;
            case 2:
                tv_rescueApply.setText("救援中");
                break;
            case 3:
                tv_rescueApply.setText("已完成");
                break;
        }

        holder.setOnIntemClickListener(view -> {
            customOnItemClick.onClick(view, position);
        });

        // Only status 3 shows the rating button. A commentStatus of 1 gives the filled green shape
        // with white 去评价 text; any other value gives the green outline with green_63 已评价 text.
        if (item.getRescueApplyStatus() == 3) {
            btn_evaluation.setVisibility(View.VISIBLE);
            //评价状态 1待评价，其他为已评价
            if (item.getCommentStatus() != 1) {
                btn_evaluation.setText("已评价");
                btn_evaluation.setBackground(mContext.getResources().getDrawable(R.drawable.rect_green_stroke_shape));
                btn_evaluation.setTextColor(mContext.getResources().getColor(R.color.green_63));
            } else {
                btn_evaluation.setText("去评价");
                btn_evaluation.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rect_green_63));
                btn_evaluation.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        } else {
            btn_evaluation.setVisibility(View.GONE);
        }

        // Whatever its label, the button opens the details screen keyed by rescueNo; while it is
        // hidden it cannot be tapped.
        btn_evaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, Ac_RescueCarDetails.class);
                intent.putExtra("rescueNo", item.getRescueNo());
                mContext.startActivity(intent);
            }
        });

        // The listener is set even when the shop block is hidden; when the block is shown, a tap
        // passes the Rpbe to the map screen as the details extra.
        holder.getView(R.id.ll_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, Ac_Map.class);
                intent.putExtra("details", item.getRpbe());
                mContext.startActivity(intent);
            }
        });
    }
}
