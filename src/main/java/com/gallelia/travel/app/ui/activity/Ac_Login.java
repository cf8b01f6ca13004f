/*
 * Runs the login screen, which offers four sign-in paths: SMS code, password, WeChat and Alipay.
 * Button clicks in onClick check the input, set mLoginType and call LoginPresenterImpl with an
 * action constant, and the presenter's answer comes back through onSuccess or onError, which
 * branch on that constant. The WeChat code is read from preferences in onResume and sent to the
 * server through myHandler message 2. The Alipay flow first asks the server for an auth string,
 * then runs the Alipay SDK on a worker thread and hands the result to mHandler. mLoginType must be
 * set before each login request, because onSuccess reads it to choose what to pass to the
 * phone-binding screen.
 */
package com.gallelia.travel.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.gallelia.travel.R;
import com.gallelia.travel.app.AppApplication;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.model.MemberInfoModel;
import com.gallelia.travel.app.model.MessageEvent;
import com.gallelia.travel.app.persenter.impl.LoginPresenterImpl;
import com.gallelia.travel.app.utils.AuthResult;
import com.gallelia.travel.app.utils.StringUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Calendar;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the view callbacks of BaseActivity: onSuccess and onError receive presenter results
 * keyed by the action code that was sent with the request.
 */
public class Ac_Login extends BaseActivity {


    @BindView(R.id.edt_phone_number)//手机号码
    EditText edt_phone_number;
    @BindView(R.id.edt_VerificationCode)//验证码
    EditText edt_VerificationCode;
    @BindView(R.id.btn_login)//登录
    Button btn_login;
    @BindView(R.id.tv_getVerificationCode)//获取验证码
    TextView tv_getVerificationCode;
    @BindView(R.id.user_agreement)//用户协议
    CheckBox user_agreement;
    @BindView(R.id.tv_forgot_password)//忘记密码
    TextView tv_forgot_password;
    @BindView(R.id.tv_password_login)//密码登录
    TextView password_login;

    /**
     * Written both by the phone text watcher on every edit and by the click handlers, which
     * re-read and trim the field before use.
     */
    String mPhoneNumber;
    /**
     * 验证码
     */
    String mVerificationCode;
    /**
     * 是否同意用户协议
     */
    boolean mYisChecked = true;
    /**
     * 是否密码登录
     */
    boolean isPassword;
    /**
     * When it is 10086, a successful login opens Ac_TravelMain; any other value makes the screen
     * return RESULT_OK to its caller instead.
     */
    int mType; //0默认，10086首页登录
    /**
     * Passed to the presenter with each request and handed back to onSuccess/onError, so one
     * callback can tell the three request kinds apart.
     */
    private static final int LOGIN_ACTION = 100001;
    private static final int VERIFICATION_CODE_ACTION = 100002;
    private static final int LOGIN_AIL_ACTION = 100003;
    // 登录类型（0验证登录/3密码登录/2支付宝登录/1微信登录）
    int mLoginType = 0;
    private IWXAPI api;
    LoginPresenterImpl loginPresenter;
    /**
     * Cached from preferences in onResume and sent as the third-party code in myHandler message 2.
     */
    String weChatCode;
    /**
     * Kept after a successful Alipay authorization so onSuccess can forward it to Ac_BindPhone
     * when the account has no phone.
     */
    String authCode;//支付宝授权码

