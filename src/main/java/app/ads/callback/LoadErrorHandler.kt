/*
 * Token 0 casts the target to AdListenerSink and reports the load error through a Coordinator
 * built from it; any other token only reads the error's message.
 */
package app.ads.callback

import ads.sdk.AdListenerSink
import app.core.Coordinator
import com.google.android.gms.ads.LoadAdError
import kotlin.jvm.internal.Lambda

class LoadErrorHandler(val error: LoadAdError, val token: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(target: Any?) {
        when (token) {
            0 -> (target as AdListenerSink).onAdFailedToLoad(Coordinator(error))
            else -> error.getMessage()
        }
    }
}
