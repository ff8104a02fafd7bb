/*
 * Fills the fragment's three view fields from the inflated layout and clears them again on unbind.
 * The constructor looks up each id with ButterKnife's required-view helpers. unbind drops its own
 * target reference first and then sets the same three fields to null.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.view.View;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Keeps the fragment only until unbind() runs. A second unbind() throws because target is already null.
 */
public class FragmentOpenOrderList_ViewBinding implements Unbinder {
    private FragmentOpenOrderList target;

    public FragmentOpenOrderList_ViewBinding(FragmentOpenOrderList target, View source) {
        this.target = target;

        // The quoted descriptions only name the field in the exception the helper throws when a
        // view is missing or of the wrong type.
        target.hRecyclerView_OpenOrderListing = Utils.findRequiredViewAsType(source, R.id.rv_openorderslisting, "field 'hRecyclerView_OpenOrderListing'", RecyclerView.class);
        target.hSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'hSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.hView_Dodata = Utils.findRequiredView(source, R.id.include_nodatafound, "field 'hView_Dodata'");
    }

    @Override
    public void unbind() {
        FragmentOpenOrderList target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hRecyclerView_OpenOrderListing = null;
        target.hSwipeRefreshLayout = null;
        target.hView_Dodata = null;
    }
}
