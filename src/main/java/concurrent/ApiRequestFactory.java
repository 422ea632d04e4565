package concurrent;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.qualatec.ultralib.db.model.BMEventInstanceEntity;
import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.BMDateRange;
import com.qualatec.ultralib.model.BMRecurrenceRule;
import com.qualatec.ultralib.model.BUCAttachment;
import com.qualatec.ultralib.model.EventInstance;
import com.qualatec.ultralib.net.model.BMEventInfoBean;
import com.qualatec.ultralib.net.model.RepeatExtra;
import com.qualatec.ultralib.net.model.BMShimoFilePreviewRequestBean;
import com.qualatec.ultralib.net.model.BMShimoPermissionRequestBean;
import com.qualatec.ultralib.net.model.BMSubscribeBean;
import com.qualatec.ultralib.net.model.BMSubscribeListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util.GsonUtils;

/**
 * Builds the request beans of the calendar and drive calls, and converts reminder types to and
 * from the server's notice code (the OR of the BMNotificationType bit values).
 */
public final class ApiRequestFactory {

    private ApiRequestFactory() {
    }

    public static BMShimoFilePreviewRequestBean buildPreviewBody(String url, String ext, String lang) {
        return new BMShimoFilePreviewRequestBean(url, ext, lang);
    }

    public static BMShimoPermissionRequestBean buildPermissionBody(String oid, int result, String uuid) {
        return new BMShimoPermissionRequestBean(oid, result, uuid);
    }

    /**
     * One entry per user: the map goes from the user id to the colour the calendar is shown in.
     */
    public static BMSubscribeListBean buildSubInfo(Map<String, String> subInfo) {
        BMSubscribeListBean bean = new BMSubscribeListBean();
        for (Map.Entry<String, String> entry : subInfo.entrySet()) {
            BMSubscribeBean sub = new BMSubscribeBean();
            sub.userId = entry.getKey();
            sub.color = entry.getValue();
            bean.singleUserCalSub.add(sub);
        }
        return bean;
    }

    /**
     * A null or empty list means no reminder, NONE's value.
     */
    public static int toNotificationCode(List<BMCalendarConst.BMNotificationType> types) {
        if (types == null || types.isEmpty()) {
            return BMCalendarConst.BMNotificationType.NONE.getValue();
        }
        int code = 0;
        for (BMCalendarConst.BMNotificationType type : types) {
            if (type != null) {
                code |= type.getValue();
            }
        }
        return code;
    }

    /**
     * The types whose bit is set in code, in enum order; a code with no reminder bit gives [NONE].
     */
    public static List<BMCalendarConst.BMNotificationType> toNotificationTypes(int code) {
        List<BMCalendarConst.BMNotificationType> types = new ArrayList<>();
        for (BMCalendarConst.BMNotificationType type : BMCalendarConst.BMNotificationType.values()) {
            if (type != BMCalendarConst.BMNotificationType.NONE && (code & type.getValue()) != 0) {
                types.add(type);
            }
        }
        if (types.isEmpty()) {
            types.add(BMCalendarConst.BMNotificationType.NONE);
        }
        return types;
    }

