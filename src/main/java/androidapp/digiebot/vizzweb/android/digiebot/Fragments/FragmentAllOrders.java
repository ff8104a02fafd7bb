/*
 * Hosts the order lists as tabbed pages in a ViewPager. onCreateView adds white dividers between
 * tabs, backs the pager with an adapter on the child fragment manager and links the tabs to it.
 * After 100 ms it moves to page index 3, then sets the toolbar title and the exchange and
 * notification handlers on NavigationActivity. The page change callbacks are registered but empty.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.NavigationActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Adapters.OrderListPagerAdapter;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppData;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

public class FragmentAllOrders extends Fragment implements ViewPager.OnPageChangeListener {

    Context context;

    OrderListPagerAdapter pagerAdapter;

    @BindView(R.id.viewpager)
    ViewPager hView_Pager;

    @BindView(R.id.tab_layout)
    TabLayout hTablayout;

    /**
     * The four animators apply in turn to enter, exit, pop enter and pop exit. The change is added
     * to the back stack so Back returns here.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.animator.slide_down, R.animator.right_out, R.animator.left_in, R.animator.left_out);
        transaction.replace(R.id.frame_layout, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Each call casts the activity to NavigationActivity, so this fragment must be hosted by it.
     */
    private void setupToolbar() {

        ((NavigationActivity) getActivity()).updateFilterIndicators(1, 0, 0);
        ((NavigationActivity) getActivity()).setToolbarTitle(context.getResources().getString(R.string.order_list));

        ((NavigationActivity) getActivity()).setExchangeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NavigationActivity) getActivity()).showExchangeMenu();
            }
        }, null);

        ((NavigationActivity) getActivity()).setNotificationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unread count is zeroed before updateNotificationBadge so the badge redraws
                // with zero.
                replaceFragment(FragmentNotification.newInstance());
                AppData.getInstance().unreadNotificationCount = 0;
                ((NavigationActivity) getActivity()).updateNotificationBadge();
            }
        });
    }

    public static FragmentAllOrders newInstance() {
        FragmentAllOrders fragment = new FragmentAllOrders();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_parent_orders, container, false);
        ButterKnife.bind(this, view);

        styleTabLayout();

        // The child fragment manager makes the page fragments belong to this fragment, not to the
        // activity.
        pagerAdapter = new OrderListPagerAdapter(getChildFragmentManager(), 1, context);
        hView_Pager.setAdapter(pagerAdapter);
        // With this turned off, the pager's state is not saved or restored along with the parent
        // view hierarchy.
        hView_Pager.setSaveFromParentEnabled(false);
        hView_Pager.addOnPageChangeListener(this);
        hTablayout.setupWithViewPager(hView_Pager);
        // The move is posted 100 ms after view creation and animates to index 3, the fourth page.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hView_Pager.setCurrentItem(3, true);
            }
        }, 100);

        setupToolbar();
        return view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {}

    @Override
    public void onPageScrollStateChanged(int state) {}

    /**
     * Adds a white divider, 1 px wide and 5 px tall, between tabs only (SHOW_DIVIDER_MIDDLE), with
     * 50 px of divider padding. The tab strip is taken as the TabLayout's first child.
     */
    void styleTabLayout() {
        LinearLayout linearLayout = (LinearLayout) hTablayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setSize(1, 5);
        linearLayout.setDividerPadding(50);
        linearLayout.setDividerDrawable(drawable);
    }
}
