/*
 * Shows short toasts with the application stored in AppContext, which KeyboardInitializer.init
 * fills; two helpers first load fixed network-error strings.
 */
package com.qualatec.rtc.meetingkit.utils

import android.widget.Toast
import app.hook.SafeInvoker
import app.util5.AppContext
import util.ResourceUtils
import com.qualatec.rtc.meetingkit.R

object ToastUtil {

    fun showJoinLimitToast() {
        showToast(ResourceUtils.getStringRes(R.string.meeting_newwork_error_join_limit))
    }

    fun showRetryToast() {
        showToast(ResourceUtils.getStringRes(R.string.meeting_newwork_error_tip_retry))
    }

    fun showToast(string:String){
        SafeInvoker.safeShowToast(Toast.makeText(AppContext.getInstance().application, string, Toast.LENGTH_SHORT))
    }
}
