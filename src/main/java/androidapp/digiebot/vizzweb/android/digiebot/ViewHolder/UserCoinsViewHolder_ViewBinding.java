/*
 * ButterKnife view binding for UserCoinsViewHolder. The constructor looks up four views in source
 * by id and stores them in the holder's fields. unbind() drops the target and sets those fields to
 * null so the holder no longer references the views. A second unbind() throws.
 */
package androidapp.digiebot.vizzweb.android.digiebot.ViewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UserCoinsViewHolder_ViewBinding implements Unbinder {
  private UserCoinsViewHolder target;

  public UserCoinsViewHolder_ViewBinding(UserCoinsViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name appears in that error message.
    target.hTextview_Coin = Utils.findRequiredViewAsType(source, R.id.tv_coinname, "field 'hTextview_Coin'", TextView.class);
    target.hTextview_CoinIndicator = Utils.findRequiredViewAsType(source, R.id.tv_coinindicator, "field 'hTextview_CoinIndicator'", TextView.class);
    target.hTextview_Header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'hTextview_Header'", TextView.class);
    target.Checkbox_coin = Utils.findRequiredViewAsType(source, R.id.checkbox_coin, "field 'Checkbox_coin'", CheckBox.class);
  }

  @Override
  public void unbind() {
    UserCoinsViewHolder target = this.target;
    // The target is cleared before its fields, so any later call to unbind() reaches this check
    // and fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hTextview_Coin = null;
    target.hTextview_CoinIndicator = null;
    target.hTextview_Header = null;
    target.Checkbox_coin = null;
  }
}
