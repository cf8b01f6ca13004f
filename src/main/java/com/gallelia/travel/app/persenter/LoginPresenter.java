package com.gallelia.travel.app.persenter;

public interface LoginPresenter {
    /**
     *
     * @param what
     * @param mobile
     * @param type
     */
    void sendVerificationCode(final int what, String mobile, String type, String cityName, String deviceToken);

    /**
     *
     * @param mobile
     * @param code
     * @param equip 设备类型 Q: ios 、A:android
     * @param loginType 登录方式
     * @param deviceNo 设备号
     * @param deviceToken 设备token
     */
    void login(final int what,  String mobile, String code, String equip, int loginType, String deviceNo, String deviceToken);

    /**
     * Four String arguments in a row, so mixing up their order still compiles.
     */
    void updatePass(final int what,String mobile, String token, String password, String type);

    /**
     * Takes only the int tag, with no member or order argument.
     */
    void fundAuthQuery(int FREEZE_STATUS);
}
