package model

/** A member in the host's successor picker (leaving as host): who they are and whether the row is chosen. */
data class MeetingMember2(
    val userName: String,
    val userId: String,
    val userIcon: String,
    val isCoHost: Boolean,
    val isSelected: Boolean,
)
