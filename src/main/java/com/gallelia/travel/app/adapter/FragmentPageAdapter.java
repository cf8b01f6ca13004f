/*
 * Pages a ViewPager through a given list of fragments, with titles from a parallel list. A null
 * fragment list gives zero pages and a null title list gives empty titles. Otherwise the title
 * list needs an entry for each fragment position.
 */
package com.gallelia.travel.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class FragmentPageAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragmentList;
	private List<String>  mTitleList;


	public FragmentPageAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
		super(fm);
		this.fragmentList = fragmentList;
		mTitleList = titleList;
	}

	/**
	 * 得到每个页面
	 */
	@Override
	public Fragment getItem(int position) {
		return fragmentList == null ? new Fragment() : fragmentList.get(position);
	}

	/**
	 * 每个页面的title
	 */
	@Override
	public CharSequence getPageTitle(int position) {
		return  mTitleList == null ? "" : mTitleList.get(position);
	}

	/**
	 * 页面的总个数
	 */
	@Override
	public int getCount() {
		return fragmentList == null ? 0 : fragmentList.size();
	}

	/**
	 * The body is empty and does not call super, so the base class does not detach pages that
	 * leave the pager's range.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		
	}

}
