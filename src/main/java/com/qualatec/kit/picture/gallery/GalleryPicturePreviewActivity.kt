/*
 * Full-screen preview of the selected gallery media, with a pager of items, a thumbnail strip, a
 * caption per item with group @mentions, original-size and self-destruct options, and an edit
 * menu. The view model drives the page: observeViewModel feeds its LiveData into setupPagerFrom,
 * setupSelectedList and sendSelectResult, while clicks and page changes call back into it.
 * Captions, mention blocks, selection snapshots and mention controllers are kept in maps keyed by
 * media path and looked up through currentPosition. The input area moves between the mode tags
 * stored on ivAddPicture. Results leave through the "select_picture_call_back" LiveDataBus channel
 * before the page finishes.
 */
package com.qualatec.kit.picture.gallery

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import stack.ActivityStack
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.qualatec.baselib.common.log.LogTag
import com.qualatec.baselib.common.log.UmbrellaLog
import com.qualatec.baselib.model.VideoEditInfo
import app.markdown.MarkdownRenderer
import com.qualatec.im.base.BaseActivity
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.databinding.ActivityGalleryPicturePreviewBinding
import com.qualatec.im.conversation.mention.GroupMentionController
import app.mention.MentionListener
import com.qualatec.im.conversation.mention.MentionManager
import com.qualatec.im.conversation.mention.SelectionChangeListener
import com.qualatec.im.feature.mention.MentionBlock
import com.qualatec.im.util.ViewClickUtils
import com.qualatec.im.widget.RightItemDecoration
import com.qualatec.imkit.helper.StorageAlertHelper
import com.qualatec.imkit.picture.entity.LocalMedia
import com.qualatec.imkit.picture.entity.SnapInfo
import com.qualatec.kit.member.adapter.PageStyle
import com.qualatec.kit.member.dialog.MemberChooseSheetController
import com.qualatec.kit.model.GroupConversationTextData
import com.qualatec.kit.picture.adapter.ViewPagerFragmentAdapter
import com.qualatec.kit.picture.gallery.adapter.DurationListAdapter
import com.qualatec.kit.picture.gallery.adapter.PreviewSelectedAdapter
import com.qualatec.kit.picture.gallery.edit.view.EditMenuExpandView
import com.qualatec.kit.picture.gallery.edit.view.EditType
import com.qualatec.kit.picture.viewmodel.GalleryPicturePreviewViewModel
import android.util.Range
import com.qualatec.protocol.router.BeemRouterUtils
import com.qualatec.protocol.utils.VibratorHelper
import com.qualatec.protocol.widget.keyboard.SelectionChangedListener
import com.qualatec.widget.emoji.EmojiBoard
import com.qualatec.widget.layout.LinearLayoutManagerWrapper
import com.qualatec.widget.utils.SoftKeyAwareManager
import com.qualatec.widget.utils.SoftKeyboardHelper
import editrecord.EditRecordManager
import bus.LiveDataBus
import app.media.PreviewData
import app.media.PictureCallbackEvent
import app.media.PictureData
import groupmention.GroupMentionInputManager
import groupmention.MentionDeleteListener
import app.mention.UserInfoFilter
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mimetype.MediaTypeChecker
import media.MediaTypes
import router.ConversationRouter
import router.RouteNavigator
import app.listeners.MediaItemListener
import app.util5.AppInfo
import app.util5.ContextResUtils
import app.util5.DensityUtils
import app.util5.FileSizeFormatter
import util.ResourceUtils
import app.util5.StatusBarUtils
import util.ToastUtils
import java.util.Comparator

/** 空回调 */
object NoOpCallback : () -> Unit {
    override fun invoke() {
        // 空实现
    }
}

/** 按 start 比较 MentionBlock */
object MentionBlockComparator : Comparator<MentionBlock> {
    override fun compare(o1: MentionBlock, o2: MentionBlock): Int = compareValues(o1.start, o2.start)
}

/**
 * Input mode tags stored on ivAddPicture: 2 = no input panel, 3 = emoji panel, 4 = soft keyboard.
 */
