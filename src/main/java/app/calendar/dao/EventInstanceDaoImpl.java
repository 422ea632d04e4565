/*
 * Stores calendar event instances (BMEventInstanceEntity) as rows of the t_event_instance table
 * and reads them back, implementing EventInstanceDao on top of Room. The constructor builds every
 * write helper once, all sharing the same RoomDatabase: an insert-or-replace adapter, a delete
 * adapter and an update adapter keyed on the id column, and three one-argument delete statements.
 * Each write method checks the thread, opens its own transaction, binds values, commits and
 * finally ends the transaction. Each read method binds its arguments to a pooled query, walks the
 * cursor and copies every column, found by name, into a new entity. One invitee converter turns
 * the invited list into a string on writes and back into a list on reads.
 */
package app.calendar.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualatec.ultralib.db.model.BMEventInstanceEntity;
import com.qualatec.ultralib.db.model.BMInviteeTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every column name in the SQL strings below must match, letter for letter, the names passed to
 * getColumnIndexOrThrow in the readers. Every bind index must also match the position of its
 * placeholder. Nothing but these matching strings and numbers ties the Java fields to the table
 * columns, so adding or renaming a column means touching the insert adapter, the update adapter
 * and all seven readers together.
 */
public final class EventInstanceDaoImpl implements EventInstanceDao {
    /**
     * Database handle given to the constructor and shared by every adapter and statement built
     * below. Each method calls assertNotSuspendingTransaction on it before touching data. The
     * write methods also begin, mark and end their transactions on it.
     */
    public final RoomDatabase __db;

    /**
     * Writes whole entities with the INSERT OR REPLACE statement defined in the constructor.
     * insertInstances passes its entire list here and gets back one row id per entity.
     */
    public final EntityInsertionAdapter<BMEventInstanceEntity> __insertionAdapterOfBMEventInstanceEntity;

    /**
     * A single converter instance used in both directions. objList2String turns the invited list
     * into the text bound at index 23 on insert and update, and string2ObjList rebuilds the list
     * when each reader maps the invited column. Whatever text the first produces must be accepted
     * by the second, otherwise rows written here come back with a different invitee list.
     */
    public final BMInviteeTypeConverter __bMInviteeTypeConverter = new BMInviteeTypeConverter();

    /**
     * Deletes rows by the entity's dbIndex alone. deleteInstances feeds it a whole list, and no
     * other field of the passed entities affects which row is removed.
     */
    public final EntityDeletionOrUpdateAdapter<BMEventInstanceEntity> __deletionAdapterOfBMEventInstanceEntity;

    /**
     * Rewrites every column of the row whose id equals the entity's dbIndex. It uses UPDATE OR
     * ABORT, so a constraint violation stops the statement and throws instead of silently
     * replacing some other row.
     */
    public final EntityDeletionOrUpdateAdapter<BMEventInstanceEntity> __updateAdapterOfBMEventInstanceEntity;

