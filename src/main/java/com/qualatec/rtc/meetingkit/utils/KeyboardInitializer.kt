/*
 * Stores the application in AppContext and registers soft-keyboard lifecycle callbacks, but only
 * on a call that finds AppContext empty; later calls and null contexts do nothing.
 */
package com.qualatec.rtc.meetingkit.utils

import android.app.Application
import android.content.Context
import app.util5.AppContext
import com.qualatec.protocol.widget.keyboard.SoftKeyBoardManager

/**
 * 键盘初始化工具类，为软键盘管理注册 Activity 生命周期回调
 */
object KeyboardInitializer {

    fun init(context: Context?) {
        val application = context?.applicationContext
        // ToastUtil reads the application stored here when it builds its toasts.
        if (AppContext.getInstance().application == null && application is Application) {
            AppContext.getInstance().application = application
            SoftKeyBoardManager.getInstance()
                .registerActivityLifecycleCallback(AppContext.getInstance().application)
        }
    }
}
