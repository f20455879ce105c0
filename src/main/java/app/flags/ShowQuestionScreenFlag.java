/*
 * Boolean config key "show_question_screen" with default true, shared through one static instance.
 */
package app.flags;

import app.config.BooleanConfigKey;

public final class ShowQuestionScreenFlag extends BooleanConfigKey {
    public static final ShowQuestionScreenFlag instance = new ShowQuestionScreenFlag("show_question_screen", true);

    public ShowQuestionScreenFlag(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
