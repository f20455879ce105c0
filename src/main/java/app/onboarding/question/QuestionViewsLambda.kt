/*
 * Produces one of three values for QuestionActivity, chosen by caseIndex: the next button, an
 * optional NativeAdLoader built from getNativeAdParcel, or the answer list RecyclerView.
 */
package app.onboarding.question

import androidx.recyclerview.widget.RecyclerView
import app.ads.nativead.NativeAdLoader
import app.ads2.LoadOptions
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import kotlin.jvm.internal.Lambda
import android.view.View

class QuestionViewsLambda(
    private val owner: QuestionActivity,
    private val caseIndex: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Any index other than 0 or 1 falls through to the RecyclerView branch.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> owner.findRequiredView(R.id.buttonQuestionNext, "buttonQuestionNext")
        // Yields null when getNativeAdParcel returns null, so no loader is created.
        1 -> owner.getNativeAdParcel()?.let { config ->
            NativeAdLoader(owner, owner, config.toAdConfig()).apply {
                // Preloads under the config's key first, then sets loadOptions with the config's
                // count.
                preload(config.preloadKey, true)
                loadOptions = LoadOptions(true, config.count)
            }
        }
        else -> owner.findRequiredView(R.id.recyclerViewAnswerList, "recyclerViewAnswerList") as RecyclerView
    }
}
