package com.gallelia.travel.app.persenter;

public interface UpdatePresenter {
    /**
     * url, destFileDir and destFileName are all Strings, so a wrong order still compiles.
     */
    void fileDownload(int what, String url, String destFileDir, String destFileName);
    void checkVersion(int what);
}
