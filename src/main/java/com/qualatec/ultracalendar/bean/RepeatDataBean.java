/*
 * Converts between two recurrence models, BMRecurrenceRule and BMLocalEventRecurrence, and an
 * editable form made of an interval, a localized unit string, a unit-dependent data payload, an
 * end time and display text. The constructor parses either model into these fields.
 * toBMRecurrenceRule and toLocalRecurrenceRule build a rule back from the fields, and a reference
 * Calendar supplies the day of month, the weekday and the weekday ordinal. updateDescription
 * rebuilds the display text after edits. Throughout, the period is identified by comparing unit
 * with CalendarUnitFormatter output, so every comparison depends on the same localized strings.
 */
package com.qualatec.ultracalendar.bean;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Time;

import com.qualatec.ultracommon.R;
import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.BMLocalEventRecurrence;
import com.qualatec.ultralib.model.BMRecurrenceRule;
import com.qualatec.ultralib.model.BaseEventRecurrence;
import com.qualatec.ultralib.net.model.RepeatExtra;
import com.qualatec.ultralib.net.model.RepeatType;

import chat.media.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import calendar.data.CalendarDataManager;

import app.calendar.recurrence.RecurrenceFormatter;

import app.calendar2.CalendarUtils;

import app.util5.AppContext;

import app.account2.CalendarUnitFormatter;

public class RepeatDataBean<T> {

    /**
     * Sentinel interval for no repeat: it is written when a BMRecurrenceRule of type UNREPEATED is
     * parsed, and toBMRecurrenceRule checks for it first.
     */
    public static final int UN_REPEAT_INTERVAL = -1;
    /**
     * Localized unit text from CalendarUnitFormatter, in singular or plural form for each period;
     * every branch in this class picks the period by string equality with that formatter's output,
     * so a null or foreign value matches nothing.
     */
    public String unit;
    /**
     * Payload that depends on unit: a List of weekday indices for weekly units, a MonthRepeatType
     * for monthly units, and unset otherwise.
     */
    public T data;
    /**
     * Repeat count; parsing turns a stored 0 into 1.
     */
    public int interval;
    public String repeatDescription;
    /**
     * End of repetition in epoch milliseconds; it stays 0 when the parsed rule has no end.
     */
    public long endTime;

    /**
     * 月重复的两种模式
     */
    public enum MonthRepeatType {
        /**
         * 每月同一天重复
         */
        THE_SAME_DAY,
        /**
         * 每月第X个星期几重复，例如：每个月第二个周四
         */
        THE_SAME_WEEK_MONTH
    }
    /**
     * Builds an editable value directly; data, endTime and repeatDescription stay unset until
     * assigned or until updateDescription runs.
     */
    public RepeatDataBean(int interval, String unit) {
        this.interval = interval;
        this.unit = unit;
    }

    /**
     * Chooses the parser by the rule's concrete class, using the context held by
     * CalendarDataManager; a null rule or any other subclass leaves every field at its default
     * (interval 0, unit null).
     */
    public RepeatDataBean(BaseEventRecurrence rule) {
        if (rule instanceof BMLocalEventRecurrence) {
            transFromLocalRRuler(CalendarDataManager.getInstance().getContext(), (BMLocalEventRecurrence) rule, this);
        } else if (rule instanceof BMRecurrenceRule){
            transFromBMRRule(CalendarDataManager.getInstance().getContext(), (BMRecurrenceRule) rule, this);
        }
    }

