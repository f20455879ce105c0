/*
 * Adds step to the seek bar 100 times, 500 ms apart, over 50 seconds.
 */
package app.salah

import kotlinx.coroutines.delay

suspend fun seekBarSweepCoroutine(fragment: FreeLansalorFragment) {
    var f = 0
    while (f < 100) {
        f += 1; delay(500L); fragment.binding.seekBar.progress += fragment.step
    }
}
