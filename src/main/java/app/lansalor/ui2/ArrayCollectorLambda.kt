/*
 * Two-argument callback whose action is set by kind. Kind 0 stores a LanguageItem and a number
 * into shared refs. Any other kind writes each context element into an array.
 */
package app.lansalor.ui2

import model.LanguageItem
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class ArrayCollectorLambda(
    private val target: Serializable,
    private val counter: Ref.IntRef,
    private val kind: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val item = first as LanguageItem
                val number = second as Number
                (target as Ref.ObjectRef<LanguageItem>).element = item
                counter.element = number.toInt()
            }
            
            else -> {
                // The counter is read and then advanced, so elements fill the array upward from
                // its starting value.
                val element = second as CoroutineContext.Element
                (target as Array<CoroutineContext>)[counter.element++] = element
            }
        }
    }
}
