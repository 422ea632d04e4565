/*
 * Turns calendar, schedule and meeting actions in the UI into named analytics events. Each method
 * of this stateless singleton builds a fresh String-to-Any map from its arguments, often from the
 * argb of a passed-in value or from an AnalyticsUtils viewName. It then hands the event name and
 * the map to EventLogger.log. A few click and exposure methods also write a debug line through
 * UmbrellaLog.d. trackCalendarAction is the one dispatcher: it routes a CalendarAction to the
 * quick-position, bar or view-switch tracker. Because no state is held, the methods can be called
 * in any order.
 */
package app.analytics4

import android.text.TextUtils
import com.qualatec.baselib.common.log.UmbrellaLog
import com.qualatec.ultralib.model.BMCalendarConst
import com.qualatec.ultralib.model.EventInstance

/**
 * 日历模块-Calendar module
 */
object CalendarTracker {
    /**设置日程点击-set schedule click*/
    fun trackSetScheduleClick(fromView: AnalyticsUtils, initiatingEntry: EditEntry) {
        // A new map is created on every call, so no parameter from one event carries into the
        // next.
        val params = HashMap<String, Any>()
        params["view_name"] = fromView.viewName
        // initiating_entry takes the argb of the EditEntry, while view_name comes from the
        // AnalyticsUtils value's viewName. Both must be non-null because the map's value type is
        // Any.
        params["initiating_entry"] = initiatingEntry.argb
        EventLogger.log("setScheduleClick", params)
    }

    /**订阅日历点击-click Subscribe Calendar*/
    fun trackSubscribeCalendarClick() {
        // An empty map is passed, so this event carries only its name.
        val params = HashMap<String, Any>()
        EventLogger.log("subscribeCalendarClick", params)
    }

    /**订阅日历完成-Subscription Calendar Completed*/
    fun trackSubscribeCalendarComplete(
        contactId: String,
        isSuccess: Boolean,
        failReason: String,
    ) {
        // is_success and fail_reason are passed through unchanged, so a successful subscription
        // still sends whatever failReason the caller supplied.
        val params = HashMap<String, Any>()
        params["contactId"] = contactId
        params["is_success"] = isSuccess
        params["fail_reason"] = failReason
        EventLogger.log("subscribeCalendarComplete", params)
    }

    /**订阅日历操作点击-Subscription Calendar Operation Clicked*/
    fun trackSubscribeCalendarOperationClick(action: OperationAction) {
        // obj_name records the argb of the chosen OperationAction.
        val params = HashMap<String, Any>()
        params["obj_name"] = action.argb
        EventLogger.log("subscribeCalendarOperationClick", params)
    }

    /**退订日历完成-退订Calendar Completed*/
    fun trackUnsubscribeCalendarComplete(
        isSuccess: Boolean,
        failReason: String,
    ) {
        // This is the same success and failure pair as the subscribe completion, but without a
        // contact id.
        val params = HashMap<String, Any>()
        params["is_success"] = isSuccess
        params["fail_reason"] = failReason
        EventLogger.log("unsubscribeCalendarComplete", params)
    }

    /**开启日历内容设置完成-Enabling Calendar Content Settings Completed*/
    fun trackCalendarContentOpenSettingComplete(contentType: CalendarEventType) {
        // obj_name is the argb of the CalendarEventType that was switched on.
        val params = HashMap<String, Any>()
        params["obj_name"] = contentType.argb
        EventLogger.log("calendarContentOpenSettingComplete", params)
    }

