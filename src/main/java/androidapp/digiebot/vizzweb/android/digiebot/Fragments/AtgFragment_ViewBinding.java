/*
 * Binds AtgFragment's views through ButterKnife. The constructor looks up each view by id in the
 * inflated layout and stores it in the fragment's field. It attaches click listeners that forward
 * to AtgFragment.onClick(View). unbind reverses this and may run only once.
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

public class AtgFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AtgFragment target;

  /**
   * Kept separately from the fragment's fields so unbind can still remove listeners after those
   * fields are cleared.
   */
  private View viewTvStep1;

  private View viewTvStep2;

  private View viewTvStep3;

  private View viewTvStep4;

  private View viewTvStep5;

  private View viewBtnResettrade;

  /**
   * findRequiredView throws if an id is missing from the layout. The quoted text names the field
   * and method in that error.
   */
  public AtgFragment_ViewBinding(final AtgFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_step1, "field 'tvStep1' and method 'onClick'");
    target.tvStep1 = Utils.castView(view, R.id.tv_step1, "field 'tvStep1'", TextView.class);
    viewTvStep1 = view;
    // DebouncingOnClickListener drops rapid repeat clicks across all bound views. One tap
    // therefore runs at most one step transaction or reset dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_step2, "field 'tvStep2' and method 'onClick'");
    target.tvStep2 = Utils.castView(view, R.id.tv_step2, "field 'tvStep2'", TextView.class);
    viewTvStep2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_step3, "field 'tvStep3' and method 'onClick'");
    target.tvStep3 = Utils.castView(view, R.id.tv_step3, "field 'tvStep3'", TextView.class);
    viewTvStep3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_step4, "field 'tvStep4' and method 'onClick'");
    target.tvStep4 = Utils.castView(view, R.id.tv_step4, "field 'tvStep4'", TextView.class);
    viewTvStep4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_step5, "field 'tvStep5' and method 'onClick'");
    target.tvStep5 = Utils.castView(view, R.id.tv_step5, "field 'tvStep5'", TextView.class);
    viewTvStep5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view4 is bound only as a field, with no click listener.
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    // Finds and casts in one call, since layoutTopview has no listener that would need the raw
    // View kept.
    target.layoutTopview = Utils.findRequiredViewAsType(source, R.id.layout_topview, "field 'layoutTopview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_resettrade, "field 'btnResettrade' and method 'onClick'");
    target.btnResettrade = Utils.castView(view, R.id.btn_resettrade, "field 'btnResettrade'", Button.class);
    viewBtnResettrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AtgFragment target = this.target;
    // Calling unbind twice throws rather than clearing things silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStep1 = null;
    target.tvStep2 = null;
    target.tvStep3 = null;
    target.tvStep4 = null;
    target.tvStep5 = null;
    target.view4 = null;
    target.layoutTopview = null;
    target.btnResettrade = null;

    // Removing listeners stops the views from calling the fragment after the bindings are cleared.
    viewTvStep1.setOnClickListener(null);
    viewTvStep1 = null;
    viewTvStep2.setOnClickListener(null);
    viewTvStep2 = null;
    viewTvStep3.setOnClickListener(null);
    viewTvStep3 = null;
    viewTvStep4.setOnClickListener(null);
    viewTvStep4 = null;
    viewTvStep5.setOnClickListener(null);
    viewTvStep5 = null;
    viewBtnResettrade.setOnClickListener(null);
    viewBtnResettrade = null;
  }
}
