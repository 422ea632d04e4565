/*
 * Puts the given text on the system clipboard as a plain-text clip, replacing whatever clip was
 * there before.
 */
package com.qualatec.rtc.meetingkit.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.hook.SafeInvoker

object ClipboardUtil {
    /**
     * 实现文本复制功能
     * @param context context
     * @param content 要复制的文本
     */
    fun copyToClipboard(context: Context, content: String) {
        // The cast throws if the service lookup returns null or any type other than
        // ClipboardManager.
        val cmb =
            SafeInvoker.safeGetSystemService(
                context,
                Context.CLIPBOARD_SERVICE
            ) as ClipboardManager
        val clipData = ClipData.newPlainText("Label", content)
        cmb.setPrimaryClip(clipData)
    }
}
