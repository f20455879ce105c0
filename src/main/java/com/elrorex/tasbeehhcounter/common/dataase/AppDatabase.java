/*
 * Provides the app's single Room database, which holds the DhikrItem and DailyZikrCount tables.
 * The database is built on first use under a class lock and then reused, and callers can reach it
 * through getInstance or the Companion wrapper. It also holds a shared pool of four threads for
 * I/O work, and it hands out its DAO through weeklyDao, which the Room subclass implements.
 */
package com.elrorex.tasbeehhcounter.common.dataase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.TasbeehDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import zikr.DailyZikrCount;
import zikr.DhikrItem;

@Database(entities = {DhikrItem.class, DailyZikrCount.class}, exportSchema = true, version = 1)
public abstract class AppDatabase extends RoomDatabase {

    public static final ExecutorService ioExecutor;
    // The field is volatile so that a thread passing the unlocked null check sees a fully built
    // database, not a partly constructed one.
    public static volatile AppDatabase instance;

    static {
        ioExecutor = Executors.newFixedThreadPool(4);
    }

    /**
     * The one database of the app. The counter screens read it on the main thread, so main-thread
     * queries are allowed.
     */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context is used so that the database, which lives as long as
                    // the process, keeps no Activity alive.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "tasbeeh_database")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract TasbeehDao weeklyDao();

    /** The companion form some callers use: AppDatabase.SCHEMA_RANGE.getInstance(context). */
    public static final Companion SCHEMA_RANGE = new Companion();

    public static final class Companion {
        public AppDatabase getInstance(Context context) {
            return AppDatabase.getInstance(context);
        }
    }
}
