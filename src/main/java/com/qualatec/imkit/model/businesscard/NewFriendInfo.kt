/*
 * Holds five required strings describing one user; none may be null.
 */
package com.qualatec.imkit.model.businesscard

data class NewFriendInfo(
    val userName: String,
    val region: String,
    val mobile: String,
    val uid: String,
    val avatarUrl: String
)
