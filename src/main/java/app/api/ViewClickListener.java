package app.api;

import android.view.View;

/**
 * Both callbacks receive the view that raised the event.
 */
public interface ViewClickListener {
    public void onLongClick(View v);
    public void onClick2(View v);
}
