/*
 * Shows the signed-in admin's notifications grouped under today, yesterday and week headers, with
 * radio buttons to filter by priority. onCreateView binds the views, builds the session and API
 * client, and fetches at once; swipe refresh and each radio change fetch again with the current
 * filter. A successful reply through onValueChanged rebuilds the sections and a new adapter each
 * time. onToggleChanged stops the spinner, shows the empty placeholder if nothing is loaded and
 * toasts any reason it is given.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.NavigationActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Adapters.NotificationsAdapter;
import androidapp.digiebot.vizzweb.android.digiebot.Models.NotificationListModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.NotificationReturnModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.NotificationReturnModelDatum;
import androidapp.digiebot.vizzweb.android.digiebot.Models.SectionHeader;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.SettingChangeListener;
import app.api2.ApiRequests;
import app.storage.SettingsStore;
import app.ui.util.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentNotification extends Fragment implements SettingChangeListener, SwipeRefreshLayout.OnRefreshListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rv_notifications)
    RecyclerView hRecyclerView_Notifications;


    @BindView(R.id.radio_grouppriorties)
    RadioGroup hRadioGrouppriorties;

    @BindView(R.id.linear_layout_priorties)
    LinearLayout hLinearLayoutPriorties;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout hSwipeRefreshLayout;


    @BindView(R.id.include_nodatafound)
    View hView_Dodata;
    /**
     * Null until a radio button is checked, so the first fetch sends a null filter; the "all"
     * button sets it to an empty string.
     */
    private String filterPriority;
    SettingsStore session;
    ApiRequests apiClient;
    private Context context;

    /**
     * Null until the first successful reply; onToggleChanged treats null like empty.
     */
    List<SectionHeader> sections;

    public static FragmentNotification newInstance() {
        FragmentNotification fragment = new FragmentNotification();
        return fragment;
    }

    /**
     * Reads filterPriority on each call, so every fetch uses the latest radio choice.
     */
    private HashMap<String, Object> buildParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("admin_id", session.getLoginData().getAdminId());
        params.put("filter", filterPriority);
        return params;
    }

    /**
     * Must run after ButterKnife.bind and before loadNotifications, which needs apiClient.
     */
    private void setupView() {
        ((NavigationActivity) getActivity()).setToolbarTitle(getString(R.string.notifications));
        ((NavigationActivity) getActivity()).updateFilterIndicators(0, 0, 0);
        session = new SettingsStore(context);
        apiClient = new ApiRequests(context, this);
        hRecyclerView_Notifications.setLayoutManager(new LinearLayoutManager(context));
        hRadioGrouppriorties.setOnCheckedChangeListener(this);
        setupRefresh();
    }

    private void loadNotifications() {
        // The spinner is the only loading sign; both reply callbacks turn it off.
        hSwipeRefreshLayout.setRefreshing(true);
        apiClient.fetchNotifications(buildParams());
    }

    private void setupRefresh() {
        hSwipeRefreshLayout.setOnRefreshListener(this);
        hSwipeRefreshLayout.setColorSchemeResources(
                R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark
        );
    }

    @Override
    public void onValueChanged(String tag, boolean status, Object response) {
        hSwipeRefreshLayout.setRefreshing(false);
        // A failed or empty reply only stops the spinner and leaves the previous list and
        // placeholder as they were.
        if (status && response != null) {
            try {
                NotificationReturnModel returnModel = (NotificationReturnModel) response;
                NotificationReturnModelDatum returnModelDatum = returnModel.getData();
                List<NotificationListModel> notificationListModelsToday = returnModelDatum.getToday();
                List<NotificationListModel> notificationListModelsLastWeek = returnModelDatum.getLastWeek();
                List<NotificationListModel> notificationListModelsYesterday = returnModelDatum.getYesterday();
                // Sections are added in the order today, yesterday, week, and empty groups get no
                // header; for example 0 today, 2 yesterday and 5 in the week gives two sections.
                sections = new ArrayList<>();
                if (notificationListModelsToday.size() > 0)
                    sections.add(new SectionHeader(notificationListModelsToday, getString(R.string.today)));
                if (notificationListModelsYesterday.size() > 0)
                    sections.add(new SectionHeader(notificationListModelsYesterday, getString(R.string.yesterday)));
                if (notificationListModelsLastWeek.size() > 0)
                    sections.add(new SectionHeader(notificationListModelsLastWeek, getString(R.string.week)));
                // A new adapter replaces the old one on every reply rather than updating it.
                NotificationsAdapter adapter = new NotificationsAdapter(context, sections);
                hRecyclerView_Notifications.setAdapter(adapter);
                hView_Dodata.setVisibility(sections.isEmpty() ? View.VISIBLE : View.GONE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    @Override
    public void onToggleChanged(String tag, boolean status, String reason) {
        hSwipeRefreshLayout.setRefreshing(false);
        if (sections == null || sections.size() <= 0) {
            hView_Dodata.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(reason)) {
            UiUtils.getInstance().showToast(context, reason);
        }
    }


    @Override
    public void onRefresh() {
        loadNotifications();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id not listed here keeps the previous filter but still refetches.
        if (checkedId == R.id.radio_medium) {
            filterPriority = "medium";
        } else if (checkedId == R.id.radio_imp) {
            filterPriority = "important";
        } else if (checkedId == R.id.radio_normal) {
            filterPriority = "normal";
        } else if (checkedId == R.id.radio_all) {
            filterPriority = "";
        }
        loadNotifications();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_fragment_notification, container, false);
        ButterKnife.bind(this, view);
        setupView();
        loadNotifications();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
