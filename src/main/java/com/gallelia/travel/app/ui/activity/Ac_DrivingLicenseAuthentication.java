/*
 * Runs the driving licence step, where two licence photos are picked and checked. Tapping either
 * photo opens a single-image Matisse picker that can also use the camera. The chosen image is
 * cropped with UCrop, previewed with Picasso and uploaded through FileUploadPresenterImpl.
 * mCardType is set on the tap and read again when the crop and the upload return, so it decides
 * which slot (1 or 2) gets the preview and the returned URL. Once both URLs exist, the licence
 * check fills the number, stores censorStatus and enables the next button, which opens Ac_IDAudit.
 * A RESULT_OK from Ac_IDAudit under request 1008 is passed on to this screen's caller, and the
 * screen closes.
 */
package com.gallelia.travel.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.travel.R;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.model.DrivingModel;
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

public class Ac_DrivingLicenseAuthentication extends BaseActivity {
    /**
     * Request ids. UPLOAD_FILE and CHECK_DRIVING_LICENCE_ACTION tell the presenter callbacks apart by
     * requestID.
     */
    private static final int REQUEST_CODE_CHOOSE_PIC = 102;
    private static final int UPLOAD_FILE = 10001;
    private static final int CHECK_DRIVING_LICENCE_ACTION = 10002;

    @BindView(R.id.img_driverLicensePhotoUrl1)
    ImageView img_driverLicensePhotoUrl1;
    @BindView(R.id.img_driverLicensePhotoUrl2)
    ImageView img_driverLicensePhotoUrl2;
    @BindView(R.id.tv_idCard)
    TextView tv_idCard;
    @BindView(R.id.btn_next)
    Button btn_next;

    /**
     * Holds the Uris returned by the picker. Only the first one is cropped, and maxSelectable(1)
     * limits the choice to one image.
     */
    List<Uri> mSelected;
    /**
     * mCardType starts at 1 and each image tap overwrites it. type comes from the launching
     * intent's "type" extra in initView and is 0 when the extra is absent.
     */
    int mCardType = 1,type;
    FileUploadPresenterImpl fileUploadPresenter;
    /**
     * Each photo URL stays null until its upload succeeds. memberNo is read once from preferences
     * and is sent with the licence check.
     */
    String driverLicensePhotoUrl1, driverLicensePhotoUrl2,memberNo;
    /**
     * Stays null until a licence check succeeds, so tapping next does nothing before then.
     */
    DrivingModel drivingModel;
    /**
     * Loaded from preferences in initView and forwarded by the skip menu. The next button forwards
     * the checked model's status instead.
     */
    int censorStatus;

    @Override
    public int getContentViewId(Bundle bundle) {
        return R.layout.ac_driving_license_authentication;
    }

    @Override
    public void initView() {
        // With type 18 the toolbar has only a title, and a successful check finishes this screen
        // at once. Any other value adds a skip menu that goes straight to Ac_IDAudit without a
        // check.
        type = getIntent().getIntExtra("type",0);
        if (type == 18) {
            initTitle("驾驶证认证");
        } else {
            ToolbarOptions.Builder toolBuilder = new ToolbarOptions.Builder();
            toolBuilder.titleText("驾驶证认证");
            toolBuilder.rightMenuText("跳过");
            // The lambda reads the censorStatus field only when it is clicked. It therefore sees
            // the value loaded further down, even though that load runs after this builder is set
            // up.
            toolBuilder.rightMenuOnClick(v -> {
                Intent intent = new Intent(mContext, Ac_IDAudit.class);
                intent.putExtra("censorStatus", censorStatus);
                startActivityForResult(intent,1008);
            });
            initTitle(new ToolbarOptions(toolBuilder));
        }
        censorStatus = SharedPreferencesUtil.getInt("com.gallelia.travel", "censorStatus", 0);

        // The presenter reports back through onFileSuccess, onSuccess and onError, and each
        // callback compares requestID with the ids passed in here.
        fileUploadPresenter = new FileUploadPresenterImpl(this);
        memberNo = SharedPreferencesUtil.getString("com.gallelia.travel", "memberNo");

    }

