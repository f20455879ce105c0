/*
 * Works as a callback that receives a possible Throwable, which it never reads. With index 0 it
 * calls owner.e with state.c. With any other index it first sets d_2.h on owner to state.c, then
 * makes the same call. Both outer branches reach the same inner choice.
 */
package app.semaphore

import app.semaphore.c_2
import app.semaphore.d_2

/**
 * Releases [owner] for the owner held in [state]; any non-zero [index] stores that owner first.
 */
class SegmentCancelHandler(
    private val owner: d_2,
    private val state: c_2,
    private val index: Int
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (index) {
            0 -> {
                when (index) {
                    0 -> {
                        owner.e(state.c)
                    }

                    else -> {
                        // d_2.h is written before owner.e is called, never after it.
                        d_2.h.set(owner, state.c)
                        owner.e(state.c)
                    }
                }
            }

            else -> {
                when (index) {
                    0 -> {
                        owner.e(state.c)
                    }

                    else -> {
                        d_2.h.set(owner, state.c)
                        owner.e(state.c)
                    }
                }
            }
        }
    }
}
