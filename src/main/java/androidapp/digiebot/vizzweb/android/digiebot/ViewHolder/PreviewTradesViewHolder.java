/*
 * Holds the serial-number, symbol, bot and USD-worth text views of one preview-trade row. The
 * constructor binds all four by resource id via ButterKnife before the holder is used.
 */
package androidapp.digiebot.vizzweb.android.digiebot.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class PreviewTradesViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.tv_serialno)
  public TextView tvSerialno;
  @BindView(R.id.tv_symbol)
  public TextView tvSymbol;
  @BindView(R.id.tv_bot)
  public TextView tvBot;
  @BindView(R.id.tv_usdworth)
  public TextView tvUsdworth;

  public PreviewTradesViewHolder(View view) {
    super(view);
    // Throws if any of the four ids is missing from the row or is not a TextView.
    ButterKnife.bind(this, view);
  }
}
