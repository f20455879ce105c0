/*
 * Parcelable value holding an int title, an optional Integer description and a selection flag, the
 * only mutable field. Equality and hash cover all three fields, and writeToParcel writes them in
 * declaration order with a presence marker before a present description.
 */
package app.vsl.template3;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import app.parcel.ParcelableCreator;

public final class Template3AnswerModel implements Parcelable {

    public static final Parcelable.Creator<Template3AnswerModel> CREATOR = (Parcelable.Creator) new ParcelableCreator(4);

    public final int title;
    public final Integer description;

    /**
     * Included in equals and hashCode, so flipping it on an instance stored in a hash-based
     * collection changes its hash.
     */
    public boolean isSelected;

    public Template3AnswerModel(int title, Integer description, boolean isSelected) {
        this.title = title;
        this.description = description;
        this.isSelected = isSelected;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Template3AnswerModel)) {
            return false;
        }
        Template3AnswerModel other = (Template3AnswerModel) obj;
        if (this.title != other.title) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        }
        return this.isSelected == other.isSelected;
    }

    /**
     * Example: title 2, null description and selected give (2 × 31 + 0) × 31 + 1 = 1923.
     */
    public final int hashCode() {
        int i = Integer.hashCode(this.title) * 31;
        Integer description = this.description;
        int hashCode = (i + (description == null ? 0 : description.hashCode())) * 31;
        boolean selected = this.isSelected;
        return hashCode + (selected ? 1 : selected ? 1 : 0);
    }

    public final String toString() {
        StringBuilder sj = new StringBuilder("VslTemplate3AnswerModel(title=");
        sj.append(this.title);
        sj.append(", description=");
        sj.append(this.description);
        sj.append(", isSelected=");
        return sj.append(this.isSelected).append(')').toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.title);
        Integer description = this.description;
        // A non-null description is written as marker 1 followed by the value, while a null one is
        // written as a single 0. Title 7, null and selected gives 7, 0, 1; description 5 gives 7,
        // 1, 5, 1.
        if (description == null) {
            description = 0;
        } else {
            parcel.writeInt(1);
        }
        parcel.writeInt(description.intValue());
        parcel.writeInt(this.isSelected ? 1 : 0);
    }
}
