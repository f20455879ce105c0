package splashcore

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity

/** Where the first-open flow hands over to the app: its main screen, with the flow's extras. */
object SplashManager {
    /** Set when the splash of this process has started the flow. */
    @JvmField
    var splashStarted = false

    /** Starts the app again from its launcher, for a screen whose flow state is gone. */
    @JvmStatic
    fun restartApp(activity: Activity) {
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }

    @JvmStatic
    fun startMain(context: Context, extras: Bundle?) {
        val intent = Intent(context, MainActivity::class.java)
        extras?.let { intent.putExtras(it) }
        context.startActivity(intent)
    }
}
