/*
 * Explicit binding for CoinsViewHolder. The constructor looks up each of the holder's twelve views
 * by id in source and assigns it to the matching field, and unbind later nulls them all. An
 * instance can be unbound only once.
 */
package androidapp.digiebot.vizzweb.android.digiebot.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.silencedut.expandablelayout.ExpandableLayout;

public class CoinsViewHolder_ViewBinding implements Unbinder {
  private CoinsViewHolder target;

  public CoinsViewHolder_ViewBinding(CoinsViewHolder target, View source) {
    // The holder is kept so that unbind knows which fields to clear; a non-null value marks the
    // binding as active.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name appears in that error, which points to the field that
    // failed.
    target.hProgressbar_Coins = Utils.findRequiredViewAsType(source, R.id.progressbar_coin, "field 'hProgressbar_Coins'", ProgressBar.class);
    target.hImageview_Coins = Utils.findRequiredViewAsType(source, R.id.img_coins, "field 'hImageview_Coins'", ImageView.class);
    target.hExpandable_Layout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'hExpandable_Layout'", ExpandableLayout.class);
    target.hImageview_PriceIndicator = Utils.findRequiredViewAsType(source, R.id.img_priceindicator, "field 'hImageview_PriceIndicator'", ImageView.class);
    target.hTextview_CoinName = Utils.findRequiredViewAsType(source, R.id.tv_coinname, "field 'hTextview_CoinName'", TextView.class);
    target.hTextview_CoinPrice = Utils.findRequiredViewAsType(source, R.id.tv_coinprice, "field 'hTextview_CoinPrice'", TextView.class);
    target.hTextview_CoinAvergae = Utils.findRequiredViewAsType(source, R.id.tv_coinaverage, "field 'hTextview_CoinAvergae'", TextView.class);
    target.hTextview_CoinUpDownPrice = Utils.findRequiredViewAsType(source, R.id.tv_coinupprice, "field 'hTextview_CoinUpDownPrice'", TextView.class);
    target.hTextview_Balances = Utils.findRequiredViewAsType(source, R.id.tv_balanced, "field 'hTextview_Balances'", TextView.class);
    target.hTextview_Trades = Utils.findRequiredViewAsType(source, R.id.tv_trades, "field 'hTextview_Trades'", TextView.class);
    target.hTextview_Score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'hTextview_Score'", TextView.class);
    target.hTextview_Progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'hTextview_Progress'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying the holder to a local and clearing this.target first means a second unbind throws
    // IllegalStateException instead of running again.
    CoinsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the holder no longer keeps the row's views reachable after
    // unbinding.
    target.hProgressbar_Coins = null;
    target.hImageview_Coins = null;
    target.hExpandable_Layout = null;
    target.hImageview_PriceIndicator = null;
    target.hTextview_CoinName = null;
    target.hTextview_CoinPrice = null;
    target.hTextview_CoinAvergae = null;
    target.hTextview_CoinUpDownPrice = null;
    target.hTextview_Balances = null;
    target.hTextview_Trades = null;
    target.hTextview_Score = null;
    target.hTextview_Progress = null;
  }
}
