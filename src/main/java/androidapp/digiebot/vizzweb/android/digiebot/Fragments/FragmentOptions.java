/*
 * Shows the More menu. onCreateView sets the toolbar title, clears the filter indicators, binds
 * the exchange action, fills in the user name and loads the profile image with Glide. Taps go to
 * onViewClicked, which either picks a destination fragment and shows it in frame_layout with a
 * slide-down animation and a back-stack entry, or starts logout. Any onValueChanged callback opens
 * MainActivity and cancels scheduled jobs; onToggleChanged hides the overlay and shows the message
 * as a toast.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.MainActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Activities.NavigationActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppSettings;
import androidapp.digiebot.vizzweb.android.digiebot.Others.LoadingOverlay;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.api.RetryListener;
import app.api.SettingChangeListener;
import app.api2.ApiRequests;
import app.api2.ApiServices;
import app.storage.SettingsStore;
import app.ui.util.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public class FragmentOptions extends Fragment implements
        SettingChangeListener, RetryListener {

    @BindView(R.id.rl_apikeys)
    RelativeLayout rlapikeys;
    @BindView(R.id.rl_coinlisting)
    RelativeLayout rlCoinlisting;
    @BindView(R.id.rl_atg)
    RelativeLayout rlatg;
    @BindView(R.id.rl_chat)
    RelativeLayout rlchat;
    @BindView(R.id.rl_profile)
    RelativeLayout rlProfile;
    @BindView(R.id.rl_logout)
    RelativeLayout rlLogout;
    @BindView(R.id.tv_username)
    AppCompatTextView tvUsername;
    @BindView(R.id.img_profile)
    AppCompatImageView imgProfile;
    @BindView(R.id.img_settings)
    AppCompatImageView imgSettings;
    @BindView(R.id.img_logout)
    AppCompatImageView imgLogout;
    @BindView(R.id.image_user)
    CircleImageView imageuser;
    @BindView(R.id.rl_settings)
    RelativeLayout rlSettings;

    SettingsStore session;
    ApiRequests authApi;
    LoadingOverlay loader;
    Context context;

    public FragmentOptions() {

    }

    /**
     * Attaches an empty argument Bundle; this class reads no arguments.
     */
    public static FragmentOptions newInstance() {
        FragmentOptions fragment = new FragmentOptions();
        Bundle bundle = new Bundle();

        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Only logout starts a request here, so this runs the logout follow-up whatever the tag or
     * success flag. Exceptions, such as one from a null activity, are caught and printed.
     */
    @Override
    public void onValueChanged(String tag, boolean success, Object object) {
        try {
            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            // JobScheduler.cancelAll cancels every job this app has scheduled.
            JobScheduler jobScheduler = (JobScheduler) getActivity().getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onToggleChanged(String tag, boolean success, String message) {
        loader.hide();
        UiUtils.getInstance().showToast(context, message);
    }

    @Override
    public void onRetry() {
        startActivity(new Intent(getActivity(), NavigationActivity.class));
    }

    /**
     * ButterKnife attaches this one handler to all eight ids, and the switch picks the action.
     */
    @OnClick({R.id.rl_apikeys, R.id.rl_notifcation, R.id.rl_coinlisting, R.id.rl_atg, R.id.rl_settings, R.id.rl_chat,
            R.id.rl_profile, R.id.rl_logout})
    public void onViewClicked(View v) {
        Fragment fragment = null;
        switch (v.getId()) {
            case R.id.rl_apikeys:
                // Clearing AppSettings.orderListShown makes FragmentOpenOrderList.refreshOrders
                // skip all loads. Settings and profile leave it unchanged.
                AppSettings.orderListShown = false;
                fragment = FragmentApiKeys.newInstance();
                break;
            case R.id.rl_notifcation:
                AppSettings.orderListShown = false;
                fragment = FragmentNotification.newInstance();
                break;
            case R.id.rl_coinlisting:
                AppSettings.orderListShown = false;
                // Coin listing also needs a network connection; without one a toast is shown and
                // nothing opens, though orderListShown is already cleared.
                if (UiUtils.getInstance().isNetworkAvailable(context)) {
                    fragment = FragmentHome.newInstance();
                } else {
                    UiUtils.getInstance().showToast(context, context.getResources().getString(R.string.no_internet));
                    return;
                }
                break;
            case R.id.rl_atg:
                AppSettings.orderListShown = false;
                fragment = AtgFragment.newInstance();
                break;
            case R.id.rl_settings:
                fragment = FragmentSettings.newInstance();
                break;
            case R.id.rl_chat:
                AppSettings.orderListShown = false;
                fragment = ChatGroupFragment.newInstance();
                break;
            case R.id.rl_profile:
                fragment = FragmentProfile.newInstance();
                break;
            // Logout returns early, so no fragment is shown; its result is handled in
            // onValueChanged.
            case R.id.rl_logout:
                loader.show();
                authApi.logout(buildLogoutParams());
                return;
            // Unlisted ids do nothing.
            default:
                return;
        }
        showFragmentWithAnimation(fragment);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_options, container, false);
        ButterKnife.bind(this, v);
        ((NavigationActivity) getActivity()).setToolbarTitle(context.getResources().getString(R.string.more));
        ((NavigationActivity) getActivity()).updateFilterIndicators(0, 0, 0);
        ((NavigationActivity) getActivity()).setExchangeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NavigationActivity) getActivity()).showExchangeMenu();
            }
        }, this::onRetry);

        session = new SettingsStore(context);
        authApi = new ApiRequests(context, this);
        loader = new LoadingOverlay(context);

        // Stored profile data takes precedence over login data for the displayed name.
        if (!(session.getProfileData() == null))
            tvUsername.setText(session.getProfileData().getFirst_name() + " " + session.getProfileData().getLast_name());
        else
            tvUsername.setText(session.getLoginData().getFirstName() + " " + session.getLoginData().getLastName());

        // The image address is ApiServices.baseUrl's result followed by the stored profile image
        // name.
        com.bumptech.glide.Glide.with(context).load(ApiServices.baseUrl("http://media.example/assets/profile_images/") + session.getLoginData().getProfileImage()).
                into(imageuser);
        return v;
    }

    /**
     * Shown with the tag "ATGparent". Only the enter animation is set; the exit and pop animations
     * are 0, meaning none.
     */
    private void showFragmentWithAnimation(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.animator.slide_down, 0, 0, 0);
        transaction.replace(R.id.frame_layout, fragment, "ATGparent");
        transaction.addToBackStack(null);
        transaction.commit();
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Logout payload: the admin id and the device token from SettingsStore.
     */
    private HashMap<String, Object> buildLogoutParams() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("admin_id", session.getLoginData().getAdminId());
        data.put("device_token", session.getDeviceToken());
        return data;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
