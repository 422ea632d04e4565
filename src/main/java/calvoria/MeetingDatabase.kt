package calvoria

import app.db.AsyncValue
import app.db.SqlDriver
import app.db.SqlSchema
import com.qualatec.rtc.meeting.db.MeetingDatabase
import kotlin.reflect.KClass

/**
 * Lets callers reach the schema and implementation through the interface's KClass.
 */
public fun KClass<MeetingDatabase>.schema(): SqlSchema<AsyncValue.ReadyValue<Unit>> = MeetingDatabaseImpl.Schema

public fun KClass<MeetingDatabase>.newMeetingDatabase(driver: SqlDriver): MeetingDatabase =
    MeetingDatabaseImpl(driver)
