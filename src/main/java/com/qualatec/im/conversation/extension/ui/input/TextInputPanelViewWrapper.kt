/*
 * Drives the text input row of a conversation screen: the EditText, its camera, emoji, more and
 * send icons, the link preview strip and the quoted-message area. After attachViewWrapper2 runs
 * once, the EditText gets a length filter, delete-key routing, a link-preview click handler and a
 * watcher that slides the camera icon in or out. renderState then applies each
 * TextInputPanelUiState to the panel in a fixed order, while the link preview strip opens and
 * closes through changeViewHeightAnimatorStart. The camera animation keeps shared state in
 * cameraVisible and currentAnimator. The wrapper observes its own lifecycle, so it hands the
 * EditText to EditorManager in onResume and releases it in onDestroy.
 */
package com.qualatec.im.conversation.extension.ui.input

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.common.log.UmbrellaLog
import com.qualatec.im.base.viewwrapper.BaseViewWrapper
import com.qualatec.im.conversation.extension.LinkPreviewViewModel
import com.qualatec.im.conversation.extension.uistate.TextInputPanelUiState
import com.qualatec.im.conversation.extension.viewmodel.ExtensionViewModel
import com.qualatec.im.conversation.extension.viewmodel.TextInputPanelViewModel
import com.qualatec.im.conversation.restructure.R
import com.qualatec.im.conversation.restructure.databinding.LayoutInputPanelBinding
import com.qualatec.im.conversation.mention.MentionManager
import com.qualatec.im.feature.mention.MentionBlock
import com.qualatec.im.feature.reference.ReferenceMessageManager
import com.qualatec.im.feature.reference.ReferenceView
import com.qualatec.im.util.DeepLinkUtils
import com.qualatec.protocol.widget.keyboard.KeyListenEditText
import com.qualatec.widget.utils.SoftKeyboardHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

import ext.applyVisibility
import ext.dpToPx
import ext.hide

import app.mention.EditorManager
import app.choice.Marker2
import app.conversation.state.CurrentConversation
import app.util5.AppInfo
import app.util5.ContextResUtils
import app.util5.DensityUtils

import io.rong.imlib.ChannelClient
import io.rong.imlib.model.Message
import io.rong.imlib.IRongCoreCallback

import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

import chat.input.InputPanel
import chat.input.MessageListener

