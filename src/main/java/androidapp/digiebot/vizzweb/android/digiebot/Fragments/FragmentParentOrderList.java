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

import app.api2.ApiRequests;
import app.api.RefreshListener;
import app.api.RetryListener;
import app.api.SettingChangeListener;
import app.api.ViewClickListener;
import app.api.ViewScrollListener;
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
 * A simple {@link Fragment} subclass.
 */
public class FragmentParentOrderList extends Fragment implements ViewScrollListener, ViewClickListener, SettingChangeListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RetryListener, RefreshListener {
    /**
     * Set in onAttach. Every store, dialog and API object below is built from it, so none can be
     * created before the fragment is attached.
     */
    Context context;
    /**
     * Row index saved by the pause click. onValueChanged reads it later to find the same order once
     * the response arrives.
     */
    int position;
    /**
     * Order saved by the stop and cancel clicks. onConfirm and onValueChanged act on it, finding
     * its row by id, as timer reloads may replace the list while the dialog is open.
     */
    OrdersModelDatum selectedOrder;
    /**
     * action type is play or pause
     */
    String orderAction;

    private boolean initialized = false;
    /**
     * While true, the next load shows the overlay and a successful listing builds a new adapter.
     * It is cleared after each successful listing, so timer reloads only notify the existing
     * adapter.
     */
    private boolean refreshNeeded = true;
    Timer refreshTimer;
    /**
     * The dialog builders null the other one. onConfirm uses stopOrderDialog != null to choose
     * between stopping and deleting.
     */
    private AlertDialog stopOrderDialog, deleteOrderDialog;
    AlertDialog alertDialog;
    ApiRequests orderApi;
    LinearLayoutManager layoutManager;
    LoadingOverlay progressHelper;
    SettingsStore sessionManager;
    OrderListAdapter ordersAdapter;
    /**
     * Reused for every filtered load; each load overwrites the same keys.
     */
    HashMap<String, Object> filterParams = new HashMap<>();
    List<OrdersModelDatum> orders = new ArrayList<>();

    /**
     * clears the adapter on the next filtered load, set again when reset is pressed
     */
    private boolean clearAdapter = true;
    /**
     * Sent with every request as a string. Refresh, retry, filter and reset set it back to 1; the
     * endless scroll listener raises it.
     */
    private int page = 1;
    @BindView(R.id.rv_ordersslisting)
    RecyclerView hRecyclerView_OrderListing;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout hSwipeRefreshLayout;
    @BindView(R.id.include_nodatafound)
    View hView_Dodata;

    public FragmentParentOrderList() {
        // Required empty public constructor
    }

    /**
     * applied is 0 after a filter reset and 1 after a filter is applied.
     */
    private void showFilterApplied(int applied) {
        ((NavigationActivity) getActivity()).updateFilterIndicators(1, 0, applied);

    }

