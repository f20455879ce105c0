/*
 * Abstract base for fused queues whose state lives in the inherited AtomicInteger; offer always
 * throws UnsupportedOperationException.
 */
package reactive;

import java.util.concurrent.atomic.AtomicInteger;

import queue.FusedQueue;

public abstract class BaseFuseQueue extends AtomicInteger implements FusedQueue {

	private static final long serialVersionUID = -1001730202384742097L;

	@Override
	public final boolean offer(Object value) {
		throw new UnsupportedOperationException("Should not be called");
	}
}
