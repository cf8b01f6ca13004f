/*
 * Drives the short-rental search panel, where the user picks pick-up and return cities, stores or
 * door addresses, and start and end times, sees a horizontal list of recommended car models, and
 * starts the order flow. Choices arrive through onActivityResult and the two time pickers and are
 * kept in fields that both the location labels and initOrder read. The time setup, a picked end
 * time and a new pick-up store or address query the recommended models through homePresenter,
 * whose replies come back in onSuccess or onError keyed by the request codes declared here. Every
 * order attempt first runs setGetDifferentCity, whose server reply leads to initOrder. initOrder
 * checks login, duration and locations, then starts the details, confirmation or car-choice screen
 * with a CreateOrderBean.
 */
package com.gallelia.travel.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.baidu.mapapi.search.core.PoiInfo;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gallelia.travel.R;
import com.gallelia.travel.app.AppApplication;
import com.gallelia.travel.app.BaseFragment;
import com.gallelia.travel.app.adapter.RecommendedModelsAdapter;
import com.gallelia.travel.app.dialog.CustomDialog;
import com.gallelia.travel.app.dialog.ToastDialog;
import com.gallelia.travel.app.listener.CustomOnClick;
import com.gallelia.travel.app.listener.CustomOnItemClick;
import com.gallelia.travel.app.model.CarModel;
import com.gallelia.travel.app.model.CityModel;
import com.gallelia.travel.app.model.CreateOrderBean;
import com.gallelia.travel.app.model.MessageEvent;
import com.gallelia.travel.app.model.ShopModel;
import com.gallelia.travel.app.persenter.impl.HomePresenterImpl;
import com.gallelia.travel.app.persenter.impl.StoreDataPresenterImpl;
import com.gallelia.travel.app.ui.activity.Ac_CarDetails;
import com.gallelia.travel.app.ui.activity.Ac_ChoseCars;
import com.gallelia.travel.app.ui.activity.Ac_CitySelection;
import com.gallelia.travel.app.ui.activity.Ac_Login;
import com.gallelia.travel.app.ui.activity.Ac_MapChoose;
import com.gallelia.travel.app.ui.activity.Ac_OrderConfirm;
import com.gallelia.travel.app.ui.activity.Ac_StoresChoose;
import com.gallelia.travel.app.utils.TimeUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.util.DateUtil;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;

public class Frg_ShortRental extends BaseFragment {
    /**
     * Formats the date column of both time pickers for days after tomorrow, as month, day and
     * short weekday in Chinese.
     */
    public static final SimpleDateFormat mDateFormat =
            new SimpleDateFormat("MM月dd日  E", Locale.CHINA);
    //    触发回调事件
    public static final int MAP_RETURN_CAR_ACTION = 106;
    /**
     * Request codes for startActivityForResult and for presenter calls; onActivityResult,
     * onSuccess and onError switch on them, so each must stay distinct from the others and from
     * the login code 1001.
     */
    public static final int MAP_TAKE_CAR_ACTION = 107;
    public static final int TAKE_CAR_ACTION = 108;
    public static final int RETURN_CAR_ACTION = 109;
    public static final int RETURN_CITY_ACTION = 104;
    public static final int TAKE_CITY_ACTION = 105;
    public static final int CAR_MODEL_ACTION = 10002;
    public static final int GET_DIFFERENT_CITY = 10003;
    public static final int STORE_DATA_ACTION = 10005;
    /**
     * Formats every time sent to the server and put in the order bean, that is starTime and
     * endTime; it uses the device's default locale.
     */
    public static final DateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    //    推荐车型适配器
    RecommendedModelsAdapter recommendedModelsAdapter;

