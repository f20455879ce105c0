/*
 * Reports an app-not-responding state for this process. reportAnrs scans the processes that
 * ActivityManager lists in an error state. For an entry with condition 2 (NOT_RESPONDING) and this
 * app's uid, it turns the main thread's stack into a JSON array string and sends a report built
 * from the entry's short message. A stack equal to the last one sent is skipped, and any throwable
 * is handed to CrashShield.
 */
package app.anr;

import android.app.ActivityManager;
import android.os.Looper;

import com.applovin.impl.sdk.z_2;

import common.Assertions;

import utils.AppUtils;

import crashshield.CrashShield;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;

public abstract class AnrDetector {
    /**
     * Uid of the running process, compared with each error entry so that only this app's ANRs
     * count.
     */
    public static final int appUid = android.os.Process.myUid();
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * JSON text of the last stack reported; it changes only when a report is built.
     */
    public static String lastStackTrace = "";
    public static final z_2 recentStacks = new z_2(16);

    public static final void reportAnrs(ActivityManager activityManager) {
        // All work is skipped while CrashShield marks this class as crashing.
        if (CrashShield.isObjectCrashing(AnrDetector.class)) {
            return;
        }
        try {
            List<ActivityManager.ProcessErrorStateInfo> processesInErrorState = activityManager.getProcessesInErrorState();
            // A null list means no process is in an error state, so nothing is reported.
            if (processesInErrorState != null) {
                for (ActivityManager.ProcessErrorStateInfo processInfo : processesInErrorState) {
                    if (processInfo.condition == 2) {
                        if (processInfo.uid == appUid) {
                            Thread mainThread = Looper.getMainLooper().getThread();
                            Assertions.checkNotNullExpressionValue(mainThread, "getMainLooper().thread");
                            StackTraceElement[] stack = mainThread.getStackTrace();
                            JSONArray stackTrace = new JSONArray();
                            Assertions.checkNotNullExpressionValue(stack, "stackTrace");
                            int index = 0;
                            int length = stack.length;
                            while (((index < length) ? 1 : 0) != 0) {
                                StackTraceElement stack2 = stack[index];
                                stackTrace.put(stack2.toString());
                                index++;
                            }
                            String jsonArrayString = stackTrace.toString();
                            // fullStack is true when this stack matches the last one sent, as when
                            // the same hang is seen again on a later scan, and then no report is
                            // made.
                            boolean fullStack = Assertions.areEqual(jsonArrayString, AnrDetector.lastStackTrace);
                            if (!fullStack && AppUtils.isStackReportable(mainThread)) {
                                AnrDetector.lastStackTrace = jsonArrayString;
                                Assertions.buildAnrReport(processInfo.shortMsg, jsonArrayString).send();
                            }
                        }
                    }
                }
            }
        } catch (Throwable th) {
            CrashShield.handleThrowable(AnrDetector.class, th);
        }
    }
}
