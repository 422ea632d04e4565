/*
 * Drives the conversation screen's message edit UI from three activity-scoped view models. Their
 * flows are collected in the lifecycle coroutine scope, and each state shows, updates or removes
 * one of these: a widget bar attached to the title bar, a reaction popup, a per-message menu
 * popup, guide popups over the widget list, or a toast. The bar and reaction popup are kept in
 * nullable fields so later states can reuse, replace or clear them. dismissAction leaves edit mode
 * through a revert animation whose end or cancel releases the bar, while a new conversation only
 * drops the references.
 */
package com.qualatec.im.conversation.messagewidgets.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.chat.event2.EmojiEvent
import app.chat.popup.DriveGuidePopup
import app.editmode.ModeManager
import app.state3.Option
import app.state3.BeltaTiaInfo
import app.state3.Status2
import app.util5.DensityUtils
import util.ToastUtils
import com.qualatec.im.base.viewwrapper.BaseViewWrapper
import com.qualatec.im.conversation.ConversationActivity
import com.qualatec.im.conversation.extension.manager.EventDispatcher
import com.qualatec.im.conversation.messagewidgets.repository.widgets.MessageWidget
import com.qualatec.im.conversation.messagewidgets.ui.menupopup.MessageMenuPopup
import com.qualatec.im.conversation.messagewidgets.ui.topwidgets.TopWidgetsBar
import com.qualatec.im.conversation.messagewidgets.viewmodel.BusinessEventReceiverViewModel
import com.qualatec.im.conversation.messagewidgets.viewmodel.MessageMenuWidgetsViewModel
import com.qualatec.im.conversation.messagewidgets.viewmodel.BeltaTiaViewModel
import com.qualatec.im.conversation.restructure.R
import com.qualatec.im.conversation.restructure.databinding.ActivityConversationRestructureBinding
import com.qualatec.imkit.model.UiMessage
import com.qualatec.kit.widget.ConversationCommonStyleTitleBar
import mode.ConversationMode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import beltatia.BeltaTiaPopup

/**
 * The activity is cast to ConversationActivity in dismissAction and showWidgetBar, so any other
 * activity type throws a ClassCastException on those paths.
 */
