/*
 * Sorts call event names into logging levels through a String extension that wraps the name itself
 * in an ErrorRule with INFO, WARN or ERROR level. Callers import the extension from the object and
 * call it on an event string, and the name is passed through unchanged as the rule's second
 * argument.
 */
package io.rongcloud.beemcall.main.model

import app.rule.ErrorLevel
import app.rule.ErrorRule

object CallEventLevels {

    fun String.toErrorRule(): ErrorRule {
        // Matching is exact and case-sensitive, so "ringing" or any unlisted name falls through to
        // the else branch and gets INFO, the same level as the normal call events listed first.
        return when (this) {
            "RINGING",
            "DECLINED",
            "NO_ANSWER",
            "CALLING",
            "CANCELED",
            "ENDED",
            "CONNECTING",
            "INVITED",
            "ACCEPT_BY_OTHER_CLIENT",
            "HANGUP_BY_OTHER_CLIENT",
            "BUSY_LINE_RINGING",
            "BUSY_LINE_WAIT",
            "MISSED",
            "ACCEPT_CARRIER",
            "ON_PHONE",
            "ON_PHONE_ENDED",
            "ON_DEVICE_ENABLE",
            "ON_CALL",
            "OTHER_CLIENT_CALLING",
            "REMOTE_ACCEPT_CARRIER" -> {
                ErrorRule(ErrorLevel.INFO, this)
            }

            "LOGOUT",
            "OTHER_CLIENT_LOGIN",
            "IDLE",
            "OTHER_CLIENT_IN_RTC",
            "OTHER_JOINED_RTC",
            "NONE",
            "ON_DEVICE_DISABLE",
            "REMOTE_LOGOUT",
            "REMOTE_OTHER_CLIENT_IN_RTC",
            "REMOTE_OTHER_JOINED_RTC",
            "REMOTE_OTHER_CLIENT_LOGIN" -> {
                ErrorRule(ErrorLevel.WARN, this)
            }

            "KICKED_BY_SERVER",
            "CONNECTION_ERROR",
            "PUBLISH_ERROR",
            "SUBSCRIBE_ERROR",
            "REMOTE_KICKED_BY_SERVER",
            "REMOTE_CONNECTION_ERROR",
            "REMOTE_PUBLISH_ERROR",
            "REMOTE_SUBSCRIBE_ERROR",
            "JOIN_RTC_ERROR",
            "REMOTE_JOIN_RTC_ERROR",
            "BOUNDARY_ENDED" -> {
                ErrorRule(ErrorLevel.ERROR, this)
            }

            else -> ErrorRule(ErrorLevel.INFO, this)
        }
    }
}
