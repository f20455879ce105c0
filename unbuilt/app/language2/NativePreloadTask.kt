package app.language2

import com.elrino.firstopen.vsltemplate3.language.VslTemplate3Language1Activity

import preload.PreloadManager

suspend fun preloadNative(activity: VslTemplate3Language1Activity) {
    // Preloads native ads for this activity under two fixed keys in one call.
    PreloadManager.nativeAds.preloadNative(
        activity, "PRELOAD_KEY_NATIVE_OB1_2FLOOR_2", "PRELOAD_KEY_NATIVE_OB1_ALL_PRICE"
    )
}
