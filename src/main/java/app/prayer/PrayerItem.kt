package app.prayer

/** A row of the prayer list: the time (an instant, or "--/--" before there is one), name and icon. */
class PrayerItem(@JvmField var time: String, @JvmField val name: String, @JvmField val icon: Int)
