/*
 * Drives the car-rescue screens under Robolectric against the backend that AppTestBase provides.
 * Tests seed a logged-in, checked member and handed-over orders straight into the backend's maps.
 * They then reach the rescue list through the personal centre and submit requests through the
 * one-tap form. Each child screen the form starts is built from its captured intent, and its
 * result is fed back to the form. Assertions read the stored rescue records, which tests also edit
 * to move a rescue through its statuses before reopening the list or the details screen. Class
 * setup fixes the device position through system properties, and each test clears
 * AppApplication.mLocation afterwards.
 */
package com.gallelia.travel.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ailen.core.data.CoreConfig;
import com.gallelia.travel.R;
import com.gallelia.travel.app.AppApplication;
import com.gallelia.travel.app.AppTestBase;
import com.gallelia.travel.app.ui.activity.Ac_ButtonRescue;
import com.gallelia.travel.app.ui.activity.Ac_Map;
import com.gallelia.travel.app.ui.activity.Ac_MapChooseCar;
import com.gallelia.travel.app.ui.activity.Ac_PersonalCenter;
import com.gallelia.travel.app.ui.activity.Ac_RescueCar;
import com.gallelia.travel.app.ui.activity.Ac_RescueCarDetails;
import com.gallelia.travel.app.ui.activity.Ac_RescueCarList;
import com.gallelia.travel.app.ui.activity.Ac_RescueEvaluation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RescueTest extends AppTestBase {

    @BeforeClass
    public static void locate() {
        // These four properties are set once for the whole class. The submitted rescue's
        // carAddress is expected to be built from the first two with six decimals, so 22.5431
        // becomes 22.543100.
        System.setProperty("location.lat", "22.5431");
        System.setProperty("location.lon", "114.0579");
        System.setProperty("location.city", "深圳市");
        System.setProperty("location.addr", "深圳市福田区深南大道");
    }

    @AfterClass
    public static void unlocate() {
        // Clears the same four keys, so later test classes do not inherit this position.
        for (String key : new String[]{"location.lat", "location.lon", "location.city", "location.addr"}) {
            System.clearProperty(key);
        }
    }

    @After
    public void forgetLocation() {
        // mLocation is static, so a position obtained in one test would otherwise carry into the
        // next; the place-screen test depends on it starting null.
        AppApplication.mLocation = null;
    }

    @Test
    public void requestRescueForAHandedOverCar() throws IOException {
        // A checked member is required: with login alone the personal centre refuses the rescue
        // entry, as rescueIsRefusedWithoutCheckOrCar shows.
        Backend.Member member = checkedMember("13900000021");
        // Two handed-over orders give the car list two rows. Row 1 is picked below, yet the held
        // rescue is expected to carry this first order's plate.
        handedOver(member, "M001", "大众朗逸", "粤B1A234");
        handedOver(member, "M002", "丰田凯美瑞", "粤B5E321");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "fault.jpg");
        // The five bytes written here let the stored upload be compared by length against 5.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});

        Ac_RescueCar rescueCar = openRescue();
        request(rescueCar, 1, "发动机无法启动", photo);

        assertEquals("救援申请已提交", ShadowToast.getTextOfLatestToast());
        // Only one rescue exists at this point, so the first value is the one just submitted.
        Backend.Rescue held = backend.rescues.values().iterator().next();
        assertEquals("粤B1A234", held.carPlateNo);
        assertEquals("发动机无法启动", held.rescueFaultName);
        // The first upload is expected to be stored under upload/1.jpg and linked from the rescue.
        assertEquals("upload/1.jpg", held.rescueUrl);
        assertEquals(5, backend.uploads.get("upload/1.jpg").length);
        // This is the first place the map offered, written as latitude,longitude from the class's
        // position properties.
        assertEquals("22.543100,114.057900", held.carAddress);
        // The rescue list reloads asynchronously after the form finishes, so the test polls until
        // the one row appears.
        waitFor(() -> rows(rescueCar, R.id.rcy_car) == 1);
        assertTrue(texts(rescueCar).contains("粤B1A234"));
    }

    @Test
    public void thePlaceScreenOpensWithoutALocationFix() {
        // Runs work queued during startup now, so nothing can set the location again after it is
        // cleared on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        AppApplication.mLocation = null;
        Ac_MapChooseCar place = Robolectric.buildActivity(Ac_MapChooseCar.class).setup().get();
        ((EditText) place.findViewById(R.id.edt_shape_name)).setText("会展中心");
        // With no location, typing a search term must give this failure toast instead of running a
        // search.
        assertEquals("定位失败无法检索数据！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rescueRecordsAndDetails() {
        Backend.Member member = checkedMember("13900000022");
        handedOver(member, "M001", "大众朗逸", "粤B1A234");
        handedOver(member, "M003", "本田CR-V", "粤B7G987");
        Ac_RescueCar rescueCar = openRescue();
        // Two requests in order. The list is expected newest first, so row 0 shows the second
        // fault and row 1 shows the first.
        request(rescueCar, 0, "爆胎", null);
        request(rescueCar, 1, "电瓶没电", null);
        // Taken as the earlier request, the one the list shows second.
        Backend.Rescue first = backend.rescues.values().iterator().next();
        // Both status fields are set on the backend record itself. The value 2 is what the
        // assertions below expect to appear as the in-progress labels.
        first.rescueApplyStatus = 2;
        first.rescueStatus = 2;

        // A fresh records screen, so the list is fetched again with the changed statuses.
        Ac_RescueCar records = Robolectric.buildActivity(Ac_RescueCar.class).setup().get();
        waitFor(() -> rows(records, R.id.rcy_car) == 2);
        assertTrue(texts(row(records, R.id.rcy_car, 0)).contains("故障问题：电瓶没电\n"));
        View older = row(records, R.id.rcy_car, 1);
        String shown = texts(older);
        assertTrue(shown, shown.contains("救援中") && shown.contains("故障问题：爆胎"));
        older.performClick();
        Ac_RescueCarDetails details = next(records, Ac_RescueCarDetails.class);
        // Details load asynchronously; the rescue number field is filled only once the answer
        // arrives.
        waitFor(() -> ((TextView) details.findViewById(R.id.tv_rescueNo)).length() > 0);
        assertEquals(first.rescueNo, ((TextView) details.findViewById(R.id.tv_rescueNo)).getText().toString());
        shown = texts(details);
        assertTrue(shown, shown.contains("正在救援中") && shown.contains("已出发") && shown.contains("13900000022"));
        assertTrue(shown, shown.contains(first.rescueHead + " " + first.rescueHeadPhone));

        // Tapping the rescue head's name starts a dial intent for the head's phone, not a direct
        // call.
        details.findViewById(R.id.tv_rescueHead).performClick();
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + first.rescueHeadPhone, dial.getDataString());
        // The shop row opens the map screen titled with the store name held in the rescue's rpbe
        // object.
        tap(details.findViewById(R.id.rel_shop));
        Ac_Map map = next(details, Ac_Map.class);
        assertEquals(first.rpbe.get("storeName").getAsString(), ((TextView) map.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void evaluateAFinishedRescue() {
        Backend.Member member = checkedMember("13900000023");
        handedOver(member, "M004", "别克GL8", "粤B9J135");
        Ac_RescueCar rescueCar = openRescue();
        request(rescueCar, 0, "水箱漏水", null);
        Backend.Rescue rescue = backend.rescues.values().iterator().next();
        // Status 3 plus an end time are what make the row's evaluate button and the details'
        // awaiting-evaluation label appear.
        rescue.rescueApplyStatus = 3;
        rescue.rescueStatus = 3;
        rescue.endTime = "2030-01-01 12:00:00";

        Ac_RescueCar records = Robolectric.buildActivity(Ac_RescueCar.class).setup().get();
        waitFor(() -> rows(records, R.id.rcy_car) == 1);
        row(records, R.id.rcy_car, 0).findViewById(R.id.btn_evaluation).performClick();
        Ac_RescueCarDetails details = next(records, Ac_RescueCarDetails.class);
        waitFor(() -> details.findViewById(R.id.btn_evaluation).getVisibility() == View.VISIBLE);
        assertTrue(texts(details).contains("待评价"));
        tap(details.findViewById(R.id.btn_evaluation));
        Intent asked = shadowOf(details).getNextStartedActivity();
        // Built from the intent the details screen started, so the rescue number extra reaches the
        // evaluation screen.
        Ac_RescueEvaluation evaluation = Robolectric.buildActivity(Ac_RescueEvaluation.class, asked).setup().get();
        ((RatingBar) evaluation.findViewById(R.id.ratingBar_speed)).setRating(3);
        // Setting the speed rating to 3 updates its word label immediately, without a server call.
        assertEquals("一般", ((TextView) evaluation.findViewById(R.id.tv_speed)).getText().toString());
        ((EditText) evaluation.findViewById(R.id.edt_feeling)).setText("来得很快，师傅专业");
        tap(evaluation.findViewById(R.id.btn_evaluation));
        waitFor(evaluation::isFinishing);

        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rescue.commentStatus);
        assertEquals("来得很快，师傅专业", rescue.content);
        // The service rating keeps its default of 5 while the speed rating travels as
        // rescueAttitude; both are stored as float strings.
        assertEquals("5.0", rescue.serviceAttitude);
        assertEquals("3.0", rescue.rescueAttitude);
        // Returns RESULT_OK to the details screen, which reloads and hides the evaluate button.
        shadowOf(details).receiveResult(asked, Activity.RESULT_OK, null);
        waitFor(() -> details.findViewById(R.id.btn_evaluation).getVisibility() == View.GONE);
        assertTrue(texts(details).contains("已评价"));
    }

    @Test
    public void rescueIsRefusedWithoutCheckOrCar() {
        // Plain login leaves the check statuses unset, so the member counts as unchecked.
        Backend.Member member = login("13900000024");
        Ac_PersonalCenter centre = centre(member);
        tap(centre.findViewById(R.id.tv_rescue));
        assertEquals("您还没有认证，请先去认证！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(centre).getNextStartedActivity());

        // With no handed-over order the list shows its empty view, and the one-tap button only
        // toasts.
        Ac_RescueCar rescueCar = Robolectric.buildActivity(Ac_RescueCar.class).setup().get();
        waitFor(() -> rescueCar.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        tap(rescueCar.findViewById(R.id.img_button_rescue));
        waitForToast("暂无需要救援得车辆！");
        assertNull(shadowOf(rescueCar).getNextStartedActivity());

        // Each screen is also opened directly to check its own input guard: no car chosen, and no
        // evaluation text.
        Ac_ButtonRescue form = Robolectric.buildActivity(Ac_ButtonRescue.class).setup().get();
        tap(form.findViewById(R.id.btn_submit));
        assertEquals("请选择需要救援的车辆！", ShadowToast.getTextOfLatestToast());
        Ac_RescueEvaluation evaluation = Robolectric.buildActivity(Ac_RescueEvaluation.class,
                new Intent().putExtra("rescueNo", "J1")).setup().get();
        tap(evaluation.findViewById(R.id.btn_evaluation));
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        // None of the refused paths may reach the backend.
        assertTrue(backend.rescues.isEmpty());
    }

    @Test
    public void carListRefreshesAgainAfterAFailedRefresh() {
        handedOver(checkedMember("13900000025"), "M001", "大众朗逸", "粤B1A234");
        Ac_RescueCarList cars = Robolectric.buildActivity(Ac_RescueCarList.class).setup().get();
        waitFor(() -> rows(cars, R.id.rcy_illegal) == 1);
        SmartRefreshLayout refresh = cars.findViewById(R.id.refreshLayout);
        // Port 1 refuses connections, so this refresh fails. autoRefresh returns true because a
        // refresh did start.
        CoreConfig.SERVER = "http://127.0.0.1:1/";
        assertTrue(refresh.autoRefresh());
        CoreConfig.SERVER = backend.url();
        // autoRefresh is called repeatedly until the layout accepts a new refresh, which happens
        // once the failed one has finished.
        waitFor(refresh::autoRefresh);
        waitFor(() -> rows(cars, R.id.rcy_illegal) == 1);
    }

    /** A member whose identity and licence check has passed, logged in. */
    private Backend.Member checkedMember(String phone) {
        // Both flags are set on the backend record itself, after login.
        Backend.Member member = login(phone);
        member.statusExamine = 1;
        member.censorStatus = 1;
        return member;
    }

    /** The member's order with the car handed over, as staff leave it. */
    private void handedOver(Backend.Member member, String modelId, String modelName, String plate) {
        Backend.Order order = new Backend.Order();
        // Numbers orders D1, D2 and so on from the map size, which stays unique while no order is
        // removed.
        order.orderNo = "D" + (backend.orders.size() + 1);
        order.memberNo = member.memberNo;
        order.carModelId = modelId;
        order.modelName = modelName;
        order.carPlateNo = plate;
        order.startParkNo = "S01";
        order.orderStatus = 3;
        // The take time is epoch milliseconds written as a string.
        order.actualTakeTime = String.valueOf(System.currentTimeMillis());
        backend.orders.put(order.orderNo, order);
    }

    private Ac_PersonalCenter centre(Backend.Member member) {
        Ac_PersonalCenter centre = Robolectric.buildActivity(Ac_PersonalCenter.class).setup().get();
        // The phone appears only after the member's data has loaded, so later taps act on a ready
        // screen.
        waitFor(() -> texts(centre).contains(member.phone));
        return centre;
    }

    /** The personal centre's 车辆救援 entry. */
    private Ac_RescueCar openRescue() {
        // Each test here logs in a single member, so the first member in the map is the logged-in
        // one.
        Ac_PersonalCenter centre = centre(backend.members.values().iterator().next());
        tap(centre.findViewById(R.id.tv_rescue));
        return next(centre, Ac_RescueCar.class);
    }

    /** 一键救援: the car in the given row, the first place the map offers, the photo, the description. */
    private void request(Ac_RescueCar rescueCar, int carRow, String describe, File photo) {
        tap(rescueCar.findViewById(R.id.img_button_rescue));
        Ac_ButtonRescue form = next(rescueCar, Ac_ButtonRescue.class);

        tap(form.findViewById(R.id.tv_car));
        // The form started the car list. Building it from that intent carries the form's extras,
        // and its result intent is handed back as the system would.
        Intent asked = shadowOf(form).getNextStartedActivity();
        Ac_RescueCarList cars = Robolectric.buildActivity(Ac_RescueCarList.class, asked).setup().get();
        // Rows arrive from the server, so the list must hold more than carRow entries before that
        // row can be clicked.
        waitFor(() -> rows(cars, R.id.rcy_illegal) > carRow);
        row(cars, R.id.rcy_illegal, carRow).performClick();
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, shadowOf(cars).getResultIntent());

        tap(form.findViewById(R.id.tv_address));
        asked = shadowOf(form).getNextStartedActivity();
        // The map place screen goes through the same start-build-return sequence as the car list.
        Ac_MapChooseCar place = Robolectric.buildActivity(Ac_MapChooseCar.class, asked).setup().get();
        waitFor(() -> rows(place, R.id.rcy_point) > 0);
        row(place, R.id.rcy_point, 0).performClick();
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, shadowOf(place).getResultIntent());

        // The photo is optional. With no photo the form is submitted with only a car, a place and
        // the description.
        if (photo != null) {
            tap(form.findViewById(R.id.img_photo));
            asked = shadowOf(form).getNextStartedActivity();
            // The photo is chosen through a content picker; the file URI is handed back in its
            // place.
            assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
            shadowOf(form).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            // Waits for the latest dialog, shown while the photo is handled, to close before the
            // form is submitted.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        ((EditText) form.findViewById(R.id.edt_describe)).setText(describe);
        tap(form.findViewById(R.id.btn_submit));
        // The form finishes only after a successful submit, so this also waits for the server
        // answer.
        waitFor(form::isFinishing);
    }

    private static int rows(Activity activity, int list) {
        RecyclerView view = activity.findViewById(list);
        // Before data arrives the adapter is null, so polling treats that case as zero rows
        // instead of failing.
        return view.getAdapter() == null ? 0 : view.getAdapter().getItemCount();
    }

    private static View row(Activity activity, int list, int index) {
        RecyclerView view = activity.findViewById(list);
        // Scrolling and then idling the main looper lays out the target position;
        // findViewByPosition returns null for a position that is not laid out.
        view.scrollToPosition(index);
        shadowOf(Looper.getMainLooper()).idle();
        return view.getLayoutManager().findViewByPosition(index);
    }
}
