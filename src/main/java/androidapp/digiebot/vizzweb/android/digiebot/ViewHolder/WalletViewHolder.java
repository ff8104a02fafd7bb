/*
 * Row holder for a wallet list that shows a coin image, a coin name and an amount. The @BindView
 * fields stay null until ButterKnife.bind in the constructor fills them.
 */
package androidapp.digiebot.vizzweb.android.digiebot.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

public class WalletViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_coin)
    public CircleImageView hCircleImageView;

    @BindView(R.id.tv_coinname)
    public TextView hTextview_Coinname;

    @BindView(R.id.tv_amount)
    public TextView hTextview_Amount;

    public WalletViewHolder(View itemView) {
        super(itemView);
        // This must run after super(), and every id named in the @BindView annotations must exist
        // in itemView, or binding throws.
        ButterKnife.bind(this,itemView);
    }
}
