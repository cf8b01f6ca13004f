package com.gallelia.travel.app;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ailen.core.data.CoreConfig;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.travel.app.model.MemberInfoModel;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against its own stand-in server, started in-process on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Backend backend;

    @Before
    public void startServer() throws Exception {
        backend = Backend.start(0);
        CoreConfig.SERVER = backend.url();
    }

    @After
    public void stopServer() {
        // Runs what the test left queued, such as Butterknife's re-enabling of clicks.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    /** Lets the HTTP calls and the main looper run until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A member logged in as Ac_Login leaves it: number, token, check status and the member. */
    protected Backend.Member login(String phone) {
        Backend.Member member = backend.newMember(phone);
        String token = backend.newToken(member);
        SharedPreferencesUtil.putString("com.gallelia.travel", "memberNo", member.memberNo);
        SharedPreferencesUtil.putString("com.gallelia.travel", "phone", phone);
        SharedPreferencesUtil.putString("com.gallelia.travel", "token", token);
        SharedPreferencesUtil.putInt("com.gallelia.travel", "censorStatus", member.censorStatus);
        SharedPreferencesUtil.putPreferences(AppApplication.getInstance(), "com.gallelia.travel", "MEMBER_INFO",
                new Gson().fromJson(new Gson().toJson(member), MemberInfoModel.class));
        return member;
    }

    /** Every text the screen shows, in order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
