package sdk

import android.app.Application
import com.google.android.gms.ads.MobileAds

/** The ad SDK facade the screens share: its start and settings. */
class AdSdk private constructor() {
    /** When on, every shown ad toasts its source, for testers. */
    @JvmField
    var showMessageTester = false

    @JvmField
    val config = AdSdkConfig()

    fun initialize(application: Application) {
        MobileAds.initialize(application)
    }

    companion object {
        private val instance = AdSdk()

        @JvmStatic
        fun getInstance() = instance
    }
}

/** mediationProvider 0 serves ads through AdMob, 1 through AppLovin MAX. */
class AdSdkConfig {
    @JvmField
    var mediationProvider = 0
}
