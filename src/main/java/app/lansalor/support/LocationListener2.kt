package app.lansalor.support

/**
 * A screen that shows location-based times; told when a location update has been handled.
 */
interface LocationListener2 {
    fun onUpdateFinished() {}
}
