/*
 * Copies the three views the order list uses out of its inflated layout into the fragment's
 * matching fields, and clears them again on unbind. Each lookup is required, so ButterKnife throws
 * if an id is missing or the view has the wrong type. The fragment binds in onCreateView before
 * any of these fields are read.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.view.View;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentNewOrderList_ViewBinding implements Unbinder {
    private FragmentNewOrderList target;

    public FragmentNewOrderList_ViewBinding(FragmentNewOrderList target, View source) {
        this.target = target;

        target.hRecyclerView_NewOrderListing = Utils.findRequiredViewAsType(source, R.id.rv_neworderslisting, "field 'hRecyclerView_NewOrderListing'", RecyclerView.class);
        target.hSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'hSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.hView_Dodata = Utils.findRequiredView(source, R.id.include_nodatafound, "field 'hView_Dodata'");
    }

    @Override
    public void unbind() {
        FragmentNewOrderList target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hRecyclerView_NewOrderListing = null;
        target.hSwipeRefreshLayout = null;
        target.hView_Dodata = null;
    }
}
