package app.api;

/**
 * checked is typed as Object, so implementations must cast it by key.
 */
public interface SettingChangeListener {
    public void onValueChanged(String key, boolean show, Object checked);
    public void onToggleChanged(String key, boolean show, String dataModel);
}
