/*
 * Base activity for meeting screens; it implements MeetingPage, so isMeetingActivity recognises it
 * and its subclasses. Creation registers the activity in ActivityStack, keeps the screen on and
 * attaches MeetingFinishGuard. Each resume asks the guard whether to finish. Destruction allows
 * the screen to turn off, detaches the guard and dismisses any showing loading dialog before
 * calling super. Once attached to a window, the status bar mode is set and both system bars get
 * one fixed colour.
 */
package com.qualatec.rtc.meetingkit.common

import android.app.Activity
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import page.MeetingPage
import app.activity.stack.ActivityStack
import app.screen.ScreenKeeper
import app.util5.setClassLoaderForLifecycle
import app.util5.StatusBarUtils
import com.qualatec.rtc.meetingkit.R
import android.app.Dialog as LoadingDialog2
import guard.MeetingFinishGuard

open class MeetingBaseActivity : AppCompatActivity(), MeetingPage {

    companion object {
        fun isMeetingActivity(aty: Activity): Boolean {
            return aty is MeetingPage
        }
    }

    private var loadingDialog: LoadingDialog2? = null
    private val lifecycleHelper = MeetingFinishGuard(this)

    fun dismissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
        }
    }

    fun changeSystemBarAndNavColor(@ColorRes colorId: Int) {
        StatusBarUtils.setStatusBarColor2(this, ContextCompat.getColor(this, colorId))
        StatusBarUtils.setNavigationBarColor(this, colorId)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        StatusBarUtils.setStatusBarDarkMode(this, dark = false, hideStatusBarBackground = true)
        changeSystemBarAndNavColor(R.color.color_11232E)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, which restores state from the same bundle.
        setClassLoaderForLifecycle(savedInstanceState, classLoader)
        super.onCreate(savedInstanceState)

        //记录所有的Activity
        ActivityStack.addActivity(this)

        ScreenKeeper.keepScreenOn(this)

        lifecycleHelper.onAttach()
    }

    override fun onDestroy() {
        ScreenKeeper.allowScreenOff(this)
        lifecycleHelper.onDetach()
        //移除继承加载loading
        dismissLoadingDialog()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // On each resume, the guard decides whether this activity finishes.
        lifecycleHelper.checkAndFinish()
    }

}
