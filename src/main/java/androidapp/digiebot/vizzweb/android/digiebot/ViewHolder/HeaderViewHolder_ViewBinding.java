/*
 * Assigns the header holder's TextView from the tv_header view in source, throwing if that view is
 * missing or is not a TextView. unbind nulls the field, and a second unbind throws
 * IllegalStateException.
 */
package androidapp.digiebot.vizzweb.android.digiebot.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HeaderViewHolder_ViewBinding implements Unbinder {
  private HeaderViewHolder target;

  public HeaderViewHolder_ViewBinding(HeaderViewHolder target, View source) {
    this.target = target;

    target.hTextview_Header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'hTextview_Header'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hTextview_Header = null;
  }
}
