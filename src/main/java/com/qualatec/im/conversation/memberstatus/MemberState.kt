/*
 * A boolean status flag paired with a version; the defaults are false and zero.
 */
package com.qualatec.im.conversation.memberstatus

internal data class MemberState(val value: Boolean = false, val version: Long = 0L)
