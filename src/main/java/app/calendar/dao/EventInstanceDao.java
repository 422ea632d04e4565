/*
 * Declares Room queries over t_event_instance: lookups by instance_id or row id, per-event lists,
 * bulk insert and delete, and four range queries. Each range query keeps an instance when start <
 * endTime and end > startTime, so a window from 100 to 200 matches an instance from 150 to 250 but
 * not one from 200 to 300 that only touches its end. Results are ordered by start, then longer
 * duration first, then create_time. Three of the range queries also filter by a list of cal_id
 * values, and two of those split all-day or cross-day instances from the rest.
 */
package app.calendar.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.qualatec.ultralib.db.model.BMEventInstanceEntity;

import java.util.List;

@Dao
public interface EventInstanceDao {
    /**
     * Returns null when no row has this instance_id.
     */
    @Query("select * from t_event_instance where instance_id=:instanceId")
    BMEventInstanceEntity getByInstanceId(String instanceId);

    @Query("select * from t_event_instance where id= :dbIndex")
    BMEventInstanceEntity getById(long dbIndex);

    @Query("select * from t_event_instance where event_id=:eventId")
    List<BMEventInstanceEntity> getInstancesForEvent(String eventId);

    /**
     * Returns one row id per inserted instance, in list order; a conflicting row is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertInstances(List<BMEventInstanceEntity> instances);

    /**
     * Rows are matched by the entity's primary key, so the other field values do not affect which
     * rows go.
     */
    @Delete
    void deleteInstances(List<BMEventInstanceEntity> instances);

    /**
     * Removes every instance of one event in a single statement.
     */
    @Query("delete from t_event_instance where event_id= :eventId")
    void deleteInstancesForEvent(String eventId);

    @Query("delete from t_event_instance where id= :index")
    void deleteInstanceById(long index);

    /**
     * 范围内的 事件，包括跨天和全天跨天.
     */
    @Query("SELECT *, `end` - `start` as duration FROM t_event_instance where start < :endTime AND `end` > :startTime order by start asc, duration desc, create_time asc")
    List<BMEventInstanceEntity> getOverlappingInstances(long startTime, long endTime);


    /**
     * 范围内的 事件，包括跨天和全天跨天.
     */
    @Query("SELECT *, `end` - `start` as duration FROM t_event_instance where cal_id in (:calendarIds) AND start < :endTime AND `end` > :startTime order by start asc, duration desc, create_time asc")
    List<BMEventInstanceEntity> getOverlappingInstancesForCalendars(long startTime, long endTime, List<String> calendarIds);

    /**
     * 范围内的 普通事件(非全天、非跨天).
     */
    @Query("SELECT *, `end` - `start` as duration FROM t_event_instance WHERE cal_id in (:calendarIds) AND start < :endTime AND `end` > :startTime AND (is_all_day = 0 AND cross_day = 0) order by start asc, duration desc, create_time asc")
    List<BMEventInstanceEntity> getNonAllDayOverlappingInstances(long startTime, long endTime, List<String> calendarIds);

    /**
     * 范围内的 全天事件、跨天事件.
     */
    @Query("SELECT *, `end` - `start` as duration FROM t_event_instance WHERE cal_id in (:calendarIds) AND start < :endTime AND `end` > :startTime AND (is_all_day = 1 OR cross_day = 1) order by start asc, duration desc, create_time asc")
    List<BMEventInstanceEntity> getAllDayOrCrossDayOverlappingInstances(long startTime, long endTime, List<String> calendarIds);
}
