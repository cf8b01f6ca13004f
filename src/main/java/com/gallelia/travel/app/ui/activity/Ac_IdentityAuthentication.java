/*
 * Runs the identity card step. Two card photos are picked with Matisse, cropped with UCrop,
 * previewed with Picasso and uploaded through FileUploadPresenterImpl. mCardType selects slot 1 or
 * slot 2 for each photo. When both URLs are present, the card check runs; its IdentityModel fills
 * the name and number fields, stores censorStatus and enables next. Next requires a name and a
 * number and then opens Ac_DrivingLicenseAuthentication. A RESULT_OK from that screen under
 * request 1008, or the back key, ends this screen with RESULT_OK.
 */
package com.gallelia.travel.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.travel.R;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.model.IdentityModel;
import com.gallelia.travel.app.persenter.impl.FileUploadPresenterImpl;
import com.gallelia.travel.app.toolbar.ToolbarOptions;
import com.gallelia.travel.app.utils.StringUtils;
import com.squareup.picasso.Picasso;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.List;
import java.util.Random;

public class Ac_IdentityAuthentication extends BaseActivity {

    private static final int REQUEST_CODE_CHOOSE_PIC = 102;
    /**
     * Presenter callbacks compare requestID with these ids. UPLOAD_FILE marks image uploads and
     * ID_CARD_PHOTO_URL_ACTION marks the card check.
     */
    private static final int UPLOAD_FILE = 10001;
    private static final int ID_CARD_PHOTO_URL_ACTION = 10002;

    @BindView(R.id.img_idCardPhotoUrl)
    ImageView img_idCardPhotoUrl;
    @BindView(R.id.img_idCardPhotoReverseUrl)
    ImageView img_idCardPhotoReverseUrl;
    @BindView(R.id.tv_memberName)
    EditText tv_memberName;
    @BindView(R.id.tv_idCard)
    EditText tv_idCard;
    @BindView(R.id.btn_next)
    Button btn_next;

    List<Uri> mSelected;
    /**
     * mCardType is set by each image tap and read by the crop and upload callbacks. type is the
     * intent's "type" extra, and is 0 when absent.
     */
    int mCardType = 1, type;
    FileUploadPresenterImpl fileUploadPresenter;
    /**
     * memberName and idCard follow the two edit texts through their watchers, and the check result
     * also sets them. The photo URLs stay null until their upload succeeds.
     */
    String idCardPhotoUrl, idCardPhotoReverseUrl, memberNo, memberName, idCard;
    IdentityModel identityModel;
    Intent mIntent;

