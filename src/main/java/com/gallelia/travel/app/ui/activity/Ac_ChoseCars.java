/*
 * Reads the CreateOrderBean passed in the intent and fills the header with its pick-up and return
 * stores, door-service choices, times and rental days. It then builds one
 * LongRentalCarListFragment per car class. The first tab is an "全部" entry with dictId "0",
 * followed by the classes from the cached InitAppModel. Every fragment gets the same order times
 * and the same bean, so each list is filtered against the same search. initView fills the bound
 * views, and initTab reads createOrderBean, so the bean must be read before the tabs are built.
 */
package com.gallelia.travel.app.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.travel.R;
import com.gallelia.travel.app.AppApplication;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.adapter.FragmentPageAdapter;
import com.gallelia.travel.app.model.CreateOrderBean;
import com.gallelia.travel.app.model.InitAppModel;
import com.gallelia.travel.app.model.SysDictModel;
import com.gallelia.travel.app.ui.fragment.LongRentalCarListFragment;
import com.gallelia.travel.app.ui.view.NoScrollViewPager;
import com.gallelia.travel.app.utils.DataUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:选择车辆（短租）。Shows the search that Frg_ShortRental built (extra "orderBean") and, per
 * car class, the cars free for it; 修改 goes back to the search.
 */
public class Ac_ChoseCars extends BaseActivity {
    @BindView(R.id.tab_cay)
    TabLayout tab_cay;
    @BindView(R.id.vp_content)
    NoScrollViewPager viewPager;
    @BindView(R.id.tv_take_address)
    TextView tv_take_address;
    @BindView(R.id.tv_take_type)
    TextView tv_take_type;
    @BindView(R.id.tv_return_address)
    TextView tv_return_address;
    @BindView(R.id.tv_return_type)
    TextView tv_return_type;
    @BindView(R.id.tv_orderDuration)
    TextView tv_orderDuration;
    @BindView(R.id.tv_take_car_time)
    TextView tv_take_car_time;
    @BindView(R.id.tv_return_car_time)
    TextView tv_return_car_time;

    /**
     * Read from the "orderBean" extra with no null check, so that extra must be present before
     * initView runs.
     */
    CreateOrderBean createOrderBean;
    InitAppModel initAppModel;
    /**
     * tabModels, tabFragments and mTitles run in parallel: index i of each describes the same tab.
     */
    List<SysDictModel> tabModels = new ArrayList<>();
    private List<Fragment> tabFragments = new ArrayList<>();
    public ArrayList<String> mTitles = new ArrayList<>();

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_chose_cars;
    }

    @Override
    public void initView() {
        initTitle(getResources().getString(R.string.car_selection));
        createOrderBean = (CreateOrderBean) getIntent().getSerializableExtra("orderBean");

        tv_take_address.setText(createOrderBean.getStartParkName());
        // Only a flag of 1 means door delivery; any other value, including 0, shows the in-store
        // label. The return flag below works the same way.
        tv_take_type.setText(createOrderBean.getIsTakeCarDoor() == 1 ? "送车上门" : "到店取车");
        tv_return_address.setText(createOrderBean.getTerminalParkName());
        tv_return_type.setText(createOrderBean.getIsBackCarDoor() == 1 ? "上门取车" : "到店还车");
        // The pattern passed has no year part, so only month, day, hour and minute are shown.
        tv_take_car_time.setText(DataUtils.strToDate(createOrderBean.getAppointmentTakeTime(), new SimpleDateFormat("MM-dd HH:mm")));
        tv_return_car_time.setText(DataUtils.strToDate(createOrderBean.getAppointmentReturnTime(), new SimpleDateFormat("MM-dd HH:mm")));
        // The day suffix is appended to the raw count, e.g. 3 gives "3天".
        tv_orderDuration.setText(createOrderBean.getOrderDuration() + "天");

        // "全部" (dictId "0") first, then the car classes of the cached app config.
        SysDictModel dictModel = new SysDictModel();
        dictModel.setValue("全部");
        dictModel.setDictId("0");
        tabModels.add(dictModel);
        // If no config is cached under "initAppModel", or it has no dictionary list, only the "全部"
        // tab is shown.
        initAppModel = (InitAppModel) SharedPreferencesUtil.getPreferences(AppApplication.getInstance(), "com.gallelia.travel", "initAppModel");
        if (initAppModel != null && initAppModel.getListSysDict() != null) {
            tabModels.addAll(initAppModel.getListSysDict());
        }
        initTab();
    }

    private void initTab() {
        // Titles and fragments are added in the same order, so FragmentPageAdapter can pair them
        // by index.
        for (int i = 0; i < tabModels.size(); i++) {
            mTitles.add(tabModels.get(i).getValue());
            LongRentalCarListFragment fragment = new LongRentalCarListFragment();
            Bundle bundle = new Bundle();
            // type "2": the short-rental list of this class for the order's store and times.
            bundle.putString("type", "2");
            bundle.putString("dictId", tabModels.get(i).getDictId());
            bundle.putString("starTime", createOrderBean.getAppointmentTakeTime());
            bundle.putString("endTime", createOrderBean.getAppointmentReturnTime());
            bundle.putSerializable("createOrderBean", createOrderBean);
            fragment.setArguments(bundle);
            tabFragments.add(fragment);
        }
        viewPager.setAdapter(new FragmentPageAdapter(getSupportFragmentManager(), tabFragments, mTitles));
        // The adapter is set first because setupWithViewPager builds the tabs from the adapter's
        // pages and titles.
        tab_cay.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.tv_editor)
    public void tv_editor(View view) {//修改：回到短租页面修改条件
        finish();
    }
}
