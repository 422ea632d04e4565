/*
 * Shows a one-time swipe hint over the meeting pool, once per current user id, when there are
 * several pages. After initViews binds the three views, it collects the pool UI state on the
 * host's lifecycle scope, and each emission goes through the `when` chain. showReminder then
 * schedules the gesture animation and the hide on reminderImg. The running animator is kept in
 * reminderImg.tag, so hideReminder can cancel it. initViews must run before any other method,
 * because the views are `lateinit`.
 */
package com.qualatec.rtc.meetingkit.pool.layout.center.reminder

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.lifecycle.lifecycleScope

import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity

import meeting.scene.MeetingScene

import io.BasePresenter2
import io.rong.imlib.RongIMClient

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import app.util5.DensityUtils
import app.util5.KeyValueStore

class MeetingReminderLayout(override val host: QuataLiaActivity) : BasePresenter2(host) {

    companion object {
        /**
         * The current user id is appended to this prefix, so each user gets a separate flag.
         */
        private const val KEY_FIRST_MEETING_CAN_SCROLL = "is_first_meeting_can_scroll"
    }

    private lateinit var reminderLayout: View
    private lateinit var reminderBg: View
    private lateinit var reminderImg: View

    override fun initViews() {
        reminderLayout = host.findViewById(R.id.fl_reminder)
        reminderBg = host.findViewById(R.id.iv_remind_bg)
        reminderImg = host.findViewById(R.id.iv_reminder)
        // Branches are tested in order, so Idle, system-window or single-page states (for example
        // a page count of 1) stop the hint even when the flag is still unset.
        host.poolModel.uiPoolState.onEach { poolState ->
            // 多页且当前用户未提示过时，只展示一次滑动提示
            when {
                poolState.sceneType == MeetingScene.SceneType.Idle -> {
                }
                poolState.sceneType == MeetingScene.SceneType.SystemWindow -> {
                }
                host.poolModel.isSystemWindowMode() -> {
                }
                poolState.pagerProvider.getPageCount() < 2 -> {
                }
                // The flag is written right after showing, so every later emission falls through
                // to `else` and the hint appears only once for this user id.
                !isFirstMeetingScrollable -> {
                    showReminder()
                    isFirstMeetingScrollable = true
                }
                else -> {

                }
            }
        }.launchIn(host.lifecycleScope)
    }

    private fun showReminder() {
        reminderLayout.visibility = View.VISIBLE
        // Both delays run from the same moment, so the animation starts at 300 ms and the hide
        // comes at 3300 ms, giving about 3000 ms of 900 ms passes.
        reminderImg.postDelayed(
            {
                startReminderAnimation()
            }, 300
        )

        reminderImg.postDelayed(
            {
                hideReminder()
            }, 3300
        )
    }

    private fun hideReminder() {
        // Makes repeated or late calls do nothing once the layout is no longer visible.
        if (reminderLayout.visibility != View.VISIBLE) return
        // The tag holds the infinite animator set in startReminderAnimation; cancelling it before
        // hiding stops it from running on an invisible view.
        if (reminderImg.tag != null) {
            (reminderImg.tag as ObjectAnimator).cancel()
            reminderImg.tag = null
        }
        reminderLayout.visibility = View.GONE
    }

    /**
     * The key is suffixed with RongIMClient.getInstance().getCurrentUserId(), so each suffix keeps its own flag; a missing value
     * reads false and lets the reminder show.
     */
    private var isFirstMeetingScrollable: Boolean
        get() =
            KeyValueStore.getDefault()
                .getBooleanOrDefault(
                    KEY_FIRST_MEETING_CAN_SCROLL + RongIMClient.getInstance().getCurrentUserId(),
                    false
                )
        set(isShown) {
            // Writes under the same user-suffixed key that the getter reads.
            KeyValueStore.getDefault()
                .putBoolean(KEY_FIRST_MEETING_CAN_SCROLL + RongIMClient.getInstance().getCurrentUserId(), isShown)
        }

    private fun startReminderAnimation() {
        //提示手势动画
        val animatorWidthOffset = DensityUtils.dp2px(25f)
        // The start x is the background's x plus a horizontal inset: a fixed 35 dp on tablets, or
        // 18 dp multiplied by the scale factor on phones.
        val offset = if (DensityUtils.isTablet(host.applicationContext)) {
            DensityUtils.dp2px(35f) + reminderBg.x
        } else {
            reminderBg.x.plus(
                DensityUtils.dp2px(18f) * DensityUtils.getScaleFactor(
                    host.applicationContext
                )
            )
        }
        // The five values split 900 ms into four segments; the first holds still, then the image
        // slides left by the full 25 dp, for example 50 px if dp2px(25) gives 50.
        val objectAnimator =
            ObjectAnimator.ofFloat(
                reminderImg, "x",
                offset,
                offset,
                offset - animatorWidthOffset * 0.5f,
                offset - animatorWidthOffset * 0.9f,
                offset - animatorWidthOffset,
            )
        reminderImg.tag = objectAnimator
        objectAnimator.interpolator = DecelerateInterpolator()
        objectAnimator.duration = 900
        // With INFINITE and REVERSE, the image slides back and forth until hideReminder cancels
        // it.
        objectAnimator.repeatCount = ValueAnimator.INFINITE
        objectAnimator.repeatMode = ValueAnimator.REVERSE
        objectAnimator.start()
    }

    override fun onDestroy() {

    }
}
