/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfig (not the real SDK). A fetch reads, off
 * the main thread, a reply of the real fetch shape {"entries":{"key":"value",...},"state":"UPDATE"}
 * from the source named by the system property remoteconfig.source (else the environment variable
 * REMOTECONFIG_SOURCE): a local JSON file path, a file: URL, or an http URL on 127.0.0.1/localhost
 * (any other host is refused). No source, or one that can't be read, fails the fetch and the
 * defaults (setDefaultsAsync) stand. activate() makes the fetched values the ones the getters
 * read (source VALUE_SOURCE_REMOTE).
 */
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Pattern;

/**
 * Lacks the real class's getAll, getKeysByPrefix, getInfo and reset.
 */
public final class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;

    private final FirebaseApp app;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "remote-config");
        t.setDaemon(true);
        return t;
    });
    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    /**
     * Defaults, fetched and active values live only in memory and are lost with the process; the
     * real SDK keeps its configs in files across restarts.
     */
    private volatile Map<String, String> defaults = Collections.emptyMap();
    private volatile Map<String, String> active = Collections.emptyMap();
    /** Fetched and not yet activated; null when there is nothing new. */
    private volatile Map<String, String> fetched;

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new FirebaseRemoteConfig(app);
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.call(executor, () -> {
            this.settings = settings;
            return null;
        });
    }

    /** Reads {@code <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>}. */
    public Task<Void> setDefaultsAsync(int xmlResId) {
        Map<String, String> map = new HashMap<>();
        try (XmlResourceParser p = app.getApplicationContext().getResources().getXml(xmlResId)) {
            String tag = null, key = null, value = null;
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e == XmlPullParser.START_TAG) {
                    tag = p.getName();
                    if ("entry".equals(tag)) key = value = null;
                    else if ("value".equals(tag)) value = "";
                } else if (e == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = p.getText();
                } else if (e == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = p.getText();
                } else if (e == XmlPullParser.END_TAG) {
                    if ("entry".equals(p.getName()) && key != null && value != null) map.put(key, value);
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        return Tasks.call(executor, () -> {
            defaults = map;
            return null;
        });
    }

    public Task<Void> fetch() {
        return fetch(settings.getMinimumFetchIntervalInSeconds());
    }

    /** Reads the source each time: the minimum interval is not kept. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.call(executor, () -> {
            JSONObject reply = new JSONObject(readSource());
            if ("NO_CHANGE".equals(reply.optString("state"))) return null;
            Map<String, String> map = new HashMap<>();
            JSONObject entries = reply.optJSONObject("entries");
            if (entries != null) {
                for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, entries.getString(key));
                }
            }
            fetched = map;
            return null;
        });
    }

    /** True when fetched values were made active, false when there was nothing new. */
    public Task<Boolean> activate() {
        return Tasks.call(executor, () -> {
            Map<String, String> map = fetched;
            if (map == null) return false;
            active = map;
            fetched = null;
            return true;
        });
    }

    public Task<Boolean> fetchAndActivate() {
        return fetch().onSuccessTask(executor, unused -> activate());
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        FirebaseRemoteConfigValue v = value(active, key, VALUE_SOURCE_REMOTE);
        if (v == null) v = value(defaults, key, VALUE_SOURCE_DEFAULT);
        return v != null ? v : new Value("", VALUE_SOURCE_STATIC);
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public boolean getBoolean(String key) {
        return get(key, FirebaseRemoteConfigValue::asBoolean, false);
    }

    public long getLong(String key) {
        return get(key, FirebaseRemoteConfigValue::asLong, 0L);
    }

    public double getDouble(String key) {
        return get(key, FirebaseRemoteConfigValue::asDouble, 0.0);
    }

    /** The active value if it converts, else the default if it converts, else the static value. */
    private <T> T get(String key, Function<FirebaseRemoteConfigValue, T> as, T staticValue) {
        for (FirebaseRemoteConfigValue v : new FirebaseRemoteConfigValue[] {
                value(active, key, VALUE_SOURCE_REMOTE), value(defaults, key, VALUE_SOURCE_DEFAULT)}) {
            if (v == null) continue;
            try {
                return as.apply(v);
            } catch (IllegalArgumentException notOfThisKind) {
                // fall through to the next source
            }
        }
        return staticValue;
    }

    private static Value value(Map<String, String> map, String key, int source) {
        String s = map.get(key);
        return s == null ? null : new Value(s, source);
    }

    private String readSource() throws IOException {
        String source = System.getProperty("remoteconfig.source");
        if (source == null || source.isBlank()) source = System.getenv("REMOTECONFIG_SOURCE");
        if (source == null || source.isBlank()) {
            throw new IOException("No Remote Config source: set system property remoteconfig.source"
                    + " or environment variable REMOTECONFIG_SOURCE");
        }
        if (!source.startsWith("http:") && !source.startsWith("https:")) {
            Path path = source.startsWith("file:") ? Path.of(URI.create(source)) : Path.of(source);
            return Files.readString(path);
        }
        URL url = new URL(source);
        if (!url.getHost().equals("127.0.0.1") && !url.getHost().equalsIgnoreCase("localhost")) {
            throw new IOException("Remote Config source must be on loopback (127.0.0.1 or localhost): " + source);
        }
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        int timeoutMs = (int) Math.min(Integer.MAX_VALUE, settings.getFetchTimeoutInSeconds() * 1000);
        c.setConnectTimeout(timeoutMs);
        c.setReadTimeout(timeoutMs);
        c.setInstanceFollowRedirects(false);
        try {
            if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Remote Config source answered HTTP " + c.getResponseCode() + ": " + source);
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            c.disconnect();
        }
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private final String value;
        private final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @Override
        public String asString() {
            return value;
        }

        @Override
        public boolean asBoolean() {
            if (source == VALUE_SOURCE_STATIC) return false;
            if (TRUE.matcher(value).matches()) return true;
            if (FALSE.matcher(value).matches()) return false;
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a boolean.");
        }

        @Override
        public long asLong() {
            return source == VALUE_SOURCE_STATIC ? 0L : Long.parseLong(value.trim());
        }

        @Override
        public double asDouble() {
            return source == VALUE_SOURCE_STATIC ? 0.0 : Double.parseDouble(value.trim());
        }

        @Override
        public int getSource() {
            return source;
        }
    }
}
