/*
 * Declares the view fields and the cancel-row click handler shared by order-detail dialogs. It
 * sets no layout and does not bind itself, so a subclass must set a layout holding all twelve ids
 * and call ButterKnife.bind, then fill the views and implement OnClick.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Others;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import butterknife.BindView;
import butterknife.OnClick;

public abstract class OrderDetailAlertDialog extends Dialog {

    @BindView(R.id.tv_price)
    TextView hTextView_Price;

    @BindView(R.id.tv_coinname)
    TextView hTextView_CoinName;

    @BindView(R.id.tv_quantity)
    TextView hTextView_Quantity;

    @BindView(R.id.tv_ordertype)
    TextView hTextView_OrderType;

    @BindView(R.id.tv_buyprice)
    TextView hTextView_BuyPrice;

    @BindView(R.id.tv_status)
    TextView hTextView_Status;

    @BindView(R.id.tv_datetime)
    TextView hTextView_DateTime;

    @BindView(R.id.tv_coinprice)
    TextView hTextView_CoinPrice;

    @BindView(R.id.img_close)
    ImageView hImageViewClose;

    @BindView(R.id.img_coins)
    ImageView hImageViewCoin;

    @BindView(R.id.img_priceindicator)
    ImageView hImageViewPriceIndicator;

    @BindView(R.id.linearlayout_cancel)
    LinearLayout hLinearLayout_Cancel;

    /**
     * The binding class wires linearlayout_cancel to this method, so taps on the row reach the
     * subclass's override.
     */
    @OnClick(R.id.linearlayout_cancel)
    public abstract void OnClick(View view);

    /**
     * Protected, so only subclasses can create the dialog.
     */
    protected OrderDetailAlertDialog(Context context) {
        super(context);
    }

}
