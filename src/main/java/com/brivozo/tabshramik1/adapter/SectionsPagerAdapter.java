/*
 * Supplies the pages of a tab pager. Position 0 builds a SearchJobsFragment and every other
 * position a MyJobsFragment. The tab count and titles both come from TAB_TITLES, so adding a tab
 * means changing the array and getItem together.
 */
package com.brivozo.tabshramik1.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brivozo.tabshramik1.MyJobsFragment;
import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.SearchJobsFragment;

public class SectionsPagerAdapter extends FragmentPagerAdapter {

	@StringRes
	public static final int[] TAB_TITLES = new int[]{R.string.tab_text_1, R.string.tab_text_3};
	private final Context mContext;

	public SectionsPagerAdapter(Context context, FragmentManager fm) {
		super(fm);
		mContext = context;
	}

	@Override
	public Fragment getItem(int position) {
		// getItem is called to instantiate the fragment for the given page.
		switch (position){
			case 0:
				return new SearchJobsFragment();
			case 1:
				return new MyJobsFragment();
			default:
				// Unreachable with two titles, since positions run only from 0 to 1.
				return new MyJobsFragment();
		}
	}

	@Override
	@Nullable
	public CharSequence getPageTitle(int position) {
		// Indexes TAB_TITLES directly, so the position must be below getCount.
		return mContext.getResources().getString(TAB_TITLES[position]);
	}

	@Override
	public int getCount() {
		return TAB_TITLES.length;
	}
}
