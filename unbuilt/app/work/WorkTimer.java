/*
 * Tracks one ten-minute timeout per work spec id on a single scheduled thread. startTimer clears
 * any earlier entries for the id, records a TimeoutRunnable and its DismissCallback in two maps,
 * and schedules the runnable. stopTimer drops both entries. All map access goes through lock,
 * which TimeoutRunnable also takes when it fires.
 */
package app.work;

import androidx.work.Logger;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import threading.ThreadFactoryImpl;

public final class WorkTimer {
   public static final String TAG = Logger.tagWithPrefix("WorkTimer");
   /**
    * A single thread means timeout runnables never run concurrently with each other.
    */
   public final ScheduledExecutorService executor;
   public final Object lock;
   public final HashMap runnables;
   public final HashMap timeoutListeners;

   public WorkTimer() {
      ThreadFactoryImpl threadFactory = new ThreadFactoryImpl(this);
      this.runnables = new HashMap();
      this.timeoutListeners = new HashMap();
      this.lock = new Object();
      this.executor = Executors.newSingleThreadScheduledExecutor(threadFactory);
   }

   public final void startTimer(String syncRequestId, DismissCallback callback) {
      synchronized (this.lock) {
         Logger.get().debug(TAG, String.format("Starting timer for %s", syncRequestId));
         // Clears any existing entries for the id before the new ones are put.
         this.stopTimer(syncRequestId);
         TimeoutRunnable timeoutRunnable = new TimeoutRunnable(this, syncRequestId);
         this.runnables.put(syncRequestId, timeoutRunnable);
         this.timeoutListeners.put(syncRequestId, callback);
         // 600000 ms is ten minutes, counted from this call.
         this.executor.schedule(timeoutRunnable,  600000, TimeUnit.MILLISECONDS);
      }
   }

   public final void stopTimer(String syncRequestId) {
      synchronized (this.lock) {
         // The listener is removed only when a runnable was registered, since startTimer always
         // puts the two together.
         if (this.runnables.remove(syncRequestId) != null) {
            Logger.get().debug(TAG, String.format("Stopping timer for %s", syncRequestId));
            this.timeoutListeners.remove(syncRequestId);
         }
      }
   }
}