    /**日历操作点击分发-Dispatches calendar action clicks*/
    fun trackCalendarAction(action: CalendarAction) {
        // Only QUICK_POSITION, MORE_BAR and the four view-switch actions produce an event. Every
        // other CalendarAction falls into the empty else branch and is dropped without logging.
        // For example, MORE_BAR calls trackCalendarBarClick, which logs calendarBarClick with no
        // parameters.
        when (action) {
            CalendarAction.QUICK_POSITION -> {
                trackCalendarQuickPositioningClick()
            }
            CalendarAction.MORE_BAR -> {
                trackCalendarBarClick()
            }
            // These four actions are passed on unchanged, and trackCalendarViewClick maps each one
            // to its ViewType a second time. A new view action must therefore be added to both
            // when blocks before it is logged.
            CalendarAction.MONTH_VIEW, CalendarAction.WEEKLY_VIEW,
            CalendarAction.DAILY_VIEW, CalendarAction.SCHEDULE_VIEW,
            -> {
                trackCalendarViewClick(action)
            }
            else -> {}
        }
    }

    /**日历bar点击-calendar bar clicked*/
    fun trackCalendarBarClick() {
        // This event has no parameters and is reached either directly or through
        // trackCalendarAction with MORE_BAR.
        val params = HashMap<String, Any>()
        EventLogger.log("calendarBarClick", params)
    }

    /**日历点击打开附件-Calendar click to Open Attachment*/
    fun trackCalendarOpenAttachmentsClick(scheduleId: String) {
        val params = HashMap<String, Any>()
        params["schedule_id"] = scheduleId
        EventLogger.log("calendarOpenAttachmentsClick", params)
    }

    /**日历快速定位点击-Calendar Quick Positioning Clicked*/
    fun trackCalendarQuickPositioningClick() {
        val params = HashMap<String, Any>()
        EventLogger.log("calendarQuickPositioningClick", params)
        // Alongside the analytics event, a debug line is written through UmbrellaLog.d. It uses
        // the same two leading arguments as the other UmbrellaLog calls in this object, followed
        // by a field label and its message.
        UmbrellaLog.d(
            4,
            "BUC_UI_O",
            "operation",
            "quick position click.",
        )
    }

    /**日历remind_type 设置完成-Calendar remind_type settings are completed*/
    fun trackCalendarRemindTypeSettingComplete(remindType: BMCalendarConst.BMNotificationType) {
        val params = HashMap<String, Any>()
        // The when has no else branch, so it has to list every BMNotificationType constant, and an
        // added constant needs its own branch here before the code compiles. For example,
        // ONE_QUARTER is sent as remind_type "15_mins_before".
        val value: String = when (remindType) {
            BMCalendarConst.BMNotificationType.AT_TIME -> "at_time_of_schedule"
            BMCalendarConst.BMNotificationType.FIVE_MINUTES -> "5_mins_before"
            BMCalendarConst.BMNotificationType.ONE_QUARTER -> "15_mins_before"
            BMCalendarConst.BMNotificationType.HALF_AN_HOUR -> "30_mins_before"
            BMCalendarConst.BMNotificationType.ONE_HOUR -> "1_hour_before"
            BMCalendarConst.BMNotificationType.TWO_HOURS -> "2_hours_before"
            BMCalendarConst.BMNotificationType.ONE_DAY -> "1_day_before"
            BMCalendarConst.BMNotificationType.TWO_DAYS -> "2_days_before"
            BMCalendarConst.BMNotificationType.ONE_WEEK -> "1_week_before"
            // NONE is logged as the literal string "none" rather than being left out, so turning
            // reminders off still produces an event with a remind_type.
            BMCalendarConst.BMNotificationType.NONE -> "none"
        }
        // Exactly one reminder string is sent here, unlike the comma-joined list built for the
        // schedule completion events.
        params["remind_type"] = value
        EventLogger.log("calendarRemindTypeSettingComplete", params)
    }

    /**日历搜索联系人点击-Calendar Search Contact Clicked*/
    fun trackCalendarSearchContactClick() {
        val params = HashMap<String, Any>()
        EventLogger.log("calendarSearchContactClick", params)
    }

    /**日历设置点击-Calendar Setting Click*/
    fun trackCalendarSettingClick(fromPage: EntryPoint) {
        val params = HashMap<String, Any>()
        params["from_page"] = fromPage.argb
        EventLogger.log("calendarSettingClick", params)
    }

