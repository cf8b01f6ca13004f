/*
 * Shows the member's vehicle rescue orders and starts new rescues. initView sets up the list and
 * loads the orders, and tapping a row opens Ac_RescueCarDetails for its rescueNo. The rescue
 * button first asks the presenter for an ongoing order, and Ac_ButtonRescue opens only when that
 * call succeeds. Replies and errors are told apart by request code. Error code 3 is handled as
 * "nothing found": the list shows an empty view, and the rescue check shows a toast. A
 * "RescueSuccess" event reloads the list while the screen is alive.
 */
package com.gallelia.travel.app.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.gallelia.travel.R;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.adapter.RescueCarAdapter;
import com.gallelia.travel.app.listener.CustomOnItemClick;
import com.gallelia.travel.app.model.MessageEvent;
import com.gallelia.travel.app.model.RescueCarOrderModel;
import com.gallelia.travel.app.persenter.impl.RescueCarPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车辆救援
 */

public class Ac_RescueCar extends BaseActivity {

    Intent mIntent;
    @BindView(R.id.tv_callCommissioner)
    TextView tv_callCommissioner;
    @BindView(R.id.rcy_car)
    RecyclerView rcy_car;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    String memberNo;
    RescueCarPresenterImpl rescueCarPresenter;
    RescueCarAdapter rescueCarAdapter;
    /**
     * Replaced with each list reply and handed to the adapter, so the position used in row clicks
     * indexes the list the adapter shows.
     */
    List<RescueCarOrderModel> rescueCarOrderList = new ArrayList<>();
    /**
     * Request codes that route onSuccess and onError.
     */
    private static final int GET_RESCUE_LIST = 100001;//获取救援列表
    private static final int GET_ONGOING_ORDER = 100002;//获取进行中订单

    CustomOnItemClick customOnItemClick = new CustomOnItemClick() {
        @Override
        public void onClick(View v, int p) {
            mIntent = new Intent(mContext,Ac_RescueCarDetails.class);
            // The details screen receives only the rescue number of the tapped row.
            mIntent.putExtra("rescueNo",rescueCarOrderList.get(p).getRescueNo());
            startActivity(mIntent);
        }
    };

    /**
     * Read once when the activity is constructed; the same value is both shown and dialled.
     */
    String callCommissioner = SharedPreferencesUtil.getString("com.gallelia.travel", "callCommissioner");

    @OnClick({R.id.img_button_question, R.id.tv_callCommissioner, R.id.img_button_rescue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_callCommissioner:
                // Confirming opens the dialer with the number filled in (ACTION_DIAL), so the user
                // still places the call.
                new QMUIDialog.MessageDialogBuilder(mContext)
                        .setTitle("拨打电话")
                        .setMessage(callCommissioner)
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", (dialog, index) -> {
                            dialog.dismiss();
                            //用intent启动拨打电话
                            mIntent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + callCommissioner);
                            mIntent.setData(data);
                            // On devices without a dialer, a toast is shown instead of the
                            // activity crashing.
                            try {
                                startActivity(mIntent);
                            }catch (ActivityNotFoundException e){
                                showToast("该设备无通话功能");
                            }
                        }).show();
                break;
            case R.id.img_button_question:
                // Opens a fixed help page in Ac_WebView, passing url and title extras.
                Intent intent = new Intent(mContext, Ac_WebView.class);
                intent.putExtra("url", "http://faq.example/file-server/dist2/index.html");
                intent.putExtra("title", "常见故障");
                startActivity(intent);
                break;
            case R.id.img_button_rescue:
                //获取是否有订单
                showProgressDialog();
                rescueCarPresenter.getOngoingOrder(GET_ONGOING_ORDER,memberNo,"1");
                break;
        }
    }

    @Override
    public void initView() {
        initTitle("车辆救援");
        // Needed for the "RescueSuccess" event; it is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        // The adapter must exist before the list request is sent, because its reply calls
        // setListData.
        initData();
        memberNo = SharedPreferencesUtil.getString("com.gallelia.travel", "memberNo");
        rescueCarPresenter = new RescueCarPresenterImpl(this);
        rescueCarPresenter.getRescueList(GET_RESCUE_LIST,memberNo);

    }

    //初始化数据
    public void initData(){
        tv_callCommissioner.setText(callCommissioner);
        rcy_car.setLayoutManager(new LinearLayoutManager(mContext));
        rescueCarAdapter = new RescueCarAdapter(mContext,rescueCarOrderList,customOnItemClick);
        rcy_car.setAdapter(rescueCarAdapter);
    }

    /**
     * Reloads the list under a progress dialog after a rescue is reported as done.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPaySuccessEvent(MessageEvent event) {
        if (event.getMessage().equals("RescueSuccess")) {
            //救援成功、刷新
            showProgressDialog();
            rescueCarPresenter.getRescueList(GET_RESCUE_LIST,memberNo);
        }
    }

    @Override
    public void onSuccess(BaseListModel entity, int requestCode) {
        // Closed first because both request codes can have shown a progress dialog.
        closeProgressDialog();
        switch (requestCode){
            case GET_RESCUE_LIST:
                // A null list is replaced by an empty one, so the adapter and row clicks never see
                // null.
                rescueCarOrderList = entity.getData() == null ? new ArrayList<>() : entity.getData();
                rescueCarAdapter.setListData(rescueCarOrderList);
                // An earlier empty answer hid the list; the first request brings it back.
                tv_empty.setVisibility(View.GONE);
                rcy_car.setVisibility(View.VISIBLE);
                break;
            case GET_ONGOING_ORDER:
                // A successful reply means an ongoing order exists, so the rescue screen opens;
                // the data itself is not used.
                startActivity(new Intent(mContext, Ac_ButtonRescue.class));
                break;

        }

    }

    @Override
    public void onError(int errorCode, String e, int requestCode) {
        // The dialog is closed before the base error handling runs.
        closeProgressDialog();
        super.onError(errorCode, e, requestCode);
        switch (requestCode){
            case GET_RESCUE_LIST:
                // Code 3 swaps the list for the empty view; other codes get only the base
                // handling.
                if (errorCode == 3){
                    //显示无订单
                    tv_empty.setVisibility(View.VISIBLE);
                    rcy_car.setVisibility(View.GONE);
                }
                break;
            case GET_ONGOING_ORDER:
                closeProgressDialog();
                // Code 3 means no order was found, so the user is told no vehicle needs rescue;
                // other codes show the server's message.
                if (errorCode == 3){
                    showToast("暂无需要救援得车辆！");
                }else {
                    showToast(e);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_rescue_car;
    }
}
