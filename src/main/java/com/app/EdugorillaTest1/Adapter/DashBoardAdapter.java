/*
 * Feeds a ViewPager from two parallel lists filled by addFragment: the fragment and the tab title
 * at each position.
 */
package com.app.EdugorillaTest1.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a view pager with their titles: the dashboard's tabs, the test engine's sections.
 */
public class DashBoardAdapter extends FragmentPagerAdapter {
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Stays the same length as fragments only while pages are added through addFragment.
     */
    public ArrayList<String> titles = new ArrayList<>();

    public DashBoardAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Pages added after the pager is attached appear once notifyDataSetChanged is called.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A position outside the lists throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
