/*
 * Shows an official account's profile with its name, avatar, description, follow state, pin and
 * mute switches, and a horizontal strip of recent media messages. onCreate wires views and
 * listeners, hands oid and id to OfficialAccountViewModel, attaches LiveData observers, then
 * starts the account load and the media history request on SettingCommonViewModel. Profile results
 * go through applyProfile into bindProfile, and follow changes go through updateFollowUi, which
 * also swaps between the static follow icon and a spinning progress icon. When a media viewer
 * returns, onActivityReenter keeps its extras so the exit shared-element callback can map the
 * returning thumbnail.
 */
package com.qualatec.im.officialaccount.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.RotateDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.app.SharedElementCallback
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.qualatec.im.base.BaseActivity
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.adapter.ProfileMediaAdapter
import com.qualatec.im.conversation.databinding.ActivityOfficialAccountProfileBinding
import com.qualatec.im.conversation.viewmodel.SettingCommonViewModel
import com.qualatec.im.mediamodule.ui.MediaListViewActivity
import com.qualatec.im.officialaccount.viewmodel.OfficialAccountViewModel
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.protocol.forward.model.ForwardParams
import com.qualatec.protocol.im.MessageExtraUtils
import com.qualatec.protocol.im.message.MessageType
import com.qualatec.protocol.im.message.contact.OfficialCardMessage
import com.qualatec.protocol.model.ExtraModel
import com.qualatec.protocol.router.BeemRouterUtils
import com.qualatec.protocol.router.RouterUtils
import com.qualatec.widget.layout.LinearLayoutManagerWrapper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import ext.createLazy
import ext.applyVisibility
import ext.dpToPx
import ext.hide
import ext.loadWithPlaceholder
import app.broadcast2.Broadcast
import app.broadcast2.ContactInfo
import app.util5.BitmapUtils
import app.util5.ContextResUtils
import util.ResourceUtils
import stack.ActivityStack
import app.analytics.AnalyticsTracker
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Message
import app.span.VerticalImageSpan
import dialog.AlertDialogBuilder
import event.MessageRefreshEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.ConversationRouter

@Route(path = "/official_account/profile")
class OfficialAccountProfileActivity : BaseActivity() {

    /**
     * Built lazily on first access, which happens in onCreate's setContentView, so every later
     * binding use shares this one inflated layout.
     */
    private val binding by createLazy { ActivityOfficialAccountProfileBinding.inflate(layoutInflater) }

    private val officialViewModel by viewModels<OfficialAccountViewModel>()
    private val settingViewModel by viewModels<SettingCommonViewModel>()
    private val mediaAdapter by createLazy { ProfileMediaAdapter(this) }

    /**
     * Read once from the intent, with a fixed value used when the "oid" extra is absent; passed as
     * the channel id to every conversation, history and router call here.
     */
    private val oid by createLazy { intent.getStringExtra("oid") ?: "RAUC9MVR" }
    /**
     * Empty when the extra is missing; used as the target id alongside oid.
     */
    private val id by createLazy { intent.getStringExtra("id") ?: "" }
    /**
     * Defaults to true; updateFollowUi shows the message button only when this and followed are
     * both true.
     */
    private val showMessage by createLazy {
        intent.getBooleanExtra("showMessage", true)
    }

    /**
     * Written by updateFollowUi from the follow icon's intrinsic width; progressDrawable reads it
     * only once, on first use, so the spinner keeps whatever size was set at that moment (0 by 0
     * if no follow UI update has run yet).
     */
    private var followIconSize: Int = 0
    private val progressDrawable by createLazy {
        ContextResUtils.getDrawable(this, R.drawable.beem_progressbar_style).apply {
            setBounds(0, 0, followIconSize, followIconSize)
        } as RotateDrawable
    }

    /**
     * Sweeps the RotateDrawable level over its full 0..10000 range once per second and repeats
     * until cancelled in updateFollowUi or onDestroy.
     */
    private val levelAnimator by createLazy {
        ObjectAnimator.ofInt(progressDrawable, "level", 0, 10000).also { it ->
            it.repeatCount = ValueAnimator.INFINITE
            it.repeatMode = ValueAnimator.RESTART
            it.setDuration(1000L)
        }
    }

    /**
     * Copy of the extras from the activity we return from; read and then reset to null by
     * onMapSharedElements so it applies to one return transition only.
     */
    private var savedBundle: Bundle? = null
    /**
     * Kept so showUnfollowDialog can refuse to open a second dialog while one is showing.
     */
    private var unfollowDialog: AlertDialogBuilder? = null