    /**日历第三方设置点击-Calendar Third-Party Settings Click*/
    fun trackCalendarThirdPartySettingClick(actionType: ConsentState) {
        val params = HashMap<String, Any>()
        // obj_name is fixed to "local_calendar" on every call. Only setting_action varies, and it
        // is taken from the argb of the ConsentState.
        params["obj_name"] = "local_calendar"
        params["setting_action"] = actionType.argb
        EventLogger.log("calendarThirdPartySettingClick", params)
    }

    /**日历视图 曝光-Calendar View Exposure*/
    fun trackCalendarViewExposure(sensorView: AnalyticsUtils) {
        val params = HashMap<String, Any>()
        params["view_name"] = sensorView.viewName
        EventLogger.log("calendarViewExposure", params)
        // The debug label "viewName|state" lines up with the two values after it, in the same
        // order: the view's viewName, then the word "exposure".
        UmbrellaLog.d(
            4,
            "BUC_UI_O",
            "viewName|state",
            sensorView.viewName,
            "exposure",
        )
    }

    /**日历月、周、日、日程切换 操作-Calendar: Switching between Month, Week, Day, and Schedule View*/
    fun trackCalendarViewClick(action: CalendarAction) {
        // viewType starts empty and is set only for the four view-switch actions, each mapped to
        // the argb of its ViewType. For example, WEEKLY_VIEW becomes ViewType.WEEKLY_VIEW.argb.
        var viewType = ""
        when (action) {
            CalendarAction.MONTH_VIEW -> viewType = ViewType.MONTHLY_VIEW.argb
            CalendarAction.WEEKLY_VIEW -> viewType = ViewType.WEEKLY_VIEW.argb
            CalendarAction.DAILY_VIEW -> viewType = ViewType.DAILY_VIEW.argb
            CalendarAction.SCHEDULE_VIEW -> viewType = ViewType.SCHEDULE_VIEW.argb
            else -> {}
        }
        // Any other action leaves viewType empty, and this check then skips logging. Calling this
        // method with QUICK_POSITION therefore sends nothing.
        if (!TextUtils.isEmpty(viewType)) {
            val params = HashMap<String, Any>()
            params["view_name"] = viewType
            EventLogger.log("calendarViewClick", params)
        }
    }

    /**跳转至活动页面点击-Jump to Activity Page Click*/
    fun trackJoinMeetsActivityPageClick(
        meetId: String,
        initiatingEntry: MeetEntry,
        fromPage: MeetPage,
    ) {
        val params = HashMap<String, Any>()
        params["meet_id"] = meetId
        params["initiating_entry"] = initiatingEntry.argb
        params["from_page"] = fromPage.argb
        EventLogger.log("joinMeetsActivityPageClick", params)
    }

    /**创建Meets-Create Meets*/
    fun trackCreateMeets(
        meetingCode: String,
        meetId: String,
        meetName: String,
        repeat: Boolean,
        isRefactorVersion: Boolean,
        teamId: String,
    ) {
        val params = HashMap<String, Any>()
        params["meeting_code"] = meetingCode
        params["meet_id"] = meetId
        params["meet_name"] = meetName
        // meeting_type is sent as a string code: a repeating meeting gives "2" and a single
        // meeting gives "1".
        params["meeting_type"] = if (repeat) "2" else "1"
        // This flag is taken from the caller, whereas the forwarding, copy and quick-meet trackers
        // below always send true.
        params["is_refactor_version"] = isRefactorVersion
        params["team_id"] = teamId
        EventLogger.log("createMeets", params)
    }

    /**删除日程点击-Delete schedule click*/
    fun trackDeleteScheduleClick(scheduleId: String, type: ScheduleEntry) {
        val params = HashMap<String, Any>()
        params["schedule_id"] = scheduleId
        params["initiating_entry"] = type.argb
        EventLogger.log("deleteScheduleClick", params)
    }

