/*
 * Builds a rescue request from four inputs. The car and the place come back from picker screens
 * through onActivityResult. The photo is uploaded as soon as it is picked, and the stored path is
 * kept in rescueUrl. submit checks the inputs, builds AddRescueBean and sends it. The presenters
 * answer through onFileSuccess, onSuccess or onError, and the request code tells which call is
 * answering. Each call opens the progress dialog, and its callback closes it.
 */
package com.gallelia.travel.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.baidu.mapapi.search.core.PoiInfo;
import com.gallelia.travel.R;
import com.gallelia.travel.app.AppApplication;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.model.AddRescueBean;
import com.gallelia.travel.app.model.MemberInfoModel;
import com.gallelia.travel.app.model.MessageEvent;
import com.gallelia.travel.app.model.RescueCarModel;
import com.gallelia.travel.app.persenter.impl.FileUploadPresenterImpl;
import com.gallelia.travel.app.persenter.impl.RescueCarPresenterImpl;
import com.gallelia.travel.app.utils.StringUtils;
import com.squareup.picasso.Picasso;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 一键救援: the car (Ac_RescueCarList), the place (Ac_MapChooseCar), an optional photo and a
 * description go to addRescue. Success posts "RescueSuccess", which reloads Ac_RescueCar's list.
 */
public class Ac_ButtonRescue extends BaseActivity {

