/*
 * Shows one rescue order, looked up by the rescueNo extra from the launching intent. initView asks
 * RescueCarPresenterImpl for the details, and onSuccess fills the views from the returned
 * RescueCarOrderModel. The apply, rescue and comment status codes decide the labels, the times and
 * which rows show. The evaluate button opens Ac_RescueEvaluation for a result, and an OK result
 * reloads the same order in place. The rescue head row opens the dialer and the shop row opens
 * Ac_Map; both read the order and shop kept in fields by the last load.
 */
package com.gallelia.travel.app.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.network.model.BaseModel;
import com.gallelia.travel.R;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.model.RescueCarOrderModel;
import com.gallelia.travel.app.model.ShopModel;
import com.gallelia.travel.app.persenter.impl.RescueCarPresenterImpl;

public class Ac_RescueCarDetails extends BaseActivity {


    /**
     * Request codes passed to the presenter and handed back to onSuccess, which switches on them
     * to tell the responses apart.
     */
    private static final int GET_RESCUE_DETAILS = 100001;
    private static final int GET_CUE_COMMENT =100002;

    @BindView(R.id.tv_rescueNo)
    TextView tv_rescueNo;
    @BindView(R.id.tv_carAddress)
    TextView tv_carAddress;
    @BindView(R.id.btn_evaluation)
    Button btn_evaluation;
    @BindView(R.id.tv_carPlateNo)
    TextView tv_carPlateNo;

    @BindView(R.id.tv_carPlateNo_left)
    TextView tv_carPlateNo_left;
    @BindView(R.id.tv_rescueStatus)
    TextView tv_rescueStatus;
    @BindView(R.id.tv_commentStatus)
    TextView tv_commentStatus;

