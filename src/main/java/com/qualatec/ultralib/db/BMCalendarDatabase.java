package com.qualatec.ultralib.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.qualatec.ultralib.db.model.BMCalendarEntity;
import com.qualatec.ultralib.db.model.BMEventInstanceEntity;

import app.calendar.dao.CalendarDao;
import app.calendar.dao.EventInstanceDao;

/**
 * The calendar's local store: the user's calendars (t_calendar) and the event instances fetched
 * for them (t_event_instance). One database file per user; getInstance keeps a single open
 * instance and swaps it when another user asks.
 */
@Database(entities = {BMCalendarEntity.class, BMEventInstanceEntity.class}, version = 1, exportSchema = false)
public abstract class BMCalendarDatabase extends RoomDatabase {

    private static volatile BMCalendarDatabase instance;

    private static String instanceUserId;

    public abstract CalendarDao calendarDao();

    public abstract EventInstanceDao eventDao();

    public static String databaseName(String userId) {
        return "bm_calendar_" + userId + ".db";
    }

    /**
     * Opens (or returns the already open) database of userId. The callback is added only when a
     * new instance is built.
     */
    public static synchronized BMCalendarDatabase getInstance(Context context, String userId, RoomDatabase.Callback callback) {
        if (instance != null && userId != null && userId.equals(instanceUserId)) {
            return instance;
        }
        closeInstance();
        RoomDatabase.Builder<BMCalendarDatabase> builder = Room.databaseBuilder(
                context.getApplicationContext(), BMCalendarDatabase.class, databaseName(userId))
                .fallbackToDestructiveMigration();
        if (callback != null) {
            builder.addCallback(callback);
        }
        instance = builder.build();
        instanceUserId = userId;
        return instance;
    }

    public static synchronized void closeInstance() {
        if (instance != null) {
            instance.close();
        }
        instance = null;
        instanceUserId = null;
    }

    /**
     * Removes the database file of userId; an open instance of that user is closed first.
     */
    public static synchronized void deleteDatabase(Context context, String userId) {
        if (instance != null && userId != null && userId.equals(instanceUserId)) {
            closeInstance();
        }
        context.getApplicationContext().deleteDatabase(databaseName(userId));
    }
}