    /**
     * Text for an interval of 1, chosen by unit. Here week is a Calendar DAY_OF_WEEK value (1 =
     * Sunday), day is the day of month and num is the DAY_OF_WEEK_IN_MONTH ordinal. The arrays are
     * indexed with these 1-based values minus one. A unit that matches no branch yields an empty
     * string.
     */
    private String formatSingularTip(Context context, String[] weekNames, String[] numNames, int week, int day, int num) {
        String repeatTip;
        // The daily check compares against a string resource read from the application context,
        // not against CalendarUnitFormatter output as the other branches do.
        if (AppContext.getInstance().getApplication().getApplicationContext().getResources().getString(R.string.calendar_create_event_unit_day).equals(unit)) {
            repeatTip = context.getResources().getString(com.qualatec.ultracalendar.R.string.calendar_create_event_repeat_every);
        } else if (CalendarUnitFormatter.getInstance().formatUnit(context, CalendarUnitFormatter.CalendarUnit.SINGULAR_WEEK).equals(unit)) {
            if (data != null) {
                List<Integer> temp = AppUtils.castList(data, Integer.class);
                // An empty weekday list falls back to the generic weekly text instead of an empty
                // list of names.
                if (temp.size() > 0) {
                    repeatTip = context.getResources().getString(com.qualatec.ultracalendar.R.string.bm_repeat_custom_weekly_day, getSelectWeekStr(temp, weekNames));
                } else {
                    repeatTip = context.getResources().getString(com.qualatec.ultracalendar.R.string.calendar_create_event_repeat_weekly);
                }
            }else{
                repeatTip = context.getResources().getString(com.qualatec.ultracalendar.R.string.calendar_create_event_repeat_weekly);
            }
        } else if (CalendarUnitFormatter.getInstance().formatUnit(context, CalendarUnitFormatter.CalendarUnit.SINGULAR_MONTH).equals(unit)) {
            if (data != null) {
                if ((MonthRepeatType)data == MonthRepeatType.THE_SAME_DAY) {
                    repeatTip = context.getResources().getString(com.qualatec.ultracalendar.R.string.bm_repeat_custom_monthly_day, day);
                }else if ((MonthRepeatType)data == MonthRepeatType.THE_SAME_WEEK_MONTH){
                    // Example: num 2 and week 5 (Thursday) join numNames[1] and weekNames[4] with
                    // a space.
                    String tip = numNames[num - 1] + " " + weekNames[week - 1];
                    repeatTip = context.getResources().getString(com.qualatec.ultracalendar.R.string.bm_repeat_custom_monthly_week, tip);
                }else{
                    repeatTip = context.getResources().getString(com.qualatec.ultracalendar.R.string.calendar_create_event_repeat_monthly);
                }
            }else{
                repeatTip = context.getResources().getString(com.qualatec.ultracalendar.R.string.calendar_create_event_repeat_monthly);
            }
        } else if (CalendarUnitFormatter.getInstance().formatUnit(context, CalendarUnitFormatter.CalendarUnit.SINGULAR_YEAR).equals(unit)) {
            repeatTip = context.getResources().getString(com.qualatec.ultracalendar.R.string.calendar_create_event_repeat_annually);
        } else {
            repeatTip = "";
        }
        return repeatTip;
    }

    /**
     * Same month wording as formatSingularTip but with interval included; week and day mean the
     * same as there, and a null repeatType returns an empty string.
     */
    private String getComplexMonthTip(Context context, MonthRepeatType repeatType, int week, int day, int num,  String[] weekNames, String[] numNames) {
        if (repeatType == MonthRepeatType.THE_SAME_DAY) {
            return context.getResources().getString(com.qualatec.ultracalendar.R.string.bm_repeat_custom_every_month_day, interval, day);
        } else if (repeatType == MonthRepeatType.THE_SAME_WEEK_MONTH) {
            String tip = numNames[num -1] + " " + weekNames[week - 1];
            return context.getResources().getString(com.qualatec.ultracalendar.R.string.bm_repeat_custom_every_month_week, interval, tip);
        } else {
            return "";
        }
    }

    /**
     * Joins weekNames entries for 1-based weekday indices with commas and no spaces: [2, 4] gives
     * weekNames[1] + "," + weekNames[3], and an empty or null list gives an empty string.
     */
    private String getSelectWeekStr(List<Integer> temp, String[] weekNames) {
        StringBuilder builder = new StringBuilder();
        if (temp == null) {
            return "";
        }

        for (int i = 0; i < temp.size(); i++) {
            if (i == temp.size() - 1) {
                builder.append(weekNames[temp.get(i) - 1]);
            }else{
                builder.append(weekNames[temp.get(i) - 1]);
                builder.append(",");
            }
        }
        return builder.toString();
    }