    /**
     * Runs before the exit shared-element mapping on return; copying the extras keeps the stored
     * values independent of the returned Intent.
     */
    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        val extras = data?.extras
        if (extras != null) {
            savedBundle = Bundle(extras)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Paired with the unregister in onDestroy; needed for onMessageEvent to receive refresh
        // events.
        EventBus.getDefault().register(this)

        // The profile-show event is reported only when the caller passed a "from" extra.
        val from = intent.getStringExtra("from")
        if (from != null) {
            AnalyticsTracker.getInstance().getReporter().track(
                "ProfileShow", mapOf(
                    "from_page" to from,
                    "profileType" to "officalAccountInfo"
                )
            )
        }

        // initViews runs first so the adapter and listeners exist before any data can arrive;
        // loadConversation gets oid and id before the observers and the loading calls that follow.
        initViews()
        officialViewModel.loadConversation(oid, id)
        observeViewModels()
        loadProfileAndHistory()
        // maps the returning media item's thumbnail for the shared element transition
        setupSharedElementCallback()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The animator repeats forever, so it is cancelled here to stop it outliving the activity.
        levelAnimator.cancel()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because it changes the adapter backing the media strip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageRefreshEvent) {
        mediaAdapter.removeMessage(event.message)
    }

    /**
     * Hides the list and empties the adapter, the same visibility call the history listener makes
     * when nothing is left to show.
     */
    private fun resetMediaList() {
        binding.listMedia.applyVisibility(reverse = true)
        mediaAdapter.clear()
    }

    private fun loadProfileAndHistory() {
        // Dismissed later by bindProfile on success or by applyProfile when the result carries no
        // profile.
        showLoadingDialog("loading...")

        officialViewModel.loadAccount()
        settingViewModel.getMediaCombineHistoryMessage(
            officialViewModel.conversationType, id, oid
        )
    }

    private fun observeViewModels() {
        // Account and detail results share one handler, so whichever arrives last decides what is
        // shown.
        officialViewModel.accountLiveData.observe(this, ::applyProfile)
        officialViewModel.detailLiveData.observe(this, ::applyProfile)
        // Refreshes the follow UI (which also stops the spinner) and, when the account is now
        // followed, opens the conversation through IMCenter.
        officialViewModel.followLiveData.observe(this) {
            updateFollowUi(binding)
            if (officialViewModel.followed) {
                IMCenter.getInstance().startConversation(
                    this,
                    officialViewModel.conversationType,
                    id,
                    oid,
                    officialViewModel.accountName
                )
            }
        }
        officialViewModel.topLiveData.observe(this) { top ->
            binding.settingPinToTop.setCheckedImmediatelyWithOutEvent(top)
        }
        officialViewModel.muteLiveData.observe(this) { mute ->
            binding.settingMute.setCheckedImmediatelyWithOutEvent(mute)
        }

        // The callback can arrive after the activity is finishing, so it is ignored then. isClear
        // empties the adapter first so a full reload replaces items instead of appending; an empty
        // result hides the list only if no items remain.
        settingViewModel.setListener { dataList, isClear ->
            if (!isFinishing && !isDestroyed) {
                if (isClear) mediaAdapter.clear()
                if (!dataList.isNullOrEmpty()) {
                    binding.listMedia.applyVisibility()
                    mediaAdapter.addMessages(dataList)
                } else if (mediaAdapter.itemCount == 0) {
                    binding.listMedia.applyVisibility(reverse = true)
                }
            }
        }

        // Share is shown only for a valid account; the follow button stays visible for a followed
        // account even when it is not valid, so it can still be unfollowed.
        officialViewModel.validLiveData.observe(this) {
            binding.tvShare.applyVisibility(officialViewModel.valid)
            binding.tvFollow.applyVisibility(officialViewModel.valid || officialViewModel.followed)
            binding.tvDeactivated.applyVisibility(officialViewModel.valid.not())
        }
    }

    /**
     * A failed Result or a null payload only dismisses the loading dialog and leaves the current
     * views as they are.
     */
    private fun applyProfile(result: Result<Broadcast>) {
        val info = result.getOrNull()
        if (info != null) {
            bindProfile(info)
        } else {
            dismissLoadingDialog()
        }
    }

