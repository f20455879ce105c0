package callback

/** A row of the custom theme screen's gradients or icon sets was tapped; it gets the row's position. */
interface GradientCallback : (Int) -> Unit
