/*
 * Singleton string config key list_language, created once in the static initializer with its
 * default value assigned there and published through INSTANCE.
 */
package remoteconfig;

import app.config.StringConfigKey;

public final class ListLanguageKey extends StringConfigKey {
    public static final ListLanguageKey INSTANCE;

    static {
        ListLanguageKey listLanguageKey = new ListLanguageKey(
                "list_language", 1);
        listLanguageKey.defaultValue = "";

        INSTANCE = listLanguageKey;
    }

    public ListLanguageKey(String str, int i) {
        super(str, i);
    }
}
