/*
 * Shows the user's filled orders in a RecyclerView and keeps them current. Reloads from the timer,
 * pull-to-refresh, scrolling and app-mode toggles all go through refreshOrdersIfReady, which sends
 * either the plain or the filtered listing request; results come back to onValueChanged and
 * onToggleChanged, told apart by request tag. While firstLoad is true the loader is shown and the
 * next listing installs a new adapter; otherwise the shared orders list is refilled and the
 * adapter is notified. Row taps open a detail or edit screen or a sell or LTH dialog, and they
 * record selectedOrder for the confirm callbacks.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.NavigationActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Adapters.OpenOrdersAdapter;
import androidapp.digiebot.vizzweb.android.digiebot.Models.FilterModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.OrdersModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.OrdersModelDatum;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AlertDialog;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AlertDialogLth;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppData;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppSettings;
import androidapp.digiebot.vizzweb.android.digiebot.Others.EndlessScrollListener;
import androidapp.digiebot.vizzweb.android.digiebot.Others.LoadingOverlay;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.RefreshListener;
import app.api.RetryListener;
import app.api.SettingChangeListener;
import app.api.ViewClickListener;
import app.api.ViewEventListener;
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

/**
 * Lists filled orders. Pages load on scroll, and a 20 s timer reloads while the fragment is
 * resumed. When AppSettings.filterApplied is true, the filters come from the shared AppData statics.
 */