    /**
     * Reusable delete keyed on event_id with one placeholder. deleteInstancesForEvent acquires it,
     * binds the event id, runs it inside a transaction and releases it again.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByEventId;

    /**
     * Reusable delete keyed on the id column. deleteInstanceById follows the same acquire, bind,
     * execute and release cycle as the event_id statement.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * Reusable delete keyed on instance_id, the column getByInstanceId looks up. Like the other
     * shared statements, its placeholder must be bound after acquire, and the statement must go
     * back through release once it has run.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByInstanceId;

    /**
     * Only stores the database and creates helper objects; no SQL runs here. Each anonymous
     * subclass supplies its SQL through createQuery. The adapters also supply a bind method, whose
     * parameter indexes must follow the column order written in that same SQL string.
     */
    public EventInstanceDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBMEventInstanceEntity = new EntityInsertionAdapter<BMEventInstanceEntity>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means that a row clashing on a unique or primary key
                // constraint is deleted and the new row written in its place. The first
                // placeholder is wrapped in nullif(?, 0): a bound 0 becomes NULL, which for an
                // INTEGER PRIMARY KEY column makes SQLite assign a fresh row id. The 36 listed
                // columns fix the meaning of bind indexes 1 to 36 in the method below.
                return "INSERT OR REPLACE INTO `t_event_instance` (`id`,`event_id`,`cal_id`,`instance_id`,`title`,`desc`,`has_meeting`,`meeting_id`,`meeting_num`,`start`,`end`,`create_time`,`is_all_day`,`is_repeat`,`repeat_mode`,`rec_start`,`rec_end`,`occ_count`,`rec_type`,`rec_interval`,`nty_type`,`role`,`invited`,`join_limit`,`org_code`,`cross_day`,`parentCreator`,`creator`,`oCode`,`parent`,`onlyDigest`,`files`,`isSync`,`actionType`,`rpt_extra`,`timeZoneOffset`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BMEventInstanceEntity value) {
                // Index 1 feeds the nullif wrapper. Example: an entity whose dbIndex is 0 is
                // stored under a newly assigned id, which insertInstances returns. An entity
                // carrying dbIndex 42 keeps id 42 and, through OR REPLACE, overwrites any stored
                // row 42.
                stmt.bindLong(1, value.dbIndex);
                // bindString does not take null, so every nullable String field is checked first
                // and bound with bindNull instead. The same guard repeats for each text column up
                // to index 35.
                if (value.eventId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.eventId);
                }
                if (value.calendarId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.calendarId);
                }
                if (value.instanceId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.instanceId);
                }
                if (value.title == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.title);
                }
                if (value.description == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.description);
                }
                // Integer flags and counts go through bindLong, which widens an int without loss.
                // The readers take most of them back with getInt, so only values within int range
                // come back unchanged.
                stmt.bindLong(7, value.hasMeeting);
                if (value.meetingId == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.meetingId);
                }
                if (value.meetingNumber == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.meetingNumber);
                }
                // startTime and endTime fill the start and end columns, which every overlap query
                // compares with rangeStart and rangeEnd. They must therefore use the same unit and
                // origin as the range values callers pass.
                stmt.bindLong(10, value.startTime);
                stmt.bindLong(11, value.endTime);
                stmt.bindLong(12, value.createDt);
                stmt.bindLong(13, value.isAllDay);
                stmt.bindLong(14, value.isRepeat);
                stmt.bindLong(15, value.repeatMode);
                stmt.bindLong(16, value.repeatStart);
                stmt.bindLong(17, value.repeatEnd);
                stmt.bindLong(18, value.repeatCount);
                stmt.bindLong(19, value.repeatType);
                stmt.bindLong(20, value.repeatInterval);
                stmt.bindLong(21, value.notificationType);
                stmt.bindLong(22, value.role);
                final String _tmp;
                // The shared converter turns the invitee list into one string. If it returns null
                // the column is stored as NULL, and on reads a NULL column is passed to
                // string2ObjList as null.
                _tmp = __bMInviteeTypeConverter.objList2String(value.invited);
                if (_tmp == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, _tmp);
                }
                // joinLimit is bound as a long and read back with getLong, unlike the flags around
                // it, which the readers read with getInt.
                stmt.bindLong(24, value.joinLimit);
                if (value.orgCode == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.orgCode);
                }
                // cross_day is stored exactly as given. The two split range queries test it
                // against 0 and 1 only, so other values change which of them returns the row.
                stmt.bindLong(26, value.crossDay);
                if (value.parentCreator == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.parentCreator);
                }
                if (value.creator == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.creator);
                }
                if (value.oCode == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.oCode);
                }
                if (value.parent == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.parent);
                }
                stmt.bindLong(31, value.onlyDigest);
                if (value.files == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.files);
                }
                // isSync and actionType are bound as plain numbers with no conversion. None of the
                // queries in this class filter on them.
                stmt.bindLong(33, value.isSync);
                stmt.bindLong(34, value.actionType);
                if (value.rptExtra == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.rptExtra);
                }
                // Index 36 is the last placeholder of the insert. A new column needs the column
                // list, the VALUES list and this binder extended together, and the update adapter
                // extended to match.
                stmt.bindLong(36, value.timeZoneOffset);
            }
        };
        this.__deletionAdapterOfBMEventInstanceEntity = new EntityDeletionOrUpdateAdapter<BMEventInstanceEntity>(__db) {
            @Override
            public String createQuery() {
                // Removes the rows whose id equals the bound value. A dbIndex that matches nothing
                // removes no row and raises no error.
                return "DELETE FROM `t_event_instance` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BMEventInstanceEntity value) {
                // Only the key is bound here, because the statement has a single placeholder in
                // its WHERE clause.
                stmt.bindLong(1, value.dbIndex);
            }
        };
        this.__updateAdapterOfBMEventInstanceEntity = new EntityDeletionOrUpdateAdapter<BMEventInstanceEntity>(__db) {
            @Override
            public String createQuery() {
                // Sets all 36 columns, including id itself, then picks the target row through a
                // 37th placeholder in the WHERE clause. OR ABORT rolls back this statement's
                // changes and throws if a constraint fails. An entity whose dbIndex matches no row
                // changes nothing.
                return "UPDATE OR ABORT `t_event_instance` SET `id` = ?,`event_id` = ?,`cal_id` = ?,`instance_id` = ?,`title` = ?,`desc` = ?,`has_meeting` = ?,`meeting_id` = ?,`meeting_num` = ?,`start` = ?,`end` = ?,`create_time` = ?,`is_all_day` = ?,`is_repeat` = ?,`repeat_mode` = ?,`rec_start` = ?,`rec_end` = ?,`occ_count` = ?,`rec_type` = ?,`rec_interval` = ?,`nty_type` = ?,`role` = ?,`invited` = ?,`join_limit` = ?,`org_code` = ?,`cross_day` = ?,`parentCreator` = ?,`creator` = ?,`oCode` = ?,`parent` = ?,`onlyDigest` = ?,`files` = ?,`isSync` = ?,`actionType` = ?,`rpt_extra` = ?,`timeZoneOffset` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BMEventInstanceEntity value) {
                // Index 1 sets id directly from dbIndex, without the nullif wrapper used by the
                // insert. A dbIndex of 0 here therefore targets only a row whose id really is 0.
                stmt.bindLong(1, value.dbIndex);
                if (value.eventId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.eventId);
                }
                if (value.calendarId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.calendarId);
                }
                if (value.instanceId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.instanceId);
                }
                if (value.title == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.title);
                }
                if (value.description == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.description);
                }
                stmt.bindLong(7, value.hasMeeting);
                if (value.meetingId == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.meetingId);
                }
                if (value.meetingNumber == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.meetingNumber);
                }
                stmt.bindLong(10, value.startTime);
                stmt.bindLong(11, value.endTime);
                stmt.bindLong(12, value.createDt);
                stmt.bindLong(13, value.isAllDay);
                stmt.bindLong(14, value.isRepeat);
                stmt.bindLong(15, value.repeatMode);
                stmt.bindLong(16, value.repeatStart);
                stmt.bindLong(17, value.repeatEnd);
                stmt.bindLong(18, value.repeatCount);
                stmt.bindLong(19, value.repeatType);
                stmt.bindLong(20, value.repeatInterval);
                stmt.bindLong(21, value.notificationType);
                stmt.bindLong(22, value.role);
                final String _tmp;
                // The invitee list is converted again on every update, so an update rewrites the
                // stored invited text even when only another field changed.
                _tmp = __bMInviteeTypeConverter.objList2String(value.invited);
                if (_tmp == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, _tmp);
                }
                stmt.bindLong(24, value.joinLimit);
                if (value.orgCode == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.orgCode);
                }
                stmt.bindLong(26, value.crossDay);
                if (value.parentCreator == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.parentCreator);
                }
                if (value.creator == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.creator);
                }
                if (value.oCode == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.oCode);
                }
                if (value.parent == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.parent);
                }
                stmt.bindLong(31, value.onlyDigest);
                if (value.files == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.files);
                }
                stmt.bindLong(33, value.isSync);
                stmt.bindLong(34, value.actionType);
                if (value.rptExtra == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.rptExtra);
                }
                stmt.bindLong(36, value.timeZoneOffset);
                // Index 37 repeats dbIndex for the WHERE clause. Because index 1 binds the same
                // value, SET id = ? writes the key back unchanged and the row keeps its identity.
                stmt.bindLong(37, value.dbIndex);
            }
        };
        this.__preparedStmtOfDeleteByEventId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every instance row belonging to one event. The single ? is bound freshly
                // on each call.
                return "delete from t_event_instance where event_id= ?";
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes the row with a given id, the same key the delete adapter uses, but
                // taking a bare long instead of an entity.
                return "delete from t_event_instance where id= ?";
            }
        };
        this.__preparedStmtOfDeleteByInstanceId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes rows by instance_id. A value shared by several rows removes all of them.
                return "delete from t_event_instance where instance_id = ?";
            }
        };
    }

    // Type converter classes that must be supplied to the database; none for this DAO.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Inserts the whole list in one transaction and returns the row ids in list order. Entities
     * whose dbIndex is 0 get new ids through the nullif rule. Entities with an existing id replace
     * that row through OR REPLACE.
     */
    @Override
    public List<Long> insertInstances(final List<BMEventInstanceEntity> list) {
        // Room's guard against running this blocking call inside a suspending transaction. It
        // throws before any work is done, so nothing is written in that case.
        __db.assertNotSuspendingTransaction();
        // All rows of the list are written in one transaction. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the whole batch back. For
        // example, a list of 5 where the 4th entity fails leaves none of the 5 stored.
        __db.beginTransaction();
        try {
            // Runs the insert once per entity. The returned ids are in the same order as the input
            // list.
            List<Long> _result = __insertionAdapterOfBMEventInstanceEntity.insertAndReturnIdsList(list);
            // Must come after the inserts and before endTransaction; without it, endTransaction
            // would roll back even a batch that fully succeeded.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on both the normal and the exception path. It commits when the transaction was
            // marked successful and rolls back otherwise.
            __db.endTransaction();
        }
    }

    /**
     * Deletes one row per entity, matched by dbIndex, all inside one transaction. Entities whose
     * dbIndex matches no row are passed over silently. If any single delete throws, none of the
     * deletes from the list are kept.
     */
    @Override
    public void deleteInstances(final List<BMEventInstanceEntity> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple binds and runs the delete once for each entity in the list. The count
            // of affected rows it produces is not passed back to the caller.
            __deletionAdapterOfBMEventInstanceEntity.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes every instance of one event in a single transaction. A null eventId is bound as
     * NULL, and because event_id = NULL is never true in SQL, nothing is deleted in that case.
     */
    @Override
    public void deleteInstancesForEvent(final String eventId) {
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement before binding. It must be handed back with release,
        // which the finally block does even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByEventId.acquire();
        // SQLite placeholder positions start at 1, not 0.
        int _argIndex = 1;
        if (eventId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, eventId);
        }
        // The transaction starts only after acquiring and binding, so a failure in those steps
        // leaves no transaction open.
        __db.beginTransaction();
        try {
            // Returns the number of rows removed, which is discarded. Zero matching rows is not
            // treated as an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction, so the statement stays reserved for this call until
            // its transaction has finished.
            __preparedStmtOfDeleteByEventId.release(_stmt);
        }
    }

    /**
     * Deletes the row whose id equals the argument, following the same acquire, bind, transaction
     * and release order as deleteInstancesForEvent. A primitive long cannot be null, so there is
     * no null branch, and an id with no row deletes nothing.
     */
    @Override
    public void deleteInstanceById(final long id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // Binds position 1, the only placeholder in the shared delete-by-id SQL.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Returned to the shared slot whether or not the delete succeeded.
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    /**
     * Looks up one row by instance_id and maps it to a new entity. It returns null when no row
     * matches, including when instanceId is null, since instance_id = NULL never holds. If several
     * rows share the instance_id, only the first row the cursor yields is returned; the query has
     * no ORDER BY, so which one that is depends on SQLite.
     */
    @Override
    public BMEventInstanceEntity getByInstanceId(final String instanceId) {
        final String _sql = "select * from t_event_instance where instance_id=?";
        // Takes a pooled query object with room for one bound argument. release in the finally
        // block returns it to the pool after the cursor has been closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (instanceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, instanceId);
        }
        // Checked after binding but before the query runs, so a call from inside a suspending
        // transaction throws without touching the database.
        __db.assertNotSuspendingTransaction();
        // Runs the query with no cancellation signal. The cursor must be closed afterwards, which
        // the finally block guarantees even when mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved by name once, before any row is read.
            // getColumnIndexOrThrow throws when a name is absent from the result, so a column
            // renamed in the table without updating these strings fails here instead of filling
            // the wrong field.
            final int _cursorIndexOfDbIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
            final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "cal_id");
            final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instance_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfHasMeeting = CursorUtil.getColumnIndexOrThrow(_cursor, "has_meeting");
            final int _cursorIndexOfMeetingId = CursorUtil.getColumnIndexOrThrow(_cursor, "meeting_id");
            final int _cursorIndexOfMeetingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "meeting_num");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
            final int _cursorIndexOfCreateDt = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_all_day");
            final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_repeat");
            final int _cursorIndexOfRepeatMode = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_mode");
            final int _cursorIndexOfRepeatStart = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_start");
            final int _cursorIndexOfRepeatEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_end");
            final int _cursorIndexOfRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "occ_count");
            final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_type");
            final int _cursorIndexOfRepeatInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_interval");
            final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "nty_type");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final int _cursorIndexOfInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "invited");
            final int _cursorIndexOfJoinLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "join_limit");
            final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "org_code");
            final int _cursorIndexOfCrossDay = CursorUtil.getColumnIndexOrThrow(_cursor, "cross_day");
            final int _cursorIndexOfParentCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCreator");
            final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
            final int _cursorIndexOfOCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oCode");
            final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
            final int _cursorIndexOfOnlyDigest = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyDigest");
            final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
            final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
            final int _cursorIndexOfRptExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "rpt_extra");
            final int _cursorIndexOfTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneOffset");
            final BMEventInstanceEntity _result;
            // moveToFirst returns false on an empty result, which sends control to the else branch
            // that returns null.
            if(_cursor.moveToFirst()) {
                _result = new BMEventInstanceEntity();
                // The id is read directly as a long. Every text column below is tested with isNull
                // first and set to null explicitly, while numeric columns are read straight with
                // getInt or getLong.
                _result.dbIndex = _cursor.getLong(_cursorIndexOfDbIndex);
                if (_cursor.isNull(_cursorIndexOfEventId)) {
                    _result.eventId = null;
                } else {
                    _result.eventId = _cursor.getString(_cursorIndexOfEventId);
                }
                if (_cursor.isNull(_cursorIndexOfCalendarId)) {
                    _result.calendarId = null;
                } else {
                    _result.calendarId = _cursor.getString(_cursorIndexOfCalendarId);
                }
                if (_cursor.isNull(_cursorIndexOfInstanceId)) {
                    _result.instanceId = null;
                } else {
                    _result.instanceId = _cursor.getString(_cursorIndexOfInstanceId);
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _result.title = null;
                } else {
                    _result.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _result.description = null;
                } else {
                    _result.description = _cursor.getString(_cursorIndexOfDescription);
                }
                _result.hasMeeting = _cursor.getInt(_cursorIndexOfHasMeeting);
                if (_cursor.isNull(_cursorIndexOfMeetingId)) {
                    _result.meetingId = null;
                } else {
                    _result.meetingId = _cursor.getString(_cursorIndexOfMeetingId);
                }
                if (_cursor.isNull(_cursorIndexOfMeetingNumber)) {
                    _result.meetingNumber = null;
                } else {
                    _result.meetingNumber = _cursor.getString(_cursorIndexOfMeetingNumber);
                }
                _result.startTime = _cursor.getLong(_cursorIndexOfStartTime);
                _result.endTime = _cursor.getLong(_cursorIndexOfEndTime);
                _result.createDt = _cursor.getLong(_cursorIndexOfCreateDt);
                _result.isAllDay = _cursor.getInt(_cursorIndexOfIsAllDay);
                _result.isRepeat = _cursor.getInt(_cursorIndexOfIsRepeat);
                _result.repeatMode = _cursor.getInt(_cursorIndexOfRepeatMode);
                _result.repeatStart = _cursor.getLong(_cursorIndexOfRepeatStart);
                _result.repeatEnd = _cursor.getLong(_cursorIndexOfRepeatEnd);
                _result.repeatCount = _cursor.getInt(_cursorIndexOfRepeatCount);
                _result.repeatType = _cursor.getInt(_cursorIndexOfRepeatType);
                _result.repeatInterval = _cursor.getInt(_cursorIndexOfRepeatInterval);
                _result.notificationType = _cursor.getInt(_cursorIndexOfNotificationType);
                _result.role = _cursor.getInt(_cursorIndexOfRole);
                // The invited text goes into a temporary, which is null when the column is NULL,
                // and is then passed through the same converter that wrote it.
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfInvited)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfInvited);
                }
                _result.invited = __bMInviteeTypeConverter.string2ObjList(_tmp);
                _result.joinLimit = _cursor.getLong(_cursorIndexOfJoinLimit);
                if (_cursor.isNull(_cursorIndexOfOrgCode)) {
                    _result.orgCode = null;
                } else {
                    _result.orgCode = _cursor.getString(_cursorIndexOfOrgCode);
                }
                _result.crossDay = _cursor.getInt(_cursorIndexOfCrossDay);
                if (_cursor.isNull(_cursorIndexOfParentCreator)) {
                    _result.parentCreator = null;
                } else {
                    _result.parentCreator = _cursor.getString(_cursorIndexOfParentCreator);
                }
                if (_cursor.isNull(_cursorIndexOfCreator)) {
                    _result.creator = null;
                } else {
                    _result.creator = _cursor.getString(_cursorIndexOfCreator);
                }
                if (_cursor.isNull(_cursorIndexOfOCode)) {
                    _result.oCode = null;
                } else {
                    _result.oCode = _cursor.getString(_cursorIndexOfOCode);
                }
                if (_cursor.isNull(_cursorIndexOfParent)) {
                    _result.parent = null;
                } else {
                    _result.parent = _cursor.getString(_cursorIndexOfParent);
                }
                _result.onlyDigest = _cursor.getInt(_cursorIndexOfOnlyDigest);
                if (_cursor.isNull(_cursorIndexOfFiles)) {
                    _result.files = null;
                } else {
                    _result.files = _cursor.getString(_cursorIndexOfFiles);
                }
                _result.isSync = _cursor.getInt(_cursorIndexOfIsSync);
                _result.actionType = _cursor.getInt(_cursorIndexOfActionType);
                if (_cursor.isNull(_cursorIndexOfRptExtra)) {
                    _result.rptExtra = null;
                } else {
                    _result.rptExtra = _cursor.getString(_cursorIndexOfRptExtra);
                }
                // timeZoneOffset is the last mapped column, matching index 36 of the insert and
                // update binders.
                _result.timeZoneOffset = _cursor.getInt(_cursorIndexOfTimeZoneOffset);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Close comes before release, and both run whether the mapping returned normally or
            // threw.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the row whose id equals the argument, mapped exactly as in getByInstanceId, or null
     * if there is none. The argument is a primitive long, so it is always bound with bindLong and
     * there is no null path.
     */
    @Override
    public BMEventInstanceEntity getById(final long id) {
        final String _sql = "select * from t_event_instance where id= ?";
        // Pooled query with a single argument slot, filled with the id just below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Same name lookups as in the other readers. Their order does not matter, only that
            // each name exists in the select * result.
            final int _cursorIndexOfDbIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
            final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "cal_id");
            final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instance_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfHasMeeting = CursorUtil.getColumnIndexOrThrow(_cursor, "has_meeting");
            final int _cursorIndexOfMeetingId = CursorUtil.getColumnIndexOrThrow(_cursor, "meeting_id");
            final int _cursorIndexOfMeetingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "meeting_num");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
            final int _cursorIndexOfCreateDt = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_all_day");
            final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_repeat");
            final int _cursorIndexOfRepeatMode = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_mode");
            final int _cursorIndexOfRepeatStart = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_start");
            final int _cursorIndexOfRepeatEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_end");
            final int _cursorIndexOfRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "occ_count");
            final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_type");
            final int _cursorIndexOfRepeatInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_interval");
            final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "nty_type");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final int _cursorIndexOfInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "invited");
            final int _cursorIndexOfJoinLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "join_limit");
            final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "org_code");
            final int _cursorIndexOfCrossDay = CursorUtil.getColumnIndexOrThrow(_cursor, "cross_day");
            final int _cursorIndexOfParentCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCreator");
            final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
            final int _cursorIndexOfOCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oCode");
            final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
            final int _cursorIndexOfOnlyDigest = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyDigest");
            final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
            final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
            final int _cursorIndexOfRptExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "rpt_extra");
            final int _cursorIndexOfTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneOffset");
            final BMEventInstanceEntity _result;
            // At most one row is read; if id were ever duplicated, any further rows would be
            // ignored.
            if(_cursor.moveToFirst()) {
                _result = new BMEventInstanceEntity();
                _result.dbIndex = _cursor.getLong(_cursorIndexOfDbIndex);
                if (_cursor.isNull(_cursorIndexOfEventId)) {
                    _result.eventId = null;
                } else {
                    _result.eventId = _cursor.getString(_cursorIndexOfEventId);
                }
                if (_cursor.isNull(_cursorIndexOfCalendarId)) {
                    _result.calendarId = null;
                } else {
                    _result.calendarId = _cursor.getString(_cursorIndexOfCalendarId);
                }
                if (_cursor.isNull(_cursorIndexOfInstanceId)) {
                    _result.instanceId = null;
                } else {
                    _result.instanceId = _cursor.getString(_cursorIndexOfInstanceId);
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _result.title = null;
                } else {
                    _result.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _result.description = null;
                } else {
                    _result.description = _cursor.getString(_cursorIndexOfDescription);
                }
                _result.hasMeeting = _cursor.getInt(_cursorIndexOfHasMeeting);
                if (_cursor.isNull(_cursorIndexOfMeetingId)) {
                    _result.meetingId = null;
                } else {
                    _result.meetingId = _cursor.getString(_cursorIndexOfMeetingId);
                }
                if (_cursor.isNull(_cursorIndexOfMeetingNumber)) {
                    _result.meetingNumber = null;
                } else {
                    _result.meetingNumber = _cursor.getString(_cursorIndexOfMeetingNumber);
                }
                _result.startTime = _cursor.getLong(_cursorIndexOfStartTime);
                _result.endTime = _cursor.getLong(_cursorIndexOfEndTime);
                _result.createDt = _cursor.getLong(_cursorIndexOfCreateDt);
                _result.isAllDay = _cursor.getInt(_cursorIndexOfIsAllDay);
                _result.isRepeat = _cursor.getInt(_cursorIndexOfIsRepeat);
                _result.repeatMode = _cursor.getInt(_cursorIndexOfRepeatMode);
                _result.repeatStart = _cursor.getLong(_cursorIndexOfRepeatStart);
                _result.repeatEnd = _cursor.getLong(_cursorIndexOfRepeatEnd);
                _result.repeatCount = _cursor.getInt(_cursorIndexOfRepeatCount);
                _result.repeatType = _cursor.getInt(_cursorIndexOfRepeatType);
                _result.repeatInterval = _cursor.getInt(_cursorIndexOfRepeatInterval);
                _result.notificationType = _cursor.getInt(_cursorIndexOfNotificationType);
                _result.role = _cursor.getInt(_cursorIndexOfRole);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfInvited)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfInvited);
                }
                // The invitee list is rebuilt from the stored text by the shared converter.
                _result.invited = __bMInviteeTypeConverter.string2ObjList(_tmp);
                _result.joinLimit = _cursor.getLong(_cursorIndexOfJoinLimit);
                if (_cursor.isNull(_cursorIndexOfOrgCode)) {
                    _result.orgCode = null;
                } else {
                    _result.orgCode = _cursor.getString(_cursorIndexOfOrgCode);
                }
                _result.crossDay = _cursor.getInt(_cursorIndexOfCrossDay);
                if (_cursor.isNull(_cursorIndexOfParentCreator)) {
                    _result.parentCreator = null;
                } else {
                    _result.parentCreator = _cursor.getString(_cursorIndexOfParentCreator);
                }
                if (_cursor.isNull(_cursorIndexOfCreator)) {
                    _result.creator = null;
                } else {
                    _result.creator = _cursor.getString(_cursorIndexOfCreator);
                }
                if (_cursor.isNull(_cursorIndexOfOCode)) {
                    _result.oCode = null;
                } else {
                    _result.oCode = _cursor.getString(_cursorIndexOfOCode);
                }
                if (_cursor.isNull(_cursorIndexOfParent)) {
                    _result.parent = null;
                } else {
                    _result.parent = _cursor.getString(_cursorIndexOfParent);
                }
                _result.onlyDigest = _cursor.getInt(_cursorIndexOfOnlyDigest);
                if (_cursor.isNull(_cursorIndexOfFiles)) {
                    _result.files = null;
                } else {
                    _result.files = _cursor.getString(_cursorIndexOfFiles);
                }
                _result.isSync = _cursor.getInt(_cursorIndexOfIsSync);
                _result.actionType = _cursor.getInt(_cursorIndexOfActionType);
                if (_cursor.isNull(_cursorIndexOfRptExtra)) {
                    _result.rptExtra = null;
                } else {
                    _result.rptExtra = _cursor.getString(_cursorIndexOfRptExtra);
                }
                _result.timeZoneOffset = _cursor.getInt(_cursorIndexOfTimeZoneOffset);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and the pooled query are both freed even when no row was found.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every instance, from any calendar, whose span overlaps the half-open range from
     * rangeStart to rangeEnd. Overlap means start < rangeEnd and end > rangeStart. Example with
     * the range 100 to 200: a row from 150 to 250 is included; a row from 200 to 300 is not,
     * because 200 is not below 200; a row from 50 to 100 is not, because 100 is not above 100; a
     * row from 50 to 300 that covers the whole range is included.
     */
    @Override
    public List<BMEventInstanceEntity> getOverlappingInstances(final long rangeStart,
                                                               final long rangeEnd) {
        // end is quoted with backticks because END is an SQL keyword. The extra duration column
        // (end minus start) exists only for ordering: rows sort by start, then longer spans first,
        // then earlier create_time. Example: two rows starting at 100 with durations 60 and 30
        // come out with the 60 first. The mapping below never reads duration.
        final String _sql = "SELECT *, `end` - `start` as duration FROM t_event_instance where start < ? AND `end` > ? order by start asc, duration desc, create_time asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The first ? in the SQL is the upper bound, so rangeEnd is bound at 1 and rangeStart at
        // 2, the reverse of the argument order. Swapping them would give start < rangeStart AND
        // end > rangeEnd, which keeps only rows that begin before the range and end after it.
        _statement.bindLong(_argIndex, rangeEnd);
        _argIndex = 2;
        _statement.bindLong(_argIndex, rangeStart);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDbIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
            final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "cal_id");
            final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instance_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfHasMeeting = CursorUtil.getColumnIndexOrThrow(_cursor, "has_meeting");
            final int _cursorIndexOfMeetingId = CursorUtil.getColumnIndexOrThrow(_cursor, "meeting_id");
            final int _cursorIndexOfMeetingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "meeting_num");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
            final int _cursorIndexOfCreateDt = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_all_day");
            final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_repeat");
            final int _cursorIndexOfRepeatMode = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_mode");
            final int _cursorIndexOfRepeatStart = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_start");
            final int _cursorIndexOfRepeatEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_end");
            final int _cursorIndexOfRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "occ_count");
            final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_type");
            final int _cursorIndexOfRepeatInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_interval");
            final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "nty_type");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final int _cursorIndexOfInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "invited");
            final int _cursorIndexOfJoinLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "join_limit");
            final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "org_code");
            final int _cursorIndexOfCrossDay = CursorUtil.getColumnIndexOrThrow(_cursor, "cross_day");
            final int _cursorIndexOfParentCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCreator");
            final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
            final int _cursorIndexOfOCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oCode");
            final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
            final int _cursorIndexOfOnlyDigest = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyDigest");
            final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
            final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
            final int _cursorIndexOfRptExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "rpt_extra");
            final int _cursorIndexOfTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneOffset");
            // The list is sized to the cursor's row count up front. An empty result yields an
            // empty list, never null.
            final List<BMEventInstanceEntity> _result = new ArrayList<BMEventInstanceEntity>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on the first
            // row, and the loop stops when the rows run out. List order follows the ORDER BY
            // clause.
            while(_cursor.moveToNext()) {
                final BMEventInstanceEntity _item;
                _item = new BMEventInstanceEntity();
                _item.dbIndex = _cursor.getLong(_cursorIndexOfDbIndex);
                if (_cursor.isNull(_cursorIndexOfEventId)) {
                    _item.eventId = null;
                } else {
                    _item.eventId = _cursor.getString(_cursorIndexOfEventId);
                }
                if (_cursor.isNull(_cursorIndexOfCalendarId)) {
                    _item.calendarId = null;
                } else {
                    _item.calendarId = _cursor.getString(_cursorIndexOfCalendarId);
                }
                if (_cursor.isNull(_cursorIndexOfInstanceId)) {
                    _item.instanceId = null;
                } else {
                    _item.instanceId = _cursor.getString(_cursorIndexOfInstanceId);
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _item.description = null;
                } else {
                    _item.description = _cursor.getString(_cursorIndexOfDescription);
                }
                _item.hasMeeting = _cursor.getInt(_cursorIndexOfHasMeeting);
                if (_cursor.isNull(_cursorIndexOfMeetingId)) {
                    _item.meetingId = null;
                } else {
                    _item.meetingId = _cursor.getString(_cursorIndexOfMeetingId);
                }
                if (_cursor.isNull(_cursorIndexOfMeetingNumber)) {
                    _item.meetingNumber = null;
                } else {
                    _item.meetingNumber = _cursor.getString(_cursorIndexOfMeetingNumber);
                }
                _item.startTime = _cursor.getLong(_cursorIndexOfStartTime);
                _item.endTime = _cursor.getLong(_cursorIndexOfEndTime);
                _item.createDt = _cursor.getLong(_cursorIndexOfCreateDt);
                _item.isAllDay = _cursor.getInt(_cursorIndexOfIsAllDay);
                _item.isRepeat = _cursor.getInt(_cursorIndexOfIsRepeat);
                _item.repeatMode = _cursor.getInt(_cursorIndexOfRepeatMode);
                _item.repeatStart = _cursor.getLong(_cursorIndexOfRepeatStart);
                _item.repeatEnd = _cursor.getLong(_cursorIndexOfRepeatEnd);
                _item.repeatCount = _cursor.getInt(_cursorIndexOfRepeatCount);
                _item.repeatType = _cursor.getInt(_cursorIndexOfRepeatType);
                _item.repeatInterval = _cursor.getInt(_cursorIndexOfRepeatInterval);
                _item.notificationType = _cursor.getInt(_cursorIndexOfNotificationType);
                _item.role = _cursor.getInt(_cursorIndexOfRole);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfInvited)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfInvited);
                }
                // string2ObjList receives null for a NULL invited column and the stored text
                // otherwise.
                _item.invited = __bMInviteeTypeConverter.string2ObjList(_tmp);
                _item.joinLimit = _cursor.getLong(_cursorIndexOfJoinLimit);
                if (_cursor.isNull(_cursorIndexOfOrgCode)) {
                    _item.orgCode = null;
                } else {
                    _item.orgCode = _cursor.getString(_cursorIndexOfOrgCode);
                }
                _item.crossDay = _cursor.getInt(_cursorIndexOfCrossDay);
                if (_cursor.isNull(_cursorIndexOfParentCreator)) {
                    _item.parentCreator = null;
                } else {
                    _item.parentCreator = _cursor.getString(_cursorIndexOfParentCreator);
                }
                if (_cursor.isNull(_cursorIndexOfCreator)) {
                    _item.creator = null;
                } else {
                    _item.creator = _cursor.getString(_cursorIndexOfCreator);
                }
                if (_cursor.isNull(_cursorIndexOfOCode)) {
                    _item.oCode = null;
                } else {
                    _item.oCode = _cursor.getString(_cursorIndexOfOCode);
                }
                if (_cursor.isNull(_cursorIndexOfParent)) {
                    _item.parent = null;
                } else {
                    _item.parent = _cursor.getString(_cursorIndexOfParent);
                }
                _item.onlyDigest = _cursor.getInt(_cursorIndexOfOnlyDigest);
                if (_cursor.isNull(_cursorIndexOfFiles)) {
                    _item.files = null;
                } else {
                    _item.files = _cursor.getString(_cursorIndexOfFiles);
                }
                _item.isSync = _cursor.getInt(_cursorIndexOfIsSync);
                _item.actionType = _cursor.getInt(_cursorIndexOfActionType);
                if (_cursor.isNull(_cursorIndexOfRptExtra)) {
                    _item.rptExtra = null;
                } else {
                    _item.rptExtra = _cursor.getString(_cursorIndexOfRptExtra);
                }
                _item.timeZoneOffset = _cursor.getInt(_cursorIndexOfTimeZoneOffset);
                // Items are appended in cursor order, which keeps the start, duration, create_time
                // sort.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Resources are freed only after the full list has been built, so no entity reads from
            // a closed cursor.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Applies the same overlap test and ordering as getOverlappingInstances, but only to the given
     * calendars and only to rows where both is_all_day and cross_day are 0. The SQL is rebuilt on
     * every call because the IN list needs one placeholder per calendar id. A null calIds list
     * throws at size(). An empty list produces cal_id in (), which SQLite accepts and which
     * matches no row, so the result is empty.
     */
    @Override
    public List<BMEventInstanceEntity> getNonAllDayOverlappingInstances(final long rangeStart,
                                                                        final long rangeEnd,
                                                                        final List<String> calIds) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The pieces appended next must keep the calendar-id placeholders ahead of the two time
        // placeholders, because the binding below relies on that order.
        _stringBuilder.append("SELECT *, `end` - `start` as duration FROM t_event_instance WHERE cal_id in (");
        final int _inputSize = calIds.size();
        // appendPlaceholders writes comma-separated question marks, one per id. Example: 3 ids
        // give ?,?,? and the clause cal_id in (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND start < ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND `end` > ");
        _stringBuilder.append("?");
        // Keeps only rows where both flags are 0. A row with is_all_day 1 or cross_day 1 is left
        // for getAllDayOrCrossDayOverlappingInstances.
        _stringBuilder.append(" AND (is_all_day = 0 AND cross_day = 0) order by start asc, duration desc, create_time asc");
        final String _sql = _stringBuilder.toString();
        // Total placeholders: one per calendar id plus the two range bounds. Example: 3 ids give
        // 5.
        final int _argCount = 1 + _inputSize + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Ids are bound in list order at positions 1 to n. A null entry is bound as NULL, and
        // cal_id IN (NULL) never holds, so that entry matches nothing. A duplicate id only repeats
        // a placeholder and does not duplicate rows.
        for (String _item : calIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // After the loop, position n+1 receives rangeEnd and n+2 receives rangeStart. Example with
        // 3 ids: rangeEnd at 4 and rangeStart at 5, matching start < ? and then end > ? in the SQL
        // text.
        _argIndex = 1 + _inputSize;
        _statement.bindLong(_argIndex, rangeEnd);
        _argIndex = 1 + _inputSize + 1;
        _statement.bindLong(_argIndex, rangeStart);
        __db.assertNotSuspendingTransaction();
        // The cursor also carries the computed duration column, which the lookups below skip
        // because it is not an entity field.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDbIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
            final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "cal_id");
            final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instance_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfHasMeeting = CursorUtil.getColumnIndexOrThrow(_cursor, "has_meeting");
            final int _cursorIndexOfMeetingId = CursorUtil.getColumnIndexOrThrow(_cursor, "meeting_id");
            final int _cursorIndexOfMeetingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "meeting_num");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
            final int _cursorIndexOfCreateDt = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_all_day");
            final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_repeat");
            final int _cursorIndexOfRepeatMode = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_mode");
            final int _cursorIndexOfRepeatStart = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_start");
            final int _cursorIndexOfRepeatEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_end");
            final int _cursorIndexOfRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "occ_count");
            final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_type");
            final int _cursorIndexOfRepeatInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_interval");
            final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "nty_type");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final int _cursorIndexOfInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "invited");
            final int _cursorIndexOfJoinLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "join_limit");
            final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "org_code");
            final int _cursorIndexOfCrossDay = CursorUtil.getColumnIndexOrThrow(_cursor, "cross_day");
            final int _cursorIndexOfParentCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCreator");
            final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
            final int _cursorIndexOfOCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oCode");
            final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
            final int _cursorIndexOfOnlyDigest = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyDigest");
            final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
            final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
            final int _cursorIndexOfRptExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "rpt_extra");
            final int _cursorIndexOfTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneOffset");
            // Pre-sized to the number of matching rows; stays empty when no timed instance falls
            // in the range.
            final List<BMEventInstanceEntity> _result = new ArrayList<BMEventInstanceEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BMEventInstanceEntity _item_1;
                _item_1 = new BMEventInstanceEntity();
                _item_1.dbIndex = _cursor.getLong(_cursorIndexOfDbIndex);
                if (_cursor.isNull(_cursorIndexOfEventId)) {
                    _item_1.eventId = null;
                } else {
                    _item_1.eventId = _cursor.getString(_cursorIndexOfEventId);
                }
                if (_cursor.isNull(_cursorIndexOfCalendarId)) {
                    _item_1.calendarId = null;
                } else {
                    _item_1.calendarId = _cursor.getString(_cursorIndexOfCalendarId);
                }
                if (_cursor.isNull(_cursorIndexOfInstanceId)) {
                    _item_1.instanceId = null;
                } else {
                    _item_1.instanceId = _cursor.getString(_cursorIndexOfInstanceId);
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item_1.title = null;
                } else {
                    _item_1.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _item_1.description = null;
                } else {
                    _item_1.description = _cursor.getString(_cursorIndexOfDescription);
                }
                _item_1.hasMeeting = _cursor.getInt(_cursorIndexOfHasMeeting);
                if (_cursor.isNull(_cursorIndexOfMeetingId)) {
                    _item_1.meetingId = null;
                } else {
                    _item_1.meetingId = _cursor.getString(_cursorIndexOfMeetingId);
                }
                if (_cursor.isNull(_cursorIndexOfMeetingNumber)) {
                    _item_1.meetingNumber = null;
                } else {
                    _item_1.meetingNumber = _cursor.getString(_cursorIndexOfMeetingNumber);
                }
                _item_1.startTime = _cursor.getLong(_cursorIndexOfStartTime);
                _item_1.endTime = _cursor.getLong(_cursorIndexOfEndTime);
                _item_1.createDt = _cursor.getLong(_cursorIndexOfCreateDt);
                _item_1.isAllDay = _cursor.getInt(_cursorIndexOfIsAllDay);
                _item_1.isRepeat = _cursor.getInt(_cursorIndexOfIsRepeat);
                _item_1.repeatMode = _cursor.getInt(_cursorIndexOfRepeatMode);
                _item_1.repeatStart = _cursor.getLong(_cursorIndexOfRepeatStart);
                _item_1.repeatEnd = _cursor.getLong(_cursorIndexOfRepeatEnd);
                _item_1.repeatCount = _cursor.getInt(_cursorIndexOfRepeatCount);
                _item_1.repeatType = _cursor.getInt(_cursorIndexOfRepeatType);
                _item_1.repeatInterval = _cursor.getInt(_cursorIndexOfRepeatInterval);
                _item_1.notificationType = _cursor.getInt(_cursorIndexOfNotificationType);
                _item_1.role = _cursor.getInt(_cursorIndexOfRole);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfInvited)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfInvited);
                }
                // Each row's invitee text passes through the shared converter on its own, so one
                // row's stored value does not affect another's.
                _item_1.invited = __bMInviteeTypeConverter.string2ObjList(_tmp_1);
                _item_1.joinLimit = _cursor.getLong(_cursorIndexOfJoinLimit);
                if (_cursor.isNull(_cursorIndexOfOrgCode)) {
                    _item_1.orgCode = null;
                } else {
                    _item_1.orgCode = _cursor.getString(_cursorIndexOfOrgCode);
                }
                _item_1.crossDay = _cursor.getInt(_cursorIndexOfCrossDay);
                if (_cursor.isNull(_cursorIndexOfParentCreator)) {
                    _item_1.parentCreator = null;
                } else {
                    _item_1.parentCreator = _cursor.getString(_cursorIndexOfParentCreator);
                }
                if (_cursor.isNull(_cursorIndexOfCreator)) {
                    _item_1.creator = null;
                } else {
                    _item_1.creator = _cursor.getString(_cursorIndexOfCreator);
                }
                if (_cursor.isNull(_cursorIndexOfOCode)) {
                    _item_1.oCode = null;
                } else {
                    _item_1.oCode = _cursor.getString(_cursorIndexOfOCode);
                }
                if (_cursor.isNull(_cursorIndexOfParent)) {
                    _item_1.parent = null;
                } else {
                    _item_1.parent = _cursor.getString(_cursorIndexOfParent);
                }
                _item_1.onlyDigest = _cursor.getInt(_cursorIndexOfOnlyDigest);
                if (_cursor.isNull(_cursorIndexOfFiles)) {
                    _item_1.files = null;
                } else {
                    _item_1.files = _cursor.getString(_cursorIndexOfFiles);
                }
                _item_1.isSync = _cursor.getInt(_cursorIndexOfIsSync);
                _item_1.actionType = _cursor.getInt(_cursorIndexOfActionType);
                if (_cursor.isNull(_cursorIndexOfRptExtra)) {
                    _item_1.rptExtra = null;
                } else {
                    _item_1.rptExtra = _cursor.getString(_cursorIndexOfRptExtra);
                }
                _item_1.timeZoneOffset = _cursor.getInt(_cursorIndexOfTimeZoneOffset);
                // Appended in query order, so the caller gets timed instances sorted by start,
                // then longest first.
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counterpart of getNonAllDayOverlappingInstances: same calendar filter, overlap test and
     * sort, but keeping rows where is_all_day = 1 or cross_day = 1. When both flags only ever hold
     * 0 or 1, the two queries split the matching rows with no overlap. A row with any other flag
     * value, such as is_all_day 0 with cross_day 2, appears in neither.
     */
    @Override
    public List<BMEventInstanceEntity> getAllDayOrCrossDayOverlappingInstances(final long rangeStart,
                                                                               final long rangeEnd,
                                                                               final List<String> calIds) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Built per call like the timed query, with the same placeholder order: calendar ids
        // first, then rangeEnd, then rangeStart.
        _stringBuilder.append("SELECT *, `end` - `start` as duration FROM t_event_instance WHERE cal_id in (");
        final int _inputSize = calIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND start < ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND `end` > ");
        _stringBuilder.append("?");
        // OR here, where the other query uses AND. A row with is_all_day 1 and cross_day 0
        // qualifies, and so does one with is_all_day 0 and cross_day 1.
        _stringBuilder.append(" AND (is_all_day = 1 OR cross_day = 1) order by start asc, duration desc, create_time asc");
        final String _sql = _stringBuilder.toString();
        // An empty calIds gives 2 placeholders, only the range bounds, and the empty IN list keeps
        // every row out.
        final int _argCount = 1 + _inputSize + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Each id takes the next position starting at 1. A null entry becomes NULL and matches no
        // calendar.
        for (String _item : calIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Position n+1 is the upper bound that start is compared with; n+2 is the lower bound that
        // end is compared with.
        _argIndex = 1 + _inputSize;
        _statement.bindLong(_argIndex, rangeEnd);
        _argIndex = 1 + _inputSize + 1;
        _statement.bindLong(_argIndex, rangeStart);
        __db.assertNotSuspendingTransaction();
        // Runs after the suspending-transaction check, with no cancellation signal, and closes in
        // the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDbIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
            final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "cal_id");
            final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instance_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfHasMeeting = CursorUtil.getColumnIndexOrThrow(_cursor, "has_meeting");
            final int _cursorIndexOfMeetingId = CursorUtil.getColumnIndexOrThrow(_cursor, "meeting_id");
            final int _cursorIndexOfMeetingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "meeting_num");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
            final int _cursorIndexOfCreateDt = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_all_day");
            final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_repeat");
            final int _cursorIndexOfRepeatMode = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_mode");
            final int _cursorIndexOfRepeatStart = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_start");
            final int _cursorIndexOfRepeatEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_end");
            final int _cursorIndexOfRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "occ_count");
            final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_type");
            final int _cursorIndexOfRepeatInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_interval");
            final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "nty_type");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final int _cursorIndexOfInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "invited");
            final int _cursorIndexOfJoinLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "join_limit");
            final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "org_code");
            final int _cursorIndexOfCrossDay = CursorUtil.getColumnIndexOrThrow(_cursor, "cross_day");
            final int _cursorIndexOfParentCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCreator");
            final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
            final int _cursorIndexOfOCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oCode");
            final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
            final int _cursorIndexOfOnlyDigest = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyDigest");
            final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
            final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
            final int _cursorIndexOfRptExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "rpt_extra");
            final int _cursorIndexOfTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneOffset");
            // An all-day or cross-day instance spanning many days still appears once, because the
            // overlap test selects whole rows and never splits them by day.
            final List<BMEventInstanceEntity> _result = new ArrayList<BMEventInstanceEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BMEventInstanceEntity _item_1;
                _item_1 = new BMEventInstanceEntity();
                _item_1.dbIndex = _cursor.getLong(_cursorIndexOfDbIndex);
                if (_cursor.isNull(_cursorIndexOfEventId)) {
                    _item_1.eventId = null;
                } else {
                    _item_1.eventId = _cursor.getString(_cursorIndexOfEventId);
                }
                if (_cursor.isNull(_cursorIndexOfCalendarId)) {
                    _item_1.calendarId = null;
                } else {
                    _item_1.calendarId = _cursor.getString(_cursorIndexOfCalendarId);
                }
                if (_cursor.isNull(_cursorIndexOfInstanceId)) {
                    _item_1.instanceId = null;
                } else {
                    _item_1.instanceId = _cursor.getString(_cursorIndexOfInstanceId);
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item_1.title = null;
                } else {
                    _item_1.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _item_1.description = null;
                } else {
                    _item_1.description = _cursor.getString(_cursorIndexOfDescription);
                }
                _item_1.hasMeeting = _cursor.getInt(_cursorIndexOfHasMeeting);
                if (_cursor.isNull(_cursorIndexOfMeetingId)) {
                    _item_1.meetingId = null;
                } else {
                    _item_1.meetingId = _cursor.getString(_cursorIndexOfMeetingId);
                }
                if (_cursor.isNull(_cursorIndexOfMeetingNumber)) {
                    _item_1.meetingNumber = null;
                } else {
                    _item_1.meetingNumber = _cursor.getString(_cursorIndexOfMeetingNumber);
                }
                _item_1.startTime = _cursor.getLong(_cursorIndexOfStartTime);
                _item_1.endTime = _cursor.getLong(_cursorIndexOfEndTime);
                _item_1.createDt = _cursor.getLong(_cursorIndexOfCreateDt);
                _item_1.isAllDay = _cursor.getInt(_cursorIndexOfIsAllDay);
                _item_1.isRepeat = _cursor.getInt(_cursorIndexOfIsRepeat);
                _item_1.repeatMode = _cursor.getInt(_cursorIndexOfRepeatMode);
                _item_1.repeatStart = _cursor.getLong(_cursorIndexOfRepeatStart);
                _item_1.repeatEnd = _cursor.getLong(_cursorIndexOfRepeatEnd);
                _item_1.repeatCount = _cursor.getInt(_cursorIndexOfRepeatCount);
                _item_1.repeatType = _cursor.getInt(_cursorIndexOfRepeatType);
                _item_1.repeatInterval = _cursor.getInt(_cursorIndexOfRepeatInterval);
                _item_1.notificationType = _cursor.getInt(_cursorIndexOfNotificationType);
                _item_1.role = _cursor.getInt(_cursorIndexOfRole);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfInvited)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfInvited);
                }
                // Invitees are decoded the same way here as in every other reader.
                _item_1.invited = __bMInviteeTypeConverter.string2ObjList(_tmp_1);
                _item_1.joinLimit = _cursor.getLong(_cursorIndexOfJoinLimit);
                if (_cursor.isNull(_cursorIndexOfOrgCode)) {
                    _item_1.orgCode = null;
                } else {
                    _item_1.orgCode = _cursor.getString(_cursorIndexOfOrgCode);
                }
                _item_1.crossDay = _cursor.getInt(_cursorIndexOfCrossDay);
                if (_cursor.isNull(_cursorIndexOfParentCreator)) {
                    _item_1.parentCreator = null;
                } else {
                    _item_1.parentCreator = _cursor.getString(_cursorIndexOfParentCreator);
                }
                if (_cursor.isNull(_cursorIndexOfCreator)) {
                    _item_1.creator = null;
                } else {
                    _item_1.creator = _cursor.getString(_cursorIndexOfCreator);
                }
                if (_cursor.isNull(_cursorIndexOfOCode)) {
                    _item_1.oCode = null;
                } else {
                    _item_1.oCode = _cursor.getString(_cursorIndexOfOCode);
                }
                if (_cursor.isNull(_cursorIndexOfParent)) {
                    _item_1.parent = null;
                } else {
                    _item_1.parent = _cursor.getString(_cursorIndexOfParent);
                }
                _item_1.onlyDigest = _cursor.getInt(_cursorIndexOfOnlyDigest);
                if (_cursor.isNull(_cursorIndexOfFiles)) {
                    _item_1.files = null;
                } else {
                    _item_1.files = _cursor.getString(_cursorIndexOfFiles);
                }
                _item_1.isSync = _cursor.getInt(_cursorIndexOfIsSync);
                _item_1.actionType = _cursor.getInt(_cursorIndexOfActionType);
                if (_cursor.isNull(_cursorIndexOfRptExtra)) {
                    _item_1.rptExtra = null;
                } else {
                    _item_1.rptExtra = _cursor.getString(_cursorIndexOfRptExtra);
                }
                _item_1.timeZoneOffset = _cursor.getInt(_cursorIndexOfTimeZoneOffset);
                // Appended in sort order, so for equal starts the longest all-day or cross-day
                // span comes first.
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Overlap query limited to the given calendars, with no flag filter. For the same arguments,
     * its result holds every row returned by either split query, in the same start, duration,
     * create_time order. Null and empty calIds behave as in the split queries: a null list throws
     * and an empty list returns nothing.
     */
    @Override
    public List<BMEventInstanceEntity> getOverlappingInstancesForCalendars(final long rangeStart,
                                                                           final long rangeEnd,
                                                                           final List<String> calIds) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Clauses must stay in the order IN list, start, end, because the positional binding below
        // depends on it.
        _stringBuilder.append("SELECT *, `end` - `start` as duration FROM t_event_instance where cal_id in (");
        final int _inputSize = calIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND start < ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND `end` > ");
        _stringBuilder.append("?");
        // No flag condition comes before the ORDER BY, so all-day, cross-day and timed rows appear
        // together in one sorted list.
        _stringBuilder.append(" order by start asc, duration desc, create_time asc");
        final String _sql = _stringBuilder.toString();
        // Example with 2 calendar ids: 2 + 2 = 4 placeholders.
        final int _argCount = 1 + _inputSize + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Ids occupy positions 1 to n in list order; the order of ids does not change the order of
        // the result.
        for (String _item : calIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Example with 2 calendar ids: ids at 1 and 2, rangeEnd at 3, rangeStart at 4.
        _argIndex = 1 + _inputSize;
        _statement.bindLong(_argIndex, rangeEnd);
        _argIndex = 1 + _inputSize + 1;
        _statement.bindLong(_argIndex, rangeStart);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDbIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
            final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "cal_id");
            final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instance_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfHasMeeting = CursorUtil.getColumnIndexOrThrow(_cursor, "has_meeting");
            final int _cursorIndexOfMeetingId = CursorUtil.getColumnIndexOrThrow(_cursor, "meeting_id");
            final int _cursorIndexOfMeetingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "meeting_num");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
            final int _cursorIndexOfCreateDt = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_all_day");
            final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_repeat");
            final int _cursorIndexOfRepeatMode = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_mode");
            final int _cursorIndexOfRepeatStart = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_start");
            final int _cursorIndexOfRepeatEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_end");
            final int _cursorIndexOfRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "occ_count");
            final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_type");
            final int _cursorIndexOfRepeatInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_interval");
            final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "nty_type");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final int _cursorIndexOfInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "invited");
            final int _cursorIndexOfJoinLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "join_limit");
            final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "org_code");
            final int _cursorIndexOfCrossDay = CursorUtil.getColumnIndexOrThrow(_cursor, "cross_day");
            final int _cursorIndexOfParentCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCreator");
            final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
            final int _cursorIndexOfOCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oCode");
            final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
            final int _cursorIndexOfOnlyDigest = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyDigest");
            final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
            final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
            final int _cursorIndexOfRptExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "rpt_extra");
            final int _cursorIndexOfTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneOffset");
            // Pre-sized from the row count; empty when no instance of the listed calendars
            // overlaps the range.
            final List<BMEventInstanceEntity> _result = new ArrayList<BMEventInstanceEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BMEventInstanceEntity _item_1;
                _item_1 = new BMEventInstanceEntity();
                _item_1.dbIndex = _cursor.getLong(_cursorIndexOfDbIndex);
                if (_cursor.isNull(_cursorIndexOfEventId)) {
                    _item_1.eventId = null;
                } else {
                    _item_1.eventId = _cursor.getString(_cursorIndexOfEventId);
                }
                if (_cursor.isNull(_cursorIndexOfCalendarId)) {
                    _item_1.calendarId = null;
                } else {
                    _item_1.calendarId = _cursor.getString(_cursorIndexOfCalendarId);
                }
                if (_cursor.isNull(_cursorIndexOfInstanceId)) {
                    _item_1.instanceId = null;
                } else {
                    _item_1.instanceId = _cursor.getString(_cursorIndexOfInstanceId);
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item_1.title = null;
                } else {
                    _item_1.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _item_1.description = null;
                } else {
                    _item_1.description = _cursor.getString(_cursorIndexOfDescription);
                }
                _item_1.hasMeeting = _cursor.getInt(_cursorIndexOfHasMeeting);
                if (_cursor.isNull(_cursorIndexOfMeetingId)) {
                    _item_1.meetingId = null;
                } else {
                    _item_1.meetingId = _cursor.getString(_cursorIndexOfMeetingId);
                }
                if (_cursor.isNull(_cursorIndexOfMeetingNumber)) {
                    _item_1.meetingNumber = null;
                } else {
                    _item_1.meetingNumber = _cursor.getString(_cursorIndexOfMeetingNumber);
                }
                _item_1.startTime = _cursor.getLong(_cursorIndexOfStartTime);
                _item_1.endTime = _cursor.getLong(_cursorIndexOfEndTime);
                _item_1.createDt = _cursor.getLong(_cursorIndexOfCreateDt);
                _item_1.isAllDay = _cursor.getInt(_cursorIndexOfIsAllDay);
                _item_1.isRepeat = _cursor.getInt(_cursorIndexOfIsRepeat);
                _item_1.repeatMode = _cursor.getInt(_cursorIndexOfRepeatMode);
                _item_1.repeatStart = _cursor.getLong(_cursorIndexOfRepeatStart);
                _item_1.repeatEnd = _cursor.getLong(_cursorIndexOfRepeatEnd);
                _item_1.repeatCount = _cursor.getInt(_cursorIndexOfRepeatCount);
                _item_1.repeatType = _cursor.getInt(_cursorIndexOfRepeatType);
                _item_1.repeatInterval = _cursor.getInt(_cursorIndexOfRepeatInterval);
                _item_1.notificationType = _cursor.getInt(_cursorIndexOfNotificationType);
                _item_1.role = _cursor.getInt(_cursorIndexOfRole);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfInvited)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfInvited);
                }
                // Converted back from the stored text for every row.
                _item_1.invited = __bMInviteeTypeConverter.string2ObjList(_tmp_1);
                _item_1.joinLimit = _cursor.getLong(_cursorIndexOfJoinLimit);
                if (_cursor.isNull(_cursorIndexOfOrgCode)) {
                    _item_1.orgCode = null;
                } else {
                    _item_1.orgCode = _cursor.getString(_cursorIndexOfOrgCode);
                }
                _item_1.crossDay = _cursor.getInt(_cursorIndexOfCrossDay);
                if (_cursor.isNull(_cursorIndexOfParentCreator)) {
                    _item_1.parentCreator = null;
                } else {
                    _item_1.parentCreator = _cursor.getString(_cursorIndexOfParentCreator);
                }
                if (_cursor.isNull(_cursorIndexOfCreator)) {
                    _item_1.creator = null;
                } else {
                    _item_1.creator = _cursor.getString(_cursorIndexOfCreator);
                }
                if (_cursor.isNull(_cursorIndexOfOCode)) {
                    _item_1.oCode = null;
                } else {
                    _item_1.oCode = _cursor.getString(_cursorIndexOfOCode);
                }
                if (_cursor.isNull(_cursorIndexOfParent)) {
                    _item_1.parent = null;
                } else {
                    _item_1.parent = _cursor.getString(_cursorIndexOfParent);
                }
                _item_1.onlyDigest = _cursor.getInt(_cursorIndexOfOnlyDigest);
                if (_cursor.isNull(_cursorIndexOfFiles)) {
                    _item_1.files = null;
                } else {
                    _item_1.files = _cursor.getString(_cursorIndexOfFiles);
                }
                _item_1.isSync = _cursor.getInt(_cursorIndexOfIsSync);
                _item_1.actionType = _cursor.getInt(_cursorIndexOfActionType);
                if (_cursor.isNull(_cursorIndexOfRptExtra)) {
                    _item_1.rptExtra = null;
                } else {
                    _item_1.rptExtra = _cursor.getString(_cursorIndexOfRptExtra);
                }
                _item_1.timeZoneOffset = _cursor.getInt(_cursorIndexOfTimeZoneOffset);
                // Added in query order; ties on both start and duration fall back to create_time
                // ascending.
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns all instance rows of one event, in no guaranteed order since the query has no ORDER
     * BY. A null eventId is bound as NULL and matches nothing, which gives an empty list.
     */
    @Override
    public List<BMEventInstanceEntity> getInstancesForEvent(final String eventId) {
        final String _sql = "select * from t_event_instance where event_id=?";
        // One argument slot for the event id; released back to the pool in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (eventId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, eventId);
        }
        // Checked before the query runs, so a call from inside a suspending transaction throws
        // without reading.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDbIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
            final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "cal_id");
            final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instance_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfHasMeeting = CursorUtil.getColumnIndexOrThrow(_cursor, "has_meeting");
            final int _cursorIndexOfMeetingId = CursorUtil.getColumnIndexOrThrow(_cursor, "meeting_id");
            final int _cursorIndexOfMeetingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "meeting_num");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
            final int _cursorIndexOfCreateDt = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_all_day");
            final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_repeat");
            final int _cursorIndexOfRepeatMode = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_mode");
            final int _cursorIndexOfRepeatStart = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_start");
            final int _cursorIndexOfRepeatEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_end");
            final int _cursorIndexOfRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "occ_count");
            final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_type");
            final int _cursorIndexOfRepeatInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "rec_interval");
            final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "nty_type");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final int _cursorIndexOfInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "invited");
            final int _cursorIndexOfJoinLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "join_limit");
            final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "org_code");
            final int _cursorIndexOfCrossDay = CursorUtil.getColumnIndexOrThrow(_cursor, "cross_day");
            final int _cursorIndexOfParentCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCreator");
            final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
            final int _cursorIndexOfOCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oCode");
            final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
            final int _cursorIndexOfOnlyDigest = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyDigest");
            final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
            final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
            final int _cursorIndexOfRptExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "rpt_extra");
            final int _cursorIndexOfTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneOffset");
            // Sized to the number of instances the event has in the table.
            final List<BMEventInstanceEntity> _result = new ArrayList<BMEventInstanceEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BMEventInstanceEntity _item;
                _item = new BMEventInstanceEntity();
                _item.dbIndex = _cursor.getLong(_cursorIndexOfDbIndex);
                if (_cursor.isNull(_cursorIndexOfEventId)) {
                    _item.eventId = null;
                } else {
                    _item.eventId = _cursor.getString(_cursorIndexOfEventId);
                }
                if (_cursor.isNull(_cursorIndexOfCalendarId)) {
                    _item.calendarId = null;
                } else {
                    _item.calendarId = _cursor.getString(_cursorIndexOfCalendarId);
                }
                if (_cursor.isNull(_cursorIndexOfInstanceId)) {
                    _item.instanceId = null;
                } else {
                    _item.instanceId = _cursor.getString(_cursorIndexOfInstanceId);
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _item.description = null;
                } else {
                    _item.description = _cursor.getString(_cursorIndexOfDescription);
                }
                _item.hasMeeting = _cursor.getInt(_cursorIndexOfHasMeeting);
                if (_cursor.isNull(_cursorIndexOfMeetingId)) {
                    _item.meetingId = null;
                } else {
                    _item.meetingId = _cursor.getString(_cursorIndexOfMeetingId);
                }
                if (_cursor.isNull(_cursorIndexOfMeetingNumber)) {
                    _item.meetingNumber = null;
                } else {
                    _item.meetingNumber = _cursor.getString(_cursorIndexOfMeetingNumber);
                }
                _item.startTime = _cursor.getLong(_cursorIndexOfStartTime);
                _item.endTime = _cursor.getLong(_cursorIndexOfEndTime);
                _item.createDt = _cursor.getLong(_cursorIndexOfCreateDt);
                _item.isAllDay = _cursor.getInt(_cursorIndexOfIsAllDay);
                _item.isRepeat = _cursor.getInt(_cursorIndexOfIsRepeat);
                _item.repeatMode = _cursor.getInt(_cursorIndexOfRepeatMode);
                _item.repeatStart = _cursor.getLong(_cursorIndexOfRepeatStart);
                _item.repeatEnd = _cursor.getLong(_cursorIndexOfRepeatEnd);
                _item.repeatCount = _cursor.getInt(_cursorIndexOfRepeatCount);
                _item.repeatType = _cursor.getInt(_cursorIndexOfRepeatType);
                _item.repeatInterval = _cursor.getInt(_cursorIndexOfRepeatInterval);
                _item.notificationType = _cursor.getInt(_cursorIndexOfNotificationType);
                _item.role = _cursor.getInt(_cursorIndexOfRole);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfInvited)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfInvited);
                }
                // The same converter rebuilds the invitee list, so every instance of an event
                // comes back with its own stored list.
                _item.invited = __bMInviteeTypeConverter.string2ObjList(_tmp);
                _item.joinLimit = _cursor.getLong(_cursorIndexOfJoinLimit);
                if (_cursor.isNull(_cursorIndexOfOrgCode)) {
                    _item.orgCode = null;
                } else {
                    _item.orgCode = _cursor.getString(_cursorIndexOfOrgCode);
                }
                _item.crossDay = _cursor.getInt(_cursorIndexOfCrossDay);
                if (_cursor.isNull(_cursorIndexOfParentCreator)) {
                    _item.parentCreator = null;
                } else {
                    _item.parentCreator = _cursor.getString(_cursorIndexOfParentCreator);
                }
                if (_cursor.isNull(_cursorIndexOfCreator)) {
                    _item.creator = null;
                } else {
                    _item.creator = _cursor.getString(_cursorIndexOfCreator);
                }
                if (_cursor.isNull(_cursorIndexOfOCode)) {
                    _item.oCode = null;
                } else {
                    _item.oCode = _cursor.getString(_cursorIndexOfOCode);
                }
                if (_cursor.isNull(_cursorIndexOfParent)) {
                    _item.parent = null;
                } else {
                    _item.parent = _cursor.getString(_cursorIndexOfParent);
                }
                _item.onlyDigest = _cursor.getInt(_cursorIndexOfOnlyDigest);
                if (_cursor.isNull(_cursorIndexOfFiles)) {
                    _item.files = null;
                } else {
                    _item.files = _cursor.getString(_cursorIndexOfFiles);
                }
                _item.isSync = _cursor.getInt(_cursorIndexOfIsSync);
                _item.actionType = _cursor.getInt(_cursorIndexOfActionType);
                if (_cursor.isNull(_cursorIndexOfRptExtra)) {
                    _item.rptExtra = null;
                } else {
                    _item.rptExtra = _cursor.getString(_cursorIndexOfRptExtra);
                }
                _item.timeZoneOffset = _cursor.getInt(_cursorIndexOfTimeZoneOffset);
                _result.add(_item);
            }
            // Never null: an event with no instances returns the empty list created above.
            return _result;
        } finally {
            // The cursor is closed and the query object released after the last row has been
            // copied, or when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