    /**
     * Fills repeatDataBean from a BMRecurrenceRule. The unit is picked from the raw interval, so 0
     * and 1 both give the singular form, while the stored interval is raised to at least 1.
     */
    private void transFromBMRRule(Context context, BMRecurrenceRule rule, RepeatDataBean repeatDataBean) {
        int interval = rule.getInterval();
        BMCalendarConst.BMPeriodType type = rule.getType();
        RepeatExtra extra = rule.getRepeatExtra();
        repeatDataBean.interval = (interval == 0 ? 1 : interval);
        if (rule.getType() == BMCalendarConst.BMPeriodType.UNREPEATED) {
            // An unrepeated rule gets the sentinel interval and no unit, so every later unit
            // comparison fails for it.
            repeatDataBean.interval = UN_REPEAT_INTERVAL;
            repeatDataBean.repeatDescription = context.getResources().getString(com.qualatec.ultracalendar.R.string.app_string_deselect_all);
        }else if (rule.getType() == BMCalendarConst.BMPeriodType.DAY) {
            repeatDataBean.unit = (interval <= 1) ? CalendarUnitFormatter.getInstance().formatUnit(context, CalendarUnitFormatter.CalendarUnit.SINGULAR_DAY) : CalendarUnitFormatter.getInstance().formatUnit(context, CalendarUnitFormatter.CalendarUnit.COMPLEX_DAYS);
        } else if (rule.getType() == BMCalendarConst.BMPeriodType.WEEK) {
            repeatDataBean.unit = interval <= 1 ? CalendarUnitFormatter.getInstance().formatUnit(context, CalendarUnitFormatter.CalendarUnit.SINGULAR_WEEK) : CalendarUnitFormatter.getInstance().formatUnit(context, CalendarUnitFormatter.CalendarUnit.COMPLEX_WEEKS);
            // For weekly rules data is always a list. Offsets are copied only when type and extra
            // are both present, the ordinal check passes and offset is non-empty; otherwise the
            // list stays empty.
            List<Integer> weekday = new ArrayList<>();
            if (type != null && extra != null) {
                if (type.ordinal() == RepeatType.WeekDay.getValue() && extra.offset != null && extra.offset.length > 0) {
                    for (int item : extra.offset) {
                        weekday.add(item);
                    }
                }
            }
            repeatDataBean.data = weekday;
        } else if (rule.getType() == BMCalendarConst.BMPeriodType.MONTH) {
            repeatDataBean.unit = interval <= 1 ? CalendarUnitFormatter.getInstance().formatUnit(context, CalendarUnitFormatter.CalendarUnit.SINGULAR_MONTH) : CalendarUnitFormatter.getInstance().formatUnit(context, CalendarUnitFormatter.CalendarUnit.COMPLEX_MONTHS);
            // An extra type other than MonthWeek, or a missing extra, is read as the same day of
            // each month.
            MonthRepeatType repeatType = (extra != null && extra.type == RepeatType.MonthWeek.getValue()) ? MonthRepeatType.THE_SAME_WEEK_MONTH : MonthRepeatType.THE_SAME_DAY;
            repeatDataBean.data = repeatType;
        } else if (rule.getType() == BMCalendarConst.BMPeriodType.YEAR) {
            repeatDataBean.unit = interval <= 1 ? CalendarUnitFormatter.getInstance().formatUnit(context, CalendarUnitFormatter.CalendarUnit.SINGULAR_YEAR) : CalendarUnitFormatter.getInstance().formatUnit(context, CalendarUnitFormatter.CalendarUnit.COMPLEX_YEARS);
        }

        // For every rule type, the description comes from CalendarUtils after the branches above.
        repeatDataBean.repeatDescription = CalendarUtils.describeRecurrence(context,rule);

        // A missing end date, or one at or before the epoch, leaves endTime unchanged.
        if (rule.getEndDate() != null && rule.getEndDate().getTimeInMillis() > 0)  {
            repeatDataBean.endTime = rule.getEndDate().getTimeInMillis();
        }
    }

