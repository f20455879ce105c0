/*
 * Declares the Room DAO for the dhikr list and the per-day totals, plus default methods that offer
 * the same calls under the names other screens use. The aliases only forward: getRecordByDate,
 * insertRecord and updateRecord reach the daily methods, while getAll and getDailyCounts reach
 * getAllCounts, which copies getAllDailyCounts into a new ArrayList.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

import zikr.DailyZikrCount;
import zikr.DhikrItem;

/**
 * The app's one DAO: dhikr records in zikar_table and the daily totals in weekly_data.
 */
@Dao
public interface TasbeehDao {
    @Insert
    void insert(DhikrItem item);

    @Update
    void update(DhikrItem item);

    @Delete
    void delete(DhikrItem item);

    @Query("SELECT * FROM zikar_table WHERE id = :id")
    DhikrItem getLansalorById(int id);

    @Query("SELECT * FROM zikar_table ORDER BY id DESC LIMIT 1")
    DhikrItem getLastLansalor();

    @Query("SELECT * FROM zikar_table")
    List<DhikrItem> getAllLansalor();

    @Query("SELECT * FROM weekly_data WHERE todayDate = :date")
    DailyZikrCount getDailyCount(String date);

    @Insert
    void insertDailyCount(DailyZikrCount record);

    @Update
    void updateDailyCount(DailyZikrCount record);

    /** The free counter's names for getDailyCount, insertDailyCount and updateDailyCount. */
    default DailyZikrCount getRecordByDate(String date) {
        return getDailyCount(date);
    }

    default void insertRecord(DailyZikrCount record) {
        insertDailyCount(record);
    }

    default void updateRecord(DailyZikrCount record) {
        updateDailyCount(record);
    }

    @Query("SELECT * FROM weekly_data")
    List<DailyZikrCount> getAllDailyCounts();

    /**
     * BETWEEN includes both ends and compares todayDate as text.
     */
    @Query("SELECT * FROM weekly_data WHERE todayDate BETWEEN :start AND :end")
    List<DailyZikrCount> getBetween(String start, String end);

    /** Every daily row, as the statistics screens call it (getAllCounts, getAll, getDailyCounts). */
    default ArrayList<DailyZikrCount> getAllCounts() {
        // Each call builds a new list, so a caller can change its copy without touching another
        // caller's.
        return new ArrayList<>(getAllDailyCounts());
    }

    default ArrayList<DailyZikrCount> getAll() {
        return getAllCounts();
    }

    default ArrayList<DailyZikrCount> getDailyCounts() {
        return getAllCounts();
    }
}
