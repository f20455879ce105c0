/*
 * Waits one second, then each second adds one to elapsedMillis and timestamp and redraws the count
 * on the main thread through showHadithCountSuspend, until the scope is cancelled.
 */
package app.salah

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.countIncrementCoroutine(state: CounterFragment) {
    if (!isActive) return
    delay(1000L)
    while (isActive) {
        state.elapsedMillis += 1L
        state.timestamp += 1L
        withContext(Dispatchers.Main) { showHadithCountSuspend(state) }

        delay(1000L)
    }
}
