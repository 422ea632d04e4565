package io.rongcloud.beemcall.api

import io.rongcloud.beemcall.R
import kotlinx.coroutines.delay
import dialog.AlertDialogBuilder

/**
 * Shows a non-cancelable notice that the call was joined on another device, if any activity is
 * resumed, after a 100 ms wait.
 */
internal suspend fun joinedOnAnotherDeviceTip() {
    delay(100)
    if (CallApi.instance.resumedActivities().isNotEmpty()) {
        // Which activity hosts the dialog depends on the iteration order of the resumed-activities
        // map.
        val value = CallApi.instance.resumedActivities().values.first()
        AlertDialogBuilder(value, true).apply {
            setMessage(R.string.tips_joined_on_another_device)
            setConfirmText(R.string.baselib_confirm)
            setCancelable(false)
            show()
        }
    }
}
