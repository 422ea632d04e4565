/*
 * Sealed root for chat errors, the error type parameter of ChatViewModel's flow hub.
 */
package com.qualatec.rtc.meetingkit.chatold

sealed class ChatError
