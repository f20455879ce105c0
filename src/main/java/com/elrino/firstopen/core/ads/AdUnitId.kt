package com.elrino.firstopen.core.ads

/**
 * The ad unit(s) of a place: one id, a high-floor id tried before an all-price id, or the three
 * ids of the native splash (high, high 1, plain).
 */
sealed class AdUnitId {
    class AdUnitIdSingle(@JvmField val id: String) : AdUnitId()

    class AdUnitIdHighFloor(@JvmField val highFloor: String, @JvmField val allPrice: String) : AdUnitId()

    class AdUnitIdTriple(
        @JvmField val highAdUnitId: String,
        @JvmField val highOneAdUnitId: String,
        @JvmField val nativeAdUnitId: String
    ) : AdUnitId()
}
