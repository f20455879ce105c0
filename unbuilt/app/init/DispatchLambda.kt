// Parked from src/main/java/app/init/DispatchLambda.kt: the kinds whose owners are not built
// (library internals, the main and theme screens' intents).

package app.init

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.firebase.messaging.s_2
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity
import com.elrorex.tasbeehhcounter.ui.activities.LansalorThemeActivity
import hj.o_2
import java.io.File
import jj.b0_2
import jj.c0_2
import pj.t0_2
import app.lansalor.async.u_2

/**
 * kind selects the branch, and arg and receiver are cast to that branch's types, so a mismatched
 * pair throws ClassCastException. Any kind outside 0, 1 and 3 to 7, including 2, runs the final
 * branch.
 */
class DispatchLambda(val kind: Int, val arg: Any?, val receiver: Any?) :
    (() -> Any) {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val context = arg as Context
                val name = (receiver as AppDirectoryProvider).DATASTORE_NAME
                // Using applicationContext fixes the directory whatever context is passed, so a
                // name of settings gives filesDir/datastore/settings.preferences_pb.
                return File(context.applicationContext.filesDir, "datastore/${name}.preferences_pb")
            }

            1 -> {
                receiver as ComponentActivity
                // A null producer, or one that returns null, falls back to the activity's default
                // creation extras.
                val extrasProducer = arg as (() -> CreationExtras?)?
                return extrasProducer?.invoke() ?: receiver.defaultViewModelCreationExtras
            }

            3 -> {
                receiver as MainActivity
                // A null intent starts nothing, and unlike the profile screen's branch, this
                // activity is not finished.
                val intent = arg as Intent?
                intent?.let { receiver.startActivity(it) }
                return Unit
            }

            4 -> {
                receiver as LansalorThemeActivity
                // Same as kind 3, for the theme screen.
                val intent = arg as Intent?
                intent?.let { receiver.startActivity(it) }
                return Unit
            }

            5 -> {
                arg as c0_2
                // An existing arg.d is returned as is. Otherwise a new b0_2 is sized by the enum
                // array, so three constants give size 3 and three j calls in array order, each
                // with false.
                return (arg.d as hj.g_2?)
                    ?: (arg.c as Array<Enum<*>>).let { values ->
                        b0_2(receiver as String, values.size).apply {
                            values.forEach { entry -> this.j(entry.name, false) }
                        }
                    }
            }

            6 -> {
                return dj.i_2.j(arg as String, o_2.d, arrayOf<hj.g_2>(), u_2(receiver as c0_2, 29))
            }

            7 -> {
                val provider = arg as lk.a_2
                // Creation runs only while provider.b is null. The value is stored back in
                // provider.b at the end, so later calls return Unit without calling definition.d
                // again.
                if (provider.b == null) {
                    val instanceContext = receiver as gc.a_2
                    var value = provider.b
                    if (value == null) {
                        val koin = instanceContext.b as v2.h_2
                        val logger = koin.g as t0_2
                        val definition = provider.a
                        val message = "| (+) '$definition'"
                        if (logger.f(1)) {
                            t0_2.d(1, message)
                        }
                        // Missing parameters default to a new ok.a_2. Any Exception from
                        // definition.d is rethrown as s_2 with the original as its cause, so
                        // provider.b stays unset and a later call tries again.
                        value = try {
                            val parameters = instanceContext.d as ok.a_2?
                            definition.d.invoke(instanceContext.c as rk.b_2, parameters ?: ok.a_2())
                        } catch (e: Exception) {
                            // stack trace up to the first reflection frame
                            val trace = e.stackTrace.takeWhile { element ->
                                !ui.j_2.o0(element.className, "sun.reflect")
                            }
                            // Each kept frame goes on its own tab-indented line after the
                            // exception text.
                            val details = "$e\n\t" + trace.joinToString("\n\t")
                            val errorLogger = koin.g as t0_2
                            val errorMessage =
                                "* Instance creation error : could not create instance for '$definition': $details"
                            if (errorLogger.f(4)) {
                                t0_2.d(4, errorMessage)
                            }
                            throw s_2("Could not create instance for '$definition'", e)
                        }
                    } else if (value == null) {
                        throw IllegalStateException("Single instance created couldn't return value")
                    }
                    provider.b = value
                }
                return Unit
            }

            else -> {
                val deque = (arg as rk.b_2).f
                val parameters = receiver as ok.a_2
                // push the parameters to the front of the deque
                deque.e(deque.d + 1)
                var head = deque.b
                // The head index wraps to the array end, so with b at 0 and an array of 8 slots,
                // the parameters land at slot 7 and b becomes 7.
                if (head == 0) {
                    head = deque.c.size
                }
                head -= 1
                deque.b = head
                deque.c[head] = parameters
                deque.d++
                return Unit
            }
        }
    }
}
