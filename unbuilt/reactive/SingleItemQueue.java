/*
 * Queue holding at most one value for its source observer, with the integer state gating access.
 * Only state 16 counts as holding a value, and poll, clear and cancel each drop the stored value.
 * requestFusion sets state 8 and returns 2.
 */
package reactive;

import observer.StreamObserver;

public final class SingleItemQueue extends BaseFuseQueue {

	private static final long serialVersionUID = -5502432239815349361L;
	public final StreamObserver source;
	public Object value;

	public SingleItemQueue(StreamObserver downstream) {
		this.source = downstream;
	}

	@Override
	public final boolean isEmpty() {
		return get() != 16;
	}

	@Override
	public final void clear() {
		lazySet(32);
		value = null;
	}

	@Override
	public final void cancel() {
		set(4);
		value = null;
	}

	@Override
	public final int requestFusion() {
		lazySet(8);
		return 2;
	}

	// Hands out the value only in state 16 and moves to state 32 afterwards.
	@Override
	public final Object poll() {
		if (get() == 16) {
			Object o = value;

			value = null;
			lazySet(32);

			return o;
		}
		return null;
	}
}
