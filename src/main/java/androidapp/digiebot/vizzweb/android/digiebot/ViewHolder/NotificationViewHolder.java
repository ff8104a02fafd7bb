/*
 * Notification row holder exposing the coin detail and date text, a coin image, and a plain View
 * under priorty_view; ButterKnife.bind in the constructor fills all four from itemView.
 */
package androidapp.digiebot.vizzweb.android.digiebot.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class NotificationViewHolder extends RecyclerView.ViewHolder {


  @BindView(R.id.tv_coindetail)
  public TextView hTextview_Coindetail;

  @BindView(R.id.tv_datetime)
  public TextView hTextview_Dattime;

  @BindView(R.id.img_coins)
  public ImageView hImageview_Coin;

  /**
   * Typed as View, so any widget class under this id binds without a cast failure.
   */
  @BindView(R.id.priorty_view)
  public View hView_priorty;

  public NotificationViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this,itemView);
  }
}
