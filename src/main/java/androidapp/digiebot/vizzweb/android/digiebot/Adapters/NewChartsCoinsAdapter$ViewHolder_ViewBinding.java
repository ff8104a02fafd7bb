/*
 * Binds the three views of a NewChartsCoinsAdapter.ViewHolder by id in the constructor and clears
 * them again in unbind, in the form ButterKnife uses for @BindView fields. findRequiredViewAsType
 * throws if an id is missing or the view has another type, and names the field in its message.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Adapters;

import android.view.View;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewChartsCoinsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewChartsCoinsAdapter.ViewHolder target;

  public NewChartsCoinsAdapter$ViewHolder_ViewBinding(NewChartsCoinsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.hCircleImageView = Utils.findRequiredViewAsType(source, R.id.img_coin, "field 'hCircleImageView'", CircleImageView.class);
    target.hTextview_Coinname = Utils.findRequiredViewAsType(source, R.id.tv_coinname, "field 'hTextview_Coinname'", TextView.class);
    target.hTextview_Amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'hTextview_Amount'", TextView.class);
  }

  @Override
  public void unbind() {
    NewChartsCoinsAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hCircleImageView = null;
    target.hTextview_Coinname = null;
    target.hTextview_Amount = null;
  }
}
