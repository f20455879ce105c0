/*
 * Defines one shared boolean config key, read under "pass_lfo_criteria", with false as its
 * default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class PassLfoCriteriaFlag extends BooleanConfigKey {

    public static final PassLfoCriteriaFlag instance = new PassLfoCriteriaFlag("pass_lfo_criteria", false);

    public PassLfoCriteriaFlag(String key, boolean defValue) {
        super(key, defValue);
    }
}
