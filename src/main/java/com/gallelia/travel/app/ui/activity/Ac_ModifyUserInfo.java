/*
 * Shows the member's stored profile and lets the user change the avatar and the nickname. The
 * avatar takes this path: picker, onActivityResult, file upload, onFileSuccess, updateMemberBasic,
 * then onSuccess. onSuccess stores the new path in the cached MemberInfoModel and posts a
 * MessageEvent. The nickname is edited in Ac_ModifyUserName and read again from preferences when
 * that screen returns OK. Both paths read and write the same "MEMBER_INFO" preference entry.
 */
package com.gallelia.travel.app.ui.activity;

import com.ailen.core.data.CoreConfig;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.travel.R;
import com.gallelia.travel.app.AppApplication;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.model.MemberInfoModel;
import com.gallelia.travel.app.model.MessageEvent;
import com.gallelia.travel.app.persenter.impl.FileUploadPresenterImpl;
import com.gallelia.travel.app.persenter.impl.ModifyUserInfoPresenterImpl;
import com.gallelia.travel.app.utils.PicassoUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改个人资料
 */
public class Ac_ModifyUserInfo extends BaseActivity{

    /**
     * Shares the value 10001 with UPLOAD_FILE. The two are told apart by which callback fires:
     * onSuccess for the profile update, onFileSuccess for the upload.
     */
    private static final int MODIFY_USER_INFO = 10001;
    private static final int REQUEST_CODE_CHOOSE_PIC =102;
    private static final int UPLOAD_FILE = 10001;
    @BindView(R.id.img_user_url)
    ImageView img_user_url;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_addrDetail)
    TextView tv_addrDetail;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    MemberInfoModel memberInfoModel;
    ModifyUserInfoPresenterImpl modifyUserInfoPresenter;
    FileUploadPresenterImpl fileUploadPresenter;
    List<String> mSelected;
    Intent mIntent;
    String mPhotoUrl;
    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_modify_user_info;
    }
    @Override
    public void initView() {
        initTitle("个人信息");
        // The profile is read from the preference cache, not the server, so it shows whatever this
        // or another screen last saved.
        memberInfoModel = (MemberInfoModel) SharedPreferencesUtil.getPreferences(AppApplication.getInstance(), "com.gallelia.travel", "MEMBER_INFO");
        fileUploadPresenter = new FileUploadPresenterImpl(this);
        modifyUserInfoPresenter = new ModifyUserInfoPresenterImpl(this);
        // An avatar URL is the image server base plus the relative path held in the model.
        PicassoUtils.loadHearImg(img_user_url, mContext, CoreConfig.imageServer()+memberInfoModel.getImgAvatar());
        tv_nick_name.setText(memberInfoModel.getNickName());
        tv_name.setText(memberInfoModel.getRealName());
        tv_addrDetail.setText(memberInfoModel.getAddrDetail());
        tv_birthday.setText(memberInfoModel.getBirthday());
        tv_sex.setText(memberInfoModel.getSex());
    }

    @OnClick({R.id.img_user_url, R.id.tv_nick_name,R.id.ly_nick_name})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_user_url:
                //头像
                Matisse.from(mContext)
                        .choose(MimeType.ofImage())
                        .countable(false)
                        .maxSelectable(1)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "com.gallelia.travel.fileprovider"))
                        .imageEngine(new PicassoEngine())
                        .forResult(REQUEST_CODE_CHOOSE_PIC);
                break;
            case R.id.ly_nick_name:
            case R.id.tv_nick_name:
                //昵称
               mIntent =new Intent(mContext,Ac_ModifyUserName.class);
                startActivityForResult(mIntent,10086);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_PIC && resultCode == RESULT_OK) {
            // Only the first selected path is uploaded, and maxSelectable(1) limits the picker to
            // one image.
            mSelected = Matisse.obtainPathResult(data);
            showProgressDialog();
            fileUploadPresenter.uploadFile(UPLOAD_FILE, new File(mSelected.get(0)));
        }
        //昵称
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            // Ac_ModifyUserName saved the new nickname to the same preference entry before
            // returning OK, so reading it again picks up the change.
            memberInfoModel = (MemberInfoModel) SharedPreferencesUtil.getPreferences(AppApplication.getInstance(), "com.gallelia.travel", "MEMBER_INFO");
            tv_nick_name.setText(memberInfoModel.getNickName());
        }
    }
    /**
     * 自定义返回值 成功
     */
    @Override
    public void onFileSuccess(BaseModel baseModel,int action){
        closeProgressDialog();
        if (action==UPLOAD_FILE){
            // The upload returns the stored image's path as a String, which is kept for onSuccess.
            mPhotoUrl= (String) baseModel.getData();
            PicassoUtils.loadHearImg(img_user_url,mContext,CoreConfig.imageServer()+mPhotoUrl);
            // The last argument is "2" here and "1" in Ac_ModifyUserName.
            modifyUserInfoPresenter.updateMemberBasic(MODIFY_USER_INFO,memberInfoModel.getMemberNo(),mPhotoUrl,"2");
        }
    }

    /**
     * 自定义返回值 成功
     */
    @Override
    public void onSuccess(BaseModel baseModel, int type) {
        if (type==MODIFY_USER_INFO){
            PicassoUtils.loadHearImg(img_user_url, mContext, CoreConfig.imageServer() + mPhotoUrl);
            // The cached model is updated and written back, so other screens that read
            // "MEMBER_INFO" see the new avatar.
            memberInfoModel.setImgAvatar(mPhotoUrl);
            EventBus.getDefault().post(new MessageEvent("RechargeSuccess"));
            SharedPreferencesUtil.putPreferences(AppApplication.getInstance(), "com.gallelia.travel", "MEMBER_INFO", memberInfoModel);
        }
    }
    /**
     * 自定义返回值 失败
     */
    @Override
    public void onError(int errorCode, String error, int type) {
        // Any failure, whether the upload or the profile update, is shown as a toast with the
        // server's message.
        showToast(error);
    }
}
