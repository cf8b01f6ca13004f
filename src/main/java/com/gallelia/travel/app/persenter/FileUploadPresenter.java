package com.gallelia.travel.app.persenter;

import java.io.File;

public interface FileUploadPresenter {
    void uploadFile(int what, File file);
    void checkCard(int what, String memberNo, String bankCardNo, String memberName);
    /**
     * Number comes before name, the same order checkCard uses for its arguments.
     */
    void checkDrivingLicence(int what, String memberNo, String licenceNo, String licenceName);
}
