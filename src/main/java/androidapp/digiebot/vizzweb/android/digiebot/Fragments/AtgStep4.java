/*
 * Runs the fourth step of a multi-step auto-trade settings flow: it gathers the exchange, coins
 * and bots chosen in earlier steps, restores any saved step-four settings into the widgets, and
 * lets the user pick base currencies, trade limits and risk options. Server calls form a chain:
 * wallet, then the BTCUSDT notation, then prices for the selected coins, with trade-limit requests
 * sent whenever a limit, percentage or base-currency choice changes. Once both prices and trade
 * limits have arrived, per-pair preview trades are computed and summarised in text. The Next
 * button shows those previews crossed with the selected bots in a dialog, and confirming saves all
 * four steps and swaps in the options screen.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.Models.AtgDataModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.AtgPricesModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.Atggetsettingsdata;
import androidapp.digiebot.vizzweb.android.digiebot.Models.FindavailableBtcUsdModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.NotationsReturnModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.PreviewAtgModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.WalletModel;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AlertDialogPreviewTrades;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppData;
import androidapp.digiebot.vizzweb.android.digiebot.Others.LoadingOverlay;
import androidapp.digiebot.vizzweb.android.digiebot.Others.RangeInputFilter2;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.api2.ApiRequests;
import app.api.SettingChangeListener;
import app.api.ViewClickListener;
import app.storage.SettingsStore;
import app.ui.util.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as the listener for its own API responses, for the three spinners and for the preview
 * dialog, so every callback lands on shared fields of this one instance.
 */
public class AtgStep4 extends Fragment implements SettingChangeListener, AdapterView.OnItemSelectedListener, ViewClickListener {

    @BindView(R.id.textView14)
    TextView textView14;
    @BindView(R.id.textView31)
    TextView textView31;
    @BindView(R.id.textView32)
    TextView textView32;
    @BindView(R.id.textView10)
    TextView textView10;

