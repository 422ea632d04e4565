/*
 * Runs the input area of the conversation screen. It inflates the extension layout, builds the
 * text/record input panel and the emoji/more board on first use, and turns user actions, recorder
 * callbacks, audio-focus changes and bus messages into ExtensionAction intents for
 * ExtensionViewModel.processIntent. Results come back two ways: uiStateFlow is drawn by
 * applyUiState (search bar and banner, then the three panel states, then keyboard and board), and
 * one-shot EditorEvents from eventFlow are applied by handleEvent to the panel, or become toasts,
 * dialogs and page launches. The wrapper also follows the host lifecycle: it is the
 * RunnableDispatch poster between start and stop, saves a draft on pause, and stops a running
 * recording on stop.
 */
package com.qualatec.im.conversation.extension.ui

import action.*
import dialogs.DialogBuilder
import android.Manifest
import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import audio.AudioFocusManager
import app.choice.Choice
import app.chat.event2.BlockFailed
import app.chat.event2.CancelRecord
import app.chat.event2.ClearInput
import app.chat.event2.EditorEvent
import app.chat.event2.HideLinkPreviewEvent
import app.chat.event2.OpenCamera
import app.chat.event2.PlayRecordVoice
import app.chat.event2.ShowLinkPreviewEvent
import app.chat.event2.StopRecord
import cn.rongcloud.rtc.api.RCRTCEngine
import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.common.sp.UserChatModeManager
import com.qualatec.im.base.viewwrapper.BaseViewWrapper
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.memberstatus.MemberStatusStore
import com.qualatec.im.conversation.extension.LinkPreviewViewModel
import com.qualatec.im.conversation.extension.ui.input.AudioInputPanelViewWrapper
import com.qualatec.im.conversation.extension.ui.input.InputPanelViewWrapper
import com.qualatec.im.conversation.extension.ui.input.TextInputPanelViewWrapper
import com.qualatec.im.conversation.extension.uistate.ExtensionUiState
import com.qualatec.im.conversation.extension.viewmodel.ExtensionViewModel
import com.qualatec.im.conversation.messagelist.viewmodel.MessageRecallViewModel
import com.qualatec.im.conversation.model.LinkPreviewState
import com.qualatec.im.conversation.restructure.databinding.ActivityConversationRestructureBinding
import com.qualatec.im.conversation.restructure.databinding.LayoutExtensionBinding
import com.qualatec.im.conversation.restructure.databinding.LayoutInputPanelBinding
import com.qualatec.im.conversation.viewmodel.MessagePrivateReplyModel
import com.qualatec.im.db.dbentity.DraftMessageEntity
import com.qualatec.im.util.RunnableDispatch
import com.qualatec.im.util.collectInLifecycle
import com.qualatec.imkit.manager.AudioRecorderWrapper
import com.qualatec.kit.picture.gallery.PictureGalleryHelper
import com.qualatec.kit.picture.gallery.model.GallerySelectPictureParam
import com.qualatec.protocol.router.RouterUtils
import com.qualatec.protocol.utils.LogUploader
import com.qualatec.widget.emoji.EmojiBoard
import com.qualatec.widget.model.MaterialDialogItem
import com.qualatec.widget.utils.SoftKeyAwareManager
import com.qualatec.widget.utils.SoftKeyboardHelper
import contact.ContactBlockReporter
import errors.ErrorCodes
import dialog.AlertDialogBuilder
import chat.input.AudioPanelListener
import chat.input.EmojiListener
import chat.input.MessageListener
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.IRongCoreCallback
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import bus.LiveDataBus
import app.hook.SafeInvoker
import audio.recorder.AudioRecorderListener
import app.conversation.state.CurrentConversation
import app.util5.PermissionUtils
import util.ToastUtils
import intent.*
import uievent.*
import com.qualatec.widget.R as WidgetR

/**
 * Besides being a view wrapper, it listens to the shared AudioRecorderWrapper for recording
 * progress and end, to audio focus so focus loss can stop a recording, and acts as a
 * RunnablePoster so posted tasks can be held behind a confirmation while recording.
 */
