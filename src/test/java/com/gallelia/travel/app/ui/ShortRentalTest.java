/*
 * Exercises the short-rental home screen and the screens it opens: city, store, door-delivery map,
 * date and time dialogs, car choice, car details and order confirmation. openMain builds the home
 * screen and waits for recommended cars. After each tap, opened or waitOpened builds the started
 * screen from the captured intent, and back returns that screen's result to the home screen so it
 * updates. Tests shape the backend first, with config limits and booked orders, then check labels
 * on the home screen and extras in the intents it starts. Helpers find rows by text, scroll lists,
 * and turn the NumberPicker wheels in the date dialogs.
 */
package com.gallelia.travel.app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ailen.core.data.CoreConfig;
import com.baidu.mapapi.map.MapView;
import com.gallelia.travel.R;
import com.gallelia.travel.app.AppApplication;
import com.gallelia.travel.app.AppTestBase;
import com.gallelia.travel.app.model.CarModel;
import com.gallelia.travel.app.model.CityModel;
import com.gallelia.travel.app.model.CreateOrderBean;
import com.gallelia.travel.app.model.RentalCarOrderModel;
import com.gallelia.travel.app.ui.activity.Ac_CarDetails;
import com.gallelia.travel.app.ui.activity.Ac_CarPicture;
import com.gallelia.travel.app.ui.activity.Ac_ChoseCars;
import com.gallelia.travel.app.ui.activity.Ac_CitySelection;
import com.gallelia.travel.app.ui.activity.Ac_Login;
import com.gallelia.travel.app.ui.activity.Ac_LongRentalChooseCars;
import com.gallelia.travel.app.ui.activity.Ac_Map;
import com.gallelia.travel.app.ui.activity.Ac_MapChoose;
import com.gallelia.travel.app.ui.activity.Ac_OrderConfirm;
import com.gallelia.travel.app.ui.activity.Ac_StoresChoose;
import com.gallelia.travel.app.ui.activity.Ac_TravelMain;
import com.gallelia.travel.app.ui.fragment.Frg_ShortRental;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShortRentalTest extends AppTestBase {

    /** The device's position, which the location stand-in reports when the app starts. */
    @BeforeClass
    public static void placeTheDevice() {
        // With these coordinates, the door-delivery place is expected as 22.540000,114.050000, six
        // decimals each.
        System.setProperty("location.lat", "22.54");
        System.setProperty("location.lon", "114.05");
        System.setProperty("location.city", "深圳市");
        System.setProperty("location.addr", "深圳市福田区福华一路1号");
    }

    @AfterClass
    public static void clearTheDevice() {
        System.clearProperty("location.lat");
        System.clearProperty("location.lon");
        System.clearProperty("location.city");
        System.clearProperty("location.addr");
        // mLocation is static, so it is cleared here to keep this class's position out of later
        // classes.
        AppApplication.mLocation = null;
    }

    /**
     * Set by openMain, or directly in one test. shown, opened, waitStarted and back all read it,
     * so it must be set before they are used.
     */
    private Ac_TravelMain main;

    @Test
    public void pickTheCities() {
        openMain();
        // The city comes from the position, shown without its final 市, so 深圳市 is displayed as 深圳.
        assertEquals("深圳", shown(R.id.take_city_name));

        tap(main, R.id.take_city_name);
        Ac_CitySelection cities = opened(Ac_CitySelection.class);
        RecyclerView list = cities.findViewById(R.id.rcy_city);
        // The exact text means both the set of cities and their order are checked.
        waitFor(() -> texts(list).equals("北京\n广州\n深圳\n"));
        tapRow(list, "广州");
        back(cities);
        assertEquals("广州", shown(R.id.take_city_name));
        // Picking the take city also sets the return city. Only after sw_service is tapped can the
        // return city be chosen on its own while the take city stays.
        assertEquals("广州", shown(R.id.return_city_name));

        tap(main, R.id.sw_service);
        tap(main, R.id.return_city_name);
        Ac_CitySelection returnCities = opened(Ac_CitySelection.class);
        tapRow(returnCities.findViewById(R.id.rcy_city), "深圳");
        back(returnCities);
        assertEquals("广州", shown(R.id.take_city_name));
        assertEquals("深圳", shown(R.id.return_city_name));

        tap(main, R.id.take_car_locations);
        Ac_StoresChoose stores = opened(Ac_StoresChoose.class);
        RecyclerView districts = stores.findViewById(R.id.rcy_district);
        // The store picker lists the districts of the chosen take city, not those of the device's
        // position.
        waitFor(() -> texts(districts).equals("天河区\n白云区\n"));
    }

    @Test
    public void pickTheDatesWithinTheStoredLimits() {
        // Minutes from midnight: 600 / 60 gives 10:00 as the first time row, and 1080 / 60 gives
        // 18:00. In half-hour steps that is (1080 - 600) / 30 = 16, the last row's index.
        backend.data.getAsJsonObject("config").addProperty("mStartTimeMinutes", 600);
        backend.data.getAsJsonObject("config").addProperty("mEndTimeMinutes", 1080);
        // A 10-day booking window, so day 9 from today is offered and day 11 is not.
        backend.data.getAsJsonObject("config").addProperty("appointmentDay", 10);
        openMain();

        tap(main, R.id.ll_startDate);
        NumberPicker[] start = columns("取车时间");
        List<String> days = labels(start[0]);
        assertTrue(days.toString(), days.contains(day(9)));
        assertFalse(days.toString(), days.contains(day(11)));
        // Confirming the start picker opens the return picker directly, so the next choose call
        // works on the return picker without another tap.
        String startDay = choose("取车时间", 2, 0);
        assertEquals("10:00", labels(start[1]).get(0));
        assertEquals("18:00", labels(start[1]).get(16));

        String endDay = choose("还车时间", 3, 0);
        // With the start at day row 2 and the return at day row 3, the expected duration label is
        // 3天.
        assertEquals("3天", shown(R.id.tv_day));
        assertEquals(monthDay(startDay), shown(R.id.tv_star_year_month));
        assertTrue(shown(R.id.tv_star_week).endsWith("10:00"));
        assertEquals(monthDay(endDay), shown(R.id.tv_end_time));

        // A new start whose return picker is closed unpicked: the search moves to start + 2 days.
        tap(main, R.id.ll_startDate);
        choose("取车时间", 4, 0);
        // Cancels the return picker without a choice, leaving the end the app sets for itself.
        dialogWith("还车时间").cancel();
        assertEquals("2天", shown(R.id.tv_day));
        tap(main, R.id.tv_long_rental);
        // The long-rental tab passes the current order in orderBean. Its endTime's first ten
        // characters, yyyy-MM-dd, are parsed to compare with the end label.
        String asked = ((RentalCarOrderModel) waitStarted(Ac_LongRentalChooseCars.class).getSerializableExtra("orderBean")).endTime;
        LocalDate end = LocalDate.parse(asked.substring(0, 10));
        assertEquals(end.getMonthValue() + "月" + end.getDayOfMonth() + "日", shown(R.id.tv_end_time));
    }

    @Test
    public void pickTheStores() {
        openMain();
        tap(main, R.id.take_car_locations);
        Ac_StoresChoose stores = opened(Ac_StoresChoose.class);
        RecyclerView shops = stores.findViewById(R.id.rcy_shop);
        // Districts of the position's city load asynchronously, and the address line shows the
        // position's address.
        waitFor(() -> texts(stores.findViewById(R.id.rcy_district)).equals("福田区\n南山区\n"));
        assertEquals("深圳市福田区福华一路1号", ((TextView) stores.findViewById(R.id.tv_address)).getText().toString());

        ((EditText) stores.findViewById(R.id.edt_shape_name)).setText("深圳湾");
        // Typing a keyword filters the shops to one row, whose text begins with the name and then
        // the address.
        waitFor(() -> texts(shops).startsWith("深圳湾店\n南山区滨海大道2号\n") && shops.getChildCount() == 1);
        // The map link inside the row opens a map centred on the shop, checked to within 1e-6
        // degrees.
        shops.getChildAt(0).findViewById(R.id.ll_map).performClick();
        Ac_Map map = opened(Ac_Map.class);
        assertTrue(texts(map), texts(map).contains("深圳湾店\n南山区滨海大道2号"));
        MapView mapView = map.findViewById(R.id.map_view);
        assertEquals(22.5120, mapView.getMap().getMapStatus().target.latitude, 1e-6);
        assertEquals(113.9460, mapView.getMap().getMapStatus().target.longitude, 1e-6);

        // Tapping the row itself picks the shop and finishes the picker.
        tapRow(shops, "深圳湾店");
        back(stores);
        assertEquals("深圳湾店", shown(R.id.take_car_locations));

        tap(main, R.id.sw_service);
        // Once sw_service is on, the return store is chosen separately and the take store is kept.
        chooseStore(R.id.return_car_locations, "南山区", "南山科技园店");
        assertEquals("深圳湾店", shown(R.id.take_car_locations));
        assertEquals("南山科技园店", shown(R.id.return_car_locations));
    }

    @Test
    public void chooseADoorDeliveryAddress() {
        // A login is required for go_take_car to open the car choice, as
        // goTakeCarChecksLoginThenDaysThenStore shows.
        login("13800000001");
        openMain();
        // Door delivery replaces the take store with an address prompt.
        tap(main, R.id.cb_send_car);
        assertEquals("请选择地址", shown(R.id.take_car_locations));

        tap(main, R.id.take_car_locations);
        Ac_MapChoose places = opened(Ac_MapChoose.class);
        assertTrue(texts(places).contains("送车地址"));
        tapRow(places.findViewById(R.id.rcy_point), "22.540000,114.050000");
        back(places);
        assertEquals("22.540000,114.050000", shown(R.id.take_car_locations));
        // The recommended list reloads for the chosen place, in which 本田CR-V is expected to be
        // sold out.
        waitFor(() -> cardSays("本田CR-V", "已租完"));

        tap(main, R.id.go_take_car);
        Ac_ChoseCars choose = waitOpened(Ac_ChoseCars.class);
        assertEquals("送车上门", text(choose, R.id.tv_take_type));
        assertEquals("22.540000,114.050000", text(choose, R.id.tv_take_address));
        // Door delivery is expected to set the return type to pickup at the door as well.
        assertEquals("上门取车", text(choose, R.id.tv_return_type));
    }

    @Test
    public void recommendedCarsFollowTheStoreAndTheDates() {
        openMain();
        assertTrue(cardSays("本田CR-V", "立即预定"));

        // After a store is chosen, availability is recomputed for that store.
        chooseStore(R.id.take_car_locations, "福田区", "福田会展中心店");
        waitFor(() -> cardSays("本田CR-V", "已租完"));
        assertTrue(cardSays("丰田凯美瑞", "立即预定"));

        // A status-2 booking of M002 at store S01, lasting from day 5 to day 30. Dates chosen to
        // overlap it should mark that model as sold out.
        Backend.Order booked = new Backend.Order();
        booked.orderNo = "D-booked";
        booked.carModelId = "M002";
        booked.orderStatus = 2;
        booked.startParkNo = "S01";
        booked.takeTime = LocalDate.now().plusDays(5) + " 00:00:00";
        booked.alsoTime = LocalDate.now().plusDays(30) + " 00:00:00";
        backend.orders.put(booked.orderNo, booked);

        tap(main, R.id.ll_startDate);
        // A start row inside the booked span, with a return two rows later.
        choose("取车时间", 6, 0);
        choose("还车时间", 2, 0);
        waitFor(() -> cardSays("丰田凯美瑞", "已租完"));
        assertTrue(cardSays("大众朗逸", "立即预定"));
    }

    @Test
    public void goPickACarAcrossTwoCities() {
        login("13800000002");
        openMain();
        chooseStore(R.id.take_car_locations, "福田区", "福田会展中心店");
        tap(main, R.id.sw_service);
        // A return city different from the take city, which is allowed between these two cities.
        chooseCity(R.id.return_city_name, "广州");
        chooseStore(R.id.return_car_locations, "天河区", "天河体育中心店");

        tap(main, R.id.go_take_car);
        Ac_ChoseCars choose = waitOpened(Ac_ChoseCars.class);
        assertEquals("福田会展中心店", text(choose, R.id.tv_take_address));
        assertEquals("天河体育中心店", text(choose, R.id.tv_return_address));
        assertEquals("到店取车", text(choose, R.id.tv_take_type));
        // The car-choice screen repeats the home screen's duration label.
        assertEquals(shown(R.id.tv_day), text(choose, R.id.tv_orderDuration));
        TabLayout tabs = choose.findViewById(R.id.tab_cay);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals("[全部, 经济型, 商务型, SUV, MPV]", titles.toString());
        // Pages are matched by the dictId argument of each tab's fragment. Page 0 holds all four
        // cars.
        RecyclerView all = page(choose, "0");
        waitFor(() -> all.getAdapter().getItemCount() == 4);
        assertTrue(texts(row(all, "本田CR-V")).contains("已租完"));

        // Selecting the tab and then idling lets the business page's fragment load its list.
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView business = page(choose, "2");
        waitFor(() -> business.getAdapter().getItemCount() == 1 && business.getChildCount() == 1);
        assertEquals("丰田凯美瑞\n三厢 自动挡 5座 2.0L\n¥268.0\n立即预定\n", texts(business));

        // Tapping the row opens details; tapping its price starts order confirmation with the
        // order and car as extras.
        tapRow(business, "丰田凯美瑞");
        Ac_CarDetails details = opened(Ac_CarDetails.class);
        assertEquals("丰田凯美瑞", text(details, R.id.tv_car_name));
        row(business, "丰田凯美瑞").findViewById(R.id.tv_price_market).performClick();
        Intent confirm = shadowOf(main).getNextStartedActivity();
        assertEquals(Ac_OrderConfirm.class.getName(), confirm.getComponent().getClassName());
        CreateOrderBean order = (CreateOrderBean) confirm.getSerializableExtra("orderBean");
        // The order carries the take store's number and the return store's name.
        assertEquals("S01", order.getStartParkNo());
        assertEquals("天河体育中心店", order.getTerminalParkName());
        assertEquals("丰田凯美瑞", ((CarModel) confirm.getSerializableExtra("carDetails")).getModelName());
    }

    @Test
    public void bookARecommendedCar() {
        login("13800000003");
        openMain();
        chooseStore(R.id.take_car_locations, "南山区", "南山科技园店");
        waitFor(() -> cardSays("别克GL8", "已租完"));

        card("大众朗逸").findViewById(R.id.tv_price_market).performClick();
        Ac_OrderConfirm confirm = waitOpened(Ac_OrderConfirm.class);
        waitFor(() -> texts(confirm).contains("大众朗逸"));
        assertTrue(texts(confirm), texts(confirm).contains("南山科技园店"));
        // The number of the chosen Nanshan store, S02, must reach the confirmation screen in its
        // order extra.
        assertEquals("S02", ((CreateOrderBean) confirm.getIntent().getSerializableExtra("orderBean")).getStartParkNo());
    }

    @Test
    public void viewARecommendedCarAndItsPictures() {
        login("13800000004");
        openMain();
        chooseStore(R.id.take_car_locations, "福田区", "福田会展中心店");
        tapRow(cars(), "大众朗逸");
        Ac_CarDetails details = waitOpened(Ac_CarDetails.class);
        // The picture counter shows 1/2 only after the details answer, with its two pictures, has
        // arrived.
        waitFor(() -> "1/2".equals(text(details, R.id.tv_pic_num)));
        String shown = texts(details);
        assertTrue(shown, shown.contains("大众朗逸\n¥158.0\n"));
        assertTrue(shown, shown.contains("¥158\n"));
        assertTrue(shown, shown.contains("5座\n三厢\n自动挡\n1.5L\n"));
        assertTrue(shown, shown.contains("倒车雷达\n蓝牙\n"));
        assertTrue(shown, shown.contains("24小时救援\n车辆保险\n"));

        tap(details, R.id.img_car_pic);
        Ac_CarPicture pictures = opened(Ac_CarPicture.class);
        // The picture screen lists the same two pictures.
        assertEquals(2, ((RecyclerView) pictures.findViewById(R.id.rcy_car_pic)).getAdapter().getItemCount());
    }

    @Test
    public void goTakeCarChecksLoginThenDaysThenStore() {
        openMain();
        // When not logged in, the tap starts the login screen. An OK result after login lets the
        // home screen continue.
        tap(main, R.id.go_take_car);
        Intent loginScreen = waitStarted(Ac_Login.class);
        login("13800000005");
        shadowOf(main).receiveResult(loginScreen, Activity.RESULT_OK, new Intent());

        tap(main, R.id.ll_startDate);
        choose("取车时间", 2, 0);
        // A return on the start day gives 0天, which the go button refuses.
        choose("还车时间", 0, 0);
        assertEquals("0天", shown(R.id.tv_day));
        tap(main, R.id.go_take_car);
        waitForToast("请选择时间至少大于1天");

        // The take-date row reopens only the return picker.
        tap(main, R.id.ll_take_date);
        choose("还车时间", 1, 0);
        assertEquals("1天", shown(R.id.tv_day));
        tap(main, R.id.go_take_car);
        // Days are checked before stores, so only with a valid duration does the store toast
        // appear.
        waitForToast("请选择取还车门店！");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void crossCityRules() {
        login("13800000006");
        openMain();
        tap(main, R.id.sw_service);
        // A return city outside the allowed pairs is refused by toast.
        chooseCity(R.id.return_city_name, "北京");
        tap(main, R.id.go_take_car);
        waitForToast("暂不支持深圳与北京之间异地还车");

        chooseCity(R.id.return_city_name, "广州");
        tap(main, R.id.go_take_car);
        // An allowed pair still needs a take store.
        waitForToast("请选择取车门店！");

        // Door delivery at an address in the take city, with a return store in another city, is
        // refused by a dialog instead of a toast.
        tap(main, R.id.cb_send_car);
        tap(main, R.id.take_car_locations);
        Ac_MapChoose places = opened(Ac_MapChoose.class);
        tapRow(places.findViewById(R.id.rcy_point), "22.540000,114.050000");
        back(places);
        chooseStore(R.id.return_car_locations, "天河区", "天河体育中心店");
        tap(main, R.id.go_take_car);
        waitFor(() -> dialogWith("暂不支持跨市区上门送取服务") != null);
        tapText(dialogWith("暂不支持跨市区上门送取服务"), "确定");
        // Once 确定 is tapped the dialog is gone, and no screen was started.
        assertNull(dialogWith("暂不支持跨市区上门送取服务"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aSearchClearedBeforeItsAnswerKeepsTheDistricts() {
        openMain();
        tap(main, R.id.take_car_locations);
        Ac_StoresChoose stores = opened(Ac_StoresChoose.class);
        RecyclerView districts = stores.findViewById(R.id.rcy_district);
        waitFor(() -> texts(districts).equals("福田区\n南山区\n"));

        EditText name = stores.findViewById(R.id.edt_shape_name);
        // Typing and clearing the keyword before any answer arrives. answered lets the pending
        // search answer come in, and it must not replace the district list.
        name.setText("深圳湾");
        name.setText("");
        answered();
        assertEquals("福田区\n南山区\n", texts(districts));
    }

    @Test
    public void withoutACityTheSearchAsksForOne() {
        // cityModel is static. It is saved here and put back at the end for the other tests.
        CityModel known = AppApplication.cityModel;
        AppApplication.cityModel = null;
        CoreConfig.SERVER = "http://127.0.0.1:1/"; // the app's config can't be had
        main = Robolectric.buildActivity(Ac_TravelMain.class).setup().get();
        // Waits only for the layout, since with the server unreachable no data will arrive.
        waitFor(() -> main.findViewById(R.id.take_city_name) != null);
        CoreConfig.SERVER = backend.url();
        assertEquals("选择城市", shown(R.id.take_city_name));

        // Toggling twice leaves the switch as it was, while the return city label still reads the
        // city prompt.
        tap(main, R.id.sw_service);
        tap(main, R.id.sw_service);
        assertEquals("选择城市", shown(R.id.return_city_name));
        for (int id : new int[]{R.id.go_take_car, R.id.take_car_locations, R.id.return_car_locations}) {
            // The toast is reset on each pass, so each assertion sees the toast from its own tap.
            ShadowToast.reset();
            tap(main, id);
            assertEquals("请先选择城市！", ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(main).getNextStartedActivity());
        AppApplication.cityModel = known;
    }

    @Test
    public void soldOutCarShowsTheNotice() {
        login("13800000007");
        openMain();
        chooseStore(R.id.take_car_locations, "福田区", "福田会展中心店");
        waitFor(() -> cardSays("本田CR-V", "已租完"));
        // The price tap on a sold-out car shows a notice dialog instead of starting confirmation.
        card("本田CR-V").findViewById(R.id.tv_price_market).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(dialogWith("该车已租完，请选择示例租车的其它门店").getWindow().getDecorView()).contains("温馨提示"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void storeSearchNeedsAKeyword() {
        openMain();
        tap(main, R.id.take_car_locations);
        Ac_StoresChoose stores = opened(Ac_StoresChoose.class);
        // Searching with an empty keyword only toasts.
        tap(stores, R.id.tv_search);
        waitForToast("请输入关键字后在搜索");
    }

    // ---- driving the screens ----------------------------------------------------------------

    private void openMain() {
        main = Robolectric.buildActivity(Ac_TravelMain.class).setup().get();
        // Waits for at least one recommended card to be laid out; before layout, cars() may be
        // null.
        waitFor(() -> cars() != null && cars().getChildCount() > 0);
    }

    private RecyclerView cars() {
        return main.findViewById(R.id.rcy_recommended_models);
    }

    private View card(String model) {
        return row(cars(), model);
    }

    private String shown(int id) {
        return text(main, id);
    }

    private Intent waitStarted(Class<? extends Activity> type) {
        // peek leaves the start queued until it has arrived, and get then takes it and checks its
        // class.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen the last tap started, built from the intent it was started with. */
    private <T extends Activity> T opened(Class<T> type) {
        // There is no waiting here, so the start must already have happened. Starts made from
        // other screens, such as car choice and store picker, are also read through main's shadow.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** As opened, for a start that follows a server answer. */
    private <T extends Activity> T waitOpened(Class<T> type) {
        return Robolectric.buildActivity(type, waitStarted(type)).setup().get();
    }

    /** Hands what the screen finished with back to the main screen, as the system does. */
    private void back(Activity screen) {
        // The screen must have finished. Its own intent serves as the request, and idling lets
        // main act on the result.
        assertTrue(screen.isFinishing());
        shadowOf(main).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void chooseCity(int cityId, String city) {
        tap(main, cityId);
        Ac_CitySelection cities = opened(Ac_CitySelection.class);
        tapRow(cities.findViewById(R.id.rcy_city), city);
        back(cities);
    }

    private void chooseStore(int locationsId, String district, String store) {
        tap(main, locationsId);
        Ac_StoresChoose stores = opened(Ac_StoresChoose.class);
        tapRow(stores.findViewById(R.id.rcy_district), district);
        tapRow(stores.findViewById(R.id.rcy_shop), store);
        back(stores);
    }

    /** The row showing the text, scrolling the list to it as a user does. */
    private static View row(RecyclerView list, String text) {
        // Makes count + 1 passes: it scans the visible children, then scrolls one position
        // further. With four items it scans before any scroll and after scrolling to 0 through 3,
        // five scans in all. It returns null when no row shows the text.
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int position = 0; position <= count; position++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
            if (position < count) {
                list.scrollToPosition(position);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        return null;
    }

    private boolean cardSays(String model, String text) {
        View card = card(model);
        return card != null && texts(card).contains(text);
    }

    private static void tapRow(RecyclerView list, String text) {
        // The row is searched again after waiting, since the view found while polling may be
        // recycled.
        waitFor(() -> row(list, text) != null);
        row(list, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The car list of the tab with this car class. */
    private static RecyclerView page(Ac_ChoseCars screen, String dictId) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (dictId.equals(fragment.getArguments().getString("dictId"))) {
                // Returns the page's list of the first fragment whose dictId matches, and fails
                // the test when none does.
                return fragment.getView().findViewById(R.id.rcy_car);
            }
        }
        throw new AssertionError("no page " + dictId);
    }

    private static void tapText(Dialog dialog, String text) {
        clickText(dialog.getWindow().getDecorView(), text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean clickText(View view, String text) {
        // contentEquals compares styled text by characters. The search is depth-first, and a match
        // whose click is not handled returns false, so the search goes on to later views.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The date and time columns of the picker with this title. */
    private static NumberPicker[] columns(String title) {
        List<NumberPicker> found = new ArrayList<>();
        // Depth-first collection puts the date column first and the time column second, which
        // choose relies on.
        collect(dialogWith(title).getWindow().getDecorView(), found);
        return found.toArray(new NumberPicker[0]);
    }

    private static void collect(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static List<String> labels(NumberPicker column) {
        List<String> out = new ArrayList<>();
        for (String label : column.getDisplayedValues()) {
            out.add(label);
        }
        return out;
    }

    /** Turns the picker's wheels to the day and time rows, taps 确定 and answers the day's label. */
    private static String choose(String title, int dayRow, int timeRow) {
        NumberPicker[] wheels = columns(title);
        // setValue does not notify listeners, so the change listener is called by hand with the
        // old and new day to rebuild the time column for that day. The time row is set only after
        // that rebuild.
        int before = wheels[0].getValue();
        wheels[0].setValue(dayRow);
        shadowOf(wheels[0]).getOnValueChangeListener().onValueChange(wheels[0], before, dayRow);
        wheels[1].setValue(timeRow);
        // The day's label is read before 确定 closes the dialog.
        String day = wheels[0].getDisplayedValues()[dayRow];
        tapText(dialogWith(title), "确定");
        return day;
    }

    /** The date column's label of the day this many days from today. */
    private static String day(int fromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, fromToday);
        // Formats with the app's own date format, so labels compare exactly.
        return Frg_ShortRental.mDateFormat.format(day.getTime());
    }

    /** "03月05日  周二" as the tab writes it: "3月5日". */
    private static String monthDay(String label) {
        // Characters 0-1 are the month and 3-4 the day; parsing them as integers drops the leading
        // zeros.
        return Integer.parseInt(label.substring(0, 2)) + "月" + Integer.parseInt(label.substring(3, 5)) + "日";
    }
}
