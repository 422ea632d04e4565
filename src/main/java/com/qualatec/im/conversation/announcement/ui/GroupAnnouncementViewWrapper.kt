/*
 * Shows a group announcement banner in the conversation screen, and only for group conversations.
 * When a conversation starts, it subscribes to two LiveDataBus channels keyed by target id and to
 * the view model's announcement LiveData. Those callbacks feed showAnnouncement, which inflates
 * the ViewStub once and then either swaps in an AnnouncementView or clears the container. The last
 * announcement received is cached, so a repeated emission with the same text and status is
 * ignored. The publish event also relies on that cache to decide whether to open the announcement
 * screen. Observers are removed when the conversation ends or is destroyed.
 */
package com.qualatec.im.conversation.announcement.ui

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.conversation.state.CurrentConversation
import app.util5.DensityUtils
import util.ResourceUtils
import util.ToastUtils
import com.qualatec.baselib.model.Resource
import com.qualatec.im.base.viewwrapper.BaseViewWrapper
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.memberstatus.MemberStatusStore
import com.qualatec.im.conversation.restructure.R as RestructureR
import com.qualatec.im.conversation.restructure.databinding.ActivityConversationRestructureBinding
import com.qualatec.im.db.dbentity.GroupAnnouncementEntity
import com.qualatec.im.group.ui.GroupAnnouncementActivity
import com.qualatec.im.group.viewmodel.GroupAnnouncementViewModel
import com.qualatec.im.widget.AnnouncementView
import bus.LiveDataBus
import io.rong.imlib.model.Conversation

