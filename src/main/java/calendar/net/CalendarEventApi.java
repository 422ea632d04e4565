/*
 * Sends calendar event create, edit, delete, detail and range-list requests through the calendar
 * service from ClientProvider, and turns the replies into callbacks on an
 * IBMCallback.ResultCallback. Each request is enqueued asynchronously, and its Retrofit callback
 * reports success only when the HTTP call succeeded, a body is present and its code is 0. Every
 * other reply becomes an error code taken from BMCalendarConst.BMCalendarErrorCode. For create,
 * edit and list replies, the server's per-occurrence Events are expanded into one
 * BMEventInstanceEntity each by buildEntitiesFromResult or buildEntitiesFromBean. Each call is
 * logged with a _T tag before sending and an _R tag with the result code after the callback has
 * run.
 */
package calendar.net;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.ultralib.db.model.BMEventInstanceEntity;
import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.BMDateRange;
import com.qualatec.ultralib.model.EventInstance;
import com.qualatec.ultralib.model.IBMCallback;
import com.qualatec.ultralib.net.model.AddOrEditEventResult;
import com.qualatec.ultralib.net.model.BMEventInfoBean;
import com.qualatec.ultralib.net.model.Events;
import com.qualatec.ultralib.net.model.GetEventListResult;
import com.qualatec.ultralib.net.model.Result;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net2.ClientProvider;

import app.util.GsonUtils;

import okhttp3.RequestBody;

import org.apache.commons.collections.CollectionUtils;

