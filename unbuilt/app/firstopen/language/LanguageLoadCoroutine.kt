/*
 * Suspends while OnboardingRepository.load runs with the template 1 language activity.
 */
package app.firstopen.language

import com.elrino.firstopen.vsltemplate1.language.VslFOLanguage1Activity
import s5.OnboardingRepository

suspend fun loadLanguages(activity: VslFOLanguage1Activity) {
    OnboardingRepository.load(activity)
}
