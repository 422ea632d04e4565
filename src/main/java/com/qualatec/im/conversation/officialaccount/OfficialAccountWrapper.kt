/*
 * Drives the official-account parts of the conversation screen: the title bar's avatar, name,
 * organisation tag and last-seen label, and the bottom area, which switches between the input
 * extension and a follow or deactivated panel. On resume, on leaving search, and from the follow
 * callback, checkOfficialAccountStatus requests the broadcast list, awaits the account status from
 * the view model and subscribes to that account, so later broadcasts re-run setupOfficialAccount.
 * setupOfficialAccount picks the bottom widget, binds the title bar and writes the account back
 * into CurrentConversation. A searchMode flag, kept current by a ModeManager listener, suppresses
 * the panel while searching.
 */
package com.qualatec.im.conversation.officialaccount

import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import ext.applyVisibility
import ext.dpToPx
import ext.hide
import app.broadcast2.BroadcastListener
import app.broadcast2.Broadcast
import app.broadcast2.ContactInfo
import app.conversation.state.CurrentConversation
import app.editmode.ModeManager
import app.model.OfficialAccountItemReq
import app.util5.ContextResUtils
import com.bumptech.glide.Glide
import com.qualatec.baselib.common.Consts
import com.qualatec.im.base.viewwrapper.BaseViewWrapper
import com.qualatec.im.conversation.restructure.R
import com.qualatec.im.conversation.restructure.databinding.ActivityConversationRestructureBinding
import com.qualatec.kit.widget.ConversationCommonStyleTitleBar
import com.qualatec.protocol.db.dbentity.OrgInfoEntity
import com.qualatec.protocol.org.OrgInfoProvider
import mode.ConversationMode
import imservice.ImManagerProvider
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.launch
import mode.ModeListener
import router.RouteNavigator

/**
 * Reads and writes the shared CurrentConversation state rather than holding its own conversation
 * ids, so every method acts on whichever conversation is current when it runs.
 */
