/*
 * Fills the view fields of an OthersOrderListViewHolder from an inflated order-row layout, and
 * later clears them. The constructor looks up each field's view by resource id inside the given
 * source view and casts it to the field's type. unbind then drops those references from the
 * holder. Calls must pair up as one construction followed by at most one unbind, because the first
 * unbind clears the stored target and any later call throws.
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

public class OthersOrderListViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose public fields are written. It is non-null from construction until unbind,
   * which sets it to null and relies on that null to detect a repeated call.
   */
  private OthersOrderListViewHolder target;

  /**
   * Each lookup searches the source view tree for the id. If the view is absent or is not of the
   * requested class, the call throws IllegalStateException with a message built from the quoted
   * field description, so the layout must contain all twenty-two ids with matching widget types.
   * Lookups run in order, and a failure partway leaves the earlier fields already assigned.
   */
  public OthersOrderListViewHolder_ViewBinding(OthersOrderListViewHolder target, View source) {
    this.target = target;

    target.hTextview_Coinname = Utils.findRequiredViewAsType(source, R.id.tv_coinname, "field 'hTextview_Coinname'", TextView.class);
    target.hTextview_Price = Utils.findRequiredViewAsType(source, R.id.tv_coinprice, "field 'hTextview_Price'", TextView.class);
    target.hTextview_Quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'hTextview_Quantity'", TextView.class);
    target.hTextview_AveragePrice = Utils.findRequiredViewAsType(source, R.id.tv_averageprice, "field 'hTextview_AveragePrice'", TextView.class);
    // The status text and the order-status text come from two separate ids, so the layout needs
    // both even if only one is shown.
    target.hTextview_Status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'hTextview_Status'", TextView.class);
    target.hTextview_MarketOrder = Utils.findRequiredViewAsType(source, R.id.tv_marketorder, "field 'hTextview_MarketOrder'", TextView.class);
    target.hTextview_PPercentage = Utils.findRequiredViewAsType(source, R.id.tv_profitpercentage, "field 'hTextview_PPercentage'", TextView.class);
    target.hTextview_OrderLevel = Utils.findRequiredViewAsType(source, R.id.tv_orderlevel, "field 'hTextview_OrderLevel'", TextView.class);
    target.hTextview_OrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_orderstatus, "field 'hTextview_OrderStatus'", TextView.class);
    target.hTextview_TriggerName = Utils.findRequiredViewAsType(source, R.id.tv_triggername, "field 'hTextview_TriggerName'", TextView.class);
    target.hTextview_CreatedDate = Utils.findRequiredViewAsType(source, R.id.tv_createddate, "field 'hTextview_CreatedDate'", TextView.class);
    target.hTextview_TimesAgo = Utils.findRequiredViewAsType(source, R.id.tv_timesago, "field 'hTextview_TimesAgo'", TextView.class);
    target.hImageview_Coin = Utils.findRequiredViewAsType(source, R.id.img_coins, "field 'hImageview_Coin'", ImageView.class);
    target.hImageview_ProfitIndicator = Utils.findRequiredViewAsType(source, R.id.img_priceindicator, "field 'hImageview_ProfitIndicator'", ImageView.class);
    target.hLinearLayout_Sellorder = Utils.findRequiredViewAsType(source, R.id.layout_sellorder, "field 'hLinearLayout_Sellorder'", LinearLayout.class);
    // The type check here requires the library's ExpandableLayout, or a subclass of it, under this
    // id. An ordinary layout container would fail the check.
    target.hExpandable_Layout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'hExpandable_Layout'", ExpandableLayout.class);
    target.hProgressBar_Orders = Utils.findRequiredViewAsType(source, R.id.progressbar_orders, "field 'hProgressBar_Orders'", ProgressBar.class);
    target.hLinearLayout_MainOrder = Utils.findRequiredViewAsType(source, R.id.layout_orderlist, "field 'hLinearLayout_MainOrder'", LinearLayout.class);
    target.hImageview_EditOrder = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'hImageview_EditOrder'", ImageView.class);
    // The view under this id must be an AppCompatButton or a subclass of it, or the cast check
    // throws.
    target.hButton_Support = Utils.findRequiredViewAsType(source, R.id.btn_support, "field 'hButton_Support'", AppCompatButton.class);
    target.hButton_RemoveError = Utils.findRequiredViewAsType(source, R.id.btn_removerror, "field 'hButton_RemoveError'", AppCompatButton.class);
    target.hImageview_Indicator = Utils.findRequiredViewAsType(source, R.id.img_updownindicator, "field 'hImageview_Indicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local lets the method clear the instance field first and still reach
    // the holder's fields below.
    OthersOrderListViewHolder target = this.target;
    // A second unbind fails loudly here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null lets the holder outlive its row views without keeping them
    // reachable. From here on, those fields must not be read until the holder is bound again.
    target.hTextview_Coinname = null;
    target.hTextview_Price = null;
    target.hTextview_Quantity = null;
    target.hTextview_AveragePrice = null;
    target.hTextview_Status = null;
    target.hTextview_MarketOrder = null;
    target.hTextview_PPercentage = null;
    target.hTextview_OrderLevel = null;
    target.hTextview_OrderStatus = null;
    target.hTextview_TriggerName = null;
    target.hTextview_CreatedDate = null;
    target.hTextview_TimesAgo = null;
    target.hImageview_Coin = null;
    target.hImageview_ProfitIndicator = null;
    target.hLinearLayout_Sellorder = null;
    target.hExpandable_Layout = null;
    target.hProgressBar_Orders = null;
    target.hLinearLayout_MainOrder = null;
    target.hImageview_EditOrder = null;
    target.hButton_Support = null;
    target.hButton_RemoveError = null;
    target.hImageview_Indicator = null;
  }
}
