/*
 * Two callbacks, each receiving the clicked view: one for confirm, one for close.
 */
package app.api;

import android.view.View;

public interface ViewClickListener {
    public void onConfirm(View v);
    public void onClose(View v);
}
