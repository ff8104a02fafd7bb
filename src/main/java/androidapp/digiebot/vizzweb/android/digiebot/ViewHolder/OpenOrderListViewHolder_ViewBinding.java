/*
 * Binds and releases the twenty-five widget fields of OpenOrderListViewHolder. The constructor
 * resolves each id under the row view with ButterKnife's Utils helpers, casts it to the field's
 * class and writes the result into the holder, so the holder's fields are ready the moment
 * construction ends. unbind then nulls the same twenty-five fields in the same order. The stored
 * holder reference doubles as a one-shot flag: it is non-null until unbind and null after.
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

public class OpenOrderListViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; it is cleared at the start of unbind so the binding
   * cannot release twice.
   */
  private OpenOrderListViewHolder holder;

  /**
   * Lookups run in field order. A missing id such as tv_lth, or a widget of a different class such
   * as a TextView under img_edit, throws IllegalStateException naming the field string. The
   * constructor then ends early, with every earlier field already assigned and the rest left as
   * they were.
   */
  public OpenOrderListViewHolder_ViewBinding(OpenOrderListViewHolder holder, View view) {
    this.holder = holder;

    // The result type comes from the class argument, so TextView here must match the field's
    // declared type.
    holder.hTextview_Coinname = Utils.findRequiredViewAsType(view, R.id.tv_coinname, "field 'hTextview_Coinname'", TextView.class);
    holder.hTextview_Price = Utils.findRequiredViewAsType(view, R.id.tv_coinprice, "field 'hTextview_Price'", TextView.class);
    holder.hTextview_SetForSell = Utils.findRequiredViewAsType(view, R.id.tv_setforset, "field 'hTextview_SetForSell'", TextView.class);
    holder.hTextview_Profit = Utils.findRequiredViewAsType(view, R.id.tv_profit, "field 'hTextview_Profit'", TextView.class);
    holder.hTextview_Quantity = Utils.findRequiredViewAsType(view, R.id.tv_quantity, "field 'hTextview_Quantity'", TextView.class);
    holder.hTextview_AveragePrice = Utils.findRequiredViewAsType(view, R.id.tv_averageprice, "field 'hTextview_AveragePrice'", TextView.class);
    holder.hTextview_MarketOrder = Utils.findRequiredViewAsType(view, R.id.tv_marketorder, "field 'hTextview_MarketOrder'", TextView.class);
    holder.hTextview_PPercentage = Utils.findRequiredViewAsType(view, R.id.tv_profitpercentage, "field 'hTextview_PPercentage'", TextView.class);
    holder.hTextview_TimesAgo = Utils.findRequiredViewAsType(view, R.id.tv_timesago, "field 'hTextview_TimesAgo'", TextView.class);
    holder.hTextview_OrderLevel = Utils.findRequiredViewAsType(view, R.id.tv_orderlevel, "field 'hTextview_OrderLevel'", TextView.class);
    holder.hTextview_OrderStatus = Utils.findRequiredViewAsType(view, R.id.tv_orderstatus, "field 'hTextview_OrderStatus'", TextView.class);
    holder.hTextview_TriggerName = Utils.findRequiredViewAsType(view, R.id.tv_triggername, "field 'hTextview_TriggerName'", TextView.class);
    holder.hTextview_CreatedDate = Utils.findRequiredViewAsType(view, R.id.tv_createddate, "field 'hTextview_CreatedDate'", TextView.class);
    holder.hTextview_CA = Utils.findRequiredViewAsType(view, R.id.tv_ca, "field 'hTextview_CA'", TextView.class);
    holder.hTextview_LTH = Utils.findRequiredViewAsType(view, R.id.tv_lth, "field 'hTextview_LTH'", TextView.class);
    holder.hImageview_Coin = Utils.findRequiredViewAsType(view, R.id.img_coins, "field 'hImageview_Coin'", ImageView.class);
    holder.hImageview_Orderstatus = Utils.findRequiredViewAsType(view, R.id.img_orderstatus, "field 'hImageview_Orderstatus'", ImageView.class);
    holder.hImageview_ProfitIndicator = Utils.findRequiredViewAsType(view, R.id.img_priceindicator, "field 'hImageview_ProfitIndicator'", ImageView.class);
    holder.hLinearLayout_MainOrder = Utils.findRequiredViewAsType(view, R.id.layout_orderlist, "field 'hLinearLayout_MainOrder'", LinearLayout.class);
    holder.hTextview_SellOrder = Utils.findRequiredViewAsType(view, R.id.tv_sellorder, "field 'hTextview_SellOrder'", TextView.class);
    holder.hExpandable_Layout = Utils.findRequiredViewAsType(view, R.id.expandable_layout, "field 'hExpandable_Layout'", ExpandableLayout.class);
    holder.hProgressBar_Orders = Utils.findRequiredViewAsType(view, R.id.progressbar_orders, "field 'hProgressBar_Orders'", ProgressBar.class);
    holder.hImageview_EditOrder = Utils.findRequiredViewAsType(view, R.id.img_edit, "field 'hImageview_EditOrder'", ImageView.class);
    holder.hButton_Support = Utils.findRequiredViewAsType(view, R.id.btn_support, "field 'hButton_Support'", AppCompatButton.class);
    holder.hImageview_Indicator = Utils.findRequiredViewAsType(view, R.id.img_updownindicator, "field 'hImageview_Indicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Taking the holder into a local and nulling the field before the widget loop means a repeated
    // call sees null and throws IllegalStateException rather than running again.
    OpenOrderListViewHolder target = holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    // Each field bound in the constructor is nulled here, so the holder no longer keeps the row's
    // views reachable. Keep the two lists in step when adding a widget, since a field left out
    // stays set after release.
    target.hTextview_Coinname = null;
    target.hTextview_Price = null;
    target.hTextview_SetForSell = null;
    target.hTextview_Profit = null;
    target.hTextview_Quantity = null;
    target.hTextview_AveragePrice = null;
    target.hTextview_MarketOrder = null;
    target.hTextview_PPercentage = null;
    target.hTextview_TimesAgo = null;
    target.hTextview_OrderLevel = null;
    target.hTextview_OrderStatus = null;
    target.hTextview_TriggerName = null;
    target.hTextview_CreatedDate = null;
    target.hTextview_CA = null;
    target.hTextview_LTH = null;
    target.hImageview_Coin = null;
    target.hImageview_Orderstatus = null;
    target.hImageview_ProfitIndicator = null;
    target.hLinearLayout_MainOrder = null;
    target.hTextview_SellOrder = null;
    target.hExpandable_Layout = null;
    target.hProgressBar_Orders = null;
    target.hImageview_EditOrder = null;
    target.hButton_Support = null;
    target.hImageview_Indicator = null;
  }
}
