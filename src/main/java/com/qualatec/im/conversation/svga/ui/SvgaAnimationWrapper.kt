/*
 * Connects the conversation screen to SVGA animation playback. The init block builds everything in
 * a fixed order: it gets the activity-scoped AnimationViewModel, creates the player over the
 * screen binding, then subscribes to events. Matched animations arrive on the
 * "matched_animation_new" bus and go to the view model for decoding. Decoded results come back
 * through its LiveData to the player. Scroll changes ask the view model to match the visible
 * messages again, a conversation switch stops playback, and onDestroy undoes the player, the flow
 * collection and the scroll listener.
 */
package com.qualatec.im.conversation.svga.ui

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import chat2.ScrollListener
import chat.state.MessageModuleRegistry
import com.qualatec.im.base.viewwrapper.BaseViewWrapper
import com.qualatec.im.conversation.restructure.databinding.ActivityConversationRestructureBinding
import com.qualatec.im.conversation.svga.repository.bean.SVGAData
import com.qualatec.im.conversation.svga.viewmodel.AnimationViewModel
import app.conversation.state.CurrentConversation
import bus.LiveDataBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import conversation.svga.SvgaAnimationPlayer

class SvgaAnimationWrapper(
    context: AppCompatActivity,
    lifecycle: Lifecycle,
    viewBinding: ActivityConversationRestructureBinding,
) : BaseViewWrapper(context, lifecycle), ScrollListener {

    /**
     * Assigned in init before any observer can use it, so callbacks never see it uninitialized.
     */
    private lateinit var svgaViewRule: SvgaAnimationPlayer

    /**
     * Last reported visible range, kept only to skip repeated scroll reports.
     */
    private var firstVisiblePosition = 0

    private var lastVisiblePosition = 0

    private lateinit var viewModel: AnimationViewModel

    /**
     * Kept because viewModelScope belongs to the activity-scoped view model and can outlive this
     * wrapper.
     */
    private var animationEventsJob: Job? = null

    companion object {}
    /**
     * Order matters: the player needs viewModel, and the observers need both, so swapping these
     * calls would touch an uninitialized lateinit.
     */
    init {
        // Registering here lets onDestroy below receive the lifecycle's destroy event.
        lifecycle.addObserver(this)
        initViewModel(context)
        initSvgaViewRule(viewBinding)
        observeMatchedSvga()
        observeAnimationEvents()
        registerListener()
        // -1 means no visible range has been reported yet
        firstVisiblePosition = -1
        lastVisiblePosition = -1
    }

    private fun initSvgaViewRule(viewBinding: ActivityConversationRestructureBinding) {
        svgaViewRule = SvgaAnimationPlayer(mContext, viewModel, viewBinding)
        svgaViewRule.initViewStubs()
    }

    private fun initViewModel(context: AppCompatActivity) {
        // Keyed to the activity, so other callers using the same activity share this instance and
        // its matcher state.
        viewModel = ViewModelProvider(context)[AnimationViewModel::class.java]
    }

    private fun observeAnimationEvents() {
        // Switching conversation stops the current animation. Collection runs in viewModelScope
        // and is cancelled when this wrapper is destroyed.
        animationEventsJob = CurrentConversation.stateFlow.onEach {
            svgaViewRule.stopAnimation()
        }.launchIn(viewModel.viewModelScope)
    }

    private fun observeMatchedSvga() {
        // The channel name must equal the one AnimationViewModel posts to, or matches never reach
        // the decoder.
        LiveDataBus.get().with("matched_animation_new", SVGAData::class.java)
            .observe(mContext) { svga: SVGAData ->
                viewModel.decodeSVGA(svga)
            }
        // The second half of the loop: the service publishes the decoded result here, and it goes
        // straight to the player.
        val svgaLiveData = viewModel.getSVGALiveData()
        svgaLiveData.observe(mContext) { wrapper ->
            svgaViewRule.playAnimation(wrapper.getSvga(), wrapper.getVideoItem())
        }
    }

    fun registerListener() {
        // If the notifier is null at construction, this wrapper gets no scroll callbacks and never
        // registers later.
        MessageModuleRegistry.scrollNotifier?.addListener(this)
    }

    override fun onNewConversationStart(intent: Intent?) {

    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Playback stops first, then event sources are detached, so no late event restarts an
        // animation on a destroyed screen.
        svgaViewRule.stopAnimation()
        animationEventsJob?.cancel()
        animationEventsJob = null
        MessageModuleRegistry.scrollNotifier?.removeListener(this)
        super.onDestroy(owner)
    }

    override fun onVisiblePositionChanged(firstVisiblePosition: Int, lastVisiblePosition: Int) {
        // The view model reads positions from ConversationHelper itself, so these fields only
        // filter duplicates. For example, (3,10) then (3,10) runs once, and (4,10) runs again.
        // Thanks to the -1 start values, the first report always runs.
        if (this.firstVisiblePosition != firstVisiblePosition || this.lastVisiblePosition != lastVisiblePosition) {
            viewModel.processAnimationByVisibleMsg()
            this.firstVisiblePosition = firstVisiblePosition
            this.lastVisiblePosition = lastVisiblePosition
        }
    }
}
