/*
 * Shows an order list as six tabs over a pager, each tab an order-list fragment filtered by a
 * status id from "0" to "5". initView reads the starting tab from the intent, then builds the
 * tabs, fragments and adapter in that order.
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
import com.gallelia.travel.app.ui.fragment.OrderListFragment;
import com.gallelia.travel.app.ui.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class Ac_OrderList extends BaseActivity {

    @BindView(R.id.tab_order)
    TabLayout tab_order;
    @BindView(R.id.vp_content)
    NoScrollViewPager viewPager;
    List<TabModel> tabModels = new ArrayList<>();
    private List<Fragment> tabFragments = new ArrayList<>();
    public ArrayList<String> mTitles = new ArrayList<>();
    OrderListFragment orderListFragment;
    FragmentPageAdapter fragmentPageAdapter;
    int mIndex;

    @Override
    public void initView() {
        initTitle("短租订单");
        // Defaults to tab 0; it must be 0 to 5, since getTabAt returns null for any other index.
        mIndex = getIntent().getIntExtra("index",0);
        initTab();
    }

    /**
     * 初始化tab
     */
    private void initTab() {
        tabModels.add(new TabModel(" 全部 ", "0", false));
        tabModels.add(new TabModel("待付款", "1", false));
        tabModels.add(new TabModel("待取车", "2", false));
        tabModels.add(new TabModel("待还车", "3", false));
        tabModels.add(new TabModel("已还车", "4", false));
        tabModels.add(new TabModel("已完成", "5", false));
        // Titles and fragments are added at the same index, so tab i shows the fragment whose
        // orderStatus argument is the id of tabModels entry i.
        for (int i = 0; i < tabModels.size(); i++) {
            mTitles.add(tabModels.get(i).getName());
            // The field ends up holding only the last fragment created.
            orderListFragment = new OrderListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("orderStatus", tabModels.get(i).getId());
            orderListFragment.setArguments(bundle);
            tabFragments.add(orderListFragment);
        }
        // The adapter must be set before setupWithViewPager, which builds the tabs from the
        // adapter's page titles.
        initViewPager();
        tab_order.setupWithViewPager(viewPager);
        // Selecting the tab also moves the pager to that page.
        tab_order.getTabAt(mIndex).select();
    }

    /**
     * 绑定数据
     */
    private void initViewPager() {
        fragmentPageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), tabFragments, mTitles);
        viewPager.setAdapter(fragmentPageAdapter);
    }

    @Override
    public int getContentViewId(Bundle bundle) {
        return R.layout.ac_order_list;
    }

}
