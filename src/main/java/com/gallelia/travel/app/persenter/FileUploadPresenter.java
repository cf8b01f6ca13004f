package com.gallelia.travel.app.persenter;

import java.io.File;

public interface FileUploadPresenter {
    void uploadFile(int what, File file);
    void checkCard(int what, String memberNo, String idCardPhotoUrl1, String idCardPhotoUrl2);
    /**
     * The two photo addresses come in the same order as they do for checkCard.
     */
    void checkDrivingLicence(int what, String memberNo, String driverLicensePhotoUrl1, String driverLicensePhotoUrl2);
}
