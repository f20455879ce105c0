/*
 * Parcelable LanguageItem holding a required name and code plus an optional Integer flag. Equality
 * and hash cover all three fields, and writeToParcel writes the flag with a presence marker, then
 * the name and code strings.
 */
package app.vsl.template3;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import app.language.LanguageItem;
import app.parcel.ParcelableCreator;

public final class Template3LanguageModel implements LanguageItem {

    public static final Parcelable.Creator<Template3LanguageModel> CREATOR = (Parcelable.Creator) new ParcelableCreator(5);

    public final Integer flag;

    public final String languageName;

    public final String languageCode;

    /**
     * Arguments come name, flag, code, unlike the field and toString order; name and code must be
     * non-null, while flag may be null.
     */
    public Template3LanguageModel(String languageName, Integer flag, String languageCode) {
        Intrinsics.checkNotNullParameter(languageName, "languageName");
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        this.flag = flag;
        this.languageName = languageName;
        this.languageCode = languageCode;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Template3LanguageModel)) {
            return false;
        }
        // The flag is compared null-safely; name and code go through the same helper even though
        // the constructor rejects null for them.
        Template3LanguageModel other = (Template3LanguageModel) obj;
        if (!Intrinsics.areEqual(this.flag, other.flag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.languageName, other.languageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.languageCode, other.languageCode)) {
            return false;
        }
        return true;
    }

    /**
     * Both this and getCode return languageCode.
     */
    @Override
    public final String getLanguageCode() {
        return this.languageCode;
    }

    /** The code under the name the language lists read it by. */
    public final String getCode() {
        return this.languageCode;
    }

    public final int hashCode() {
        // With a null flag the first term is 0, and the result reduces to the name hash times 31
        // plus the code hash.
        Integer flag = this.flag;
        int hashCode = (flag == null ? 0 : flag.hashCode()) * 31;
        // The flag hash (0 when null) is multiplied by 31, the name hash added and the sum
        // multiplied by 31. The code hash is then added.
        return this.languageCode.hashCode() + (hashCode + this.languageName.hashCode()) * 31;
    }

    public final String toString() {
        StringBuilder sj = new StringBuilder("VslTemplate3LanguageModel(flag=");
        sj.append(this.flag);
        sj.append(", languageName=");
        sj.append(this.languageName);
        sj.append(", languageCode=");
        return sj.append(this.languageCode).append(')').toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        Integer flag = this.flag;
        // A null flag writes a single 0, and a present flag writes 1 then its value. Flag 3 writes
        // 1, 3, then the name and code strings; a null flag writes 0 and then the two strings.
        if (flag == null) {
            flag = 0;
        } else {
            parcel.writeInt(1);
        }
        parcel.writeInt(flag.intValue());
        parcel.writeString(this.languageName);
        parcel.writeString(this.languageCode);
    }
}
