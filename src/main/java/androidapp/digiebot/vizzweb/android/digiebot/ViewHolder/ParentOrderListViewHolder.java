/*
 * Holds direct references to the widgets of one parent-order row in a RecyclerView list. These
 * cover coin name, price and quantity, the pause, stop and cancel icons, status and trigger texts,
 * an expandable detail area with its progress bar, and a support button. The constructor hands the
 * row view to ButterKnife, which fills every @BindView field by resource id, so all fields are
 * ready once construction returns.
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

public class ParentOrderListViewHolder extends RecyclerView.ViewHolder {
  /**
   * The fields are public rather than private because the binding code assigns them directly, and
   * ButterKnife cannot bind a private field.
   */
  @BindView(R.id.tv_coinname)
  public TextView hTextview_CoinName;
  @BindView(R.id.tv_coinprice)
  public TextView hTextview_CoinPrice;
  @BindView(R.id.tv_quantity)
  public TextView hTextview_CoinQuantity;
  @BindView(R.id.img_coins)
  public ImageView hImageview_Coins;
  @BindView(R.id.img_pauseorder)
  public ImageView hImageview_Pauseorder;
  @BindView(R.id.img_stoporder)
  public ImageView hImageview_Stoporder;
  @BindView(R.id.img_cancel)
  public ImageView hImageview_Cancel;
  @BindView(R.id.tv_atgca)
  public TextView hTextview_ATGCA;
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
  @BindView(R.id.layout_orderlist)
  public LinearLayout hLinearLayout_MainOrder;
  /**
   * The widget type is the library's ExpandableLayout, so the row layout must use that widget for
   * this id.
   */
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

  public ParentOrderListViewHolder(View view) {
    // super must run first, because it stores the row as this holder's itemView.
    super(view);
    // Binding looks up each annotated id in the view. A missing id or a wrong widget type throws,
    // so the inflated layout must match all twenty-one annotations.
    ButterKnife.bind(this, view);
  }
}
