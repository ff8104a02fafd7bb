package app.api;

import android.view.View;

/**
 * The callback gets the view acted on, its row position and a code for the action.
 */
public interface ViewScrollListener {
    public void onItemAction(View v, int position, int actionType);
}
