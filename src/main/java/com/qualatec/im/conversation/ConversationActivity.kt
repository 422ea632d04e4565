/*
 * Hosts one chat screen and hands its UI and behavior to a list of ConversationListener wrappers
 * and view models that all share one view binding. onCreate builds the wrappers first, then the
 * view models, and passes the launch intent to each in list order. onNewIntent ends the old
 * conversation in reverse order and starts the new one in forward order, and onPause on finishing
 * destroys them in reverse order. The activity itself keeps the keyboard state, reports the
 * message list height once, maps shared elements when a media preview returns, routes Back across
 * edit and search modes, and toggles FLAG_SECURE. Activity results, permission results and
 * keyboard visibility go out on LiveDataBus channels rather than through direct calls.
 */
package com.qualatec.im.conversation

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.core.app.SharedElementCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import bus.LiveDataBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.qualatec.baselib.common.log.LogTag
import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.common.log.UmbrellaLog
import com.qualatec.baselib.model.ConversationInfo
import com.qualatec.im.conversation.announcement.ui.GroupAnnouncementViewWrapper
import com.qualatec.im.conversation.extension.ui.ExtensionViewWrapper
import com.qualatec.im.conversation.extension.viewmodel.ExtensionViewModel
import com.qualatec.im.conversation.infomanage.ui.TitleBarViewWrapper
import com.qualatec.im.conversation.inputpermission.PermissionAnnouncementViewWrapper
import com.qualatec.im.conversation.memberstatus.ConversationMemberStatusWrapper
import com.qualatec.im.conversation.mention.ui.MentionViewWrapper
import com.qualatec.im.conversation.messagelist.ui.MessageListViewWrapper
import com.qualatec.im.conversation.messagewidgets.ui.MessageWidgetsViewWrapper
import com.qualatec.im.conversation.mode.ConversationModeViewModel
import com.qualatec.im.conversation.nickname.ui.NicknameTipsViewWrapper
import com.qualatec.im.conversation.officialaccount.OfficialAccountWrapper
import com.qualatec.im.conversation.pinnedmessage.ui.PinnedMessageWrapper
import com.qualatec.im.conversation.privatereply.PrivateReplyViewModel
import com.qualatec.im.conversation.reaction.ui.ReactionViewWrapper
import com.qualatec.im.conversation.resend.ui.ResendViewWrapper
import com.qualatec.im.conversation.restructure.databinding.ActivityConversationRestructureBinding
import com.qualatec.im.conversation.rtc.ui.RtcViewWrapper
import com.qualatec.im.conversation.search.ui.SearchViewWrapper
import com.qualatec.im.conversation.stranger.ui.StrangerTipsViewWrapper
import com.qualatec.im.conversation.svga.ui.SvgaAnimationWrapper
import com.qualatec.im.conversation.wallpaper.ui.WallpaperViewWrapper
import com.qualatec.imkit.manager.ImManager
import com.qualatec.kit.widget.ConversationCommonStyleTitleBar
import com.qualatec.protocol.im.message.MessageType
import com.qualatec.protocol.org.OrganizationCacheRepository
import com.qualatec.widget.base.BaseActivity
import com.qualatec.widget.utils.ScreenLayoutHelper
import com.qualatec.widget.utils.SoftKeyAwareManager
import com.qualatec.widget.utils.SoftKeyboardHelper
import app.editmode.ModeManager
import app.event.ActivityResultEvent
import app.event.PermissionResultEvent
import app.hook.SafeInvoker
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.launch
import chat.listener.ConversationListener
import mode.ConversationMode
import app.notification.convert.NotificationChannelHelper
import app.notification.convert.PushNotificationManager
import app.util5.PermissionUtils
import router.ConversationRouter
import app.conversation.state.CurrentConversation
import app.rong.notify.ConversationTargetStore
import voiceplayer.AudioPlayerManager

/**
 * Reached through ARouter by this path. It also listens to OrganizationCacheRepository so that
 * screenshot protection follows changes to organization settings while the chat is open.
 */
