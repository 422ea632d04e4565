package selectteam

/**
 * Which feature opened the team picker: a quick meeting or a calendar schedule. The picker treats
 * teams already chosen differently for a quick meeting.
 */
enum class SelectTeamSource {
    QUICK_MEETING,
    SCHEDULE,
}