    /**
     * Used when this activity is re-entered from a media viewer, to pick which thumbnail the
     * return transition animates into.
     */
    private fun setupSharedElementCallback() {
        setExitSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(
                names: MutableList<String>,
                sharedElements: MutableMap<String, View>,
            ) {
                // With no saved extras the framework's default mapping is left untouched.
                if (savedBundle == null) return

                // -1 stands for a missing "messageId" extra; the bundle is then discarded without
                // changing the mapping.
                val messageId: Int? = savedBundle?.getInt("messageId", -1)
                if (messageId == -1) {
                    savedBundle = null
                    return
                }

                // This is the last index; for an empty adapter the range 0..-1 runs no iterations
                // and the mapping ends up empty.
                val listSize = mediaAdapter.messageList.size - 1
                // Cleared up front so that at most the matched thumbnail is shared, and none at
                // all if the message is not found or is off screen.
                sharedElements.clear()
                names.clear()

                out@ for (i in 0..listSize) {
                    // Assumes every adapter item is a Message.
                    val message = mediaAdapter.messageList[i] as Message
                    if (messageId != message.messageId) continue

                    // Null when the matching item is scrolled out of view, in which case no shared
                    // element is registered.
                    val viewHolder = binding.listMedia.layoutManager?.findViewByPosition(i)
                    val messageType = MessageType.typeOf(message.objectName)
                    var sharedElement: View? = null
                    if (viewHolder != null && messageType != null) {
                        // Image, GIF and sight messages all use the same thumbnail view; any other
                        // type shares nothing.
                        sharedElement = when (messageType) {
                            MessageType.IMAGE, MessageType.GIF ->
                                viewHolder.findViewById(R.id.siv_media_thumb)
                            MessageType.SIGHT -> viewHolder.findViewById(R.id.siv_media_thumb)
                            else -> null
                        }
                    }
                    if (sharedElement != null) {
                        // The view returned by transitionViewFor, not the thumbnail itself, is
                        // registered under the message id as a string, so the returning screen has
                        // to use that same string as its transition name.
                        val transitionName = ConversationRouter
                            .transitionViewFor(sharedElement.context, sharedElement)
                        names.add(messageId.toString())
                        sharedElements[messageId.toString()] = transitionName
                    }
                    // Message ids are matched once; the loop stops at the first hit whether or not
                    // a view was found.
                    break@out
                }
                // Reset so that a later exit does not reuse a stale message id.
                savedBundle = null
            }

            override fun onSharedElementEnd(
                sharedElementNames: MutableList<String?>?,
                sharedElements: MutableList<View?>?,
                sharedElementSnapshots: MutableList<View?>?,
            ) {
                // After the transition each shared element view is detached from its parent.
                sharedElements?.forEach {
                    (it?.parent as ViewGroup).removeView(it)
                }
            }
        })
    }

    /**
     * Called for every profile result; it also re-applies share visibility and the follow UI, so
     * it can safely run again when detail data follows account data.
     */
    fun bindProfile(entity: Broadcast) {
        dismissLoadingDialog()
        setProfileName(binding, entity)
        binding.ivAvatar.loadWithPlaceholder(entity.avatar)
        binding.tvNameDesc.applyVisibility(entity.title.isNotEmpty())
        binding.tvNameDesc.text =
            getString(R.string.beem_official_account_name_format, entity.title)
        binding.tvDeactivated.applyVisibility(entity.type == 2)
        // The description is set only for ContactInfo. The equality check skips the re-layout when
        // the same text arrives twice, which would otherwise reset a description the user has
        // already expanded.
        if (entity is ContactInfo) {
            if (TextUtils.equals(binding.tvDesc.text, entity.url).not()) {
                binding.tvDesc.text = entity.url
                // lineCount is known only after layout, hence the post. Example: a 5-line
                // description shows "see more" and is clamped to 3 lines; tapping lifts the limit
                // to Int.MAX_VALUE and hides the button.
                binding.tvDesc.post {
                    binding.tvSeeMore.applyVisibility(binding.tvDesc.lineCount > 3)
                    if (binding.tvDesc.lineCount > 3)
                        binding.tvDesc.maxLines = 3
                }
                binding.tvSeeMore.setOnClickListener {
                    binding.tvDesc.maxLines = Int.MAX_VALUE
                    binding.tvSeeMore.applyVisibility(false)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }

        binding.tvShare.applyVisibility(officialViewModel.valid)
        binding.tvShare.setOnClickListener {
            forwardProfileCard()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        updateFollowUi(binding)
    }

    /**
     * When entity.count is 1, a trailing space is appended and replaced by an 18dp badge bitmap.
     * For the name "Ann" the text becomes "Ann " (length 4) and the span covers index 3 to 4. The
     * 4dp value goes into the third VerticalImageSpan argument in LTR and the fourth in RTL.
     */
    private fun setProfileName(binding: ActivityOfficialAccountProfileBinding, entity: Broadcast) {
        if (entity.count == 1) {
            val bitmap = BitmapUtils.scaleBitmap(
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.ic_official_account_certified
                ),
                18.dpToPx(), 18.dpToPx()
            )
            val originalStr = "${entity.name} "
            val spannable = SpannableStringBuilder(originalStr).also {
                it.setSpan(
                    VerticalImageSpan(
                        this, bitmap,
                        if (ResourceUtils.isRtlLayout()) 0 else 4.dpToPx(),
                        if (ResourceUtils.isRtlLayout()) 4.dpToPx() else 0,
                        0, 2
                    ),
                    originalStr.length - 1,
                    originalStr.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            binding.tvName.text = spannable
        } else {
            binding.tvName.text = entity.name
        }
    }

    /**
     * Pops the activity stack back to the main activity (through the router's filter), then starts
     * the conversation. Both name keys carry description and both portrait keys carry menuInfo;
     * search entry adds "from" = 1003.
     */
    private fun openChat(fromSearch: Boolean = false) {
        ActivityStack.getInstance().popUntil(
            BeemRouterUtils.getClassByPath("/main_app/main_activity"),
            BeemRouterUtils.getFilterNormalActivity()
        )
        val bundle = Bundle()
        bundle.putString("name", officialViewModel.description)
        bundle.putString("portraitUrl", officialViewModel.menuInfo)
        bundle.putString(
            "title", officialViewModel.description
        )
        bundle.putString("portrait_url", officialViewModel.menuInfo)
        if (fromSearch) bundle.putInt("from", 1003)
        ConversationRouter.startConversation(
            this, officialViewModel.conversationType,
            id, oid, bundle
        )
    }

    /**
     * Puts the spinner in the follow button's top drawable slot; updateFollowUi swaps back to the
     * static icon once the follow result arrives.
     */
    private fun startFollowAnimation() {
        binding.tvFollow.setCompoundDrawables(null, progressDrawable, null, null)
        levelAnimator.start()
    }

    /**
     * Serializes an ExtraModel that holds the oid and stores it as the card's extra, so the
     * forwarded card carries the profile oid.
     */
    private fun attachProfileOid(oid: String, officialCardMessage: OfficialCardMessage) {
        val extra = ExtraModel().apply {
            setProfileOid(oid)
        }.let { MessageExtraUtils.serializeExtraModel(it) }
        officialCardMessage.extra = extra
    }

    /**
     * The divider appears on any downward scroll and is hidden only by an upward scroll that ends
     * exactly at 0.
     */
    private fun setupScrollListener() {
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY > oldScrollY) {
                    binding.titleBarDivider.applyVisibility()
                } else if (scrollY < oldScrollY) {
                    if (scrollY == 0) {
                        binding.titleBarDivider.hide()
                    }
                }
            }
        )
    }

    /**
     * Unfollowing needs confirmation through a dialog; following starts the spinner and toggles
     * right away.
     */
    private fun bindClickListeners() {
        binding.tvFollow.setOnClickListener {
            if (officialViewModel.followed) {
                showUnfollowDialog()
            } else {
                startFollowAnimation()
                officialViewModel.toggleFollow()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.settingPinToTop.setSwitchCheckListener { v, checked ->
            officialViewModel.setTop(checked)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.settingMute.setSwitchCheckListener { v, checked ->
            officialViewModel.setMuted(checked)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        binding.settingStarredMessages.setOnClickListener {
            RouterUtils.routerActivity(
                "/veldator/starred_message_activity",
                bundleOf(
                    "targetId" to id,
                    "channelId" to oid,
                    "conversationType" to officialViewModel.conversationType.value
                )
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.settingClearChatHistory.setOnClickListener {
            showClearHistoryDialog()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.tvSearch.setOnClickListener {
            openChat(fromSearch = true)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Opens the full media list titled with accountName, while the adapter's "more" entry
        // passes description.
        binding.viewBackground3.setOnClickListener {
            MediaListViewActivity.start(
                this,
                officialViewModel.accountName,
                officialViewModel.conversationType,
                id,
                oid
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.tvMessage.setOnClickListener {
            openChat()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun setupMediaList() {
        mediaAdapter.setOnItemClickListener { message, position, v ->
            // position 12 is the adapter's "more" entry
            if (position == 12) {
                MediaListViewActivity.start(
                    this,
                    officialViewModel.description,
                    officialViewModel.conversationType,
                    id,
                    oid
                )
            } else {
                // The clicked view is passed along, so the viewer can run a shared-element
                // transition from that thumbnail.
                ConversationRouter.openMessage(this, null, message, 2, v)
            }
        }
        binding.listMedia.adapter = mediaAdapter
        // Horizontal orientation makes the media strip scroll sideways.
        binding.listMedia.layoutManager =
            LinearLayoutManagerWrapper(this).apply { orientation = RecyclerView.HORIZONTAL }
    }

    private fun initViews() {
        setupScrollListener()
        bindClickListeners()
        setupMediaList()
    }

    /**
     * Builds an official card from id, accountName, menuInfo and the current Rong user id, wraps
     * it in a Message with null target fields, and opens the forward picker with forward type 2.
     */
    private fun forwardProfileCard() {
        val officialCardMessage = OfficialCardMessage.obtain(
            id, officialViewModel.accountName, officialViewModel.menuInfo,
            RongCoreClient.getInstance().currentUserId, "", ""
        )
        // The !! means a null from obtain throws here, before anything is forwarded.
        attachProfileOid(oid, officialCardMessage!!)
        val sendMessage = Message.obtain(null, null, null, officialCardMessage)
        val messages = arrayListOf(sendMessage)
        val bundle = Bundle().apply {
            putParcelable(
                "params",
                ForwardParams.Builder()
                    .setMessages(messages)
                    .setForwardType(2)
                    .build()
            )
        }
        RouterUtils.routerActivity(
            this,
            "/beem_conversation/forward/forward_new",
            bundle
        )
    }

    /**
     * On confirm, history is cleared through the view model and the strip is reset locally without
     * waiting for a reload.
     */
    private fun showClearHistoryDialog() {
        AlertDialogBuilder(this).apply {
            setMessage(getString(R.string.profile_clean_group_chat_history))
                .setCancelText(getString(R.string.rc_cancel))
                .setConfirmText(getString(R.string.rc_confirm))
                .setConfirmListener {
                    officialViewModel.clearChatHistory(0, true)
                    resetMediaList()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            show()
        }
    }

    private fun showUnfollowDialog() {
        val unfollow = getString(R.string.rc_pub_service_info_unfollow)
        // Prevents a second dialog from stacking on a repeated tap.
        if (unfollowDialog?.isShowing == true) return
        val message = getString(
            R.string.beem_official_account_unfollow_tips,
            officialViewModel.accountName
        )
        unfollowDialog = AlertDialogBuilder(this).apply {
            setTitle(unfollow)
            setMessage(message)
            setConfirmText(R.string.rc_pub_service_info_unfollow)
            setConfirmTextColor(R.color.share_dialog_faile_text_color)
            setConfirmTextColor(R.color.baselib_tip_dialog_confirm_text_color)
            // Confirming follows the same path as following: spinner first, then toggle.
            setConfirmListener {
                startFollowAnimation()
                officialViewModel.toggleFollow()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            show()
        }
    }

    /**
     * Derives every follow-related view from followed, valid and showMessage. Example: followed
     * true and showMessage false leaves the message button hidden, so the search button is shown;
     * exactly one of the two is visible.
     */
    private fun updateFollowUi(binding: ActivityOfficialAccountProfileBinding) {
        binding.tvUnfollowDesc.applyVisibility(officialViewModel.followed.not())

        val drawable = ContextResUtils.getDrawable(
            this,
            if (officialViewModel.followed) R.drawable.ic_official_account_profile_followed
            else R.drawable.ic_official_account_profile_unfollow
        )
        // Setting this before any call to startFollowAnimation gives the lazily built spinner the
        // same size as the static icon.
        followIconSize = drawable.intrinsicWidth
        drawable.setBounds(0, 0, followIconSize, followIconSize)

        // Stops the spinner before its drawable is replaced, so the animator is not left running
        // after the follow result arrives.
        levelAnimator.cancel()
        binding.tvFollow.setCompoundDrawables(null, drawable, null, null)
        binding.tvFollow.text = getString(
            if (officialViewModel.followed) R.string.beem_official_account_following
            else R.string.rc_pub_service_info_follow
        )
        binding.tvFollow.applyVisibility(officialViewModel.valid || officialViewModel.followed)
        binding.groupFollowed.applyVisibility(officialViewModel.followed)
        binding.tvMessage.applyVisibility(officialViewModel.followed && showMessage)
        binding.tvSearch.applyVisibility(binding.tvMessage.visibility != View.VISIBLE)
    }
}
