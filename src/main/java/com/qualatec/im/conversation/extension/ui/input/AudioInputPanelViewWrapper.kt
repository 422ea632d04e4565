/*
 * Drives the voice-recording part of the chat input panel by turning touches on the record button
 * into recording gestures and animating the panel between its idle, pressed, locked and playback
 * layouts. All touches enter through the listener set in bindRecordListeners. That listener feeds
 * handleRecordDown, handleRecordMove, handleRecordUp and handleRecordCancel, which move dragState
 * through NORMAL, LONG_PRESS and the two drag states, mirroring each change into viewModel.flags.
 * Outcomes such as start, lock, send and cancel go to the AudioPanelListener set by
 * setRecordStateListener. The rendered layout comes from the two renderState/renderAudioState UI
 * states, and playback preview goes through AudioPlayerManager. attachViewWrapper must run first,
 * because it reads the screen width and installs the touch, volume and seek listeners.
 */
package com.qualatec.im.conversation.extension.ui.input

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope

import cn.rongcloud.rtc.api.RCRTCEngine

import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.base.viewwrapper.BaseViewWrapper
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.extension.uistate.LockRecordInputPanelUiState
import com.qualatec.im.conversation.extension.uistate.PressRecordInputPanelUiState
import com.qualatec.im.conversation.extension.viewmodel.ExtensionViewModel
import com.qualatec.im.conversation.restructure.databinding.LayoutInputPanelBinding
import com.qualatec.im.util.RunnableDispatch
import com.qualatec.im.widget.VoiceView
import com.qualatec.imkit.manager.AudioPlayerManager
import com.qualatec.imkit.manager.ImkitView
import app.media2.MediaPlayerCore
import com.qualatec.widget.shimmer.ShimmerConfig


import chat.input.AudioInputPanel
import chat.input.AudioPanelListener

import ext.applyVisibility

import app.chat.ChatEventReporter
import app.conversation.state.CurrentConversation

import app.util5.AppContext
import app.util5.ContextUtils2
import app.util5.DateUtils2
import app.util5.DensityUtils
import app.util5.PermissionUtils
import util.ResourceUtils
import util.ToastUtils

