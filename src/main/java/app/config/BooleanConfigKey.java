/*
 * A remote-config parameter whose default is the given boolean, stored boxed.
 */
package app.config;

public abstract class BooleanConfigKey extends ConfigKey {
    protected BooleanConfigKey(String key, boolean defValue) {
        super(key, defValue);
    }
}