    @BindView(R.id.view9)
    View view9;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.tv_btctradelimit)
    TextView tvBtctradelimit;
    @BindView(R.id.spinner_tradelimit)
    Spinner spinnerTradelimit;
    @BindView(R.id.tv_usdttradelimit)
    TextView tvUsdttradelimit;
    @BindView(R.id.spinner_usdttradelimit)
    Spinner spinnerUsdttradelimit;
    @BindView(R.id.tv_tradeworth)
    TextView tvTradeworth;
    @BindView(R.id.usdt_tradeworth)
    TextView usdtTradeworth;
    @BindView(R.id.checkbox_esl)
    CheckBox checkboxEsl;
    @BindView(R.id.et_stoplossspercentage)
    EditText etStoplossspercentage;
    @BindView(R.id.checkbox_elth)
    CheckBox checkboxElth;
    @BindView(R.id.et_lthprofit)
    EditText etLthprofit;
    @BindView(R.id.checkbox_keeponlyparent)
    CheckBox checkboxKeeponlyparent;
    @BindView(R.id.checkbox_previousparent)
    CheckBox checkboxPreviousparent;
    @BindView(R.id.checkbox_autobnb)
    CheckBox checkboxAutobnb;
    @BindView(R.id.checkbox_mms)
    CheckBox checkboxMms;
    @BindView(R.id.et_profitpercentage)
    EditText etProfitpercentage;

    @BindView(R.id.checkbox_tradeworthdaily)
    CheckBox checkboxTradeworthdaily;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_totalbalance)
    TextView tvTotalbalance;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.tv_priceinusd)
    TextView tvPriceinusd;

    @BindView(R.id.checkBoxbtc)
    CheckBox checkBoxbtc;
    @BindView(R.id.checkBoxusdt)
    CheckBox checkBoxusdt;
    @BindView(R.id.tv_totalbalanceusdt)
    TextView tvTotalbalanceusdt;
    @BindView(R.id.spinner_dailyhtradebalancepercentage)
    Spinner spinnerDailyhTradebalancepercentage;
    @BindView(R.id.layout_dtb)
    LinearLayout layoutDtb;
    /**
     * Built in onCreateView; supplies the exchange, user id and app mode for every request body.
     */
    SettingsStore userSession;
    /**
     * Created with this fragment as listener, so each response comes back through onValueChanged
     * or onToggleChanged.
     */
    ApiRequests atgApi;
    /**
     * Shown before each request; hidden on every response, whether or not it succeeded.
     */
    LoadingOverlay progressHelper;
    /**
     * Read from string-array resources; the spinners display them, and their entries are later
     * parsed back as a float (BTC) or as the number after "$" (USDT).
     */
    String[] btcTradeLimitOptions, usdtTradeLimitOptions, balancePercentageOptions;
    /**
     * Holds the chosen daily balance percentage as text; it starts at "0" and onItemSelected maps
     * spinner positions 0 to 5 onto "0", "5", "7.5", "10", "15" and "20".
     */
    String balancePercentage = "0";
    /**
     * Per-pair minimum trade worths from the latest price data: USDT pairs go in the first list,
     * every other pair in the second.
     */
    List<PreviewAtgModel> usdtWorthModels = new ArrayList<>();
    List<PreviewAtgModel> btcWorthModels = new ArrayList<>();
    /**
     * Starts from the saved step-four list, is cleared and refilled with one model per priced pair
     * on every preview rebuild, and is sent as coinsCategoryWorth when saving.
     */
    List<PreviewAtgModel> coinsCategoryWorth = new ArrayList<>();
    /**
     * Stays null until the first preview build, so onClick uses it to tell whether trade limits
     * and prices have both arrived.
     */
    List<PreviewAtgModel> previewTrades;
    NotationsReturnModel notations;
    AtgDataModel atgData;
    FindavailableBtcUsdModel btcUsdAvailability;
    /**
     * Every model from createPreviewTrade in the latest build; the split lists below hold the same
     * models grouped by whether the name contains "USDT".
     */
    List<PreviewAtgModel> allTradeModels = new ArrayList<>();
    WalletModel wallet;
    /**
     * Price details keyed by pair name from the getPricesArr response; null until that response
     * arrives.
     */
    HashMap<String, AtgPricesModel.PricesDetailModel> prices;
    /**
     * Filled by createPreviewTrade and read by updateTradeWorthText to find the cheapest trade per
     * base currency.
     */
    List<PreviewAtgModel> btcTrades = new ArrayList<>();
    List<PreviewAtgModel> usdtTrades = new ArrayList<>();
    /**
     * Raw list of "BTC" and/or "USDT", rebuilt from the two checkboxes on every trade-limit
     * request and sent as baseCurrencyArr.
     */
    ArrayList baseCurrencies = new ArrayList<>();

    public AtgStep4() {
    }

    /**
     * Matches any pair name that contains "USDT" as a substring; a name containing both "USDT" and
     * "BTC" passes both filters.
     */
    Predicate<String> usdtFilter = new Predicate<String>() {
        @Override
        public boolean apply(String s) {
            return s.contains("USDT");
        }
    };
    Predicate<String> btcFilter = new Predicate<String>() {
        @Override
        public boolean apply(String s) {
            return s.contains("BTC");
        }
    };

    /**
     * Single-method test used by filterCollection.
     */
    public interface Predicate<T> {
        boolean apply(T type);
    }


    public static AtgStep4 newInstance() {
        AtgStep4 fragment = new AtgStep4();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Rounds half-up through BigDecimal; valueOf widens the float to double first, so
     * roundTo(2.0006f, 3) gives 2.001.
     */
    public static float roundTo(float d, int decimalPlace) {
        BigDecimal bd = BigDecimal.valueOf(d);
        bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }

    /**
     * Reverse of the position mapping in onItemSelected: 5 selects position 1, 7.5 position 2, up
     * to 20 at position 5; any other value, including 0, leaves the spinner's current selection as
     * it is.
     */
    private void selectBalancePercentage(float pr) {
        if (pr == 5) {
            spinnerDailyhTradebalancepercentage.setSelection(1);
        } else if (pr == 7.5f) {
            spinnerDailyhTradebalancepercentage.setSelection(2);
        } else if (pr == 10) {
            spinnerDailyhTradebalancepercentage.setSelection(3);
        } else if (pr == 15) {
            spinnerDailyhTradebalancepercentage.setSelection(4);
        } else if (pr == 20) {
            spinnerDailyhTradebalancepercentage.setSelection(5);
        }
    }

    /**
     * Binds views, creates helpers, fills the spinners and then starts loading; the order matters
     * because restoring saved settings may toggle checkboxes whose handler reads atgData's coin
     * list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.atgstep4, container, false);
        ButterKnife.bind(this, view);
        atgApi = new ApiRequests(getActivity(), this);
        userSession = new SettingsStore(getContext());
        progressHelper = new LoadingOverlay(getActivity());
        btcTradeLimitOptions = getResources().getStringArray(R.array.btctradelimit_array);
        usdtTradeLimitOptions = getResources().getStringArray(R.array.usdttradelimit_array);
        balancePercentageOptions = getResources().getStringArray(R.array.balance_percentage_array);
        // Each spinner shows its resource array in order, so positions match the array indexes
        // used by applySavedSettings and onItemSelected.
        UiUtils.getInstance().populateSpinner(spinnerTradelimit, Arrays.asList(btcTradeLimitOptions), getContext());
        UiUtils.getInstance().populateSpinner(spinnerUsdttradelimit, Arrays.asList(usdtTradeLimitOptions), getContext());
        UiUtils.getInstance().populateSpinner(spinnerDailyhTradebalancepercentage, Arrays.asList(balancePercentageOptions), getContext());
        spinnerDailyhTradebalancepercentage.setOnItemSelectedListener(this);
        spinnerTradelimit.setOnItemSelectedListener(this);
        spinnerUsdttradelimit.setOnItemSelectedListener(this);
        // All three percentage fields get the same range filter bounded by "1" and "100".
        etProfitpercentage.setFilters(new InputFilter[]{new RangeInputFilter2("1", "100")});
        etStoplossspercentage.setFilters(new InputFilter[]{new RangeInputFilter2("1", "100")});
        etLthprofit.setFilters(new InputFilter[]{new RangeInputFilter2("1", "100")});
        // Must run before loadSavedStep4: restoring a base-currency checkbox fires
        // OnCheckboxselection, which reads atgData.getSelectedcoins().
        loadAtgData();
        // Starts the wallet, notation and price request chain that ends in onValueChanged.
        fetchWallet();
        loadSavedStep4();
        highlightParentStep();
        return view;
    }

    /**
     * Copies earlier-step choices into atgData; a null coin list keeps the coins already present,
     * while bots are stored twice: raw as the level list and with "level_" replaced by "Bots" for
     * display, so "level_1" becomes "Bots1".
     */
    private void populateAtgData(String exchange, List<String> selectedcoins, List<String> selectedbots) {
        if (selectedcoins != null) {
            atgData.setSelectedcoins(selectedcoins);
        }
        List<String> selectedbotslist = new ArrayList<>();
        // Throws if selectedbots is null, which the surrounding try in loadAtgData catches.
        for (String str : selectedbots) {
            selectedbotslist.add(str.replaceAll("level_", "Bots"));
        }
        atgData.setSelectedBots(selectedbotslist);
        atgData.setSelectedBotsLevel(selectedbots);
        atgData.setExchange(exchange);
    }

    /**
     * Tells the parent fragment tagged "ATGparent" to mark step 4 as active; nothing happens if no
     * such fragment exists or it is of another type.
     */
    private void highlightParentStep() {
        Fragment atgParent = getActivity().getSupportFragmentManager().findFragmentByTag("ATGparent");
        if (atgParent != null) {
            if (atgParent instanceof AtgFragment) {
                ((AtgFragment) atgParent).highlightStep(4);
            }
        }
    }

    /**
     * Gets atgData from the "AtgData" argument when one is passed, otherwise builds it from the
     * first saved settings entry of the session's exchange; any exception is printed and leaves
     * atgData as far as it got.
     */
    private void loadAtgData() {
        try {
            if (getArguments() != null) {
                atgData = (AtgDataModel) getArguments().getSerializable("AtgData");
                // Hides the auto-buy checkbox for every exchange except the one named here; it
                // stays INVISIBLE, so it still takes up layout space.
                if (!atgData.getExchange().equalsIgnoreCase("Binance")) {
                    checkboxAutobnb.setVisibility(View.INVISIBLE);
                }
                // Only one gap is filled: missing coins are taken from the saved step 2, and only
                // if coins were present are missing bots taken from the saved step 3.
                if (atgData.getSelectedcoins() == null) {
                    List<String> selectedcoins;
                    // getExchangeName returns "" when the session's exchange has no saved entries,
                    // and that case falls into the final else branch, which reads the third
                    // exchange's list.
                    if (getExchangeName().equalsIgnoreCase("Binance")) {
                        selectedcoins = AppData.settingsData.getData().getBinance().get(0).getStep_2().getCoins();
                    } else if (getExchangeName().equalsIgnoreCase("Bam")) {
                        selectedcoins = AppData.settingsData.getData().getBam().get(0).getStep_2().getCoins();
                    } else {
                        selectedcoins = AppData.settingsData.getData().getKraken().get(0).getStep_2().getCoins();
                    }
                    atgData.setSelectedcoins(selectedcoins);
                } else if (atgData.getSelectedBots() == null) {
                    String exchange;
                    List<String> selectedbots;
                    if (getExchangeName().equalsIgnoreCase("Binance")) {
                        exchange = userSession.getExchange();
                        selectedbots = AppData.settingsData.getData().getBinance().get(0).getStep_3().getBots();
                    } else if (getExchangeName().equalsIgnoreCase("Bam")) {
                        exchange = userSession.getExchange();
                        selectedbots = AppData.settingsData.getData().getBam().get(0).getStep_3().getBots();
                    } else {
                        exchange = userSession.getExchange();
                        selectedbots = AppData.settingsData.getData().getKraken().get(0).getStep_3().getBots();
                    }
                    populateAtgData(exchange, null, selectedbots);

                }
            } else {
                // Without arguments, the model is filled only when the session's exchange has at
                // least one saved entry; otherwise it stays empty and later reads of its coins or
                // exchange get nothing.
                atgData = new AtgDataModel();
                if (AppData.settingsData.getData().getBinance() != null && AppData.settingsData.getData().getBinance().size() > 0 && userSession.getExchange().equalsIgnoreCase("Binance")) {
                    String exchange = AppData.settingsData.getData().getBinance().get(0).getStep_1().getExchange();
                    List<String> selectedcoins = AppData.settingsData.getData().getBinance().get(0).getStep_2().getCoins();
                    List<String> selectedbots = AppData.settingsData.getData().getBinance().get(0).getStep_3().getBots();
                    populateAtgData(exchange, selectedcoins, selectedbots);

                } else if (AppData.settingsData.getData().getBam() != null && AppData.settingsData.getData().getBam().size() > 0 && userSession.getExchange().equalsIgnoreCase("Bam")) {
                    String exchange = AppData.settingsData.getData().getBam().get(0).getStep_1().getExchange();
                    List<String> selectedcoins = AppData.settingsData.getData().getBam().get(0).getStep_2().getCoins();
                    List<String> selectedbots = AppData.settingsData.getData().getBam().get(0).getStep_3().getBots();
                    populateAtgData(exchange, selectedcoins, selectedbots);

                } else if (AppData.settingsData.getData().getKraken() != null && AppData.settingsData.getData().getKraken().size() > 0 && userSession.getExchange().equalsIgnoreCase("Kraken")) {
                    String exchange = AppData.settingsData.getData().getKraken().get(0).getStep_1().getExchange();
                    List<String> selectedcoins = AppData.settingsData.getData().getKraken().get(0).getStep_2().getCoins();
                    List<String> selectedbots = AppData.settingsData.getData().getKraken().get(0).getStep_3().getBots();
                    populateAtgData(exchange, selectedcoins, selectedbots);

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Picks the first saved step-four entry for the session's exchange, returning without touching
     * any widget when none exists; exceptions, such as missing saved data, are printed and
     * skipped.
     */
    private void loadSavedStep4() {
        try {

            Atggetsettingsdata.Step_4 step_4;
            if (AppData.settingsData.getData().getBinance() != null && AppData.settingsData.getData().getBinance().size() > 0 && userSession.getExchange().equalsIgnoreCase("Binance")) {
                step_4 = AppData.settingsData.getData().getBinance().get(0).getStep_4();
            } else if (AppData.settingsData.getData().getBam() != null && AppData.settingsData.getData().getBam().size() > 0 && userSession.getExchange().equalsIgnoreCase("Bam")) {
                step_4 = AppData.settingsData.getData().getBam().get(0).getStep_4();

            } else if (AppData.settingsData.getData().getKraken() != null && AppData.settingsData.getData().getKraken().size() > 0 && userSession.getExchange().equalsIgnoreCase("Kraken")) {
                step_4 = AppData.settingsData.getData().getKraken().get(0).getStep_4();
            } else {
                return;
            }
            applySavedSettings(step_4);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Writes saved step-four values into the widgets and fields; every setChecked(true) that
     * changes a checkbox fires the bound check handler, so restoring a base currency can already
     * send a trade-limit request.
     */
    private void applySavedSettings(final Atggetsettingsdata.Step_4 step_4) {

        // spinner adapters are filled asynchronously, so the saved packages are selected a bit later
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                float customBtcPackage = step_4.getCustomBtcPackage();
                String customUsdtPackage = "$" + step_4.getCustomUsdtPackage();

                // Matches by exact text: the saved BTC package is turned into a string through
                // String.valueOf(float) and the USDT package is prefixed with "$"; indexOf gives
                // -1 when no entry reads the same.
                int indexBtcPopItem = Arrays.asList(btcTradeLimitOptions).indexOf(
                        String.valueOf(customBtcPackage));
                int indexUsdtPopItem = Arrays.asList(usdtTradeLimitOptions).indexOf(customUsdtPackage);
                // Changing these selections fires onItemSelected, which sends a new trade-limit
                // request.
                spinnerTradelimit.setSelection(indexBtcPopItem);
                spinnerUsdttradelimit.setSelection(indexUsdtPopItem);
            }
        }, 1000);


        // Each yes/no option is checked only when it was saved as "yes"; a "no" leaves the
        // checkbox in its layout default.
        if (step_4.getBaseCurrencyArr().contains("BTC")) {
            checkBoxbtc.setChecked(true);
        }
        if (step_4.getBaseCurrencyArr().contains("USDT")) {
            checkBoxusdt.setChecked(true);
        }
        // Changing the spinner here fires onItemSelected, which sets balancePercentage and may
        // send trade limits.
        selectBalancePercentage(step_4.getDailTradeAbleBalancePercentage());
        // The saved percentages are truncated to whole numbers before display, so 2.5 shows as
        // "2".
        etProfitpercentage.setText((int) step_4.getProfit_percentage() + "");
        etStoplossspercentage.setText((int) step_4.getLoss_percentage() + "");
        etLthprofit.setText((int) step_4.getLth_profit() + "");

        if (step_4.getStop_loss().equalsIgnoreCase("yes")) {
            checkboxEsl.setChecked(true);
        }
        if (step_4.getLth_functionality().equalsIgnoreCase("yes")) {
            checkboxElth.setChecked(true);
        }
        if (step_4.getCancel_previous_parents().equalsIgnoreCase("yes")) {
            checkboxPreviousparent.setChecked(true);
        }
        if (step_4.getEnable_money_managment().equalsIgnoreCase("yes")) {
            checkboxMms.setChecked(true);
        }
        if (step_4.getReplace_manual_parent() != null && step_4.getReplace_manual_parent().equalsIgnoreCase("yes")) {
            checkboxKeeponlyparent.setChecked(true);
        }
        if (step_4.getUpdate_trade_worth().equalsIgnoreCase("yes")) {
            checkboxTradeworthdaily.setChecked(true);
        }
        if (step_4.getAuto_buy_bnb() != null && step_4.getAuto_buy_bnb().equalsIgnoreCase("yes")) {
            checkboxAutobnb.setChecked(true);
        }
        // Replaces the list with the saved one; the next trade-limit request clears and refills it
        // from the checkboxes.
        baseCurrencies = (ArrayList) step_4.getBaseCurrencyArr();
        // These saved entries last only until the first preview rebuild clears coinsCategoryWorth.
        coinsCategoryWorth.addAll(step_4.getCoinsCategoryWorth());
    }

    /**
     * First link of the load chain; the wallet response triggers the notation request.
     */
    private void fetchWallet() {
        progressHelper.show();
        atgApi.getDashboardWallet(buildUserRequest());
    }

    /**
     * Lower-cases the exchange name, as every request body in this class does.
     */
    private JsonObject buildUserRequest() {
        JsonObject request = new JsonObject();
        request.addProperty("exchange", userSession.getExchange().toLowerCase());
        request.addProperty("user_id", userSession.getLoginData().getAdminId());
        return request;
    }

    /**
     * Only hides the overlay; no shown request here reports through this callback.
     */
    @Override
    public void onToggleChanged(String apiName, boolean success, String responseString) {
        progressHelper.hide();
    }

    /**
     * Dispatches by API name; any failed response just hides the overlay and stops its chain, so a
     * failed wallet call means notations, prices and previews are never requested.
     */
    @Override
    public void onValueChanged(String apiName, boolean isSuccess, Object response) {
        progressHelper.hide();
        if (isSuccess && apiName.equalsIgnoreCase("get_dashboard_wallet")) {
            wallet = (WalletModel) response;
            // Notations are requested only after the wallet arrives, which is why the notation
            // branch can read wallet without a null check.
            atgApi.getNotations("BTCUSDT", userSession.getExchange().toLowerCase());
        } else if (isSuccess && apiName.equalsIgnoreCase("get_notations")) {
            notations = (NotationsReturnModel) response;
            for (WalletModel.AvaiableBalance balance : wallet.getData().getAvaiableBalance()) {
                if (balance.getCoin_symbol().equalsIgnoreCase("Btc")) {
                    // Converts the BTC balance to USD with the market value: 0.5 BTC at 20000
                    // gives 10000, shown rounded to a whole number next to the balance rounded to
                    // three decimals.
                    float balanceInUsd = (Float.parseFloat(balance.getCoin_balance()) * notations.getData().getMarketvalue());
                    // Uses the BTC trade-limit spinner's current text, so this line needs every
                    // entry of that array to parse as a float.
                    float tradeLimitInUsd = (Float.parseFloat((spinnerTradelimit.getSelectedItem().toString())) * notations.getData().getMarketvalue());
                    tvPriceinusd.setText(tradeLimitInUsd + "");
                    tvTotalbalance.setText("Your total available BTC : " + roundTo(Float.parseFloat(balance.getCoin_balance()), 3) + " ($)" + Math.round(balanceInUsd));
                } else if (balance.getCoin_symbol().equalsIgnoreCase("Usdt")) {
                    tvTotalbalanceusdt.setText("Your total available USDT:$ " + roundTo(Float.parseFloat(balance.getCoin_balance()), 3));
                }
            }
            // Asks for prices of the coins in atgData, the last link of the load chain.
            atgApi.getPricesArr(buildCoinArrayRequest());
        } else if (isSuccess && apiName.equalsIgnoreCase("find_available_btc_usdt_atg")) {
            btcUsdAvailability = (FindavailableBtcUsdModel) response;
            tvBtctradelimit.setText("BTC daily USD limit $" + btcUsdAvailability.getData().getDailyBtcUsdWorth());
            tvUsdttradelimit.setText("USDT daily USD limit $" + btcUsdAvailability.getData().getDailyUsdtUsdWorth());
            if (prices != null) {
                buildPreviewTrades();
            }
        } else if (isSuccess && apiName.equalsIgnoreCase("getPricesArr")) {
            prices = ((AtgPricesModel) response).getData();
            if (btcUsdAvailability != null) {
                buildPreviewTrades();
            }
        } else if (isSuccess && apiName.equalsIgnoreCase("saveAutoTradeSettings")) {
            Log.e("ResponsSaveAtg", response + "");
            FragmentTransaction transaction =
                    getActivity().getSupportFragmentManager().beginTransaction();
            transaction.remove(getActivity().getSupportFragmentManager().findFragmentById(R.id.frame_layout_atg));
            transaction.commit();
            UiUtils.showSnackbar(getActivity(), getView(), "Auto trade settings updated successfully");
            replaceFragment(FragmentOptions.newInstance());
        }
    }

    /**
     * Reached from the preview dialog; checks the three percentage fields and, for the exchange
     * named here, the auto-buy box, then sends the combined settings of all steps.
     */
    @Override
    public void onConfirm(View view) {
        if (TextUtils.isEmpty(etProfitpercentage.getText())) {
            UiUtils.getInstance().showToast(getActivity(), "Please add profit percentage");
        } else if (TextUtils.isEmpty(etLthprofit.getText())) {
            UiUtils.getInstance().showToast(getActivity(), "Please add Lth profit");
        } else if (TextUtils.isEmpty(etStoplossspercentage.getText())) {
            UiUtils.getInstance().showToast(getActivity(), "Stop loss percentage is missing");
        } else if (atgData.getExchange().equalsIgnoreCase("Binance") && !checkboxAutobnb.isChecked()) {
            UiUtils.getInstance().showToast(getActivity(), "Please check Auto BNB");
        } else {
            // The save body reads btcUsdAvailability, which is set by then because the dialog is
            // shown only after a preview build, and a build needs that response.
            progressHelper.show();

            atgApi.saveAutoTradeSettings(buildSaveSettingsJson());
        }
    }

    /**
     * Swaps the main frame_layout container, unlike the save branch, which clears
     * frame_layout_atg.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_layout, fragment);
        transaction.commit();
    }

    @Override
    public void onClose(View view) {
    }

    /**
     * Substring test over the list, returning on the first match; an empty list gives false.
     */
    public static boolean anyContains(List<String> itemsList, final String s) {
        for (String item : itemsList) {
            if (item.contains(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needs both prices (from the getPricesArr response) and btcUsdAvailability to be set. It is
     * called from whichever of the getPricesArr and find_available_btc_usdt_atg responses comes
     * last, and again on every later trade limit response.
     */
    void buildPreviewTrades() {
        // Both lists are cleared first so each response rebuilds them from the full price map.
        usdtWorthModels.clear();
        btcWorthModels.clear();
        Iterator it = prices.entrySet().iterator();
        while (it.hasNext()) {
            PreviewAtgModel model = new PreviewAtgModel();
            Map.Entry pair = (Map.Entry) it.next();
            AtgPricesModel.PricesDetailModel value = (AtgPricesModel.PricesDetailModel) pair.getValue();
            // minimum notation plus a 40% margin
            double commisionsPercentage = (40 * (value.getMarketMinNotation())) / 100.0;
            // Adds a 40% margin to the minimum notation: 10 becomes 10 + 4 = 14.
            double marketMinNotation = (value.getMarketMinNotation() + commisionsPercentage);
            // Turns the margined notation into a coin quantity: 14 at a price of 2 gives 7 units.
            double marketEarlierCalc = marketMinNotation / value.getCurrentmarketPrice();
            // For the exchange named here the margined notation is used as it is; for all others
            // the quantity from the line above is used.
            double marketMinNotationCalc = userSession.getExchange().equalsIgnoreCase("kraken") ? marketMinNotation : marketEarlierCalc;
            // Adds one step size, so 7 units with a step of 0.1 become 7.1.
            marketMinNotationCalc = marketMinNotationCalc + value.getMarketMinNotationStepSize();

            // The key's text decides the group: any name containing "USDT" is a USDT pair,
            // everything else goes the BTC-pair way.
            boolean isUsdtPair = pair.getKey().toString().contains("USDT");
            if (isUsdtPair) {
                double tradeMarketWorth = marketMinNotationCalc * value.getCurrentmarketPrice();
                // Worth is floored at 15: 7.1 units at price 2 give 14.2, raised to 15.
                if (tradeMarketWorth < 15) {
                    tradeMarketWorth = 15;
                }

                model.setCoinname(pair.getKey().toString());
                model.setWorth(tradeMarketWorth);

                usdtWorthModels.add(model);
            } else {
                // For other pairs the quantity's value is also multiplied by the daily BTC USD
                // worth from the trade-limit response, then floored at 15 like the USDT case.
                double marketWorth = (marketMinNotationCalc * value.getCurrentmarketPrice()) * btcUsdAvailability.getData().getDailyBtcUsdWorth();
                if (marketWorth < 15) {
                    marketWorth = 15;
                }

                model.setCoinname(pair.getKey().toString());
                model.setWorth(marketWorth);
                btcWorthModels.add(model);
            }

        }

        // Turns the minimum worths into trade counts and updates both summary texts.
        updateTradeWorthText();

    }

    /**
     * Validates base currency, profit percentage, auto-buy for the exchange named here, and that
     * previews exist, showing a snackbar for the first failure.
     */
    @OnClick(R.id.btn_next)
    public void onClick() {
        List<PreviewAtgModel> parents = new ArrayList<>();
        if (!checkBoxbtc.isChecked() && !checkBoxusdt.isChecked()) {
            UiUtils.showSnackbar(getActivity(), getView(), "Base Currency not selected");
        } else if (TextUtils.isEmpty(etProfitpercentage.getText())) {
            UiUtils.showSnackbar(getActivity(), getView(), "Please select desire profit percentage");
        } else if (userSession.getExchange().equalsIgnoreCase("Binance") && !checkboxAutobnb.isChecked()) {
            UiUtils.showSnackbar(getActivity(), getView(), "Please enable auto buy BNB");
        } else if (previewTrades == null) {
            UiUtils.showSnackbar(getActivity(), getView(), "Trade limits not loaded yet");
        } else {
            // Builds every coin-and-bot pair: 3 preview coins with 2 selected bots give 6 rows,
            // each carrying the coin's per-pair minimum worth.
            for (int i = 0; i < previewTrades.size(); i++) {
                for (int j = 0; j < atgData.getSelectedBots().size(); j++) {
                    PreviewAtgModel model = new PreviewAtgModel();
                    model.setCoinname(previewTrades.get(i).getCoinname());
                    model.setWorth(previewTrades.get(i).getWorth());
                    model.setBot(atgData.getSelectedBots().get(j));
                    parents.add(model);
                }
            }
            // The dialog gets this fragment as its click listener, so its confirm lands in
            // onConfirm; the window is then stretched to full screen.
            Dialog dialog = new AlertDialogPreviewTrades(getActivity(), parents, this);
            dialog.show();
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

    }

    /**
     * Either trade-limit spinner change re-requests limits; the BTC spinner also refreshes its USD
     * value once notations are loaded, as trade limit times market value.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            case R.id.spinner_tradelimit:
                sendTradeLimits();
                if (notations != null) {
                    float tradeLimitInUsd = (Float.parseFloat((spinnerTradelimit.getSelectedItem().toString())) * notations.getData().getMarketvalue());
                    tvPriceinusd.setText("");
                    tvPriceinusd.setText("" + tradeLimitInUsd);
                }
                break;
            case R.id.spinner_usdttradelimit:
                sendTradeLimits();
                break;
            // Positions map to the percentage strings 0, 5, 7.5, 10, 15 and 20; any other position
            // keeps the previous value.
            case R.id.spinner_dailyhtradebalancepercentage:
                if (i == 0) {
                    balancePercentage = "0";
                } else if (i == 1) {
                    balancePercentage = "5";
                } else if (i == 2) {
                    balancePercentage = "7.5";
                } else if (i == 3) {
                    balancePercentage = "10";
                } else if (i == 4) {
                    balancePercentage = "15";
                } else if (i == 5) {
                    balancePercentage = "20";
                }
                // The field is set before validation, so a blocked option still stays in
                // balancePercentage.
                validateBalancePercentage(balancePercentage);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Every call shows the overlay and sends the current checkbox, spinner and percentage state;
     * the response comes back as find_available_btc_usdt_atg.
     */
    void sendTradeLimits() {
        progressHelper.show();
        atgApi.findAvailableBtcUsdt(buildAutoTradeLimitsJson());
    }

    private JsonObject buildAutoTradeLimitsJson() {
        JsonObject object = new JsonObject();
        JsonObject data = new JsonObject();
        // Rebuilds the shared baseCurrencies list in place from the checkboxes, so the save body
        // later sends whatever this request last held.
        baseCurrencies.clear();
        if (checkBoxbtc.isChecked()) {
            baseCurrencies.add("BTC");
        }
        if (checkBoxusdt.isChecked()) {
            baseCurrencies.add("USDT");
        }
        data.addProperty("exchange", userSession.getExchange().toLowerCase());
        data.addProperty("user_id", userSession.getLoginData().getAdminId());
        data.add("baseCurrencyArr", new Gson().toJsonTree(baseCurrencies));
        data.addProperty("customBtcPackage", Float.parseFloat(spinnerTradelimit.getSelectedItem().toString()));
        // Takes the text after the first "$" and parses it as an int: "$100" gives 100; text
        // without "$" or with a decimal part throws.
        data.addProperty("customUsdtPackage", Integer.parseInt(spinnerUsdttradelimit.getSelectedItem().toString().split("\\$")[1]));
        // Sent as a float here but as the plain string in the save body.
        data.addProperty("dailTradeAbleBalancePercentage", Float.parseFloat(balancePercentage));
        object.add("data", data);
        return object;
    }

    /**
     * Sends the coin list from atgData unchanged; a null list is serialized as JSON null.
     */
    private JsonObject buildCoinArrayRequest() {
        JsonObject object = new JsonObject();
        object.addProperty("exchange", userSession.getExchange().toLowerCase());
        object.add("coinArr", new Gson().toJsonTree(atgData.getSelectedcoins()));
        return object;
    }

    /**
     * ButterKnife calls this for the four bound checkboxes on every state change, including those
     * made by setChecked in code.
     */
    @OnCheckedChanged({R.id.checkBoxbtc, R.id.checkBoxusdt, R.id.checkbox_esl, R.id.checkbox_elth})
    public void OnCheckboxselection(CompoundButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.checkBoxbtc:
                // Base currencies are allowed only if some selected coin name contains the
                // currency text; otherwise the box is unchecked again with a toast.
                if (anyContains(atgData.getSelectedcoins(), "BTC")) {
                    // With USDT unchecked, BTC is the only base currency left, so it is disabled
                    // to stop it being unchecked; checking USDT re-enables it.
                    if (checked && !checkBoxusdt.isChecked()) {
                        checkBoxbtc.setEnabled(false);
                    } else if (!checked) {
                        tvBtctradelimit.setText("BTC daily USD limit $0");
                    }
                    // balancePercentage starts as "0" and is only assigned non-empty strings in
                    // this class, so this return is not reached by the shown code.
                    if (balancePercentage.isEmpty()) {
                        return;
                    }
                    sendTradeLimits();

                } else {
                    UiUtils.getInstance().showToast(getActivity(), "No Btc coin selected");
                    checkBoxbtc.setChecked(false);
                }
                break;
            case R.id.checkBoxusdt:
                if (anyContains(atgData.getSelectedcoins(), "USDT")) {
                    if (checked) {
                        checkBoxbtc.setEnabled(true);
                    } else if (!checked && !checkBoxbtc.isChecked()) {
                        checkBoxbtc.setChecked(true);
                    } else if (!checked) {
                        tvUsdttradelimit.setText("USDT daily USD limit $0");
                    }
                    if (balancePercentage.isEmpty()) {
                        return;
                    }
                    sendTradeLimits();
                } else {
                    UiUtils.getInstance().showToast(getActivity(), "No Usdt coin selected");
                    checkBoxusdt.setChecked(false);
                }
                break;
            // The stop-loss and long-term-hold fields are shown only while their box is checked;
            // hidden fields keep their text and are still parsed on save.
            case R.id.checkbox_esl:
                if (!checked) {
                    etStoplossspercentage.setVisibility(View.INVISIBLE);
                } else {
                    etStoplossspercentage.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.checkbox_elth:
                if (!checked) {
                    etLthprofit.setVisibility(View.INVISIBLE);
                } else {
                    etLthprofit.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    /**
     * Assembles the step-four save object; it needs btcUsdAvailability and all three percentage
     * fields to be non-empty numbers, or parsing and dereferencing throw.
     */
    private JsonElement buildSaveStep4Json() {
        JsonObject object = new JsonObject();
        object.addProperty("actualTradeableBTC", btcUsdAvailability.getData().getActualTradeableBTC());
        // The available values copy the actual tradeable values, and tradeableBTC and
        // tradeableUSDT below do the same; only the daily tradeable fields use getTradeableBTC and
        // getTradeableUSDT.
        object.addProperty("availableBTC", btcUsdAvailability.getData().getActualTradeableBTC());
        object.addProperty("actualTradeableUSDT", btcUsdAvailability.getData().getActualTradeableUSDT());
        object.addProperty("availableUSDT", btcUsdAvailability.getData().getActualTradeableUSDT());
        object.add("baseCurrencyArr", new Gson().toJsonTree(baseCurrencies));
        object.add("coinsCategoryWorth", new Gson().toJsonTree(coinsCategoryWorth));
        object.addProperty("auto_buy_bnb", checkboxAutobnb.isChecked() ? "yes" : "no");
        object.addProperty("btcInvestPercentage", btcUsdAvailability.getData().getBtcInvestPercentage());
        object.addProperty("cancel_previous_parents", checkboxPreviousparent.isChecked() ? "yes" : "no");
        // Spinner texts are parsed the same way as in buildAutoTradeLimitsJson, so both bodies
        // carry matching packages.
        object.addProperty("customBtcPackage", Float.parseFloat(spinnerTradelimit.getSelectedItem().toString()));
        object.addProperty("customUsdtPackage", Integer.parseInt(spinnerUsdttradelimit.getSelectedItem().toString().split("\\$")[1]));
        object.addProperty("dailTradeAbleBalancePercentage", balancePercentage);
        object.addProperty("dailyTradeableBTC", btcUsdAvailability.getData().getTradeableBTC());
        object.addProperty("dailyTradeableUSDT", btcUsdAvailability.getData().getTradeableUSDT());
        object.addProperty("enable_money_managment", checkboxMms.isChecked() ? "yes" : "no");
        object.addProperty("loss_percentage", Float.parseFloat(etStoplossspercentage.getText().toString()));
        object.addProperty("lth_functionality", (checkboxElth.isChecked() ? "yes" : "no"));
        object.addProperty("lth_profit", Float.parseFloat(etLthprofit.getText().toString()));
        object.addProperty("profit_percentage", Float.parseFloat(etProfitpercentage.getText().toString()));
        object.addProperty("remove_duplicates", "no");
        object.addProperty("replace_manual_parent", checkboxKeeponlyparent.isChecked() ? "yes" : "no");
        object.addProperty("stop_loss", (checkboxEsl.isChecked() ? "yes" : "no"));
        // The total tradeable USD field repeats the USDT package number, so "$100" sends 100.
        object.addProperty("totalTradeAbleInUSD", Integer.parseInt(spinnerUsdttradelimit.getSelectedItem().toString().split("\\$")[1]));
        object.addProperty("tradeableBTC", btcUsdAvailability.getData().getActualTradeableBTC());
        object.addProperty("tradeableUSDT", btcUsdAvailability.getData().getActualTradeableUSDT());
        object.addProperty("update_trade_worth", (checkboxTradeworthdaily.isChecked() ? "yes" : "no"));
        object.addProperty("usdtInvestPercentage", btcUsdAvailability.getData().getUsdtInvestPercentage());
        return object;
    }

    /**
     * Top-level save body: app mode, lower-cased exchange and user id, with every step nested
     * under data.
     */
    private JsonObject buildSaveSettingsJson() {
        JsonObject object = new JsonObject();
        object.addProperty("application_mode", userSession.getAppMode());
        object.addProperty("exchange", userSession.getExchange().toLowerCase());
        object.addProperty("user_id", userSession.getLoginData().getAdminId());
        object.add("data", buildStepsJson());
        return object;
    }

    /**
     * Marks step_5 as current and wraps each earlier step's value in a one-key object, as in
     * {"coins": [...]}.
     */
    private JsonElement buildStepsJson() {
        JsonObject object = new JsonObject();
        object.addProperty("curr_step", "step_5");
        object.add("step_1", wrapInObject("exchange", new Gson().toJsonTree(userSession.getExchange())));
        object.add("step_2", wrapInObject("coins", new Gson().toJsonTree(atgData.getSelectedcoins())));
        // Saves the raw level names, not the "Bots" display names kept in getSelectedBots.
        object.add("step_3", wrapInObject("bots", new Gson().toJsonTree(atgData.getSelectedBotsLevel())));
        object.add("step_4", buildSaveStep4Json());
        return object;
    }

    /**
     * Returns the session exchange's name only when saved settings hold at least one entry for it;
     * otherwise returns "".
     */
    private String getExchangeName() {
        if (AppData.settingsData.getData().getBinance() != null && AppData.settingsData.getData().getBinance().size() > 0 && userSession.getExchange().equalsIgnoreCase("Binance")) {
            return "Binance";
        } else if (AppData.settingsData.getData().getBam() != null && AppData.settingsData.getData().getBam().size() > 0 && userSession.getExchange().equalsIgnoreCase("Bam")) {
            return "Bam";
        } else if (AppData.settingsData.getData().getKraken() != null && AppData.settingsData.getData().getKraken().size() > 0 && userSession.getExchange().equalsIgnoreCase("Kraken")) {
            return "Kraken";
        } else {
            return "";
        }
    }

    /**
     * Creates a fresh object holding the single given key.
     */
    private JsonElement wrapInObject(String key, JsonElement elm) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add(key, elm);
        return jsonObject;
    }

    /**
     * Turns each pair's minimum worth into a preview trade using its base currency's daily USD
     * worth, then writes one summary line per base currency from the cheapest trade; the rebuilt
     * coinsCategoryWorth list is returned.
     */
    List<PreviewAtgModel> updateTradeWorthText() {
        double trbtc = btcUsdAvailability.getData().getDailyBtcUsdWorth();
        double trusdt = btcUsdAvailability.getData().getDailyUsdtUsdWorth();
        // A fresh list each time, so previewTrades turns non-null on the first call, which is what
        // onClick checks.
        previewTrades = new ArrayList<>();
        previewTrades.addAll(usdtWorthModels);
        previewTrades.addAll(btcWorthModels);
        btcTrades.clear();
        usdtTrades.clear();
        allTradeModels.clear();
        // Saved category worths are dropped here and replaced by this build's models.
        coinsCategoryWorth.clear();
        for (PreviewAtgModel model : previewTrades) {
            double worth = model.getWorth();
            // Pairs containing "USDT" are measured against the USDT daily worth, all others
            // against the BTC one.
            double totalWorthToTr = model.getCoinname().contains("USDT") ? trusdt : trbtc;
            createPreviewTrade(totalWorthToTr, model.getCoinname(), worth);
        }
        Collection usdtCoins = filterCollection(atgData.getSelectedcoins(), usdtFilter);
        Collection btcCoins = filterCollection(atgData.getSelectedcoins(), btcFilter);
        PreviewAtgModel mininmumModel = null;
        // The branches are checked in order: a chosen BTC base with zero worth wins, then a chosen
        // USDT base with no BTC coins, then an unchosen BTC base clears the text; only after all
        // of these does the summary appear.
        if (baseCurrencies.contains("BTC") && trbtc <= 0.0) {
            tvTradeworth.setText("No trade will be made in BTC");
        } else if (baseCurrencies.contains("USDT") && btcCoins.size() == 0) {
            tvTradeworth.setText("BTC coin pairs not selected");
        } else if (!baseCurrencies.contains("BTC")) {
            tvTradeworth.setText("");
        } else if (btcTrades.size() > 0 && trbtc > 0.0) {
            mininmumModel = Collections.min(btcTrades, new Comparator<PreviewAtgModel>() {
                public int compare(PreviewAtgModel one, PreviewAtgModel other) {
                    return Double.compare(one.getWorth(), other.getWorth());
                }
            });
            if (mininmumModel.getMax_trades() == 0) {
                tvTradeworth.setText("For BTC pairs approximately " + mininmumModel.getMin_trades() + " trade of worth $" + mininmumModel.getWorth());
            } else {
                tvTradeworth.setText("For BTC pairs approximately " + mininmumModel.getMin_trades() + " to " + mininmumModel.getMax_trades() + " trades of worth $" + mininmumModel.getWorth());
            }

        }
        // Same order of cases as for BTC, with the roles of the two currencies swapped.
        if (baseCurrencies.contains("USDT") && trusdt <= 0.0) {
            usdtTradeworth.setText("No trade will be made in USDT");
        } else if (baseCurrencies.contains("BTC") && usdtCoins.size() == 0) {
            usdtTradeworth.setText("USDT coin pairs not selected");
        } else if (!baseCurrencies.contains("USDT")) {
            usdtTradeworth.setText("");
        } else if (usdtTrades.size() > 0 && trusdt > 0.0) {
            mininmumModel = Collections.min(usdtTrades, new Comparator<PreviewAtgModel>() {
                public int compare(PreviewAtgModel one, PreviewAtgModel other) {
                    return Double.compare(one.getWorth(), other.getWorth());
                }
            });
            if (mininmumModel.getMax_trades() == 0) {
                usdtTradeworth.setText("For USDT pairs approximately " + mininmumModel.getMin_trades() + " trade of worth $" + mininmumModel.getWorth());
            } else {
                usdtTradeworth.setText("For USDT pairs approximately " + mininmumModel.getMin_trades() + " to " + mininmumModel.getMax_trades() + " trades of worth $" + mininmumModel.getWorth());
            }

        }
        return coinsCategoryWorth;
    }

    /**
     * Only "15" and "20" are blocked: a toast is shown and no request is sent; any other option,
     * such as "7.5", sends trade limits.
     */
    void validateBalancePercentage(String percentage) {
        List<String> restrictedOptions = Arrays.asList(new String[]{"15", "20"});
        float f = Float.parseFloat(percentage);
        if (restrictedOptions.contains(percentage) && f > 10.0f) {
            UiUtils.getInstance().showToast(getActivity(), "You can't select this option if you want to use this you need to add ticket for support in backoffice.");
        } else {
            sendTradeLimits();
        }
    }

    /**
     * Returns a new list, in the input's order, of the elements the predicate accepts; the input
     * is not changed.
     */
    public static <T> Collection<T> filterCollection(Collection<T> collection, Predicate<T> predicate) {
        Collection<T> filteredCollection = new ArrayList<>();
        for (T element : collection) {
            if (predicate.apply(element)) {
                filteredCollection.add(element);
            }
        }
        return filteredCollection;
    }

    /**
     * Splits a base currency's daily worth into trades of at least pricePerMinTrade, then stores
     * one model per pair with per-trade worth and the expected number of parents; the bracket
     * branches differ only in the starting count.
     */
    void createPreviewTrade(double totalWorth, String coinname, double pricePerMinTrade) {
        int maximumparents = 0;
        int minimumParents = 1;
        int tradeCount = 0;
        double onetradeworth = 0;
        // the worth bracket gives the most trades to try; the first count whose share still covers the minimum trade price wins
        if (totalWorth <= 50.0d) {

            // Example for totalWorth 20 and price 15: 20/3 and 20/2 are below 15, so j=1 wins with
            // a per-trade worth of 15, not 20.
            for (int j = 3; j >= 1; j--) {
                double shouldworth = totalWorth / j;
                // When the minimum price reaches or exceeds the whole worth, no count fits and the
                // fallback below applies.
                if (pricePerMinTrade >= totalWorth) {
                    break;
                }
                if (pricePerMinTrade <= shouldworth) {
                    tradeCount = j;
                    onetradeworth = j == 1 ? pricePerMinTrade : shouldworth;
                    break;
                }
            }
            // Fallback: a single trade at the minimum price; for 40 worth and price 50 that is one
            // trade worth 50.
            if (onetradeworth == 0.0d) {
                tradeCount = 1;
                onetradeworth = pricePerMinTrade;
            }
        } else if (totalWorth > 50.0d && totalWorth <= 100.0d) {

            for (int j = 4; j >= 1; j--) {
                double shouldworth = totalWorth / j;
                if (pricePerMinTrade >= totalWorth) {
                    break;
                }
                if (pricePerMinTrade <= shouldworth) {
                    tradeCount = j;
                    onetradeworth = j == 1 ? pricePerMinTrade : shouldworth;
                    break;
                }
            }
            if (onetradeworth == 0.0d) {
                tradeCount = 1;
                onetradeworth = pricePerMinTrade;
            }
        } else if (totalWorth > 100.0d && totalWorth <= 200.0d) {

            for (int j = 5; j >= 1; j--) {
                double shouldworth = totalWorth / j;
                if (pricePerMinTrade >= totalWorth) {
                    break;
                }
                if (pricePerMinTrade <= shouldworth) {
                    tradeCount = j;
                    onetradeworth = j == 1 ? pricePerMinTrade : shouldworth;
                    break;
                }
            }
            if (onetradeworth == 0.0d) {
                tradeCount = 1;
                onetradeworth = pricePerMinTrade;
            }
        } else if (totalWorth > 200.0d && totalWorth <= 2000.0d) {

            for (int j = 6; j >= 1; j--) {
                double shouldworth = totalWorth / j;
                if (pricePerMinTrade >= totalWorth) {
                    break;
                }
                if (pricePerMinTrade <= shouldworth) {
                    tradeCount = j;
                    onetradeworth = j == 1 ? pricePerMinTrade : shouldworth;
                    break;
                }
            }
            if (onetradeworth == 0.0d) {
                tradeCount = 1;
                onetradeworth = pricePerMinTrade;
            }
        } else if (totalWorth > 2000.0d && totalWorth <= 3000.0d) {

            for (int j = 7; j >= 1; j--) {
                double shouldworth = totalWorth / j;
                if (pricePerMinTrade >= totalWorth) {
                    break;
                }
                if (pricePerMinTrade <= shouldworth) {
                    tradeCount = j;
                    onetradeworth = j == 1 ? pricePerMinTrade : shouldworth;
                    break;
                }
            }
            if (onetradeworth == 0.0d) {
                tradeCount = 1;
                onetradeworth = pricePerMinTrade;
            }
        } else if (totalWorth > 3000.0d) {

            for (int j = 8; j >= 1; j--) {
                double shouldworth = totalWorth / j;
                if (pricePerMinTrade >= totalWorth) {
                    break;
                }
                if (pricePerMinTrade <= shouldworth) {
                    tradeCount = j;
                    onetradeworth = j == 1 ? pricePerMinTrade : shouldworth;
                    break;
                }
            }
            if (onetradeworth == 0.0d) {
                tradeCount = 1;
                onetradeworth = pricePerMinTrade;
            }
        }
        // Per-trade worth is capped at 400: 5000 worth over 8 trades gives 625, cut to 400.
        if (onetradeworth > 400.0) {
            onetradeworth = 400;
        }
        // The number of parents comes from worth over per-trade worth: 120 worth at 24 gives 5, so
        // minimum 5 and maximum 6; 5000 at 400 gives 12.5, rounded to 13 and 14.
        double minTradeArea = totalWorth / onetradeworth;
        // A ratio up to 1, as 40/50 = 0.8, gives one parent and leaves the maximum at 0.
        if (minTradeArea > 0 && minTradeArea <= 1) {
            minimumParents = 1;
        } else if (minTradeArea > 1) {
            minimumParents = ((int) Math.round(minTradeArea));
            maximumparents = minimumParents + 1;
        } else {
            minimumParents = 0;
        }

        PreviewAtgModel model = new PreviewAtgModel();
        model.setCoinname(coinname);
        model.setWorth(onetradeworth);
        model.setMinQtyUsd(pricePerMinTrade);
        model.setTradeCount(tradeCount);
        model.setMax_trades(maximumparents);
        model.setMin_trades(minimumParents);
        // Each model goes into coinsCategoryWorth and allTradeModels, then into the USDT list when
        // the name contains "USDT" and into the BTC list otherwise.
        coinsCategoryWorth.add(model);
        allTradeModels.add(model);
        if (coinname.contains("USDT")) {
            usdtTrades.add(model);
        } else {
            btcTrades.add(model);
        }
    }
}
