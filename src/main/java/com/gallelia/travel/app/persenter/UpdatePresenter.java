package com.gallelia.travel.app.persenter;

public interface UpdatePresenter {
    /**
     * url, name and path are all Strings, so a wrong order still compiles.
     */
    void fileDownload(int what, String url, String name, String path);
    void checkVersion(int what);
}
