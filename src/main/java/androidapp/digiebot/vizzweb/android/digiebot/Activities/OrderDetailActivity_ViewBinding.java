/*
 * Fills OrderDetailActivity's header views and its detail list from the layout and routes clicks
 * on the back image to the activity's OnClick method. unbind clears those fields and the listener,
 * and can run only once per binding.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  private View backView;

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.hTextView_CoinName = Utils.findRequiredViewAsType(source, R.id.tv_coinname, "field 'hTextView_CoinName'", TextView.class);
    target.hTextView_DateTime = Utils.findRequiredViewAsType(source, R.id.tv_datetime, "field 'hTextView_DateTime'", TextView.class);
    target.hTextView_CoinPrice = Utils.findRequiredViewAsType(source, R.id.tv_coinprice, "field 'hTextView_CoinPrice'", TextView.class);
    target.hImageViewCoin = Utils.findRequiredViewAsType(source, R.id.img_coins, "field 'hImageViewCoin'", ImageView.class);
    // The back image is looked up once; the same view is stored in the field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'hImageViewBack' and method 'OnClick'");
    target.hImageViewBack = Utils.castView(view, R.id.img_back, "field 'hImageViewBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap triggers back navigation
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick();
      }
    });
    target.hRecyclerview_Details = Utils.findRequiredViewAsType(source, R.id.rv_orderdetails, "field 'hRecyclerview_Details'", RecyclerView.class);
  }

  /**
   * Throws if already cleared. Otherwise it nulls the six activity fields, then detaches the back
   * listener, which had captured the activity.
   */
  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hTextView_CoinName = null;
    target.hTextView_DateTime = null;
    target.hTextView_CoinPrice = null;
    target.hImageViewCoin = null;
    target.hImageViewBack = null;
    target.hRecyclerview_Details = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
