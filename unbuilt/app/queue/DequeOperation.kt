package app.queue

// Операция над очередью владельца: 0 — poll, иначе — clear
class DequeOperation(
    val owner: DequeOwner,  // владелец очереди
    val kind: Int           // тип операции (0 — poll, другое — clear)
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> { // выполняем poll из очереди
                val queue = owner.queue
                // Checking isEmpty first makes a poll on an empty queue return null instead of
                // calling removeFirst.
                return if (queue.isEmpty()) null else queue.removeFirst()
            }
            else -> { // операция clear — очищаем очередь
                owner.queue.clear()
                // Kinds other than 0 clear the queue and return Unit.
                Unit
            }
        }
    }
}
