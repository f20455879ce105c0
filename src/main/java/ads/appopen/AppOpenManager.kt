package ads.appopen

/** App-wide ad state: whether a full-screen ad is on screen, and whether resume ads may show. */
class AppOpenManager private constructor() {
    @JvmField
    var isAdShowing = false

    @JvmField
    var appResumeEnabled = true

    companion object {
        private val instance = AppOpenManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
