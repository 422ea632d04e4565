/*
 * Drives the stranger tips bar shown above a private conversation. observeData subscribes to the
 * target's user info, to the BLOCK_STATUS bus and, while started, to the view model's
 * StrangerUiState flow; user info and block events feed the view model, whose emitted state
 * reaches updateUi, which inflates the stub on first need and lays out its buttons. Adding a
 * contact checks the contacts permission, asks the view model for an Intent, launches it and, on
 * return, clears the stranger flag after 600 ms if the result is OK or the saved phone number now
 * appears among loaded contacts. When the conversation switches, onLastConversationEnd drops the
 * observers and onNewConversationStart subscribes again and seeds the stranger flag from the
 * intent.
 */
package com.qualatec.im.conversation.stranger.ui

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import bus.LiveDataBus
import com.qualatec.baselib.common.ResultCallback
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.base.viewwrapper.BaseViewWrapper
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.restructure.databinding.ActivityConversationRestructureBinding
import com.qualatec.im.conversation.stranger.viewmodel.StrangerViewModel
import com.qualatec.im.db.dbentity.UserInfoEntity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import errors.ErrorCodes
import contactselect.SelectContactsLauncher
import contacts.ContactPhoneLoader
import app.conversation.state.CurrentConversation
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import stranger.StrangerUiState
import app.util5.PermissionUtils
import util.ToastUtils

/**
 * @description: 陌生人代理类，用来处理陌生人的逻辑
 */