    /**
     * Fills repeatDataBean from a local rule by its freq constant. An unknown freq leaves unit and
     * data unset, though interval, description and endTime are still written.
     */
    private void transFromLocalRRuler(Context context, BMLocalEventRecurrence rule, RepeatDataBean repeatDataBean) {
        int interval = rule.interval;
        repeatDataBean.interval = (interval == 0 ? 1 : interval);

        // freq: 4 daily, 5 weekly, 6 monthly, 7 yearly
        int typeInt = rule.freq;
        switch (typeInt) {
            case BMLocalEventRecurrence.DAILY:
                repeatDataBean.unit = (interval <= 1) ? CalendarUnitFormatter.getInstance().formatUnit(context, CalendarUnitFormatter.CalendarUnit.SINGULAR_DAY) : CalendarUnitFormatter.getInstance().formatUnit(context, CalendarUnitFormatter.CalendarUnit.COMPLEX_DAYS);
                break;
            case BMLocalEventRecurrence.WEEKLY:
                repeatDataBean.unit = interval <= 1 ? CalendarUnitFormatter.getInstance().formatUnit(context, CalendarUnitFormatter.CalendarUnit.SINGULAR_WEEK) : CalendarUnitFormatter.getInstance().formatUnit(context, CalendarUnitFormatter.CalendarUnit.COMPLEX_WEEKS);
                List<Integer> selectDay = new ArrayList<>();
                if (rule.byday != null) {
                    for (Integer day : rule.byday) {
                        // The rule's byday values are converted with
                        // RecurrenceFormatter.dayFlagToIndex into the index form that data holds
                        // for weekly units.
                        selectDay.add(RecurrenceFormatter.dayFlagToIndex(day));
                    }
                }
                repeatDataBean.data = selectDay;
                break;
            case BMLocalEventRecurrence.MONTHLY:
                repeatDataBean.unit = interval <= 1 ? CalendarUnitFormatter.getInstance().formatUnit(context, CalendarUnitFormatter.CalendarUnit.SINGULAR_MONTH) : CalendarUnitFormatter.getInstance().formatUnit(context, CalendarUnitFormatter.CalendarUnit.COMPLEX_MONTHS);
                MonthRepeatType repeatType = MonthRepeatType.THE_SAME_DAY;
                // Any by-day entry marks the rule as the Nth-weekday form; bymonthday is not
                // consulted.
                if (rule.bydayCount > 0) {
                    repeatType = MonthRepeatType.THE_SAME_WEEK_MONTH;
                }
                repeatDataBean.data = repeatType;
                break;
            case BMLocalEventRecurrence.YEARLY:
                repeatDataBean.unit = interval <= 1 ? CalendarUnitFormatter.getInstance().formatUnit(context, CalendarUnitFormatter.CalendarUnit.SINGULAR_YEAR) : CalendarUnitFormatter.getInstance().formatUnit(context, CalendarUnitFormatter.CalendarUnit.COMPLEX_YEARS);
                break;
            default:
        }
        repeatDataBean.repeatDescription = RecurrenceFormatter.getRepeatText(context, rule);
        if (!TextUtils.isEmpty(rule.until)) {
            // until is parsed to milliseconds only when present, so endTime stays 0 for open-ended
            // rules.
            repeatDataBean.endTime = CalendarUtils.parseTimeToMillis(rule.until);
        }
    }

