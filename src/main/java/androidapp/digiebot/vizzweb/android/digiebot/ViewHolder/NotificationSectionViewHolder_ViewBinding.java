/*
 * Assigns and clears the one header field of NotificationSectionViewHolder. The constructor
 * fetches tv_section from the row view as a TextView and throws IllegalStateException if it is
 * absent or of another type; unbind nulls the field once and throws if called again.
 */
package androidapp.digiebot.vizzweb.android.digiebot.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotificationSectionViewHolder_ViewBinding implements Unbinder {
  private NotificationSectionViewHolder holder;

  public NotificationSectionViewHolder_ViewBinding(NotificationSectionViewHolder holder, View view) {
    this.holder = holder;

    holder.hTextview_SectionHeader = Utils.findRequiredViewAsType(view, R.id.tv_section, "field 'hTextview_SectionHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationSectionViewHolder target = holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    target.hTextview_SectionHeader = null;
  }
}
