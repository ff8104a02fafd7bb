/*
 * Shows the user's wallet coins in a two-column grid, requested once when the view is created and
 * again when the app mode is toggled. onCreateView binds the views, builds the API, settings and
 * overlay helpers, then wires the host NavigationActivity's toolbar and requests the wallet. The
 * request carries the admin id, the lower-cased exchange and the app mode. Its result comes back
 * through an RxJava Observer that fills the grid in onNext and hides the overlay in onError or
 * onComplete. The notification button replaces this fragment with FragmentNotification on the back
 * stack.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.NavigationActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Adapters.MainRecyclerAdapter;
import androidapp.digiebot.vizzweb.android.digiebot.Models.WalletReturnModel;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppData;
import androidapp.digiebot.vizzweb.android.digiebot.Others.LoadingOverlay;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.RefreshListener;
import app.api.RetryListener;
import app.api2.ApiRequests;
import app.storage.SettingsStore;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;

public class FragmentWallet extends Fragment implements RefreshListener, RetryListener {
    @BindView(R.id.recyclerView)
    RecyclerView hRecyclerView_Coins;
    @BindView(R.id.appCompatImageView)
    AppCompatImageView appCompatImageView;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tv_balance)
    TextView hTextView_Balance;
    /**
     * Built with a null listener; this class reads the wallet from the Observable that
     * getUserWallet returns.
     */
    ApiRequests walletService;
    SettingsStore session;
    Context context;
    LoadingOverlay progressHelper;

    public static FragmentWallet newInstance() {
        return new FragmentWallet();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_fragment_wallet, container, false);
        ButterKnife.bind(this, root);

        // The helpers must exist before setupNavigation and loadWallet, which read session and
        // progressHelper.
        walletService = new ApiRequests(context, null);
        session = new SettingsStore(context);
        progressHelper = new LoadingOverlay(context);

        setupNavigation();
        loadWallet();

        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_layout, fragment);
        // Adding to the back stack lets Back return to the wallet.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void loadWallet() {
        // The overlay stays up until onError or onComplete; onNext does not hide it.
        progressHelper.show();

        walletService.getUserWallet(buildWalletParams()).subscribe(new io.reactivex.Observer<WalletReturnModel>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override
            public void onNext(WalletReturnModel response) {
                try {
                    // Each emission builds a new adapter and grid layout; any exception while
                    // doing so is printed and dropped.
                    MainRecyclerAdapter adapter = new MainRecyclerAdapter(response.getData(), getActivity(), null, 109);
                    // Two items per row.
                    hRecyclerView_Coins.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    hRecyclerView_Coins.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error only hides the overlay, and the grid keeps whatever it showed before.
                progressHelper.hide();
            }

            @Override
            public void onComplete() {
                progressHelper.hide();
            }
        });
    }

    /**
     * Resets the shared toolbar (title, all filter indicators to 0, app-mode view), because other
     * screens such as the sold-order list change it. It then points the exchange, app-mode and
     * notification buttons at this fragment and redraws the badge.
     */
    private void setupNavigation() {
        ((NavigationActivity) getActivity()).setToolbarTitle(context.getResources().getString(R.string.wallet));
        ((NavigationActivity) getActivity()).updateFilterIndicators(0, 0, 0);
        ((NavigationActivity) getActivity()).updateAppModeView(session.getAppMode());

        ((NavigationActivity) getActivity()).setExchangeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NavigationActivity) getActivity()).showExchangeMenu();
            }
        }, this::onRetry);

        ((NavigationActivity) getActivity()).setAppModeClickListener(new View.OnClickListener() {
            // Toggling the mode reloads the wallet through onRefresh, since the request sends the
            // app mode.
            @Override
            public void onClick(View v) {
                ((NavigationActivity) getActivity()).toggleAppMode(FragmentWallet.this::onRefresh);
            }
        });

        ((NavigationActivity) getActivity()).setNotificationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replaceFragment(FragmentNotification.newInstance());
                // The shared unread count is zeroed before the badge is redrawn, so the badge
                // clears.
                AppData.getInstance().unreadNotificationCount = 0;
                ((NavigationActivity) getActivity()).updateNotificationBadge();
            }
        });

        ((NavigationActivity) getActivity()).updateNotificationBadge();
    }

    /**
     * Request parameters: admin id, lower-cased exchange name and the current application mode.
     */
    private HashMap<String, Object> buildWalletParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("admin_id", session.getLoginData().getAdminId());
        params.put("exchange", session.getExchange().toLowerCase());
        params.put("application_mode", session.getAppMode());
        return params;
    }

    @Override
    public void onRefresh() {
        // Fetches the wallet again, showing the overlay and rebuilding the grid.
        loadWallet();
    }

    @Override
    public void onRetry() {
        // Restarts NavigationActivity.
        startActivity(new Intent(getActivity(), NavigationActivity.class));
    }
}