    /**
     * Builds a BMRecurrenceRule from the fields, taking the day of month, weekday and weekday
     * ordinal from ruleCalendar. The endTime parameter, not the field, is used, and only when it
     * is above 0.
     */
    public BMRecurrenceRule toBMRecurrenceRule(Calendar ruleCalendar, long endTime) {
        BMRecurrenceRule rule;
        if (interval == UN_REPEAT_INTERVAL) {
            // The sentinel maps to interval 1 and the period type with value 0, with no extra and
            // no end date.
            rule = new BMRecurrenceRule(1, BMCalendarConst.BMPeriodType.valueOf(0));
        } else {
            // If unit matches no period, the rule is still built with type UNREPEATED, a null
            // extra and the current interval.
            BMCalendarConst.BMPeriodType type = BMCalendarConst.BMPeriodType.UNREPEATED;
            RepeatExtra extra = null;
            if (CalendarUnitFormatter.getInstance().formatUnit(CalendarDataManager.getInstance().getContext(), CalendarUnitFormatter.CalendarUnit.SINGULAR_DAY).equals(unit)
                    || CalendarUnitFormatter.getInstance().formatUnit(CalendarDataManager.getInstance().getContext(), CalendarUnitFormatter.CalendarUnit.COMPLEX_DAYS).equals(unit)) {
                type = BMCalendarConst.BMPeriodType.DAY;
            } else if (CalendarUnitFormatter.getInstance().formatUnit(CalendarDataManager.getInstance().getContext(), CalendarUnitFormatter.CalendarUnit.SINGULAR_WEEK).equals(unit)
                    || CalendarUnitFormatter.getInstance().formatUnit(CalendarDataManager.getInstance().getContext(), CalendarUnitFormatter.CalendarUnit.COMPLEX_WEEKS).equals(unit)) {
                type = BMCalendarConst.BMPeriodType.WEEK;
                if (data != null) {
                    List<Integer> temp = AppUtils.castList(data, Integer.class);
                    // An empty weekday list leaves extra null, so the rule carries no weekday
                    // offsets.
                    if (temp.size() > 0) {
                        extra = new RepeatExtra();
                        extra.type = RepeatType.WeekDay.getValue();
                        int[] week = new int[temp.size()];
                        for(int i = 0; i < temp.size(); i++) {
                            week[i] = temp.get(i);
                        }
                        extra.offset = week;
                    }
                }
            } else if (CalendarUnitFormatter.getInstance().formatUnit(CalendarDataManager.getInstance().getContext(), CalendarUnitFormatter.CalendarUnit.SINGULAR_MONTH).equals(unit)
                    || CalendarUnitFormatter.getInstance().formatUnit(CalendarDataManager.getInstance().getContext(), CalendarUnitFormatter.CalendarUnit.COMPLEX_MONTHS).equals(unit)) {
                type = BMCalendarConst.BMPeriodType.MONTH;
                if (data != null) {
                    extra = new RepeatExtra();
                    if ((MonthRepeatType) data == MonthRepeatType.THE_SAME_DAY) {
                        extra.type = RepeatType.MonthDay.getValue();
                        int[] day = new int[1];
                        // Example: a ruleCalendar on the 15th gives offset [15].
                        int monthDay = ruleCalendar.get(Calendar.DATE);
                        day[0] = monthDay;
                        extra.offset = day;
                    }else{
                        extra.type = RepeatType.MonthWeek.getValue();
                        // Offset order is ordinal first, then weekday: the second Thursday gives
                        // [2, 5], since Calendar.THURSDAY is 5.
                        int[] day = new int[2];
                        int server = ruleCalendar.get(Calendar.DAY_OF_WEEK);
                        int month = ruleCalendar.get(Calendar.DAY_OF_WEEK_IN_MONTH);
                        day[0] = month;
                        day[1] = server;
                        extra.offset = day;
                    }
                }
            } else if (CalendarUnitFormatter.getInstance().formatUnit(CalendarDataManager.getInstance().getContext(), CalendarUnitFormatter.CalendarUnit.SINGULAR_YEAR).equals(unit)
                    || CalendarUnitFormatter.getInstance().formatUnit(CalendarDataManager.getInstance().getContext(), CalendarUnitFormatter.CalendarUnit.COMPLEX_YEARS).equals(unit)) {
                type = BMCalendarConst.BMPeriodType.YEAR;
            }
            rule = new BMRecurrenceRule(interval, type);
            rule.setRepeatExtra(extra);
            if (endTime > 0) {
                rule.setEndDate(endTime);
            }
        }
        return rule;
    }

