/*
 * Implements TasbeehDao directly on Room's runtime helpers, reading and writing zikar_table
 * (DhikrItem) and weekly_data (DailyZikrCount). Every write goes through write(), which wraps one
 * adapter call in a transaction. Every read goes through query(), which binds each argument as
 * text and returns a cursor that dhikrItems() or dailyCounts() turn into a list. The five adapters
 * are built once in the constructor and bind their columns through bindDhikr and bindDaily, so
 * insert and update share one column order.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import zikr.DailyZikrCount;
import zikr.DhikrItem;

/** TasbeehDao as Room 2.6 would generate it. */
public final class CounterDaoImpl implements TasbeehDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<DhikrItem> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<DhikrItem> updateAdapter;
    public final EntityDeletionOrUpdateAdapter<DhikrItem> deletionAdapter;
    private final EntityInsertionAdapter<DailyZikrCount> dailyInsertionAdapter;
    private final EntityDeletionOrUpdateAdapter<DailyZikrCount> dailyUpdateAdapter;

    /**
     * All adapters are built here, once, and kept for the DAO's lifetime; each takes its SQL from
     * createQuery.
     */
    public CounterDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DhikrItem>(database) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) sends NULL in place of an id of 0, so an item that was never saved
                // gets its key from SQLite rather than a literal 0.
                return "INSERT OR ABORT INTO `zikar_table` (`id`,`zikrName`,`zikrCount`,`laps`,`timerValue`,`zikrLimit`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, DhikrItem item) {
                bindDhikr(statement, item);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DhikrItem>(database) {
            @Override
            protected String createQuery() {
                // Positions 1–6 are the SET values from bindDhikr and position 7 is the WHERE id,
                // so an item whose id matches no row changes nothing and raises no error.
                return "UPDATE OR ABORT `zikar_table` SET `id` = ?,`zikrName` = ?,`zikrCount` = ?,`laps` = ?,`timerValue` = ?,`zikrLimit` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, DhikrItem item) {
                bindDhikr(statement, item);
                statement.bindLong(7, item.id);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DhikrItem>(database) {
            @Override
            protected String createQuery() {
                // Only the id is bound; the item's other fields play no part, and an id with no
                // row deletes nothing.
                return "DELETE FROM `zikar_table` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, DhikrItem item) {
                statement.bindLong(1, item.id);
            }
        };
        this.dailyInsertionAdapter = new EntityInsertionAdapter<DailyZikrCount>(database) {
            @Override
            protected String createQuery() {
                // Same nullif rule as for zikar_table: a record with id 0 has its key assigned by
                // SQLite.
                return "INSERT OR ABORT INTO `weekly_data` (`id`,`count`,`totalTime`,`todayDate`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, DailyZikrCount record) {
                bindDaily(statement, record);
            }
        };
        this.dailyUpdateAdapter = new EntityDeletionOrUpdateAdapter<DailyZikrCount>(database) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `weekly_data` SET `id` = ?,`count` = ?,`totalTime` = ?,`todayDate` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, DailyZikrCount record) {
                bindDaily(statement, record);
                // Position 5 is the WHERE id; positions 1–4 come from bindDaily.
                statement.bindLong(5, record.id);
            }
        };
    }

    /**
     * Positions 1–6 follow the column order of both zikar_table statements. Android's SQLite
     * bindString throws IllegalArgumentException on null, so a null zikrName fails the write.
     */
    private static void bindDhikr(SupportSQLiteStatement statement, DhikrItem item) {
        statement.bindLong(1, item.id);
        statement.bindString(2, item.zikrName);
        statement.bindLong(3, item.zikrCount);
        statement.bindLong(4, item.laps);
        statement.bindLong(5, item.timerValue);
        statement.bindLong(6, item.zikrLimit);
    }

    /**
     * Positions 1–4 follow the weekly_data column order shared by its insert and update; a null
     * todayDate makes bindString throw.
     */
    private static void bindDaily(SupportSQLiteStatement statement, DailyZikrCount record) {
        statement.bindLong(1, record.id);
        statement.bindLong(2, record.count);
        statement.bindLong(3, record.totalTime);
        statement.bindString(4, record.todayDate);
    }

    /**
     * Runs one change in its own transaction. If the change throws, setTransactionSuccessful is
     * skipped, endTransaction rolls the work back, and the exception reaches the caller.
     */
    private void write(Runnable change) {
        // Room throws here when called inside a coroutine transaction, where a blocking
        // transaction on this thread could deadlock.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            change.run();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insert(DhikrItem item) {
        write(() -> insertionAdapter.insert(item));
    }

    @Override
    public void update(DhikrItem item) {
        write(() -> updateAdapter.handle(item));
    }

    @Override
    public void delete(DhikrItem item) {
        write(() -> deletionAdapter.handle(item));
    }

    @Override
    public void insertDailyCount(DailyZikrCount record) {
        write(() -> dailyInsertionAdapter.insert(record));
    }

    @Override
    public void updateDailyCount(DailyZikrCount record) {
        write(() -> dailyUpdateAdapter.handle(record));
    }

    @Override
    public DhikrItem getLansalorById(int id) {
        // The id is bound as text, like every argument of query(); for example, id 5 binds "5".
        // Returns null when no row matches.
        List<DhikrItem> items = dhikrItems("SELECT * FROM zikar_table WHERE id = ?", String.valueOf(id));
        return items.isEmpty() ? null : items.get(0);
    }

    @Override
    public DhikrItem getLastLansalor() {
        // Returns the row with the highest id, or null when the table is empty.
        List<DhikrItem> items = dhikrItems("SELECT * FROM zikar_table ORDER BY id DESC LIMIT 1");
        return items.isEmpty() ? null : items.get(0);
    }

    @Override
    public List<DhikrItem> getAllLansalor() {
        return dhikrItems("SELECT * FROM zikar_table");
    }

    @Override
    public DailyZikrCount getDailyCount(String date) {
        // Matches the date string exactly; if several rows share it, the first row the cursor
        // returns wins.
        List<DailyZikrCount> records = dailyCounts("SELECT * FROM weekly_data WHERE todayDate = ?", date);
        return records.isEmpty() ? null : records.get(0);
    }

    @Override
    public List<DailyZikrCount> getAllDailyCounts() {
        return dailyCounts("SELECT * FROM weekly_data");
    }

    @Override
    public List<DailyZikrCount> getBetween(String start, String end) {
        // BETWEEN includes both ends and compares todayDate as text, so the range holds only when
        // the stored format sorts in date order.
        return dailyCounts("SELECT * FROM weekly_data WHERE todayDate BETWEEN ? AND ?", start, end);
    }

    /**
     * Takes a pooled statement sized to the argument count and binds arguments from position 1.
     * The caller owns the returned cursor and must close it.
     */
    private Cursor query(String sql, String... args) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            statement.bindString(i + 1, args[i]);
        }
        database.assertNotSuspendingTransaction();
        try {
            // false asks for the live cursor without copying rows into memory.
            return DBUtil.query(database, statement, false, null);
        } finally {
            // Hands the statement back to Room's pool; the cursor created above stays usable.
            statement.release();
        }
    }

    private List<DhikrItem> dhikrItems(String sql, String... args) {
        ArrayList<DhikrItem> items = new ArrayList<>();
        try (Cursor cursor = query(sql, args)) {
            while (cursor.moveToNext()) {
                // Column indexes are looked up by name for each row; getColumnIndexOrThrow throws
                // IllegalArgumentException when a column is missing.
                items.add(new DhikrItem(cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("zikrName")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("zikrCount")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("laps")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("timerValue")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("zikrLimit"))));
            }
        }
        return items;
    }

    private List<DailyZikrCount> dailyCounts(String sql, String... args) {
        ArrayList<DailyZikrCount> records = new ArrayList<>();
        try (Cursor cursor = query(sql, args)) {
            while (cursor.moveToNext()) {
                // The constructor takes count, todayDate, id and totalTime in that order, not in
                // the table's column order.
                records.add(new DailyZikrCount(cursor.getInt(cursor.getColumnIndexOrThrow("count")),
                        cursor.getString(cursor.getColumnIndexOrThrow("todayDate")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("totalTime"))));
            }
        }
        // Returns an empty list, never null, when no rows match.
        return records;
    }
}
