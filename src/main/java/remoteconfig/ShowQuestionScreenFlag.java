/*
 * Singleton boolean config key show_question_screen, built once in the static initializer with
 * true as its second argument, shared through INSTANCE.
 */
package remoteconfig;

import app.config.BooleanConfigKey;

public final class ShowQuestionScreenFlag extends BooleanConfigKey {
    public static final ShowQuestionScreenFlag INSTANCE;

    static {
        ShowQuestionScreenFlag showQuestionScreenFlag = new ShowQuestionScreenFlag(
                "show_question_screen", true);

        INSTANCE = showQuestionScreenFlag;
    }

    public ShowQuestionScreenFlag(String str, boolean z) {
        super(str, z);
    }
}
