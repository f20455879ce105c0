/*
 * Holds one Room row of the weekly_data table: a dhikr count, a total time and the date string it
 * belongs to. Rows are built through either constructor, and equals, hashCode and toString all
 * cover the id plus the three data fields, so two rows differ whenever any one of them differs.
 */
package zikr;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

/**
 * Daily dhikr count with its total time and the date it belongs to.
 */
@Entity(tableName = "weekly_data")
public final class DailyZikrCount {
    /**
     * Room assigns the key on insert when it is 0, and 0 is the value the shorter constructor
     * passes.
     */
    @PrimaryKey(autoGenerate = true)
    public final long id;
    public int count;
    public long totalTime;
    public String todayDate;

    /**
     * @param count      Number of Zikr recitations.
     * @param todayDate  Date of the Zikr.
     * @param id         Identifier of the Zikr count entry.
     * @param totalTime  Total time spent on the Zikr.
     */
    public DailyZikrCount(int count, String todayDate, long id, long totalTime) {
        Intrinsics.checkNotNullParameter(todayDate, "todayDate");
        this.id = id;
        this.count = count;
        this.totalTime = totalTime;
        this.todayDate = todayDate;
    }


    /**
     * Builds a row that is not stored yet, since id 0 lets Room generate the key; the argument
     * order differs from the full constructor, with time before date.
     */
    public DailyZikrCount(int count, long totalTimeMiliSec, String todayDate) {
        this(count, todayDate, 0L, totalTimeMiliSec);
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof DailyZikrCount)) return false;

        DailyZikrCount that = (DailyZikrCount) other;

        if (this.id != that.id) return false;
        if (this.count != that.count) return false;
        if (this.totalTime != that.totalTime) return false;

        if (!Intrinsics.areEqual(this.todayDate, that.todayDate)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.id);

        result = 31 * result + this.count;
        result = 31 * result + Long.hashCode(this.totalTime);

        // Relies on todayDate being non-null, which the constructor checks; a null assigned later
        // to the public field would throw here.
        result = 31 * result + this.todayDate.hashCode();

        return result;
    }

    @Override
    public String toString() {
        int count = this.count;
        long totalTime = this.totalTime;
        String todayDate = this.todayDate;

        StringBuilder sb = new StringBuilder();
        sb.append("DailyZikrCount(id=");
        sb.append(this.id);
        sb.append(", toalCount=");
        sb.append(count);
        sb.append(", totalTime=");
        sb.append(totalTime);
        sb.append(", todayDate=");
        sb.append(todayDate);
        sb.append(")");
        return sb.toString();
    }
}
