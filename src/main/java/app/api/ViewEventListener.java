package app.api;

import android.view.View;

/**
 * onTap gets the touched view; onValueEntered gets the text the user entered.
 */
public interface ViewEventListener {
    public void onTap(View v);
    public void onValueEntered(String value);
}
