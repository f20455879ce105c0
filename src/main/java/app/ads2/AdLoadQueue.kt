package app.ads2

import android.util.Log
import androidx.lifecycle.MutableLiveData
import adload.AdLoadOutcome
import app.ads.callback.AdRequest2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * This is the state for one preload key. Its scope uses the main dispatcher, so the launched load
 * loops touch the queue on the main thread.
 */
class AdLoadQueue(
    @JvmField
    val key: String
) {
    // Слушатели загрузки рекламы
    val listeners = AdRequest2()

    /** The same listeners, under the name the Java loaders read them by. */
    @JvmField
    val callbacks = listeners

    // состояние загрузки
    val stateFlow = MutableStateFlow<Any>(LoadState.IDLE)

    // состояние загрузки
    val stateLiveData = MutableLiveData<Any>(LoadState.IDLE)

    // Очередь загруженных реклам
    val queue = ArrayDeque<AdLoadOutcome.Success>()

    // Флаг активной предзагрузки
    val isLoading = AtomicBoolean(false)

    // флаг запроса на загрузку
    val isRequesting = AtomicBoolean(false)

    // scope загрузки
    val scope = CoroutineScope(Dispatchers.Main)

    // Количество завершённых загрузок
    val queueSize = AtomicInteger(0)

    // Количество запрошенных загрузок
    val requestCount = AtomicInteger(0)

    fun updateState(state: AdState) {
        log("state execute =>> $state")
        // postValue delivers later on the main thread, so observers may see only the last of
        // several quick updates.
        this.stateLiveData.postValue(state)

        // The retry loop always ends by writing state, because next does not depend on the value
        // it read.
        while (true) {
            val value = stateFlow.value
            val next = state
            if (stateFlow.compareAndSet(value, next)) {
                return
            }
        }
    }

    /**
     * peek leaves the ad in the queue, while poll removes it. Both return null on an empty queue,
     * after waiting for isRequesting to become false.
     */
    suspend fun peek() =
        // ждем, пока завершится текущий запрос загрузки
        awaitFalse(isRequesting)
            .run {
                queue
                    .firstOrNull()
                    .also {
                        Log.i("FOR_TESTER_PRELOAD", "KEY[$key] GET => ${it}")
                        logQueueSize()
                    }
            }

    suspend fun poll() =
        // ждем, пока завершится текущий запрос загрузки
        awaitFalse(isRequesting)
            .run {
                queue
                    .removeFirstOrNull()
                    .also {
                        Log.i("FOR_TESTER_PRELOAD", "KEY[$key] POLL => ${it}")
                        logQueueSize()
                    }
            }

    private suspend fun awaitFalse(flag: AtomicBoolean) {
        while (flag.get()) delay(50)
    }

    fun log(message: String) {
        Log.d("FOR_TESTER_PRELOAD", "KEY[$key] $message")
    }

    fun logQueueSize() {
        log("size of queue: ${queue.size}")
    }
}
