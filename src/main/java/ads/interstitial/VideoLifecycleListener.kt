package ads.interstitial

import com.google.android.gms.ads.VideoController

/** The video callbacks set on a native ad that has a video; none of its events needs handling. */
class VideoLifecycleListener : VideoController.VideoLifecycleCallbacks()
