/*
 * Declares the Room data-access operations on the t_calendar table: reads of all rows, subscribed
 * rows, and ids; a bulk insert; and updates or deletes keyed by cal_id, owner_id or the numeric
 * source column. CalendarDaoImpl implements every method synchronously.
 */
package app.calendar.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.qualatec.ultralib.db.model.BMCalendarEntity;

import java.util.List;

@Dao
public interface CalendarDao {
    @Query("select * from t_calendar where is_subscribed = 1")
    List<BMCalendarEntity> getSubscribedCalendars();

    @Query("delete from t_calendar where owner_id= :uid")
    void deleteByOwner(String uid);

    /**
     * isHidden is passed as a plain int; the visible-id queries below treat 0 as visible.
     */
    @Query("update t_calendar set isHidden= :isHidden where cal_id= :calendarId")
    void updateHidden(String calendarId, int isHidden);

    @Query("select isHidden from t_calendar where cal_id= :calendarId")
    int getHidden(String calendarId);

    @Query("update t_calendar set color= :color where cal_id= :calendarId")
    void updateColor(String calendarId, String color);

    /**
     * A row that conflicts with an existing one replaces it instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCalendars(List<BMCalendarEntity> calendars);

    /**
     * Clears every row of one source value at once and leaves rows of the other source untouched.
     */
    @Query("delete from t_calendar where source = 0")
    void deleteSourceZeroCalendars();

    @Query("delete from t_calendar where source = 1")
    void deleteSourceOneCalendars();

    @Query("select cal_id from t_calendar where isHidden = 0 and source = 0")
    List<String> getVisibleSourceZeroIds();

    @Query("select cal_id from t_calendar where isHidden = 0 and source = 1")
    List<String> getVisibleSourceOneIds();

    @Query("select * from t_calendar")
    List<BMCalendarEntity> getCalendars();

    @Query("select cal_id from t_calendar")
    List<String> getCalendarIds();

    @Query("delete from t_calendar where cal_id= :calendarId")
    void deleteCalendar(String calendarId);
}
