package app.ads2

/** After an ad is shown: whether to preload the next one for its key, and how many. */
class LoadOptions @JvmOverloads constructor(@JvmField val enabled: Boolean = false, @JvmField val count: Int = 1)
