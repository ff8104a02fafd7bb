/*
 * Assigns the four text-view fields of a PreviewTradesViewHolder from a row view by resource id,
 * and clears them again on a single unbind. A second unbind throws because the stored target is
 * already null.
 */
package androidapp.digiebot.vizzweb.android.digiebot.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PreviewTradesViewHolder_ViewBinding implements Unbinder {
  private PreviewTradesViewHolder target;

  public PreviewTradesViewHolder_ViewBinding(PreviewTradesViewHolder target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes this throw IllegalStateException, naming
    // the quoted field.
    target.tvSerialno = Utils.findRequiredViewAsType(source, R.id.tv_serialno, "field 'tvSerialno'", TextView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tvSymbol'", TextView.class);
    target.tvBot = Utils.findRequiredViewAsType(source, R.id.tv_bot, "field 'tvBot'", TextView.class);
    target.tvUsdworth = Utils.findRequiredViewAsType(source, R.id.tv_usdworth, "field 'tvUsdworth'", TextView.class);
  }

  @Override
  public void unbind() {
    PreviewTradesViewHolder target = this.target;
    // Null here means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSerialno = null;
    target.tvSymbol = null;
    target.tvBot = null;
    target.tvUsdworth = null;
  }
}
