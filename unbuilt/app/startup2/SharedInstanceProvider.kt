package app.startup2

import app.startup3.LaunchGate

/**
 * Each call resolves the value again through LaunchGate's shared instance.
 */
class SharedInstanceProvider : Function0<Any?> {

    override fun invoke(): Any? {
        return LaunchGate.instance.messageTester().resolve()
    }
}
