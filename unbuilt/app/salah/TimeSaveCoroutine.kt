/*
 * Waits one second, then each second adds one to startTime and elapsedTime, saves startTime under
 * timeValue and refreshes the text on the main thread.
 */
package app.salah

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.timeSaveCoroutine(fragment: FreeLansalorFragment) {
    if (!isActive) return
    delay(1000L)
    while (isActive) {
        fragment.startTime += 1L
        fragment.elapsedTime += 1L
        // requireContext throws when the fragment is detached, which ends the loop.
        fragment.requireContext()
        val editor = fragment.sharedPrefs.prefs.edit()
        editor.putLong("timeValue", fragment.startTime)
        editor.apply()
        withContext(Dispatchers.Main) { showCountTextSuspend(fragment) }

        delay(1000L)
    }
}
