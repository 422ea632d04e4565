package com.qualatec.ultrameeting.detail.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One member of a meeting as the member list screen shows it. It travels as a parcelable
 * ArrayList extra ("intent_key_member_list") to MeetingMemberActivity.
 *
 * @param userType 1 marks an unverified member (not clickable, shown with the unverified tag)
 * @param avatar the avatar URL; when empty, the avatar is loaded by user id
 */
@Parcelize
data class MeetingMember(
    val userId: String,
    val orgId: String,
    val userNickName: String?,
    val userType: Int,
    val avatar: String?
) : Parcelable
