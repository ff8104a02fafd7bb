package app.api;

/**
 * result is typed as Object, so implementations must cast it by key.
 */
public interface SettingChangeListener {
    public void onValueChanged(String key, boolean success, Object result);
    public void onToggleChanged(String key, boolean success, String message);
}
