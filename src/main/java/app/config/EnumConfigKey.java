package app.config;

/** The default value is set by the subclass's static block. */
public abstract class EnumConfigKey extends ConfigKey {
    protected EnumConfigKey(String key, int kind) {
        super(key, null);
    }
}
