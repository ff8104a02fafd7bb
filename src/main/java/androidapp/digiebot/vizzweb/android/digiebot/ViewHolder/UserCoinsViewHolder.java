/*
 * Holds the header text, coin-name text, checkbox and coin-indicator text of one user-coin row.
 * The constructor binds all four by resource id via ButterKnife.
 */
package androidapp.digiebot.vizzweb.android.digiebot.ViewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class UserCoinsViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.tv_header)
  public TextView hTextview_Header;
  @BindView(R.id.tv_coinname)
  public TextView hTextview_Coin;
  /**
   * The checkbox is bound like the text fields, so its id must resolve to a CheckBox.
   */
  @BindView(R.id.checkbox_coin)
  public CheckBox Checkbox_coin;
  @BindView(R.id.tv_coinindicator)
  public TextView hTextview_CoinIndicator;

  public UserCoinsViewHolder(View view) {
    super(view);

    ButterKnife.bind(this, view);
  }
}
