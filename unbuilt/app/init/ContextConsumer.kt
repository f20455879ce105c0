package app.init

import android.content.Context

/**
 * Ignores the passed context; every call just returns di.n_2.b.
 */
class ContextConsumer : (Context) -> Any {
    override fun invoke(it: Context): Any = di.n_2.b

    companion object {
        val instance = ContextConsumer()
    }
}
