package app.firstopen.onboarding

import onboarding.OnboardingModule

object OnboardingScreenStateProvider : () -> Any?
{
	/**
	 * Looks up the current module on every call, so nothing is cached here.
	 */
	override fun invoke(): Any? = OnboardingModule.current().screenState()
}
