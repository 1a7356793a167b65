package com.fenvaro.promotion.statistics.db

import androidx.room.RoomDatabase

import dao.StatisticsDao

abstract class StatisticsDatabase : RoomDatabase() {
    abstract fun statisticsDao(): StatisticsDao

    companion object {
        /**
         * Volatile so an instance set on one thread is seen by others.
         */
        @Volatile
        @JvmField
        var instance: StatisticsDatabase? = null
    }
}
