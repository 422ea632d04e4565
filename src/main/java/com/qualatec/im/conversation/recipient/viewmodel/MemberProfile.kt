package com.qualatec.im.conversation.recipient.viewmodel

/**
 * One member row of the recipient screen: the user, the name shown for them and their avatar
 * (a portrait URL or a generated default avatar).
 */
data class MemberProfile(
    val userId: String,
    val name: String?,
    val portraitUrl: String?
)
