/*
 * Holds one Room row of zikar_table: a named dhikr with its current count, laps, timer value and
 * limit. The id and name are final, while count, laps, timer value and limit are public mutable
 * fields. equals and hashCode compare all six fields, so updating any mutable field changes where
 * the row lands in a hash-based collection.
 */
package zikr;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

/**
 * A Dhikr (remembrance of Allah) item with its name, count, laps, timer value and limit.
 */
@Entity(tableName = "zikar_table")
public final class DhikrItem {

    /**
     * With autoGenerate, an id of 0 leaves the key for Room to assign on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public final long id;

    public final String zikrName;

    public int zikrCount;


    public int laps;

    public long timerValue;

    public int zikrLimit;


    public DhikrItem(long id, String zikarname, int zikarCount, int laps, long timerValue, int ziakrLImit) {
        // Rejects a null name at construction, since hashCode dereferences zikrName.
        Intrinsics.checkNotNullParameter(zikarname, "zikarname");
        this.id = id;
        this.zikrName = zikarname;
        this.zikrCount = zikarCount;
        this.laps = laps;
        this.timerValue = timerValue;
        this.zikrLimit = ziakrLImit;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DhikrItem)) return false;

        DhikrItem that = (DhikrItem) other;

        if (this.id != that.id) return false;
        if (!Intrinsics.areEqual(this.zikrName, that.zikrName)) return false;
        if (this.zikrCount != that.zikrCount) return false;
        if (this.laps != that.laps) return false;
        if (this.timerValue != that.timerValue) return false;
        if (this.zikrLimit != that.zikrLimit) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.id);

        result = 31 * result + this.zikrName.hashCode();
        result = 31 * result + this.zikrCount;
        result = 31 * result + this.laps;
        result = 31 * result + Long.hashCode(this.timerValue);
        // Integer.hashCode returns the int itself, so this step matches the plain additions above.
        result = 31 * result + Integer.hashCode(this.zikrLimit);
        return result;
    }

    @Override
    public String toString() {
        int zikarCount = this.zikrCount;
        int laps = this.laps;
        long timerValue = this.timerValue;
        int ziakrLImit = this.zikrLimit;

        // The labels use the constructor's argument names, not the field names.
        return "DhikarItems(id=" + this.id + ", zikarname=" + zikrName + ", zikarCount=" + zikarCount + ", laps="
                + laps + ", timerValue=" + timerValue + ", ziakrLImit=" + ziakrLImit + ")";
    }
}
