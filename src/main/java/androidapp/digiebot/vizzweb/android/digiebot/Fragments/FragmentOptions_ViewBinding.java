/*
 * Wires the options screen's views into a FragmentOptions and sends taps on eight rows to its one
 * onViewClicked method. The constructor finds each view by id inside the source view and assigns
 * it to a target field. For each clickable row it also keeps the view here, so unbind can detach
 * that row's listener later. unbind must come after construction and run at most once: it clears
 * the target's fields and the listeners, and a second call throws. The notification row gets a
 * click listener but no target field.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentOptions_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here is how a repeat unbind is detected.
   */
  private FragmentOptions target;

  /**
   * This and the other row views below are held only so unbind can remove their click listeners.
   */
  private View settingsView;

  private View coinListingView;

  private View profileView;

  private View apiKeysView;

  private View chatView;

  private View atgView;

  private View logoutView;

  private View notificationView;

  /**
   * Each findRequired call throws IllegalStateException when its id is missing from source, naming
   * the field or method in the message, so the layout must contain every id used here.
   */
  public FragmentOptions_ViewBinding(final FragmentOptions target, View source) {
    this.target = target;

    View view;
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", AppCompatTextView.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", AppCompatImageView.class);
    // A row that is both a field and a click target is found once as a plain View and then cast,
    // so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.rl_profile, "field 'rlProfile' and method 'onViewClicked'");
    target.rlProfile = Utils.castView(view, R.id.rl_profile, "field 'rlProfile'", RelativeLayout.class);
    profileView = view;
    // ButterKnife's debouncing listener ignores a second tap that comes before its re-enable runs
    // on the main thread, then passes the clicked view to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgSettings = Utils.findRequiredViewAsType(source, R.id.img_settings, "field 'imgSettings'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_settings, "field 'rlSettings' and method 'onViewClicked'");
    target.rlSettings = Utils.castView(view, R.id.rl_settings, "field 'rlSettings'", RelativeLayout.class);
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coinlisting, "field 'rlCoinlisting' and method 'onViewClicked'");
    target.rlCoinlisting = Utils.castView(view, R.id.rl_coinlisting, "field 'rlCoinlisting'", RelativeLayout.class);
    coinListingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_apikeys, "field 'rlapikeys' and method 'onViewClicked'");
    target.rlapikeys = Utils.castView(view, R.id.rl_apikeys, "field 'rlapikeys'", RelativeLayout.class);
    apiKeysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chat, "field 'rlchat' and method 'onViewClicked'");
    target.rlchat = Utils.castView(view, R.id.rl_chat, "field 'rlchat'", RelativeLayout.class);
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_atg, "field 'rlatg' and method 'onViewClicked'");
    target.rlatg = Utils.castView(view, R.id.rl_atg, "field 'rlatg'", RelativeLayout.class);
    atgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgLogout = Utils.findRequiredViewAsType(source, R.id.img_logout, "field 'imgLogout'", AppCompatImageView.class);
    target.imageuser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageuser'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_logout, "field 'rlLogout' and method 'onViewClicked'");
    target.rlLogout = Utils.castView(view, R.id.rl_logout, "field 'rlLogout'", RelativeLayout.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the listener is bound for this id, so the description names just the method and unbind
    // has no target field to null for it.
    view = Utils.findRequiredView(source, R.id.rl_notifcation, "method 'onViewClicked'");
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field nulled first, so a second call fails the null
    // check and throws instead of repeating the work.
    FragmentOptions target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsername = null;
    target.imgProfile = null;
    target.rlProfile = null;
    target.imgSettings = null;
    target.rlSettings = null;
    target.rlCoinlisting = null;
    target.rlapikeys = null;
    target.rlchat = null;
    target.rlatg = null;
    target.imgLogout = null;
    target.imageuser = null;
    target.rlLogout = null;

    // Removing each listener drops the anonymous class that captures the target, so the views no
    // longer keep the fragment reachable after unbind.
    profileView.setOnClickListener(null);
    profileView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    coinListingView.setOnClickListener(null);
    coinListingView = null;
    apiKeysView.setOnClickListener(null);
    apiKeysView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    atgView.setOnClickListener(null);
    atgView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    notificationView.setOnClickListener(null);
    notificationView = null;
  }
}
