/*
 * Fills and clears the four widget fields of NotificationViewHolder. Each lookup throws
 * IllegalStateException when its id is missing from the row view, and unbind may run only once.
 */
package androidapp.digiebot.vizzweb.android.digiebot.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotificationViewHolder_ViewBinding implements Unbinder {
  private NotificationViewHolder holder;

  public NotificationViewHolder_ViewBinding(NotificationViewHolder holder, View view) {
    this.holder = holder;

    holder.hTextview_Coindetail = Utils.findRequiredViewAsType(view, R.id.tv_coindetail, "field 'hTextview_Coindetail'", TextView.class);
    holder.hTextview_Dattime = Utils.findRequiredViewAsType(view, R.id.tv_datetime, "field 'hTextview_Dattime'", TextView.class);
    holder.hImageview_Coin = Utils.findRequiredViewAsType(view, R.id.img_coins, "field 'hImageview_Coin'", ImageView.class);
    // Unlike the calls above, findRequiredView does no cast, which matches the plain View field.
    holder.hView_priorty = Utils.findRequiredView(view, R.id.priorty_view, "field 'hView_priorty'");
  }

  @Override
  public void unbind() {
    // A null holder means unbind already ran, so a second call throws rather than passing
    // silently.
    NotificationViewHolder target = holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    target.hTextview_Coindetail = null;
    target.hTextview_Dattime = null;
    target.hImageview_Coin = null;
    target.hView_priorty = null;
  }
}
