/*
 * Exposes the database schema and a database constructor as extensions on the MeetingDatabase
 * class, both backed by MeetingDatabaseImpl.
 */
package calvoria

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.qualatec.rtc.meeting.db.MeetingDatabase
import kotlin.reflect.KClass

public fun KClass<MeetingDatabase>.schema(): SqlSchema<QueryResult.Value<Unit>> = MeetingDatabaseImpl.Schema

public fun KClass<MeetingDatabase>.newMeetingDatabase(driver: SqlDriver): MeetingDatabase =
    MeetingDatabaseImpl(driver)
