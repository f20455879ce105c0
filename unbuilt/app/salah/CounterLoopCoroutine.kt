/*
 * Increments the fragment's count once every sharedPrefs.seconds seconds until the scope is
 * cancelled.
 */
package app.salah

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun counterLoop(scope: CoroutineScope, fragment: CounterFragment) {
    while (scope.isActive) {
        fragment.incrementCount()
        // delay takes milliseconds, so 3 seconds gives 3000.
        delay(fragment.sharedPrefs.seconds * 1000)
    }
}
