package app.api;

import android.view.View;

/**
 * onTap gets the touched view; showError gets the message text.
 */
public interface ViewEventListener {
    public void onTap(View v);
    public void showError(String e);
}