    /**
     * One handler for five views, told apart by view id; the forgot-password and password-toggle
     * views have their own methods below.
     */
    @OnClick({R.id.btn_login, R.id.btn_weChat_login, R.id.tv_getVerificationCode, R.id.btn_ail_login, R.id.tv_agreement_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login://登录
                hideSoftKeyboard();
                if (!mYisChecked) {
                    showToast("请认真阅读用户协议！");
                    return;
                }
                // isPassword is flipped only by passwordLogin, which also reconfigures the second
                // field, so the same EditText holds either the password or the SMS code.
                if (isPassword) {//密码登录
                    mLoginType = 3;

                    mPhoneNumber = edt_phone_number.getText().toString().trim();
                    String password = edt_VerificationCode.getText().toString().trim();
                    if (!StringUtils.isMobileNO(mPhoneNumber)) {
                        showToast("请输入正确的手机号码！");
                        return;
                    }
                    if (TextUtils.isEmpty(password)) {
                        showToast("密码不能为空！");
                        return;
                    }
                    // The lower bound is checked here; the upper bound of 16 is enforced by the
                    // length filter that passwordLogin installs.
                    if (password.length() < 8) {
                        showToast("密码不能少于8位！");
                        return;
                    }
                    // The third argument (third-party code) is empty for phone logins, and the
                    // password goes in the last argument.
                    loginPresenter.login(LOGIN_ACTION, mPhoneNumber, mVerificationCode, "", mLoginType, JPushInterface.getRegistrationID(getApplicationContext()), password);
                    showProgressDialog();
                } else {//验证码登录
                    mLoginType = 0;
                    mPhoneNumber = edt_phone_number.getText().toString().trim();
                    mVerificationCode = edt_VerificationCode.getText().toString().trim();
                    if (!StringUtils.isMobileNO(mPhoneNumber)) {
                        showToast("请输入正确的手机号码！");
                        return;
                    }
                    if (TextUtils.isEmpty(mVerificationCode)) {
                        showToast("验证码不能为空！");
                        return;
                    }
                    loginPresenter.login(LOGIN_ACTION, mPhoneNumber, mVerificationCode, "", mLoginType, JPushInterface.getRegistrationID(getApplicationContext()), "");
                    showProgressDialog();

                }
                break;
            // Only sends the authorization request; no result is handled here, and the login
            // continues when onResume finds a stored WeChat code.
            case R.id.btn_weChat_login://微信登录
                if (!mYisChecked) {
                    showToast("请认真阅读用户协议！");
                    return;
                }
                mLoginType = 1;
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sd";
                api.sendReq(req);
                break;
            case R.id.tv_getVerificationCode://验证码获取
                hideSoftKeyboard();
                mPhoneNumber = edt_phone_number.getText().toString().trim();
                if (StringUtils.isMobileNO(mPhoneNumber)) {
                    // The request is signed with the MD5 hex of phone + current milliseconds + a
                    // fixed suffix, and the same timestamp is sent so both sides hash the same
                    // string.
                    long timeInMillis = Calendar.getInstance().getTimeInMillis();
                    String sign = EncryptUtils.encryptMD5ToString(mPhoneNumber + timeInMillis + "SIGN_SALT_PLACEHOLDER");
                    loginPresenter.sendVerificationCode(VERIFICATION_CODE_ACTION, mPhoneNumber, String.valueOf(timeInMillis), sign, "1");
                    // Message 1 starts the once-per-second countdown in myHandler, which keeps the
                    // button disabled until it ends.
                    myHandler.sendEmptyMessage(1);
                    tv_getVerificationCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_bd));
                } else {
                    showToast("请输入正确的手机号码！");
                }
                break;
            case R.id.btn_ail_login://支付宝登录
                if (!mYisChecked) {
                    showToast("请认真阅读用户协议！");
                    return;
                }
                mLoginType = 2;
                // The server returns an Alipay auth string in onSuccess under LOGIN_AIL_ACTION,
                // which is then passed to aliLogion.
                loginPresenter.fundAuthQuery(LOGIN_AIL_ACTION);
                break;
            case R.id.tv_agreement_service:
                Intent agreement = new Intent(mContext, Ac_WebView.class);
                agreement.putExtra("url", "http://agreement.example/file-server/advert/15/69395245414241823.html");
                agreement.putExtra("title", "服务协议");
                startActivity(agreement);
                break;
        }
    }

    @OnClick(R.id.tv_forgot_password)
    public void forgotPassword() {
        Intent intent = new Intent(mContext, Ac_RetrievePassword.class);
        startActivity(intent);

    }

    @OnClick(R.id.tv_password_login)
    public void passwordLogin() {
        if (!isPassword) {
            isPassword = true;
            tv_forgot_password.setVisibility(View.VISIBLE);
            edt_VerificationCode.setHint("请输入密码（长度为8～16位）");
            // Visible-password input type keeps the keyboard from suggesting words; the
            // transformation method set below still masks the characters.
            edt_VerificationCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            InputFilter[] filters = {new InputFilter.LengthFilter(16)};
            edt_VerificationCode.setFilters(filters);//限制长度最长16位密码
            edt_VerificationCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // Clearing the text fires the field's watcher, which empties mVerificationCode and
            // disables the login button until something new is typed.
            edt_VerificationCode.setText("");
            password_login.setText("验证码登录");
            tv_getVerificationCode.setVisibility(View.GONE);

        } else {
            isPassword = false;
            password_login.setText("密码登录");
            edt_VerificationCode.setInputType(InputType.TYPE_CLASS_NUMBER);
            InputFilter[] filters = {new InputFilter.LengthFilter(6)};
            edt_VerificationCode.setFilters(filters);//验证码限制6位
            edt_VerificationCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
            edt_VerificationCode.setText("");
            tv_forgot_password.setVisibility(View.INVISIBLE);
            edt_VerificationCode.setHint("请输入验证码");
            tv_getVerificationCode.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_login;
    }

    @Override
    public void initView() {
        initTitle(getResources().getString(R.string.login_and_register));
        // Missing extra defaults to 0, which means the normal return-with-result behaviour after
        // login.
        mType = getIntent().getIntExtra("type", 0);
        loginPresenter = new LoginPresenterImpl(this);
        // Must be balanced by the unregister in onDestroy, or EventBus keeps a reference to this
        // finished activity.
        EventBus.getDefault().register(this);//注册EventBus
        //微信登录
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_appid), true);
        api.registerApp(getString(R.string.wx_appid));
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The code is cleared from preferences right after reading, so each WeChat code triggers a
        // single login and a later resume does not send it again.
        weChatCode = SharedPreferencesUtil.getString("com.gallelia.travel","weChatCode");
        Log.e("weChatCode", TextUtils.isEmpty(weChatCode) ? "empty" : "received");
        if (!TextUtils.isEmpty(weChatCode)) {
            showProgressDialog();
            myHandler.sendEmptyMessage(2);
            SharedPreferencesUtil.putString("com.gallelia.travel","weChatCode","");

        }
    }

    //微信登录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatLoginEvent(MessageEvent message) {
        // A "weChat" event closes this screen; any other message is ignored.
        switch (message.getMessage()) {
            case "weChat":
                finish();
                break;

        }
    }

    public void initListener() {
        //用户协议
        user_agreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mYisChecked = isChecked;
            }
        });
        //手机号码
        edt_phone_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The get-code link and the login button are refreshed on every edit, using the
                // simple mobile regex, which is looser than the StringUtils check applied on
                // click.
                mPhoneNumber = s.toString();
                if (!RegexUtils.isMobileSimple(mPhoneNumber)) {
                    tv_getVerificationCode.setEnabled(false);
                    tv_getVerificationCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_bd));
                } else {
                    tv_getVerificationCode.setEnabled(true);
                    tv_getVerificationCode.setTextColor(ContextCompat.getColor(mContext, R.color.green_63));
                }

                // The login button is enabled only when the phone passes the regex and the second
                // field is non-empty; the code field's watcher applies the same rule.
                if (RegexUtils.isMobileSimple(mPhoneNumber) && !TextUtils.isEmpty(mVerificationCode)) {
                    btn_login.setEnabled(true);
                    btn_login.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    btn_login.setBackgroundResource(R.drawable.shape_login_green);
                } else {
                    btn_login.setEnabled(false);

                    btn_login.setTextColor(ContextCompat.getColor(mContext, R.color.color_c33));
                    btn_login.setBackgroundResource(R.drawable.shape_login_gray);
                }
            }
        });
        //验证码
        edt_VerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strips spaces as they are typed: "12 34" splits into "12" and "34" and is set
                // back as "1234". The setText call fires this watcher again, but the text then has
                // no space, so it stops there.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 += str[i];
                    }
                    edt_VerificationCode.setText(str1);
                    edt_VerificationCode.setSelection(start);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                mVerificationCode = s.toString();
                if (RegexUtils.isMobileSimple(mPhoneNumber) && !TextUtils.isEmpty(mVerificationCode)) {
                    btn_login.setEnabled(true);

                    btn_login.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    btn_login.setBackgroundResource(R.drawable.shape_login_green);
                } else {
                    btn_login.setEnabled(false);
                    btn_login.setTextColor(ContextCompat.getColor(mContext, R.color.color_c33));
                    btn_login.setBackgroundResource(R.drawable.shape_login_gray);
                }
            }
        });
    }

    /**
     * 60秒倒计时
     */
    int countDown = 60;

    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Message 1 is one countdown tick: it shows the remaining seconds, decrements them and
            // reposts itself after 1000 ms. Starting from 60, the label shows 60 down to 1, and
            // the next tick restores the link.
            switch (msg.what) {
                case 1:
                    if (countDown > 0) {
                        tv_getVerificationCode.setText(countDown + "秒后重发");
                        tv_getVerificationCode.setEnabled(false);
                        countDown--;
                        myHandler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        countDown = 60;
                        myHandler.removeMessages(1);
                        tv_getVerificationCode.setEnabled(true);
                        tv_getVerificationCode.setText(mContext.getResources().getString(R.string.getVerificationCode));
                        tv_getVerificationCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_c03));
                    }
                    break;
                case 2:
                    // Message 2 sends the WeChat code stored in onResume, with empty phone and
                    // code fields.
                    loginPresenter.login(LOGIN_ACTION, "", "", weChatCode, mLoginType, JPushInterface.getRegistrationID(getApplicationContext()), "");

                    break;
            }

        }
    };

    @Override
    public void onSuccess(BaseModel model, int action) {
        switch (action) {
            case LOGIN_ACTION:
                closeProgressDialog();
                MemberInfoModel info = (MemberInfoModel) model.getData();
                if (info != null) {
                    // A user with no phone on record is sent to Ac_BindPhone. loginCode is the
                    // WeChat openId or the Alipay authCode, and other login types pass no
                    // loginCode.
                    if (TextUtils.isEmpty(info.getPhone())) {
                        Intent intent = new Intent(mContext, Ac_BindPhone.class);
                        if (mLoginType == 1)//微信
                            intent.putExtra("loginCode", info.getOpenId());
                        if (mLoginType == 2)//支付宝
                            intent.putExtra("loginCode", authCode);

                        intent.putExtra("mLoginType", mLoginType);
                        startActivity(intent);
                    } else {
                        // Member number, phone, token and review status are stored under the app's
                        // preference name, along with the whole info object.
                        SharedPreferencesUtil.putString("com.gallelia.travel", "memberNo", info.getMemberNo());
                        SharedPreferencesUtil.putString("com.gallelia.travel", "phone", info.getPhone());
                        SharedPreferencesUtil.putString("com.gallelia.travel", "token", info.getToken());
                        SharedPreferencesUtil.putInt("com.gallelia.travel", "censorStatus", info.getStatusExamine());
                        SharedPreferencesUtil.putPreferences(AppApplication.getInstance(), "com.gallelia.travel", "MEMBER_INFO", info);
                        if (mType == 10086) {
                            Intent intent1 = new Intent(mContext, Ac_TravelMain.class);
                            startActivity(intent1);
                        } else {
                            setResult(RESULT_OK);
                        }
                        finish();//结束当前的activity的生命周期
                    }
                } else {
                    showToast("接口返回数据错误！");
                }

                break;
            case VERIFICATION_CODE_ACTION:
                // Only the server's message is shown; the countdown started on click keeps running
                // whatever the outcome.
                showToast(model.getMessage());
                break;
            case LOGIN_AIL_ACTION:
                aliLogion((String) model.getData());
                break;
        }
    }

    /**
     * The only message mHandler acts on; it marks the Alipay result posted from the auth thread.
     */
    private static final int SDK_AUTH_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    //解析返回的数据
                            AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    /**
                     * authCode === user_id
                     *
                     */
                    // resultStatus 为“9000”且 result_code 为“200”表示授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        authCode = authResult.getUser_id();
                        Log.e("支付宝授权信息", "已获取授权");
                        loginPresenter.login(LOGIN_ACTION, "", "", authCode, mLoginType, JPushInterface.getRegistrationID(getApplicationContext()), "");
                    } else {
                        Toast.makeText(mContext, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 调用支付宝授权
     */
    public void aliLogion(String authInfo) {

        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(mContext);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中授权
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    @Override
    public void onError(int errorCode, String msg, int action) {
        // The progress dialog is shown only for login requests, so only LOGIN_ACTION errors close
        // it; all errors show the server message.
        if (action == LOGIN_ACTION) {
            closeProgressDialog();
        }
        showToast(msg);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(mContext, Ac_TravelMain.class);
        startActivity(intent);
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops pending countdown ticks so myHandler stops touching views after the activity is
        // gone.
        myHandler.removeCallbacksAndMessages(null);
    }
}
