/*
 * Answers screen-layout questions: tablet or phone, landscape, and whether an activity is embedded
 * in an activity-embedding split. finishEmbeddedDuplicates reads an embedded activity's
 * attribution tag and the ActivityStack list, then calls finishSecondaryActivities. For the
 * single-instance tag, that finishes every other activity; for any other tag, it finishes only
 * those sharing the tag. In both cases the placeholder and main tags and the current activity are
 * spared.
 */
package com.qualatec.widget.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.window.embedding.ActivityEmbeddingController
import androidx.window.layout.WindowMetricsCalculator

import stack.ActivityStack
import app.util5.AppContext
import app.util5.DensityUtils
import util.ResourceUtils
import com.qualatec.widget.R

import java.util.Stack
import java.util.concurrent.locks.ReentrantLock

object ScreenLayoutHelper {
    /**
     * 600 dp is converted to pixels once, when the object is initialized, and compared with the
     * window's shortest side in pixels.
     */
    private val TABLET_MIN_SIZE_PX = DensityUtils.dp2px(600f)

    private val windowLock = ReentrantLock()
    /**
     * Zero means not yet computed. isTablet fills it on first use and keeps it, so later window
     * changes do not change the answer.
     */
    private var cachedShortestSideDp: Int = 0

    val isTablet: Boolean
        get() {
            if (cachedShortestSideDp == 0) {
                // Example: a 1080 x 2400 px maximum window gives 1080, which counts as tablet only
                // if 600 dp comes to at most 1080 px, that is a density of at most 1.8.
                cachedShortestSideDp = minOf(getMaxWindowWidth(), getMaxWindowHeight())
            }
            return cachedShortestSideDp >= TABLET_MIN_SIZE_PX
        }

    fun isActivityEmbedded(activity: Activity): Boolean {
        return ActivityEmbeddingController.getInstance(activity).isActivityEmbedded(activity)
    }

    fun isPhone(): Boolean {
        return !isTablet
    }

    fun finishSecondaryActivities(
        currentActTag: String, currentAct: Activity, secondaryActs: List<Activity>
    ) {
        // singleTask / singleInstancePerTask 启动的跳转到桌面，首先保证close桌面页面
        if (finishSingleInstanceActivities(currentActTag, currentAct, secondaryActs)) {
            return
        }

        // 把所有的同TAG的activity关闭
        finishActivitiesWithTag(currentActTag, currentAct, secondaryActs)
    }

    private fun finishActivitiesWithTag(
        currentActTag: String, currentAct: Activity, secondaryActs: List<Activity>
    ) {
        val iterator: Iterator<Activity> = secondaryActs.listIterator()
        while (iterator.hasNext()) {
            val act = iterator.next()
            val secondActTag = ContextCompat.getAttributionTag(act)
            // Activities without a tag never match, since currentActTag is non-null.
            if (currentActTag == secondActTag
                && ResourceUtils.getStringRes(R.string.beem_activity_attribution_tag_placeholder) != secondActTag
                && ResourceUtils.getStringRes(R.string.beem_activity_attribution_tag_main) != secondActTag
                && act != currentAct
            ) {
                act.finish()
            }
        }
    }

    private fun finishSingleInstanceActivities(
        currentActTag: String, currentAct: Activity, secondaryActs: List<Activity>
    ): Boolean {
        // Returns false, so the caller falls back to tag matching, unless the current tag is the
        // single-instance tag.
        if (currentActTag != ResourceUtils.getStringRes(R.string.beem_activity_attribution_tag_single)) {
            return false
        }
        val iterator: Iterator<Activity> = secondaryActs.listIterator()
        while (iterator.hasNext()) {
            val act = iterator.next()
            val secondActTag = ContextCompat.getAttributionTag(act)
            // There is no tag match here. Every activity except placeholder, main and the current
            // one is finished, including activities with no tag.
            if (ResourceUtils.getStringRes(R.string.beem_activity_attribution_tag_placeholder) != secondActTag
                && ResourceUtils.getStringRes(R.string.beem_activity_attribution_tag_main) != secondActTag
                && act != currentAct
            ) {
                act.finish()
            }
        }
        return true
    }

    fun finishEmbeddedDuplicates(activity: AppCompatActivity) {
        // Does nothing unless the activity is embedded and has a non-empty attribution tag.
        if (!ActivityEmbeddingController.getInstance(activity).isActivityEmbedded(activity)) {
            return
        }
        val currentActTag = ContextCompat.getAttributionTag(activity)
        if (currentActTag.isNullOrEmpty()) {
            return
        }
        val allActivities: List<Activity> = ActivityStack.getInstance().activities
        finishSecondaryActivities(currentActTag, activity, allActivities)
    }

    fun isLandscape(ctx: Context): Boolean {
        return ctx.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * 获取当前设备最大窗口高度，获取为0时取屏幕高度
     */
    private fun getMaxWindowHeight(): Int {
        // Uses the maximum window metrics for the application, not this activity's current window.
        // A zero height falls back to the DensityUtils screen height.
        val windowMetrics = WindowMetricsCalculator.getOrCreate().computeMaximumWindowMetrics(AppContext.getInstance().application)
        val height = windowMetrics.bounds.height()
        return if (height == 0) DensityUtils.getScreenHeight() else height
    }

    /**
     * 获取当前设备最大窗口宽度，获取为0时取屏幕宽度
     */
    private fun getMaxWindowWidth(): Int {
        val windowMetrics = WindowMetricsCalculator.getOrCreate().computeMaximumWindowMetrics(AppContext.getInstance().application)
        val width = windowMetrics.bounds.width()
        return if (width == 0) DensityUtils.getScreenWidth() else width
    }
}
