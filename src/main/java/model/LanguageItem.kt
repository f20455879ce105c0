package model

/** A row of the app's language screen: the code it stores, the name and flag it shows, and whether it is picked. */
class LanguageItem(@JvmField val languageCode: String, @JvmField val name: String, @JvmField val flagRes: Int) {
    @JvmField
    var isSelected = false
}
