/*
 * Renders a user's broadcast list in a RecyclerView, either as one full-height empty-state row or
 * as one row per BroadcastInfo. The caller stores the org code and two preview maps through
 * setters, then pushes items through setData, which triggers the rebind. Each row's preview text
 * comes from the conversation map first, then the content map, then a member-count fallback. Edit
 * mode on an item swaps the normal background for a selection mask and disables the info button.
 * Tapping info in normal mode routes to the broadcast detail screen.
 */
package com.qualatec.im.broadcast.adapter

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import com.qualatec.baselib.common.Consts
import com.qualatec.baselib.common.sp.UserCacheInfoManager
import com.qualatec.im.broadcast.bean.BroadcastInfo
import com.qualatec.im.broadcast.bean.getName
import com.qualatec.im.conversation.R
import com.qualatec.im.conversationlist.model.BroadcastConversation
import com.qualatec.im.conversationlist.viewmodel.BroadcastConversationHandler
import com.qualatec.imkit.widget.adapter.BaseAdapter
import com.qualatec.imkit.widget.adapter.ViewHolder
import com.qualatec.protocol.router.RouterUtils
import broadcast.ArgumentKeys
import util.ResourceUtils

class MemberBroadcastListAdapter : BaseAdapter<BroadcastInfo>() {
    private var orgCode: String? = Consts.DefaultOrgCode
    /**
     * The empty and item view types are fixed negatives, and getItemViewType picks between them
     * only by isEmptyViewShown.
     */
    private val viewTypeEmpty = -200
    private val viewTypeItem = -300
    private var conversationMap: Map<String, BroadcastConversation>? = null
    private var contentMap: Map<String, String>? = null

    init {
        // Stable ids pair with the getItemId override, so rows keep their identity across
        // notifyDataSetChanged.
        super.setHasStableIds(true)
    }

    private fun setItems(items: List<BroadcastInfo>?) {
        // A null list leaves the current data untouched, but setData still notifies.
        items ?: return
        data.clear()
        data.addAll(items)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (isEmptyViewShown) {
            val info = UserCacheInfoManager.getInstance().getUserCacheInfo()
            // The default org gets a tip formatted with the cached user's phone number, and any
            // other org gets a fixed org tip.
            val noDataTips = if (orgCode == Consts.DefaultOrgCode) {
                val phoneNumber = info?.getPhoneNumber()
                ResourceUtils.getFormattedString(com.qualatec.im.conversation.R.string.beem_broadcast_no_data_tips_default, phoneNumber)
            } else {
                ResourceUtils.getStringRes(com.qualatec.im.conversation.R.string.beem_broadcast_no_data_tips_org)
            }
            // Forces the empty row to fill the list height.
            holder.itemView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            holder.getView<TextView>(R.id.tv_no_result).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            holder.getView<TextView>(R.id.tv_no_result).setLineSpacing(1f, 1.2f)
            holder.getView<TextView>(R.id.tv_no_result).text = noDataTips
            holder.getView<TextView>(R.id.tv_reload).visibility = View.GONE
            return
        }

        var pos = position
        // Adapter positions include headers, so they are shifted to data indices. A position past
        // the data is left unbound.
        pos -= headerCount
        if (pos >= data.size) {
            return
        }
        val item = data[pos]
        bindItem(holder, item)
        holder.itemView.setOnClickListener { v ->
            val layoutPosition = holder.layoutPosition - headerCount
            itemClickListener!!.onItemClick(v, holder, layoutPosition)
        }
        holder.itemView.setOnLongClickListener { v ->
            itemClickListener?.onItemLongClick(v, holder, holder.layoutPosition - headerCount) == true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            viewTypeEmpty -> createEmptyViewHolder(parent)
            viewTypeItem -> createItemViewHolder(parent, viewType)
            else -> createEmptyViewHolder(parent)
        }
    }

    override fun setData(data: MutableList<BroadcastInfo>?) {
        setItems(data)
        notifyDataSetChanged()
    }

    private fun setSelectedState(holder: ViewHolder, selected: Boolean) {
        holder.setSelected2(R.id.iv_broadcast_selected, selected)
        val clrId = if (selected) R.color.beem_broadcast_item_select_mask_color else R.color.color_transparent
        holder.setBackgroundColor2(R.id.view_select_mask, ContextCompat.getColor(holder.context, clrId))
    }

