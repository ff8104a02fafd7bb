/*
 * Binds FragmentEditProfile's four text fields, two spinners and save button from the given root
 * view, throwing if any id is missing or has the wrong type. The save button also gets a debounced
 * click listener that calls onViewClicked. The button is kept in viewSave so unbind can detach
 * that listener.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentEditProfile_ViewBinding implements Unbinder {
  private FragmentEditProfile target;

  private View viewSave;

  public FragmentEditProfile_ViewBinding(final FragmentEditProfile target, View source) {
    this.target = target;

    View view;
    target.hEditText_UserName = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'hEditText_UserName'", EditText.class);
    target.hEditText_Fname = Utils.findRequiredViewAsType(source, R.id.et_fname, "field 'hEditText_Fname'", EditText.class);
    target.hEditText_Lname = Utils.findRequiredViewAsType(source, R.id.et_lname, "field 'hEditText_Lname'", EditText.class);
    target.hEditText_Number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'hEditText_Number'", EditText.class);
    target.hSpinner_Timezone = Utils.findRequiredViewAsType(source, R.id.spinner_timezones, "field 'hSpinner_Timezone'", Spinner.class);
    target.hSpinner_Exchanges = Utils.findRequiredViewAsType(source, R.id.spinner_exchanges, "field 'hSpinner_Exchanges'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'hButton_Save' and method 'onViewClicked'");
    target.hButton_Save = Utils.castView(view, R.id.btn_save, "field 'hButton_Save'", AppCompatButton.class);
    viewSave = view;
    // The debounced listener turns rapid repeat taps into a single save request rather than
    // several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target has already been nulled by the first call.
    FragmentEditProfile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hEditText_UserName = null;
    target.hEditText_Fname = null;
    target.hEditText_Lname = null;
    target.hEditText_Number = null;
    target.hSpinner_Timezone = null;
    target.hSpinner_Exchanges = null;
    target.hButton_Save = null;

    // Detaching the listener drops its reference to the fragment; viewSave is set only by the
    // constructor.
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
