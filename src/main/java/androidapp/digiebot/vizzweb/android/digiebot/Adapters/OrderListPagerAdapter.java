/*
 * Supplies an eight-tab pager of order lists, where each position maps to a fixed title in
 * getPageTitle and a fixed fragment in getItem, and getCount sets the tab count at eight. As a
 * FragmentStatePagerAdapter it builds fragments through getItem when the pager needs them, and
 * getItemPosition makes any data-set change rebuild them.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Adapters;

import android.content.Context;

import androidapp.digiebot.vizzweb.android.digiebot.Fragments.FragmentCAOrderList;
import androidapp.digiebot.vizzweb.android.digiebot.Fragments.FragmentFilledOrderList;
import androidapp.digiebot.vizzweb.android.digiebot.Fragments.FragmentLthOrderList;
import androidapp.digiebot.vizzweb.android.digiebot.Fragments.FragmentNewOrderList;
import androidapp.digiebot.vizzweb.android.digiebot.Fragments.FragmentOpenOrderList;
import androidapp.digiebot.vizzweb.android.digiebot.Fragments.FragmentOtherOrderList;
import androidapp.digiebot.vizzweb.android.digiebot.Fragments.FragmentParentOrderList;
import androidapp.digiebot.vizzweb.android.digiebot.Fragments.FragmentSoldOrderList;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class OrderListPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Used only to resolve the tab title strings.
     */
    private Context context;

    /**
     * behavior goes straight to FragmentStatePagerAdapter, which uses it to decide how far
     * off-screen fragments move through their lifecycle.
     */
    public OrderListPagerAdapter(FragmentManager fm, int behavior, Context context) {
        super(fm, behavior);
        this.context = context;
    }


    // POSITION_NONE makes the pager recreate every page.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions 0 to 7 map in order to the parent, neww, filled, open, sold, other, lth and ca
        // string resources; any other position returns null.
        switch (position) {
            case 0:
                return context.getString(R.string.parent);
            case 1:
                return context.getString(R.string.neww);
            case 2:
                return context.getString(R.string.filled);
            case 3:
                return context.getString(R.string.open);
            case 4:
                return context.getString(R.string.sold);
            case 5:
                return context.getString(R.string.other);
            case 6:
                return context.getString(R.string.lth);
            case 7:
                return context.getString(R.string.ca);
        }
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment; the final else means position 7, and any position
        // outside 0 to 6, yields the CA list.
        if (position == 0) {
            return new FragmentParentOrderList();
        } else if (position == 1) {
            return new FragmentNewOrderList();
        } else if (position == 2) {
            return new FragmentFilledOrderList();
        } else if (position == 3) {
            return new FragmentOpenOrderList();
        } else if (position == 4) {
            return new FragmentSoldOrderList();
        } else if (position == 5) {
            return new FragmentOtherOrderList();
        } else if (position == 6) {
            return new FragmentLthOrderList();
        } else {
            return new FragmentCAOrderList();
        }
    }

    @Override
    public int getCount() {
        // This count must match the eight titled positions in getPageTitle and the branches in getItem. Raising it
        // without adding cases gives extra untitled CA pages.
        return 8;
    }
}
