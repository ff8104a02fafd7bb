/*
 * Finds three views of a FragmentParentOrderList in its inflated layout and stores them in the
 * fragment's fields. unbind later clears those fields. The constructor does every lookup, and
 * unbind is allowed only once.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.view.View;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentParentOrderList_ViewBinding implements Unbinder {
  private FragmentParentOrderList target;

  public FragmentParentOrderList_ViewBinding(FragmentParentOrderList target, View source) {
    this.target = target;

    // Each lookup is a required one, so a layout missing any of these ids fails here instead of
    // leaving a null field behind.
    target.hRecyclerView_OrderListing = Utils.findRequiredViewAsType(source, R.id.rv_ordersslisting, "field 'hRecyclerView_OrderListing'", RecyclerView.class);
    target.hSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'hSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.hView_Dodata = Utils.findRequiredView(source, R.id.include_nodatafound, "field 'hView_Dodata'");
  }

  @Override
  public void unbind() {
    FragmentParentOrderList target = this.target;
    // target is nulled after the first call, so a second unbind throws. After that, the three view
    // fields are cleared so the fragment stops holding the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hRecyclerView_OrderListing = null;
    target.hSwipeRefreshLayout = null;
    target.hView_Dodata = null;
  }
}
