/*
 * Single no-argument callback that implementations run on a retry event.
 */
package app.api;

public interface RetryListener {
    public void onRetry();
}
