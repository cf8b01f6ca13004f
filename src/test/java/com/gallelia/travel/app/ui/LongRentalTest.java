/*
 * Drives the long-rental screens from start to finish under Robolectric against the in-memory
 * Backend. Each test logs in a member by phone, opens each next activity by building it from the
 * Intent the previous screen started, and waits for a list to fill. It then checks both the text
 * on screen and the records in the backend's public maps. The helpers run in a fixed order:
 * chooseCars goes through the main screen, consult opens the first car of a tab, submit fills and
 * taps the form, and page and rows read a pager fragment's list. The tests seed or edit the
 * backend maps directly, and the app sees those changes on its next request.
 */
package com.gallelia.travel.app.ui;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gallelia.travel.R;
import com.gallelia.travel.app.AppTestBase;
import com.gallelia.travel.app.adapter.FragmentPageAdapter;
import com.gallelia.travel.app.model.MessageEvent;
import com.gallelia.travel.app.model.RentalCarOrderModel;
import com.gallelia.travel.app.ui.activity.Ac_LongOrderList;
import com.gallelia.travel.app.ui.activity.Ac_LongRentalChooseCars;
import com.gallelia.travel.app.ui.activity.Ac_LongRentalConsult;
import com.gallelia.travel.app.ui.activity.Ac_PersonalCenter;
import com.gallelia.travel.app.ui.activity.Ac_TravelMain;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LongRentalTest extends AppTestBase {

    /**
     * Sends two consultations from one choose-cars screen, one per tab, then checks the stored
     * records in submission order, which the LinkedHashMap keeps.
     */
    @Test
    public void consultOnTwoCarsFromTheMainScreen() {
        // The returned member is kept so its memberNo can be compared with the one stored on the
        // consultation.
        Backend.Member member = login("13800000011");
        Ac_LongRentalChooseCars choose = chooseCars();
        TabLayout tabs = choose.findViewById(R.id.tab_cay);
        // Index 2 is the 商务型 tab, whose first car is later expected to be stored as 丰田凯美瑞.
        assertEquals(5, tabs.getTabCount());
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("商务型", tabs.getTabAt(2).getText().toString());
        assertEquals("深圳", ((TextView) choose.findViewById(R.id.tv_city_name)).getText().toString());
        // The label 1个月 is what reaches the server as intentionLease "1", as asserted near the
        // end.
        assertEquals("1个月", ((TextView) choose.findViewById(R.id.tv_intentionLease)).getText().toString());
        // Only the yyyy-MM-dd shape of the start date is checked, not a fixed day.
        assertTrue(((TextView) choose.findViewById(R.id.tv_star_time)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
        View all = page(choose, 0);
        // rows counts adapter items rather than laid-out children, so four here means four cars
        // loaded for 全部.
        waitFor(() -> rows(all) == 4);
        assertTrue(texts(all).contains("¥3200"));

        Ac_LongRentalConsult consult = consult(choose, 0);
        assertTrue(texts(consult).contains("大众朗逸"));
        // A company name is given here, so submit taps tenancy_enterprise first and the value
        // comes back as companyName.
        submit(consult, "张三", "13800000011", "深圳前海科技有限公司");
        // The toast is read only after the activity finishes, which marks the end of the
        // submission.
        waitFor(consult::isFinishing);
        assertEquals("提交成功，客服将尽快与您联系", ShadowToast.getTextOfLatestToast());

        // Selecting the tab comes first because ViewPager keeps only one page on each side by
        // default, so page 2's fragment has no view while page 0 is current.
        tabs.getTabAt(2).select();
        Ac_LongRentalConsult second = consult(choose, 2);
        // A landline number with an area code passes the phone checks and is stored unchanged. A
        // null company skips the enterprise toggle.
        submit(second, "李四", "0755-88001234", null);
        waitFor(second::isFinishing);

        // Copying the values into a list lets them be read by index in insertion order: index 0 is
        // the first submission and index 1 the second.
        List<Backend.Consultation> held = new ArrayList<>(backend.consultations.values());
        assertEquals(2, held.size());
        assertEquals("大众朗逸", held.get(0).modelName);
        assertEquals("2", held.get(0).rentalCarType);
        assertEquals("深圳前海科技有限公司", held.get(0).companyName);
        assertEquals("深圳", held.get(0).cityName);
        assertEquals(member.memberNo, held.get(0).memberNo);
        assertEquals("1", held.get(0).intentionLease);
        assertEquals("丰田凯美瑞", held.get(1).modelName);
        assertEquals("1", held.get(1).rentalCarType);
        assertEquals("0755-88001234", held.get(1).contactsPhone);
    }

    /**
     * Sends one consultation and finds it under 待处理 through the personal centre. It then moves the
     * record to processingState 3 in the backend and finds it under 已处理.
     */
    @Test
    public void theConsultationJustSentShowsUnderPending() {
        login("13800000012");
        Ac_LongRentalConsult consult = consult(chooseCars(), 0);
        submit(consult, "王五", "13800000012", null);
        waitFor(consult::isFinishing);
        Backend.Consultation sent = backend.consultations.values().iterator().next();

        Ac_PersonalCenter centre = Robolectric.buildActivity(Ac_PersonalCenter.class).setup().get();
        centre.findViewById(R.id.tv_long_rent).performClick();
        // Robolectric records the started Intent but does not launch the activity, so the test
        // builds Ac_LongOrderList from that Intent itself.
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(Ac_LongOrderList.class.getName(), next.getComponent().getClassName());
        Ac_LongOrderList list = Robolectric.buildActivity(Ac_LongOrderList.class, next).setup().get();
        View pending = page(list, 0);
        waitFor(() -> rows(pending) == 1);
        String shown = texts(pending);
        // The page text is passed as the assertion message so that a failure shows what was
        // actually listed.
        assertTrue(shown, shown.contains("咨询单号:" + sent.rentalCarNo));
        assertTrue(shown, shown.contains("大众朗逸") && shown.contains("王五") && shown.contains("待处理"));

        // Changing the record in the map has no effect on screen until the list asks again, which
        // is why a refresh follows.
        sent.processingState = 3;
        ((SmartRefreshLayout) pending.findViewById(R.id.refreshLayout)).autoRefresh();
        // After the refresh the pending page holds no rows, and the test waits for its tv_empty
        // view to show.
        waitFor(() -> pending.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        ((TabLayout) list.findViewById(R.id.tab_order)).getTabAt(2).select();
        View done = page(list, 2);
        waitFor(() -> rows(done) == 1);
        assertTrue(texts(done).contains("已处理"));
    }

    /**
     * Opens the consult form directly with a hand-built order, so no car list is involved. It
     * trips each check in turn and reads its toast, then confirms the activity stayed open and
     * nothing was stored.
     */
    @Test
    public void consultChecksStopTheSubmission() {
        login("13800000013");
        RentalCarOrderModel order = new RentalCarOrderModel();
        order.cityName = "深圳";
        order.modelName = "大众朗逸";
        order.estimatedDate = "2030-01-01 10:00:00";
        order.intentionLease = 1;
        // The order is passed under the extra key orderBean, the same route the choose screen's
        // Intent takes into this activity.
        Ac_LongRentalConsult consult = Robolectric.buildActivity(Ac_LongRentalConsult.class,
                new Intent().putExtra("orderBean", order)).setup().get();
        View submit = consult.findViewById(R.id.btn_submit);

        ((EditText) consult.findViewById(R.id.tv_contacts)).setText("赵六");
        ((EditText) consult.findViewById(R.id.tv_contacts)).setText("");
        // The contact field was typed into and then cleared, so the empty-contact check runs after
        // a real edit rather than on an untouched field.
        tap(submit);
        assertEquals("联系人不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) consult.findViewById(R.id.tv_contacts)).setText("赵六");
        ((EditText) consult.findViewById(R.id.tv_phone)).setText("13800000013");
        ((EditText) consult.findViewById(R.id.tv_phone)).setText("");
        tap(submit);
        assertEquals("联系人电话号码不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) consult.findViewById(R.id.tv_phone)).setText("1380013");
        // Seven digits gets past the non-empty check and is then refused by the phone format
        // check, giving the third toast.
        tap(submit);
        assertEquals("请输入正确的联系人电话！", ShadowToast.getTextOfLatestToast());
        ((EditText) consult.findViewById(R.id.tv_phone)).setText("13800000013");
        // With tenancy_enterprise chosen and tv_companyName left empty, the company check is the
        // only one still failing.
        tap(consult.findViewById(R.id.tenancy_enterprise));
        tap(submit);
        assertEquals("公司名称不能为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(consult.isFinishing());
        assertTrue(backend.consultations.isEmpty());
    }

    /**
     * Seeds eleven consultations so that the first page shows ten and loading more brings the
     * eleventh. It then checks that a paySuccess event resets the list back to page one.
     */
    @Test
    public void consultationListPagesByTen() {
        Backend.Member member = login("13800000014");
        // Eleven is one full page of ten plus one extra.
        for (int i = 0; i < 11; i++) {
            Backend.Consultation c = new Backend.Consultation();
            // rentalCarNo is also the map key, so L0 to L10 give eleven distinct entries.
            c.rentalCarNo = "L" + i;
            // Each record carries the logged-in member's memberNo so that it belongs to this
            // member's list.
            c.memberNo = member.memberNo;
            c.modelName = "大众朗逸";
            c.estimatedDate = "2030-01-01 10:00:00";
            backend.consultations.put(c.rentalCarNo, c);
        }
        Ac_LongOrderList list = Robolectric.buildActivity(Ac_LongOrderList.class).setup().get();
        View pending = page(list, 0);
        waitFor(() -> rows(pending) == 10);
        SmartRefreshLayout refresh = pending.findViewById(R.id.refreshLayout);
        loadMoreAfterAFailure(refresh);
        waitFor(() -> rows(pending) == 11);
        // false here means the layout will not load more once the short last page is in; it turns
        // true again below after the reset.
        assertFalse(refresh.autoLoadMore());

        EventBus.getDefault().post(new MessageEvent("paySuccess")); // refreshes the list from page 1
        answered();
        // Only the first ten rows come back, because the event reloads page one alone.
        assertEquals(10, rows(pending));
        assertTrue(refresh.autoLoadMore());
    }

    /**
     * Adds seven copies of the first car model, so the 全部 page goes from four cars to eleven,
     * which needs two pages of ten. It then checks that a failed second page can be loaded again.
     */
    @Test
    public void carListRetriesAFailedPage() {
        login("13800000015");
        JsonArray models = backend.data.getAsJsonArray("carModels");
        for (int i = 0; i < 7; i++) {
            // deepCopy keeps each added car separate from the original. The ids X0 to X6 make each
            // copy a distinct model.
            JsonObject copy = models.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("modelId", "X" + i);
            models.add(copy);
        }
        View all = page(chooseCars(), 0);
        waitFor(() -> rows(all) == 10);
        loadMoreAfterAFailure(all.findViewById(R.id.refreshLayout));
        waitFor(() -> rows(all) == 11);
    }

    /** The main screen's 长租 entry, after the short-rental tab has its city and dates. */
    private Ac_LongRentalChooseCars chooseCars() {
        Ac_TravelMain main = Robolectric.buildActivity(Ac_TravelMain.class).setup().get();
        // take_city_name may not exist yet, so it is null-checked before its text is compared
        // through contentEquals on the CharSequence.
        waitFor(() -> main.findViewById(R.id.take_city_name) != null
                && "深圳".contentEquals(((TextView) main.findViewById(R.id.take_city_name)).getText()));
        main.findViewById(R.id.tv_long_rental).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Ac_LongRentalChooseCars.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(Ac_LongRentalChooseCars.class, next).setup().get();
    }

    /** The first car of the tab opens the consultation. */
    private Ac_LongRentalConsult consult(Ac_LongRentalChooseCars choose, int tab) {
        View cars = page(choose, tab);
        // The wait on rows ensures the list has a first child to click before getChildAt(0) is
        // read.
        waitFor(() -> rows(cars) > 0);
        ((RecyclerView) cars.findViewById(R.id.rcy_car)).getChildAt(0).performClick();
        Intent next = shadowOf(choose).getNextStartedActivity();
        assertEquals(Ac_LongRentalConsult.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(Ac_LongRentalConsult.class, next).setup().get();
    }

    /**
     * Fills contact and phone, and only when a company is given taps the enterprise option before
     * filling the company name. The submit button is tapped last.
     */
    private static void submit(Ac_LongRentalConsult consult, String contact, String phone, String company) {
        ((EditText) consult.findViewById(R.id.tv_contacts)).setText(contact);
        ((EditText) consult.findViewById(R.id.tv_phone)).setText(phone);
        if (company != null) {
            tap(consult.findViewById(R.id.tenancy_enterprise));
            ((EditText) consult.findViewById(R.id.tv_companyName)).setText(company);
        }
        tap(consult.findViewById(R.id.btn_submit));
    }

    private static View page(android.support.v4.app.FragmentActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.vp_content);
        Fragment fragment = ((FragmentPageAdapter) pager.getAdapter()).getItem(index);
        // Waits until the fragment has a view, so callers can look up that page's views on what is
        // returned.
        waitFor(() -> fragment.getView() != null);
        return fragment.getView();
    }

    private static int rows(View page) {
        RecyclerView list = page.findViewById(R.id.rcy_car);
        // A list with no adapter yet counts as zero, so waits on a row count can start before the
        // data arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
