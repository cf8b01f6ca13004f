/*
 * Robolectric tests that drive the wallet screens (coupons, balance recharge, violation payment
 * from the balance, invoices) against the in-memory backend exposed by AppTestBase as backend.
 * Each test logs in with its own phone number, opens screens through the personal centre or builds
 * an activity directly, and then checks both the views and the backend's maps and member fields.
 * When one activity starts another for a result, the test builds the started activity from the
 * recorded intent, because Robolectric records started activities and does not launch them. It
 * then hands the result back with receiveResult so the first screen refreshes.
 */
package com.gallelia.travel.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.gallelia.travel.R;
import com.gallelia.travel.app.AppTestBase;
import com.gallelia.travel.app.ui.activity.Ac_Coupons;
import com.gallelia.travel.app.ui.activity.Ac_Deposit;
import com.gallelia.travel.app.ui.activity.Ac_IllegalList;
import com.gallelia.travel.app.ui.activity.Ac_Invoce;
import com.gallelia.travel.app.ui.activity.Ac_Invoce_Submit;
import com.gallelia.travel.app.ui.activity.Ac_OrderPay;
import com.gallelia.travel.app.ui.activity.Ac_PersonalCenter;
import com.gallelia.travel.app.ui.activity.Ac_Recharge;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends AppTestBase {

    /**
     * Runs after every test: it resets the PayTask.testPaid flag that rechargeTheBalance turns on,
     * and drains work still queued on the main looper, so neither carries into the next test.
     */
    @After
    public void unpaid() {
        PayTask.testPaid = false;
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void viewCoupons() {
        login("13800000001");
        Ac_PersonalCenter centre = openCentre();
        // A newly logged-in member is expected to hold two coupons, and the centre shows that
        // count before the list is opened.
        assertEquals("2 张", text(centre, R.id.tv_couponNum));

        tap(centre.findViewById(R.id.ll_coupon));
        Ac_Coupons coupons = next(centre, Ac_Coupons.class);
        waitFor(() -> count(coupons, R.id.rcy_coupons) == 2);

        String shown = texts(coupons);
        assertTrue(shown, shown.contains("我的优惠券"));
        assertTrue(shown, shown.contains("直减50.0"));
        assertTrue(shown, shown.contains("满300 减80.0"));
    }

    @Test
    public void rechargeTheBalance() {
        // The first attempt runs with PayTask.testPaid false and must end with the cancel toast.
        // It still leaves one unpaid payment order of kind "C" for 300 on the backend, and the
        // balance stays 0.
        Backend.Member member = login("13800000002");
        Ac_PersonalCenter centre = openCentre();
        tap(centre.findViewById(R.id.ll_recharge));
        Ac_Deposit deposit = next(centre, Ac_Deposit.class);
        waitFor(() -> deposit.findViewById(R.id.tv_empty).isShown());

        tap(deposit.findViewById(R.id.btn_recharge));
        Ac_Recharge recharge = next(deposit, Ac_Recharge.class);
        ((EditText) recharge.findViewById(R.id.tv_price)).setText("300");
        tap(recharge.findViewById(R.id.rl_apliy));
        tap(recharge.findViewById(R.id.btn_pay));
        waitForToast("支付失败resultStatus={6001};memo={用户取消};result={}");
        assertEquals(1, backend.payments.size());
        Backend.Payment unpaid = backend.payments.values().iterator().next();
        assertEquals("C", unpaid.kind);
        assertEquals(300, unpaid.amount, 0);
        assertFalse(unpaid.paid);
        assertEquals(0, member.deposit, 0);

        PayTask.testPaid = true;
        // No frame runs before the provider has confirmed the payment to the server.
        recharge.findViewById(R.id.btn_pay).performClick();
        // The retry creates a second payment order. Its number is found by excluding the first
        // one, and markPaid then plays the provider's confirmation, which credits 300 to the
        // balance and adds a deposit record.
        String payNo = awaitNewPayment(unpaid);
        backend.markPaid(payNo);
        waitFor(() -> "¥300.0".equals(text(centre, R.id.tv_deposit)));

        assertTrue(recharge.isFinishing());
        assertEquals(300, member.deposit, 0);
        assertEquals("300.00", text(centre, R.id.tv_deposit_amount));
        waitFor(() -> "300.00".equals(text(deposit, R.id.tv_balance)) && count(deposit, R.id.rcy_deposit) == 1);
        String record = texts(row(deposit, R.id.rcy_deposit, 0));
        assertTrue(record, record.contains("充值") && record.contains("¥300.0"));
    }

    @Test
    public void payAViolationFromTheBalance() {
        Backend.Member member = login("13800000003");
        // Starting from a balance of 500, paying the ¥200.00 fine from the balance must leave
        // exactly 300.
        member.deposit = 500;
        Ac_PersonalCenter centre = openCentre();
        tap(centre.findViewById(R.id.tv_illegal));
        Ac_IllegalList list = next(centre, Ac_IllegalList.class);
        waitFor(() -> count(list, R.id.rcy_illegal) == 2);
        String shown = texts(list);
        assertTrue(shown, shown.contains("粤B1A234") && shown.contains("粤B5E321") && shown.contains("未处理"));

        tap(row(list, R.id.rcy_illegal, 0).findViewById(R.id.tv_pay));
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        // The pay screen is built from the intent the list recorded, so it gets the violation's
        // number and price exactly as the list passes them.
        Ac_OrderPay pay = Robolectric.buildActivity(Ac_OrderPay.class, started.intent).setup().get();
        assertEquals("¥200.00", text(pay, R.id.tv_price));
        tap(pay.findViewById(R.id.rl_change));
        tap(pay.findViewById(R.id.btn_pay));
        waitFor(pay::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals(300, member.deposit, 0);
        // This takes the first violation in the backend's insertion order and assumes it is the
        // one on row 0; the plate check confirms that.
        Backend.Violation paid = backend.violations.values().iterator().next();
        assertEquals("粤B1A234", paid.carPlateNo);
        assertEquals("2", paid.processingStatus);
        // Passing RESULT_OK back to the list triggers the refresh that must relabel row 0 as 已处理
        // and hide its pay button.
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_OK, null);
        waitFor(() -> texts(row(list, R.id.rcy_illegal, 0)).contains("已处理"));
        assertFalse(row(list, R.id.rcy_illegal, 0).findViewById(R.id.tv_pay).isShown());
    }

    @Test
    public void requestAnInvoice() {
        Backend.Member member = authenticated(login("13800000004"));
        // The two orders total 316 + 536 = 852, the amount expected on the list total, the submit
        // screen and the stored invoice.
        Backend.Order first = finishedOrder(member, "D1001", 316), second = finishedOrder(member, "D1002", 536);
        Ac_PersonalCenter centre = openCentre();
        tap(centre.findViewById(R.id.tv_invoice));
        Ac_Invoce invoce = next(centre, Ac_Invoce.class);
        waitFor(() -> count(invoce, R.id.rcy_invoice) == 2);

        tap(invoce.findViewById(R.id.ly_all));
        assertEquals("合计：¥852.00", text(invoce, R.id.tv_content));
        tap(invoce.findViewById(R.id.bt_next));
        ShadowActivity.IntentForResult started = shadowOf(invoce).getNextStartedActivityForResult();
        Ac_Invoce_Submit submit = Robolectric.buildActivity(Ac_Invoce_Submit.class, started.intent).setup().get();
        assertEquals("¥852.00", text(submit, R.id.tv_invoice_money));
        // Choosing the second invoice type is what makes the stored invoiceType "2"; the
        // tax-number field is filled because this type keeps it.
        tap(submit.findViewById(R.id.tv_invoice_type2));
        fill(submit, R.id.et_invoice_title, "深圳市示例科技有限公司");
        fill(submit, R.id.et_invoice_id, "91440300MA5F000001");
        fill(submit, R.id.et_invoice_member_name, "张三");
        fill(submit, R.id.et_invoice_member_phone, "13800000004");
        fill(submit, R.id.tv_companyAddress, "南山区科技南路16号");
        tap(submit.findViewById(R.id.bt_submit));
        waitFor(submit::isFinishing);

        assertEquals(1, backend.invoices.size());
        Backend.Invoice invoice = backend.invoices.values().iterator().next();
        assertEquals(852, invoice.amount, 0);
        assertEquals("深圳市示例科技有限公司", invoice.details.get("invoiceTitle").getAsString());
        assertEquals("91440300MA5F000001", invoice.details.get("taxNo").getAsString());
        assertEquals("2", invoice.details.get("invoiceType").getAsString());
        assertTrue(first.invoiced && second.invoiced);
        // Orders already marked invoiced are expected to drop out of the list, so after the result
        // comes back the list must be empty.
        shadowOf(invoce).receiveResult(started.intent, shadowOf(submit).getResultCode(), null);
        waitFor(() -> invoce.findViewById(R.id.tv_empty).isShown());
        assertEquals(0, count(invoce, R.id.rcy_invoice));
    }

    @Test
    public void rechargeChecksTheAmountAndWeChat() {
        login("13800000005");
        // An empty amount must be rejected on the device with a toast, before any payment order
        // reaches the backend.
        Ac_Recharge recharge = Robolectric.buildActivity(Ac_Recharge.class).setup().get();
        tap(recharge.findViewById(R.id.btn_pay));
        assertEquals("请输入充值金额！", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.payments.isEmpty());

        ((EditText) recharge.findViewById(R.id.tv_price)).setText("100");
        tap(recharge.findViewById(R.id.btn_pay));
        waitForToast("您还没有安装微信，无法使用此功能！");
        // With no method changed, the payment order is recorded with paymentMethod "2", and the
        // WeChat toast follows. It remains unpaid.
        Backend.Payment payment = backend.payments.values().iterator().next();
        assertEquals("2", payment.paymentMethod);
        assertFalse(payment.paid);

        // 支付宝 ticked before the WeChat answer is back
        ShadowToast.reset();
        recharge.findViewById(R.id.btn_pay).performClick();
        // onClick is called directly right after the click, so the method switches while the first
        // request is still pending. The expected toast is still the WeChat one, so the method
        // chosen at click time must decide the outcome.
        recharge.onClick(recharge.findViewById(R.id.rl_apliy));
        waitForToast("您还没有安装微信，无法使用此功能！");
    }

    @Test
    public void tickedInvoiceStaysTickedWhenScrolledAway() {
        // Eight orders of 100 each; only the first is ticked, so the total must stay at one order,
        // ¥100.00.
        Backend.Member member = authenticated(login("13800000008"));
        for (int i = 1; i <= 8; i++) {
            finishedOrder(member, "D300" + i, 100);
        }
        Ac_Invoce invoce = Robolectric.buildActivity(Ac_Invoce.class).setup().get();
        waitFor(() -> count(invoce, R.id.rcy_invoice) == 8);
        tap(row(invoce, R.id.rcy_invoice, 0).findViewById(R.id.cbx));
        RecyclerView list = invoce.findViewById(R.id.rcy_invoice);
        // A 400-pixel-high list scrolled 40 × 50 = 2000 pixels takes row 0 off screen, so its view
        // holder can be recycled for other rows while the tick has to survive.
        list.layout(0, 0, 1080, 400);
        for (int i = 0; i < 40; i++) {
            list.scrollBy(0, 50);
        }
        assertEquals("合计：¥100.00", text(invoce, R.id.tv_content));
    }

    @Test
    public void invoiceNeedsAuthenticationAndAFilledForm() {
        Backend.Member member = login("13800000006");
        finishedOrder(member, "D2001", 158);
        Ac_PersonalCenter centre = openCentre();
        tap(centre.findViewById(R.id.tv_invoice));
        assertEquals("您还没有认证，请先去认证！", ShadowToast.getTextOfLatestToast());
        // An unauthenticated member gets only the toast; no invoice screen is started.
        assertNull(shadowOf(centre).getNextStartedActivity());

        authenticated(member);
        Ac_Invoce invoce = Robolectric.buildActivity(Ac_Invoce.class).setup().get();
        waitFor(() -> count(invoce, R.id.rcy_invoice) == 1);
        tap(invoce.findViewById(R.id.bt_next));
        assertEquals("请选择需要开票的订单！", ShadowToast.getTextOfLatestToast());

        // The submit screen is built directly from these extras, which skips the order list.
        Intent intent = new Intent().putExtra("orderNos", "D2001").putExtra("amount", "158.00");
        Ac_Invoce_Submit submit = Robolectric.buildActivity(Ac_Invoce_Submit.class, intent).setup().get();
        // Each submit checks one field in order: title, tax number, contact, phone, then email.
        // Each fill moves the failure to the next check.
        assertSubmitSays(submit, "发票抬头不能为空！");
        fill(submit, R.id.et_invoice_title, "张三");
        assertSubmitSays(submit, "税号不能为空！");
        // Switching to a personal invoice hides the tax-number field, so the empty tax number no
        // longer blocks the submit.
        tap(submit.findViewById(R.id.tv_personage));
        assertFalse(submit.findViewById(R.id.et_invoice_id).isShown());
        assertSubmitSays(submit, "联系人不能为空！");
        fill(submit, R.id.et_invoice_member_name, "张三");
        // "2380000000" has only ten digits and does not start with 1, so it must be refused as a
        // phone number.
        fill(submit, R.id.et_invoice_member_phone, "2380000000");
        assertSubmitSays(submit, "请输入正确的手机号码！");
        fill(submit, R.id.et_invoice_member_phone, "13800000006");
        assertSubmitSays(submit, "邮箱不能为空！");
        assertTrue(backend.invoices.isEmpty());
    }

    @Test
    public void violationWithTooSmallABalanceStaysUnpaid() {
        Backend.Member member = login("13800000007");
        // A balance of 50 against a price of 200 must be refused. The pay screen stays open, and
        // neither the balance nor the violation's status "0" changes.
        member.deposit = 50;
        Backend.Violation violation = backend.violations.values().iterator().next();
        Intent intent = new Intent().putExtra("orderNo", violation.illegalId).putExtra("price", 200.0).putExtra("type", 1);
        Ac_OrderPay pay = Robolectric.buildActivity(Ac_OrderPay.class, intent).setup().get();
        tap(pay.findViewById(R.id.rl_change));
        tap(pay.findViewById(R.id.btn_pay));
        waitForToast("余额不足，请先充值");

        assertFalse(pay.isFinishing());
        assertEquals(50, member.deposit, 0);
        assertEquals("0", violation.processingStatus);
    }

    /**
     * Builds the personal centre and waits until tv_deposit differs from "¥0", the text this test
     * treats as not yet loaded from the member's data.
     */
    private Ac_PersonalCenter openCentre() {
        Ac_PersonalCenter centre = Robolectric.buildActivity(Ac_PersonalCenter.class).setup().get();
        waitFor(() -> !"¥0".equals(text(centre, R.id.tv_deposit)));
        return centre;
    }

    /** A member whose identity and licence staff have checked. */
    private static Backend.Member authenticated(Backend.Member member) {
        // Both fields at 1 is what the invoice tests need before the invoice entry opens instead
        // of showing the authentication toast.
        member.statusExamine = 1;
        member.censorStatus = 1;
        return member;
    }

    /** An order as staff leave it once the car is back and everything is paid. */
    private Backend.Order finishedOrder(Backend.Member member, String orderNo, double amount) {
        Backend.Order o = new Backend.Order();
        o.orderNo = orderNo;
        o.memberNo = member.memberNo;
        o.modelName = "大众朗逸";
        o.takeAddress = "福田会展中心店";
        o.alsoAddress = "南山科技园店";
        o.orderAmount = amount;
        o.payStatus = 1;
        o.downPaymentPayStatus = 1;
        o.orderStatus = 6;
        o.actualTakeTime = String.valueOf(System.currentTimeMillis() - 3 * 86400000L);
        o.actualReturnTime = String.valueOf(System.currentTimeMillis() - 86400000L);
        backend.orders.put(orderNo, o);
        return o;
    }

    /**
     * Polls for up to 15 seconds for a payment number other than old's. The check holds the
     * backend's lock, the same monitor its synchronized methods use, so the key set is copied
     * while no request is changing it. Because the map keeps insertion order, the first remaining
     * key is the earliest new payment. An AssertionError is thrown if none appears.
     */
    private String awaitNewPayment(Backend.Payment old) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            synchronized (backend) {
                List<String> nos = new ArrayList<>(backend.payments.keySet());
                nos.remove(old.payNo);
                if (!nos.isEmpty()) {
                    return nos.get(0);
                }
            }
            Thread.yield();
        }
        throw new AssertionError("no payment made");
    }

    /**
     * Taps submit and expects the newest toast to be exactly the given text, so the submit must
     * show a toast on every call.
     */
    private static void assertSubmitSays(Activity submit, String toast) {
        tap(submit.findViewById(R.id.bt_submit));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void fill(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * A list without an adapter counts as 0, so waitFor can poll a count before the data has
     * loaded.
     */
    private static int count(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Measuring and laying the list out at 1080 × 1920 makes it bind view holders. A position
     * outside the laid-out rows has no holder, so itemView then throws a NullPointerException.
     */
    private static View row(Activity activity, int id, int position) {
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
