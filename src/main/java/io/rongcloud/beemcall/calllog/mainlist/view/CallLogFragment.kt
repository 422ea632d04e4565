/*
 * Shows the call log list as one RecyclerView with two row kinds, call log rows (CallLogInfoForUI)
 * and in-progress call rows (ProgressCall), each bound by its own ItemSection inside a single
 * adapter. CallLogListPresenter2 drives the fragment through the CallLogView callbacks: it pushes
 * whole lists into setListData, which diffs them against the adapter's current data, and it
 * switches the empty state, the tab highlight, the connecting spinner and edit mode. A tap on a
 * row starts or joins a call. While presenter.isLoading() is true, a tap instead flips the row's
 * flagDelete and records it in CallLogUiCache, and deleteSelectedCallLogs later hands that set to
 * the presenter. Lifecycle callbacks add and remove the IM connection listener, the network
 * receiver and the back-press interceptor, and onDestroy cancels the fragment's own main-thread
 * coroutine scope.
 */
package io.rongcloud.beemcall.calllog.mainlist.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import call.model.ConversationType
import cn.rongcloud.rtc.base.RCRTCMediaType
import com.alibaba.android.arouter.facade.annotation.Route
import com.qualatec.protocol.common.interf.OnBackPressedInterceptor
import com.qualatec.widget.base.BaseActivity
import com.qualatec.widget.layout.LinearLayoutManagerWrapper
import com.jaldavio.superadapter.base.DataRecyclerAdapter
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import mvp.CallLogView
import mvp.PresenterLifecycle
import action.ConversationEditAction
import io.rong.imlib.RongIMClient
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.calllog.detail.CallLogDetailActivity
import io.rongcloud.beemcall.calllog.mainlist.model.CallLogNameFormatter
import io.rongcloud.beemcall.calllog.mainlist.model.CallLogProgressUtil
import io.rongcloud.beemcall.calllog.mainlist.presenter.CallLogListPresenter2
import io.rongcloud.beemcall.calllog.mainlist.presenter.CallLogUiCache
import io.rongcloud.beemcall.calllog.mainlist.presenter.ConversationEditPresenter
import io.rongcloud.beemcall.databinding.LayoutCallLogItemNewBinding
import io.rongcloud.beemcall.databinding.LayoutFragmentCallLogBinding
import io.rongcloud.beemcall.databinding.LayoutProgressCallItemBinding
import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.main.model.beans.CallStatusCodes
import io.rongcloud.beemcall.main.model.beans.StartCallParams
import io.rongcloud.beemcall.main.utils.ItemPaddingHelper
import io.rongcloud.beemcall.main.utils.MultiClickUtil
import io.rongcloud.beemcall.main.utils.ShenCeManager
import io.rongcloud.beemcall.main.utils.TextIconHelper
import io.rongcloud.beemcall.main.utils.ToastHelper
import io.rongcloud.beemcall.main.utils.network.NetStateChangeReceiver
import io.rongcloud.beemcall.main.utils.toPx
import io.rongcloud.beemcall.main.view.widget.CustomLoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.util3.NetworkType2
import callback3.StateCallback
import adapter.AdapterFactory
import core.ItemDescriptor
import section.ItemSection
import app.util5.AppContext
import app.util5.DensityUtils
import app.util5.NetworkUtils
import kotlin.coroutines.CoroutineContext

/**
 * @description 展示呼叫记录列表
 */
