package language

/** A language offered on the first-open language screens, with its own ad unit id (may be empty). */
class LocaleAdUnit(@JvmField val adUnitId: String, @JvmField val languageCode: String)
