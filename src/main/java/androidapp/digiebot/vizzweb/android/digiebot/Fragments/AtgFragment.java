/*
 * Hosts the five-step auto trade generator (ATG) flow. An inner frame_layout_atg holds the current
 * step, and five numbered step views above it let the user jump between steps. A step opens only
 * when the settings AtgStep1 loaded into AppData hold an entry for the currently selected
 * exchange. A reset button sends a reset request after the user confirms. On success it clears the
 * inner step and swaps the outer frame_layout to FragmentOptions. Steps reach this fragment by
 * looking it up under the tag "ATGparent", to highlight a step or show the reset button.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.Others.LoadingOverlay;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppData;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.api.SettingChangeListener;
import app.storage.SettingsStore;
import app.api2.ApiRequests;
import app.ui.util.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;

public class AtgFragment extends Fragment implements SettingChangeListener {


    /**
     * Created in onCreateView, so these three fields are null until the view exists.
     */
    SettingsStore userSettings;
    ApiRequests tradeApi;
    LoadingOverlay progressDialog;
    @BindView(R.id.tv_step1)
    TextView tvStep1;
    @BindView(R.id.tv_step2)
    TextView tvStep2;
    @BindView(R.id.tv_step3)
    TextView tvStep3;
    @BindView(R.id.tv_step4)
    TextView tvStep4;
    @BindView(R.id.tv_step5)
    TextView tvStep5;
    @BindView(R.id.view4)
    View view4;

    @BindView(R.id.layout_topview)
    public LinearLayout layoutTopview;
    @BindView(R.id.btn_resettrade)
    Button btnResettrade;

    public AtgFragment() {
        // Required empty public constructor
    }

    //This method Replaces fragment routing
    private void replaceAtgFragment(Fragment fragment) {

        // Same as replaceFragment, but this targets frame_layout_atg and also calls addToBackStack(null) before
        // committing.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout_atg, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Uses the outer frame_layout and adds no back-stack entry, so Back does not return to the ATG
     * screen.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout,fragment);
        fragmentTransaction.commit();
    }

    /**
     * Opens a step only if the settings list matching the stored exchange (Binance, Bam or Kraken,
     * any case) is non-empty. For example, with exchange "kraken", a filled Binance list and an
     * empty Kraken list, the toast shows. It reads AppData.settingsData, which AtgStep1 sets from
     * its response. Whichever step is opened, the step-1 indicator is the one highlighted.
     */
    private void openStepIfConfigured(Fragment fragment) {
        if ((AppData.settingsData.getData().getBinance() != null && AppData.settingsData.getData().getBinance().size()>0 && userSettings.getExchange().equalsIgnoreCase("Binance")) ||
                (AppData.settingsData.getData().getBam() != null && AppData.settingsData.getData().getBam().size()>0 && userSettings.getExchange().equalsIgnoreCase("Bam"))||
                (AppData.settingsData.getData().getKraken() != null && AppData.settingsData.getData().getKraken().size()>0 && userSettings.getExchange().equalsIgnoreCase("Kraken"))){
            replaceAtgFragment(fragment);
            highlightStep(1);
        }else {
            UiUtils.getInstance().showToast(getActivity(), "No Auto trade settings found please create trade first.");
        }
    }

    /**
     * Builds the reset request body. The exchange is lowercased, so "Binance" is sent as
     * "binance".
     */
    private JsonObject buildSettingsRequest() {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("user_id", userSettings.getLoginData().getAdminId());
        requestParams.addProperty("exchange", userSettings.getExchange().toLowerCase());
        requestParams.addProperty("application_mode", userSettings.getAppMode());
        return requestParams;
    }

    public static AtgFragment newInstance() {
        return new AtgFragment();
    }

    /**
     * One handler for the five step views and the reset button. ButterKnife wires it through
     * AtgFragment_ViewBinding.
     */
    @OnClick({R.id.tv_step1, R.id.tv_step2, R.id.tv_step3, R.id.tv_step4, R.id.tv_step5,R.id.btn_resettrade})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_step1:
                openStepIfConfigured(AtgStep1.newInstance());
                break;
            case R.id.tv_step2:
                // Step 2 gets the same "exchange" and "Type" = "atg" arguments that
                // AtgStep1.showFragment passes.
                Fragment addCoinFragment = FragmentAddCoin.newInstance();
                Bundle bundle = new Bundle();
                bundle.putString("exchange", userSettings.getExchange());
                bundle.putString("Type", "atg");
                addCoinFragment.setArguments(bundle);
                openStepIfConfigured(addCoinFragment);
                break;
            case R.id.tv_step3:
                openStepIfConfigured(AtgStep3.newInstance());
                break;
            case R.id.tv_step4:
                openStepIfConfigured(AtgStep4.newInstance());
                break;
            case R.id.tv_step5:
                openStepIfConfigured(AtgStep5.newInstance());
                break;
            case R.id.btn_resettrade:
                showResetConfirmDialog();
        }
    }

    /**
     * The dialog has only an OK button. Dismissing it sends nothing. The reset result arrives in
     * onValueChanged or onToggleChanged, and both hide the overlay shown here.
     */
    private void showResetConfirmDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme);
        dialogBuilder.setTitle("Alert");
        dialogBuilder.setMessage("Are you sure you want to reset ATG setting");
        dialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                progressDialog.show();
                tradeApi.resetAutoTradeGenerator(buildSettingsRequest());
            }
        });
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_atg, container, false);
        // Binding must come first, because highlightStep and setResetButtonVisible use the bound
        // views.
        ButterKnife.bind(this, view);
        // The ATG screen always starts at step 1, which loads the settings the other steps depend
        // on.
        replaceAtgFragment(AtgStep1.newInstance());
        userSettings = new SettingsStore(getActivity());
        tradeApi = new ApiRequests(getActivity(), this);
        progressDialog = new LoadingOverlay(getActivity());
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Numbers 1 to 4 map to their step views, and any other value, such as 0 or 6, falls through
     * to step 5. Only TextView children of layoutTopview change. The chosen one turns dark blue
     * with white text, and the rest turn blue with blue text.
     */
    public void highlightStep(int step_num) {
        int step_id = R.id.tv_step1;
        if (step_num == 1) {
            step_id = R.id.tv_step1;

        } else if (step_num == 2) {
            step_id = R.id.tv_step2;
        } else if (step_num == 3) {
            step_id = R.id.tv_step3;
        } else if (step_num == 4) {
            step_id = R.id.tv_step4;
        } else {
            step_id = R.id.tv_step5;
        }
        for (int i = 0; i < layoutTopview.getChildCount(); i++) {
            View child_view = layoutTopview.getChildAt(i);
            if (child_view instanceof TextView) {
                TextView tv_stepView = (TextView) child_view;
                if (tv_stepView.getId() == step_id) {
                    tv_stepView.setBackgroundResource(R.drawable.circle_shape_darkblue);
                    tv_stepView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_stepView.setBackgroundResource(R.drawable.circle_shape_blue);
                    tv_stepView.setTextColor(getResources().getColor(R.color.blue));

                }
            }
        }
    }

    @Override
    public void onValueChanged(String apiName, boolean success, Object body) {
        // apiName is not checked, so any successful response from tradeApi runs the reset-success
        // path.
        progressDialog.hide();
        if(success){
            UiUtils.showSnackbar(getActivity(),getView(),"Auto settings reset successfully");
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Removes whatever fragment findFragmentById returns for frame_layout_atg before the outer
            // frame_layout switches to FragmentOptions.
            fragmentTransaction.remove(getActivity().getSupportFragmentManager().findFragmentById(R.id.frame_layout_atg));
            fragmentTransaction.commit();
            // Replaces the outer container after the inner step is removed, in a separate commit,
            // leaving the ATG flow.
            replaceFragment(FragmentOptions.newInstance());
        }
    }

    /**
     * Failure path: the error text from ApiRequests is shown as a snackbar.
     */
    @Override
    public void onToggleChanged(String apiName, boolean success, String error) {
        progressDialog.hide();
        UiUtils.showSnackbar(getActivity(),getView(),error);
    }

    /**
     * AtgStep1 calls this with true once saved settings for the current exchange are found.
     */
    public void setResetButtonVisible(boolean visible){
        btnResettrade.setVisibility(visible?View.VISIBLE:View.GONE);
    }
}
