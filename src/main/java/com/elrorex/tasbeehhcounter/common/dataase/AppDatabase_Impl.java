/*
 * Implements the Room database for AppDatabase. It tells the invalidation tracker which two tables
 * to watch, builds the SQLite open helper around a RoomOpenCallback, empties both tables on
 * request, and creates one CounterDaoImpl the first time it is asked. Static helpers let code
 * outside the class reach the base class's protected callback list, its database field and its
 * tracker setup.
 */
package com.elrorex.tasbeehhcounter.common.dataase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import counter.RoomOpenCallback;

import dao.CounterDaoImpl;
import dao.TasbeehDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile CounterDaoImpl dao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap map = new HashMap(0);
        // The two maps for shadow tables and views are empty, so only these two table names
        // trigger change notifications.
        return new InvalidationTracker(this, hashMap, map, "zikar_table", "weekly_data");
    }

    @Override
    public final void clearAllTables() {
        // Room's check defers to the builder setting, so with allowMainThreadQueries on it lets
        // main-thread calls through.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `zikar_table`");
            writableDatabase.execSQL("DELETE FROM `weekly_data`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM run after the transaction has ended, so the freed pages
            // can be reclaimed.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses to VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The two strings are the identity and legacy schema hashes that RoomOpenHelper compares
        // with the values stored in the opened file.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenCallback(this), "891336d48e6c6c62aac6d5eb60d837fa", "25ee8a8da7f337f6630a9fe6d91d182d");
        SupportSQLiteOpenHelper.Configuration.Builder builderNewBuilder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builderNewBuilder.name(databaseConfiguration.name);
        builderNewBuilder.callback(roomOpenHelper);
        SupportSQLiteOpenHelper.Configuration configurationBuild = builderNewBuilder.build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(configurationBuild);
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // No auto-migrations exist, which fits schema version 1.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap map = new HashMap();
        List listEmptyList = Collections.emptyList();
        // The DAO is registered with an empty list, meaning it needs no type converters.
        map.put(TasbeehDao.class, listEmptyList);
        return map;
    }

    @Override
    public final TasbeehDao weeklyDao() {
        CounterDaoImpl dao;
        // Double-checked creation: the fast path reads the volatile field without locking, and the
        // lock makes sure only one CounterDaoImpl is ever built.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new CounterDaoImpl(this);
            }
            dao = this.dao;
        }
        return dao;
    }

    /**
     * This method, getCallbackList and getCallbacks all return the same mCallbacks list of the
     * base class.
     */
    public static List getCallbackItems(AppDatabase_Impl dataBAseKot_Impl) {
        return dataBAseKot_Impl.mCallbacks;
    }

    public static List getCallbackList(AppDatabase_Impl dataBAseKot_Impl) {
        return dataBAseKot_Impl.mCallbacks;
    }

    /**
     * Replaces the base class's open database reference with the one passed in.
     */
    public static void setDatabase(AppDatabase_Impl dataBAseKot_Impl, SupportSQLiteDatabase supportSQLiteDatabase) {
        dataBAseKot_Impl.mDatabase = supportSQLiteDatabase;
    }

    public static List getCallbacks(AppDatabase_Impl dataBAseKot_Impl) {
        return dataBAseKot_Impl.mCallbacks;
    }

    public static void initInvalidationTracker(AppDatabase_Impl dataBAseKot_Impl, SupportSQLiteDatabase supportSQLiteDatabase) {
        dataBAseKot_Impl.internalInitInvalidationTracker(supportSQLiteDatabase);
    }
}
