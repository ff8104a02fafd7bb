/*
 * Binds the list fragment's views: the constructor finds the list, the swipe layout and the
 * no-data view by id in the inflated view and stores them in the fragment's fields, and fails if
 * any of them is missing. unbind sets the three fields back to null and works only once.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.view.View;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentFilledOrderList_ViewBinding implements Unbinder {
  private FragmentFilledOrderList target;

  /**
   * Called from ButterKnife.bind in onCreateView with the inflated layout as source.
   */
  public FragmentFilledOrderList_ViewBinding(FragmentFilledOrderList target, View source) {
    this.target = target;

    target.hRecyclerView_OpenOrderListing = Utils.findRequiredViewAsType(source, R.id.rv_openorderslisting, "field 'hRecyclerView_OpenOrderListing'", RecyclerView.class);
    target.hSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'hSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.hView_Dodata = Utils.findRequiredView(source, R.id.include_nodatafound, "field 'hView_Dodata'");
  }

  @Override
  public void unbind() {
    FragmentFilledOrderList target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hRecyclerView_OpenOrderListing = null;
    target.hSwipeRefreshLayout = null;
    target.hView_Dodata = null;
  }
}
