/*
 * Acts as an uncaught-exception handler: once installed on a thread, it formats the throwable's
 * stack trace and reads device Build fields into locals, then relaunches MainActivity in a new
 * task and ends the current process.
 */
package app.lansalor.support;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;

import com.elrorex.tasbeehhcounter.ui.activities.MainActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class CrashRestartHandler implements Thread.UncaughtExceptionHandler {

    public final Application application;

    public CrashRestartHandler(Application application) {
        this.application = application;
    }

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
        final StringWriter result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        throwable.printStackTrace(printWriter);
        String stacktrace = result.toString();
        String manufacturer = Build.BRAND;
        String deviceName = Build.DEVICE;
        String model = Build.MODEL;
        String id = Build.ID;
        String product = Build.PRODUCT;
        String sdkVersion = Build.VERSION.SDK;
        String release = Build.VERSION.RELEASE;
        String incremental = Build.VERSION.INCREMENTAL;
        
        Application crashAppInstance1 = application;
        Context crashAppInstance = crashAppInstance1;
        // The activity is started from the application context; outside an activity Android
        // requires FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        Intent intent = new Intent(crashAppInstance, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        crashAppInstance.startActivity(intent);

        // killProcess ends this process immediately, so the activity start above must already be
        // issued; System.exit(10) follows as a second stop.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }
}
