/*
 * Wires the row widgets of a NewOrderListViewHolder to its view tree and later releases them. The
 * constructor looks up twenty ids under the given root through ButterKnife's Utils helpers and
 * assigns each result straight into a public field of the holder, so the holder is usable as soon
 * as construction returns. unbind reverses that by nulling the same twenty fields. It may run only
 * once per binding, because the stored holder reference is the flag it checks.
 */
package androidapp.digiebot.vizzweb.android.digiebot.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chuross.library.ExpandableLayout;

public class NewOrderListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is non-null from construction until unbind runs, and its null value
   * marks the binding as spent.
   */
  private NewOrderListViewHolder holder;

  /**
   * Each findRequiredViewAsType call searches view for the id, then casts the result to the named
   * class. A missing id, or a widget of another class, throws IllegalStateException with a message
   * that quotes the field string, so the layout and the holder must agree on all twenty ids.
   * Lookups run in order: if tv_orderstatus were absent, the fields assigned before it would stay
   * set on the holder while the constructor fails.
   */
  public NewOrderListViewHolder_ViewBinding(NewOrderListViewHolder holder, View view) {
    this.holder = holder;

    holder.hTextview_Coinname = Utils.findRequiredViewAsType(view, R.id.tv_coinname, "field 'hTextview_Coinname'", TextView.class);
    holder.hTextview_Price = Utils.findRequiredViewAsType(view, R.id.tv_coinprice, "field 'hTextview_Price'", TextView.class);
    holder.hTextview_Quantity = Utils.findRequiredViewAsType(view, R.id.tv_quantity, "field 'hTextview_Quantity'", TextView.class);
    holder.hImageview_EditOrder = Utils.findRequiredViewAsType(view, R.id.img_edit, "field 'hImageview_EditOrder'", ImageView.class);
    holder.hImageview_Cancel = Utils.findRequiredViewAsType(view, R.id.img_cancel, "field 'hImageview_Cancel'", ImageView.class);
    holder.hImageview_Coin = Utils.findRequiredViewAsType(view, R.id.img_coins, "field 'hImageview_Coin'", ImageView.class);
    holder.hTextview_BuyOrder = Utils.findRequiredViewAsType(view, R.id.tv_buyorder, "field 'hTextview_BuyOrder'", TextView.class);
    holder.hTextview_TargetProfit = Utils.findRequiredViewAsType(view, R.id.tv_tg_profit, "field 'hTextview_TargetProfit'", TextView.class);
    holder.hLinearLayout_MainOrder = Utils.findRequiredViewAsType(view, R.id.layout_orderlist, "field 'hLinearLayout_MainOrder'", LinearLayout.class);
    holder.hExpandable_Layout = Utils.findRequiredViewAsType(view, R.id.expandable_layout, "field 'hExpandable_Layout'", ExpandableLayout.class);
    holder.hTextview_MarketOrder = Utils.findRequiredViewAsType(view, R.id.tv_marketorder, "field 'hTextview_MarketOrder'", TextView.class);
    holder.hTextview_PPercentage = Utils.findRequiredViewAsType(view, R.id.tv_profitpercentage, "field 'hTextview_PPercentage'", TextView.class);
    holder.hTextview_OrderLevel = Utils.findRequiredViewAsType(view, R.id.tv_orderlevel, "field 'hTextview_OrderLevel'", TextView.class);
    holder.hTextview_OrderStatus = Utils.findRequiredViewAsType(view, R.id.tv_orderstatus, "field 'hTextview_OrderStatus'", TextView.class);
    holder.hTextview_TriggerName = Utils.findRequiredViewAsType(view, R.id.tv_triggername, "field 'hTextview_TriggerName'", TextView.class);
    holder.hTextview_CreatedDate = Utils.findRequiredViewAsType(view, R.id.tv_createddate, "field 'hTextview_CreatedDate'", TextView.class);
    holder.hTextview_TimesAgo = Utils.findRequiredViewAsType(view, R.id.tv_timesago, "field 'hTextview_TimesAgo'", TextView.class);
    holder.hProgressBar_Orders = Utils.findRequiredViewAsType(view, R.id.progressbar_orders, "field 'hProgressBar_Orders'", ProgressBar.class);
    holder.hButton_Support = Utils.findRequiredViewAsType(view, R.id.btn_support, "field 'hButton_Support'", AppCompatButton.class);
    holder.hImageview_Indicator = Utils.findRequiredViewAsType(view, R.id.img_updownindicator, "field 'hImageview_Indicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Read into a local and clear the field before touching the widgets, so a second call sees
    // null and throws instead of nulling an already released holder.
    NewOrderListViewHolder target = holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    // Dropping every widget reference lets the row's views be collected even if the holder lives
    // on; code that reads these fields after unbind gets null.
    target.hTextview_Coinname = null;
    target.hTextview_Price = null;
    target.hTextview_Quantity = null;
    target.hImageview_EditOrder = null;
    target.hImageview_Cancel = null;
    target.hImageview_Coin = null;
    target.hTextview_BuyOrder = null;
    target.hTextview_TargetProfit = null;
    target.hLinearLayout_MainOrder = null;
    target.hExpandable_Layout = null;
    target.hTextview_MarketOrder = null;
    target.hTextview_PPercentage = null;
    target.hTextview_OrderLevel = null;
    target.hTextview_OrderStatus = null;
    target.hTextview_TriggerName = null;
    target.hTextview_CreatedDate = null;
    target.hTextview_TimesAgo = null;
    target.hProgressBar_Orders = null;
    target.hButton_Support = null;
    target.hImageview_Indicator = null;
  }
}