    //  时间选择相关
    Calendar starCalendar, endCalendar, endSelectCalendar, starSelectCalendar, CanChooseCalendar;
    @BindView(R.id.tv_star_year_month)
    TextView tv_star_year_month;
    @BindView(R.id.tv_star_week)
    TextView tv_star_week;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_end_week)
    TextView tv_end_week;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_send)
    TextView tv_send;
    //    取车地址  还车地址
    @BindView(R.id.take_car_locations)
    TextView take_car_locations;
    @BindView(R.id.return_car_locations)
    TextView return_car_locations;
    //    异地还车开关
    @BindView(R.id.sw_service)
    Switch sw_service;
    @BindView(R.id.rcy_recommended_models)
    RecyclerView rcy_recommended_models;

    //    选择城市  /选择门店
    @BindView(R.id.take_city_name)
    TextView take_city_name;
    @BindView(R.id.return_city_name)
    TextView return_city_name;
    @BindView(R.id.ll_home_pick_car)
    LinearLayout ll_home_pick_car;
    @BindView(R.id.ll_take)
    LinearLayout ll_take;
    /**
     * Checked while isTakeCarDoor is 1; onClick keeps the box and that flag in step.
     */
    @BindView(R.id.cb_send_car)
    CheckBox cb_send_car;
    /**
     * Checked while isBackCarDoor is 1, the return-side door flag; onClick sets both together.
     */
    @BindView(R.id.cb_take_car)
    CheckBox cb_take_car;

    //    是否异地还车
    boolean isdDifferentShop = false;
    /**
     * Null until a city is chosen or AppApplication.cityModel is set; while the different-shop
     * switch is off, returnCity is made to follow takeCity.
     */
    CityModel takeCity, returnCity;
    /**
     * Chosen stores; a new city on the same side resets that side's store to null, and initOrder
     * will not order without one when that side's door flag is 0.
     */
    ShopModel takeShopModel, returnShopModel;
    /**
     * Door addresses from the map screen, used instead of the stores when that side's door flag is
     * 1; they are kept when the flag is turned off and shown again when it is turned back on.
     */
    PoiInfo takePoiInfo, returnPoiInfo;
    //    是否需要上门取送车
    int isTakeCarDoor = 0, isBackCarDoor = 0;
    /**
     * Order length from DateUtil.getTimeOffset on the selected end, the selected start and
     * dayTime; initOrder refuses values below 1.
     */
    int orderDuration = 2;
    /**
     * Hours of lead before the earliest pick-up; subtracted from the closing hour it also gives
     * the cut-off after which pick-up moves to the next day.
     */
    int appointmentTime = 2;
    /**
     * How many days ahead the pickers reach; overwritten from preferences in initTimeAbout.
     */
    int appointmentDay = 50;
    /**
     * Passed as the last argument of every getTimeOffset call; read from preferences with a
     * default of 4.
     */
    int dayTime = 4;
    // 门店数据对应的城市：1取车城市  2还车城市
    int cityType = 1;
    //    推荐车型集合
    List<CarModel> modelsList = new ArrayList<>();

    /**
     * One decoration object shared by both pickers, set up in initTimeAbout before either picker
     * is built.
     */
    DefaultCenterDecoration decoration;
    /**
     * Selected start and end as yyyy-MM-dd HH:mm:ss strings; they feed every model query and the
     * order bean.
     */
    String starTime, endTime;
    /**
     * Start picker, built once in initStartTimePicker; its range begins at starCalendar.
     */
    private TimePicker mTimePicker;
    /**
     * End picker, rebuilt by initEdnTimePicker each time a start is picked so its lower bound
     * follows the new start.
     */
    private TimePicker mTimePickerEnd;
    /**
     * Daily business hours as minutes from midnight, default 540 (09:00) and 1260 (21:00); both
     * pickers get them as daily start and end, and initTimeAbout uses only their whole hours.
     */
    private int mStartTimeMinutes = 9 * 60;
    private int mEndTimeMinutes = 21 * 60;

    Intent mIntent;

    /**
     * Rebuilt on each initOrder call; when a check stops the call, the partly filled bean is not
     * passed to any screen.
     */
    CreateOrderBean createOrderBean;

    HomePresenterImpl homePresenter;
    StoreDataPresenterImpl storeDataPresenter;

    /**
     * City codes sent with the GET_DIFFERENT_CITY request; both become empty when the two cities
     * have the same code.
     */
    String cityId, citySecondId;
    /**
     * Login marker read from preferences; when it is empty or null, initOrder opens the login
     * screen instead of ordering.
     */
    String memberNo;

    CustomDialog customDialog;
    ToastDialog toastDialog;

    /**
     * Car picked from the recommended list, or null for the generic pick-up button; read again in
     * onSuccess once the city check answers.
     */
    CarModel myCarModel;
    Gson gson = new GsonBuilder().create();

    /**
     * Which action picked myCarModel: 1 for a card tap (car details), 2 for the pick-up button on
     * a card (order confirmation), 0 once an order screen was started.
     */
    int mTag;

    /**
     * A card tap takes the car by position from modelsList, which must be the same list the
     * adapter shows, then starts the city check; no screen opens until the server answers.
     */
    CustomOnItemClick onItemClick = (view, position) -> {
        myCarModel = modelsList.get(position);
        mTag = 1;
        setGetDifferentCity();
    };

    /**
     * 立即取车按钮的监听事件
     */
    CustomOnClick customOnClick = (code, position) -> {
        // Same as the card tap but with tag 2, so initOrder goes straight to order confirmation
        // instead of car details.
        myCarModel = modelsList.get(position);
        mTag = 2;
        setGetDifferentCity();
    };

    //      ===============================================================================================
