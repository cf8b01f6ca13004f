package com.gallelia.travel.app.persenter;

public interface LoginPresenter {
    /**
     *
     * @param what
     * @param phone
     * @param time
     */
    void sendVerificationCode(final int what, String phone, String time, String sign, String tag);

    /**
     *
     * @param phone 手机号
     * @param verificationCode 验证码
     * @param unionid 微信或支付宝授权码
     * @param type 登录方式
     * @param cid 设备号
     * @param pwd 密码
     */
    void login(final int what,  String phone, String verificationCode, String unionid, int type, String cid, String pwd);

    /**
     * Four String arguments in a row, so mixing up their order still compiles.
     */
    void updatePass(final int what,String phone, String pwd, String veCode, String type);

    /**
     * Takes only the int tag, with no member or order argument.
     */
    void fundAuthQuery(int what);
}
