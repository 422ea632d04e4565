/*
 * Keeps one video item's user-info layout placed above the visible bottom of its video, or above a
 * settings view while that view is shown. attachVideoItem moves a global-layout listener to the
 * new item, so every layout pass of that item calls updatePosition; page callbacks, refresh and
 * attachSettingView call it directly. The state lives in a singleton: the video item and listener
 * are strong references until release or the next attach, while the settings view is held weakly.
 * updatePosition does nothing until a video item and a live settings view are both present.
 */
package com.qualatec.rtc.meetingkit.pool.rule

import android.view.View
import android.view.ViewTreeObserver
import com.qualatec.rtc.meetingkit.pool.video.impl.pager.MeetingVideoView
import app.util5.ViewLayoutUtils
import java.lang.ref.WeakReference

object UserInfoPositioner {
    private var currentVideo: MeetingVideoView? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    // 缓存设置区域View的弱引用
    private var settingView: WeakReference<View>? = null

    /**
     * 附加视频项，开始监听位置变化
     */
    fun attachVideoItem(videoItem: MeetingVideoView) {
        // The listener is removed from the previous item first, so only the newest item drives
        // updates.
        currentVideo?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        currentVideo = videoItem

        // 创建并注册全局布局监听器
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            updatePosition()
        }

        currentVideo?.let {
            it.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        }
    }

    /**
     * 页面切换回调
     */
    fun onPageChanged(page: Int) {
        // Only page 0 repositions, and only once a video item is attached.
        if (page == 0 && currentVideo != null) {
            updatePosition()
        }
    }

    /**
     * 主动刷新位置
     */
    fun refresh() {
        updatePosition()
    }

    /**
     * 设置区域变化回调
     */
    fun onSettingsChanged(isShow: Boolean, panel: View?, setting: View?) {
        attachSettingView(setting)
    }

    fun attachSettingView(settingView: View?){
        // A new settings view is stored only when none is held or the old one was collected;
        // otherwise the held view is kept. Both branches then reposition.
        if (this.settingView == null || this.settingView?.get() == null) {
            this.settingView  = WeakReference(settingView)
            updatePosition()
        }else{
            updatePosition()
        }

    }

    /**
     * Every page callback below forwards the page number alone, so all of them behave the same as
     * onPageChanged.
     */
    fun onPageScrolled(page: Int) {
        onPageChanged(page)
    }

    fun onPageSelected(page: Int) {
        onPageChanged(page)
    }

    fun onPageScrollStateChanged(page: Int) {
        onPageChanged(page)
    }

    fun onPageDragged(page: Int) {
        onPageChanged(page)
    }

    fun onPageTabSelected(page: Int) {
        onPageChanged(page)
    }

    fun onPageBindStart(page: Int) = onPageChanged(page)

    fun onPageFrameReady(page: Int) = onPageChanged(page)

    fun onPageLayoutReady(page: Int) = onPageChanged(page)

    fun resetPage(page: Int) = onPageChanged(page)

    /**
     * 释放资源
     */
    fun release() {
        // 移除listener需要同时指定ViewTreeObserver和listener引用
        currentVideo?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        currentVideo = null
        layoutListener = null
        // 清除View引用
        settingView?.clear()
    }

    /**
     * 更新位置 - 将用户信息布局放置在视频视图底边的上面
     * 如果设置View显示，则放在其上面
     */
    private fun updatePosition() {
        // 获取当前视频项引用
        val videoItem = currentVideo ?: return

        // 预先获取各个视图引用，避免重复调用
        val videoContainer = videoItem.getVideoContainer()
        val videoCoverView = videoItem.getVideoCover()
        val userInfoLayout = videoItem.getUserInfoLayout()
        val videoView = videoItem.getVideoView()

        // 检查必要的视图组件是否已加载完成
        if (videoContainer == null || videoCoverView == null || userInfoLayout == null || videoView == null) {
            // If any of the four views is null, nothing is moved.
            return
        }

        // 如果没有设置View或View不存在，则不进行位置调整
        if (settingView?.get() == null) {
            return
        }
        // All measurement happens inside the runAfterLayout callback, and the settings view is
        // read again there because it may have been collected in the meantime.
        ViewLayoutUtils.runAfterLayout(userInfoLayout) {
            val videoContainerLocation = IntArray(2)
            videoContainer.getLocationOnScreen(videoContainerLocation)
            val setting = settingView?.get() ?: return@runAfterLayout
            val settingLocation = IntArray(2)
            setting.getLocationOnScreen(settingLocation)

            // 视频容器的底边
            val videoContainerBottom = videoContainer.bottom.toFloat()

            val videoCoverViewVisibility = videoCoverView.visibility
            // 从ScaleVideoView获取底边位置
            val actualVideoBottom = when {
                // With the cover hidden, the bottom of the scaled video is bottom + (height -
                // pivotY) * (scaleY - 1) + translationY. For example, bottom 1000, height 800,
                // pivotY 400, scaleY 1.5 and translationY 0 give 1200.
                videoCoverViewVisibility != View.VISIBLE -> {
                    // 使用ScaleVideoView的底边作为内容矩形的底边
                    videoView.bottom.toFloat() +
                            (videoView.height - videoView.pivotY) * (videoView.scaleY - 1) +
                            videoView.translationY

                }

                else -> {
                    // 当封面显示时，使用容器底边
                    videoContainerBottom
                }
            }
            val top: Float = if (setting.visibility == View.VISIBLE) {
                // 设置View顶部相对于视频容器的位置
                val absoluteSettingTop = settingLocation[1].toFloat() - videoContainerLocation[1]
                // Settings top is its screen y minus the container's screen y, clamped at 0. For
                // example, 900 - 100 gives 800.
                maxOf(absoluteSettingTop, 0f)

            } else {
                videoContainerBottom
            }
            // The smallest of the three edges wins, so the layout is never placed below the
            // container, the video or a visible settings view.
            val targetY2 = minOf(top, minOf(videoContainerBottom, actualVideoBottom))

            // The layout's bottom edge lands on targetY2. For example, a targetY2 of 800 with a
            // height of 120 gives y = 680.
            userInfoLayout.y = targetY2 - userInfoLayout.height


        }

    }


}
