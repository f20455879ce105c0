/*
 * Suspends while PreloadGate preloads native ads for the first language activity, passing the two
 * preload keys in one call.
 */
package app.language2

import app.ads.preload.PreloadGate
import com.elrino.firstopen.vsltemplate3.language.VslTemplate3Language1Activity

suspend fun preloadNative(activity: VslTemplate3Language1Activity) {
    PreloadGate.preloadNativeOB1DoubleIds(
        activity, "PRELOAD_KEY_NATIVE_OB1_2FLOOR_2", "PRELOAD_KEY_NATIVE_OB1_ALL_PRICE"
    )
}
