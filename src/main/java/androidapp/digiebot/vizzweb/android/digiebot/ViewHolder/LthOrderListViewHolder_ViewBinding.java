/*
 * Explicit binding for LthOrderListViewHolder. The constructor fetches all twenty-two views by id
 * from source and assigns them to the holder, and unbind detaches the holder and nulls every
 * field. Lookups run in the order written, so the first missing or mistyped view stops binding
 * with an exception and the later fields stay unset. Once unbind has run, this binding cannot be
 * unbound again.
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

public class LthOrderListViewHolder_ViewBinding implements Unbinder {
  private LthOrderListViewHolder target;

  public LthOrderListViewHolder_ViewBinding(LthOrderListViewHolder target, View source) {
    // Storing the holder lets unbind find and clear it later, and marks this binding as still
    // active.
    this.target = target;

    // Each lookup names its field in the error text, so a failure points at the field whose view
    // is absent or of another class.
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
    target.hTextview_Profit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'hTextview_Profit'", TextView.class);
    target.hImageview_Orderstatus = Utils.findRequiredViewAsType(source, R.id.img_orderstatus, "field 'hImageview_Orderstatus'", ImageView.class);
    // The profit indicator field is read from img_priceindicator, so renaming that id in the
    // layout breaks this lookup.
    target.hImageview_ProfitIndicator = Utils.findRequiredViewAsType(source, R.id.img_priceindicator, "field 'hImageview_ProfitIndicator'", ImageView.class);
    target.hImageview_Coin = Utils.findRequiredViewAsType(source, R.id.img_coins, "field 'hImageview_Coin'", ImageView.class);
    target.hImageview_Indicator = Utils.findRequiredViewAsType(source, R.id.img_updownindicator, "field 'hImageview_Indicator'", ImageView.class);
    target.hLinearLayout_MainOrder = Utils.findRequiredViewAsType(source, R.id.layout_orderlist, "field 'hLinearLayout_MainOrder'", LinearLayout.class);
    // The cast is to the chuross ExpandableLayout imported above; a layout that uses another
    // ExpandableLayout class fails here.
    target.hExpandable_Layout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'hExpandable_Layout'", ExpandableLayout.class);
    target.hProgressBar_Orders = Utils.findRequiredViewAsType(source, R.id.progressbar_orders, "field 'hProgressBar_Orders'", ProgressBar.class);
    target.hImageview_EditOrder = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'hImageview_EditOrder'", ImageView.class);
    // Both buttons are cast to AppCompatButton, so the views behind these ids must resolve to that
    // class or a subclass.
    target.hButton_Support = Utils.findRequiredViewAsType(source, R.id.btn_support, "field 'hButton_Support'", AppCompatButton.class);
    target.hButton_SellNow = Utils.findRequiredViewAsType(source, R.id.btn_sellnow, "field 'hButton_SellNow'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    // Reading the holder into a local before nulling this.target lets the method still clear the
    // fields while making any later call throw.
    LthOrderListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-two fields are nulled so the holder no longer references the row's views.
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
    target.hButton_SellNow = null;
  }
}
