/*
 * Builds a first-open question screen on LocalizedActivity. setupContent fills a list with three
 * fixed answers and starts the native ad only when both an ad frame and a loader exist. It then
 * wires Next to OnboardingClickListener with the action number the subclass passes: 6 for template
 * 2, 10 for template 3. Subclasses give the ad frame and shimmer, and the companion builds each
 * question screen's ad config.
 */
package app.onboarding.question

import admanager.AdManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.nativead.NativeAdConfig
import app.ads.nativead.NativeAdLoader
import app.ads.result.FreshAdRequest
import app.base.LocalizedActivity
import app.firstopen.language.OnboardingClickListener
import app.vsl.template3.Template3AnswerModel
import com.elrino.firstopen.core.ads.AdUnitId
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import com.facebook.shimmer.ShimmerFrameLayout
import language.LanguagePrefs

/**
 * A first-open question screen: the question, its answers (each tap selects or clears one), a
 * native ad and Next, which OnboardingClickListener [nextAction] turns into the template's
 * onboarding.
 */
abstract class QuestionActivity(private val nextAction: Int) : LocalizedActivity() {
    /**
     * All three lazies come from QuestionViewsLambda and differ only by index (0, 1 or 2). Each
     * resolves on its first value, which setupContent reads, and is cast there.
     */
    private val nextButton = lazy(QuestionViewsLambda(this, 0))
    private val nativeAdLoader = lazy(QuestionViewsLambda(this, 1))
    private val answerList = lazy(QuestionViewsLambda(this, 2))
    /**
     * The selection lives in these models, one per answer string, so it survives row rebinds; a
     * new activity instance starts again with a fresh list.
     */
    val answers = listOf(R.string.answer_count, R.string.answer_prayers, R.string.answer_progress).map { Template3AnswerModel(it, null, false) }

    abstract fun getNativeAdParcel(): NativeAdConfig?

    abstract fun getNativeAdContainer(): FrameLayout?

    abstract fun getShimmerContainer(): ShimmerFrameLayout

    override fun getLayoutId() = R.layout.activity_question

    override fun getLanguagePrefs() = LanguagePrefs

    override fun setupContent(savedInstanceState: Bundle?) {
        val list = answerList.value as RecyclerView
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = answers.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_languages, parent, false)
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val answer = answers[position]
                // The row reuses the language list's layout, so its flag image is hidden and its
                // radio button shows this answer's selection.
                holder.itemView.findViewById<View>(R.id.imgFlag).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.txtName).setText(answer.title)
                holder.itemView.findViewById<RadioButton>(R.id.rbLang).isChecked = answer.isSelected
                // A tap toggles only this answer, so several can be selected at once. The captured
                // position stays valid because the list never changes size, and notifyItemChanged
                // rebinds the row to refresh its radio button.
                holder.itemView.findViewById<View>(R.id.llParent).setOnClickListener {
                    answer.isSelected = !answer.isSelected
                    notifyItemChanged(position)
                }
            }
        }
        // Without an ad config, both the ad frame and its shimmer are hidden.
        val container = getNativeAdContainer()
        val loader = nativeAdLoader.value as NativeAdLoader?
        if (container == null || loader == null) {
            container?.visibility = View.GONE
            getShimmerContainer().visibility = View.GONE
        } else {
            // The loader gets its frame and shimmer first, then a fresh request (FreshAdRequest,
            // not ResumeAdRequest).
            loader.setFrameLayout(container)
            loader.setShimmerLayout(getShimmerContainer())
            loader.requestAd(FreshAdRequest)
        }
        (nextButton.value as View).setOnClickListener(OnboardingClickListener(this, nextAction))
    }

    companion object {
        /** The native ad of question screen [index] (0 or 1), shown while [canShow]. */
        @JvmStatic
        fun nativeConfig(index: Int, canShow: Boolean) = AdManager.config.langAds.questions.let {
            // For index 1 this takes the second ad unit id and the key "PRELOAD_KEY_NATIVE_QES2";
            // an index past the id list throws.
            NativeAdConfig(AdUnitId.AdUnitIdSingle(it.adUnitIds[index]), 1, "PRELOAD_KEY_NATIVE_QES${index + 1}", canShow, it.layout1)
        }
    }
}

/** Template 2's question screens: Next opens its onboarding. */
abstract class OnboardingQuestionActivity : QuestionActivity(6)

/** Template 3's question screens: Next opens its onboarding. */
abstract class TemplateQuestionActivity : QuestionActivity(10)
