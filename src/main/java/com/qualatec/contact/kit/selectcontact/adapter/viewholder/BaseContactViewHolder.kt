/*
 * Binds contact rows that can report and change a contact's block state. Each bind stores the
 * contact id as a view tag under R.id.tvBlocked. The asynchronous block query and the block-change
 * listener compare against that tag before calling back, so results for a contact the holder no
 * longer shows are dropped. The listener is added and removed under a random per-holder token, and
 * unblocking goes through a confirmation dialog followed by a block-removal request.
 */
package com.qualatec.contact.kit.selectcontact.adapter.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import blocklist.BlockGetItemReq
import blocklist.BlockStatusBean
import blocklist.BlockRemoveUserReq
import listener.BlockListListener
import com.qualatec.contact.kit.R
import com.qualatec.contact.kit.contactbook.ui.BaseActivity
import com.qualatec.contact.kit.selectcontact.dialog.UnblockDialog
import com.qualatec.widget.base.BaseViewHolder
import com.qualatec.widget.dialog.BaseM3AlertDialog
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo
import com.qualatec.widget.selectcontact.model.ConversationInfo
import imservice.ImManagerProvider
import kotlin.random.Random

open class BaseContactViewHolder(context: Context?, layoutId: Int, parent: ViewGroup) : BaseViewHolder<BaseSelectContactInfo>(context, layoutId, parent) {

    private var listener: BlockListListener? = null
    /**
     * Random for each holder; it is the key passed to both addListener and removeListener.
     */
    private val token = Random.nextInt().toString()
    override fun bindData(position: Int, bean: BaseSelectContactInfo, payloads: MutableList<Any?>?) {
        val userId = getContactId(bean)
        // An empty id stores a null tag, so a later comparison with the empty string from
        // getContactId never matches.
        if (!TextUtils.isEmpty(userId)) {
            itemView.setTag(R.id.tvBlocked, userId)
        } else {
            itemView.setTag(R.id.tvBlocked, null)
        }
        // Rebinding drops any listener registered under this holder's token for the previous
        // contact.
        ImManagerProvider.getChatManager().removeListener(token)
    }

    fun checkBlocked(bean: BaseSelectContactInfo, callback: () -> Unit) {
        val userId = getContactId(bean)
        ImManagerProvider.getChatManager().getBlock(BlockGetItemReq(userId)).addCallback { result ->
            result.getValue()?.let {
                // The bean is updated even when the row has been rebound; only the callback waits
                // on a matching tag. A null result changes nothing.
                bean.selected = it.isBlock
                if (bean.selected && userId == itemView.getTag(R.id.tvBlocked) ) {
                    callback()
                }
            }
        }
    }

    /**
     * Conversations use their target id, which must not be null; other contacts yield an empty
     * string when the user id is null or empty.
     */
    private fun getContactId(contact: BaseSelectContactInfo): String {
        return if (contact is ConversationInfo) {
            contact.getTargetId()!!
        } else {
            val userId = contact.userId
            if (TextUtils.isEmpty(userId)) "" else userId.toString()
        }
    }

    fun observeBlockState(bean: BaseSelectContactInfo, callback: (Boolean) -> Unit) {
        if (listener != null) {
            ImManagerProvider.getChatManager().removeListener(token)
        }
        val targetUser = getContactId(bean)
        val listener: BlockListListener = object : BlockListListener {
            override fun onChanged(info: BlockStatusBean) {
                // targetUser is captured at registration, so once the holder is rebound to another
                // contact these events no longer reach callback.
                if (targetUser == itemView.getTag(R.id.tvBlocked)) {
                    callback(info.isBlock)
                }
            }

        }
        this.listener = listener
        val targetUserId = getContactId(bean)
        ImManagerProvider.getChatManager().addListener(targetUserId, token, listener)
    }

    private fun deleteContact(bean: BaseSelectContactInfo, callback: () -> Unit) {
        val context = itemView.context
        // The loading dialog is shown and later reset only when the context is a BaseActivity.
        if (context is BaseActivity) {
            context.showLoadingDialog("")
        }
        val targetUser = getContactId(bean)
        val request = BlockRemoveUserReq(listOf(targetUser))
        ImManagerProvider.getChatManager().removeBlock(request).addCallback { result ->
            if (result.getValue() == true) {
                bean.selected = false
                callback()
            }
            val context = itemView.context
            if (context is BaseActivity) {
                context.resetLoadingDialog()
            }
        }
    }

    fun confirmUnblock(bean: BaseSelectContactInfo, callback: () -> Unit) {
        val title = context.getString(R.string.beem_contact_kit_unblock_contact_tip, bean.displayName)
        val dialog: BaseM3AlertDialog = UnblockDialog(title)
        dialog.setRightClickListener {
            deleteContact(bean, callback)
        }
        val activity = context
        // Outside a FragmentActivity the dialog is never shown, so the tap has no effect.
        if (activity is FragmentActivity) {
            dialog.show(activity)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ImManagerProvider.getChatManager().removeListener(token)
        listener = null
    }
}