    @OnClick({R.id.btn_next, R.id.img_driverLicensePhotoUrl1, R.id.img_driverLicensePhotoUrl2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Next is ignored until a check result exists. It forwards that result's
                // censorStatus, which Ac_IDAudit stores; when the status is 1, Ac_IDAudit answers
                // RESULT_OK at once.
                if (drivingModel!=null){
                    Intent intent = new Intent(mContext, Ac_IDAudit.class);
                    intent.putExtra("censorStatus", drivingModel.getCensorStatus());
                    startActivityForResult(intent,1008);
                }
                break;
            case R.id.img_driverLicensePhotoUrl1:
                // The slot must be set before the picker starts, because the crop and upload
                // callbacks read it later to choose the image view and the URL field.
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
            case R.id.img_driverLicensePhotoUrl2:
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
        // The three branches test requestCode independently. A picker result leads to cropping, a
        // crop result leads to preview and upload, and 1008 closes this screen.
        if (requestCode == REQUEST_CODE_CHOOSE_PIC && resultCode == RESULT_OK) {
            mSelected = Matisse.obtainResult(data);
            startCrop(mSelected.get(0));
        }
        if (requestCode == 1008 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            // The cropped file is written to the external cache under the random name chosen in
            // startCrop.
            Uri resultUri = UCrop.getOutput(data);
            Log.e("Matisse", "resultUri: " + resultUri);

            // mCardType can only be 1 or 2 here, because only the two image taps set it.
            switch (mCardType) {
                case 1:
                    Picasso.with(mContext).load(resultUri).into(img_driverLicensePhotoUrl1);
                    break;
                case 2:
                    Picasso.with(mContext).load(resultUri).into(img_driverLicensePhotoUrl2);
                    break;
            }
            // The dialog is closed in onFileSuccess when a URL is still missing. Otherwise it is
            // closed in onSuccess or onError once the check ends.
            showProgressDialog();
            // The crop output Uri is turned into a file path by StringUtils.getPathByUri4kitkat
            // before it is uploaded.
            fileUploadPresenter.uploadFile(UPLOAD_FILE, new File(StringUtils.getPathByUri4kitkat(mContext, resultUri)));
        }
    }

    @Override
    public void onFileSuccess(BaseModel mBaseModel, int requestID) {
        super.onFileSuccess(mBaseModel, requestID);

        if (requestID == UPLOAD_FILE) {
            String url = (String) mBaseModel.getData();
            switch (mCardType) {
                case 1:
                    driverLicensePhotoUrl1 = url;
                    break;
                case 2:
                    driverLicensePhotoUrl2 = url;
                    break;
            }

        }
        if (TextUtils.isEmpty(driverLicensePhotoUrl1) || TextUtils.isEmpty(driverLicensePhotoUrl2)) {
            closeProgressDialog();
        } else {
            fileUploadPresenter.checkDrivingLicence(CHECK_DRIVING_LICENCE_ACTION, memberNo, driverLicensePhotoUrl1, driverLicensePhotoUrl2);
        }
    }

    @Override
    public void onSuccess(BaseModel mBaseModel, int requestID) {
        super.onSuccess(mBaseModel, requestID);

        closeProgressDialog();
        showToast(mBaseModel.getMessage());
        if (requestID == CHECK_DRIVING_LICENCE_ACTION) {
            drivingModel = (DrivingModel) mBaseModel.getData();
            tv_idCard.setText(drivingModel.getDriverNo());
            SharedPreferencesUtil.putInt("com.gallelia.travel", "censorStatus", drivingModel.getCensorStatus());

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
     * is built from a random number from 0 to 9999; for example, 4821 gives 4821uCrop.jpg. The
     * result comes back to onActivityResult under UCrop.REQUEST_CROP.
     */
    public void startCrop(Uri basePath) {
        Random mRandom = new Random();
        int nextInt = mRandom.nextInt(10000);

        String destinationFileName = nextInt + "uCrop.jpg";
        UCrop.Options options = new UCrop.Options();

        UCrop uCrop = UCrop.of(basePath, Uri.fromFile(new File(getExternalCacheDir(), destinationFileName)));
        // The arguments apply to UCrop's scale, rotate and aspect-ratio tabs in that order, so
        // rotation gestures are turned off and the other two tabs allow every gesture.
        options.setAllowedGestures(UCropActivity.ALL, UCropActivity.NONE, UCropActivity.ALL);
        //设置标题
        options.setToolbarTitle("裁剪");
        // The crop screen has a black toolbar and status bar, with white toolbar widgets.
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


}
