/*
 * Fills NavigationActivity's view fields from its layout, sends clicks on four views to the
 * activity's onViewClicked handler, and undoes both in unbind. The constructor looks up each view
 * in source by resource id and casts it to the field's type; if the view is missing or has the
 * wrong type, the lookup fails with the quoted description. The four clickable views are also kept
 * in private fields of this class so that unbind can remove their listeners later. The constructor
 * runs once and unbind runs once; a second unbind throws.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class NavigationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity is held until unbind; setting it to null is what marks the binding as
   * cleared.
   */
  private NavigationActivity target;

  /**
   * This view and the other three View fields are kept only so that unbind can detach their click
   * listeners.
   */
  private View appmodeView;

  private View addDealView;

  private View exchangeView;

  private View voiceRecogView;

  public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
    this.target = target;

    // This local is reused for each clickable view and holds whichever lookup was made last.
    View view;
    target.hToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'hToolbar'", Toolbar.class);
    target.hToolbar_Title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'hToolbar_Title'", TextView.class);
    target.hTextView_Trading = Utils.findRequiredViewAsType(source, R.id.tv_trading, "field 'hTextView_Trading'", TextView.class);
    // The view is fetched untyped first, so the same instance can be cast into the field and also
    // given a listener. The description names both the field and the method, so a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_appmode, "field 'hTextView_Appmode' and method 'onViewClicked'");
    target.hTextView_Appmode = Utils.castView(view, R.id.tv_appmode, "field 'hTextView_Appmode'", TextView.class);
    appmodeView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick. All four
    // listeners pass the clicked view, so onViewClicked must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.hTextView_Exchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'hTextView_Exchange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_layout_exchange, "field 'hLinearlayout_Exchange' and method 'onViewClicked'");
    target.hLinearlayout_Exchange = Utils.castView(view, R.id.linear_layout_exchange, "field 'hLinearlayout_Exchange'", LinearLayout.class);
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.hImageview_filter = Utils.findRequiredViewAsType(source, R.id.img_filter, "field 'hImageview_filter'", ImageView.class);
    target.hImageview_Back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'hImageview_Back'", ImageView.class);
    // The field is a plain View, so no cast is needed and the untyped lookup is used.
    target.hView_Top = Utils.findRequiredView(source, R.id.view, "field 'hView_Top'");
    target.hImageview_filterindicator = Utils.findRequiredViewAsType(source, R.id.img_filterindicator, "field 'hImageview_filterindicator'", ImageView.class);
    target.hImagview_Notification = Utils.findRequiredViewAsType(source, R.id.toolbar_notification, "field 'hImagview_Notification'", AppCompatImageView.class);
    target.hImagview_impNotification = Utils.findRequiredViewAsType(source, R.id.img_notification, "field 'hImagview_impNotification'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.fab_voicerecg, "field 'hFab_Voicerecog' and method 'onViewClicked'");
    target.hFab_Voicerecog = Utils.castView(view, R.id.fab_voicerecg, "field 'hFab_Voicerecog'", FloatingActionButton.class);
    voiceRecogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.labeledSwitch = Utils.findRequiredViewAsType(source, R.id.switch_appmode, "field 'labeledSwitch'", LabeledSwitch.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.meow, "field 'bottomNavigation'", MeowBottomNavigation.class);
    // The add-deal button has no field in the activity; addDealView is its only reference here,
    // kept so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.fab_adddeal, "method 'onViewClicked'");
    addDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws if the binding was already cleared. Otherwise it nulls every activity field set by the
   * constructor and detaches all four listeners.
   */
  @Override
  public void unbind() {
    NavigationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so a repeated call fails at the check above
    // instead of touching fields twice.
    this.target = null;

    target.hToolbar = null;
    target.hToolbar_Title = null;
    target.hTextView_Trading = null;
    target.hTextView_Appmode = null;
    target.hTextView_Exchange = null;
    target.hLinearlayout_Exchange = null;
    target.hImageview_filter = null;
    target.hImageview_Back = null;
    target.hView_Top = null;
    target.hImageview_filterindicator = null;
    target.hImagview_Notification = null;
    target.hImagview_impNotification = null;
    target.hFab_Voicerecog = null;
    target.bottomNavigationView = null;
    target.labeledSwitch = null;
    target.bottomNavigation = null;

    // Removing each listener drops the anonymous class that captured the activity, so the views no
    // longer hold a reference to it.
    appmodeView.setOnClickListener(null);
    appmodeView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    voiceRecogView.setOnClickListener(null);
    voiceRecogView = null;
    addDealView.setOnClickListener(null);
    addDealView = null;
  }
}
