package com.elrino.firstopen.core.ads

/** The ad unit(s) of a native place: one id, or a high-floor id tried before an all-price id. */
sealed class AdUnitId {
    class AdUnitIdSingle(@JvmField val id: String) : AdUnitId()

    class AdUnitIdHighFloor(@JvmField val highFloor: String, @JvmField val allPrice: String) : AdUnitId()
}
