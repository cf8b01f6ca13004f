/*
 * Covers the message centre, JPush notification opens and the travel guide screens against the
 * shared test backend. Tests seed or edit backend.messages and backend.data, then build activities
 * with Robolectric. They follow each started Intent into the next activity by hand and poll with
 * waitFor until asynchronous loads settle. The private helpers walk view trees: item finds a row
 * by exact text, redDot reads the unread marker's colour, and emptyViewsShown counts visible empty
 * views. push builds the notification-opened broadcast, with the app package as both target and
 * category.
 */
package com.gallelia.travel.app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.gallelia.travel.R;
import com.gallelia.travel.app.AppTestBase;
import com.gallelia.travel.app.ui.activity.Ac_Message;
import com.gallelia.travel.app.ui.activity.Ac_MessageDetails;
import com.gallelia.travel.app.ui.activity.Ac_ShareWebView;
import com.gallelia.travel.app.ui.activity.Ac_TravelGuides;
import com.gallelia.travel.app.ui.activity.Ac_TravelMain;
import com.gallelia.travel.app.ui.activity.Ac_WebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessagesTravelTest extends AppTestBase {

    @Test
    public void messageCentreOpensAMessageAndMarksItRead() {
        login("13800000011");
        // The list order of backend.messages decides which message plays the welcome role; marking
        // the second one read beforehand leaves the first as the single unread message the badge
        // must count.
        List<Backend.Message> mine = new ArrayList<>(backend.messages.values());
        Backend.Message welcome = mine.get(0);
        mine.get(1).readStatus = 1;
        ActivityController<Ac_TravelMain> mainController = Robolectric.buildActivity(Ac_TravelMain.class).setup();
        Ac_TravelMain main = mainController.get();
        TextView unread = main.findViewById(R.id.tv_unread_count);
        waitFor(() -> unread.getVisibility() == View.VISIBLE);
        assertEquals("1", unread.getText().toString());

        main.findViewById(R.id.tv_message).performClick();
        // Under Robolectric a click only records the Intent it would start, so the test builds the
        // target activity from that Intent itself.
        Ac_Message messages = Robolectric.buildActivity(Ac_Message.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The list loads asynchronously; waiting for the second title ensures both rows are bound
        // before their dots are read.
        waitFor(() -> item(messages.findViewById(R.id.rcy_message), mine.get(1).title) != null);
        View list = messages.findViewById(R.id.rcy_message);
        assertTrue(redDot(item(list, welcome.title)));
        assertFalse(redDot(item(list, mine.get(1).title)));

        item(list, welcome.title).performClick();
        Intent web = shadowOf(messages).getNextStartedActivity();
        assertEquals(welcome.memo, web.getStringExtra("url"));
        Ac_WebView page = Robolectric.buildActivity(Ac_WebView.class, web).setup().get();
        assertTrue(texts(page).contains("消息详情"));
        assertEquals(welcome.memo, shadowOf(innerWebView(page)).getLastLoadedUrl());
        // The page marks the message read on the backend asynchronously; the list's dot only
        // clears after that, so the two waits must run in this order.
        waitFor(() -> welcome.readStatus == 1);
        waitFor(() -> !redDot(item(list, welcome.title)));

        // Re-running pause and resume on the main screen gives it a chance to refresh; the test
        // expects the badge to be hidden once no message is unread.
        mainController.pause().resume();
        waitFor(() -> unread.getVisibility() == View.GONE);
    }

    @Test
    public void messageListShowsEmptyRefreshesAndLoadsMore() {
        Backend.Member member = login("13800000012");
        // Clearing removes the messages seeded by login too, so the first load returns nothing and
        // the empty view shows.
        backend.messages.clear();
        Ac_Message messages = Robolectric.buildActivity(Ac_Message.class).setup().get();
        View empty = messages.findViewById(R.id.tv_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        // Twelve messages make a first page of 10 and a second of 2, as the two waits below
        // expect.
        for (int i = 1; i <= 12; i++) {
            Backend.Message msg = new Backend.Message();
            msg.messageId = "X" + i;
            msg.memberNo = member.memberNo;
            msg.title = "通知" + i;
            backend.messages.put(msg.messageId, msg);
        }
        SmartRefreshLayout refresh = messages.findViewById(R.id.refreshLayout);
        RecyclerView list = messages.findViewById(R.id.rcy_message);
        // autoRefresh returns true only if the layout actually started a refresh.
        assertTrue(refresh.autoRefresh());
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, empty.getVisibility());
        loadMoreAfterAFailure(refresh); // the failed page is asked for again
        // 10 from the first page plus the 2 left gives 12.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // With every message loaded, the test expects no further load-more to start.
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void pushNotificationOpensTheMessage() {
        login("13800000013");
        Backend.Message msg = backend.messages.values().iterator().next();
        Application app = RuntimeEnvironment.getApplication();
        // as a phone routes JPush's broadcast, which carries the app's package as its category
        assertEquals(1, app.getPackageManager().queryBroadcastReceivers(push(""), 0).size());
        // The extras are JSON carrying the messageId that the details screen must open.
        app.sendBroadcast(push("{\"messageId\":\"" + msg.messageId + "\"}"));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Ac_MessageDetails.class.getName(), opened.getComponent().getClassName());
        assertEquals(msg.messageId, opened.getStringExtra("messageId"));

        Ac_MessageDetails details = Robolectric.buildActivity(Ac_MessageDetails.class, opened).setup().get();
        waitFor(() -> texts(details).contains(msg.content));
        assertTrue(texts(details).contains(msg.title));
        assertEquals(1, msg.readStatus);
    }

    @Test
    public void pushWithoutAMessageIdOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(push("{\"type\":\"1\"}"));
        app.sendBroadcast(push("not json"));
        // This third broadcast carries no EXTRA_EXTRA at all.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName()));
        // Idling the main looper delivers all three broadcasts before checking that none of them
        // started an activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void travelGuideOpensInTheShareViewAndSharesToWeChat() {
        Ac_TravelGuides guides = openGuides();
        TabLayout tabs = guides.findViewById(R.id.tab_cay);
        assertEquals("城市漫游", tabs.getTabAt(0).getText().toString());
        assertEquals("自驾路线", tabs.getTabAt(1).getText().toString());
        waitFor(() -> item(guides.findViewById(R.id.vp_content), "深圳湾一日游") != null);
        // The second tab loads its own page of guides, so the test waits again for its title.
        tabs.getTabAt(1).select();
        waitFor(() -> item(guides.findViewById(R.id.vp_content), "大鹏半岛自驾") != null);

        View guide = item(guides.findViewById(R.id.vp_content), "大鹏半岛自驾");
        guide.performClick();
        Intent share = shadowOf(guides).getNextStartedActivity();
        // The guide's url must be the backend's base url plus tour/TR03.html, both in the Intent
        // and in what the inner WebView loads.
        assertEquals(backend.url() + "tour/TR03.html", share.getStringExtra("url"));
        Ac_ShareWebView page = Robolectric.buildActivity(Ac_ShareWebView.class, share).setup().get();
        assertTrue(texts(page).contains("大鹏半岛自驾"));
        assertEquals(backend.url() + "tour/TR03.html", shadowOf(innerWebView(page)).getLastLoadedUrl());

        // tvRight opens the share dialog; the test expects the WeChat-not-installed toast when
        // 分享至好友 is chosen.
        page.findViewById(R.id.tvRight).performClick();
        item(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享至好友").performClick();
        waitForToast("您还未安装微信客户端");
    }

    @Test
    public void guideClassWithoutGuidesShowsTheEmptyView() {
        // asList() is a live view of the Gson array, so removeIf deletes every T2 tour from
        // backend.data itself before the screen loads.
        backend.data.getAsJsonArray("tours").asList().removeIf(t -> "T2".equals(t.getAsJsonObject().get("dictId").getAsString()));
        Ac_TravelGuides guides = openGuides();
        ((TabLayout) guides.findViewById(R.id.tab_cay)).getTabAt(1).select();
        // Exactly one visible empty view is expected: the one on the second class's page.
        waitFor(() -> emptyViewsShown(guides.findViewById(R.id.vp_content)) == 1);
        // The first class's page stays in the pager's view tree, so its guide is still found
        // beside the empty view.
        assertTrue(item(guides.findViewById(R.id.vp_content), "深圳湾一日游") != null);
    }

    /** From the main screen: the 旅游 tab's 攻略 card. */
    private Ac_TravelGuides openGuides() {
        Ac_TravelMain main = Robolectric.buildActivity(Ac_TravelMain.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_cay);
        // The tabs come from the config answer; selecting before both exist would fail.
        waitFor(() -> tabs.getTabCount() == 2);
        tabs.getTabAt(1).select();
        // The offer list exists only after the second tab is chosen, and the test expects it to
        // hold a single card.
        waitFor(() -> main.findViewById(R.id.today_special_offer) != null
                && ((RecyclerView) main.findViewById(R.id.today_special_offer)).getChildCount() == 1);
        ((RecyclerView) main.findViewById(R.id.today_special_offer)).getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(Ac_TravelGuides.class, next).setup().get();
    }

    /** The system WebView the X5 stand-in hands on to. */
    private static WebView innerWebView(Activity page) {
        // The loaded url is read from the first child of the my_WebView container, which is cast
        // to the system WebView.
        return (WebView) ((ViewGroup) page.findViewById(R.id.my_WebView)).getChildAt(0);
    }

    private static Intent push(String extras) {
        Application app = RuntimeEnvironment.getApplication();
        // Package and category both equal the app's package, the same routing the comment in
        // pushNotificationOpensTheMessage describes.
        return new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .addCategory(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extras);
    }

    /** The list row (or dialog row) showing the text, or null. */
    private static View item(View root, String text) {
        // Checking visibility at each level skips hidden or gone subtrees, so only rows actually
        // on screen can match.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches the exact text, not a substring.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View row = root;
            // The climb stops at the child of a RecyclerView; for example, a title TextView inside
            // a row layout inside the list returns that row layout.
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            // Outside any RecyclerView, as in a dialog, the climb reaches the top, so the matching
            // TextView itself is returned.
            return row.getParent() instanceof RecyclerView ? row : root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = item(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean redDot(View row) {
        // The cast fails if tv_read's background isn't a GradientDrawable.
        GradientDrawable dot = (GradientDrawable) row.findViewById(R.id.tv_read).getBackground();
        // Compares the dot's colour with one fixed ARGB value; any other colour counts as read.
        return dot.getColor().getDefaultColor() == 0xFFE53935;
    }

    private static int emptyViewsShown(View root) {
        if (root.getVisibility() != View.VISIBLE) {
            return 0;
        }
        // A visible view counts itself when its id is tv_empty, and adds its children's counts, so
        // nested empty views are counted too.
        int n = root.getId() == R.id.tv_empty ? 1 : 0;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                n += emptyViewsShown(((ViewGroup) root).getChildAt(i));
            }
        }
        return n;
    }
}