class GroupAnnouncementViewWrapper(
    context: AppCompatActivity,
    lifecycle: Lifecycle,
    vb: ActivityConversationRestructureBinding,
) : BaseViewWrapper(context, lifecycle) {
    private var noticeRoot : View? = null
    private var noticeContainer: ViewGroup? = null
    private val binding : ActivityConversationRestructureBinding

    val viewModel: GroupAnnouncementViewModel by lazy {
        ViewModelProvider(context).get(GroupAnnouncementViewModel::class.java)
    }

    /**
     * Kept so unregisterObservers can detach from the same LiveData instance that registration
     * subscribed to.
     */
    private var announcementLiveData: LiveData<Resource<GroupAnnouncementEntity>>? = null

    private val publishObserver = Observer<String> {
        onPublishAnnouncement(it)
    }

    private fun onPublishAnnouncement(it: String) {
        val conversation = CurrentConversation
        // Bus events carry a target id, and events for other conversations are ignored.
        if (it != conversation.targetId) {
            return
        }
        // Without a cached announcement from the view model there is nothing to open, so the event
        // is dropped.
        val g: GroupAnnouncementEntity? = null ?: announcement
        if (g == null) {
            return
        }

        if (!MemberStatusStore.isMemberBlocked()) {
            ToastUtils.show(R.string.group_announcement_member_out_group_tip)
            return
        }

        // Deletion is reported only when the cached text is empty and the member is neither active
        // nor pending. In every other case the screen opens, even for empty text.
        if (TextUtils.isEmpty(announcement?.announcement) &&
            !MemberStatusStore.isMemberActiveOrPending()
        ) {
            ToastUtils.show(R.string.group_announcement_has_been_delete)
            return
        }
        GroupAnnouncementActivity.start(
            mContext,
            conversation.channelId,
            conversation.targetId
        )
    }

    private val dismissObserver = Observer<String> {
        onDismissAttach(it)
    }

    private fun onDismissAttach(it: String) {
        // Passing null makes showAnnouncement take its empty-text branch, which clears the banner.
        if (TextUtils.equals(it, CurrentConversation.targetId)) {
            showAnnouncement(null)
        }
    }

    private val announcementObserver = Observer<Resource<GroupAnnouncementEntity>> {
        onAnnouncementChanged(it)
    }

    private fun onAnnouncementChanged(it: Resource<GroupAnnouncementEntity>) {
        val datum = it.data
        // Emissions without data, such as loading or error states, leave the current banner as it
        // is.
        if (datum == null) {
            return
        }
        // An emission with unchanged text and status returns before any view work.
        if (announcement?.announcement == datum.announcement &&
            announcement?.status == datum.status
        ) {
            return
        }
        announcement = datum
        val content: String? = announcement?.announcement
        // Empty text updates the cache but does not clear a banner that is already shown, because
        // showAnnouncement is skipped.
        if (!content.isNullOrEmpty()) {
            showAnnouncement(announcement)
        }
    }
    private var announcement: GroupAnnouncementEntity? = null

    init {
        binding = vb
        lifecycle.addObserver(this)
        bindViews(vb)
    }

    private fun registerObservers() {
        val conversationInfo = CurrentConversation
        var conversationType: Conversation.ConversationType = conversationInfo.type
        // Non-group conversations get no subscriptions and an emptied, hidden container. If the
        // stub was never inflated, both calls do nothing.
        if (conversationType != Conversation.ConversationType.GROUP) {
            noticeContainer?.removeAllViews()
            noticeContainer?.visibility = View.GONE
            return
        }
        LiveDataBus.get().with("publish_show_group_announcement", String::class.java)
            .observe(mContext, publishObserver)
        LiveDataBus.get().with("dismiss_group_announcement_attach", String::class.java)
            .observe(mContext, dismissObserver)
        announcementLiveData = viewModel.getGroupAnnouncement(
            conversationInfo.channelId,
            conversationInfo.targetId,
        )
            ?.also {
                it.observe(mContext, announcementObserver)
            }
    }

    private fun unregisterObservers() {
        LiveDataBus.get().with("publish_show_group_announcement", String::class.java)
            .removeObserver(publishObserver)
        LiveDataBus.get().with("dismiss_group_announcement_attach", String::class.java)
            .removeObserver(dismissObserver)
        // The optional call covers the case where no announcement LiveData was ever obtained.
        announcementLiveData?.removeObserver(announcementObserver)
    }

    private fun bindViews(viewBinding: ActivityConversationRestructureBinding) {
        val vsGroupNotice = viewBinding.vsGroupNotice
    }

    private fun showAnnouncement(datum: GroupAnnouncementEntity?) {
        // A ViewStub can be inflated only once, so the container is cached and this check prevents
        // a second inflate.
        if (noticeContainer == null) {
            noticeContainer = binding.vsGroupNotice.inflate() as ViewGroup
            noticeRoot = noticeContainer?.findViewById<View>(RestructureR.id.root)
        }
        // Empty text, or a null datum from the dismiss event, clears the banner and sets the
        // bottom margin to 0 while keeping the 12dp side margins.
        if (TextUtils.isEmpty(datum?.announcement)) {
            noticeContainer?.removeAllViews()
            var params =
                noticeContainer?.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(DensityUtils.dp2px(12f), 0, DensityUtils.dp2px(12f), 0)
            noticeContainer?.layoutParams = params
            return
        }
        // Only status 0 is rendered; any other status leaves the container's current contents
        // unchanged.
        if (datum?.status == 0) {
            val view = AnnouncementView(mContext, datum)
            noticeContainer?.removeAllViews()
            var params =
                noticeContainer?.layoutParams as ViewGroup.MarginLayoutParams
            // Adds an 8dp bottom margin, which the cleared state sets back to 0. The child's
            // height comes from rc_notice_item_height.
            params.setMargins(DensityUtils.dp2px(12f), 0, DensityUtils.dp2px(12f), DensityUtils.dp2px(8f))
            noticeContainer?.layoutParams = params
            noticeContainer?.addView(
                view.rootView,
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ResourceUtils.getResources().getDimension(R.dimen.rc_notice_item_height).toInt()
                )
            )
        }
    }

    override fun onConversationCreated(intent: Intent?) {
        registerObservers()
    }

    override fun onConversationDestroy() {
        unregisterObservers()
    }

    /**
     * Registration runs again for each new conversation so it rereads the type and ids from
     * CurrentConversation.
     */
    override fun onNewConversationStart(intent: Intent?) {
        registerObservers()
    }

    override fun onLastConversationEnd() {
        unregisterObservers()
    }
}