    /**
     * Builds a local recurrence rule from the fields. ruleCalendar supplies the weekday, ordinal
     * and day of month, and isAllDay controls how endTime becomes the until text. An unmatched
     * unit leaves freq at its default, while interval and until are still set.
     */
    public BMLocalEventRecurrence toLocalRecurrenceRule(Calendar ruleCalendar, long endTime, boolean isAllDay) {
        BMLocalEventRecurrence localRule = new BMLocalEventRecurrence();
        if(CalendarUnitFormatter.getInstance().formatUnit(CalendarDataManager.getInstance().getContext(), CalendarUnitFormatter.CalendarUnit.SINGULAR_DAY).equals(unit)
             || CalendarUnitFormatter.getInstance().formatUnit(CalendarDataManager.getInstance().getContext(), CalendarUnitFormatter.CalendarUnit.COMPLEX_DAYS).equals(unit)) {

            localRule.freq = BMLocalEventRecurrence.DAILY;
        }else if(CalendarUnitFormatter.getInstance().formatUnit(CalendarDataManager.getInstance().getContext(), CalendarUnitFormatter.CalendarUnit.SINGULAR_WEEK).equals(unit)
              || CalendarUnitFormatter.getInstance().formatUnit(CalendarDataManager.getInstance().getContext(), CalendarUnitFormatter.CalendarUnit.COMPLEX_WEEKS).equals(unit)) {
            localRule.freq = BMLocalEventRecurrence.WEEKLY;
            int week = ruleCalendar.get(Calendar.DAY_OF_WEEK);
            // Null data leaves byday and bydayCount untouched.
            if (data != null) {
                // The array has at least one slot, and slot 0 is preset to ruleCalendar's weekday.
                // With a non-empty list every slot is overwritten; with an empty list byday keeps
                // that weekday while bydayCount is 0.
                int[] days = new int[Math.max(1, ((List<Integer>)data).size())];
                days[0] = RecurrenceFormatter.indexToDayFlag(week);
                localRule.bydayCount = ((List<Integer>)data).size();
                for (int i = 0; i < ((List<Integer>)data).size(); i++) {
                    days[i] = RecurrenceFormatter.indexToDayFlag(((List<Integer>)data).get(i));
                }
                localRule.byday = days;
            }
        }else if(CalendarUnitFormatter.getInstance().formatUnit(CalendarDataManager.getInstance().getContext(), CalendarUnitFormatter.CalendarUnit.SINGULAR_MONTH).equals(unit)
             || CalendarUnitFormatter.getInstance().formatUnit(CalendarDataManager.getInstance().getContext(), CalendarUnitFormatter.CalendarUnit.COMPLEX_MONTHS).equals(unit)) {
            localRule.freq = BMLocalEventRecurrence.MONTHLY;
            int week = ruleCalendar.get(Calendar.DAY_OF_WEEK);
            int num = ruleCalendar.get(Calendar.DAY_OF_WEEK_IN_MONTH);
            int day = ruleCalendar.get(Calendar.DATE);

            // Null data is not THE_SAME_DAY, so it takes the by-weekday branch.
            if ((MonthRepeatType)data == MonthRepeatType.THE_SAME_DAY) {
                int[] days = new int[1];
                days[0] = day;
                localRule.bymonthdayCount = days.length;
                localRule.bymonthday = days;
            }else{
                // Example: the second Thursday gives byday holding Thursday's flag and bydayNum
                // [2], one entry each.
                int[] weeks = new int[1];
                weeks[0] = RecurrenceFormatter.indexToDayFlag(week);
                localRule.bydayCount = weeks.length;
                localRule.byday = weeks;
                int[] nums = new int[1];
                nums[0] = num;
                localRule.bydayNum = nums;
            }
        }else if(CalendarUnitFormatter.getInstance().formatUnit(CalendarDataManager.getInstance().getContext(), CalendarUnitFormatter.CalendarUnit.SINGULAR_YEAR).equals(unit)
             || CalendarUnitFormatter.getInstance().formatUnit(CalendarDataManager.getInstance().getContext(), CalendarUnitFormatter.CalendarUnit.COMPLEX_YEARS).equals(unit)) {
            localRule.freq = BMLocalEventRecurrence.YEARLY;
        }

        // interval is copied as is.
        localRule.interval = interval;
        if (endTime > 0) {
            Time time = new Time();
            // For all-day events the Time is already in UTC, so endTime's fields are read in UTC
            // and the zone switch below does not shift them. For timed events the fields are read
            // in the device's default zone and then converted to UTC.
            if (isAllDay) {
                time.timezone = Time.TIMEZONE_UTC;
            }
            time.set(endTime);
            time.normalize(false);
            time.switchTimezone(Time.TIMEZONE_UTC);
            // Stored as a UTC date-time string in the form that transFromLocalRRuler later parses
            // with CalendarUtils.parseTimeToMillis.
            localRule.until = time.format2445();
        }
        return localRule;
    }

