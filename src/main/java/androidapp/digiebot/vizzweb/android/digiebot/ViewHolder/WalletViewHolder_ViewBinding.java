/*
 * ButterKnife view binding for WalletViewHolder. The constructor finds the coin image, name and
 * amount views by id in source and assigns them to the holder. unbind() drops the target and sets
 * those fields to null, and throws if it is called again.
 */
package androidapp.digiebot.vizzweb.android.digiebot.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class WalletViewHolder_ViewBinding implements Unbinder {
  private WalletViewHolder target;

  public WalletViewHolder_ViewBinding(WalletViewHolder target, View source) {
    this.target = target;

    // The requested type must match the view in the layout, here CircleImageView, or the lookup
    // throws and names the field in the message.
    target.hCircleImageView = Utils.findRequiredViewAsType(source, R.id.img_coin, "field 'hCircleImageView'", CircleImageView.class);
    target.hTextview_Coinname = Utils.findRequiredViewAsType(source, R.id.tv_coinname, "field 'hTextview_Coinname'", TextView.class);
    target.hTextview_Amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'hTextview_Amount'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above catch any repeated unbind().
    this.target = null;

    target.hCircleImageView = null;
    target.hTextview_Coinname = null;
    target.hTextview_Amount = null;
  }
}
