/*
 * Shows the user's chat groups as a list and opens a chat screen for the row that is tapped.
 * onCreateView binds the views, builds the overlay, request and settings helpers, sets the toolbar
 * and then calls loadGroups. loadGroups fetches the groups for the stored username. Each response
 * refills the shared groups list, saves the user id, name and role, and installs a fresh adapter.
 * onItemAction reads the group at the tapped position, together with those saved user values, into
 * an Intent for ChatActivity.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.ChatActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Activities.NavigationActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Adapters.GroupsAdapter;
import androidapp.digiebot.vizzweb.android.digiebot.Models.GroupsModel;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppData;
import androidapp.digiebot.vizzweb.android.digiebot.Others.LoadingOverlay;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ViewScrollListener;
import app.api2.ApiRequests;
import app.storage.SettingsStore;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ChatGroupFragment extends Fragment implements ViewScrollListener {

    /**
     * ButterKnife.bind in onCreateView fills both views, so they are null before the view is
     * created.
     */
    @BindView(R.id.rv_groups) RecyclerView recyclerView;
    @BindView(R.id.tv_nodatafound) TextView tv_nodatafound;

    /**
     * onAttach sets this field, and onCreateView needs it to build every helper, so helpers cannot
     * be created before the fragment is attached.
     */
    Context context;
    LoadingOverlay loadingOverlay;
    ApiRequests apiRequests;
    SettingsStore settingsStore;

    /**
     * The adapter is given this same list object, and onItemAction indexes into it, so it must stay
     * in step with what the adapter shows.
     */
    List<GroupsModel.Group> groups = new ArrayList<>();
    String userId, userName, role;

    /**
     * Replaces whatever is in the activity's frame_layout and adds the change to the back stack,
     * so Back returns to this list.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_layout, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void loadGroups() {
        // The overlay stays up through onNext and is hidden only by onError or onComplete.
        loadingOverlay.show();
        apiRequests.getUserGroups(settingsStore.getLoginData().getUsername()).subscribe(new Observer<GroupsModel>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(GroupsModel response) {
                // If onNext throws, the exception is only printed, and the overlay still hides on
                // onComplete.
                try {
                    // The list is cleared and refilled in place instead of being replaced, so its
                    // object stays the same one onItemAction indexes into.
                    groups.clear();
                    groups.addAll(response.getGroups());

                    // These come from the response, not from settingsStore. They stay null until
                    // the first successful response, and onItemAction forwards them as they are.
                    userId = response.getUserId();
                    userName = response.getUsername();
                    role = response.getRole();

                    // A new adapter is built on every response, wrapping the same groups list,
                    // with onItemAction as its row callback.
                    GroupsAdapter adapter = new GroupsAdapter(context, groups, ChatGroupFragment.this::onItemAction);
                    recyclerView.setAdapter(adapter);

                    // With zero groups the no-data text is shown. With one or more it is hidden.
                    if (groups.size() > 0) {
                        tv_nodatafound.setVisibility(View.GONE);
                    } else {
                        tv_nodatafound.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error the groups list keeps whatever it held before, but the no-data text is
                // shown anyway.
                Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                tv_nodatafound.setVisibility(View.VISIBLE);
                loadingOverlay.hide();
            }

            @Override
            public void onComplete() {
                loadingOverlay.hide();
            }
        });
    }

    /**
     * No arguments bundle is set, and the fragment reads none.
     */
    public static ChatGroupFragment newInstance() {
        ChatGroupFragment fragment = new ChatGroupFragment();
        return fragment;
    }

    @Override
    public void onItemAction(View v, int position, int actionType) {
        // The position must be valid for groups. The extra keys, including "grup_name", are read
        // by ChatActivity exactly as spelled.
        Intent in = new Intent(context, ChatActivity.class);
        in.putExtra("grp_id", groups.get(position).getId());
        in.putExtra("user_id", userId);
        in.putExtra("user_name", userName);
        in.putExtra("grup_name", groups.get(position).getName());
        in.putExtra("role", role);
        startActivity(in);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_group, container, false);
        ButterKnife.bind(this, view);

        // The layout manager is set before loadGroups, so an adapter set later by the response can
        // lay out rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        loadingOverlay = new LoadingOverlay(context);
        // The second argument is null because results arrive through the Observer subscribed in
        // loadGroups.
        apiRequests = new ApiRequests(context, null);
        settingsStore = new SettingsStore(context);

        ((NavigationActivity) getActivity()).setToolbarTitle(context.getResources().getString(R.string.chat));
        ((NavigationActivity) getActivity()).setNotificationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the notification icon opens the notification list. The unread count is
                // zeroed before updateNotificationBadge so the badge redraws with zero.
                replaceFragment(FragmentNotification.newInstance());
                AppData.getInstance().unreadNotificationCount = 0;
                ((NavigationActivity) getActivity()).updateNotificationBadge();
            }
        });

        // The request runs each time the view is created, including when this screen is popped
        // back from the back stack.
        loadGroups();
        return view;
    }
}
