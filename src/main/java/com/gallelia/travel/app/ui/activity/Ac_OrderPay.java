/*
 * Lets the user choose how to pay for an order (1 = cbx_apliy/Alipay, 2 = WeChat, 3 = cbx_change),
 * shows the price passed in the intent, and on the pay button asks PayPresenterImpl for either an
 * order string or a freeze. The presenter answers through onSuccess or onError, with the action id
 * telling the requests apart. WeChat requests go out through IWXAPI. Alipay runs on a worker
 * thread and returns its result to mHandler on the main thread. Success is posted as a
 * "paySuccess" MessageEvent, which this activity itself receives in getPaySuccessEvent, so
 * EventBus registration in initView must stay paired with the unregister in onDestroy.
 */
package com.gallelia.travel.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.gallelia.travel.R;
import com.gallelia.travel.app.AppApplication;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.dialog.CustomDialog;
import com.gallelia.travel.app.model.MemberInfoModel;
import com.gallelia.travel.app.model.MessageEvent;
import com.gallelia.travel.app.model.WxPayBean;
import com.gallelia.travel.app.persenter.impl.PayPresenterImpl;
import com.gallelia.travel.app.toolbar.ToolbarOptions;
import com.gallelia.travel.app.utils.DoubleUtils;
import com.gallelia.travel.app.utils.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择支付方式
 * <p/>
 */
public class Ac_OrderPay extends BaseActivity {

