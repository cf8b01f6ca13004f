/*
 * Robolectric tests that drive the order screens (the order list and its tabs, the details,
 * payment, renewal and evaluation) against the in-process Backend, whose members and orders the
 * tests change directly. Each test gets a member from customer, makes orders through order by
 * posting to confirmOrder.do and then overwriting orderStatus, and then builds activities, taps
 * views and polls with waitFor until the background loads land. When a screen starts another, the
 * test takes the next started Intent from the shadow activity, builds the target from it, and
 * later returns a result with receiveResult. The helpers rows and fragment find a tab's fragment
 * by its orderStatus argument.
 */
package com.gallelia.travel.app.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.travel.R;
import com.gallelia.travel.app.AppTestBase;
import com.gallelia.travel.app.model.CreateOrderBean;
import com.gallelia.travel.app.model.MessageEvent;
import com.gallelia.travel.app.model.OrderChargeModel;
import com.gallelia.travel.app.ui.activity.Ac_OrderDetails;
import com.gallelia.travel.app.ui.activity.Ac_OrderEvaluation;
import com.gallelia.travel.app.ui.activity.Ac_OrderList;
import com.gallelia.travel.app.ui.activity.Ac_OrderPay;
import com.gallelia.travel.app.ui.activity.Ac_PersonalCenter;
import com.gallelia.travel.app.ui.activity.Ac_Renew;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import backend.Backend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrdersTest extends AppTestBase {

    /**
     * Pattern used both to fill the CreateOrderBean times and to parse and format the backend's
     * alsoTime, so renewAnOrderOut can compare the stored string exactly.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Test
    public void viewMyOrders() throws IOException {
        // Two orders with statuses 1 and 3; tab "0" lists both of them, and tab "3" lists only the
        // second.
        Backend.Member member = customer("13800000001");
        String unpaid = order(member, 1);
        String out = order(member, 3);

        Ac_PersonalCenter centre = Robolectric.buildActivity(Ac_PersonalCenter.class).setup().get();
        // The order list is built from the Intent the personal centre actually started, so any
        // extras it sets reach the list.
        tap(centre.findViewById(R.id.tv_short_ren));
        Ac_OrderList list = Robolectric.buildActivity(Ac_OrderList.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        RecyclerView all = rows(list, "0");
        // Rows arrive asynchronously, so the test polls until both orders are laid out before it
        // reads their texts.
        waitFor(() -> all.getChildCount() == 2);
        String shown = texts(list);
        assertTrue(shown, shown.contains("订单号:" + unpaid) && shown.contains("待付款") && shown.contains("立即付款"));
        assertTrue(shown, shown.contains("订单号:" + out) && shown.contains("待还车") && shown.contains("续租"));

        ((TabLayout) list.findViewById(R.id.tab_order)).getTabAt(3).select();
        // Selecting tab index 3 attaches the fragment whose orderStatus argument is "3"; only the
        // status-3 order should appear there.
        RecyclerView handedOver = rows(list, "3");
        waitFor(() -> handedOver.getChildCount() == 1);
        assertTrue(texts(handedOver).contains("订单号:" + out));

        // Tapping a row must open Ac_OrderDetails with that row's order number as the "orderNo"
        // extra.
        tap(handedOver.getChildAt(0));
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(Ac_OrderDetails.class.getName(), details.getComponent().getClassName());
        assertEquals(out, details.getStringExtra("orderNo"));
    }

    @Test
    public void finishedTabAndTheEvaluateButton() throws IOException {
        // Statuses 5 and 6 both appear under tab "5"; setting isComments to 1 on one finished
        // order should leave the evaluate button only on the other finished one.
        Backend.Member member = customer("13800000009");
        String settling = order(member, 5);
        String evaluated = order(member, 6);
        backend.orders.get(evaluated).isComments = 1;
        String finished = order(member, 6);

        Ac_OrderList list = Robolectric.buildActivity(Ac_OrderList.class).setup().get();
        RecyclerView all = rows(list, "0");
        // Uses the adapter's item count rather than the child count, because with three orders not
        // every row needs to be laid out.
        waitFor(() -> all.getAdapter().getItemCount() == 3);
        // Every row that is laid out is checked: the button must show on the finished order's row
        // and on no other row.
        assertEvaluateOnlyOn(all, finished);
        // A new order on top: the reloaded rows reuse the finished row's view.
        order(member, 2);
        // The paySuccess event makes the list reload, which now has four items; the second check
        // catches a button state left on a reused row view.
        EventBus.getDefault().post(new MessageEvent("paySuccess"));
        waitFor(() -> all.getAdapter().getItemCount() == 4);
        assertEvaluateOnlyOn(all, finished);

        ((TabLayout) list.findViewById(R.id.tab_order)).getTabAt(5).select();
        // Tab "5" holds the settling, evaluated and finished orders, three items in all.
        RecyclerView done = rows(list, "5");
        waitFor(() -> done.getAdapter().getItemCount() == 3);
        assertEvaluateOnlyOn(done, finished);
        // Only attached children are read, so the list is scrolled to the third position to lay
        // out the settling order's row before its text is checked.
        done.scrollToPosition(2);
        waitFor(() -> texts(done).contains("订单号:" + settling) && texts(done).contains("待结算"));
    }

    /**
     * isShown is false when the view or any ancestor is hidden; rows that are not laid out are not
     * checked. The assertion message is the row's text, so a failure shows which order was wrong.
     */
    private static void assertEvaluateOnlyOn(RecyclerView rows, String orderNo) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            assertEquals(texts(row), texts(row).contains("订单号:" + orderNo), row.findViewById(R.id.tv_evaluation).isShown());
        }
    }

    @Test
    public void orderDetails() throws IOException {
        String no = order(customer("13800000002"), 2);
        // Copies the backend's configured callCommissioner into preferences so that the call
        // button has a number; the dialog must later show 400-800-1234.
        SharedPreferencesUtil.putString("com.gallelia.travel", "callCommissioner",
                backend.data.getAsJsonObject("config").get("callCommissioner").getAsString());
        Ac_OrderDetails details = details(no);
        String shown = texts(details);
        // ¥584.0 comes from the orderAmount of 584 that order() sends, and 3天 comes from its
        // three-day booking.
        assertTrue(shown, shown.contains("订单号：" + no) && shown.contains("待取车") && shown.contains("大众朗逸")
                && shown.contains("福田会展中心店") && shown.contains("3天") && shown.contains("¥584.0"));

        tap(details.findViewById(R.id.tv_cost_detail));
        View cost = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> texts(cost).contains("手续费"));
        // The cost dialog lists a base service fee of ¥30 per day for the 3 days, 30*3 = 90.0,
        // next to the total of ¥584.0.
        assertTrue(texts(cost), texts(cost).contains("基础服务费") && texts(cost).contains("¥30*3")
                && texts(cost).contains("90.0") && texts(cost).contains("¥584.0"));

        // AMap is installed on this phone.
        shadowOf(details.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.autonavi.minimap", "Navi"));
        // Registers an activity that answers VIEW intents with the androidamap scheme, so the
        // details screen sees a map app to offer in its chooser dialog.
        IntentFilter amap = new IntentFilter(Intent.ACTION_VIEW);
        amap.addDataScheme("androidamap");
        amap.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(details.getPackageManager()).addIntentFilterForActivity(new ComponentName("com.autonavi.minimap", "Navi"), amap);
        tap(details.findViewById(R.id.img_take_navigation));
        click(ShadowDialog.getLatestDialog(), "高德地图");
        // The navigation Intent must carry an androidamap URI whose poiname is the pick-up store
        // that order() set.
        Uri navigation = shadowOf(details).getNextStartedActivity().getData();
        assertEquals("androidamap", navigation.getScheme());
        assertEquals("福田会展中心店", navigation.getQueryParameter("poiname"));

        // The call dialog must show the configured number, and confirming it must start
        // ACTION_DIAL with a tel: URI.
        tap(details.findViewById(R.id.rl_call_phone));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("400-800-1234"));
        click(ShadowDialog.getLatestDialog(), "确定");
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    @Test
    public void cancelAnUnpaidOrder() throws IOException {
        Backend.Member member = customer("13800000003");
        String unpaid = order(member, 1);
        // A second order with status 3 keeps tab "1" down to exactly one row, the unpaid one.
        order(member, 3);

        Ac_OrderList list = Robolectric.buildActivity(Ac_OrderList.class).setup().get();
        ((TabLayout) list.findViewById(R.id.tab_order)).getTabAt(1).select();
        RecyclerView toPay = rows(list, "1");
        waitFor(() -> toPay.getChildCount() == 1);
        tap(toPay.getChildAt(0).findViewById(R.id.tv_cancel));
        // The confirmation dialog appears only after the tap has been handled, so the test waits
        // until the latest dialog is showing and carries the expected question.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定取消订单吗？"));
        click(ShadowDialog.getLatestDialog(), "确定取消");
        waitForToast("取消成功");

        // Cancelling sets the backend order's status to 7.
        assertEquals(7, backend.orders.get(unpaid).orderStatus);
        View empty = fragment(list, "1").getView().findViewById(R.id.tv_empty);
        // After the cancel, the tab reloads to an empty list, and its tv_empty view becomes
        // visible.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, toPay.getChildCount());
    }

    @Test
    public void leavingThePaymentReloadsTheDetails() throws IOException {
        String no = order(customer("13800000010"), 1);
        Ac_OrderDetails details = details(no);
        // Status 1 appears on the details screen as 待支付.
        assertEquals("待支付", text(details, R.id.tv_orderStatus));
        tap(details.findViewById(R.id.tv_order_pay));
        Intent start = shadowOf(details).getNextStartedActivity();
        Ac_OrderPay pay = Robolectric.buildActivity(Ac_OrderPay.class, start).setup().get();

        // The backend marks the order paid before the payment screen is left, so the reload that
        // follows sees the new status.
        backend.markOrderPaid(no); // the provider confirms the payment
        pay.onBackPressed();
        // Pressing back on the payment screen asks for confirmation; leaving through 确认离开 must
        // finish it.
        click(ShadowDialog.getLatestDialog(), "确认离开");
        assertTrue(pay.isFinishing());
        // Passing the payment screen's result code back to details triggers its reload, which then
        // shows 待取车.
        shadowOf(details).receiveResult(start, shadowOf(pay).getResultCode(), null);
        waitFor(() -> "待取车".equals(text(details, R.id.tv_orderStatus)));
    }

    @Test
    public void renewAnOrderOut() throws IOException {
        String no = order(customer("13800000004"), 3);
        // The due time is read from the backend, and 2 days are added to it later, e.g. a due time
        // on the 10th at 10:00 becomes the 12th at 10:00.
        LocalDateTime due = LocalDateTime.parse(backend.orders.get(no).alsoTime, TIME);
        Ac_OrderDetails details = details(no);
        assertEquals(date(due), text(details, R.id.tv_end_time));

        tap(details.findViewById(R.id.tv_renew));
        Intent start = shadowOf(details).getNextStartedActivity();
        Ac_Renew renew = Robolectric.buildActivity(Ac_Renew.class, start).setup().get();
        RecyclerView terms = renew.findViewById(R.id.rcy_tenancy_term);
        // The renewal screen offers two terms; the second term is 2天.
        waitFor(() -> terms.getChildCount() == 2);
        tap(terms.getChildAt(1));
        assertEquals("2天", text(renew, R.id.tv_month));
        tap(renew.findViewById(R.id.btn_renew_car));
        waitForToast("续租成功！");
        assertTrue(renew.isFinishing());

        // The renewal extends the backend's alsoTime by exactly the 2 chosen days, in the same
        // TIME format.
        assertEquals(due.plusDays(2).format(TIME), backend.orders.get(no).alsoTime);
        shadowOf(details).receiveResult(start, Activity.RESULT_OK, null);
        waitFor(() -> date(due.plusDays(2)).equals(text(details, R.id.tv_end_time)));
        // The duration grows from the booked 3 days by the 2 renewed days, to 5天.
        assertEquals("5天", text(details, R.id.tv_orderDuration));
    }

    @Test
    public void renewingTooLateIsRefused() throws IOException {
        Backend.Member member = customer("13800000005");
        String no = order(member, 3);
        // A due time only one hour away makes both the details screen and the list refuse renewal
        // with a toast and start no screen.
        backend.orders.get(no).alsoTime = LocalDateTime.now().plusHours(1).format(TIME);

        Ac_OrderDetails details = details(no);
        tap(details.findViewById(R.id.tv_renew));
        waitForToast("该订单暂时无法续租！");
        assertNull(shadowOf(details).getNextStartedActivity());

        // The toast record is cleared so that the second waitForToast must see a new toast from
        // the list rather than the one already shown.
        ShadowToast.reset();
        Ac_OrderList list = Robolectric.buildActivity(Ac_OrderList.class).setup().get();
        RecyclerView all = rows(list, "0");
        waitFor(() -> all.getChildCount() == 1);
        tap(all.getChildAt(0).findViewById(R.id.tv_renew));
        waitForToast("该订单暂时无法续租！");
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void evaluateAFinishedOrder() throws IOException {
        String no = order(customer("13800000006"), 6);
        // With isGeneration set to 1, the evaluation screen is opened from details;
        // emptyEvaluationIsNotSent shows that 0 hides the ll_driver section.
        backend.orders.get(no).isGeneration = 1;
        Ac_OrderDetails details = details(no);
        tap(details.findViewById(R.id.tv_evaluation));
        Intent start = shadowOf(details).getNextStartedActivity();
        Ac_OrderEvaluation evaluation = Robolectric.buildActivity(Ac_OrderEvaluation.class, start).setup().get();

        ((RatingBar) evaluation.findViewById(R.id.ratingBar_service)).setRating(4);
        // A service rating of 4 shows as 还不错.
        assertEquals("还不错", text(evaluation, R.id.tv_service));
        RecyclerView photos = evaluation.findViewById(R.id.rv_validate_mug);
        // At the start the photo list holds a single child, whose iv_picture starts the picker.
        waitFor(() -> photos.getChildCount() == 1);
        tap(photos.getChildAt(0).findViewById(R.id.iv_picture));
        Intent pick = shadowOf(evaluation).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picked file is not uploaded directly: a UCrop request follows, and only the crop's
        // output is uploaded.
        shadowOf(evaluation).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("seat.jpg"))));
        ShadowActivity.IntentForResult crop = shadowOf(evaluation).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        File cropped = picture("cropped.jpg");
        shadowOf(evaluation).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        // After the crop result, a second child appears in the list, and exactly one upload
        // reaches the backend.
        waitFor(() -> photos.getChildCount() == 2);
        assertEquals(1, backend.uploads.size());
        String stored = backend.uploads.keySet().iterator().next();

        ((EditText) evaluation.findViewById(R.id.edt_feeling)).setText("车很干净，取车很快");
        tap(evaluation.findViewById(R.id.btn_evaluation));
        waitForToast("评价成功");
        assertTrue(evaluation.isFinishing());

        Backend.Order held = backend.orders.get(no);
        assertEquals("车很干净，取车很快", held.commentContent);
        // The score is stored as the float rating's text, so a rating of 4 becomes "4.0".
        assertEquals("4.0", held.commentScore);
        assertEquals(stored, held.commentsUrlOne);
        // The stored upload must hold the cropped file's bytes, not the picked file's bytes.
        assertTrue(Arrays.equals(Files.readAllBytes(cropped.toPath()), backend.uploads.get(stored)));
        shadowOf(details).receiveResult(start, Activity.RESULT_OK, null);
        // Once the evaluation result is returned with RESULT_OK, the details screen hides its
        // evaluate button.
        waitFor(() -> details.findViewById(R.id.tv_evaluation).getVisibility() == View.GONE);
    }

    @Test
    public void emptyEvaluationIsNotSent() throws IOException {
        String no = order(customer("13800000007"), 6);
        // The screen is started directly with the extras that details would pass, here
        // isGeneration 0.
        Intent start = new Intent().putExtra("isGeneration", 0).putExtra("bizNo", no);
        Ac_OrderEvaluation evaluation = Robolectric.buildActivity(Ac_OrderEvaluation.class, start).setup().get();
        assertEquals(View.GONE, evaluation.findViewById(R.id.ll_driver).getVisibility());

        tap(evaluation.findViewById(R.id.btn_evaluation));
        // An untouched field and a field holding only spaces are both refused with the same toast.
        waitForToast("请输入评价内容");
        ((EditText) evaluation.findViewById(R.id.edt_feeling)).setText("   ");
        ShadowToast.reset();
        tap(evaluation.findViewById(R.id.btn_evaluation));
        waitForToast("请输入评价内容");
        assertFalse(evaluation.isFinishing());
        // Nothing reached the backend: there is no comment text, and isComments keeps the value 2.
        assertNull(backend.orders.get(no).commentContent);
        assertEquals(2, backend.orders.get(no).isComments);
    }

    @Test
    public void payTheViolationDepositOffline() throws IOException {
        String no = order(customer("13800000008"), 4);
        Ac_OrderDetails details = details(no);
        String shown = texts(details);
        // A status-4 order shows 已还车 and an unpaid violation deposit of ¥2000.0.
        assertTrue(shown, shown.contains("已还车") && shown.contains("违章押金金额 ¥2000.0") && shown.contains("未支付"));
        TextView pay = details.findViewById(R.id.tv_pay_illegal);
        assertEquals("支付违章押金", pay.getText().toString());

        tap(pay);
        waitForToast("请进行线下支付");
        // The tap records an offline payment on the backend's orderIllegalDto before the toast
        // appears.
        assertEquals("1", backend.orders.get(no).orderIllegalDto.illegalPayType);
        assertEquals(4, backend.orders.get(no).orderIllegalDto.illegalPaymentMethod);
        // After the tap, the button stays visible but is no longer clickable, and it now reads
        // 请进行线下支付.
        waitFor(() -> !pay.isClickable());
        assertEquals("请进行线下支付", pay.getText().toString());
        assertTrue(pay.isShown());
    }

    /** A logged-in member whose identity check staff have passed. */
    private Backend.Member customer(String phone) {
        Backend.Member member = login(phone);
        // Sets censorStatus to 1 on the member that login returns.
        member.censorStatus = 1;
        return member;
    }

    /** An order made through confirmOrder.do as Ac_OrderConfirm sends it, then moved to the status staff would give it. */
    private String order(Backend.Member member, int status) throws IOException {
        // Pick-up is tomorrow at exactly 10:00:00, and return is three days later at the same
        // time, which matches orderDuration "3".
        LocalDateTime take = LocalDateTime.now().plusDays(1).withHour(10).withMinute(0).withSecond(0).withNano(0);
        CreateOrderBean bean = new CreateOrderBean();
        bean.setCarModelId("M001");
        bean.setMemberNo(member.memberNo);
        bean.setAppointmentTakeTime(take.format(TIME));
        bean.setAppointmentReturnTime(take.plusDays(3).format(TIME));
        bean.setStartParkNo("S01");
        bean.setStartParkName("福田会展中心店");
        bean.setStartParkLot("114.0596");
        bean.setStartParkLat("22.5333");
        bean.setTerminalParkNo("S01");
        bean.setTerminalParkName("福田会展中心店");
        bean.setTerminalParkLot("114.0596");
        bean.setTerminalParkLat("22.5333");
        bean.setOrderDuration("3");
        bean.setCarRentalAmount("474");
        bean.setCarVehicleRental("474");
        bean.setRentPayType("0");
        // The details tests show this orderAmount of 584 as ¥584.0.
        bean.setOrderAmount("584");
        bean.setDownPayment("584");
        bean.setDeposit("3000");
        // Only the first two charges from the backend's listOrderCharge go with the order.
        OrderChargeModel[] fees = new Gson().fromJson(backend.data.getAsJsonArray("listOrderCharge"), OrderChargeModel[].class);
        bean.setListOrderCharge(Arrays.asList(fees[0], fees[1]));
        Request request = new Request.Builder().url(backend.url() + "app/orderday/confirmOrder.do")
                .header("token", member.token)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean)))
                .build();
        // try-with-resources closes the response body once it has been read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = new Gson().fromJson(response.body().string(), JsonObject.class);
            // The whole answer is the failure message, so a rejected order shows the backend's
            // reply.
            assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
            String no = answer.getAsJsonObject("data").get("orderNo").getAsString();
            // Every status above 1 is marked paid first; status 1 stays unpaid. In both cases
            // orderStatus is then overwritten with the requested value.
            if (status > 1) {
                backend.markOrderPaid(no);
            }
            backend.orders.get(no).orderStatus = status;
            return no;
        }
    }

    private Ac_OrderDetails details(String no) {
        Ac_OrderDetails details = Robolectric.buildActivity(Ac_OrderDetails.class,
                new Intent().putExtra("orderNo", no)).setup().get();
        // The order number reaches tv_orderNo only when the load finishes, so callers can read the
        // screen's texts right away.
        waitFor(() -> text(details, R.id.tv_orderNo).endsWith(no));
        return details;
    }

    /** The list of the tab whose fragment has the given orderStatus. */
    private static RecyclerView rows(AppCompatActivity list, String status) {
        // A tab's fragment may not exist or have a view yet, just after selection, so the helper
        // waits for both.
        waitFor(() -> fragment(list, status) != null && fragment(list, status).getView() != null);
        return fragment(list, status).getView().findViewById(R.id.rcy_car);
    }

    private static Fragment fragment(AppCompatActivity list, String status) {
        // Returns the first fragment whose orderStatus argument matches, or null if none matches;
        // it reads getArguments() of every fragment.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (status.equals(f.getArguments().getString("orderStatus"))) {
                return f;
            }
        }
        return null;
    }

    /** "M月d日", as the details screen shows a date. */
    private static String date(LocalDateTime time) {
        // No zero padding: 5 March gives "3月5日".
        return time.getMonthValue() + "月" + time.getDayOfMonth() + "日";
    }

    private static File picture(String name) throws IOException {
        // Creates or overwrites the named file in the app's cache directory with a short fixed
        // byte sequence.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        return file;
    }

}
