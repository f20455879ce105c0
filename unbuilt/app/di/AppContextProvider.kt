/*
 * Returns the held context, cast to Application when kind is 0 and unchanged otherwise.
 */
package app.di

import android.app.Application
import android.content.Context

class AppContextProvider(
    private val context: Context,
    private val kind: Int
) : Function2<rk.b_2, ok.a_2, Context> {
    override fun invoke(scope: rk.b_2, parameters: ok.a_2): Context = when (kind) {
        0 -> context as Application
        else -> context
    }
}
