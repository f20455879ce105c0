package shapes

/** A counter look: the face and the images of its count, reset and minus buttons. */
class ShapeOption(@JvmField val faceImage: Int, @JvmField val counterIcon: Int, @JvmField val resetBackground: Int, @JvmField val decrementBackground: Int)