    /**
     * The add/edit request of an event: the event's fields in the server's event shape, with
     * viewBegin/viewEnd set to dateRange so the reply lists the instances inside that range.
     */
    public static BMEventInfoBean buildEventBody(EventInstance instance, BMDateRange dateRange) {
        BMEventInfoBean bean = new BMEventInfoBean();
        bean.eventId = instance.getEventId();
        bean.calendarId = instance.getCalendarId();
        bean.title = instance.getTitle();
        bean.description = instance.getDescription();
        if (instance.getDateRange() != null) {
            bean.begin = instance.getDateRange().getStartDate().getTimeInMillis();
            bean.end = instance.getDateRange().getEndDate().getTimeInMillis();
        }
        bean.isAllDay = instance.isAllDay() ? 1 : 0;
        bean.createDt = instance.getCreateDt();
        bean.creator = instance.getCreator();
        bean.parentCreator = instance.getParentCreator();
        bean.inviteeList = instance.getInvitees();
        bean.hasInvitedMeeting = instance.hasInviteMeeting() ? 1 : 0;
        bean.joinLimit = instance.getJoinLimit();
        bean.noticeCode = toNotificationCode(instance.getNotificationTypes());
        bean.orgCode = instance.getMeetingOrgCode();
        bean.ocode = instance.getOrgCode();
        bean.onlyDigest = Boolean.TRUE.equals(instance.isOnlyDigest()) ? 1 : 0;
        bean.files = GsonUtils.toJson(instance.getFiles());
        bean.timeZoneOffset = instance.getTimeZoneOffset();
        bean.publicPassword = instance.getPublicPassword();
        bean.enablePassword = instance.getEnablePassword();
        bean.enableWaiting = instance.getEnableWaiting();
        BMRecurrenceRule rule = instance.getBmRecurrenceRule();
        if (rule != null && rule.getType() != null && rule.getType() != BMCalendarConst.BMPeriodType.UNREPEATED) {
            bean.repeat = 1;
            bean.period = rule.getInterval();
            bean.periodType = rule.getType().ordinal();
            bean.periodBegin = rule.getStartDate() == null ? 0L : rule.getStartDate().getTimeInMillis();
            // 0 stands for "no end date".
            bean.periodEnd = rule.getEndDate() == null ? 0L : rule.getEndDate().getTimeInMillis();
            bean.rptExtra = rule.getRepeatExtra();
        }
        bean.viewBegin = dateRange.getStartDate().getTimeInMillis();
        bean.viewEnd = dateRange.getEndDate().getTimeInMillis();
        return bean;
    }

    /**
     * The stored row of an event instance back as an EventInstance (the inverse of
     * CalendarEventApi.buildEntitiesFromResult / buildEntitiesFromBean).
     */
    public static EventInstance toEventInstance(BMEventInstanceEntity entity) {
        List<BUCAttachment> files = null;
        if (!TextUtils.isEmpty(entity.files)) {
            files = GsonUtils.fromJsonType(entity.files, new TypeToken<List<BUCAttachment>>() {
            }.getType());
        }
        EventInstance.Builder builder = new EventInstance.Builder(new BMDateRange(entity.startTime, entity.endTime))
                .setEventId(entity.eventId)
                .setInstanceId(entity.instanceId)
                .setCalendarId(entity.calendarId)
                .setTitle(entity.title)
                .setDescription(entity.description)
                .setCreateDt(entity.createDt)
                .setCreator(entity.creator)
                .setParentCreator(entity.parentCreator)
                .setAllDay(entity.isAllDay == 1)
                .setAccessRole(BMCalendarConst.BMCalendarEventAccessRole.valueOf(entity.role))
                .setNotificationTypes(toNotificationTypes(entity.notificationType))
                .setInvitees(entity.invited)
                .setInviteMeeting(entity.hasMeeting == 1)
                .setMeetingOrgCode(entity.orgCode)
                .setOrgCode(entity.oCode)
                .setOnlyDigest(entity.onlyDigest == 1)
                .setTimeZoneOffset(entity.timeZoneOffset)
                .setFiles(files);
        if (entity.isRepeat == 1) {
            BMRecurrenceRule rule = new BMRecurrenceRule(entity.repeatInterval, BMCalendarConst.BMPeriodType.valueOf(entity.repeatType));
            rule.setRepeatCount(entity.repeatCount);
            if (entity.repeatStart > 0) {
                rule.setStartDate(entity.repeatStart);
            }
            if (entity.repeatEnd > 0) {
                rule.setEndDate(entity.repeatEnd);
            }
            if (!TextUtils.isEmpty(entity.rptExtra)) {
                rule.setRepeatExtra(GsonUtils.fromJson(entity.rptExtra, RepeatExtra.class));
            }
            builder.setRecurrenceRule(rule);
        }
        builder.hasRecurrenceRule(entity.isRepeat == 1);
        EventInstance instance = builder.build();
        instance.setDbIndex(entity.dbIndex);
        instance.setMeetingId(entity.meetingId);
        instance.setMeetingNum(entity.meetingNumber);
        instance.setJoinLimit(entity.joinLimit);
        return instance;
    }
}
