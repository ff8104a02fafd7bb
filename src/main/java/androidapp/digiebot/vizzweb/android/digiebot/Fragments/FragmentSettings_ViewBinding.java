/*
 * Finds the settings screen's nine switches and its mode label under a root view, assigns them to
 * the fragment's fields, and sends save-button taps to onViewClicked. unbind reverses this once:
 * it clears the fields and the listener, and a second call throws.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.view.View;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentSettings_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it to detect repeat calls.
   */
  private FragmentSettings target;

  /**
   * Held so unbind can remove the save button's listener.
   */
  private View saveButtonView;

  public FragmentSettings_ViewBinding(final FragmentSettings target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class fails here with an error naming the quoted field.
    // FragmentSettings needs all ten fields set before its initComponents runs.
    target.hSwitchBuyOrder = Utils.findRequiredViewAsType(source, R.id.switch_buyorder, "field 'hSwitchBuyOrder'", SwitchCompat.class);
    target.hSwitchNewsAlert = Utils.findRequiredViewAsType(source, R.id.switch_newsalerts, "field 'hSwitchNewsAlert'", SwitchCompat.class);
    target.hSwitchSecurityAlert = Utils.findRequiredViewAsType(source, R.id.switch_security_alerts, "field 'hSwitchSecurityAlert'", SwitchCompat.class);
    target.hSwitchSold = Utils.findRequiredViewAsType(source, R.id.switch_soldorder, "field 'hSwitchSold'", SwitchCompat.class);
    target.hSwitchAppmode = Utils.findRequiredViewAsType(source, R.id.switch_appmode, "field 'hSwitchAppmode'", SwitchCompat.class);
    target.hSwitchtradingalerts = Utils.findRequiredViewAsType(source, R.id.switch_tradingalerts, "field 'hSwitchtradingalerts'", SwitchCompat.class);
    target.hSwitchwithdrawalerts = Utils.findRequiredViewAsType(source, R.id.switch_withdrawalerts, "field 'hSwitchwithdrawalerts'", SwitchCompat.class);
    target.hSwitchTestmodealerts = Utils.findRequiredViewAsType(source, R.id.switch_testmodealerts, "field 'hSwitchTestmodealerts'", SwitchCompat.class);
    target.hSwitchAll = Utils.findRequiredViewAsType(source, R.id.switch_all, "field 'hSwitchAll'", SwitchCompat.class);
    target.hTextview_AppMode = Utils.findRequiredViewAsType(source, R.id.tv_appmodestatus, "field 'hTextview_AppMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    saveButtonView = view;
    // Debouncing drops a second tap that follows too quickly, so one double tap does not send two
    // save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentSettings target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later unbind sees null and throws.
    this.target = null;

    target.hSwitchBuyOrder = null;
    target.hSwitchNewsAlert = null;
    target.hSwitchSecurityAlert = null;
    target.hSwitchSold = null;
    target.hSwitchAppmode = null;
    target.hSwitchtradingalerts = null;
    target.hSwitchwithdrawalerts = null;
    target.hSwitchTestmodealerts = null;
    target.hSwitchAll = null;
    target.hTextview_AppMode = null;

    // Detaching the listener drops the reference that the anonymous listener keeps to the
    // fragment.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
