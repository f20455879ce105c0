package app.lansalor.async

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CompletableDeferred

/**
 * Called for a message that could not be delivered: an update message gets its acknowledgement
 * completed with the given failure, or with a cancellation when no failure is given.
 */
object DataStoreCancelHandler : Lambda<Unit>(2), (Message, Throwable?) -> Unit {

    override fun invoke(msg: Message, failure: Throwable?) {
        msg.toggleVisibility(failure)
    }

    private fun Message.toggleVisibility(failure: Throwable?) {
        // Only update messages carry an acknowledgement. Any other message is left untouched.
        when (this) {
            is UpdateMessage -> count(failure)
        }
    }

    private fun UpdateMessage.count(failure: Throwable?){
        // With no failure given, a cancellation takes its place, so the acknowledgement always
        // completes exceptionally.
        val failedFuture = failure ?:
            CancellationException("DataStore scope was cancelled before updateData could complete")
                (ack as CompletableDeferred<*>).completeExceptionally(failedFuture)
    }
}
