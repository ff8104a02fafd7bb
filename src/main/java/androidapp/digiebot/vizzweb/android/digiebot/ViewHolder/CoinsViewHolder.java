/*
 * Row holder for the coin list. Its constructor binds each annotated field to the view with the
 * matching id inside itemView, so adapters can set text, images and progress directly. The
 * expandable_layout in the row must be the silencedut ExpandableLayout class.
 */
package androidapp.digiebot.vizzweb.android.digiebot.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.silencedut.expandablelayout.ExpandableLayout;

public class CoinsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_coinname)
    public TextView hTextview_CoinName;

    @BindView(R.id.tv_coinprice)
    public TextView hTextview_CoinPrice;

    @BindView(R.id.progressbar_coin)
    public ProgressBar hProgressbar_Coins;

    @BindView(R.id.img_coins)
    public ImageView hImageview_Coins;

    @BindView(R.id.expandable_layout)
    public ExpandableLayout hExpandable_Layout;

    @BindView(R.id.img_priceindicator)
    public ImageView hImageview_PriceIndicator;

    @BindView(R.id.tv_coinaverage)
    public TextView hTextview_CoinAvergae;

    @BindView(R.id.tv_coinupprice)
    public TextView hTextview_CoinUpDownPrice;

    @BindView(R.id.tv_balanced)
    public TextView hTextview_Balances;

    @BindView(R.id.tv_trades)
    public TextView hTextview_Trades;

    @BindView(R.id.tv_score)
    public TextView hTextview_Score;

    @BindView(R.id.tv_progress)
    public TextView hTextview_Progress;

    public CoinsViewHolder(View itemView) {
        super(itemView);
        // Binding runs after super so that itemView is already set. Each listed id must exist in
        // the row layout with the declared type, or binding fails when the holder is created.
        ButterKnife.bind(this, itemView);
    }
}
