/*
 * Looks up the profile screen's views under a root view, stores them in the fragment's fields, and
 * sends taps on the edit button to the fragment's onViewClicked. The constructor does all of the
 * binding at once. unbind later clears those fields and the click listener, and it may run only
 * once per binding.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentProfile_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, which is how a second unbind call is detected.
   */
  private FragmentProfile target;

  /**
   * Kept only so unbind can detach the click listener again.
   */
  private View fabEditView;

  public FragmentProfile_ViewBinding(final FragmentProfile target, View source) {
    this.target = target;

    View view;
    // Each lookup must find a view of the given class under source. The quoted text names the
    // field in the error ButterKnife raises when the id is absent or the type differs.
    target.hImageview_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'hImageview_user'", CircleImageView.class);
    target.hTextview_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'hTextview_username'", TextView.class);
    target.hTextview_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'hTextview_email'", TextView.class);
    target.hTextview_mail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'hTextview_mail'", AppCompatTextView.class);
    target.linearLayoutMail = Utils.findRequiredViewAsType(source, R.id.linear_layout_mail, "field 'linearLayoutMail'", LinearLayout.class);
    target.hTextview_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'hTextview_call'", AppCompatTextView.class);
    target.linearLayoutCall = Utils.findRequiredViewAsType(source, R.id.linear_layout_call, "field 'linearLayoutCall'", LinearLayout.class);
    target.relativeLayoutImage = Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'relativeLayoutImage'", RelativeLayout.class);
    target.hTextview__timezone = Utils.findRequiredViewAsType(source, R.id.tv_timezone, "field 'hTextview__timezone'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.fab_edit, "method 'onViewClicked'");
    fabEditView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentProfile target = this.target;
    // A repeated unbind fails here instead of clearing an already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hImageview_user = null;
    target.hTextview_username = null;
    target.hTextview_email = null;
    target.hTextview_mail = null;
    target.linearLayoutMail = null;
    target.hTextview_call = null;
    target.linearLayoutCall = null;
    target.relativeLayoutImage = null;
    target.hTextview__timezone = null;

    // Removing the listener releases the anonymous class, which holds the fragment.
    fabEditView.setOnClickListener(null);
    fabEditView = null;
  }
}
