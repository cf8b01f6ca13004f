/*
 * Sends a file and runs two identity checks, each check taking a member number and two photo URLs.
 * uploadFile differs from the others: doPostFile receives the file and the view itself, and no
 * path, parameter map or token is given here. checkCard and checkDrivingLicence build a map, read
 * the stored token and expect an IdentityModel or DrivingModel reply.
 */
package com.gallelia.travel.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.gallelia.travel.app.model.DrivingModel;
import com.gallelia.travel.app.model.IdentityModel;
import com.gallelia.travel.app.persenter.FileUploadPresenter;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;

public class FileUploadPresenterImpl extends BasePresenter implements FileUploadPresenter{

    public FileUploadPresenterImpl(BaseView baseView) {
        super(baseView);
    }


    @Override
    public void uploadFile(int methodId, File file) {
        // Reply data is expected as a single String.
        Type type =  new TypeToken<BaseModel<String>>() {}.getType();
        doPostFile(type, file, baseView, methodId);
    }

    @Override
    public void checkCard(int methodId, String memberNo, String idCardPhotoUrl1, String idCardPhotoUrl2) {

        Type type =  new TypeToken<BaseModel<IdentityModel>>() {}.getType();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberNo", memberNo);
        // The first URL goes out as "idCardPhotoUrl" and the second as "idCardPhotoReverseUrl", so
        // swapping the arguments swaps the two sides sent.
        map.put("idCardPhotoUrl", idCardPhotoUrl1);
        map.put("idCardPhotoReverseUrl", idCardPhotoUrl2);
        doPost(type,"app/member/checkCard.do", map, methodId,
                SharedPreferencesUtil.getString("com.gallelia.travel", "token"));
    }

    @Override
    public void checkDrivingLicence(int methodId, String memberNo, String driverLicensePhotoUrl1, String driverLicensePhotoUrl2) {
        Type type =  new TypeToken<BaseModel<DrivingModel>>() {}.getType();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberNo", memberNo);
        // Here the keys keep the numbered parameter names, unlike in checkCard.
        map.put("driverLicensePhotoUrl1", driverLicensePhotoUrl1);
        map.put("driverLicensePhotoUrl2", driverLicensePhotoUrl2);
        doPost(type,"app/member/checkDrivingLicence.do", map, methodId,
                SharedPreferencesUtil.getString("com.gallelia.travel", "token"));
    }

}
