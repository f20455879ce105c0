/*
 * Wraps the UMP consent-info update in a suspending call. check() builds request parameters that
 * mark the user as not under the age of consent and stores the consent information object on a new
 * ConsentManager. It then waits until a ConsentUpdateListener holding the continuation resumes it.
 */
package app.splash2

import android.util.Log
import app.consent.ConsentManager
import app.consent.ConsentUpdateListener
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.suspendCancellableCoroutine

internal class ConsentCheck(private val activity: BaseSplashAdActivity) {

    /**
     * Suspends until the consent update listener resumes the continuation. Cancelling the caller
     * cancels this wait.
     */
    suspend fun check() {
        Log.d("FirstOpenSDK", "Start check consent manager")
        suspendCancellableCoroutine<Unit> { continuation ->
            val consentManager = ConsentManager(activity)
            val callback = continuation
            val parameters = ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()
            val host = consentManager.activity
            val consentInformation = UserMessagingPlatform.getConsentInformation(host.applicationContext)
            consentManager.consentInformation = consentInformation
            // A ConsentUpdateListener is passed as both the success and the failure listener, each
            // holding the same continuation, so either outcome can end the wait.
            consentInformation
                .requestConsentInfoUpdate(
                    host,
                    parameters,
                    ConsentUpdateListener(consentManager, callback),
                    ConsentUpdateListener(consentManager, callback),
                )
        }
    }
}
