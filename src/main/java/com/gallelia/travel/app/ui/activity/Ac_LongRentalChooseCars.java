/*
 * Lets the user pick a car for a long-term rental, with one tab per car category after a leading
 * "全部" (all) tab whose dictId is "0". The order model arrives as the "orderBean" extra and
 * supplies the city, the start and end dates and the lease length shown in the header. The
 * category list comes from the InitAppModel saved in shared preferences. Every tab's
 * LongRentalCarListFragment receives its dictId, the start and end times and the whole order
 * model.
 */
package com.gallelia.travel.app.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.BindView;

import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.travel.R;
import com.gallelia.travel.app.AppApplication;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.adapter.FragmentPageAdapter;
import com.gallelia.travel.app.model.InitAppModel;
import com.gallelia.travel.app.model.RentalCarOrderModel;
import com.gallelia.travel.app.model.SysDictModel;
import com.gallelia.travel.app.ui.fragment.LongRentalCarListFragment;
import com.gallelia.travel.app.ui.view.NoScrollViewPager;
import com.gallelia.travel.app.utils.DataUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 长租选车
 */
public class Ac_LongRentalChooseCars extends BaseActivity {
    @BindView(R.id.tab_cay)
    TabLayout tab_cay;
    @BindView(R.id.vp_content)
    NoScrollViewPager viewPager;
    @BindView(R.id.tv_city_name)
    TextView tv_city_name;
    @BindView(R.id.tv_star_time)
    TextView tv_star_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_intentionLease)
    TextView tv_intentionLease;

    LongRentalCarListFragment longRentalCarListFragment;
    FragmentPageAdapter fragmentPageAdapter;
    List<SysDictModel> tabModels = new ArrayList<>();
    private List<Fragment> tabFragments = new ArrayList<>();
    public ArrayList<String> mTitles = new ArrayList<>();
    RentalCarOrderModel rentalCarOrderModel;
    public static final DateFormat sSimpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * These hold the raw estimatedDate and endTime strings from the order, passed unchanged to
     * every tab fragment; only the header shows them reformatted.
     */
    String endTime;
    String starTime;
    InitAppModel initAppModel;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_long_rental_choose_car;
    }

    @Override
    public void initView() {
        initTitle(getResources().getString(R.string.car_selection));
        rentalCarOrderModel = (RentalCarOrderModel) getIntent().getSerializableExtra("orderBean");
        initAppModel= (InitAppModel) SharedPreferencesUtil.getPreferences(AppApplication.getInstance(), "com.gallelia.travel", "initAppModel");
        starTime=rentalCarOrderModel.estimatedDate;
        endTime=rentalCarOrderModel.endTime;
        // With no saved InitAppModel, no tabs and no pager adapter are created, but the header
        // text below is still filled in.
        if (initAppModel!=null){
            // The "all" entry goes in first so that it sits at index 0, ahead of the dictionary
            // categories.
            SysDictModel dictModel=new SysDictModel();
            dictModel.setValue("全部");
            dictModel.setDictId("0");
            tabModels.add(dictModel);
            initTab();
        }
        tv_city_name.setText(rentalCarOrderModel.cityName);
        // Both dates are shown through DataUtils.strToDate with a yyyy-MM-dd pattern.
        tv_star_time.setText(DataUtils.strToDate(rentalCarOrderModel.estimatedDate,new SimpleDateFormat("yyyy-MM-dd")));
        tv_end_time.setText(DataUtils.strToDate(rentalCarOrderModel.endTime,new SimpleDateFormat("yyyy-MM-dd")));
        // The lease length gets the 个月 (months) suffix, so 12 is shown as "12个月".
        tv_intentionLease.setText(rentalCarOrderModel.intentionLease+"个月");
    }

    private void initTab() {
        // Appends the dictionary entries after the "all" entry, so three categories give four
        // tabs: all plus the three.
        tabModels.addAll(initAppModel.getListSysDict());

        // Fragment i and title i come from the same tabModels entry, which keeps adapter pages and
        // tab labels aligned.
        for (int i = 0; i < tabModels.size(); i++) {
            mTitles.add(tabModels.get(i).getValue());
            longRentalCarListFragment = new LongRentalCarListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("dictId", tabModels.get(i).getDictId());
            bundle.putString("starTime", starTime);
            bundle.putString("endTime", endTime);
            bundle.putSerializable("orderBean",rentalCarOrderModel);
            longRentalCarListFragment.setArguments(bundle);
            tabFragments.add(longRentalCarListFragment);
        }

        initViewPager();
        // This runs after the adapter is set, because the tabs are built from it.
        tab_cay.setupWithViewPager(viewPager);
    }

    private void initViewPager() {
        fragmentPageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), tabFragments, mTitles);
        viewPager.setAdapter(fragmentPageAdapter);
    }
}