class ExtensionViewWrapper(
    context: AppCompatActivity,
    lifecycle: Lifecycle,
    viewBinding: ActivityConversationRestructureBinding
) : BaseViewWrapper(context, lifecycle), AudioRecorderListener, AudioManager.OnAudioFocusChangeListener,
    RunnableDispatch.RunnablePoster {

    /**
     * All four view models come from a ViewModelProvider on the activity, so they are scoped to
     * that activity and shared with anything else that asks it for the same class; each is created
     * on first access.
     */
    private val extensionViewModel by lazy { ViewModelProvider(context)[ExtensionViewModel::class.java] }
    private val privateReplyModel by lazy { ViewModelProvider(context)[MessagePrivateReplyModel::class.java] }
    private val linkPreviewViewModel by lazy { ViewModelProvider(context)[LinkPreviewViewModel::class.java] }
    private val recallViewModel by lazy { ViewModelProvider(context)[MessageRecallViewModel::class.java] }
    /**
     * Inflated into viewBinding.vsExtension and attached to it; the first access comes from init,
     * through restoreDraft building the input panel.
     */
    private val binding by lazy {
        LayoutExtensionBinding.inflate(LayoutInflater.from(mContext), viewBinding.vsExtension, true)
    }
    /**
     * Built on first use, which happens in init via restoreDraft. The container starts hidden, so
     * nothing shows until updateSearchAndBanner applies a ui state and sets its visibility.
     */
    private val inputPanel: InputPanelViewWrapper by lazy {
        binding.inputPanel.isVisible = false
        // One layout serves both panels: the text bar and the record panels.
        val panelBinding = LayoutInputPanelBinding.inflate(LayoutInflater.from(mContext), binding.inputPanel, true)
        InputPanelViewWrapper(
            TextInputPanelViewWrapper(mContext, mLifecycle, panelBinding),
            AudioInputPanelViewWrapper(mContext, mLifecycle, panelBinding),
            mContext, mLifecycle, panelBinding
        ).apply {
            // Each panel gets the wrapper as its back-reference.
            attachViewWrapper(this)
            attachViewWrapper2(this)
        }
    }
    /**
     * The board is inflated from its container's inflate() on first access. That first access is
     * the first updateKeyboardState call or the first touch on the edit text, because both read
     * boardView. The lazy delegate ensures inflate is called only once.
     */
    private val boardView: BoardViewWrapper by lazy {
        val view = binding.boardContainer.inflate()
        BoardViewWrapper(mContext, mLifecycle, view as ViewGroup).apply {
            attachBoardView(this)
        }
    }
    /**
     * Set from outside. The emoji and more clicks call onKeyboardShow before a board opens, and
     * updateKeyboardState calls onKeyboardHide. While it is null, both calls are skipped.
     */
    var panelListener: SoftKeyAwareManager? = null
    /**
     * Holds the coroutine that sends DraftRestored after restoreDraft put a stored draft back; it
     * is only assigned here.
     */
    private var draftJob: Job? = null
    /**
     * The view model's banner choice: Maybe = nothing known yet, Yes = blocked, Skip = not in the
     * group, Always = the secret chat's session is not ready (No / Never: the input is open).
     */
    private var bannedType: Choice = Choice.Maybe
    /**
     * Public way in for counts: each value emitted after the collector in setupListeners starts
     * becomes a CountChanged intent. With no replay, values emitted before that are not seen.
     */
    val countFlow = MutableSharedFlow<Int>()
    /**
     * Carries each text change to the link-preview lookup. The collector debounces it by 600 ms,
     * so only text that stays unchanged that long reaches bindInput.
     */
    private val textFlow = MutableSharedFlow<String>()

    /**
     * addObserver makes the LifecycleOwner callbacks at the end of the class run.
     * registerEventListeners goes first; its restoreDraft builds the input panel before
     * setupListeners attaches the panel's listeners.
     */
    init {
        lifecycle.addObserver(this)
        registerEventListeners()
        setupListeners()
    }

    /**
     * The opt-in covers textFlow.debounce below.
     */
    @OptIn(FlowPreview::class)
    private fun setupListeners() {
        // Starts collecting ui state and events before the listeners below begin sending intents.
        observeViewModels()
        // Maps the panel's recording gestures: start to RecordStarted, lock to LockRecord, cancel
        // to CancelAudioIntent(true), send to LockEventIntent. LockEventIntent is the same intent
        // the send and stop buttons use.
        inputPanel.setRecordStateListener(object : AudioPanelListener {
            override fun onRecordStarted() {
                dispatchIntent(RecordStarted)
            }

            override fun onRecordLocked() {
                dispatchIntent(LockRecord)
            }

            override fun onRecordCanceled() {
                dispatchIntent(CancelAudioIntent(true))
            }

            override fun onSendAudio() {
                dispatchIntent(LockEventIntent)
            }
        })
        PictureGalleryHelper.observeSelectResult(mContext) { result ->
            // Results of page 1004 are not forwarded
            if (result != null && result.fromPageCode == 1004) {
                return@observeSelectResult
            }
            // The conversation title is read at the moment the result arrives.
            dispatchIntent(MessageEvent.PictureCallback(result!!, CurrentConversation.title))
        }
        inputPanel.addTextWatcher(object : TextWatcher {
            var lastStart = 0
            var lastCount = 0
            // Sends the whole text after each edit; a null Editable becomes an empty string.
            override fun afterTextChanged(s: Editable?) {
                dispatchIntent(AfterTextChangedIntent(s?.toString() ?: ""))
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
                // Each change is sent twice: as TextChangedIntent with its edit range (start,
                // before, count), and into textFlow for the link preview. The emit sits in a
                // coroutine because onTextChanged is not a suspend function and emit can suspend
                // until the collector takes the value.
                lastStart = start
                lastCount = count
                val text = s?.toString() ?: ""
                dispatchIntent(TextChangedIntent(text, start, before, count))
                mLifecycle.coroutineScope.launch {
                    textFlow.emit(text)
                }
            }
        })
        inputPanel.setEmojiClickListener {
            // The content height is held at the keyboard's height before a board takes the
            // keyboard's place. updateKeyboardState collapses it once no board and no keyboard
            // are showing.
            panelListener?.onKeyboardShow()
            dispatchIntent(ExtensionAction.Click.EmojiClick)
        }
        inputPanel.setMoreClickListener {
            panelListener?.onKeyboardShow()
            dispatchIntent(ExtensionAction.Click.MoreClick)
        }
        inputPanel.setCameraClickListener { dispatchIntent(ExtensionAction.Click.CameraClick) }
        // Returns false so the touch still reaches the EditText for cursor and keyboard handling.
        // Only a press while the board is showing sends EditTextTouch. Reading boardView here
        // inflates the board on the first touch.
        inputPanel.setEditTextTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN && boardView.isVisible()) {
                dispatchIntent(ExtensionAction.Click.EditTextTouch)
            }
            false
        }
        inputPanel.setVoiceBtnLongClickListener {
            // recordMode 1 marks a recording started from the voice button; onStop checks
            // recordMode != 0 together with isRecording. Returning true consumes the long click.
            extensionViewModel.recordMode = 1
            dispatchIntent(RecordStartIntent)
            true
        }
        inputPanel.setSendBtnClickListener {
            // The preview fields are read from previewLiveData at click time. If no preview is
            // loaded, url, title, description and imageUrl all go out as null.
            val text = inputPanel.getContent()
            val liveData = linkPreviewViewModel.previewLiveData
            val title = liveData.value?.title
            val description = liveData.value?.description
            val imageUrl = liveData.value?.imageUrl
            val url = liveData.value?.url
            dispatchIntent(ExtensionAction.Click.SendClick(text, url, title, description, imageUrl))
        }
        inputPanel.setLinkPreviewCloseListener {
            // Clearing the preview is followed by ContainerStyleIntent; onLastConversationEnd runs
            // the same pair.
            linkPreviewViewModel.clearPreview()
            dispatchIntent(ContainerStyleIntent)
        }
        // The send, stop and delete buttons each give a 75 ms vibration before their intent. Send
        // and stop both map to LockEventIntent, and delete maps to CancelAudioIntent(true).
        inputPanel.setSendVoiceBtnListener {
            vibrate()
            dispatchIntent(LockEventIntent)
        }
        inputPanel.setStopRecordBtnListener {
            vibrate()
            dispatchIntent(LockEventIntent)
        }
        inputPanel.setDeleteAudioBtnListener {
            vibrate()
            dispatchIntent(CancelAudioIntent(true))
        }
        inputPanel.setPlayOrPauseListener {
            vibrate()
            dispatchIntent(PlayRecordVoiceIntent)
        }
        // Null states are dropped in onLinkPreviewState.
        linkPreviewViewModel.previewState.observe(mContext) { onLinkPreviewState(it) }
        mLifecycle.coroutineScope.launch {
            // Example: typing "h", then "hi" 200 ms later, then pausing. Only "hi" reaches
            // bindInput, 600 ms after the second keystroke.
            textFlow.debounce(600L).collect { linkPreviewViewModel.bindInput(mContext, it) }
        }
        inputPanel.setPanelListener(object : MessageListener {
            // Cancelling the panel (such as closing a reply) sends ClearStateEvent. A sent message
            // first hides the keyboard, then sends MessageSent.
            override fun onCancel() {
                dispatchIntent(ClearStateEvent)
            }

            override fun onMessageSent(message: Message) {
                SoftKeyboardHelper.hideKeyboard(binding.root)
                dispatchIntent(MessageSent(message))
            }
        })
        mLifecycle.coroutineScope.launch {
            // Each block-state value is forwarded together with the kit_unblock string id for the
            // banner.
            MemberStatusStore.getBlockActive().collectLatest { dispatchIntent(BlockStateIntent(it.value, R.string.kit_unblock)) }
        }
        // Checked once at setup from CurrentConversation; later changes to encryption arrive
        // through the ENCRYP_ESTABLISH and DELETE_ENCRPY channels below.
        if (CurrentConversation.type == Conversation.ConversationType.ENCRYPTED) {
            dispatchIntent(EncryptionChanged)
        }
        if (CurrentConversation.isMuted()) {
            Logger.get().d("ExtensionViewWrapper", "isRobot")
            dispatchIntent(AnalyseSceneGenerator)
        }
        mLifecycle.coroutineScope.launch {
            recallViewModel.reEditStateFlow.collectLatest { dispatchIntent(ReEditMessageIntent(it)) }
        }
        // Registered here and removed in onConversationDestroy. The audio focus listener at the
        // end of this method is handled the same way.
        AudioRecorderWrapper.getInstance().addListener(this)
        LiveDataBus.getInstance().channel("ENCRYP_ESTABLISH", String::class.java).observe(mContext) {
            // Both encryption channels carry a target id. Only posts for the open conversation
            // send EncryptionChanged, and TextUtils.equals treats two nulls as equal.
            if (TextUtils.equals(it, CurrentConversation.targetId)) {
                dispatchIntent(EncryptionChanged)
            }
        }
        LiveDataBus.getInstance().channel("DELETE_ENCRPY", String::class.java).observe(mContext) {
            if (TextUtils.equals(it, CurrentConversation.targetId)) {
                dispatchIntent(EncryptionChanged)
            }
        }
        // The payload of this channel and the next is ignored; any post sends the intent.
        LiveDataBus.getInstance().channel("key_send_location_message_success", Boolean::class.java)
            .observe(mContext) { dispatchIntent(LocationMessageSent) }
        LiveDataBus.getInstance().channel("key_close_reference_view", Boolean::class.java)
            .observe(mContext) { dispatchIntent(ClearStateEvent) }
        // Restores the reply target of a saved draft
        mLifecycle.coroutineScope.launch {
            // getDraftSync runs synchronously inside this lifecycle-scope coroutine. Only the
            // first entity is used, and an empty messageUid means there is no quoted message to
            // restore.
            val list = queryDrafts()
            if (list.isEmpty()) {
                return@launch
            }
            val entity = list[0]
            if (entity.messageUid.isNotEmpty()) {
                dispatchIntent(AddReferenceIntent(entity.messageUid))
            }
        }
        // The sticker-search, audio-progress, sticker and keyboard channels below pass their
        // payload straight into the matching intent.
        LiveDataBus.getInstance().channel("key_gif_sticker_search", Boolean::class.java)
            .observe(mContext) { dispatchIntent(EnterStateEvent(it!!)) }
        LiveDataBus.getInstance().channel("key_play_audio_complete", Boolean::class.java)
            .observe(mContext) {
                // Only a true completion flag sends AudioPlayComplete; false is ignored.
                if (it) {
                    dispatchIntent(AudioPlayComplete)
                }
            }
        LiveDataBus.getInstance().channel("key_play_audio_update", Long::class.java)
            .observe(mContext) { dispatchIntent(AudioPlayProgress(it!!)) }
        LiveDataBus.getInstance().channel("key_add_sticker", Boolean::class.java)
            .observe(mContext) { dispatchIntent(AddSticker(it!!)) }
        LiveDataBus.getInstance().channel("key_conversation_list_show_keyboard", Boolean::class.java)
            .observe(mContext) { dispatchIntent(SoftKeyboardEvent.Show(it!!)) }
        mLifecycle.coroutineScope.launch {
            countFlow.collectLatest { dispatchIntent(CountChanged(it)) }
        }
        // Unregistered in onConversationDestroy.
        AudioFocusManager.getInstance().registerAudioFocusChangeListener(this)
    }

    private fun onLinkPreviewState(state: LinkPreviewState?) {
        state ?: return
        dispatchIntent(LinkPreviewIntent(state))
    }

    /**
     * Every intent sent from this class goes through here to processIntent.
     */
    private fun dispatchIntent(intent: ExtensionAction) {
        extensionViewModel.processIntent(intent)
    }

    private fun registerEventListeners() {
        // Restores the text draft first, which also builds the input panel, then observes the
        // mention and quoted-message channels and the banned label.
        restoreDraft()
        LiveDataBus.getInstance()
            .channel("key_group_mention", Boolean::class.java)
            .observe(mContext) {
                dispatchIntent(VisibilityEvent(it!!))
            }
        LiveDataBus.getInstance()
            .channel("key_reference_message", Message::class.java)
            .observe(mContext) {
                dispatchIntent(ReferMessageEvent(it!!))
            }
        binding.tvBanned.setOnClickListener {
            // The label is shown only while updateSearchAndBanner has the panel replaced by a ban
            // reason.
            dispatchIntent(BannedClick)
        }
    }

    fun observeViewModels() {
        // The ui state drives applyUiState, and events drive handleEvent. The empty catch ends the
        // event stream quietly on an upstream error instead of rethrowing it into the collector.
        extensionViewModel.uiStateFlow.collectInLifecycle(mContext) {
            applyUiState(it)
        }
        extensionViewModel.eventFlow.catch { }.collectInLifecycle(mContext) {
            handleEvent(it)
        }
    }

    private fun showToast(content: String) {
        ToastUtils.show(content)
    }

    fun setKeepScreenOn(keepScreenOn: Boolean) {
        // The recorder calls its listeners on a worker thread; the window's flags change on the UI thread.
        mContext.runOnUiThread { mContext.window?.let {
            // onStart sets the flag and onStop2 clears it, so the screen stays on for the length
            // of a recording.
            if (keepScreenOn) {
                mContext.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                mContext.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        } }
    }

    /** Back with a board open in the keyboard's place closes the board (the input's reset), not the chat. */
    fun closeBoard(): Boolean {
        // Reads the view model's current uiState synchronously. Returning false lets the caller
        // handle back as usual.
        val state = extensionViewModel.uiState
        if (!state.isShowEmojiBoard && !state.isShowMoreBoard) {
            return false
        }
        dispatchIntent(ExtensionAction.ExtensionActionType.ResetAction)
        return true
    }

    /**
     * Returns true only while a recording runs and the activity is alive; the task then goes to
     * post, which asks for confirmation first. With no recording it returns false and the task is
     * not run.
     */
    fun runIfAllowed(task: Runnable): Boolean {
        if (!extensionViewModel.isRecording) {
            return false
        }
        val activity = mContext as Activity
        if (!activity.isFinishing && !activity.isDestroyed) {
            post(task)
            return true
        }
        return false
    }

    /**
     * Runs the task right away unless a recording is in progress; then the user is asked first.
     */
    override fun post(task: Runnable?) {
        if (!extensionViewModel.isRecording) {
            task?.run()
            return
        }
        // A finishing or destroyed activity can't show the dialog, so the task then runs directly.
        val activity = mContext as Activity
        if (!activity.isFinishing && !activity.isDestroyed) {
            AlertDialogBuilder(activity).setTitle("")
                .setMessage(activity.getString(R.string.conversation_record_tips))
                .setMessageGravity(Gravity.CENTER)
                .setCancelText(activity.getString(R.string.common_cancel))
                .setConfirmText(activity.getString(R.string.general_dialog_confirm_knows))
                .setCancelListener { }
                .setConfirmListener {
                    // Confirming runs inputPanel.onBackPressed before the task. Cancelling does
                    // nothing, so the task is dropped.
                    inputPanel.onBackPressed()
                    task?.run()
                }.show()
            return
        }
        task?.run()
    }

    override fun onStart() {
        // Paired with onStop2: keep-screen-on is set when recording starts and cleared when it
        // stops. Start and resume send RecordStarted, while pause and release send RecordEnded.
        setKeepScreenOn(true)
        dispatchIntent(RecordStarted)
    }

    override fun onPause() {
        dispatchIntent(RecordEnded)
    }

    override fun onResume() {
        dispatchIntent(RecordStarted)
    }

    override fun onRelease() {
        dispatchIntent(RecordEnded)
    }

    override fun onError() {
        // An error ends the record state first, then sends RecordErrorIntent, then uploads the
        // full log under the tag AudioRecordError.
        dispatchIntent(RecordEnded)
        dispatchIntent(RecordErrorIntent)
        LogUploader.uploadFullLog("AudioRecordError")
    }

    fun requestCameraPermissions() {
        // Camera and microphone are requested together with the storage permissions
        // PermissionUtils returns, in one request.
        val storagePermissions = PermissionUtils.getStoragePermissions()
        val allPermission = arrayOf(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
        ) + storagePermissions!!
        PermissionUtils.request(mContext, allPermission)
    }

    /**
     * Opens the gallery camera page for taking a picture or recording a video.
     * @param savePath Where the captured file is saved.
     * @param maxRecordDuration The maximum recording duration.
     */
    fun launchVideoCapture(savePath: String, maxRecordDuration: Int) {
        val targetId = CurrentConversation.targetId
        val conversationType = CurrentConversation.type
        val channelId = CurrentConversation.channelId
        // While the RTC engine has a room, the capture page does not open; the user gets a toast
        // instead.
        if (RCRTCEngine.getInstance().room != null) {
            ToastUtils.show(mContext.getString(R.string.baselib_rtc_is_process))
            return
        }
        // The capture page takes photos and records videos of up to maxRecordDuration into savePath.
        val param = GallerySelectPictureParam.Builder()
            .setTargetId(targetId)
            .setChannelId(channelId)
            .setMaxSize(100)
            .setConversationType(conversationType.value)
            .setSupportPhotoTaking(true)
            .setVideoMaxDuration2(maxRecordDuration)
            .setRecordVideoSavePath(savePath)
            .build()
        val bundle = Bundle()
        bundle.putParcelable("key_select_param", param)
        // Opened for a result with request code 300; the parameters travel in the bundle under
        // key_select_param.
        RouterUtils.routerActivityForResult(
            mContext, "/plugin/gallery/take_picture_video", bundle, 300
        )
    }

    override fun onConversationDestroy() {
        // Detaches from the shared recorder and audio focus manager before cancelling any
        // recording with CancelAudioIntent(false). It then releases the view model's state for the
        // conversation CurrentConversation still names.
        super.onConversationDestroy()
        AudioRecorderWrapper.getInstance().removeListener(this)
        AudioFocusManager.getInstance().unregisterAudioFocusChangeListener(this)
        dispatchIntent(CancelAudioIntent(false))
        val conversationType = CurrentConversation.type
        val targetId = CurrentConversation.targetId
        extensionViewModel.releaseConversation(targetId, conversationType)
    }

    /**
     * Called when an audio recording ends.
     * @param audioFile Uri of the recorded audio file
     * @param duration Recording duration
     * @param isCanceled Whether the recording was canceled
     */
    override fun onStop2(audioFile: Uri, duration: Long, isCanceled: Boolean) {
        setKeepScreenOn(false)
        dispatchIntent(RecordEnded)
        // RecordEnded comes before the stop intent, so the record state is closed before the file,
        // duration and cancel flag are handled.
        dispatchIntent(AudioRecordStopIntent(audioFile, duration, isCanceled))
    }

    override fun onPrepared() {
    }

    /**
     * Called while recording audio.
     * @param duration Current recording duration in milliseconds
     */
    override fun onProgress(duration: Long) {
        // Example: if toSeconds gives 172, the countdown shows 8; from 170 seconds on, each update
        // shows 180 minus the elapsed seconds.
        val seconds = RunnableDispatch.toSeconds(duration)
        // Countdown during the last seconds before the 180 s limit
        if (seconds >= 170L) {
            dispatchIntent(CountDownIntent((180L - seconds).toInt()))
        }
        dispatchIntent(RecordDurationIntent(duration))
        // The timeout is checked on raw milliseconds: 180001 ms sends TimeoutEvent, and exactly
        // 180000 does not.
        if (duration > 180000L) {
            dispatchIntent(TimeoutEvent(duration))
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        // Only transient or permanent focus loss stops a running recording. Loss with ducking
        // allowed and focus gains are ignored.
        if ((focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS)
            && extensionViewModel.isRecording
        ) {
            dispatchIntent(StopRecordEvent)
        }
    }

    override fun onLastConversationEnd() {
        super.onLastConversationEnd()
        // Resets the input view, clears the link preview in a lifecycle-scope coroutine, clears
        // the reply state, then resets the view model for the current target.
        inputPanel.resetInput()
        mLifecycle.coroutineScope.launch {
            linkPreviewViewModel.clearPreview()
            dispatchIntent(ContainerStyleIntent)
        }
        dispatchIntent(ClearStateEvent)
        val conversationType = CurrentConversation.type
        val targetId = CurrentConversation.targetId
        dispatchIntent(ResetIntent(targetId, conversationType))
    }

    fun restoreDraft() {
        // requestText fetches the stored draft through a callback. A null or empty draft, or an
        // error, leaves the input unchanged. For a found draft, DraftEvent fills the text, and
        // DraftRestored follows from a coroutine.
        inputPanel.requestText(object : IRongCoreCallback.ResultCallback<String>() {
            override fun onSuccess(draft: String?) {
                if (!draft.isNullOrEmpty()) {
                    dispatchIntent(DraftEvent(draft))
                    draftJob = mLifecycle.coroutineScope.launch {
                        dispatchIntent(DraftRestored)
                    }
                }
            }

            override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {

            }
        })
    }

    /**
     * Reads stored drafts synchronously for the current channel, target and conversation type;
     * used only to restore a quoted message.
     */
    private fun queryDrafts(): List<DraftMessageEntity> {
        return privateReplyModel.getDraftSync(
            CurrentConversation.channelId,
            CurrentConversation.targetId,
            CurrentConversation.type
        )
    }

    fun vibrate() {
        // The system service is fetched through SafeInvoker and cast straight to Vibrator.
        val vibrator = SafeInvoker.safeGetSystemService(mContext, Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // One 75 ms pulse at amplitude 255, the top of the 1..255 range createOneShot accepts.
            // Before API 26, the duration-only call is used.
            val vibrationEffect = VibrationEffect.createOneShot(75L, 255)
            vibrator.vibrate(vibrationEffect)
        } else {
            @Suppress("DEPRECATION") vibrator.vibrate(75L)
        }
    }

    /**
     * Detaches a view so it can be added to another container; addView rejects a view that still
     * has a parent.
     */
    fun removeFromParent(view: View?) {
        if (view != null) {
            if (view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }
        }
    }

    fun scheduleHideTip() {
        // Sends TipHideEvent 2 s after the call. The coroutine belongs to the lifecycle scope, so
        // it is cancelled with the lifecycle.
        mLifecycle.coroutineScope.launch {
            delay(2000L)
            dispatchIntent(TipHideEvent)
        }
    }

    private fun attachBoardView(boardViewWrapper: BoardViewWrapper) {
        // Quick-mode picks (EmojiListener) and edit-mode clicks and deletes (EmojiBoard) both go
        // straight to the input panel.
        boardViewWrapper.setTextListener(object : EmojiListener {
            override fun onEmojiSelected(emojiChar: String) {
                inputPanel.onEmojiClick(emojiChar)
            }
        })
        boardViewWrapper.setEmojiListener(object : EmojiBoard.OnEmojiListener {
            override fun onEmojiClick(emojiChar: String) {
                inputPanel.onEmojiClick(emojiChar)
            }

            override fun onEmojiDelete() {
                inputPanel.onEmojiDelete()
            }
        })
    }

    private fun handleEvent(event: EditorEvent) {
        // Event types without a branch fall into the empty else. Showing the keyboard is done by
        // focusing the input, and null link-preview fields become empty strings.
        when (event) {
            is OpenCamera -> launchVideoCapture(event.savePath, event.maxRecordDuration)
            is app.chat.event2.RequestCameraPermission -> requestCameraPermissions()
            is BlockFailed -> showErrorToast(event.errorCode)
            is EditorEvent.ShowToastEvent -> event.content?.let { showToast(it) }
            is EditorEvent.ShowSoftKeyBoardEvent -> if (event.isShow) {
                inputPanel.setFocused(true)
            } else {
                inputPanel.hideKeyboard()
            }
            is EditorEvent.EditTextFocus -> inputPanel.setFocused(event.isFocus)
            is EditorEvent.DraftEvent -> inputPanel.setContent(event.content, event.mentionList)
            is EditorEvent.ReEditEvent -> inputPanel.setContentWithMentions(event.content, event.mentionBlocks)
            is EditorEvent.SetTextEvent -> inputPanel.setContentWithMentions(event.text, event.mentionBlocks)
            is ClearInput -> inputPanel.clearContent()
            is EditorEvent.ResetUi -> inputPanel.resetInput()
            is ShowLinkPreviewEvent -> inputPanel.showLinkPreview(event.title ?: "", event.text ?: "", event.url ?: "")
            is HideLinkPreviewEvent -> inputPanel.hideLinkPreview()
            is PlayRecordVoice -> inputPanel.setAudioSource(event.audioFile, event.duration)
            is CancelRecord -> inputPanel.cancelRecording()
            is StopRecord -> inputPanel.stopRecording()
            else -> {}
        }
    }

    fun showUnblockDialog() {
        // Offers unblock and cancel. Picking unblock sends UnblockIntent, reports the unblock with
        // the source conversation_details, then closes the dialog.
        val list = ArrayList<MaterialDialogItem>()
        val unblockText = mContext.getString(R.string.beem_contact_kit_unblock_contact)
        list.add(MaterialDialogItem(unblockText).setOnItemClick { dialog, _, _ ->
            dispatchIntent(UnblockIntent)
            ContactBlockReporter.reportUnblock(CurrentConversation.targetId, "conversation_details")
            dialog.dismiss()
        })
        val cancelText = mContext.getString(R.string.baselib_cancel)
        list.add(MaterialDialogItem(cancelText).setOnItemClick { dialog, _, _ -> dialog.dismiss() })
        val builder = DialogBuilder.create(0)
        val title = mContext.getString(
            WidgetR.string.beem_contact_kit_unblock_contact_tip, CurrentConversation.title
        )
        val fragment = builder.setTitle(title).setItems(list).build()
        // The fragment manager needs a FragmentActivity; the AppCompatActivity this wrapper is
        // built with is one.
        val activity = mContext as FragmentActivity
        fragment.show(activity.supportFragmentManager, "unblock tip")
    }

    fun showErrorToast(errorCode: Int) {
        // Every code other than the failed block-list request shows the network-unavailable message.
        if (errorCode == ErrorCodes.BLOCK_FAILED.code) {
            ToastUtils.showRes(ErrorCodes.BLOCK_FAILED.messageResId)
        } else {
            ToastUtils.showRes(R.string.baselib_common_network_unavailable)
        }
    }

    fun updateKeyboardState(state: ExtensionUiState) {
        // Logs the three flags on every state before acting on them.
        Logger.get().d(
            "KeyboardTag",
            "isShowEmojiBoard=" + state.isShowEmojiBoard + " isShowMoreBoard=" + state.isShowMoreBoard +
                " isShowSoftKeyBoard=" + state.isShowSoftKeyBoard
        )
        if (!state.isShowEmojiBoard && !state.isShowMoreBoard && !state.isShowSoftKeyBoard) {
            // Collapsing waits until the soft keyboard has actually gone, even when the state
            // already says it is hidden.
            if (panelListener?.isKeyboardVisible() != true) {
                panelListener?.onKeyboardHide()
            }
            // With no board and no keyboard wanted, the board is hidden and the rest of the state
            // is not passed to it.
            boardView.setVisible(false)
            return
        }
        // Otherwise the whole state goes to the board view.
        boardView.updateBoardView(state)
    }

    fun updateSearchAndBanner(state: ExtensionUiState) {
        if (state.isShowSearchContainer) {
            binding.searchBarContainer.isVisible = true
            // The search view is moved into the container: the container is cleared, the view is
            // detached from any old parent, then added. A null searchView leaves the container as
            // it is.
            val searchView = state.searchView
            if (searchView != null) {
                binding.searchBarContainer.removeAllViews()
                removeFromParent(searchView)
                binding.searchBarContainer.addView(searchView)
            }
        } else {
            binding.searchBarContainer.isVisible = false
            binding.searchBarContainer.removeAllViews()
        }
        // Blocked, not in the group and a secret chat that is not ready replace the input panel
        // with the tvBanned label. Any other choice shows the panel.
        if (state.bannedType != Choice.Always
            && state.bannedType != Choice.Skip
            && state.bannedType != Choice.Yes
        ) {
            // The banned field remembers the last choice other than Maybe. Only when the new state
            // and the remembered choice are both Maybe is the panel made invisible for PRIVATE
            // conversations; isInvisible keeps its layout space.
            if (state.bannedType == Choice.Maybe && bannedType == Choice.Maybe) {
                binding.inputPanel.isInvisible =
                    CurrentConversation.type == Conversation.ConversationType.PRIVATE
                binding.tvBanned.isVisible = false
                binding.tvBanned.text = ""
            } else {
                // Example: with states Maybe, No, Maybe, the first Maybe hides the panel in a
                // private chat. No is recorded and isShowAllInputPanel applies. The later Maybe
                // takes this branch too, because bannedType now holds No.
                bannedType = state.bannedType
                binding.inputPanel.isVisible = state.isShowAllInputPanel
                binding.tvBanned.isVisible = false
                binding.tvBanned.text = ""
            }
        } else {
            bannedType = state.bannedType
            binding.tvBanned.isVisible = true
            binding.inputPanel.isVisible = false
            // The reason text is set only for a real resource id; with null or -1, the label keeps
            // its previous text.
            val reasonResId = state.bannedReasonResId
            // -1 means no reason text is shown
            if (reasonResId != null && reasonResId != -1) {
                binding.tvBanned.text = mContext.resources.getString(reasonResId)
            }
        }
    }

    fun updateInputPanels(state: ExtensionUiState) {
        // The text and lock-record panels go through renderState, and the press-record panel
        // through renderAudioState. All three sub-states must be non-null in every state that
        // reaches here.
        inputPanel.renderState(state.textInputPanel!!)
        inputPanel.renderAudioState(state.pressRecordInputPanel!!)
        inputPanel.renderState(state.lockRecordInputPanel!!)
    }

    private fun applyUiState(state: ExtensionUiState) {
        // The banner runs first because it decides whether the panel container is visible at all;
        // panel contents follow, then keyboard and board.
        updateSearchAndBanner(state)
        updateInputPanels(state)
        updateKeyboardState(state)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Each lifecycle resume sends RefreshIntent.
        dispatchIntent(RefreshIntent)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // RunnableDispatch holds this wrapper as its poster from start until stop.
        RunnableDispatch.setDispatcher(this)
    }

    override fun onStop(owner: LifecycleOwner) {
        // The poster is cleared before super.onStop. A recording still running (recordMode other
        // than 0) is then ended and stopped.
        RunnableDispatch.setDispatcher(null)
        super.onStop(owner)
        if (extensionViewModel.recordMode != 0 && extensionViewModel.isRecording) {
            dispatchIntent(RecordEnded)
            dispatchIntent(StopRecordEvent)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // Saves the current input as a draft
        mLifecycle.coroutineScope.launch {
            // The text and conversation identity are read inside a coroutine launched before
            // super.onPause, then saved as a draft through the view model.
            val text = inputPanel.getContent()
            val conversationType = CurrentConversation.type
            val targetId = CurrentConversation.targetId
            val orgId = CurrentConversation.channelId
            extensionViewModel.saveDraft(text, targetId, orgId, conversationType)
        }
        super.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        LiveDataBus.getInstance()
            .channel("key_group_mention", Boolean::class.java)
            .removeObserver { }
        LiveDataBus.getInstance()
            .channel("key_reference_message", Boolean::class.java)
            .removeObserver { }
        super.onDestroy(owner)
    }

    companion object
}
