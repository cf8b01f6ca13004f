/*
 * Shows the long-term rental consultation orders in three tabs: pending (待处理), in progress (处理中)
 * and processed (已处理). Each tab is a LongOrderListFragment that gets its status code "1", "2" or
 * "3" through the "orderStatus" argument. initView reads the starting tab from the "index" extra,
 * which defaults to 0. initTab then builds the fragments and titles as parallel lists, hands both
 * to the pager adapter and links the TabLayout to the pager.
 */
package com.gallelia.travel.app.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.gallelia.travel.R;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.adapter.FragmentPageAdapter;
import com.gallelia.travel.app.model.TabModel;
import com.gallelia.travel.app.ui.fragment.LongOrderListFragment;
import com.gallelia.travel.app.ui.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 长租咨询订单列表
 */
public class Ac_LongOrderList extends BaseActivity {
    @BindView(R.id.tab_order)
    TabLayout tab_order;
    @BindView(R.id.vp_content)
    NoScrollViewPager viewPager;
    LongOrderListFragment orderListFragment;
    FragmentPageAdapter fragmentPageAdapter;
    List<TabModel> tabModels = new ArrayList<>();
    private List<Fragment> tabFragments = new ArrayList<>();
    public ArrayList<String> mTitles = new ArrayList<>();
    /**
     * Starting tab index from the intent: 0 is pending, 1 in progress and 2 processed, following
     * the order in which tabModels are added.
     */
    int mIndex;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_long_order_list;
    }

    @Override
    public void initView() {
        initTitle("长租咨询订单");
        mIndex=getIntent().getIntExtra("index",0);
        initTab();
    }

    private void initTab() {
        tabModels.add(new TabModel("待处理", "1", false));
        tabModels.add(new TabModel("处理中", "2", false));
        tabModels.add(new TabModel("已处理", "3", false));

        // Titles and fragments are appended at the same index, so the adapter's page i and title i
        // stay paired.
        for (int i = 0; i < tabModels.size(); i++) {
            mTitles.add(tabModels.get(i).getName());
            orderListFragment = new LongOrderListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("orderStatus", tabModels.get(i).getId());
            orderListFragment.setArguments(bundle);
            tabFragments.add(orderListFragment);
        }

        // The adapter must be set before setupWithViewPager, which builds the tabs from it; only
        // after that can getTabAt(mIndex) find a tab to select.
        initViewPager();
        tab_order.setupWithViewPager(viewPager);
        tab_order.getTabAt(mIndex).select();
    }

    private void initViewPager() {
        fragmentPageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), tabFragments, mTitles);
        viewPager.setAdapter(fragmentPageAdapter);
    }
}
