/*
 * Shows one rental order fetched by its order number and offers the actions that fit its status.
 * initView reads the order number from the launching intent and requests the details. onSuccess
 * stores the returned OrderModel, and initOrderView fills the labels, with initIllegal and
 * illegalStatus adding the deposit breakdown for returned cars. Taps handled in onClick open
 * payment, renewal, evaluation, dialing, map navigation or a cost popup, or submit a
 * violation-deposit payment. The details are requested again, and re-rendered through the same
 * path, after a violation payment succeeds or after the pay, renew or evaluation screen returns
 * RESULT_OK.
 */
package com.gallelia.travel.app.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.blankj.utilcode.util.TimeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.gallelia.travel.R;
import com.gallelia.travel.app.AppApplication;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.model.OrderIllegalDtoModel;
import com.gallelia.travel.app.model.OrderModel;
import com.gallelia.travel.app.persenter.impl.OrderPresenterImpl;
import com.gallelia.travel.app.persenter.impl.PayPresenterImpl;
import com.gallelia.travel.app.ui.view.CustomCostDetailPopupView;
import com.gallelia.travel.app.utils.DoubleUtils;
import com.gallelia.travel.app.utils.NavigationUtils;
import com.squareup.picasso.Picasso;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Ac_OrderDetails extends BaseActivity {


    @BindView(R.id.tv_orderNo)
    TextView tv_orderNo;
    @BindView(R.id.tv_carPlateNo)
    TextView tv_carPlateNo;
    @BindView(R.id.tv_orderStatus)
    TextView tv_orderStatus;
    @BindView(R.id.tv_modelName)
    TextView tv_modelName;
    @BindView(R.id.tv_modelInfo)
    TextView tv_modelInfo;
    @BindView(R.id.tv_startParkName)
    TextView tv_startParkName;
    @BindView(R.id.tv_terminalParkName)
    TextView tv_terminalParkName;
    @BindView(R.id.tv_orderDuration)
    TextView tv_orderDuration;
    @BindView(R.id.tv_orderAmount)
    TextView tv_orderAmount;
    @BindView(R.id.tv_order_pay)
    TextView tv_order_pay;
    @BindView(R.id.tv_renew)
    TextView tv_renew;

    @BindView(R.id.tv_car_url)
    ImageView car_url;

    @BindView(R.id.ly_illegal_menu)
    LinearLayout ly_illegal_menu;

    @BindView(R.id.tv_order_price_type)
    TextView tv_order_price_type;

    @BindView(R.id.tv_illegal_status)
    TextView tv_illegal_status;
    @BindView(R.id.tv_car_deposit_status)
    TextView tv_car_deposit_status;

    @BindView(R.id.tv_star_year_month)
    TextView tv_star_year_month;
    @BindView(R.id.tv_star_week)
    TextView tv_star_week;

    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_end_week)
    TextView tv_end_week;

    @BindView(R.id.tv_illegal)
    TextView tv_illegal;
    @BindView(R.id.tv_car_deposit)
    TextView tv_car_deposit;

    @BindView(R.id.tv_isTakeCarDoor)
    TextView tv_isTakeCarDoor;

    @BindView(R.id.tv_isBackCarDoor)
    TextView tv_isBackCarDoor;


    @BindView(R.id.ll_car_deposit)
    LinearLayout ll_car_deposit;

    @BindView(R.id.ll_illegal)
    LinearLayout ll_illegal;


    @BindView(R.id.ll_pay_un_menu)
    LinearLayout ll_pay_un_menu;

    @BindView(R.id.ll_pay_un_prompt)
    LinearLayout ll_pay_un_prompt;

    @BindView(R.id.tv_evaluation)
    TextView tv_evaluation;

    @BindView(R.id.tv_pay_illegal)
    TextView tv_pay_illegal;


    /**
     * Popup showing the cost breakdown; onClick discards any previous instance before building a
     * new one, so the popup is always built from the current orderModel.
     */
    CustomCostDetailPopupView costDetailPopupView;

    /**
     * Latest order details from the server, set in onSuccess and read by every render and click
     * handler, so those handlers run only meaningfully after a detail request has succeeded.
     */
    OrderModel orderModel;

    OrderPresenterImpl orderPresenter;

    /**
     * Menu entries for both navigation dialogs; the listener's which index follows this order,
     * with 0 going to openGaoDeMap and 1 to openBaiduMap.
     */
    String[] item = {"高德地图", "百度地图"};

    /**
     * Set from the "orderNo" intent extra in initView and reused for every reload and for the
     * violation payment.
     */
    String orderNo;

    /**
     * Member number read from shared preferences; it is only sent with the violation-deposit
     * payment.
     */
    String memberNo;

    /**
     * The presenters return these request codes as requestCode in onSuccess, which switches on
     * them to tell a detail load (10001) from a violation payment (10002).
     */
    private static final int ORDER_DETAILS_ACTION = 10001;

    public static final int PAY_ORDER_ACTION = 10002;

    /**
     * Deposit and violation data of the order, taken from orderModel at the start of
     * initOrderView; initIllegal, illegalStatus and the violation payment read it.
     */
    OrderIllegalDtoModel orderIllegalDtoModel;

    /**
     * These two calendars hold the pickup and return times; initOrderView loads them, and
     * setTakeTime and setReturnTime format them.
     */
    Calendar starSelectCalendar;

    Calendar endSelectCalendar;

    /**
     * Sends the violation-deposit payment; its reply arrives in onSuccess under PAY_ORDER_ACTION.
     */
    PayPresenterImpl payPresenter;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_order_details;
    }

    @Override
    public void initView() {
        initTitle("订单详情");
        memberNo = SharedPreferencesUtil.getString("com.gallelia.travel", "memberNo");
        payPresenter = new PayPresenterImpl(this);
        orderNo = getIntent().getStringExtra("orderNo");
        orderPresenter = new OrderPresenterImpl(this);
        showProgressDialog();
        orderPresenter.getOrderDetail(ORDER_DETAILS_ACTION, orderNo);
        // The calendars are created here and only written once initOrderView runs on the detail
        // reply.
        starSelectCalendar = Calendar.getInstance();
        endSelectCalendar = Calendar.getInstance();
    }

    @Override
    public void onSuccess(BaseModel mModel, int requestCode) {
        closeProgressDialog();
        super.onSuccess(mModel, requestCode);
        switch (requestCode) {
            case ORDER_DETAILS_ACTION:
                orderModel = (OrderModel) mModel.getData();
                initOrderView();
                break;
            case PAY_ORDER_ACTION:
                // A successful violation payment only tells the user to pay offline; the reload
                // then lets the updated order state drive the screen.
                showToast("请进行线下支付");
                showProgressDialog();
                orderPresenter.getOrderDetail(ORDER_DETAILS_ACTION, orderNo);
                break;
        }
    }

    @Override
    public void onError(int errorCode, String msg, int requestCode) {
        super.onError(errorCode, msg, requestCode);
        closeProgressDialog();
        showToast(msg);
    }

    /**
     * Renders orderModel in this order: the times, then the plain labels, then a switch on
     * getOrderStatus that picks the status label and which menus, deposit rows and amount appear,
     * then the pickup and return mode labels and the violation pay button.
     */
    public void initOrderView() {
        // This must be set before the status switch, because case 4 calls initIllegal, which reads
        // this field.
        orderIllegalDtoModel = orderModel.getOrderIllegalDto();
        // The calendar is loaded before setTakeTime because that method formats whatever the
        // calendar holds; the return time follows the same pairing.
        starSelectCalendar.setTime(TimeUtils.string2Date(orderModel.getTakeTime()));
        setTakeTime();
        endSelectCalendar.setTime(TimeUtils.string2Date(orderModel.getAlsoTime()));
        setReturnTime();
        tv_orderNo.setText("订单号：" + orderModel.getOrderNo());
        // An order with an empty or null plate number hides the plate row.
        if (TextUtils.isEmpty(orderModel.getCarPlateNo())) {
            tv_carPlateNo.setVisibility(View.GONE);
        } else {
            tv_carPlateNo.setText(orderModel.getCarPlateNo());
        }
        tv_modelName.setText(orderModel.getModelName());
        tv_modelInfo.setText(orderModel.getCarModelInfo());
        tv_startParkName.setText(orderModel.getTakeAddress());
        tv_terminalParkName.setText(orderModel.getAlsoAddress());
        tv_orderDuration.setText(orderModel.getLease() + "天");
        // Picasso loads the car image asynchronously and shows R.mipmap.icon_car if the load
        // fails.
        Picasso.with(mContext)
                .load(orderModel.getUrl())
                .error(R.mipmap.icon_car)
                .into(car_url);
        // Statuses 1 to 9 each set a label; any other value leaves the status text, amount and
        // menus as the layout or an earlier render left them. Status 4 is the only one that shows
        // the violation menu and deposit rows, and it leaves the amount to initIllegal.
        switch (orderModel.getOrderStatus()) {
            case 1:
                ly_illegal_menu.setVisibility(View.GONE);
                ll_illegal.setVisibility(View.GONE);
                ll_car_deposit.setVisibility(View.GONE);
                tv_orderStatus.setText("待支付");
                tv_order_price_type.setText("订单金额");
                tv_orderAmount.setText("¥" + orderModel.getMoney());
                // Only an unpaid order shows the pay menu and its prompt; tv_order_pay inside that
                // menu starts Ac_OrderPay.
                ll_pay_un_menu.setVisibility(View.VISIBLE);
                ll_pay_un_prompt.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_order_price_type.setText("订单金额");
                tv_orderAmount.setText("¥" + orderModel.getMoney());
                ly_illegal_menu.setVisibility(View.GONE);
                ll_illegal.setVisibility(View.GONE);
                ll_car_deposit.setVisibility(View.GONE);
                ll_pay_un_menu.setVisibility(View.GONE);
                ll_pay_un_prompt.setVisibility(View.GONE);
                tv_orderStatus.setText("待取车");
                break;
            case 3:
                tv_order_price_type.setText("订单金额");
                tv_orderAmount.setText("¥" + orderModel.getMoney());
                ly_illegal_menu.setVisibility(View.GONE);
                ll_illegal.setVisibility(View.GONE);
                ll_car_deposit.setVisibility(View.GONE);
                ll_pay_un_prompt.setVisibility(View.GONE);
                tv_orderStatus.setText("待还车");
                // The bottom menu is reused for renewal. It appears only when both renewal flags
                // are 1, with the pay button hidden and the renew button shown.
                if (orderModel.getIsForRenewal() == 1 && orderModel.getForRenewalStatus() == 1) {
                    ll_pay_un_menu.setVisibility(View.VISIBLE);
                    tv_order_pay.setVisibility(View.GONE);
                    tv_renew.setVisibility(View.VISIBLE);
                } else {
                    ll_pay_un_menu.setVisibility(View.GONE);
                }
                break;
            case 4:
                // The amount and its caption are not set here; initIllegal sets both on every one
                // of its branches.
                ll_pay_un_menu.setVisibility(View.GONE);
                ll_pay_un_prompt.setVisibility(View.GONE);
                tv_orderStatus.setText("已还车");
                ly_illegal_menu.setVisibility(View.VISIBLE);
                ll_illegal.setVisibility(View.VISIBLE);
                ll_car_deposit.setVisibility(View.VISIBLE);
                initIllegal();
                break;
            case 5:
                tv_order_price_type.setText("订单金额");
                tv_orderAmount.setText("¥" + orderModel.getMoney());
                ly_illegal_menu.setVisibility(View.GONE);
                ll_illegal.setVisibility(View.GONE);
                ll_car_deposit.setVisibility(View.GONE);
                ll_pay_un_menu.setVisibility(View.GONE);
                ll_pay_un_prompt.setVisibility(View.GONE);
                tv_orderStatus.setText("待结算");
                break;
            case 6:
                tv_order_price_type.setText("订单金额");
                tv_orderAmount.setText("¥" + orderModel.getMoney());
                ly_illegal_menu.setVisibility(View.GONE);
                ll_illegal.setVisibility(View.GONE);
                ll_car_deposit.setVisibility(View.GONE);
                ll_pay_un_menu.setVisibility(View.GONE);
                ll_pay_un_prompt.setVisibility(View.GONE);
                tv_orderStatus.setText("已完成");
                // The evaluate button appears only when getIsComments is 2; any other value hides
                // it.
                if (orderModel.getIsComments() == 2) {
                    tv_evaluation.setVisibility(View.VISIBLE);
                } else {
                    tv_evaluation.setVisibility(View.GONE);
                }
                break;
            case 7:
                tv_order_price_type.setText("订单金额");
                tv_orderAmount.setText("¥" + orderModel.getMoney());
                ly_illegal_menu.setVisibility(View.GONE);
                ll_illegal.setVisibility(View.GONE);
                ll_car_deposit.setVisibility(View.GONE);
                ll_pay_un_menu.setVisibility(View.GONE);
                ll_pay_un_prompt.setVisibility(View.GONE);
                tv_orderStatus.setText("已取消");
                break;
            case 8:
                ly_illegal_menu.setVisibility(View.GONE);
                ll_illegal.setVisibility(View.GONE);
                ll_car_deposit.setVisibility(View.GONE);
                ll_pay_un_menu.setVisibility(View.GONE);
                ll_pay_un_prompt.setVisibility(View.GONE);
                tv_orderStatus.setText("已退款");
                tv_order_price_type.setText("订单金额");
                tv_orderAmount.setText("¥" + orderModel.getMoney());
                break;
            case 9:
                tv_orderStatus.setText("退款中");
                tv_order_price_type.setText("订单金额");
                tv_orderAmount.setText("¥" + orderModel.getMoney());
                ly_illegal_menu.setVisibility(View.GONE);
                ll_illegal.setVisibility(View.GONE);
                ll_car_deposit.setVisibility(View.GONE);
                ll_pay_un_menu.setVisibility(View.GONE);
                ll_pay_un_prompt.setVisibility(View.GONE);
                break;
        }

        // getIsDoor equal to 1 gives the delivery label, and any other value gives the
        // store-pickup label; getIsBackDoor chooses the return label the same way.
        if (orderModel.getIsDoor() == 1) {
            tv_isTakeCarDoor.setText("送车上门");
        } else {
            tv_isTakeCarDoor.setText("到店取车");
        }

        if (orderModel.getIsBackDoor() == 1) {
            tv_isBackCarDoor.setText("上门取车");
        } else {
            tv_isBackCarDoor.setText("到店还车");
        }

        // Whatever the status, a violation pay type equal to the string "1" turns the violation
        // pay button into a gray, non-clickable notice asking for offline payment.
        if (orderModel.getOrderIllegalDto() != null) {
            if ("1".equals(orderModel.getOrderIllegalDto().getIllegalPayType())) {
                tv_pay_illegal.setVisibility(View.VISIBLE);
                tv_pay_illegal.setText("请进行线下支付");
                tv_pay_illegal.setTextColor(Color.GRAY);
                tv_pay_illegal.setBackgroundColor(Color.WHITE);
                tv_pay_illegal.setClickable(false);
                tv_pay_illegal.setFocusable(false);
            }
        }
    }

    public void initIllegal() {
        // Called only for status 4. getIsGeneration equal to 1 takes the else branch, which hides
        // the violation rows. Otherwise the violation deposit decides the caption: if unpaid, it
        // is shown as the amount still owed; if paid, the total shown depends on whether the
        // rental deposit and then the violation deposit have been returned.
        if (orderModel.getIsGeneration() != 1) {
            tv_illegal.setText("违章押金金额 ¥" + orderIllegalDtoModel.getIllegalDeposit());
            tv_car_deposit.setText("租车押金金额 ¥" + orderIllegalDtoModel.getDeposit());
            // A pay status other than 1 counts as unpaid, so the violation menu stays visible and
            // the amount is the violation deposit alone.
            if (orderIllegalDtoModel.getIllegalPayStatus() != 1) {
                tv_order_price_type.setText("需继续支付");
                tv_orderAmount.setText("¥" + orderIllegalDtoModel.getIllegalDeposit());
                tv_illegal_status.setText("未支付");
                if (orderIllegalDtoModel.getDepositStatus() != 1) {
                    tv_car_deposit_status.setText("未退回");
                } else {
                    tv_car_deposit_status.setText("已退回");
                }
            } else {
                // When paid, the menu is hidden, and the status row changes from a paid or unpaid
                // flag to the payment method set by illegalStatus.
                tv_order_price_type.setText("已支付金额");
                ly_illegal_menu.setVisibility(View.GONE);
                if (orderIllegalDtoModel.getDepositStatus() != 1) {
                    tv_car_deposit_status.setText("未退回");
                    // While the rental deposit is still held, the total is the order money
                    // combined with the violation deposit through DoubleUtils.add.
                    tv_orderAmount.setText("¥" + DoubleUtils.add(orderModel.getMoney(), orderIllegalDtoModel.getIllegalDeposit()));
                    illegalStatus();
                } else {
                    tv_car_deposit_status.setText("已退回");
                    // If the rental deposit is back but the violation deposit is not, method 6
                    // shows only the rental amount, and any other method shows the rental amount
                    // with the violation deposit added.
                    if (orderIllegalDtoModel.getIllegalDepositStatus() != 1) {
                        illegalStatus();
                        if (orderIllegalDtoModel.getIllegalPaymentMethod() == 6) {
                            tv_orderAmount.setText("¥" + orderIllegalDtoModel.getCarRentalAmount());
                        } else {
                            tv_orderAmount.setText("¥" + DoubleUtils.add(orderIllegalDtoModel.getCarRentalAmount(), orderIllegalDtoModel.getIllegalDeposit()));
                        }
                    } else {
                        // With both deposits returned, only the rental amount remains as the paid
                        // figure.
                        tv_orderAmount.setText("¥" + orderIllegalDtoModel.getCarRentalAmount());
                        tv_illegal_status.setText("已退回");
                    }
                }
            }
        } else {
            // For this kind of order, the violation deposit rows are hidden and only the rental
            // deposit is reported.
            tv_illegal.setVisibility(View.GONE);
            tv_illegal_status.setVisibility(View.GONE);
            tv_car_deposit.setText("租车押金金额 ¥" + orderIllegalDtoModel.getDeposit());
            tv_order_price_type.setText("已支付金额");
            ly_illegal_menu.setVisibility(View.GONE);
            if (orderIllegalDtoModel.getDepositStatus() != 1) {
                tv_car_deposit_status.setText("未退回");
                // Adding 0.0 routes the order money through DoubleUtils.add, like the amounts in
                // the other branches.
                tv_orderAmount.setText("¥" + DoubleUtils.add(orderModel.getMoney(), 0.0));
            } else {
                tv_car_deposit_status.setText("已退回");
                tv_orderAmount.setText("¥" + orderIllegalDtoModel.getCarRentalAmount());
            }
        }
    }

    /**
     * 违章支付方式
     */
    public void illegalStatus() {
        // Codes 1 to 6 each map to a payment-method label. Any other code leaves tv_illegal_status
        // unchanged, so it keeps the layout's text or the text of an earlier render.
        switch (orderIllegalDtoModel.getIllegalPaymentMethod()) {
            case 1:
                tv_illegal_status.setText("支付宝");
                break;
            case 2:
                tv_illegal_status.setText("微信");
                break;
            case 3:
                tv_illegal_status.setText("零钱");
                break;
            case 4:
                tv_illegal_status.setText("现金");
                break;
            case 5:
                tv_illegal_status.setText("刷卡");
                break;
            case 6:
                tv_illegal_status.setText("预授权");
                break;
        }
    }

    public void setTakeTime() {
        // Calendar.MONTH counts from 0, hence the +1. A pickup on 5 March at 9:07 gives month 2 +
        // 1, so the first label reads 3月5日 and the second shows the weekday followed by "09:07"
        // from SingleDigits.
        int Year = starSelectCalendar.get(Calendar.YEAR);
        int Month = starSelectCalendar.get(Calendar.MONTH) + 1;
        int Hour = starSelectCalendar.get(Calendar.HOUR_OF_DAY);
        int Minute = starSelectCalendar.get(Calendar.MINUTE);
        int day = starSelectCalendar.get(Calendar.DAY_OF_MONTH);
        tv_star_year_month.setText(Month + "月" + day + "日");
        tv_star_week.setText(TimeUtils.getChineseWeek(starSelectCalendar.getTime()) + "  " + SingleDigits(Hour) + ":" + SingleDigits(Minute));
    }

    public void setReturnTime() {
        // Applies the same formatting as setTakeTime to the return calendar and its two labels.
        int Year = endSelectCalendar.get(Calendar.YEAR);
        int Month = endSelectCalendar.get(Calendar.MONTH) + 1;
        int Hour = endSelectCalendar.get(Calendar.HOUR_OF_DAY);
        int Minute = endSelectCalendar.get(Calendar.MINUTE);
        int day = endSelectCalendar.get(Calendar.DAY_OF_MONTH);
        tv_end_time.setText(Month + "月" + day + "日");
        tv_end_week.setText(TimeUtils.getChineseWeek(endSelectCalendar.getTime()) + "  " + SingleDigits(Hour) + ":" + SingleDigits(Minute));
    }

    public String SingleDigits(int Digits) {
        // Zero-pads values below 10 to two characters, so 7 becomes "07" while 12 stays "12"; the
        // hours and minutes passed in lie in 0–23 and 0–59.
        if (Digits < 10) {
            return "0" + Digits;
        } else {
            return String.valueOf(Digits);
        }
    }

    /**
     * Shared by every click branch that starts an activity or dials; each branch assigns a fresh
     * instance before use.
     */
    Intent intent;
    /**
     * Rebuilt on every navigation tap, so each dialog carries its own listener for the right
     * address.
     */
    QMUIDialog.MenuDialogBuilder builder;

    @OnClick({R.id.img_return_navigation, R.id.img_take_navigation, R.id.rl_call_phone,
            R.id.tv_cost_detail, R.id.tv_evaluation, R.id.tv_order_pay, R.id.tv_pay_illegal, R.id.tv_renew})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_call_phone:
                // The number is read from shared preferences under "callCommissioner" and shown in
                // the confirm dialog before anything is dialed.
                final String callService = SharedPreferencesUtil.getString("com.gallelia.travel", "callCommissioner");
                new QMUIDialog.MessageDialogBuilder(mContext)
                        .setTitle("拨打电话")
                        .setMessage(callService)
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", (dialog, index) -> {
                            dialog.dismiss();
                            // ACTION_DIAL opens the dialer with the number filled in rather than
                            // placing the call. A device without a dialer throws
                            // ActivityNotFoundException, which is caught to show a toast.
                            intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + callService);
                            intent.setData(data);
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException ane) {
                                showToast("该设备无通话功能");
                            }
                        }).show();
                break;
            case R.id.tv_cost_detail:
                // Any open popup is dismissed and cleared first, so the inner null check always
                // passes, and a new popup is built from the current orderModel and shown with
                // toggle.
                synchronized (Ac_OrderDetails.class) {
                    if (costDetailPopupView != null) {
                        costDetailPopupView.dismiss();
                        costDetailPopupView = null;
                    }
                    if (costDetailPopupView == null) {
                        synchronized (Ac_OrderDetails.class) {
                            costDetailPopupView = (CustomCostDetailPopupView) new XPopup.Builder(this)
                                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                    .autoOpenSoftInput(true)
                                    .asCustom(new CustomCostDetailPopupView(this, orderModel));
                            costDetailPopupView.toggle();
                        }
                    }
                }
                break;
            case R.id.img_return_navigation:
                // Navigates to the return address. Entry 0 passes only the destination coordinates
                // and address, while entry 1 also passes the device position from
                // AppApplication.mLocation.
                builder = new QMUIDialog.MenuDialogBuilder(mContext);
                builder.setTitle("导航");
                builder.addItems(item, (mDialog, which) -> {
                    mDialog.dismiss();
                    switch (which) {
                        case 0:
                            NavigationUtils.openGaoDeMap(mContext, orderModel.getAlsoLon(),
                                    orderModel.getAlsoLat(),
                                    orderModel.getAlsoAddress().toString().trim());
                            break;
                        case 1:
                            NavigationUtils.openBaiduMap(mContext, AppApplication.mLocation.getLongitude(),
                                    AppApplication.mLocation.getLatitude(),
                                    orderModel.getAlsoLon(), orderModel.getAlsoLat(),
                                    orderModel.getAlsoAddress().toString().trim());
                            break;
                    }
                });
                builder.show();
                break;
            case R.id.img_take_navigation:
                // Builds the same dialog as for the return, aimed at the pickup coordinates and
                // address.
                builder = new QMUIDialog.MenuDialogBuilder(mContext);
                builder.setTitle("导航");
                builder.addItems(item, (mDialog, which) -> {
                    mDialog.dismiss();
                    switch (which) {
                        case 0:
                            NavigationUtils.openGaoDeMap(mContext, orderModel.getTakeLon(),
                                    orderModel.getTakeLat(),
                                    orderModel.getTakeAddress().toString().trim());
                            break;
                        case 1:
                            NavigationUtils.openBaiduMap(mContext, AppApplication.mLocation.getLongitude(),
                                    AppApplication.mLocation.getLatitude(),
                                    orderModel.getTakeLon(), orderModel.getTakeLat(),
                                    orderModel.getTakeAddress().toString().trim());
                            break;
                    }
                });
                builder.show();
                break;
            case R.id.tv_evaluation:
                // onActivityResult matches request code 10011 to reload the order after an
                // evaluation returns RESULT_OK.
                intent = new Intent(mContext, Ac_OrderEvaluation.class);
                intent.putExtra("isGeneration", orderModel.getIsGeneration());
                intent.putExtra("bizNo", orderModel.getOrderNo());
                startActivityForResult(intent, 10011);
                break;
            case R.id.tv_order_pay:
                intent = new Intent(mContext, Ac_OrderPay.class);
                intent.putExtra("orderNo", orderModel.getOrderNo());
                intent.putExtra("price", orderModel.getMoney());
                // 1009 must match the payment branch in onActivityResult so the order reloads
                // when the payment screen is left.
                startActivityForResult(intent, 1009);
                break;
            case R.id.tv_pay_illegal:
                // Sends the violation deposit from orderIllegalDtoModel with the fixed code 4 as
                // the last argument; onSuccess or onError closes the progress dialog.
                showProgressDialog();
                payPresenter.illegalOrder(PAY_ORDER_ACTION, memberNo,
                        orderNo, String.valueOf(orderIllegalDtoModel.getIllegalDeposit()),
                        String.valueOf(4));
                break;
            case R.id.tv_renew:
                //判断是否达到可续租时间
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // ParsePosition(0) starts parsing at the first character; this form of parse
                // returns null instead of throwing when the text does not match the pattern.
                ParsePosition position = new ParsePosition(0);
                Date returnTime = simpleDateFormat.parse(orderModel.getAlsoTime(), position);
                Date date = new Date();
                // getForRenewal is multiplied out as hours. A value of 2 gives 7,200,000 ms, so a
                // return 3 hours away (10,800,000 ms) opens the renew screen, while a return 1
                // hour away shows the toast.
                long renewalWindow = orderModel.getForRenewal() * (60 * 60 * 1000);
                if ((returnTime.getTime() - date.getTime()) > renewalWindow) {
                    intent = new Intent(mContext, Ac_Renew.class);
                    intent.putExtra("orderNo", orderModel.getOrderNo());
                    intent.putExtra("time", orderModel.getAlsoTime());
                    // Request code 10010 brings control back to onActivityResult, which reloads
                    // the order when the renewal returns RESULT_OK.
                    startActivityForResult(intent, 10010);
                } else {
                    showToast("该订单暂时无法续租！");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each of the three request codes with RESULT_OK triggers the same detail request, while a
        // cancel or any other code leaves the shown order as it is. Unlike initView, no progress
        // dialog is opened before these reloads.
        super.onActivityResult(requestCode, resultCode, data);
        //续租
        if (resultCode == Activity.RESULT_OK && requestCode == 10010) {
            orderPresenter.getOrderDetail(ORDER_DETAILS_ACTION, orderNo);
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 1009) {
            orderPresenter.getOrderDetail(ORDER_DETAILS_ACTION, orderNo);
        }
        // 评价
        if (resultCode == Activity.RESULT_OK && requestCode == 10011) {
            orderPresenter.getOrderDetail(ORDER_DETAILS_ACTION, orderNo);
        }
    }
}
