/*
 * Shows the signed-in user's sold orders in a RecyclerView, requested page by page through
 * ApiRequests, with listing and pause results handled in onValueChanged and the other callback
 * path in onToggleChanged. loadOrders is the single entry used by scrolling, swipe refresh,
 * reload, the pause result and a 20-second timer. It picks a filtered or unfiltered request from
 * the shared AppSettings flags and the AppData filter values, which the filter dialog's reset and
 * filter buttons change through onClick. isFirstPage decides whether a listing result installs a
 * new adapter or notifies the current one. onResume and setUserVisibleHint wire the host
 * NavigationActivity's toolbar and start polling, and onPause, onDestroy and a hidden state stop
 * it.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.NavigationActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Adapters.OrderListAdapter;
import androidapp.digiebot.vizzweb.android.digiebot.Models.LoginReturnModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.OrdersModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.OrdersModelDatum;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppData;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppSettings;
import androidapp.digiebot.vizzweb.android.digiebot.Others.EndlessScrollListener;
import androidapp.digiebot.vizzweb.android.digiebot.Others.LoadingOverlay;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.RefreshListener;
import app.api.RetryListener;
import app.api.SettingChangeListener;
import app.api.ViewScrollListener;

import app.api2.ApiRequests;
import app.storage.SettingsStore;
import app.ui.util.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FragmentSoldOrderList extends Fragment implements ViewScrollListener, SettingChangeListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RefreshListener, RetryListener {
    @BindView(R.id.rv_soldorderslisting)
    RecyclerView hRecyclerView_SoldOrderListing;
    /**
     * The running poll timer, or null when no polling is active; stopAutoRefresh checks it for
     * null before cancelling.
     */
    Timer refreshTimer;
    /**
     * Reused for every filtered fetch, and each fetch overwrites the same six keys, so no value
     * from an earlier filter is left behind.
     */
    HashMap<String, Object> filterParams = new HashMap<>();
    /**
     * Holds the rows of the last listing result; it is the list handed to each new adapter and
     * indexed by adapter position in onItemAction and buildOrderParams.
     */
    List<OrdersModelDatum> orders = new ArrayList<OrdersModelDatum>();
    Context context;
    LinearLayoutManager layoutManager;
    /**
     * Built with this fragment as its listener argument in initViews.
     */
    ApiRequests orderService;
    SettingsStore session;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout hSwipeRefreshLayout;
    @BindView(R.id.include_nodatafound)
    View hView_Dodata;
    LoadingOverlay progressHelper;
    /**
     * Set in onResume and never cleared in this class, so after the first resume every visible
     * hint runs the delayed setup.
     */
    private boolean hasResumed = false;
    /**
     * True when the next listing result should install a fresh adapter, and the only case in which
     * a fetch shows the loading overlay; onValueChanged clears it after handling a listing.
     */
    private boolean isFirstPage = true;
    /**
     * Page numbers start at 1 and are sent as a string. The scroll listener replaces this value,
     * and refresh, reload, reset and filter set it back to 1.
     */
    public int page = 1;
    /**
     * Only fetchFilteredOrders reads and clears it, so only the first filtered fetch of this
     * instance drops the adapter up front; the filter and reset buttons drop it themselves.
     */
    private boolean needsAdapterReset = true;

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_sold_order_list, container, false);
        // Binding must come before initViews, which uses the bound RecyclerView and
        // SwipeRefreshLayout.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    /**
     * Sets up helpers and listeners but requests nothing; the first load comes from the timer that
     * onResume starts with zero delay.
     */
    private void initViews() {
        session = new SettingsStore(context);
        layoutManager = new LinearLayoutManager(context);
        progressHelper = new LoadingOverlay(context);
        orderService = new ApiRequests(context, this);
        hRecyclerView_SoldOrderListing.setLayoutManager(layoutManager);
        // The scroll listener supplies the next page number, which is stored in page before
        // loadOrders so the request sends it; isFirstPage stays false, so the result notifies the
        // adapter already attached.
        hRecyclerView_SoldOrderListing.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                FragmentSoldOrderList.this.page = page;
                loadOrders();
            }
        });

        setupSwipeRefresh();
    }

    private void setupSwipeRefresh() {
        // Pulling down calls onRefresh below, which restarts from page 1.
        hSwipeRefreshLayout.setOnRefreshListener(this);
        hSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
    }

    /**
     * Nothing is requested while orderListShown is off. filterApplied acts as the filter-on flag: the
     * filter button sets it, reset clears it, and it picks the fetch path.
     */
    private void loadOrders() {
        if (!AppSettings.orderListShown) {
            return;
        }

        if (AppSettings.filterApplied) {
            fetchFilteredOrders();
        } else {
            fetchOrders();
        }
    }

    private void fetchFilteredOrders() {
        if (needsAdapterReset) {
            hRecyclerView_SoldOrderListing.setAdapter(null);
        }

        // Values come from the shared AppData filter state. Reset leaves filterType as an empty
        // string, which toLowerCase handles.
        filterParams.put("filter_type", AppData.filterType.toLowerCase());
        filterParams.put("filter_coin", AppData.coinList);
        filterParams.put("start_date", AppData.filterStartDate);
        filterParams.put("end_date", AppData.filterEndDate);
        filterParams.put("filter_level", AppData.filterLevel);
        filterParams.put("filter_trigger", AppData.filterTrigger);

        // Only first-page requests show the overlay; onValueChanged and onToggleChanged hide it.
        if (isFirstPage) {
            progressHelper.show();
        }

        // Sends the admin id, the literal "sold", the app mode, the page as a string and the
        // filter map; the exchange name is lower-cased here as in every request in this class.
        orderService.getOrderListingTest(session.getLoginData().getAdminId(),
                "sold",
                session.getAppMode(),
                String.valueOf(page),
                filterParams,
                session.getExchange().toLowerCase());

        // Cleared after the request goes out, so later filtered pages keep the current adapter.
        needsAdapterReset = false;
    }

    private void fetchOrders() {
        if (isFirstPage) {
            progressHelper.show();
        }

        // Same request as the filtered path except that a null filter map is passed.
        orderService.getOrderListingTest(session.getLoginData().getAdminId(),
                "sold",
                session.getAppMode(),
                String.valueOf(page),
                null,
                session.getExchange().toLowerCase());
    }

    /**
     * The exchange listener gets onRetry as its second argument, which restarts
     * NavigationActivity; the app-mode toggle gets onReload, so the list starts again at page 1 in
     * the new mode.
     */
    private void setupToolbar() {
        ((NavigationActivity) getActivity()).setExchangeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NavigationActivity) getActivity()).showExchangeMenu();
            }
        }, this::onRetry);

        ((NavigationActivity) getActivity()).setAppModeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NavigationActivity) getActivity()).toggleAppMode(FragmentSoldOrderList.this::onReload);
            }
        });
    }

    private void setupNavigation() {
        setupNavigationActions();
    }

    /**
     * Each time the filter dialog opens, its reset and filter buttons are pointed at this
     * fragment, so their clicks reach onClick below.
     */
    private void setupNavigationActions() {
        ((NavigationActivity) getActivity()).setFilterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NavigationActivity) getActivity()).showFilterDialog();
                ((NavigationActivity) getActivity()).resetButton.setOnClickListener(FragmentSoldOrderList.this);
                ((NavigationActivity) getActivity()).filterButton.setOnClickListener(FragmentSoldOrderList.this);
            }
        });
    }

    // Reloads the orders every 20 seconds
    private void startAutoRefresh() {
        // Cancelling first keeps at most one timer alive when onResume and the delayed visibility
        // setup both start polling.
        stopAutoRefresh();
        refreshTimer = new Timer();
        // An initial delay of 0 makes the first tick load at once, then it repeats every 20000 ms.
        refreshTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's background thread, while loadOrders touches views,
                // so each tick is posted to the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadOrders();
                    }
                });
            }
        }, 0, 20000);
    }

    private void stopAutoRefresh() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            // A cancelled java.util.Timer cannot schedule again, so the field is cleared and
            // startAutoRefresh always creates a new one.
            refreshTimer = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Setup runs 500 ms later only when the fragment becomes visible with hasResumed set.
        // Every other call, including becoming visible while hasResumed is false, stops the
        // timer.
        if (isVisibleToUser && hasResumed) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setupNavigation();
                    setupToolbar();
                    startAutoRefresh();
                }
            }, 500);
        } else {
            stopAutoRefresh();
        }
    }

    /**
     * Passes applied as the third indicator value: 1 after the filter button, 0 after reset.
     */
    private void showFilterApplied(int applied) {
        ((NavigationActivity) getActivity()).updateFilterIndicators(1, 0, applied);
    }

    /**
     * Restarts at page 1 with the overlay shown and a fresh adapter, still subject to the
     * orderListShown check in loadOrders.
     */
    public void onReload() {
        page = 1;
        isFirstPage = true;
        loadOrders();
    }

    @Override
    public void onValueChanged(String tag, boolean success, Object object) {
        try {
            // The overlay is hidden on every result, including tags not handled below.
            progressHelper.hide();

            // String.matches is a full-string regex test; these tags contain no regex
            // metacharacters, so it behaves as an equality check.
            if (success && object != null && tag.matches("orderListing_test")) {
                OrdersModel data = (OrdersModel) object;

                // Each result's items replace the list contents rather than being added after
                // them.
                orders.clear();
                orders.addAll(data.getData());
                RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new OrderListAdapter(orders, context, 104, this);

                // Keeps the first fully visible row at the top once the data changes.
                int firstVisible = ((LinearLayoutManager) hRecyclerView_SoldOrderListing.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                ((LinearLayoutManager) hRecyclerView_SoldOrderListing.getLayoutManager()).scrollToPositionWithOffset(firstVisible, 0);

                // A later page notifies the attached adapter; the first page, or one after
                // refresh, reload, reset or filter, installs the adapter built just above.
                if (!isFirstPage) {
                    hRecyclerView_SoldOrderListing.getAdapter().notifyDataSetChanged();
                } else {
                    hRecyclerView_SoldOrderListing.setAdapter(adapter);
                }

                // Only an empty page shows the no-data view; any other result hides it.
                if (data.getData() != null && data.getData().size() == 0) {
                    hView_Dodata.setVisibility(View.VISIBLE);
                } else {
                    hView_Dodata.setVisibility(View.GONE);
                }

                // From here on, responses notify instead of setting an adapter, until refresh,
                // reload, reset, filter or a failed filtered listing sets this back to true.
                isFirstPage = false;

            } else if (success && object != null && tag.matches("pause_sold_order")) {
                // A pause result shows the server's message and reloads the current page number so
                // the order's new state appears.
                LoginReturnModel data = (LoginReturnModel) object;
                UiUtils.getInstance().showToast(context, data.getMessage());
                loadOrders();
            }

        } catch (Exception e) {
            // Exceptions, including a failed cast of the result object, are printed and swallowed
            // so a bad result does not crash the screen.
            e.printStackTrace();
        }
    }

    @Override
    public void onItemAction(View view, int position, int actionType) {
        // Dispatches on the id of the clicked child view: the row opens that order's detail and
        // the pause button sends a pause request with the overlay shown.
        switch (view.getId()) {
            case R.id.layout_orderlist:
                UiUtils.getInstance().openOrderDetail(context, orders.get(position));
                break;

            case R.id.btn_pause:
                progressHelper.show();
                HashMap<String, Object> params = buildOrderParams(position);
                orderService.pauseSoldOrder(params);
                break;
        }
    }

    /**
     * Builds the pause request from the order id at that position and the lower-cased exchange.
     */
    private HashMap<String, Object> buildOrderParams(int position) {
        HashMap<String, Object> p = new HashMap<>();
        p.put("id", orders.get(position).getId());
        p.put("exchange", session.getExchange().toLowerCase());
        return p;
    }

    @Override
    public void onToggleChanged(String tag, boolean success, String text) {
        // Hides the overlay and shows the no-data view when nothing is listed; for a listing tag
        // while a filter is on, it also drops the adapter and sets isFirstPage so the next result
        // installs a fresh one.
        progressHelper.hide();
        if (orders == null || orders.size() <= 0) {
            hView_Dodata.setVisibility(View.VISIBLE);
        }

        if (tag.matches("orderListing_test") && AppSettings.filterApplied) {
            hRecyclerView_SoldOrderListing.setAdapter(null);
            isFirstPage = true;
        }
    }

    @Override
    public void onRefresh() {
        // The spinner stops at once because the page-1 request shows the loading overlay instead.
        hSwipeRefreshLayout.setRefreshing(false);
        page = 1;
        isFirstPage = true;
        loadOrders();
    }

    @Override
    public void onRetry() {
        startActivity(new Intent(getActivity(), NavigationActivity.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAutoRefresh();
    }

    @Override
    public void onClick(View view) {
        // Reset clears the shared filter state and turns filterApplied off, so later loads take the
        // unfiltered path.
        if (view.getId() == R.id.btn_reset) {
            // The adapter is dropped before fetching, so old rows do not stay on screen while the
            // unfiltered page 1 loads.
            hRecyclerView_SoldOrderListing.setAdapter(null);
            resetFilters();
            AppSettings.filterApplied = false;
            showFilterApplied(0);
            isFirstPage = true;
            page = 1;
            // Calls fetchOrders directly instead of loadOrders, so reset fetches even when
            // orderListShown is off.
            fetchOrders();
        } else {
            // Filtering needs at least one selected coin; with none, a toast is shown and the
            // dialog stays open because the return skips dismissAlertDialog.
            if (AppData.coinList.size() == 0) {
                UiUtils.getInstance().showToast(context, "Please select coin");
                return;
            }

            hRecyclerView_SoldOrderListing.setAdapter(null);
            AppSettings.filterApplied = true;
            showFilterApplied(1);
            isFirstPage = true;
            page = 1;
            // Like reset, this bypasses loadOrders and the orderListShown check.
            fetchFilteredOrders();
        }

        ((NavigationActivity) getActivity()).dismissAlertDialog();
    }

    /**
     * Empty strings rather than null, so filterType.toLowerCase works on the next filtered fetch.
     */
    private void resetFilters() {
        // coinList is emptied in place rather than replaced, so any holder of the same list sees
        // it empty.
        AppData.coinList.clear();
        AppData.filterType = "";
        AppData.filterLevel = "";
        AppData.filterStartDate = "";
        AppData.filterEndDate = "";
        AppData.filterTrigger = "";
    }

    /**
     * Re-registers toolbar listeners on the host activity and starts polling, which onPause
     * stops.
     */
    @Override
    public void onResume() {
        super.onResume();
        setupNavigation();
        setupToolbar();
        startAutoRefresh();
        // Set last, so from now on setUserVisibleHint(true) repeats this setup after 500 ms.
        hasResumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        stopAutoRefresh();
    }
}
