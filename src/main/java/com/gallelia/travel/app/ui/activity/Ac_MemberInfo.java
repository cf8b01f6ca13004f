package com.gallelia.travel.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ailen.core.data.CoreConfig;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.travel.R;
import com.gallelia.travel.app.AppApplication;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.model.MemberAuthenticationInfoModel;
import com.gallelia.travel.app.model.MemberInfoModel;
import com.gallelia.travel.app.persenter.impl.MemberInfoPresenterImpl;
import com.gallelia.travel.app.toolbar.ToolbarOptions;
import com.squareup.picasso.Picasso;

public class Ac_MemberInfo extends BaseActivity {
    @BindView(R.id.tv_memberName)
    TextView tv_memberName;
    @BindView(R.id.tv_mobilePhone)
    TextView tv_mobilePhone;
    @BindView(R.id.tv_idCard)
    TextView tv_idCard;
    @BindView(R.id.tv_validDate)
    TextView tv_validDate;
    @BindView(R.id.tv_driverType)
    TextView tv_driverType;
    @BindView(R.id.tv_driverNo)
    TextView tv_driverNo;
    @BindView(R.id.tv_expirationDate)
    TextView tv_expirationDate;
    @BindView(R.id.img_idCardPhotoUrl)
    ImageView img_idCardPhotoUrl;
    @BindView(R.id.img_idCardPhotoReverseUrl)
    ImageView img_idCardPhotoReverseUrl;
    @BindView(R.id.img_driverLicensePhotoUrl1)
    ImageView img_driverLicensePhotoUrl1;
    @BindView(R.id.img_driverLicensePhotoUrl2)
    ImageView img_driverLicensePhotoUrl2;

    Intent mIntent;
    MemberInfoModel memberInfoModel;
    MemberInfoPresenterImpl memberInfoPresenter;
    @Override
    public void initView() {
        initTitle("认证详情");
        memberInfoModel= (MemberInfoModel) SharedPreferencesUtil.getPreferences(AppApplication.getInstance(), "com.gallelia.travel", "MEMBER_INFO");
        memberInfoPresenter = new MemberInfoPresenterImpl(this);
        memberInfoPresenter.getMemberAuthenticationInfo(MEMBER_AUTHENTICATION,memberInfoModel.getMemberNo());
    }

    private static final int MEMBER_AUTHENTICATION = 100001;

    @Override
    public void onSuccess(BaseModel baseModel, int apiCode) {
        switch (apiCode) {
            case MEMBER_AUTHENTICATION:
                MemberAuthenticationInfoModel memberAuthenticationInfoModel = (MemberAuthenticationInfoModel) baseModel.getData();
                tv_memberName.setText(memberAuthenticationInfoModel.getRealname());
                tv_mobilePhone.setText(memberAuthenticationInfoModel.getPhone());
                tv_idCard.setText(memberAuthenticationInfoModel.getIdCard());
                tv_validDate.setText(memberAuthenticationInfoModel.getValidDate());
                tv_driverType.setText(memberAuthenticationInfoModel.getDriverType());
                tv_driverNo.setText(memberAuthenticationInfoModel.getDrivingNo());
                tv_expirationDate.setText(memberAuthenticationInfoModel.getTimeDrivinglicence());
                Picasso.with(mContext).load(CoreConfig.imageServer() + memberAuthenticationInfoModel.getImgIdcardFront()).into(img_idCardPhotoUrl);
                Picasso.with(mContext).load(CoreConfig.imageServer() + memberAuthenticationInfoModel.getImgIdcardBack()).into(img_idCardPhotoReverseUrl);
                Picasso.with(mContext).load(CoreConfig.imageServer() + memberAuthenticationInfoModel.getImgDrivingOriginals()).into(img_driverLicensePhotoUrl1);
                Picasso.with(mContext).load(CoreConfig.imageServer() + memberAuthenticationInfoModel.getImgDrivingCopies()).into(img_driverLicensePhotoUrl2);
                if (!TextUtils.isEmpty(memberAuthenticationInfoModel.getImgIdcardFront())){
                    idCarIsAuthentication=true;
                }
                if (!TextUtils.isEmpty(memberAuthenticationInfoModel.getImgDrivingOriginals())){
                    drivungLicenseIsAuthentication=true;
                }
                if (!idCarIsAuthentication||!drivungLicenseIsAuthentication){
                    initRight();
                }
                break;
        }
    }
    boolean idCarIsAuthentication=false;
    boolean drivungLicenseIsAuthentication=false;
   public void initRight(){
       ToolbarOptions.Builder builder = new ToolbarOptions.Builder();
       builder.titleText("认证详情");
       builder.rightMenuText("继续认证");
       builder.rightMenuOnClick(view -> {
           if (!idCarIsAuthentication){
               mIntent=new Intent(mContext,Ac_IdentityAuthentication.class);
               mIntent.putExtra("type",18);
               startActivityForResult(mIntent, 10086);
           }
           if (!drivungLicenseIsAuthentication){
               mIntent=new Intent(mContext,Ac_DrivingLicenseAuthentication.class);
               mIntent.putExtra("type",18);
               startActivityForResult(mIntent, 10086);
           }
       });
       initTitle(new ToolbarOptions(builder));
   }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode==10086&&resultCode==RESULT_OK){
            memberInfoPresenter.getMemberAuthenticationInfo(MEMBER_AUTHENTICATION,memberInfoModel.getMemberNo());
        }
    }


    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_member_info;
    }
}
