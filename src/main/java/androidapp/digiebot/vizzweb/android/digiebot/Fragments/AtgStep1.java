/*
 * First ATG step. It shows the selected exchange and requests the user's saved auto-trade settings
 * when its view is created. The response is stored in AppData.settingsData, which AtgFragment
 * reads to decide whether later steps may open. If an entry exists for the current exchange, the
 * step shows that exchange, shows the parent's reset button and jumps straight to step 5.
 * Otherwise the Next button leads to the add-coin step. All navigation replaces the inner
 * frame_layout_atg and is added to the back stack.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.Models.Atggetsettingsdata;
import androidapp.digiebot.vizzweb.android.digiebot.Others.LoadingOverlay;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppData;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.api.SettingChangeListener;
import app.storage.SettingsStore;
import app.api2.ApiRequests;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class AtgStep1 extends Fragment implements AdapterView.OnItemSelectedListener,SettingChangeListener {

    /**
     * Set in onAttach, which runs before onCreateView uses it to build the API, settings and
     * overlay objects.
     */
    Context context;
    @BindView(R.id.linearLayout3)
    LinearLayout linearLayout3;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    ApiRequests tradeApi;
    SettingsStore userSettings;
    LoadingOverlay progressDialog;
    /**
     * Set only inside a successful getAutoTradeSettings response, and otherwise keeps its last
     * value. So after one response with settings, a later failed callback still jumps to step 5.
     */
    boolean hasSettings = false;

    public AtgStep1() {
        // Required empty public constructor
    }

    /**
     * Each fragment shown gets the stored exchange and "Type" = "atg" as arguments, and the
     * transaction goes onto the back stack, so Back returns to this step.
     */
    private void showFragment(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString("exchange",userSettings.getExchange());
        bundle.putString("Type","atg");
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout_atg, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Unlike AtgFragment's reset request, this one carries no exchange. The response covers all
     * exchanges and is filtered in onValueChanged.
     */
    private JsonObject buildRequestParams() {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("application_mode",userSettings.getAppMode());
        requestParams.addProperty("user_id",userSettings.getLoginData().getAdminId());
        return requestParams;
    }

    /**
     * The overlay shown here is hidden in either callback.
     */
    private void fetchAutoTradeSettings() {
        progressDialog.show();
        tradeApi.getAutoTradeSettings(buildRequestParams());
    }

    public static AtgStep1 newInstance() {
        return new AtgStep1();
    }

    @OnClick(R.id.btn_next)
    public void onClick() {
        showFragment(FragmentAddCoin.newInstance());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.atgstep1, container, false);
        ButterKnife.bind(this,view);
        tradeApi = new ApiRequests(context, this);
        userSettings = new SettingsStore(context);
        progressDialog =  new LoadingOverlay(context);
        // Shows the stored exchange at first. The response may replace it with the exchange saved
        // in step_1.
        tvExchange.setText(userSettings.getExchange());
        fetchAutoTradeSettings();
        highlightParentStep();
        return view;
    }
    /**
     * Finds the parent through the activity's fragment manager by the tag "ATGparent". Nothing
     * happens if no fragment has that tag or it is not an AtgFragment.
     */
    private void highlightParentStep() {
        Fragment parentFragment = getActivity().getSupportFragmentManager().findFragmentByTag("ATGparent");
        if(parentFragment != null && parentFragment instanceof AtgFragment){
            ((AtgFragment)parentFragment).highlightStep(1);
        }
    }

    /**
     * Only spinner_exchanges is matched, and pos indexes AppData.exchangeList, so the spinner must
     * list exchanges in the same order.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View arg1, int pos, long arg3) {
        switch (parent.getId()) {
            case R.id.spinner_exchanges:
                String exchanges = AppData.exchangeList.get(pos);
                break;
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * The first matching exchange wins, checked in the order Binance, Bam, Kraken. A list must be
     * non-empty and the stored exchange must match case-insensitively. For example, with exchange
     * "bam" and two Bam entries, the label shows entry 0's step_1 exchange.
     */
    @Override
    public void onValueChanged(String apiName, boolean success, Object body) {
        progressDialog.hide();
        if (success && apiName.equalsIgnoreCase("getAutoTradeSettings")) {
            AppData.settingsData = (Atggetsettingsdata) body;
            if ((AppData.settingsData.getData().getBinance() != null && AppData.settingsData.getData().getBinance().size()>0 && userSettings.getExchange().equalsIgnoreCase("Binance"))){
                tvExchange.setText(AppData.settingsData.getData().getBinance().get(0).getStep_1().getExchange());
                showResetButton();
                hasSettings = true;
            }
            else if ((AppData.settingsData.getData().getBam() != null && AppData.settingsData.getData().getBam().size()>0 && userSettings.getExchange().equalsIgnoreCase("Bam"))){
                tvExchange.setText(AppData.settingsData.getData().getBam().get(0).getStep_1().getExchange());
                showResetButton();
                hasSettings = true;
            }
            else  if ((AppData.settingsData.getData().getKraken() != null && AppData.settingsData.getData().getKraken().size()>0 && userSettings.getExchange().equalsIgnoreCase("Kraken"))){
                tvExchange.setText(AppData.settingsData.getData().getKraken().get(0).getStep_1().getExchange());
                showResetButton();
                hasSettings = true;
            }
            else{
                hasSettings = false;
            }

        }
        // With saved settings, steps 2 to 4 are skipped and step 5 opens on top of this step.
        if(hasSettings){
          showFragment(AtgStep5.newInstance());
        }
    }

    /**
     * Failure only hides the overlay, and no message is shown.
     */
    @Override
    public void onToggleChanged(String apiName, boolean success, String error) {
        progressDialog.hide();
    }
    
    /**
     * Uses the same "ATGparent" lookup as highlightParentStep, so the button appears only when the
     * parent is registered under that tag.
     */
    void showResetButton(){
        Fragment parentFragment = getActivity().getSupportFragmentManager().findFragmentByTag("ATGparent");
        if(parentFragment != null && parentFragment instanceof AtgFragment){
            ((AtgFragment)parentFragment).setResetButtonVisible(true);
        }
    }
}
