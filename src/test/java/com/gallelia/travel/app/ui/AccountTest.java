package com.gallelia.travel.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.travel.R;
import com.gallelia.travel.app.AppTestBase;
import com.gallelia.travel.app.ui.activity.Ac_BindPhone;
import com.gallelia.travel.app.ui.activity.Ac_Login;
import com.gallelia.travel.app.ui.activity.Ac_RetrievePassword;
import com.gallelia.travel.app.ui.activity.Ac_SetNewPassword;
import com.gallelia.travel.app.ui.activity.Ac_TravelMain;
import com.gallelia.travel.app.ui.activity.Ac_WebView;
import com.gallelia.travel.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestBase {

    private static final String PREFS = "com.gallelia.travel";

    private static Intent loginFromHome() {
        return new Intent().putExtra("type", 10086);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps 获取验证码 and answers the code the server drew for the phone. */
    private String getCode(Activity screen, String phone) {
        type(screen, R.id.edt_phone_number, phone);
        tap(screen, R.id.tv_getVerificationCode);
        waitForToast("验证码已发送");
        return backend.smsCodes.get(phone);
    }

    @Test
    public void smsLoginSavesTheMemberAndOpensTheMainScreen() {
        Ac_Login login = Robolectric.buildActivity(Ac_Login.class, loginFromHome()).setup().get();
        type(login, R.id.edt_VerificationCode, getCode(login, "13800000001"));
        tap(login, R.id.btn_login);
        waitFor(login::isFinishing);

        Backend.Member member = backend.memberByPhone("13800000001");
        assertEquals(member.memberNo, SharedPreferencesUtil.getString(PREFS, "memberNo"));
        assertEquals(member.token, SharedPreferencesUtil.getString(PREFS, "token"));
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(Ac_TravelMain.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void passwordLoginReturnsToTheCaller() {
        Backend.Member member = backend.newMember("13800000002");
        member.password = "secret123";
        Ac_Login login = Robolectric.buildActivity(Ac_Login.class).setup().get();
        tap(login, R.id.tv_password_login);
        type(login, R.id.edt_phone_number, "13800000002");
        type(login, R.id.edt_VerificationCode, "secret123");
        tap(login, R.id.btn_login);
        waitFor(login::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(member.token, SharedPreferencesUtil.getString(PREFS, "token"));
    }

    @Test
    public void weChatLoginOfANewMemberAsksForAPhone() {
        ActivityController<Ac_Login> controller = Robolectric.buildActivity(Ac_Login.class, loginFromHome()).setup();
        Ac_Login login = controller.get();
        tap(login, R.id.btn_weChat_login);
        assertNull(shadowOf(login).getNextStartedActivity());
        List<ShadowLog.LogItem> sdk = ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10");
        assertEquals("sendReq failed for wechat app signature check failed", sdk.get(sdk.size() - 1).msg);

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp)).setup().get();
        assertTrue(entry.isFinishing());
        controller.pause().resume();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent bind = shadowOf(login).getNextStartedActivity();
        assertEquals(Ac_BindPhone.class.getName(), bind.getComponent().getClassName());
        assertEquals("wx-code-1", bind.getStringExtra("loginCode"));
        assertEquals(1, bind.getIntExtra("mLoginType", 0));
        assertEquals("", SharedPreferencesUtil.getString(PREFS, "weChatCode"));
    }

    /** The intent WeChat sends back to WXEntryActivity: the answer plus WeChat's marks and checksum. */
    private static Intent fromWeChat(BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        return new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_sdkVersion", 0)
                .putExtra("_mmessage_checksum", a.a(null, 0, "com.tencent.mm"));
    }

    @Test
    public void alipayLoginShowsTheFailedAuthorisation() {
        Ac_Login login = Robolectric.buildActivity(Ac_Login.class, loginFromHome()).setup().get();
        tap(login, R.id.btn_ail_login);
        waitForToast("授权失败authCode:null");
        assertNull(SharedPreferencesUtil.getString(PREFS, "token"));
    }

    @Test
    public void bindPhoneGivesTheWeChatMemberItsPhone() {
        Backend.Member member = backend.newMember(null);
        member.openId = "wx-open-2";
        member.openIdType = 1;
        Intent start = new Intent().putExtra("loginCode", "wx-open-2").putExtra("mLoginType", 1);
        Ac_BindPhone bind = Robolectric.buildActivity(Ac_BindPhone.class, start).setup().get();
        tap(bind, R.id.btn_next);
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());
        assertNull(dialogWith("加载中..."));
        type(bind, R.id.edt_VerificationCode, getCode(bind, "13800000003"));
        tap(bind, R.id.btn_next);
        waitFor(bind::isFinishing);

        assertEquals("13800000003", member.phone);
        assertEquals(member.memberNo, SharedPreferencesUtil.getString(PREFS, "memberNo"));
        Intent main = shadowOf(bind).getNextStartedActivity();
        assertEquals(Ac_TravelMain.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordIsResetBySmsAndThenLogsIn() {
        backend.newMember("13800000004").password = "oldpass12";
        Ac_Login login = Robolectric.buildActivity(Ac_Login.class).setup().get();
        tap(login, R.id.tv_password_login);
        tap(login, R.id.tv_forgot_password);
        Intent toRetrieve = shadowOf(login).getNextStartedActivity();
        Ac_RetrievePassword retrieve = Robolectric.buildActivity(Ac_RetrievePassword.class, toRetrieve).setup().get();
        type(retrieve, R.id.edt_VerificationCode, getCode(retrieve, "13800000004"));
        tap(retrieve, R.id.btn_next);

        Intent toSet = shadowOf(retrieve).getNextStartedActivity();
        Ac_SetNewPassword set = Robolectric.buildActivity(Ac_SetNewPassword.class, toSet).setup().get();
        type(set, R.id.edt_password, "newpass12");
        type(set, R.id.edt_password_a, "newpass12");
        tap(set, R.id.btn_confirm);
        waitForToast("密码设置成功");
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        shadowOf(retrieve).receiveResult(toSet, Activity.RESULT_OK, null);
        assertTrue(retrieve.isFinishing());

        type(login, R.id.edt_phone_number, "13800000004");
        type(login, R.id.edt_VerificationCode, "newpass12");
        tap(login, R.id.btn_login);
        waitFor(login::isFinishing);
        assertEquals(backend.memberByPhone("13800000004").token, SharedPreferencesUtil.getString(PREFS, "token"));
    }

    @Test
    public void agreementLinkOpensTheServicePage() {
        Ac_Login login = Robolectric.buildActivity(Ac_Login.class).setup().get();
        tap(login, R.id.tv_agreement_service);
        Intent next = shadowOf(login).getNextStartedActivity();
        Ac_WebView page = Robolectric.buildActivity(Ac_WebView.class, next).setup().get();

        android.webkit.WebView inner = (android.webkit.WebView) ((ViewGroup) page.findViewById(R.id.my_WebView)).getChildAt(0);
        assertEquals(next.getStringExtra("url"), shadowOf(inner).getLastLoadedUrl());
        assertTrue(texts(page).contains("服务协议"));
    }

    @Test
    public void loginRefusesWhatItsOwnChecksCatch() {
        Ac_Login login = Robolectric.buildActivity(Ac_Login.class).setup().get();
        type(login, R.id.edt_phone_number, "13800000005");
        type(login, R.id.edt_VerificationCode, "123456");
        tap(login, R.id.user_agreement);
        tap(login, R.id.btn_login);
        assertEquals("请认真阅读用户协议！", ShadowToast.getTextOfLatestToast());

        tap(login, R.id.user_agreement);
        type(login, R.id.edt_phone_number, "23800000005");
        tap(login, R.id.btn_login);
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());

        type(login, R.id.edt_phone_number, "13800000005");
        type(login, R.id.edt_VerificationCode, "");
        tap(login, R.id.btn_login);
        assertEquals("验证码不能为空！", ShadowToast.getTextOfLatestToast());

        tap(login, R.id.tv_password_login);
        type(login, R.id.edt_VerificationCode, "1234567");
        tap(login, R.id.btn_login);
        assertEquals("密码不能少于8位！", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.members.isEmpty());
    }

    @Test
    public void wrongSmsCodeGetsTheServersMessage() {
        Ac_Login login = Robolectric.buildActivity(Ac_Login.class).setup().get();
        String wrong = getCode(login, "13800000006").equals("000000") ? "111111" : "000000";
        type(login, R.id.edt_VerificationCode, wrong);
        tap(login, R.id.btn_login);
        waitForToast("验证码错误");
        assertTrue(!login.isFinishing() && backend.members.isEmpty());

        ShadowToast.reset();
        Intent start = new Intent().putExtra("phone", "13800000006").putExtra("veCode", wrong);
        Ac_SetNewPassword set = Robolectric.buildActivity(Ac_SetNewPassword.class, start).setup().get();
        type(set, R.id.edt_password, "newpass12");
        type(set, R.id.edt_password_a, "newpass12");
        tap(set, R.id.btn_confirm);
        waitForToast("验证码错误");
        assertTrue(backend.members.isEmpty());
    }
}
