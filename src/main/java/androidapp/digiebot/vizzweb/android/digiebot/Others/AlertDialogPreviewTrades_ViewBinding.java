/*
 * Resolves the RecyclerView and the two buttons of an AlertDialogPreviewTrades and attaches
 * debounced click listeners that forward to target.onClick. unbind nulls the three fields,
 * detaches both listeners and refuses a second call. The two button views are also kept in this
 * class so their listeners can still be removed after the target's fields are cleared.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Others;

import android.view.View;
import android.widget.Button;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AlertDialogPreviewTrades_ViewBinding implements Unbinder {
    private AlertDialogPreviewTrades target;

    /**
     * Held apart from target.buttonsaveatg so unbind can reach the view after that field is
     * nulled.
     */
    private View saveAtgView;

    private View cancelView;

    public AlertDialogPreviewTrades_ViewBinding(final AlertDialogPreviewTrades target, View source) {
        this.target = target;

        target.rvViewtrades = Utils.findRequiredViewAsType(source, R.id.rv_viewtrades, "field 'rvViewtrades'", RecyclerView.class);
        View view;
        // The view is fetched as a plain View for the listener, then cast to Button for the field.
        // The message names both the field and the method so either failure is traceable.
        view = Utils.findRequiredView(source, R.id.button_saveatg, "field 'buttonsaveatg' and method 'onClick'");
        target.buttonsaveatg = Utils.castView(view, R.id.button_saveatg, "field 'buttonsaveatg'", Button.class);
        saveAtgView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
        // quick double tap on save calls onConfirm once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_cancel, "field 'buttoncancel' and method 'onClick'");
        target.buttoncancel = Utils.castView(view, R.id.button_cancel, "field 'buttoncancel'", Button.class);
        cancelView = view;
        // Both listeners call the same target.onClick, which picks the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AlertDialogPreviewTrades target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvViewtrades = null;
        target.buttonsaveatg = null;
        target.buttoncancel = null;

        // Removing the listeners stops the buttons from holding a reference to the dialog.
        saveAtgView.setOnClickListener(null);
        saveAtgView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
