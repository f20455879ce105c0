package app.language

import android.os.Parcelable

/** A language offered on the first-open language screens. */
interface LanguageItem : Parcelable {
    fun getLanguageCode(): String
}
