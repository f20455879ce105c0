/*
 * Function returning whatever OnboardingModule's provider yields, fetched anew on each call.
 */
package app.firstopen.language

import r5.OnboardingModule

object ModuleLookup : Function0<Any?> {
    override fun invoke(): Any? {
        return OnboardingModule.instance.provider().get()
    }
}
