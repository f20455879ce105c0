// Lines of src/main/java/app/ui/ActionLambda.kt that need classes not built yet (library internals);
// each block goes back where its comment says.

// imports the blocks use:
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.action.ActionEvent
import app.semaphore.Semaphore
import app.work.ListenerManager
import com.facebook.internal.k0_2
import com.facebook.login.y_2
import com.facebook.u_2
import com.google.android.gms.ads.appopen.AppOpenAd
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity
import com.elrorex.tasbeehhcounter.ui.activities.MainOnboardingActivity
import app.loader.ActivityResultData
import app.loader.CompleterEntry
import app.loader.FutureEntry
import app.loader.ShimmerCountdown
import app.loader.SyncTarget
import app.util.PrayerAlarmUtils
import java.io.IOException
import java.util.concurrent.CancellationException

// invoke(arg), the branches before kind 5:
            // Kinds 0, 7 and 8 forward to the Throwable overload, so arg must be a Throwable or
            // null.
            0, 7, 8 -> {
                // Завершение с необязательной ошибкой
                invoke(arg as Throwable?)
            }
            3 -> {
                // Проверка параметров обработчика App Open рекламы
                val event = arg as ActionEvent
                val appOpenAd = target as AppOpenAd
                val listenerManager = extra as ListenerManager
            }
            4 -> {
                // Ответ из Facebook SDK при логине
                val result = arg as ActivityResultData
                val resultCode = result.resultCode
                // -1 equals Activity.RESULT_OK. Any other code, cancellation included, finishes
                // the hosting activity.
                if (resultCode == -1) {
                    val loginClient = (target as y_2).f()
                    k0_2.N()
                    loginClient.l(u_2.i, resultCode, result.data)
                } else {
                    (extra as FragmentActivity).finish()
                }
            }

// invoke(arg), the else branch after kind 6 (needs SyncTarget, ShimmerCountdown):
            else -> {
                // Остановка под синхронизацией при IOException
                val e = arg as IOException
                val syncTarget = target as SyncTarget
                val shimmerCountdown = extra as ShimmerCountdown

                // stop runs while the syncTarget monitor is held, so it cannot interleave with
                // other blocks synchronized on the same object.
                synchronized(syncTarget) {
                    shimmerCountdown.stop()
                }
            }

// after invoke(arg), the Throwable overload (needs CompleterEntry, FutureEntry, ValueSource, HandlerHolder, Semaphore):
    // Обработка ошибок и завершения
    fun invoke(e: Throwable?) {
        // For kind 0, cancellation cancels the future, any other error fails it, and null sets it
        // to the value from extra.
        when (kind) {
            0 -> {
                val completerEntry = target as CompleterEntry
                if (e != null) {
                    if (e is CancellationException) {
                        // completed is set before the future is touched, so the entry is marked
                        // done even when future is null or already settled.
                        completerEntry.completed = true
                        val futureEntry: FutureEntry? = completerEntry.future
                        if (futureEntry != null &&
                            futureEntry.delegate.cancel(true)) {
                            // References are cleared only when this call actually settled the
                            // future.
                            completerEntry.value = null
                            completerEntry.future = null
                            completerEntry.ref = null
                        }
                    } else {
                        completerEntry.completed = true
                        val futureEntry: FutureEntry? = completerEntry.future
                        if (futureEntry != null &&
                            futureEntry.delegate.setException(e)) {
                            completerEntry.value = null
                            completerEntry.future = null
                            completerEntry.ref = null
                        }
                    }
                } else {
                    // extra is read only on success. The error paths never cast it.
                    val value = (extra as ValueSource).get()
                    completerEntry.completed = true
                    val futureEntry: FutureEntry? = completerEntry.future
                    if (futureEntry != null &&
                        futureEntry.delegate.set(value)) {
                        completerEntry.value = null
                        completerEntry.future = null
                        completerEntry.ref = null
                    }
                }
            }
            7 -> {
                // Удаление callback из Handler
                (target as HandlerHolder).handler.removeCallbacks(extra as Runnable)
            }
            else -> {
                // Освобождение ресурса Semaphore
                (target as Semaphore).release(extra)
            }
        }
    }
