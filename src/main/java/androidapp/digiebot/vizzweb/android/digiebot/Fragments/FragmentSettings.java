/*
 * Shows the user's alert and app-mode switches, loads their saved values from the server and sends
 * edited values back. onCreateView binds the views, builds the store, the API client and the
 * loading overlay, sets the activity's toolbar actions and restores the app mode, then starts a
 * fetch. Replies arrive through onValueChanged. After a fetch it fills the switches; after a save
 * it copies the on/off strings into the cached login data. A save first reads every switch into
 * string fields, and only then does the app-mode choice reach the store and the activity.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.NavigationActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Models.LoginReturnModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.LoginReturnModelDatum;
import androidapp.digiebot.vizzweb.android.digiebot.Models.SettingsReturnModel;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppData;
import androidapp.digiebot.vizzweb.android.digiebot.Others.LoadingOverlay;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.api.RetryListener;
import app.api.SettingChangeListener;
import app.api2.ApiRequests;
import app.storage.SettingsStore;
import app.ui.util.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

public class FragmentSettings extends Fragment implements SettingChangeListener,View.OnClickListener,CompoundButton.OnCheckedChangeListener, RetryListener {
    @BindView(R.id.switch_buyorder)
    SwitchCompat hSwitchBuyOrder;
    @BindView(R.id.switch_newsalerts)
    SwitchCompat hSwitchNewsAlert;
    @BindView(R.id.switch_security_alerts)
    SwitchCompat hSwitchSecurityAlert;
    @BindView(R.id.switch_soldorder)
    SwitchCompat hSwitchSold;
    @BindView(R.id.switch_appmode)
    SwitchCompat hSwitchAppmode;
    @BindView(R.id.switch_tradingalerts)
    SwitchCompat hSwitchtradingalerts;
    @BindView(R.id.switch_withdrawalerts)
    SwitchCompat hSwitchwithdrawalerts;
    @BindView(R.id.switch_testmodealerts)
    SwitchCompat hSwitchTestmodealerts;
    @BindView(R.id.switch_all)
    SwitchCompat hSwitchAll;
    @BindView(R.id.tv_appmodestatus)
    TextView hTextview_AppMode;
    /**
     * Set in onAttach, which runs before onCreateView, so initComponents receives a non-null
     * context.
     */
    Context context;
    SettingsStore settingsManager;
    /**
     * The alert state strings hold "on" or "off". They stay null until readSwitchStates runs at
     * the start of a save.
     */
    private String securityAlertState;
    private String soldAlertState;
    private String withdrawAlertState;
    private String buyAlertState;
    private String newsAlertState;
    private String tradingAlertState;
    LoadingOverlay loadingDialog;
    private String testAlertState;
    ApiRequests settingsApi;
    public static FragmentSettings newInstance() {
        FragmentSettings fragment = new FragmentSettings();
        return fragment;
    }
    public FragmentSettings() {
    }
    /**
     * Shows the overlay before the request, and onValueChanged hides it when the reply arrives.
     * This needs initComponents to have created loadingDialog and settingsApi first.
     */
    private void fetchSettings(){
        loadingDialog.show();
        settingsApi.fetchSettings(buildAdminParams());
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_fragment_settings, container, false);
        // Binding must come first because initComponents and fetchSettings touch the switch
        // fields.
        ButterKnife.bind(this, rootView);
        initComponents();  // Initialize UI components
        fetchSettings();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The back-stack entry lets back navigation return to this settings screen.
     */
    private void replaceFragment(Fragment fragmentNew)
    {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        ft.replace(R.id.frame_layout, fragmentNew);
        ft.addToBackStack(null);
        ft.commit();
    }
    /**
     * Builds a request body with a single admin_id entry taken from the cached login data.
     */
    private HashMap<String, Object> buildAdminParams(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("admin_id", settingsManager.getLoginData().getAdminId());
        return params;
    }
    /**
     * Maps each checked switch to "on" and each unchecked one to "off".
     */
    private void readSwitchStates(){
        if(hSwitchSold.isChecked()){
            soldAlertState = "on";
        }
        else{
            soldAlertState = "off";
        }
        if(hSwitchNewsAlert.isChecked()){
            newsAlertState = "on";
        }
        else{
            newsAlertState = "off";
        }
        if(hSwitchSecurityAlert.isChecked()){
            securityAlertState = "on";
        }
        else{
            securityAlertState = "off";
        }
        if(hSwitchwithdrawalerts.isChecked()){
            withdrawAlertState = "on";
        }
        else{
            withdrawAlertState = "off";
        }
        if(hSwitchtradingalerts.isChecked()){
            tradingAlertState = "on";
        }
        else{
            tradingAlertState = "off";
        }
        if(hSwitchBuyOrder.isChecked()){
            buyAlertState = "on";
        }
        else{
            buyAlertState = "off";
        }
        // Unlike the alert switches, app mode takes effect right away. "live" or "test" is written
        // to the store, pushed to the activity's mode view and shown in the label.
        if(hSwitchAppmode.isChecked()){
            settingsManager.setAppMode("live");
            ((NavigationActivity)getActivity()).updateAppModeView("live");
            hTextview_AppMode.setText(hSwitchAppmode.getTextOn());
        }
        else{
            settingsManager.setAppMode("test");
            ((NavigationActivity)getActivity()).updateAppModeView("test");
            hTextview_AppMode.setText(hSwitchAppmode.getTextOff());
        }
        if(hSwitchTestmodealerts.isChecked()){
            testAlertState = "on";
        }
        else{
            testAlertState = "off";
        }
    }

    private void initComponents(){
        // All three helpers depend on the context from onAttach. settingsApi reports back to this
        // fragment through onValueChanged and onToggleChanged.
        settingsManager =  new SettingsStore(context);
        settingsApi = new ApiRequests(context,this);
        loadingDialog = new LoadingOverlay(context);
        setupToolbar();
        // Only the app-mode and all switches get this listener. The other switches change state
        // silently until a save reads them.
        hSwitchAppmode.setOnCheckedChangeListener(this::onCheckedChanged);
        hSwitchAll.setOnCheckedChangeListener(this::onCheckedChanged);
        // Runs after the listener is attached, so a setChecked that changes the app-mode switch
        // also passes through onCheckedChanged and its label update.
        restoreAppMode();
    }
    private void setupToolbar() {
        ((NavigationActivity)getActivity()).setToolbarTitle(context.getResources().getString(R.string.settings));
        //Update global filter indicators
        ((NavigationActivity)getActivity()).updateFilterIndicators(0,0,0);
        //Update exchange filter click listener
        ((NavigationActivity)getActivity()).setExchangeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NavigationActivity)getActivity()).showExchangeMenu();
            }
        },this::onRetry);
        //Update app mode click listener
        ((NavigationActivity)getActivity()).setAppModeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NavigationActivity)getActivity()).toggleAppMode(null);
            }
        });
        //Update notification click listener
        ((NavigationActivity)getActivity()).setNotificationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Call Notification fragment here
                replaceFragment(FragmentNotification.newInstance());
                // The count is reset before the badge refresh so that the badge reads zero.
                AppData.getInstance().unreadNotificationCount = 0;
                ((NavigationActivity)getActivity()).updateNotificationBadge();
            }
        });
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Flipping the all switch copies its state to the eight other switches, app mode included.
        // If app mode's state changes, this method runs again with the app-mode id, and the second
        // switch updates the label. Example: turning all on checks app mode, and the label shows
        // its on text.
        switch (compoundButton.getId()){
            case R.id.switch_all:
                hSwitchAppmode.setChecked(isChecked);
                hSwitchBuyOrder.setChecked(isChecked);
                hSwitchNewsAlert.setChecked(isChecked);
                hSwitchSecurityAlert.setChecked(isChecked);
                hSwitchSold.setChecked(isChecked);
                hSwitchwithdrawalerts.setChecked(isChecked);
                hSwitchtradingalerts.setChecked(isChecked);
                hSwitchTestmodealerts.setChecked(isChecked);
                break;
            case R.id.switch_appmode:
                break;
            default:
                break;
        }
        switch (compoundButton.getId()){
            case R.id.switch_appmode:
                hTextview_AppMode.setText(isChecked?hSwitchAppmode.getTextOn():hSwitchAppmode.getTextOff());
                break;
            default:
                break;
        }
    }
    /**
     * Fills the switches from a fetched record. Buy alerts is set both ways. Sell, trading, news,
     * security and withdraw are only ever turned on here, so any value other than "on" keeps the
     * switch's current state. Test-mode alerts are not read. matches with the plain pattern "on"
     * is an exact whole-string match.
     */
    private void applySettingsData(LoginReturnModelDatum dataItem){
        try {
            if(dataItem.getBuyAlerts().equals("on")){
                hSwitchBuyOrder.setChecked(true);
            }
            else{
                hSwitchBuyOrder.setChecked(false);
            }
            if(dataItem.getSellAlerts().matches("on")){
                hSwitchSold.setChecked(true);
            }
            if(dataItem.getTradingAlerts().matches("on")){
                hSwitchtradingalerts.setChecked(true);
            }
            if(dataItem.getNewsAlerts().matches("on")){
                hSwitchNewsAlert.setChecked(true);
            }
            if(dataItem.getSecurityAlerts().matches("on")){
                hSwitchSecurityAlert.setChecked(true);
            }
            if(dataItem.getWithdrawAlerts().matches("on")){
                hSwitchwithdrawalerts.setChecked(true);
            }
        }
        catch (Exception ex){
            // An exception from any getter skips the switches after it and is only logged.
            ex.printStackTrace();
        }
    }
    private void restoreAppMode(){
        // Sets the label from the login record's mode first, and the stored mode checked next can
        // overwrite it. Example: a login mode of "test" with a stored mode of "live" ends checked,
        // showing the on text.
        if(settingsManager.getLoginData().getAppMode().equalsIgnoreCase("test")){
            hTextview_AppMode.setText(hSwitchAppmode.getTextOff());
        }
        if(settingsManager.getAppMode().matches("live")){
            hSwitchAppmode.setChecked(true);
            hTextview_AppMode.setText(hSwitchAppmode.getTextOn());
        }
        else if(settingsManager.getAppMode().matches("test")){
            hSwitchAppmode.setChecked(false);
            hTextview_AppMode.setText(hSwitchAppmode.getTextOff());
        }
        else{
            // A stored mode that is neither "live" nor "test" unchecks the switch but leaves the
            // label as the first check set it.
            hSwitchAppmode.setChecked(false);
        }
        ((NavigationActivity)getActivity()).updateAppModeView(settingsManager.getAppMode());
    }
    /**
     * Called only after a successful save, so the cache takes the strings that readSwitchStates
     * produced for that request. The test-mode alert state is not stored.
     */
    private void updateSettingsModel(){
        //Store the saved alert states in the cached user data
        settingsManager.getLoginData().setBuyAlerts(buyAlertState);
        settingsManager.getLoginData().setSellAlerts(soldAlertState);
        settingsManager.getLoginData().setTradingAlerts(tradingAlertState);
        settingsManager.getLoginData().setNewsAlerts(newsAlertState);
        settingsManager.getLoginData().setSecurityAlerts(securityAlertState);
        settingsManager.getLoginData().setWithdrawAlerts(withdrawAlertState);
    }
    private void saveSettings(){
        // Must come before the request so the state fields carry the current switch values rather
        // than nulls or values from an earlier save.
        readSwitchStates();
        loadingDialog.show();
        // The argument order is admin id, sold, news, security, trading, withdraw, buy, then
        // test-mode alerts.
        settingsApi.saveSettings(settingsManager.getLoginData().getAdminId(),soldAlertState,
                newsAlertState,securityAlertState,tradingAlertState,withdrawAlertState,
                buyAlertState,testAlertState);
    }

    @Override
    public void onClick(View v) {
        // Uses the same save path as the save button.
        saveSettings();
    }

    @Override
    public void onValueChanged(String callerId, boolean isSuccess, Object valueObject) {
        try {
            // Hidden before any branching, so the overlay closes even when the reply fails or the
            // cast throws.
            loadingDialog.hide();
            // A save reply needs both success and a non-null value; a failed reply of either kind
            // changes nothing on screen.
            if(valueObject != null && isSuccess && callerId.matches("save_settings")){
                SettingsReturnModel model = (SettingsReturnModel) valueObject;
                UiUtils.getInstance().showToast(context, model.getMessage());
                updateSettingsModel();
            }
            else if(isSuccess && callerId.matches("fetch_settings")){
                LoginReturnModel model = (LoginReturnModel)valueObject;
                LoginReturnModelDatum dataItem = model.getData();
                applySettingsData(dataItem);
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onToggleChanged(String id, boolean success, String message) {
        // Handles toggle results from the API client by closing the overlay and showing the
        // server's message.
        loadingDialog.hide();
        UiUtils.getInstance().showToast(context, message);
    }

    @Override
    public void onRetry() {
        //Relaunch the navigation activity
        Intent intentNav = new Intent(getActivity(), NavigationActivity.class);
        // Starts a fresh NavigationActivity; the current activity is not finished here.
        startActivity(intentNav);
    }

    /**
     * The binding class attaches this to the save button behind a debouncing listener.
     */
    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        saveSettings();
    }
}
