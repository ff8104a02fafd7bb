/*
 * Shows the paged list of "lth" orders and reloads it every 20 seconds while the fragment is
 * resumed and visible. Each load calls ApiRequests with this fragment as listener, so results
 * return through onValueChanged and onToggleChanged. A request sends either the plain query or a
 * filtered one built from the static AppData filter fields, which the activity's filter dialog and
 * this fragment's onClick both use. AppSettings.orderListShown and filterApplied choose what
 * refreshOrders sends. The showLoader and clearOnNextLoad flags decide whether a result gets a
 * fresh adapter or refreshes the one it has. Tapping sell opens a confirm dialog, and tapping edit
 * opens an order editor.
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
import androidx.fragment.app.FragmentManager;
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
 * Views are bound in onCreateView, and the helpers built in setupViews must exist before onResume
 * starts polling.
 */
public class FragmentLthOrderList extends Fragment implements SettingChangeListener, SwipeRefreshLayout.OnRefreshListener, ViewScrollListener, View.OnClickListener, RefreshListener, ViewClickListener, RetryListener {
    @BindView(R.id.rv_neworderslisting)
    RecyclerView hRecyclerView_LTHOrderListing;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout hSwipeRefreshLayout;
    @BindView(R.id.include_nodatafound)
    View hView_Dodata;
    Context context;
    SettingsStore session;
    LinearLayoutManager layoutManager;
    ApiRequests ordersApi;
    LoadingOverlay loader;
    /**
     * Built anew on each sell tap; onClose and onConfirm dismiss whichever instance was shown
     * last.
     */
    AlertDialog confirmDialog;
    OrdersModelDatum selectedOrder;
    /**
     * Null whenever no polling runs; stopPolling cancels it and clears it.
     */
    Timer refreshTimer;
    OrderListAdapter adapter;
    /**
     * Reused map, cleared and refilled on every filtered load.
     */
    HashMap<String, Object> filterParams = new HashMap<>();
    /**
     * Stays false until the first onResume, so a visibility hint that arrives earlier never starts
     * polling.
     */
    private boolean hasResumed = false;
    /**
     * True means the next listing result attaches a new adapter, and loads show the overlay. False
     * means the result only notifies the current adapter, so polling refreshes without a spinner.
     */
    private boolean showLoader = true;
    /**
     * When true, the next filtered load first detaches the adapter; that load then sets it back to
     * false.
     */
    private boolean clearOnNextLoad = true;
    List<OrdersModelDatum> orders = new ArrayList<>();
    /**
     * One-based page number, sent as a string. Endless scroll advances it; swipe refresh, mode
     * change, filter and reset set it back to 1.
     */
    int page = 1;

    /**
     * Only the third argument varies here: 1 after a filter is applied, 0 after reset.
     */
    private void showFilterApplied(int applied) {
        ((NavigationActivity) getActivity()).updateFilterIndicators(1, 0, applied);
    }

