/*
 * Robolectric tests of the personal centre, the profile editing screens, the identity and licence
 * checks, and the settings screens, run against the in-process Backend, with member fields set
 * directly before a screen opens. openCentre goes through the main screen and waits for memberInfo
 * to fill the centre; openSetting goes on from there. Photo pickers and uCrop are answered with
 * receiveResult, using small PNGs from picture, and the uploads are checked in backend.uploads.
 * Login state is checked in the preferences file PREFS.
 */
package com.gallelia.travel.app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.travel.R;
import com.gallelia.travel.app.AppApplication;
import com.gallelia.travel.app.AppTestBase;
import com.gallelia.travel.app.model.MemberInfoModel;
import com.gallelia.travel.app.ui.activity.Ac_AboutUs;
import com.gallelia.travel.app.ui.activity.Ac_DrivingLicenseAuthentication;
import com.gallelia.travel.app.ui.activity.Ac_IDAudit;
import com.gallelia.travel.app.ui.activity.Ac_IdentityAuthentication;
import com.gallelia.travel.app.ui.activity.Ac_Login;
import com.gallelia.travel.app.ui.activity.Ac_MemberInfo;
import com.gallelia.travel.app.ui.activity.Ac_ModifyUserInfo;
import com.gallelia.travel.app.ui.activity.Ac_ModifyUserName;
import com.gallelia.travel.app.ui.activity.Ac_PersonalCenter;
import com.gallelia.travel.app.ui.activity.Ac_RetrievePassword;
import com.gallelia.travel.app.ui.activity.Ac_SetNewPassword;
import com.gallelia.travel.app.ui.activity.Ac_Setting;
import com.gallelia.travel.app.ui.activity.Ac_TravelMain;
import com.gallelia.travel.app.ui.activity.Ac_WebView;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import backend.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalCenterTest extends AppTestBase {

    /**
     * The preferences file that SharedPreferencesUtil reads and writes, for both the app and the
     * tests.
     */
    private static final String PREFS = "com.gallelia.travel";

    @Test
    public void personalCentreShowsTheMembersAccount() {
        // A second member with another nickname makes sure the centre shows the logged-in member's
        // data.
        backend.newMember("13900000001").nickName = "别人";
        Backend.Member me = login("13900000002");
        me.nickName = "小周";
        me.integral = 120;
        me.deposit = 88.5;
        me.imgAvatar = "upload/1.png";
        // The avatar bytes are stored under imgAvatar so that the image can load; the test waits
        // for it at the end.
        backend.uploads.put(me.imgAvatar, picture(me.imgAvatar));

        Ac_PersonalCenter centre = openCentre();

        assertEquals("普通会员", text(centre, R.id.tv_levelName));
        assertEquals("小周", text(centre, R.id.tv_nick_name));
        assertEquals(me.couponNum + " 张", text(centre, R.id.tv_couponNum));
        // Guards against a coupon count of "0" that could match a screen default by chance.
        assertFalse("0".equals(me.couponNum));
        assertEquals("120", text(centre, R.id.tv_integral));
        assertEquals("¥88.5", text(centre, R.id.tv_deposit));
        // The member info is also cached in preferences as a MemberInfoModel, and its integral
        // must be 120.
        assertEquals(120, ((MemberInfoModel) SharedPreferencesUtil.getPreferences(AppApplication.getInstance(), PREFS,
                "MEMBER_INFO")).getIntegral());
        waitForPictures(centre, R.id.img_heard);
    }

    @Test
    public void changeAvatar() throws IOException {
        Backend.Member me = login("13900000003");
        Ac_PersonalCenter centre = openCentre();
        tap(centre, R.id.img_heard);
        Ac_ModifyUserInfo info = next(centre, Ac_ModifyUserInfo.class);

        // The avatar is picked without a crop step.
        File photo = pick(info, R.id.img_user_url, "avatar.png");
        // The test waits until the backend has stored the new avatar path, then checks that the
        // stored bytes equal the picked file's bytes.
        waitFor(() -> !me.imgAvatar.isEmpty());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), backend.uploads.get(me.imgAvatar));
        waitForPictures(info, R.id.img_user_url);
        // The centre, which is still open behind the edit screen, must also show the new picture.
        waitForPictures(centre, R.id.img_heard);
    }

    @Test
    public void changeNickname() {
        Backend.Member me = login("13900000004");
        Ac_PersonalCenter centre = openCentre();
        tap(centre, R.id.img_heard);
        Ac_ModifyUserInfo info = next(centre, Ac_ModifyUserInfo.class);
        tap(info, R.id.tv_nick_name);
        // The name screen is started for a result; passing its result code back makes info show
        // the new name.
        ShadowActivity.IntentForResult toName = shadowOf(info).getNextStartedActivityForResult();
        Ac_ModifyUserName name = Robolectric.buildActivity(Ac_ModifyUserName.class, toName.intent).setup().get();

        ((EditText) name.findViewById(R.id.edt_nick_name)).setText("阿周");
        tap(name, R.id.btn_save);
        waitFor(name::isFinishing);
        shadowOf(info).receiveResult(toName.intent, shadowOf(name).getResultCode(), null);

        assertEquals("阿周", me.nickName);
        assertEquals("阿周", text(info, R.id.tv_nick_name));
    }

    @Test
    public void identityCheck() {
        Backend.Member me = login("13900000005");
        Ac_PersonalCenter centre = openCentre();
        tap(centre, R.id.img_authentication);
        ShadowActivity.IntentForResult toIdentity = shadowOf(centre).getNextStartedActivityForResult();
        Ac_IdentityAuthentication identity = Robolectric.buildActivity(Ac_IdentityAuthentication.class,
                toIdentity.intent).setup().get();

        // Both ID card sides go through pick and crop, and each crop's output is uploaded.
        pickAndCrop(identity, R.id.img_idCardPhotoUrl, "front");
        pickAndCrop(identity, R.id.img_idCardPhotoReverseUrl, "back");
        // After the uploads, the screen fills the name and ID number, which must equal the
        // member's realName and idCard.
        waitFor(() -> text(identity, R.id.tv_idCard).length() > 0);
        assertEquals(me.realName, text(identity, R.id.tv_memberName));
        assertEquals(me.idCard, text(identity, R.id.tv_idCard));

        tap(identity, R.id.btn_next);
        ShadowActivity.IntentForResult toLicence = shadowOf(identity).getNextStartedActivityForResult();
        Ac_DrivingLicenseAuthentication licence = Robolectric.buildActivity(Ac_DrivingLicenseAuthentication.class,
                toLicence.intent).setup().get();
        pickAndCrop(licence, R.id.img_driverLicensePhotoUrl1, "licence1");
        pickAndCrop(licence, R.id.img_driverLicensePhotoUrl2, "licence2");
        waitFor(() -> text(licence, R.id.tv_idCard).length() > 0);
        assertEquals(me.drivingNo, text(licence, R.id.tv_idCard));

        tap(licence, R.id.btn_next);
        ShadowActivity.IntentForResult toAudit = shadowOf(licence).getNextStartedActivityForResult();
        Ac_IDAudit audit = Robolectric.buildActivity(Ac_IDAudit.class, toAudit.intent).setup().get();
        // The audit screen finishes during setup.
        assertTrue(audit.isFinishing());
        // Results are returned up the chain, innermost first: audit to licence, licence to
        // identity, identity to the centre.
        shadowOf(licence).receiveResult(toAudit.intent, shadowOf(audit).getResultCode(), null);
        shadowOf(identity).receiveResult(toLicence.intent, shadowOf(licence).getResultCode(), null);
        shadowOf(centre).receiveResult(toIdentity.intent, shadowOf(identity).getResultCode(), null);

        assertEquals(1, me.censorStatus);
        assertEquals(1, SharedPreferencesUtil.getInt(PREFS, "censorStatus", 0));
        // Four uploads were made, one for each pickAndCrop call.
        assertEquals(4, backend.uploads.size());
        // With censorStatus now 1, the same icon opens Ac_MemberInfo.
        tap(centre, R.id.img_authentication);
        next(centre, Ac_MemberInfo.class);
    }

    @Test
    public void viewTheChecksDetails() {
        Backend.Member me = login("13900000006");
        me.realName = "周明";
        me.idCard = "440304199001011234";
        me.drivingNo = me.idCard;
        me.driverType = "C1";
        // The chained assignment sets both statusExamine and censorStatus to 1.
        me.statusExamine = me.censorStatus = 1;
        String[] pictures = new String[4];
        // Stores four pictures, upload/1.jpg to upload/4.jpg, and gives them to the two ID card
        // fields and the two licence fields in order.
        for (int i = 0; i < 4; i++) {
            pictures[i] = "upload/" + (i + 1) + ".jpg";
            backend.uploads.put(pictures[i], picture(pictures[i]));
        }
        me.imgIdcardFront = pictures[0];
        me.imgIdcardBack = pictures[1];
        me.imgDrivingOriginals = pictures[2];
        me.imgDrivingCopies = pictures[3];

        Ac_PersonalCenter centre = openCentre();
        tap(centre, R.id.img_authentication);
        Ac_MemberInfo info = next(centre, Ac_MemberInfo.class);
        waitForPictures(info, R.id.img_idCardPhotoUrl, R.id.img_idCardPhotoReverseUrl, R.id.img_driverLicensePhotoUrl1,
                R.id.img_driverLicensePhotoUrl2);

        String shown = texts(info);
        assertTrue(shown, shown.contains("周明") && shown.contains("13900000006") && shown.contains("440304199001011234")
                && shown.contains("C1"));
        // A checked member is not offered 继续认证.
        assertFalse(shown, shown.contains("继续认证"));
    }

    @Test
    public void shareTheApp() {
        login("13900000007");
        Ac_PersonalCenter centre = openCentre();
        tap(centre, R.id.tv_share);
        click(ShadowDialog.getLatestDialog(), "分享至好友");
        // The share dialog's friend option ends in this toast when no WeChat client is installed.
        waitForToast("您还未安装微信客户端");
    }

    @Test
    public void callService() {
        login("13900000008");
        Ac_PersonalCenter centre = openCentre();
        tap(centre, R.id.rl_call_phone);
        // The centre's call button works like the one on the order details screen: a dialog with
        // the number, then ACTION_DIAL.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("400-800-1234"));
        click(dialog, "确定");

        Intent dial = shadowOf(centre).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    @Test
    public void logOut() {
        login("13900000009");
        Ac_Setting setting = openSetting();
        tap(setting, R.id.btn_login);
        click(ShadowDialog.getLatestDialog(), "确定");

        // Logging out clears memberNo, token and the cached MEMBER_INFO, then opens the login
        // screen and finishes the settings screen.
        assertNull(SharedPreferencesUtil.getString(PREFS, "memberNo"));
        assertNull(SharedPreferencesUtil.getString(PREFS, "token"));
        assertNull(SharedPreferencesUtil.getPreferences(AppApplication.getInstance(), PREFS, "MEMBER_INFO"));
        assertLoginOpened(setting);
    }

    @Test
    public void releaseThePreAuthorisation() {
        Backend.Member me = login("13900000010");
        // authorizationState 3 shows as 授权解冻; releasing it sets the state to 1, which shows as
        // 未授权.
        me.authorizationState = 3;
        Ac_Setting setting = openSetting();
        assertEquals("授权解冻", text(setting, R.id.tv_pre));

        tap(setting, R.id.rel_pre);
        waitForToast("解除授权成功");
        assertEquals("未授权", text(setting, R.id.tv_pre));
        assertEquals(1, me.authorizationState);
    }

    @Test
    public void aboutUs() {
        login("13900000011");
        Ac_Setting setting = openSetting();
        tap(setting, R.id.rel_about);
        Ac_AboutUs about = next(setting, Ac_AboutUs.class);
        assertEquals("Version: 1.0", text(about, R.id.tv_version_name));
    }

    @Test
    public void privacyPage() {
        login("13900000012");
        Ac_Setting setting = openSetting();
        tap(setting, R.id.rel_privacy);
        Ac_WebView page = next(setting, Ac_WebView.class);
        assertTrue(texts(page).contains("隐私声明"));
        // The WebView is the first child of the my_WebView container, and the loaded URL is read
        // from its shadow.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.my_WebView)).getChildAt(0);
        assertEquals("http://docs.example/file-server/advert/15/69534542174142418.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void changePassword() {
        Backend.Member me = login("13900000013");
        Ac_Setting setting = openSetting();
        tap(setting, R.id.rel_password);
        Ac_RetrievePassword retrieve = next(setting, Ac_RetrievePassword.class);
        assertTrue(texts(retrieve).contains("修改密码"));
        ((EditText) retrieve.findViewById(R.id.edt_phone_number)).setText(me.phone);
        tap(retrieve, R.id.tv_getVerificationCode);
        // The backend keeps the code it sent for each phone, and the test types that code back in.
        waitFor(() -> backend.smsCodes.containsKey(me.phone));
        ((EditText) retrieve.findViewById(R.id.edt_VerificationCode)).setText(backend.smsCodes.get(me.phone));
        tap(retrieve, R.id.btn_next);

        Ac_SetNewPassword set = next(retrieve, Ac_SetNewPassword.class);
        ((EditText) set.findViewById(R.id.edt_password)).setText("newpass88");
        ((EditText) set.findViewById(R.id.edt_password_a)).setText("newpass88");
        tap(set, R.id.btn_confirm);
        waitFor(set::isFinishing);
        // Matching passwords in both fields are saved on the backend member.
        assertEquals("newpass88", me.password);
    }

    @Test
    public void nicknameMustBeEditedAndNotEmpty() {
        Backend.Member me = login("13900000014");
        me.nickName = "小周";
        openCentre();
        // The name screen is built directly after openCentre and starts with the current nickname.
        Ac_ModifyUserName name = Robolectric.buildActivity(Ac_ModifyUserName.class).setup().get();
        EditText field = name.findViewById(R.id.edt_nick_name);
        assertEquals("小周", field.getText().toString());

        // null means the save button is tapped with the unchanged nickname, so the three attempts
        // are: unchanged, empty and spaces only.
        for (String typed : new String[]{null, "", "   "}) {
            if (typed != null) {
                field.setText(typed);
            }
            tap(name, R.id.btn_save);
        }
        // Each of the three attempts shows one toast, and the last one says 昵称不能为空！. The screen
        // stays open, and the backend nickname is unchanged.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("昵称不能为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());
        assertEquals("小周", me.nickName);
    }

    @Test
    public void identityNeedsNameAndNumber() {
        login("13900000015");
        Ac_IdentityAuthentication identity = Robolectric.buildActivity(Ac_IdentityAuthentication.class).setup().get();
        tap(identity, R.id.btn_next);
        waitForToast("姓名不能为空！");
        ((EditText) identity.findViewById(R.id.tv_memberName)).setText("周明");
        tap(identity, R.id.btn_next);
        waitForToast("身份证号码不能为空！");
        // Neither check screen moves on while its fields are empty.
        assertNull(shadowOf(identity).getNextStartedActivity());

        Ac_DrivingLicenseAuthentication licence = Robolectric.buildActivity(Ac_DrivingLicenseAuthentication.class)
                .setup().get();
        tap(licence, R.id.btn_next);
        assertNull(shadowOf(licence).getNextStartedActivity());
    }

    @Test
    public void unknownMemberIsLoggedOut() {
        // A memberNo that the backend does not know, together with a stored censorStatus of 1.
        SharedPreferencesUtil.putString(PREFS, "memberNo", "M000000");
        SharedPreferencesUtil.putInt(PREFS, "censorStatus", 1);
        Ac_PersonalCenter centre = fromMain();
        waitFor(centre::isFinishing);

        assertNull(SharedPreferencesUtil.getString(PREFS, "memberNo"));
        // getInt falls back to 0, so the check passes whether censorStatus was cleared or set to
        // 0.
        assertEquals(0, SharedPreferencesUtil.getInt(PREFS, "censorStatus", 0));
        assertLoginOpened(centre);
    }

    /** The main screen's 我的 entry: the personal centre as it opens it. */
    private Ac_PersonalCenter fromMain() {
        Ac_TravelMain main = Robolectric.buildActivity(Ac_TravelMain.class).setup().get();
        // The main screen stores callCommissioner only after its own load; the test waits for that
        // before opening the centre.
        waitFor(() -> SharedPreferencesUtil.getString(PREFS, "callCommissioner") != null);
        tap(main, R.id.tv_personal_center);
        return next(main, Ac_PersonalCenter.class);
    }

    /** The personal centre once memberInfo has filled it. */
    private Ac_PersonalCenter openCentre() {
        Ac_PersonalCenter centre = fromMain();
        // tv_levelName stays empty until memberInfo has filled the centre.
        waitFor(() -> text(centre, R.id.tv_levelName).length() > 0);
        return centre;
    }

    /** Ac_Setting from the personal centre's toolbar icon. */
    private Ac_Setting openSetting() {
        Ac_PersonalCenter centre = openCentre();
        // tvRight is the toolbar icon that opens Ac_Setting.
        tap(centre, R.id.tvRight);
        return next(centre, Ac_Setting.class);
    }

    private static void assertLoginOpened(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(Ac_Login.class.getName(), intent.getComponent().getClassName());
        // The login screen must be started with the type extra 10086, and the screen that started
        // it must finish.
        assertEquals(10086, intent.getIntExtra("type", 0));
        assertTrue(from.isFinishing());
    }

    /** Answers the Matisse picker with a new small file, then waits for the upload. */
    private File pick(Activity screen, int viewId, String name) {
        tap(screen, viewId);
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File photo = write(name);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Needs some dialog to have been shown: it waits until the latest dialog is no longer
        // showing.
        waitForDialogClosed();
        return photo;
    }

    /** A picked photo, then uCrop's answer with its output file; waits for the upload. */
    private void pickAndCrop(Activity screen, int viewId, String name) {
        tap(screen, viewId);
        Intent picker = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(write(name + ".jpg"))));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // The crop answers with a second file, named from the first, whose path goes in UCrop's
        // EXTRA_OUTPUT_URI.
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(write(name + "-crop.jpg"))));
        waitForDialogClosed();
    }

    /** Picasso hands its decoded pictures on in batches 200 ms apart: the clock moves on while waiting. */
    private static void waitForPictures(Activity screen, int... ids) {
        waitFor(() -> {
            // Each poll moves the main looper clock on by 100 ms, so that batches delivered with a
            // delay get through; the loop stops only when every given ImageView has a drawable.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return Arrays.stream(ids).allMatch(id -> ((ImageView) screen.findViewById(id)).getDrawable() != null);
        });
    }

    private static void waitForDialogClosed() {
        // getLatestDialog returns the most recently shown dialog, so this waits on the dialog
        // opened by the preceding result.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A small picture, its colour drawn from the name. */
    private static byte[] picture(String name) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // An 8x8 bitmap filled with the name's hash code, with the alpha forced to 0xff; the same
        // name always gives the same PNG bytes.
        bitmap.eraseColor(0xff000000 | name.hashCode());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static File write(String name) {
        try {
            File file = new File(AppApplication.getInstance().getCacheDir(), name);
            Files.write(file.toPath(), picture(name));
            return file;
        } catch (IOException e) {
            // The IOException is wrapped in an AssertionError, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

}
