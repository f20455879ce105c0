package app.layout

/** A language screen's layout and, for templates that bring their own, its languages. */
class LayoutHolder(@JvmField val layoutId: Int, @JvmField val languages: List<Any>)
