/*
 * Collects a phone number, asks the server through the login presenter to text a code to it, and
 * passes the typed code on to the next screen without checking it here. Presenter answers come
 * back through onSuccess and onError, keyed by the action number. The new-password screen's answer
 * comes through onActivityResult, keyed by the request code, and a success there is passed on to
 * the caller before this screen closes. A 60-second CountDownTimer locks the resend button, and
 * onDestroy cancels it.
 */
package com.gallelia.travel.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.network.model.BaseModel;
import com.blankj.utilcode.util.EncryptUtils;
import com.gallelia.travel.R;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.persenter.impl.LoginPresenterImpl;
import com.gallelia.travel.app.utils.StringUtils;

import java.util.Calendar;

/**
 * 找回密码/修改密码：短信验证手机号，再到 Ac_SetNewPassword 设置新密码（extras phone, veCode）。
 * Started from Ac_Login (忘记密码) and Ac_Setting (type 1, 修改密码); answers RESULT_OK once the
 * new password is set.
 */
public class Ac_RetrievePassword extends BaseActivity {

    /**
     * Action number passed to the presenter and matched in onSuccess; only this action's success
     * shows the server message.
     */
    private static final int VERIFICATION_CODE_ACTION = 100002;
    /**
     * Request code for Ac_SetNewPassword, matched only in onActivityResult and never by the
     * presenter callbacks.
     */
    private static final int SET_PASSWORD_ACTION = 10001;

    @BindView(R.id.edt_phone_number)//手机号码
    EditText edt_phone_number;
    @BindView(R.id.edt_VerificationCode)//验证码
    EditText edt_VerificationCode;
    @BindView(R.id.tv_getVerificationCode)//获取验证码
    TextView tv_getVerificationCode;

    LoginPresenterImpl loginPresenter;
    CountDownTimer countDownTimer;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_retrieve_password;
    }

    @Override
    public void initView() {
        // Extra "type" 1 gives the 修改密码 title; any other value, or none (default 0), gives 找回密码.
        initTitle(getIntent().getIntExtra("type", 0) == 1 ? "修改密码" : "找回密码");
        loginPresenter = new LoginPresenterImpl(this);
    }

    @OnClick(R.id.tv_getVerificationCode)
    public void getCode() {//验证码获取，同 Ac_Login
        hideSoftKeyboard();
        String phone = edt_phone_number.getText().toString().trim();
        if (!StringUtils.isMobileNO(phone)) {
            showToast("请输入正确的手机号码！");
            return;
        }
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // The signature is the MD5 hex of the phone, this millisecond timestamp and a fixed
        // suffix, joined as one string; the same timestamp goes along as text so the server can
        // build the same string.
        String sign = EncryptUtils.encryptMD5ToString(phone + timeInMillis + "SIGN_SALT_PLACEHOLDER");
        loginPresenter.sendVerificationCode(VERIFICATION_CODE_ACTION, phone, String.valueOf(timeInMillis), sign, "1");
        // 60秒倒计时
        tv_getVerificationCode.setEnabled(false);
        // The button is disabled before the timer starts and only onFinish enables it again, so
        // one timer runs at a time; the timer starts whether or not the request later succeeds.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division gives whole seconds left, e.g. 59400 ms shows 59秒后重发; ticks
                // come every 1000 ms.
                tv_getVerificationCode.setText((millisUntilFinished / 1000) + "秒后重发");
            }

            @Override
            public void onFinish() {
                // Puts back the label from the string resource, since onTick overwrote it.
                tv_getVerificationCode.setEnabled(true);
                tv_getVerificationCode.setText(getResources().getString(R.string.getVerificationCode));
            }
        }.start();
    }

    @OnClick(R.id.btn_next)
    public void next() {//下一步：设置新密码，由服务器在 updatePass 时核对验证码
        hideSoftKeyboard();
        String phone = edt_phone_number.getText().toString().trim();
        String veCode = edt_VerificationCode.getText().toString().trim();
        if (!StringUtils.isMobileNO(phone)) {
            showToast("请输入正确的手机号码！");
            return;
        }
        if (TextUtils.isEmpty(veCode)) {
            showToast("验证码不能为空！");
            return;
        }
        Intent intent = new Intent(mContext, Ac_SetNewPassword.class);
        intent.putExtra("phone", phone);
        intent.putExtra("veCode", veCode);
        startActivityForResult(intent, SET_PASSWORD_ACTION);
    }

    @Override
    public void onSuccess(BaseModel model, int action) {
        if (action == VERIFICATION_CODE_ACTION) {
            showToast(model.getMessage());
        }
    }

    @Override
    public void onError(int code, String msg, int action) {
        // Every failed action only shows the server's message; a running countdown keeps going.
        showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed new-password screen leaves this screen open so the user can try
        // again.
        if (requestCode == SET_PASSWORD_ACTION && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDownTimer stays null until the first code request; cancelling stops ticks that
        // would otherwise keep updating the button after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
