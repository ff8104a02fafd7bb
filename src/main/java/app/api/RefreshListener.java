/*
 * Single no-argument callback that implementations run on a refresh event.
 */
package app.api;

public interface RefreshListener {
    public void onRefresh();
}
