/*
 * Resolves the two fields of a SelectedCoinsViewHolder, a TextView and a LinearLayout, from the
 * row view by resource id. unbind nulls them exactly once.
 */
package androidapp.digiebot.vizzweb.android.digiebot.ViewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectedCoinsViewHolder_ViewBinding implements Unbinder {
  private SelectedCoinsViewHolder target;

  public SelectedCoinsViewHolder_ViewBinding(SelectedCoinsViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the quoted field, if the id is missing or the view is
    // not of the given class.
    target.hTextView_SelectedCoins = Utils.findRequiredViewAsType(source, R.id.tv_selectedcoins, "field 'hTextView_SelectedCoins'", TextView.class);
    target.hLinearlayout_SelectedCoins = Utils.findRequiredViewAsType(source, R.id.linear_layout_selectedcoins, "field 'hLinearlayout_SelectedCoins'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectedCoinsViewHolder target = this.target;
    // Rejects a second unbind; the first call left the target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hTextView_SelectedCoins = null;
    target.hLinearlayout_SelectedCoins = null;
  }
}
