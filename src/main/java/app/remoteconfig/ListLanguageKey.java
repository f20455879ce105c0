/*
 * Defines one shared string config key, read under "list_language", whose default the static block
 * sets to an empty string.
 */
package app.remoteconfig;

import app.config.StringConfigKey;

public final class ListLanguageKey extends StringConfigKey {

    public static final ListLanguageKey instance;

    public ListLanguageKey(String string, int n) {
        super(string, n);
    }

    static {
        instance = new ListLanguageKey("list_language", 1);
        ListLanguageKey key = instance;
        key.defaultValue = "";
    }
}