    @Override
    public int getContentViewId(Bundle bundle) {
        return R.layout.ac_identity_authentication;
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type",0);
        // Type 18 gives a plain title, and a successful check finishes the screen right away.
        // Other types add a skip menu that opens the licence screen without any check.
        if (type == 18) {
            initTitle("身份认证");
        } else {
            ToolbarOptions.Builder toolBuilder = new ToolbarOptions.Builder();
            toolBuilder.titleText("身份认证");
            toolBuilder.rightMenuText("跳过");
            toolBuilder.rightMenuOnClick(v -> {
                Intent intent = new Intent(mContext, Ac_DrivingLicenseAuthentication.class);
                startActivityForResult(intent,1008);
            });
            initTitle(new ToolbarOptions(toolBuilder));
        }
        fileUploadPresenter = new FileUploadPresenterImpl(this);
        memberNo = SharedPreferencesUtil.getString("com.gallelia.travel", "memberNo");
        // Copies the field into memberName after every edit, so the next button checks what is on
        // screen. The setText calls made after a card check also pass through here.
        tv_memberName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                memberName = editable.toString();
            }
        });
        // idCard follows the number field in the same way.
        tv_idCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                idCard = editable.toString();
            }
        });
    }

    @OnClick({R.id.btn_next, R.id.img_idCardPhotoUrl, R.id.img_idCardPhotoReverseUrl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // A field that was never edited leaves its value null, and TextUtils.isEmpty
                // rejects both null and empty values with a toast before any screen opens.
                if (TextUtils.isEmpty(memberName)) {
                    showToast("姓名不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(idCard)) {
                    showToast("身份证号码不能为空！");
                    return;
                }

                // No type extra is passed, so the licence screen shows its skip menu and stays
                // open after its own check.
                Intent intent = new Intent(mContext, Ac_DrivingLicenseAuthentication.class);
                startActivityForResult(intent,1008);
                break;
            case R.id.img_idCardPhotoUrl:
                // The slot must be set before the picker starts, because the crop and upload
                // callbacks read it later.
                mCardType = 1;
                Matisse.from(mContext)
                        .choose(MimeType.ofImage())
                        .countable(false)
                        .maxSelectable(1)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "com.gallelia.travel.fileprovider"))
                        .imageEngine(new PicassoEngine())
                        .forResult(REQUEST_CODE_CHOOSE_PIC);
                break;
            case R.id.img_idCardPhotoReverseUrl:
                mCardType = 2;
                Matisse.from(mContext)
                        .choose(MimeType.ofImage())
                        .countable(false)
                        .maxSelectable(1)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "com.gallelia.travel.fileprovider"))
                        .imageEngine(new PicassoEngine())
                        .forResult(REQUEST_CODE_CHOOSE_PIC);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result leads to cropping, and a crop result leads to preview and upload. A
        // RESULT_OK under 1008 passes RESULT_OK on to this screen's caller.
        if (requestCode == REQUEST_CODE_CHOOSE_PIC && resultCode == RESULT_OK) {
            mSelected = Matisse.obtainResult(data);
            // Only the first Uri is cropped; maxSelectable(1) allows just one image.
            startCrop(mSelected.get(0));
        }

        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            Uri resultUri = UCrop.getOutput(data);
            Log.e("Matisse", "resultUri: " + resultUri);

            switch (mCardType) {
                case 1:
                    Picasso.with(mContext).load(resultUri).into(img_idCardPhotoUrl);
                    break;
                case 2:
                    Picasso.with(mContext).load(resultUri).into(img_idCardPhotoReverseUrl);
                    break;
            }
            // The dialog stays open until onFileSuccess finds a URL missing, or until the card
            // check ends in onSuccess or onError.
            showProgressDialog();
            // The crop output Uri is turned into a file path before the upload.
            fileUploadPresenter.uploadFile(UPLOAD_FILE, new File(StringUtils.getPathByUri4kitkat(mContext, resultUri)));
        }
        if (requestCode == 1008 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onFileSuccess(BaseModel mBaseModel, int requestID) {
        super.onFileSuccess(mBaseModel, requestID);

        if (requestID == UPLOAD_FILE) {
            String url = (String) mBaseModel.getData();
            switch (mCardType) {
                case 1:
                    idCardPhotoUrl = url;
                    Log.e("idCardPhotoUrl==",idCardPhotoUrl);
                    break;
                case 2:
                    idCardPhotoReverseUrl = url;
                    Log.e("idCardPhotoReverseUrl==",idCardPhotoReverseUrl);
                    break;
            }
        }
        if (TextUtils.isEmpty(idCardPhotoUrl) || TextUtils.isEmpty(idCardPhotoReverseUrl)) {
            closeProgressDialog();
        } else {
            fileUploadPresenter.checkCard(ID_CARD_PHOTO_URL_ACTION, memberNo, idCardPhotoUrl, idCardPhotoReverseUrl);

        }
    }

    @Override
    public void onSuccess(BaseModel mBaseModel, int requestID) {
        super.onSuccess(mBaseModel, requestID);

        closeProgressDialog();
        showToast(mBaseModel.getMessage());

        if (requestID == ID_CARD_PHOTO_URL_ACTION) {
            identityModel = (IdentityModel) mBaseModel.getData();
            // Both values are assigned here directly, and again through the text watchers that the
            // following setText calls trigger.
            memberName = identityModel.getMemberName();
            tv_memberName.setText(identityModel.getMemberName());
            idCard = identityModel.getIdCard();
            tv_idCard.setText(identityModel.getIdCard());
            SharedPreferencesUtil.putInt("com.gallelia.travel", "censorStatus", identityModel.getCensorStatus());

            btn_next.setBackgroundResource(R.drawable.shape_rect_green_63);
            btn_next.setEnabled(true);

            if (type == 18) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onError(int status, String message, int requestID) {
        super.onError(status, message, requestID);
        showToast(message);
        closeProgressDialog();
    }


    /**
     * Starts UCrop on the picked image and writes the output to the external cache. The file name
     * is built from a random number from 0 to 9999; for example, 37 gives 37uCrop.jpg. The crop
     * screen has a black toolbar and status bar and white widgets, and rotation gestures are
     * turned off. The result returns under UCrop.REQUEST_CROP.
     */
    public void startCrop(Uri basePath) {
        Random mRandom = new Random();
        int nextInt = mRandom.nextInt(10000);

        String destinationFileName = nextInt + "uCrop.jpg";
        UCrop.Options options = new UCrop.Options();

        UCrop uCrop = UCrop.of(basePath, Uri.fromFile(new File(getExternalCacheDir(), destinationFileName)));

        // 基础控件设置
        uCrop.withAspectRatio(1, 1);// 设置正方形比例
        options.setAllowedGestures(UCropActivity.ALL, UCropActivity.NONE, UCropActivity.ALL);

        //设置标题
        options.setToolbarTitle("裁剪");
        options.setToolbarColor(Color.parseColor("#000000"));
        options.setToolbarWidgetColor(Color.parseColor("#ffffff"));
        //设置状态栏颜色
        options.setStatusBarColor(Color.parseColor("#000000"));
        uCrop.withOptions(options);
        // 设置图片的宽高比
        uCrop.withAspectRatio(16, 10);

        // 开始裁剪，同样使用 RESULT_OK
        uCrop.start(this);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }
}
