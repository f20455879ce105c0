package app.language

import android.view.View
import app.lansalor.ui.LanguageAdapter
import app.lansalor.ui.OnboardingAdapter

/**
 * A tap that carries the adapter position it was bound at: mode 4 picks that language row, any
 * other mode is the app onboarding's Next on that page.
 */
class LanguageClickWrapper(val position: Int, val mode: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            4 -> {
                val adapter = target as LanguageAdapter
                // One row is picked at a time; the rebind shows it in the radio buttons.
                adapter.languages.forEachIndexed { index, item -> item.isSelected = index == position }
                adapter.notifyDataSetChanged()
                adapter.onLanguageSelected.invoke(adapter.languages[position], position)
            }
            else -> (target as OnboardingAdapter).adListener.invoke(position)
        }
    }
}
