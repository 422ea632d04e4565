/*
 * Keeps one open call log database per user, named after the user ID, and replaces it when a
 * different user asks for it. Both methods are synchronized on this object, so a switch closes the
 * old database before the new one is assigned. Every build registers the 1 to 2 migration, so
 * existing files keep their rows when upgraded.
 */
package io.rongcloud.beemcall.calllog.mainlist.model.db

import android.content.Context
import android.text.TextUtils
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object CallDatabaseManager {
    var currentUserId: String = ""
    private lateinit var database: CallDatabase
    private val MIGRATIONS =
        arrayOf(
            Migration1To2
        )

    @Synchronized
    fun getDatabase(context: Context, userId: String): CallDatabase {
        // Reopens when nothing is open yet or the user changed; e.g. with CallLog_a open, a call
        // for "b" closes it and opens CallLog_b, and a second "b" call reuses that one.
        if (!::database.isInitialized || !TextUtils.equals(userId, currentUserId)) {
            val dbName = "CallLog_$userId"
            if (::database.isInitialized) database.close()
            database = buildDatabase(context, dbName)
            currentUserId = userId
        }
        return database
    }

    @Synchronized
    fun buildDatabase(context: Context, dbName: String): CallDatabase {
        return Room.databaseBuilder(
            context.applicationContext,
            CallDatabase::class.java,
            dbName
        )
            .addMigrations(*MIGRATIONS)
            .addCallback(object : RoomDatabase.Callback() {
                override fun onCreate(db: SupportSQLiteDatabase) {
                }
            })
            .build()
    }

    object Migration1To2 : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing rows take secretType 0 through the default, which SQLite requires when
            // adding a NOT NULL column.
            database.execSQL("ALTER TABLE callLog ADD COLUMN secretType INTEGER NOT NULL DEFAULT 0")
        }
    }
}
