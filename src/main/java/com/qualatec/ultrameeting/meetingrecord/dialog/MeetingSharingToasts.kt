package com.qualatec.ultrameeting.meetingrecord.dialog

import account.appContext
import android.widget.Toast
import com.qualatec.ultrameeting.R
import hook.safeShow

/**
 * Uses the same server-error text as the settings save failure.
 */
fun showToastWhenGetShareInfoError() {
    Toast.makeText(
        appContext(),
        R.string.bu_common_server_error,
        Toast.LENGTH_SHORT
    ).safeShow()
}

/**
 * Passed as a function reference and shown after share info loads.
 */
fun showToastWhenGetShareInfoSuccess() {
    Toast.makeText(
        appContext(),
        R.string.bm_clmt_share_info_copy,
        Toast.LENGTH_SHORT
    ).safeShow()
}

fun showShareSettingErrorToast() {
    Toast.makeText(
        appContext(),
        R.string.bu_common_server_error,
        Toast.LENGTH_SHORT
    ).safeShow()
}
