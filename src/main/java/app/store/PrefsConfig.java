package app.store;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.BooleanConfigKey;
import app.config.ConfigKey;
import app.config.EnumConfigKey;
import app.config.LongConfigKey;
import app.config.StringConfigKey;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

/**
 * A first-open store: remote-config values copied into the SharedPreferences file that
 * getPrefsName names, read back by key with the key's default.
 */
public abstract class PrefsConfig {

    protected PrefsConfig(int mode) {
    }

    public abstract String getPrefsName();

    public final SharedPreferences getPreferences() {
        return FirebaseApp.getInstance().getApplicationContext().getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
    }

    public final boolean isEnabled(BooleanConfigKey key) {
        return getPreferences().getBoolean(key.key, (Boolean) key.defaultValue);
    }

    public final String getString(StringConfigKey key) {
        return getPreferences().getString(key.key, (String) key.defaultValue);
    }

    /**
     * Copies the key's fetched value into the store. Keys the fetch did not return keep what is
     * stored, so a failed fetch turns no flag off.
     */
    public final void register(FirebaseRemoteConfig remoteConfig, ConfigKey key) {
        FirebaseRemoteConfigValue value = remoteConfig.getValue(key.key);
        if (value.getSource() != FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) {
            return;
        }
        SharedPreferences.Editor editor = getPreferences().edit();
        if (key instanceof BooleanConfigKey) {
            editor.putBoolean(key.key, value.asBoolean());
        } else if (key instanceof LongConfigKey) {
            editor.putLong(key.key, value.asLong());
        } else if (key instanceof EnumConfigKey || key instanceof StringConfigKey) {
            editor.putString(key.key, value.asString());
        }
        editor.apply();
    }
}
