/*
 * Connects AtgStep3's recycler and select-all fields and its next-button click to views in the
 * inflated layout, and unbind undoes those links. The source view must contain all three ids.
 * Unbind can succeed only once per instance.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.view.View;
import android.widget.CheckBox;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AtgStep3_ViewBinding implements Unbinder {
  private AtgStep3 target;

  private View viewBtnNext;

  /**
   *
   * @param target Target class for view binding.
   * @param source Source on which the target will search for its views.
   */
  public AtgStep3_ViewBinding(final AtgStep3 target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the id is missing or the view is of another type.
    target.recyclerViewBots = Utils.findRequiredViewAsType(source, R.id.recyclerView_Bots, "field 'recyclerViewBots'", RecyclerView.class);
    target.checkboxSelectall = Utils.findRequiredViewAsType(source, R.id.checkbox_selectall, "field 'checkboxSelectall'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    viewBtnNext = view;
    // ButterKnife's debouncing listener suppresses rapid repeated taps, so one burst of taps calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AtgStep3 target = this.target;
    // A second unbind fails here instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewBots = null;
    target.checkboxSelectall = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