    private void setupSwipeRefresh() {
        hSwipeRefreshLayout.setOnRefreshListener(this);
        hSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);
    }

    /**
     * Clears the shared filter state that loadFilteredOrders reads, so a later filtered load sends
     * empty values.
     */
    private void resetFilters() {
        AppData.coinList.clear();
        AppData.filterType = "";
        AppData.filterLevel = "";
        AppData.filterStartDate = "";
        AppData.filterEndDate = "";
        AppData.filterTrigger = "";
    }

    /**
     * On each filter tap the dialog opens, and its reset and apply buttons are routed to this
     * fragment's onClick, which tells them apart by id.
     */
    private void attachFilterButton() {
        ((NavigationActivity) getActivity()).setFilterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NavigationActivity) getActivity()).showFilterDialog();
                ((NavigationActivity) getActivity()).resetButton.setOnClickListener(FragmentLthOrderList.this);
                ((NavigationActivity) getActivity()).filterButton.setOnClickListener(FragmentLthOrderList.this);
            }
        });
    }

    /**
     * The editor replaces this fragment in frame_layout and goes on the back stack, so Back
     * returns to the list; the flag marks that it came from here.
     */
    private void openFragment(Fragment f) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout, f);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        AppSettings.openedFromOrderList = true;
    }

    /**
     * The coin list goes into the map as the list object itself, and the filter type is
     * lowercased. The same values are then saved through session.setFilterData. For example, after
     * a reset sets clearOnNextLoad, the first filtered load blanks the list, and later polled
     * loads keep it.
     */
    private void loadFilteredOrders() {
        if (clearOnNextLoad) hRecyclerView_LTHOrderListing.setAdapter(null);
        filterParams.clear();
        filterParams.put("filter_type", AppData.filterType.toLowerCase());
        filterParams.put("filter_coin", AppData.coinList);
        filterParams.put("start_date", AppData.filterStartDate);
        filterParams.put("end_date", AppData.filterEndDate);
        filterParams.put("filter_level", AppData.filterLevel);
        filterParams.put("filter_trigger", AppData.filterTrigger);
        if (showLoader) loader.show();
        ordersApi.getOrderListingTest(session.getLoginData().getAdminId(), "lth", session.getAppMode(), String.valueOf(page), filterParams, session.getExchange().toLowerCase());
        clearOnNextLoad = false;
        session.setFilterData(new FilterModel(AppData.filterType.toLowerCase(), AppData.coinList, AppData.filterStartDate, AppData.filterEndDate, AppData.filterLevel, AppData.filterTrigger));
    }

    /**
     * Passes null instead of filter params, so only admin id, mode, page and exchange select the
     * rows.
     */
    private void loadOrders() {
        if (showLoader) loader.show();
        ordersApi.getOrderListingTest(session.getLoginData().getAdminId(), "lth", session.getAppMode(), String.valueOf(page), null, session.getExchange().toLowerCase());
    }

    // reloads the list every 20 seconds on the UI thread
    private void startPolling() {
        // The first run fires at once (delay 0), then every 20000 ms on the timer's own thread.
        // Any earlier timer is cancelled first, so a visibility restart never leaves two running.
        stopPolling();
        refreshTimer = new Timer();
        refreshTimer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                // The timer thread can fire after the fragment is detached, and then getActivity()
                // is null, so that tick is skipped.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        refreshOrders();
                    }
                });
            }
        }, 0, 20000);
    }

    /**
     * Must run after ButterKnife.bind, because it configures the bound RecyclerView.
     */
    private void setupViews() {
        session = new SettingsStore(context);
        layoutManager = new LinearLayoutManager(context);
        loader = new LoadingOverlay(context);
        ordersApi = new ApiRequests(context, this);
        hRecyclerView_LTHOrderListing.setLayoutManager(layoutManager);
        hRecyclerView_LTHOrderListing.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // The scroll listener's page count becomes the request page. onValueChanged clears
                // orders before adding the result, so a loaded page replaces the rows instead of
                // being appended.
                page = current_page;
                refreshOrders();
            }
        });
        setupSwipeRefresh();
    }

    private void stopPolling() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * Two activity controls are pointed at this fragment: the exchange control, which also gets
     * onRetry as its second callback, and the mode toggle, which calls onModeChanged.
     */
    private void setupNavigationListeners() {
        ((NavigationActivity) getActivity()).setExchangeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NavigationActivity) getActivity()).showExchangeMenu();
            }
        }, this::onRetry);
        ((NavigationActivity) getActivity()).setAppModeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NavigationActivity) getActivity()).toggleAppMode(FragmentLthOrderList.this::onModeChanged);
            }
        });
    }

    // loads the filtered or the plain listing, depending on the saved settings
    private void refreshOrders() {
        // With orderListShown off, nothing loads at all, whether from polling, swipe, scroll or
        // mode change. filterApplied picks the filtered request over the plain one.
        if (AppSettings.orderListShown) {
            if (!AppSettings.filterApplied) loadOrders();
            else loadFilteredOrders();
        }
    }

    private void attachToolbarActions() {
        attachFilterButton();
    }

    /**
     * Starts over from page 1 with a new adapter, because rows from the old mode no longer apply.
     */
    public void onModeChanged() {
        page = 1;
        showLoader = true;
        refreshOrders();
    }

    @Override
    public void onClose(View v) {
        confirmDialog.dismiss();
    }

    @Override
    public void onValueChanged(String type, boolean status, Object object) {
        try {
            loader.hide();
            if (status && object != null && type.matches("orderListing_test")) {
                OrdersModel listing = (OrdersModel) object;
                orders.clear();
                orders.addAll(listing.getData());
                int firstVisibleItem = ((LinearLayoutManager) hRecyclerView_LTHOrderListing.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                ((LinearLayoutManager) hRecyclerView_LTHOrderListing.getLayoutManager()).scrollToPositionWithOffset(firstVisibleItem, 0);
                if (!showLoader) adapter.notifyDataSetChanged();
                else hRecyclerView_LTHOrderListing.setAdapter(adapter = new OrderListAdapter(orders, context, 108, this));
                if (listing.getData() != null && listing.getData().size() == 0)
                    hView_Dodata.setVisibility(View.VISIBLE);
                else hView_Dodata.setVisibility(View.GONE);
                showLoader = false;
            } else if (status && type.matches("sell_now_test")) {
                // Removes the row of the order chosen when the sell dialog was opened.
                orders.removeIf(order -> order.getId().equals(selectedOrder.getId()));
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemAction(View v, int position, int actionType) {
        switch (v.getId()) {
            case R.id.btn_sellnow:
                confirmDialog = new AlertDialog(context, false, null, this, context.getResources().getString(R.string.sell_order), context.getResources().getString(R.string.sell_desc), context.getResources().getString(R.string.yes_sell));
                ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 20);
                confirmDialog.getWindow().setBackgroundDrawable(insetDrawable);
                confirmDialog.show();
                // Kept for the confirm callback and for the sell result, which both act on this
                // order.
                selectedOrder = orders.get(position);
                break;
            case R.id.img_edit:
                OrdersModelDatum data = orders.get(position);
                // A trigger type of "no", in any case, opens the manual editor. Any other value,
                // null included, opens the auto editor, since equalsIgnoreCase(null) is false.
                boolean manual = "no".equalsIgnoreCase(data.getTriggerType());
                String oid = data.getId();
                openFragment(manual ? FragmentManualOrder.newInstance("", oid, "") : FragmentAutoOrder.newInstance("", oid));
                break;
        }
    }

    @Override
    public void onToggleChanged(String type, boolean status, String str) {
        loader.hide();
        if (orders == null || orders.size() <= 0) hView_Dodata.setVisibility(View.VISIBLE);
        if (type.matches("orderListing_test") && AppSettings.filterApplied) {
            // The next listing attaches a new adapter.
            hRecyclerView_LTHOrderListing.setAdapter(null);
            showLoader = true;
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once, because the loading overlay shows progress instead.
        hSwipeRefreshLayout.setRefreshing(false);
        page = 1;
        showLoader = true;
        refreshOrders();
    }

    @Override
    public void onConfirm(View v) {
        hSwipeRefreshLayout.setRefreshing(false);
        loader.show();
        confirmDialog.dismiss();
        // Sells selectedOrder using its symbol, quantity and id.
        ordersApi.sellNow(session.getLoginData().getAdminId(), selectedOrder.getSymbol(), selectedOrder.getQuantity(), selectedOrder.getId(), session.getExchange().toLowerCase());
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

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_reset) {
            resetFilters();
            // With filterApplied false, polling and refresh request the unfiltered listing.
            AppSettings.filterApplied = false;
            clearOnNextLoad = true;
            showLoader = true;
            page = 1;
            showFilterApplied(0);
            loadOrders();
            ((NavigationActivity) getActivity()).dismissAlertDialog();
            // The saved filter is removed too, so the cleared filters are not restored from the
            // session.
            session.setFilterData(null);
        } else if (AppData.coinList.size() == 0) {
            UiUtils.getInstance().showToast(context, "Please select coin");
        } else {
            showLoader = true;
            page = 1;
            loadFilteredOrders();
            AppSettings.filterApplied = true;
            showFilterApplied(1);
            ((NavigationActivity) getActivity()).dismissAlertDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_fragment_new_order_list, container, false);
        ButterKnife.bind(this, root);
        setupViews();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPolling();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPolling();
    }

    @Override
    public void onResume() {
        super.onResume();
        attachToolbarActions();
        setupNavigationListeners();
        startPolling();
        hasResumed = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && hasResumed) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    attachToolbarActions();
                    setupNavigationListeners();
                    startPolling();
                }
            }, 500);
        } else stopPolling();
    }
}