import app.hook.SafeInvoker

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AudioInputPanelViewWrapper(
    context: AppCompatActivity,
    lifecycle: Lifecycle,
    mInputPanelBinding: LayoutInputPanelBinding
) : BaseViewWrapper(context, lifecycle), AudioInputPanel {

    /**
     * Drag states kept in dragState and copied into viewModel.flags by setDragState, plus the
     * handler message that fades out the tip.
     */
    companion object {
        private const val NORMAL = 0
        private const val LONG_PRESS = 1
        private const val GUESTURE_VERTICAL = 2
        private const val GESTURE_HORIZONTAL = 3

        private const val TAG = "AudioInputPanelViewWrapper"

        private const val MSG_REMOVE_TIP = 110
    }

    /**
     * Exposes the binding passed to the constructor. Every view in this class is reached through
     * it.
     */
    val binding = mInputPanelBinding

    /**
     * Lazily gets the ExtensionViewModel scoped to the activity. It holds the shared flags, the
     * input mode, the audio URI and whether the input panel may hide.
     */
    private val viewModel by lazy {
        ViewModelProvider(context).get(ExtensionViewModel::class.java)
    }

    private var viewWrapper: InputPanelViewWrapper? = null
    /**
     * Runs on the main looper. Besides the tip-removal message, it also carries the delayed
     * long-click runnable from handleRecordDown, so removeCallbacksAndMessages(null) clears both.
     */
    private val mainHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_REMOVE_TIP -> {
                    hideTipText()
                }
            }
        }
    }

    /**
     * Holds the most recent tip fade-out so that hidePanel can cancel it before fading the tip
     * back in.
     */
    private var tipAnimator: Animator? = null

    // Drag state, set by ACTION_DOWN/MOVE/UP.
    private var dragState = NORMAL

    /**
     * Guards attachViewWrapper so the setup and listener binding run at most once per instance.
     */
    @Volatile
    private var isBound = false

    /**
     * downPoint keeps the raw screen position of ACTION_DOWN. movePoint keeps the previous event's
     * position, so each move computes a per-event delta from it.
     */
    private val downPoint = PointF()
    private val movePoint = PointF()
    private val lockThreshold = DensityUtils.dp2px(150f) // The threshold to lock recording (in pixels).
    /**
     * Together with lockThreshold, this sets lockRatio (150/(150-50) = 1.5) and minLockScale
     * (50/150 ≈ 0.33) in onDragVertical. The pixel density cancels out of both ratios.
     */
    private val cancelThreshold = DensityUtils.dp2px(50f)
    private var isLocked = false // The flag to show whether record button is locked or not.
    private var isLongPress = false // If it's a long press event, we would consume ACTION_UP regardless of the drag state.
    private var regressAnimator: AnimatorSet? = null // The animator to recover views to initial state
    private var recordSwitchAnimator: AnimatorSet? = null // The animator to switch on-press state to on-record-lock state

    /**
     * Every recording level received while recording is appended here. renderState hands the list
     * to the stopped-state waveform, and resetRecordState clears it.
     */
    private val volumes = mutableListOf<Float>()

    private var audioListener: AudioPanelListener? = null
    /**
     * Read once in attachViewWrapper. A third of it is the horizontal distance that cancels a
     * recording in onDragHorizontal.
     */
    private var screenWidth = 0 // The width of the device's screen.
    /**
     * How far the text input slides out, and the press container slides in, during
     * switchToRecordAnimate.
     */
    private val slideDistance = DensityUtils.dp2px(12f).toFloat()

    /**
     * Only the first call has any effect. It stores the wrapper, reads the screen width,
     * configures the shimmer and wave views, rasterises the record icon, and binds the touch,
     * volume and seek listeners.
     */
    override fun attachViewWrapper(viewWrapper: InputPanelViewWrapper) {
        if (isBound) {
            return
        }
        isBound = true
        this.viewWrapper = viewWrapper
        screenWidth = mContext.resources.displayMetrics.widthPixels

        // The shimmer sweep direction is picked from the layout direction. It runs for 2000 ms
        // with a 500 ms pause between repeats.
        val shimmerBecbuilder =
            ShimmerConfig.AlphaBuilder()
                .setDirection(if (ResourceUtils.isRtlLayout()) 0 else 2)
                .setDuration(2000L)
                .setRepeatDelay(500L)

        with(binding) {
            slideToCancelContainer.setShimmer(shimmerBecbuilder.build())
            ivRecordingWave.setWaveMode(1)
            ivVoiceWave.setWaveMode(2)
            // The icon is drawn once into an ARGB_8888 bitmap of its intrinsic size and set as a
            // bitmap. This needs a drawable with positive intrinsic width and height, because
            // createBitmap rejects non-positive sizes.
            val drawable = ResourceUtils.getDrawableOrEmpty(
                mContext,
                R.drawable.beem_conversation_icon_input_record
            )
            drawable?.let {
                val orderlyBitmap = Bitmap
                    .createBitmap(
                        it.intrinsicWidth,
                        it.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                val canvas = Canvas(orderlyBitmap)
                it.setBounds(0, 0, canvas.width, canvas.height)
                it.draw(canvas)
                inputPanelRecordBtn.setImageBitmap(orderlyBitmap)
            }
        }

        bindRecordListeners()
    }

    /**
     * Does nothing unless the record button is currently pressed. Otherwise it schedules the tip
     * fade-out, starts the bouncing lock arrow and runs the enlarge animation, whose end calls
     * onRecordStarted.
     */
    override fun cancelRecording() {
        if (!binding.inputPanelRecordBtn.isPressed) {
            return
        }
        if (binding.tvAudioTip.visibility == View.VISIBLE) {
            mainHandler.sendEmptyMessage(MSG_REMOVE_TIP)
        }
        startLockArrowAnimation()
        switchToRecordAnimate()
    }

    /**
     * Stops the bouncing arrow and plays the lock guide pulse. The pulse sets isLockGuideBusy
     * until it finishes or is cancelled.
     */
    override fun stopRecording() {
        stopLockArrowAnimation()
        showLockGuide()
    }

    /**
     * Cancels any running fade-out, then fades the tip from its current alpha to fully visible
     * over 200 ms. The removal message is re-posted each call, so the tip fades out 2000 ms after
     * the last call.
     */
    override fun hidePanel() {
        tipAnimator?.apply {
            cancel()
        }
        val tipView = binding.tvAudioTip
        val animator = ObjectAnimator.ofFloat(tipView, View.ALPHA, tipView.alpha, 1f).apply {
            duration = 200
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                    tipView.visibility = View.VISIBLE
                }

            })
        }
        animator.start()
        mainHandler.removeMessages(MSG_REMOVE_TIP)
        mainHandler.sendEmptyMessageDelayed(MSG_REMOVE_TIP, 2000)
    }

    /**
     * Fades the tip from its current alpha to 0 over 200 ms. The tip becomes GONE whether the fade
     * ends or is cancelled, so a later hidePanel always starts from a known visibility.
     */
    private fun hideTipText() {
        val tipView = binding.tvAudioTip
        tipAnimator = ObjectAnimator
            .ofFloat(tipView, View.ALPHA, tipView.alpha, 0f)
            .apply {
                duration = 200L
            }
        tipAnimator!!.apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    tipView.visibility = View.GONE
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationStart(animator: Animator) {

                }
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                    tipView.visibility = View.GONE
                }

                override fun onAnimationStart(animator: Animator) {
                }
            })
            start()
        }

    }

    /**
     * Reports a cancelled recording and clears the collected volumes, the pending seek and both
     * waveforms. It does not animate the views back.
     */
    override fun onBackPressed() {
        audioListener?.onRecordCanceled()
        resetRecordState()
    }

    override fun setRecordStateListener(listener: AudioPanelListener) {
        this.audioListener = listener
    }

    override fun setDeleteAudioBtnListener(listener: View.OnClickListener?) {
        binding.ivDeleteAudio.setOnClickListener(listener)
    }

    override fun setPlayOrPauseListener(listener: View.OnClickListener?) {
        binding.ivVoicePauseResume.setOnClickListener(listener)
    }

    override fun setSendVoiceBtnListener(listener: View.OnClickListener?) {
        binding.ivSendVoice.setOnClickListener(listener)
    }

    override fun setStopRecordBtnListener(listener: View.OnClickListener?) {
        binding.ivStopRecord.setOnClickListener(listener)
    }

    /**
     * The long-click result is the one returned by the supplied listener, or false when there is
     * none. handleRecordLongClick stores that result in isLongPress, which decides whether the
     * touch-up is treated as a gesture or as a click.
     */
    override fun setVoiceBtnLongClickListener(listener: View.OnLongClickListener?) {
        binding.inputPanelRecordBtn.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                return listener?.onLongClick(v) ?: false
            }

            // Suppress the system's default haptic feedback on long click.
            override fun onLongClickUseDefaultHapticFeedback(v: View): Boolean {
                return false
            }
        })
    }

    override fun setVoiceBtnClickListener(listener: View.OnClickListener?) {
        binding.inputPanelRecordBtn.setOnClickListener(listener)
    }

    /**
     * Starts previewing the recorded file through the shared player and identifies the caller by
     * this object's hash code. Each callback below updates the play button, the waveform or the
     * event bus on the main thread.
     */
    override fun setAudioSource(audioFile: Uri?, duration: Long) {
        AudioPlayerManager.getInstance().startPlayback(mContext, audioFile, 0, hashCode(), object : ImkitView {
            override fun showProgress(progress: Int) {
                bus.LiveDataBus.get().with("key_play_audio_update")
                    .post(progress.toLong())
            }

            override fun playAudio(uri: Uri?) {
                mainHandler.post {
                    binding.ivVoicePauseResume
                        .setImageResource(R.drawable.beem_conversation_voice_play)
                    binding.ivVoiceWave.updateProgress(0)
                }
            }

            // Once the file is opened, a seek requested before playback began (stored by
            // onWaveSeek) is applied and cleared. A stored value of 0 is never applied, because
            // the check needs a value greater than 0.
            override fun openFile(uri: Uri?) {
                if (pendingProgress > 0) {
                    AudioPlayerManager.getInstance().seekTo(pendingProgress)
                    resetPendingProgress()
                }
            }

            override fun onPause() {
                mainHandler.post {
                    binding.ivVoicePauseResume
                        .setImageResource(R.drawable.beem_conversation_voice_play)
                }
            }

            override fun showMedia(videoUri: Uri?, mediaPlayerCore: MediaPlayerCore?) {
            }

            override fun hide() {
            }

            override fun showNotice(text: String?, timeoutMillis: Int) {
                Logger.get().e(TAG, "voice preview: $text")
            }

            // Switches the play/pause icon to match the playing flag. A fresh coroutine on the
            // main dispatcher carries the update.
            override fun setEnabled(isPlaying: Boolean) {
                CoroutineScope(Dispatchers.Main).launch {
                    binding.ivVoicePauseResume.setImageResource(
                        if (isPlaying) {
                            R.drawable.beem_conversation_voice_pause
                        } else {
                            R.drawable.beem_conversation_voice_play
                        }
                    )
                }
            }

            // Posts the completion event, then after 150 ms resets the icon to play and sets the
            // waveform back to the full duration given to setAudioSource.
            override fun showImage(uri: Uri?) {
                bus.LiveDataBus.get().with("key_play_audio_complete")
                    .post(true)
                mainHandler.postDelayed(
                    {
                        binding.ivVoicePauseResume
                            .setImageResource(R.drawable.beem_conversation_voice_play)
                        binding.ivVoiceWave.setDuration(duration)
                    },
                    150
                )
            }
        })
    }

    /**
     * Applies the locked-recording UI state. Each flag maps to VISIBLE or GONE, and the text
     * fields are written only while their view is shown.
     */
    override fun renderState(uiState: LockRecordInputPanelUiState) {
        Logger.get().d(TAG, "onRecordLockState: $uiState")
        with(binding) {
            tvCountdownOnLock.visibility =
                if (uiState.isShowBottomCountDown) View.VISIBLE else View.GONE
            if (uiState.isShowBottomCountDown) {
                tvCountdownOnLock.text = "${uiState.bottomCountDown}"
            }
            tvTimeoutOnLock.visibility =
                if (uiState.isShowRecordTimeout) View.VISIBLE else View.GONE
            lockPlay.visibility =
                if (uiState.isShowAudioPlayContainer) View.VISIBLE else View.GONE
            containerRecordOnLock.visibility =
                if (uiState.isShowLockRecordInputPanel) View.VISIBLE else View.GONE
            ivStopRecord.visibility =
                if (uiState.isShowAudioStopBtn) View.VISIBLE else View.GONE
            ivVoiceWave.visibility =
                if (uiState.isShowAudioWaveWhenStop) View.VISIBLE else View.GONE
            ivRecordingWave.visibility =
                if (uiState.siShowAudioWaveWhenRecording) View.VISIBLE else View.GONE
            // The stopped waveform draws the volumes collected during recording. Its timer shows
            // the playback position while audio plays and the total recorded time otherwise.
            if (uiState.isShowAudioWaveWhenStop) {
                ivVoiceWave.setVolumes(volumes)
                ivVoiceWave.setDuration(uiState.timerText)
                if (uiState.isPlayingAudio) {
                    timerVoice.text = DateUtils2.formatDuration(uiState.audioPlayProgress)
                } else {
                    timerVoice.text = DateUtils2.formatDuration(uiState.timerText)
                }
                ivVoiceWave.updateProgress(uiState.audioPlayProgress)
            }
            timerRecordingOnLock.visibility =
                if (uiState.isShowTimer) View.VISIBLE else View.GONE
            if (uiState.isShowTimer) {
                timerRecordingOnLock.text =
                    DateUtils2.formatDuration(RunnableDispatch.toSeconds(uiState.timerText) * 1000)
            }
            lockRecording.visibility =
                if (uiState.isShowLockRecordingContainer) View.VISIBLE else View.GONE
        }
    }

    /**
     * Applies the press-to-record UI state: button visibility, the recording container, shimmer,
     * the microphone indicator, the countdown, the duration and the lock tip.
     */
    override fun renderAudioState(uiState: PressRecordInputPanelUiState) {
        Logger.get().d(TAG, "onRecordPressState: $uiState")
        with(binding) {
            inputPanelRecordBtn.visibility =
                if (uiState.isShowRecordBtn) View.VISIBLE else View.GONE
            // A hidden record button goes back to scale 1, so it reappears at normal size even if
            // switchToRecordAnimate had enlarged it to 1.98.
            if (!uiState.isShowRecordBtn) {
                inputPanelRecordBtn.scaleX = 1f
                inputPanelRecordBtn.scaleY = 1f
            }
            containerRecordOnPress.visibility =
                if (uiState.recording) View.VISIBLE else View.GONE
            slideToCancelContainer.visibility =
                if (uiState.isShowCancelTips) View.VISIBLE else View.GONE
            // The shimmer is started only if it is not already running, so repeated renders do not
            // restart it.
            if (uiState.isStartShimmer) {
                if (!slideToCancelContainer.isShimmerStarted()) {
                    slideToCancelContainer.startShimmer()
                }
            } else {
                slideToCancelContainer.stopShimmer()
            }
            ivMicOnPress.applyVisibility(uiState.isShowMicrophone)
            // The blink runs only while the microphone is shown and the state allows animation.
            // Otherwise the icon is set back to gray and any blink animation is cleared.
            if (uiState.isShowMicrophone && uiState.canShowMicrophoneAnimation) {
                startMicBlink()
            } else {
                ivMicOnPress.setImageResource(R.drawable.icon_conversation_voice_mic_gray)
                ivMicOnPress.clearAnimation()
            }
            timerOnPress.visibility =
                if (uiState.isShowDuration) View.VISIBLE else View.GONE
            tvCountdownOnPress.visibility =
                if (uiState.isCountDown) View.VISIBLE else View.GONE
            if (uiState.isCountDown) {
                tvCountdownOnPress.text = mContext.getString(
                    R.string.conversation_recording_countdown_on_press,
                    uiState.countDown
                )
            }
            if (uiState.isShowDuration) {
                timerOnPress.text =
                    DateUtils2.formatDuration(RunnableDispatch.toSeconds(uiState.recordDuration) * 1000)
            }
            tvAudioLockTip.visibility =
                if (uiState.isShowLockTips) View.VISIBLE else View.GONE
        }
    }

    /**
     * Fades the gray microphone out over 500 ms, then swaps to the red icon and loops a 500 ms
     * fade in and out forever. An existing animation on the view makes the call return early, so
     * repeated renders do not restart the blink.
     */
    private fun startMicBlink() {
        val img = binding.ivMicOnPress
        if (img.animation != null) {
            return
        }
        img.setImageResource(R.drawable.icon_conversation_voice_mic_gray)

        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            // The loop starts only if the icon is still visible, its activity is alive and the
            // view still holds an animation. clearAnimation from renderAudioState leaves no
            // animation, so a blink cleared during the first fade does not continue.
            override fun onAnimationEnd(animation: Animation?) {
                if (img.visibility == View.GONE) {
                    return
                }
                val context = img.context
                val activity = ContextUtils2.findActivity(context)
                activity?.let {
                    if (activity.isDestroyed || img.animation == null) {
                        return
                    }
                    img.setImageResource(R.drawable.icon_conversation_voice_mic_red)
                    val alphaAnimation2 = AlphaAnimation(0f, 1f)
                    alphaAnimation2.apply {
                        duration = 500L
                        repeatMode = Animation.REVERSE
                        repeatCount = Animation.INFINITE
                        interpolator = LinearInterpolator()
                    }
                    img.startAnimation(alphaAnimation2)
                }
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })

        alphaAnimation.apply {
            duration = 500L
            interpolator = LinearInterpolator()
        }
        img.startAnimation(alphaAnimation)
    }

    private var lockHeadAnimator: AnimatorSet? = null
    /**
     * Returns early while the animation is already running. Otherwise the lock head bounces from
     * 14 px to 0 while the guide arrow drifts from 0 to 40 px, both reversing forever on a 700 ms
     * cycle until stopLockArrowAnimation cancels them.
     */
    private fun startLockArrowAnimation() {
        if (lockHeadAnimator?.isRunning == true) {
            return
        }
        lockHeadAnimator = AnimatorSet()
        val headUpAnimator =
            ObjectAnimator.ofFloat(binding.lockHead, View.TRANSLATION_Y, 14f, 0f)
        headUpAnimator.apply {
            duration = 700L
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
        }

        val guideFadedAnimator =
            ObjectAnimator.ofFloat(binding.gifRecordLockArrow, View.TRANSLATION_Y, 0f, 40f)
        guideFadedAnimator.apply {
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            interpolator = DecelerateInterpolator()
            duration = 700L
        }
        lockHeadAnimator?.playTogether(headUpAnimator, guideFadedAnimator)
        lockHeadAnimator?.start()
    }

    /**
     * Cancels and drops the arrow animation only while it is running. A set that already finished
     * stays referenced and is replaced by the next start.
     */
    private fun stopLockArrowAnimation() {
        if (lockHeadAnimator?.isRunning == true) {
            lockHeadAnimator?.cancel()
            lockHeadAnimator = null
        }
    }

    /**
     * True while the lock guide pulse runs, and set again when a recording locks. handleRecordUp
     * skips its immediate regress while it is true and leaves the regress to the pulse's end.
     */
    var isLockGuideBusy = false
        private set
    /**
     * Set on the first upward drag to lockThreshold / (lockThreshold - cancelThreshold) = 1.5, so
     * the guide shrinks 1.5 px for every pixel dragged upward.
     */
    private var lockRatio = 0f
    private var lockGuideAnimator: AnimatorSet? = null
    /**
     * Width-to-height ratio at which the record button keeps its full 1.98 scale in
     * updateLockGuideContainer. onDragVertical computes it as cancelThreshold / lockThreshold.
     */
    private var minLockScale = 0f
    private var verticalOffset = 0
    private var horizontalOffset = 0
    /**
     * Set on every touch-up through setRegressPending. The lock guide pulse checks it when it ends
     * and runs regressViews once if it is set.
     */
    private var needToRegress = false

    /**
     * Pins the lock guide to both the top and bottom of its parent with a -10 dp top margin. It
     * places the container at -380 px, the same limit onDragVertical uses, and pulses its scale 1
     * to 1.2 twice over 1200 ms.
     */
    private fun showLockGuide() {
        isLockGuideBusy = true
        recordSwitchAnimator?.cancel()
        var layoutParams =
            binding.recordLockGuide.layoutParams as ConstraintLayout.LayoutParams

        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.topMargin = DensityUtils.dp2px(-10f)
        binding.recordLockGuide.layoutParams = layoutParams

        val changeState = 1200
        binding.lockGuideContainer.translationY = -380f
        binding.lockGuideContainer.alpha = 1f

        lockGuideAnimator = AnimatorSet().apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                // The same layoutParams object is changed again here. The guide is anchored to the
                // top only with a 10 dp margin, the container is hidden and set back to
                // lockThreshold height, and any regress deferred by handleRecordUp is run now.
                override fun onAnimationEnd(animation: Animator) {
                    isLockGuideBusy = false
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    layoutParams.topMargin = DensityUtils.dp2px(10f)
                    binding.recordLockGuide.layoutParams = layoutParams

                    binding.lockGuideContainer.visibility = View.GONE

                    updateLockGuideContainer(lockThreshold, 0, true)

                    if (needToRegress) {
                        needToRegress = false
                        regressViews()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    isLockGuideBusy = false
                }

                // When the pulse starts, the lock head, the text input and the record button are
                // cleared of any leftover drag or slide offsets.
                override fun onAnimationStart(animation: Animator) {
                    binding.lockHead.translationY = 14f
                    binding.llInput.translationX = 0f
                    binding.inputPanelRecordBtn.translationY = 0f
                }

            })
            playTogether(
                ObjectAnimator.ofFloat(
                    binding.lockGuideContainer,
                    View.SCALE_X, 1f, 1.2f, 1f, 1.2f
                ),
                ObjectAnimator.ofFloat(
                    binding.lockGuideContainer,
                    View.SCALE_Y, 1f, 1.2f, 1f, 1.2f
                )
            )
            duration = changeState.toLong()
            start()
        }
    }

    /**
     * Enlarge the recordBtn and show the lock guide container.
     */
    private fun switchToRecordAnimate() {
        // Returns early if the finger is already up, so no enlarge animation or onRecordStarted
        // follows a released press.
        if (!binding.inputPanelRecordBtn.isPressed) {
            return
        }
        recordSwitchAnimator = AnimatorSet()
        recordSwitchAnimator?.apply {
            // Over 300 ms, the text input slides toward the start edge and fades out. After a 70
            // ms delay, the press container slides in from the other side and the cancel hint
            // fades in. The button grows to 1.98 while the lock guide rises from 70 px and
            // appears.
            playTogether(
                ObjectAnimator.ofFloat(
                    binding.llInput, View.TRANSLATION_X,
                    0f, if (ResourceUtils.isRtlLayout()) slideDistance else -slideDistance
                ),
                ObjectAnimator.ofFloat(binding.llInput, View.ALPHA, binding.llInput.alpha, 0f),

                ObjectAnimator.ofFloat(
                    binding.subContainerRecordOnPress, View.TRANSLATION_X,
                    if (ResourceUtils.isRtlLayout()) -slideDistance else slideDistance, 0f
                ).apply {
                    startDelay = 70
                },
                ObjectAnimator.ofFloat(binding.subContainerRecordOnPress, View.ALPHA, .5f, 1f).apply {
                    startDelay = 70
                },
                ObjectAnimator.ofFloat(binding.slideToCancelContainer, View.ALPHA, .5f, 1f).apply {
                    startDelay = 70
                },
                ObjectAnimator.ofFloat(binding.inputPanelRecordBtn, View.SCALE_X, 1f, 1.98f),
                ObjectAnimator.ofFloat(binding.inputPanelRecordBtn, View.SCALE_Y, 1f, 1.98f),

                ObjectAnimator.ofFloat(binding.lockGuideContainer, View.TRANSLATION_Y, 70f, 0f)
                    .apply {
                        interpolator = AccelerateDecelerateInterpolator()
                    },
                ObjectAnimator.ofFloat(binding.lockGuideContainer, View.ALPHA, 0f, 1f)
            )
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}

                // The recording start is reported only after this animation finishes, so listeners
                // see onRecordStarted once the enlarged layout is in place.
                override fun onAnimationEnd(animator: Animator) {
                    Logger.get().d(
                        TAG,
                        "switchToRecordAnimate onEnd =${recordSwitchAnimator.hashCode()}"
                    )
                    audioListener?.onRecordStarted()
                }

                override fun onAnimationCancel(animator: Animator) {
                    Logger.get().d(
                        TAG,
                        "switchToRecordAnimate onCancel =${recordSwitchAnimator.hashCode()}"
                    )
                }

                override fun onAnimationStart(animator: Animator) {
                    binding.lockGuideContainer.visibility = View.VISIBLE
                    binding.slideToCancelContainer.alpha = 1f
                    Logger.get().d(
                        TAG,
                        "switchToRecordAnimate onStart =${recordSwitchAnimator.hashCode()}"
                    )
                }
            })
            duration = 300
            start()
        }
    }

    /**
     * @param height The height of the lock guide container.
     * @param translationY The translationY of the lock guide container.
     */
    private fun updateLockGuideContainer(height: Int, translationY: Int, isRegress: Boolean) {
        // Sets the guide's height and vertical offset and moves the lock tip with it. The record
        // button follows at 1/2.3 of the offset, so a -230 px guide offset moves the button -100
        // px.
        Logger.get().d(TAG, "updateLockGuideContainer")
        val layoutParams = binding.lockGuideContainer.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = height
        binding.lockGuideContainer.layoutParams = layoutParams
        binding.lockGuideContainer.apply {
            this.translationY = translationY.toFloat()
        }
        binding.tvAudioLockTip.translationY = translationY.toFloat()
        binding.inputPanelRecordBtn.translationY = translationY.toFloat() / 2.3f

        // Unless regressing, the button shrinks as the guide becomes more square. With
        // minLockScale 0.33 and a ratio of 0.5, the scale is 1.98 - 10 × 0.17 / 3 ≈ 1.42. At a
        // ratio of 0.33 it stays at 1.98.
        val widthHeightRatio = layoutParams.width.toFloat() / layoutParams.height
        if (!isRegress) {
            Logger.get().d(TAG, "updateLockGuideContainer !isRegress")
            binding.inputPanelRecordBtn.scaleX =
                1.98f - 10f * (widthHeightRatio - minLockScale) / 3f
            binding.inputPanelRecordBtn.scaleY =
                1.98f - 10f * (widthHeightRatio - minLockScale) / 3f
        }
    }

    /**
     * Animates every recording view back to the idle layout, with no extra listener.
     */
    override fun regressViews() {
        Logger.get().d("AudioRecordTag", "regressViews")
        regressViewsWithListener(null)
    }

    /**
     * Cancels the enlarge and any earlier regress animation, then runs a 100 ms set that hides the
     * lock guide and the press views and brings the text input back. The optional listener is
     * attached to that set only.
     */
    private fun regressViewsWithListener(listener: Animator.AnimatorListener?) {
        recordSwitchAnimator?.cancel()
        regressAnimator?.cancel()
        binding.llInput.visibility = View.VISIBLE
        // The input panel may not hide while the views are moving back. The end listener below
        // allows it again.
        viewModel.setCanHideInputPanel(false)
        val animSet = AnimatorSet()
        animSet.playTogether(
            // To hide lock guide container
            ObjectAnimator.ofFloat(
                binding.lockGuideContainer,
                View.TRANSLATION_Y,
                binding.lockGuideContainer.translationY,
                70f
            ),
            ObjectAnimator.ofFloat(
                binding.lockGuideContainer, View.TRANSLATION_X,
                binding.lockGuideContainer.translationX,
                0f
            ),
            ObjectAnimator.ofFloat(binding.lockGuideContainer, View.ALPHA, binding.lockGuideContainer.alpha, 0f),

            // To show input panel
            ObjectAnimator.ofFloat(binding.llInput, View.TRANSLATION_X, binding.llInput.translationX, 0f),
            ObjectAnimator.ofFloat(binding.llInput, View.ALPHA, binding.llInput.alpha, 1f),

            // To hide input panel on record
            ObjectAnimator.ofFloat(
                binding.subContainerRecordOnPress, View.ALPHA,
                binding.subContainerRecordOnPress.alpha, 0f
            ),
            ObjectAnimator.ofFloat(
                binding.subContainerRecordOnPress, View.TRANSLATION_X, 0f, if (ResourceUtils.isRtlLayout()) -70f else 70f
            ),
            ObjectAnimator.ofFloat(
                binding.slideToCancelContainer,
                View.TRANSLATION_Y,
                binding.slideToCancelContainer.translationY,
                0f
            ),
            ObjectAnimator.ofFloat(
                binding.slideToCancelContainer,
                View.TRANSLATION_X,
                binding.slideToCancelContainer.translationX,
                0f
            )
        )

        if (listener != null) {
            animSet.addListener(listener)
        }
        animSet.addListener(object : Animator.AnimatorListener {
            // When the set ends, it clears the guide's pulse scale and arrow fade and sets its
            // height back to lockThreshold, so the next press starts from the initial geometry.
            override fun onAnimationEnd(animator: Animator) {
                binding.lockGuideContainer.visibility = View.GONE
                binding.lockGuideContainer.scaleX = 1f
                binding.lockGuideContainer.scaleY = 1f
                binding.gifRecordLockArrow.alpha = 1f

                updateLockGuideContainer(lockThreshold, 0, true)
                viewModel.setCanHideInputPanel(true)
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        animSet.duration = 100
        regressAnimator = animSet

        // Restore the record button's scale and translation.
        val scaleXAnim = ObjectAnimator.ofFloat(
            binding.inputPanelRecordBtn, View.SCALE_X,
            binding.inputPanelRecordBtn.scaleX, 1f
        )
        val recordBtnScaleYAnim = ObjectAnimator.ofFloat(
            binding.inputPanelRecordBtn, View.SCALE_Y, binding.inputPanelRecordBtn.scaleY,
            1f
        )
        // The record button has its own 250 ms decelerating set that restores scale and both
        // translations. It is not stored in regressAnimator, so later regress calls do not cancel
        // it.
        val animatorToRegress =
            ObjectAnimator.ofFloat(
                binding.inputPanelRecordBtn,
                View.TRANSLATION_X,
                binding.inputPanelRecordBtn.translationX,
                0f
            )
        val recordBtnTranslation = ObjectAnimator
            .ofFloat(
                binding.inputPanelRecordBtn,
                View.TRANSLATION_Y,
                binding.inputPanelRecordBtn.translationY,
                0f
            )
        val baseRecordAnimator = AnimatorSet()
        baseRecordAnimator
            .playTogether(
                scaleXAnim,
                recordBtnScaleYAnim,
                animatorToRegress,
                recordBtnTranslation
            )
        // The button eases back to rest.
        baseRecordAnimator.interpolator = DecelerateInterpolator()
        baseRecordAnimator.duration = 250L
        baseRecordAnimator.start()
        regressAnimator?.start()
        // The container width is restored at once, not animated, undoing the widening done by
        // horizontal drags.
        resetContainerWidth()
    }

    /**
     * Shows the seek position in the timer right away. If the player already holds this recording,
     * it resumes when needed and seeks. Otherwise the position is kept in pendingProgress until
     * the player opens the file.
     */
    private fun onWaveSeek(view: VoiceView, progress: Int) {
        binding.timerVoice.text = DateUtils2.formatDuration(progress.toLong())
        val uri = viewModel.audioUri ?: return
        val playUri = AudioPlayerManager.getInstance().getPlayingUri()
        // The URIs are compared as strings. A match that is not current or not playing is resumed
        // before the seek so that it takes effect.
        if (TextUtils.equals(uri.toString(), playUri.toString())) {
            if (!AudioPlayerManager.getInstance().isCurrentUri(uri) || !AudioPlayerManager.getInstance().isPlaying()) {
                AudioPlayerManager.getInstance().resume()
            }
            AudioPlayerManager.getInstance().seekTo(progress)
        } else {
            pendingProgress = progress
        }
    }

    /**
     * -1 means no seek is waiting. Both resetPendingProgress and the openFile callback set it back
     * to -1.
     */
    private var pendingProgress: Int = -1

    /**
     * Feeds the live recording waveform and keeps the level for the stopped waveform. Each event
     * adds one entry until resetRecordState clears the list.
     */
    private fun onRecordVolume(v: Int) {
        binding.ivRecordingWave.setVolume(v.toFloat())
        volumes.add(v.toFloat())
    }

    /**
     * Routes record-button touches into the gesture handlers, listens on the event bus for
     * recording levels (bound to the activity's lifecycle), and forwards waveform seeks.
     */
    private fun bindRecordListeners() {
        binding.inputPanelRecordBtn.setOnTouchListener { v: View, event: MotionEvent ->
            val action = event.action
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    // The pressed state is set before the permission and call checks. Because the
                    // listener still returns true, the gesture is consumed, and later events of it
                    // keep arriving here with dragState still NORMAL.
                    binding.inputPanelRecordBtn.isPressed = true
                    val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
                    if (!PermissionUtils.hasPermissions(mContext, *permissions)) {
                        PermissionUtils.requestPermissions(mContext, permissions)
                        return@setOnTouchListener true
                    }
                    // While the RTC engine reports a room, recording is refused with a toast and
                    // the gesture is still consumed.
                    if (RCRTCEngine.getInstance().room != null) {
                        showProcessingToast()
                        return@setOnTouchListener true
                    }
                    return@setOnTouchListener handleRecordDown(v, event)
                }
                MotionEvent.ACTION_MOVE -> {
                    return@setOnTouchListener handleRecordMove(event)
                }
                MotionEvent.ACTION_UP -> {
                    binding.inputPanelRecordBtn.isPressed = false
                    return@setOnTouchListener handleRecordUp(v)
                }
                MotionEvent.ACTION_CANCEL -> {
                    binding.inputPanelRecordBtn.isPressed = false
                    return@setOnTouchListener handleRecordCancel()
                }
                else -> {
                    return@setOnTouchListener false
                }
            }
        }
        // Levels are delivered on the bus under this key as Int values and observed for the life
        // of the activity.
        bus.LiveDataBus.get()
            .with("record_voice_level", Int::class.java)
            .observe(mContext) { v: Int ->
                onRecordVolume(v)
            }
        binding.ivVoiceWave.setOnSeekChangeListener { view: VoiceView, progress: Int ->
            onWaveSeek(
                view,
                progress
            )
        }
    }

    /**
     * Shows the RTC-busy message as a toast from a coroutine tied to this wrapper's lifecycle.
     */
    private fun showProcessingToast() {
        mLifecycle.coroutineScope.launch {
            flowOf(Unit)
                .debounce(2000L)
                .onEach {
                    val text = mContext.getString(R.string.baselib_rtc_is_process)
                    ToastUtils.show(AppContext.getInstance().getApplication(), text)
                }
                .collect()
        }
    }

    /**
     * Clears any waiting seek so that a later openFile callback does not jump into a stale
     * position.
     */
    private fun resetPendingProgress() {
        if (pendingProgress == -1) {
            return
        }
        pendingProgress = -1
    }

    /**
     * Clears the offsets and per-gesture flags. dragState itself is not touched here, so callers
     * pair this with setDragState.
     */
    private fun resetDragState() {
        verticalOffset = 0
        horizontalOffset = 0
        hasDragged = false
        isLongPress = false
    }

    /**
     * Gives a 75 ms pulse, as a one-shot effect with amplitude 60 on API 26 and above, and as the
     * older duration-only call below that.
     */
    private fun vibrate() {
        val vib =
            SafeInvoker.safeGetSystemService(mContext, Context.VIBRATOR_SERVICE) as Vibrator

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vib.vibrate(
                VibrationEffect.createOneShot(
                    75,
                    60
                )
            )
        } else {
            vib.vibrate(75)
        }

    }

    /**
     * Both points start at the touch-down position, so the first move's delta is measured from
     * there.
     */
    private fun setTouchStart(x: Float, y: Float) {
        downPoint.x = x
        downPoint.y = y
        movePoint.x = x
        movePoint.y = y
    }

    private fun setMovePoint(x: Float, y: Float) {
        movePoint.x = x
        movePoint.y = y
    }

    /**
     * Writes dragState and viewModel.flags together and only on a change. The drag handlers and
     * handleRecordUp read the flags copy.
     */
    private fun setDragState(newState: Int) {
        if (dragState == newState) {
            return
        }
        dragState = newState
        viewModel.flags = newState
    }

    /**
     * Set once a horizontal drag passes the cancel distance. It freezes further horizontal
     * movement, and it stops handleRecordUp from sending or regressing for that gesture.
     */
    private var hasDragged = false

    /**
     * This acts only while viewModel.flags equals GESTURE_HORIZONTAL. viewModel.flags is compared against
     * the same constants as dragState.
     */
    private fun onDragHorizontal(deltaX: Int) {
        // The handler returns at once unless the state is horizontal.
        if (viewModel.flags != GESTURE_HORIZONTAL) {
            return
        }
        // The button can move only toward the start edge, clamped at 0: at or below 0 in
        // left-to-right layouts and at or above 0 in right-to-left.
        var newTransX = min(binding.inputPanelRecordBtn.translationX + deltaX, 0f)
        if (ResourceUtils.isRtlLayout()) {
            newTransX = max(binding.inputPanelRecordBtn.translationX + deltaX, 0f)
        }
        // Offsets within 30 px count as 0, so the hints stay fully visible until the drag is
        // clearly horizontal.
        val offsetHorizontal = if (abs(horizontalOffset) <= 30) {
            0
        } else {
            horizontalOffset
        }
        // Fades the cancel hint and lock guide linearly over a third of the screen. With a 1080 px
        // width and a -180 px offset, progress is 1 - 180/360 = 0.5. Past 360 px it is clamped to
        // 0.
        var progress = 1 - abs(offsetHorizontal.toFloat() / (screenWidth / 3))
        if (progress < 0) {
            progress = 0f
        }

        binding.slideToCancelContainer.alpha = progress
        binding.lockGuideContainer.alpha = progress
        // Moves the button, pushes the lock guide down by 4.5 times the button shift, and widens
        // or narrows the active container by this event's delta. When the view model reports a
        // block, the press container is resized instead of the whole panel.
        if (!hasDragged) {
            binding.inputPanelRecordBtn.translationX = newTransX
            binding.lockGuideContainer.translationY =
                (if (ResourceUtils.isRtlLayout()) newTransX else -newTransX) * 4.5f

            val hasBlockExtension = viewModel.hasBlockFlag
            val container = if (hasBlockExtension) binding.containerRecordOnPress else binding.inputPanelContainer
            val width = container.width

            val containerLayoutParams = container.layoutParams
            containerLayoutParams?.let {
                it.width = width + (if (ResourceUtils.isRtlLayout()) -deltaX else deltaX)
            }
            container.layoutParams = containerLayoutParams
        }
        // Past a third of the screen, the recording is cancelled exactly once: vibrate, notify,
        // animate back and clear the recorded data.
        if (abs(horizontalOffset) > screenWidth / 3 && !hasDragged) {
            hasDragged = true
            vibrate()
            audioListener?.onRecordCanceled()
            regressViews()
            resetRecordState()
        }
    }

    /**
     * Sets the same container that onDragHorizontal resized back to MATCH_PARENT width.
     */
    private fun resetContainerWidth() {
        if (viewModel.hasBlockFlag) {
            val container = binding.containerRecordOnPress
            container.layoutParams = container.layoutParams?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        } else {
            val container = binding.inputPanelContainer
            container.layoutParams = container.layoutParams?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    /**
     * Handles upward drags only in the vertical state. Returning to the start row re-enters
     * LONG_PRESS and restarts the arrow bounce.
     */
    private fun onDragVertical() {
        if (viewModel.flags != GUESTURE_VERTICAL) {
            return
        }
        if (verticalOffset >= 0) {
            startLockArrowAnimation()
            setDragState(LONG_PRESS)
            return
        }
        // Both ratios are derived from the two thresholds. They set the shrink rate and the base
        // ratio of the button scale formula.
        if (lockRatio == 0f) {
            lockRatio = lockThreshold.toFloat() / (lockThreshold - cancelThreshold)
        }
        if (minLockScale.toInt() == 0) {
            minLockScale = cancelThreshold.toFloat() / lockThreshold
        }
        val layoutParams =
            binding.lockGuideContainer.layoutParams as ConstraintLayout.LayoutParams
        // While the guide is taller than wide, it shrinks by 1.5 px per pixel dragged and is
        // clamped to a square. With a 450 px threshold and a -100 px offset, the height is 300 px.
        // Once the guide reaches square, the next vertical move locks the recording.
        if (layoutParams.height > layoutParams.width) {
            stopLockArrowAnimation()
            // The container height is recomputed from the total upward offset on each move.
            layoutParams.height =
                (lockThreshold - abs(verticalOffset) * lockRatio).toInt()
            if (layoutParams.height < layoutParams.width) {
                layoutParams.height = layoutParams.width
            }
            // The guide moves 2.3 times the drag, clamped between -380 and 0 px. A -100 px drag
            // gives -230, and a -200 px drag is limited to -380.
            var transY = (verticalOffset * 2.3f).toInt()
            if (transY > 0) {
                transY = 0
            }
            if (transY < -380) {
                transY = -380
            }
            updateLockGuideContainer(layoutParams.height, transY, false)
            // The arrow fades as the guide nears square: alpha = 1 - width/height, reaching 0 when
            // the two are equal.
            val widthHeightRatio = layoutParams.width.toFloat() / layoutParams.height
            binding.gifRecordLockArrow.alpha = 1f - widthHeightRatio
        } else {
            // Locking reports the event, switches the view model's input mode, marks the lock
            // guide busy, restores the container width and hands control to onRecordLocked.
            isLocked = true
            ChatEventReporter.getInstance()
                .reportEvent("messageVoiceLockRecordingClick", CurrentConversation.channelId)
            viewModel.setInputMode(2)
            isLockGuideBusy = true
            resetContainerWidth()
            audioListener?.onRecordLocked()
        }
    }

    /**
     * Drops everything collected for the current recording: volumes, any pending seek, both
     * waveforms and the arrow bounce.
     */
    private fun resetRecordState() {
        volumes.clear()
        resetPendingProgress()
        binding.ivRecordingWave.reset()
        binding.ivVoiceWave.reset()
        stopLockArrowAnimation()
    }

    /**
     * Handles a system-cancelled touch. The pending long-click and tip messages are removed first,
     * so the delayed runnable cannot put the state back to LONG_PRESS afterward.
     */
    private fun handleRecordCancel(): Boolean {
        Logger.get().d("AudioRecordTag", "handleRecordAudioCancel")
        mainHandler.removeCallbacksAndMessages(null)
        // A cancel is reported only if the gesture had left NORMAL, meaning it had already reached
        // the long-press stage.
        if (viewModel.flags != NORMAL) {
            audioListener?.onRecordCanceled()
        }
        setDragState(NORMAL)
        resetDragState()
        regressViews()
        stopLockArrowAnimation()
        return true
    }

    /**
     * Resets the gesture and records where it began. The long-press stage is entered 30 ms later,
     * unless an up or cancel removes the runnable first.
     */
    private fun handleRecordDown(v: View, event: MotionEvent): Boolean {
        Logger.get().d("AudioRecordTag", "handleRecordAudioDown")
        resetDragState()
        setTouchStart(event.rawX, event.rawY)
        mainHandler.postDelayed({
            handleRecordLongClick(v)
        }, 30L)
        return true
    }

    /**
     * Dragging is tracked only after the long-press stage has been reached. In NORMAL, moves just
     * update movePoint.
     */
    private fun handleRecordMove(event: MotionEvent): Boolean {
        Logger.get().d("AudioRecordTag", "handleRecordAudioMove")
        val currentX = event.rawX
        val currentY = event.rawY
        // Each move applies the drag handler for the current state first and only then switches
        // state. The event that crosses the 30 px threshold therefore changes the mode, and the
        // drag effect begins on the next event.
        when (dragState) {
            GESTURE_HORIZONTAL, GUESTURE_VERTICAL, LONG_PRESS -> {
                val deltaX = (currentX - movePoint.x).toInt()
                val deltaY = (currentY - movePoint.y).toInt()
                verticalOffset += deltaY
                horizontalOffset += deltaX
                // Offsets build up from per-event deltas. Vertical is clamped to upward only, and
                // horizontal to the start-edge direction only, so moving back never drives either
                // past the origin.
                if (verticalOffset > 0) {
                    verticalOffset = 0
                }
                if (ResourceUtils.isRtlLayout()) {
                    if (horizontalOffset < 0) {
                        horizontalOffset = 0
                    }
                } else {
                    if (horizontalOffset > 0) {
                        horizontalOffset = 0
                    }
                }
                // More than 30 px sideways selects horizontal unless the gesture is already
                // vertical. Otherwise more than 30 px upward selects vertical unless it is already
                // horizontal. Moving back within 30 px of the origin returns either mode to
                // LONG_PRESS.
                var newState = dragState
                val y = abs(horizontalOffset)
                val y2 = abs(verticalOffset)
                if (y > 30 && dragState != GUESTURE_VERTICAL) {
                    Logger.get().d("processTouchEvent", "drag by horizontal")
                    newState = GESTURE_HORIZONTAL
                } else if (y2 > 30 && dragState != GESTURE_HORIZONTAL) {
                    Logger.get().d("processTouchEvent", "drag by vertical")
                    newState = GUESTURE_VERTICAL
                } else {
                    if (y <= 30 && dragState == GESTURE_HORIZONTAL) {
                        newState = LONG_PRESS
                    }
                    if (y2 <= 30 && dragState == GUESTURE_VERTICAL) {
                        newState = LONG_PRESS
                    }
                }
                if (dragState == GESTURE_HORIZONTAL) {
                    onDragHorizontal(deltaX)
                } else if (dragState == GUESTURE_VERTICAL) {
                    onDragVertical()
                }
                setDragState(newState)
            }
        }
        // Stored after every move, including in NORMAL, so the next delta never spans more than
        // one event.
        setMovePoint(currentX, currentY)
        return true
    }

    /**
     * Ends the gesture. A short tap becomes a click, while a gesture that reached the long-press
     * stage may send the audio and starts the views moving back.
     */
    private fun handleRecordUp(v: View): Boolean {
        Logger.get().d("AudioRecordTag", "handleRecordAudioUp")
        // This removes the 30 ms long-click runnable. A release before it runs keeps the flags at
        // NORMAL and leads to performClick.
        mainHandler.removeCallbacksAndMessages(null)
        if (isLongPress || viewModel.flags != NORMAL) {
            // Audio is sent only when the finger lifts in the plain long-press state with no
            // horizontal cancel. Releasing during a horizontal or vertical drag sends nothing.
            if (viewModel.flags == LONG_PRESS && !hasDragged) {
                Logger.get().d("AudioRecordTag", "handleRecordAudioUp onSendAudio")
                resetRecordState()
                vibrate()
                audioListener?.onSendAudio()
            }
            // The regress is always marked as pending. If the lock guide pulse is running, its end
            // performs the regress instead of this call.
            setRegressPending(true)
            if (!isLockGuideBusy && !hasDragged) {
                regressViews()
            }
        } else {
            v.performClick()
        }
        setDragState(NORMAL)
        resetDragState()
        return true
    }

    private fun setRegressPending(needToRegressViews: Boolean) {
        needToRegress = needToRegressViews
    }

    /**
     * Calls action(false, true) at once, then plays a 1500 ms delete animation. The microphone
     * rises, fades in, drops back and shrinks to 0.4 while the trash can slides in from 200 px and
     * out again. When the set ends or is cancelled, action(true, false) is called.
     */
    override fun setVisibilityListener(action: (Boolean, Boolean) -> Unit) {
        Logger.get().d(TAG, "animateToDelete ")
        stopLockArrowAnimation()
        action(false, true)

        binding.lockGuideContainer.visibility = View.GONE
        val micInputImg = binding.ivMicOnTextInput
        val trashImg = binding.trashcan
        val trashLayoutParams = trashImg.layoutParams as ViewGroup.MarginLayoutParams
        trashLayoutParams.marginStart = DensityUtils.dp2px(if (ResourceUtils.isRtlLayout()) 8f else 0f)
        trashImg.layoutParams = trashLayoutParams

        micInputImg.translationY = 0f
        micInputImg.alpha = 0f
        micInputImg.scaleY = 1f
        micInputImg.scaleX = 1f

        // The timeline is set only by start delays. The mic rises at 200 to 250 ms and fades in at
        // 250 to 750 ms, the trash slides in at 200 to 500 ms, the mic drops and shrinks at 700 to
        // 1200 ms, and the trash leaves and the mic fades out from 1200 ms.
        val micFadeInAnimator = ObjectAnimator.ofFloat(micInputImg, View.ALPHA, 0f, 1f).apply {
            duration = 500L
            startDelay = 250L
        }

        val micRotateAnimator =
            ObjectAnimator.ofFloat(micInputImg, View.TRANSLATION_Y, 0f, -200f).apply {
                startDelay = 200L
                duration = 50L
                interpolator = AccelerateDecelerateInterpolator()
            }

        val trashSlideDownAnimator =
            ObjectAnimator.ofFloat(trashImg, View.TRANSLATION_Y, 200f, 0f).apply {
                startDelay = 200L
                duration = 300L
                interpolator = DecelerateInterpolator()
            }

        val micRotateBackAnimator =
            ObjectAnimator.ofFloat(micInputImg, View.TRANSLATION_Y, -200f, 0f).apply {
                startDelay = 700
                duration = 500L
                interpolator = AccelerateDecelerateInterpolator()
            }


        val micScalingDownAnimatorX =
            ObjectAnimator.ofFloat(micInputImg, View.SCALE_X, 1f, .4f).apply {
                startDelay = 700
                duration = 500L
            }

        val micScalingDownAnimatorY =
            ObjectAnimator.ofFloat(micInputImg, View.SCALE_Y, 1f, .4f).apply {
                startDelay = 700
                duration = 500L
            }

        val trashSlideUpAnimator =
            ObjectAnimator.ofFloat(trashImg, View.TRANSLATION_Y, 0f, 200f).apply {
                startDelay = 1200
                duration = 300L
                interpolator = AccelerateInterpolator()
            }

        val micFadeOutAnimator =
            ObjectAnimator.ofFloat(micInputImg, View.ALPHA, 1f, 0f).apply {
                startDelay = 1200
                duration = 50L
            }
        val animator = AnimatorSet()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                Logger.get().d(TAG, "animateToDelete onAnimationEnd ")
                action(true, false)
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                action(true, false)
            }
        })
        animator.playTogether(
            micRotateAnimator,
            micFadeInAnimator,
            trashSlideDownAnimator,
            micRotateBackAnimator,
            micScalingDownAnimatorX,
            micScalingDownAnimatorY,
            trashSlideUpAnimator,
            micFadeOutAnimator
        )
        animator.start()
    }

    /**
     * Runs 30 ms after touch-down. The long-click listener is fired only when the flags are still
     * NORMAL, and its result is stored in isLongPress. LONG_PRESS is then set in every case, which
     * enables drag tracking in handleRecordMove.
     */
    private fun handleRecordLongClick(v: View) {
        if (viewModel.flags == NORMAL) {
            Logger.get().d("AudioRecordTag", "handleRecordAudioDown LongClick")
            isLongPress = v.performLongClick()
        }
        setDragState(LONG_PRESS)
    }
}
