package app.onboarding.question

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ads.nativead.NativeAdFactory
import app.ads.result.NativeLayoutItem
import app.ads2.LoadOption
import app.billing.BillingSetupCallback
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import kotlin.jvm.internal.Lambda

/**
 * caseIndex selects the result: 0 returns the next button, 1 returns a native ad loader built from
 * the question config, and any other value returns the answer list.
 */
class QuestionViewsLambda(
    private val owner: LocalizedActivity,
    private val caseIndex: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> owner.findRequiredView<View>(R.id.buttonQuestionNext, "buttonQuestionNext")
        // Yields null when getQuestionConfig returns null, so no loader is created.
        1 -> owner.getQuestionConfig()?.let { config ->
            val loaderConfig = NativeAdFactory.createConfig(config.adUnitId, config.autoLoad, config.limit)
            config.itemLimit?.let { limit ->
                loaderConfig.items = listOf(NativeLayoutItem(limit))
            }
            NativeAdFactory.createLoader(owner, owner, loaderConfig).apply {
                preload(config.preloadKey, config.preloadNow)
                val optionSource = BillingSetupCallback(17)
                optionSource.build()
                loadOptions = optionSource.value as LoadOption
            }
        }
        else -> owner.findRequiredView<RecyclerView>(R.id.recyclerViewAnswerList, "recyclerViewAnswerList")
    }
}
