package app.semaphore

import app.semaphore.i_2
import app.semaphore.j_2

/**
 * Creates a new segment with the given id after the previous one.
 */
object CreateSegmentFunction {
    /**
     * Each call builds a new segment whose third argument is always 0.
     */
    val CREATE_SEGMENT_FN: (Long, j_2?) -> j_2 =
        { id, prev ->
            // Reads the constant so that its holder class is initialized.
            i_2.a
            j_2(id, prev, 0)
        }
}