class OfficialAccountWrapper(
    context: AppCompatActivity,
    lifecycle: Lifecycle,
    val binding: ActivityConversationRestructureBinding
) : BaseViewWrapper(context, lifecycle) {

    private val titleBar by lazy { binding.rcTitleBar }

    /**
     * Stays null until the panel stub is first inflated; null-safe calls on it are no-ops before
     * that.
     */
    private var panelView: View? = null
    /**
     * The account currently subscribed to with accountListener; replaced on each successful status
     * check and unsubscribed on every end-of-conversation path.
     */
    private var officialAccount: ContactInfo? = null
    /**
     * When true, checkOfficialAccountStatus hides the panel instead of showing it.
     */
    private var searchMode: Boolean = false
    private lateinit var viewModel: OfficialAccountViewModelImpl

    /**
     * Re-applies the bottom widget and title bar on every broadcast from the subscribed account.
     */
    private val accountListener = object : BroadcastListener {
        override fun onBroadcast(officialAccount: Broadcast) {
            setupOfficialAccount(officialAccount)
        }

    }

    /**
     * The view model is created before anything can call checkOfficialAccountStatus, which reads
     * it; the lifecycle observer is what later routes onResume to that check.
     */
    init {
        lifecycle.addObserver(this)
        initViewModel(context)
        registerModeListener()
    }

    private fun initViewModel(context: AppCompatActivity) {
        viewModel = ViewModelProvider(context)[OfficialAccountViewModelImpl::class.java]
    }

    fun checkOfficialAccountStatus() {
        // The official status view is hidden first; only bindAccountDetail shows it again once
        // account data arrives.
        binding.rcTitleBar.getOfficialStatusView().hide()
        if (CurrentConversation.type == Conversation.ConversationType.OFFICIAL_ACCOUNT && !searchMode) {
            binding.rcTitleBar.getTeamMarkView().hide()
            // Resets the follow button to its text view, undoing the state followAccount leaves
            // while a follow is pending.
            getOrInflatePanelView()?.apply{
                val followButton = findViewById<View>(R.id.official_follow_panel_btn_pro)
                followButton.hide()
                val followButtonTextview = findViewById<View>(R.id.official_follow_panel_btn_tv)
                followButtonTextview.applyVisibility()
            }
            ImManagerProvider.getTopicManager().fetchBroadcastList(
                OfficialAccountItemReq(
                    CurrentConversation.channelId,
                    CurrentConversation.targetId
                )
            )
            // Runs in the lifecycle's coroutine scope, so the await is cancelled when the
            // lifecycle is destroyed.
            mLifecycle.coroutineScope.launch {
                val officialAccountStatus = viewModel.getOfficialAccountStatus(
                    CurrentConversation.channelId, CurrentConversation.targetId
                )
                // If the status holds no value, nothing changes and the previous subscription
                // stays in place.
                officialAccountStatus.await().getValue()?.let {
                    // The old listener is removed before the swap so at most one account notifies
                    // this wrapper.
                    officialAccount?.removeListener(accountListener)
                    officialAccount = it
                    officialAccount?.addListener(accountListener)
                    setupOfficialAccount(it)
                }
            }
        } else {
            // Covers non-official conversations and search mode; the panel is hidden only if it
            // was ever inflated.
            panelView?.hide()
        }
    }

    /**
     * Swaps the follow text for the pro view before the request; the passed callback re-runs the
     * status check, which swaps them back.
     */
    fun followAccount() {
        panelView?.apply {
            findViewById<View>(R.id.official_follow_panel_btn_tv).hide()
            val proButton = findViewById<View>(R.id.official_follow_panel_btn_pro)
            proButton.applyVisibility()
        }
        viewModel.followOfficialAccount(
            CurrentConversation.targetId,
            CurrentConversation.channelId,
            ::checkOfficialAccountStatus
        )

    }

    /**
     * Caches the first inflation so the stub is inflated at most once for this wrapper; later
     * calls reuse the same view.
     */
    fun getOrInflatePanelView(): View? {
        if (panelView == null) {
            panelView = binding.vsOfficialStatusPanel.inflate()
        }
        return panelView
    }

    /**
     * 跟随搜索状态，退出搜索时重新检查公众号状态
     */
    fun registerModeListener() {
        ModeManager
            .registerModeChangeListener(object : ModeListener {
                override fun onModeChanged(mode: ConversationMode, isEnter: Boolean) {
                    // Only search-mode changes in official-account conversations matter; entering
                    // just sets the flag, leaving also re-checks because the panel was kept hidden
                    // meanwhile.
                    if (mode != ConversationMode.SEARCH) return
                    if (CurrentConversation.type != Conversation.ConversationType.OFFICIAL_ACCOUNT) return
                    if (isEnter) {
                        setSearchMode(true)
                    } else {
                        setSearchMode(false)
                        checkOfficialAccountStatus()
                    }
                }
            })
    }


    fun setupOfficialAccount(officialAccount: Broadcast) {
        // The widget and title bar are bound before the account is written to CurrentConversation,
        // both inside one coroutine on the wrapper's lifecycle.
        mLifecycle.coroutineScope.launch {
            switchBottomWidget(officialAccount)
            bindAccountDetail(officialAccount)
            CurrentConversation.setConversation(
                officialAccount.id,
                CurrentConversation.channelId,
                Conversation.ConversationType.OFFICIAL_ACCOUNT,
                officialAccount
            )
        }
    }

    fun bindAccountDetail(officialAccountDetail: Broadcast) {
        Glide.with(mContext)
            .load(officialAccountDetail.avatar)
            .into(titleBar.avatarView)
        titleBar.getMiddleView().text = officialAccountDetail.name
        titleBar.getTeamMarkView().hide()
        // The status view is shown only when count is exactly 1.
        titleBar.getOfficialStatusView().applyVisibility(officialAccountDetail.count == 1)
        // The organisation tag is used only outside the default org; if the channel matches none
        // of the user's orgs, the tag stays visible with its previous text.
        if (CurrentConversation.channelId != Consts.DefaultOrgCode) {
            val orgs = OrgInfoProvider.getInstance().myOrgList
            titleBar.officialOrgName.applyVisibility()
            val curOrg = orgs.firstOrNull { it.orgCode == CurrentConversation.channelId }
            curOrg?.let {
                titleBar.officialOrgName.text = "@${curOrg.shortName}"
            }
        } else {
            titleBar.officialOrgName.hide()
        }
        // Both the avatar and the title block open the same profile page.
        titleBar.avatarView.setOnClickListener { openProfile() }
        titleBar.getMiddleRootView().setOnClickListener { openProfile() }
    }


    // -1：公众号已停用，0：隐藏最后在线，1：显示最后在线
    fun updateLastSeenView(status: Int) {
        // Statuses 1 and 0 set identical text and styling and differ only in visibility; -1 uses
        // the deactivated text at 8dp with a tag background and 4dp side padding; any other value
        // leaves the view untouched.
        when (status) {
            1 -> {
                titleBar.setLastSeenVisible(View.VISIBLE)
                titleBar.lastSeen.apply {
                    text = mContext.getString(R.string.beem_app_last_seen_normal)
                    // Background and padding are cleared here because the -1 branch sets them on
                    // the same view, which would otherwise keep the tag look.
                    background = null
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                    setPadding(0, 0, 0, 0)
                }
            }

            0 -> {
                titleBar.setLastSeenVisible(View.GONE)
                titleBar.lastSeen.apply {
                    text = mContext.getString(R.string.beem_app_last_seen_normal)
                    background = null
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                    setPadding(0, 0, 0, 0)
                }
            }

            -1 -> {
                titleBar.setLastSeenVisible(View.VISIBLE)
                titleBar.lastSeen.apply {
                    text = mContext.getString(R.string.beem_official_account_deactivated)
                    background = ContextResUtils.getDrawable(mContext, R.drawable.officical_account_deactivated_tag_bg)
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f)
                    setPadding(4.dpToPx(), 0, 4.dpToPx(), 0)
                }
            }
        }

    }

    fun setSearchMode(enable: Boolean) {
        searchMode = enable
    }


    fun openProfile() {
        // Passes the channel id as "oid" and the target id as "id", read from CurrentConversation
        // at click time.
        RouteNavigator
            .getInstance()
            .build("/official_account/profile")
            .with(
                bundleOf(
                    "oid" to CurrentConversation.channelId,
                    "id" to CurrentConversation.targetId,
                    "showMessage" to false,
                    "from" to "conversation"
                )
            )
            .navigation(mContext)
    }

    fun switchBottomWidget(officialAccountDetail: Broadcast) {
        // Type 2 shows the deactivated panel: the follow button is hidden, the disable image
        // shown, and the last-seen label turned into the deactivated tag.
        if (officialAccountDetail.type == 2) {
            binding.vsExtension.hide()
            getOrInflatePanelView()?.apply {
                applyVisibility()
                findViewById<TextView?>(R.id.official_follow_panel_title)?.apply {
                    text = mContext.getString(R.string.beem_official_account_deactivated_status_title)
                }
                findViewById<View>(R.id.official_follow_panel_btn).hide()
                findViewById<View>(R.id.official_disable_img).applyVisibility()
                findViewById<View>(R.id.status_layout).apply {
                    // Reassigning layoutParams after editing the width makes the view lay itself
                    // out again; the follow branch below sets the width back to 0.
                    val layoutParam = layoutParams
                    layoutParam.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = layoutParam
                }
            }
            updateLastSeenView(-1)
            // Returns early so the follow logic below never overrides the deactivated panel.
            return
        }

        updateLastSeenView(1)
        // When isEnabled is true the input extension is shown and the panel hidden; otherwise the
        // follow panel is shown with a button that calls followAccount.
        if (officialAccountDetail.isEnabled) {
            binding.vsExtension.applyVisibility()
            panelView?.hide()
            "switchBottomWidget: isFollow = ${officialAccountDetail.isEnabled}"
            if (officialAccountDetail.isEnabled) {
                binding.vsExtension.applyVisibility()
                panelView?.hide()
            } else {
                binding.vsExtension.hide()
                getOrInflatePanelView()?.apply {
                    applyVisibility()
                    findViewById<TextView>(R.id.official_follow_panel_title)?.apply {
                        text =
                            mContext.getString(R.string.beem_official_account_unfollow_status_title)
                    }
                    findViewById<View>(R.id.official_follow_panel_btn).applyVisibility()
                    findViewById<View>(R.id.official_follow_panel_btn).setOnClickListener {
                        followAccount()
                    }
                }
            }
            return
        }

        // Reached only when isEnabled is false; besides showing the follow button it hides the
        // disable image that a deactivated account may have left visible.
        binding.vsExtension.hide()
        getOrInflatePanelView()?.apply {
            applyVisibility()
            findViewById<TextView>(R.id.official_follow_panel_title)?.apply {
                text =
                    mContext.getString(R.string.beem_official_account_unfollow_status_title)
            }
            findViewById<View>(R.id.official_follow_panel_btn).applyVisibility()
            findViewById<View>(R.id.official_disable_img).hide()
            findViewById<View>(R.id.official_follow_panel_btn).setOnClickListener {
                followAccount()
            }
            findViewById<View>(R.id.status_layout).apply {
                val layoutParam = layoutParams
                layoutParam.width = 0
                layoutParams = layoutParam
            }
        }


    }

    override fun onConversationDestroy() {
        super.onConversationDestroy()
        // Each end path drops the subscription so the listener cannot update this screen after the
        // conversation is gone.
        officialAccount?.removeListener(accountListener)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        officialAccount?.removeListener(accountListener)
    }

    override fun onLastConversationEnd() {
        // Resets the screen to its plain state: extension shown, panel hidden, last-seen label
        // gone.
        binding.vsExtension.applyVisibility()
        panelView?.hide()
        updateLastSeenView(0)
        officialAccount?.removeListener(accountListener)
    }

    override fun onNewConversationStart(intent: Intent?) {
        super.onNewConversationStart(intent)
        // Syncs the flag with the current mode, since the mode listener only reports later
        // changes.
        searchMode = ModeManager
            .currentMode == ConversationMode.SEARCH
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Every resume re-checks, so follow state and deactivation are refreshed when the user
        // returns.
        checkOfficialAccountStatus()
    }

    companion object
}
