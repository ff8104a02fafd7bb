/*
 * Binds FragmentWallet's four view fields from the inflated layout by id and sets them back to
 * null on unbind, so the fragment cannot use those fields after unbinding.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.view.View;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentWallet_ViewBinding implements Unbinder {
    private FragmentWallet target;

    public FragmentWallet_ViewBinding(FragmentWallet target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, and the
        // quoted string names the field in that error.
        target.appCompatImageView = Utils.findRequiredViewAsType(source, R.id.appCompatImageView, "field 'appCompatImageView'", AppCompatImageView.class);
        target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
        target.hTextView_Balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'hTextView_Balance'", TextView.class);
        target.hRecyclerView_Coins = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'hRecyclerView_Coins'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FragmentWallet target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appCompatImageView = null;
        target.textView3 = null;
        target.hTextView_Balance = null;
        target.hRecyclerView_Coins = null;
    }
}
