/*
 * Binds FragmentSoldOrderList's three view fields from the inflated layout by id and sets them
 * back to null on unbind. ButterKnife.bind in the fragment's onCreateView creates this binding.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.view.View;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentSoldOrderList_ViewBinding implements Unbinder {
    private FragmentSoldOrderList target;

    public FragmentSoldOrderList_ViewBinding(FragmentSoldOrderList target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class throws, and the quoted string names the field
        // in that error.
        target.hRecyclerView_SoldOrderListing = Utils.findRequiredViewAsType(source, R.id.rv_soldorderslisting, "field 'hRecyclerView_SoldOrderListing'", RecyclerView.class);
        target.hSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'hSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.hView_Dodata = Utils.findRequiredView(source, R.id.include_nodatafound, "field 'hView_Dodata'");
    }

    @Override
    public void unbind() {
        FragmentSoldOrderList target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hRecyclerView_SoldOrderListing = null;
        target.hSwipeRefreshLayout = null;
        target.hView_Dodata = null;
    }
}