import concurrent.ApiRequestFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalendarEventApi {

    /**
     * Lazy holder: the JVM initialises this nested class, and so builds INSTANCE, only on the
     * first getInstance call, and it runs that initialisation once, so every caller shares one
     * CalendarEventApi.
     */
    public static class EventApiHolder {
        public static CalendarEventApi INSTANCE = new CalendarEventApi();
    }

    public static CalendarEventApi getInstance() {
        return EventApiHolder.INSTANCE;
    }

    /**
     * Posts a new event and, on success, hands back one entity per occurrence the server created.
     * The callback runs on whatever thread Retrofit's enqueue delivers on.
     */
    public void createEvent(@NonNull EventInstance instance, @NonNull BMDateRange dateRange, @NonNull IBMCallback.ResultCallback<List<BMEventInstanceEntity>> resultCallback) {
        UmbrellaLog.d(4, "BUC_AddEditEvent_T", "pid|eventId|title", instance.getDbIndex(), instance.getEventId(), instance.getTitle());
        // The JSON body is built from the instance and date range by ApiRequestFactory, and the
        // meeting org code goes in as a separate argument to the service method.
        ClientProvider.getInstance().getCalendarService().addEvent(
                RequestBody.Companion.create(GsonUtils.toJson(ApiRequestFactory.buildEventBody(instance, dateRange)), ClientProvider.MEDIA_TYPE_JSON),
                instance.getMeetingOrgCode()
        ).enqueue(new Callback<Result<AddOrEditEventResult>>() {
            @Override
            public void onResponse(@NonNull Call<Result<AddOrEditEventResult>> call, @NonNull Response<Result<AddOrEditEventResult>> response) {
                // All three checks are needed: a 2xx status, a parsed body, and business code 0. A
                // 2xx reply with a nonzero code is an error.
                if (response.isSuccessful() && response.body() != null && response.body().getCode() == 0) {
                    AddOrEditEventResult addEditResult = response.body().getData();
                    if (addEditResult != null) {
                        // This call also writes meeting id, number and flag back into the caller's
                        // instance when the reply carries a meeting.
                        List<BMEventInstanceEntity> entities = buildEntitiesFromResult(addEditResult, instance);
                        resultCallback.onSuccess(entities);
                    } else {
                        resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.UNKNOWN);
                    }
                } else {
                    // Retrofit gives a null body for non-2xx responses, so HTTP errors land here
                    // as UNKNOWN. Only a 2xx reply with a nonzero code is mapped through valueOf.
                    if (response.body() == null) {
                        resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.UNKNOWN);
                    } else {
                        resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.valueOf(response.body().getCode()));
                    }
                }
                // The result is logged after the callback has run. The same null-body fallback to
                // UNKNOWN's code keeps the log from reading a missing body.
                UmbrellaLog.d(4, "BUC_AddEditEvent_R", "code|pid|eventId|title", response.body() == null ? BMCalendarConst.BMCalendarErrorCode.UNKNOWN.getCode(): response.body().getCode(), instance.getDbIndex(), instance.getEventId(), instance.getTitle());
            }

            @Override
            public void onFailure(@NonNull Call<Result<AddOrEditEventResult>> call, @NonNull Throwable t) {
                // Retrofit calls onFailure for transport errors or an unparseable reply, and these
                // are all reported as REQUEST_FAILURE.
                resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.REQUEST_FAILURE);
                t.getMessage();
                UmbrellaLog.d(4, "BUC_AddEditEvent_R", "code|pid|eventId|title|message", BMCalendarConst.BMCalendarErrorCode.REQUEST_FAILURE.getCode(), instance.getDbIndex(), instance.getEventId(), instance.getTitle(), t);
            }
        });
    }

    /**
     * Same flow as createEvent, but it sends the request to editEvent. The reply is turned into
     * fresh entities for every occurrence the server returns.
     */
    public void updateEvent(@NonNull EventInstance instance, @NonNull BMDateRange dateRange, @NonNull IBMCallback.ResultCallback<List<BMEventInstanceEntity>> resultCallback) {
        UmbrellaLog.d(4, "BUC_AddEditEvent_T", "pid|eventId|title", instance.getDbIndex(), instance.getEventId(), instance.getTitle());
        ClientProvider.getInstance().getCalendarService().editEvent(
                RequestBody.Companion.create(GsonUtils.toJson(ApiRequestFactory.buildEventBody(instance, dateRange)), ClientProvider.MEDIA_TYPE_JSON),
                instance.getMeetingOrgCode()
        ).enqueue(new Callback<Result<AddOrEditEventResult>>() {
            @Override
            public void onResponse(@NonNull Call<Result<AddOrEditEventResult>> call, @NonNull Response<Result<AddOrEditEventResult>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getCode() == 0) {
                    AddOrEditEventResult addEditResult = response.body().getData();
                    if (addEditResult != null) {
                        List<BMEventInstanceEntity> entities = buildEntitiesFromResult(addEditResult, instance);
                        resultCallback.onSuccess(entities);
                    } else {
                        resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.UNKNOWN);
                    }
                } else {
                    if (response.body() == null) {
                        resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.UNKNOWN);
                    } else {
                        resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.valueOf(response.body().getCode()));
                    }
                }
                UmbrellaLog.d(4, "BUC_AddEditEvent_R", "code|pid|eventId|title", response.body() == null ? BMCalendarConst.BMCalendarErrorCode.UNKNOWN.getCode(): response.body().getCode(), instance.getDbIndex(), instance.getEventId(), instance.getTitle());
            }

            @Override
            public void onFailure(@NonNull Call<Result<AddOrEditEventResult>> call, @NonNull Throwable t) {
                resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.REQUEST_FAILURE);
                t.getMessage();
                UmbrellaLog.d(4, "BUC_AddEditEvent_R", "code|pid|eventId|title|message", BMCalendarConst.BMCalendarErrorCode.REQUEST_FAILURE.getCode(), instance.getDbIndex(), instance.getEventId(), instance.getTitle(), t);
            }
        });
    }

    /**
     * Deletes an event by id and reports true on success. There is no false outcome; every failure
     * goes to onError.
     */
    public void deleteEvent(@NonNull String eventId, @NonNull IBMCallback.ResultCallback<Boolean> resultCallback) {
        UmbrellaLog.d(4, "BUC_DeleteEvent_T", "eventId", eventId);
        ClientProvider.getInstance().getCalendarService().deleteEvent(eventId).enqueue(new Callback<Result<Boolean>>() {
            @Override
            public void onResponse(@NonNull Call<Result<Boolean>> call, @NonNull Response<Result<Boolean>> response) {
                // The code is computed once for the log at the end, using UNKNOWN's code when
                // there is no body.
                int code = response.body() == null ? BMCalendarConst.BMCalendarErrorCode.UNKNOWN.getCode() : response.body().getCode();
                if (response.isSuccessful() && response.body() != null && response.body().getCode() == 0) {
                    resultCallback.onSuccess(true);
                    new StringBuilder().append("deleteEvent success. eventId:").append(eventId);
                } else {
                    if (response.body() == null) {
                        resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.UNKNOWN);
                    } else {
                        resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.valueOf(response.body().getCode()));
                    }
                }

                UmbrellaLog.d(4, "BUC_DeleteEvent_R", "code|eventId", code, eventId);
            }

            @Override
            public void onFailure(@NonNull Call<Result<Boolean>> call, @NonNull Throwable t) {
                resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.REQUEST_FAILURE);
                UmbrellaLog.d(4, "BUC_DeleteEvent_R", "code|eventId|message", BMCalendarConst.BMCalendarErrorCode.REQUEST_FAILURE.getCode(), eventId, t);
            }
        });
    }

    /**
     * Fetches one event's full details. The bean is passed through unchanged, without being
     * expanded into entities.
     */
    public void getEventInfo(String eventId, @NonNull IBMCallback.ResultCallback<BMEventInfoBean> resultCallback) {
        UmbrellaLog.d(4, "BUC_GetEventInfo_T", "eventId", eventId);
        ClientProvider.getInstance().getCalendarService().getEventInfo(eventId).enqueue(new Callback<Result<BMEventInfoBean>>() {
            @Override
            public void onResponse(@NonNull Call<Result<BMEventInfoBean>> call, @NonNull Response<Result<BMEventInfoBean>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getCode() == 0) {
                    if (response.body().getData() != null) {
                        resultCallback.onSuccess(response.body().getData());
                    } else {
                        // A success code with a null data field still goes to onError, with the
                        // code from the body mapped through valueOf.
                        resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.valueOf(response.body().getCode()));
                    }
                } else {
                    if (response.body() == null) {
                        resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.UNKNOWN);
                    } else {
                        resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.valueOf(response.body().getCode()));
                    }
                }

                UmbrellaLog.d(4, "BUC_GetEventInfo_R", "code|eventId", response.body() == null ? BMCalendarConst.BMCalendarErrorCode.UNKNOWN.getCode():response.body().getCode(), eventId);
            }

            @Override
            public void onFailure(@NonNull Call<Result<BMEventInfoBean>> call, @NonNull Throwable t) {
                resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.REQUEST_FAILURE);
                UmbrellaLog.d(4, "BUC_GetEventInfo_R", "code|eventId|message", BMCalendarConst.BMCalendarErrorCode.REQUEST_FAILURE.getCode(), eventId, t);
            }
        });
    }

    /**
     * Lists the events overlapping dateRange, expanded into per-occurrence entities. The start and
     * end are sent as epoch-millisecond strings in the query, and repeatEventIds goes in the JSON
     * body.
     */
    public void fetchEvents(@NonNull BMDateRange dateRange, @NonNull ArrayList<String> repeatEventIds, @NonNull IBMCallback.ResultCallback<List<BMEventInstanceEntity>> resultCallback) {
        UmbrellaLog.d(4, "BUC_FetchEvents_T", "start|end", dateRange.getStartDate().getTimeInMillis(), dateRange.getEndDate().getTimeInMillis());
        Map<String, Object> args = new HashMap<>();
        // The ids are sent as a JSON body such as {"ids":["a","b"]}. An empty list still sends the
        // key with an empty array.
        args.put("ids", repeatEventIds);
        String strArgs = GsonUtils.toJson(args);
        ClientProvider.getInstance().getCalendarService().getEventList(String.valueOf(dateRange.getStartDate().getTimeInMillis()), String.valueOf(dateRange.getEndDate().getTimeInMillis()),RequestBody.Companion.create(strArgs, ClientProvider.MEDIA_TYPE_JSON)).enqueue(new Callback<Result<GetEventListResult>>() {
            @Override
            public void onResponse(@NonNull Call<Result<GetEventListResult>> call, @NonNull Response<Result<GetEventListResult>> response) {
                int totalCount = 0;
                List<String> eventIds = new ArrayList<>();
                if (response.isSuccessful() && response.body() != null && response.body().getCode() == 0) {
                    List<BMEventInstanceEntity> instances = new ArrayList<>();
                    GetEventListResult data = response.body().getData();
                    if (data != null) {
                        // Each bean may yield several entities, one per entry in its instances
                        // list, or none when that list is empty.
                        for (BMEventInfoBean eventInfoBean : data.getCalScheduleList()) {
                            List<BMEventInstanceEntity> entities = buildEntitiesFromBean(eventInfoBean);
                            instances.addAll(entities);
                            eventIds.add(eventInfoBean.eventId);
                        }
                        resultCallback.onSuccess(instances);
                        // totalCount counts entities, not events. For example, two events with
                        // three occurrences each log a count of 6, while eventIds holds 2 ids.
                        totalCount = instances.size();
                    } else {
                        resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.UNKNOWN);
                    }
                } else {
                    if (response.body() == null) {
                        resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.UNKNOWN);
                    } else {
                        resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.valueOf(response.body().getCode()));
                    }
                }

                UmbrellaLog.d(4, "BUC_FetchEvents_R", "code|count|eventIds", response.body() == null ? BMCalendarConst.BMCalendarErrorCode.UNKNOWN.getCode() : response.body().getCode(), totalCount, GsonUtils.toJson(eventIds));
            }

            @Override
            public void onFailure(@NonNull Call<Result<GetEventListResult>> call, @NonNull Throwable t) {
                resultCallback.onError(BMCalendarConst.BMCalendarErrorCode.REQUEST_FAILURE);
                // On failure the log records a count of 0 and an empty id string, because nothing
                // was parsed.
                UmbrellaLog.d(4, "BUC_FetchEvents_R", "code|count|eventIds|message", BMCalendarConst.BMCalendarErrorCode.REQUEST_FAILURE.getCode(), 0, "", t);
            }
        });
    }


    /**
     * Compares calendar dates in the device's default time zone, not elapsed time. For example,
     * 23:30 to 00:30 the next day gives true, while 09:00 to 18:00 on the same day gives false.
     * Year and month are compared too, so the same day of the month in different months still
     * counts as different.
     */
    public final boolean isDifferentDay(long startTime, long endTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(endTime);
        return calendar.get(Calendar.YEAR) != endCal.get(Calendar.YEAR) || calendar.get(Calendar.MONTH) != endCal.get(Calendar.MONTH)
                || calendar.get(Calendar.DAY_OF_MONTH) != endCal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Builds one entity per Events entry in a create or edit reply. Event-wide fields come from
     * the local instance the caller sent, and per-occurrence ids and times come from the server.
     */
    public final List<BMEventInstanceEntity> buildEntitiesFromResult(@NonNull AddOrEditEventResult addEditResult, EventInstance instance) {

        List<BMEventInstanceEntity> result = new ArrayList<>();

        int hasMeeting = 0;
        String meetingId = "";
        String meetingNumber = "";

        // An empty or null occurrence list returns an empty list before the meeting block below.
        // In that case the instance is left unmodified.
        if (CollectionUtils.isEmpty(addEditResult.getInstanceBeans())) {
            return result;
        }

        // A meeting counts as present if either its id or its number is non-empty. Only a
        // non-empty id sets the instance's hasMeeting flag and meeting id.
        if (addEditResult.getMeeting() != null && !TextUtils.isEmpty(addEditResult.getMeeting().getMeetingId())) {
            hasMeeting = 1;
            meetingId = addEditResult.getMeeting().getMeetingId();
            instance.setHasMeeting(true);
            instance.setMeetingId(meetingId);
        }
        if (addEditResult.getMeeting() != null && !TextUtils.isEmpty(addEditResult.getMeeting().getNumber())) {
            hasMeeting = 1;
            meetingNumber = addEditResult.getMeeting().getNumber();
            instance.setMeetingNum(meetingNumber);
        }

        for (Events instanceBean : addEditResult.getInstanceBeans()) {
            BMEventInstanceEntity bmEventInstanceEntity = new BMEventInstanceEntity();
            bmEventInstanceEntity.eventId = instanceBean.getEventId();
            bmEventInstanceEntity.instanceId = instanceBean.getInstanceId();
            bmEventInstanceEntity.calendarId = instance.getCalendarId();
            bmEventInstanceEntity.title = instance.getTitle();
            bmEventInstanceEntity.description = instance.getDescription();
            bmEventInstanceEntity.startTime = instanceBean.getBegin();
            bmEventInstanceEntity.endTime = instanceBean.getEnd();
            // The entity counts as repeating only when repeat is nonzero and period is positive.
            // For example, repeat=1 with period=0 gives 0, and repeat=1 with period=2 gives 1.
            bmEventInstanceEntity.isRepeat = addEditResult.getRepeat() == 0 ? 0 : addEditResult.getPeriod() > 0 ? 1 : 0;
            // The stored repeat type is the enum ordinal, so reordering that enum's constants
            // changes the values this writes.
            bmEventInstanceEntity.repeatType = instance.getBmRecurrenceRule() == null ? 0 : instance.getBmRecurrenceRule().getType().ordinal();
            bmEventInstanceEntity.repeatInterval = instance.getBmRecurrenceRule() == null ? 0 : instance.getBmRecurrenceRule().getInterval();
            // A missing rule, or a rule with no end date, is stored as 0L.
            bmEventInstanceEntity.repeatEnd = instance.getBmRecurrenceRule() == null || instance.getBmRecurrenceRule().getEndDate() == null ? 0L : instance.getBmRecurrenceRule().getEndDate().getTimeInMillis();
            bmEventInstanceEntity.notificationType = ApiRequestFactory.toNotificationCode(instance.getNotificationTypes());
            bmEventInstanceEntity.isAllDay = instance.isAllDay() ? 1 : 0;
            bmEventInstanceEntity.hasMeeting = hasMeeting;
            bmEventInstanceEntity.meetingNumber = meetingNumber;
            bmEventInstanceEntity.meetingId = meetingId;
            bmEventInstanceEntity.invited = instance.getInvitees();
            bmEventInstanceEntity.joinLimit = instance.getJoinLimit();
            bmEventInstanceEntity.orgCode = instance.getMeetingOrgCode();
            bmEventInstanceEntity.parentCreator = instance.getParentCreator();
            bmEventInstanceEntity.creator = instance.getCreator();
            bmEventInstanceEntity.oCode = instance.getMeetingOrgCode();
            // crossDay is derived per occurrence from its own begin and end, so occurrences of one
            // event can differ.
            bmEventInstanceEntity.crossDay = isDifferentDay(bmEventInstanceEntity.startTime, bmEventInstanceEntity.endTime) ? 1 : 0;
            bmEventInstanceEntity.files = GsonUtils.toJson(instance.getFiles());
            // rptExtra is kept as a JSON string, and it stays null when the reply has none.
            bmEventInstanceEntity.rptExtra = addEditResult.getRptExtra() != null ? GsonUtils.toJson(addEditResult.getRptExtra()) : null;
            bmEventInstanceEntity.timeZoneOffset = addEditResult.getTimeZoneOffset();
            result.add(bmEventInstanceEntity);
        }
        return result;
    }

    /**
     * Turns one server event bean into one entity per occurrence. Unlike buildEntitiesFromResult,
     * every field comes from the bean or the occurrence, and meeting fields are always reset to
     * empty.
     */
    public final List<BMEventInstanceEntity> buildEntitiesFromBean(@NonNull BMEventInfoBean bean) {

        List<BMEventInstanceEntity> result = new ArrayList<>();

        // This is the same repeat rule as in buildEntitiesFromResult. It is computed once, since
        // it is the same for every occurrence.
        int isRepeat = bean.repeat == 0 ? 0 : bean.period > 0 ? 1 : 0;

        if (CollectionUtils.isEmpty(bean.instances)) {
            return result;
        }

        for (Events instanceBean : bean.instances) {
            BMEventInstanceEntity bmEventInstanceEntity = new BMEventInstanceEntity();
            bmEventInstanceEntity.eventId = instanceBean.getEventId();
            bmEventInstanceEntity.instanceId = instanceBean.getInstanceId();
            bmEventInstanceEntity.calendarId = bean.calendarId;
            bmEventInstanceEntity.title = bean.title;
            bmEventInstanceEntity.description = bean.description;
            bmEventInstanceEntity.startTime = instanceBean.getBegin();
            bmEventInstanceEntity.endTime = instanceBean.getEnd();
            bmEventInstanceEntity.createDt = bean.createDt;
            bmEventInstanceEntity.isRepeat = isRepeat;
            bmEventInstanceEntity.repeatMode = bean.periodType;
            // Interval and repeat type come from each occurrence, while repeatMode comes from the
            // event-level periodType.
            bmEventInstanceEntity.repeatInterval = instanceBean.getPeriod();
            bmEventInstanceEntity.repeatType = instanceBean.getPeriodType();
            bmEventInstanceEntity.notificationType = bean.noticeCode;
            bmEventInstanceEntity.isAllDay = bean.isAllDay;
            bmEventInstanceEntity.hasMeeting = 0;
            bmEventInstanceEntity.meetingNumber = "";
            bmEventInstanceEntity.meetingId = "";
            bmEventInstanceEntity.parentCreator = bean.parentCreator;
            bmEventInstanceEntity.creator = bean.creator;
            bmEventInstanceEntity.oCode = bean.ocode;
            bmEventInstanceEntity.orgCode = bean.orgCode;
            bmEventInstanceEntity.crossDay = isDifferentDay(bmEventInstanceEntity.startTime, bmEventInstanceEntity.endTime) ? 1 : 0;
            bmEventInstanceEntity.onlyDigest = bean.onlyDigest;
            // Files are copied as the bean already holds them, whereas buildEntitiesFromResult
            // serialises the instance's file list to JSON.
            bmEventInstanceEntity.files = bean.files;
            bmEventInstanceEntity.rptExtra = bean.rptExtra != null ? GsonUtils.toJson(bean.rptExtra) : null;
            bmEventInstanceEntity.repeatEnd = bean.periodEnd;
            bmEventInstanceEntity.timeZoneOffset = bean.timeZoneOffset;
            result.add(bmEventInstanceEntity);
        }
        return result;
    }
}
