package customization

/** A gradient drawable that fills the customised counter's face. */
class GradientOption(@JvmField val startColor: Int)
