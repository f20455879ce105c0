/*
 * Turns a preload key into a NativeAdConfig. resolve() matches the key's prefix to a place, which
 * fixes its slot, its four flags and its layout. It then matches the key's suffix to a floor index
 * that selects both the ad unit and the flag, and place() builds the config from that one unit.
 * forPage() builds an onboarding page's config directly from a list of unit ids.
 */
package placement

import admanager.AdManager
import adslot.NativeAdSlot
import app.ads.nativead.NativeAdConfig
import app.ads.preload.PreloadGate
import app.config.BooleanConfigKey
import app.remoteconfig.*
import com.elrino.firstopen.core.ads.AdUnitId

/**
 * The native places of the first-open flow by preload key. Each place has four ad units, high
 * floors first: "_2FLOOR", "_2FLOOR_1", "_2FLOOR_2" and "_ALL_PRICE", each shown while its flag
 * is on.
 */
object AdKeyResolver {
    /**
     * Checked in this order with endsWith, so "_2FLOOR" never matches a key ending in "_2FLOOR_1".
     * A suffix's position in this list indexes both the slot's unit ids and the place's flag list.
     */
    private val floors = listOf("_2FLOOR", "_2FLOOR_1", "_2FLOOR_2", "_ALL_PRICE")

    @JvmStatic
    fun resolve(key: String): NativeAdConfig {
        val ads = AdManager.config
        val config = VslConfigRegistry.vslConfig
        val (slot, flags, layoutRes) = when {
            key.startsWith("PRELOAD_KEY_NATIVE_LFO1") -> Triple(
                ads.langAds.lfo1,
                listOf(Lfo1NativeHighFlag.instance, Lfo1NativeHigh1Flag.instance, Lfo1NativeHigh2Flag.instance, Lfo1NativeFlag.instance),
                ads.langAds.lfo1.layoutFor(config.languageLayout1)
            )
            key.startsWith("PRELOAD_KEY_NATIVE_LFO2") -> Triple(
                ads.langAds.lfo2,
                listOf(Lfo2NativeHighFlag.instance, Lfo2NativeHigh1Flag.instance, Lfo2NativeHigh2Flag.instance, Lfo2NativeFlag.instance),
                ads.langAds.lfo2.layoutFor(config.languageLayout2)
            )
            key.startsWith("PRELOAD_KEY_NATIVE_OB1") -> Triple(
                ads.onboarding.pages[0].nativeSlot,
                listOf(Onb1NativeHighFlag.instance, Onb1NativeHigh1Flag.instance, Onb1NativeHigh2Flag.instance, Onb1NativeFlag.instance),
                PreloadGate.resolveLayout(0)
            )
            key.startsWith("PRELOAD_KEY_NATIVE_OB_FULL_SCR") -> Triple(
                ads.onboarding.pages[2].nativeSlot,
                listOf(Onb3NativeHighFlag.instance, Onb3NativeHigh1Flag.instance, Onb3NativeHigh2Flag.instance, Onb3NativeShow303Flag.instance),
                PreloadGate.resolveLayout(2)
            )
            else -> throw IllegalArgumentException("No native place for $key")
        }
        // A key with no known suffix falls back to the last floor. For example,
        // "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1" gives 1, and a bare "PRELOAD_KEY_NATIVE_OB1" gives 3,
        // the "_ALL_PRICE" unit.
        val floor = floors.indexOfFirst { key.endsWith(it) }.takeIf { it >= 0 } ?: floors.lastIndex
        return place(slot, floor, key, flags[floor], layoutRes)
    }

    /** Onboarding page [index]'s native: its high-floor unit, then its plain unit. */
    @JvmStatic
    fun forPage(index: Int, layoutRes: Int, adUnitIds: List<String>): NativeAdConfig {
        // Two or more ids make a high-floor pair from the first two, and any further ids are
        // ignored; one id makes a single unit, and an empty list throws.
        val adUnitId = if (adUnitIds.size > 1) AdUnitId.AdUnitIdHighFloor(adUnitIds[0], adUnitIds[1]) else AdUnitId.AdUnitIdSingle(adUnitIds[0])
        val flag = if (index == 1) Onb2NativeShow302Flag.instance else Onb4NativeShow304Flag.instance
        // The key number is the index plus one, so index 1 gives "PRELOAD_KEY_NATIVE_OB2". The
        // flag's value is fixed when this config is built.
        return NativeAdConfig(adUnitId, 1, "PRELOAD_KEY_NATIVE_OB${index + 1}", VslConfigRegistry.vslConfig.isEnabled(flag), layoutRes)
    }

    /**
     * slot.adUnitIds must have an entry at floor; as in forPage, the flag is read when the config
     * is built.
     */
    private fun place(slot: NativeAdSlot, floor: Int, key: String, flag: BooleanConfigKey, layoutRes: Int) =
        NativeAdConfig(AdUnitId.AdUnitIdSingle(slot.adUnitIds[floor]), 1, key, VslConfigRegistry.vslConfig.isEnabled(flag), layoutRes)
}
