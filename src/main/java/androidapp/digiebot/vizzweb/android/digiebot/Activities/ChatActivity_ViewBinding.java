/*
 * Fills three TextView fields of ChatActivity from the inflated view when ButterKnife.bind runs,
 * and sets them back to null on unbind.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Activities;

import android.view.View;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not a TextView, with the
    // quoted field description in the message.
    target.tv_typingindicator = Utils.findRequiredViewAsType(source, R.id.text_gchat_indicator, "field 'tv_typingindicator'", TextView.class);
    target.tv_nodatafound = Utils.findRequiredViewAsType(source, R.id.tv_nodatafound, "field 'tv_nodatafound'", TextView.class);
    target.tv_groupname = Utils.findRequiredViewAsType(source, R.id.tv_groupname, "field 'tv_groupname'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // The target is cleared before the fields, so unbind can run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_typingindicator = null;
    target.tv_nodatafound = null;
    target.tv_groupname = null;
  }
}
