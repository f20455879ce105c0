package app.config;

/** The default value is set by the subclass's static block. */
public abstract class StringConfigKey extends ConfigKey {
    protected StringConfigKey(String key, int kind) {
        super(key, null);
    }
}
