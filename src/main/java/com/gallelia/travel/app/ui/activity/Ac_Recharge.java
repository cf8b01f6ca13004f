/*
 * Lets a member top up their account balance through Alipay or WeChat. The amount typed into
 * tv_price is mirrored into rechargeMoney, and btn_pay sends it with memberNo and the chosen pay
 * type to PayPresenterImpl. onSuccess then looks at the reply's data: a WxPayBean is turned into a
 * WeChat PayReq, and anything else is treated as an Alipay order string. That string is paid on a
 * worker thread, whose result comes back to mHandler on the main thread. Either path ends by
 * posting a "RechargeSuccess" MessageEvent and finishing, which is why EventBus registration runs
 * from initView to onDestroy.
 */
package com.gallelia.travel.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.alipay.sdk.app.PayTask;
import com.gallelia.travel.R;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.model.MessageEvent;
import com.gallelia.travel.app.model.WxPayBean;
import com.gallelia.travel.app.persenter.impl.PayPresenterImpl;
import com.gallelia.travel.app.utils.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 余额充值
 */

public class Ac_Recharge extends BaseActivity {

    Intent mIntent;
    @BindView(R.id.cbx_apliy)
    CheckBox cbx_apliy;
    @BindView(R.id.cbx_weChat)
    CheckBox cbx_weChat;
    @BindView(R.id.tv_price)
    EditText tv_price;

    PayPresenterImpl payPresenter;
    /**
     * 1 means Alipay and 2 means WeChat, matching the default checked box. It picks the request
     * btn_pay sends; onSuccess goes by the reply's data, since the box may change before it arrives.
     */
    int mPayType = 2;//1:支付宝 2:微信
    /**
     * Read once in initView from the "com.gallelia.travel" preferences and sent unchanged with
     * every recharge request.
     */
    String memberNo ;
    /**
     * Stays null until the first edit; it holds the raw text, which is not checked as a number
     * before being sent.
     */
    String rechargeMoney ;

    /**
     * Request code handed to the presenter and matched in onSuccess to recognise the recharge
     * reply.
     */
    public static final int RECHARGE_CONFIG = 10001;
    /**
     * Message.what tag that links the Alipay worker thread in aliPay to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1 ;

    /**
     * A checkbox and its row share one case, so tapping either one selects that method.
     * Re-checking the tapped box keeps one option selected even after a second tap has toggled it
     * off.
     */
    @OnClick({R.id.rl_wchat, R.id.btn_pay,R.id.cbx_weChat,R.id.cbx_apliy,R.id.rl_apliy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cbx_weChat:
            case R.id.rl_wchat:
                mPayType = 2;
                cbx_apliy.setChecked(false);
                cbx_weChat.setChecked(true);
                break;
            case R.id.cbx_apliy:
            case R.id.rl_apliy:
                mPayType = 1;
                cbx_apliy.setChecked(true);
                cbx_weChat.setChecked(false);
                break;
            case R.id.btn_pay:
                // TextUtils.isEmpty covers both the never-typed null and a field the user has
                // cleared.
                if (TextUtils.isEmpty(rechargeMoney)){
                    showToast("请输入充值金额！");
                    return;
                }
                // The pay type is sent as the string "1" or "2".
                payPresenter.getRecharge(RECHARGE_CONFIG,memberNo,rechargeMoney,String.valueOf(mPayType));
                break;
        }
    }

    @Override
    public void initView() {
        initTitle("余额充值");
        // Needed so getPaySuccessEvent receives events; it is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        payPresenter = new PayPresenterImpl(this);
        memberNo = SharedPreferencesUtil.getString("com.gallelia.travel","memberNo");
        tv_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Overwritten on every edit, so rechargeMoney always holds the field's full
                // current text.
                rechargeMoney = s.toString();
            }
        });
    }

    /**
     * Waits for the "paySuccess" message posted elsewhere in the app and re-posts it as
     * "RechargeSuccess". This way, listeners see the same message as on the Alipay path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPaySuccessEvent(MessageEvent event) {
        if (event.getMessage().equals("paySuccess")) {
            EventBus.getDefault().post(new MessageEvent("RechargeSuccess"));
            finish();
        }
    }

    @Override
    public void onSuccess(BaseModel entity, int requestCode) {
        super.onSuccess(entity, requestCode);
        if (requestCode == RECHARGE_CONFIG){
            // The type of the reply's data picks the channel: a WxPayBean goes to WeChat, and any
            // other data is cast to String for Alipay.
            if (entity.getData() instanceof WxPayBean){
                wxPay((WxPayBean) entity.getData());
            }else {
                aliPay((String)entity.getData());
            }
        }
    }


    //微信支付
    private void wxPay(WxPayBean wxPayBean) {
        // The API is created and registered with the appid from the server reply before any
        // request is sent.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, wxPayBean.getAppid());
        msgApi.registerApp(wxPayBean.getAppid());
        if (msgApi.isWXAppInstalled()) {
            // All seven order fields must be present; if any one is null, an error toast is shown
            // and nothing is sent.
            if (wxPayBean.getAppid() != null
                    && wxPayBean.getPartnerid() != null
                    && wxPayBean.getPrepayid() != null
                    && wxPayBean.getPackageStr() != null
                    && wxPayBean.getNoncestr() != null
                    && wxPayBean.getTimestamp() != null
                    && wxPayBean.getSign() != null) {
                PayReq payReq = new PayReq();
                payReq.appId = wxPayBean.getAppid();
                payReq.partnerId = wxPayBean.getPartnerid();
                payReq.prepayId = wxPayBean.getPrepayid();
                payReq.packageValue = wxPayBean.getPackageStr();
                payReq.nonceStr = wxPayBean.getNoncestr();
                payReq.timeStamp = wxPayBean.getTimestamp();
                payReq.sign = wxPayBean.getSign();
                // The request is handed to the WeChat app; its outcome does not come back here, so
                // this screen waits for the "paySuccess" event.
                msgApi.sendReq(payReq);
            } else {
                showToast("订单信息有误！");
            }
        } else {
            showToast("您还没有安装微信，无法使用此功能！");
        }
    }

    //支付宝支付结果
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map that payV2 returned in aliPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(new MessageEvent("RechargeSuccess"));
                        showToast(getString(R.string.pay_success));
                        finish();
                    } else {
                        // Any other status, such as a cancel, shows the failure text followed by
                        // payResult's string form.
                        showToast(getString(R.string.pay_failed) + payResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its result to
     * mHandler as an SDK_PAY_FLAG message.
     */
    public void aliPay(final String value) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(value, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_recharge;
    }

}
