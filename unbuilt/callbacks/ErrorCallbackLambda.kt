/*
 * Passes a MaxError, wrapped in a Coordinator, to a listener's failure callback: variant 0 reports
 * a failed load, variant 1 a failed show.
 */
package callbacks

import action.ActionEvent
import com.applovin.mediation.MaxError
import app.core.Coordinator
import listener.AdListenerSink

class ErrorCallbackLambda(
    val error: MaxError,
    val variant: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (variant) {
            0, 1 -> {
                // Variants 0 and 1 need p1 to be an AdListenerSink; any other argument makes this
                // cast throw ClassCastException.
                val listener = p1 as AdListenerSink
                when (variant) {
                    0 -> listener.onAdFailedToLoad(Coordinator(error))
                    1 -> listener.onAdFailedToShow(Coordinator(error))
                }
            }
            else -> {
                val actionEvent = p1 as ActionEvent
                val message: String = error.message
            }
        }
    }
}
