/*
 * Edits the member's nickname. The text field starts with the cached nickname, a TextWatcher keeps
 * the trimmed text in nickName, and save sends it through updateMemberBasic. On success the cached
 * MemberInfoModel is updated and saved, a MessageEvent is posted, and the screen finishes with
 * RESULT_OK. Ac_ModifyUserInfo uses that result to read the nickname again.
 */
package com.gallelia.travel.app.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.travel.R;
import com.gallelia.travel.app.AppApplication;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.model.MemberInfoModel;
import com.gallelia.travel.app.model.MessageEvent;
import com.gallelia.travel.app.persenter.impl.ModifyUserInfoPresenterImpl;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改昵称
 */
public class Ac_ModifyUserName extends BaseActivity{

    private static final int MODIFY_USER_INFO = 10001;
    @BindView(R.id.edt_nick_name)
    EditText edt_nick_name;
    ModifyUserInfoPresenterImpl modifyUserInfoPresenter;
    String nickName;
    MemberInfoModel memberInfoModel;
    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_modify_user_name;
    }
    @Override
    public void initView() {
        initTitle("修改昵称");
        memberInfoModel = (MemberInfoModel) SharedPreferencesUtil.getPreferences(AppApplication.getInstance(), "com.gallelia.travel", "MEMBER_INFO");
        edt_nick_name.setText(memberInfoModel.getNickName());
        modifyUserInfoPresenter=new ModifyUserInfoPresenterImpl(this);
        // The watcher is added after the initial setText, so nickName stays null until the user
        // edits the field.
        edt_nick_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming turns input of only spaces into an empty string, which the check in
                // onClick rejects.
                nickName = s.toString().trim();
            }
        });
    }
    @OnClick({R.id.btn_save})
    public void onClick() {
        //昵称不能为空
        if (TextUtils.isEmpty(nickName)){
            showToast("昵称不能为空！");
            return;
        }
        showProgressDialog();
        modifyUserInfoPresenter.updateMemberBasic(MODIFY_USER_INFO, memberInfoModel.getMemberNo(), nickName, "1");
    }
    /**
     * 自定义返回值 成功
     */
    @Override
    public void onSuccess(BaseModel model, int type) {
        if (type==MODIFY_USER_INFO){
            EventBus.getDefault().post(new MessageEvent("RechargeSuccess"));
            memberInfoModel.setNickName(nickName);
            // The model is saved before finish, so the caller reads the new nickname from
            // preferences.
            SharedPreferencesUtil.putPreferences(AppApplication.getInstance(), "com.gallelia.travel", "MEMBER_INFO", memberInfoModel);
            setResult(RESULT_OK);
            finish();
        }
    }
    /**
     * 自定义返回值 失败
     */
    @Override
    public void onError(int errorCode, String error, int type) {
        showToast(error);
    }
}
