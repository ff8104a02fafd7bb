/*
 * Sets and clears the key and value text fields of OrderDetailViewHolder. Both lookups throw
 * IllegalStateException if the id is absent or not a TextView. unbind throws if it runs a second
 * time, because the first call clears the holder reference.
 */
package androidapp.digiebot.vizzweb.android.digiebot.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderDetailViewHolder_ViewBinding implements Unbinder {
  private OrderDetailViewHolder holder;

  public OrderDetailViewHolder_ViewBinding(OrderDetailViewHolder holder, View view) {
    this.holder = holder;

    holder.hTextView_Key = Utils.findRequiredViewAsType(view, R.id.tv_key, "field 'hTextView_Key'", TextView.class);
    holder.hTextView_Value = Utils.findRequiredViewAsType(view, R.id.tv_value, "field 'hTextView_Value'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailViewHolder target = holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    target.hTextView_Key = null;
    target.hTextView_Value = null;
  }
}
