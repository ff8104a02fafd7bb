/*
 * Custom View with three annotated fields for a navigation menu entry's name text, icon and
 * child-options image. The constructor only builds the View; filling the fields is left to
 * NavigationMenuViewHolder_ViewBinding.
 */
package androidapp.digiebot.vizzweb.android.digiebot.ViewHolder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import butterknife.BindView;

public class NavigationMenuViewHolder extends View {
    @BindView(R.id.tv_menuname)
    public TextView hTextView_MenuName;
    @BindView(R.id.img_iconmenu)
    public ImageView hImageView_MenuIcon;
    @BindView(R.id.img_listoption)
    public ImageView hImageView_ChildOptions;

    public NavigationMenuViewHolder(Context context) {
        super(context);
    }
}
