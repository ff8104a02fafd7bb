/*
 * Fills the eleven views and the cancel row of an OrderDetailAlertDialog from a view tree. It also
 * wires the row's click to the target's abstract OnClick through a debouncing listener. unbind
 * nulls all twelve fields, detaches that listener and refuses a second call.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Others;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderDetailAlertDialog_ViewBinding implements Unbinder {
    private OrderDetailAlertDialog target;

    /**
     * Kept so unbind can remove the row's listener after target.hLinearLayout_Cancel is nulled.
     */
    private View cancelView;

    /**
     * target is final because the anonymous listener below captures it.
     */
    public OrderDetailAlertDialog_ViewBinding(final OrderDetailAlertDialog target, View source) {
        this.target = target;

        // Each lookup throws on a missing or mistyped view, so binding stops at the first of the
        // twelve ids the subclass's layout lacks.
        target.hTextView_Price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'hTextView_Price'", TextView.class);
        target.hTextView_CoinName = Utils.findRequiredViewAsType(source, R.id.tv_coinname, "field 'hTextView_CoinName'", TextView.class);
        target.hTextView_Quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'hTextView_Quantity'", TextView.class);
        target.hTextView_OrderType = Utils.findRequiredViewAsType(source, R.id.tv_ordertype, "field 'hTextView_OrderType'", TextView.class);
        target.hTextView_BuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_buyprice, "field 'hTextView_BuyPrice'", TextView.class);
        target.hTextView_Status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'hTextView_Status'", TextView.class);
        target.hTextView_DateTime = Utils.findRequiredViewAsType(source, R.id.tv_datetime, "field 'hTextView_DateTime'", TextView.class);
        target.hTextView_CoinPrice = Utils.findRequiredViewAsType(source, R.id.tv_coinprice, "field 'hTextView_CoinPrice'", TextView.class);
        // img_close is bound as a field only. No click handler is attached to it here, so closing
        // must be wired by the subclass.
        target.hImageViewClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'hImageViewClose'", ImageView.class);
        target.hImageViewCoin = Utils.findRequiredViewAsType(source, R.id.img_coins, "field 'hImageViewCoin'", ImageView.class);
        target.hImageViewPriceIndicator = Utils.findRequiredViewAsType(source, R.id.img_priceindicator, "field 'hImageViewPriceIndicator'", ImageView.class);
        View view;
        // The row is fetched as a plain View to attach the listener, then cast to LinearLayout for
        // the field.
        view = Utils.findRequiredView(source, R.id.linearlayout_cancel, "field 'hLinearLayout_Cancel' and method 'OnClick'");
        target.hLinearLayout_Cancel = Utils.castView(view, R.id.linearlayout_cancel, "field 'hLinearLayout_Cancel'", LinearLayout.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // OnClick is abstract, so this call lands in the subclass's implementation;
                // repeated taps in one frame are dropped by the debouncing listener.
                target.OnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailAlertDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call throw.
        this.target = null;

        target.hTextView_Price = null;
        target.hTextView_CoinName = null;
        target.hTextView_Quantity = null;
        target.hTextView_OrderType = null;
        target.hTextView_BuyPrice = null;
        target.hTextView_Status = null;
        target.hTextView_DateTime = null;
        target.hTextView_CoinPrice = null;
        target.hImageViewClose = null;
        target.hImageViewCoin = null;
        target.hImageViewPriceIndicator = null;
        target.hLinearLayout_Cancel = null;

        // Detaching the listener stops the row from keeping the dialog reachable through the
        // captured target.
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
