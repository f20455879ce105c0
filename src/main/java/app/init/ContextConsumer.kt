/*
 * Shared Context callback that ignores its argument and returns an empty list.
 */
package app.init

import android.content.Context

class ContextConsumer : (Context) -> Any {
    override fun invoke(it: Context): Any = emptyList<Any>()

    companion object {
        val instance = ContextConsumer()
    }
}
