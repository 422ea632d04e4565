/*
 * Two values passed as the from argument of showSelectTeamDialog.
 */
package com.qualatec.common.business.ultra

enum class MeetingSelectTeamFrom() {
    QUICK_MEETING,
    SCHEDULE
}
