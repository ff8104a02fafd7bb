/*
 * Shows a preview list of trades, one row per PreviewAtgModel, with a serial number, coin name,
 * bot and USD worth.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidapp.digiebot.vizzweb.android.digiebot.Models.PreviewAtgModel;
import androidapp.digiebot.vizzweb.android.digiebot.R;
import androidapp.digiebot.vizzweb.android.digiebot.ViewHolder.PreviewTradesViewHolder;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class PreviewTradesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PreviewAtgModel> items;

    public PreviewTradesAdapter(Context context, List<PreviewAtgModel> items) {
        this.items = items;
    }

    private void bindTrade(PreviewTradesViewHolder viewHolder, int position) {
        // The serial is the zero-based position, so the first row shows "0". The worth becomes
        // text by joining it to an empty string.
        viewHolder.tvSerialno.setText("" + position);
        viewHolder.tvSymbol.setText(items.get(position).getCoinname());
        viewHolder.tvBot.setText(items.get(position).getBot());
        viewHolder.tvUsdworth.setText("" + items.get(position).getWorth());

    }

    @Override
    public PreviewTradesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerpreviewtrades, parent, false);
        return new PreviewTradesViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are reused only at the same position;
        // onCreateViewHolder ignores the value.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTrade((PreviewTradesViewHolder) holder, position);
    }
}
