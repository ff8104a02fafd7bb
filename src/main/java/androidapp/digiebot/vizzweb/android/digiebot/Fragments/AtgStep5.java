/*
 * Final preview step of the setup flow: it shows rows pairing each saved coin-category worth with
 * each saved bot for the exchange named in SettingsStore. onCreateView takes the first saved entry
 * of the matching exchange from AppData.settingsData and expands it with fillTrades. When no
 * exchange branch matches, it shows the list passed in the fragment arguments under "AtgData"
 * instead. It also asks the host AtgFragment to highlight step 5.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidapp.digiebot.vizzweb.android.digiebot.Adapters.PreviewTradesAdapter;
import androidapp.digiebot.vizzweb.android.digiebot.Models.PreviewAtgModel;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppData;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.storage.SettingsStore;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class AtgStep5 extends Fragment {

    @BindView(R.id.rv_viewtrades)
    RecyclerView rvViewtrades;
    /**
     * Holds the rows built by fillTrades. It is cleared at the start of each call, so a rebuild
     * does not append duplicates.
     */
    List<PreviewAtgModel> previewModels = new ArrayList<>();
    SettingsStore exchangeHelper;

    public AtgStep5() {
        // Required empty public constructor
    }

    public static AtgStep5 newInstance() {
        AtgStep5 fragment = new AtgStep5();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_atg_step5, container, false);
        ButterKnife.bind(this,view);
        // Supplies the exchange name that selects which saved settings branch is shown.
        exchangeHelper=new SettingsStore(getActivity());
        rvViewtrades.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Branches are tried in order. Each requires a non-empty list and a case-insensitive name
        // match, and uses only the list's first entry. Step 4 supplies the coin worths and step 3
        // supplies the bot names.
        if (AppData.settingsData.getData().getBinance() != null
                && AppData.settingsData.getData().getBinance().size() > 0
                && exchangeHelper.getExchange().equalsIgnoreCase("Binance")) {
            List<PreviewAtgModel> previewTradesModels = AppData.settingsData.getData().getBinance().get(0).getStep_4().getCoinsCategoryWorth();
            List<String> selectedBotsTitle = AppData.settingsData.getData().getBinance().get(0).getStep_3().getBots();
            fillTrades(previewTradesModels, selectedBotsTitle);
        } else if (AppData.settingsData.getData().getBam() != null
                && AppData.settingsData.getData().getBam().size() > 0
                && exchangeHelper.getExchange().equalsIgnoreCase("Bam")) {
            List<PreviewAtgModel> previewTradesModels = AppData.settingsData.getData().getBam().get(0).getStep_4().getCoinsCategoryWorth();
            List<String> selectedBotsTitle = AppData.settingsData.getData().getBam().get(0).getStep_3().getBots();
            fillTrades(previewTradesModels, selectedBotsTitle);
        } else if (AppData.settingsData.getData().getKraken() != null
                && AppData.settingsData.getData().getKraken().size() > 0
                && exchangeHelper.getExchange().equalsIgnoreCase("Kraken")) {
            List<PreviewAtgModel> previewTradesModels = AppData.settingsData.getData().getKraken().get(0).getStep_4().getCoinsCategoryWorth();
            List<String> selectedBotsTitle = AppData.settingsData.getData().getKraken().get(0).getStep_3().getBots();
            fillTrades(previewTradesModels, selectedBotsTitle);
        } else {
            // This fallback needs arguments to be present, and it reads the "AtgData" value as a
            // ready-made list of preview rows without expanding it.
            List<PreviewAtgModel> previewattmodels=(List<PreviewAtgModel>)getArguments().getSerializable("AtgData");
            PreviewTradesAdapter adapter = new PreviewTradesAdapter(getActivity(), previewattmodels);
            rvViewtrades.setAdapter(adapter);
        }
        notifyParentStep();
        return view;
    }

    private void notifyParentStep() {
        // Finds the host by the tag "ATGparent". If it is absent or of another type, no step is
        // highlighted.
        Fragment parentfragment=getActivity().getSupportFragmentManager().findFragmentByTag("ATGparent");
        if(parentfragment!=null&&parentfragment instanceof AtgFragment){
            ((AtgFragment)parentfragment).highlightStep(5);
        }
    }

    /**
     * Builds the cross product, coins outer and bots inner, giving n × m rows grouped by coin. For
     * example, coins A and B with bots x and y give A-x, A-y, B-x, B-y. If either list is empty,
     * the adapter gets an empty list.
     */
    private void fillTrades(List<PreviewAtgModel> previewTradesModels, List<String> selectedBotsTitle) {
        previewModels.clear();
        for (int i = 0; i < previewTradesModels.size(); i++) {
            for (int j = 0; j < selectedBotsTitle.size(); j++) {
                PreviewAtgModel previewtradesmodel = new PreviewAtgModel();
                previewtradesmodel.setCoinname(previewTradesModels.get(i).getCoinname());
                previewtradesmodel.setWorth(previewTradesModels.get(i).getWorth());
                previewtradesmodel.setBot(selectedBotsTitle.get(j));
                previewModels.add(previewtradesmodel);
            }
        }
        // A new adapter is set on each call rather than updating the previous one.
        PreviewTradesAdapter adapter=new PreviewTradesAdapter(getActivity(),previewModels);
        rvViewtrades.setAdapter(adapter);
    }
}
