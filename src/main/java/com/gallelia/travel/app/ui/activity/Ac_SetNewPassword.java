/*
 * Lets the user choose a new password for the phone number and verification code passed in the
 * launching intent, and submits it through the login presenter. Two text watchers strip spaces as
 * the user types, copy each field's text into the password fields, and enable the confirm button
 * only while both inputs are non-empty. confirm checks length and equality before calling the
 * presenter. The presenter's callbacks end the flow: onSuccess reports the result to the caller
 * and closes the screen, while onError only shows the message.
 */
package com.gallelia.travel.app.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.network.model.BaseModel;
import com.gallelia.travel.R;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.persenter.impl.LoginPresenterImpl;

/**设置新密码输入页面
 */
public class Ac_SetNewPassword extends BaseActivity {

    /**
     * Action code passed to updatePass and checked again in onSuccess, so the success callback can
     * tell this request apart from any other presenter action.
     */
    private final static int UPDATP_PASSWORD_ACTION = 10001;

    @BindView(R.id.btn_confirm)
    Button btn_confirm;//确定
    @BindView(R.id.edt_password)
    EditText edt_password;
    @BindView(R.id.edt_password_a)
    EditText edt_password_a;
    @BindView(R.id.img_password)
    ImageView img_password;//密码是否可见
    @BindView(R.id.img_password_a)
    ImageView img_password_a;

    /**
     * Created in initView with this activity, which receives the onSuccess and onError callbacks.
     */
    LoginPresenterImpl loginPresenter;

    /**
     * Both flags start false, so each field stays masked until its eye icon is first tapped.
     */
    boolean canSee;//密码是否可见
    boolean canSeeA;

    /**
     * Read from the launching intent's "phone" and "veCode" extras; each is null if the caller did
     * not supply it.
     */
    String phone;//手机号
    String veCode;//veCode
    /**
     * Kept current by the text watchers' afterTextChanged, so each holds its field's latest
     * space-free text; confirm can only be tapped once both are non-empty.
     */
    String password;
    String password_a;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_set_new_password;
    }

    @Override
    public void initView() {
        initTitle("设置密码");
        phone = getIntent().getStringExtra("phone");
        veCode = getIntent().getStringExtra("veCode");
        loginPresenter = new LoginPresenterImpl(this);
        initListener();
    }

    @OnClick(R.id.btn_confirm)
    public void confirm(){//确认
        hideSoftKeyboard();
        // Each entry must have at least 8 characters; a 7-character first entry stops here with a
        // toast even if the second entry matches it.
        if (password.length()<8){
            showToast("密码不能少于8位！");
            return;
        }
        if (password_a.length()<8){
            showToast("密码不能少于8位！");
            return;
        }
        // The two entries are compared only after both lengths pass; "abcdefgh" and "abcdefgx" are
        // rejected here and nothing is sent.
        if (!password.equals(password_a)){
            showToast("两次密码输入不一致！");
            return;
        }
        loginPresenter.updatePass(UPDATP_PASSWORD_ACTION,phone,password,veCode,"2");
    }

    @OnClick(R.id.img_password)
    public void imgPassword(){
        // Each tap switches between a plain-text and a masked transformation and swaps the icon to
        // match; the flag records which state is showing.
        if (!canSee){
            img_password.setBackground(ContextCompat.getDrawable(mContext,R.mipmap.password_yes));
            edt_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            canSee = true;
        }else {
            img_password.setBackground(ContextCompat.getDrawable(mContext,R.mipmap.password_no));
            edt_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            canSee = false;
        }
    }

    @OnClick(R.id.img_password_a)
    public void imgPasswordA(){
        if (!canSeeA){
            edt_password_a.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            img_password_a.setBackground(ContextCompat.getDrawable(mContext,R.mipmap.password_yes));
            canSeeA = true;
        }else {
            edt_password_a.setTransformationMethod(PasswordTransformationMethod.getInstance());
            img_password_a.setBackground(ContextCompat.getDrawable(mContext,R.mipmap.password_no));
            canSeeA = false;
        }
    }

    public void initListener(){
        // Any space typed or pasted is removed at once, so spaces never reach the stored password.
        edt_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Splitting on spaces and joining the parts drops every space: "ab c d" splits
                // into "ab", "c", "d" and is set back as "abcd". setText fires this watcher again,
                // but the new text has no space, so the watcher does not run this branch a second
                // time.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    StringBuffer str2 = new StringBuffer();
                    for (int i = 0; i < str.length; i++) {
                        str2.append(str[i]);
                    }
                    edt_password.setText(str2.toString());
                    // Puts the cursor back at the offset where the edit began, instead of wherever
                    // setText would leave it.
                    edt_password.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                password = edt_password.getText().toString();
                // The button state depends on both fields, so each watcher reads the other field's
                // last stored value; password_a stays null until the second field first changes,
                // and TextUtils.isEmpty treats null as empty.
                if (!TextUtils.isEmpty(password)&&!TextUtils.isEmpty(password_a)){
                    btn_confirm.setEnabled(true);
                    btn_confirm.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    btn_confirm.setBackgroundResource(R.drawable.shape_login_green);
                }else {
                    btn_confirm.setEnabled(false);
                    btn_confirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_c33));
                    btn_confirm.setBackgroundResource(R.drawable.shape_login_gray);
                }
            }
        });

        // Does the same for the confirmation field, storing its text in password_a.
        edt_password_a.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    StringBuffer str2 = new StringBuffer();
                    for (int i = 0; i < str.length; i++) {
                        str2.append(str[i]);
                    }
                    edt_password_a.setText(str2.toString());
                    edt_password_a.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                password_a = edt_password_a.getText().toString();
                if (!TextUtils.isEmpty(password)&&!TextUtils.isEmpty(password_a)){
                    btn_confirm.setEnabled(true);
                    btn_confirm.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    btn_confirm.setBackgroundResource(R.drawable.shape_login_green);
                }else {
                    btn_confirm.setEnabled(false);
                    btn_confirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_c33));
                    btn_confirm.setBackgroundResource(R.drawable.shape_login_gray);
                }
            }
        });
    }

    @Override
    public void onSuccess(BaseModel baseModel, int action) {
        // Sets RESULT_OK for the caller and then closes the screen; other action codes are
        // ignored.
        if (action==UPDATP_PASSWORD_ACTION){
            showToast(baseModel.getMessage());
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onError(int code, String message, int type) {
        // A failure only shows the message; the entered text stays in place so the user can try
        // again.
        showToast(message);
    }
}
