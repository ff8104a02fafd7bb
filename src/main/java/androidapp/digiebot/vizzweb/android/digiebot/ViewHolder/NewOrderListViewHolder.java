/*
 * Row holder for a new-order list. Constructing it binds twenty views by id inside itemView,
 * giving adapters fields for the order's text details, the coin and trend images, the expandable
 * section, a progress bar, edit and cancel icons, and a support button.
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

public class NewOrderListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_coinname)
    public TextView hTextview_Coinname;

    @BindView(R.id.tv_coinprice)
    public TextView hTextview_Price;

    @BindView(R.id.tv_quantity)
    public TextView hTextview_Quantity;

    /**
     * Shares ids such as tv_coinname and tv_marketorder with LthOrderListViewHolder. Instead of
     * that holder's average price and profit views, it reads the target profit and buy order from
     * tv_tg_profit and tv_buyorder.
     */
    @BindView(R.id.tv_tg_profit)
    public TextView hTextview_TargetProfit;

    @BindView(R.id.tv_buyorder)
    public TextView hTextview_BuyOrder;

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

    @BindView(R.id.img_coins)
    public ImageView hImageview_Coin;

    @BindView(R.id.img_updownindicator)
    public ImageView hImageview_Indicator;

    @BindView(R.id.layout_orderlist)
    public LinearLayout hLinearLayout_MainOrder;

    /**
     * Uses the chuross ExpandableLayout, the same class as LthOrderListViewHolder.
     */
    @BindView(R.id.expandable_layout)
    public ExpandableLayout hExpandable_Layout;

    @BindView(R.id.progressbar_orders)
    public ProgressBar hProgressBar_Orders;

    @BindView(R.id.img_edit)
    public ImageView hImageview_EditOrder;

    @BindView(R.id.btn_support)
    public AppCompatButton hButton_Support;

    @BindView(R.id.img_cancel)
    public ImageView hImageview_Cancel;
    public NewOrderListViewHolder(View itemView) {
        super(itemView);
        // Each id must be present in the inflated row with a matching type, or creating the holder
        // fails at this call.
        ButterKnife.bind(this, itemView);
    }
}
