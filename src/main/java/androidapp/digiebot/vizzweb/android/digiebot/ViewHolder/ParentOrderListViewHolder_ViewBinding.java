/*
 * Wires the twenty-one view fields of a ParentOrderListViewHolder to the widgets of an inflated
 * row, and clears them on request. The constructor resolves each resource id under the source view
 * and stores the typed result straight into the holder's public field. unbind reverses this once:
 * it forgets the holder and nulls every field. A second unbind throws because the target is
 * already gone.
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

public class ParentOrderListViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind. Its null state is the only guard
   * against unbinding twice.
   */
  private ParentOrderListViewHolder target;

  /**
   * The target's fields are overwritten even if they already hold views, so rebinding the same
   * holder to a new row simply replaces the old references.
   */
  public ParentOrderListViewHolder_ViewBinding(ParentOrderListViewHolder target, View source) {
    this.target = target;

    // Each call throws IllegalStateException, naming the quoted field, when the id is missing from
    // the source view or its view is not of the given class. A layout without one of these ids
    // therefore fails at bind time, before any row data is shown.
    target.hImageview_Coins = Utils.findRequiredViewAsType(source, R.id.img_coins, "field 'hImageview_Coins'", ImageView.class);
    target.hImageview_Pauseorder = Utils.findRequiredViewAsType(source, R.id.img_pauseorder, "field 'hImageview_Pauseorder'", ImageView.class);
    target.hImageview_Stoporder = Utils.findRequiredViewAsType(source, R.id.img_stoporder, "field 'hImageview_Stoporder'", ImageView.class);
    target.hImageview_Cancel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'hImageview_Cancel'", ImageView.class);
    target.hTextview_CoinName = Utils.findRequiredViewAsType(source, R.id.tv_coinname, "field 'hTextview_CoinName'", TextView.class);
    target.hTextview_CoinPrice = Utils.findRequiredViewAsType(source, R.id.tv_coinprice, "field 'hTextview_CoinPrice'", TextView.class);
    target.hTextview_ATGCA = Utils.findRequiredViewAsType(source, R.id.tv_atgca, "field 'hTextview_ATGCA'", TextView.class);
    target.hTextview_CoinQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'hTextview_CoinQuantity'", TextView.class);
    target.hTextview_MarketOrder = Utils.findRequiredViewAsType(source, R.id.tv_marketorder, "field 'hTextview_MarketOrder'", TextView.class);
    target.hTextview_PPercentage = Utils.findRequiredViewAsType(source, R.id.tv_profitpercentage, "field 'hTextview_PPercentage'", TextView.class);
    target.hTextview_OrderLevel = Utils.findRequiredViewAsType(source, R.id.tv_orderlevel, "field 'hTextview_OrderLevel'", TextView.class);
    target.hTextview_OrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_orderstatus, "field 'hTextview_OrderStatus'", TextView.class);
    target.hTextview_TriggerName = Utils.findRequiredViewAsType(source, R.id.tv_triggername, "field 'hTextview_TriggerName'", TextView.class);
    target.hTextview_CreatedDate = Utils.findRequiredViewAsType(source, R.id.tv_createddate, "field 'hTextview_CreatedDate'", TextView.class);
    target.hTextview_TimesAgo = Utils.findRequiredViewAsType(source, R.id.tv_timesago, "field 'hTextview_TimesAgo'", TextView.class);
    target.hLinearLayout_MainOrder = Utils.findRequiredViewAsType(source, R.id.layout_orderlist, "field 'hLinearLayout_MainOrder'", LinearLayout.class);
    // The view under this id must be the library's ExpandableLayout or a subclass; any other
    // container fails the cast check.
    target.hExpandable_Layout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'hExpandable_Layout'", ExpandableLayout.class);
    target.hImageview_Indicator = Utils.findRequiredViewAsType(source, R.id.img_updownindicator, "field 'hImageview_Indicator'", ImageView.class);
    target.hProgressBar_Orders = Utils.findRequiredViewAsType(source, R.id.progressbar_orders, "field 'hProgressBar_Orders'", ProgressBar.class);
    target.hImageview_EditOrder = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'hImageview_EditOrder'", ImageView.class);
    // The cast check requires an AppCompatButton or a subclass of it under this id.
    target.hButton_Support = Utils.findRequiredViewAsType(source, R.id.btn_support, "field 'hButton_Support'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local first lets the field be cleared before the per-field nulling
    // below.
    ParentOrderListViewHolder target = this.target;
    // Guards against double unbinding: after the first call the target is null, and this line
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's hold on its row views. Code that touches these
    // fields after unbind gets null.
    target.hImageview_Coins = null;
    target.hImageview_Pauseorder = null;
    target.hImageview_Stoporder = null;
    target.hImageview_Cancel = null;
    target.hTextview_CoinName = null;
    target.hTextview_CoinPrice = null;
    target.hTextview_ATGCA = null;
    target.hTextview_CoinQuantity = null;
    target.hTextview_MarketOrder = null;
    target.hTextview_PPercentage = null;
    target.hTextview_OrderLevel = null;
    target.hTextview_OrderStatus = null;
    target.hTextview_TriggerName = null;
    target.hTextview_CreatedDate = null;
    target.hTextview_TimesAgo = null;
    target.hLinearLayout_MainOrder = null;
    target.hExpandable_Layout = null;
    target.hImageview_Indicator = null;
    target.hProgressBar_Orders = null;
    target.hImageview_EditOrder = null;
    target.hButton_Support = null;
  }
}
