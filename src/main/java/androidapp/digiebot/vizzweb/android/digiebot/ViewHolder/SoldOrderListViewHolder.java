/*
 * Holds direct references to the widgets of one sold-order row in a RecyclerView list. These
 * include price, quantity and average price, a profit text with status and indicator images, an
 * expandable detail area with a progress bar, and support and pause buttons. The constructor
 * delegates to ButterKnife, which fills all twenty-two @BindView fields by resource id.
 */
package androidapp.digiebot.vizzweb.android.digiebot.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chuross.library.ExpandableLayout;

public class SoldOrderListViewHolder extends RecyclerView.ViewHolder {
  /**
   * The fields are public rather than private because the binding code assigns them directly, and
   * ButterKnife cannot bind a private field.
   */
  @BindView(R.id.tv_coinname)
  public TextView hTextview_Coinname;
  @BindView(R.id.tv_coinprice)
  public TextView hTextview_Price;
  @BindView(R.id.tv_quantity)
  public TextView hTextview_Quantity;
  @BindView(R.id.tv_averageprice)
  public TextView hTextview_AveragePrice;
  @BindView(R.id.tv_marketorder)
  public TextView hTextview_MarketOrder;
  @BindView(R.id.tv_profitpercentage)
  public TextView hTextview_PPercentage;
  @BindView(R.id.tv_orderlevel)
  public TextView hTextview_OrderLevel;
  @BindView(R.id.tv_orderstatus)
  public TextView hTextview_OrderStatus;
  @BindView(R.id.tv_triggername)
  public TextView hTextview_TriggerName;
  @BindView(R.id.tv_createddate)
  public TextView hTextview_CreatedDate;
  @BindView(R.id.tv_timesago)
  public TextView hTextview_TimesAgo;
  /**
   * The profit text and the two indicator images below are the ids that set this row apart from
   * the parent-order holder. The layout used here must therefore include them.
   */
  @BindView(R.id.tv_profit)
  public TextView hTextview_Profit;
  @BindView(R.id.img_orderstatus)
  public ImageView hImageview_Orderstatus;
  @BindView(R.id.img_priceindicator)
  public ImageView hImageview_ProfitIndicator;
  @BindView(R.id.img_coins)
  public ImageView hImageview_Coin;
  @BindView(R.id.layout_orderlist)
  public LinearLayout hLinearLayout_MainOrder;
  @BindView(R.id.expandable_layout)
  public ExpandableLayout hExpandable_Layout;
  @BindView(R.id.img_updownindicator)
  public ImageView hImageview_Indicator;
  @BindView(R.id.progressbar_orders)
  public ProgressBar hProgressBar_Orders;
  @BindView(R.id.img_edit)
  public ImageView hImageview_EditOrder;
  @BindView(R.id.btn_support)
  public AppCompatButton hButton_Support;
  /**
   * The view under this id must be an AppCompatButton or a subclass of it; a different widget type
   * throws at bind time.
   */
  @BindView(R.id.btn_pause)
  public AppCompatButton hButton_Pause;

  public SoldOrderListViewHolder(View view) {
    // super stores the row as itemView and must precede binding.
    super(view);
    // Throws if any annotated id is missing from the view or has a different widget type. This
    // ties the holder to a layout that provides every one of these ids.
    ButterKnife.bind(this, view);
  }
}
