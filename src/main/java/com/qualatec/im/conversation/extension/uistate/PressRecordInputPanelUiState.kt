/*
 * Holds, as one immutable value, what the press-and-hold recording panel shows: visibility
 * switches, the held-down time, the countdown, and the microphone and shimmer animation values.
 * Flags default to false and counts to 0; both alpha fields start at 1f, and the scale fields
 * start at 0f.
 */
package com.qualatec.im.conversation.extension.uistate

import java.io.Serializable

/**
 * Update it with copy() so untouched fields keep their values. Serializable, with only primitive
 * fields, so an instance can go through Java serialization as a whole. Equality covers every
 * field, including the Float animation values, so two states that differ only in alpha or scale
 * are unequal.
 */
data class PressRecordInputPanelUiState(
    // 显示、隐藏录音按钮
    val isShowRecordBtn : Boolean = false,
    // 显示、隐藏录音输入面板主界面
    val isShowPressRecordInputPanel : Boolean = false,
    // 按住说话时间
    val audioTime : Long = 0L,
    // 显示、隐藏录音上划取消容器
    val isShowSlideToCancelContainer : Boolean = false,
    // 是否启动闪烁动画
    val isStartShimmer : Boolean = false,
    // 闪烁动画透明度
    val ShimmerAlpha : Float = 1f,
    // 显示、隐藏话筒图标
    val isShowMicrophone : Boolean = false,
    // 是否可以播放话筒动画
    val canShowMicrophoneAnimation : Boolean = false,
    // 话筒缩放X
    val microphoneScaleX : Float = 0f,
    // 话筒缩放Y
    val microphoneScaleY : Float = 0f,
    // 显示、隐藏时间
    val isShowTimer : Boolean = false,
    // 显示、隐藏锁定引导文案
    val isShowLockGuideText : Boolean = false,
    // 开始播放锁定引导动画
    val startLockGuideAnimation : Boolean = false,
    // 显示、隐藏底部倒计时
    val isShowPressCountDown: Boolean = false,
    // 底部倒计时
    val pressCountDown: Int = 0,
    val isShowTextButton: Boolean = false,
    val showRecordInputPanel: Boolean = false,
    val isInputPanelVisible: Boolean = false,
    val collapsed: Boolean = false,
    val recording: Boolean = false,
    val recordDuration: Long = 0L,
    val isShowDuration: Boolean = false,
    val isShowCancelTips: Boolean = false,
    val isShowRecordAnim: Boolean = false,
    val isShowLockTips: Boolean = false,
    val isShowLockReady: Boolean = false,
    val isCountUp: Boolean = false,
    val isShowCounting: Boolean = false,
    val isCountDown: Boolean = false,
    val countDown: Int = 0,
    val scaleX: Float = 0f,
    val scaleY: Float = 0f,
    val alpha: Float = 1f
) : Serializable
