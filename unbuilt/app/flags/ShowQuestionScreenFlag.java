package app.flags;

import config.BooleanFlag;

public final class ShowQuestionScreenFlag extends BooleanFlag {
    /**
     * Shared instance for "show_question_screen", created with true as its default.
     */
    public static final ShowQuestionScreenFlag instance = new ShowQuestionScreenFlag("show_question_screen", true);

    public ShowQuestionScreenFlag(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
