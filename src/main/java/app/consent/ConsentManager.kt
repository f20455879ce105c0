/*
 * Holds a splash's UMP ConsentInformation and ends the splash's suspended wait once a consent info
 * update finishes. The wait ends on success and on failure alike, so the splash goes on even when
 * the update fails.
 */
package app.consent

import android.app.Activity
import android.util.Log
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** The consent state of one splash. */
class ConsentManager(val activity: Activity) {
    /**
     * Stays null until the splash sets it; the success log then prints null as the status.
     */
    var consentInformation: ConsentInformation? = null
}

/** Ends the splash's wait for consent, whether the update succeeded or failed. */
class ConsentUpdateListener(
    private val manager: ConsentManager,
    private val callback: CancellableContinuation<Unit>
) : ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateSuccess() {
        Log.d("FirstOpenSDK", "Consent status ${manager.consentInformation?.consentStatus}")
        // Resuming a continuation that already resumed throws, and a cancelled one is no longer
        // active, so both cases are skipped.
        if (callback.isActive) callback.resume(Unit)
    }

    override fun onConsentInfoUpdateFailure(error: FormError) {
        Log.w("FirstOpenSDK", "Consent update failed: ${error.message}")
        if (callback.isActive) callback.resume(Unit)
    }
}
