package app.api;

import android.view.View;

/**
 * The callback gets the total item count and the last visible index.
 */
public interface ViewScrollListener {
    public void onScrolled(View v, int totalItem, int lastVisibleItem);
}
