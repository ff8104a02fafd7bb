/*
 * Open-order row holder with twenty-five public widget fields: text values and status images, an
 * expandable section, a progress bar, an edit image and a support button. ButterKnife.bind in the
 * constructor fills every field by its @BindView id from itemView. All twenty-five ids must
 * therefore be present in the inflated row layout with matching widget types, or construction
 * throws.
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

public class OpenOrderListViewHolder extends RecyclerView.ViewHolder {

    /**
     * Fields stay public and non-final because OpenOrderListViewHolder_ViewBinding assigns each
     * one directly from outside the class.
     */
    @BindView(R.id.tv_coinname)
    public TextView hTextview_Coinname;
    @BindView(R.id.tv_coinprice)
    public TextView hTextview_Price;
    @BindView(R.id.tv_setforset)
    public TextView hTextview_SetForSell;
    @BindView(R.id.tv_profit)
    public TextView hTextview_Profit;
    @BindView(R.id.tv_quantity)
    public TextView hTextview_Quantity;
    @BindView(R.id.tv_averageprice)
    public TextView hTextview_AveragePrice;
    @BindView(R.id.tv_marketorder)
    public TextView hTextview_MarketOrder;
    @BindView(R.id.tv_profitpercentage)
    public TextView hTextview_PPercentage;
    @BindView(R.id.tv_timesago)
    public TextView hTextview_TimesAgo;
    @BindView(R.id.tv_orderlevel)
    public TextView hTextview_OrderLevel;
    @BindView(R.id.tv_orderstatus)
    public TextView hTextview_OrderStatus;
    @BindView(R.id.tv_triggername)
    public TextView hTextview_TriggerName;
    @BindView(R.id.tv_createddate)
    public TextView hTextview_CreatedDate;
    @BindView(R.id.tv_ca)
    public TextView hTextview_CA;
    @BindView(R.id.tv_lth)
    public TextView hTextview_LTH;
    @BindView(R.id.img_coins)
    public ImageView hImageview_Coin;
    @BindView(R.id.img_orderstatus)
    public ImageView hImageview_Orderstatus;
    @BindView(R.id.img_priceindicator)
    public ImageView hImageview_ProfitIndicator;
    @BindView(R.id.layout_orderlist)
    public LinearLayout hLinearLayout_MainOrder;
    @BindView(R.id.tv_sellorder)
    public TextView hTextview_SellOrder;
    /**
     * ExpandableLayout comes from the com.github.chuross library, so the widget under this id in
     * the layout must be that class for the cast to succeed.
     */
    @BindView(R.id.expandable_layout)
    public ExpandableLayout hExpandable_Layout;
    @BindView(R.id.progressbar_orders)
    public ProgressBar hProgressBar_Orders;
    @BindView(R.id.img_edit)
    public ImageView hImageview_EditOrder;
    @BindView(R.id.btn_support)
    public AppCompatButton hButton_Support;
    @BindView(R.id.img_updownindicator)
    public ImageView hImageview_Indicator;

    public OpenOrderListViewHolder(View itemView) {
        super(itemView);
        // bind locates OpenOrderListViewHolder_ViewBinding, whose constructor performs all
        // twenty-five lookups. The returned Unbinder is not kept, so nothing here ever nulls these
        // fields.
        ButterKnife.bind(this, itemView);
    }
}