    private void setupRefresh() {
        /**swipe refresh list*/
        hSwipeRefreshLayout.setOnRefreshListener(this::onSwipeRefresh);

        hSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);
    }

    /**
     * Clearing deleteOrderDialog makes a later OK press count as a stop rather than a delete.
     */
    private void showStopOrderDialog() {
        deleteOrderDialog = null;
        stopOrderDialog = new AlertDialog(context, false, null, this, context.getResources().getString(R.string.alert), context.getResources().getString(R.string.stoporder_desc), context.getResources().getString(R.string.yes_stop));
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);

        // Insets the transparent background by 20 pixels on every side of the dialog window.
        InsetDrawable inset = new InsetDrawable(dw, 20);

        stopOrderDialog.getWindow().setBackgroundDrawable(inset);
        stopOrderDialog.show();
    }

    /**
     * Empties the shared filter state that loadFilteredOrders sends. coinList is cleared in place,
     * so every holder of that list sees it empty.
     */
    private void clearFilters() {
        AppData.coinList.clear();
        AppData.filterType = "";
        AppData.filterLevel = "";
        AppData.filterStartDate = "";
        AppData.filterEndDate = "";
        AppData.filterTrigger = "";

    }

    private void bindFilterButton() {
        ((NavigationActivity) getActivity()).setFilterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((NavigationActivity) getActivity()).showFilterDialog();
                ((NavigationActivity) getActivity()).resetButton.setOnClickListener(FragmentParentOrderList.this);
                ((NavigationActivity) getActivity()).filterButton.setOnClickListener(FragmentParentOrderList.this);

            }
        });
    }

    /**
     * The chosen fragment is placed into R.id.frame_layout, and AppSettings.openedFromOrderList is set true
     * each time an edit screen is opened this way.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_layout, fragment);

        ft.addToBackStack(null);
        ft.commit();
        AppSettings.openedFromOrderList = true;
    }

    /**
     * Sends the AppData filter values with the request and stores them as a FilterModel. After a
     * reset these are empty strings and an empty coin list.
     */
    private void loadFilteredOrders() {
        /* clearing adapter  on reset pressed only */

        if (clearAdapter) {
            // Blanks the list until the response arrives. Only the first filtered load after a
            // reset does this, because clearAdapter is cleared below.
            hRecyclerView_OrderListing.setAdapter(null);
        }
        // AppData.filterType must not be null here; clearFilters sets it to an empty string, not null.
        filterParams.put("filter_type", AppData.filterType.toLowerCase());
        filterParams.put("filter_coin", AppData.coinList);
        filterParams.put("start_date", AppData.filterStartDate);
        filterParams.put("end_date", AppData.filterEndDate);
        filterParams.put("filter_level", AppData.filterLevel);
        filterParams.put("filter_trigger", AppData.filterTrigger);
        if (refreshNeeded) {
            progressHelper.show();
        }
        orderApi.getOrderListingTest(sessionManager.getLoginData().getAdminId(), "parent", sessionManager.getAppMode(), String.valueOf(page), filterParams, sessionManager.getExchange().toLowerCase());
        // Later pages and timer reloads under the same filter keep the current adapter on screen.
        clearAdapter = false;

        sessionManager.setFilterData(new FilterModel(AppData.filterType.toLowerCase(), AppData.coinList, AppData.filterStartDate, AppData.filterEndDate, AppData.filterLevel, AppData.filterTrigger));

    }

    /**
     * Same request as the filtered load but with a null filter map.
     */
    private void loadOrders() {
        if (refreshNeeded) {
            progressHelper.show();
        }
        orderApi.getOrderListingTest(sessionManager.getLoginData().getAdminId(), "parent", sessionManager.getAppMode(), String.valueOf(page), null, sessionManager.getExchange().toLowerCase());
    }

    @Override
    public void onRefresh() {
        // Pull to refresh restarts at the first page and forces a new adapter.
        page = 1;
        refreshNeeded = true;
        fetchOrders();
    }

    /**
     * The first run is immediate (delay 0), then every 20000 ms, that is every 20 s. Each tick
     * waits a further 500 ms on the UI thread before fetching.
     */
    private void startAutoRefresh() {
        // Stopping first keeps at most one timer running across resume and visibility calls.
        stopAutoRefresh();
        refreshTimer = new Timer();
        refreshTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // The timer thread can fire after the fragment has left its activity; returning
                // here avoids using a null activity.
                if (getActivity() == null) return;

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Created on the UI thread, so this Handler posts fetchOrders back to the
                        // main looper.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                fetchOrders();
                            }
                        }, 500);

                    }
                });
            }
        }, 0, 20000);
    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound RecyclerView and swipe layout.
     */
    private void initViews() {
        sessionManager = new SettingsStore(context);
        layoutManager = new LinearLayoutManager(context);
        progressHelper = new LoadingOverlay(context);
        orderApi = new ApiRequests(context, this);

        hRecyclerView_OrderListing.setLayoutManager(layoutManager);
        hRecyclerView_OrderListing.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // refreshNeeded is left as it is, so a later page is shown through the existing
                // adapter.
                page = current_page;
                fetchOrders();
            }
        });

        setupRefresh();
    }

    /**
     * Can be called repeatedly; the reference is nulled after cancelling.
     */
    private void stopAutoRefresh() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }

    }

    /**
     * The exchange menu gets onRetry, which restarts NavigationActivity. Toggling the app mode
     * reloads from page 1 through onRefresh.
     */
    private void bindNavigationActions() {
        ((NavigationActivity) getActivity()).setExchangeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((NavigationActivity) getActivity()).showExchangeMenu();
            }
        }, this::onRetry);
        ((NavigationActivity) getActivity()).setAppModeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((NavigationActivity) getActivity()).toggleAppMode(FragmentParentOrderList.this::onRefresh);
            }
        });
    }

    /**
     * Nothing is requested while AppSettings.orderListShown is false. AppSettings.filterApplied, set
     * when a filter is applied and cleared on reset, chooses the filtered request.
     */
    private void fetchOrders() {

        if (AppSettings.orderListShown) {
            if (AppSettings.filterApplied)
                loadFilteredOrders();
            else
                loadOrders();
        }
    }

    private void attachFilterListeners() {
        bindFilterButton();
    }

    /**
     * Dismisses only the first non-null dialog, checked in the order stop, alert, delete.
     */
    @Override
    public void onClose(View view) {
        if (stopOrderDialog != null)
            stopOrderDialog.dismiss();
        else if (alertDialog != null) alertDialog.dismiss();
        else if (deleteOrderDialog != null)
            deleteOrderDialog.dismiss();

    }

    /**
     * Each valueType branch runs inside the try, so a failed cast or a bad row index is only
     * logged.
     */
    @Override
    public void onValueChanged(String valueType, boolean isSuccessFull, Object object) {
        try {
            progressHelper.hide();
            if (isSuccessFull && object != null && valueType.matches("orderListing_test")) {

                OrdersModel listing = (OrdersModel) object;
                // The list is refilled in place, so an existing adapter holding the same list sees
                // the new rows. Each response replaces the rows rather than appending to them.
                orders.clear();
                orders.addAll(listing.getData());

                int index = ((LinearLayoutManager) hRecyclerView_OrderListing.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                ((LinearLayoutManager) hRecyclerView_OrderListing.getLayoutManager()).scrollToPositionWithOffset(index, 0);

                /**
                 * reuse the existing adapter unless a full reload is needed
                 */
                if (!refreshNeeded) {
                    ordersAdapter.notifyDataSetChanged();
                } else {
                    /*creates new adapter here*/
                    ordersAdapter = new OrderListAdapter(orders, context, 102, FragmentParentOrderList.this);
                    hRecyclerView_OrderListing.setAdapter(ordersAdapter);
                }

                // An empty data list shows the no-data view; any rows hide it.
                if (listing.getData() != null && listing.getData().size() == 0) {
                    hView_Dodata.setVisibility(View.VISIBLE); // show no data alert
                } else {
                    hView_Dodata.setVisibility(View.GONE);
                }

                // From here on, responses reuse the adapter until refresh, retry, reset, a filter or
                // a failed filtered listing sets the flag again.
                refreshNeeded = false;
            } else if (isSuccessFull && object != null && valueType.matches("inactive_status")) {
                hSwipeRefreshLayout.setRefreshing(false);
                // selectedOrder is the order whose stop dialog was confirmed.
                orders.stream().filter(order -> order.getId().equals(selectedOrder.getId())).forEach(order -> order.setInActive_Status("inactive"));
                ordersAdapter.notifyDataSetChanged();
            } else if (valueType.matches("play_pause_status_change_test") & isSuccessFull) {
                hSwipeRefreshLayout.setRefreshing(false);
                // "play" becomes "pause"; any other value, including null, becomes "play".
                if (orders.get(position).getPauseStatus() != null && orders.get(position).getPauseStatus().matches("play")) {
                    orders.get(position).setPauseStatus("pause");
                    ordersAdapter.notifyItemChanged(position);

                } else {
                    orders.get(position).setPauseStatus("play");
                    ordersAdapter.notifyItemChanged(position);
                }
            } else if (isSuccessFull && object != null && valueType.matches("cancel_order_test")) {
                hSwipeRefreshLayout.setRefreshing(false);
                // Removes the order stored when the cancel icon was clicked.
                orders.removeIf(order -> order.getId().equals(selectedOrder.getId()));
                ordersAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    /*
    on the click of any view
     **/

    @Override
    public void onItemAction(View v, int position, int actionType) {

        // Dispatches row clicks by the id of the clicked view; position is the row index in
        // orders.
        switch (v.getId()) {
            case R.id.layout_orderlist:

                UiUtils.getInstance().openOrderDetail(this.context, orders.get(position));
                break;

            case R.id.img_edit:
                /*if trigger type is no then go to manual order else auto order ,for edit*/
                OrdersModelDatum currentOrder = this.orders.get(position);
                // Only the trigger type "no", in any case, opens the manual order editor; every
                // other value opens the auto order editor.
                boolean openManualOrder = "no".equalsIgnoreCase(currentOrder.getTriggerType());
                String orderId = currentOrder.getId();
                replaceFragment(openManualOrder ? FragmentManualOrder.newInstance("", orderId, "") : FragmentAutoOrder.newInstance("", orderId));

                break;

            case R.id.img_pauseorder:
                /*to change play pause status*/
                this.position = position;

                // Requests the opposite of the current status. A null status counts as not "play",
                // so "play" is sent.
                if (orders.get(position).getPauseStatus() != null && orders.get(position).getPauseStatus().matches("play"))
                    orderAction = "pause";

                else
                    orderAction = "play";

                hSwipeRefreshLayout.setRefreshing(true);
                orderApi.playPauseStatusChange(sessionManager.getLoginData().getAdminId(), orderAction, orders.get(position).getId(), sessionManager.getExchange().toLowerCase());

                break;

            case R.id.img_stoporder:
                /**
                 to make it inactive show alert     */
                selectedOrder = orders.get(position);
                showStopOrderDialog();
                break;

            case R.id.img_cancel:
                /**
                 delete order     */
                selectedOrder = orders.get(position);
                // Clearing stopOrderDialog makes the OK press cancel the order instead of stopping
                // it.
                stopOrderDialog = null;
                deleteOrderDialog = new AlertDialog(context, false, null, this, context.getResources().getString(R.string.alert), context.getResources().getString(R.string.delete_order), context.getResources().getString(R.string.yes));
                deleteOrderDialog.show();
                break;
        }

    }

    /**
     * Hides the overlay and the swipe spinner and shows the no-data view when no rows are held. An
     * orderListing_test call while a filter is active also blanks the list, so the next success
     * builds a new adapter.
     */
    @Override
    public void onToggleChanged(String valueType, boolean success, String message) {

        /**if no data found*/
        progressHelper.hide();
        hSwipeRefreshLayout.setRefreshing(false);
        if ((orders == null || orders.size() <= 0))/* to show nodata avialable screen*/ hView_Dodata.setVisibility(View.VISIBLE);
        if (valueType.matches("orderListing_test") && AppSettings.filterApplied) {
            hRecyclerView_OrderListing.setAdapter(null);
            refreshNeeded = true;
        }


    }

    /**
     * reloads the orders from the first page
     */
    public void onSwipeRefresh() {
        // Also stops the swipe spinner, then reloads page 1 with a new adapter.
        hSwipeRefreshLayout.setRefreshing(false);
        page = 1;
        refreshNeeded = true;
        fetchOrders();
    }

    @Override
    public void onConfirm(View v) {

        // OK confirms whichever action opened the dialog. Any remaining alert or delete dialog is
        // dismissed whichever button was pressed.
        if (v.getId() == R.id.btn_ok) {

            /*stop order*/
            if (stopOrderDialog != null) {
                hSwipeRefreshLayout.setRefreshing(true);
                orderApi.inactiveUserStatus(sessionManager.getLoginData().getAdminId(), selectedOrder.getId());
                stopOrderDialog.dismiss();
            } else {
                hSwipeRefreshLayout.setRefreshing(true);
                orderApi.cancelOrderTest(sessionManager.getExchange().toLowerCase(), selectedOrder.getId());
                deleteOrderDialog.dismiss();
            }
        }
        if (alertDialog != null)
            alertDialog.dismiss();
        if (deleteOrderDialog != null) {
            deleteOrderDialog.dismiss();
        }

    }

    @Override
    public void onRetry() {
        startActivity(new Intent(getActivity(), NavigationActivity.class));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    //reset filter button here
    @Override
    public void onClick(View view) {
        // Reset clears the filter state and sets filterApplied false before fetching, so this load
        // is unfiltered. clearAdapter is set again for the next filtered load.
        if (view.getId() == R.id.btn_reset) {
            // Dropping the adapter is fine here, because refreshNeeded is set, so the response
            // builds a new one.
            ordersAdapter = null;
            clearFilters();
            showFilterApplied(0);
            refreshNeeded = true;
            page = 1;
            AppSettings.filterApplied = false;
            clearAdapter = true;

            fetchOrders();

            ((NavigationActivity) getActivity()).dismissAlertDialog();
            sessionManager.setFilterData(null);
        } else {


            // A filter can only be applied with at least one coin selected.
            if (AppData.coinList.size() == 0) {
                UiUtils.getInstance().showToast(context, "Please select coin");
            } else {

                // Routes fetchOrders to the filtered request, from the first page.
                AppSettings.filterApplied = true;
                refreshNeeded = true;
                page = 1;
                showFilterApplied(1);
                fetchOrders();
                (((NavigationActivity) getActivity())).dismissAlertDialog();
            }

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fragment_order_list, container, false);
        // Binding must come before initViews, which uses the bound views.
        ButterKnife.bind(this, view);
        initViews();
        bindFilterButton();
        initialized = true;


        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        stopAutoRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopAutoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        bindNavigationActions();

        attachFilterListeners();
        startAutoRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible rebinds the toolbar actions and restarts polling after 500 ms; any
        // other call stops polling.
        if (isVisibleToUser && initialized) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    bindNavigationActions();

                    attachFilterListeners();
                    startAutoRefresh();
                }
            }, 500);
        } else {
            stopAutoRefresh();
        }
    }
}
