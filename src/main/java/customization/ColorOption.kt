package customization

/** A round counter's background and the colour ("#RRGGBB") of its progress ring. */
class ColorOption(@JvmField val background: Int, @JvmField val progressColor: String)
