package com.elrorex.tasbeehhcounter.dataase;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import common.IndexedTask;

import counter.CounterDao;
import counter.ZikarEntity;

import weekly.WeeklyDataEntity;

/**
 * Version 1 with no auto-migrations, so any change to either entity's schema needs a version bump
 * and a migration.
 */
@Database(entities = {ZikarEntity.class, WeeklyDataEntity.class}, exportSchema = true, version = 1)
public abstract class DataBAseKot extends RoomDatabase {

    public static final IndexedTask ioExecutor;
    // Volatile so that a published instance is seen fully built by other threads.
    public static volatile DataBAseKot instance;

    static {
        final int i = 0;
        ioExecutor = new IndexedTask(10, i);
    }

    public abstract CounterDao getCounterDao();
}
