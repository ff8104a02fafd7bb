/*
 * Wires the twenty-two view fields of a SoldOrderListViewHolder to the widgets of an inflated row.
 * The constructor does one typed lookup per field under the source view and stores each result in
 * the holder. unbind works only once: it forgets the holder, then nulls every field so the holder
 * no longer references the row's views. A repeated unbind throws.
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

public class SoldOrderListViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind. unbind checks this to refuse a second
   * call.
   */
  private SoldOrderListViewHolder target;

  /**
   * Existing values in the target's fields are replaced. Lookups run top to bottom, so if one
   * throws, the fields above it are already set and the ones below keep their old values.
   */
  public SoldOrderListViewHolder_ViewBinding(SoldOrderListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent or the found view is not of the given class.
    target.hTextview_Coinname = Utils.findRequiredViewAsType(source, R.id.tv_coinname, "field 'hTextview_Coinname'", TextView.class);
    target.hTextview_Price = Utils.findRequiredViewAsType(source, R.id.tv_coinprice, "field 'hTextview_Price'", TextView.class);
    target.hTextview_Quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'hTextview_Quantity'", TextView.class);
    target.hTextview_AveragePrice = Utils.findRequiredViewAsType(source, R.id.tv_averageprice, "field 'hTextview_AveragePrice'", TextView.class);
    target.hTextview_MarketOrder = Utils.findRequiredViewAsType(source, R.id.tv_marketorder, "field 'hTextview_MarketOrder'", TextView.class);
    target.hTextview_PPercentage = Utils.findRequiredViewAsType(source, R.id.tv_profitpercentage, "field 'hTextview_PPercentage'", TextView.class);
    target.hTextview_OrderLevel = Utils.findRequiredViewAsType(source, R.id.tv_orderlevel, "field 'hTextview_OrderLevel'", TextView.class);
    target.hTextview_OrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_orderstatus, "field 'hTextview_OrderStatus'", TextView.class);
    target.hTextview_TriggerName = Utils.findRequiredViewAsType(source, R.id.tv_triggername, "field 'hTextview_TriggerName'", TextView.class);
    target.hTextview_CreatedDate = Utils.findRequiredViewAsType(source, R.id.tv_createddate, "field 'hTextview_CreatedDate'", TextView.class);
    target.hTextview_TimesAgo = Utils.findRequiredViewAsType(source, R.id.tv_timesago, "field 'hTextview_TimesAgo'", TextView.class);
    // The profit text must be a TextView in the sold-order layout; without it, binding fails here.
    target.hTextview_Profit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'hTextview_Profit'", TextView.class);
    target.hImageview_Orderstatus = Utils.findRequiredViewAsType(source, R.id.img_orderstatus, "field 'hImageview_Orderstatus'", ImageView.class);
    target.hImageview_ProfitIndicator = Utils.findRequiredViewAsType(source, R.id.img_priceindicator, "field 'hImageview_ProfitIndicator'", ImageView.class);
    target.hImageview_Coin = Utils.findRequiredViewAsType(source, R.id.img_coins, "field 'hImageview_Coin'", ImageView.class);
    target.hImageview_Indicator = Utils.findRequiredViewAsType(source, R.id.img_updownindicator, "field 'hImageview_Indicator'", ImageView.class);
    target.hLinearLayout_MainOrder = Utils.findRequiredViewAsType(source, R.id.layout_orderlist, "field 'hLinearLayout_MainOrder'", LinearLayout.class);
    // The view under this id must be the library's ExpandableLayout or a subclass of it.
    target.hExpandable_Layout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'hExpandable_Layout'", ExpandableLayout.class);
    target.hProgressBar_Orders = Utils.findRequiredViewAsType(source, R.id.progressbar_orders, "field 'hProgressBar_Orders'", ProgressBar.class);
    target.hImageview_EditOrder = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'hImageview_EditOrder'", ImageView.class);
    target.hButton_Support = Utils.findRequiredViewAsType(source, R.id.btn_support, "field 'hButton_Support'", AppCompatButton.class);
    // The pause button goes through the same AppCompatButton type check as the support button
    // above.
    target.hButton_Pause = Utils.findRequiredViewAsType(source, R.id.btn_pause, "field 'hButton_Pause'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local lets this.target be cleared before the fields are nulled.
    SoldOrderListViewHolder target = this.target;
    // A second unbind reaches this line with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added to one list must be
    // added to the other, or it will keep its view after unbind.
    target.hTextview_Coinname = null;
    target.hTextview_Price = null;
    target.hTextview_Quantity = null;
    target.hTextview_AveragePrice = null;
    target.hTextview_MarketOrder = null;
    target.hTextview_PPercentage = null;
    target.hTextview_OrderLevel = null;
    target.hTextview_OrderStatus = null;
    target.hTextview_TriggerName = null;
    target.hTextview_CreatedDate = null;
    target.hTextview_TimesAgo = null;
    target.hTextview_Profit = null;
    target.hImageview_Orderstatus = null;
    target.hImageview_ProfitIndicator = null;
    target.hImageview_Coin = null;
    target.hImageview_Indicator = null;
    target.hLinearLayout_MainOrder = null;
    target.hExpandable_Layout = null;
    target.hProgressBar_Orders = null;
    target.hImageview_EditOrder = null;
    target.hButton_Support = null;
    target.hButton_Pause = null;
  }
}