    private fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder.inflate2(parent.context, parent, R.layout.broadcast_list_item)
        return holder
    }

    private fun createEmptyViewHolder(parent: ViewGroup): ViewHolder {
        val holder: ViewHolder
        val emptyView = emptyView
        val emptyLayoutRes = emptyLayoutRes
        // Order of choice: an explicit empty view, then a non-zero empty layout resource, then the
        // ordinary item layout.
        holder = if (emptyView != null) {
            ViewHolder.createViewHolder(parent.context, emptyView)
        } else if (emptyLayoutRes != 0) {
            ViewHolder.inflate2(parent.context, parent, emptyLayoutRes)
        } else {
            ViewHolder.inflate2(parent.context, parent, R.layout.broadcast_list_item)
        }
        return holder

    }

    private fun bindItem(holder: ViewHolder, broadcastInfo: BroadcastInfo) {
        val tvTitle = holder.getView<TextView>(R.id.tv_broadcast_name)
        val tvContent = holder.getView<TextView>(R.id.tv_message_content)
        val ivInfo = holder.getView<AppCompatImageButton>(R.id.iv_info)
        // Both branches set background, checkbox visibility and mask, because recycled holders
        // would otherwise keep the previous row's edit state.
        if (broadcastInfo.isEditMode) {
            holder.itemView.background = null
            holder.setVisibleOrGone(R.id.iv_broadcast_selected, true)
            setSelectedState(holder, broadcastInfo.isSelected)
        } else {
            holder.itemView.background = AppCompatResources.getDrawable(
                holder.context,
                R.drawable.broadcast_list_new_bg_selector
            )
            holder.setVisibleOrGone(R.id.iv_broadcast_selected, false)
            setSelectedState(holder, false)
        }

        tvTitle.text = broadcastInfo.getName()

        val broadcast = broadcastInfo.broadcast
        // Cleared first so a recycled holder never shows another broadcast's preview.
        tvContent.text = null
        if (conversationMap != null && broadcast !=null) {
            val conversation = conversationMap!![BroadcastConversationHandler.broadcastKey(broadcast)]
            tvContent.text = conversation?.conversationContent
        }

        if (contentMap != null && broadcast !=null) {
            val oldContent = tvContent.text
            // The content map is consulted only when the conversation map gave no text.
            if (oldContent == null || oldContent.isEmpty()) {
                tvContent.text = contentMap!![broadcast.getInfo().id]
            }
        }

        val content = tvContent.text
        if (content.isNullOrEmpty()) {
            // Last fallback. For example, a broadcast with 3 users and no map entries shows the
            // created notice formatted with 3. A null broadcast gives 0.
            tvContent.text = ResourceUtils.getFormattedString(R.string.beem_broadcast_create_notification,broadcast?.getUsers()?.size ?:0 )
        }

        if (broadcastInfo.isEditMode) {
            // In edit mode the listener is removed, and openBroadcastList separately ignores
            // edit-mode items.
            ivInfo.setOnClickListener(null)
        } else {
            ivInfo.setOnClickListener { v ->
               openBroadcastList(
                    broadcastInfo,
                    v
                )
            }
        }
    }

    override fun getItemId(position: Int): Long {
        if (!isEmptyViewShown) {
            val pos = position - headerCount
            val item = data.get(pos)
            item.broadcast?.getInfo()?.let {
                // The id hashes the concatenated name, info id and broadcast hashCode. It
                // therefore changes when any of them changes, and items without info use the base
                // id.
                val source = item.getName() + item.broadcast?.getInfo()?.id + (item.broadcast?.hashCode() ?: 0)
                return source.hashCode().toLong()
            }
        }
        return super.getItemId(position)
    }



    override fun getItemViewType(position: Int): Int {
        return if (isEmptyViewShown)
            viewTypeEmpty
        else
            viewTypeItem
    }

    fun setConversationMap(conversationMap: Map<String, BroadcastConversation>?) {
        // Only stores the map. Rows read it the next time they are bound.
        this.conversationMap = conversationMap
    }

    fun setContentMap(contentMap: Map<String, String>?) {
        this.contentMap = contentMap
    }

    companion object {
        @JvmStatic
        fun openBroadcastList(broadcastInfo: BroadcastInfo, view: View) {
            // Only non-edit items route. Org id, broadcast id and name go into the bundle even
            // when null.
            if (broadcastInfo.isEditMode) {
                return
            }
            val bundle = Bundle()
            val orgId = broadcastInfo.broadcast?.getInfo()?.orgId
            val id = broadcastInfo.broadcast?.getInfo()?.id
            val broadcastName = broadcastInfo.getName()
            bundle.putString(ArgumentKeys.ORG_ID, orgId)
            bundle.putString(ArgumentKeys.BROADCAST_ID, id)
            bundle.putString(ArgumentKeys.BROADCAST_NAME, broadcastName)
            RouterUtils.routerActivity("/broadcast/my_broadcast_list", bundle)
        }
    }

    fun setOrgCode(orgCode: String?) {
        // Affects only the empty-state tip, at the next bind.
        this.orgCode = orgCode
    }
}
