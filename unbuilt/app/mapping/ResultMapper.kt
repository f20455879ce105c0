/*
 * Serves as a function that turns an InputValue into ResultFactory.create's result.
 */
package app.mapping

import app.input.InputValue
import app.output.ResultFactory

object ResultMapper : Function1<InputValue, Any?> {

    override fun invoke(value: InputValue): Any? = ResultFactory.create(value)
}
