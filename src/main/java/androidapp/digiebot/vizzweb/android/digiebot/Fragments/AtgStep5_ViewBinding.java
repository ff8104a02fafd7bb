package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.view.View;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Links AtgStep5's recycler view field to the inflated layout.
 */
public class AtgStep5_ViewBinding implements Unbinder {
  private AtgStep5 target;

  /**
   *
   * @param target Target class for view binding.
   * @param source Source on which the target will search for its views.
   */
  public AtgStep5_ViewBinding(AtgStep5 target, View source) {
    this.target = target;

    // Throws at once if the layout lacks this id or it is not a RecyclerView.
    target.rvViewtrades = Utils.findRequiredViewAsType(source, R.id.rv_viewtrades, "field 'rvViewtrades'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AtgStep5 target = this.target;
    // A second unbind is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvViewtrades = null;
  }
}
