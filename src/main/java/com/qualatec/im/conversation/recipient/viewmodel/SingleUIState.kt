/*
 * Immutable UI state for one recipient's message times, each defaulting to "..." with both title
 * flags off.
 */
package com.qualatec.im.conversation.recipient.viewmodel

data class SingleUIState(
    val playedTime: String = "...",
    val readTime: String = "...",
    val deliveredTime: String = "...",
    val openedTime: String = "...",

    val showPlayedTitle: Boolean = false,
    val showOpenedTitle: Boolean = false,
)
