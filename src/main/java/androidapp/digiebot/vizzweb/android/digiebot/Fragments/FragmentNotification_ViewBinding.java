/*
 * Copies the notification screen's five bound views out of its inflated layout into the fragment's
 * fields, and clears all five on unbind. Each lookup is required, so a missing id or a view of the
 * wrong type makes ButterKnife throw while binding. FragmentNotification binds in onCreateView,
 * before setupView reads these fields.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentNotification_ViewBinding implements Unbinder {
    private FragmentNotification target;

    public FragmentNotification_ViewBinding(FragmentNotification target, View source) {
        this.target = target;

        target.hRecyclerView_Notifications = Utils.findRequiredViewAsType(source, R.id.rv_notifications, "field 'hRecyclerView_Notifications'", RecyclerView.class);
        target.hSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'hSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.hView_Dodata = Utils.findRequiredView(source, R.id.include_nodatafound, "field 'hView_Dodata'");
        target.hRadioGrouppriorties = Utils.findRequiredViewAsType(source, R.id.radio_grouppriorties, "field 'hRadioGrouppriorties'", RadioGroup.class);
        target.hLinearLayoutPriorties = Utils.findRequiredViewAsType(source, R.id.linear_layout_priorties, "field 'hLinearLayoutPriorties'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FragmentNotification target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hRecyclerView_Notifications = null;
        target.hSwipeRefreshLayout = null;
        target.hView_Dodata = null;
        target.hRadioGrouppriorties = null;
        target.hLinearLayoutPriorties = null;
    }
}
