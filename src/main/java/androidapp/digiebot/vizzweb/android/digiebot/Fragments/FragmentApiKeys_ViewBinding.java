/*
 * Connects FragmentApiKeys' recycler view field to the rv_apikeys view in the given layout, and
 * clears it again on unbind. The constructor does the lookup; unbind nulls the field and may run
 * only once.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.view.View;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentApiKeys_ViewBinding implements Unbinder {
    private FragmentApiKeys target;

    public FragmentApiKeys_ViewBinding(FragmentApiKeys target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name is used in that error.
        target.recyclerView_keys = Utils.findRequiredViewAsType(source, R.id.rv_apikeys, "field 'recyclerView_keys'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FragmentApiKeys target = this.target;
        // A second unbind throws, because target is cleared to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView_keys = null;

    }
}
