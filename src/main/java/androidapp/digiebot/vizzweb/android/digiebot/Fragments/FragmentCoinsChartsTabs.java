/*
 * Fetches the user's coins from the API and shows one chart page per coin in a tabbed pager.
 * onCreateView binds the views, builds the loading overlay and settings store, configures the host
 * activity's toolbar, and then calls loadCharts. The API reply arrives through onValueChanged,
 * which fills chartDataList, publishes it to AppData and installs a ChartsPagerAdapter. Tabs and
 * pages are kept in step by the tab-selected listener and by onPageSelected. The fragment must be
 * hosted by a NavigationActivity, because it casts its activity to that type.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.NavigationActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Models.CoinsChartModel;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppData;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppSettings;
import androidapp.digiebot.vizzweb.android.digiebot.Others.CustomViewPager;
import androidapp.digiebot.vizzweb.android.digiebot.Others.LoadingOverlay;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.api.RetryListener;
import app.api.SettingChangeListener;
import app.api2.ApiRequests;
import app.storage.SettingsStore;
import app.ui.util.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentCoinsChartsTabs extends Fragment implements SettingChangeListener, ViewPager.OnPageChangeListener, RetryListener {

    @BindView(R.id.view_pager)
    CustomViewPager hViewPager;
    @BindView(R.id.tab_layout)
    TabLayout hTablayout;
    /**
     * One list is reused across responses: it is cleared and refilled each time. The same object
     * is handed to AppData and to the adapter, so all three see the same contents.
     */
    List<CoinsChartModel.Data> chartDataList = new ArrayList<>();
    Context context;
    ApiRequests presenter;
    LoadingOverlay loadingDialog;
    SettingsStore sessionHelper;

    /**
     * Requires onCreateView to have created loadingDialog and sessionHelper. The overlay stays up
     * until onValueChanged or onToggleChanged hides it.
     */
    private void loadCharts() {
        loadingDialog.show();
        presenter = new ApiRequests(context, this);
        presenter.getUserCoins(buildRequestParams());

    }


    private HashMap<String, Object> buildRequestParams() {
        HashMap<String, Object> apiArgs = new HashMap<>();
        // Both values come from stored session data. The exchange is lowercased, so a stored "ABC"
        // is sent as "abc".
        apiArgs.put("admin_id", sessionHelper.getLoginData().getAdminId());
        apiArgs.put("exchange", sessionHelper.getExchange().toLowerCase());

        return apiArgs;
    }

    public static FragmentCoinsChartsTabs newInstance() {
        FragmentCoinsChartsTabs fragment = new FragmentCoinsChartsTabs();
        return fragment;
    }


    @Override
    public void onValueChanged(String tag, boolean isSuccess, Object response) {
        try {
            // The overlay is hidden first so it closes even if the cast or the data access below
            // throws. Such an exception is printed and the remaining steps are skipped.
            loadingDialog.hide();
            chartDataList.clear();
            CoinsChartModel chartModel = (CoinsChartModel) response;
            chartDataList.addAll(chartModel.getData());
            AppData.getInstance().chartData = chartDataList;

            ChartsPagerAdapter adapter = new ChartsPagerAdapter(getChildFragmentManager(), chartDataList);
            hViewPager.setAdapter(adapter);

            //link the customviewpager to the tab layout.
            hTablayout.setupWithViewPager(hViewPager);
            // One off-screen page is kept per coin, so every chart fragment stays alive once it
            // has been created. With an empty list, ViewPager falls back to its minimum of one.
            hViewPager.setOffscreenPageLimit(chartDataList.size());

            //listen in case the view pager is swiped..
            hViewPager.addOnPageChangeListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onToggleChanged(String tag, boolean isSuccess, String message) {
        // Closes the overlay and shows the server message; the pager is left as it is.
        loadingDialog.hide();
        UiUtils.getInstance().showToast(context, message);
    }

    @Override
    public void onRetry() {
        // Retry starts NavigationActivity afresh instead of re-requesting the coin list here.
        startActivity(new Intent(getActivity(), NavigationActivity.class));
    }


    /**
     * Pages map one-to-one onto the chartData entries and are titled by coin symbol.
     */
    public class ChartsPagerAdapter extends FragmentStatePagerAdapter {

        List<CoinsChartModel.Data> chartData;

        public ChartsPagerAdapter(FragmentManager fm, List<CoinsChartModel.Data> chartData) {
            super(fm);
            this.chartData = chartData;

        }

        @Override
        public int getCount() {
            return chartData.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return chartData.get(position).getSymbol();
        }

        @Override
        public Fragment getItem(int position) {
            // The chart type is read from AppSettings at the moment each page is created and
            // passed to that page.
            return FragmentCharts.newInstance(chartData.get(position).getSymbol(), AppSettings.chartType);
        }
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
        View view = inflater.inflate(R.layout.fragment_coins_charts, container, false);
        ButterKnife.bind(this, view);
        // The overlay and the settings store must exist before loadCharts below, which uses both.
        loadingDialog = new LoadingOverlay(context);
        sessionHelper = new SettingsStore(context);
        ((NavigationActivity) getActivity()).setToolbarTitle(context.getResources().getString(R.string.dashboard));
        ((NavigationActivity) getActivity()).updateFilterIndicators(0, 0, 0);


        ((NavigationActivity) getActivity()).updateAppModeView(sessionHelper.getAppMode());
        ((NavigationActivity) getActivity()).setExchangeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NavigationActivity) getActivity()).showExchangeMenu();
            }
        }, this);
        // Tapping a tab moves the pager to that position. The opposite direction is handled by
        // onPageSelected.
        hTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                hViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        loadCharts();


        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        hViewPager.setCurrentItem(position);
        // Selecting the tab at the new position keeps the tab strip matching a page that was
        // swiped to.
        hTablayout.getTabAt(position).select();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
