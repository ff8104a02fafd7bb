/*
 * Row holder for an order list. Constructing it binds twenty-two views of one row, so an adapter
 * can fill and wire them: text details and indicator images, an expandable section, a progress
 * bar, an edit icon, and support and sell-now buttons.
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

public class LthOrderListViewHolder extends RecyclerView.ViewHolder {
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

    @BindView(R.id.tv_profit)
    public TextView hTextview_Profit;

    @BindView(R.id.img_orderstatus)
    public ImageView hImageview_Orderstatus;

    /**
     * Tied to the img_priceindicator id, the same id that CoinsViewHolder binds to
     * hImageview_PriceIndicator.
     */
    @BindView(R.id.img_priceindicator)
    public ImageView hImageview_ProfitIndicator;

    @BindView(R.id.img_coins)
    public ImageView hImageview_Coin;

    @BindView(R.id.img_updownindicator)
    public ImageView hImageview_Indicator;

    @BindView(R.id.layout_orderlist)
    public LinearLayout hLinearLayout_MainOrder;

    /**
     * Uses the chuross ExpandableLayout rather than the silencedut one used by CoinsViewHolder, so
     * the row layout must declare this class.
     */
    @BindView(R.id.expandable_layout)
    public ExpandableLayout hExpandable_Layout;

    @BindView(R.id.progressbar_orders)
    public ProgressBar hProgressBar_Orders;

    @BindView(R.id.img_edit)
    public ImageView hImageview_EditOrder;

    @BindView(R.id.btn_support)
    public AppCompatButton hButton_Support;

    @BindView(R.id.btn_sellnow)
    public AppCompatButton hButton_SellNow;

    public LthOrderListViewHolder(View itemView) {
        super(itemView);
        // After this call every field holds its view. A missing id or a wrong view type fails
        // here, when the holder is created.
        ButterKnife.bind(this, itemView);
    }
}