internal class StrangerTipsViewWrapper(
    context: AppCompatActivity,
    private val lifecycle: Lifecycle,
    viewBinding: ActivityConversationRestructureBinding,
) : BaseViewWrapper(context, lifecycle) {
    /**
     * Kept as a field because the nested collector and the permission check need the activity, not
     * just the lifecycle.
     */
    private val activity = context
    /**
     * Scoped to the activity and created on first access, so it is the same instance any other
     * lookup from this activity gets.
     */
    private val viewModelLazy = lazy { ViewModelProvider(context)[StrangerViewModel::class.java] }
    private val viewModel by viewModelLazy

    private val viewStubLazy = lazy { viewBinding.vsStrangerRemind }
    private val viewStub by viewStubLazy

    /**
     * Held as fields so the exact same instances can be passed to removeObserver in
     * onLastConversationEnd; a new Observer would not match.
     */
    private val userInfoObserver = Observer(::onUserInfoChanged)
    private val blockStatusObserver = Observer(::onBlockStatusEvent)
    /**
     * Registered during construction, because registerForActivityResult must be called before the
     * activity is started.
     */
    private val activityLauncher = context.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onActivityResult(it)
    }

    private var inflatedView: View? = null
    private var addToContactView: TextView? = null
    private var blockContactView: View? = null
    private var teamContactTipView: TextView? = null
    /**
     * Time of the last add-to-contact attempt, handed to ContactPhoneLoader when the launched
     * screen returns without RESULT_OK.
     */
    private var lastActionTime = 0L
    /**
     * Phone number taken from the "phone" extra of the add-to-contact Intent and compared against
     * loaded contacts after return.
     */
    private var phoneNumber: String? = null
    private var inflated = false
    /**
     * Current collection of the state flow, kept so a later observeData call can cancel it first.
     */
    private var stateJob: Job? = null

    init {
        observeData(activity)
    }

    private fun observeData(context: AppCompatActivity) {
        val currentConversation = CurrentConversation.instance
        // Stranger tips apply only to private conversations; other types subscribe to nothing.
        if (currentConversation.type != Conversation.ConversationType.PRIVATE) {
            return
        }
        viewModel.getUserInfoLiveData(currentConversation.targetId)
            .observe(context, userInfoObserver)
        LiveDataBus.get().with("BLOCK_STATUS", Boolean::class.javaPrimitiveType)
            .observe(context, blockStatusObserver)

        // Cancelling the previous job stops two collectors from both driving updateUi after a new
        // conversation re-subscribes.
        stateJob?.cancel()
        // launchWhenStarted suspends the collection while the lifecycle is below STARTED, so no UI
        // updates arrive while stopped.
        stateJob = lifecycle.coroutineScope.launchWhenStarted {
            viewModel.strangerStateFlow.collect(StrangerStateCollector(this@StrangerTipsViewWrapper))
        }
    }

    private fun onUserInfoChanged(userInfo: UserInfoEntity?) {
        val currentConversation = CurrentConversation.instance
        if (currentConversation.type != Conversation.ConversationType.PRIVATE) {
            return
        }
        // Ignores user info that belongs to another user, which can arrive from an earlier target.
        if (currentConversation.targetId != userInfo?.userId) {
            return
        }
        Logger.get().d(StrangerLog.TAG, "userInfoObserver: $userInfo")
        // stranger == 1 marks a stranger; any other value clears the flag.
        viewModel.setStranger(userInfo!!.stranger == 1)
    }

    private fun inflateTips() {
        // A ViewStub can be inflated only once, so later calls reuse the views found here; the
        // local val shadows the field, hence this.inflated.
        if (inflatedView == null) {
            val inflated = viewStub.inflate()
            inflatedView = inflated
            this.inflated = true
            addToContactView = inflated.findViewById(R.id.tv_add_to_contact)
            teamContactTipView = inflated.findViewById(R.id.tv_team_contact_tip)
            blockContactView = inflated.findViewById(R.id.tv_block_contact)
            blockContactView?.setOnClickListener(::onBlockContactClicked)
            addToContactView?.setOnClickListener(::onAddToContactClicked)
        }
    }

    /**
     * Returns true when the permission is already held; otherwise requests it, returns false, and
     * runs addToContact later only if every permission is granted.
     */
    private fun checkContactPermission(
        context: AppCompatActivity,
        type: Conversation.ConversationType,
    ): Boolean {
        if (!PermissionUtils.hasPermissions(context, *SelectContactsLauncher.PERMISSIONS)) {
            PermissionUtils.requestPermissions(
                context,
                SelectContactsLauncher.PERMISSIONS,
                object : PermissionUtils.PermissionCallback.AllGrantedCallback() {
                    override fun onAllGranted() {
                        addToContact(type)
                    }
                }
            )
            return false
        }
        return true
    }

    private fun addToContact(conversationType: Conversation.ConversationType) {
        // Recorded before the request so the contact load after return can be bounded by this
        // time.
        lastActionTime = System.currentTimeMillis()
        // Collected on the lifecycle scope, so the request stops when the lifecycle is destroyed.
        lifecycle.coroutineScope.launch {
            val currentConversation = CurrentConversation.instance
            viewModel.addToContact(
                conversationType,
                currentConversation.targetId,
                currentConversation.channelId
            ).collect(AddToContactCollector(this@StrangerTipsViewWrapper))
        }
    }

    @SensorsDataInstrumented
    private fun onAddToContactClicked(view: View) {
        val type = CurrentConversation.instance.type
        // Only private and encrypted conversations can add the contact; trackViewOnClick is still
        // called on every exit path.
        if (type != Conversation.ConversationType.PRIVATE
            && type != Conversation.ConversationType.ENCRYPTED
        ) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        if (!checkContactPermission(activity, type)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        addToContact(type)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onBlockContactClicked(view: View) {
        viewModel.onBlockClick(BlockResultCallback(this))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onBlockStatusEvent(blocked: Boolean) {
        // Block events from the bus are ignored outside private conversations.
        if (CurrentConversation.instance.type != Conversation.ConversationType.PRIVATE) {
            return
        }
        viewModel.onBlockStatusChanged(blocked)
    }

    private fun onActivityResult(result: ActivityResult) {
        // Example: the contact screen returns RESULT_OK, so the stranger flag is cleared 600 ms
        // later on the main thread.
        if (result.resultCode == Activity.RESULT_OK) {
            Handler(Looper.getMainLooper()).postDelayed({ clearStrangerFlag() }, 600)
        } else {
            // Without RESULT_OK the contacts are read on IO; if phoneNumber is "123" and the
            // loaded list contains "123", the flag is still cleared, posted back to the main
            // looper.
            lifecycle.coroutineScope.launch(Dispatchers.IO) {
                ContactPhoneLoader.loadPhoneNumbers(activity, lastActionTime) {
                    if (it.isNotEmpty() && !TextUtils.isEmpty(phoneNumber) && it.contains(
                            phoneNumber
                        )
                    ) {
                        Handler(Looper.getMainLooper()).postDelayed({ clearStrangerFlag() }, 600)
                    }
                }
            }
        }
    }

    private fun clearStrangerFlag() {
        viewModel.setStranger(false)
    }

    override fun onLastConversationEnd() {
        // Uses the current target id to find the same LiveData that was observed before the
        // switch.
        viewModel.getUserInfoLiveData(CurrentConversation.instance.targetId)
            .removeObserver(userInfoObserver)
        LiveDataBus.get().with("BLOCK_STATUS", Boolean::class.javaPrimitiveType)
            .removeObserver(blockStatusObserver)
        viewModel.onConversationEnd()
    }

    override fun onNewConversationStart(intent: Intent?) {
        observeData(activity)
        // A missing intent or extra counts as not a stranger.
        viewModel.setStranger(intent?.getBooleanExtra("is_stranger", false) ?: false)
    }

    override fun onConversationCreated(intent: Intent?) {
        viewModel.setStranger(intent?.getBooleanExtra("is_stranger", false) ?: false)
    }

    private fun updateUi(state: StrangerUiState) {
        // Example: a team contact gets tip weight 1.18, add weight 0.82 and a hidden block button;
        // otherwise the tip is gone, add weight is 1 and block is visible.
        if (state.showStrangerTips) {
            if (!inflated) {
                inflateTips()
            }
            inflatedView?.isVisible = true

            teamContactTipView?.let {
                if (state.isTeamContact) {
                    // The cast requires the views to sit in a LinearLayout, which the weight
                    // change depends on.
                    val layoutParams = it.layoutParams as LinearLayout.LayoutParams
                    layoutParams.weight = 1.18f
                    it.layoutParams = layoutParams
                    it.isVisible = true
                } else {
                    it.isGone = true
                }
            }

            addToContactView?.let {
                val layoutParams = it.layoutParams as LinearLayout.LayoutParams
                layoutParams.weight = when {
                    state.isTeamContact -> {
                        0.82f
                    }
                    else -> {
                        1f
                    }
                }
                it.layoutParams = layoutParams
            }
            blockContactView?.isVisible = !state.isTeamContact
        } else {
            // Before the first inflation inflatedView is null, so hiding does nothing and the stub
            // stays uninflated.
            inflatedView?.isGone = true
        }
    }

    private class BlockResultCallback(private val wrapper: StrangerTipsViewWrapper) :
        ResultCallback<Void> {
        override fun onSuccess(result: Void?) {
            // Publishes true on the BLOCK_STATUS bus for other subscribers and also updates this
            // view model directly.
            LiveDataBus.get().with("BLOCK_STATUS").post(true)
            wrapper.viewModel.onBlockStatusChanged(true)
        }

        override fun onFail(errorCode: Int) {
            // Only BLOCK_FAILED shows its own message; every other code shows the network
            // unavailable string.
            if (errorCode == ErrorCodes.BLOCK_FAILED.code) {
                ToastUtils.show(ErrorCodes.BLOCK_FAILED.message)
            } else {
                ToastUtils.show(com.qualatec.im.conversation.restructure.R.string.baselib_common_network_unavailable)
            }
        }
    }

    private class StrangerStateCollector(private val wrapper: StrangerTipsViewWrapper) :
        FlowCollector<StrangerUiState> {
        override suspend fun emit(value: StrangerUiState) {
            // Each emitted state redraws the tips bar in full.
            wrapper.updateUi(value)
        }
    }

    private class AddToContactCollector(private val wrapper: StrangerTipsViewWrapper) :
        FlowCollector<Intent> {
        override suspend fun emit(value: Intent) {
            // Stored before launching so onActivityResult can look for this number among the
            // contacts.
            wrapper.phoneNumber = value.getStringExtra("phone")
            // If no activity can handle the Intent, a toast is shown and the launcher is not
            // called.
            if (value.resolveActivity(wrapper.activity.packageManager) != null) {
                wrapper.activityLauncher.launch(value)
            } else {
                ToastUtils.showText("Occur error, please try again later")
            }
        }

    }
}