//      ===============================================================================================
//                                         重要代码部分的分割线
//      ===============================================================================================
//      ===============================================================================================
    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.frg_short_rental;
    }

    /**
     * The adapter is created before init because the time setup in init sends the first model
     * query, whose reply is handed to recommendedModelsAdapter. Registering with EventBus here
     * pairs with unregistering in onDestroy.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        rcy_recommended_models.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy_recommended_models.setLayoutManager(manager);
        recommendedModelsAdapter = new RecommendedModelsAdapter(mContext, modelsList, R.layout.item_recommended_model, onItemClick, customOnClick);
        rcy_recommended_models.setAdapter(recommendedModelsAdapter);

        init();
    }

    /**
     * EventBus calls this on the main thread while the fragment is registered; the message must
     * not be null, since equals is called on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPaySuccessEvent(MessageEvent event) {
        if (event.getMessage().equals("paySuccess")) {
        }
    }
//      ===============================================================================================
//      ===============================================================================================
//                                         网络回传部分的分割线
//      ===============================================================================================
//      ===============================================================================================

    @Override
    public void onSuccess(BaseListModel model, int requestCode) {
        // The progress dialog shown before each request is closed here for every reply, whatever
        // its request code.
        closeProgressDialog();

        switch (requestCode) {
            case CAR_MODEL_ACTION://热点车型
                // The field is replaced rather than filled, so positions passed to the click
                // listeners index the same list the adapter now shows.
                modelsList = model.getData();
                recommendedModelsAdapter.setListData(modelsList);
                break;
            case STORE_DATA_ACTION://门店信息
                List<ShopModel> data = model.getData();
                // cityType tells which side's city was picked last, so the reply lands on that
                // side; only the first store of the list is used, and a null list leaves the
                // current store as it is.
                if (cityType == 1) {//取车门店信息
                    if (data != null) {
                        takeShopModel = data.get(0);
                        setTakeCarShop();
                    }
                } else {//还车门店的信息
                    if (data != null) {
                        returnShopModel = data.get(0);
                        setReturnCarShop();
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess(BaseModel model, int requestCode) {
        closeProgressDialog();
        switch (requestCode) {
            case GET_DIFFERENT_CITY:
                // Read again because the user may have logged in since the last read; initOrder
                // checks it first.
                memberNo = SharedPreferencesUtil.getString("com.gallelia.travel", "memberNo");
                // myCarModel and mTag still hold what the click stored when the check was sent,
                // and they decide which screen initOrder opens.
                initOrder(myCarModel, mTag);
                break;
        }
    }

    @Override
    public void onError(int errorCode, String message, int requestCode) {
        closeProgressDialog();
        switch (requestCode) {
            case STORE_DATA_ACTION:
                // A failed store lookup clears that side's store, so its label falls back to the
                // prompt.
                if (cityType == 1) {//取车门店信息
                    takeShopModel = null;
                    setTakeCarShop();
                } else {//还车门店的信息
                    returnShopModel = null;
                    setReturnCarShop();
                }
                break;
            case GET_DIFFERENT_CITY:
                // The server's message is shown and no order screen opens, so a failed city check
                // ends the attempt.
                showToast(message);
                break;
        }
    }

    //    初始化
    public void init() {
        // Order matters: the switch listener is set first, the presenters exist before
        // initTimeAbout sends its first query, and memberNo is read before any order attempt.
        setDifferentShop();
        homePresenter = new HomePresenterImpl(this);
        storeDataPresenter = new StoreDataPresenterImpl(this);
        memberNo = SharedPreferencesUtil.getString("com.gallelia.travel", "memberNo");
        initTimeAbout();

        // A city held by AppApplication becomes the default for both sides; without it, the store
        // and address buttons ask for a city first.
        if (AppApplication.cityModel != null) {
            initCityShop();
        } else {
            take_city_name.setText("选择城市");
            return_city_name.setText("选择城市");
        }

        // Both door flags start at 0 with boxes unchecked, matching the store labels set right
        // after.
        isBackCarDoor = 0;
        cb_take_car.setChecked(false);
        setReturnCarShop();
        isTakeCarDoor = 0;
        cb_send_car.setChecked(false);
        setTakeCarShop();
    }

    //    初始化城市门店信息
    public void initCityShop() {
        // Both sides get the same CityModel object.
        takeCity = AppApplication.cityModel;
        returnCity = AppApplication.cityModel;
        take_city_name.setText(takeCity.getCityName());
        return_city_name.setText(returnCity.getCityName());
    }

    //    异地还车视图
    private void setDifferentShop() {
        // The lambda parameter shadows the field, hence the this. assignment. Turning the switch
        // on clears any return store and address so a same-city choice is not carried over;
        // turning it off copies takeCity, which is null until a city is known.
        sw_service.setOnCheckedChangeListener((button, isdDifferentShop) -> {
            this.isdDifferentShop = isdDifferentShop;
            if (isdDifferentShop) {
                // The return-side door row and its toggle are shown only in different-shop mode;
                // in same-city mode the single send toggle covers both directions, because
                // initOrder copies the pick-up flag to the return side.
                ll_home_pick_car.setVisibility(View.VISIBLE);
                ll_take.setVisibility(View.VISIBLE);
                tv_send.setText("送车上门");
                isBackCarDoor = 0;
                cb_take_car.setChecked(false);

                returnPoiInfo = null;
                returnShopModel = null;
                return_car_locations.setText("请选择门店");
            } else {
                ll_home_pick_car.setVisibility(View.GONE);
                ll_take.setVisibility(View.GONE);
                tv_send.setText("上门送取车");

//            还车城市同取车城市  还车门店为空
                returnCity = takeCity;
                return_city_name.setText(returnCity == null ? "选择城市" : returnCity.getCityName());
                returnShopModel = null;
                setReturnCarShop();
            }
        });
    }

    //    初始化时间相关
    public void initTimeAbout() {
//        订单时间默认长度
        dayTime = SharedPreferencesUtil.getInt("com.gallelia.travel", "dayTime", 4);
//        可以提前预约的天数
        appointmentDay = SharedPreferencesUtil.getInt("com.gallelia.travel", "appointmentDay", 50);

        // Lead hours and business hours come from preferences and fall back to 2, 540 and 1260;
        // the pickers built below read these fields, so they must be loaded first.
        appointmentTime = SharedPreferencesUtil.getInt("com.gallelia.travel", "appointmentTime", 2);
        mStartTimeMinutes = SharedPreferencesUtil.getInt("com.gallelia.travel", "mStartTimeMinutes", 9 * 60);
        mEndTimeMinutes = SharedPreferencesUtil.getInt("com.gallelia.travel", "mEndTimeMinutes", 21 * 60);

        // starCalendar becomes the earliest start and endCalendar the default end, both counted
        // from the current time.
        starCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();

        // With the defaults the cut-off is 21 - 2 = 19. At 20:15 the start moves to tomorrow 09:00
        // and the end to 09:00 three days from today; at 14:30 the start is 16:30 and the end
        // 16:30 two days later. The integer division drops any minutes of the business hours.
        int hour = starCalendar.get(Calendar.HOUR_OF_DAY);//时间（24小时）
//        超过最晚取车时间
        if (hour >= mEndTimeMinutes / 60 - appointmentTime) {
//            开始时间为次日开门时  结束时间为开始后两天开门时
            starCalendar.add(Calendar.DAY_OF_MONTH, 1);
            starCalendar.set(Calendar.HOUR_OF_DAY, mStartTimeMinutes / 60);
            starCalendar.set(Calendar.MINUTE, 0);
            // Seconds and milliseconds are zeroed so the start sits exactly on the opening hour.
            starCalendar.set(Calendar.SECOND, 0);
            starCalendar.set(Calendar.MILLISECOND, 0);
            endCalendar.add(Calendar.DAY_OF_MONTH, 3);
            endCalendar.set(Calendar.HOUR_OF_DAY, mStartTimeMinutes / 60);
            endCalendar.set(Calendar.MINUTE, 0);
            endCalendar.set(Calendar.SECOND, 0);
            endCalendar.set(Calendar.MILLISECOND, 0);
            // tv_day is set here but set again at the end of initTimeAbout from the pickers'
            // positions.
            orderDuration = DateUtil.getTimeOffset(endCalendar.getTimeInMillis(), starCalendar.getTimeInMillis(), dayTime);
            tv_day.setText(orderDuration + "天");
            Log.e("orderDuration", orderDuration + "");
        } else {
//            可以提前XX小时取车  结束时间默认两天
            starCalendar.add(Calendar.HOUR, appointmentTime);
            // The end gets the same lead hours plus two days, so the default order length is two
            // days.
            endCalendar.add(Calendar.HOUR, appointmentTime);
            endCalendar.add(Calendar.DAY_OF_MONTH, 2);
        }

        // The selected start and end are only placeholders here; both are replaced from the
        // pickers further down.
        endSelectCalendar = Calendar.getInstance();
        starSelectCalendar = Calendar.getInstance();
        CanChooseCalendar = Calendar.getInstance();
        // Upper bound of both pickers: now plus appointmentDay days, 50 by default.
        CanChooseCalendar.add(Calendar.DAY_OF_MONTH, appointmentDay);

        decoration = new DefaultCenterDecoration(mContext);
        decoration.setLineColor(Color.parseColor("#F2F2F2"))
                .setLineWidth(1);

        // The start picker is built first, with its range from starCalendar. initEdnTimePicker
        // then adds two days to endSelectCalendar, which still holds the current time here, and
        // that value is replaced below.
        initStartTimePicker();
        initEdnTimePicker();

        // The selected start is the start picker's date at position 0; starTime and the footer are
        // set from it.
        starSelectCalendar.setTime(mTimePicker.getPositionDate(0));
        starTime = sSimpleDateFormat.format(starSelectCalendar.getTime());
        setStarTime();

        // Likewise the selected end is the end picker's date at position 0, which also gives
        // endTime.
        endSelectCalendar.setTime(mTimePickerEnd.getPositionDate(0));
        endTime = sSimpleDateFormat.format(endSelectCalendar.getTime());
        setEndTime();

//        获取车型数据
        showProgressDialog();
        // First model query, with empty store id and coordinates since nothing is chosen yet;
        // every query in this class sends the same "2".
        homePresenter.getHomeCarModelData(CAR_MODEL_ACTION, "2", starTime, endTime, "", "", "");

        // The shown duration follows the final selected pair.
        orderDuration = DateUtil.getTimeOffset(endSelectCalendar.getTimeInMillis(), starSelectCalendar.getTimeInMillis(), dayTime);
        tv_day.setText(orderDuration + "天");

    }

    /**
     * 开始时间更新 Foot视图里的年月日
     */
    public void setStarTime() {
        // Calendar.MONTH counts from 0, hence the + 1; hour and minute pass through
        // TimeUtil.SingleDigits for the clock text.
        int startMonthOfYear = starSelectCalendar.get(Calendar.MONTH) + 1;
        int hour = starSelectCalendar.get(Calendar.HOUR_OF_DAY);
        int min = starSelectCalendar.get(Calendar.MINUTE);
        int dayOfMonth = starSelectCalendar.get(Calendar.DAY_OF_MONTH);
        tv_star_year_month.setText(startMonthOfYear + "月" + dayOfMonth + "日");
        tv_star_week.setText(TimeUtils.getChineseWeek(starSelectCalendar.getTime()) + "  " + TimeUtil.SingleDigits(hour) + ":" + TimeUtil.SingleDigits(min));

    }

    /**
     * 结束时间更新 Foot视图里的年月日
     */
    public void setEndTime() {
        // Same layout as setStarTime, for the selected end.
        int endMonthOfYear = endSelectCalendar.get(Calendar.MONTH) + 1;
        int hour = endSelectCalendar.get(Calendar.HOUR_OF_DAY);
        int min = endSelectCalendar.get(Calendar.MINUTE);
        int dayOfMonth = endSelectCalendar.get(Calendar.DAY_OF_MONTH);
        tv_end_time.setText(endMonthOfYear + "月" + dayOfMonth + "日");
        tv_end_week.setText(TimeUtils.getChineseWeek(endSelectCalendar.getTime()) + "  " + TimeUtil.SingleDigits(hour) + ":" + TimeUtil.SingleDigits(min));
    }

    /**
     * Builds the start picker once; its range runs from starCalendar to CanChooseCalendar in
     * 30-minute steps within the business hours.
     */
    private void initStartTimePicker() {// 时间选择器
        mTimePicker = new TimePicker.Builder(mContext, TimePicker.TYPE_MIXED_DATE | TimePicker.TYPE_MIXED_TIME,//时间选择器模式
                (picker, date) -> {//结果回调
                    starTime = sSimpleDateFormat.format(date);
                    starSelectCalendar.setTime(date);
                    // A picked start resets the end side: endCalendar becomes the end picker's new
                    // lower bound, endSelectCalendar the base to which initEdnTimePicker adds two
                    // days, and the rebuilt end picker opens at once. Example: a start of day D
                    // 10:00 gives a default end of day D+2 10:00.
                    endCalendar.setTime(date);
                    endSelectCalendar.setTime(date);
                    setStarTime();
                    initEdnTimePicker();
                    // No model query is sent here; it is sent when an end time is picked in the
                    // end picker.
                    mTimePickerEnd.show();
                })
                .setInterceptor((view, params) -> {//界面自定义回调，可以自定义边距，自定义界面
                    view.setCenterDecoration(decoration);
                    view.setTextSize(15, 20);//中间文字~上下文字
                    view.setColor(Color.parseColor("#333333"), Color.parseColor("#808080"));
                })
                .setContainsEndDate(false)       //不包含结束日期
                .setTimeMinuteOffset(30)       //分钟偏移 多少分钟选一次
                .setStarAndEnd(mStartTimeMinutes, mEndTimeMinutes) // 每日营业的开始与结束时间
                .setRangDate(starCalendar.getTimeInMillis(), CanChooseCalendar.getTimeInMillis())//时间下限（开始时间） 时间上限（结束时间）
                .setFormatter(new TimePicker.DefaultFormatter() {
                    @Override
                    public CharSequence format(TimePicker picker, int type, int position, long millis) {
                        // 日期列
                        if (type == TimePicker.TYPE_MIXED_DATE) {
                            // The day offset from now labels the date column: 0 shows 今天 (today),
                            // 1 shows 明天 (tomorrow), any other uses mDateFormat; other columns
                            // keep the default format.
                            int dayOffset = DateUtil.getDayOffset(millis, System.currentTimeMillis());
                            if (dayOffset == 0) {
                                return "今天";
                            } else if (dayOffset == 1) {
                                return "明天";
                            } else {
                                return mDateFormat.format(millis);
                            }
                        }
                        return super.format(picker, type, position, millis);
                    }
                })
                .create();
        // Touching outside the dialog closes it.
        mTimePicker.getPickerDialog().setCanceledOnTouchOutside(true);
        mTimePicker.getTopBar().getTitleView().setText("取车时间");
    }

    /**
     * Rebuilds the end picker from the current selection. Callers first set endSelectCalendar to
     * the start, so the default end is two days later, and endTime, tv_day and the footer are
     * updated before the picker is built.
     */
    private void initEdnTimePicker() {
        // This adds to whatever endSelectCalendar holds, so it must be set to the start before
        // each call; two calls in a row would add four days.
        endSelectCalendar.add(Calendar.DAY_OF_MONTH, 2);
        // The order's return time and days follow the return shown, also when no return is picked.
        endTime = sSimpleDateFormat.format(endSelectCalendar.getTime());
        orderDuration = DateUtil.getTimeOffset(endSelectCalendar.getTimeInMillis(), starSelectCalendar.getTimeInMillis(), dayTime);
        tv_day.setText(orderDuration + "天");
        setEndTime();
        mTimePickerEnd = new TimePicker.Builder(mContext, TimePicker.TYPE_MIXED_DATE | TimePicker.TYPE_MIXED_TIME,
                (picker, date) -> {
                    endTime = sSimpleDateFormat.format(date);
                    endSelectCalendar.setTime(date);
                    orderDuration = DateUtil.getTimeOffset(endSelectCalendar.getTimeInMillis(), starSelectCalendar.getTimeInMillis(), dayTime);
                    tv_day.setText(orderDuration + "天");
                    setEndTime();
                    // The recommended cars' counts hold for the times asked, so new times ask again.
                    showProgressDialog();
                    // Door delivery with a chosen address queries by its coordinates; otherwise
                    // the query uses the pick-up store id, or an empty id when no store is chosen.
                    if (isTakeCarDoor == 1 && takePoiInfo != null) {
                        homePresenter.getHomeCarModelData(CAR_MODEL_ACTION, "2", starTime, endTime, "", String.valueOf(takePoiInfo.location.latitude), String.valueOf(takePoiInfo.location.longitude));
                    } else {
                        homePresenter.getHomeCarModelData(CAR_MODEL_ACTION, "2", starTime, endTime, takeShopModel == null ? "" : takeShopModel.getStoreId(), "", "");
                    }
                })
                .setInterceptor((view, params) -> {
                    view.setCenterDecoration(decoration);
                    view.setTextSize(15, 20);
                    view.setColor(Color.parseColor("#333333"), Color.parseColor("#808080"));
                })
                .setContainsEndDate(false)       //不包含结束日期
                .setTimeMinuteOffset(30)       //分钟偏移 多少分钟选一次
                .setStarAndEnd(mStartTimeMinutes, mEndTimeMinutes)
                .setRangDate(endCalendar.getTimeInMillis(), CanChooseCalendar.getTimeInMillis())
                .setFormatter(new TimePicker.DefaultFormatter() {
                    @Override
                    public CharSequence format(TimePicker picker, int type, int position, long millis) {
                        // 日期列
                        if (type == TimePicker.TYPE_MIXED_DATE) {
                            // Same date labels as the start picker.
                            int dayOffset = DateUtil.getDayOffset(millis, System.currentTimeMillis());
                            if (dayOffset == 0) {
                                return "今天";
                            } else if (dayOffset == 1) {
                                return "明天";
                            } else {
                                return mDateFormat.format(millis);
                            }
                        }
                        return super.format(picker, type, position, millis);
                    }
                })
                .create();
        mTimePickerEnd.getPickerDialog().setCanceledOnTouchOutside(true);
        mTimePickerEnd.getTopBar().getTitleView().setText("还车时间");
        // Opens on the default end computed at the top of this method.
        mTimePickerEnd.setSelectedDate(endSelectCalendar.getTimeInMillis());

        orderDuration = DateUtil.getTimeOffset(endSelectCalendar.getTimeInMillis(), starSelectCalendar.getTimeInMillis(), dayTime);
        tv_day.setText(orderDuration + "天");

    }

    /**
     * 拿到返回值
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled screens and other result codes change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RETURN_CITY_ACTION:
                    // cityType records the side just chosen for the STORE_DATA_ACTION reply; the
                    // old return store is dropped because it belonged to the previous city.
                    cityType = 2;
                    returnCity = (CityModel) data.getSerializableExtra("cityModel");
                    //          还车选择城市 还车门店改变
                    return_city_name.setText(returnCity.getCityName());
                    returnShopModel = null;
                    setReturnCarShop();
                    break;
                case TAKE_CITY_ACTION:
                    // A new pick-up city does not query the models again; only a new pick-up store
                    // or address, or an end time, does that.
                    cityType = 1;
                    takeCity = (CityModel) data.getSerializableExtra("cityModel");
//                    取车选择城市  取车门店改变
                    take_city_name.setText(takeCity.getCityName());
                    takeShopModel = null;
                    setTakeCarShop();

//                  不是异地还车  还车城市改变  还车门店改变  重新赋值
                    if (!isdDifferentShop) {
                        // In same-city mode the return side follows the pick-up city and loses its
                        // store.
                        returnCity = takeCity;
                        return_city_name.setText(returnCity.getCityName());
                        returnShopModel = null;
                        setReturnCarShop();
                    }
                    break;
                case MAP_RETURN_CAR_ACTION://还车地址选择
                    // Return-side choices never query models; the recommended list depends only on
                    // the pick-up side and the times.
                    returnPoiInfo = data.getParcelableExtra("return");
                    setReturnCarMap();
                    break;
                case MAP_TAKE_CAR_ACTION://取车地址选择
                    showProgressDialog();
                    takePoiInfo = data.getParcelableExtra("take");
                    // Queries by the address coordinates with an empty store id.
                    homePresenter.getHomeCarModelData(CAR_MODEL_ACTION, "2", starTime, endTime, "", String.valueOf(takePoiInfo.location.latitude), String.valueOf(takePoiInfo.location.longitude));
                    setTakeCarMap();
                    break;
                case TAKE_CAR_ACTION://取车门店选择
                    showProgressDialog();
                    takeShopModel = (ShopModel) data.getSerializableExtra("take");
                    // Queries by the chosen store's id with empty coordinates.
                    homePresenter.getHomeCarModelData(CAR_MODEL_ACTION, "2", starTime, endTime, takeShopModel.getStoreId(), "", "");
                    setTakeCarShop();
                    break;
                case RETURN_CAR_ACTION://还车门店选择
                    returnShopModel = (ShopModel) data.getSerializableExtra("return");
                    setReturnCarShop();
                    break;
                case 1001://登录成功
                    // Only refreshes memberNo; the attempt that led to login is not resumed, so
                    // the user starts it again.
                    memberNo = SharedPreferencesUtil.getString("com.gallelia.travel", "memberNo");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Store labels show the store name in color_c33, or the store prompt in color_80 when none is
     * chosen.
     */
    public void setTakeCarShop() {//设置取车门店
        if (takeShopModel != null) {
            take_car_locations.setText(takeShopModel.getStoreName());
            take_car_locations.setTextColor(getResources().getColor(R.color.color_c33));
        } else {
            take_car_locations.setText("请选择门店");
            take_car_locations.setTextColor(getResources().getColor(R.color.color_80));
        }
    }

    public void setReturnCarShop() {//设置还车门店
        if (returnShopModel != null) {
            return_car_locations.setText(returnShopModel.getStoreName());
            return_car_locations.setTextColor(getResources().getColor(R.color.color_c33));
        } else {
            return_car_locations.setText("请选择门店");
            return_car_locations.setTextColor(getResources().getColor(R.color.color_80));
        }
    }

    /**
     * Address labels, used while that side's door flag is 1, with the same colors as the store
     * labels.
     */
    public void setTakeCarMap() {//设置上门取车地址
        if (takePoiInfo != null) {
            take_car_locations.setText(takePoiInfo.getName());
            take_car_locations.setTextColor(getResources().getColor(R.color.color_c33));
        } else {
            take_car_locations.setText("请选择地址");
            take_car_locations.setTextColor(getResources().getColor(R.color.color_80));
        }
    }

    public void setReturnCarMap() {//设置上门还车地址
        if (returnPoiInfo != null) {
            return_car_locations.setText(returnPoiInfo.getName());
            return_car_locations.setTextColor(getResources().getColor(R.color.color_c33));
        } else {
            return_car_locations.setText("请选择地址");
            return_car_locations.setTextColor(getResources().getColor(R.color.color_80));
        }
    }

    /**
     * Reached from onSuccess after the city check. Checks run in order: login, duration, then on
     * each side the store or address its door flag asks for, then door service across cities; the
     * first failing check shows a message and returns without opening a screen.
     */
    public void initOrder(CarModel carModel, int tag) {//初始化订单  点击取车 开启下单程序
//        1.判断是否登录
        if (TextUtils.isEmpty(memberNo)) {
            mIntent = new Intent(mContext, Ac_Login.class);
            startActivityForResult(mIntent, 1001);
            return;
        }
//      2.租车时长为0， 不能下单
        if (orderDuration < 1) {
            showToast("请选择时间至少大于1天");
            return;
        }
//      3.取车地点为空，不能下单，   还车地点为空（不允许下单）
//        4.人为制造createOrderBean
        createOrderBean = new CreateOrderBean();
        createOrderBean.setAppointmentTakeTime(starTime);
        createOrderBean.setAppointmentReturnTime(endTime);
        createOrderBean.setOrderDuration(String.valueOf(orderDuration));
        createOrderBean.setIsdDifferentShop(isdDifferentShop);
        // Gson writes a null address as the JSON text null.
        createOrderBean.setTakePoiInfo(gson.toJson(takePoiInfo));

        createOrderBean.setTakeShopModel(takeShopModel);
        createOrderBean.setTakeCity(takeCity);
        createOrderBean.setReturnCity(returnCity);

        // In different-shop mode each side is checked against its own door flag.
        if (isdDifferentShop) {//异地
//            还车信息
            createOrderBean.setReturnShopModel(returnShopModel);
            createOrderBean.setReturnPoiInfo(gson.toJson(returnPoiInfo));
//            是否需要取还车上门
            createOrderBean.setIsBackCarDoor(isBackCarDoor);
            createOrderBean.setIsTakeCarDoor(isTakeCarDoor);

            //            取车门店  取车地址  至少选择一个
            if (isTakeCarDoor == 0) {//是到店取车
                if (takeShopModel == null) {//门店为空  不能下单
                    showToast("请选择取车门店！");
                    return;
                }

                createOrderBean.setStartParkNo(takeShopModel.getStoreId());
                createOrderBean.setStartParkName(takeShopModel.getStoreName());
                createOrderBean.setStartParkLot(String.valueOf(takeShopModel.getLongitude()));
                createOrderBean.setStartParkLat(String.valueOf(takeShopModel.getLatitude()));
            } else {//上门  地址为空  不能下单
                if (takePoiInfo == null) {
                    showToast("请选择取车地址！");
                    return;
                }

                createOrderBean.setStartParkName(takePoiInfo.getName());
                createOrderBean.setStartParkLot(String.valueOf(takePoiInfo.getLocation().longitude));
                createOrderBean.setStartParkLat(String.valueOf(takePoiInfo.getLocation().latitude));
            }

            //            还车门店  还车地址  至少选择一个
            if (isBackCarDoor == 0) {//是到店还车
                if (returnShopModel == null) {//门店为空  不能下单
                    showToast("请选择还车门店！");
                    return;
                }
                createOrderBean.setTerminalParkName(returnShopModel.getStoreName());
                createOrderBean.setTerminalParkNo(returnShopModel.getStoreId());
                createOrderBean.setTerminalParkLot(String.valueOf(returnShopModel.getLongitude()));
                createOrderBean.setTerminalParkLat(String.valueOf(returnShopModel.getLatitude()));
            } else {//上门  地址为空  不能下单
                if (returnPoiInfo == null) {
                    showToast("请选择还车地址！");
                    return;
                }
                createOrderBean.setTerminalParkName(returnPoiInfo.getName());
                createOrderBean.setTerminalParkLot(String.valueOf(returnPoiInfo.getLocation().longitude));
                createOrderBean.setTerminalParkLat(String.valueOf(returnPoiInfo.getLocation().latitude));
            }
        } else {//同城
//            还车信息
            isBackCarDoor = isTakeCarDoor;
            returnShopModel = takeShopModel;
            createOrderBean.setReturnShopModel(returnShopModel);
            returnPoiInfo = takePoiInfo;
            createOrderBean.setReturnPoiInfo(gson.toJson(returnPoiInfo));

//            是否需要取还车上门
            createOrderBean.setIsBackCarDoor(isBackCarDoor);
            createOrderBean.setIsTakeCarDoor(isTakeCarDoor);

//            取车门店  取车地址  至少选择一个
            if (isTakeCarDoor == 0) {//是到店取车
                if (takeShopModel == null) {//门店为空  不能下单
                    showToast("请选择取还车门店！");
                    return;
                }
                createOrderBean.setStartParkNo(takeShopModel.getStoreId());
                createOrderBean.setStartParkName(takeShopModel.getStoreName());
                createOrderBean.setStartParkLot(String.valueOf(takeShopModel.getLongitude()));
                createOrderBean.setStartParkLat(String.valueOf(takeShopModel.getLatitude()));

                // returnShopModel is the non-null takeShopModel just checked, so start and end
                // hold the same store.
                createOrderBean.setTerminalParkName(returnShopModel.getStoreName());
                createOrderBean.setTerminalParkNo(returnShopModel.getStoreId());
                createOrderBean.setTerminalParkLot(String.valueOf(returnShopModel.getLongitude()));
                createOrderBean.setTerminalParkLat(String.valueOf(returnShopModel.getLatitude()));
            } else {//上门  地址为空  不能下单
                if (takePoiInfo == null) {
                    showToast("请选择取还车地址！");
                    return;
                }
                createOrderBean.setStartParkName(takePoiInfo.getName());
                createOrderBean.setStartParkLot(String.valueOf(takePoiInfo.getLocation().longitude));
                createOrderBean.setStartParkLat(String.valueOf(takePoiInfo.getLocation().latitude));

                // returnPoiInfo is the non-null takePoiInfo just checked, so both ends are the
                // same address.
                createOrderBean.setTerminalParkName(returnPoiInfo.getName());
                createOrderBean.setTerminalParkLot(String.valueOf(returnPoiInfo.getLocation().longitude));
                createOrderBean.setTerminalParkLat(String.valueOf(returnPoiInfo.getLocation().latitude));
            }
        }

//     跨城市不能上门  弹出提示   return
        if (isdDifferentShop && !takeCity.getCityCode().equals(returnCity.getCityCode())) {
            // Only reached with two different city codes in different-shop mode; on the path
            // through setGetDifferentCity both cities are non-null. The store and address checks
            // above run first, so missing choices are reported before this one.
            if (isBackCarDoor == 1 || isTakeCarDoor == 1) {
                customDialog = new CustomDialog(mContext, R.style.custom_prompt_dialog,
                        "暂不支持跨市区上门送取服务，请点击取消上门送车及上门取车，选择取还车门店！",
                        "温馨提示", "", "确定", (dialog, which) -> {
                    customDialog.dismiss();
                });
                customDialog.show();
                return;
            }
        }

/**
 *          到了这一步，就肯定可以显示 推荐车型或者  车型详情
 *                       跳转车型详情
 */
        if (carModel != null) {
            // Tag 2, the pick-up button on a card, opens order confirmation; any other tag opens
            // car details with type 0.
            if (tag != 2) {
                mIntent = new Intent(mContext, Ac_CarDetails.class);
                mIntent.putExtra("type", 0);
                mIntent.putExtra("carDetails", carModel);
                mIntent.putExtra("orderBean", createOrderBean);
                startActivity(mIntent);
            } else {//立即取车
                mIntent = new Intent(mContext, Ac_OrderConfirm.class);
                mIntent.putExtra("orderBean", createOrderBean);
                mIntent.putExtra("carDetails", carModel);
                startActivity(mIntent);
            }
//            置空点击的车 不为空的话 直接进入详情界面
            myCarModel = null;
            // With the car and tag cleared, a later check started from go_take_car leads to car
            // choice.
            mTag = 0;
        } else {//跳选车界面
            // With no car given, the bean goes to the car choice screen.
            mIntent = new Intent(mContext, Ac_ChoseCars.class);
            mIntent.putExtra("orderBean", createOrderBean);
            startActivity(mIntent);
        }
    }

    /**
     * One ButterKnife handler for every tappable view here; each row shares a case with its
     * checkbox, so either one toggles the same flag.
     */
    @OnClick({R.id.ll_startDate, R.id.ll_take_date, R.id.take_city_name, R.id.return_city_name, R.id.take_car_locations, R.id.return_car_locations, R.id.go_take_car, R.id.ll_take, R.id.cb_take_car, R.id.cb_send_car, R.id.ll_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_startDate:
                // Each picker opens on the current selection.
                mTimePicker.setSelectedDate(starSelectCalendar.getTimeInMillis());
                mTimePicker.show();
                break;
            case R.id.ll_take_date:
                mTimePickerEnd.setSelectedDate(endSelectCalendar.getTimeInMillis());
                mTimePickerEnd.show();
                break;
            case R.id.take_city_name://取车地城市选择
                mIntent = new Intent(mContext, Ac_CitySelection.class);
                startActivityForResult(mIntent, TAKE_CITY_ACTION);
                break;
            case R.id.return_city_name://还车地城市选择
                mIntent = new Intent(mContext, Ac_CitySelection.class);
                startActivityForResult(mIntent, RETURN_CITY_ACTION);
                break;
            case R.id.take_car_locations://取车门店选择
                // Store and address screens need a city first; the door flag decides between the
                // store list and the map.
                if (takeCity == null) {
                    showToast("请先选择城市！");
                    break;
                }
                if (isTakeCarDoor == 0) {
                    mIntent = new Intent(mContext, Ac_StoresChoose.class);
                    mIntent.putExtra("type", "take");
                    mIntent.putExtra("cityModel", takeCity);
                    startActivityForResult(mIntent, TAKE_CAR_ACTION);
                } else {//取车地址选择
                    mIntent = new Intent(mContext, Ac_MapChoose.class);
                    mIntent.putExtra("type", "take");
                    mIntent.putExtra("cityModel", takeCity);
                    startActivityForResult(mIntent, MAP_TAKE_CAR_ACTION);
                }
                break;
            case R.id.return_car_locations://还车门店选择
                if (returnCity == null) {
                    showToast("请先选择城市！");
                    break;
                }
                if (isBackCarDoor == 0) {
                    mIntent = new Intent(mContext, Ac_StoresChoose.class);
                    mIntent.putExtra("type", "return");
                    mIntent.putExtra("cityModel", returnCity);
                    startActivityForResult(mIntent, RETURN_CAR_ACTION);
                } else {//还车地址选择
                    mIntent = new Intent(mContext, Ac_MapChoose.class);
                    mIntent.putExtra("type", "return");
                    mIntent.putExtra("cityModel", returnCity);
                    startActivityForResult(mIntent, MAP_RETURN_CAR_ACTION);
                }
                break;
            case R.id.ll_take:
            case R.id.cb_take_car:
//                是否上门还车
                if (isBackCarDoor == 0) {
                    // Toggling changes only the flag, box and label; the chosen store and address
                    // both stay, and the label shows whichever the new flag uses.
                    isBackCarDoor = 1;
                    cb_take_car.setChecked(true);
                    setReturnCarMap();
                } else {
                    isBackCarDoor = 0;
                    cb_take_car.setChecked(false);
                    setReturnCarShop();
                }
                break;
            case R.id.ll_send:
            case R.id.cb_send_car:
//                是否上门送车
                if (isTakeCarDoor == 0) {
                    // Same toggle for the pick-up side, switching the label between the address
                    // and the store.
                    isTakeCarDoor = 1;
                    cb_send_car.setChecked(true);
                    setTakeCarMap();
                } else {
                    isTakeCarDoor = 0;
                    cb_send_car.setChecked(false);
                    setTakeCarShop();
                }
                break;
            case R.id.go_take_car:
//                立即取车  不指定车型，进入选车流程
                myCarModel = null;
                // With no car, the city check leads initOrder to the car choice screen, whatever
                // mTag holds.
                setGetDifferentCity();
                break;
        }
    }

    //                                     :1.判断要不要发起城市检查
    public void setGetDifferentCity() {
//        车辆已租完
        if (myCarModel != null && myCarModel.getModelCount() <= 0) {
            // A car whose model count is 0 or less only gets this dialog, and no request is sent.
            toastDialog = new ToastDialog(mContext, R.style.custom_prompt_dialog, "该车已租完，请选择示例租车的其它门店", "温馨提示", (dialog, which) -> {
                toastDialog.dismiss();
            });
            toastDialog.show();
            return;
        }

//        取车城市与还车城市
        if (takeCity == null) {
            showToast("请先选择城市！");
            return;
        }
        // Example: pick-up code A and return code B in different-shop mode send A and B; equal
        // codes, or same-city mode, send two empty strings. In different-shop mode a null return
        // city is first set to the pick-up city.
        cityId = takeCity.getCityCode();
        if (isdDifferentShop) {//异地处理
            returnCity = returnCity == null ? takeCity : returnCity;
            citySecondId = returnCity.getCityCode();
        } else {
            citySecondId = cityId;
        }

//      同城时不传城市编码
        if (cityId.equals(citySecondId)) {
            cityId = "";
            citySecondId = "";
        }

        // The reply comes back in onSuccess or onError under GET_DIFFERENT_CITY.
        homePresenter.getDifferentCity(GET_DIFFERENT_CITY, cityId, citySecondId);
    }

    /**
     * Unregisters from EventBus, matching the register in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * The search as it stands, for the main screen's long-rental entry: pick-up city and the two
     * times ("yyyy-MM-dd HH:mm:ss", null until initView has run) with the days between them.
     */
    public CityModel getTakeCity() {
        return takeCity;
    }

    public String getStarTime() {
        return starTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Starts at 2 and is replaced by the first getTimeOffset result during initView.
     */
    public int getOrderDuration() {
        return orderDuration;
    }
}
