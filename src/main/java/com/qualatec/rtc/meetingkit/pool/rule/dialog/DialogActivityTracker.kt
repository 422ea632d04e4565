package com.qualatec.rtc.meetingkit.pool.rule.dialog

import stack.ActivityStack
import android.app.Activity
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity

/**
 * DialogActivityTracker
 *
 * 作用：集中管理所有依赖宿主 Activity（QuataLiaActivity）生命周期
 * 或 Context 安全校验的逻辑，包括：
 *
 * 1. 获取安全 Activity（getSafeActivity）
 * 2. 是否系统窗口模式（isSystemWindowMode）
 * 3. 获取展示用 Activity（用于弹窗）
 * 4. 获取非 Host Activity
 * 5. 绑定/解绑宿主 Activity（setHostActivity/clear）
 * 6. 宿主 Activity 生命周期监听回调（pauseListeners/resumeListeners）
 */
object DialogActivityTracker {

    /* ---------------- 宿主 Activity ---------------- */

    // 当前持有的宿主 Activity
    private var currentActivity: QuataLiaActivity? = null

    // Activity 生命周期监听列表（由使用方注册）
    private val listeners: MutableSet<PauseResumeListener> = HashSet()

    /* ---------------- 宿主 Activity 管理 ---------------- */

    /** 返回未结束、未销毁的 Activity，否则返回 null */
    fun getSafeActivity(): Activity? {
        // When the meeting activity is on top, the one beneath it is used instead, so dialogs
        // never take the meeting activity as their context.
        val activity = if(ActivityStack.getInstance().getCurrentActivityName() ==
            QuataLiaActivity::class.java.name){
            ActivityStack.getInstance().getPreviousActivity()
        }else{
            ActivityStack.getInstance().getCurrentActivity()
        }
        // Activity 被销毁或正在销毁时，不允许作为 Dialog 的 Context
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return null
        }
        return activity
    }

    /** 是否处于系统窗口模式 */
    private fun isSystemWindowMode() = currentActivity?.poolModel?.isSystemWindowMode() == true

    /** 用于 Dialog 展示的宿主 Activity（系统模式或普通模式）*/
    fun getDisplayActivity(): Activity? {
        // 非系统窗口模式，统一使用 currentActivity（QuataLiaActivity）
        if (!isSystemWindowMode()) return currentActivity
        // 系统窗口模式下，从 Activity 栈中选择 Activity
        return if(ActivityStack.getInstance().getCurrentActivityName() ==
            QuataLiaActivity::class.java.name){
            // Same selection as getSafeActivity, but a finishing or destroyed activity can still
            // be returned here.
            ActivityStack.getInstance().getPreviousActivity()
        }else{
            ActivityStack.getInstance().getCurrentActivity()
        }
    }

    /** 返回一个“非 Host”的 Activity，防止误在 Host Activity 上创建弹窗 */
    fun getNonHostActivity(): Activity? {
        // 默认返回栈顶 Activity
        val topActivity = ActivityStack.getInstance().getTopActivity()

        // 非系统窗口模式下直接返回栈顶 Activity
        if (!isSystemWindowMode()) return topActivity

        // 系统窗口模式时，如果 topActivity 恰好是 QuataLiaActivity，
        // 则将其视为 Host Activity，不允许展示任何弹窗，直接返回 null
        return if (topActivity?.javaClass?.name == QuataLiaActivity::class.java.name) null else topActivity
    }

    /** 绑定宿主 Activity */
    fun setHostActivity(activity: QuataLiaActivity) {
        // Held strongly until clear() is called.
        currentActivity = activity
    }

    /** 清理所有宿主内容 */
    fun clear() {
        currentActivity = null
        // Listeners are dropped too, so users must add them again after a new host is set.
        listeners.clear()
    }

    /* ---------------- 生命周期监听 ---------------- */

    /** Activity 暂停生命周期监听器 */
    interface PauseResumeListener {
        fun onPause()
        fun onResume()
    }

    /** 触发所有监听器的 onPause */
    fun pauseListeners() {
        // Listeners sit in a HashSet, so call order is unspecified and a listener added twice is
        // called only once.
        listeners.forEach { it.onPause() }
    }

    /** 触发所有监听器的 onResume */
    fun resumeListeners() {
        listeners.forEach { it.onResume() }
    }

    /** 添加监听器 */
    fun addListener(listener: PauseResumeListener) {
        listeners.add(listener)
    }

    /** 移除监听器 */
    fun removeListener(listener: PauseResumeListener) {
        listeners.remove(listener)
    }
}
