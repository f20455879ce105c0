// Parked from src/main/java/app/parcel/ParcelableCreator.kt: the types other than 4 (Template3AnswerModel)
// and 5 (Template3LanguageModel), library internals nothing of the app calls.

import app.choice.ChoiceArgs
import app.choice.MultiChoiceArgs
import app.choice.SingleChoiceArgs
import app.content.ContentItem
import app.message.MessageArgs
import app.notice.NoticeArgs
import app.panel.PanelFlagArgs
import app.panel.PanelTextArgs
import app.prompt.PromptFlagArgs
import app.prompt.PromptTextArgs

/**
 */
    /**
     */
        // k, m, n, o and v get defaults here, then each is replaced by a read below.
        28 -> aa.b_2(0).apply {
            k = 255
            m = -2
            n = -2
            o = -2
            v = true
            b = parcel.readInt()
            // A null value stays null; a serialized value that is not an Int throws
            // ClassCastException.
            c = parcel.readSerializable() as Int?
            d = parcel.readSerializable() as Int?
            f = parcel.readSerializable() as Int?
            g = parcel.readSerializable() as Int?
            h = parcel.readSerializable() as Int?
            i = parcel.readSerializable() as Int?
            j = parcel.readSerializable() as Int?
            k = parcel.readInt()
            // readString may return null, so these fields can be null.
            l = parcel.readString()
            m = parcel.readInt()
            n = parcel.readInt()
            o = parcel.readInt()
            q = parcel.readString()
            r = parcel.readString()
            s = parcel.readInt()
            u = parcel.readSerializable() as Int?
            w = parcel.readSerializable() as Int?
            x = parcel.readSerializable() as Int?
            y = parcel.readSerializable() as Int?
            z = parcel.readSerializable() as Int?
            A = parcel.readSerializable() as Int?
            B = parcel.readSerializable() as Int?
            E = parcel.readSerializable() as Int?
            C = parcel.readSerializable() as Int?
            D = parcel.readSerializable() as Int?
            v = parcel.readSerializable() as Boolean?
            p = parcel.readSerializable() as java.util.Locale?
            F = parcel.readSerializable() as Boolean?
        }
        // These types read their own fields through a parcel constructor.
        18 -> com.facebook.login.c_2(parcel)
        // An optional int is a flag followed by the value; a zero flag means null and no value
        // follows.
        0 -> ContentArgs(
            parcel.readParcelable<ContentItem>(ContentArgs::class.java.classLoader),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString(),
        )
        7 -> {
            // The list is read first, so the writer must put it before the ints although it is the
            // last argument.
            val list = parcel.createStringArrayList()
            ChoiceArgs(
                parcel.readInt(),
                list
            )
        }
        // Reads a count and then that many ints; a count of zero or less gives an empty list.
        9 -> MultiChoiceArgs(
            parcel.readInt(),
            (0 until parcel.readInt()).map { parcel.readInt() },
            ChoiceArgs.CREATOR.createFromParcel(parcel)
        )
        // The nested ChoiceArgs is read from the same parcel, after the leading int.
        8 -> SingleChoiceArgs(parcel.readInt(), ChoiceArgs.CREATOR.createFromParcel(parcel))
        17 -> com.facebook.ads.internal.util.parcelable.WrappedParcelable(parcel)
        13 -> com.facebook.l_2(parcel)
        23 -> com.facebook.login.q_2(parcel)
        24 -> com.facebook.login.v_2().apply {
            // c holds -1 while the array is read, and the later read replaces it.
            c = -1
            // A missing array becomes empty; elements that are not b0_2 are dropped, and each kept
            // one gets c set to this object.
            val parcelables = parcel.readParcelableArray(com.facebook.login.b0_2::class.java.classLoader) ?: arrayOf()
            val array = parcelables.mapNotNull {
                (it as? com.facebook.login.b0_2)?.also { handler -> handler.c = this }
            }
            b = array.toTypedArray()
            c = parcel.readInt()
            i = parcel.readParcelable(com.facebook.login.s_2::class.java.classLoader)
            // A null result leaves the field null; otherwise a mutable copy is stored.
            val map1 = com.facebook.internal.k0_2.K(parcel)
            j = map1?.toMutableMap()
            val map2 = com.facebook.internal.k0_2.K(parcel)
            k = map2?.toMutableMap()
        }
        16 -> com.facebook.m0_2(parcel)
        15 -> com.facebook.c0_2(parcel)
        20 -> com.facebook.login.l_2(parcel)
        21 -> com.facebook.login.o_2(parcel)
        26 -> com.facebook.login.u_2(parcel)
        25 -> com.facebook.login.s_2(parcel)
        27 -> com.facebook.login.g0_2(parcel)
        22 -> com.facebook.login.p_2(parcel)
        11 -> com.facebook.j_2(parcel)
        19 -> com.facebook.login.i_2().apply {
            b = parcel.readString()
            c = parcel.readString()
            d = parcel.readString()
            f = parcel.readLong()
            g = parcel.readLong()
        }
        // Only seven values come from the parcel; the last three arguments are always null, null
        // and false.
        14 -> com.facebook.s_2(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            null,
            null,
            false
        )
        12 -> com.facebook.k_2(parcel)
        3 -> {
            // The optional int is read into a local first because it comes before both strings,
            // although it is the middle argument.
            PromptTextArgs(
                parcel.readString(),
                parcel.readString()
            )
        }
        10 -> com.facebook.a_2(parcel)
        1 -> {
            MessageArgs(
                parcel.readString(),
                parcel.readString()
            )
        }
        // Read in argument order: an int, a flagged optional int, then a boolean stored as a
        // non-zero int.
        2 -> PromptFlagArgs(
            parcel.readInt(),
        )
            PanelTextArgs(
                parcel.readString(),
                parcel.readString()
            )
        }
        4 -> PanelFlagArgs(
            parcel.readInt(),
        )
        6 -> {
            NoticeArgs(
                parcel.readString(),
                parcel.readString()
            )
        }
        else -> ga.a_2(parcel).apply {
            // b is read after construction, so it must be the last value; a non-Int value throws
            // ClassCastException.
            b = parcel.readValue(ga.a_2::class.java.classLoader) as Int?
        }
    }

    /**
     * Must cover the same type codes as createFromParcel; other codes fall to ga.a_2 in both. A
     * negative size throws.
     */
            28 -> arrayOfNulls<aa.b_2>(size)
            18 -> arrayOfNulls<com.facebook.login.c_2>(size)
            0 -> arrayOfNulls<ContentArgs>(size)
            7 -> arrayOfNulls<ChoiceArgs>(size)
            9 -> arrayOfNulls<MultiChoiceArgs>(size)
            8 -> arrayOfNulls<SingleChoiceArgs>(size)
            17 -> arrayOfNulls<com.facebook.ads.internal.util.parcelable.WrappedParcelable>(size)
            13 -> arrayOfNulls<com.facebook.l_2>(size)
            23 -> arrayOfNulls<com.facebook.login.q_2>(size)
            24 -> arrayOfNulls<com.facebook.login.v_2>(size)
            16 -> arrayOfNulls<com.facebook.m0_2>(size)
            15 -> arrayOfNulls<com.facebook.c0_2>(size)
            20 -> arrayOfNulls<com.facebook.login.l_2>(size)
            21 -> arrayOfNulls<com.facebook.login.o_2>(size)
            26 -> arrayOfNulls<com.facebook.login.u_2>(size)
            25 -> arrayOfNulls<com.facebook.login.s_2>(size)
            27 -> arrayOfNulls<com.facebook.login.g0_2>(size)
            22 -> arrayOfNulls<com.facebook.login.p_2>(size)
            11 -> arrayOfNulls<com.facebook.j_2>(size)
            19 -> arrayOfNulls<com.facebook.login.i_2>(size)
            14 -> arrayOfNulls<com.facebook.s_2>(size)
            12 -> arrayOfNulls<com.facebook.k_2>(size)
            3 -> arrayOfNulls<PromptTextArgs>(size)
            10 -> arrayOfNulls<com.facebook.a_2>(size)
            1 -> arrayOfNulls<MessageArgs>(size)
            2 -> arrayOfNulls<PromptFlagArgs>(size)
            5 -> arrayOfNulls<PanelTextArgs>(size)
            4 -> arrayOfNulls<PanelFlagArgs>(size)
            6 -> arrayOfNulls<NoticeArgs>(size)
            else -> arrayOfNulls<ga.a_2>(size)
    }
}
