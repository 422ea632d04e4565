/*
 * Shows business cards as pages in a RecyclerView-based pager, using one layout for private cards
 * and another for team cards. setData replaces the whole list, and updateRcCodeUrl patches one
 * card's QR code URL and redraws only that page. onCreateViewHolder gives each holder the adapter
 * itself and the four QR callbacks (reset, reload, save, share), so the holders can trigger those
 * actions. Coroutines launched from this adapter run on the main thread.
 */
package com.qualatec.im.businesscard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.qualatec.im.businesscard.bean.BusinessCardInfo
import com.qualatec.im.businesscard.viewholder.BusinessCardViewHolder
import com.qualatec.im.businesscard.viewholder.PrivateCardViewHolder
import com.qualatec.im.businesscard.viewholder.TeamCardViewHolder
import com.qualatec.im.conversation.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class BusinessViewPagerAdapter(
    val context: Context,
    val resetQrCode: (BusinessCardInfo) -> Unit,
    val reloadQrCode: (BusinessCardInfo) -> Unit,
    val saveQrCode: (() -> Unit),
    val shareQrCode: (() -> Unit),
) : RecyclerView.Adapter<ViewHolder>(),
    CoroutineScope {

    /**
     * The adapter keeps its own list: setData copies entries into it, so later changes to the
     * caller's list are not seen until setData runs again.
     */
    private val cardList: ArrayList<BusinessCardInfo> = arrayListOf()

    companion object {
        private const val TYPE_PRIVATE = 0
        private const val TYPE_TEAM = 1
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    fun setData(newData: List<BusinessCardInfo>) {
        cardList.clear()
        cardList.addAll(newData)
        // The whole list is replaced, so every page is redrawn rather than diffed.
        notifyDataSetChanged()
    }

    fun updateRcCodeUrl(singleData: BusinessCardInfo) {
        // Cards are matched by oCode. Only the first match is updated, and an unknown oCode is
        // ignored silently.
        val find = cardList.find { it.oCode == singleData.oCode } ?: return
        find.rcCodeUrl = singleData.rcCodeUrl
        // Only this card's page is rebound, which refreshes its QR image without redrawing the
        // other pages.
        notifyItemChanged(cardList.indexOf(find))
    }

    override fun getItemCount(): Int {
        return cardList.size
    }

    override fun getItemViewType(position: Int): Int {
        val cardInfo = cardList[position]
        // Cards whose oCode equals the default org code count as private. All other cards,
        // including a null oCode, use the team layout.
        return if (cardInfo.isPrivate()) TYPE_PRIVATE else TYPE_TEAM
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast requires every holder made in onCreateViewHolder to be a
        // BusinessCardViewHolder.
        val h = holder as BusinessCardViewHolder
        h.bindData(cardList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself. View type 0 gets
        // the private layout, and any other value gets the team layout.
        return if (viewType == TYPE_PRIVATE) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.business_card_item, parent, false)
            PrivateCardViewHolder(
                view,
                this,
                resetQrCode,
                reloadQrCode,
                saveQrCode,
                shareQrCode
            )
        } else {
            val view =
                LayoutInflater.from(context).inflate(R.layout.business_team_card_item, parent, false)
            TeamCardViewHolder(
                view,
                this,
                resetQrCode,
                reloadQrCode,
                saveQrCode,
                shareQrCode
            )
        }
    }
}
