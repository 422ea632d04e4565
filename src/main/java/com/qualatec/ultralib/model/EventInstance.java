/*
 * Holds one calendar event occurrence, created only through the nested Builder because the
 * constructor is private, and adjusted afterwards through setters. Besides plain accessors it
 * derives a few values: a plain-text title from text that may carry HTML, whether the occurrence
 * spans calendar days, whether it belongs at the top of a day view, and whether it is another
 * user's server event. The rule setters keep the repeat flag in step with the server recurrence
 * rule, and getBaseRecurrenceRule picks the local or the server rule by isFromLocal. Lists are
 * stored by reference, not copied.
 */
package com.qualatec.ultralib.model;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.qualatec.protocol.userinfo.UserInfoProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EventInstance extends BMBaseEvent implements Serializable {

    /**
     * Fixes the serialized form's version so stored instances keep deserializing; changing it
     * makes instances serialized earlier fail to load.
     */
    private static final long serialVersionUID = -4809780137660051943L;
    /**
     * Start and end of this occurrence; isCrossDay and isTopSchedule read it without a null check,
     * so it must be set before they are called.
     */
    private BMDateRange dateRange;
    /**
     * Starts empty, but setInvitees or the Builder may put null here, which getInvitees then
     * replaces with an empty list.
     */
    private List<BMInvitee> invitees = new ArrayList<>();
    private boolean isAllDay;
    /**
     * Rule returned by getBaseRecurrenceRule when isFromLocal is false; may be null until
     * getBmRecurrenceRule fills in a non-repeating default.
     */
    private BMRecurrenceRule bmRecurrenceRule;
    private List<BMCalendarConst.BMNotificationType> notificationTypeList;
    /**
     * Defaults to UNKNOWN and only the Builder can change it, since the instance has no setter for
     * it.
     */
    private BMCalendarConst.BMCalendarEventAccessRole accessRole = BMCalendarConst.BMCalendarEventAccessRole.UNKNOWN;

    private List<BUCAttachment> files;
    private String meetingNum;
    private String meetingOrgCode;
    private List<Integer> localNotificationList;
    private boolean isMeetingNotStart;
    /**
     * Set by setBmRecurrenceRule and by the Builder; hasRecurrenceRule returns it without looking
     * at any rule.
     */
    private boolean isRepeat;
    private String meetingId;
    private String parentCreator;
    private String oCode;
    /**
     * Decides which recurrence rule getBaseRecurrenceRule returns, and when true isSubscribe is
     * always false.
     */
    private boolean isFromLocal;
    private long joinLimit;
    /**
     * Rule returned by getBaseRecurrenceRule when isFromLocal is true.
     */
    private BMLocalEventRecurrence localRecurrenceRule;
    private boolean hasMeeting;
    /**
     * Boxed, but the Builder copies a primitive boolean into it, so built instances hold true or
     * false rather than null.
     */
    private Boolean isOnlyDigest;
    private String localSyncId;
    private String timeZone;
    private int timeZoneOffset;
    private String publicPassword;
    private int enablePassword;
    private int enableWaiting;
    private String calendarId;
    private long createDt;
    private String creator;
    private String description;
    private String eventId;
    private String instanceId;
    private String title;

    /**
     * Has no Builder counterpart, so a built instance holds 0 here until setDbIndex is called.
     */
    private long dbIndex;


    /**
     * 获取去掉符号后的标题
     *
     * @param title
     * @return
     */
    public String getNoSymbolTitle(String title) {
        // On API 24 and later a non-empty title is parsed as HTML in legacy mode and turned back
        // into plain text, so tags are dropped and entities decoded: "<b>Plan</b> &amp; review"
        // becomes "Plan & review". On older versions, or for null or empty input, the text comes
        // back unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !TextUtils.isEmpty(title)) {
            return Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY).toString();
        }
        return title;
    }

    public String getTitle() {

        // Strips markup on every read while setTitle and the Builder keep the raw text, so the
        // stored value with its markup is not reachable through this getter.
        return getNoSymbolTitle(title);
    }

    public BMRecurrenceRule getBmRecurrenceRule() {
        // Lazily installs a rule of type UNREPEATED with first argument 1, so callers never get
        // null; isRepeat is not touched by this fallback.
        if (bmRecurrenceRule == null) {
            bmRecurrenceRule = new BMRecurrenceRule(1, BMCalendarConst.BMPeriodType.UNREPEATED);
        }
        return bmRecurrenceRule;
    }

    public List<BMInvitee> getInvitees() {
        // Returns the live list, so additions or removals by callers change this event's invitees.
        if (invitees == null) {
            invitees = new ArrayList<>();
        }
        return invitees;
    }

    /**
     * 是否跨天
     *
     * @return
     */
    public Boolean isCrossDay() {
        // Compares year and day of year, not elapsed time: 23:00 to 01:00 the next day counts as
        // crossing, while 09:00 to 17:00 on one day does not. The year check makes a start and end
        // with the same day number in different years still count. The time zone is whatever the
        // two Calendar objects carry.
        return dateRange.getStartDate().get(Calendar.YEAR) != dateRange.getEndDate().get(Calendar.YEAR)
                || dateRange.getStartDate().get(Calendar.DAY_OF_YEAR) != dateRange.getEndDate().get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 是否是订阅的日程
     * 这里创建者不是当前用户，并且一定是服务器的数据才是订阅的
     *
     * @return
     */
    public boolean isSubscribe() {
        // Calls equals on the current user id, so a null creator counts as another user's and a
        // server event with no creator is subscribed; a local event is never subscribed, whatever
        // its creator.
        return !UserInfoProvider.getInstance().getCurrentUserId().equals(creator) && !isFromLocal;
    }

    /**
     * 是否是日程视图上面的全天日程，全天或者跨天都需要显示在顶部
     *
     * @return
     */
    public boolean isTopSchedule() {
        // Short-circuits on isAllDay, so an all-day event goes to the top without the date
        // comparison in isCrossDay being run.
        return isAllDay || isCrossDay();
    }

    public void setBmRecurrenceRule(BMRecurrenceRule bmRecurrenceRule) {
        this.bmRecurrenceRule = bmRecurrenceRule;
        // Keeps isRepeat in step with the rule: null or UNREPEATED gives false, any other type
        // gives true.
        this.isRepeat = bmRecurrenceRule != null && !bmRecurrenceRule.getType().equals(BMCalendarConst.BMPeriodType.UNREPEATED);
    }

    /**
     * Private so that instances come only from Builder.build.
     */
    private EventInstance() {
    }

    public BMCalendarConst.BMCalendarEventAccessRole getAccessRole() {
        return accessRole;
    }

    public BaseEventRecurrence getBaseRecurrenceRule() {
        // Local events use their local rule and server events their server rule; this reads the
        // fields directly, so unlike getBmRecurrenceRule it can return null.
        if (isFromLocal) {
            return localRecurrenceRule;
        } else {
            return bmRecurrenceRule;
        }
    }

    public String getCalendarId() {
        return calendarId;
    }

    public long getCreateDt() {
        return createDt;
    }

    public String getCreator() {
        return creator;
    }

    public BMDateRange getDateRange() {
        return dateRange;
    }

    public long getDbIndex() {
        return dbIndex;
    }

    public String getDescription() {
        return description;
    }

    public int getEnablePassword() {
        return enablePassword;
    }

    public int getEnableWaiting() {
        return enableWaiting;
    }

    public String getEventId() {
        return eventId;
    }

    public List<BUCAttachment> getFiles() {
        // May be null, since neither the field nor the Builder gives it a default.
        return files;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public long getJoinLimit() {
        return joinLimit;
    }

    public List<Integer> getLocalNotificationList() {
        return localNotificationList;
    }

    public BMLocalEventRecurrence getLocalRecurrenceRule() {
        return localRecurrenceRule;
    }

    public String getLocalSyncId() {
        return localSyncId;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public String getMeetingNum() {
        return meetingNum;
    }

    public String getMeetingOrgCode() {
        return meetingOrgCode;
    }

    public List<BMCalendarConst.BMNotificationType> getNotificationTypes() {
        // The Builder defaults this to an empty list, but its setNotificationTypes may store null.
        return notificationTypeList;
    }

    public String getOrgCode() {
        return oCode;
    }

    public String getParentCreator() {
        return parentCreator;
    }

    public String getPublicPassword() {
        return publicPassword;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public int getTimeZoneOffset() {
        return timeZoneOffset;
    }

    public boolean hasInviteMeeting() {
        return hasMeeting;
    }

    public boolean hasRecurrenceRule() {
        // Reports the stored flag, which the Builder's hasRecurrenceRule can set independently of
        // any rule.
        return isRepeat;
    }

    public boolean isAllDay() {
        return isAllDay;
    }

    public boolean isFromLocal() {
        return isFromLocal;
    }

    public boolean isMeetingNotStart() {
        return isMeetingNotStart;
    }

    public Boolean isOnlyDigest() {
        return isOnlyDigest;
    }

    public void setAllDay(boolean allDay) {
        isAllDay = allDay;
    }

    public void setCalendarId(String calendarId) {
        this.calendarId = calendarId;
    }

    public void setCreateDt(long createDt) {
        this.createDt = createDt;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDateRange(BMDateRange dateRange) {
        this.dateRange = dateRange;
    }

    public void setDbIndex(long dbIndex) {
        this.dbIndex = dbIndex;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnablePassword(int enablePassword) {
        this.enablePassword = enablePassword;
    }

    public void setEnableWaiting(int enableWaiting) {
        this.enableWaiting = enableWaiting;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setFiles(List<BUCAttachment> files) {
        this.files = files;
    }

    public void setFromLocal(boolean fromLocal) {
        isFromLocal = fromLocal;
    }

    public void setHasMeeting(boolean hasMeeting) {
        this.hasMeeting = hasMeeting;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public void setInvitees(List<BMInvitee> invitees) {
        // Accepts null; getInvitees turns it into an empty list on its next read.
        this.invitees = invitees;
    }

    public void setJoinLimit(long joinLimit) {
        this.joinLimit = joinLimit;
    }

    public void setLocalNotificationList(List<Integer> localNotificationList) {
        this.localNotificationList = localNotificationList;
    }

    public void setLocalRecurrenceRule(BMLocalEventRecurrence localRecurrenceRule) {
        this.localRecurrenceRule = localRecurrenceRule;
    }

    public void setLocalSyncId(String localSyncId) {
        this.localSyncId = localSyncId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setMeetingNotStart(boolean meetingNotStart) {
        isMeetingNotStart = meetingNotStart;
    }

    public void setMeetingNum(String meetingNum) {
        this.meetingNum = meetingNum;
    }

    public void setMeetingOrgCode(String meetingOrgCode) {
        this.meetingOrgCode = meetingOrgCode;
    }

    public void setOrgCode(String oCode) {
        this.oCode = oCode;
    }

    public void setParentCreator(String parentCreator) {
        this.parentCreator = parentCreator;
    }

    public void setPublicPassword(String publicPassword) {
        this.publicPassword = publicPassword;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setTimeZoneOffset(int timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }

    public void setTitle(String title) {
        // Stores the raw text; getTitle strips markup only when reading.
        this.title = title;
    }

    /**
     * Collects values for one EventInstance; the date range is required up front, and the rest
     * default to empty strings, empty lists, UNKNOWN, false, zero or null until set.
     */
    public static class Builder {

        /**
         * Final and set only by the constructor, so every event built from this Builder gets that
         * same range.
         */
        private final BMDateRange dateRange;
        private String eventId = "";
        private String instanceId = "";
        private String calendarId = "";
        private String title = "";
        private String description = "";
        private boolean hasMeeting;
        private long createDt;
        /**
         * Handed to the built event by reference, so building twice from one Builder shares this
         * list between both events.
         */
        private List<BMInvitee> invitees = new ArrayList<>();
        private boolean isRepeat;
        private BMRecurrenceRule recurrenceRule;
        private List<BMCalendarConst.BMNotificationType> notificationTypes = new ArrayList<>();
        private BMCalendarConst.BMCalendarEventAccessRole accessRole = BMCalendarConst.BMCalendarEventAccessRole.UNKNOWN;
        private boolean isAllDay;

        private String parentCreator;
        private String creator;
        private String oCode;

        private boolean isFromLocal;

        private boolean isOnlyDigest;
        private List<BUCAttachment> files;
        private BMLocalEventRecurrence localRecurrenceRule;
        private boolean isMeetingNotStart;
        private String timeZone;
        private String localSyncId;
        private int timeZoneOffset;
        private List<Integer> localNotificationList;
        private String meetingOrgCode;
        private long joinLimit;
        private String publicPassword;
        private int enablePassword;
        private int enableWaiting;

        public Builder(BMDateRange dateRange) {
            this.dateRange = dateRange;
        }

        public EventInstance build() {

            // Copies each Builder field straight across; meetingId and dbIndex have no Builder
            // counterpart and stay null and 0 until set on the instance.
            EventInstance recurrentEvent = new EventInstance();
            recurrentEvent.eventId = eventId;
            recurrentEvent.instanceId = instanceId;
            recurrentEvent.calendarId = calendarId;
            recurrentEvent.title = title;
            recurrentEvent.description = description;
            recurrentEvent.hasMeeting = hasMeeting;
            recurrentEvent.isMeetingNotStart = isMeetingNotStart;
            recurrentEvent.isAllDay = isAllDay;
            recurrentEvent.dateRange = dateRange;
            recurrentEvent.createDt = createDt;
            recurrentEvent.invitees = invitees;
            // Copied as stored, so whichever of setRecurrenceRule and hasRecurrenceRule ran last
            // decides the repeat flag.
            recurrentEvent.isRepeat = isRepeat;
            recurrentEvent.bmRecurrenceRule = recurrenceRule;
            recurrentEvent.notificationTypeList = notificationTypes;
            recurrentEvent.accessRole = accessRole;
            recurrentEvent.parentCreator = parentCreator;
            recurrentEvent.creator = creator;
            recurrentEvent.oCode = oCode;
            recurrentEvent.isFromLocal = isFromLocal;
            recurrentEvent.isOnlyDigest = isOnlyDigest;
            recurrentEvent.files = files;
            recurrentEvent.localRecurrenceRule = localRecurrenceRule;
            recurrentEvent.localSyncId = localSyncId;
            recurrentEvent.timeZone = timeZone;
            recurrentEvent.timeZoneOffset = timeZoneOffset;
            recurrentEvent.localNotificationList = localNotificationList;
            recurrentEvent.meetingOrgCode = meetingOrgCode;
            recurrentEvent.joinLimit = joinLimit;
            recurrentEvent.enablePassword = enablePassword;
            recurrentEvent.enableWaiting = enableWaiting;
            recurrentEvent.publicPassword = publicPassword;

            return recurrentEvent;
        }

        /**
         * 设置重复规则，循环类型不是不重复时视为重复日程
         *
         * @param recurrenceRule
         * @return
         */
        public Builder setRecurrenceRule(@NonNull BMRecurrenceRule recurrenceRule) {
            // Calls getType on the argument, so passing null throws here instead of storing it.
            this.recurrenceRule = recurrenceRule;
            // Any type other than UNREPEATED marks the event as repeating; UNREPEATED clears a
            // flag set earlier.
            isRepeat = !recurrenceRule.getType().equals(BMCalendarConst.BMPeriodType.UNREPEATED);
            return this;
        }

        public Builder hasRecurrenceRule(boolean isRepeat) {
            // Overrides the flag derived by setRecurrenceRule when called after it, and is itself
            // overridden when setRecurrenceRule runs later.
            this.isRepeat = isRepeat;
            return this;
        }

        public Builder setAccessRole(BMCalendarConst.BMCalendarEventAccessRole accessRole) {
            this.accessRole = accessRole;
            return this;
        }

        public Builder setAllDay(boolean allDay) {
            isAllDay = allDay;
            return this;
        }

        public Builder setCalendarId(String calendarId) {
            this.calendarId = calendarId;
            return this;
        }

        public Builder setCreateDt(long createDt) {
            this.createDt = createDt;
            return this;
        }

        public Builder setCreator(String creator) {
            this.creator = creator;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setEnablePassword(int enablePassword) {
            this.enablePassword = enablePassword;
            return this;
        }

        public Builder setEnableWaiting(int enableWaiting) {
            this.enableWaiting = enableWaiting;
            return this;
        }

        public Builder setEventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setFiles(List<BUCAttachment> files) {
            this.files = files;
            return this;
        }

        public Builder setInstanceId(String instanceId) {
            this.instanceId = instanceId;
            return this;
        }

        public Builder setInviteMeeting(boolean hasMeeting) {
            this.hasMeeting = hasMeeting;
            return this;
        }

        public Builder setInvitees(List<BMInvitee> invitees) {
            // Null is accepted; the built event's getInvitees then returns an empty list.
            this.invitees = invitees;
            return this;
        }

        public Builder setIsFromLocal(boolean fromLocal) {
            isFromLocal = fromLocal;
            return this;
        }

        public Builder setLocalNotificationList(List<Integer> localNotificationList) {
            this.localNotificationList = localNotificationList;
            return this;
        }

        public Builder setLocalRecurrenceRule(BMLocalEventRecurrence localRecurrenceRule) {
            this.localRecurrenceRule = localRecurrenceRule;
            return this;
        }

        public Builder setLocalSyncId(String localSyncId) {
            this.localSyncId = localSyncId;
            return this;
        }

        public Builder setMeetingNotStart(boolean meetingNotStart) {
            isMeetingNotStart = meetingNotStart;
            return this;
        }

        public Builder setMeetingOrgCode(String meetingOrgCode) {
            this.meetingOrgCode = meetingOrgCode;
            return this;
        }

        public Builder setNotificationTypes(List<BMCalendarConst.BMNotificationType> notificationTypes) {
            // Null is accepted and copied into the built event, replacing the default empty list.
            this.notificationTypes = notificationTypes;
            return this;
        }

        public Builder setOnlyDigest(boolean onlyDigest) {
            isOnlyDigest = onlyDigest;
            return this;
        }

        public Builder setOrgCode(String oCode) {
            this.oCode = oCode;
            return this;
        }

        public Builder setParentCreator(String parentCreator) {
            this.parentCreator = parentCreator;
            return this;
        }

        public Builder setPublicPassword(String publicPassword) {
            this.publicPassword = publicPassword;
            return this;
        }

        public Builder setTimeZone(String timeZone) {
            this.timeZone = timeZone;
            return this;
        }

        public Builder setTimeZoneOffset(int timeZoneOffset) {
            this.timeZoneOffset = timeZoneOffset;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
