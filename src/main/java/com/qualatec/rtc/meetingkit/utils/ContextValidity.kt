/*
 * Reports whether a context belongs to an application or to an activity that is neither finishing
 * nor destroyed, unwrapping at most one ContextWrapper layer.
 */
package com.qualatec.rtc.meetingkit.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper

fun isContextAlive(context: Context?): Boolean {
    return when {
        context == null -> false

        context is Application -> true

        context is Activity -> context.isActivityAlive()

        // Application and Activity are wrappers too, so this branch must come after them; a
        // wrapper around another wrapper returns false.
        context is ContextWrapper -> {
            when (val baseContext = context.baseContext) {
                is Application -> true
                is Activity    -> baseContext.isActivityAlive()
                else           -> false
            }
        }

        else -> false
    }
}
