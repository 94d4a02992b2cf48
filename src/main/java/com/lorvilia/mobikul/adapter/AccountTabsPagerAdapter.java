/*
 * Supplies the three pages of the account screen's view pager. The constructor resolves the tab
 * titles from string resources once, and getPageTitle reads them by position. getItem builds a new
 * fragment for each position, so the title array and the switch cases must stay in the same order,
 * and getCount fixes the number of pages at three.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.fragment.AddressBookFragment;
import com.lorvilia.mobikul.fragment.OrderListFragment;
import com.lorvilia.mobikul.fragment.ReviewAddressFragment;

/**
 * This adapter is for account page view pager handling.
 */
public class AccountTabsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Must equal both the length of tabTitles and the number of cases in getItem, since the pager
     * only asks for positions below this count.
     */
    private final int PAGE_COUNT = 3;
    private final String tabTitles[];

    public AccountTabsPagerAdapter(FragmentManager fm, Context context){
        super(fm);
        // Order is address, orders, reviews, matching getItem's positions 0, 1 and 2.
        this.tabTitles = new String[]{context.getString(R.string.dashboard_tab_my_address), context.getString(R.string.dashboard_tab_my_orders),context.getString(R.string.dashboard_tab_title_my_reviews)};
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){

            case 0: // address book
                return AddressBookFragment.newInstance();

            case 1: // My Orders
                return OrderListFragment.newInstance(false);

            case 2: //My Reviews
                return ReviewAddressFragment.newInstance();

            default:
                // Not reached while getCount returns 3, because the pager only requests positions
                // 0 to 2.
                return null;
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
