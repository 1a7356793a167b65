package com.fenvaro.promotion.statistics.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.StatisticsDao

/**
 * Room's implementation of StatisticsDatabase (version 1: tables user and event), written by hand
 * because the build runs no annotation processor. Room.databaseBuilder loads it by this name.
 */
class StatisticsDatabase_Impl : StatisticsDatabase() {
    private val dao by lazy { StatisticsDao(this) }

    override fun statisticsDao() = dao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS user (user_id TEXT NOT NULL PRIMARY KEY, last_time INTEGER NOT NULL, app_name TEXT, app_version TEXT)")
                db.execSQL("CREATE TABLE IF NOT EXISTS event (event_id INTEGER NOT NULL PRIMARY KEY, event_name TEXT, user_id TEXT)")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS user")
                db.execSQL("DROP TABLE IF EXISTS event")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }
        }, "statistics-1")
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration(config.context, config.name, callback))
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, "user", "event")

    override fun clearAllTables() {
        openHelper.writableDatabase.execSQL("DELETE FROM user")
        openHelper.writableDatabase.execSQL("DELETE FROM event")
    }
}