@Route(path = "/callkit2/CallLogFragment")
class CallLogFragment : Fragment(), CallLogView, CoroutineScope, Taggable, StateCallback,
    OnBackPressedInterceptor {

    override val TAG: String = "CallLogFragment"

    /**
     * Holds the running rotation on the connecting icon, so startConnectingAnimation can cancel an
     * earlier one before it starts a new one and hideConnecting can stop it.
     */
    private var iconAnimator: ObjectAnimator? = null
    /**
     * Created in initViews and stays null until onCreateView has run, so every use goes through ?.
     * and does nothing before then.
     */
    private var editModeController: ConversationEditPresenter? = null

    /**
     * Main dispatcher plus SupervisorJob: blocks launched by this fragment run on the UI thread,
     * and one failing child does not cancel its siblings. onDestroy cancels this context, which
     * ends every launch still pending here.
     */
    private val scopeContext: CoroutineContext = Dispatchers.Main + SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = scopeContext
    /**
     * Inflated lazily and kept for the fragment's whole life, not only for its view's life, so
     * onCreateView may receive a root that is still attached to an earlier parent.
     */
    val binding: LayoutFragmentCallLogBinding by lazy {
        LayoutFragmentCallLogBinding.inflate(layoutInflater)
    }

    /**
     * Both row kinds share this one adapter. Its sections come from the callLogAdapter and
     * progressAdapter getters, which are read only here and only once, at first use.
     */
    private val adapter: DataRecyclerAdapter<Any> by lazy {
        AdapterFactory.createAdapter(context, listOf(callLogAdapter, progressAdapter))
    }

    private val layoutManager: LinearLayoutManagerWrapper by lazy {
        LinearLayoutManagerWrapper(context)
    }
    /**
     * The concrete CallLogListPresenter2 receives this fragment as its CallLogView. The presenter
     * is first created when onCreate's coroutine or a row bind touches it.
     */
    private val presenter: PresenterLifecycle by lazy {
        CallLogListPresenter2(this)
    }


    /**
     * Registered in onCreateView and removed in onDestroyView, so it listens only while a view
     * exists. Every status other than CONNECTED is ignored.
     */
    private val connectionListener = RongIMClient.ConnectionStatusListener { status ->
        when (status) {
            RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED -> {
                // Records made while offline are pulled from the server, then the calls in
                // progress are asked again.
                val callLogModel = CallApi.instance.getCallLogModel()
                // The block is launched on callLogModel, not on this fragment's scope. Inside it,
                // the two calls run one after the other in this order.
                callLogModel.launch {
                    callLogModel.syncCallLog()
                    callLogModel.updateProgressCall("connected")
                }
            }

            else -> {}
        }
    }

    /**
     * Section for call log rows using layout_call_log_item_new. bind sets every view on each call,
     * because RecyclerView reuses row views between items.
     */
    private val callLogAdapter: ItemSection<CallLogInfoForUI>
        get() {
            return ItemSection(
                CallLogInfoForUI::class.java,
                object : ItemDescriptor<CallLogInfoForUI, ViewDataBinding> {
                    override fun getLayoutId(): Int = R.layout.layout_call_log_item_new

                    override fun bind(
                        item: CallLogInfoForUI,
                        dis: ViewDataBinding,
                        position: Int
                    ) {
                        logTextWithTag(
                            "onSetView:${presenter.isLoading()} $position ${item.callLogInfo.firstPartName} ${item.editMode}"
                        )
                        (dis as LayoutCallLogItemNewBinding).let { binding ->
                            binding.content.callLog = item.callLogInfo
                            // Avatars come from the record's users, each passed as a pair of
                            // userId and profileUrl.
                            binding.content.stateUserIcon.loadUsers(
                                item.callLogInfo.callInfo.users.map { Pair(it.userId, it.profileUrl) },
                                showDefaultAvatar = true,
                            )

                            // The second name slot normally shows secondPartName. A private row
                            // with logCount above 1 shows the count in brackets instead: logCount
                            // 3 gives "(3)". The last argument is true only for missed calls. The
                            // width limit comes from call_log_title_width.
                            CallLogProgressUtil.bindNameViews(
                                context!!,
                                binding.content.userName,
                                binding.content.othersName,
                                item.callLogInfo.firstPartName,
                                if (item.callLogInfo.callType == ConversationType.PRIVATE.value && item.callLogInfo.logCount > 1) {
                                    "(${item.callLogInfo.logCount})"
                                } else {
                                    item.callLogInfo.secondPartName
                                },
                                item.callLogInfo.callInfo.users,
                                binding.content.userName.context.resources.getDimension(R.dimen.call_log_title_width)
                                    .toInt(),
                                item.callLogInfo.callStatus == CallStatusCodes.missed,
                            )

                            binding.content.callFlag.setImageResource(
                                getCallIconRes(
                                    item.callLogInfo.isOutCall,
                                    item.callLogInfo.rcMediaType()
                                )
                            )
                            // getCallStatusText turns the status and the duration into the text
                            // shown under the name.
                            binding.content.duration.text = getCallStatusText(
                                item.callLogInfo.callStatus, item.callLogInfo.duration
                            )

                            if (item.callLogInfo.callType == ConversationType.PRIVATE.value) {
                                if (item.callLogInfo.secretType == ConversationType.E2EE.value) {
                                    // The lock shows only for private rows whose secretType is
                                    // E2EE. Every other row hides it explicitly because the view
                                    // may be reused.
                                    binding.content.secretLock.visibility = View.VISIBLE
                                } else {
                                    binding.content.secretLock.visibility = View.GONE
                                }
                            } else {
                                binding.content.secretLock.visibility = View.GONE
                            }

                            // The detail button has its own listener, so it opens details rather
                            // than starting a call.
                            binding.content.goDetail.setOnClickListener { gotoCallDetail(item) }

                            // While presenter.isLoading() is true, rows act as selectable rows.
                            // The plain background is cleared, the avatar shows flagDelete as its
                            // selected state, and only selected rows get the delete background.
                            // Otherwise the avatar is forced to unselected and the normal selector
                            // background comes back, which a reused view needs.
                            if (presenter.isLoading()) {
                                binding.content.collLogContent.background = null
                                // 显示选中/取消选中状态
                                binding.content.stateUserIcon.setSelectedState(item.flagDelete)
                                if (item.flagDelete) {
                                    context?.let {
                                        binding.content.collLogContent.background =
                                            AppCompatResources.getDrawable(it, R.drawable.bg_call_log_item_delete_selector)
                                    }
                                }
                            } else {
                                binding.content.stateUserIcon.setSelectedState(false)
                                context?.let {
                                    binding.content.collLogContent.background =
                                        AppCompatResources.getDrawable(it, R.drawable.bg_call_log_item_selector)
                                }
                            }

                            binding.root.setOnClickListener {
                                onItemClick(item, it)
                            }

                            // Outside the isLoading state, a long press seeds the selection with
                            // this row: the row goes into CallLogUiCache first, then to
                            // presenter.insertCallLog. Returning true consumes the long press, so
                            // no click fires after it.
                            binding.root.setOnLongClickListener {
                                if (!presenter.isLoading()) {
                                    CallLogUiCache.addCallLogUi(item)
                                    presenter.insertCallLog(item.callLogInfo)
                                }
                                return@setOnLongClickListener true
                            }
                            // Runs the pending data binding now, so callLog is applied to the
                            // views at once rather than on the next frame.
                            binding.executePendingBindings()
                        }
                    }

                    // In the isLoading state a tap makes a copy with flagDelete flipped and
                    // editMode true, then adds the original item to CallLogUiCache or removes it.
                    // Example: with two rows selected, deselecting one leaves a count of 1, so
                    // dismissEditMode runs and the presenter gets the new flag; deselecting the
                    // last one leaves 0, so reloadAll runs. Outside that state a tap starts a
                    // call, chosen by callType.
                    private fun onItemClick(item: CallLogInfoForUI, it: View) {
                        if (presenter.isLoading()) {
                            val callLogInfoForUI = item.copy(
                                flagDelete = !item.flagDelete, editMode = true
                            )
                            if (callLogInfoForUI.flagDelete) {
                                CallLogUiCache.addCallLogUi(item)
                            } else {
                                CallLogUiCache.removeCallLogUi(item)
                            }
                            if (CallLogUiCache.getCallLogUiCount() == 0) {
                                presenter.reloadAll()
                            } else {
                                dismissEditMode()
                                presenter.updateCallLog(
                                    item.callLogInfo, callLogInfoForUI.flagDelete
                                )
                            }
                        } else {
                            // Rapid repeat taps under the key "slideDeleteView" are dropped here,
                            // before any call is started.
                            if (MultiClickUtil.isRapidClick("slideDeleteView")) {
                                return
                            }
                            when (item.callLogInfo.callType) {
                                // Private rows start the call at once and invite every user on the
                                // record. The call is secret only when secretType is E2EE.
                                // initiatingEntry names the tab the tap came from.
                                ConversationType.PRIVATE.value -> {
                                    val isE2ee =
                                        item.callLogInfo.secretType == ConversationType.E2EE.value
                                    CallApi.instance.startCall(
                                        context as FragmentActivity,
                                        StartCallParams(
                                            inviteUserList = item.callLogInfo.callInfo.users
                                                .map { it.userId },
                                            isSecretCall = isE2ee,
                                            mediaType = RCRTCMediaType.getMediaType(item.callLogInfo.mediaType),
                                            callType = item.callLogInfo.rcCallType(),
                                            fromPage = "call_log_click",
                                            initiatingEntry = if (presenter.isShowingAll()) "all_call_log" else "missed_call_log"
                                        )
                                    )
                                }

                                // Group rows start no call directly. They open the call selector
                                // with the record's users, minus the current user, filled in as
                                // both the group list and the selection. The click is reported
                                // afterwards.
                                ConversationType.GROUP.value -> {
                                    val initiatingEntry =
                                        if (presenter.isShowingAll()) "all_call_log" else "missed_call_log"
                                    val builder = CallState.Builder(
                                        "call_log_click", initiatingEntry
                                    ).apply {
                                            userType(
                                                UserType.CALL_LOG
                                            )
                                            val groupUsers = item.callLogInfo.callInfo.users.filter {
                                                it.userId != CurrentUserLoader.getUserSync().userId
                                            }
                                            groupUserList(groupUsers)
                                            selectedUsers(groupUsers)
                                            callType(ConversationType.GROUP)
                                            fromCallLogItem(true)
                                        }
                                    activity?.let {
                                        CallApi.instance.openCallSelector(it, builder)
                                    }
                                    ShenCeManager.reportConnectionRequestClick(
                                        "call_log_click", initiatingEntry
                                    )
                                }

                                // Rows whose conversation type is E2EE always start a secret call,
                                // whatever their secretType.
                                ConversationType.E2EE.value -> {
                                    CallApi.instance.startCall(
                                        context as FragmentActivity,
                                        StartCallParams(
                                            inviteUserList = item.callLogInfo.callInfo.users
                                                .map { it.userId },
                                            isSecretCall = true,
                                            mediaType = RCRTCMediaType.getMediaType(item.callLogInfo.mediaType),
                                            callType = item.callLogInfo.rcCallType(),
                                            fromPage = "call_log_click",
                                            initiatingEntry = if (presenter.isShowingAll()) "all_call_log" else "missed_call_log"
                                        )
                                    )
                                }

                            }
                        }


                    }
                })
        }

    /**
     * 删除列表中的所有select的 item
     */
    fun deleteSelectedCallLogs() {
        // The second value records how the deletion began: "edit_click" while
        // presenter.isLoading() is true, and "left_slip" otherwise.
        ShenCeManager.reportCallLogDeletion(
            "all", if (presenter.isLoading()) {
                "edit_click"
            } else {
                "left_slip"
            }, "all_log"
        )
        // Every row held in CallLogUiCache goes to the presenter in one list. The cache is not
        // cleared here; clearEditState does that.
        presenter.updateCallLogItems(CallLogUiCache.getCallLogUiSet().toList())
    }

    /**
     * 关闭编辑模式
     *
     */
    fun dismissEditMode() {
        // Does nothing until initViews has created editModeController.
        editModeController?.applyStatusBarStance()
    }

    /**
     * Section for in-progress call rows using layout_progress_call_item. Like callLogAdapter, it
     * is a getter that only the lazy adapter reads.
     */
    private val progressAdapter: ItemSection<ProgressCall>
        get() =
            ItemSection(
                ProgressCall::class.java,
                object : ItemDescriptor<ProgressCall, ViewDataBinding> {
                    override fun getLayoutId(): Int = R.layout.layout_progress_call_item

                    override fun bind(
                        item: ProgressCall, dis: ViewDataBinding, position: Int
                    ) {
                        (dis as LayoutProgressCallItemBinding).let {
                            val users = item.users
                            it.icon.setUsers(
                                users.map { it.run { Pair(userId, profileUrl) } },
                                showDefaultAvatar = true,
                            )

                            // A null first name is passed on as an empty string. The missed flag
                            // is always false for these rows.
                            val firstName = CallLogNameFormatter.getFirstUserName(users)
                            val othersName = CallLogNameFormatter.formatUserNames(users)

                            CallLogProgressUtil.bindNameViews(
                                context!!,
                                it.userName,
                                it.othersName,
                                firstName ?: "",
                                othersName,
                                item.users,
                                it.userName.context.resources.getDimension(R.dimen.call_log_title_width).toInt(),
                                false
                            )

                            // The hint depends on whether the presenter reports this callId as the
                            // call in progress: it reads "return" if so and "join" otherwise.
                            it.tapToText.text = if (presenter.isCallInProgress(item.callId)) {
                                it.tapToText.resources.getString(R.string.text_tap_to_return)
                            } else {
                                it.tapToText.resources.getString(R.string.text_tap_to_join)
                            }

                            // Only the row at position 0 gets 4dp of top padding. Every other row
                            // is reset to 0, which a reused view needs.
                            val paddingTop = if (position == 0) 4f.toPx() else 0
                            ItemPaddingHelper.setTopPadding(
                                it.itemContent, paddingTop
                            )

                            // Any media type other than AUDIO shows the video icon.
                            it.mediaType.setImageResource(
                                if (item.mediaType == RCRTCMediaType.AUDIO) R.drawable.ic_progress_call_audio
                                else R.drawable.ic_progress_call_video
                            )

                            // Tapping the row asks the presenter for the item menu rather than
                            // joining the call directly.
                            it.itemContent.setOnClickListener {
                                presenter.showItemMenu(context!!, item)
                            }

                        }
                    }
                },
            )

    /**
     * presenter.init runs in lifecycleScope once the fragment is at least CREATED, and this is the
     * first place that creates the lazy presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launchWhenCreated {
            presenter.init()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // binding outlives the view, so a root still attached from an earlier onCreateView is
        // removed from that parent first. A view that already has a parent cannot be added to a
        // new container.
        binding.root.parent?.let {
            (it as ViewGroup).removeView(binding.root)
        }
        // The connection listener is removed in onDestroyView. The network receiver is
        // unregistered in onDestroy.
        RongIMClient.addConnectionStatusListener(connectionListener)
        NetStateChangeReceiver.register(this)
        initViews()
        return binding.root
    }

    /**
     * Unregisters the network callbacks, releases the presenter, then cancels the coroutine
     * context so pending launches in this fragment stop.
     */
    override fun onDestroy() {
        super.onDestroy()
        NetStateChangeReceiver.unregister(this)
        presenter.release()
        coroutineContext.cancel()
    }


    override fun onAttachPresenter() {

    }

    /**
     * Runs on the main scope. The first visible position and the change flag are read before
     * updateWithDiff replaces the adapter's data.
     */
    override fun setListData(callLogs: List<Any?>) {
        launch {
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            // addItem is true whenever the new list differs from the current data in any way, not
            // only when rows are added.
            val addItem = callLogs != adapter.datas.toList()

            // The old list is read from adapter.datas while the diff runs, so both callbacks
            // compare the current data against callLogs.
            adapter.updateWithDiff(callLogs, object : DiffUtil.Callback() {
                override fun getOldListSize(): Int {
                    return adapter.datas.size
                }

                override fun getNewListSize(): Int {
                    return callLogs.size
                }

                override fun areItemsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int,
                ): Boolean {
                    val oldItem = adapter.datas.get(oldItemPosition)
                    val newItem = callLogs[newItemPosition]
                    if (oldItem is CallLogInfoForUI
                        && newItem is CallLogInfoForUI
                    ) {
                        // Call log rows keep their identity through callInfo, and progress rows
                        // through their string form. A changed flagDelete or editMode then counts
                        // as a content change on the same row, not a remove plus an insert.
                        return oldItem.callLogInfo.callInfo == newItem.callLogInfo.callInfo
                    } else if (oldItem is ProgressCall
                        && newItem is ProgressCall
                    ) {
                        return oldItem.toString() == newItem.toString()

                    } else {
                        return false
                    }
                }

                // Contents are compared by equals, so a row whose only change is flagDelete or
                // editMode is still redrawn.
                override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int,
                ): Boolean {
                    val oldItem = adapter.datas.get(oldItemPosition)
                    val newItem = callLogs[newItemPosition]
                    return oldItem == newItem
                }
            })
            // The encrypted-call guide is re-checked only on the All tab. A tap on the Missed tab
            // hides it.
            if (presenter.isShowingAll()) {
                updateEncryptedGuide(adapter.datas)
            }
            // && binds tighter than ||. The list scrolls to the top when its first row was visible
            // and it has rows, or when the data changed while the fragment is not both visible and
            // resumed. Example: a visible, resumed fragment scrolled to row 5 receives new data,
            // so it does not scroll.
            if (firstVisible == 0 && layoutManager.itemCount > 0
                || addItem && !isFragmentActive()
            ) {
                scrollToFirstItem()
            }
        }

    }

    /**
     * Shows the connecting icon and spins it forever, one full turn every 1000 ms. Any previous
     * animator is cancelled first, so two animators never run on the same view.
     */
    override fun startConnectingAnimation() {
        binding.titleBar.findViewById<View>(R.id.iv_connecting).visibility =
            View.VISIBLE
        iconAnimator?.cancel()
        iconAnimator = ObjectAnimator.ofFloat(
            binding.titleBar.findViewById<View>(R.id.iv_connecting),
            "rotation",
            0F,
            360F
        ).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
        }
        iconAnimator?.start()
    }

    /**
     * Hides the icon and drops the animator, so a later startConnectingAnimation starts from a
     * clean state.
     */
    override fun hideConnecting() {
        binding.titleBar.findViewById<View>(R.id.iv_connecting).visibility =
            View.GONE
        iconAnimator?.cancel()
        iconAnimator = null
    }

    override fun showLoadingDialog() {
        // The lambda handed to CustomLoadingDialog.show calls presenter.clearModel.
        CustomLoadingDialog.show(parentFragmentManager, null) {
            presenter.clearModel()
        }

    }

    override fun hideLoading() {
        CustomLoadingDialog.dismissCurrent()
    }

    override fun showMessage(text: String) {

    }

    /**
     * showEmptyList and showEmptyState set the same flag.
     */
    override fun showEmptyList() {
        binding.showEmpty = true
    }

    override fun showEmptyState() {
        binding.showEmpty = true
    }

    override fun hideEmptyState() {
        binding.showEmpty = false
    }

    /**
     * If no activity is attached, the string is null and is passed to the toast helper as null.
     */
    override fun showSelfDeviceTip() {
        ToastHelper.showToast(
            activity?.getString(R.string.tips_has_call_self_devices)
        )
    }

    /**
     * The chosen tab gets the selected drawable, and the other tab's background is cleared to
     * transparent.
     */
    override fun selectMissedTab() {
        binding.selectMissed.setBackgroundResource(R.drawable.bg_call_log_tab_selected)
        binding.selectAll.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun selectAllTab() {
        binding.selectAll.setBackgroundResource(R.drawable.bg_call_log_tab_selected)
        binding.selectMissed.setBackgroundColor(Color.TRANSPARENT)

    }

    override fun showEditMode() {
        editModeController?.enterEditMode()
    }

    /**
     * Opens the call selector with a fresh builder and reports the click when an activity is
     * attached. The list reloads in every case.
     */
    override fun onNewCallClick() {
        activity?.let {
            val initiatingEntry =
                if (presenter.isShowingAll()) "all_call_log" else "missed_call_log"
            CallApi.instance.openCallSelector(
                it, CallState.Builder("calls_new_call_click", initiatingEntry)
            )
            ShenCeManager.reportConnectionRequestClick(
                "calls_new_call_click", initiatingEntry
            )
        }
        presenter.reloadAll()
    }

    /**
     * Leaves edit mode: the selection cache is cleared, then the current rows are rebuilt with
     * flagDelete and editMode false and pushed through setListData. areContentsTheSame then sees
     * each changed row and redraws it. Progress rows pass through unchanged.
     */
    override fun clearEditState() {
        editModeController?.exitEditMode()
        CallLogUiCache.clearCallLogUi()
        val change = adapter.datas.map {
            if (it is CallLogInfoForUI) {
                it.copy(flagDelete = false, editMode = false)
            } else it
        }
        setListData(change)
    }


    override fun scrollToFirstItem() {
        binding.callLogList.scrollToPosition(0)
    }

    override fun playEmptyAnimation() {
        // The animation plays only while the empty state is showing.
        if (binding.showEmpty) binding.noCallLottie.playAnimation()
    }

    override fun onCallLogsUpdated() {

    }

    /**
     * Runs on every onCreateView. It reattaches the adapter and layout manager, sets every
     * listener again, and replaces editModeController with a new ConversationEditPresenter.
     */
    private fun initViews() {
        val encryptedGuidePreferences =
            activity?.getSharedPreferences(
                "call_log_encrypted_guide", Context.MODE_PRIVATE
            )
        binding.callLogList.let {
            it.adapter = adapter
            it.layoutManager = layoutManager
            // With no item animator, diff updates change rows in place without fade or move
            // animations.
            it.itemAnimator = null
        }

        binding.selectAll.setOnClickListener {
            presenter.loadAllData()
        }

        // The Missed tab hides the encrypted guide and refreshes the current data. The All tab,
        // above, calls loadAllData.
        binding.selectMissed.setOnClickListener {
            binding.encryptedCallLayout.visibility =
                View.GONE
            presenter.refreshCurrent()
        }

        // AppContext's application is set only when it is unset, and this happens before the
        // network check on the next line.
        if (AppContext.getInstance().application == null) {
            AppContext.getInstance().application = CallApi.instance.application
        }
        setNetworkDisabledVisible(!NetworkUtils.isNetworkAvailable())

        binding.fabCall.setOnClickListener {
            presenter.dismissLoading()
        }
        editModeController =
            ConversationEditPresenter(this, binding.root, "call_log_title_bar_edit_action")
        // The listener receives the action that ends edit mode: DELETE_CONVERSATION deletes the
        // rows in CallLogUiCache, NONE reloads the list, and anything else is ignored.
        // exitEditModeIfActive calls this same listener with NONE on a back press.
        editModeController?.setOnBackPressedExitEditModeListener {
            when (it) {
                ConversationEditAction.DELETE_CONVERSATION -> {
                    deleteSelectedCallLogs()
                }

                ConversationEditAction.NONE -> {
                    presenter.reloadAll()
                }

                else -> {}
            }
        }
        // Closing the guide stores call_log_encrypted_guide_show as true. From then on,
        // updateEncryptedGuide keeps the guide hidden.
        binding.ivEncryptedCallClose.setOnClickListener {
            binding.encryptedCallLayout.visibility =
                View.GONE
            encryptedGuidePreferences?.edit()?.putBoolean(
                "call_log_encrypted_guide_show", true
            )?.apply()
        }
    }


    /**
     * Adds this fragment as a back-press interceptor on the host, which is cast to BaseActivity.
     * With no activity attached it returns without doing anything.
     */
    fun registerBackInterceptor() {
        val interceptor = this
        (activity ?: return).let {
            (it as BaseActivity).addOnBackPressedInterceptor(interceptor)
        }
    }

    fun removeBackInterceptor() {
        val interceptor = this
        (activity ?: return).let {
            (it as BaseActivity).removeOnBackPressedInterceptor(interceptor)
        }
    }

    /**
     * Returns true when the press was used to leave edit mode.
     */
    override fun onBackPressed(): Boolean = exitEditModeIfActive()

    /**
     * The exit listener is called with NONE, and true is returned, only when editModeController
     * exists, its editMode is true and an exit listener is set. Every other case returns false.
     */
    private fun exitEditModeIfActive(): Boolean {
        editModeController?.let {
            if (it.editMode == true) {
                it.exitListener?.let {
                    it.onExitAction(ConversationEditAction.NONE)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Once the guide has been closed (stored as true), it stays hidden. Otherwise it shows when
     * any call log row has secretType E2EE and hides when none does. Example: the flag is unset
     * and one row is E2EE, so the guide shows. With no activity the preferences are null, so the
     * check falls through; the method then returns after setting the layout visible but before
     * setting its text.
     */
    private fun updateEncryptedGuide(callLogs: List<Any?>) {
        val encryptedGuidePreferences =
            activity?.getSharedPreferences(
                "call_log_encrypted_guide", Context.MODE_PRIVATE
            )
        if (encryptedGuidePreferences?.getBoolean("call_log_encrypted_guide_show", false) == true) {
            binding.encryptedCallLayout.visibility =
                View.GONE
            return
        }

        val hasEncryptedCall = callLogs.any {
            it is CallLogInfoForUI && it.callLogInfo.secretType == ConversationType.E2EE.value
        }

        if (!hasEncryptedCall) {
            binding.encryptedCallLayout.visibility =
                View.GONE
        } else {
            binding.encryptedCallLayout.visibility =
                View.VISIBLE
            TextIconHelper.appendIconText(
                binding.tvEncryptedCallTitle,
                activity?.getString(R.string.call_log_encryped_guide_tips_one) ?: return,
                R.drawable.call_log_secret_lock
            )
        }
    }

    /**
     * Taps under "gotoDetail" are debounced. Group rows open CallLogDetailActivity with the first
     * callId. Other rows save a call log for the first user through callManager, using JSON the
     * presenter builds from all callIds, inside the fragment scope. A row with no users does
     * nothing.
     */
    private fun gotoCallDetail(item: CallLogInfoForUI) {
        if (!MultiClickUtil.isRapidClick("gotoDetail")) {

            if (item.callLogInfo.callType == ConversationType.GROUP.value) {
                startActivity(
                    Intent(
                        context, CallLogDetailActivity::class.java
                    ).also {
                        it.putExtra(
                            "callId", item.callLogInfo.callInfo.callIds[0] as String
                        )
                    })

            } else {
                launch {
                    item.callLogInfo.callInfo.users.takeIf { it.isNotEmpty() }
                        ?.let { users ->
                            CallApi.instance.callManager.saveCallLog(
                                users[0].userId, presenter.buildCallLogJson(
                                    item.callLogInfo.callInfo.callIds.toTypedArray()
                                )
                            )

                        }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // presenter.onResume runs in the fragment's scope, so onDestroy cancels it if it is still
        // pending.
        launch {
            presenter.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        // Every pause reloads all data through the presenter.
        presenter.reloadAll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with removeBackInterceptor in onDestroyView, so the interceptor is present only
        // while a view exists.
        registerBackInterceptor()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes what onCreateView and onViewCreated set up, refreshing the title bar through
        // editModeController first.
        editModeController?.refreshTitleBar()
        removeBackInterceptor()
        RongIMClient.removeConnectionStatusListener(connectionListener)
    }

    override fun onFinish() {
        // 网络断开
        setNetworkDisabledVisible(true)
    }

    override fun onStateChanged(networkType: NetworkType2) {
        // 网络连接正常
        setNetworkDisabledVisible(false)

    }

    /**
     * Shows or hides the banner that tells the user the network is down.
     */
    fun setNetworkDisabledVisible(isShow: Boolean) {
        binding!!.clNetworkDisabled!!.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun smoothScrollToTop() {
        binding.callLogList.smoothScrollToPosition(0)
    }

    /**
     * Keeps the call button at least 16dp above the bottom; height is used only when it is larger.
     * Example: if 16dp is 48px, a height of 120 gives a margin of 120, and a height of 0 gives 48.
     */
    fun updateFabBottomMargin(height: Int) {
        if (binding == null || binding!!.fabCall == null) {
            return
        }
        val layoutParams = binding!!.fabCall!!.layoutParams as ViewGroup.MarginLayoutParams
        val min: Int = DensityUtils.dpToPx(16f)
        //未适配导航栏-设置16dp 适配导航栏-设置height
        layoutParams.bottomMargin = if (height > min) height else min
        binding!!.fabCall!!.layoutParams = layoutParams
    }

    /**
     * True only when the fragment is both visible and resumed. setListData scrolls to the top on a
     * data change when this is false.
     */
    fun isFragmentActive(): Boolean = isVisible && isResumed

    companion object
}