public class FragmentFilledOrderList extends Fragment implements SettingChangeListener,
        SwipeRefreshLayout.OnRefreshListener, ViewScrollListener,
        View.OnClickListener, RefreshListener, ViewClickListener,
        ViewEventListener, RetryListener {

    /**
     * Filled in by ButterKnife in onCreateView, so every method that touches the list needs the
     * view to exist first.
     */
    @BindView(R.id.rv_openorderslisting)
    RecyclerView hRecyclerView_OpenOrderListing;

    /**
     * Its spinner is stopped at once in onRefresh and onConfirm; progress is shown by the loader
     * instead.
     */
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout hSwipeRefreshLayout;

    /**
     * Set in onAttach; used to build the session, loader, API client, adapter and both dialogs.
     */
    Context context;
    LinearLayoutManager layoutManager;
    /**
     * Created on the first successful listing while firstLoad is true and given the orders list;
     * later listings refill that same list and call notifyDataSetChanged.
     */
    OpenOrdersAdapter adapter;
    /**
     * Built in initViews with this fragment as its listener, so the request methods below report
     * back through onValueChanged and onToggleChanged.
     */
    ApiRequests apiClient;
    /**
     * Supplies the admin id, app mode and exchange for every request, and stores the last applied
     * filter.
     */
    SettingsStore session;

    /**
     * The no-data view: shown when a listing returns an empty list or when onToggleChanged finds
     * no orders.
     */
    @BindView(R.id.include_nodatafound)
    View hView_Dodata;

    /**
     * Holds at most one running timer: startRefreshTimer cancels the old one first, and
     * stopRefreshTimer sets this back to null.
     */
    Timer refreshTimer;

    /**
     * Reused across filtered loads; each load overwrites the same six keys, so no key from an
     * earlier filter is left behind.
     */
    HashMap<String, Object> filterParams = new HashMap<>();

    /**
     * Set true by the first onResume and never set back to false; setUserVisibleHint restarts the
     * timer only after that, when the views and helpers exist.
     */
    private boolean hasResumed = false;

    /**
     * While true, the next load shows the loader and the next successful listing creates a new
     * adapter. Set false after a successful listing; refresh, mode change, filter apply and reset,
     * and a failed filtered listing set it true again.
     */
    private boolean firstLoad = true;

    /**
     * Sent as a string with each request. Refresh, mode change, filter and reset put it back to 1.
     */
    private int pageNumber = 1;

    /**
     * Starts true and goes false after the first filtered load; only the reset button sets it true
     * again, so loadFilteredOrders detaches the adapter once per reset.
     */
    private boolean clearAdapter = true;

    /**
     * Backs the adapter and the position lookups in onItemAction; each listing response replaces
     * all of its contents, so a scrolled-to page replaces the rows shown before it.
     */
    List<OrdersModelDatum> orders = new ArrayList<>();

    /**
     * A new dialog is built for each LTH tap; the field is kept so onTap and onValueEntered can
     * close it.
     */
    AlertDialogLth lthDialog;

    /**
     * A new dialog is built for each sell tap; the field is kept so onClose and onConfirm can
     * dismiss it.
     */
    AlertDialog sellDialog;

    /**
     * The order whose sell or LTH dialog is open. The confirm callbacks act on it, and a success
     * removes its row by id, wherever a reload has put it.
     */
    private OrdersModelDatum selectedOrder;

    /**
     * Shown before a first load and before sell or LTH requests; onValueChanged and
     * onToggleChanged hide it whatever the result.
     */
    LoadingOverlay loader;

    /**
     * Reinstalls the filter-button listener; called from onResume and from the delayed visibility
     * restart.
     */
    private void refreshNavigationButtons() {
        setupNavigationButtons();
    }

    /**
     * Passes 1 after a filter is applied and 0 after a reset as the third indicator argument.
     */
    private void showFilterApplied(int applied) {
        ((NavigationActivity) getActivity()).updateFilterIndicators(1,0, applied);
    }

    /**
     * Routes pull-to-refresh to onRefresh and sets the four spinner colours.
     */
    private void setupRefresh() {
         hSwipeRefreshLayout.setOnRefreshListener(this);
            hSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                    android.R.color.holo_green_dark,
                    android.R.color.holo_orange_dark,
                    android.R.color.holo_blue_dark);
    }

    /**
     * Empties the AppData filter values that loadFilteredOrders reads; called only by the reset
     * button.
     */
    private void clearFilters() {
        AppData.coinList.clear();
        AppData.filterType = "";
        AppData.filterLevel = "";
        AppData.filterStartDate = "";
        AppData.filterEndDate = "";
        AppData.filterTrigger = "";
    }

    /**
     * The filter button opens the dialog and then points its reset and filter buttons at this
     * fragment, so both clicks arrive in onClick.
     */
    private void setupNavigationButtons() {
        ((NavigationActivity) getActivity()).setFilterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NavigationActivity) getActivity()).showFilterDialog();
                ((NavigationActivity) getActivity()).resetButton.setOnClickListener(FragmentFilledOrderList.this);
                ((NavigationActivity) getActivity()).filterButton.setOnClickListener(FragmentFilledOrderList.this);
            }
        });
    }

    /**
     * Replaces the main frame and adds the change to the back stack, so Back returns here;
     * afterwards it marks the screen as opened from an order list.
     */
    private void openFragment(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_layout, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        AppSettings.openedFromOrderList = true;
    }

    /**
     * Copies the current AppData filter values into filterParams, requests the current page, then
     * saves the same values in the session.
     */
    private void loadFilteredOrders() {
        // Only while clearAdapter is true, which is once per reset; the list stays blank until a
        // response sets an adapter.
        if (clearAdapter) {
            hRecyclerView_OpenOrderListing.setAdapter(null);
        }

        // Filter type goes out lowercased, in the request and in the saved FilterModel alike; the
        // other values go out as stored.
        filterParams.put("filter_type", AppData.filterType.toLowerCase());
        filterParams.put("filter_coin", AppData.coinList);
        filterParams.put("start_date", AppData.filterStartDate);
        filterParams.put("end_date", AppData.filterEndDate);
        filterParams.put("filter_level", AppData.filterLevel);
        filterParams.put("filter_trigger", AppData.filterTrigger);

        // The loader is shown only on a first load, so timer and scroll reloads refresh without
        // covering the list.
        if (firstLoad) {
            loader.show();
        }

        apiClient.getOrderListingTest(
                session.getLoginData().getAdminId(),
                "filled",
                session.getAppMode(),
                String.valueOf(pageNumber),
                filterParams,
                session.getExchange().toLowerCase()
        );

        // Cleared after the request is sent, so later timer and scroll reloads keep the current
        // adapter.
        clearAdapter = false;

        session.setFilterData(new FilterModel(
                AppData.filterType.toLowerCase(),
                AppData.coinList,
                AppData.filterStartDate,
                AppData.filterEndDate,
                AppData.filterLevel,
                AppData.filterTrigger
        ));
    }

    /**
     * Same listing request as loadOrders' filtered twin, with null in place of the filter map.
     */
    private void loadOrders() {
        if (firstLoad) {
            loader.show();
        }

        apiClient.getOrderListingTest(
                session.getLoginData().getAdminId(),
                "filled",
                session.getAppMode(),
                String.valueOf(pageNumber),
                null,
                session.getExchange().toLowerCase()
        );
    }

    /**
     * profit is sent unchanged as lth_profit.
     */
    private HashMap<String, Object> buildLthParams(OrdersModelDatum order, String profit) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", order.getId());
        // The exchange is lowercased here as in every other request this fragment sends.
        map.put("exchange", session.getExchange().toLowerCase());
        map.put("lth_profit", profit);
        return map;
    }

    // Reloads the orders every 20 seconds
    private void startRefreshTimer() {
        // Stopping first lets onResume and the visibility restart both call this without leaving
        // two timers running.
        stopRefreshTimer();
        try {
            refreshTimer = new Timer();

            // An initial delay of 0 makes starting the timer also load at once. TimerTask runs on
            // the Timer's own thread, hence the hop to the UI thread below.
            refreshTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // Make sure the fragment is still attached to an activity
                    if (getActivity() == null) {
                        return;
                    }

                    // refreshOrdersIfReady touches views and the adapter, so it must run on the
                    // main thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshOrdersIfReady();
                        }
                    });
                }
            }, 0, 20000);

        } catch (Exception exception) {
            // A scheduling failure is only printed; the list then gets no automatic reloads.
            exception.printStackTrace();
        }
    }

    /**
     * Builds the session and API client before anything can load, attaches the layout manager,
     * scroll paging and pull-to-refresh.
     */
    private void initViews() {
        session = new SettingsStore(context);
        layoutManager = new LinearLayoutManager(context);
        loader = new LoadingOverlay(context);
        apiClient = new ApiRequests(context, this);
        hRecyclerView_OpenOrderListing.setLayoutManager(layoutManager);

        // EndlessScrollListener hands over the next page number; that page is requested and,
        // because onValueChanged clears orders, replaces the current rows.
        hRecyclerView_OpenOrderListing.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                pageNumber = page;
                refreshOrdersIfReady();
            }
        });

        setupRefresh();
    }

    /**
     * Does nothing when no timer is running, so pause, destroy and the visibility hint can all
     * call it.
     */
    private void stopRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * The exchange button opens the exchange menu and hands onRetry over as its callback; the
     * app-mode button toggles the mode with onAppModeChanged as its callback.
     */
    private void setupToolbarButtons() {
        ((NavigationActivity) getActivity()).setExchangeClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((NavigationActivity) getActivity()).showExchangeMenu();
                    }
                }, this::onRetry);

        ((NavigationActivity) getActivity()).setAppModeClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((NavigationActivity) getActivity()).toggleAppMode(FragmentFilledOrderList.this::onAppModeChanged);
                    }
                });
    }

    /**
     * Does nothing unless AppSettings.orderListShown is true. filterApplied, set when a filter is
     * applied and cleared on reset, picks the filtered request.
     */
    private void refreshOrdersIfReady() {
        // With the gate open, filterApplied picks loadFilteredOrders over loadOrders; with it
        // closed, timer, scroll, refresh and mode change do nothing.
        if (AppSettings.orderListShown) {
            if (!AppSettings.filterApplied) {
                loadOrders();
            } else {
                loadFilteredOrders();
            }
        }
    }

    /**
     * Back to page 1 with firstLoad set, so the reply for the new mode installs a fresh adapter.
     */
    public void onAppModeChanged() {
        pageNumber = 1;
        firstLoad = true;
        refreshOrdersIfReady();
    }

    /**
     * Tapping the LTH dialog cancels it without sending anything.
     */
    @Override
    public void onTap(View v) {
        lthDialog.cancel();
    }

    @Override
    public void onClose(View v) {
      // Closing the sell dialog dismisses it; no sell request is sent.
      sellDialog.dismiss();
    }

    @Override
    public void onValueChanged(String requestTag, boolean success, Object model) {
        try {
            // The loader is hidden first, whatever the tag or outcome.
            loader.hide();

            // String.matches compares the whole tag against a pattern with no special characters,
            // so it behaves as an exact match here.
            if (success && model != null && requestTag.matches("orderListing_test") ) {
                OrdersModel ordersModel = (OrdersModel) model;
                orders.clear();
                orders.addAll(ordersModel.getData());
                // Remembers the first fully visible row and scrolls it back to the top after the
                // list is refilled.
                int position = ((LinearLayoutManager) hRecyclerView_OpenOrderListing.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                ((LinearLayoutManager) hRecyclerView_OpenOrderListing.getLayoutManager()).scrollToPositionWithOffset(position,0);

                // firstLoad picks between notifying the existing adapter and creating a new one
                // over the same orders list.
                if (!firstLoad) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new OpenOrdersAdapter(context, orders, 111, this);
                    hRecyclerView_OpenOrderListing.setAdapter(adapter);
                }

                // An empty data list shows the no-data view; any rows hide it.
                if (ordersModel.getData() != null && ordersModel.getData().size() == 0) {
                    hView_Dodata.setVisibility(View.VISIBLE);
                } else {
                    hView_Dodata.setVisibility(View.GONE);
                }

                // Cleared only here, after a successful listing, so later reloads notify instead
                // of rebuilding the adapter.
                firstLoad = false;
            } else if (success && model != null && requestTag.matches("sell_now_test")) {
                // A sell counts only with a non-null model; the row goes by id, not position.
                orders.removeIf(order -> order.getId().equals(selectedOrder.getId()));
                adapter.notifyDataSetChanged();
            } else if (success && requestTag.matches("lth_status_change_test")) {
                orders.removeIf(order -> order.getId().equals(selectedOrder.getId()));
                adapter.notifyDataSetChanged();
            }
        } catch (Exception exception){
            // Errors here, such as a ClassCastException or null data reaching addAll, are only
            // printed and the list is left as it was.
            exception.printStackTrace();
        }
    }

    @Override
    public void onItemAction(View v, int position, int actionType) {
        // Dispatches on the clicked view's id; position indexes orders.
        switch (v.getId()) {
            case R.id.layout_orderlist:
                UiUtils.getInstance().openOrderDetail(context, orders.get(position));
                break;

            case R.id.tv_lth:
                // Each LTH tap gets a new dialog whose transparent background is inset by 20 on
                // all sides.
                lthDialog = new AlertDialogLth(context,
                        false, null, this);
                ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                InsetDrawable inset = new InsetDrawable(back, 20);
                lthDialog.getWindow().setBackgroundDrawable(inset);
                lthDialog.show();
                // Recorded for onValueEntered, which builds the LTH request from it.
                selectedOrder = orders.get(position);
                break;

            case R.id.tv_setforset:
                OrdersModelDatum order = orders.get(position);
                Fragment fragment = null;
                // A trigger type of "no", in any case, opens the manual order screen. Anything
                // else, a missing trigger type too, opens the auto order screen.
                if ("no".equalsIgnoreCase(order.getTriggerType())) {
                    fragment = FragmentManualOrder.newInstance("", order.getId(), "");
                } else {
                    fragment = FragmentAutoOrder.newInstance("", order.getId());
                }
                // Pushes the chosen edit screen onto the back stack.
                openFragment(fragment);
                break;

            case R.id.img_edit:
                OrdersModelDatum editedOrder = orders.get(position);
                Fragment fragment2 = null;
                // Same trigger-type rule as the tv_setforset case above.
                if ("no".equalsIgnoreCase(editedOrder.getTriggerType())) {
                    fragment2 = FragmentManualOrder.newInstance("", editedOrder.getId(), "");
                } else {
                    fragment2 = FragmentAutoOrder.newInstance("", editedOrder.getId());
                }
                openFragment(fragment2);
                break;

            case R.id.tv_sellorder:
                // A confirmation dialog with the sell title, description and button text from
                // resources; its confirm goes to onConfirm.
                sellDialog = new AlertDialog(
                        context,
                        false,
                        null, this,
                        context.getResources().getString(R.string.sell_order),
                        context.getResources().getString(R.string.sell_desc),
                        context.getResources().getString(R.string.yes_sell));
                ColorDrawable backSell = new ColorDrawable(Color.TRANSPARENT);
                InsetDrawable insetSell = new InsetDrawable(backSell, 20);
                sellDialog.getWindow().setBackgroundDrawable(insetSell);
                sellDialog.show();
                // Recorded for onConfirm, which sells this order.
                selectedOrder = orders.get(position);
                break;
        }
    }

    @Override
    public void onToggleChanged(String requestTag, boolean success, String message) {
        // Hides the loader and shows the no-data view when there are no orders to show.
        loader.hide();

        if (orders == null || orders.size() <= 0) {
            hView_Dodata.setVisibility(View.VISIBLE);
        }

        // A failed filtered listing clears the list, and the next listing installs a new adapter.
        if (requestTag.matches("orderListing_test") && AppSettings.filterApplied) {
            hRecyclerView_OpenOrderListing.setAdapter(null);
            firstLoad = true;
        }
    }

    @Override
    public void onRefresh() {
        // The spinner stops at once; with firstLoad set, the loader covers the reload from page 1.
        hSwipeRefreshLayout.setRefreshing(false);
        pageNumber = 1;
        firstLoad = true;
        refreshOrdersIfReady();
    }

    /**
     * Sells selectedOrder. A success removes its row in onValueChanged.
     */
    @Override
    public void onConfirm(View v) {
        // Dismisses the dialog and shows the loader before sending the sell for selectedOrder's
        // symbol, quantity and id.
        hSwipeRefreshLayout.setRefreshing(false);
        sellDialog.dismiss();
        loader.show();
        apiClient.sellNow(session.getLoginData().getAdminId(),
                selectedOrder.getSymbol(),
                selectedOrder.getQuantity(),
                selectedOrder.getId(),
                session.getExchange().toLowerCase());
    }

    @Override
    public void onValueEntered(String lthProfit) {
        // Shows the loader and closes the dialog before the LTH request is sent.
        loader.show();
        lthDialog.dismiss();
        // Sent as the LTH profit for the selected order.
        apiClient.lthStatusChangeTest(buildLthParams(selectedOrder, lthProfit));
    }

    @Override
    public void onRetry() {
        // Starts a new NavigationActivity; it is also handed to the exchange button as its
        // callback.
        startActivity(new Intent(getActivity(), NavigationActivity.class));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building views and helpers in initViews.
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // Receives the filter dialog's reset and filter buttons; any id other than btn_reset is
        // treated as applying the filter.
        switch (view.getId()) {
            // Clears the filters and flags before loading, so the unfiltered reply arrives at page
            // 1 and installs a new adapter.
            case R.id.btn_reset:
                hRecyclerView_OpenOrderListing.setAdapter(null);
                clearFilters();
                AppSettings.filterApplied = false;
                clearAdapter = true;
                showFilterApplied(0);
                firstLoad = true;
                pageNumber = 1;
                // Calls loadOrders directly, so the reload happens even when
                // AppSettings.orderListShown is false.
                loadOrders();
                ((NavigationActivity) getActivity()).dismissAlertDialog();
                // The saved filter is dropped only after the reload is sent.
                session.setFilterData(null);
                break;

            default:
                // Applying needs at least one coin; otherwise only a toast is shown and nothing is
                // sent.
                if (AppData.coinList.size() == 0) {
                    UiUtils.getInstance().showToast(context, "Please select coin");
                } else {
                    // Blanks the list, marks the filter applied and starts again at page 1, so the
                    // filtered reply installs a new adapter.
                    hRecyclerView_OpenOrderListing.setAdapter(null);
                    AppSettings.filterApplied = true;
                    showFilterApplied(1);
                    firstLoad = true;
                    pageNumber = 1;
                    loadFilteredOrders();
                    ((NavigationActivity) getActivity()).dismissAlertDialog();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the open-order list layout. Binding comes before initViews, which uses the bound
        // views.
        View view = inflater.inflate(R.layout.fragment_fragment_open_order_list, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer as well, for a fragment destroyed without an onPause.
        stopRefreshTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume, which starts the timer again.
        stopRefreshTimer();
    }

    @Override
    public void onResume() {
        // Reinstalls this fragment's toolbar and filter listeners on the activity, then starts the
        // timer, whose first run loads at once.
        super.onResume();
        setupToolbarButtons();
        refreshNavigationButtons();
        startRefreshTimer();
        hasResumed = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);

        // Restarts after 500 ms only when hasResumed is true. Every other call stops the
        // timer.
        if (isVisible && hasResumed) {
            // Runs on the calling thread's Looper; the restart happens 500 ms after the hint
            // arrives.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setupToolbarButtons();
                    refreshNavigationButtons();
                    startRefreshTimer();
                }
            }, 500);
        } else {
            stopRefreshTimer();
        }
    }
}
