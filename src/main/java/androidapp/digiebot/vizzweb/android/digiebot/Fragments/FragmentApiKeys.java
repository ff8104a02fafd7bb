/*
 * Shows the user's exchange API keys in a list and lets them verify, save or disable them through
 * server calls. When the view is created it builds its helpers, sets the toolbar and fetches the
 * current keys. That response fills keyList and rebuilds ApiKeyAdapter, whose button clicks come
 * back through onItemSelected. Every request runs on the io scheduler and reports on the main
 * thread through one observer factory keyed by a tag; the tag decides how the response is cast,
 * and the observer hides the loading overlay when the stream ends. Editing and disabling first
 * pass a password dialog that checks the entry against the stored login password.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.NavigationActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Adapters.ApiKeyAdapter;
import androidapp.digiebot.vizzweb.android.digiebot.Models.ApiSettingsModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.BaseModelSuccessMessage;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppData;
import androidapp.digiebot.vizzweb.android.digiebot.Others.LoadingOverlay;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ItemSelectListener;
import app.api2.ApiRequests;
import app.storage.SettingsStore;
import app.client.core.shared.common.utils.CipherUtil;
import app.ui.util.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ItemSelectListener so the adapter's button clicks arrive in onItemSelected; the
 * adapter is given a lambda that forwards straight to it.
 */
public class FragmentApiKeys extends Fragment implements ItemSelectListener {

    /**
     * Filled by ButterKnife.bind in onCreateView and null before that call.
     */
    @BindView(R.id.rv_apikeys)
    RecyclerView recyclerView_keys;

    ApiKeyAdapter keysAdapter;
    ApiRequests apiKeyPresenter;
    /**
     * Holds one entry per key slot. For Kraken these are the entries from getKrakendata, with
     * position 0 as primary and 1 as secondary; for other exchanges it is the single getData
     * entry. It is cleared and refilled on every fetch response, and onItemSelected indexes it by
     * position.
     */
    List<ApiSettingsModel.Data> keyList = new ArrayList<>();

    /**
     * When true, buildKeyBody sends only the plain api_key. Only the save path sets it to false;
     * the verify path and cancel set it back to true before they run.
     */
    boolean isVerifying = true;
    /**
     * Captured in onAttach, which runs before onCreateView builds the helpers that need it.
     */
    Context context;
    LoadingOverlay loader;
    SettingsStore apiSettings;

