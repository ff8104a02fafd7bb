/*
 * Shows the user's coins with their balances in a list and reloads it every 20 seconds.
 * onCreateView binds the views, runs initViews to set up the toolbar, helpers and add-coin button,
 * and starts a Handler loop that loads at once and then reposts itself. Replies reach
 * onValueChanged, which empties coins, refills it from the first map of the response, sorts it and
 * updates the adapter. onPause and onDestroy remove the pending run; onResume posts one again with
 * a 20 s delay, and pull-to-refresh loads once.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.NavigationActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Adapters.MainRecyclerAdapter;
import androidapp.digiebot.vizzweb.android.digiebot.Models.CoinsModel;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppData;
import androidapp.digiebot.vizzweb.android.digiebot.Others.LoadingOverlay;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.SettingChangeListener;
import app.api.ViewScrollListener;
import app.api2.ApiRequests;
import app.api.request.CoinBalance;
import app.storage.SettingsStore;
import app.ui.util.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentHome extends Fragment implements ViewScrollListener,
        SettingChangeListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onAttach and used for the session, API client, loader, adapter and toasts.
     */
    Context context;
    ApiRequests apiClient;
    SettingsStore session;

    /**
     * Created in startRefreshLoop, so it is null before onCreateView; the lifecycle methods check
     * for that.
     */
    private Handler refreshHandler;

    @BindView(R.id.recycler_viewcoins)
    RecyclerView hRecyclerView_CoinListing;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout hSwipeRefreshLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Opens the add-coin screen.
     */
    @BindView(R.id.fab_addcoin)
    FloatingActionButton fabaddcoin;

    /**
     * Created on the first successful reply; later replies refill coins and notify it.
     */
    MainRecyclerAdapter adapter;

    @BindView(R.id.include_nodatafound)
    View hView_Dodata;

    /**
     * Emptied before each reply is read, because showCoins only appends.
     */
    List<CoinBalance> coins = new ArrayList<>();

    LoadingOverlay loader;

    /**
     * The loader is shown only until the first successful reply.
     */
    boolean firstLoad = true;

    /**
     * Reposts itself after each load; removing it from refreshHandler is what stops the loop.
     */
    private Runnable refreshTask;

    public static FragmentHome newInstance() {
        return new FragmentHome();
    }

    /**
     * Slides the new screen in and adds it to the back stack, so Back returns here.
     */
    private void openFragment(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.animator.slide_down, R.animator.right_out,
                    R.animator.left_in, R.animator.left_out);
            transaction.replace(R.id.frame_layout, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
    }

    /**
     * Requests every coin for the logged-in admin on the lowercased exchange; the reply goes to
     * onValueChanged.
     */
    private void loadCoins() {
        if (firstLoad) {
            loader.show();
        }

        apiClient.getAllCoins(session.getLoginData().getAdminId(),
                session.getExchange().toLowerCase());
    }

    // Reloads the coins now and then every 20 seconds
    private void startRefreshLoop() {
        // Loads, then schedules itself again 20 s later.
        refreshTask = new Runnable() {
            @Override
            public void run() {
                loadCoins();
                refreshHandler.postDelayed(this, 20000);
            }
        };
        refreshHandler = new Handler();
        refreshHandler.removeCallbacks(refreshTask);
        // post defers the first load to the next pass of the main looper instead of running it
        // here.
        refreshHandler.post(refreshTask);
    }

    /**
     * Sets the toolbar title and wires the activity's buttons before creating the API client,
     * list, pull-to-refresh and loader.
     */
    private void initViews() {
        ((NavigationActivity)getActivity()).setToolbarTitle(context.getResources().getString(R.string.coins));

        session = new SettingsStore(context);

        setupNavigation();
        apiClient = new ApiRequests(context, this);
        hRecyclerView_CoinListing.setLayoutManager(new LinearLayoutManager(context));
        setupSwipeRefresh();
        UiUtils.updateBadgeCount(context, 0);
        loader = new LoadingOverlay(context);

        // The add-coin screen gets a Type argument of "addcoin".
        fabaddcoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = FragmentAddCoin.newInstance();
                Bundle bundle = new Bundle();
                bundle.putString("Type","addcoin");
                fragment.setArguments(bundle);
                openFragment(fragment);
            }
        });
    }

    /**
     * Sets all three filter indicators to 0 and toggles the app mode with no callback, so the next
     * scheduled load picks up the new mode.
     */
    private void setupNavigation() {
        ((NavigationActivity)getActivity()).updateFilterIndicators(0,0, 0);
        ((NavigationActivity) getActivity()).setAppModeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NavigationActivity) getActivity()).toggleAppMode(null);
            }
        });

        ((NavigationActivity) getActivity()).setNotificationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening notifications resets the unread count to 0 and updates the badge.
                openFragment(FragmentNotification.newInstance());
                AppData.getInstance().unreadNotificationCount = 0;
                ((NavigationActivity) getActivity()).updateNotificationBadge();
            }
        });
    }

    /**
     * Reads only the first map in the list; an empty list gives no coins. Coins are appended, so
     * the caller clears the list first.
     */
    private void showCoins(List<HashMap<String, CoinBalance>> coins) {
        // The if covers only the for loop; the sort and adapter update below run either way.
        if (!coins.isEmpty())
            for (Map.Entry<String, CoinBalance> entry : coins.get(0).entrySet()) {
                CoinBalance value = entry.getValue();
                this.coins.add(value);
            }

        if (this.coins != null && this.coins.size() > 0) {
            // Highest value first
            Collections.sort(this.coins, new Comparator<CoinBalance>() {
                @Override
                public int compare(CoinBalance o1, CoinBalance o2) {
                    // Parses each price change as a float and compares o2 to o1, so values of 2.5,
                    // -1.0 and 0.3 sort as 2.5, 0.3, -1.0. A value Float cannot parse throws
                    // NumberFormatException out of showCoins.
                    return Float.compare(Float.parseFloat(o2.getPriceChange()),
                            Float.parseFloat(o1.getPriceChange()));
                }
            });
        }

        // The adapter holds this.coins, so refilling it in place and notifying is enough; an
        // emptied list is notified too, so its old rows go.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new MainRecyclerAdapter(context, this.coins, 100, this);
            hRecyclerView_CoinListing.setAdapter(adapter);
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
    public void onValueChanged(String requestTag, boolean success, Object model) {
        try {
            // Only the coin listing is handled; other tags and failed replies are ignored here.
            if (model != null && success && requestTag.matches("get_all_coins")) {
                hSwipeRefreshLayout.setRefreshing(false);
                // Cleared before showCoins, which only appends.
                coins.clear();
                CoinsModel coinsModel = (CoinsModel) model;
                showCoins(coinsModel.getData());
                // Shown only when no coins came back.
                hView_Dodata.setVisibility(coins.isEmpty() ? View.VISIBLE : View.GONE);
                loader.hide();
                // Later loads no longer show the loader.
                firstLoad = false;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onItemAction(View v, int position, int actionType) {

    }

    @Override
    public void onToggleChanged(String requestTag, boolean success, String msg) {
        // Stops the spinner and hides the loader, shows the no-data view when there are no coins,
        // and shows msg as a toast when it is not empty.
        hSwipeRefreshLayout.setRefreshing(false);
        loader.hide();

        if (coins == null || coins.size() <= 0) {
            hView_Dodata.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(msg)) {
            UiUtils.getInstance().showToast(context, msg);
        }
    }

    @Override
    public void onRefresh() {
        // One extra load; the 20 s loop keeps its own schedule.
        loadCoins();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_home, container, false);
        // Binding must come before initViews, and initViews before the loop, whose loads need the
        // session, API client and loader.
        ButterKnife.bind(this, view);
        initViews();
        startRefreshLoop();
        return view;
    }

    @Override
    public void onDestroy() {
        if (refreshHandler != null) {
            // Drops any pending run so nothing loads after the fragment is destroyed.
            refreshHandler.removeCallbacks(refreshTask);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (refreshHandler != null) {
            // Drops the pending run while the screen is paused.
            refreshHandler.removeCallbacks(refreshTask);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (refreshHandler != null) {
            // The loop resumes 20 s later rather than loading at once.
            refreshHandler.postDelayed(refreshTask, 20000);
        }
        super.onResume();
    }
}
