/*
 * Forwards stream events to the supplied consumers and also serves as its own Disposable. The
 * inherited AtomicReference holds the upstream Disposable, and the DISPOSED marker stored in it is
 * the terminal state. onComplete and onError set that marker before running their action, so later
 * events are dropped, and later errors go to PrayerAlarmUtils.onError. A failure thrown by a
 * consumer passes through throwIfFatal, disposes the upstream and becomes an onError call.
 */
package reactive;

import callbacks.DefaultConsumer;

import com.facebook.login.w_2;

import database.AppDatabaseCompanion;

import defaults.DefaultCallbacks;

import disposables.Disposable;

import disposal.DisposableState;

import errors.CompositeException;

import functions.ValueConsumer;

import java.util.concurrent.atomic.AtomicReference;

import observer.StreamObserver;

import app.util.PrayerAlarmUtils;

public final class LambdaObserver extends AtomicReference implements StreamObserver, Disposable {

	private static final long serialVersionUID = -7251123623727029452L;
	public final ValueConsumer onNextAction;
	public final ValueConsumer onErrorAction;
	public final AppDatabaseCompanion onCompleteAction;
	public final ValueConsumer onSubscribeAction;

	/**
	 * The next and error consumers come from the caller; completion and subscription use the
	 * shared defaults from DefaultCallbacks.
	 */
	public LambdaObserver(w_2 onNext, w_2 onFailure) {
		AppDatabaseCompanion completeAction = DefaultCallbacks.completeAction;
		DefaultConsumer subscribeConsumer = DefaultCallbacks.subscribeConsumer;

		onNextAction = onNext;
		onErrorAction = onFailure;
		this.onCompleteAction = completeAction;
		onSubscribeAction = subscribeConsumer;
	}

	@Override
	public final void onSubscribe(Disposable disposable) {

		// The subscribe action runs only when setOnce returns true for this disposable.
		if (DisposableState.setOnce(this, disposable)) {

			try {

				onSubscribeAction.accept(this);

			} catch (Throwable error) {
				PrayerAlarmUtils.throwIfFatal(error);
				disposable.dispose();
				onError(error);
			}
		}

	}

	@Override
	public final void dispose() {
		DisposableState.disposeReference(this);
	}

	@Override
	public final void onNext(Object value) {

		if (get() != DisposableState.DISPOSED) {

			try {

				onNextAction.accept(value);

			} catch (Throwable error) {
				PrayerAlarmUtils.throwIfFatal(error);

				// Disposes whatever the reference now holds, ending the upstream before the error
				// is reported.
				final Object obj = get();
				Disposable d = (Disposable) obj;
				d.dispose();

				onError(error);
			}
		}

	}

	@Override
	public final void onComplete() {

		Object d = get();
		DisposableState enumDisposable = DisposableState.DISPOSED;
		if (d != enumDisposable) {

			// Marks termination before the action runs, so a re-entrant event sees DISPOSED.
			lazySet(enumDisposable);

			try {

				// the complete action is only null-checked
				onCompleteAction.getClass();

			} catch (Throwable error) {
				PrayerAlarmUtils.throwIfFatal(error);
				PrayerAlarmUtils.onError(error);
			}
		}

	}

	@Override
	public final void onError(Throwable throwable) {

		Object d = get();
		DisposableState enumDisposable = DisposableState.DISPOSED;
		if (d == enumDisposable) {

			PrayerAlarmUtils.onError(throwable);

		} else {

			lazySet(enumDisposable);

			try {

				onErrorAction.accept(throwable);

			} catch (Throwable inner) {
				PrayerAlarmUtils.throwIfFatal(inner);
				// Keeps both the original error and the error consumer's own failure in one
				// CompositeException.
				PrayerAlarmUtils.onError(new CompositeException(throwable, inner));
			}
		}
	}

}