    /**删除日程完成-Delete Schedule Complete*/
    fun trackDeleteScheduleComplete(
        scheduleId: String,
        type: ScheduleEntry,
        isSuccess: Boolean,
        failReason: String,
    ) {
        val params = HashMap<String, Any>()
        params["schedule_id"] = scheduleId
        params["initiating_entry"] = type.argb
        params["is_success"] = isSuccess
        params["fail_reason"] = failReason
        EventLogger.log("deleteScheduleComplete", params)
    }

    /**编辑日程点击-Edit Schedule Click*/
    fun trackEditScheduleClick(scheduleId: String) {
        val params = HashMap<String, Any>()
        params["schedule_id"] = scheduleId
        EventLogger.log("editScheduleClick", params)
    }

    /** 编辑日程曝光-Edit Schedule Exposure*/
    fun trackScheduleEditViewExposure(scheduleId: String, initiatingEntry: EditEntry) {
        val params = HashMap<String, Any>()
        params["schedule_id"] = scheduleId
        params["initiating_entry"] = initiatingEntry.name
        EventLogger.log("scheduleEditViewExposure", params)
        // The debug label "viewName|state|scheduleId" lines up with the three values after it: a
        // fixed view name, "exposure" and the schedule id.
        UmbrellaLog.d(
            4,
            "BUC_UI_O",
            "viewName|state|scheduleId",
            "scheduleEditViewExposure",
            "exposure",
            scheduleId,
        )
    }

    /**编辑日程保存点击-Edit Schedule Save Click*/
    fun trackScheduleEditSaveClick() {
        val params = HashMap<String, Any>()
        EventLogger.log("scheduleEditSaveClick", params)
    }

    /** 日程详情页曝光-schedule details page exposure*/
    fun trackScheduleDetailsPageExposure(fromView: AnalyticsUtils) {
        val params = HashMap<String, Any>()
        // initiating_entry is filled from the AnalyticsUtils value's viewName, while the debug
        // line below uses a fixed view name rather than that value.
        params["initiating_entry"] = fromView.viewName
        EventLogger.log("scheduleDetailsPageExposure", params)
        UmbrellaLog.d(
            4,
            "BUC_UI_O",
            "viewName|state",
            "scheduleDetailsPageExposure",
            "exposure",
        )
    }

    /** 查看日程点击-View schedule click*/
    fun trackViewScheduleClick(
        eventId: String?,
        parentCreator: String?,
        sensorView: AnalyticsUtils,
        entry: EntryPoint2,
    ) {
        val params = HashMap<String, Any>()
        // The map accepts only non-null values, so a missing event id or creator is sent as an
        // empty string. For example, a null eventId gives schedule_id "".
        params["schedule_id"] = (eventId ?: "")
        params["contact_id"] = (parentCreator ?: "")
        // view_name comes from the AnalyticsUtils value, and initiating_entry comes from the argb
        // of the EntryPoint2.
        params["view_name"] = sensorView.viewName
        params["initiating_entry"] = entry.argb
        EventLogger.log("viewScheduleClick", params)
    }