    /**
     * The observer hides the loader in onError or onComplete. The tag "get_user_info" makes onNext
     * treat the response as an ApiSettingsModel.
     */
    private void fetchUserInfo() {
        loader.show();
        apiKeyPresenter.getApiDetail(buildUserInfoRequest(), apiSettings.getExchange())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver("get_user_info"));
    }

    /**
     * Replaces the content of frame_layout and adds the transaction to the back stack, so Back
     * returns to this screen.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
        t.replace(R.id.frame_layout, fragment);
        t.addToBackStack(null);
        t.commit();
    }

    /**
     * Builds a new observer for each request. Tags are compared case-insensitively, and each tag
     * fixes the cast in onNext, so a tag must match the type its call emits or the cast throws
     * ClassCastException.
     */
    private Observer<Object> createObserver(final String tag) {
        return new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.d("TAG", "onSubscribe");
            }

            @Override
            public void onNext(Object o) {
                // Kraken returns a list of keys while other exchanges return one object. The
                // adapter is recreated on every response rather than notified of changes.
                if (tag.equalsIgnoreCase("get_user_info") || tag.equalsIgnoreCase("getKrakenCredentials")) {
                    ApiSettingsModel keySettings = (ApiSettingsModel) o;
                    keyList.clear();
                    if (apiSettings.getExchange().equalsIgnoreCase("Kraken")) {
                        keyList.addAll(keySettings.getKrakendata());
                    } else {
                        keyList.add(keySettings.getData());
                    }
                    keysAdapter = new ApiKeyAdapter(context, keyList, (view, key, secretKey, position) -> onItemSelected(view, key, secretKey, position));
                    recyclerView_keys.setAdapter(keysAdapter);
                } else if (tag.equalsIgnoreCase("verify_user_info") || tag.equalsIgnoreCase("disable_api_key")) {
                    BaseModelSuccessMessage data = (BaseModelSuccessMessage) o;
                    UiUtils.getInstance().showToast(context, data.getMessage());
                } else if (tag.equalsIgnoreCase("update_user_info") || tag.equalsIgnoreCase("saveKrakenCredentials")) {
                    BaseModelSuccessMessage data = (BaseModelSuccessMessage) o;
                    UiUtils.getInstance().showToast(context, data.getMessage());
                    // After a successful save the list leaves edit mode; this uses the adapter
                    // created by the earlier fetch response.
                    keysAdapter.setEditMode(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are not shown to the user; the loader is only hidden.
                loader.hide();
            }

            @Override
            public void onComplete() {
                loader.hide();
            }
        };
    }

    /**
     * Builds the body for disabling a key. Position 1 maps to "secondary" and any other value to
     * "primary", so position 0 gives key_type "primary".
     */
    private JsonObject buildKeyRequest(int position) {
        JsonObject object = new JsonObject();
        object.addProperty("exchange", apiSettings.getExchange().toLowerCase());
        object.addProperty("user_id", apiSettings.getLoginData().getAdminId());
        object.addProperty("application_mode", apiSettings.getAppMode());
        object.addProperty("key_type", position == 1 ? "secondary" : "primary");
        return object;
    }

    /**
     * The interface=mobile field is added only when the exchange matches "Kraken", ignoring case.
     */
    private JsonObject buildUserInfoRequest() {
        JsonObject object = new JsonObject();
        object.addProperty("user_id", apiSettings.getLoginData().getAdminId());
        if (apiSettings.getExchange().equalsIgnoreCase("Kraken"))
            object.addProperty("interface", "mobile");
        object.addProperty("trading_ip", apiSettings.getLoginData().getTradingip());
        return object;
    }

    public static FragmentApiKeys newInstance() {
        return new FragmentApiKeys();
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
        View view = inflater.inflate(R.layout.fragment_api_keys, container, false);
        ButterKnife.bind(this, view);
        apiKeyPresenter = new ApiRequests(context, null);
        loader = new LoadingOverlay(context);
        apiSettings = new SettingsStore(context);
        recyclerView_keys.setLayoutManager(new LinearLayoutManager(context));
        ((NavigationActivity) getActivity()).setToolbarTitle(context.getResources().getString(R.string.apisetting));
        ((NavigationActivity) getActivity()).setNotificationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The badge is refreshed only after the unread count is reset to 0, so it shows
                // the cleared count.
                showFragment(FragmentNotification.newInstance());
                AppData.getInstance().unreadNotificationCount = 0;
                ((NavigationActivity) getActivity()).updateNotificationBadge();
            }
        });
        // Runs last because the observer uses loader, apiSettings and recyclerView_keys, all of
        // which are set up above.
        fetchUserInfo();
        return view;
    }

    // Verification sends only the plain key; saving sends the encrypted key and secret
    private JsonObject buildKeyBody(String key, String secretKey, int position) {
        JsonObject object = new JsonObject();
        object.addProperty("exchange", apiSettings.getExchange().toLowerCase());
        object.addProperty("user_id", apiSettings.getLoginData().getAdminId());
        object.addProperty("trading_ip", apiSettings.getLoginData().getTradingip());
        if (isVerifying) {
            object.addProperty("api_key", key);
        } else {
            String apikey_key = "api_key";
            String apisecret_key = "api_secret";
            // Only Kraken's second slot uses the suffixed names. Kraken at position 1 sends
            // api_key_secondary and api_secret_secondary; any other exchange at position 1 still
            // sends api_key and api_secret.
            if (apiSettings.getExchange().equalsIgnoreCase("Kraken") && position == 1) {
                apikey_key = "api_key_secondary";
                apisecret_key = "api_secret_secondary";
            }
            // The key and the secret are both passed through CipherUtil.encrypt with the same
            // first argument before they are added.
            object.addProperty(apikey_key, CipherUtil.instance.encrypt("ENCRYPTION_KEY_PLACEHOLDER", key));
            object.addProperty(apisecret_key, CipherUtil.instance.encrypt("ENCRYPTION_KEY_PLACEHOLDER", secretKey));
        }
        return object;
    }

    /**
     * Dispatches on the clicked view's id. The verify button also acts as the save button, and its
     * tag decides which: "saveapi" saves and any other tag verifies.
     */
    @Override
    public void onItemSelected(View view, String key, String secretKey, int position) {
        switch (view.getId()) {
            case R.id.btn_verifykey:
                loader.show();
                if (view.getTag().toString().equalsIgnoreCase("saveapi")) {
                    isVerifying = false;
                    loader.show();
                    // For Kraken, position 0 saves through saveKrakenCredentials and position 1
                    // through saveKrakenCredentialsSecondary; any other position sends no request.
                    if (apiSettings.getExchange().equalsIgnoreCase("kraken")) {
                        if (position == 0)
                            apiKeyPresenter.saveKrakenCredentials(buildKeyBody(key, secretKey, position))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(createObserver("saveKrakenCredentials"));
                        else if (position == 1)
                            apiKeyPresenter.saveKrakenCredentialsSecondary(buildKeyBody(key, secretKey, position))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(createObserver("saveKrakenCredentials"));
                    } else {
                        // Other exchanges always pass position 0, so buildKeyBody uses the
                        // unsuffixed field names.
                        apiKeyPresenter.updateUserInfo(buildKeyBody(key, secretKey, 0))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(createObserver("update_user_info"));
                    }
                } else {
                    isVerifying = true;
                    loader.show();
                    // Verification sends the key already held in keyList at this position, not the
                    // typed key. A stored key is picked only for Kraken positions 0 and 1 or for
                    // Binance.
                    String storedKey = "";
                    if (apiSettings.getExchange().equalsIgnoreCase("Kraken") && position == 0) {
                        storedKey = keyList.get(position).getApi_key();
                    } else if (apiSettings.getExchange().equalsIgnoreCase("Kraken") && position == 1) {
                        storedKey = keyList.get(position).getApi_key();
                    } else if (apiSettings.getExchange().equalsIgnoreCase("Binance")) {
                        storedKey = keyList.get(position).getApi_key();
                    }
                    // Because isVerifying is true here, buildKeyBody ignores secretKey and sends
                    // only api_key.
                    apiKeyPresenter.verifyUserInfo(buildKeyBody(storedKey, secretKey, position))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(createObserver("verify_user_info"));
                }
                break;
            case R.id.btn_editapikey:
                // Passes position -1 because edit mode applies to the whole adapter, not to a
                // single key.
                showPasswordDialog(getActivity(), "edit", -1);
                break;
            case R.id.btn_disabletrading:
                // The "cancel" tag leaves edit mode locally with no request and puts the screen
                // back into verify mode.
                if (view.getTag().toString().equalsIgnoreCase("cancel")) {
                    isVerifying = true;
                    keysAdapter.setEditMode(false);
                } else
                    showPasswordDialog(getActivity(), "disable", position);
                break;
        }

    }

    /**
     * Returns false if either side is null; otherwise it compares the full UTF-8 byte arrays with
     * MessageDigest.isEqual, so arrays of different length never match.
     */
    private boolean passwordMatches(String entered) {
        String stored = apiSettings.getLoginData().getPassword();
        if (entered == null || stored == null) {
            return false;
        }
        return MessageDigest.isEqual(entered.getBytes(StandardCharsets.UTF_8), stored.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The dialog cannot be cancelled by the system, so only the close icon or a correct password
     * dismisses it. Action "edit" turns on edit mode; any other action disables the key at the
     * given position.
     */
    public void showPasswordDialog(Activity activity, String action, int position) {
        Dialog passwordDialog = new Dialog(activity);
        passwordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        passwordDialog.setCancelable(false);
        passwordDialog.setContentView(R.layout.dialogedittext);

        EditText edText = passwordDialog.findViewById(R.id.et_password);
        ImageView imgClose = passwordDialog.findViewById(R.id.img_close);
        Button btnSave = passwordDialog.findViewById(R.id.btn_save);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordDialog.dismiss();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action.equalsIgnoreCase("edit")) {
                    if (passwordMatches(edText.getText().toString())) {
                        keysAdapter.setEditMode(true);
                        passwordDialog.dismiss();
                    } else
                        UiUtils.getInstance().showToast(context, "Verfication failed try again");
                } else {
                    if (passwordMatches(edText.getText().toString())) {
                        // The dialog is dismissed before the request starts, and the loader stays
                        // up until the observer ends.
                        passwordDialog.dismiss();
                        loader.show();
                        apiKeyPresenter.disableApiKey(buildKeyRequest(position))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(createObserver("disable_api_key"));
                    } else
                        UiUtils.getInstance().showToast(context, "Incorrect Password");
                }
            }
        });
        passwordDialog.show();
    }
}