@Route(path = "/restructure/conversation/conversation_activity")
class ConversationActivity : BaseActivity(),
    OrganizationCacheRepository.ChangeListener {

    /**
     * Inflated lazily, but first used in onCreate by setContentView. Every wrapper receives this
     * same instance, so all of them work on one view tree.
     */
    private val binding by lazy {
        ActivityConversationRestructureBinding.inflate(layoutInflater)
    }
    private val titleBar: ConversationCommonStyleTitleBar by lazy { binding.rcTitleBar }
    /**
     * Taken from this activity's ViewModelStore, so it is the same instance that any other
     * component of this activity gets from that store.
     */
    private val extensionViewModel by lazy { ViewModelProvider(this).get(ExtensionViewModel::class.java) }

    /**
     * Set to true by the Back path when it hides a visible keyboard, and reset in onResume. While
     * it is true, the keyboard callback reports height 0 whatever the measured height is.
     */
    private var keyboardWasShown = false

    /**
     * A field rather than a lambda at the call site, so the identical instance can be passed to
     * removeOnGlobalLayoutListener once a height has been reported.
     */
    private val messageListLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        reportMessageListHeight()
    }

    /**
     * Stays false until the first onResume. Until then, onNewIntent ignores incoming intents.
     */
    private var resumed = false

    /**
     * Set in onPause when finishing, after the wrappers have received onConversationDestroy.
     * onDestroy checks it so the extension wrapper's teardown is not repeated.
     */
    private var conversationEnded = false

    /**
     * Copied from the returning activity's data in onActivityReenter, then read and cleared by
     * onMapSharedElements. Every branch of that method sets it back to null.
     */
    private var reenterExtras: Bundle? = null

    private lateinit var messageListViewWrapper: MessageListViewWrapper
    private lateinit var extensionViewWrapper: ExtensionViewWrapper

    /**
     * Order matters. Creation and new-intent callbacks run front to back, and teardown runs back
     * to front. The title bar sits at index 0, view models follow the wrappers.
     */
    private val conversationWrappers = mutableListOf<ConversationListener>()

    private fun initListener() {
        titleBar.setOnBackClickListener {
            onBackPressed()
        }
        // Fires on every layout pass until reportMessageListHeight sees a non-zero height and
        // removes it.
        binding.clMessageListContainer.viewTreeObserver.addOnGlobalLayoutListener(messageListLayoutListener)
        // Paired with removeListener in onDestroy.
        OrganizationCacheRepository.addListener(this)
    }

    /**
     * Must run after createWrappers, because it writes to extensionViewWrapper.
     */
    private fun initSoftKeyObserver() {
        val softKeyAwareManager = SoftKeyAwareManager()
        val panelListener = softKeyAwareManager.bind(binding.rootLayout, null, object : SoftKeyAwareManager.KeyboardHeightCallback{
            override fun onKeyboardHeightChange(height: Int) {
                // Example: the keyboard opens at 800 px with keyboardWasShown false, so 800 is
                // emitted and true is posted. After Back has hidden it, 0 is emitted and false is
                // posted.
                val keyHeight = if (keyboardWasShown) {
                    0
                } else {
                    height
                }
                // emit suspends, so it is launched in the lifecycle scope. The coroutine is
                // cancelled if the activity is destroyed first.
                lifecycleScope.launch {
                    extensionViewWrapper.countFlow.emit(keyHeight)
                }
                // Other components learn about keyboard visibility from this channel, using the
                // same adjusted height.
                LiveDataBus.get()
                    .channel("soft_input_show")
                    .post(keyHeight != 0)
            }
        })
        // onBackPressed and onPause later ask this listener whether the keyboard is visible.
        extensionViewWrapper.panelListener = panelListener
    }

    /**
     * Runs after createWrappers, so these view models are appended after every view wrapper and
     * receive the creation intent last.
     */
    private fun initViewModel() {
        // setMode reads the intent before any listener gets onConversationCreated.
        conversationWrappers += ViewModelProvider(this)
            .get(ConversationModeViewModel::class.java).also { modeVm ->
                modeVm.setMode(intent)
            }
        conversationWrappers += ViewModelProvider(this)
            .get(PrivateReplyViewModel::class.java)
        // The result is not stored. The call only creates the instance in this activity's store,
        // where other lookups on the same owner will find it.
        ViewModelProvider(this).get(com.qualatec.im.conversation.messagelist.viewmodel.MessageStatusViewModel::class.java)
    }

    /**
     * Registered in onCreate. The framework calls it when this activity is re-entered from a media
     * preview, after onActivityReenter has stored the extras.
     */
    private fun initSharedElementCallback() {
        setExitSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(
                names: MutableList<String>,
                sharedElements: MutableMap<String, View>
            ) {
                //先判断结束页有没有携带消息Id过来
                val extras: Bundle? = reenterExtras
                // No re-entry data means the default mapping supplied by the framework is left as
                // it is.
                if (extras == null) {
                    return
                }
                // A messageId of -1 or a missing one means the returning page named no message, so
                // nothing is remapped.
                val savedId = extras.getInt("messageId", -1)
                if (savedId == -1) {
                    reenterExtras = null
                    return
                }
                // 找到当前会话中消息在列表中的位置
                val layoutManager = messageListViewWrapper.layoutManager
                // Only rows that are currently laid out can provide a view, so the search covers
                // just the visible range.
                val first = layoutManager.findFirstVisibleItemPosition()
                val last = layoutManager.findLastVisibleItemPosition()

                // 清理之前可能残留的映射
                sharedElements.clear()
                names.clear()
                // Example: rows 10 to 14 are visible and message 57 is at row 12. The loop maps
                // row 12's media container under the name "57".
                for (i in first..last) {
                    val targetMsg = messageListViewWrapper.getUiMessage(i) ?: continue
                    if (targetMsg.message.messageId == savedId) {
                        // When the row has no view, the loop stops and falls through to the
                        // preview fallback below.
                        val view = layoutManager.findViewByPosition(i) ?: break

                        val objectName = targetMsg.message.objectName

                        // Each media type exposes a different container to animate, and the three
                        // snap types share one. For any other type no view is chosen, and the
                        // method returns without a mapping.
                        var targetView = when {
                            objectName == MessageType.IMAGE.value() ->
                                view.findViewById<View>(R.id.layout_image_container)

                            objectName == MessageType.GIF.value() ->
                                view.findViewById<View>(R.id.layout_gif_container)

                            objectName == MessageType.SIGHT.value() ->
                                view.findViewById<View>(R.id.layout_sight_thumb_container)

                            objectName == MessageType.SNAP_SIGHT.value() ->
                                view.findViewById<View>(R.id.layout_snap_media_container)

                            objectName == MessageType.SNAP_IMAGE.value() ->
                                view.findViewById<View>(R.id.layout_snap_media_container)

                            objectName == MessageType.SNAP_GIF.value() ->
                                view.findViewById<View>(R.id.layout_snap_media_container)

                            else -> null
                        }
                        // In full-screen list mode the row view is replaced by a snapshot from
                        // ConversationRouter.transitionViewFor, and onSharedElementEnd later
                        // detaches these snapshots if the transition attached them.
                        if (messageListViewWrapper.isListFullScreen() && targetView != null) {
                            targetView = ConversationRouter.transitionViewFor(targetView.context, targetView)
                        }

                        // The shared element name is the message id as a string, so the returning
                        // page must use the same name.
                        targetView?.let {
                            names.add(savedId.toString())
                            sharedElements[savedId.toString()] = it
                        }
                        reenterExtras = null
                        return
                    }
                }
                // The message is not in the visible rows, perhaps because the list moved. The
                // transition then targets the fixed preview view under the same name.
                val previewBinding = (binding.previewMediaShareCenter)
                names.add(savedId.toString())
                sharedElements[savedId.toString()] = previewBinding
                reenterExtras = null
            }

            // Only full-screen list mode attaches extra views, so in any other mode nothing is
            // removed.
            override fun onSharedElementEnd(
                sharedElementNames: MutableList<String>?,
                sharedElements: MutableList<View>?,
                sharedElementSnapshots: MutableList<View>?
            ) {
                if (!messageListViewWrapper.isListFullScreen()) {
                    return
                }
                // The preview view is part of this layout and must stay, so only the other shared
                // views are detached from their parents.
                sharedElements?.forEach { view ->
                    if (view == binding.previewMediaShareCenter) {
                        return@forEach
                    }
                    (view.parent as? ViewGroup)?.removeView(view)
                }
            }

        })
    }

    /**
     * Lets other code read the flag set by the Back path.
     */
    fun isKeyboardWasShown(): Boolean {
        return keyboardWasShown
    }

    /**
     * Runs first in onCreate. Later steps depend on messageListViewWrapper and
     * extensionViewWrapper having been assigned here.
     */
    fun createWrappers() {
        // Inserted at index 0 rather than appended, so the title bar is set up before every other
        // listener and torn down after them.
        conversationWrappers.add(0, TitleBarViewWrapper(this, lifecycle, binding))

        messageListViewWrapper = MessageListViewWrapper(this, lifecycle, binding)
        conversationWrappers += messageListViewWrapper

        conversationWrappers += PinnedMessageWrapper(this, lifecycle, binding)

        conversationWrappers += SvgaAnimationWrapper(this, lifecycle, binding)

        // Kept in a field as well as in the list, because the activity calls it directly for the
        // keyboard, Back and destroy handling.
        extensionViewWrapper = ExtensionViewWrapper(this, lifecycle, binding)
        conversationWrappers += extensionViewWrapper

        conversationWrappers += MentionViewWrapper(this, lifecycle, binding)

        conversationWrappers += RtcViewWrapper(this, lifecycle, binding)

        // 聊天背景
        conversationWrappers += WallpaperViewWrapper(this, lifecycle, binding)

        // 非好友提示
        conversationWrappers += StrangerTipsViewWrapper(this, lifecycle, binding)
        conversationWrappers += NicknameTipsViewWrapper(this, lifecycle, binding)
        // 成员状态
        conversationWrappers += ConversationMemberStatusWrapper(this, lifecycle)

        // 聊天记录搜索
        conversationWrappers += SearchViewWrapper(this, lifecycle, binding)
        // 气泡上下元素
        conversationWrappers += MessageWidgetsViewWrapper(this, lifecycle, binding)

        conversationWrappers += ReactionViewWrapper(this, lifecycle, binding)

        // 消息重发
        conversationWrappers += ResendViewWrapper(this, lifecycle, binding)

        conversationWrappers += GroupAnnouncementViewWrapper(this, lifecycle, binding)

        conversationWrappers += PermissionAnnouncementViewWrapper(this, lifecycle, binding)

        conversationWrappers += OfficialAccountWrapper(this, lifecycle, binding)
    }

    // 将消息列表容器高度传给扩展区ViewModel
    fun reportMessageListHeight() {
        // During early layout passes the height can be 0. Those passes are skipped and the
        // listener stays attached.
        val height = binding.clMessageListContainer.height
        if (height != 0) {
            extensionViewModel.setLockState(height)
            // Removing the listener makes the report one-shot: setLockState gets the first
            // non-zero height only.
            binding.clMessageListContainer.viewTreeObserver.removeOnGlobalLayoutListener(messageListLayoutListener)
        }
    }

    fun dispatchPermissionResults(permissions: Array<String>, grantResults: IntArray) {
        // An empty grantResults array is skipped, so the handler only ever receives actual
        // results.
        if (grantResults.isEmpty()) {
            return
        }
        PermissionUtils.handleGrantResults(*grantResults)
    }

    /**
     * Called before the shared element callback maps the return transition.
     */
    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        if (null != data) {
            // Copied into a new Bundle, so the mapping reads its own snapshot of the returned
            // extras.
            reenterExtras = Bundle(data.extras)
            // The returned position is passed on as it is, including -1 when the intent has no
            // "message_position".
            messageListViewWrapper.setPendingScrollPosition(
                data.getIntExtra(
                    "message_position",
                    -1
                )
            )
        }
        // 会调用SharedElementCallback的onMapSharedElements方法处理页面退出时共享元素布局
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, whatever its request code, is posted on this channel for the parts of the
        // screen that started those requests.
        LiveDataBus.get()
            .channel("key_conversation_activity_result")
            .post(
                ActivityResultEvent(
                    requestCode,
                    resultCode,
                    data
                )
            )
    }

    override fun onBackPressed() {
        UmbrellaLog.d(
            4,
            LogTag.BEEM_UI_O,
            "className|methodName|time",
            "ConversationActivity",
            "onBackPressed",
            System.currentTimeMillis(),
            Process.myPid()
        )
        // In edit or search mode, Back only leaves that mode and the chat stays open.
        when (ModeManager.currentMode) {
            ConversationMode.EDIT -> {
                ModeManager.exitMode(ConversationMode.EDIT)
            }

            ConversationMode.SEARCH -> {
                ModeManager.exitMode(ConversationMode.SEARCH)
            }

            else -> {
                // Back during creation (the title bar's missing type) comes before the input exists: the chat closes.
                if (!::extensionViewWrapper.isInitialized) return super.onBackPressed()
                // When closeBoard returns true, Back only closes the open board.
                if (extensionViewWrapper.closeBoard()) {
                    return
                }
                // If the keyboard is visible it is hidden first, and keyboardWasShown is set so
                // the keyboard callback reports height 0 while the screen closes.
                val runnable = Runnable {
                    UmbrellaLog.d(
                        4,
                        LogTag.BEEM_UI_O,
                        "className|methodName|time",
                        "ConversationActivity",
                        "super.onBackPressed",
                        System.currentTimeMillis(),
                        Process.myPid()
                    )
                    if (extensionViewWrapper.panelListener?.isKeyboardVisible() == true) {
                        keyboardWasShown = true
                        SoftKeyboardHelper.hideKeyboard(binding.root)
                    }
                    super.onBackPressed()
                }
                // When runIfAllowed returns false, the close runs at once. Otherwise the extension
                // wrapper decides when the runnable runs.
                if (!extensionViewWrapper.runIfAllowed(runnable)) {
                    runnable.run()
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On tablets the orientation is freed to follow the device. Elsewhere whatever orientation
        // the base activity sets is kept.
        if (ScreenLayoutHelper.isTablet){
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        setContentView(binding.root)

        // The wrappers must exist before any listener receives the intent, and before the keyboard
        // and transition setup use them.
        createWrappers()
        initViewModel()

        // Dispatched in list order: title bar, view wrappers, then the view models.
        conversationWrappers.forEach { it.onConversationCreated(intent) }
        initListener()
        applyScreenshotProtection(CurrentConversation.type)

        // Needs extensionViewWrapper, which createWrappers has already assigned.
        initSoftKeyObserver()
        initSharedElementCallback()

        Logger.get().d(TAG, "ConversationActivity onCreate")
    }

    /**
     * The current conversation is published before teardown. The extension wrapper is destroyed
     * here only if onPause did not already do it.
     */
    override fun onDestroy() {

        Logger.get().d(TAG, "ConversationActivity onDestroy")

        publishCurrentConversation()

        // onPause runs the full reverse teardown when the activity finishes. This covers a destroy
        // that did not pass through that branch.
        if (!conversationEnded) {
            extensionViewWrapper.onConversationDestroy()
        }

        OrganizationCacheRepository.removeListener(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        // Before the first onResume the new intent is dropped, and super.onNewIntent is not called
        // either.
        if (!resumed) return
        publishCurrentConversation()

        // The conversation being left is published first, while CurrentConversation still holds
        // its values. Listeners then end in reverse order, the mirror image of creation.
        conversationWrappers.reversed().forEach { it.onLastConversationEnd() }
        super.onNewIntent(intent)
        // Listeners start the new conversation in forward order. Screenshot protection is then
        // recomputed from the CurrentConversation values.
        conversationWrappers.forEach { it.onNewConversationStart(intent) }
        applyScreenshotProtection(CurrentConversation.type)

    }

    override fun onPause() {
        super.onPause()
        Logger.get().d(TAG, "ConversationActivity onPause")
        // The keyboard is hidden 300 ms later, and the panel listener is told about it.
        if (extensionViewWrapper.panelListener?.isKeyboardVisible() == true) {
            // 延迟收起软键盘
            binding.root.postDelayed({
                SoftKeyboardHelper.hideKeyboard(binding.root)
                extensionViewWrapper.panelListener?.onKeyboardHide()
            }, 300)
        }
        // Clears the target id that onResume set.
        PushNotificationManager.getInstance().setCurrentConversationTargetId(null)
        // Only a finishing pause tears the listeners down. A pause for another screen keeps them
        // alive.
        if (isFinishing) {
            conversationWrappers.reversed().forEach { it.onConversationDestroy() }
            conversationEnded = true
            Logger.get().d(TAG, "onPause isFinishing")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 102 is also handed to PermissionUtils. Every request, 102 included, is then
        // posted on the bus channel.
        if (requestCode == 102) {
            dispatchPermissionResults(permissions as Array<String>, grantResults)
        }
        LiveDataBus.get()
            .channel("key_conversation_permission_result")
            .post(
                PermissionResultEvent(
                    requestCode,
                    permissions as Array<String>,
                    grantResults
                )
            )
    }

    override fun onResume() {
        super.onResume()
        // From here on, onNewIntent processes intents.
        resumed = true
        Logger.get().d(TAG, "ConversationActivity onResume")
        // Clears the flag the Back path set, so keyboard heights are reported as measured again.
        keyboardWasShown = false
        // Both stores get the open conversation's target id. onPause clears the push manager's
        // copy.
        PushNotificationManager.getInstance()
            .setCurrentConversationTargetId(CurrentConversation.targetId)
        ConversationTargetStore.setConversationTargetId(CurrentConversation.targetId)
        ImManager.getInstance().buildConversationRecord(
            CurrentConversation.targetId,
            CurrentConversation.type
        )
        AudioPlayerManager.getInstance().hideForConversation(
            CurrentConversation.targetId,
            CurrentConversation.channelId
        )
        (SafeInvoker.safeGetSystemService(
            this,
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager).cancelAll()
        // cancelAll removes every notification this app has posted. The helper then clears its own
        // notification state.
        NotificationChannelHelper.getInstance().clearNotifications()
    }

    override fun onStart() {
        super.onStart()
        Logger.get().d(TAG, "ConversationActivity onStart")
    }

    override fun onStop() {
        super.onStop()
        Logger.get().d(TAG, "ConversationActivity onStop")
    }

    /**
     * Broadcasts the channel, target and type held in CurrentConversation at the moment of the
     * call, from onDestroy and before a new intent switches the conversation.
     */
    fun publishCurrentConversation() {
        LiveDataBus.get()
            .channel("CURRENT_INTO_CONVERSATION")
            .broadcast(
                ConversationInfo().apply {
                    setChannelId(CurrentConversation.channelId)
                    setTargetId(CurrentConversation.targetId)
                    setConversationType(CurrentConversation.type)
                }
            )
    }

    fun setKeyboardWasShown(keyboardWasShown: Boolean) {
        this.keyboardWasShown = keyboardWasShown
    }

    /**
     * The organization is looked up by CurrentConversation.channelId, while the type comes from
     * the parameter.
     */
    fun applyScreenshotProtection(conversationType: Conversation.ConversationType?) {
        val organizationStatus =
            OrganizationCacheRepository.organizations[CurrentConversation.channelId]

        val screenshotProtect: Int?
        if (null == organizationStatus) {
            screenshotProtect = null
        } else {
            screenshotProtect = organizationStatus.screenshotProtect
        }

        // Protection is on when the organization has screenshotProtect == 1, or when the type is
        // ENCRYPTED or E2EE. Example: with no organization and type E2EE the flag is set. With
        // screenshotProtect 0 and any other type it is cleared.
        val enableScreenshotProtect =
            if (null != organizationStatus && null != screenshotProtect && screenshotProtect == 1) {
                true
            } else {
                if (conversationType != Conversation.ConversationType.ENCRYPTED && conversationType != Conversation.ConversationType.E2EE) {
                    false
                } else {
                    true
                }
            }
        // FLAG_SECURE blocks screenshots of this window and hides its content in the recent apps
        // preview. Clearing the flag allows both again.
        if (enableScreenshotProtect) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * Called by OrganizationCacheRepository when its data changes, so a changed screenshotProtect
     * takes effect while the chat stays open.
     */
    override fun onOrganizationChanged() {
        applyScreenshotProtection(conversationType = CurrentConversation.type)
    }

    companion object {
        private const val TAG = "ConversationActivity--"
    }
}
