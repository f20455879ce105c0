/*
 * Suspends while OnboardingRepository prepares itself with the given onboarding activity.
 */
package app.firstopen.onboarding

import app.firstopen.repository.OnboardingRepository
import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingActivity

suspend fun showOnboardingActivity(activity:VslFOOnboardingActivity)
{
	OnboardingRepository.prepare(activity)
}
