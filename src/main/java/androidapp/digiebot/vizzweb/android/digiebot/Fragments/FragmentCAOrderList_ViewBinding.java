/*
 * Connects the fragment's three annotated view fields to views found by id in the inflated root,
 * and clears them again. The constructor assigns each field from the given root. unbind sets all
 * three to null and works only once.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.view.View;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentCAOrderList_ViewBinding implements Unbinder {
  private FragmentCAOrderList target;

  public FragmentCAOrderList_ViewBinding(FragmentCAOrderList target, View source) {
    this.target = target;

    // Fails with a message naming the field if the id is missing from the root or the view has a
    // different type.
    target.hRecyclerView_OpenOrderListing = Utils.findRequiredViewAsType(source, R.id.rv_openorderslisting, "field 'hRecyclerView_OpenOrderListing'", RecyclerView.class);
    target.hSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'hSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.hView_Dodata = Utils.findRequiredView(source, R.id.include_nodatafound, "field 'hView_Dodata'");
  }

  @Override
  public void unbind() {
    FragmentCAOrderList target = this.target;
    // Because target is nulled below, a second unbind call throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hRecyclerView_OpenOrderListing = null;
    target.hSwipeRefreshLayout = null;
    target.hView_Dodata = null;
  }
}
