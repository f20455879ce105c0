package app.init

import android.content.Intent
import com.elrorex.tasbeehhcounter.analysis.ui.activitess.ProfileActivity
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity
import com.elrorex.tasbeehhcounter.ui.activities.LansalorThemeActivity

/**
 * One callable serves several closures: kind picks the branch, and arg and receiver are cast to
 * what that branch expects, so a mismatched pair throws ClassCastException. The kinds whose owners
 * are not built wait in unbuilt/app/init/DispatchLambda.kt.
 */
class DispatchLambda(val kind: Int, val arg: Any?, val receiver: Any?) :
    (() -> Any) {
    override fun invoke(): Any {
        when (kind) {
            2 -> {
                receiver as ProfileActivity
                val intent = arg as Intent?
                intent?.let {
                    receiver.startActivity(it)
                    receiver.finish()
                }
                return Unit
            }

            else -> throw IllegalArgumentException("No closure for kind $kind")
        }
    }
}
