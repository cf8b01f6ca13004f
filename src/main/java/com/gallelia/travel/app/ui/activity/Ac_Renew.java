/*
 * Lets the user extend a rental order by one or two days. The "time" and "orderNo" extras supply
 * the current start time and the order; the start time is parsed into starSelectCalendar.
 * endSelectCalendar is always rebuilt as that start plus intentionLease days. Picking a term in
 * the horizontal list updates intentionLease, the end labels and the adapter's selection flags.
 * renewCar sends the order, day count and formatted end time. A successful reply posts a "renew"
 * event, sets RESULT_OK and finishes.
 */
package com.gallelia.travel.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.network.model.BaseModel;
import com.gallelia.travel.R;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.adapter.TenancyTermAdapter;
import com.gallelia.travel.app.listener.CustomOnItemClick;
import com.gallelia.travel.app.model.MessageEvent;
import com.gallelia.travel.app.model.TabModel;
import com.gallelia.travel.app.persenter.impl.RenewPresenterImpl;
import com.gallelia.travel.app.utils.DataUtils;
import com.gallelia.travel.app.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 续租
 */

public class Ac_Renew extends BaseActivity {

    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_star_time)
    TextView tv_star_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_star_year)
    TextView tv_star_year;
    @BindView(R.id.tv_end_year)
    TextView tv_end_year;
    @BindView(R.id.rcy_tenancy_term)
    RecyclerView rcy_tenancy_term;

    /**
     * Each TabModel's id string is parsed as the number of days for that term.
     */
    List<TabModel> tenancyList = new ArrayList<>();
    TenancyTermAdapter adapter;
    Calendar starSelectCalendar;
    Calendar endSelectCalendar;
    /**
     * Kept as the raw extra so the end time can be rebuilt from it each time.
     */
    String starTime;
    String orderNo;//订单No
    /**
     * Starts at 1 to match the first term, which is created already selected.
     */
    int intentionLease = 1;//续租天数
    RenewPresenterImpl renewPresenter;
    /**
     * Request code matched in onSuccess; no other reply is handled.
     */
    public static final int RENEW_CAR = 10001;

    /**
     * Formats the end time sent with the renewal, e.g. hour 9 and minute 5 become "09:05:00" after
     * the date part.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    CustomOnItemClick OnTabItemClick = (view, position) -> onTenancyTermSelect(position);

    //确认续租
    @OnClick(R.id.btn_renew_car)
    public void renewCar(){
        // Only the end time is sent; the start stays as received.
        renewPresenter.forRenewal(RENEW_CAR,orderNo,String.valueOf(intentionLease),formatter.format(endSelectCalendar.getTime()));
    }


    @Override
    public void initView() {
        initTitle("续租");
        renewPresenter = new RenewPresenterImpl(this);
        // Both calendars must hold the parsed start before setStarTime and setEndTime read them.
        // Adding one day to a month's last day rolls over into the next month, or the next year.
        endSelectCalendar = Calendar.getInstance();
        starSelectCalendar = Calendar.getInstance();
        starTime = getIntent().getStringExtra("time");
        orderNo = getIntent().getStringExtra("orderNo");
        starSelectCalendar.setTime(DataUtils.strToDateLong(starTime));
        endSelectCalendar.setTime(DataUtils.strToDateLong(starTime));
        endSelectCalendar.add(Calendar.DAY_OF_MONTH, intentionLease);
        setStarTime();
        setEndTime();
        iniTenancyTerm();
    }

    @Override
    public void onSuccess(BaseModel entity, int requestCode) {
        if (requestCode == RENEW_CAR){
            showToast("续租成功！");
            EventBus.getDefault().post(new MessageEvent("renew"));
            // Callers that started this screen for a result get RESULT_OK, and other screens hear
            // about it through the "renew" event.
            setResult(RESULT_OK);
            finish();

        }
    }

    @Override
    public void onError(int errorCode, String e, int requestCode) {
            // The server's message is shown for a failure on any request.
            showToast(e);
    }

    //租期
    private void iniTenancyTerm() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy_tenancy_term.setLayoutManager(linearLayoutManager);
        // The ids "1" and "2" become intentionLease in onTenancyTermSelect.
        tenancyList.add(new TabModel("一天", "1", true));
        tenancyList.add(new TabModel("两天", "2", false));
        adapter = new TenancyTermAdapter(mContext, tenancyList, OnTabItemClick);
        rcy_tenancy_term.setAdapter(adapter);

    }

    //租期选择
    public void onTenancyTermSelect(int p) {
        // Only the item at position p is marked selected; if p matches no index, every item is
        // cleared and the day count stays unchanged.
        for (int i = 0; i < tenancyList.size(); i++) {
            if (i == p) {
                intentionLease = Integer.valueOf(tenancyList.get(i).getId());
                tenancyList.get(i).setSelect(true);
                tv_month.setText(intentionLease + "天");
                // The end is rebuilt from starTime rather than from the old end, so switching from
                // 2 days to 1 gives start plus 1, not start plus 3.
                endSelectCalendar = Calendar.getInstance();
                endSelectCalendar.setTime(DataUtils.strToDateLong(starTime));
                endSelectCalendar.add(Calendar.DAY_OF_MONTH, intentionLease);
                setEndTime();
            } else {
                tenancyList.get(i).setSelect(false);
            }
        }
        // The whole list is refreshed because the old and new selections can be anywhere in it.
        adapter.notifyDataSetChanged();
    }

    //设置用车开始时间
    public void setStarTime() {
        //日期转换成字符串
        int month = starSelectCalendar.get(Calendar.MONTH) + 1;
        int year = starSelectCalendar.get(Calendar.YEAR);
        int data = starSelectCalendar.get(Calendar.DAY_OF_MONTH);
        int hour = starSelectCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = starSelectCalendar.get(Calendar.MINUTE);
        // Calendar.MONTH counts from 0, hence the +1 above; day and month are shown unpadded, and
        // the year goes to its own label.
        tv_star_time.setText(month + "-" + data + " " + TimeUtil.SingleDigits(hour) + ":" + TimeUtil.SingleDigits(minute));
        tv_star_year.setText(year + "年");
    }

    //设置用车结束时间
    public void setEndTime() {
        //日期转换成字符串
        int month = endSelectCalendar.get(Calendar.MONTH) + 1;
        int year = endSelectCalendar.get(Calendar.YEAR);
        int data = endSelectCalendar.get(Calendar.DAY_OF_MONTH);
        int hour = endSelectCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = endSelectCalendar.get(Calendar.MINUTE);
        // Uses the same format as the start label, but reads endSelectCalendar.
        tv_end_time.setText(month + "-" + data + " " + TimeUtil.SingleDigits(hour) + ":" + TimeUtil.SingleDigits(minute));
        tv_end_year.setText(year + "年");
    }


    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_renew;
    }
}
