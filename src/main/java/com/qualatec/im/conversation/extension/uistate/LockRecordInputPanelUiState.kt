/*
 * Holds, as one immutable value, everything the lock-mode recording panel shows: visibility
 * switches, timer and countdown values, and audio playback state. Each field defaults to false, 0
 * or 0L, so a bare constructor call describes a hidden, idle panel.
 */
package com.qualatec.im.conversation.extension.uistate

import java.io.Serializable

/**
 * Change it with copy(), naming only the fields that move. equals() compares every field, so two
 * states differ if any one field does. Serializable lets it go through Java serialization, and its
 * fields are all primitives.
 */
data class LockRecordInputPanelUiState(
    // 显示、隐藏录音输入面板主界面
    val isShowLockRecordInputPanel: Boolean = false,
    // 显示、隐藏停止录音按钮
    val isShowAudioStopBtn: Boolean = false,
    // 显示、隐藏录音播放容器
    val isShowAudioPlayContainer: Boolean = false,
    // 显示、隐藏删除录音按钮
    val isShowDeleteAudioBtn: Boolean = false,
    // 显示、隐藏底部倒计时
    val isShowBottomCountDown: Boolean = false,
    // 底部倒计时
    val bottomCountDown: Int = 0,
    // 显示、隐藏录音超时文案
    val isShowRecordTimeout : Boolean = false,
    // 计时器时间
    val timerText : Long = 0L,
    // 音频是否播放中
    val isPlayingAudio : Boolean = false,
    // 音频播放进度
    val audioPlayProgress : Long = 0L,
    // 显示、隐藏计时器
    val isShowTimer : Boolean = false,
    // 显示、隐藏录音暂停后波纹
    val isShowAudioWaveWhenStop : Boolean = false,
    // 显示、隐藏录音时波纹
    val siShowAudioWaveWhenRecording : Boolean = false,
    // 显示、隐藏按住上划锁定容器
    val isShowLockRecordingContainer : Boolean = false,
    val isInputPanelVisible: Boolean = false,
    val isRecording: Boolean = false,
    val isRecordFinished: Boolean = false,
    val duration: Long = 0L,
    val isShowEnableText: Boolean = false,
    val isEnableCancelBtn: Boolean = false,
    val isEnableSendBtn: Boolean = false,
    val isTimeoutEnableSendBtn: Boolean = false,
    val isShowReleaseSendTips: Boolean = false,
    val isShowReleaseCancelTips: Boolean = false,
    val isCountDown: Boolean = false,
    val countDown: Int = 0,
    val isPlay: Boolean = false,
    val playProgress: Long = 0L
) : Serializable
