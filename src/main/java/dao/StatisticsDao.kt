package dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import entity.EventEntity
import entity.UserEntity

/**
 * The statistics tables' access, shaped like Room's generated DAO: the workers also use its
 * database and its user insertion adapter directly.
 */
class StatisticsDao(val db: RoomDatabase) {
    val userInsertAdapter = object : EntityInsertionAdapter<UserEntity>(db) {
        override fun createQuery() = "INSERT OR REPLACE INTO user (user_id, last_time, app_name, app_version) VALUES (?, ?, ?, ?)"

        override fun bind(statement: SupportSQLiteStatement?, entity: UserEntity) =
            SimpleSQLiteQuery.bind(statement!!, arrayOf<Any?>(entity.userId, entity.lastTime, entity.appName, entity.appVersion))
    }

    fun getUsers(): List<UserEntity> = db.query("SELECT user_id, last_time, app_name, app_version FROM user", null).use { cursor ->
        val users = ArrayList<UserEntity>()
        while (cursor.moveToNext()) {
            users.add(UserEntity(cursor.getString(0), cursor.getLong(1)).apply {
                appName = cursor.getString(2)
                appVersion = cursor.getString(3)
            })
        }
        users
    }

    fun updateLastTime(userId: String, time: Long) {
        db.compileStatement("UPDATE user SET last_time = ? WHERE user_id = ?").use {
            it.bindLong(1, time)
            it.bindString(2, userId)
            it.executeUpdateDelete()
        }
    }

    fun deleteEvents(events: List<EventEntity>) {
        db.compileStatement("DELETE FROM event WHERE event_id = ?").use {
            for (event in events) {
                it.bindLong(1, event.eventId)
                it.executeUpdateDelete()
            }
        }
    }
}