    @BindView(R.id.tv_rescueHead)
    TextView tv_rescueHead;
    @BindView(R.id.tv_star_time)
    TextView tv_star_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_star_time_name)
    TextView tv_star_time_name;
    @BindView(R.id.tv_msg)
    TextView tv_msg;

    @BindView(R.id.rel_end_time)
    RelativeLayout rel_end_time;
    @BindView(R.id.ly_rescueHead)
    RelativeLayout ly_rescueHead;

    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.rel_shop)
    RelativeLayout rel_shop;


    /**
     * Set by the latest details response; the click handlers read rescueCarOrderModel and
     * shopModel, so they act on whatever the last load set. rescueNo comes from the intent and is
     * reused for every reload.
     */
    RescueCarPresenterImpl rescueCarPresenter;
    RescueCarOrderModel rescueCarOrderModel;
    ShopModel shopModel;
    String rescueNo;
    /**
     * One handler serves both bound views and branches on the clicked view's id.
     */
    @OnClick({R.id.btn_evaluation,R.id.tv_rescueHead})
    public void goEvaluation(View view){
        switch (view.getId()){
            case R.id.btn_evaluation:
                Intent intent = new Intent(mContext,Ac_RescueEvaluation.class);
                intent.putExtra("rescueNo",rescueNo);
                // 10011 is the request code that onActivityResult checks before reloading the
                // order.
                startActivityForResult(intent, 10011);
                break;
            case R.id.tv_rescueHead:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed; the number is the rescue head phone from the last loaded
                // order.
                Intent mIntent = new Intent(Intent.ACTION_DIAL);
                mIntent.setData(Uri.parse("tel:" + rescueCarOrderModel.getRescueHeadPhone()));
                try{
                    startActivity(mIntent);
                }catch (ActivityNotFoundException e){
                    // Thrown when no app handles dialing; the toast tells the user the device
                    // cannot make calls.
                    showToast("该设备无通话功能");
                }
                break;
        }
    }
    @OnClick(R.id.rel_shop)
    public void shop(){
        // The map screen gets the shop as its "details" extra; onSuccess shows this row only when
        // the order carries a shop.
        Intent intent = new Intent(mContext,Ac_Map.class);
        intent.putExtra("details",shopModel);
        startActivity(intent);
    }
    @Override
    public void initView() {
        initTitle("救援详情");

        rescueNo = getIntent().getStringExtra("rescueNo");
        rescueCarPresenter = new RescueCarPresenterImpl(this);
        // The reply arrives in onSuccess under GET_RESCUE_DETAILS, or in onError.
        rescueCarPresenter.getOngoingRescue(GET_RESCUE_DETAILS,rescueNo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the evaluation screen triggers a reload, which refreshes the
        // comment status and the button; a cancelled evaluation leaves the screen as it is.
        if (resultCode== Activity.RESULT_OK&&requestCode==10011){
            rescueCarPresenter.getOngoingRescue(GET_RESCUE_DETAILS,rescueNo);
        }
    }

    @Override
    public void onSuccess(BaseModel baseModel, int requestCode) {
        switch (requestCode){
            case GET_RESCUE_DETAILS:
                rescueCarOrderModel=(RescueCarOrderModel)baseModel.getData();
                // The plate is split after its second character, e.g. "AB1234" shows "AB" on the
                // left and "1234" beside it, so the plate needs at least two characters.
                tv_carPlateNo_left.setText(rescueCarOrderModel.getCarPlateNo().substring(0,2));
                tv_carPlateNo.setText(rescueCarOrderModel.getCarPlateNo().substring(2));
                // The evaluate button starts hidden on every load and is shown again only for a
                // finished application that is still awaiting a comment.
                btn_evaluation.setVisibility(View.GONE);
                shopModel = rescueCarOrderModel.getRpbe();

                // getRpbe supplies the shop; when it is null the shop row is hidden, so its click
                // cannot fire.
                if(shopModel!=null){
                    rel_shop.setVisibility(View.VISIBLE);
                    tv_shop_name.setText(shopModel.getStoreName());
                }else{
                    rel_shop.setVisibility(View.GONE);
                }

                // Apply status 3 takes the finished path. Comment status 1 shows the
                // awaiting-evaluation text and the button, 2 shows the evaluated text, and any
                // other value leaves the previous text. Rescue status 3 or 4 then shows both the
                // start and end times under the arrival-time label.
                if(rescueCarOrderModel.getRescueApplyStatus()==3){
                   switch (rescueCarOrderModel.getCommentStatus()){
                       case 1:
                           tv_commentStatus.setText("待评价");
                           btn_evaluation.setVisibility(View.VISIBLE);
                           break;
                       case 2:
                           tv_commentStatus.setText("已评价");
                           break;
                   }
                   if(rescueCarOrderModel.getRescueStatus()==3||rescueCarOrderModel.getRescueStatus()==4){
                                     tv_msg.setVisibility(View.GONE);
                                     rel_end_time.setVisibility(View.VISIBLE);
                                     tv_star_time_name.setText("救援到达时间");
                                     tv_star_time.setText(rescueCarOrderModel.getStartTime());
                                     tv_end_time.setText(rescueCarOrderModel.getEndTime());
                                 }

                }else{
                    // The message with the user's phone is filled in here but hidden on the next
                    // line; only apply status 2 combined with rescue status 2 makes it visible
                    // again.
                    tv_msg.setText(String.format("救援队正赶往故障车地点，请您保持手机%1$s的畅通",rescueCarOrderModel.getUserPhone()));

                           tv_msg.setVisibility(View.GONE);
                           ly_rescueHead.setVisibility(View.GONE);
                           btn_evaluation.setVisibility(View.GONE);
                           // Apply status 1 shows the request time and hides the end-time row.
                           // Apply status 2 shows the rescue head row and labels the start time as
                           // estimated arrival for rescue status 2, or as actual arrival for 3.
                           // Views left untouched on a path keep what an earlier load on this
                           // screen set.
                           switch (rescueCarOrderModel.getRescueApplyStatus()){
                               case 1:
                                   tv_commentStatus.setText("申请中");
                                   tv_star_time_name.setText("申请救援时间");
                                   tv_star_time.setText(rescueCarOrderModel.getStartTime());
                                   rel_end_time.setVisibility(View.GONE);
                                   break;
                               case 2:
                                   tv_commentStatus.setText("正在救援中");
                                   if(rescueCarOrderModel.getRescueStatus()==2){
                                       tv_star_time_name.setText("救援预计到达");
                                       tv_star_time.setText(rescueCarOrderModel.getStartTime());
                                       tv_msg.setVisibility(View.VISIBLE);
                                   }
                                   if(rescueCarOrderModel.getRescueStatus()==3){
                                       tv_star_time_name.setText("救援到达时间");
                                       tv_star_time.setText(rescueCarOrderModel.getStartTime());
                                   }
                                   ly_rescueHead.setVisibility(View.VISIBLE);
                                   break;


                           }
                }
                tv_rescueNo.setText(rescueCarOrderModel.getRescueNo());
                tv_carAddress.setText(rescueCarOrderModel.getCarAddress());
                // Rescue status text: 1 is not accepted, 2 departed, 3 arrived, and every other
                // value, 4 included, reads as completed.
                switch (rescueCarOrderModel.getRescueStatus()){
                    case 1:
                        tv_rescueStatus.setText("未接单");
                        break;
                    case 2:
                        tv_rescueStatus.setText("已出发");
                        break;
                    case 3:
                        tv_rescueStatus.setText("已到达");
                        break;
                    default:
                        tv_rescueStatus.setText("已完成");
                        break;
                }
                // Shown as name, a space, then the phone; the click handler dials only the phone
                // part.
                tv_rescueHead.setText((rescueCarOrderModel.getRescueHead() + " " + rescueCarOrderModel.getRescueHeadPhone()));
                break;
            // Closes the progress dialog, shows the server message, then reloads the order so the
            // screen matches its new state.
            case GET_CUE_COMMENT:
                closeProgressDialog();
                showToast(baseModel.getMessage());
                rescueCarPresenter.getOngoingRescue(GET_RESCUE_DETAILS,rescueNo);
                break;
        }
    }
    @Override
    public void onError(int errorCode, String error, int requestCode) {
        // Errors only close the dialog; the screen keeps any data already shown and makes no
        // retry.
        closeProgressDialog();
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_rescue_car_details;
    }
}