    /**
     * Rebuilds repeatDescription from interval, unit and data, taking the day values from
     * startCalendar; a null context leaves the current text unchanged.
     */
    public void updateDescription(Context context, Calendar startCalendar) {
        if (context == null) {
            return;
        }

        String[] weekName = context.getResources().getStringArray(com.qualatec.ultracalendar.R.array.bm_cl_common_week);
        String[] numberName = context.getResources().getStringArray(com.qualatec.ultracalendar.R.array.bm_cl_month_week_number);
        // The local names do not match their contents: day holds DAY_OF_WEEK and week holds the
        // day of month. They are passed so that formatSingularTip and getComplexMonthTip receive
        // the weekday as week and the date as day.
        int day = startCalendar.get(Calendar.DAY_OF_WEEK);
        int num = startCalendar.get(Calendar.DAY_OF_WEEK_IN_MONTH);
        int week = startCalendar.get(Calendar.DATE);
        String description;
        // Only an interval of exactly 1 uses singular text. Any other value, including 0 and -1,
        // goes to the plural branches, which compare only against plural units and otherwise leave
        // an empty string.
        if (interval == 1) {
            description = formatSingularTip(context, weekName, numberName, day, week, num);
        } else {
            description = "";
            if (CalendarUnitFormatter.getInstance().formatUnit(context, CalendarUnitFormatter.CalendarUnit.COMPLEX_DAYS).equals(unit)) {
                description = context.getResources().getString(com.qualatec.ultracalendar.R.string.bm_repeat_custom_every_day, interval);
            } else if (CalendarUnitFormatter.getInstance().formatUnit(context, CalendarUnitFormatter.CalendarUnit.COMPLEX_WEEKS).equals(unit)) {
                if (data != null) {
                    List<Integer> temp = AppUtils.castList(data, Integer.class);
                    // Example: interval 3 with data [2, 4] fills the every-week text with 3 and
                    // weekNames[1],weekNames[3].
                    description = context.getResources().getString(com.qualatec.ultracalendar.R.string.bm_repeat_custom_every_week_day, interval, getSelectWeekStr(temp, weekName));
                } else {
                    description = context.getResources().getString(com.qualatec.ultracalendar.R.string.bm_repeat_custom_every_week, interval);
                }
            } else if (CalendarUnitFormatter.getInstance().formatUnit(context, CalendarUnitFormatter.CalendarUnit.COMPLEX_MONTHS).equals(unit)) {
                if (data != null) {
                    // A null data goes to the generic every-N-months text instead; a non-null one
                    // names the day of month or the Nth weekday.
                    description = getComplexMonthTip(context, (MonthRepeatType) data, day, week, num, weekName, numberName);
                } else {
                    description = context.getResources().getString(com.qualatec.ultracalendar.R.string.bm_repeat_custom_every_month, interval);
                }
            } else if (CalendarUnitFormatter.getInstance().formatUnit(context, CalendarUnitFormatter.CalendarUnit.COMPLEX_YEARS).equals(unit)) {
                description = context.getResources().getString(com.qualatec.ultracalendar.R.string.bm_repeat_custom_every_year, interval);
            }
        }
        repeatDescription = description;
    }
}
