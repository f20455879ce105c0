/*
 * Tells Room's open helper how to create, drop, open and check the database of AppDatabase_Impl at
 * schema version 1. createAllTables makes both tables plus Room's master table with its identity
 * hash. dropAllTables removes the two tables and notifies destructive-migration callbacks.
 * onCreate and onOpen pass the event to the registered callbacks; onOpen first binds the open
 * database and starts invalidation tracking. onValidateSchema compares each table as found with
 * the expected columns and stops at the first mismatch.
 */
package counter;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.elrorex.tasbeehhcounter.common.dataase.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Schema of AppDatabase version 1: the dhikr records of zikar_table (zikr.DhikrItem) and the
 * daily totals of weekly_data (zikr.DailyZikrCount).
 */
public final class RoomOpenCallback extends RoomOpenHelper.Delegate {
    /**
     * The database whose callbacks and state these hooks reach through AppDatabase_Impl's static
     * accessors.
     */
    private final AppDatabase_Impl database;

    public RoomOpenCallback(AppDatabase_Impl database) {
        // Room compares this version with the file's own version to choose between creating the
        // database, migrating it or leaving it as it is.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `zikar_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `zikrName` TEXT NOT NULL, `zikrCount` INTEGER NOT NULL, `laps` INTEGER NOT NULL, `timerValue` INTEGER NOT NULL, `zikrLimit` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `weekly_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `count` INTEGER NOT NULL, `totalTime` INTEGER NOT NULL, `todayDate` TEXT NOT NULL)");
        // The single master row holds the schema's identity hash, which Room checks on later opens
        // to detect a schema different from the one built in.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '891336d48e6c6c62aac6d5eb60d837fa')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `zikar_table`");
        db.execSQL("DROP TABLE IF EXISTS `weekly_data`");
        // These callbacks run after both tables are gone, so they see the emptied schema; a null
        // list skips them.
        List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.getCallbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.getCallbackList(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The open database is stored and table tracking is set up before the callbacks run, so a
        // callback's queries already meet a live database.
        AppDatabase_Impl.setDatabase(database, db);
        AppDatabase_Impl.initInvalidationTracker(database, db);
        List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.getCallbackItems(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Column arguments: name, type affinity, not-null, primary-key position (1 for id, 0 for
        // the rest), no default, and origin from the entity. The capacity of 6 matches the six
        // columns.
        HashMap<String, TableInfo.Column> zikar = new HashMap<>(6);
        zikar.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        zikar.put("zikrName", new TableInfo.Column("zikrName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        zikar.put("zikrCount", new TableInfo.Column("zikrCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        zikar.put("laps", new TableInfo.Column("laps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        zikar.put("timerValue", new TableInfo.Column("timerValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        zikar.put("zikrLimit", new TableInfo.Column("zikrLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        RoomOpenHelper.ValidationResult result = validate(db, new TableInfo("zikar_table", zikar, new HashSet<>(0), new HashSet<>(0)));
        // Returns at the first failing table, so weekly_data is checked only when zikar_table
        // matches.
        if (!result.isValid) {
            return result;
        }
        HashMap<String, TableInfo.Column> weekly = new HashMap<>(4);
        weekly.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        weekly.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        weekly.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        weekly.put("todayDate", new TableInfo.Column("todayDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        return validate(db, new TableInfo("weekly_data", weekly, new HashSet<>(0), new HashSet<>(0)));
    }

    private static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, TableInfo expected) {
        TableInfo found = TableInfo.read(db, expected.name);
        // A missing, extra or retyped column makes the two TableInfo objects unequal. The invalid
        // result's message then shows both the expected and the found table.
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, expected.name + "\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