    /**新建日程完成-New Schedule Complete*/
    fun trackNewSetScheduleComplete(
        instance: EventInstance,
        sensorView: AnalyticsUtils,
        initiatingEntry: String,
        isSuccess: Boolean,
        reason: String,
        attachmentsCount: Int,
    ) {
        // remind_type is built by prefixing each mapped reminder with a comma. For example,
        // notificationTypes [FIVE_MINUTES, ONE_HOUR] yields ",5_mins_before,1_hour_before". A null
        // list skips the apply block and an empty list skips the loop, and both leave "".
        var remind_type = ""
        instance.notificationTypes?.apply {
            // The loop keeps the list's order and keeps duplicates, so a reminder listed twice
            // appears twice in the string.
            for (type in this) {
                remind_type +=
                    "," + when (type) {
                        BMCalendarConst.BMNotificationType.AT_TIME -> "at_time_of_schedule"
                        BMCalendarConst.BMNotificationType.FIVE_MINUTES -> "5_mins_before"
                        BMCalendarConst.BMNotificationType.ONE_QUARTER -> "15_mins_before"
                        BMCalendarConst.BMNotificationType.HALF_AN_HOUR -> "30_mins_before"
                        BMCalendarConst.BMNotificationType.ONE_HOUR -> "1_hour_before"
                        BMCalendarConst.BMNotificationType.TWO_HOURS -> "2_hour_before"
                        BMCalendarConst.BMNotificationType.ONE_DAY -> "1_day_before"
                        BMCalendarConst.BMNotificationType.TWO_DAYS -> "2_days_before"
                        // The else branch below sends "none" for NONE and for any constant not
                        // listed. Unlike the single-value mapping above, this when therefore
                        // compiles without a branch for every constant.
                        BMCalendarConst.BMNotificationType.ONE_WEEK -> "1_week_before"
                        else -> "none"
                    }
            }
        }

        // schedule_type checks isCrossDay first, so an event flagged as both cross-day and all-day
        // is sent as "cross_day". repeats_type is "no_repeat" when there is no recurrence rule.
        // Otherwise DAY, WEEK, MONTH and YEAR map to every_day through every_year, and any other
        // period type is sent as "custom". contact_num is the invitee count, and attachments_num
        // is passed through from the caller.
        EventLogger.log(
            "newSetScheduleComplete",
            hashMapOf<String, Any>(
                "schedule_id" to instance.eventId,
                "schedule_title" to instance.title,
                "meet_id" to instance.meetingId,
                "contact_num" to instance.invitees.size,
                "view_name" to sensorView.viewName,
                "initiating_entry" to initiatingEntry,
                "schedule_type" to if (instance.isCrossDay) {
                    "cross_day"
                } else if (instance.isAllDay) {
                    "all_day"
                } else {
                    "hour_schedule"
                },
                "repeats_type" to
                        if (!instance.hasRecurrenceRule()) {
                            "no_repeat"
                        } else if (instance.bmRecurrenceRule.type == BMCalendarConst.BMPeriodType.DAY) {
                            "every_day"
                        } else if (instance.bmRecurrenceRule.type == BMCalendarConst.BMPeriodType.WEEK) {
                            "every_week"
                        } else if (instance.bmRecurrenceRule.type == BMCalendarConst.BMPeriodType.MONTH) {
                            "every_month"
                        } else if (instance.bmRecurrenceRule.type == BMCalendarConst.BMPeriodType.YEAR) {
                            "every_year"
                        } else {
                            "custom"
                        },
                "is_book_meet" to instance.hasInviteMeeting(),
                "remind_type" to remind_type,
                "repeat_frequency" to instance.hasInviteMeeting(),
                "is_success" to isSuccess,
                "fail_reason" to reason,
                "attachments_num" to attachmentsCount,
            ),
        )
    }

