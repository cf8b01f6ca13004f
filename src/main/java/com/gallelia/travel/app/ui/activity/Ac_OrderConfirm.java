/*
 * Shows the order confirmation screen for a car rental. It takes the chosen car and a partly
 * filled order bean from the launching intent and fetches current pricing for that car. It then
 * lets the user pick optional charges, a coupon, online or offline rent payment, and an in-store
 * or pre-authorized deposit, and submits the order as JSON. initView starts the car-details
 * request, and only its success callback fills the bean's price, deposit and charge list and calls
 * initData, which builds the charge list and runs the first CalculationAmount. Every
 * price-affecting choice reruns CalculationAmount, which writes the totals both to the views and
 * back into the shared createOrderBean. Deposit pre-authorization runs through a presenter call,
 * an Alipay AuthTask on a worker thread and a Handler back on the main thread.
 */
package com.gallelia.travel.app.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.data.CoreConfig;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.alipay.sdk.app.AuthTask;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.gallelia.travel.R;
import com.gallelia.travel.app.AppApplication;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.adapter.OrderChangeAdapter;
import com.gallelia.travel.app.dialog.CustomDialog;
import com.gallelia.travel.app.listener.CustomOrderChangeItemClick;
import com.gallelia.travel.app.model.CarDetailsModel;
import com.gallelia.travel.app.model.CarModel;
import com.gallelia.travel.app.model.CouponsModel;
import com.gallelia.travel.app.model.CreateOrderBean;
import com.gallelia.travel.app.model.MemberInfoModel;
import com.gallelia.travel.app.model.MessageEvent;
import com.gallelia.travel.app.model.OrderChargeModel;
import com.gallelia.travel.app.model.OrderModel;
import com.gallelia.travel.app.persenter.impl.CarInfoPresenterImpl;
import com.gallelia.travel.app.persenter.impl.ConfirmOrderPresenterImpl;
import com.gallelia.travel.app.toolbar.ToolbarOptions;
import com.gallelia.travel.app.ui.view.ITextView;
import com.gallelia.travel.app.utils.AuthResult;
import com.gallelia.travel.app.utils.DataUtils;
import com.gallelia.travel.app.utils.DoubleUtils;
import com.gallelia.travel.app.utils.ECCalculateUtils;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Ac_OrderConfirm extends BaseActivity {

    @BindView(R.id.rcy_order_change)
    RecyclerView rcy_order_change;
    @BindView(R.id.img_car_pic)
    ImageView img_car_pic;
    @BindView(R.id.tv_car_name)
    TextView tv_car_name;
    @BindView(R.id.tv_car_config)
    TextView tv_car_config;
    @BindView(R.id.tv_take_car_time)
    TextView tv_take_car_time;
    @BindView(R.id.tv_return_car_time)
    TextView tv_return_car_time;
    @BindView(R.id.tv_take_car_locations)
    TextView tv_take_car_locations;
    @BindView(R.id.tv_return_car_location)
    TextView tv_return_car_location;
    @BindView(R.id.tv_isTakeCarDoor)
    TextView tv_isTakeCarDoor;
    @BindView(R.id.tv_isBackCarDoor)
    TextView tv_isBackCarDoor;
    @BindView(R.id.tv_yajin)
    TextView tv_yajin;
    @BindView(R.id.tv_orderDuration)
    TextView tv_orderDuration;
    @BindView(R.id.tv_carVehicleRental)
    TextView tv_carVehicleRental;
    @BindView(R.id.tv_carVehicleRental_details)
    TextView tv_carVehicleRental_details;
    @BindView(R.id.tv_choose_coupons)
    TextView tv_choose_coupons;
    @BindView(R.id.tv_carRentalAmount)
    TextView tv_carRentalAmount;
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;
    @BindView(R.id.tv_order_price_name)
    TextView tv_order_price_name;
    @BindView(R.id.tv_html)
    TextView tv_html;
    @BindView(R.id.tv_explain)
    ITextView tv_explain;
    @BindView(R.id.cb_online)
    CheckBox cb_online;
    @BindView(R.id.cb_offline)
    CheckBox cb_offline;
    @BindView(R.id.cb_order_explain)
    CheckBox cb_order_explain;
    @BindView(R.id.tv_auth_success)
    TextView tv_auth_success;

    @BindView(R.id.cb_pre_authorization)
    CheckBox cb_pre_authorization;
    @BindView(R.id.cb_pre_shop)
    CheckBox cb_pre_shop;
    @BindView(R.id.tv_deposit)
    TextView tv_deposit;

    /**
     * These constants serve as startActivityForResult request codes and as presenter action types
     * that onSuccess and onError switch on, so their values must stay distinct within each switch.
     */
    public final static int IDENTITY_ACTION = 10001; //跳转到身份认证 请求码
    public final static int PRE_AUTHORIZED_ACTION = 10002; //预授权
    public final static int PRE_AUTHORIZED_THAW_ACTION = 10003; //预授权解除  取消授权
    /**
     * Formats pickup and return times as month-day hour:minute for the two time views, and is used
     * only from initData.
     */
    public final static DateFormat sSimpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
    public static final int CHOOSE_COUPONS_ACTION = 1009; //跳转到选择优惠卷界面
    public static final int CONFIRM_ORDER_ACTION = 1008; //提交订单 请求码
    public static final int PAY_ACTION = 1010; //支付请求码

    /**
     * Starts empty, so a recalculation before the car details arrive sums no charges. initData
     * replaces it with the bean's charge list, which is the same list the adapter shows and the
     * order submits.
     */
    List<OrderChargeModel> orderChargeModels = new ArrayList<>();

    /**
     * The message code mHandler matches to recognize the authorization result posted by aliAuth.
     */
    private static final int SDK_AUTH_FLAG = 2;


    ConfirmOrderPresenterImpl confirmOrderPresenter;
    MemberInfoModel memberInfoModel;
    CarInfoPresenterImpl carInfoPresenter;
    CarModel carModel;
    CouponsModel couponsModel;
    CreateOrderBean createOrderBean;
    OrderChangeAdapter orderChangeAdapter;
    Intent mIntent;

    /**
     * Computed in initData as level discount times daily price times duration. It is the base for
     * coupons and for the offline deposit percentage.
     */
    double carVehicleRental;//车辆租金
    double carRentalAmount;//租车金额
    /**
     * Only meaningful while couponsModel is non-null; setOrderPrice recomputes it on every
     * recalculation.
     */
    double orderPriceUsedCoupons;//使用优惠卷后租车费用
    double levelDiscount;//客户等级优惠折扣
    double orderPrice;//支付金额


    String memberNo; //会员编号
    int statusExamine; //认证状态
    /**
     * Static notes rendered through Html.fromHtml in initView.
     */
    String htmlText = "<body> <b>取车凭证</b> <br/><font color='#BDBDBD'>实名认证时的身份证+驾照正副本</font> <br/><b>芝麻免押</b> <br/><font color='#BDBDBD'>芝麻信用550分及以上有机会享受0押金租车服务</font><br/><b>发票</b> <br/><font color='#BDBDBD'>订单完成后，登陆app，“个人中心>我的发票”可申请开票</font> </body>";
    String cityId; //取车城市
    String citySecondId; //还车城市
    String rentPayType = "0"; //1:线下,0:线上
    CustomDialog customDialog;

    /**
     * Pre-authorization order number taken from the freeze response message. setPreShop clears it,
     * so in-store deposit orders send an empty number.
     */
    String orderNumber;

    private static final int CAR_DETAILS_CONFIG = 20021; //车辆配置

    /**
     * Tracks the agreement checkbox; submission checks this flag, not the view state.
     */
    boolean OrderExplain = false; //订单说明

    /**
     * tv_explain is not in this list. initData attaches it to this method by hand, so its case
     * below works only once the car details have loaded.
     */
    @OnClick({R.id.cb_offline,R.id.ll_cb_offline, R.id.cb_online,R.id.ll_cb_online, R.id.cb_order_explain, R.id.tv_agreement_return, R.id.tv_choose_coupons, R.id.tv_confirm_order})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_agreement_return:
                Intent intent = new Intent(mContext, Ac_WebView.class);
                intent.putExtra("url", "http://docs.example/file-server/advert/15/693952323142418.html");
                intent.putExtra("title", "租车合同及须知");
                startActivity(intent);
                break;
            case R.id.cb_offline:
            case R.id.ll_cb_offline:

                // Offline payment drops the coupon, so the recalculation below takes the no-coupon
                // branch and clears the coupon from the bean.
                couponsModel = null;
                rentPayType = "1";
                cb_online.setChecked(false);
                cb_offline.setChecked(true);
                CalculationAmount(orderChargeModels);
                createOrderBean.setRentPayType(rentPayType);
                break;

            case R.id.tv_choose_coupons:

                if (rentPayType.equals("1")) {
                    showToast("线下不能使用优惠卷");
                    return;
                }

                // Passes the rental before coupons and, when one is chosen, the current coupon id;
                // the choice comes back through onActivityResult.
                mIntent = new Intent(mContext, Ac_Coupons.class);
                mIntent.putExtra("carVehicleRental", carVehicleRental);
                if(couponsModel != null)  mIntent.putExtra("couponId", couponsModel.getCouponId());
                startActivityForResult(mIntent, CHOOSE_COUPONS_ACTION);
                break;

            case R.id.cb_online:
            case R.id.ll_cb_online:
                // Switching back to online does not restore a coupon cleared by the offline
                // choice; the user must pick it again.
                rentPayType = "0";
                cb_online.setChecked(true);
                cb_offline.setChecked(false);
                CalculationAmount(orderChargeModels);
                createOrderBean.setRentPayType(rentPayType);


                break;


            case R.id.tv_confirm_order:
                // Submission needs the agreement flag and an identity status of 1 read from
                // preferences. An unverified user only gets a dialog, and submission stays blocked
                // until the status reloaded after authentication equals 1.
                if (OrderExplain) {
                    if (statusExamine == 1) {
                        ConfirmOrder();
                        return;
                    }

                    // The third and fourth labels pair with confirm false and true, so "去认证" opens
                    // identity authentication and "关闭" only dismisses.
                    customDialog = new CustomDialog(mContext, R.style.custom_prompt_dialog, "检查到您未进行身份认证，完成认证能节省您的取车时间", "温馨提示", "关闭", "去认证", new CustomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                mIntent = new Intent(mContext, Ac_IdentityAuthentication.class);
                                startActivityForResult(mIntent, IDENTITY_ACTION);

                            } else {
                                customDialog.dismiss();
                            }
                        }
                    });
                    customDialog.show();
                } else {
                    showToast("请仔细阅读并同意订单说明！");
                }
                break;

            case R.id.cb_order_explain:
                // Sets the checkbox from the flag so the view and the flag stay in step after each
                // tap.
                if (!OrderExplain) {
                    OrderExplain = true;
                    cb_order_explain.setChecked(true);
                } else {
                    OrderExplain = false;
                    cb_order_explain.setChecked(false);
                }
                break;
            case R.id.tv_explain:
                // Shows the order explanation text as a single-entry popup anchored to the tapped
                // view; selecting the entry does nothing.
                new XPopup.Builder(mContext)
                        .hasShadowBg(false)
                        .atView(view)
                        .asAttachList(new String[]{createOrderBean.getExplain()},
                                new int[]{},
                                new OnSelectListener() {
                                    public void onSelect(int position, String text) {

                                    }
                                })
                        .show();

                break;

        }
    }

    /**
     * i indexes orderChargeModels, which after initData is the same list the adapter displays. The
     * flag is stored as the string "1" or "0" that CalculationAmount reads.
     */
    CustomOrderChangeItemClick customOrderChangeItemClick = (i, checked) -> {

        if (checked) {
            orderChargeModels.get(i).setIsSelected("1");
        } else {
            orderChargeModels.get(i).setIsSelected("0");
        }
        orderChangeAdapter.setListData(orderChargeModels);
        CalculationAmount(orderChargeModels);
    };

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_order_confirm;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so the pay-success event can close this
        // screen.
        EventBus.getDefault().register(this);
        carInfoPresenter = new CarInfoPresenterImpl(this);
        initTitle();
        mIntent = getIntent();
        tv_html.setText(Html.fromHtml(htmlText));
        memberNo = SharedPreferencesUtil.getString("com.gallelia.travel", "memberNo");
        // memberInfoModel and both intent extras are dereferenced right away, so they must be
        // present.
        memberInfoModel = (MemberInfoModel) SharedPreferencesUtil.getPreferences(AppApplication.getInstance(), "com.gallelia.travel", "MEMBER_INFO");
        statusExamine = SharedPreferencesUtil.getInt("com.gallelia.travel", "censorStatus", 0);
        levelDiscount = memberInfoModel.getLevelDiscount();
        confirmOrderPresenter = new ConfirmOrderPresenterImpl(this);
        carModel = (CarModel) mIntent.getSerializableExtra("carDetails");
        createOrderBean = (CreateOrderBean) mIntent.getSerializableExtra("orderBean");
        createOrderBean.setCarModelId(carModel.getModelId());
        //同城还车时不传城市
        cityId = createOrderBean.getTakeCity().getCityCode();
        citySecondId = createOrderBean.getReturnCity().getCityCode();

        // Only these local copies are blanked; the bean's own city objects keep their codes, and
        // only the request below receives the blanks.
        if (cityId.equals(citySecondId)) {
            cityId = "";
            citySecondId = "";
        }
        // onSuccess or onError closes the progress dialog. initData runs only after the
        // CAR_DETAILS_CONFIG success, so until then the screen shows no prices.
        showProgressDialog();
        carInfoPresenter.getSelectCarModelData(CAR_DETAILS_CONFIG, carModel.getModelId(), memberNo, createOrderBean.getAppointmentTakeTime(), createOrderBean.getAppointmentReturnTime(), createOrderBean.getStartParkNo(), createOrderBean.getIsTakeCarDoor(), createOrderBean.getIsBackCarDoor(), cityId, citySecondId);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPaySuccessEvent(MessageEvent messageEvent) {
        // Any other message is ignored.
        if (messageEvent.getMessage().equals("paySuccess")) finish();
    }


    public void initTitle() {
        ToolbarOptions.Builder builder = new ToolbarOptions.Builder();
        builder.titleText("确认订单");
        builder.leftMenuOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        initTitle(new ToolbarOptions(builder));
    }

    boolean isBack = false;

    @Override
    public void onBackPressed() {
        // Leaving after a successful pre-authorization asks first. "去意已决" (confirm false) releases
        // the freeze, and isBack makes the release's success callback finish the screen; "再看看"
        // only closes the dialog.
        if(preAuthorizationSuccess){
            isBack = true;
            customDialog = new CustomDialog(mContext, R.style.custom_prompt_dialog, "芝麻信用已授权，离开后将取消！", "温馨提示", "去意已决", "再看看", (dialog, confirm) -> {
                if (confirm) {
                    customDialog.dismiss();
                } else {
                    confirmOrderPresenter.fundAuthOrderUnFreeze(PRE_AUTHORIZED_THAW_ACTION, memberNo);
                    customDialog.dismiss();
                }
            });
            customDialog.show();
        }else
            finish();
    }

    public void initData() {

        // Fixed customer type and order source codes are written on every load.
        createOrderBean.setMemberNo(memberNo);
        createOrderBean.setCustomerType("1");
        createOrderBean.setOrderSource("2");

        tv_car_name.setText(carModel.getModelName());
        tv_car_config.setText(carModel.getSeating() + "  " + carModel.getBodyStructureName() + "  " + carModel.getVariableBox() + " " + carModel.getDisplacement());
        Picasso.with(mContext).load(carModel.getUrl()).into(img_car_pic);
        // Both times are strings in the bean; DataUtils parses them before the short format is
        // applied.
        tv_take_car_time.setText(sSimpleDateFormat.format(DataUtils.strToDateLong(createOrderBean.getAppointmentTakeTime())));
        tv_return_car_time.setText(sSimpleDateFormat.format(DataUtils.strToDateLong(createOrderBean.getAppointmentReturnTime())));
        tv_return_car_location.setText(createOrderBean.getTerminalParkName());
        tv_take_car_locations.setText(createOrderBean.getStartParkName());
        tv_orderDuration.setText(createOrderBean.getOrderDuration());
        if (createOrderBean.getIsTakeCarDoor() == 1) {
            tv_isTakeCarDoor.setText("送车上门");
        } else {
            tv_isTakeCarDoor.setText("到店取车");
        }

        if (createOrderBean.getIsBackCarDoor() == 1) {
            tv_isBackCarDoor.setText("上门取车");
        } else {
            tv_isBackCarDoor.setText("到店还车");
        }

        // The detail line spells out the formula used on the next line: daily price times duration
        // times level discount. For example, 150 for duration 2 at 0.9 gives 150 × 2 × 0.9 = 270.
        tv_carVehicleRental_details.setText("¥" + DoubleUtils.round(Double.valueOf(createOrderBean.getCarVehicleRental()), 2) + "*" + createOrderBean.getOrderDuration() + "*" + levelDiscount + "（折扣）");
        carVehicleRental = DoubleUtils.mul(levelDiscount, DoubleUtils.mul(Double.valueOf(createOrderBean.getCarVehicleRental()), Double.valueOf(createOrderBean.getOrderDuration())));
        tv_carVehicleRental.setText("¥" + DoubleUtils.round(carVehicleRental, 2));

        tv_explain.setOnClickListener(this::onClick);
        // The deposit always starts as in-store, which also clears any pre-authorization order
        // number.
        setPreShop();

        // From here the activity and the adapter share this list, so item clicks edit both what is
        // summed and what is submitted.
        orderChargeModels = createOrderBean.getListOrderCharge();
        orderChangeAdapter = new OrderChangeAdapter(mContext, orderChargeModels, R.layout.item_order_change, createOrderBean.getOrderDuration(), customOrderChangeItemClick);
        rcy_order_change.setLayoutManager(new LinearLayoutManager(mContext));
        rcy_order_change.setAdapter(orderChangeAdapter);

        CalculationAmount(orderChargeModels);
    }

    @OnClick({R.id.tv_pre_authorization, R.id.cb_pre_authorization})
    public void onPreAuthorization() {
        if(!preAuthorizationSuccess){
            showProgressDialog();
            setPreAuthorization();
            confirmOrderPresenter.fundAuthOrderAppFreeze(PRE_AUTHORIZED_ACTION, memberNo, createOrderBean.getDeposit()); //芝麻预授权
        }else
            showToast("您已免押成功");

    }

    @OnClick({R.id.tv_pre_shop, R.id.cb_pre_shop})
    public void onPreShop() {
        // After a successful pre-authorization, the in-store box is unticked again, so the user
        // cannot switch back.
        if(!preAuthorizationSuccess){
            setPreShop();
        }else{
            cb_pre_shop.setChecked(false);
            showToast("您已免押成功");
        }

    }

    public void setPreShop() {
        // depositPayType 1 and an empty orderNumber are what ConfirmOrder sends for an in-store
        // deposit.
        depositPayType = 1;
        orderNumber = "";
        tv_deposit.setText("取车时，到店支付车辆押金 ¥" + createOrderBean.getDeposit());
        cb_pre_authorization.setChecked(false);
        cb_pre_shop.setChecked(true);
    }

    public void setPreAuthorization() {
        // Only selects the option; preAuthorizationSuccess and orderNumber are set later by the
        // callbacks.
        depositPayType = 0;
        cb_pre_authorization.setChecked(true);
        cb_pre_shop.setChecked(false);
        tv_deposit.setText("芝麻信用可享受免车辆押金 ¥" + createOrderBean.getDeposit());
    }


    int depositPayType = 1;  //0 芝麻预授权,1 到店支付押金
    boolean preAuthorizationSuccess = false; //是否已芝麻预授权

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        tv_auth_success.setText("已免押");
                        preAuthorizationSuccess = true;
                        showToast(getString(R.string.auth_success));
                    } else {
                        // 其他状态值则为授权失败
                        showToast(getString(R.string.auth_failed));
                        setPreShop();

                    }
                }
                default:
                    break;
            }
        }

        ;
    };

    /**
     * 支付宝 授权登录
     *
     * @param infoValue
     */
    public void aliAuth(final String infoValue) {
        // authV2 blocks, so it runs on a new thread and posts the result map back through mHandler
        // instead of touching views itself.
        Runnable authRunnable = () -> {
            // 构造AuthTask 对象
            AuthTask authTask = new AuthTask(mContext);
            // 调用授权接口，获取授权结果
            Map<String, String> result = authTask.authV2(infoValue, true);

            Message msg = new Message();
            msg.what = SDK_AUTH_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        // 异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }


    @Override
    public void onSuccess(BaseModel baseModel, int actionType) {
        // Every action closes the progress dialog, including actions that never showed it.
        closeProgressDialog();
        switch (actionType) {

            case CAR_DETAILS_CONFIG:

                // These fields must be in the bean before initData, which reads the daily price,
                // deposit and charge list from it.
                CarDetailsModel carDetailsModel = (CarDetailsModel) baseModel.getData();
                tv_yajin.setText("（￥" + carDetailsModel.getDepositFee() + "，取车时到店支付，还车后退还）");
                createOrderBean.setCarVehicleRental(String.valueOf(carDetailsModel.getAveragePrice()));
                createOrderBean.setDeposit(String.valueOf(carDetailsModel.getDepositFee()));
                createOrderBean.setListOrderCharge(carDetailsModel.getListOrderCharge());
                createOrderBean.setReat(carDetailsModel.getDownPayment());
                createOrderBean.setRentPayType(rentPayType);
                initData();

                break;

            case CONFIRM_ORDER_ACTION:

                OrderModel orderModel = (OrderModel) baseModel.getData();
                // The last CalculationAmount wrote DownPayment: the full amount when paying
                // online, or the percentage deposit when paying offline. Zero or less means
                // nothing to pay now, so only a toast is shown; otherwise the pay screen opens,
                // and its OK result finishes this one.
                Double FULL_PAYMENT = Double.valueOf(createOrderBean.getDownPayment());

                if (FULL_PAYMENT.compareTo(0.0) <= 0) {
                    showToast("下单成功");
                } else {

                    mIntent = new Intent(mContext, Ac_OrderPay.class);
                    mIntent.putExtra("orderNo", orderModel.getOrderNo());
                    mIntent.putExtra("price", FULL_PAYMENT);
                    startActivityForResult(mIntent, PAY_ACTION);

                }

                break;

            case PRE_AUTHORIZED_ACTION:

                // The response message carries the pre-authorization order number that
                // ConfirmOrder later sends. The data carries the string passed to the
                // authorization SDK.
                orderNumber = baseModel.getMessage();

                aliAuth((String) baseModel.getData());
                break;

            case PRE_AUTHORIZED_THAW_ACTION:

                // Only the back-press dialog sets isBack, so a release started from the error
                // dialog leaves the screen open unless the back dialog was shown earlier.
                if(isBack){
                    showToast("解除成功");
                    finish();
                }else
                    showToast("解除成功,请重新操作！");


                break;
        }
    }

    @Override
    public void onError(int errorCode, String msg, int actionType) {
        super.onError(errorCode, msg, actionType);
        closeProgressDialog();

        // A failed pre-authorization request reverts to the in-store deposit. Error code 10 also
        // offers to release an existing authorization through the same release action.
        if (actionType == PRE_AUTHORIZED_ACTION) {
            setPreShop();
            if (errorCode == 10) {
                customDialog = new CustomDialog(mContext, R.style.custom_prompt_dialog, "您需要解除芝麻信用免押金授权才能继续使用，请先解除！", "解除授权提示", "取消", "立即解除", (dialog, confirm) -> {
                    if (confirm) {

                        confirmOrderPresenter.fundAuthOrderUnFreeze(PRE_AUTHORIZED_THAW_ACTION, memberNo);
                        customDialog.dismiss();

                    } else {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
            }

        }

        // Every error message is shown except the token-invalid code.
        if (errorCode != CoreConfig.TOKEN_INVALID_CODE) {
            showToast(msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results reach this switch; the switch below handles canceled ones.
        switch (resultCode) {
            case RESULT_OK:

                switch (requestCode) {

                    case CHOOSE_COUPONS_ACTION:
                        // An OK result from the coupon screen is expected to carry an intent with
                        // a "coupons" extra.
                        couponsModel = (CouponsModel) data.getSerializableExtra("coupons");
                        // 如果选择了优惠券，重新计算金额
                        CalculationAmount(orderChargeModels);
                        break;

                    case IDENTITY_ACTION:
                        // The identity screen's outcome is read back from preferences, not from
                        // the result intent.
                        statusExamine = SharedPreferencesUtil.getInt("com.gallelia.travel", "censorStatus", 0);
                        if (statusExamine == 1) {
                            showToast("认证成功！,您可以继续下单了！");

                        } else showToast("认证失败！,或正在审核中，请稍后继续下单！");
                        break;

                    case PAY_ACTION:
                        finish();
                        break;
                }

                break;

        }


        // A canceled coupon chooser clears the coupon and recalculates; other canceled screens
        // keep it.
        switch (resultCode) {
            case RESULT_CANCELED:
                if (requestCode == CHOOSE_COUPONS_ACTION) {
                    couponsModel = null;
                    CalculationAmount(orderChargeModels);
                }
                break;


        }


    }


    /**
     * Sums the extra charges, adds the rental after any coupon, and writes the totals to the views
     * and the bean. A charge with isSelect "0" always counts; one with "1" counts only while
     * isSelected is "1". ruleType "0" adds the amount once, and any other type adds amount times
     * duration, so 20 at duration 3 adds 60. Any other isSelect value adds nothing.
     */
    public void CalculationAmount(List<OrderChargeModel> orderChargeModel) {
        double total = 0;

        for (int index = 0; index < orderChargeModel.size(); index++) {
            OrderChargeModel orderCharge = orderChargeModel.get(index);

            switch (orderCharge.getIsSelect()) {
                case "0":
                    if (orderCharge.getRuleType().equals("0")) {
                        total += Double.valueOf(orderCharge.getAmount());
                    } else {
                        total += DoubleUtils.mul(Double.valueOf(orderCharge.getAmount()),
                                Double.valueOf(createOrderBean.getOrderDuration()));
                    }
                    break;
                case "1":
                    if (orderCharge.getIsSelected().equals("1")) {
                        if (orderCharge.getRuleType().equals("0")) {
                            total += Double.valueOf(orderCharge.getAmount());
                        } else {
                            total += DoubleUtils.mul(Double.valueOf(orderCharge.getAmount()),
                                    Double.valueOf(createOrderBean.getOrderDuration()));
                        }
                    }
                    break;
            }
        }

        double formatMoney;
        // With a coupon, setOrderPrice first refreshes orderPriceUsedCoupons and the bean's coupon
        // fields before the charges are added.
        if (couponsModel != null) {

            setOrderPrice(couponsModel);
            carRentalAmount = DoubleUtils.add(orderPriceUsedCoupons, total);

            formatMoney = ECCalculateUtils.formatMoney(DoubleUtils.add(orderPriceUsedCoupons, total));
        } else {


            carRentalAmount = DoubleUtils.add(carVehicleRental, total);
            formatMoney = ECCalculateUtils.formatMoney(DoubleUtils.add(carVehicleRental, total));
            tv_choose_coupons.setText("选择优惠券");
            // A dropped coupon is not sent with the order.
            createOrderBean.setCouponId(null);
            createOrderBean.setDiscountAmount(null);

        }
        createOrderBean.setCarRentalAmount(String.valueOf(carRentalAmount));
        tv_carRentalAmount.setText("¥" + DoubleUtils.round(formatMoney, 2));


        // Online pays the whole formatted amount. Offline pays reat percent of rental plus
        // charges, ignoring coupons: for example, reat 30 with rental 270 and charges 60 gives 30
        // × 330 / 100 = 99. An empty reat gives 0.
        if (rentPayType.equals("0")) {
            //租车金额
            orderPrice = formatMoney;
            tv_order_price_name.setText("租车金额：");
            createOrderBean.setOrderAmount(String.valueOf(formatMoney));
        } else {
            double REAT = Double.valueOf(TextUtils.isEmpty(createOrderBean.getReat()) ? "0" : createOrderBean.getReat());
            orderPrice = REAT;
            //预付定金按比例计算
            orderPrice = ECCalculateUtils.div(ECCalculateUtils.mul(orderPrice, DoubleUtils.add(carVehicleRental, total)), 100);
            tv_order_price_name.setText("预付定金：");
            createOrderBean.setOrderAmount(String.valueOf(DoubleUtils.add(carVehicleRental, total)));
        }

        tv_order_price.setText("¥" + DoubleUtils.round(orderPrice, 2));
        // The pay amount and the down payment get the same value; onSuccess reads the down payment
        // to decide whether to open the pay screen.
        createOrderBean.setPayAmount("" + orderPrice);
        createOrderBean.setDownPayment("" + orderPrice);

    }

    /**
     * Derives orderPriceUsedCoupons from carVehicleRental and records the coupon id and discount.
     * A direct reduction larger than the rental is capped: 100 off a rental of 80 gives 0 with a
     * discount of 80. A discount coupon multiplies by its rate: 0.85 shows "8.5 折" and turns 300
     * into 255 with a discount of 45.
     */
    public void setOrderPrice(CouponsModel couponsModel) {
        createOrderBean.setCouponId(couponsModel.getCouponId());
        if (couponsModel.getCouponType() == 0) {
            //0:抵用卷
            if (couponsModel.getIsStandard() == 1) {
                //满减卷
                tv_choose_coupons.setText("满" + couponsModel.getStandardReduction() + " 减" + couponsModel.getFullAmountReduction());
                createOrderBean.setDiscountAmount(String.valueOf(couponsModel.getFullAmountReduction()));
                orderPriceUsedCoupons = DoubleUtils.sub(carVehicleRental, couponsModel.getFullAmountReduction()); //租车费用减优惠卷金额-总租车费
            } else {
                //直减卷
                tv_choose_coupons.setText("直减" + couponsModel.getFullAmountReduction());
                if (couponsModel.getFullAmountReduction() > carVehicleRental) {
                    orderPriceUsedCoupons = 0;
                    createOrderBean.setDiscountAmount(String.valueOf(carVehicleRental));
                } else {
                    createOrderBean.setDiscountAmount(String.valueOf(couponsModel.getFullAmountReduction()));
                    orderPriceUsedCoupons = DoubleUtils.sub(carVehicleRental, couponsModel.getFullAmountReduction());
                }
            }

        } else {
            //打折卷
            tv_choose_coupons.setText(couponsModel.getFullAmountReduction() * 10.0 + " 折");
            orderPriceUsedCoupons = DoubleUtils.mul(carVehicleRental, couponsModel.getFullAmountReduction()); //租车费用打折-总租车费
            createOrderBean.setDiscountAmount(String.valueOf(DoubleUtils.sub(carVehicleRental, orderPriceUsedCoupons)));
        }

    }



    public void ConfirmOrder() {
        showProgressDialog();
        // Sends the pre-authorization order number, or an empty one, and the deposit choice (0
        // pre-authorization, 1 in store), together with the current selection state of the extra
        // charges.
        createOrderBean.setOrderNo(orderNumber);
        createOrderBean.setDepositPayType(String.valueOf(depositPayType));
        // Submits the adapter-edited list, so optional charges go out with their current
        // isSelected flags.
        createOrderBean.setListOrderCharge(orderChargeModels);
        confirmOrderPresenter.confirmOrder(CONFIRM_ORDER_ACTION, jsonBody(createOrderBean));
    }


    /**
     * Serializes the bean twice. The plain Gson output is only logged, and the output of a Gson
     * with a yyyy-MM-dd HH:mm:ss date format becomes the UTF-8 JSON request body.
     */
    public RequestBody jsonBody(CreateOrderBean createOrderBean) {
        Gson gson2 = new Gson();

        String gsonString = gson2.toJson(createOrderBean).toString();
        Log.e("jsonBody=", gsonString);
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        String json = gson.toJson(createOrderBean);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return body;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so pay-success events stop reaching a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }
}
