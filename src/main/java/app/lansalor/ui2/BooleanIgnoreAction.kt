/*
 * A shared callback that takes a Boolean and does nothing with it.
 */
package app.lansalor.ui2

object BooleanIgnoreAction : (Boolean) -> Unit {
    override fun invoke(ignored: Boolean) = Unit
}
