/*
 * Immutable value pairing a channel id with a target id, compared by both fields.
 */
package com.qualatec.im.livedatabus.event

data class BroadcastDeleteEvent(val channelId: String, val targetId: String)
