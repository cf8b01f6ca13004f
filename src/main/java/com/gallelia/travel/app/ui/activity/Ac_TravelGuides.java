/*
 * Builds the travel guide screen as tabs, from the InitAppModel cached in shared preferences under
 * "com.gallelia.travel" and "initAppModel". Each tour dictionary entry becomes one
 * TravelGuidesFragment, which receives its dictId as an argument, with the entry's value as the
 * tab title. The fragments go into a NoScrollViewPager whose adapter drives the TabLayout. If no
 * model is cached, the title is set but no tabs are created.
 */
package com.gallelia.travel.app.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.travel.R;
import com.gallelia.travel.app.AppApplication;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.adapter.FragmentPageAdapter;
import com.gallelia.travel.app.model.InitAppModel;
import com.gallelia.travel.app.model.SysDictModel;
import com.gallelia.travel.app.ui.fragment.TravelGuidesFragment;
import com.gallelia.travel.app.ui.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 旅游攻略
 */
public class Ac_TravelGuides extends BaseActivity {

    @BindView(R.id.vp_content)
    NoScrollViewPager viewPager;
    @BindView(R.id.tab_cay)
    TabLayout tab_cay;

    List<SysDictModel> tabModels = new ArrayList<>();
    FragmentPageAdapter fragmentPageAdapter;
    /**
     * Kept parallel to mTitles: the fragment at index i belongs to the title at index i.
     */
    private List<Fragment> tabFragments = new ArrayList<>();
    public ArrayList<String> mTitles = new ArrayList<>();
    TravelGuidesFragment travelGuidesFragment;
    InitAppModel initAppModel;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_travel_guides;
    }


    @Override
    public void initView() {
        initTitle("旅游攻略");
        initAppModel = (InitAppModel) SharedPreferencesUtil.getPreferences(AppApplication.getInstance(), "com.gallelia.travel", "initAppModel");
        if (initAppModel != null) {
            initTab();
        }
    }

    private void initTab() {
        tabModels.addAll(initAppModel.getListSysDictTour());
        for (int i = 0; i < tabModels.size(); i++) {
            mTitles.add(tabModels.get(i).getValue());
            // A new fragment is created for each entry, so this field ends up holding only the
            // last one.
            travelGuidesFragment = new TravelGuidesFragment();
            Bundle bundle = new Bundle();
            bundle.putString("dictId", tabModels.get(i).getDictId());
            travelGuidesFragment.setArguments(bundle);
            tabFragments.add(travelGuidesFragment);
        }
        // The adapter must be set on the pager before setupWithViewPager, because the TabLayout
        // takes its tabs from the adapter's page titles.
        initViewPager();
        tab_cay.setupWithViewPager(viewPager);
    }

    private void initViewPager() {
        fragmentPageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), tabFragments, mTitles);
        viewPager.setAdapter(fragmentPageAdapter);
    }
}
