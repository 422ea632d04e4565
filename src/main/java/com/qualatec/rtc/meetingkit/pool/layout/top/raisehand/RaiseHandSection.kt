/*
 * Shows a raise-hand tip button and a Lottie animation on the meeting screen, and hands raise-hand
 * events to a rule object. initViews inflates the button hidden, sizes and loads the animation,
 * attaches the list adapter, then starts collectors on share state, pager state and hand-up events
 * and registers the rule callback. Each callback records the reported user and, unless sharing is
 * active or the pager is off page 0, either plays the animation and updates the button when it
 * finishes or updates it at once. A click lowers the recorded user's hand. onDestroy releases the
 * animation and clears the callback.
 */
package com.qualatec.rtc.meetingkit.pool.layout.top.raisehand

import android.view.Gravity
import android.view.View
import android.view.ViewStub
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.HandUpState
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.common.bean.SharingType
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.rule.raisehand.RaiseHandRule
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.BasePresenter2
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import meeting.event.MeetingEvent
import app.util5.ClickThrottle
import app.util5.DensityUtils
import anim.hideView
import animation2.AnimationWrapper
import sharestate.MeetingShareInfoState

internal class RaiseHandSection(
    override val host: QuataLiaActivity,
    private val rule: RaiseHandRule,
) : BasePresenter2(host) {
    private lateinit var raiseHandStub: ViewStub
    private lateinit var raiseHandButton: View
    private lateinit var raiseHandRecyclerView: RecyclerView
    private lateinit var adapter: RaiseHandAdapter
    private lateinit var animView: LottieAnimationView
    private lateinit var animationWrapper: AnimationWrapper
    /**
     * User from the latest rule callback; null until the first callback, and while null clicks do
     * nothing.
     */
    private var userInfo: MeetingUserInfo? = null
    private var isSelf = false

    override fun initViews() {
        raiseHandStub = host.findViewById(R.id.raise_hand_tips_stub)
        raiseHandButton = raiseHandStub.inflate()
        // Starts hidden; only a callback reporting HAND_UP makes it visible.
        raiseHandButton.visibility = View.GONE
        animView = host.findViewById(R.id.meeting_raise_hand_anim)
        animationWrapper = AnimationWrapper(animView)
        configureAnimation()

        raiseHandRecyclerView = host.findViewById(R.id.rcv_hand_view)
        raiseHandRecyclerView.requestDisallowInterceptTouchEvent(true)
        adapter = RaiseHandAdapter(host)
        raiseHandRecyclerView.adapter = adapter
        observeScreenShare()
        registerPageCallback()
        observePageState()
        observeHandUpEvents()
        bindRaiseHandClick()
    }

    override fun onDestroy() {
        animationWrapper.release()
        rule.clearCallback()
    }

    private fun observeHandUpEvents() {
        // Collection runs in the activity's lifecycleScope, so it ends when that scope is
        // cancelled.
        host.poolModel.allMeetingEvent.filter { it is MeetingEvent.MeetingUserEvent.HandUpEvent }
            .onEach {
                handleHandUp(it as MeetingEvent.MeetingUserEvent.HandUpEvent)
            }.launchIn(host.lifecycleScope)
    }

    private fun updateHostState(isHost: Boolean) {
        // Host and self both get an enabled button; otherwise the hand state is still applied, so
        // a raised hand shows with a transparent background and no clicks.
        when (isHost || isSelf) {
            true -> {
                setRaiseHandEnabled(true)
                updateHandUpState(userInfo?.handUpState)
            }
            false -> {
                setRaiseHandEnabled(false)
                updateHandUpState(userInfo?.handUpState)
            }
        }
    }

    private fun updateCurrentUser(user: MeetingUserInfo) {
        isSelf = rule.isCurrentUser(user.userId)
        userInfo = user
    }

    private fun registerPageCallback() {
        rule.setCallback { user, state, isHost, isAnimation ->
            updateCurrentUser(user)
            if (rule.isScreenSharing()) {
                resetAnimation()
                return@setCallback
            }
            if (host.poolModel.uiViewPageUiState.value != 0) {
                resetAnimation()
                return@setCallback
            }

            // If the animation is already running, this falls through, releases it and updates the
            // button immediately instead of restarting it.
            if (isAnimation) {
                if (!animationWrapper.isRunning()) {
                    // The button update is deferred to the animation's finish callback, so the
                    // button appears after the animation.
                    playAnimation {
                        updateHostState(isHost)
                    }
                    return@setCallback
                }
            }

            animationWrapper.release()
            updateHostState(isHost)
        }
    }

    private fun observeScreenShare() {
        host.poolModel.uiScreenShareState.onEach { state ->
            if (isSharingChanged(state)) {
                resetAnimation()
            }
        }.launchIn(host.lifecycleScope)
    }

    private fun observePageState() {
        host.poolModel.uiViewPageUiState.onEach { pos ->
            onPageChanged(pos)
        }.launchIn(host.lifecycleScope)
    }

    private fun configureAnimation() {
        updateAnimationPosition()
        updateAnimationResource()
    }

    private fun playAnimation(onFinish: () -> Unit) {
        animationWrapper.play(isFinish = onFinish)
    }

    private fun onPageChanged(pos: Int) {
        // Only page 0 keeps the animation and button; any other page hides both.
        if (pos != 0) {
            resetAnimation()
        }
    }

    private fun resetAnimation() {
        animationWrapper.release()
        raiseHandButton.hideView()
    }

    /**
     * True while either a remote or a local share is in progress, not only when one starts.
     */
    private fun isSharingChanged(state: MeetingShareInfoState): Boolean =
        state.remoteShareInfo.removeSharingType != SharingType.NONE ||
                state.localShareInfo.sharingType != SharingType.NONE

    private fun handleHandUp(event: MeetingEvent.MeetingUserEvent.HandUpEvent) {
        // The section does no work with the event itself; the rule receives it together with the
        // list adapter.
        rule.sendRaiseHandMessage(event, adapter)
    }

    private fun updateAnimationResource() {
        val resId = if (rule.isArabicLocale()) R.raw.meeting_raise_hand_ar else R.raw.meeting_raise_hand
        animationWrapper.loadAnimation(resId)
    }

    private fun updateAnimationPosition() {
        // Example: a 1080x2400 screen gives a 540x800 box, aligned to the end for Arabic and to
        // the start otherwise.
        val width = (DensityUtils.screenWidth() / 2)
        val height = DensityUtils.screenHeight() / 3
        val alignment = if (rule.isArabicLocale()) Gravity.END else Gravity.START
        animationWrapper.defineSize(width, height, alignment)
    }

    private fun updateHandUpState(state: HandUpState?) {
        when (state) {
            HandUpState.HAND_UP -> {
                raiseHandButton.visibility = View.VISIBLE
            }
            // Null means no user state yet, so visibility is left as it is.
            null -> {
                // NO-OP
            }
            else -> {
                // Any state other than HAND_UP hides the button.
                raiseHandButton.hideView()
            }
        }
    }

    private fun setRaiseHandEnabled(isEnabled: Boolean) {
        val backgroundRes = if (isEnabled) {
            R.drawable.bg_meeting_raise_hand_enabled_tip
        } else {
            // Disabled uses a transparent colour as the background, so the button stays visible
            // without its tip background.
            R.color.baselib_transparent
        }
        raiseHandButton.setBackgroundResource(backgroundRes)
        raiseHandButton.isClickable = isEnabled
    }

    private fun bindRaiseHandClick() {
        raiseHandButton.setOnClickListener { onRaiseHandClick(it) }
    }

    @SensorsDataInstrumented
    private fun onRaiseHandClick(v: View) {
        // Ignore repeated taps within 300 ms
        if (ClickThrottle.isFastClickWithin(300)) {
            // Tracking still runs for throttled taps, so every tap is reported while only
            // unthrottled ones act.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        onRaiseHandClicked()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onRaiseHandClicked() {
        val user = userInfo ?: return
        // Own hand is lowered through the self path; anyone else's by their user id.
        if (isSelf) {
            rule.handDownSelf()
        } else {
            rule.handDownRemote(user.userId)
        }
    }
}
