/*
 * Sealed contract for in-app invite notifications, implemented here by a layout banner and a
 * floating window.
 */
package io.rongcloud.beemcall.main.view.callnotify

import android.graphics.Bitmap

/**
description 应用内通知界面
 */
internal sealed interface NotifyView {

    fun show(
        icon: Bitmap,
        firstDisplay: String,
        appendDisplay: String,
        justReplace: Boolean = false
    )

    fun dismiss()

    val isShowing: Boolean

}
