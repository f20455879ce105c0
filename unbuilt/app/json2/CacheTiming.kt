/*
 * Exposes the delayed destroyer's destroy delay in milliseconds, read on each access.
 */
package app.json2

object CacheTiming {
    val DESTROY_DELAY_MS: Long
        get() = DelayedDestroyer.DESTROY_DELAY_MS
}
