/*
 * Tests the booking flow from order confirmation to payment against the test backend. openConfirm
 * builds the confirm screen directly: it fetches a store, a car model and the city over HTTP
 * through post, then fills a CreateOrderBean for a three-day rental from tomorrow at 10:00. Tests
 * tap views and follow started Intents through confirmTo and chooseCoupon. They feed activity
 * results back with returnTo, then check both screen text and backend orders, coupons, payments
 * and member state. PayTask.testPaid is static and reset after every test; the EventBus listener
 * is registered and unregistered inside its test.
 */
package com.gallelia.travel.app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ailen.core.utils.SharedPreferencesUtil;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.gallelia.travel.R;
import com.gallelia.travel.app.AppApplication;
import com.gallelia.travel.app.AppTestBase;
import com.gallelia.travel.app.model.CarModel;
import com.gallelia.travel.app.model.CityModel;
import com.gallelia.travel.app.model.CreateOrderBean;
import com.gallelia.travel.app.model.MemberInfoModel;
import com.gallelia.travel.app.model.MessageEvent;
import com.gallelia.travel.app.model.ShopModel;
import com.gallelia.travel.app.ui.activity.Ac_Coupons;
import com.gallelia.travel.app.ui.activity.Ac_IdentityAuthentication;
import com.gallelia.travel.app.ui.activity.Ac_OrderConfirm;
import com.gallelia.travel.app.ui.activity.Ac_OrderDetails;
import com.gallelia.travel.app.ui.activity.Ac_OrderPay;
import com.gallelia.travel.app.ui.fragment.Frg_ShortRental;
import com.gallelia.travel.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.Backend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderConfirmTest extends AppTestBase {

    @After
    public void unpaid() {
        PayTask.testPaid = false;
    }

    @Test
    public void confirmTheOrder() {
        // Ordering needs a passed identity check; theConfirmChecks uses a plain login to reach the
        // other branch.
        verifiedMember("13800000001");
        Ac_OrderConfirm confirm = openConfirm("M001");

        String shown = texts(confirm);
        assertTrue(shown, shown.contains("大众朗逸") && shown.contains("福田会展中心店") && shown.contains("到店取车"));
        // 3000.0 is the deposit shown as payable in store and refunded after return.
        assertTrue(shown, shown.contains("（￥3000.0，取车时到店支付，还车后退还）"));
        // *3 is the three rental days openConfirm sets, 0.9 the level discount from
        // verifiedMember, and ¥30.00*3 the basic service fee over the same three days.
        assertTrue(shown, shown.contains("*3*0.9（折扣）") && shown.contains("基础服务费") && shown.contains("¥30.00*3"));
        // openConfirm always picks up at 10:00, so only the MM-dd part varies with the run date.
        assertTrue(text(confirm, R.id.tv_take_car_time).matches("\\d\\d-\\d\\d 10:00"));
        double price = amount(text(confirm, R.id.tv_order_price));
        RecyclerView fees = confirm.findViewById(R.id.rcy_order_change);
        row(fees, "不计免赔").findViewById(R.id.sw_service).performClick();
        // Switching 不计免赔 on must raise the shown total by exactly 150.
        assertEquals(price + 150, amount(text(confirm, R.id.tv_order_price)), 0.001);

        Ac_OrderPay pay = confirmTo(confirm);
        // The assertions rely on the backend holding exactly this one order.
        Backend.Order order = backend.orders.values().iterator().next();
        assertEquals("M001", order.carModelId);
        assertEquals("S01", order.startParkNo);
        assertEquals(1, order.orderStatus);
        assertEquals(3, order.feeList.size());
        assertEquals(price + 150, order.orderAmount, 0.001);
        // The whole amount, option included, is the down payment because rent is paid online here.
        assertEquals(price + 150, order.downPayment, 0.001);
        assertEquals("1", order.depositPayType); // rent online, deposit in store
        // The pay screen must show the very string the confirm screen showed, currency sign
        // included.
        assertEquals(text(confirm, R.id.tv_order_price), text(pay, R.id.tv_price));
    }

    @Test
    public void pickACoupon() {
        verifiedMember("13800000002");
        Ac_OrderConfirm confirm = openConfirm("M002");
        double before = amount(text(confirm, R.id.tv_order_price));

        chooseCoupon(confirm);

        // The chooser's label replaces 选择优惠券, and the total falls by the coupon's 80.
        assertEquals("满300 减80.0", text(confirm, R.id.tv_choose_coupons));
        assertEquals(before - 80, amount(text(confirm, R.id.tv_order_price)), 0.001);
        confirmTo(confirm);
        Backend.Order order = backend.orders.values().iterator().next();
        assertEquals("M002", order.carModelId);
        // Placing the order switches the coupon the order refers to to status 1 on the backend.
        assertEquals(1, backend.coupons.get(order.couponId).couponStatus);
        assertEquals(before - 80, order.downPayment, 0.001);
    }

    @Test
    public void aCouponDroppedForOfflinePaymentIsNotSent() {
        verifiedMember("13800000006");
        Ac_OrderConfirm confirm = openConfirm("M002");
        chooseCoupon(confirm);
        // Switching to offline payment drops the chosen coupon; the label falls back to its
        // placeholder.
        tap(confirm, R.id.ll_cb_offline);
        assertEquals("选择优惠券", text(confirm, R.id.tv_choose_coupons));

        confirmTo(confirm);
        Backend.Order order = backend.orders.values().iterator().next();
        // rentPayType "1" marks the offline choice, and no coupon id may reach the backend.
        assertEquals("1", order.rentPayType);
        assertNull(order.couponId);
    }

    @Test
    public void depositFreeByPreAuthorisation() {
        Backend.Member member = verifiedMember("13800000003");
        Ac_OrderConfirm confirm = openConfirm("M001");

        tap(confirm, R.id.cb_pre_authorization);
        // The first tap fails, leaves the deposit payable in store, and sets the member's
        // authorizationState to 1.
        waitForToast(confirm.getString(R.string.auth_failed));
        assertEquals("取车时，到店支付车辆押金 ¥3000.0", text(confirm, R.id.tv_deposit));
        assertEquals(1, member.authorizationState);
        // Clears the recorded toasts so the next wait has to see a fresh one rather than the
        // earlier identical toast.
        ShadowToast.reset();
        tap(confirm, R.id.cb_pre_authorization);
        waitForToast(confirm.getString(R.string.auth_failed));

        member.authorizationState = 2; // Alipay confirmed an earlier authorisation
        tap(confirm, R.id.cb_pre_authorization);
        // In state 2 the screen offers to release the earlier authorisation; the dialog text is
        // polled because it appears asynchronously.
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("立即解除"));
        click(ShadowDialog.getLatestDialog(), "立即解除");
        waitForToast("解除成功,请重新操作！");
        // After release the backend member is back in state 1.
        assertEquals(1, member.authorizationState);
    }

    @Test
    public void payTheOrder() {
        verifiedMember("13800000004");
        Ac_OrderConfirm confirm = openConfirm("M001");
        Ac_OrderPay pay = confirmTo(confirm);
        Backend.Order order = backend.orders.values().iterator().next();

        tap(pay, R.id.btn_pay);
        // WeChat is the default method; without its client the pay tap only toasts, yet payType is
        // already stored as the WeChat app id.
        waitForToast("您还没有安装微信，无法使用此功能！");
        assertEquals(pay.getString(R.string.wx_appid), SPUtils.getInstance().getString("payType"));

        // rl_apliy switches to Alipay; with testPaid false the payment fails, so the order stays
        // in status 1 and every recorded payment is unpaid for the full down payment.
        tap(pay, R.id.rl_apliy);
        tap(pay, R.id.btn_pay);
        waitForToast(pay.getString(R.string.pay_failed));
        assertEquals(1, order.orderStatus);
        for (Backend.Payment payment : backend.payments.values()) {
            assertEquals(order.downPayment, payment.amount, 0.001);
            assertFalse(payment.paid);
        }

        pay.onBackPressed();
        // Backing out asks for confirmation with the 30-minute warning; 继续支付 keeps the pay screen
        // open.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("30分钟内未支付"));
        click(ShadowDialog.getLatestDialog(), "继续支付");
        assertFalse(pay.isFinishing());

        // With the flag set the Alipay path succeeds, finishes both the pay and confirm screens,
        // and starts the order details.
        PayTask.testPaid = true;
        tap(pay, R.id.btn_pay);
        waitFor(pay::isFinishing);
        assertTrue(confirm.isFinishing());
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(Ac_OrderDetails.class.getName(), next.getComponent().getClassName());
        Ac_OrderDetails details = Robolectric.buildActivity(Ac_OrderDetails.class, next).setup().get();
        // The details screen loads asynchronously until it shows the order number.
        waitFor(() -> texts(details).contains(order.orderNo));
    }

    @Test
    public void weChatPayAnswerPostsPaySuccess() {
        Events listener = new Events();
        // The listener must be registered before the activity is built, because the event is
        // posted while it is set up.
        EventBus.getDefault().register(listener);
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_OK;
        resp.prepayId = "P1";
        Bundle bundle = new Bundle();
        // The PayResp fields travel as the Intent's extras, as the SDK reads them back.
        resp.toBundle(bundle);
        // The checksum below is computed over this exact content, sdk version and package, so all
        // three extras must match it.
        String content = "weixin://sendresp?appid=wx0000000000000000";
        // as WeChat hands its answer back: the SDK's token and the checksum of the message
        Intent intent = new Intent().putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 638058496)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(content, 638058496, "com.tencent.mm"));
        // setup() runs the full lifecycle, so the answer is handled and the event posted before
        // the listener is unregistered.
        Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        EventBus.getDefault().unregister(listener);

        // Exactly one event, paySuccess, must be posted; toString of the list gives the bracketed
        // form.
        assertEquals("[paySuccess]", listener.posted.toString());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void theConfirmChecks() {
        // A plain login without verifiedMember leaves the identity check unpassed, which the
        // dialog below reports.
        login("13800000005");
        Ac_OrderConfirm confirm = openConfirm("M001");

        // The box is unticked at first, so submitting only toasts.
        tap(confirm, R.id.tv_confirm_order);
        assertEquals("请仔细阅读并同意订单说明！", ShadowToast.getTextOfLatestToast());

        tap(explained(confirm), R.id.tv_confirm_order);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("检查到您未进行身份认证"));
        click(dialog, "去认证");
        assertEquals(Ac_IdentityAuthentication.class.getName(),
                shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        // Neither refused submit may create an order.
        assertTrue(backend.orders.isEmpty());

        tap(confirm, R.id.ll_cb_offline);
        // In offline mode the price line is labelled as a prepaid deposit.
        assertEquals("预付定金：", text(confirm, R.id.tv_order_price_name));
        tap(confirm, R.id.tv_choose_coupons);
        assertEquals("线下不能使用优惠卷", ShadowToast.getTextOfLatestToast());
        // The coupon tap is refused with a toast and starts no activity.
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }

    /** What the app's screens would hear on the event bus. */
    public static class Events {
        /**
         * Keeps events in arrival order for the assertion on their text.
         */
        final List<String> posted = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            posted.add(event.getMessage());
        }
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** A logged-in member whose identity check passed (censorStatus 1) and whose level gives 9 折. */
    private Backend.Member verifiedMember(String phone) {
        Backend.Member member = login(phone);
        // Both the backend member and the locally cached profile must say verified, because the
        // screen may check either.
        member.censorStatus = 1;
        member.levelDiscount = 0.9;
        SharedPreferencesUtil.putInt("com.gallelia.travel", "censorStatus", 1);
        // The member is converted through JSON, so same-named fields carry over into the
        // MemberInfoModel stored under MEMBER_INFO.
        SharedPreferencesUtil.putPreferences(AppApplication.getInstance(), "com.gallelia.travel", "MEMBER_INFO",
                new Gson().fromJson(new Gson().toJson(member), MemberInfoModel.class));
        return member;
    }

    /** Ac_OrderConfirm as 立即预定 on a recommended car opens it: Shenzhen, store S01, three days from tomorrow 10:00. */
    private Ac_OrderConfirm openConfirm(String modelId) {
        // Take is tomorrow at 10:00:00 and back is exactly three days later; for example, a run on
        // the 5th gives the 6th 10:00 to the 9th 10:00, formatted with the short-rental tab's own
        // format.
        Calendar take = Calendar.getInstance();
        take.add(Calendar.DAY_OF_MONTH, 1);
        take.set(Calendar.HOUR_OF_DAY, 10);
        take.set(Calendar.MINUTE, 0);
        take.set(Calendar.SECOND, 0);
        Calendar back = (Calendar) take.clone();
        back.add(Calendar.DAY_OF_MONTH, 3);
        String takeTime = Frg_ShortRental.sSimpleDateFormat.format(take.getTime());
        String backTime = Frg_ShortRental.sSimpleDateFormat.format(back.getTime());

        Gson gson = new Gson();
        // Searches city 440300 for stores named 福田 and takes the first store of the first group in
        // the answer.
        JsonElement stores = post("app/store/getStoreDataNew.do", "cityCode", "440300", "storeName", "福田");
        ShopModel shop = gson.fromJson(stores.getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonArray("storeCityListVo").get(0), ShopModel.class);
        CarModel car = null;
        for (JsonElement c : post("app/home/getHomeCarModelData.do", "type", "2", "sTime", takeTime, "eTime", backTime,
                "stroeNo", shop.getStoreId()).getAsJsonArray()) {
            // car stays null if no returned model has this id, and the confirm screen then gets no
            // car.
            if (modelId.equals(c.getAsJsonObject().get("modelId").getAsString())) car = gson.fromJson(c, CarModel.class);
        }
        // The city comes from the config's cityListVo, and serves as both pick-up and return city.
        CityModel city = gson.fromJson(post("app/appConfig/initAppConfig.do").getAsJsonObject().get("cityListVo"), CityModel.class);

        CreateOrderBean bean = new CreateOrderBean();
        bean.setAppointmentTakeTime(takeTime);
        bean.setAppointmentReturnTime(backTime);
        bean.setOrderDuration("3");
        bean.setIsdDifferentShop(false);
        // Gson writes null as the text null, which the bean stores as the pick-up point.
        bean.setTakePoiInfo(gson.toJson(null));
        bean.setTakeShopModel(shop);
        bean.setTakeCity(city);
        bean.setReturnCity(city);
        bean.setReturnShopModel(shop);
        bean.setReturnPoiInfo(gson.toJson(null));
        // Door delivery is off at both ends, and the same store serves pick-up and return.
        bean.setIsBackCarDoor(0);
        bean.setIsTakeCarDoor(0);
        bean.setStartParkNo(shop.getStoreId());
        bean.setStartParkName(shop.getStoreName());
        bean.setStartParkLot(String.valueOf(shop.getLongitude()));
        bean.setStartParkLat(String.valueOf(shop.getLatitude()));
        bean.setTerminalParkName(shop.getStoreName());
        bean.setTerminalParkNo(shop.getStoreId());
        bean.setTerminalParkLot(String.valueOf(shop.getLongitude()));
        bean.setTerminalParkLat(String.valueOf(shop.getLatitude()));

        Intent intent = new Intent(AppApplication.getInstance(), Ac_OrderConfirm.class)
                .putExtra("orderBean", bean).putExtra("carDetails", car);
        Ac_OrderConfirm confirm = Robolectric.buildActivity(Ac_OrderConfirm.class, intent).setup().get();
        // The deposit text is filled only once the screen's own loading finishes, so a non-empty
        // tv_yajin marks it ready.
        waitFor(() -> text(confirm, R.id.tv_yajin).length() > 0);
        return confirm;
    }

    /** Picks 满300 减80.0 in the coupon chooser that 选择优惠券 opens. */
    private static void chooseCoupon(Ac_OrderConfirm confirm) {
        tap(confirm, R.id.tv_choose_coupons);
        Intent toCoupons = shadowOf(confirm).getNextStartedActivity();
        assertEquals(Ac_Coupons.class.getName(), toCoupons.getComponent().getClassName());
        Ac_Coupons coupons = Robolectric.buildActivity(Ac_Coupons.class, toCoupons).setup().get();
        RecyclerView list = coupons.findViewById(R.id.rcy_coupons);
        // The chooser must list exactly two coupons before one is picked.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        row(list, "满300 减80.0").performClick();
        // The chooser finishes with its choice, and returnTo hands that result to the confirm
        // screen.
        returnTo(confirm, coupons);
    }

    private static Ac_OrderConfirm explained(Ac_OrderConfirm confirm) {
        tap(confirm, R.id.cb_order_explain);
        return confirm;
    }

    /** Ticks the explain box if needed, taps 提交订单 and opens the payment screen it starts. */
    private Ac_OrderPay confirmTo(Ac_OrderConfirm confirm) {
        // A tap toggles the box, so it is ticked only when unchecked; an already ticked box is
        // left as it is.
        if (!((android.widget.CheckBox) confirm.findViewById(R.id.cb_order_explain)).isChecked()) explained(confirm);
        tap(confirm, R.id.tv_confirm_order);
        // Submitting calls the backend asynchronously, so the test peeks until the next activity
        // is recorded.
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(Ac_OrderPay.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(Ac_OrderPay.class, next).setup().get();
    }

    private static Ac_OrderConfirm returnTo(Ac_OrderConfirm confirm, Activity from) {
        // The sub-screen must already have finished with a result to deliver.
        assertTrue(from.isFinishing());
        // Robolectric finds the request code from a request Intent naming from's class, then calls
        // onActivityResult with from's result code and data.
        shadowOf(confirm).receiveResult(new Intent(confirm, from.getClass()), shadowOf(from).getResultCode(),
                shadowOf(from).getResultIntent());
        return confirm;
    }

    private static View row(RecyclerView list, String shown) {
        int exactly = View.MeasureSpec.EXACTLY;
        // A RecyclerView binds no rows until measured and laid out, so a fixed 1080x1920 pass is
        // forced first; rows below that height are never searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(shown)) return list.getChildAt(i);
        }
        // The error lists every text in the list, so a failing test shows what was there.
        throw new AssertionError(shown + " not in " + texts(list));
    }

    private static double amount(String shown) {
        // Only ¥ is stripped; for example, ¥450.0 gives 450.0, while any other character throws
        // NumberFormatException.
        return Double.parseDouble(shown.replace("¥", ""));
    }

    private static boolean click(View view, String label) {
        // Depth-first: the first TextView with exactly this label is clicked, and returning true
        // stops the search.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            view.performClick();
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (click(((android.view.ViewGroup) view).getChildAt(i), label)) return true;
            }
        }
        return false;
    }

    /** The data of a call to the server, as the app's presenters make it (form fields). */
    private JsonElement post(String path, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        // Fields come as name, value pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // the last name.
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        try {
            String body = new OkHttpClient().newCall(new Request.Builder().url(backend.url() + path)
                    .post(form.build()).build()).execute().body().string();
            // Returns only the response's data member, or null when the answer has none.
            return JsonParser.parseString(body).getAsJsonObject().get("data");
        } catch (java.io.IOException e) {
            // An IO failure becomes an AssertionError so the calling test fails instead of
            // declaring the exception.
            throw new AssertionError(e);
        }
    }
}
