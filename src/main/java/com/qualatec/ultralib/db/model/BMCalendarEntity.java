/*
 * Room entity for one row of t_calendar, keyed by a non-null string calendar id, with hidden and
 * subscribed flags stored as ints; fields without a ColumnInfo name use the field name as their
 * column.
 */
package com.qualatec.ultralib.db.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "t_calendar")
public class BMCalendarEntity {
    /**
     * Room requires the primary key to be non-null, so each calendar must have an id before it is
     * inserted.
     */
    @PrimaryKey
    @ColumnInfo(name = "cal_id")
    @NonNull
    public String calendarId;

    public String title;
    public String color;
    public int isHidden;
    @ColumnInfo(name = "is_subscribed")
    public int isSubscribed;
    public int source;
    public String orgCode;
    public String subOrgCode;
    @ColumnInfo(name = "owner_id")
    public String ownerId;
}
