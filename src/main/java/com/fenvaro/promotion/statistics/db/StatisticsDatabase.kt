/*
 * A Room database that exposes the statistics DAO and is shared as one lazily built instance per
 * process.
 */
package com.fenvaro.promotion.statistics.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

import dao.StatisticsDao

abstract class StatisticsDatabase : RoomDatabase() {
    abstract fun statisticsDao(): StatisticsDao

    companion object {
        @Volatile
        @JvmField
        var instance: StatisticsDatabase? = null

        /**
         * Double-checked locking: the volatile field is read without a lock, then read again
         * inside it, so concurrent first calls build only one database.
         */
        fun getInstance(context: Context): StatisticsDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, StatisticsDatabase::class.java, "statistics.db").build().also { instance = it }
        }
    }
}
