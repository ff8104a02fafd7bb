/*
 * Copies four views out of an inflated layout into FragmentHome's fields: the coin list, the swipe
 * container, the no-data view and the add button. unbind() sets those fields back to null and can
 * succeed only once per binding.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.view.View;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FragmentHome_ViewBinding implements Unbinder {
  private FragmentHome target;

  public FragmentHome_ViewBinding(FragmentHome target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails for a missing or wrongly typed view, and the quoted field
    // name goes into that error text, so layout and field changes must stay in step.
    target.hRecyclerView_CoinListing = Utils.findRequiredViewAsType(source, R.id.recycler_viewcoins, "field 'hRecyclerView_CoinListing'", RecyclerView.class);
    target.hSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'hSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.hView_Dodata = Utils.findRequiredView(source, R.id.include_nodatafound, "field 'hView_Dodata'");
    target.fabaddcoin = Utils.findRequiredViewAsType(source, R.id.fab_addcoin, "field 'fabaddcoin'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    FragmentHome target = this.target;
    // A second unbind finds target already null and throws, so each binding may be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hRecyclerView_CoinListing = null;
    target.hSwipeRefreshLayout = null;
    target.hView_Dodata = null;
    target.fabaddcoin = null;
  }
}