class TextInputPanelViewWrapper(
    context: AppCompatActivity,
    lifecycle: Lifecycle,
    inputPanelBinding: LayoutInputPanelBinding
) : BaseViewWrapper(context, lifecycle), KeyListenEditText.OnDelKeyEventListener, InputPanel {

    /**
     * Scoped to the activity through ViewModelProvider(context), so it is the same instance other
     * components of that activity get. It holds the active URL that the preview click handler
     * reads and hideLinkPreview clears.
     */
    private val linkPreviewViewModel: LinkPreviewViewModel by lazy {
        ViewModelProvider(context).get(LinkPreviewViewModel::class.java)
    }

    /**
     * Read from an integer resource on first access only, then reused as the maximum length passed
     * to the EditText's length filter.
     */
    val wordsLimit: Int by lazy {
        context.resources.getInteger(com.qualatec.im.conversation.R.integer.kit_input_words_limit)
    }

    /**
     * Activity-scoped; it builds the length InputFilter in setupEditText and sends IME-picked
     * media in onIMEGifClick.
     */
    val textInputViewModel: TextInputPanelViewModel by lazy {
        ViewModelProvider(context).get(TextInputPanelViewModel::class.java)
    }

    /**
     * Only two values are read from it: flags in hideKeyboard, which picks the container margins,
     * and isReady in setInputPanelVisible, which keeps llInput visible until it is true.
     */
    private val extensionViewModel: ExtensionViewModel by lazy {
        ViewModelProvider(context).get(ExtensionViewModel::class.java)
    }

    private val binding = inputPanelBinding
    private var inputPanelViewWrapper: InputPanelViewWrapper? = null
    @Volatile
    private var initialized = false
    private var referenceView: ReferenceView? = null
    private var listener: MessageListener? = null
    /**
     * The camera animator that is running, or the last one that ran; it is cancelled before a new
     * one starts so two animators never write the camera margin at once.
     */
    private var currentAnimator: Animator? = null
    /**
     * The camera state the last animation aimed at, set before that animation finishes. It starts
     * true, so the watcher firing on empty text does not animate.
     */
    private var cameraVisible: Boolean = true

    init {
        // Registering here is what makes onResume and onDestroy below get called.
        lifecycle.addObserver(this)
    }

    /**
     * 绑定InputPanelViewWrapper并初始化输入框，只执行一次
     */
    @Synchronized
    override fun attachViewWrapper2(viewWrapper: InputPanelViewWrapper) {
        // The first call wins: later calls return before setupEditText, so the listeners and
        // watcher are never added twice and the first viewWrapper is kept.
        if (initialized) return
        initialized = true
        inputPanelViewWrapper = viewWrapper
        setupEditText()
    }

    /**
     * EditText相关处理
     */
    private fun setupEditText() {
        binding.editText.apply {
            setDelKeyEventListener(this@TextInputPanelViewWrapper)
            // Assigning a new array replaces any filters the layout set; only the word-limit
            // filter stays.
            filters = arrayOf<InputFilter>(textInputViewModel.createLengthFilter(wordsLimit))
        }

        binding.llLinkContentDescriptionInput.setOnClickListener {
            if (it.isVisible) {
                val activeUrl = linkPreviewViewModel.getActiveUrl()
                if (TextUtils.isEmpty(activeUrl)) return@setOnClickListener
                val url = if (!activeUrl!!.startsWith("http://") && !activeUrl.startsWith("https://")) {
                    "https://$activeUrl"
                } else {
                    activeUrl
                }
                DeepLinkUtils.handleTextLink(mContext, url)
            }
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Empty or null text asks for the camera to be shown, and any text asks for it to
                // be hidden. Most keystrokes keep the same state, so animateCameraVisibility
                // returns early for them.
                animateCameraVisibility(s.isNullOrEmpty())
            }
        })
    }

    /**
     * 重置链接预览区域：
     * 显示 link 内容描述区域，清空标题和描述，隐藏 logo 和关闭按钮，
     * 显示骨架屏并刷新骨架屏。
     */
    override fun resetInput() {
        // Puts the strip into its loading look (skeleton shown, text cleared, logo and close
        // button hidden) but leaves its height as it is; showLinkPreview later hides the skeleton.
        binding.skeletonView.isVisible = true
        // 刷新骨架图
        binding.skeletonView.setupShimmer()
        // 显示内容描述输入框
        binding.llLinkContentDescriptionInput.isVisible = true
        // 清空内容标题
        binding.linkContentTitleInput.text = ""
        // 清空内容描述
        binding.linkContentDescriptionInput.text = ""
        // 隐藏内容图标
        binding.linkContentLogoInput.isVisible = false
        // 隐藏链接信息关闭按钮
        binding.linkInfoClearClose.isVisible = false
    }

    /**
     * 设置输入框焦点
     */
    override fun setFocused(isFocus: Boolean) {
        if (isFocus) {
            binding.editText.requestFocus()
        } else {
            binding.editText.clearFocus()
        }
    }

    /**
     * 在内容中设置提及。
     * @param content 需要设置的提及内容。
     * @param mentionBlocks 提及块的列表。
     */
    override fun setContentWithMentions(content: String, mentionBlocks: List<MentionBlock>) {
        // The cursor goes to the end of the new text. EditorManager is cleared before the blocks
        // are registered, so mentions from earlier text do not carry over. Each block's start and
        // end are taken as offsets into content.
        binding.editText.setText(content)
        binding.editText.requestFocus()
        binding.editText.setSelection(content.length)
        // Clearing first means only the blocks passed in this call are registered afterwards.
        EditorManager.getInstance().clear()
        mentionBlocks.forEach { block ->
            MentionManager.addMention(block)
            MentionManager.addRange(block.start, block.end, "VIEW_TAG_CONVERSATION")
        }
        // Ends by focusing the EditText and asking for the soft keyboard.
        setPanelVisible(true)
    }

    /**
     * 设置输入面板状态
     *
     * @param uiState 输入面板状态
     */
    override fun renderState(uiState: TextInputPanelUiState) {
        // The state is applied in this order: panel visibility, emoji and mic icons, icon gravity
        // (only when asked), send button, container background, then the reference area.
        Logger.get().d(TAG, "onTextInputState: $uiState")
        setInputPanelVisible(uiState.isShowTextInputPanel)
        updateEmojiAndMicVisibility(
            isShowEmojiIcon = uiState.isShowEmojiIcon,
            isEmojiVisible = uiState.isEmojiVisible,
            isMicAnimationVisible = uiState.isMicAnimationVisible
        )
        if (uiState.isUpdateInputIconGravity) {
            // Uses the EditText's current lineCount. If the text has not been laid out yet,
            // lineCount can be 0, which takes the centred branch.
            updateIconGravity(binding.editText.lineCount)
        }
        binding.inputPanelSendBtn.isVisible = uiState.isShowSendTextBtn
        updateContainerBackground(uiState.inputPanelContainerBgStyle)
        binding.rcExtAttachedInfoContainer.isVisible = uiState.isShowReferenceView
        if (uiState.isShowReferenceView) {
            // Shows the quoted message, which is rebuilt only when its messageId differs from the
            // one on screen.
            showReferenceMessage(uiState.referenceMessage)
        } else {
            // Dropping the view reference means the next showReferenceMessage always rebuilds the
            // quoted view, even for the same message.
            referenceView = null
        }
    }

    /**
     * 为输入框内容设置文字颜色及Mention颜色
     *
     * @param content EditText中的内容字符串
     * @param mentionList Mention对象列表
     */
    override fun setContent(content: String, mentionList: List<MentionBlock>?) {
        // Empty text returns before any span is set. A base colour span covers the whole editable
        // first, then each mention range gets the mention colour on top. A block whose range falls
        // outside the text makes setSpan throw IndexOutOfBoundsException, which is caught and
        // logged with the block bounds and the length of content, and the loop goes on to the next
        // block.
        if (content.isEmpty()) return
        val contentLength = content.length
        binding.editText.editableText?.setSpan(
            ForegroundColorSpan(
                ContextResUtils.getColor(
                    mContext,
                    R.color.color_input_edit_text
                )
            ), 0, binding.editText.editableText?.length ?: 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mentionList?.toTypedArray()?.forEach { range ->
            // 设置Mention的样式
            try {
                binding.editText.editableText?.setSpan(
                    ForegroundColorSpan(
                        ContextResUtils.getColor(
                            mContext,
                            R.color.kit_mention_input_text_color
                        )
                    ),
                    range.start,
                    range.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: IndexOutOfBoundsException) {
                val start = range.start
                val end = range.end
                // 收集日志
                UmbrellaLog.e(
                    1,
                    "EditIndexOutOfBounds",
                    "ver|className|methodName|blockStart|blockEnd|textLength",
                    AppInfo.getAppVersionName(),
                    "TextInputPanelViewWrapper",
                    "onTextChanged",
                    start,
                    end,
                    contentLength
                )
            }
        }
    }

    /**
     * 获取当前文本输入框中的内容。
     * @return 当前文本输入框中的内容。
     */
    override fun getContent(): String {
        return binding.editText.text.toString()
    }

    /**
     * 收起链接预览区域并清除当前链接
     */
    override fun hideLinkPreview() {
        // The animation starts from the strip's current layout height, or from the full link
        // height when that height is 0. A negative layout height, such as wrap_content, makes
        // changeViewHeightAnimatorStart return without animating.
        val height = mContext.resources.getDimension(R.dimen.input_panel_link_height)
        var startHeight: Float = binding.llLinkContentDescriptionInput.layoutParams.height.toFloat()
        // 高度为0时，使用默认的链接区域高度作为起始高度
        if (startHeight == 0f) {
            startHeight = height
        }
        changeViewHeightAnimatorStart(
            binding.llLinkContentDescriptionInput,
            startHeight.toInt(),
            0
        )
        // 清空之前的链接
        linkPreviewViewModel.clearActiveUrl()
    }

    /**
     * 动态改变View高度
     * @param view 需要变化高度的View
     * @param startHeight 开始高度
     * @param endHeight 结束高度
     */
    fun changeViewHeightAnimatorStart(view: View?, startHeight: Int, endHeight: Int) {
        Logger.get().d(
            "TextInputPanelViewWrapper",
            "changeViewHeightAnimatorStart startHeight=$startHeight endHeight=$endHeight"
        )
        // A null view or a negative start or end height does nothing, so callers must pass pixel
        // sizes of at least 0.
        if (view == null || startHeight < 0 || endHeight < 0) return
        val animator = ValueAnimator.ofInt(startHeight, endHeight)
        animator.setInterpolator(AccelerateDecelerateInterpolator())
        animator.addUpdateListener { animation ->
            val layoutParams = view.layoutParams
            // Every frame writes the animated height back into the layout params, which makes the
            // view lay out again at that height.
            layoutParams.height = animation.animatedValue as Int
            view.layoutParams = layoutParams
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Expanding makes the view visible when the animation starts. Collapsing hides it
                // and clears the title, description, logo and close button only at the end, so the
                // content stays in place while the strip shrinks.
                if (endHeight > 0) {
                    view.isVisible = true
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                if (endHeight == 0) {
                    view.isVisible = false
                    binding.linkContentTitleInput.text = ""
                    binding.linkContentDescriptionInput.text = ""
                    binding.linkContentLogoInput.isVisible = false
                    binding.linkInfoClearClose.isVisible = false
                }
                Logger.get().d(
                    "TextInputPanelViewWrapper",
                    "changeViewHeightAnimatorStart onAnimationEnd333=",
                )
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        // Both opening and closing run for 100 ms.
        animator.setDuration(100)
        animator.start()
    }

    /**
     * 设置输入面板的Listener
     */
    override fun setPanelListener(listener: MessageListener) {
        this.listener = listener
    }

    /**
     * 添加文本变化监听器
     *
     * @param watcher TextWatcher 实例
     */
    override fun addTextWatcher(watcher: TextWatcher) {
        binding.editText.addTextChangedListener(watcher)
    }

    /**
     * 发送文本按钮点击
     */
    override fun setSendBtnClickListener(listener: View.OnClickListener?) {
        binding.inputPanelSendBtn.setOnClickListener(listener)
    }

    /**
     * 表情按钮点击
     */
    override fun setEmojiClickListener(listener: View.OnClickListener?) {
        binding.ivEmoji.setOnClickListener(listener)
    }

    /**
     * 发送图片按钮点击
     */
    override fun setCameraClickListener(listener: View.OnClickListener?) {
        binding.ivCamera.setOnClickListener(listener)
    }

    /**
     * “更多”按钮点击
     */
    override fun setMoreClickListener(listener: View.OnClickListener?) {
        binding.ivMore.setOnClickListener(listener)
    }

    /**
     * 设置EditText触摸
     */
    override fun setEditTextTouchListener(listener: View.OnTouchListener) {
        binding.editText.setOnTouchListener(listener)
    }

    /**
     * 设置输入框内容，并恢复其中Mention的样式
     */
    override fun appendContent(content: String, mentionList: List<MentionBlock>?) {
        // Non-empty content hides the camera at once, with no animation, and sets cameraVisible to
        // false first. The afterTextChanged fired by setText then matches that state and does not
        // animate. Empty content leaves the camera as it is and lets the watcher show it.
        if (content.isNotEmpty()) {
            binding.ivCamera.hide()
            binding.ivCamera.alpha = 0f
            cameraVisible = false
        }
        binding.editText.setText(content)
        binding.editText.setSelection(content.length)
        // 为文本及其中的Mention设置样式
        setContent(content, mentionList)
        // Focus and the keyboard request wait 100 ms after the text and spans are set.
        binding.editText.postDelayed({
            binding.editText.requestFocus()
            setPanelVisible(true)
        }, 100)
    }

    /**
     * 根据扩展区状态调整输入面板容器的边距
     */
    override fun hideKeyboard() {
        // When flags is 2 the container fills its parent with no margins. Any other value gives a
        // 62 dp end margin and 6 dp start and bottom margins.
        val extensionFlags = extensionViewModel.flags
        val params = binding.inputPanelContainer.layoutParams as ViewGroup.MarginLayoutParams
        if (extensionFlags == 2) {
            params.marginEnd = 0
            params.marginStart = 0
            params.bottomMargin = 0
        } else {
            params.marginEnd = DensityUtils.dpToPx(62f)
            params.marginStart = DensityUtils.dpToPx(6f)
            params.bottomMargin = DensityUtils.dpToPx(6f)
        }
        binding.inputPanelContainer.layoutParams = params
    }

    /**
     * 展示链接描述信息
     */
    override fun showLinkPreview(title: String, description: String, logo: String) {
        // Shows the title and description at once, hides the skeleton, and keeps the logo hidden
        // until Glide reports a loaded image.
        val height = mContext.resources.getDimension(R.dimen.input_panel_link_height)
        binding.llLinkContentDescriptionInput.isVisible = true
        binding.linkContentTitleInput.text = title
        binding.linkContentDescriptionInput.text = description
        binding.linkContentLogoInput.isVisible = false
        binding.linkInfoClearClose.isVisible = true
        binding.skeletonView.setupShimmer()
        binding.skeletonView.isVisible = false

        // 加载图片
        val placeholderDrawable =
            ContextResUtils.getDrawable(mContext, R.mipmap.beem_link_non_img_send)
        // Glide.with refuses to start a load for an activity that is destroyed, so the logo load
        // is skipped once the activity is finishing or destroyed.
        if (!mContext.isFinishing && !mContext.isDestroyed) {
            Glide.with(mContext)
                .load(logo)
                .placeholder(placeholderDrawable)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.linkContentLogoInput.isVisible = true
                        // Returning false lets Glide still place the drawable into the target; the
                        // listener only switches the logo's visibility.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.linkContentLogoInput.isVisible = false
                        return false
                    }

                })
                .into(binding.linkContentLogoInput)
        }
        // Animates open from 0 unless the strip is already at full height, so a strip that is
        // partly open restarts from 0.
        if (binding.llLinkContentDescriptionInput.layoutParams.height != height.toInt()) {
            changeViewHeightAnimatorStart(
                binding.llLinkContentDescriptionInput,
                0,
                height.toInt()
            )
        }
    }

    /**
     * 清空输入框内容
     */
    override fun clearContent() {
        // Setting empty text fires the watcher, which brings the camera icon back.
        binding.editText.setText("")
    }

    /**
     * 设置link关闭按钮点击事件
     */
    override fun setLinkPreviewCloseListener(listener: View.OnClickListener?) {
        binding.linkInfoClearClose.setOnClickListener(listener)
    }

    /**
     * 获取当前会话的文本草稿
     *
     * @param callback 结果回调
     */
    override fun requestText(callback: IRongCoreCallback.ResultCallback<String>?) {
        // The draft is looked up by the current conversation's type, target id and channel id, and
        // the result arrives through callback.
        ChannelClient.getInstance().getTextMessageDraft(
            CurrentConversation.type,
            CurrentConversation.targetId,
            CurrentConversation.channelId,
            callback
        )
    }

    /**
     * 显示或隐藏软键盘。
     *
     * @param isShow 如果为 true，则输入框获取焦点并显示软键盘；否则隐藏软键盘
     */
    override fun setPanelVisible(isShow: Boolean) {
        // Showing requests focus at once and opens the keyboard 20 ms later; hiding acts at once
        // and does not clear focus.
        if (isShow) {
            binding.editText.requestFocus()
            binding.editText.postDelayed({
                SoftKeyboardHelper.showKeyboard(binding.editText)
            }, 20)
        } else {
            SoftKeyboardHelper.hideKeyboard(binding.editText)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Hands the current conversation's type and target id, with the EditText, to EditorManager
        // each time the lifecycle resumes.
        EditorManager.getInstance().onResume(
            CurrentConversation.type,
            CurrentConversation.targetId,
            binding.editText
        )
    }

    /**
     * 用户选择了Emoji
     */
    override fun onEmojiClick(emojiChar: String?) {
        val editText = binding.editText
        if (!TextUtils.isEmpty(emojiChar)) {
            // The emoji is inserted at selectionStart, so any selected text stays and the emoji
            // goes before it. Null or empty input is ignored.
            val index = editText.selectionStart
            editText.text?.insert(index, emojiChar)
        }
    }

    /**
     * 删除图标被点击
     */
    override fun onEmojiDelete() {
        // Sends only an ACTION_DOWN delete event to the EditText, so the delete goes through the
        // same key handling as a keyboard delete.
        val keyCode = KeyEvent.KEYCODE_DEL
        binding.editText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
    }

    /**
     * IME输入框Gif点击
     */
    override fun onIMEGifClick(gifContentUri: Uri?, mimeType: String?) {
        textInputViewModel.sendMedia(gifContentUri, mimeType)
    }

    /**
     * 展示 引用消息
     *
     * @param msg 要展示的消息对象
     */
    fun showReferenceMessage(msg: Message?) {
        // When both ids are null, or the same message is already shown, nothing is rebuilt. A null
        // msg never builds a view.
        val isReferenceViewShown = referenceView?.currentReferenceMsg?.messageId == msg?.messageId
        if (msg != null && !isReferenceViewShown) {
            val container = binding.rcExtAttachedInfoContainer as ViewGroup
            container.removeAllViews()
            referenceView = ReferenceView(mContext, container, msg).apply {
                container.addView(referenceView)
            }
            referenceView?.bindReference(
                CurrentConversation.targetId,
                CurrentConversation.channelId,
                CurrentConversation.type,
                ReferenceMessageManager.getInstance().buildReferenceMessage(msg)
            )
            // 设置取消按钮的点击事件
            referenceView?.cancelButton?.setOnClickListener {
                // The cancel button only reports to the MessageListener and does not remove the
                // view itself.
                listener?.onCancel()
            }
            // 设置引用消息视图的点击事件
            referenceView?.referenceView?.setOnClickListener {
                // Tapping the quoted message passes that message to the listener's onMessageSent.
                listener?.onMessageSent(msg)
            }
        }
    }

    /**
     * 动画处理相机图标的可见性
     *
     * @param isVisible 控制相机图标是否可见的布尔值
     */
    fun animateCameraVisibility(isVisible: Boolean) {
        // The camera slides by its end margin between 0 and -38 dp. Showing runs from -38 dp to 0,
        // and hiding runs from 0 to -38 dp. Alpha is (endDistance - value) / endDistance, so with
        // endDistance = -100 px a value of -50 gives 0.5, a value of 0 gives 1, and -100 gives 0.
        // Any alpha under 0.25 snaps to 0.
        if (isVisible == cameraVisible) {
            return
        }
        // Cancelling the old animator still runs its onAnimationEnd, so a hide that is cut short
        // calls hide() before the new animation's onAnimationStart runs. A reversed animation
        // starts from the end of the full range, not from where the icon stopped.
        currentAnimator?.cancel()
        // Set before the animation starts, so repeated calls with the same target during the
        // animation return early.
        cameraVisible = isVisible
        val endDistance = (-38).dpToPx()
        val isSend = isVisible
        val sendDistance = if (isSend) {
            endDistance
        } else {
            0
        }
        val receiverDistance = if (!isSend) {
            endDistance
        } else {
            0
        }
        val animator = ValueAnimator.ofInt(sendDistance, receiverDistance)
        animator.interpolator = AccelerateInterpolator()
        animator.duration = 100
        animator.addUpdateListener {
            val params = binding.ivCamera.layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                params.marginEnd = it.animatedValue as Int
                binding.ivCamera.layoutParams = params
            }
            val animatedValue = it.animatedValue as Int
            var alpha = ((endDistance - animatedValue).toFloat() / endDistance).coerceAtLeast(0f).coerceAtMost(1f)
            if (alpha < 0.25f) {
                alpha = 0f
            }
            binding.ivCamera.alpha = alpha
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // The ext helper runs at the start of both directions; hide() is only called when
                // the animation ends, and only for a hide.
                binding.ivCamera.applyVisibility()
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!isVisible) {
                    binding.ivCamera.hide()
                }
            }
        })
        animator.start()
        currentAnimator = animator
    }

    /**
     * 更新输入面板状态
     *
     * @param isShowEmojiIcon 是否显示Emoji图标（否则显示键盘图标）
     * @param isEmojiVisible 是否显示Emoji按钮
     * @param isMicAnimationVisible 是否显示麦克风动画区域
     */
    override fun updateEmojiAndMicVisibility(
        isShowEmojiIcon: Boolean, isEmojiVisible: Boolean,
        isMicAnimationVisible: Boolean
    ) {
        // The mic area and the emoji button are switched on their own, and isShowEmojiIcon picks
        // the emoji image or the keyboard image for that button.
        binding.llMicOnTextInput.isVisible = isMicAnimationVisible
        binding.ivEmoji.isVisible = isEmojiVisible
        if (isShowEmojiIcon) {
            binding.ivEmoji.setImageResource(R.drawable.conversation_ic_input_panel_emoji)
        } else {
            binding.ivEmoji.setImageResource(R.drawable.conversation_ic_input_panel_keyboard)
        }
    }

    /**
     * 设置输入面板的可见性
     *
     * @param isVisible 输入面板是否可见
     */
    override fun setInputPanelVisible(isVisible: Boolean) {
        // 输入面板可见时，直接显示
        binding.llInput.isVisible = isVisible || !extensionViewModel.isReady
    }

    /**
     * 调整内容图标（如 camera、Emoji、更多等）的重力，根据内容行数进行垂直对齐
     * 1. 当内容行数大于 1 时，所有图标垂直对齐到容器底部
     * 2. 当只有一行内容时，图标垂直居中对齐
     *
     * @param editTextLineCount 文本输入框的内容行数
     */
    fun updateIconGravity(editTextLineCount: Int) {
        // The casts require all three views to sit in a LinearLayout. More than one line aligns
        // the icons to the bottom, and 0 or 1 line centres them vertically.
        val ivCameraLp = binding.ivCamera.layoutParams as LinearLayout.LayoutParams
        val ivEmojiLp = binding.ivEmojiContainer.layoutParams as LinearLayout.LayoutParams
        val ivMoreLp = binding.ivMore.layoutParams as LinearLayout.LayoutParams
        if (editTextLineCount > 1) {
            ivCameraLp.gravity = Gravity.BOTTOM
            ivEmojiLp.gravity = Gravity.BOTTOM
            ivMoreLp.gravity = Gravity.BOTTOM
        } else {
            ivCameraLp.gravity = Gravity.CENTER_VERTICAL
            ivEmojiLp.gravity = Gravity.CENTER_VERTICAL
            ivMoreLp.gravity = Gravity.CENTER_VERTICAL
        }
        binding.ivCamera.layoutParams = ivCameraLp
        binding.ivEmojiContainer.layoutParams = ivEmojiLp
        binding.ivMore.layoutParams = ivMoreLp
    }

    /**
     * 更新输入面板容器的背景样式
     *
     * @param style 输入面板的背景样式
     */
    fun updateContainerBackground(style: Marker2) {
        // Start sets the default shape at once and any other value sets the shape with 12-rounded
        // top corners at once. Stop sets the top-0 shape only after 100 ms.
        when (style) {
            is Marker2.Start -> {
                // 设置背景为默认的输入框形状
                binding.inputPanelContainer.setBackgroundResource(R.drawable.beem_conversation_shape_input_msg_bg)
            }

            is Marker2.Stop -> {
                // 延迟 100 毫秒后设置背景为顶部圆角为 0 的形状
                binding.inputPanelContainer.postDelayed({
                    binding.inputPanelContainer.setBackgroundResource(R.drawable.beem_conversation_shape_input_msg_bg_top_0)
                }, 100)
            }

            else -> {
                // 设置背景为带顶部圆角的输入框形状
                binding.inputPanelContainer.setBackgroundResource(R.drawable.beem_conversation_shape_input_msg_bg_top_12)
            }
        }
    }

    /**
     * Passes the current conversation, the EditText, its cursor position and the count to delete
     * to EditorManager.
     */
    override fun onDeleteClick(editText: KeyListenEditText?, needDeleteCount: Int) {
        EditorManager.getInstance().onDelete(
            CurrentConversation.type,
            CurrentConversation.targetId,
            binding.editText,
            binding.editText.selectionStart,
            needDeleteCount
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The delete listener is detached and EditorManager released before the base class handles
        // destroy.
        binding.editText.setDelKeyEventListener(null)
        EditorManager.getInstance().release(null, null)
        super.onDestroy(owner)
    }

    companion object {
        private const val TAG = "TextInputPanelViewWrapper"
    }
}
