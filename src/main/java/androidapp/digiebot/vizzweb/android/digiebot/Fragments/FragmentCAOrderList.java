/*
 * Shows the signed-in user's orders for the "costAvgTab" listing in a RecyclerView, fed by an
 * ApiRequests service that reports results back to this fragment through onValueChanged and
 * onToggleChanged, matched by api name. Loads start from a 20-second timer, swipe refresh, endless
 * scroll, a reload, or the filter dialog's buttons, and each picks either the plain or the
 * filtered request. The clearOnLoad flag links a request to its answer: when true, the load shows
 * the overlay and the answer builds a new adapter; when false, the answer only notifies the
 * existing one. Sell and LTH actions record the tapped order in selectedOrder, send a request, and
 * drop that order's row when the request succeeds. Views must be bound in onCreateView before
 * initViews touches them, and onResume starts the timer that makes the first load.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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

import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FragmentCAOrderList extends Fragment implements SettingChangeListener, SwipeRefreshLayout.OnRefreshListener, ViewScrollListener, View.OnClickListener, RefreshListener, ViewClickListener, ViewEventListener, RetryListener {

    /**
     * Set in onAttach, which runs before onCreateView, so initViews and every dialog built later
     * can use it.
     */
    Context context;
    OpenOrdersAdapter orderAdapter;
    LinearLayoutManager layoutManager;
    AlertDialog sellDialog;
    AlertDialogLth lthDialog;
    SettingsStore userSession;
    ApiRequests orderService;
    LoadingOverlay loadingDialog;
    /**
     * One map reused by every filtered load, which overwrites the same six keys each time;
     * unfiltered loads send null instead.
     */
    HashMap<String, Object> filterParams = new HashMap<>();

    /**
     * The adapter is built over this same list object, so onValueChanged refills it in place, and
     * positions from onItemAction index into it.
     */
    List<OrdersModelDatum> orders = new ArrayList<>();

    /**
     * The order whose sell or LTH dialog is open. The confirm callbacks act on it, and a success
     * removes its row by id, wherever a reload has put it.
     */
    private OrdersModelDatum selectedOrder;
    /**
     * hasLoaded turns true at the first onResume and lets setUserVisibleHint restart the timer.
     * needsReset makes the next filtered load detach the adapter first; that load clears it, and
     * reset sets it again.
     */
    private boolean hasLoaded = false, clearOnLoad = true, needsReset = true;
    /**
     * Sent as a string. Endless scroll sets it to the scrolled page; reload, refresh, reset and
     * filter put it back to 1.
     */
    private int pageNumber = 1;

    /**
     * Null whenever no refresh is scheduled, which lets stopAutoRefresh be called more than once.
     */
    Timer refreshTimer;

    @BindView(R.id.rv_openorderslisting)
    RecyclerView hRecyclerView_OpenOrderListing;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout hSwipeRefreshLayout;

    @BindView(R.id.include_nodatafound)
    View hView_Dodata;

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
        // Binding must come before initViews, which uses the bound RecyclerView and
        // SwipeRefreshLayout.
        View rootView = inflater.inflate(R.layout.fragment_fragment_open_order_list, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    private void initViews() {
        userSession = new SettingsStore(context);
        layoutManager = new LinearLayoutManager(context);
        loadingDialog = new LoadingOverlay(context);
        // This fragment is passed as the listener, and the listing and LTH answers reach
        // onValueChanged and onToggleChanged.
        orderService = new ApiRequests(context, this);
        hRecyclerView_OpenOrderListing.setLayoutManager(layoutManager);
        hRecyclerView_OpenOrderListing.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // The listener supplies the page to load; for example, scrolling near the end of
                // page 1 sets pageNumber to 2 before the fetch.
                pageNumber = current_page;
                loadOrdersIfEnabled();
            }
        });
        setupSwipeRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        setupNavigationActions();
        setupToolbar();
        // The timer has no initial delay, so each resume loads at once.
        startAutoRefresh();
        // Set only after the first resume, so a visibility hint that comes earlier does not start
        // a timer.
        hasLoaded = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        stopAutoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAutoRefresh();
    }

    private void startAutoRefresh() {
        try {
            // Cancelling any existing timer first means repeated resume or visibility calls leave
            // one timer running, not several.
            stopAutoRefresh();
            refreshTimer = new Timer();
            // TimerTask runs on the timer's own thread, so the load is posted to the UI thread,
            // where the views and adapter may be touched.
            refreshTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // Once the fragment is detached, ticks are skipped until onPause or onDestroy
                    // cancels the timer.
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadOrdersIfEnabled();
                        }
                    });
                }
            }, 0, 20000); // refresh every 20 sec
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopAutoRefresh() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    private void loadOrdersIfEnabled() {
        // Every fetch path goes through here: timer, swipe, reload and endless scroll. When
        // orderListShown is off, none of them load anything. The filterApplied flag is set by the
        // filter button and cleared by reset, and it picks the filtered request.
        if (!AppSettings.orderListShown) return;

        if (!AppSettings.filterApplied) {
            loadOrders();
        } else {
            loadFilteredOrders();
        }
    }

    private void setupNavigationActions() {
        ((NavigationActivity) getActivity()).setExchangeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((NavigationActivity) getActivity()).showExchangeMenu();
            }
        }, this::onRetry);

        ((NavigationActivity) getActivity()).setAppModeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((NavigationActivity) getActivity()).toggleAppMode(() -> {
                    FragmentCAOrderList.this.onReload();
                });
            }
        });
    }

    private void setupToolbar() {
        setupToolbarListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page becomes visible after the first resume, the toolbar listeners and timer
        // are set up again after 500 ms. Any other hint, including a hidden page, stops the timer.
        if (isVisibleToUser && hasLoaded) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setupNavigationActions();
                    setupToolbar();
                    startAutoRefresh();
                }
            }, 500);
        } else {
            stopAutoRefresh();
        }
    }

    private void setupToolbarListener() {
        ((NavigationActivity) getActivity()).setFilterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((NavigationActivity) getActivity()).showFilterDialog();
                ((NavigationActivity) getActivity()).resetButton.setOnClickListener(FragmentCAOrderList.this);
                ((NavigationActivity) getActivity()).filterButton.setOnClickListener(FragmentCAOrderList.this);
            }
        });
    }

    public void onReload() {
        pageNumber = 1;
        clearOnLoad = true;
        loadOrdersIfEnabled();
    }

    @Override
    public void onClick(View view) {
        // Reset detaches the adapter, clears the shared filter values, turns the filter flag off,
        // loads page 1 without filters and drops the saved filter.
        if (view.getId() == R.id.btn_reset) {
            hRecyclerView_OpenOrderListing.setAdapter(null);
            clearFilters();
            AppSettings.filterApplied = false;
            needsReset = true;
            showFilterApplied(0);
            clearOnLoad = true;
            pageNumber = 1;
            loadOrders();
            ((NavigationActivity) getActivity()).dismissAlertDialog();
            userSession.setFilterData(null);
        } else {
            // Any other view routed here is the filter button. It needs at least one coin
            // selected; with none, a toast is shown and nothing loads.
            if (AppData.coinList.size() == 0)
                UiUtils.getInstance().showToast(context, "Please select coin");
            else {
                hRecyclerView_OpenOrderListing.setAdapter(null);
                AppSettings.filterApplied = true;
                // Reset passes 0 here, the filter button passes 1.
                showFilterApplied(1);
                clearOnLoad = true;
                pageNumber = 1;
                loadFilteredOrders();
                ((NavigationActivity) getActivity()).dismissAlertDialog();
            }
        }
    }

    private void showFilterApplied(int applied) {
        ((NavigationActivity) getActivity()).updateFilterIndicators(1, 0, applied);
    }

    @Override
    public void onItemAction(View view, final int position, int actionType) {

        switch (view.getId()) {

            case R.id.layout_orderlist:
                UiUtils.getInstance().openOrderDetail(context, orders.get(position));
                break;
            case R.id.img_edit:
            case R.id.tv_setforset:
                Fragment fragment2;
                // A trigger type of "no", in any letter case, opens the manual order editor;
                // anything else opens the auto order editor. Both receive the order id.
                if ("no".equalsIgnoreCase(orders.get(position).getTriggerType())) {
                    fragment2 = FragmentManualOrder.newInstance("", orders.get(position).getId(), "");
                } else {
                    fragment2 = FragmentAutoOrder.newInstance("", orders.get(position).getId());
                }
                replaceFragment(fragment2);
                break;
            case R.id.tv_sellorder:
                // This fragment is passed as the dialog's listener, so its confirm arrives at
                // onConfirm and its close at onClose.
                sellDialog = new AlertDialog(context, false, null, this, this.context.getResources().getString(R.string.sell_order), this.context.getResources().getString(R.string.sell_desc), this.context.getResources().getString(R.string.yes_sell));
                ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                // Wraps the dialog in a transparent 20-pixel inset so the window's default
                // background does not show around it.
                InsetDrawable inset = new InsetDrawable(back, 20);
                sellDialog.getWindow().setBackgroundDrawable(inset);
                sellDialog.show();
                // Recorded so the sell confirmation and its completion act on this order.
                selectedOrder = orders.get(position);
                break;
            case R.id.tv_lth:
                // The LTH dialog reports the entered profit to onValueEntered and a cancel tap to
                // onTap.
                lthDialog = new AlertDialogLth(context, false, null, this);
                ColorDrawable back2 = new ColorDrawable(Color.TRANSPARENT);
                InsetDrawable inset2 = new InsetDrawable(back2, 20);
                lthDialog.getWindow().setBackgroundDrawable(inset2);
                lthDialog.show();
                selectedOrder = orders.get(position);
                break;
        }
    }

    @Override
    public void onTap(View v) {
        lthDialog.cancel();
    }

    @Override
    public void onClose(View v) {
        sellDialog.dismiss();
    }


    private void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_layout, someFragment);
        // With the back-stack entry, Back returns to this list. openedFromOrderList records that
        // the editor was opened from here.
        transaction.addToBackStack(null);
        transaction.commit();
        AppSettings.openedFromOrderList = true;

    }

    /**
     * These AppData values are the ones loadFilteredOrders reads, so clearing them here empties
     * the next filter request.
     */
    private void clearFilters() {
        AppData.coinList.clear();
        AppData.filterType = "";
        AppData.filterLevel = "";
        AppData.filterStartDate = "";
        AppData.filterEndDate = "";
        AppData.filterTrigger = "";
    }

    private void loadFilteredOrders() {
        if (needsReset) {
            hRecyclerView_OpenOrderListing.setAdapter(null);
        }

        filterParams.put("filter_type", AppData.filterType.toLowerCase());
        // The shared coin list object is put into the map as it is.
        filterParams.put("filter_coin", AppData.coinList);
        filterParams.put("start_date", AppData.filterStartDate);
        filterParams.put("end_date", AppData.filterEndDate);
        filterParams.put("filter_level", AppData.filterLevel);
        filterParams.put("filter_trigger", AppData.filterTrigger);

        // The overlay appears only for loads that rebuild the list. Timer and scroll loads after
        // the first answer run without it.
        if (clearOnLoad) {
            loadingDialog.show();
        }

        orderService.getOrderListingTest(
                userSession.getLoginData().getAdminId(),
                "costAvgTab",
                userSession.getAppMode(),
                String.valueOf(pageNumber),
                filterParams,
                userSession.getExchange().toLowerCase()
        );

        // After the first filtered request, later timer loads keep the adapter attached. The saved
        // FilterModel holds the current filter and is set to null again on reset.
        needsReset = false;
        userSession.setFilterData(new FilterModel(
                AppData.filterType.toLowerCase(),
                AppData.coinList,
                AppData.filterStartDate,
                AppData.filterEndDate,
                AppData.filterLevel,
                AppData.filterTrigger
        ));
    }

    private void loadOrders() {
        if (clearOnLoad) {
            loadingDialog.show();
        }

        orderService.getOrderListingTest(
                userSession.getLoginData().getAdminId(),
                "costAvgTab",
                userSession.getAppMode(),
                String.valueOf(pageNumber),
                null,
                userSession.getExchange().toLowerCase()
        );
    }


    @Override
    public void onValueChanged(String apiName, boolean status, Object data) {
        try {
            // The overlay is hidden for every api answer, including sell and LTH.
            loadingDialog.hide();
            // The api names hold no regex metacharacters, so matches acts here as an exact string
            // comparison.
            if (status && data != null && apiName.matches("orderListing_test")) {
                OrdersModel orderModel = (OrdersModel) data;
                // Each listing answer replaces the whole list with the returned page. For example,
                // after an endless-scroll load of page 2, orders holds only page 2's rows.
                orders.clear();
                orders.addAll(orderModel.getData());
                // Scrolls back to the first fully visible row, with no offset, so the view stays
                // on that row after the data changes.
                int firstVisibleItemPosition = ((LinearLayoutManager)
                        hRecyclerView_OpenOrderListing.getLayoutManager())
                        .findFirstCompletelyVisibleItemPosition();
                ((LinearLayoutManager) hRecyclerView_OpenOrderListing.getLayoutManager()).scrollToPositionWithOffset(firstVisibleItemPosition, 0);

                // Rebuilding the adapter also reattaches the list after reset, filter or a failed
                // filtered listing has set it to null.
                if (clearOnLoad){
                    orderAdapter = new OpenOrdersAdapter(context, orders, 112, this);
                    hRecyclerView_OpenOrderListing.setAdapter(orderAdapter);
                } else {
                    orderAdapter.notifyDataSetChanged();
                }

                // An empty page shows the no-data view; any other page hides it.
                if (orderModel.getData() != null && orderModel.getData().size() == 0)
                    hView_Dodata.setVisibility(View.VISIBLE);
                else
                    hView_Dodata.setVisibility(View.GONE);

                // Stays false until onReload, onRefresh, reset, a filter or a failed filtered
                // listing sets it true again.
                clearOnLoad = false;
            } else if (status && data != null && apiName.matches("sell_now_test")) {
                // Sell and LTH results both drop the row of selectedOrder. The LTH branch does
                // not require data to be non-null.
                orders.removeIf(order -> order.getId().equals(selectedOrder.getId()));
                orderAdapter.notifyDataSetChanged();
            } else if (status && apiName.matches("lth_status_change_test")) {
                orders.removeIf(order -> order.getId().equals(selectedOrder.getId()));
                orderAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onToggleChanged(String apiName, boolean status, String msg) {
        // Called on the failure path. The overlay is hidden, and the no-data view is shown when
        // nothing is listed yet.
        loadingDialog.hide();
        if (orders == null || orders.size() <= 0)
            hView_Dodata.setVisibility(View.VISIBLE);

        if (apiName.matches("orderListing_test") && AppSettings.filterApplied) {
            // A failed filtered listing also empties the screen by detaching the adapter.
            hRecyclerView_OpenOrderListing.setAdapter(null);
            clearOnLoad = true;
        }
    }

    private void setupSwipeRefresh() {
        hSwipeRefreshLayout.setOnRefreshListener(this);
        hSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once. Because clearOnLoad is set, the loading overlay shows
        // progress instead.
        hSwipeRefreshLayout.setRefreshing(false);
        pageNumber = 1;
        clearOnLoad = true;
        loadOrdersIfEnabled();
    }

    @Override
    public void onConfirm(View v) {
        // Called when the sell dialog is confirmed. The request runs on the io scheduler, and its
        // callbacks come back on the main thread, because they touch the overlay and the adapter.
        hSwipeRefreshLayout.setRefreshing(false);
        sellDialog.dismiss();
        loadingDialog.show();
        orderService.sellCostAvgOrder(buildSellRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSellCallback("sellCostAvgOrder"));
    }

    private Observer<Object> createSellCallback(String apiEndpoint) {
        return new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.d("TAG", "onSubscribe");
            }

            @Override
            public void onNext(Object response) {
                // no-op
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the overlay is hidden, so the order stays in the list.
                loadingDialog.hide();
            }

            @Override
            public void onComplete() {
                loadingDialog.hide();
                // The row is matched by id against selectedOrder, which still holds the order that
                // opened the sell dialog.
                orders.removeIf(order -> order.getId().equals(selectedOrder.getId()));
                orderAdapter.notifyDataSetChanged();
            }
        };
    }

    private JsonObject buildSellRequest() {
        JsonObject payload = new JsonObject();
        // The order type comes from the selected order's getCavgparent value.
        payload.addProperty("orderType", selectedOrder.getCavgparent());
        payload.addProperty("order_id", selectedOrder.getId());
        payload.addProperty("", "");
        return payload;
    }

    @Override
    public void onValueEntered(String lth_profit) {
        // This receives the LTH profit from the LTH dialog and sends the status change for the
        // selected order. Its row is removed when lth_status_change_test comes back.
        loadingDialog.show();
        lthDialog.dismiss();
        // The request is built from selectedOrder as it is when the profit is entered.
        orderService.lthStatusChangeTest(buildLthRequest(selectedOrder, lth_profit));
    }

    private HashMap<String, Object> buildLthRequest(OrdersModelDatum order, String lthProfit) {
        HashMap<String, Object> payload = new HashMap<>();
        payload.put("id", order.getId());
        // The exchange is lower-cased, as in the listing requests.
        payload.put("exchange", userSession.getExchange().toLowerCase());
        payload.put("lth_profit", lthProfit);
        return payload;
    }

    @Override
    public void onRetry() {
        // Opens a new NavigationActivity. setupNavigationActions passes this method as the
        // exchange listener's retry callback.
        startActivity(new Intent(getActivity(), NavigationActivity.class));
    }
}
