/*
 * Settings screen that shows the member's pre-authorization state, read from the stored member
 * info, and sends taps to logout, about, privacy, change-password and pre-authorization unfreeze.
 * Logout clears the stored session values, broadcasts CoreConfig.BROAD_ACTION and hands over to
 * the login screen. An unfreeze request goes through ConfirmOrderPresenterImpl. Its onSuccess
 * updates the label, the in-memory model and EventBus subscribers, while onError only reports the
 * message. A progress dialog is shown before the request and closed in both callbacks.
 */
package com.gallelia.travel.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.data.CoreConfig;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.travel.R;
import com.gallelia.travel.app.AppApplication;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.dialog.CustomDialog;
import com.gallelia.travel.app.model.MemberInfoModel;
import com.gallelia.travel.app.model.MessageEvent;
import com.gallelia.travel.app.persenter.impl.ConfirmOrderPresenterImpl;

import org.greenrobot.eventbus.EventBus;

/**设置
 */
public class Ac_Setting extends BaseActivity {

    /**
     * Action code for the unfreeze request, compared in onSuccess to select its handling.
     */
    public final static int PRE_AUTHORIZED_THAW_ACTION = 10003;

    @BindView(R.id.tv_pre)
    TextView tv_pre;//预授权状态
    Intent mIntent;

    CustomDialog customDialog;

    /**
     * Loaded once in initView from preferences; later state changes in this screen are made on
     * this object.
     */
    MemberInfoModel memberInfoModel;

    ConfirmOrderPresenterImpl confirmOrderPresenter;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_setting;
    }

    @Override
    public void initView() {
        initTitle("设置");
        confirmOrderPresenter = new ConfirmOrderPresenterImpl(this);
        // Reads the cached member info under the key "MEMBER_INFO", the same key that logout sets
        // to null.
        memberInfoModel = (MemberInfoModel) SharedPreferencesUtil.getPreferences(AppApplication.getInstance(), "com.gallelia.travel",
                "MEMBER_INFO");

        // States 1, 2 and 3 map to "not authorized", "authorized" and "unfreeze available"; any
        // other value leaves the label as the layout set it.
        switch (memberInfoModel.getAuthorizationState()){
            case 1:
                tv_pre.setText("未授权");
                break;
            case 2:
                tv_pre.setText("已授权");
                break;
            case 3:
                tv_pre.setText("授权解冻");
                break;
        }
    }

    @OnClick({R.id.btn_login,R.id.rel_about,R.id.rel_privacy,R.id.rel_pre})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_login://退出登录
                // The listener's confirm flag chooses between ending the session and just closing
                // the dialog.
                customDialog = new CustomDialog(mContext, R.style.custom_prompt_dialog,
                        "您确定要退出登录吗？",
                        "退出登录", "取消", "确定", new CustomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // Clears the shown flag, member number, token, censorStatus and the
                            // cached member info before the broadcast is sent and the login screen
                            // is opened.
                            SharedPreferencesUtil.putBoolean("com.gallelia.travel", "isShow", false);
                            SharedPreferencesUtil.putString("com.gallelia.travel", "memberNo", null);
                            SharedPreferencesUtil.putString("com.gallelia.travel", "token", null);
                            SharedPreferencesUtil.putInt("com.gallelia.travel", "censorStatus", 0);
                            SharedPreferencesUtil.putPreferences(AppApplication.getInstance(), "com.gallelia.travel",
                                    "MEMBER_INFO", null);
                            Intent intent=new Intent();
                            intent.setAction(CoreConfig.BROAD_ACTION);
                            sendBroadcast(intent);
                            mIntent = new Intent(mContext,Ac_Login.class);
                            mIntent.putExtra("type",10086);
                            startActivity(mIntent);
                            // On confirm the dialog is dismissed before the activity finishes.
                            customDialog.dismiss();
                            finish();
                        } else {
                            customDialog.dismiss();
                        }
                    }
                });
                customDialog.show();
                break;
            case R.id.rel_about://关于我们
                mIntent = new Intent(mContext,Ac_AboutUs.class);
                startActivity(mIntent);
                break;
            case R.id.rel_privacy://隐私
                Intent intent = new Intent(mContext,Ac_WebView.class);
                intent.putExtra("url","http://docs.example/file-server/advert/15/69534542174142418.html");
                intent.putExtra("title","隐私声明");
                startActivity(intent);
                break;
            case R.id.rel_pre://授权解冻
                // Only state 3 sends the unfreeze request; in any other state a tap on this row
                // does nothing.
                if (memberInfoModel.getAuthorizationState()==3){
                    showProgressDialog();
                    confirmOrderPresenter.fundAuthOrderUnFreeze(PRE_AUTHORIZED_THAW_ACTION,memberInfoModel.getMemberNo());
                }
                break;
        }
    }

    @OnClick(R.id.rel_password)
    public void password(){//忘记密码
        // Opens the retrieve-password screen with type 1 as its extra.
        Intent intent = new Intent(mContext,Ac_RetrievePassword.class);
        intent.putExtra("type",1);
        startActivity(intent);
    }

    @Override
    public void onSuccess(BaseModel baseModel, int action) {
        // Closes the progress dialog for every action, since one was shown before the request.
        closeProgressDialog();
        if (action==PRE_AUTHORIZED_THAW_ACTION) {
            tv_pre.setText("未授权");
            EventBus.getDefault().post(new MessageEvent("RechargeSuccess"));
            // setAuthorizationState changes the model this screen holds, so a later tap on rel_pre
            // no longer passes the state-3 check.
            memberInfoModel.setAuthorizationState(1);
            showToast(baseModel.getMessage());
        }
    }

    @Override
    public void onError(int code, String message, int type) {
        // The base class handles the error first; this screen then closes its progress dialog and
        // shows the message.
        super.onError(code, message, type);
        closeProgressDialog();
        showToast(message);
    }
}
