/*
 * Shows the order listing requested with "new", keeps it current, and lets the user act on each
 * row. A 20-second timer, swipe, endless scroll, the app-mode toggle and the filter dialog all
 * lead to loadOrders or applyFilters, which call ApiRequests. Replies come back through
 * onValueChanged and onToggleChanged, tagged by request. The firstLoad flag decides whether a
 * reply builds a new adapter or updates the shared orders list in place, and page picks which page
 * is asked for. Row buttons open details, open an editor fragment, or buy, cancel or clear an
 * error on selectedOrder, with a confirm dialog for buy and cancel.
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
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.NavigationActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Adapters.OrderListAdapter;
import androidapp.digiebot.vizzweb.android.digiebot.Models.FilterModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.OrdersModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.OrdersModelDatum;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AlertDialog;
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
 * Acts as the listener for API replies, swipe refresh, row actions, dialog buttons and the
 * activity's filter buttons, so all of them drive the same fields below.
 */
public class FragmentNewOrderList extends Fragment implements SettingChangeListener, SwipeRefreshLayout.OnRefreshListener, ViewScrollListener, View.OnClickListener,
        RefreshListener, ViewClickListener, RetryListener {
    @BindView(R.id.rv_neworderslisting)
    RecyclerView hRecyclerView_NewOrderListing;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout hSwipeRefreshLayout;

    /**
     * Placeholder shown when a listing comes back empty or a reply through onToggleChanged finds
     * no rows held; hidden again when rows arrive.
     */
    @BindView(R.id.include_nodatafound)
    View hView_Dodata;
    /**
     * Order last acted on. Buy, cancel and remove-error requests act on it, and their responses
     * remove its row by id, as timer reloads may replace the list in between.
     */
    OrdersModelDatum selectedOrder;
    /**
     * Created on a first-load reply over the orders list itself, so later replies only refill
     * orders and notify it.
     */
    OrderListAdapter adapter;

    Context context;
    SettingsStore session;
    LinearLayoutManager layoutManager;
    ApiRequests apiClient;
    LoadingOverlay loader;

    /**
     * Non-null only while polling; stopPolling cancels and clears it, so at most one timer runs.
     */
    Timer refreshTimer;
    /**
     * Which dialog is set decides what onConfirm does: buyDialog is non-null only from showing the
     * buy dialog until it is closed or confirmed.
     */
    AlertDialog buyDialog, cancelDialog;
    /**
     * Rebuilt on each filtered fetch; filter_coin holds AppData.coinList itself, not a copy, so
     * clearing that list also empties this entry.
     */
    HashMap<String, Object> filterParams = new HashMap<>();
    /**
     * Set on the first resume; a visibility change restarts polling only after that, once the
     * views and API client exist.
     */
    private boolean loaded = false;
    /**
     * True until a listing reply succeeds; while true, fetches show the loader and the reply
     * builds a fresh adapter instead of notifying the old one.
     */
    private boolean firstLoad = true;
    /**
     * True at start and after a filter reset; the next applyFilters detaches the adapter once,
     * then clears this flag.
     */
    private boolean resetAdapter = true;
    /**
     * Rows the adapter shows; each listing reply replaces all its contents, so a later page
     * replaces earlier rows rather than adding to them.
     */
    List<OrdersModelDatum> orders = new ArrayList<>();
    /**
     * Page number for each request. Endless scroll sets it; swipe, reload and a new filter reset
     * it to 1.
     */
    int page = 1;

    /**
     * applied is 1 after a filter is applied and 0 after a reset.
     */
    private void showFilterApplied(int applied) {
        ((NavigationActivity) getActivity()).updateFilterIndicators(1, 0, applied);
    }

    /**
     * Acts on selectedOrder, which must already be set; the spinner stays on until the reply
     * reaches onValueChanged.
     */
    private void removeError() {
        hSwipeRefreshLayout.setRefreshing(true);
        apiClient.removeErrorNew(buildOrderParams());
    }

    private void setupSwipeRefresh() {
        hSwipeRefreshLayout.setOnRefreshListener(this);
        hSwipeRefreshLayout.setColorSchemeResources(
                R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark
        );
    }

    /**
     * Needs selectedOrder set; sends its id with the lower-cased exchange name.
     */
    private HashMap<String, Object> buildOrderParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", selectedOrder.getId());
        params.put("exchange", session.getExchange().toLowerCase());
        return params;
    }

    /**
     * Clears the static AppData filter values that applyFilters copies into filterParams.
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
     * Each click on the activity's filter button opens the dialog and routes its reset and apply
     * buttons to this fragment's onClick; rebound on every resume and visibility change.
     */
    private void setupDrawerButtons() {
        ((NavigationActivity) getActivity()).setFilterClickListener((View view) -> {
            ((NavigationActivity) getActivity()).showFilterDialog();
            ((NavigationActivity) getActivity()).resetButton.setOnClickListener(FragmentNewOrderList.this);
            ((NavigationActivity) getActivity()).filterButton.setOnClickListener(FragmentNewOrderList.this);
        });
    }

    /**
     * The back-stack entry lets Back return to this list; the transaction also marks
     * AppSettings.openedFromOrderList.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_layout, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
        AppSettings.openedFromOrderList = true;
    }

    private void applyFilters() {
        // Only the first filtered fetch after start or a reset detaches the adapter, so the old
        // rows vanish until a reply sets an adapter.
        if (resetAdapter) {
            hRecyclerView_NewOrderListing.setAdapter(null);
        }
        filterParams.clear();
        filterParams.put("filter_type", AppData.filterType.toLowerCase());
        filterParams.put("filter_coin", AppData.coinList);
        filterParams.put("start_date", AppData.filterStartDate);
        filterParams.put("end_date", AppData.filterEndDate);
        filterParams.put("filter_level", AppData.filterLevel);
        filterParams.put("filter_trigger", AppData.filterTrigger);
        if (firstLoad) {
            loader.show();
        }
        // Same call as loadOrders, but with filterParams in place of null.
        apiClient.getOrderListingTest(session.getLoginData().getAdminId(), "new", session.getAppMode(), String.valueOf(page), filterParams, session.getExchange().toLowerCase());
        resetAdapter = false;
        // Saves the current filter to the session after every filtered fetch, including each timer
        // poll.
        session.setFilterData(new FilterModel(AppData.filterType.toLowerCase(), AppData.coinList, AppData.filterStartDate, AppData.filterEndDate, AppData.filterLevel, AppData.filterTrigger));
    }

    private void loadOrders() {
        if (firstLoad) {
            loader.show();
        }
        // Null in place of filterParams gives the unfiltered fetch.
        apiClient.getOrderListingTest(session.getLoginData().getAdminId(), "new", session.getAppMode(), String.valueOf(page), null, session.getExchange().toLowerCase());
    }

    // Reloads the listing every 20 seconds on the UI thread
    private void startPolling() {
        // Cancels any running timer first, so repeated resumes or visibility changes never stack
        // timers.
        stopPolling();
        refreshTimer = new Timer();
        // Delay 0 makes the first reload run at once, then every 20000 ms.
        refreshTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // The task runs on the timer's own thread and may fire after the fragment
                // detaches; with no activity it skips that tick.
                if (getActivity() == null) return;
                // refreshListing touches views and the adapter, so it is posted to the main
                // thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshListing();
                    }
                });
            }
        }, 0, 20000);
    }

    /**
     * Must run before any fetch: it creates session, loader and apiClient, and apiClient reports
     * back to this fragment.
     */
    private void setupRecyclerView() {
        session = new SettingsStore(context);
        layoutManager = new LinearLayoutManager(context);
        loader = new LoadingOverlay(context);
        apiClient = new ApiRequests(context, this);
        hRecyclerView_NewOrderListing.setLayoutManager(layoutManager);
        // EndlessScrollListener reports the next page number as the list nears its end; the fetch
        // asks for that page without setting firstLoad, so the reply only notifies the adapter.
        hRecyclerView_NewOrderListing.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                page = current_page;
                refreshListing();
            }
        });
        setupSwipeRefresh();
    }

    /**
     * Does nothing when no timer is running.
     */
    private void stopPolling() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * The exchange control opens the menu and hands onRetry to the activity, which restarts
     * NavigationActivity; the app-mode toggle hands onReload, so the list refetches from page 1.
     */
    private void bindNavigation() {
        ((NavigationActivity) getActivity()).setExchangeClickListener((View view) -> {
            ((NavigationActivity) getActivity()).showExchangeMenu();
        }, this::onRetry);
        ((NavigationActivity) getActivity()).setAppModeClickListener(
                (View view) -> ((NavigationActivity) getActivity()).toggleAppMode(FragmentNewOrderList.this::onReload));
    }

    /**
     * Does nothing unless AppSettings.orderListShown is set. filterApplied, set when a filter is
     * applied, selects the filtered fetch.
     */
    private void refreshListing() {
        if (AppSettings.orderListShown) {
            if (!AppSettings.filterApplied) {
                loadOrders();
            } else {
                applyFilters();
            }
        }
    }

    private void initNavigation() {
        setupDrawerButtons();
    }

    /**
     * Callback for the app-mode toggle: restarts from page 1 with a fresh adapter and the loader
     * shown.
     */
    public void onReload() {
        page = 1;
        firstLoad = true;
        refreshListing();
    }

    @Override
    public void onClose(View view) {
        // Closes whichever dialog is open; clearing buyDialog makes a later confirm act as a
        // cancel.
        if (buyDialog != null) {
            buyDialog.dismiss();
            buyDialog = null;
        }

        if (cancelDialog != null) {
            cancelDialog.dismiss();
        }
        cancelDialog = null;

    }

    @Override
    public void onValueChanged(String tag, boolean status, Object response) {
        try {
            // Both progress indicators are stopped for every reply, whatever its tag or status.
            loader.hide();
            hSwipeRefreshLayout.setRefreshing(false);
            // matches takes a regex, but these tags have no special characters, so it acts as an
            // exact comparison.
            if (status && response != null && tag.matches("orderListing_test")) {
                OrdersModel listing = (OrdersModel) response;
                orders.clear();
                orders.addAll(listing.getData());
                // Reads the first fully visible row and scrolls back to it, so refilling the rows
                // keeps the list where it was.
                int firstVisibleItem = ((LinearLayoutManager) hRecyclerView_NewOrderListing.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                ((LinearLayoutManager) hRecyclerView_NewOrderListing.getLayoutManager()).scrollToPositionWithOffset(firstVisibleItem, 0);
                // Later replies refresh the existing adapter, which already holds orders; a first
                // load, swipe, reload or new filter builds a new one.
                if (!firstLoad) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new OrderListAdapter(orders, context, 101, this);
                    hRecyclerView_NewOrderListing.setAdapter(adapter);
                }
                // A null data list already throws at addAll above and ends in the catch, so here
                // only emptiness decides the placeholder.
                if (listing.getData() != null && listing.getData().size() == 0) {
                    hView_Dodata.setVisibility(View.VISIBLE);
                } else {
                    hView_Dodata.setVisibility(View.GONE);
                }

                // From now on polls and scrolled pages only notify the adapter.
                firstLoad = false;
            } else if ((status && tag.matches("buy_now_test")) || tag.matches("remove_error")) {
                orders.removeIf(order -> order.getId().equals(selectedOrder.getId()));
                adapter.notifyDataSetChanged();
            } else if ((status && response != null && tag.matches("cancel_order_test"))) {
                orders.removeIf(order -> order.getId().equals(selectedOrder.getId()));
                adapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            // A failure while applying a response, such as a bad cast, is only logged.
            ex.printStackTrace();
        }
    }

    @Override
    public void onItemAction(View view, int position, int actionType) {
        // Row clicks arrive here with the row position; the clicked child's id picks the
        // action.
        switch (view.getId()) {
            case R.id.layout_orderlist:
                UiUtils.getInstance().openOrderDetail(context, orders.get(position));
                break;
            case R.id.tv_buyorder:
                selectedOrder = orders.get(position);
                // A buy button showing "remove error", in any case, clears the error directly with
                // no confirm dialog.
                if (((TextView) view.findViewById(R.id.tv_buyorder)).getText().toString().equalsIgnoreCase("remove error")) {
                    removeError();
                    return;
                }

                buyDialog = new AlertDialog(context, false, null, this, context.getResources().getString(R.string.buyorder),
                        context.getResources().getString(R.string.buy_desc), context.getResources().getString(R.string.yes_buy));
                // A transparent background inset by 20 pixels on each side leaves a clear margin
                // around the dialog.
                ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
                InsetDrawable insetDrawable = new InsetDrawable(dw, 20);
                buyDialog.getWindow().setBackgroundDrawable(insetDrawable);
                buyDialog.show();
                break;
            // The cancel request goes out only from onConfirm.
            case R.id.img_cancel:
                selectedOrder = orders.get(position);
                cancelDialog = new AlertDialog(context, false, null, this, context.getResources().getString(R.string.alert),
                        context.getResources().getString(R.string.delete_order), context.getResources().getString(R.string.yes));
                cancelDialog.show();
                break;
            case R.id.img_edit:
                OrdersModelDatum order = orders.get(position);
                // Trigger type "no" opens the manual order editor; any other value, or none, opens the auto
                // editor.
                boolean isManual = "no".equalsIgnoreCase(order.getTriggerType());
                String id = order.getId();
                Fragment fragment = isManual ? FragmentManualOrder.newInstance("", id, "") : FragmentAutoOrder.newInstance("", id);
                replaceFragment(fragment);
                break;
        }
    }

    @Override
    public void onToggleChanged(String tag, boolean status, String result) {
        // Shows the placeholder only when no rows are held; existing rows stay on screen.
        loader.hide();
        if (orders == null || orders.size() <= 0) {
            hView_Dodata.setVisibility(View.VISIBLE);
        }
        // A listing that ends here while a filter is applied detaches the adapter and sets
        // firstLoad, so the next successful reply builds a new one.
        if (tag.matches("orderListing_test") && AppSettings.filterApplied) {
            hRecyclerView_NewOrderListing.setAdapter(null);
            firstLoad = true;
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; the loader, shown because firstLoad is set, marks
        // the reload instead.
        hSwipeRefreshLayout.setRefreshing(false);
        page = 1;
        firstLoad = true;
        refreshListing();
    }

    // Confirm button of the buy or cancel dialog
    @Override
    public void onConfirm(View v) {
        if (buyDialog != null) {
            hSwipeRefreshLayout.setRefreshing(false);
            loader.show();
            buyDialog.dismiss();
            buyDialog = null;
            // Sends symbol, quantity and id of selectedOrder; a successful reply then removes its
            // row.
            apiClient.buyNow(session.getLoginData().getAdminId(), selectedOrder.getSymbol(), selectedOrder.getQuantity(),
                    selectedOrder.getId(), session.getExchange().toLowerCase());
        } else {
            // Cancel uses the swipe spinner as its progress sign; cancelDialog is dismissed but
            // stays set.
            hSwipeRefreshLayout.setRefreshing(true);
            apiClient.cancelOrderTest(session.getExchange().toLowerCase(), selectedOrder.getId());
            cancelDialog.dismiss();
        }
    }

    @Override
    public void onRetry() {
        // Starts NavigationActivity anew instead of refetching here.
        startActivity(new Intent(getActivity(), NavigationActivity.class));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreateView, so setupRecyclerView and the dialogs can use this context.
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_reset) {
            clearFilters();
            // With filterApplied off, later polls fetch without filters.
            AppSettings.filterApplied = false;
            // Makes the next filtered fetch detach the current adapter first.
            resetAdapter = true;
            showFilterApplied(0);
            // Fetches unfiltered at the current page and firstLoad, so the reply may only notify
            // the adapter.
            loadOrders();
            ((NavigationActivity) getActivity()).dismissAlertDialog();
            // Removes the filter that applyFilters saved.
            session.setFilterData(null);
        } else {
            // Apply needs at least one coin; otherwise a toast shows and the dialog stays open.
            if (AppData.coinList.size() == 0) {
                UiUtils.getInstance().showToast(context, "Please select coin");
            } else {
                firstLoad = true;
                page = 1;
                // Fetches at once even while AppSettings.orderListShown is false, since
                // applyFilters does not check it; filterApplied is set afterwards, so later polls
                // stay filtered.
                applyFilters();
                AppSettings.filterApplied = true;
                showFilterApplied(1);
                ((NavigationActivity) getActivity()).dismissAlertDialog();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_fragment_new_order_list, container, false);
        ButterKnife.bind(this, view);
        // setupRecyclerView needs the bound views, so it follows ButterKnife.bind.
        setupRecyclerView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ensures no timer outlives the fragment.
        stopPolling();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops polling, so no reload fires while the fragment is not in front.
        stopPolling();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the activity's controls to this fragment on each resume, then starts polling,
        // whose first tick loads at once.
        bindNavigation();
        initNavigation();
        startPolling();
        loaded = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible after the first resume rebinds controls and restarts polling after 500
        // ms; any other call stops polling.
        if (isVisibleToUser && loaded) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    bindNavigation();
                    initNavigation();
                    startPolling();
                }
            }, 500);

        } else {
            // Also reached when visible but not yet resumed; with no timer, stopping does nothing.
            stopPolling();
        }
    }
}
