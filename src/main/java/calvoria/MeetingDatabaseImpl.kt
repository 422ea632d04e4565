/*
 * Implements the meeting database on a SqlDriver. The class hands the driver to its transaction
 * base and to the two query objects, and Schema creates or upgrades the MeetingHistory and
 * ShareFile tables up to version 2. A fresh database goes through create, which runs the whole
 * script in one pass. An existing one goes through migrate, which splits the version range at each
 * callback and applies the version steps from migrateSchema between them.
 */
package calvoria

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.qualatec.rtc.meeting.db.MeetingDatabase
import com.qualatec.rtc.meeting.db.MeetingHistoryQueries
import com.qualatec.rtc.meeting.db.ShareFileQueries

internal class MeetingDatabaseImpl(
    driver: SqlDriver,
) : TransacterImpl(driver), MeetingDatabase {
  override val meetingHistoryQueries: MeetingHistoryQueries = MeetingHistoryQueries(driver)

  /**
   * The ShareFile queries are exposed under this property name.
   */
  override val queryFromSyncTimeQueries: ShareFileQueries = ShareFileQueries(driver)

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    override val version: Long
      get() = 2

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> = createSchema(driver)

    // Creates the version 1 tables, then runs the version 2 rebuild of ShareFile. Because
    // ShareFile was just created empty, the rename, recreate and drop leave an empty ShareFile
    // with the same columns, so no rows are copied here.
    internal fun createSchema(driver: SqlDriver): QueryResult.Value<Unit> {
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS MeetingHistory (
          |seqId TEXT PRIMARY KEY,
          |userId TEXT NOT NULL,
          |meetingLifeId TEXT NOT NULL,
          |meetingId TEXT NOT NULL,
          |meetingCode TEXT NOT NULL,
          |meetingSubject TEXT NOT NULL,
          |meetingType INTEGER NOT NULL,
          |meetingVer INTEGER NOT NULL,
          |orgId TEXT,
          |eventId TEXT,
          |joinHostIds TEXT NOT NULL,
          |crtUserId TEXT NOT NULL,
          |meetingCrtTime INTEGER NOT NULL,
          |meetingOrderStartTime INTEGER,
          |meetingOrderEndTime INTEGER,
          |meetingStartTime INTEGER NOT NULL,
          |meetingEndTime INTEGER NOT NULL,
          |meetingDuration INTEGER NOT NULL,
          |syncTime INTEGER NOT NULL,
          |scheduleModel INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS ShareFile (
          |seqId TEXT,
          |fileUrl TEXT NOT NULL,
          |origFileName TEXT NOT NULL,
          |contentType TEXT,
          |shareUserId TEXT,
          |shareUserName TEXT,
          |FOREIGN KEY (seqId) REFERENCES MeetingHistory (seqId)
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |ALTER TABLE ShareFile RENAME TO ShareFile_old
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE ShareFile (
          |  seqId TEXT,
          |  fileUrl TEXT NOT NULL,
          |  origFileName TEXT NOT NULL,
          |  contentType TEXT,
          |  shareUserId TEXT,
          |  shareUserName TEXT,
          |  FOREIGN KEY (seqId) REFERENCES MeetingHistory (seqId)
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |DROP TABLE ShareFile_old
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> = migrateWithCallbacks(driver, oldVersion,
        newVersion, *callbacks)

    // Example: oldVersion 0, newVersion 2 and a callback with afterVersion 1. The callback passes
    // the filter since 0 <= 1 < 2, and migrateSchema(0, 2) runs both steps. Then its block runs,
    // lastVersion becomes 2 and the final step is skipped. With no callbacks, only
    // migrateSchema(0, 2) runs.
    internal fun migrateWithCallbacks(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
      var lastVersion = oldVersion
      // Callbacks outside [oldVersion, newVersion) are dropped, and the rest run in ascending
      // afterVersion order, so each schema step starts where the previous one ended. Two callbacks
      // with the same afterVersion both run. The second one's migrateSchema call gets equal
      // versions and does nothing.
      callbacks
          .filter { oldVersion <= it.afterVersion && it.afterVersion < newVersion }
          .sortedWith(AfterVersionComparator())
          .forEach { callback ->
            migrateSchema(driver, lastVersion, callback.afterVersion + 1)
            callback.block(driver)
            lastVersion = callback.afterVersion + 1
          }
      // Applies the steps past the last callback, or the whole range when no callback matched.
      if (lastVersion < newVersion) {
        migrateSchema(driver, lastVersion, newVersion)
      }
      return QueryResult.Unit
    }

    // Each block is one version step and runs when the half-open range covers it. The first builds
    // version 1 from an empty database, and the second turns version 1 into version 2. Equal old
    // and new versions do nothing, and a newVersion above 2 adds no further step.
    internal fun migrateSchema(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
    ): QueryResult.Value<Unit> {
      if (oldVersion <= 0 && newVersion > 0) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS MeetingHistory (
            |seqId TEXT PRIMARY KEY,
            |userId TEXT NOT NULL,
            |meetingLifeId TEXT NOT NULL,
            |meetingId TEXT NOT NULL,
            |meetingCode TEXT NOT NULL,
            |meetingSubject TEXT NOT NULL,
            |meetingType INTEGER NOT NULL,
            |meetingVer INTEGER NOT NULL,
            |orgId TEXT,
            |eventId TEXT,
            |joinHostIds TEXT NOT NULL,
            |crtUserId TEXT NOT NULL,
            |meetingCrtTime INTEGER NOT NULL,
            |meetingOrderStartTime INTEGER,
            |meetingOrderEndTime INTEGER,
            |meetingStartTime INTEGER NOT NULL,
            |meetingEndTime INTEGER NOT NULL,
            |meetingDuration INTEGER NOT NULL,
            |syncTime INTEGER NOT NULL,
            |scheduleModel INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS ShareFile (
            |seqId TEXT,
            |fileUrl TEXT NOT NULL,
            |origFileName TEXT NOT NULL,
            |contentType TEXT,
            |shareUserId TEXT,
            |shareUserName TEXT,
            |FOREIGN KEY (seqId) REFERENCES MeetingHistory (seqId)
            |)
            """.trimMargin(), 0)
      }
      if (oldVersion <= 1 && newVersion > 1) {
        // Rebuilds ShareFile in four steps that must stay in this order: rename the old table,
        // create the new one, copy all six columns across, then drop the old copy.
        driver.execute(null, """
            |ALTER TABLE ShareFile RENAME TO ShareFile_old
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE ShareFile (
            |  seqId TEXT,
            |  fileUrl TEXT NOT NULL,
            |  origFileName TEXT NOT NULL,
            |  contentType TEXT,
            |  shareUserId TEXT,
            |  shareUserName TEXT,
            |  FOREIGN KEY (seqId) REFERENCES MeetingHistory (seqId)
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |INSERT INTO ShareFile (seqId, fileUrl, origFileName, contentType, shareUserId, shareUserName)
            |SELECT seqId, fileUrl, origFileName, contentType, shareUserId, shareUserName
            |FROM ShareFile_old
            """.trimMargin(), 0)
        driver.execute(null, """
            |DROP TABLE ShareFile_old
            """.trimMargin(), 0)
      }
      return QueryResult.Unit
    }

    // Orders callbacks by afterVersion alone, ascending.
    private class AfterVersionComparator : Comparator<AfterVersion> {
      override fun compare(left: AfterVersion, right: AfterVersion): Int {
        return left.afterVersion.compareTo(right.afterVersion)
      }
    }
  }
}
