/*
 * Copies FragmentLthOrderList's three bound views out of an inflated layout: the orders
 * RecyclerView, the swipe container and the no-data view. unbind() clears them and throws if
 * called a second time.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.view.View;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentLthOrderList_ViewBinding implements Unbinder {
  private FragmentLthOrderList target;

  public FragmentLthOrderList_ViewBinding(FragmentLthOrderList target, View source) {
    this.target = target;

    // The id here must match the fragment's @BindView id, or the required-view lookup fails during
    // onCreateView.
    target.hRecyclerView_LTHOrderListing = Utils.findRequiredViewAsType(source, R.id.rv_neworderslisting, "field 'hRecyclerView_LTHOrderListing'", RecyclerView.class);
    target.hSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'hSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.hView_Dodata = Utils.findRequiredView(source, R.id.include_nodatafound, "field 'hView_Dodata'");
  }

  @Override
  public void unbind() {
    FragmentLthOrderList target = this.target;
    // Once cleared, the binding cannot be released again, which guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hRecyclerView_LTHOrderListing = null;
    target.hSwipeRefreshLayout = null;
    target.hView_Dodata = null;
  }
}
