package detail

/**
 * One summary row of a past meeting's detail page (MeetingInfoState.HistoryMeetingInfo.meetingInfoList,
 * shown by MeetingMetaAdapter).
 *
 * @param memberId the row's key ("success_member", "refusal_member", "number_speakers", ...): the
 *   adapter hands it to its click listener, which opens the member list that row counts
 * @param title the row's label
 * @param content the row's value as shown (a count, a duration)
 * @param showArrow whether the row shows its arrow (and so leads somewhere); true for a count above 0
 */
data class HistoryInfoItem(
    val memberId: String,
    val title: String,
    val content: String,
    val showArrow: Boolean
)
