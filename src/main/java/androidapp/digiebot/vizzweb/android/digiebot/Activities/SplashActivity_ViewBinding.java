/*
 * Fills SplashActivity's splash and shadow image fields from the layout by id and clears them in
 * unbind. There are no click listeners, so unbinding only nulls the two fields, and a second
 * unbind throws.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Activities;

import android.view.View;
import android.widget.ImageView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.hImageView_Splash = Utils.findRequiredViewAsType(source, R.id.img_splash, "field 'hImageView_Splash'", ImageView.class);
    target.hImageView_Shadow = Utils.findRequiredViewAsType(source, R.id.img_shadow, "field 'hImageView_Shadow'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hImageView_Splash = null;
    target.hImageView_Shadow = null;
  }
}
