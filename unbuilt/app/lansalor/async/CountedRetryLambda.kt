package app.lansalor.async

import com.google.firebase.messaging.t_2

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.ensureActive

// Takes queued messages one at a time and hands each to the consumer until the pending-message counter reaches zero.
class CountedRetryLambda(val state: t_2) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: CoroutineScope) {
        // The counter must show at least one pending message on entry; starting from zero, the
        // decrement would pass zero.
        check((state.g as AtomicInteger).get() > 0)
        val scope = state.c as CoroutineScope
        do {
            // Checked before every receive, so a cancelled scope ends the loop.
            scope.coroutineContext.ensureActive()
            val action = state.d as suspend (Any?) -> Unit
            val updateMsg = state.f as ReceiveChannel<Any?>
            val ack = updateMsg.receive()
            action(ack)
        } while ((state.g as AtomicInteger).decrementAndGet() != 0)
    }
}
