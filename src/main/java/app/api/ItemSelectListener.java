/*
 * Callback that reports a selected item's view, id, name and position.
 */
package app.api;

import android.view.View;

public interface ItemSelectListener {
    public void onItemSelected(View v , String id, String name, int pos);
}
