/*
 * Lists the "other" orders for the logged-in admin and keeps the list fresh. While resumed and
 * visible it requests the list at once and then every 20 seconds, and also reloads on swipe,
 * scroll paging, app-mode change and filter changes. Requests go out through ApiRequests, which
 * reports back to this fragment as its listener: onValueChanged takes the order listing or a
 * remove_error reply, and onToggleChanged takes events with a message. Filter choices live in
 * static AppData and AppSettings fields shared with NavigationActivity's filter dialog, and
 * fetchOrders picks the filtered or full request from AppSettings.filterApplied. The showProgress,
 * clearAdapter and page fields carry state from a request to its reply.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.NavigationActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Adapters.OrderListAdapter;
import androidapp.digiebot.vizzweb.android.digiebot.Models.FilterModel;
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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

public class FragmentOtherOrderList extends Fragment implements ViewScrollListener, SettingChangeListener, SwipeRefreshLayout.OnRefreshListener,View.OnClickListener, RefreshListener, RetryListener {



    Context context;
    SettingsStore session;
    Timer refreshTimer;
    /**
     * Set by startPolling and disposed by stopPolling.
     */
    Disposable polling;

    @BindView(R.id.rv_otherorderslisting)
    RecyclerView hRecyclerView_OtherOrderListing;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout hSwipeRefreshLayout;

    @BindView(R.id.include_nodatafound)
    View hView_Dodata;

    OrderListAdapter adapter;
    /**
     * The adapter is built over this same list, and replies refill it in place with clear and
     * addAll, so the adapter sees the new rows after a notify.
     */
    List<OrdersModelDatum> orders = new ArrayList<>();
    LinearLayoutManager layoutManager;
    LoadingOverlay progressHelper;
    ApiRequests orderService;
    /**
     * The order sent to removeErrorNew. The "remove_error" reply marks its row, found by id, as
     * polls may replace the list before the reply arrives.
     */
    private OrdersModelDatum clickedOrder;
    /**
     * Set by onResume. Until then setUserVisibleHint only stops polling, so a visibility change
     * before the view and the activity listeners exist starts nothing.
     */
    private boolean started = false;
    /**
     * Reused for every filtered request; loadFilteredOrders overwrites each key.
     */
    HashMap<String, Object> filterParams = new HashMap<>();
    /**
     * When showProgress is true, the next request shows the overlay and the next listing reply
     * builds a new adapter. The reply sets it false, so timer polls then refresh the existing
     * adapter quietly. clearAdapter is read only by loadFilteredOrders.
     */
    private boolean showProgress = true, clearAdapter = true;
    /**
     * Page number sent with each listing request. EndlessScrollListener sets it, and swipe,
     * app-mode change and filter apply or reset put it back to 1.
     */
    private int page = 1;

    private void setupSwipeRefresh() {
        hSwipeRefreshLayout.setOnRefreshListener(this);
        hSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
    }


    private HashMap<String, Object> buildRequestParams(int position) {
        HashMap<String, Object> params = new HashMap<>();
        // position must be a valid index into orders, or get throws.
        params.put("id", orders.get(position).getId());
        params.put("exchange", session.getExchange().toLowerCase());
        return params;
    }

    /**
     * RxJava ends a subscription after onError, so polling stays stopped until startPolling runs
     * again.
     */
    private void onTimerError(Throwable error) {
        Toast.makeText(context, "OnError in Observable Timer", Toast.LENGTH_LONG).show();
    }

    private void clearFilters() {
        // Empty strings, not null, so loadFilteredOrders can still lowercase filterType.
        AppData.coinList.clear();
        AppData.filterType = "";
        AppData.filterLevel = "";
        AppData.filterStartDate = "";
        AppData.filterEndDate = "";
        AppData.filterTrigger = "";
    }


    /**
     * Each tap on the activity's filter button opens the dialog and points its reset and filter
     * buttons at this fragment's onClick, which tells them apart by the btn_reset id.
     */
    private void setupNavigationClick() {

        ((NavigationActivity) getActivity()).setFilterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((NavigationActivity) getActivity()).showFilterDialog();
                ((NavigationActivity) getActivity()).resetButton.setOnClickListener(FragmentOtherOrderList.this);
                ((NavigationActivity) getActivity()).filterButton.setOnClickListener(FragmentOtherOrderList.this);
            }
        });
    }

    /**
     * Parameters are rebuilt from AppData on every call, and filterParams is reused, so each key
     * is overwritten. AppData.filterType must not be null because it is lowercased.
     */
    private void loadFilteredOrders() {

        // clearAdapter is true only for the first filtered request after a reset and then becomes
        // false, so later polls keep the adapter on screen.
        if (clearAdapter) {
            hRecyclerView_OtherOrderListing.setAdapter(null);
        }
        filterParams.put("filter_type", AppData.filterType.toLowerCase());
        filterParams.put("filter_coin", AppData.coinList);
        filterParams.put("start_date", AppData.filterStartDate);
        filterParams.put("end_date", AppData.filterEndDate);
        filterParams.put("filter_level", AppData.filterLevel);
        filterParams.put("filter_trigger", AppData.filterTrigger);

        if (showProgress) {
            progressHelper.show();
        }
        // "other" selects this list type; the page goes as a string and the exchange in lower
        // case.
        orderService.getOrderListingTest(session.getLoginData().getAdminId(), "other", session.getAppMode(), String.valueOf(page), filterParams, session.getExchange().toLowerCase());
        clearAdapter = false;
        // The applied filter is also saved in the session, after the request is sent.
        FilterModel filterModel = new FilterModel(AppData.filterType.toLowerCase(), AppData.coinList, AppData.filterStartDate, AppData.filterEndDate, AppData.filterLevel, AppData.filterTrigger);
        session.setFilterData(filterModel);
    }

    private void loadAllOrders() {
        if (showProgress) {
            progressHelper.show();
        }
        // Passing null filters asks for the unfiltered list.
        orderService.getOrderListingTest(session.getLoginData().getAdminId(), "other", session.getAppMode(), String.valueOf(page), null, session.getExchange().toLowerCase());

    }


    // Reloads the order list right away and then every 20 seconds
    private void startPolling() {
        // Stopping first means a repeated onResume or visibility hint replaces the running
        // interval instead of adding a second one.
        stopPolling();
        Observable<Long> timerObservable
                = Observable.interval(0L, 20L, TimeUnit.SECONDS);
        // Observable.interval emits on a background scheduler, so items move to the main thread
        // before fetchOrders touches views and the overlay.
        polling = timerObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::fetchOrders, this::onTimerError);
    }

    private void initViews() {
        session = new SettingsStore(context);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setItemPrefetchEnabled(false);
        progressHelper = new LoadingOverlay(context);
        orderService = new ApiRequests(context, this);
        hRecyclerView_OtherOrderListing.setLayoutManager(layoutManager);
        // The listener supplies the page to load. onValueChanged clears orders before adding, so
        // that page's rows replace the ones shown.
        hRecyclerView_OtherOrderListing.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int pageNumber) {
                page = pageNumber;
                fetchOrders(null);
            }
        });
        setupSwipeRefresh();
    }

    /**
     * Repeat calls do nothing once refreshTimer is null. The polling subscription is disposed.
     */
    private void stopPolling() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        // polling is not nulled, so later calls dispose it again, which has no effect.
        if (polling != null) polling.dispose();
    }

    /**
     * The exchange listener gets onRetry as its second argument, which restarts
     * NavigationActivity. The app-mode toggle gets onAppModeChanged as its callback, so the list
     * reloads from page 1 after the mode changes.
     */
    private void setupToolbarListeners() {
        ((NavigationActivity) getActivity()).setExchangeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((NavigationActivity) getActivity()).showExchangeMenu();
            }
        }, this::onRetry);

        ((NavigationActivity) getActivity()).setAppModeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((NavigationActivity) getActivity()).toggleAppMode(FragmentOtherOrderList.this::onAppModeChanged);
            }
        });
    }

    /**
     * The Long is ignored and only matches the timer's item type. Nothing loads while
     * AppSettings.orderListShown is false. filterApplied picks the filtered or the full request.
     */
    private void fetchOrders(Long value) {
        if (AppSettings.orderListShown) {
            if (!AppSettings.filterApplied) {
                loadAllOrders();
            } else {
                loadFilteredOrders();
            }
        }
    }

    private void setupFilterMenu() {
        setupNavigationClick();
    }

    /**
     * applied is 1 after a filter is applied and 0 after a reset.
     */
    private void showFilterApplied(int applied) {
        ((NavigationActivity) getActivity()).updateFilterIndicators(1, 0, applied);
    }


    /**
     * Setting showProgress makes the reply build a fresh adapter instead of updating the old one.
     */
    public void onAppModeChanged() {
        page = 1;
        showProgress = true;
        fetchOrders(null);
    }

    @Override
    public void onRefresh() {

        // The swipe spinner stops at once; the loading overlay shows progress because showProgress
        // is set.
        hSwipeRefreshLayout.setRefreshing(false);
        page = 1;
        showProgress = true;
        fetchOrders(null);
    }

    @Override
    public void onValueChanged(String eventName, boolean success, Object result) {
        // Any exception while handling a reply is printed and not rethrown, so the list stays as
        // far as it got.
        try {
            progressHelper.hide();
            // String.matches needs the whole name to match the pattern; with no regex symbols here
            // it acts as an equality test.
            if (success && result != null && eventName.matches("remove_error")) {
                if (adapter != null) {
                    // Every held row whose id equals the clicked order's id is set to "fixed"; for
                    // example, clicking an order with id "42" marks each row with id "42".
                    orders.stream().filter(order -> order.getId().equals(clickedOrder.getId())).forEach(order -> order.setStatus("fixed"));
                    adapter.notifyDataSetChanged();

                }

            } else if (success && result != null) {
                // Any other successful non-null result is taken as the listing; a result of
                // another type fails the cast and goes to the catch.
                OrdersModel listing = (OrdersModel) result;
                orders.clear();
                orders.addAll(listing.getData());
                // The first fully visible row is scrolled back to the top, which keeps the reading
                // position across a refill.
                int currentFirstVisPos = ((LinearLayoutManager) hRecyclerView_OtherOrderListing.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                ((LinearLayoutManager) hRecyclerView_OtherOrderListing.getLayoutManager()).scrollToPositionWithOffset(currentFirstVisPos, 0);
                // For example, after the first reply sets showProgress false, each 20-second poll
                // only notifies the existing adapter. A swipe refresh sets it true again, so that
                // reply builds a new adapter.
                if (!showProgress) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new OrderListAdapter(orders, context, 105, this);
                    hRecyclerView_OtherOrderListing.setAdapter(adapter);
                }

                // The no-data view shows only for an empty list and is hidden otherwise.
                if (listing.getData() != null && listing.getData().size() == 0) {
                    hView_Dodata.setVisibility(View.VISIBLE);
                } else {
                    hView_Dodata.setVisibility(View.GONE);
                }
                // From here on, polls neither show the overlay nor rebuild the adapter.
                showProgress = false;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onItemAction(View view, int position, int actionType) {
        // The row's order is kept for the reply, which arrives later in onValueChanged.
        clickedOrder = orders.get(position);
        // The overlay is hidden when the reply reaches onValueChanged.
        progressHelper.show();
        orderService.removeErrorNew(buildRequestParams(position));
    }

    @Override
    public void onToggleChanged(String eventName, boolean success, String message) {
        progressHelper.hide();
        // The no-data view is shown whenever no rows are held, whatever the event.
        if (orders == null || orders.size() <= 0) {
            hView_Dodata.setVisibility(View.VISIBLE);
        }
        // For a filtered listing event the adapter is dropped and showProgress set, so the next
        // listing reply builds a fresh adapter with the overlay.
        if (eventName.matches("orderListing_test")) {
            if (AppSettings.filterApplied) {
                hRecyclerView_OtherOrderListing.setAdapter(null);
                showProgress = true;
            }
        }
    }

    @Override
    public void onRetry() {
        // Retrying starts NavigationActivity again rather than repeating a request.
        Intent intent = new Intent(getActivity(), NavigationActivity.class);
        startActivity(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for SettingsStore, ApiRequests, the overlay and toasts. onAttach runs before
        // onCreateView, so initViews has it.
        this.context = context;
    }

    @Override
    public void onClick(View v) {

        // Reset clears all filters, unsets filterApplied, returns to page 1 and loads the
        // unfiltered list. It then closes the dialog and removes the stored filter.
        if (v.getId() == R.id.btn_reset) {
            AppData.coinList.clear();
            hRecyclerView_OtherOrderListing.setAdapter(null);
            clearFilters();
            AppSettings.filterApplied = false;
            showProgress = true;
            page = 1;
            clearAdapter = true;
            showFilterApplied(0);
            loadAllOrders();
            ((NavigationActivity) getActivity()).dismissAlertDialog();
            session.setFilterData(null);
        } else {
            // Applying a filter needs at least one coin. The list starts again from page 1.
            if (AppData.coinList.size() == 0) {
                UiUtils.getInstance().showToast(context, "Please select coin");
            } else {
                hRecyclerView_OtherOrderListing.setAdapter(null);
                AppSettings.filterApplied = true;
                showFilterApplied(1);
                showProgress = true;
                page = 1;
                loadFilteredOrders();
                ((NavigationActivity) getActivity()).dismissAlertDialog();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // started is still false here, so this takes the else branch and stopPolling finds nothing
        // running yet.
        setUserVisibleHint(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fragment_other_order_list, container, false);

        ButterKnife.bind(this, rootView);
        // initViews runs after binding because it configures the bound RecyclerView and swipe
        // layout.
        initViews();
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPolling();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling stops while paused; onResume starts it again.
        stopPolling();
    }

    @Override
    public void onResume() {
        super.onResume();
        setupFilterMenu();
        setupToolbarListeners();
        startPolling();
        started = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When shown after a resume, the activity listeners are reinstalled and polling restarts
        // after 500 ms. When hidden, polling stops at once.
        if (isVisibleToUser && started) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setupFilterMenu();
                    setupToolbarListeners();
                    startPolling();
                }
            }, 500);
        } else {
            stopPolling();
        }
    }
}
