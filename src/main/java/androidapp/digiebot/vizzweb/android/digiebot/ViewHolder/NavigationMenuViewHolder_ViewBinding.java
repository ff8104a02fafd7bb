/*
 * Fills the menu holder's name text, icon and child-options image from the views with matching ids
 * in source, and throws if any of them is missing or of the wrong type. unbind clears the three
 * fields, and a second call throws IllegalStateException.
 */
package androidapp.digiebot.vizzweb.android.digiebot.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NavigationMenuViewHolder_ViewBinding implements Unbinder {
  private NavigationMenuViewHolder target;

  public NavigationMenuViewHolder_ViewBinding(NavigationMenuViewHolder target, View source) {
    this.target = target;

    target.hTextView_MenuName = Utils.findRequiredViewAsType(source, R.id.tv_menuname, "field 'hTextView_MenuName'", TextView.class);
    target.hImageView_MenuIcon = Utils.findRequiredViewAsType(source, R.id.img_iconmenu, "field 'hImageView_MenuIcon'", ImageView.class);
    target.hImageView_ChildOptions = Utils.findRequiredViewAsType(source, R.id.img_listoption, "field 'hImageView_ChildOptions'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, which is what marks
    // the binding as spent.
    NavigationMenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hTextView_MenuName = null;
    target.hImageView_MenuIcon = null;
    target.hImageView_ChildOptions = null;
  }
}
