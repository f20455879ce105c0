package app.config;

/**
 * One remote-config parameter of a first-open store: its Firebase key and its default value.
 */
public abstract class ConfigKey {
    public final String key;
    public Object defaultValue;

    protected ConfigKey(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
