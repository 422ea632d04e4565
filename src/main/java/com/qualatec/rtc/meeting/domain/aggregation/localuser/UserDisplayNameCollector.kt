/*
 * Receives user id and name pairs, asks the user manager's IM service for a display name from
 * both, and forwards that name downstream.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser

import kotlinx.coroutines.flow.FlowCollector

internal class UserDisplayNameCollector(
    private val downstream: FlowCollector<String>,
    private val userManager: LocalUserManager
) : FlowCollector<Pair<String, String>> {
    override suspend fun emit(value: Pair<String, String>) {
        val (userId, userName) = value
        val displayName = userManager.imService.getDisplayName(userId, userName)
        downstream.emit(displayName)
    }

}
