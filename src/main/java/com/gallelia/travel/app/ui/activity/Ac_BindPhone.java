/*
 * Screen where a user enters a phone number and a verification code to finish a login, with
 * loginCode and mLoginType read from the launching Intent. Text watchers enable the code button
 * and the next button as the fields change. getCode sends a signed code request and starts the
 * MyHandler countdown, and next sends the login request through LoginPresenterImpl. Results come
 * back through onSuccess and onError, keyed by the two request constants. A successful login
 * stores the member data in shared preferences, posts an EventBus message and opens Ac_TravelMain.
 */
package com.gallelia.travel.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.gallelia.travel.R;
import com.gallelia.travel.app.AppApplication;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.model.MemberInfoModel;
import com.gallelia.travel.app.model.MessageEvent;
import com.gallelia.travel.app.persenter.impl.LoginPresenterImpl;
import com.gallelia.travel.app.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class Ac_BindPhone extends BaseActivity {
    /**手机号*/
    @BindView(R.id.edt_phone_number)
    EditText edt_phone_number;
    /**验证码*/
    @BindView(R.id.edt_VerificationCode)
    EditText edt_VerificationCode;
    /**获取验证码*/
    @BindView(R.id.tv_getVerificationCode)
    TextView tv_getVerificationCode;
    /**对钩*/
    @BindView(R.id.btn_next)
    Button btn_next;

    /**登录请求*/
    private static final int LOGIN_ACTION = 100001;
    /**验证码请求*/
    private static final int VERIFICATION_CODE_ACTION = 100002;
    /**手机号*/
    String mPhoneNumber;
    /**验证码*/
    String mVerificationCode;
    /**登录方式*/
    int mLoginType;
    /**微信登录码*/
    String loginCode;
    /**
     * Created in initView once the views are bound, because it needs tv_getVerificationCode to
     * show the countdown.
     */
    MyHandler myHandler;
    LoginPresenterImpl loginPresenter;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_bind_phone;
    }

    @Override
    public void initView() {
        initTitle("绑定手机号");
        myHandler = new MyHandler(mContext, tv_getVerificationCode);
        loginPresenter = new LoginPresenterImpl(this);

        // Both extras come from the launching screen and are passed unchanged to login; when
        // mLoginType is missing it defaults to 0.
        loginCode = getIntent().getStringExtra("loginCode");
        mLoginType = getIntent().getIntExtra("mLoginType", 0);
        initListener();
        Log.e("rid==",""+JPushInterface.getRegistrationID(getApplicationContext()));
    }

    public void initListener() {
        edt_phone_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change re-evaluates both buttons: the code button needs only a number that
                // passes isMobileSimple, while the next button also needs a non-empty code.
                mPhoneNumber = s.toString();
                if (!RegexUtils.isMobileSimple(mPhoneNumber)) {
                    tv_getVerificationCode.setEnabled(false);
                    tv_getVerificationCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_bd));
                } else {
                    tv_getVerificationCode.setEnabled(true);
                    tv_getVerificationCode.setTextColor(ContextCompat.getColor(mContext, R.color.green_63));
                }
                //判断登录按钮的有效性
                if (!RegexUtils.isMobileSimple(mPhoneNumber) || TextUtils.isEmpty(mVerificationCode)) {
                    btn_next.setEnabled(false);
                    btn_next.setTextColor(ContextCompat.getColor(mContext, R.color.color_c33));
                    btn_next.setBackgroundResource(R.drawable.shape_login_gray);
                } else {
                    btn_next.setEnabled(true);
                    btn_next.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    btn_next.setBackgroundResource(R.drawable.shape_login_green);
                }
            }
        });

        edt_VerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Applies the same next-button rule as the phone watcher, using the phone number
                // that watcher last stored.
                mVerificationCode = s.toString();
                if (!RegexUtils.isMobileSimple(mPhoneNumber) || TextUtils.isEmpty(mVerificationCode)) {
                    btn_next.setEnabled(false);
                    btn_next.setTextColor(ContextCompat.getColor(mContext, R.color.color_c33));
                    btn_next.setBackgroundResource(R.drawable.shape_login_gray);
                } else {
                    btn_next.setEnabled(true);
                    btn_next.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    btn_next.setBackgroundResource(R.drawable.shape_login_green);
                }
            }
        });
    }

    @OnClick(R.id.btn_next)
    public void next() {
        // Rereads and trims both fields instead of using the watcher values, and validates with
        // StringUtils.isMobileNO rather than the regex check the watchers use.
        mPhoneNumber = edt_phone_number.getText().toString().trim();
        mVerificationCode = edt_VerificationCode.getText().toString().trim();
        //验证手机号
        if (!StringUtils.isMobileNO(mPhoneNumber)) {
            showToast("请输入正确的手机号码！");
            return;
        }
        //验证验证码
        if (TextUtils.isEmpty(mVerificationCode)) {
            showToast("验证码不能为空！");
            return;
        }
        // The progress dialog opened here is closed in onSuccess or onError for LOGIN_ACTION.
        showProgressDialog();
        // Sends the JPush registration id along with the login; the last argument is always an
        // empty string on this screen.
        loginPresenter.login(LOGIN_ACTION, mPhoneNumber, mVerificationCode, loginCode, mLoginType,
                JPushInterface.getRegistrationID(getApplicationContext()),"");
    }

    @OnClick(R.id.tv_getVerificationCode)
    public void getCode() {
        mPhoneNumber = edt_phone_number.getText().toString().trim();
        if(StringUtils.isMobileNO(mPhoneNumber)) {
            // The signature is the MD5 hex string of the phone number, the millisecond timestamp
            // and a fixed key, joined in that order; the same timestamp is sent as a string
            // alongside it.
            long timeStamp = Calendar.getInstance().getTimeInMillis();
            String Signature = EncryptUtils.encryptMD5ToString(mPhoneNumber + timeStamp + "YOUR_SMS_SIGN_KEY");
            loginPresenter.sendVerificationCode(VERIFICATION_CODE_ACTION,
                    mPhoneNumber, String.valueOf(timeStamp), Signature, "1");
            // Starts the countdown at once rather than waiting for the request result, so it runs
            // even if sending fails.
            myHandler.sendEmptyMessage(1);
            tv_getVerificationCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_bd));
        } else {
            showToast("请输入正确的手机号码！");
        }
    }


    @Override
    public void onSuccess(BaseModel model, int requestCode) {
        switch (requestCode) {
            case LOGIN_ACTION:
                closeProgressDialog();
                // When the data is null, the dialog is already closed but the user stays on this
                // screen with no message.
                MemberInfoModel info = (MemberInfoModel) model.getData();
                if (info != null) {
                    EventBus.getDefault().post(new MessageEvent("weChat"));
                    // memberNo, token and censorStatus are stored as separate entries, in addition
                    // to the whole MemberInfoModel stored under MEMBER_INFO.
                    SharedPreferencesUtil.putString("com.gallelia.travel", "memberNo", info.getMemberNo());
                    SharedPreferencesUtil.putString("com.gallelia.travel", "token", info.getToken());
                    SharedPreferencesUtil.putInt("com.gallelia.travel", "censorStatus", info.getStatusExamine());
                    SharedPreferencesUtil.putPreferences(AppApplication.getInstance(), "com.gallelia.travel",
                            "MEMBER_INFO", info);
                    startActivity(new Intent(mContext, Ac_TravelMain.class));
                    finish();
                }
                break;
            case VERIFICATION_CODE_ACTION:
                showToast(model.getMessage());
                break;
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage, int requestCode) {
        // Only the login request opens the progress dialog, so only its failure closes it; every
        // error shows its message.
        if (requestCode == LOGIN_ACTION) {
            closeProgressDialog();
        }
        showToast(errorMessage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown's delayed messages would keep this screen and its views alive.
        myHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Countdown for the code button, driven by messages whose what value is 1: each message shows
     * the remaining seconds and schedules the next one a second later.
     */
    public static class MyHandler extends Handler {
        private WeakReference<Activity> reference;
        private TextView textView;
        private Context context;
        /**
         * Seconds left; shared across countdowns and reset to 60 when one ends.
         */
        int countDown = 60;

        public MyHandler(Activity _activity, TextView textView) {
            reference = new WeakReference<>(_activity);
            this.textView = textView;
            this.context = _activity;
        }

        @Override
        public void handleMessage(Message msg) {
            // Ends the message chain once the activity has been garbage-collected.
            if (null == reference.get()) return;
            // Trace: the first message shows 60 and leaves 59; the sixtieth shows 1 and leaves 0;
            // the next message, one second later, restores the button. A disabled view gets no
            // clicks, so getCode cannot start a second chain while one runs.
            if (countDown > 0) {
                textView.setText(countDown + "秒后重发");
                textView.setEnabled(false);
                countDown--;
                sendEmptyMessageDelayed(1, 1000);
            } else {
                countDown = 60;
                // Drops any pending tick so the chain stops here.
                removeMessages(1);
                textView.setEnabled(true);
                textView.setText(context.getResources().getString(R.string.getVerificationCode));
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_c03));
            }
        }
    }
}
