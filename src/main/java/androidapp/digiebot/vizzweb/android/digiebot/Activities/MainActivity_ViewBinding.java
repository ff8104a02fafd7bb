package androidapp.digiebot.vizzweb.android.digiebot.Activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view_login;

  private View view_verify;

  private View view_forgot;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.hEditText_Username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'hEditText_Username'", EditText.class);
    target.hEditText_Password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'hEditText_Password'", EditText.class);
    target.hEditText_Code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'hEditText_Code'", EditText.class);
    target.hLayout_Code = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'hLayout_Code'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginClicked'");
    view_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verify, "method 'onVerifyClicked'");
    view_verify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot, "method 'onForgotClicked'");
    view_forgot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hEditText_Username = null;
    target.hEditText_Password = null;
    target.hEditText_Code = null;
    target.hLayout_Code = null;

    view_login.setOnClickListener(null);
    view_login = null;
    view_verify.setOnClickListener(null);
    view_verify = null;
    view_forgot.setOnClickListener(null);
    view_forgot = null;
  }
}
