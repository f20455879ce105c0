package app.firstopen.onboarding

import admanager.AdManager

object OnboardingScreenStateProvider : () -> Any?
{
	/**
	 * Looks up the current first-open config on every call, so nothing is cached here.
	 */
	override fun invoke(): Any? = AdManager.config.onboarding
}
