/*
 * Fills SupportActivity's rich-text editor and subject field from the layout and calls its
 * no-argument onViewClicked when the send button is clicked. unbind clears both fields and the
 * listener, and throws if it is called again.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Activities;

import android.view.View;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.irshulx.Editor;

public class SupportActivity_ViewBinding implements Unbinder {
  private SupportActivity target;

  private View sendView;

  public SupportActivity_ViewBinding(final SupportActivity target, View source) {
    this.target = target;

    View view;
    target.editor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'editor'", Editor.class);
    target.hEditText_Subject = Utils.findRequiredViewAsType(source, R.id.et_subject, "field 'hEditText_Subject'", AppCompatEditText.class);
    // The send button has no activity field; sendView is kept only so unbind can detach its
    // listener. onViewClicked takes no argument, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.btnsend, "method 'onViewClicked'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SupportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editor = null;
    target.hEditText_Subject = null;

    // Detaching the listener drops the anonymous class that captured the activity.
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