class MessageWidgetsViewWrapper(
    val context: AppCompatActivity,
    val lifecycle: Lifecycle,
    val binding: ActivityConversationRestructureBinding
) : BaseViewWrapper(context, lifecycle) {

    /**
     * ViewModelProvider(context) scopes each view model to the activity, so other users of the
     * same provider and class share the instance; the first access happens in init.
     */
    private val businessEventViewModel: BusinessEventReceiverViewModel by lazy {
        ViewModelProvider(context)[BusinessEventReceiverViewModel::class.java]
    }
    private val beltaTiaViewModel: BeltaTiaViewModel by lazy {
        ViewModelProvider(context)[BeltaTiaViewModel::class.java]
    }
    private val menuWidgetsViewModel: MessageMenuWidgetsViewModel by lazy {
        ViewModelProvider(context)[MessageMenuWidgetsViewModel::class.java]
    }

    private val titleBar: ConversationCommonStyleTitleBar by lazy {
        binding.rcTitleBar
    }
    /**
     * Null means no bar is held; showWidgetBar creates it, and releaseWidgets and
     * onNewConversationStart clear it.
     */
    private var topWidgetsBar: TopWidgetsBar? = null
    private var reactionPopup: BeltaTiaPopup? = null

    /**
     * The revert animation is started last and ResetAnimatorListener releases the bar only when it
     * ends or is cancelled, so the bar stays attached while it animates out; this lambda is also
     * handed to TopWidgetsBar as its dismiss callback.
     */
    private val dismissAction = {
        ModeManager.exitMode(ConversationMode.EDIT)
        reactionPopup?.dismiss()
        EventDispatcher.sendEvent(lifecycle.coroutineScope, EmojiEvent.HideQuickEmoji)
        titleBar.startRevertAnimation((context as ConversationActivity).padView, topWidgetsBar?.rootLayout, false, ResetAnimatorListener())
    }

    /**
     * Each observe call launches its own coroutine in lifecycle.coroutineScope, which is cancelled
     * when the lifecycle is destroyed; registering the observer first lets onDestroy be delivered
     * here.
     */
    init {
        lifecycle.addObserver(this)
        businessEventViewModel.setFrom(2)
        observeEditModeState()
        observeReactionState()
        observeViewClickState()
        observeResultState()
    }

    /**
     * Resets both view models and cancels the bar's job, then drops the bar and popup references
     * directly; no animation runs, and the title bar's attached view is not detached here.
     */
    override fun onNewConversationStart(intent: Intent?) {
        businessEventViewModel.resetUiState()
        beltaTiaViewModel.resetUiState()
        topWidgetsBar?.cancelJob()
        topWidgetsBar = null
        reactionPopup = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Stops any edit or revert animation still running on the title bar when the screen is
        // destroyed.
        titleBar.cancelAnimator()
    }

    private fun observeEditModeState() {
        lifecycle.coroutineScope.launch {
            // drop(1) skips the first emitted value, and collect (not collectLatest) handles every
            // later state fully and in order.
            businessEventViewModel.editModeUiStateInfoFlow
                .drop(1)
                .collect(BusinessEventCollector())
        }
    }

    private fun observeReactionState() {
        lifecycle.coroutineScope.launch {
            // collectLatest cancels handling of an older state when a newer one arrives;
            // exitEditMode wins over dismissReaction when both are set.
            beltaTiaViewModel.getReactionUiStateFlow().collectLatest { reactionUiState ->
                "observeForReactionUiState: $reactionUiState"
                if (reactionUiState.exitEditMode) {
                    dismissAction()
                } else if (reactionUiState.dismissReaction) {
                    reactionPopup?.dismiss()
                }
            }
        }
    }

    private fun observeViewClickState() {
        lifecycle.coroutineScope.launch {
            businessEventViewModel.viewClickUiStateInfoFlow.collectLatest { clickUiState ->
                "observeForViewClickUiState: $clickUiState"
                val message = clickUiState.clickedMessage
                val anchor = clickUiState.anchor
                // The menu popup opens only for the Ghost type with both a message and an anchor
                // present; every other click state is ignored here.
                if (clickUiState.messageWidgetsPopupType == Option.Ghost && message != null && anchor != null) {
                    showMenuPopup(message, clickUiState.widgets, anchor)
                }
            }
        }
    }

    private fun observeResultState() {
        lifecycle.coroutineScope.launch {
            menuWidgetsViewModel.resultUiState.collectLatest { resultUiState ->
                val toastMessage = resultUiState.toastMessage
                // TextUtils.isEmpty treats null as empty, so a set flag with a null or
                // blank-length message shows nothing.
                if (resultUiState.showToast && !TextUtils.isEmpty(toastMessage)) {
                    ToastUtils.show(context, toastMessage)
                }
            }
        }
    }

    /**
     * An existing bar is updated in place; with no bar, the elvis branch creates and animates one
     * in. For example, a Secondary state with 3 selected and no bar goes through showWidgetBar.
     */
    private fun updateWidgets(widgets: List<MessageWidget>, selectedTotal: Int) {
        topWidgetsBar?.updateSelection(selectedTotal, widgets)
            ?: showWidgetBar(widgets, selectedTotal)
    }

    private fun resetBusinessUiState() {
        businessEventViewModel.resetUiState()
    }

    /**
     * Order: stop the animation, detach the bar's root from the title bar, cancel its job, clear
     * the field; with no bar, detachRightView receives null.
     */
    private fun releaseWidgets() {
        titleBar.cancelAnimator()
        titleBar.detachRightView(topWidgetsBar?.rootLayout)
        topWidgetsBar?.cancelJob()
        topWidgetsBar = null
    }

    /**
     * The bar is created only if absent, but the selection update, attach and edit animation run
     * on every call, including when a bar is already shown; the listener cancels the animator on
     * both end and cancel.
     */
    private fun showWidgetBar(widgets: List<MessageWidget>, selectedTotal: Int) {
        topWidgetsBar ?: kotlin.run {
            topWidgetsBar = TopWidgetsBar(context, lifecycle, titleBar, dismissAction)
        }
        topWidgetsBar?.let {
            it.updateSelection(selectedTotal, widgets)
            titleBar.attachRightView(it.rootLayout)
            titleBar.startEditAnimation((context as ConversationActivity).padView, it.rootLayout, false, object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    titleBar.cancelAnimator()
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    titleBar.cancelAnimator()
                }
            })
        }
    }

    private fun showReactionPopup(reactionInfo: BeltaTiaInfo, showAsDropDown: Boolean, showPosition: FloatArray) {
        // The old popup is dismissed before the new one is created, so at most one reaction popup
        // is referenced.
        reactionPopup?.dismiss()
        reactionPopup = BeltaTiaPopup(context, binding.rootLayout, showAsDropDown, showPosition, reactionInfo)
        reactionPopup?.show()
    }

    private fun showMenuPopup(clickedMessage: UiMessage, widgets: List<MessageWidget>, anchor: View) {
        // The popup is not stored; offsets of -4dp horizontally and 2dp vertically are converted
        // to pixels by DensityUtils.dp.
        val menuPopup = MessageMenuPopup(
            context,
            lifecycleOwner = context,
            clickedMessage = clickedMessage,
            anchor = anchor,
            xOff = -DensityUtils.dp(4f),
            yOff = DensityUtils.dp(2f),
            widgets = widgets
        )
        // Closing the menu resets the business UI state so the next click starts from a clean
        // state.
        menuPopup.setOnDismissListener {
            resetBusinessUiState()
        }
        menuPopup.show()
    }

    /**
     * Both end and cancel release the bar, so it is detached however the revert animation
     * finishes.
     */
    private inner class ResetAnimatorListener : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            releaseWidgets()
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            releaseWidgets()
        }
    }

    private inner class ShowWidgetsOnLayoutListener(private val recyclerView: RecyclerView) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing itself first makes this run once, on the first layout after registration.
            recyclerView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            // The cast throws if the list's adapter is not a TopWidgetsBar.WidgetsAdapter.
            val widgetsAdapter = recyclerView.adapter as TopWidgetsBar.WidgetsAdapter
            val index = widgetsAdapter.findLastSpecialIndex()
            // getChildAt indexes the currently laid-out children and returns null for an index
            // outside them, in which case no guide popup is shown.
            recyclerView.getChildAt(index)?.let {
                DriveGuidePopup(recyclerView.context, binding.rootLayout, it, true).show()
            }
        }
    }

    private inner class HideWidgetsOnLayoutListener(private val recyclerView: RecyclerView) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            recyclerView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            val widgetsAdapter = recyclerView.adapter as TopWidgetsBar.WidgetsAdapter
            val index = widgetsAdapter.findLastSpecialIndex()
            recyclerView.getChildAt(index)?.let {
                // Same steps as ShowWidgetsOnLayoutListener, but the guide popup gets false
                // instead of true.
                DriveGuidePopup(recyclerView.context, binding.rootLayout, it, false).show()
            }
        }
    }

    /**
     * Wraps handleBusinessEvent so the edit-mode flow can be collected with a plain FlowCollector.
     */
    private inner class BusinessEventCollector : FlowCollector<BusinessEventReceiverViewModel.LongClickUiState> {
        override suspend fun emit(value: BusinessEventReceiverViewModel.LongClickUiState) {
            handleBusinessEvent(value)
        }

        private suspend fun handleBusinessEvent(editUiState: BusinessEventReceiverViewModel.LongClickUiState) {
            // A dismiss request ends handling at once, so neither the widget branches nor the
            // guide popup steps below run.
            if (editUiState.dismissEditModeViews) {
                dismissAction()
                return
            }
            val widgetsPopupType = editUiState.messageWidgetsPopupType
            // Tertiary shows the bar and, only when both position and reaction info are present, a
            // reaction popup. Secondary updates the bar and closes the reaction popup. Any other
            // type closes the popup and releases the bar.
            if (widgetsPopupType == Option.Tertiary) {
                showWidgetBar(editUiState.widgets, editUiState.selectedMessageCount)
                val reactionInfo = editUiState.reactionInfo
                val location = editUiState.showPosition
                if (location != null && reactionInfo != null) {
                    showReactionPopup(reactionInfo, editUiState.showAsDropDown, location)
                }
            } else if (widgetsPopupType == Option.Secondary) {
                updateWidgets(editUiState.widgets, editUiState.selectedMessageCount)
                reactionPopup?.dismiss()
            } else {
                reactionPopup?.dismiss()
                releaseWidgets()
            }

            // Guide listeners are registered after the bar is handled, so they look at the list on
            // its next layout; if the bar was released above, topWidgetsBar is null and nothing is
            // registered.
            val drivePopupType = editUiState.drivePopupType
            if (drivePopupType == Status2.Done) {
                topWidgetsBar?.rootLayout?.findViewById<RecyclerView>(R.id.widget_list)?.let { recyclerView ->
                    recyclerView.viewTreeObserver?.addOnGlobalLayoutListener(ShowWidgetsOnLayoutListener(recyclerView))
                }
            } else if (drivePopupType == Status2.Loading) {
                topWidgetsBar?.rootLayout?.findViewById<RecyclerView>(R.id.widget_list)?.let { recyclerView ->
                    recyclerView.viewTreeObserver?.addOnGlobalLayoutListener(HideWidgetsOnLayoutListener(recyclerView))
                }
            }
        }
    }
}