@Route(path = "/plugin/gallery/picture_preview")
class GalleryPicturePreviewActivity : BaseActivity(), View.OnClickListener, MentionListener,
    SelectionChangedListener, SelectionChangeListener, MentionDeleteListener, UserInfoFilter {
    private lateinit var viewBinding: ActivityGalleryPicturePreviewBinding
    /**
     * Created only for group conversations in setupMemberChooser; onDestroy uses its presence to
     * decide whether mention state must be torn down.
     */
    private var memberChooser: MemberChooseSheetController? = null
    private var mediaAdapter: ViewPagerFragmentAdapter? = null
    private var selectedAdapter: PreviewSelectedAdapter? = null
    /**
     * Set by onMentionDelete so that the one selection callback caused by the deletion is skipped
     * in onSelectionChanged.
     */
    private var ignoreSelectionChange = false
    /**
     * Set when send is pressed with media present, and passed to EditRecordManager on destroy.
     */
    private var hasSelectedMedia = false
    /**
     * Id of the media last shown by onCurrentMediaChanged; stays 0 until a page with media is
     * shown.
     */
    private var mediaId: Long = 0
    /**
     * Pager index recorded in onPageSelected; the mention and caption helpers use it to find the
     * current media path.
     */
    private var currentPosition = 0
    /**
     * Set when a countdown is picked and cleared on page change or once the tips popup is shown,
     * so the tips appear only right after a choice.
     */
    private var snapInfoChanged = false
    /**
     * While true, setBottomMargin leaves the bottom bar where it is; showCloseButton clears it.
     */
    private var editTextClicked = false
    /**
     * Length before the latest edit, recorded in beforeTextChanged so afterTextChanged can tell
     * that text was deleted.
     */
    private var lastTextLength = 0
    private var softKeyManager: SoftKeyAwareManager? = null
    private var popupWindow: PopupWindow? = null
    /**
     * Last state reported by onKeyboardStateChanged(Boolean); checkVideoBeforeSend reads it to
     * decide whether to defer the picker.
     */
    private var keyboardShown = false
    /**
     * Asks onKeyboardStateChanged(Boolean, Int) to open the self-destruct picker once the keyboard
     * height reaches 0.
     */
    private var dismissPopupOnHide = false
    /**
     * Keeps a running fade from being restarted; cleared when the chrome is shown again.
     */
    private var hideAnimating = false
    /**
     * Event held until the conversation page is created, then posted by lifecycleCallbacks and
     * cleared.
     */
    private var pendingSelectCallback: PictureCallbackEvent? = null
    private val viewModel: GalleryPicturePreviewViewModel by lazy {
        ViewModelProvider(this).get(
            GalleryPicturePreviewViewModel::class.java
        )
    }
    /**
     * Read by the thumbnail strip's layout manager; turned off during a removal and back on when a
     * list of two or more items arrives.
     */
    private var selectedListScrollable = true
    /**
     * One mention controller per media path, created in registerMentionHelpers and released in
     * onDestroy.
     */
    private val mentionHelpers = HashMap<String, GroupMentionController>()
    /**
     * Mention blocks per media path, kept sorted by start when added through
     * onMentionBlockSelected.
     */
    private val mentionBlocks = HashMap<String, ArrayList<MentionBlock>>()
    /**
     * Captions per media path, filled from intent extras or before adding more, and copied back
     * onto the media in setupPagerFrom.
     */
    private val commentCache = HashMap<String, String>()
    /**
     * Latest text and selection per media path; the same object is updated on every selection
     * change and passed to that path's mention controller.
     */
    private val textDataMap = HashMap<String, GroupConversationTextData>()
    private val durationAdapter = DurationListAdapter(this)
    /**
     * Fades the four chrome views from alpha 1 to 0 over 300 ms; only alpha changes, visibility is
     * left as it is.
     */
    private val fadeAnimator by lazy {
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                viewBinding.clTopMenu.alpha = value
                viewBinding.rvSelectedList.alpha = value
                viewBinding.clInput.alpha = value
                viewBinding.clBottomView.alpha = value
            }
        }
    }
    private val layoutDelete by lazy {
        viewBinding.layoutDelete
    }

    // Delivers the pending selection once the conversation page has been created.
    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        // Matches the created activity's class name against the class routed at the conversation
        // path; nothing happens unless an event is pending.
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (TextUtils.equals(
                    activity.javaClass.name,
                    BeemRouterUtils.getClass("/restructure/conversation/conversation_activity").name
                ) && pendingSelectCallback != null
            ) {
                LiveDataBus.get().with("select_picture_call_back")
                    .post(pendingSelectCallback)
                pendingSelectCallback = null
            }
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }

    /**
     * Watches caption edits: a drop in length triggers whole-mention deletion, and every change is
     * saved to the current media and recoloured.
     */
    private var commentWatcher: TextWatcher = object : TextWatcher {
        private var changeStart = 0
        private var changeCount = 0

        override fun afterTextChanged(content: Editable?) {
            if (content != null) {
                // Text got shorter: a whole mention may have to be removed.
                if (content.length - lastTextLength < 0) {
                    handleCommentMention()
                }
            }
            // Runs for every change, including the deletion made by handleCommentMention, which
            // re-enters this watcher.
            saveCommentText(content)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // Captured before the change, so a backspace from 12 characters leaves 11 afterwards
            // and reads as a deletion.
            lastTextLength = s.length
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            changeStart = start
            changeCount = count
        }
    }

    /**
     * Connects each view-model stream to its handler; the two LiveDataBus channels bring in video
     * edits and switch pager swiping on or off from elsewhere.
     */
    private fun observeViewModel() {
        viewModel.selectedLiveData.observe(this) { data -> setupPagerFrom(data) }
        viewModel.previewLiveData.observe(this) { data ->
            setupSelectedList(
                data
            )
        }
        viewModel.tipLiveData.observe(this) { range -> updateRangeChanged(range) }
        viewModel.countLiveData.observe(this) { integer -> cutVideoFailedMessage(integer) }
        viewModel.selectedMediaLive.observe(this) { data ->
            sendSelectResult(
                data
            )
        }
        viewModel.loadingLiveData.observe(this) { loading ->
            toggleLoadingDialog(
                loading
            )
        }
        viewModel.count.observe(this) { position -> scrollSelectedList(position) }
        LiveDataBus.get().withType("cut_video", VideoEditInfo::class.java)
            .observe(this) { data ->
                applyVideoEdit(data)
            }
        LiveDataBus.get().withType("key_gallery_preview_user_input_enable", Boolean::class.javaPrimitiveType)
            .observe(this) { enable ->
                viewBinding.vpPreviewPager.isUserInputEnabled = enable
            }
    }

    /**
     * Moves the bottom bar up by the keyboard height and back to 0 when it hides; layout params
     * are written only when the value changes.
     */
    private fun setBottomMargin(height: Int) {
        // Skipped while the caption field is marked as clicked.
        if (editTextClicked) {
            return
        }
        val layoutParams = viewBinding.clBottomView.layoutParams as ConstraintLayout.LayoutParams
        if (layoutParams.bottomMargin != height) {
            layoutParams.bottomMargin = height
            viewBinding.clBottomView.layoutParams = layoutParams
        }
    }

    /**
     * Wires clicks, the edit menu and the caption watchers; the caption field reports selection
     * changes to this activity.
     */
    private fun initListener() {
        viewBinding.tvOriginal.setOnClickListener(this)
        viewBinding.ivClose.setOnClickListener(this)
        viewBinding.ivAddPicture.setOnClickListener(this)
        viewBinding.emvEditMenu.setOnEditMenuClickListener(object :
            EditMenuExpandView.OnEditMenuClickListener {
            // A tap on the menu while an input panel is open only closes the panel and drops
            // caption focus; returning true stops the menu action.
            override fun shouldInterceptClick(): Boolean {
                if (isInputActive()) {
                    closeInputPanel()
                    viewBinding.etComment.clearFocus()
                    return true
                }
                return false
            }

            override fun onEditTypeSelected(type: EditType) {
                // The chosen edit type is broadcast on a bus channel; the close button is hidden
                // for every type except recall.
                LiveDataBus.get()
                    .with("key_gallery_preview_edit_menu_click")
                    .post(type)
                if (type != EditType.EDIT_TYPE_RECALL) {
                    viewBinding.ivClose.visibility = View.INVISIBLE
                }
            }
        })
        viewBinding.etComment.setOnClickListener(this)
        viewBinding.etComment.addTextChangedListener(commentWatcher)
        viewBinding.etComment.selectionChangedListener = this
        viewBinding.ivSend.setOnClickListener(this)
    }

    /**
     * Depends on initFromIntent having run, since isHideAddMore is read from the view model.
     */
    private fun initView() {
        val hideAddMore = viewModel.isHideAddMore
        if (hideAddMore) {
            viewBinding.ivAddPicture.visibility = View.GONE
        } else {
            viewBinding.ivAddPicture.visibility = View.VISIBLE
        }
        // Both self-destruct views run the same size check before the picker opens.
        viewBinding.selfDestructImageView.setOnClickListener {
            checkVideoBeforeSend()
        }
        viewBinding.selfDestructTextView.setOnClickListener {
            checkVideoBeforeSend()
        }
    }

    /**
     * True only when a select param exists and its conversation type equals the group value.
     */
    private fun isGroupConversation(): Boolean {
        val param = viewModel.selectParam
        return param != null && param.conversationType == Conversation.ConversationType.GROUP.value
    }

    /**
     * Error type 1 shows the all-videos-failed toast; any other value, null included, shows the
     * some-videos-failed toast.
     */
    fun cutVideoFailedMessage(errorType: Int?) {
        if (errorType == null || errorType != 1) {
            ToastUtils.show(R.string.beem_conversation_cut_some_videos_failed)
            return
        }
        ToastUtils.show(R.string.beem_conversation_cut_all_videos_failed)
    }

    fun isRecallVisible(): Boolean {
        return viewBinding.emvEditMenu.getRecallVisible()
    }

    /**
     * Stores the edit against the media on the current pager page.
     */
    fun applyVideoEdit(videoEditInfo: VideoEditInfo) {
        val media = getCurrentMedia()
        viewModel.putVideoEdit(media, videoEditInfo)
    }

    fun handleCommentMention() {
        val media = getMediaAt(currentPosition)
        val mediaPath = media?.path ?: ""
        val mentions = mentionBlocks[mediaPath]
        val cursorPos = viewBinding.etComment.selectionStart
        if (!mentions.isNullOrEmpty()) {
            val target = findMentionBlock(cursorPos, mentions)
            mentions.remove(target)
            if (target != null) {
                // Remove the whole "@name" including the leading '@'.
                var deleteStart = cursorPos - target.name.length - 1
                // Example: cursor 10 and a name of 3 characters give 10 - 3 - 1 = 6, so characters
                // 6 to 10 are removed and the cursor moves to 6; a start below 0 becomes 0.
                if (deleteStart < 0) deleteStart = 0
                viewBinding.etComment.editableText.delete(deleteStart, cursorPos)
                viewBinding.etComment.setSelection(deleteStart)
            }
        }
    }

    /**
     * Refocuses the caption 100 ms after a member is picked, and returns false every time.
     */
    override fun onUserInfoFiltered(userInfo: UserInfo?, from: Int): Boolean {
        viewBinding.etComment.postDelayed({
            if (!viewBinding.etComment.hasFocus()) {
                viewBinding.etComment.requestFocus()
            }
        }, 100L)
        return false
    }

    /**
     * Handles removal from the thumbnail strip: out-of-range positions are ignored, swiping and
     * strip scrolling are frozen until new data arrives, and the item's edit records are removed.
     */
    fun updateSelectedItem(position: Int, data: PictureData) {
        if (selectedAdapter == null || mediaAdapter == null) {
            return
        }
        if (position >= selectedAdapter?.itemCount ?: 0) {
            return
        }
        viewBinding.vpPreviewPager.isUserInputEnabled = false
        selectedListScrollable = false
        viewModel.updatePreviewAfterDelete(data, mediaAdapter!!.mediaList)
        EditRecordManager.remove(data.media.id)
    }

    /**
     * Null refreshes the whole strip; otherwise the range is inclusive, so lower 2 and upper 5
     * refresh 4 items starting at 2.
     */
    fun updateRangeChanged(range: Range<Int>?) {
        if (range == null) {
            selectedAdapter?.notifyDataSetChanged()
        } else {
            selectedAdapter?.notifyItemRangeChanged(range.lower, range.upper - range.lower + 1)
        }
    }

    /**
     * -1 means no position and is ignored; the strip scrolls only while it is visible.
     */
    fun scrollSelectedList(position: Int) {
        if (selectedAdapter == null) {
            return
        }
        if (position == -1) {
            return
        }
        if (viewBinding.rvSelectedList.visibility == View.VISIBLE) {
            viewBinding.rvSelectedList.scrollToPosition(position)
        }
    }

    /**
     * Flips the shared original flag and applies it to every item whose type supports it, setting
     * originalPath to the path or to an empty string; the button then reflects the current item.
     */
    fun toggleOriginal() {
        val selected = !viewModel.originalSelected
        viewModel.originalSelected = selected
        val mediaList = mediaAdapter?.mediaList ?: return
        val iterator = mediaList.iterator()
        while (iterator.hasNext()) {
            val media = iterator.next()
            if (media != null && !MediaTypeChecker.isOriginalUnsupported(media.mimeType)) {
                media.isOriginal = selected
                media.originalPath = if (media.isOriginal) media.path else ""
            }
        }
        val media = getCurrentMedia() ?: return
        updateOriginalButton(media)
    }

    /**
     * Builds a type-3 event from the view model's param, with fallbacks for missing fields, and
     * routes it by the "from" request code.
     */
    fun sendSelectResult(data: List<LocalMedia>?) {
        val requestCode = intent.getIntExtra("from", 0)
        val param = viewModel.selectParam
        val autoClosePreviewPage = param?.autoClosePreviewPage ?: true
        val targetId = if (param?.targetId != null) param.targetId else ""
        val channelId = if (param?.channelId != null) param.channelId else ""
        val conversationType =
            if (param?.conversationType != null) param.conversationType else Conversation.ConversationType.NONE.value
        val fromPageCode = param?.fromPageCode ?: -1
        val selectedMediaMap = viewModel.selectedMediaMapView
        // This activity is passed along only when the page will not close itself.
        val callbackData = PictureCallbackEvent(
            3,
            data,
            channelId,
            targetId,
            conversationType,
            fromPageCode,
            selectedMediaMap,
            if (autoClosePreviewPage) null else this,
            requestCode
        )
        // Request code 1004 posts and closes only when autoClosePreviewPage is set; 1005 posts and
        // always closes.
        if (requestCode == 1004) {
            LiveDataBus.get().with("select_picture_call_back")
                .post(callbackData)
            if (autoClosePreviewPage) {
                finishWithResult()
            }
        } else if (requestCode == 1005) {
            LiveDataBus.get().with("select_picture_call_back")
                .post(callbackData)
            finishWithResult()
        } else {
            // Other codes post directly when a conversation page is already on the activity stack.
            val conversationClass = BeemRouterUtils.getClassByPath("/restructure/conversation/conversation_activity")
            if (ActivityStack.getInstance().findActivity(conversationClass) != null) {
                LiveDataBus.get().with("select_picture_call_back")
                    .post(callbackData)
                if (autoClosePreviewPage) {
                    finishWithResult()
                }
            } else {
                // Open the conversation first; the selection is posted once it is created.
                pendingSelectCallback = callbackData
                val bundle = Bundle().apply {
                    putString(
                        "ConversationType",
                        viewModel.conversationTypeOf(param?.conversationType ?: 0).getName()
                    )
                    putString("targetId", param?.targetId ?: "")
                    putString("channelId", param?.channelId ?: "")
                    putBoolean("indexMessageWithNotSendTime", true)
                }
                // Callbacks are registered after navigation starts; onActivityCreated posts
                // pendingSelectCallback when the conversation page appears, and onDestroy
                // unregisters them. The preview is not finished on this path.
                RouteNavigator.getInstance().build(ConversationRouter.CONVERSATION_PATH).with(bundle).navigation()
                application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
            }
        }
    }

    /**
     * hasSelectedMedia is set before submission so onDestroy can report it; the view model answers
     * through selectedMediaLive, which lands in sendSelectResult.
     */
    fun sendSelectData() {
        if (!mediaAdapter?.mediaList.isNullOrEmpty()) {
            hasSelectedMedia = true
        }
        UmbrellaLog.i(
            1,
            LogTag.COMMON_S,
            "ver|tag|method|event",
            AppInfo.getAppVersionName(),
            "GalleryPicturePreviewActivity", "sendSelectData", "size =${mediaAdapter?.mediaList?.size}"
        )
        viewModel.submitMedia(mediaAdapter?.mediaList, this)
    }

    /**
     * Returns to the picker to add more; it runs only when add-more is shown, requested, and
     * ivAddPicture is selected, which updateAddPictureState sets while the count is below maxSize.
     */
    fun appendMoreMedia(addMore: Boolean) {
        if (viewModel.isHideAddMore) {
            return
        }
        if (!addMore) {
            return
        }
        if (viewBinding.ivAddPicture.isSelected) {
            val selectedMedias = mediaAdapter?.mediaList
            // Each item's edit flag is cleared and its caption is cached by path, so the captions
            // travel in the event's commentMap.
            selectedMedias?.forEach { media ->
                media.setEdit(false)
                val path = media.path
                val comment = media.comment ?: ""
                commentCache[path] = comment
            }
            val param = viewModel.selectParam
            // A type-1 event carrying the current items, deletions, mention blocks and a copy of
            // the caption cache, marked as add-more.
            val callbackData = PictureCallbackEvent(
                1,
                selectedMedias,
                fromPageCode = param?.fromPageCode ?: -1,
                deleteMedias = viewModel.selectedMediaMapView,
                mentionedBlockMap = mentionBlocks,
                commentMap = HashMap<String?, String?>(commentCache),
                isAddMore = true
            )
            LiveDataBus.get().with("select_picture_call_back")
                .post(callbackData)
            finishWithResult()
        }
    }

    /**
     * Example: with maxSize 9, eight items leave ivAddPicture selected and nine clear it, which
     * makes appendMoreMedia do nothing.
     */
    fun updateAddPictureState(selectedSize: Int) {
        val hideAddMore = viewModel.isHideAddMore
        if (hideAddMore) {
            viewBinding.ivAddPicture.visibility = View.GONE
            return
        }
        val maxSize = viewModel.maxSize
        viewBinding.ivAddPicture.isSelected = selectedSize < maxSize
    }

    /**
     * Places the popup above the anchor: the content is measured unconstrained, then x is set 10
     * dp inside the anchor's right edge (left edge in RTL) and y 5 dp above the anchor's top.
     */
    fun measurePopupOffset(anchorView: View, popupWindow: PopupWindow): IntArray {
        val location = IntArray(2)
        val popupLocation = IntArray(2)
        val contentView = popupWindow.contentView
        contentView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        anchorView.getLocationInWindow(location)
        if (ResourceUtils.isRtl()) {
            popupLocation[0] = location[0] + DensityUtils.dp2px(10f)
        } else {
            // Example: anchor at x 0 and 1080 wide, popup 300 wide and 10 dp as 30 px give 1080 -
            // 300 - 30 = 750.
            popupLocation[0] =
                location[0] + anchorView.width - contentView.measuredWidth - DensityUtils.dp2px(
                    10f
                )
        }
        popupLocation[1] = location[1] - contentView.measuredHeight - DensityUtils.dp2px(5f)
        return popupLocation
    }

    /**
     * While an input panel is up the icon shows the other input: mode 4 shows the emoji icon and
     * any other mode the keyboard icon; otherwise it returns to the add-more selector unless
     * add-more is hidden.
     */
    fun updateInputIcon(keyBoardShow: Boolean, inputMode: Int = 4) {
        if (keyBoardShow) {
            viewBinding.ivAddPicture.setImageResource(
                if (inputMode == 4) R.mipmap.rc_emoji_img_comment
                else R.drawable.ic_beem_conversation_gallery_edit_keyboard
            )
            viewBinding.ivAddPicture.visibility = View.VISIBLE
            return
        }
        if (viewModel.isHideAddMore) {
            viewBinding.ivAddPicture.visibility = View.GONE
            return
        }
        viewBinding.ivAddPicture.setImageResource(R.drawable.selector_gallery_preview_add_more)
    }

    fun refreshMentionSpans() {
        val media = getMediaAt(currentPosition)
        val mediaPath = media?.path ?: ""
        val mentions: List<MentionBlock>? = mentionBlocks[mediaPath]
        val commentText = viewBinding.etComment.text.toString()
        viewBinding.etComment.editableText.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.preview_comment_text_color
                )
            ), 0, commentText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val outdatedMentions = ArrayList<MentionBlock>()
        mentions?.forEach { mention ->
            if (commentText.contains("@" + mention.name + " ")) {
                viewBinding.etComment.editableText.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.preview_mentioned_text_color
                        )
                    ),
                    mention.start,
                    mention.end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                outdatedMentions.add(mention)
            }
        }
        mentionBlocks[mediaPath]?.removeAll(outdatedMentions)
    }

    /**
     * Writes the caption to the media on the current pager page, then recolours; with no media
     * nothing is saved or recoloured.
     */
    fun saveCommentText(it: Editable?) {
        val media = getCurrentMedia() ?: return
        media.comment = it?.toString() ?: ""
        refreshMentionSpans()
    }

    /**
     * Stores one of the mode values from the class comment as a view tag; getInputMode reads it
     * back.
     */
    fun setInputMode(tag: Int?) {
        viewBinding.ivAddPicture.setTag(R.id.iv_add_picture, tag)
    }

    fun setEditTextClicked(clickEditText: Boolean) {
        editTextClicked = clickEditText
    }

    /**
     * Fills the countdown list by pairing the duration labels with the seconds list, pre-selects
     * the entry matching recoverSnapInfo, and shows it as a popup whose dismissal runs block.
     */
    fun showSelfDestructPicker(
        recoverSnapInfo: SnapInfo?,
        block: () -> Unit
    ) {
        val layoutContainer = layoutInflater.inflate(
            R.layout.beem_conversation_self_destruct_count_down_selector,
            null,
            false
        )
        // -1 leaves no entry selected unless a match is found below.
        durationAdapter.setSelectedIndex(-1)
        val countdownDurations = ResourceUtils.getStringArray(R.array.duration_array)
        // updateSelfDestructViews treats -1 as no countdown.
        val durationSeconds = listOf(0, 3, 10, 30, -1)
        // With no labels no popup is shown and block never runs.
        if (countdownDurations.isEmpty()) {
            return
        }
        val countdownList = ArrayList<SnapInfo>()
        var index = 0
        // zip stops at the shorter list, so extra labels or seconds are dropped; index tracks each
        // pair's position.
        countdownDurations.zip(durationSeconds) { label, seconds ->
            countdownList.add(SnapInfo(label, seconds))
            if (recoverSnapInfo != null && seconds == recoverSnapInfo.countdown) {
                durationAdapter.setSelectedIndex(index)
            }
            index++
        }
        val recyclerView = layoutContainer.findViewById<RecyclerView>(R.id.duration_list)
        recyclerView.adapter = durationAdapter
        recyclerView.layoutManager = LinearLayoutManagerWrapper(this)
        durationAdapter.setData(countdownList)
        // -2 by -2 sizes the popup to wrap its content.
        showPopup(
            layoutContainer,
            Pair(-2, -2),
            focusable = true,
            outsideTouchable = true,
            dismissCallback = block
        )
    }

    /**
     * Shows the clip time range in place of the top menu while clipping, and restores the menu
     * otherwise.
     */
    fun setClipTimeVisible(visible: Boolean, text: String) {
        if (visible) {
            viewBinding.clTopMenu.visibility = View.INVISIBLE
            viewBinding.tvClipVideoTimeRange.visibility = View.VISIBLE
            viewBinding.tvClipVideoTimeRange.text = text
        } else {
            viewBinding.clTopMenu.visibility = View.VISIBLE
            viewBinding.tvClipVideoTimeRange.visibility = View.GONE
        }
    }

    /**
     * Shows the tips popup only for a countdown other than -1 picked since the last page change,
     * then clears snapInfoChanged so it appears once.
     */
    fun showSelfDestructTips(localMedia: LocalMedia) {
        val snapInfo = localMedia.snapInfo
        if (snapInfo == null) {
            return
        }
        if (snapInfo.countdown != -1 && snapInfoChanged) {
            snapInfoChanged = false
            val layoutContainer = layoutInflater.inflate(
                R.layout.beem_conversation_self_destruct_count_down_tips,
                null,
                false
            )
            val fireIcon = layoutContainer.findViewById<LottieAnimationView>(R.id.fire_icon)
            fireIcon.setAnimation(R.raw.self_destruct_fire)
            fireIcon.playAnimation()
            val selectedItemTips = layoutContainer.findViewById<TextView>(R.id.selected_item_tips)
            // The text depends on image versus other types and on a countdown of 0 versus a number
            // of seconds; the popup closes itself after 3 seconds.
            selectedItemTips.text = if (MediaTypes.isImage(localMedia.mimeType)) {
                if (snapInfo.countdown == 0) getString(R.string.self_destruct_duration_tips_first)
                else getString(
                    R.string.self_destruct_duration_tips_second,
                    snapInfo.countdown.toString()
                )
            } else {
                if (snapInfo.countdown == 0) getString(R.string.self_destruct_duration_tips_video_first)
                else getString(
                    R.string.self_destruct_duration_tips_video_second,
                    snapInfo.countdown.toString()
                )
            }
            showPopup(layoutContainer, Pair(-2, -2), autoDismissTime = 3000L)
        }
    }

    /**
     * Clears the caption-clicked flag so setBottomMargin works again, and shows the close button
     * that edit-menu choices hide.
     */
    fun showCloseButton() {
        if (editTextClicked) {
            editTextClicked = false
        }
        if (viewBinding.ivClose.visibility != View.VISIBLE) {
            viewBinding.ivClose.visibility = View.VISIBLE
        }
    }

    fun resetEditMenu() {
        showCloseButton()
        viewBinding.emvEditMenu.collapse()
    }

    /**
     * Empty or null clears the field and shows the caption hint; otherwise the cursor goes to the
     * end. Setting text runs commentWatcher, which saves it back onto the current media.
     */
    fun setCommentText(comment: String?) {
        if (TextUtils.isEmpty(comment)) {
            viewBinding.etComment.setText("")
            viewBinding.etComment.hint = resources.getString(R.string.add_a_caption)
        } else {
            viewBinding.etComment.setText(comment)
            viewBinding.etComment.setSelection(comment!!.length)
        }
    }

    /**
     * Returns the original flag to the caller; the finishAndRemoveTask override hides the keyboard
     * before finishing.
     */
    fun finishWithResult() {
        val data = Intent()
        data.putExtra("isOriginal", viewModel.originalSelected)
        setResult(RESULT_OK, data)
        finishAndRemoveTask()
    }

    /**
     * Recall shows only when the current media has an edit record.
     */
    fun updateRecallVisibility() {
        val media = getCurrentMedia() ?: return
        val editRecord = EditRecordManager.getLastRecord(media.id)
        viewBinding.emvEditMenu.setRecallVisible(editRecord != null)
    }

    /**
     * With an input panel open, back or close only closes the panel. Otherwise the original flag
     * is reset and an event with the deletions is posted; the page finishes only when
     * autoClosePreviewPage is set or missing.
     */
    fun onCloseRequested() {
        if (isInputActive()) {
            closeInputPanel()
            return
        }
        viewModel.originalSelected = false
        val param = viewModel.selectParam
        val autoClosePreviewPage = param?.autoClosePreviewPage ?: true
        LiveDataBus.get().with("select_picture_call_back")
            .post(
                PictureCallbackEvent(
                    fromPageCode = viewModel.selectParam?.fromPageCode ?: -1,
                    deleteMedias = viewModel.selectedMediaMapView,
                    previewActivity = if (autoClosePreviewPage) null else this
                )
            )
        if (autoClosePreviewPage) {
            finishWithResult()
        }
    }

    /**
     * Types without original support hide and clear the button; others show the formatted size and
     * the item's own flag.
     */
    fun updateOriginalButton(media: LocalMedia) {
        val originalUnsupported = MediaTypeChecker.isOriginalUnsupported(media.mimeType)
        if (originalUnsupported) {
            viewBinding.tvOriginal.visibility = View.GONE
            viewBinding.tvOriginal.text = ""
            viewBinding.tvOriginal.isSelected = false
            return
        }
        viewBinding.tvOriginal.visibility = View.VISIBLE
        viewBinding.tvOriginal.text = ResourceUtils.getString(
            R.string.picture_original_image_size,
            FileSizeFormatter.formatSize(media.size)
        )
        viewBinding.tvOriginal.isSelected = media.isOriginal
    }

    fun getInputMode(): Int? {
        val tag = viewBinding.ivAddPicture.getTag(R.id.iv_add_picture)
        return tag as? Int
    }

    /**
     * Showing cancels any fade and restores full alpha and visibility at once; hiding starts the
     * fade only if one is not running.
     */
    fun setChromeVisible(visible: Boolean) {
        if (visible) {
            hideAnimating = false
            fadeAnimator.cancel()
            viewBinding.clTopMenu.alpha = 1f
            viewBinding.rvSelectedList.alpha = 1f
            viewBinding.clInput.alpha = 1f
            viewBinding.clBottomView.alpha = 1f
            viewBinding.clTopMenu.visibility = View.VISIBLE
            viewBinding.rvSelectedList.visibility = View.VISIBLE
            viewBinding.clInput.visibility = View.VISIBLE
            viewBinding.clBottomView.visibility = View.VISIBLE
            return
        }
        if (!hideAnimating) {
            hideAnimating = true
            fadeAnimator.start()
        }
    }

    /**
     * Reads the pager's current item, while getMediaAt callers pass currentPosition from
     * onPageSelected.
     */
    fun getCurrentMedia(): LocalMedia? {
        return viewModel.getCurrentMedia(mediaAdapter?.mediaList, viewBinding.vpPreviewPager.currentItem)
    }

    /**
     * The edit menu is hidden for types that can't be edited; clip shows only for clippable types,
     * recall when an edit record exists.
     */
    fun updateEditMenu(media: LocalMedia) {
        val editUnsupported = MediaTypeChecker.isEditUnsupported(media.mimeType)
        viewBinding.emvEditMenu.visibility = if (editUnsupported) View.GONE else View.VISIBLE
        if (viewBinding.emvEditMenu.visibility != View.VISIBLE) {
            return
        }
        val showClip =
            MediaTypeChecker.isClippable(media.mimeType) && !MediaTypeChecker.isEditUnsupported(media.mimeType)
        viewBinding.emvEditMenu.setClipVisible(showClip)
        viewBinding.emvEditMenu.setRecallVisible(isMediaSaved())
    }

    fun getMediaAt(position: Int): LocalMedia? {
        return viewModel.getMediaAtPosition(position, mediaAdapter?.mediaList)
    }

    fun restoreEditState() {
        setChromeVisible(true)
        showCloseButton()
        viewBinding.emvEditMenu.collapse()
    }

    fun getMediaId(): Long {
        return mediaId
    }

    /**
     * Mode 3 is set before the keyboard is hidden. The emoji board is built once, when the
     * container has no children, on the picture_color_black background; emoji go in at the cursor,
     * and delete sends a DEL key-down so it acts like backspace, mention removal included.
     */
    fun switchToEmojiInput() {
        setInputMode(3)
        updateInputIcon(true, 3)
        softKeyManager?.onKeyboardShow()
        SoftKeyboardHelper.hideKeyboard(viewBinding.etComment)
        viewBinding.clContainerEmoji.visibility = View.VISIBLE
        if (viewBinding.clContainerEmoji.childCount == 0) {
            val popBackgroundColor = ContextResUtils.getColor(this, R.color.picture_color_black)
            val emojiContainer = viewBinding.clContainerEmoji
            val emojiBoard = EmojiBoard(this, emojiContainer)
            emojiBoard.getRootView().findViewById<View>(R.id.rc_emoji_view_pager)
                .background = ColorDrawable(popBackgroundColor)
            emojiBoard.getRootView().findViewById<View>(R.id.constraintLayout_contain)
                .background = ColorDrawable(popBackgroundColor)
            emojiBoard.setEmojiListener(object : EmojiBoard.OnEmojiListener {
                override fun onEmojiClick(emojiChar: String?) {
                    val selectionStart = viewBinding.etComment.selectionStart
                    viewBinding.etComment.text?.insert(selectionStart, emojiChar)
                }

                override fun onEmojiDelete() {
                    viewBinding.etComment.dispatchKeyEvent(
                        KeyEvent(
                            KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_DEL
                        )
                    )
                }
            })
            viewBinding.clContainerEmoji.addView(emojiBoard.getRootView())
        }
    }

    fun getDeleteLayout(): FrameLayout {
        return layoutDelete
    }

    /**
     * Mode 4 is set first, then the emoji panel hides and the caption takes focus before the
     * keyboard is shown.
     */
    fun switchToKeyboardInput() {
        setInputMode(4)
        updateInputIcon(true, 4)
        hideEmojiContainer()
        viewBinding.etComment.requestFocus()
        SoftKeyboardHelper.showKeyboard(viewBinding.etComment)
    }

    /**
     * Returns the first block whose end equals the cursor, or null; a cursor inside or before a
     * block matches nothing.
     */
    fun findMentionBlock(
        cursorPos: Int,
        blocks: List<MentionBlock>
    ): MentionBlock? {
        blocks.forEach { mention ->
            if (cursorPos == mention.end) return mention
        }
        return null
    }

    /**
     * On touch-down above the input area with a panel open, the panel closes unless the member
     * chooser is showing; the event is always passed on.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            // A tap above the input area closes the open input panel.
            if (event.rawY < viewBinding.clInput.y && isInputActive()) {
                val chooser = memberChooser
                if (chooser == null || !chooser.isShowing()) {
                    closeInputPanel()
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    private fun toggleLoadingDialog(show: Boolean) {
        if (show) {
            showLoadingDialog("")
            return
        }
        dismissLoadingDialog()
    }

    /**
     * Any open popup is dismissed first; when the picker closes, the self-destruct views and tips
     * are refreshed for whatever media is then current.
     */
    fun openSelfDestructPicker() {
        popupWindow?.dismiss()
        val media = getCurrentMedia()
        showSelfDestructPicker(media?.snapInfo) {
            val currentMedia = getCurrentMedia()
            if (currentMedia != null) {
                updateSelfDestructViews(currentMedia)
                showSelfDestructTips(currentMedia)
            }
        }
    }

    fun hasMediaList(): Boolean {
        return hasSelectedMedia
    }

    fun checkVideoBeforeSend() {
        // A 25 ms vibration confirms the tap.
        VibratorHelper.vibrate(this, 25L)
        // The size check runs on the IO dispatcher, and all view work runs back on Main. A video
        // found too large by the view model stops here with a toast and no picker.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val media = getCurrentMedia()
            val result: Boolean = if (MediaTypes.isVideo(media?.mimeType)) {
                // Only videos are size-checked; other types and no media give false.
                viewModel.isFileTooLarge(media?.path ?: "")
            } else false
            withContext(Dispatchers.Main) {
                if (result) {
                    ToastUtils.show(R.string.tips_send_disappearing_exceed)
                    return@withContext
                }
                if (keyboardShown) {
                    // The picker is opened once the keyboard has been hidden.
                    dismissPopupOnHide = true
                    SoftKeyboardHelper.hideKeyboard(viewBinding.root)
                } else {
                    openSelfDestructPicker()
                }
            }
        }
    }

    override fun finishAndRemoveTask() {
        SoftKeyboardHelper.hideKeyboard(viewBinding.root)
        super.finishAndRemoveTask()
    }

    fun setSelectedListVisible(show: Boolean) {
        // The tag marks a list with at most one item, which stays hidden.
        if (show && viewBinding.rvSelectedList.getTag(R.id.rv_selected_list) is Int) {
            return
        }
        viewBinding.rvSelectedList.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Loads mention blocks and captions keyed by media path from intent extras. Each mention
     * bundle value is cast to a list of blocks and every block is registered with MentionManager.
     * It runs before the pager is built so setupPagerFrom finds the cached captions.
     */
    fun readMentionAndCommentExtras() {
        val mentionBundle = intent.getBundleExtra("key_mention_info")
        val keys = mentionBundle?.keySet()
        if (keys != null) {
            keys.forEach { key ->
                mentionBlocks[key] =
                    mentionBundle.get(key) as ArrayList<MentionBlock>
                mentionBlocks[key]?.forEach { block ->
                    MentionManager.addMention(block)
                }
            }
        }
        val commentBundle = intent.getBundleExtra("key_comment_info")
        val commentKeys = commentBundle?.keySet()
        if (commentKeys != null) {
            commentKeys.forEach { key ->
                val valueStr = commentBundle.getString(key) ?: ""
                commentCache[key] = valueStr
            }
        }
        refreshMentionSpans()
    }

    /**
     * Routes the add button by input mode: no panel adds media, emoji switches to the keyboard,
     * keyboard switches to emoji; any other tag does nothing.
     */
    fun handleAddMoreClick(addMore: Boolean) {
        when (getInputMode()) {
            null, 2 -> {
                appendMoreMedia(addMore)
            }

            3 -> {
                switchToKeyboardInput()
            }

            4 -> {
                switchToEmojiInput()
            }
        }
    }

    /**
     * Adds a picked member's block to the current path's list, creating the list if absent, keeps
     * it sorted by start, registers the range with MentionManager, then recolours.
     */
    override fun onMentionBlockSelected(block: MentionBlock) {
        val media = getMediaAt(currentPosition)
        val mediaPath = media?.path ?: ""
        if (mentionBlocks[mediaPath] == null) {
            mentionBlocks[mediaPath] = arrayListOf()
        }
        mentionBlocks[mediaPath]?.also { mentions ->
            mentions.add(block)
            mentions.sortBy { it.start }
        }
        MentionManager.addRange(block.start, block.end, mediaPath)
        refreshMentionSpans()
    }

    /**
     * Refreshes per-page state; mediaId and the self-destruct views change only when media exists,
     * and the other two helpers return early on null.
     */
    fun onCurrentMediaChanged(position: Int) {
        val media = getMediaAt(position)
        if (media != null) {
            mediaId = media.id
            updateSelfDestructViews(media)
        }
        updateMediaViews(media)
        updateCommentField(media)
    }

    /**
     * Showing the delete area fades the chrome out and hiding it brings the chrome back; the red
     * background is chosen separately.
     */
    fun setDeleteViewState(showDeleteView: Boolean, showDeleteRedBg: Boolean) {
        if (showDeleteView) {
            setChromeVisible(false)
            viewBinding.layoutDelete.visibility = View.VISIBLE
        } else {
            setChromeVisible(true)
            viewBinding.layoutDelete.visibility = View.GONE
        }
        if (showDeleteRedBg) {
            viewBinding.layoutDelete.setBackgroundResource(R.drawable.beem_edit_delete_btn_bg)
        } else {
            viewBinding.layoutDelete.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    fun updateCommentField(media: LocalMedia?) {
        if (media == null) {
            return
        }
        setCommentText(media.comment)
    }

    /**
     * Emoji or no panel: the emoji area hides, the soft key manager is told, and the thumbnail
     * strip returns after the next layout. Keyboard: only the keyboard is hidden, and
     * onKeyboardStateChanged restores the strip. Both end in mode 2 with the add-more icon.
     */
    fun closeInputPanel() {
        val mode = getInputMode()
        if (mode != 4) {
            hideEmojiContainer()
            softKeyManager?.onKeyboardHide()
            viewBinding.clBottomView.post { setSelectedListVisible(true) }
        } else {
            SoftKeyboardHelper.hideKeyboard(viewBinding.root)
        }
        setInputMode(2)
        updateInputIcon(false)
    }

    /**
     * Both views are hidden unless isPrivateConversation is true. No countdown or -1 shows the
     * icon and dismisses any popup; otherwise the text shows the seconds, with 0 shown as 1, so 10
     * shows "10".
     */
    fun updateSelfDestructViews(localMedia: LocalMedia) {
        val canRecall = viewModel.isPrivateConversation
        if (!canRecall) {
            viewBinding.selfDestructTextView.visibility = View.GONE
            viewBinding.selfDestructImageView.visibility = View.GONE
            return
        }
        val snapInfo = localMedia.snapInfo
        if (snapInfo == null || snapInfo.countdown == -1) {
            popupWindow?.dismiss()
            viewBinding.selfDestructTextView.visibility = View.GONE
            viewBinding.selfDestructImageView.visibility = View.VISIBLE
            return
        }
        viewBinding.selfDestructTextView.visibility = View.VISIBLE
        viewBinding.selfDestructImageView.visibility = View.GONE
        val displayValue = if (snapInfo.countdown == 0) 1 else snapInfo.countdown
        viewBinding.selfDestructTextView.text = displayValue.toString()
    }

    /**
     * Marks the current media as edited with the new path; the pager index is also used as the
     * thumbnail index.
     */
    fun applyEditPath(editPath: String) {
        val media = getCurrentMedia() ?: return
        media.setEditInfo(editPath, true)
        val currentItem = viewBinding.vpPreviewPager.currentItem
        selectedAdapter?.notifyItemChanged(currentItem)
    }

    fun hideEmojiContainer() {
        viewBinding.clContainerEmoji.visibility = View.GONE
    }

    /**
     * Group conversations only: binds the caption field to the mention input manager under the
     * "VIEW_TAG_PIC_PREVIEW" tag, adds this activity as filter and delete listener, and creates
     * the member chooser.
     */
    fun setupMemberChooser() {
        if (!isGroupConversation()) {
            return
        }
        MentionManager.setListener(this)
        GroupMentionInputManager.getInstance()
            .bindEditText(
                Conversation.ConversationType.GROUP,
                "VIEW_TAG_PIC_PREVIEW",
                viewBinding.etComment
            )
        GroupMentionInputManager.getInstance().addUserInfoFilter(this)
        GroupMentionInputManager.getInstance().addMentionDeleteListener(this)
        memberChooser = MemberChooseSheetController(
            R.id.fragment_container,
            viewBinding.memberChooseLayout,
            supportFragmentManager,
            "VIEW_TAG_PIC_PREVIEW",
            PageStyle.NightStyle
        )
    }

    /**
     * Nothing happens before the strip adapter exists.
     */
    fun syncSelectedPosition(position: Int) {
        if (selectedAdapter == null) {
            return
        }
        viewModel.selectPreviewItem(position, selectedAdapter!!.getData())
    }

    /**
     * Runs on every pager update; outside group conversations memberChooser stays null and nothing
     * is registered. Paths that already have a controller keep it, new paths get one bound to the
     * chooser, then the view model loads members into all of them.
     */
    fun registerMentionHelpers(data: PreviewData<LocalMedia>) {
        setupMemberChooser()
        val chooser = memberChooser ?: return
        data.data.forEach { media ->
            if (mentionHelpers[media.path] == null) {
                mentionHelpers[media.path] = GroupMentionController().also {
                    it.bindView(
                        media.path,
                        chooser
                    )
                }
            }
        }
        viewModel.loadGroupMembers(mentionHelpers)
    }

    fun updateMediaViews(media: LocalMedia?) {
        if (media == null) {
            return
        }
        updateOriginalButton(media)
        updateEditMenu(media)
    }

    /**
     * Only request code 12 with RESULT_OK and a non-empty "extra_output" path is applied, to the
     * current media, and both adapters are refreshed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null || requestCode != 12 || resultCode != RESULT_OK) {
            return
        }
        val intentPath = data.getStringExtra("extra_output")
        if (TextUtils.isEmpty(intentPath)) {
            return
        }
        val media = getCurrentMedia() ?: return
        media.setEditInfo(intentPath, true)
        mediaAdapter?.notifyDataSetChanged()
        selectedAdapter?.notifyDataSetChanged()
    }

    /**
     * Sets immersive black status and navigation bars with light mode turned off.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        StatusBarUtils.setImmersive(this)
        StatusBarUtils.setStatusBarColor(
            this,
            ContextResUtils.getColor(this, R.color.picture_color_black)
        )
        StatusBarUtils.setLightMode(this, false)
        StatusBarUtils.setNavigationBarColorRes(this, R.color.picture_color_black)
    }

    override fun onBackPressed() {
        onCloseRequested()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.tvOriginal.id -> {
                toggleOriginal()
            }

            viewBinding.ivClose.id -> {
                onCloseRequested()
            }

            viewBinding.ivAddPicture.id -> {
                handleAddMoreClick(true)
            }

            // Rapid repeat taps and low storage stop the send before sendSelectData.
            viewBinding.ivSend.id -> {
                if (ViewClickUtils.isRapidClick(viewBinding.ivSend, viewBinding.ivSend.id)) {
                    return
                }
                val b = StorageAlertHelper.showOperationFailedIfLowStorage(this)
                if (b) {
                    return
                }
                sendSelectData()
            }
        }
    }

    /**
     * Order matters: the view model reads the intent before anything uses it, cached captions load
     * before observers can build the pager, and listeners attach after the views exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityGalleryPicturePreviewBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewModel.initFromIntent(intent, this)
        readMentionAndCommentExtras()
        initView()
        observeViewModel()
        initListener()
        setEnableListenKeyboardState(true)
        softKeyManager = getSoftKeyAwareManager()
        MarkdownRenderer.attachEditor(viewBinding.etComment)
        // A chosen duration sets snapInfoChanged, is stored on the current media and closes the
        // popup, whose dismiss callback from openSelfDestructPicker refreshes the views and tips.
        durationAdapter.setListener(object : DurationListAdapter.DurationSelectListener {
            override fun onDurationSelected(duration: SnapInfo) {
                snapInfoChanged = true
                val media = getCurrentMedia()
                media?.snapInfo = duration
                popupWindow?.dismiss()
            }
        })
    }

    /**
     * Mention teardown runs only when memberChooser exists, that is, in group conversations.
     * EditRecordManager is told after super.onDestroy whether media was sent.
     */
    override fun onDestroy() {
        fadeAnimator.cancel()
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        GroupMentionInputManager.getInstance().reset()
        mentionBlocks.clear()
        val chooser = memberChooser
        if (chooser != null) {
            MentionManager.setListener(null)
            GroupMentionInputManager.getInstance().removeListener(this)
            GroupMentionInputManager.getInstance().unbindEditText(
                Conversation.ConversationType.GROUP,
                "VIEW_TAG_PIC_PREVIEW"
            )
            GroupMentionInputManager.getInstance().clearInput(
                Conversation.ConversationType.GROUP,
                "VIEW_TAG_PIC_PREVIEW"
            )
            for (helper in mentionHelpers.values) {
                helper.release()
            }
        }
        viewBinding.emvEditMenu.cancelAnimations()
        super.onDestroy()
        EditRecordManager.onPreviewClosed(hasSelectedMedia)
    }

    /**
     * Height 0 with a deferred request opens the self-destruct picker once; every change then
     * updates the bottom margin.
     */
    override fun onKeyboardStateChanged(isShown: Boolean, height: Int) {
        if (height == 0 && dismissPopupOnHide) {
            openSelfDestructPicker()
            dismissPopupOnHide = false
        }
        setBottomMargin(height)
    }

    /**
     * Skips the one change flagged by onMentionDelete and ignores non-group conversations;
     * otherwise the current path's snapshot is updated in place and handed to its mention
     * controller.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int, text: String) {
        if (ignoreSelectionChange) {
            ignoreSelectionChange = false
            return
        }
        if (!isGroupConversation()) {
            return
        }
        val media = getMediaAt(currentPosition)
        val mediaPath = media?.path ?: ""
        if (textDataMap[mediaPath] == null) {
            textDataMap[mediaPath] =
                GroupConversationTextData()
        }
        textDataMap[mediaPath]?.also { data ->
            data.text = text
            data.selStart = selStart
            data.selEnd = selEnd
            mentionHelpers[mediaPath]?.onTextChanged(data)
        }
    }

    /**
     * Shows contentView above the input area and keeps it in popupWindow so other code can dismiss
     * it. A non-zero autoDismissTime dismisses it after that many milliseconds, and every
     * dismissal runs dismissCallback.
     */
    fun showPopup(
        contentView: View,
        windowSize: Pair<Int, Int>,
        focusable: Boolean = false,
        outsideTouchable: Boolean = false,
        dismissCallback: () -> Unit = {},
        autoDismissTime: Long = 0L
    ) {
        val window = PopupWindow(contentView, windowSize.first, windowSize.second, focusable)
        popupWindow = window
        window.animationStyle =
            if (ResourceUtils.isRtl()) R.style.PopupWindowAnimationLB else R.style.PopupWindowAnimationRB
        val location = measurePopupOffset(viewBinding.clInput, window)
        window.showAtLocation(viewBinding.clInput, Gravity.NO_GRAVITY, location[0], location[1])
        window.isOutsideTouchable = outsideTouchable
        window.isFocusable = false
        if (autoDismissTime != 0L) {
            Handler(Looper.getMainLooper()).postDelayed({ window.dismiss() }, autoDismissTime)
        }
        window.setOnDismissListener { dismissCallback() }
    }

    /**
     * Out-of-range positions and the page already shown are ignored; otherwise the pager scrolls
     * smoothly.
     */
    fun selectPagerItem(position: Int) {
        if (position >= (mediaAdapter?.itemCount ?: 0)) {
            return
        }
        if (viewBinding.vpPreviewPager.currentItem == position) {
            return
        }
        viewBinding.vpPreviewPager.setCurrentItem(position, true)
    }

    /**
     * The strip's adapter, layout manager and 4 dp spacing are set up once. Two or more items
     * clear the tag, show and fill the strip and allow scrolling; zero or one item sets the tag so
     * setSelectedListVisible keeps the strip hidden.
     */
    fun setupSelectedList(data: List<PictureData>) {
        if (selectedAdapter == null) {
            viewBinding.rvSelectedList.layoutManager = object : LinearLayoutManager(
                this@GalleryPicturePreviewActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            ) {
                override fun canScrollHorizontally(): Boolean {
                    return selectedListScrollable
                }
            }
            viewBinding.rvSelectedList.addItemDecoration(RightItemDecoration(DensityUtils.dp2px(4f)))
            selectedAdapter = PreviewSelectedAdapter()
            viewBinding.rvSelectedList.adapter = selectedAdapter
            selectedAdapter?.setPictureClickListener(object : MediaItemListener {
                override fun onItemSelected(position: Int, data: PictureData) {
                    selectPagerItem(position)
                }

                override fun onItemRemoved(position: Int, data: PictureData) {
                    updateSelectedItem(position, data)
                }
            })
        }
        if (data.isNotEmpty() && data.size != 1) {
            viewBinding.rvSelectedList.setTag(R.id.rv_selected_list, null)
            setSelectedListVisible(true)
            selectedListScrollable = true
            selectedAdapter?.setList(data.toMutableList())
            return
        }
        viewBinding.rvSelectedList.setTag(R.id.rv_selected_list, 1)
        setSelectedListVisible(false)
    }

    /**
     * The pager adapter and page callback are created once; each emission replaces the list,
     * restores non-empty cached captions by path, jumps to data.position, refreshes per-page views
     * and registers mention controllers.
     */
    fun setupPagerFrom(data: PreviewData<LocalMedia>) {
        if (mediaAdapter == null) {
            mediaAdapter = ViewPagerFragmentAdapter(this)
            viewBinding.vpPreviewPager.adapter = mediaAdapter
            viewBinding.vpPreviewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // currentPosition is set before the helpers below run, since caption saving reads
                // it; snapInfoChanged is cleared last so tips need a fresh pick on the new page.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    popupWindow?.dismiss()
                    currentPosition = position
                    syncSelectedPosition(position)
                    onCurrentMediaChanged(position)
                    snapInfoChanged = false
                }
            })
        }
        updateAddPictureState(data.data.size)
        // Up to 3 pages on each side stay loaded.
        viewBinding.vpPreviewPager.offscreenPageLimit = 3
        viewBinding.vpPreviewPager.isUserInputEnabled = true
        mediaAdapter?.setMediaList(data.data)
        mediaAdapter?.mediaList?.forEach { media ->
            val comment = commentCache[media.path]
            if (!comment.isNullOrEmpty()) {
                media.comment = comment
            }
        }
        mediaAdapter?.notifyDataSetChanged()
        viewBinding.vpPreviewPager.setCurrentItem(data.position, true)
        onCurrentMediaChanged(data.position)
        registerMentionHelpers(data)
    }

    fun isMediaSaved(): Boolean {
        val media = getCurrentMedia() ?: return false
        return EditRecordManager.getLastRecord(media.id) != null
    }

    override fun onSelectionChanged2(start: Int, end: Int) {
        // MentionManager selects a whole mention block before it is removed.
        viewBinding.etComment.setSelection(start, end)
    }

    /**
     * Flags the coming selection change to be ignored before deleting the mention range.
     */
    override fun onMentionDelete(start: Int, end: Int) {
        ignoreSelectionChange = true
        viewBinding.etComment.text?.delete(start, end)
    }

    /**
     * Null or mode 2 means no input panel.
     */
    fun isInputActive(): Boolean {
        val mode = getInputMode()
        return mode != null && mode != 2
    }

    /**
     * Keyboard up dismisses any popup and hides the strip; keyboard down shows the strip. The mode
     * becomes 4 or 2 to match.
     */
    override fun onKeyboardStateChanged(isShown: Boolean) {
        if (isShown) {
            popupWindow?.dismiss()
        }
        keyboardShown = isShown
        setSelectedListVisible(!isShown)
        setInputMode(if (isShown) 4 else 2)
        updateInputIcon(isShown, 4)
    }

    override fun padViewColor(): Int {
        return R.color.black
    }
}
