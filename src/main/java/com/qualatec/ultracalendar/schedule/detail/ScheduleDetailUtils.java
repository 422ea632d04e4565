/*
 * Final class that declares no members, so it holds no state.
 */
package com.qualatec.ultracalendar.schedule.detail;

public final class ScheduleDetailUtils {
}
