package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.vsl.template3.Template3AnswerModel
import app.vsl.template3.Template3LanguageModel

/**
 * Creator shared by several Parcelable types; [type] selects the one that is read or allocated.
 * The types whose classes are not built wait in unbuilt/app/parcel/ParcelableCreator.kt.
 */
@Suppress("UNCHECKED_CAST")
class ParcelableCreator(private val type: Int) : Parcelable.Creator<Any> {
    /**
     * Values must be read in exactly the order they were written; the type code, not the parcel,
     * picks the class.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (type) {
        5 -> {
            val optionalInt = if (parcel.readInt() != 0) parcel.readInt() else null
            Template3LanguageModel(
                parcel.readString()!!,
                optionalInt,
                parcel.readString()!!
            )
        }
        else -> Template3AnswerModel(
            parcel.readInt(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<Any?> {
        return when (type) {
            5 -> arrayOfNulls<Template3LanguageModel>(size)
            else -> arrayOfNulls<Template3AnswerModel>(size)
        } as Array<Any?>
    }
}
