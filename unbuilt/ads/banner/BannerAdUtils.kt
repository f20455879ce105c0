// Parked from src/main/java/ads/banner/BannerAdUtils.kt: the banner adapter's load protocol
// (loadBanner, fetchBanner: nothing calls them; they need the library's WorkCallback, BannerRequest,
// BannerSettings and AdRegistry) and the companion helper that needs the Facebook SDK. Class header
// and companion as in the built file.

package ads.banner

import android.content.Context
import android.util.Log
import app.work.WorkCallback
import bannerad.BannerRequest
import bannerconfig.BannerSettings
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.internal.b0_2
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.suspendCancellableCoroutine
import registry.AdRegistry

abstract class BannerAdUtils(
) {

    abstract fun loadBanner(
        request: BannerRequest,
        callback: WorkCallback, settings: BannerSettings
    )

    /**
     * The continuation goes to WorkCallback, so this call stays suspended until it is resumed
     * through that callback or cancelled.
     */
    suspend fun fetchBanner(request: BannerRequest, settings: BannerSettings) =
        suspendCancellableCoroutine<Any?> { continuation ->
            val callback =
                WorkCallback(continuation, 19)

            AdRegistry.getInstance()
            loadBanner(
                request = request,
                callback = callback,
                settings = settings,
            )
        }

    companion object {
        fun saveCloudCredentials(map: HashMap<String, Any?>) {
            val prefs = FacebookSdk.getApplicationContext().getSharedPreferences(
                "com.facebook.sdk.CloudBridgeSavedCredentials", Context.MODE_PRIVATE
            ) ?: return
            val datasetId = map["dataset_id"]
            val endpoint = map["endpoint"]
            val accessKey = map["access_key"]
            // Writes nothing unless all three entries are present and non-null; values are stored
            // through toString.
            if (datasetId == null || endpoint == null || accessKey == null) {
                return
            }
            val edit = prefs.edit()
            edit.putString("dataset_id", datasetId.toString())
            edit.putString("endpoint", endpoint.toString())
            edit.putString("access_key", accessKey.toString())
            edit.apply()

            b0_2.d
            FacebookSdk.isLoggingBehaviorEnabled(LoggingBehavior.APP_EVENTS)
        }
    }
}
