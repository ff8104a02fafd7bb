/*
 * Fills FragmentOtherOrderList's list, swipe-refresh and no-data fields from the inflated view by
 * id. Each lookup throws when its id is missing. unbind nulls those fields and throws on a second
 * call, and no click listeners are bound.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.view.View;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentOtherOrderList_ViewBinding implements Unbinder {
  private FragmentOtherOrderList target;

  public FragmentOtherOrderList_ViewBinding(FragmentOtherOrderList target, View source) {
    this.target = target;

    target.hRecyclerView_OtherOrderListing = Utils.findRequiredViewAsType(source, R.id.rv_otherorderslisting, "field 'hRecyclerView_OtherOrderListing'", RecyclerView.class);
    target.hSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'hSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.hView_Dodata = Utils.findRequiredView(source, R.id.include_nodatafound, "field 'hView_Dodata'");
  }

  @Override
  public void unbind() {
    // Reading the target into a local and nulling the field first makes a repeat call throw at the
    // check instead of clearing twice.
    FragmentOtherOrderList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hRecyclerView_OtherOrderListing = null;
    target.hSwipeRefreshLayout = null;
    target.hView_Dodata = null;
  }
}
