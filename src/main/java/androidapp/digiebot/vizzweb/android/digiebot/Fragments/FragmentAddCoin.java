/*
 * Lets the user pick coins in one of two modes, chosen by the "Type" argument. In "atg" mode it
 * keeps only chart coins in the "auto" or "partial_auto" categories, preselects coins already
 * saved for the current exchange, and on Next hands the chosen symbols to AtgStep3 through the
 * shared AtgDataModel. In the other mode it requests the user's coins, and the save button posts
 * the selected symbols. Both results return through onValueChanged. The selection flags on the
 * coins list are the shared state that row taps, the select-all checkbox, Next and save all read
 * or write.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidapp.digiebot.vizzweb.android.digiebot.Models.AtgDataModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.CoinsChartModel;
import androidapp.digiebot.vizzweb.android.digiebot.Adapters.MainRecyclerAdapter;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppData;
import androidapp.digiebot.vizzweb.android.digiebot.Others.LoadingOverlay;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class FragmentAddCoin extends Fragment implements SettingChangeListener, ViewScrollListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.recyclerView_Coin)
    RecyclerView hRecyclerView_CoinListing;

    @BindView(R.id.checkbox_selectall)
    CheckBox hcheckboxselectall;

    @BindView(R.id.fab_savecoins)
    FloatingActionButton hfloatingActionButtonsave;

    @BindView(R.id.layout_selectall)
    RelativeLayout layoutselectall;

    @BindView(R.id.btn_next)
    Button btnNext;

    Context context;
    LoadingOverlay loadingOverlay;
    ApiRequests apiRequests;
    SettingsStore settingsStore;
    MainRecyclerAdapter adapter;
    List<CoinsChartModel.Data> coins = new ArrayList<>();
    /**
     * Both param builders clear and refill this one map. A map returned earlier therefore changes
     * on the next build: after buildSelectedParams adds "symbols", a later buildParams removes it.
     */
    HashMap<String, Object> params = new HashMap<>();

    /**
     * adapter is null until setupCoinList has run; until then only the flags are set.
     */
    private void selectAll() {
        for (int i = 0; i < coins.size(); i++) {
            coins.get(i).setSelected(true);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The model goes into the new fragment's arguments under "AtgData", which requires it to be
     * Serializable. The target container is frame_layout_atg, not frame_layout.
     */
    private void replaceFragment(Fragment fragment, AtgDataModel data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("AtgData", data);
        fragment.setArguments(bundle);

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_layout_atg, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void loadUserCoins() {
        // The overlay is hidden again when the response comes back through onValueChanged or
        // onToggleChanged.
        loadingOverlay.show();
        apiRequests.getUserCoins(buildParams());
    }

    private HashMap<String, Object> buildParams() {
        params.clear();
        params.put("user_id", settingsStore.getLoginData().getAdminId());
        params.put("exchange", settingsStore.getExchange().toLowerCase());
        return params;
    }

    /**
     * Symbols are collected in list order, one for each coin whose flag is set. If none are set,
     * "symbols" is an empty list.
     */
    private HashMap<String, Object> buildSelectedParams() {
        List<String> selectedCoins = new ArrayList<>();
        params.clear();
        params.put("user_id", settingsStore.getLoginData().getAdminId());
        params.put("exchange", settingsStore.getExchange().toLowerCase());

        for (int i = 0; i < coins.size(); i++) {
            if (coins.get(i).getSelected())
                selectedCoins.add(coins.get(i).getSymbol());
        }

        params.put("symbols", selectedCoins);
        return params;
    }

    /**
     * Symbols are matched without regard to case. A null or empty saved list leaves every flag
     * unchanged, and a match only ever sets a flag to true. Each coin is compared with every saved
     * symbol, so 50 coins and 10 saved symbols make 500 comparisons.
     */
    private void setupCoinList(List<CoinsChartModel.Data> coinList,List<String> coinSelectedList) {


        if(coinSelectedList!=null){
            if(coinSelectedList.size()>0){
                for(int i=0;i<coinList.size();i++){
                    for(int j =0; j<coinSelectedList.size();j++){
                        if(coinList.get(i).getSymbol().equalsIgnoreCase(coinSelectedList.get(j))){
                            coinList.get(i).setSelected(true);
                        }
                    }
                }
            }
        }

        // List.sort needs API 24 or later, so older devices keep the incoming order. false sorts
        // before true, and the sort is stable, so coins keep their relative order within each
        // group.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // USDT pairs go after the others
            coinList.sort(Comparator.comparing(w -> w.getSymbol().contains("USDT")));
        }
        // The adapter holds this same list and this fragment as its listener, so later flag
        // changes show after notifyDataSetChanged.
        adapter = new MainRecyclerAdapter(context, 110, this, coinList);
        hRecyclerView_CoinListing.setAdapter(adapter);

    }

    private void deselectAll() {

        for (int i = 0; i < coins.size(); i++) {
            coins.get(i).setSelected(false);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public static FragmentAddCoin newInstance() {
        FragmentAddCoin fragment = new FragmentAddCoin();
        return fragment;
    }

    private void highlightParentStep() {
        // Step 2 is highlighted only when a fragment tagged "ATGparent" exists and is an
        // AtgFragment. Otherwise nothing happens.
        Fragment parent = getActivity().getSupportFragmentManager().findFragmentByTag("ATGparent");
        if (parent != null && parent instanceof AtgFragment)
            ((AtgFragment) parent).highlightStep(2);
    }

    private void initAtgCoins() {

        // This stays null when settingsData is null or no branch matches, so setupCoinList then
        // preselects nothing.
        List<String> selectedcoins = null;
        if(AppData.settingsData!=null){

            // Only the first entry of the block whose name matches the stored exchange, ignoring
            // case, supplies the saved step 2 coins.
            if(AppData.settingsData.getData().getBinance()!=null &&
                    AppData.settingsData.getData().getBinance().size()>0
                    && settingsStore.getExchange().equalsIgnoreCase("Binance")) {
                selectedcoins = AppData.settingsData.getData().getBinance().get(0).getStep_2().getCoins();

            }else if(AppData.settingsData.getData().getBam()!=null &&
                    AppData.settingsData.getData().getBam().size()>0
                    && settingsStore.getExchange().equalsIgnoreCase("Bam")) {
                selectedcoins = AppData.settingsData.getData().getBam().get(0).getStep_2().getCoins();

            }else if(AppData.settingsData.getData().getKraken()!=null &&
                    AppData.settingsData.getData().getKraken().size()>0
                    && settingsStore.getExchange().equalsIgnoreCase("Kraken")) {
                selectedcoins = AppData.settingsData.getData().getKraken().get(0).getStep_2().getCoins();

            }

        }


        setupCoinList(coins,selectedcoins);
    }

    @Override
    public void onValueChanged(String tag, boolean result, Object data) {
        try {
            loadingOverlay.hide();
            // The string "get_user_coins" contains no regex metacharacters, so matches here
            // behaves as an exact comparison.
            if (data != null && result && tag.matches("get_user_coins")) {

                CoinsChartModel model = (CoinsChartModel) data;
                coins.clear();
                // coins now refers to the model's own list. null is passed, so nothing is
                // preselected in this mode.
                coins = model.getData();
                setupCoinList(coins,null);

            } else if (data != null && result) {
                UiUtils.showSnackbar(getActivity(), getView(), "Coins added successfully");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemAction(View v, int position, int actionType) {

        // Flips the flag of the tapped coin, which Next and save read later.
        if (coins.get(position).getSelected()) {
            coins.get(position).setSelected(false);
        } else {
            coins.get(position).setSelected(true);
        }
    }

    @Override
    public void onToggleChanged(String tag, boolean success, String message) {
        // Hides the overlay whatever the outcome, and shows a toast only when the message is
        // non-empty.
        loadingOverlay.hide();

        if (!TextUtils.isEmpty(message)) {
            UiUtils.getInstance().showToast(context, message);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking the box sets every flag, and unchecking clears every flag, including coins that
        // were tapped one by one.
        if (isChecked) {
            selectAll();
        } else {
            deselectAll();
        }
    }

    @OnClick(R.id.btn_next)
    public void onClick() {

        ArrayList<String> selectedcoins = new ArrayList<>();

        for (int i = 0; i < coins.size(); i++) {
            if (coins.get(i).getSelected())
                selectedcoins.add(coins.get(i).getSymbol());
        }

        // The exchange comes from the "exchange" argument. The shared model is updated even when
        // no coin is selected, and navigation happens only with at least one.
        AtgDataModel atgDataModel = AtgDataModel.getInstance();
        atgDataModel.setExchange(getArguments().getString("exchange"));
        atgDataModel.setSelectedcoins(selectedcoins);

        if(selectedcoins.size()==0){
            UiUtils.getInstance().showToast(context,"Please select coins");
        }else{

            replaceFragment(AtgStep3.newInstance(), atgDataModel);
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_coin, container, false);
        ButterKnife.bind(this, view);

        loadingOverlay = new LoadingOverlay(context);
        settingsStore = new SettingsStore(context);
        apiRequests = new ApiRequests(context, this);

        hRecyclerView_CoinListing.setLayoutManager(new LinearLayoutManager(context));
        hcheckboxselectall.setOnCheckedChangeListener(this);

        hfloatingActionButtonsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingOverlay.show();
                apiRequests.addUserCoins(buildSelectedParams());
            }
        });
        // The arguments bundle must exist and hold "Type", or this line throws.
        if (getArguments().getString("Type").equalsIgnoreCase("atg")) {
            btnNext.setVisibility(View.VISIBLE);
            hfloatingActionButtonsave.setVisibility(View.GONE);
            coins.clear();

            // Matching coin objects are added from AppData.chartData itself, and each flag is
            // reset first so an earlier pick does not carry over into preselection.
            for (CoinsChartModel.Data coin : AppData.chartData) {
                if (coin.getCategorieslist().contains("auto") || coin.getCategorieslist().contains("partial_auto")) {
                    coin.setSelected(false);
                    coins.add(coin);
                }
            }
            initAtgCoins();
            highlightParentStep();
        } else {
            // In this mode the select-all row and save button are shown, and the list fills once
            // get_user_coins returns.
            layoutselectall.setVisibility(View.VISIBLE);
            hfloatingActionButtonsave.setVisibility(View.VISIBLE);
            loadUserCoins();
        }
        return view;
    }
}