    /**编辑日程完成-Edit Schedule Complete*/
    fun trackEditScheduleComplete(
        instance: EventInstance,
        sensorView: AnalyticsUtils,
        initiatingEntry: String,
        isSuccess: Boolean,
        reason: String,
        attachmentsCount: Int,
    ) {
        // remind_type is built exactly as in trackNewSetScheduleComplete, so a change to one
        // mapping must be repeated here for the two events to stay comparable.
        var remind_type = ""
        instance.notificationTypes?.apply {
            for (type in this) {
                remind_type +=
                    "," + when (type) {
                        BMCalendarConst.BMNotificationType.AT_TIME -> "at_time_of_schedule"
                        BMCalendarConst.BMNotificationType.FIVE_MINUTES -> "5_mins_before"
                        BMCalendarConst.BMNotificationType.ONE_QUARTER -> "15_mins_before"
                        BMCalendarConst.BMNotificationType.HALF_AN_HOUR -> "30_mins_before"
                        BMCalendarConst.BMNotificationType.ONE_HOUR -> "1_hour_before"
                        BMCalendarConst.BMNotificationType.TWO_HOURS -> "2_hour_before"
                        BMCalendarConst.BMNotificationType.ONE_DAY -> "1_day_before"
                        BMCalendarConst.BMNotificationType.TWO_DAYS -> "2_days_before"
                        BMCalendarConst.BMNotificationType.ONE_WEEK -> "1_week_before"
                        else -> "none"
                    }
            }
        }

        // The parameter set and the schedule_type and repeats_type rules match
        // newSetScheduleComplete; only the event name differs.
        EventLogger.log(
            "editScheduleComplete",
            hashMapOf<String, Any>(
                "schedule_id" to instance.eventId,
                "schedule_title" to instance.title,
                "meet_id" to instance.meetingId,
                "contact_num" to instance.invitees.size,
                "view_name" to sensorView.viewName,
                "initiating_entry" to initiatingEntry,
                "schedule_type" to if (instance.isCrossDay) {
                    "cross_day"
                } else if (instance.isAllDay) {
                    "all_day"
                } else {
                    "hour_schedule"
                },
                "repeats_type" to
                        if (!instance.hasRecurrenceRule()) {
                            "no_repeat"
                        } else if (instance.bmRecurrenceRule.type == BMCalendarConst.BMPeriodType.DAY) {
                            "every_day"
                        } else if (instance.bmRecurrenceRule.type == BMCalendarConst.BMPeriodType.WEEK) {
                            "every_week"
                        } else if (instance.bmRecurrenceRule.type == BMCalendarConst.BMPeriodType.MONTH) {
                            "every_month"
                        } else if (instance.bmRecurrenceRule.type == BMCalendarConst.BMPeriodType.YEAR) {
                            "every_year"
                        } else {
                            "custom"
                        },
                "is_book_meet" to instance.hasInviteMeeting(),
                "remind_type" to remind_type,
                "repeat_frequency" to instance.hasInviteMeeting(),
                "is_success" to isSuccess,
                "fail_reason" to reason,
                "attachments_num" to attachmentsCount,
            ),
        )
    }

    /** 复制会议邀请点击-Copy meeting invitation click*/
    fun trackMeetingCopyInvitationClick(hasMeeting: Boolean, fromPage: String) {
        val params = HashMap<String, Any>()
        // true selects MeetingStatus.ON_MEETING and false selects BEFORE_MEETING. The
        // MeetingStatus value is placed in the map as it is, while from_page is a plain string
        // from the caller.
        params["meeting_status"] = if (hasMeeting) MeetingStatus.ON_MEETING else MeetingStatus.BEFORE_MEETING
        params["from_page"] = fromPage
        EventLogger.log("meetingCopyInvitationClick", params)
    }

    /**转发日程信息完成-Forwarding schedule information completed*/
    fun trackForwardMeetsInfoComplete(
        contactId: String,
        fromPage: ForwardPage,
        isSuccess: Boolean,
        failReason: String,
        teamId: String?,
    ) {
        val params = HashMap<String, Any>()
        params["contact_id"] = contactId
        params["from_page"] = fromPage.argb
        params["is_success"] = isSuccess
        params["fail_reason"] = failReason
        // is_refactor_version is always true here. A null teamId becomes "" because the map cannot
        // hold null.
        params["is_refactor_version"] = true
        params["team_id"] = teamId ?: ""
        EventLogger.log("forwardMeetsdInfoComplete", params)
    }

    /**Meets ID 复制点击-Meets ID Copy Click*/
    fun trackMeetDetailCopyMeetsIdClick(objName: MeetObject, fromPage: String, teamId: String?) {
        val params = HashMap<String, Any>()
        params["obj_name"] = objName.argb
        params["from_page"] = fromPage
        // The fixed flag and the null-to-empty team id handling are the same as in the forwarding
        // completion above.
        params["is_refactor_version"] = true
        params["team_id"] = teamId ?: ""
        EventLogger.log("meetDetailCopyMeetsIDClick", params)
    }

    /**快速Meets入口点击-Quick Meets Entry Click*/
    fun trackQuickMeetButtonClick() {
        val params = HashMap<String, Any>()
        // This event carries only the fixed is_refactor_version flag.
        params["is_refactor_version"] = true
        EventLogger.log("quickMeetButtonClick", params)
    }
}
