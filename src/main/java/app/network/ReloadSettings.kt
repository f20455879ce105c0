package app.network

/** What an ad place allows: loading at all, and reloading on its own. */
interface ReloadSettings {
    fun isEnabled(): Boolean
    fun isAutoLoad(): Boolean
}
