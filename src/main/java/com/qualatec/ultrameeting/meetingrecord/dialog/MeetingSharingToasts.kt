/*
 * Builds short toasts from the application context and passes them to SafeInvoker.safeShowToast.
 * Both failure toasts show the same server-error string, while the success toast shows the copy
 * message.
 */
package com.qualatec.ultrameeting.meetingrecord.dialog

import app.account2.appContext
import android.widget.Toast
import com.qualatec.ultrameeting.R
import app.hook.SafeInvoker

fun showToastWhenGetShareInfoError() {
    SafeInvoker.safeShowToast(Toast.makeText(
        appContext(),
        R.string.bu_common_server_error,
        Toast.LENGTH_SHORT
    ))
}

/**
 * Passed as the onSucceeded callback when share info is requested.
 */
fun showToastWhenGetShareInfoSuccess() {
    SafeInvoker.safeShowToast(Toast.makeText(
        appContext(),
        R.string.bm_clmt_share_info_copy,
        Toast.LENGTH_SHORT
    ))
}

fun showShareSettingErrorToast() {
    SafeInvoker.safeShowToast(Toast.makeText(
        appContext(),
        R.string.bu_common_server_error,
        Toast.LENGTH_SHORT
    ))
}
