package com.gallelia.travel.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ailen.core.BasePresenter;
import com.ailen.core.data.CoreConfig;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.travel.app.model.MemberInfoModel;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
    public void stopServer() throws Exception {
        // Runs what the test left queued, such as Butterknife's re-enabling of clicks.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        // The screens of this test stay subscribed to the default bus: the next test gets a new one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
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

    /** Lets every call that the app has sent answer, and the answers reach the screens. */
    protected static void answered() {
        try {
            Field field = BasePresenter.class.getDeclaredField("client");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(null);
            waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Pulls up once while the server can't be reached, then again once it can. */
    protected void loadMoreAfterAFailure(SmartRefreshLayout refresh) {
        CoreConfig.SERVER = "http://127.0.0.1:1/";
        assertTrue(refresh.autoLoadMore());
        answered();
        CoreConfig.SERVER = backend.url();
        assertTrue(refresh.autoLoadMore());
    }

    /** A user's tap; Butterknife takes the next one only after the main looper has run. */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /** Taps the dialog's view that shows the label. */
    protected static void click(Dialog dialog, String label) {
        View view = find(dialog.getWindow().getDecorView(), label);
        assertNotNull(label, view);
        tap(view);
    }

    /** The newest showing dialog with the text, or null. */
    protected static Dialog dialogWith(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && texts(dialogs.get(i).getWindow().getDecorView()).contains(text)) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    protected static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The screen that from started, opened as Android would open it. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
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
