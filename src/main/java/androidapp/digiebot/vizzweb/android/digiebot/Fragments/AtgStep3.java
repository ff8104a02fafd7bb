/*
 * Third step of a multi-step setup flow: it lists bot order levels fetched through ApiRequests,
 * lets the user mark which ones to use, and hands the choice on to AtgStep4. onCreateView shows
 * the loader and requests the levels, and the result arrives in onValueChanged. That method resets
 * every selection, then preselectBots marks saved levels for the current exchange and builds the
 * adapter. The select-all checkbox and the item callback flip the selected flag on the shared bots
 * list, and onClick reads that list to fill the AtgDataModel passed to the next step.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidapp.digiebot.vizzweb.android.digiebot.Models.AtgDataModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.BotsBaseModel;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppData;
import androidapp.digiebot.vizzweb.android.digiebot.Others.LoadingOverlay;
import androidapp.digiebot.vizzweb.android.digiebot.Adapters.MainRecyclerAdapter;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.SettingChangeListener;
import app.api.ViewScrollListener;
import app.storage.SettingsStore;
import app.api2.ApiRequests;
import app.ui.util.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class AtgStep3 extends Fragment implements SettingChangeListener,
        ViewScrollListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.recyclerView_Bots)
    RecyclerView recyclerViewBots;
    @BindView(R.id.checkbox_selectall)
    CheckBox checkboxSelectall;

    /**
     * Built with this fragment as its listener, so responses come back through onValueChanged and
     * onToggleChanged.
     */
    ApiRequests presenter;
    Context context;
    LoadingOverlay loader;
    /**
     * The single list that the adapter, onItemAction, select-all and onClick all read. Adapter
     * positions therefore index straight into it. onValueChanged replaces it with the response's
     * list.
     */
    List<BotsBaseModel.Datum> bots = new ArrayList<>();
    MainRecyclerAdapter botsAdapter;
    SettingsStore exchangeHelper;

    public AtgStep3() {
    }


    public static AtgStep3 newInstance() {
        AtgStep3 fragment = new AtgStep3();
        return fragment;
    }

    /**
     * Stores the model under the "AtgData" key, the same key onClick reads from this fragment's
     * own arguments. The replace is added to the back stack, so pressing back returns to this
     * step.
     */
    private void replaceFragment(Fragment fragmenttobe, AtgDataModel atgDataModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("AtgData", atgDataModel);
        fragmenttobe.setArguments(bundle);
        FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
        t.replace(R.id.frame_layout_atg, fragmenttobe);
        t.addToBackStack(null);
        t.commit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept because onCreateView, which runs after onAttach, builds the loader, settings store,
        // presenter and layout manager from it.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.atgstep3, container, false);
        ButterKnife.bind(this, view);
        loader = new LoadingOverlay(context);
        exchangeHelper = new SettingsStore(context);
        presenter = new ApiRequests(context, this);
        recyclerViewBots.setLayoutManager(new LinearLayoutManager(context));
        checkboxSelectall.setOnCheckedChangeListener(this);
        // Starts the asynchronous fetch. The list stays empty and no adapter exists until
        // onValueChanged runs.
        initData();
        notifyParentStep();
        return view;
    }

    private void initData() {
        loader.show();
        presenter.getBotOrderLevels();
    }

    /**
     * Marks every bot whose level equals any saved string, ignoring case. For example, saved ["a"]
     * against levels "A" and "b" selects only the first bot. A null or empty saved list leaves all
     * bots unselected, as onValueChanged reset them. The adapter is rebuilt in every case.
     */
    private void applySavedSelection(List<BotsBaseModel.Datum> bots, List<String> savedBots) {
        if (savedBots != null) {
            if (savedBots.size() > 0) {
                for (int i = 0; i < bots.size(); i++) {
                    for (int j = 0; j < savedBots.size(); j++) {
                        if (bots.get(i).getLevel().equalsIgnoreCase(savedBots.get(j))) {
                            bots.get(i).setSelected(true);
                        }
                    }
                }
            }
        }
        // The adapter is given the field this.bots, which is the same list preselectBots passes in
        // as bots. The fragment is also passed as a callback target.
        botsAdapter = new MainRecyclerAdapter(113, context, this, this.bots);
        recyclerViewBots.setAdapter(botsAdapter);
    }

    private void notifyParentStep() {
        // Finds the host by the tag "ATGparent". If no fragment has that tag, or it is not an
        // AtgFragment, no step is highlighted.
        Fragment parentfragment = getActivity().getSupportFragmentManager().findFragmentByTag("ATGparent");
        if (parentfragment != null && parentfragment instanceof AtgFragment) {
            ((AtgFragment) parentfragment).highlightStep(3);
        }
    }

    private void selectAll() {
        for (int i = 0; i < bots.size(); i++) {
            bots.get(i).setSelected(true);
        }
        // The select-all checkbox can fire before the response has built the adapter. In that case
        // only the flags change.
        if (botsAdapter != null) {
            botsAdapter.notifyDataSetChanged();
        }
    }

    private void deselectAll() {
        for (int i = 0; i < bots.size(); i++) {
            bots.get(i).setSelected(false);
        }
        if (botsAdapter != null) {
            botsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onValueChanged(String requestcode, boolean success, Object data) {
        loader.hide();
        // The loader is hidden for every response, including failures. The pattern has no regex
        // metacharacters, so matches() here means an exact string match.
        if (data != null && success && requestcode.matches("get_order_levels")) {
            BotsBaseModel botsBaseModel = (BotsBaseModel) data;
            bots.clear();
            // From here on, selection changes write into the response model's own data list.
            bots = botsBaseModel.getData();
            for (BotsBaseModel.Datum datum : bots
            ) {
                // Clears any flags the response carried, so that only the saved selection applied
                // next is marked.
                datum.setSelected(false);
            }
            preselectBots();
        }
    }

    /**
     * Reads the saved level list from the first entry of whichever of three exchange lists is
     * non-empty and matches the exchange name in SettingsStore, ignoring case. If
     * AppData.settingsData is null or no branch matches, savedBots stays null and nothing is
     * preselected.
     */
    private void preselectBots() {
        List<String> savedBots = null;
        //get saved data
        if (AppData.settingsData != null) {
            if (AppData.settingsData.getData().getBinance() != null
                    && AppData.settingsData.getData().getBinance().size() > 0
                    && exchangeHelper.getExchange().equalsIgnoreCase("Binance")) {
                savedBots = AppData.settingsData.getData().getBinance().get(0).getStep_3().getBots();
            } else if (AppData.settingsData.getData().getBam() != null
                    && AppData.settingsData.getData().getBam().size() > 0
                    && exchangeHelper.getExchange().equalsIgnoreCase("Bam")) {
                savedBots = AppData.settingsData.getData().getBam().get(0).getStep_3().getBots();
            } else if (AppData.settingsData.getData().getKraken() != null
                    && AppData.settingsData.getData().getKraken().size() > 0
                    && exchangeHelper.getExchange().equalsIgnoreCase("Kraken")) {
                savedBots = AppData.settingsData.getData().getKraken().get(0).getStep_3().getBots();
            }
        }
        applySavedSelection(this.bots, savedBots);
    }

    @Override
    public void onToggleChanged(String requestCode, boolean success, String message) {
        // This response type only needs the loader hidden.
        loader.hide();
    }

    @Override
    public void onItemAction(View view, int position, int actionType) {
        // getSelected can be null, which counts as unselected, so a tap on such a row selects it.
        if (bots.get(position).getSelected()!=null&&bots.get(position).getSelected()){
            bots.get(position).setSelected(false);
        }
        else{
            bots.get(position).setSelected(true);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking clears every bot, including bots selected one by one.
        if (isChecked) {
            selectAll();
        } else {
            deselectAll();
        }
    }

    @OnClick({R.id.btn_next})
    public void onClick() {
        // Two parallel lists: index i in both belongs to the same selected bot.
        ArrayList<String> selectedBotsTitle = new ArrayList<>();
        ArrayList<String> selectedBotsLevel = new ArrayList<>();
        for (int i = 0; i < bots.size(); i++) {
            if (bots.get(i).getSelected() != null && bots.get(i).getSelected()) {
                selectedBotsTitle.add(bots.get(i).getLabel());
                selectedBotsLevel.add(bots.get(i).getLevel());
            }
        }
        AtgDataModel atgDataModel;
        // Without arguments it falls back to the AtgDataModel.getInstance() model. Otherwise it
        // continues the model the previous step put in the bundle.
        if(getArguments()==null){
            atgDataModel=AtgDataModel.getInstance();
        }
        else {
             atgDataModel = (AtgDataModel) getArguments().getSerializable("AtgData");
        }
        // The model is updated before the empty check, so with no selection it still ends up
        // holding empty lists.
        atgDataModel.setSelectedBots(selectedBotsTitle);
        atgDataModel.setSelectedBotsLevel(selectedBotsLevel);

        if (selectedBotsTitle.size() == 0) {
            UiUtils.getInstance().showToast(context, "Please select bot to proceed");
        } else {
            Fragment nextStep = AtgStep4.newInstance();
            replaceFragment(nextStep, atgDataModel);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // CompoundButton only notifies its listener when the state actually changes. So if
        // select-all was checked, returning here runs deselectAll and clears every selection; if
        // it was already unchecked, nothing happens.
        checkboxSelectall.setChecked(false);
    }
}
