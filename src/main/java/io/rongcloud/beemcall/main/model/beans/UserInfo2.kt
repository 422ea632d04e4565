/*
 * Carries a user's id, name and profile URL, plus a channel id that defaults to empty and can be
 * reassigned after creation.
 */
package io.rongcloud.beemcall.main.model.beans

data class UserInfo2(
    val userId: String,
    val userName: String,
    val profileUrl: String,
    var channelId: String = "")
{
    // Printed under the "UserInfo" label
    override fun toString(): String =
        "UserInfo(userId=$userId, userName=$userName, profileUrl=$profileUrl, channelId=$channelId)"
}
