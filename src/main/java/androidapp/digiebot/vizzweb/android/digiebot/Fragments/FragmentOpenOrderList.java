/*
 * Shows the open orders for the stored admin id in a RecyclerView and keeps them current.
 * onResume, or becoming visible after the views exist, installs toolbar and filter handlers and
 * starts a Timer that calls refreshOrders every 20 seconds on the UI thread; onPause, onDestroy
 * and being hidden cancel it. Swipe refresh, endless-scroll paging, the timer and the filter
 * dialog buttons lead to an ApiRequests listing call, either unfiltered or with filterParams built
 * from AppData. Responses arrive in onValueChanged, which refills the shared orders list and
 * either creates the adapter or notifies it, depending on firstLoad. Row taps open sell or LTH
 * dialogs whose callbacks send requests for selectedOrder and drop its row on success.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.app.Dialog;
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
 * Order list screen with periodic reloads. AppSettings.filterApplied picks the request: false loads
 * unfiltered orders, true loads with the filter values held in AppData.
 */
public class FragmentOpenOrderList extends Fragment implements SettingChangeListener, SwipeRefreshLayout.OnRefreshListener, ViewScrollListener, View.OnClickListener, RefreshListener, ViewClickListener, ViewEventListener, RetryListener {
    /**
     * Created on a listing response while firstLoad is set, then reused; it holds the same orders
     * list, so refilling orders and notifying is enough to update it.
     */
    OrderListAdapter adapter;
    Context context;
    @BindView(R.id.rv_openorderslisting)
    RecyclerView hRecyclerView_OpenOrderListing;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout hSwipeRefreshLayout;
    @BindView(R.id.include_nodatafound)
    View hView_Dodata;
    LinearLayoutManager layoutManager;
    ApiRequests orderApi;
    /**
     * Reused across filtered loads; each loadFilteredOrders call overwrites the same six keys.
     */
    HashMap<String, Object> filterParams = new HashMap<>();

    /**
     * Set once onCreateView has bound the views; setUserVisibleHint checks it so toolbar and timer
     * setup never run before the views exist.
     */
    private boolean isLoaded = false;
    /**
     * While true, the next load shows the overlay and the next listing response builds a fresh
     * adapter; onValueChanged clears it once a listing response is applied.
     */
    private boolean firstLoad = true;
    /**
     * Starts true and is set true again by reset; loadFilteredOrders detaches the adapter only
     * while it is true and then clears it, so timer-driven filtered reloads keep the current
     * adapter.
     */
    private boolean resetList = true;
    LoadingOverlay loader;

    AlertDialog sellDialog;
    AlertDialogLth lthDialog;

    /**
     * Order captured when a sell or LTH dialog opens. The dialog callbacks later use it to build
     * the request and to remove its row, found by id, as timer reloads may replace the list.
     */
    private OrdersModelDatum selectedOrder;
    /**
     * Non-null only while the periodic reload is scheduled; stopRefreshTimer cancels it and sets
     * it back to null.
     */
    Timer refreshTimer;
    SettingsStore session;
    /**
     * Refilled in place on each listing response rather than replaced, so the adapter's reference
     * stays valid.
     */
    List<OrdersModelDatum> orders = new ArrayList<>();


    public FragmentOpenOrderList() {

    }

