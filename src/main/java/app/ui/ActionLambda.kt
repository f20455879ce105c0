package app.ui

import android.content.Intent
import android.view.View
import app.lansalor.ui.ThemeAdapter
import app.lansalor.ui.ThemeSelectionViewHolder
import androidx.viewpager2.widget.ViewPager2
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity
import com.elrorex.tasbeehhcounter.ui.activities.MainOnboardingActivity
import app.util.PrayerAlarmUtils
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.appopen.AppOpenAd

// Синтетическая лямбда-функция, представляющая собой действие, выполняемое в различных случаях.
class ActionLambda(
    val kind: Int,
    val target: Any?,
    val extra: Any?
) : Function1<Any?, Any?> {

    /**
     * Each kind casts arg, target and extra to its own types, so a mismatched kind throws
     * ClassCastException. The kinds other than 5 and 6 wait in unbuilt/app/ui/ActionLambda.kt.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            5 -> {
                // Обработчик нажатия на элемент темы
                val view = arg as View
                val themeSelectionViewHolder = target as ThemeSelectionViewHolder
                val themeAdapter = extra as ThemeAdapter

                themeSelectionViewHolder.itemClickTheme.invoke()
                val currentSelectedPosition = themeSelectionViewHolder.adapterPosition
                // The old selection is read before it is overwritten, so both the previous row and
                // the new row get redrawn.
                val previousSelectedPosition = themeAdapter.selectedPosition
                themeAdapter.selectedPosition = currentSelectedPosition

                // The old item loses its highlight and the new one gains it. When both positions
                // are equal, the item is notified twice.
                themeAdapter.notifyItemChanged(previousSelectedPosition)
                themeAdapter.notifyItemChanged(themeAdapter.selectedPosition)
            }
            6 -> {
                // Переход на следующую страницу или запуск MainActivity
                val i = (arg as Number).toInt()
                val list = target as List<*>
                val context = extra as MainOnboardingActivity

                val lastIndex = PrayerAlarmUtils.lastIndex(list)
                // Indexes below lastIndex move the pager one page forward. An index at or past it
                // leaves onboarding.
                if (i < lastIndex) {
                    // Переключаемся на следующую страницу
                    val modeBinding = context.binding
                    (modeBinding.second as ViewPager2).setCurrentItem(i + 1)
                } else {
                    // Запускаем MainActivity и передаем признак завершения онбординга
                    val intent = Intent(
                        context,
                        MainActivity::class.java
                    )
                    intent.putExtra("isP", true)
                    context.startActivity(intent)
                    // finish removes onboarding from the back stack, so Back does not return to
                    // it.
                    context.finish()
                }
            }
            else -> {
                // kinds 0, 3, 4, 7, 8 and the rest need classes not built: lines parked in unbuilt/app/ui/ActionLambda.kt
            }
        }

        return Unit
    }
}
