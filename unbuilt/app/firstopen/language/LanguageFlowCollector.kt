/*
 * Suspends until the language activity's flow, wrapped in a FlowOperator with 3, has been awaited.
 */
package app.firstopen.language

import com.elrino.firstopen.vsltemplate1.language.VslFOLanguage1Activity
import w7.awaitFlow
import app.lansalor.async.FlowOperator

suspend fun collectLanguages(activity: VslFOLanguage1Activity) {
    val flow = activity.languageFlow
    awaitFlow(FlowOperator(flow, 3))
}
