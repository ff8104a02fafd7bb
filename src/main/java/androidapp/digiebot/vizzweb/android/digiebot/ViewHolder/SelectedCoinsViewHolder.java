/*
 * Holds the text view and its enclosing linear layout for one selected-coin row. The constructor
 * binds both by resource id via ButterKnife, so both fields are set once it returns.
 */
package androidapp.digiebot.vizzweb.android.digiebot.ViewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class SelectedCoinsViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.tv_selectedcoins)
  public TextView hTextView_SelectedCoins;
  @BindView(R.id.linear_layout_selectedcoins)
  public LinearLayout hLinearlayout_SelectedCoins;

  public SelectedCoinsViewHolder(View view) {
    super(view);

    // Throws if either id is absent from the view or does not match its field's widget type.
    ButterKnife.bind(this, view);
  }
}