    /**
     * Page sent with each listing request; refresh, filter and reset set it to 1, and the endless
     * scroll listener advances it.
     */
    private int page = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * When shown after the views exist, setup is posted 500 ms later through a Handler; a hide, or
     * a show before onCreateView, stops the timer.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isLoaded) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setupToolbarActions();
                    setupFilterAction();
                    startRefreshTimer();
                }
            }, 500);

        } else
            stopRefreshTimer();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_open_order_list, container, false);
        // Binding must come before initViews, which configures the bound RecyclerView and
        // SwipeRefreshLayout.
        ButterKnife.bind(this, view);
        initViews();
        isLoaded = true;
        return view;
    }

    private void setupFilterAction() {
        bindFilterToolbar();
    }

    /**
     * Passes the applied flag (1 after a filter is set, 0 after reset) as the third value; the
     * first two are fixed at 1 and 0.
     */
    private void showFilterApplied(int applied) {
        ((NavigationActivity) getActivity()).updateFilterIndicators(1, 0, applied);
    }

    private void setupSwipeRefresh() {
        hSwipeRefreshLayout.setOnRefreshListener(this);
        hSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
    }

    /**
     * Empties every AppData filter field that loadFilteredOrders reads and stores.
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
     * Each filter icon tap opens the activity's dialog and points its reset and filter buttons at
     * this fragment, so onClick handles both; they are rebound on every tap.
     */
    private void bindFilterToolbar() {
        ((NavigationActivity) getActivity()).setFilterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NavigationActivity) getActivity()).showFilterDialog();
                ((NavigationActivity) getActivity()).resetButton.setOnClickListener(FragmentOpenOrderList.this);
                ((NavigationActivity) getActivity()).filterButton.setOnClickListener(FragmentOpenOrderList.this);
            }
        });

    }

    /**
     * Shows the edit screen in frame_layout with a back-stack entry and sets
     * AppSettings.openedFromOrderList.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_layout, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
        AppSettings.openedFromOrderList = true;
    }

    /**
     * Handles every response from orderApi, told apart by tag. Any exception raised while handling
     * is caught and printed.
     */
    @Override
    public void onValueChanged(String tag, boolean success, Object object) {

        try {
            // The overlay is hidden for every response, including failures and unhandled tags.
            loader.hide();
            if (success && object != null && tag.matches("orderListing_test")) {
                OrdersModel responseData = (OrdersModel) object;


                // Whatever page arrives replaces the held orders; a null data list makes addAll
                // throw into the catch below.
                orders.clear();
                orders.addAll(responseData.getData());

                // Scrolls to the first fully visible row with zero offset, so a reload keeps the
                // view near the same place.
                int firstVisibleItem = ((LinearLayoutManager) hRecyclerView_OpenOrderListing.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                ((LinearLayoutManager) hRecyclerView_OpenOrderListing.getLayoutManager()).scrollToPositionWithOffset(firstVisibleItem, 0);

                // Reset, filter and refresh set firstLoad because they detach the adapter or
                // restart from page 1.
                if (!firstLoad) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new OrderListAdapter(context, orders, 103, this);
                    hRecyclerView_OpenOrderListing.setAdapter(adapter);
                }

                // The empty view shows only for a non-null, empty list.
                if (responseData.getData() != null && responseData.getData().size() == 0) {
                    hView_Dodata.setVisibility(View.VISIBLE);
                } else {
                    hView_Dodata.setVisibility(View.GONE);
                }
                firstLoad = false;
            } else if (success && object != null && tag.matches("sell_now_test")) {
                orders.removeIf(order -> order.getId().equals(selectedOrder.getId()));
                adapter.notifyDataSetChanged();
            } else if (success && tag.matches("lth_status_change_test")) {
                orders.removeIf(order -> order.getId().equals(selectedOrder.getId()));
                adapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onItemAction(View view, int position, int type) {
        // Only the LTH and sell cases open a dialog. Only those cases record selectedOrder,
        // which the dialog callbacks depend on.
        Dialog dialog = null;
        // Dispatch is by the tapped view's id; the type argument is not read.
        switch (view.getId()) {
            case R.id.img_edit:
                OrdersModelDatum data = orders.get(position);
                // A trigger type of "no", in any case, opens the manual editor; any other value,
                // including null, opens the auto editor.
                boolean isManual = "no".equalsIgnoreCase(data.getTriggerType());
                String orderId = data.getId();
                replaceFragment(isManual ? FragmentManualOrder.newInstance("", orderId, "") : FragmentAutoOrder.newInstance("", orderId));
                break;
            case R.id.layout_orderlist:
                UiUtils.getInstance().openOrderDetail(context, orders.get(position));
                break;
            case R.id.tv_lth:
                lthDialog = new AlertDialogLth(context, false, null, this);
                // Transparent background inset by 20 px on each side.
                ColorDrawable back3 = new ColorDrawable(Color.TRANSPARENT);
                InsetDrawable inset3 = new InsetDrawable(back3, 20);
                lthDialog.getWindow().setBackgroundDrawable(inset3);
                dialog = lthDialog;
                break;
            case R.id.tv_sellorder:
                sellDialog = new AlertDialog(context, false, null, this,
                        context.getResources().getString(R.string.sell_order),
                        context.getResources().getString(R.string.sell_desc),
                        context.getResources().getString(R.string.yes_sell));
                ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                InsetDrawable inset = new InsetDrawable(back, 20);
                sellDialog.getWindow().setBackgroundDrawable(inset);
                dialog = sellDialog;
                break;
        }
        if (dialog != null) {
            dialog.show();
            // The dialog callbacks run later, on user input, so storing the order right after
            // show() is early enough.
            selectedOrder = orders.get(position);
        }
    }

    /**
     * Hides the overlay and shows the empty view when no orders are held. For a listing call made
     * while a filter is active, it detaches the adapter and sets firstLoad so the next response
     * builds a new one.
     */
    @Override
    public void onToggleChanged(String tag, boolean success, String message) {
        loader.hide();
        if (orders == null || orders.size() <= 0) {
            hView_Dodata.setVisibility(View.VISIBLE);

        }

        if (tag.matches("orderListing_test") && AppSettings.filterApplied) {
            hRecyclerView_OpenOrderListing.setAdapter(null);
            firstLoad = true;
        }

    }

    /**
     * The spinner stops at once; because firstLoad is set, the loading overlay covers the wait
     * instead.
     */
    @Override
    public void onRefresh() {
        hSwipeRefreshLayout.setRefreshing(false);
        page = 1;
        firstLoad = true;
        refreshOrders();
    }

    /**
     * Same reset as a swipe; it is handed to toggleAppMode as its callback.
     */
    public void onRefreshRequested() {
        page = 1;
        firstLoad = true;
        refreshOrders();
    }

    /**
     * Closes the sell dialog without sending a request.
     */
    @Override
    public void onClose(View view) {
        sellDialog.dismiss();
    }

    /**
     * Sell confirmation from the dialog. It sells selectedOrder on the current
     * exchange, lower-cased.
     */
    @Override
    public void onConfirm(View view) {
        hSwipeRefreshLayout.setRefreshing(false);
        sellDialog.dismiss();
        loader.show();
        orderApi.sellNow(session.getLoginData().getAdminId(), selectedOrder.getSymbol(), selectedOrder.getQuantity(), selectedOrder.getId(), session.getExchange().toLowerCase());
    }

    /**
     * Sends the entered LTH value for selectedOrder; a successful lth_status_change_test response
     * then removes its row.
     */
    @Override
    public void onValueEntered(String lthProfit) {
        loader.show();
        lthDialog.dismiss();

        orderApi.lthStatusChangeTest(buildLthRequest(selectedOrder, lthProfit));
    }

    @Override
    public void onTap(View view) {
        lthDialog.cancel();

    }

    /**
     * Restarts NavigationActivity; it is also passed to the exchange listener as its retry action.
     */
    @Override
    public void onRetry() {
        startActivity(new Intent(getActivity(), NavigationActivity.class));
    }

    @Override
    public void onClick(View v) {
        // Reset order matters: filters are cleared and filterApplied is switched off before
        // loadOrders. Timer ticks then keep loading unfiltered pages, and the stored filter is
        // dropped.
        if (v.getId() == R.id.btn_reset) {
            hRecyclerView_OpenOrderListing.setAdapter(null);
            clearFilters();
            AppSettings.filterApplied = false;
            resetList = true;
            showFilterApplied(0);
            firstLoad = true;
            page = 1;
            loadOrders();
            ((NavigationActivity) getActivity()).dismissAlertDialog();
            session.setFilterData(null);
        } else {
            // Filtering needs at least one coin; otherwise a toast is shown and the dialog stays
            // open.
            if (AppData.coinList.size() == 0) {
                UiUtils.getInstance().showToast(context, "Please select coin");
            } else {
                hRecyclerView_OpenOrderListing.setAdapter(null);
                AppSettings.filterApplied = true;
                showFilterApplied(1);
                // The adapter was detached above, so the result must be shown in a new one from the first page
                firstLoad = true;
                page = 1;
                loadFilteredOrders();
                ((NavigationActivity) getActivity()).dismissAlertDialog();
            }

        }
    }

    /**
     * Example: the first filtered load finds resetList true, detaches the adapter and clears the
     * flag, so later timer ticks keep the adapter until reset sets the flag again.
     */
    private void loadFilteredOrders() {
        if (resetList) hRecyclerView_OpenOrderListing.setAdapter(null);

        // The filter type is lower-cased; the same values are saved as a FilterModel.
        filterParams.put("filter_type", AppData.filterType.toLowerCase());
        // The map holds the AppData.coinList object itself, so later changes to that list,
        // including clearFilters, show through it.
        filterParams.put("filter_coin", AppData.coinList);
        filterParams.put("start_date", AppData.filterStartDate);
        filterParams.put("end_date", AppData.filterEndDate);
        filterParams.put("filter_level", AppData.filterLevel);
        filterParams.put("filter_trigger", AppData.filterTrigger);
        // The overlay appears only while firstLoad is set, so timer and paging reloads run without
        // it.
        if (firstLoad) loader.show();
        // Each listing request sends the status "open", the app mode, the page as a string and the
        // lower-cased exchange.
        orderApi.getOrderListingTest(session.getLoginData().getAdminId(), "open", session.getAppMode(), String.valueOf(page), filterParams, session.getExchange().toLowerCase());
        resetList = false;
        session.setFilterData(new FilterModel(AppData.filterType.toLowerCase(), AppData.coinList, AppData.filterStartDate, AppData.filterEndDate, AppData.filterLevel, AppData.filterTrigger));
    }

    private void loadOrders() {
        if (firstLoad) loader.show();
        // A null filter map is what distinguishes this from the filtered request.
        orderApi.getOrderListingTest(session.getLoginData().getAdminId(), "open", session.getAppMode(), String.valueOf(page), null, session.getExchange().toLowerCase());
    }

    /**
     * ApiRequests gets this fragment as its listener.
     */
    private void initViews() {
        session = new SettingsStore(context);
        layoutManager = new LinearLayoutManager(context);
        loader = new LoadingOverlay(context);
        orderApi = new ApiRequests(context, this);

        hRecyclerView_OpenOrderListing.setLayoutManager(layoutManager);
        // Paging goes through refreshOrders, so the filter choice and the orderListShown gate
        // apply to it as well.
        hRecyclerView_OpenOrderListing.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int newPage) {
                page = newPage;
                refreshOrders();
            }
        });
        setupSwipeRefresh();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopRefreshTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopRefreshTimer();
    }

    /**
     * Same setup as the visibility path, but immediate.
     */
    @Override
    public void onResume() {
        super.onResume();
        setupToolbarActions();
        setupFilterAction();
        startRefreshTimer();

    }

    // Reloads the order list every 20 seconds
    private void startRefreshTimer() {
        // Cancelling first keeps at most one timer alive when resume and visibility both start it.
        stopRefreshTimer();
        try {
            refreshTimer = new Timer();
            // An initial delay of 0 loads at once, then every 20000 ms. TimerTask runs on the
            // timer's own thread, so the load is posted to the UI thread.
            refreshTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // Once the fragment is detached, getActivity() returns null and the tick is
                    // skipped.
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshOrders();
                        }
                    });
                }
            }, 0, 20000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void stopRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * Rebinds the activity's exchange and app-mode actions to this fragment on each resume or
     * show; toggleAppMode receives onRefreshRequested as its callback.
     */
    private void setupToolbarActions() {
        ((NavigationActivity) getActivity()).setExchangeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NavigationActivity) getActivity()).showExchangeMenu();
            }
        }, this::onRetry);

        ((NavigationActivity) getActivity()).setAppModeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NavigationActivity) getActivity()).toggleAppMode(FragmentOpenOrderList.this::onRefreshRequested);
            }
        });
    }

    /**
     * Payload for the LTH status change: the order id, the lower-cased exchange and the entered
     * profit string.
     */
    private HashMap<String, Object> buildLthRequest(OrdersModelDatum order, String lthProfit) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("id", order.getId());
        data.put("exchange", session.getExchange().toLowerCase());
        data.put("lth_profit", lthProfit);
        return data;
    }

    private void refreshOrders() {
        // While AppSettings.orderListShown is false, every load is skipped. That covers timer
        // ticks, swipe refresh and paging.
        if (!AppSettings.orderListShown) return;
        // AppSettings.filterApplied is a global setting, so the choice holds across reloads until
        // reset turns it off.
        if (!AppSettings.filterApplied) {
            loadOrders();
        } else {
            loadFilteredOrders();
        }
    }
}
