package customization

/** The images of the count, minus and reset buttons of a customised counter. */
class IconSet(@JvmField val counterIcon: Int, @JvmField val decrementBackground: Int, @JvmField val resetBackground: Int)
