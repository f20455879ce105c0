package app.config;

/** The default value is set by the subclass's static block. */
public abstract class LongConfigKey extends ConfigKey {
    protected LongConfigKey(String key, int kind) {
        super(key, null);
    }
}
