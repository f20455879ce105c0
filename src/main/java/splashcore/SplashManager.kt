package splashcore

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity

/** Where the first-open flow hands over to the app: its main screen, with the flow's extras. */
object SplashManager {
    /** Set when the splash of this process has started the flow. */
    @JvmField
    var splashStarted = false

    @JvmStatic
    fun startMain(context: Context, extras: Bundle?) {
        val intent = Intent(context, MainActivity::class.java)
        extras?.let { intent.putExtras(it) }
        context.startActivity(intent)
    }
}