    @BindView(R.id.tv_car)
    TextView tv_car;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.img_photo)
    ImageView img_photo;
    @BindView(R.id.edt_describe)
    EditText edt_describe;

    /**
     * Request codes of the three pickers; they only need to differ from each other.
     */
    private static final int CHOOSE_CAR = 1001;
    private static final int CHOOSE_ADDRESS = 1002;
    private static final int REQUEST_CODE_CHOOSE_PIC = 1003;
    /**
     * Request codes handed to the presenters and echoed back in the callbacks: UPLOAD_FILE for the
     * photo and ADD_RESCUE for the request itself.
     */
    private static final int UPLOAD_FILE = 10001;
    private static final int ADD_RESCUE = 10002;

    RescueCarPresenterImpl rescueCarPresenter;
    FileUploadPresenterImpl fileUploadPresenter;
    /**
     * Null until a car is picked, and submit refuses to send while it is null. The same holds for
     * poiInfo.
     */
    RescueCarModel rescueCarModel;
    PoiInfo poiInfo;
    /**
     * The picked photo: shown once its upload succeeds, whose answer is the stored path.
     */
    Uri photoUri;
    /**
     * Stays empty when no photo has been uploaded; submit sends it as it is, so the photo is
     * optional. A later successful upload replaces it.
     */
    String rescueUrl = "";
    String memberNo;

    @Override
    public void initView() {
        initTitle("一键救援");
        // Read once here; submit uses this value, not the member object.
        memberNo = SharedPreferencesUtil.getString("com.gallelia.travel", "memberNo");
        rescueCarPresenter = new RescueCarPresenterImpl(this);
        fileUploadPresenter = new FileUploadPresenterImpl(this);
    }

    @OnClick({R.id.tv_car, R.id.tv_address, R.id.img_photo, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_car:
                startActivityForResult(new Intent(mContext, Ac_RescueCarList.class), CHOOSE_CAR);
                break;
            case R.id.tv_address:
                startActivityForResult(new Intent(mContext, Ac_MapChooseCar.class), CHOOSE_ADDRESS);
                break;
            case R.id.img_photo:
                // Single-image pick, with camera capture through the file provider. The result
                // comes back under REQUEST_CODE_CHOOSE_PIC.
                Matisse.from(mContext)
                        .choose(MimeType.ofImage())
                        .countable(false)
                        .maxSelectable(1)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "com.gallelia.travel.fileprovider"))
                        .imageEngine(new PicassoEngine())
                        .forResult(REQUEST_CODE_CHOOSE_PIC);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    /**
     * Checks run in this order: car, place, description. The first one missing shows its toast and
     * stops. The photo is never required.
     */
    public void submit() {
        String describe = edt_describe.getText().toString().trim();
        if (rescueCarModel == null) {
            showToast("请选择需要救援的车辆！");
            return;
        }
        // lat and lon come from the location, so a place without one is refused.
        if (poiInfo == null || poiInfo.getLocation() == null) {
            showToast("请选择救援地点！");
            return;
        }
        if (TextUtils.isEmpty(describe)) {
            showToast("请描述车辆故障情况！");
            return;
        }
        // Can be null; then userName stays unset and the phone comes only from prefs.
        MemberInfoModel memberInfoModel = (MemberInfoModel) SharedPreferencesUtil.getPreferences(AppApplication.getInstance(), "com.gallelia.travel", "MEMBER_INFO");
        AddRescueBean addRescueBean = new AddRescueBean();
        addRescueBean.rescueUrl = rescueUrl;
        addRescueBean.carPlateNo = rescueCarModel.getCarPlateNo();
        addRescueBean.carNo = rescueCarModel.getCarNo();
        addRescueBean.carModelNo = rescueCarModel.getCarModelNo();
        addRescueBean.carModelName = rescueCarModel.getModelName();
        addRescueBean.lat = poiInfo.getLocation().latitude;
        addRescueBean.lon = poiInfo.getLocation().longitude;
        addRescueBean.address = getAddress(poiInfo);
        addRescueBean.rescueDescribe = describe;
        addRescueBean.userNo = memberNo;
        addRescueBean.userPhone = SharedPreferencesUtil.getString("com.gallelia.travel", "phone");
        if (memberInfoModel != null) {
            // The real name once the identity check has set it, otherwise the nickname.
            addRescueBean.userName = TextUtils.isEmpty(memberInfoModel.getRealName())
                    ? memberInfoModel.getNickName() : memberInfoModel.getRealName();
            // The stored phone wins; the member's phone fills in only when that is empty.
            if (TextUtils.isEmpty(addRescueBean.userPhone)) {
                addRescueBean.userPhone = memberInfoModel.getPhone();
            }
        }
        // Closed in onSuccess or onError.
        showProgressDialog();
        rescueCarPresenter.addRescue(ADD_RESCUE, addRescueBean);
    }

    /**
     * A place from the reverse-geocode list has a name and an address; one from the suggestion
     * list has only the address.
     */
    private String getAddress(PoiInfo info) {
        // Example: name "Gate 2" and address "Main Rd" give "Main RdGate 2", with no separator. If
        // the name is empty, the address is returned even when it is empty too.
        if (TextUtils.isEmpty(info.getName())) {
            return info.getAddress();
        }
        if (TextUtils.isEmpty(info.getAddress())) {
            return info.getName();
        }
        return info.getAddress() + info.getName();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no data, leaves the earlier choice and the shown
        // text unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case CHOOSE_CAR:
                rescueCarModel = (RescueCarModel) data.getSerializableExtra("details");
                tv_car.setText(rescueCarModel.getCarPlateNo() + "  " + rescueCarModel.getModelName());
                break;
            case CHOOSE_ADDRESS:
                poiInfo = data.getParcelableExtra("return");
                tv_address.setText(getAddress(poiInfo));
                break;
            case REQUEST_CODE_CHOOSE_PIC:
                // maxSelectable(1) makes index 0 the whole selection.
                List<Uri> mSelected = Matisse.obtainResult(data);
                if (mSelected.isEmpty()) {
                    return;
                }
                // Null when the Uri cannot be turned into a readable file path; then nothing is
                // uploaded and the earlier photo stays.
                String path = StringUtils.getPathByUri4kitkat(mContext, mSelected.get(0));
                if (path == null) {
                    showToast("图片读取失败！");
                    return;
                }
                // Kept before the upload. If the upload fails, img_photo and rescueUrl keep the
                // previous photo.
                photoUri = mSelected.get(0);
                // The dialog opened here is closed in onFileSuccess or onError.
                showProgressDialog();
                fileUploadPresenter.uploadFile(UPLOAD_FILE, new File(path));
                break;
        }
    }

    @Override
    public void onFileSuccess(BaseModel model, int requestCode) {
        closeProgressDialog();
        super.onFileSuccess(model, requestCode);
        if (requestCode == UPLOAD_FILE) {
            // The answer is the stored relative path, e.g. "upload/3.jpg".
            rescueUrl = (String) model.getData();
            // Shows the local picked image, not the uploaded copy.
            Picasso.with(mContext).load(photoUri).into(img_photo);
        }
    }

    @Override
    public void onSuccess(BaseModel model, int requestCode) {
        closeProgressDialog();
        super.onSuccess(model, requestCode);
        // Only the rescue request closes the screen; an upload answer falls under the other
        // branch.
        if (requestCode == ADD_RESCUE) {
            showToast("救援申请已提交");
            // Ac_RescueCar listens for this and reloads its list.
            EventBus.getDefault().post(new MessageEvent("RescueSuccess"));
            finish();
        }
    }

    @Override
    public void onError(int errorCode, String msg, int requestCode) {
        super.onError(errorCode, msg, requestCode);
        // Covers both calls. The entered data stays, so the user can correct it and submit again.
        closeProgressDialog();
        showToast(msg);
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_button_rescue;
    }
}