    /**
     * Bound by Ac_OrderPay_ViewBinding; onClick keeps exactly one of the three boxes checked so
     * the UI always matches mPayType.
     */
    @BindView(R.id.cbx_apliy)
    CheckBox cbx_apliy;
    @BindView(R.id.cbx_weChat)
    CheckBox cbx_weChat;
    @BindView(R.id.cbx_change)
    CheckBox cbx_change;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.rl_change)
    RelativeLayout rl_change;
    PayPresenterImpl payPresenter;
    CustomDialog customDialog;

    String orderNo;
    double price;
    /**
     * Sent to the presenter as a string ("1", "2" or "3") and read again in onSuccess to decide
     * how to treat the response data.
     */
    int mPayType = 2;// 默认微信
    /**
     * Read from the intent extra "type" (default 0); 1 sends the pay request through illegalOrder,
     * and in getPaySuccessEvent 0 opens order details while 1 returns RESULT_OK.
     */
    int mType;
    MemberInfoModel memberInfoModel;
    /**
     * Request ids passed to the presenter and echoed back in onSuccess/onError.
     */
    public static final int PAY_ORDER_ACTION = 10001;
    public static final int FREE_PAY_ORDER_ACTION = 10002;

    /**
     * Each checkbox and its surrounding row share a case, so tapping anywhere on a row selects
     * that method.
     */
    @OnClick({R.id.btn_pay, R.id.cbx_apliy, R.id.rl_apliy, R.id.cbx_change, R.id.rl_change, R.id.cbx_weChat, R.id.rl_wchat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cbx_apliy:
            case R.id.rl_apliy:
                mPayType = 1;
                cbx_apliy.setChecked(true);
                cbx_weChat.setChecked(false);
                cbx_change.setChecked(false);
                break;
            case R.id.cbx_change:
            case R.id.rl_change:
                mPayType = 3;
                cbx_apliy.setChecked(false);
                cbx_weChat.setChecked(false);
                cbx_change.setChecked(true);
                break;
            case R.id.cbx_weChat:
            case R.id.rl_wchat:
                mPayType = 2;
                cbx_apliy.setChecked(false);
                cbx_change.setChecked(false);
                cbx_weChat.setChecked(true);
                break;
            case R.id.btn_pay://支付
                // Closed again in onSuccess or onError, whichever the presenter calls.
                showProgressDialog("正在支付...");
                if (mType == 1) {// 违章
                    // Only this path sends the amount, as String.valueOf(price), e.g. 12.5 becomes
                    // "12.5".
                    payPresenter.illegalOrder(PAY_ORDER_ACTION, memberInfoModel.getMemberNo(), orderNo, String.valueOf(price), String.valueOf(mPayType));
                } else {// 用车订单
                    // 芝麻免押-冻结接口
                    if (mPayType == 3) {
                        // The break leaves the whole switch, so getOrderStr is not also called for
                        // pay type 3.
                        payPresenter.fundAuthOrderAppFreeze(FREE_PAY_ORDER_ACTION);
                        break;
                    }
                    payPresenter.getOrderStr(PAY_ORDER_ACTION, orderNo, memberInfoModel.getMemberNo(), String.valueOf(mPayType));
                }
                break;
        }
    }

    @Override
    public void initView() {
        // Must run before any payment starts, or the "paySuccess" event posted by this class would
        // not reach getPaySuccessEvent.
        EventBus.getDefault().register(this);
        initTitle();
        payPresenter = new PayPresenterImpl(this);
        orderNo = getIntent().getStringExtra("orderNo");
        // Falls back to 0 when the extra is missing; the displayed text is rounded by DoubleUtils
        // while the raw value is what gets sent.
        price = getIntent().getDoubleExtra("price", 0);
        mType = getIntent().getIntExtra("type", 0);
        tv_price.setText("¥" + DoubleUtils.round(price));
        // Supplies the member number used by both pay requests; it is read once here.
        memberInfoModel = (MemberInfoModel) SharedPreferencesUtil.getPreferences(AppApplication.getInstance(), "com.gallelia.travel", "MEMBER_INFO");
    }

    public void initTitle() {
        ToolbarOptions.Builder builder = new ToolbarOptions.Builder();
        builder.titleText("支付方式");
        builder.leftMenuOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        initTitle(new ToolbarOptions(builder));
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_pay;
    }

    @Override
    public void onBackPressed() {
        // Back is intercepted to show a prompt instead of leaving at once; when the callback's
        // flag is true the dialog is only dismissed, otherwise RESULT_OK is set and the activity
        // finishes.
        customDialog = new CustomDialog(mContext, R.style.custom_prompt_dialog, "您的订单在30分钟内未支付将被取消，请尽快完成支付！",
                "温馨提示", "确认离开", "继续支付", (dialog, leave) -> {
            if (leave) {
                customDialog.dismiss();
            } else {
                setResult(RESULT_OK);
                finish();
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    /**
     * Delivered on the main thread; it also receives the events that onSuccess and mHandler of
     * this class post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPaySuccessEvent(MessageEvent event) {
        if (event.getMessage().equals("paySuccess")) {
            // 如果不是违章缴费跳转到订单详情
            switch (mType) {
                // Any mType other than 0 or 1 leaves the screen open after the event.
                case 0:
                    Intent intent = new Intent(mContext, Ac_OrderDetails.class);
                    intent.putExtra("orderNo", orderNo);
                    startActivity(intent);
                    finish();
                    break;
                case 1:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onSuccess(BaseModel object, int actionId) {
        closeProgressDialog();
        // The freeze response data is handled as an Alipay order string, the same as pay type 1.
        switch (actionId) {
            // 芝麻免押-冻结接口
            case FREE_PAY_ORDER_ACTION:
                aliPay((String) object.getData());
                break;
            case PAY_ORDER_ACTION:
                // The data's type depends on mPayType when the response arrives: a WxPayBean for
                // 2, a String for 1.
                if (mPayType == 2) {
                    WxPayBean wxPayBean = (WxPayBean) object.getData();


                    // 存进出微信支付的appid

                    SPUtils.getInstance().put("payType",wxPayBean.getAppid());


                    wxPay(wxPayBean);
                }
                if (mPayType == 1) {
                    aliPay((String) object.getData());
                }
                // No client SDK call is made here; the response alone is treated as payment
                // success.
                if (mPayType == 3) {
                    showToast(object.getMessage());
                    EventBus.getDefault().post(new MessageEvent("paySuccess"));
                    showToast(getString(R.string.pay_success));
                    finish();
                }
                break;
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage, int actionId) {
        // Shared by every action id, so any failed request just ends the progress dialog and shows
        // the message.
        closeProgressDialog();
        showToast(errorMessage);
    }

    // 微信支付
    private void wxPay(WxPayBean payBean) {
        // Uses the appid from the server response and registers it before checking for the WeChat
        // app.
        IWXAPI api = WXAPIFactory.createWXAPI(this, payBean.getAppid());
        api.registerApp(payBean.getAppid());
        // If any of the seven fields is null, only a toast is shown and no request is sent.
        if (api.isWXAppInstalled()) {
            //检查参数
            if (payBean.getAppid() == null || payBean.getPartnerid() == null || payBean.getPrepayid() == null
                    || payBean.getPackageStr() == null || payBean.getNoncestr() == null || payBean.getTimestamp() == null
                    || payBean.getSign() == null) {
                showToast("订单信息有误！");
            } else {
                // Fields are copied one to one; sendReq hands off to the WeChat app, and its
                // result is not handled in this class.
                PayReq request = new PayReq();
                request.appId = payBean.getAppid();
                request.partnerId = payBean.getPartnerid();
                request.prepayId = payBean.getPrepayid();
                request.packageValue = payBean.getPackageStr();
                request.nonceStr = payBean.getNoncestr();
                request.timeStamp = payBean.getTimestamp();
                request.sign = payBean.getSign();
                api.sendReq(request);
            }
        } else {
            showToast("您还没有安装微信，无法使用此功能！");
        }
    }

    // 支付宝支付
    public void aliPay(String payInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its result
        // map to mHandler for the UI work.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Tags the worker thread's message so handleMessage can route it to the Alipay result branch.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only "9000" is treated as success; any other status shows the failure toast
                    // and keeps the screen open so the user can try again.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        EventBus.getDefault().post(new MessageEvent("paySuccess"));
                        showToast(getString(R.string.pay_success));
                        finish();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        showToast(getString(R.string.pay_failed));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so a finished activity stops receiving pay
        // events.
        EventBus.getDefault().unregister(this);
    }
}
