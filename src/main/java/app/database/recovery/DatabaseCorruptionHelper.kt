/*
 * Deletes a SQLite database's main file and its -shm and -wal companions, but only for an
 * SQLiteException whose message contains "file is not a database". onError is the entry point the
 * driver calls and simply forwards to it.
 */
package app.database.recovery

import android.content.Context
import android.database.sqlite.SQLiteException
import app.cash.sqldelight.db.SqlDriver
import app.util5.MediaUtils
import java.io.File

/**
 * 数据库损坏辅助类
 * 提供检测和处理数据库损坏的方法，通过删除损坏的数据库文件来恢复应用
 */
object DatabaseCorruptionHelper {


    fun deleteCorruptDatabase(context: Context, dbName: String, throwable: Throwable, delegate: SqlDriver) {
        try {
            // Any other throwable type, or an SQLiteException with a null message, returns without
            // touching any files.
            when (throwable) {
                is SQLiteException -> {
                    val exceptionMsg = throwable.message ?: return
                    if(!exceptionMsg.contains("file is not a database")) return
                }
                else -> return
            }
            val applicationContext = context.applicationContext
            // For example, dbName "chat.db" resolves under the app's databases directory, giving
            // chat.db, chat.db-shm and chat.db-wal.
            val dbPath = applicationContext.getDatabasePath(dbName).absolutePath
            val dbShm = "$dbPath-shm"
            val dbWal = "$dbPath-wal"
            MediaUtils.deleteFile(File(dbPath))
            MediaUtils.deleteFile(File(dbShm))
            MediaUtils.deleteFile(File(dbWal))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun onError(context: Context, dbName: String, throwable: Throwable, delegate: SqlDriver) {
        deleteCorruptDatabase(context, dbName, throwable, delegate)
    }

}
