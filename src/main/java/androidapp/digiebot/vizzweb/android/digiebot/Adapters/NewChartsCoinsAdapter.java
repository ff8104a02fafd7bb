/*
 * Lists CoinsChartModel.Data entries with one wallet-layout row per coin. Each row shows the
 * coin's symbol in the name field and its coin name in the amount field. ButterKnife fills the
 * row's view fields through the matching ViewBinding class when each holder is created.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.Models.CoinsChartModel;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ViewScrollListener;
import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NewChartsCoinsAdapter extends RecyclerView.Adapter<NewChartsCoinsAdapter.ViewHolder> {

    private List<CoinsChartModel.Data> coins;

    public NewChartsCoinsAdapter(Context ctx, List<CoinsChartModel.Data> coins, ViewScrollListener actionListener) {
        this.coins = coins;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The symbol goes into the coin-name text view, and the coin name goes into the amount
        // text view.
        holder.hTextview_Coinname.setText(coins.get(position).getSymbol());
        holder.hTextview_Amount.setText(coins.get(position).getCoin_name());

    }

    @Override
    public NewChartsCoinsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerwallet, parent, false);
        return new NewChartsCoinsAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Assumes a non-null list.
        return coins.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. The fields are
     * public so the binding class can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_coin)
        public CircleImageView hCircleImageView;

        @BindView(R.id.tv_coinname)
        public TextView hTextview_Coinname;

        @BindView(R.id.tv_amount)
        public TextView hTextview_Amount;



        public ViewHolder(View view) {
            super(view);
            // Resolves to NewChartsCoinsAdapter$ViewHolder_ViewBinding, which fills the three
            // @BindView fields or throws if a view is missing.
            ButterKnife.bind(this, view);
        }
    }
}
