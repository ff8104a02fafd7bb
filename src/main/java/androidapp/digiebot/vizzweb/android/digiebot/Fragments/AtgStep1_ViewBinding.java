/*
 * Binds AtgStep1's views through ButterKnife. It stores linearLayout3, btnNext and tvExchange in
 * the fragment and forwards Next clicks to AtgStep1.onClick(). unbind clears these fields and the
 * listener, and may run only once.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AtgStep1_ViewBinding implements Unbinder {
  private AtgStep1 target;

  /**
   * Only the Next button has a listener, so it is the only view whose reference is kept for
   * unbind.
   */
  private View viewBtnNext;

  public AtgStep1_ViewBinding(final AtgStep1 target, View source) {
    this.target = target;

    View view;
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.linearLayout3, "field 'linearLayout3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // Debouncing drops quick repeat taps, so one tap adds one add-coin step to the back stack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
  }

  @Override
  public void unbind() {
    AtgStep1 target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout3 = null;
    target.btnNext = null;
    target.tvExchange = null;

    // Removing the listener stops the button from calling the fragment after the bindings are
    // cleared.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
