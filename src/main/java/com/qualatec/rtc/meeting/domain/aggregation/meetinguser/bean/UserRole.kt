/*
 * Defines the three user roles as serializable singletons, each with a fixed sort value.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean

import kotlinx.serialization.Serializable

@Serializable
sealed class UserRole(val sort: Int) {
    /**
     * Host has the lowest sort value (0) and Audience the highest (2).
     */
    object Host : UserRole(0)

    object CoHost : UserRole(1)

    object Audience : UserRole(2)
}
