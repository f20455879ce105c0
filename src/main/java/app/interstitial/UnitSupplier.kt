package app.interstitial

/**
 * Callback that does nothing.
 */
object UnitSupplier : kotlin.jvm.functions.Function0<Unit> {
    /**
     * Has no side effects, so every call is a no-op returning Unit.
     */
    override fun invoke() {}
}
