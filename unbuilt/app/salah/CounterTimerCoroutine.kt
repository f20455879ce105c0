/*
 * Increments once at once, then again every sharedPrefs.seconds seconds until cancelled; 3 waits
 * 3000 ms.
 */
package app.salah

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.counterTimerCoroutine(fragment: FreeLansalorFragment) {
    while (isActive) {
        fragment.incrementCount()
        delay((fragment.sharedPrefs.seconds * 1000).toLong())
    }
}
