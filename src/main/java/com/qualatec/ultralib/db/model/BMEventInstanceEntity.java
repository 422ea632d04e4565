/*
 * Room entity for one event instance per row of t_event_instance. Times are longs, flags are ints,
 * and the invitee list is stored as one text column through BMInviteeTypeConverter. The database
 * assigns the row key. Fields without an explicit ColumnInfo name, such as isSync, timeZoneOffset,
 * parent, files and onlyDigest, use the field name as the column name.
 */
package com.qualatec.ultralib.db.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.qualatec.ultralib.model.BMInvitee;

import java.util.List;

/**
 * The unique index allows only one row per instance_id for each isSync value, so the same instance
 * may have one row with isSync 0 and another with isSync 1. Inserting a duplicate pair violates
 * the constraint. SQLite treats NULL instance ids as distinct, so they never clash.
 */
@Entity(tableName = "t_event_instance",
        indices = {@Index(value = {"event_id"}),
                @Index(value = {"instance_id","isSync"}, unique = true)})
public class BMEventInstanceEntity {
    // With autoGenerate, Room treats an id of 0 as unset on insert and assigns a new one, so new
    // objects can leave this field at its default.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public long dbIndex;

    @ColumnInfo(name = "event_id")
    public String eventId;

    @ColumnInfo(name = "instance_id")
    public String instanceId;

    @ColumnInfo(name = "title")
    public String title;

    @ColumnInfo(name = "org_code")
    public String orgCode;

    @ColumnInfo(name = "creator")
    public String creator;

    @ColumnInfo(name = "start")
    public long startTime;

    @ColumnInfo(name = "end")
    public long endTime;

    @ColumnInfo(name = "desc")
    public String description;

    @ColumnInfo(name = "cal_id")
    public String calendarId;

    @ColumnInfo(name = "is_all_day")
    public int isAllDay;

    @ColumnInfo(name = "create_time")
    public long createDt;

    // The unique index refers to this column by the literal name isSync, so renaming the field
    // would also require changing the index declaration.
    public int isSync;

    @ColumnInfo(name = "is_repeat")
    public int isRepeat;

    @ColumnInfo(name = "occ_count")
    public int repeatCount;

    @ColumnInfo(name = "rec_type")
    public int repeatType;

    @ColumnInfo(name = "rec_interval")
    public int repeatInterval;

    public int timeZoneOffset;

    @ColumnInfo(name = "oCode")
    public String oCode;

    @ColumnInfo(name = "role")
    public int role;

    @ColumnInfo(name = "nty_type")
    public int notificationType;

    @ColumnInfo(name = "meeting_id")
    public String meetingId;

    @ColumnInfo(name = "meeting_num")
    public String meetingNumber;

    @ColumnInfo(name = "rec_end")
    public long repeatEnd;

    @ColumnInfo(name = "rec_start")
    public long repeatStart;

    @ColumnInfo(name = "join_limit")
    public long joinLimit;

    // ColumnInfo without a name keeps the field name, actionType, as the column name.
    @ColumnInfo
    public int actionType;

    public String parent;

    @ColumnInfo(name = "parentCreator")
    public String parentCreator;

    // Stored as one string through the converter. When the column holds NULL, it reads back as an
    // empty list rather than null.
    @TypeConverters(BMInviteeTypeConverter.class)
    public List<BMInvitee> invited;

    public String files;

    @ColumnInfo(name = "has_meeting")
    public int hasMeeting;

    @ColumnInfo(name = "repeat_mode")
    public int repeatMode;

    @ColumnInfo(name = "rpt_extra")
    public String rptExtra;

    public int onlyDigest;

    @ColumnInfo(name = "cross_day")
    public int crossDay;
}
