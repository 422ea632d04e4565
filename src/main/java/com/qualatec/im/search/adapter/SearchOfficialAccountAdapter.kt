/*
 * Turns official-account search results into RecyclerView rows. A regular entry becomes an account
 * row with an avatar, an optional organization name, the name with the query highlighted, a
 * certified icon and a deactivated or followed tag. A SearchEndModel entry becomes one footer
 * whose layout depends on loadingMore and loadError. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only account rows
 * and leaves footers as inflated.
 */
package com.qualatec.im.search.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ext.applyVisibility
import ext.dpToPx
import ext.hide
import ext.loadWithPlaceholder
import app.org.OrgRepository
import app.search.broadcast.SearchEndModel
import app.util5.ContextResUtils
import com.qualatec.im.search.R
import com.qualatec.im.search.SearchResultEndViewHolder
import com.qualatec.im.search.SearchResultErrorViewHolder
import com.qualatec.im.search.databinding.ItemSearchResultOfficialAccountBinding
import com.qualatec.im.search.model.SearchModel
import com.qualatec.im.search.model.SearchOfficialAccountModel

class SearchOfficialAccountAdapter : BaseSearchResultAdapter<SearchModel<*>, RecyclerView.ViewHolder> {
    // shows the error footer instead of the end footer
    var loadError = false
    // shows the loading footer instead of the end footer; takes precedence over loadError
    var loadingMore = false
    var searchFrom = 0
    /**
     * Queried on every bind of an account row to turn its oid into an organization name.
     */
    private val orgInfoDao = OrgRepository()

    constructor(context: Context?, dataList: ArrayList<SearchModel<*>>?) : super(context, dataList)

    constructor(context: Context?, dataList: ArrayList<SearchModel<*>>?, limitShowCount: Int) : super(context, dataList, limitShowCount)

    /**
     * Returns null when the oid is excluded or the repository has no entity for it.
     */
    private fun queryOrgName(oid: String) : String?{
        // no organization name is shown for this oid
        if ("RAUC9MVR" == oid) {
            return null
        }
        val orgInfoEntity = orgInfoDao.getOrgInfo(oid)
        return orgInfoEntity?.orgName
    }

    /**
     * Colors only the first case-insensitive match of highlightName. For the name "Daily News" and
     * the highlight "news", indexOf gives 6, so the span covers characters 6 to 10. With no match
     * the plain name is returned, and a null name gives null.
     */
    private fun highlightName(name: String?, highlightName: String): CharSequence? {
        if (name == null) return null
        val startIndex = name.indexOf(highlightName, ignoreCase = true)
        if (startIndex >= 0) {
            val spannableString = SpannableString(name)
            spannableString.setSpan(
                ForegroundColorSpan(ContextResUtils.getColor(context, R.color.search_message_item_high_light_color)),
                startIndex,
                startIndex + highlightName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannableString
        }
        return name
    }

    /**
     * Only SearchEndModel entries become footers. loadingMore is checked first, so when both flags
     * are set the loading layout is used; onCreateViewHolder pairs typeHeader with the
     * loading-more layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataList[position] is SearchEndModel) {
            when {
                loadingMore -> typeHeader
                loadError -> typeFooter
                else -> typeEnd
            }
        } else {
            typeItem
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position >= dataList.size) return

        // Footer holders need no data and are skipped. A row whose model is not a
        // SearchOfficialAccountModel, or has no bean, is left unbound.
        if (holder is SearchOfficialAccountViewHolder) {
            val searchOfficialAccountModel = dataList[position] as? SearchOfficialAccountModel
            searchOfficialAccountModel ?: return
            val searchOfficialAccount = searchOfficialAccountModel.bean ?: return
            val highlightName = searchOfficialAccountModel.highlight
            val binding = holder.binding
            binding.imgOfficialAccountAvatar.loadWithPlaceholder(searchOfficialAccount.logo ?: "")
            // A missing oid is looked up as an empty string.
            val orgName = queryOrgName(searchOfficialAccount.oid ?: "")
            // The label is hidden whenever no organization name is found.
            binding.tvOrgName.applyVisibility(!orgName.isNullOrEmpty())
            binding.tvOrgName.text = "@$orgName"
            binding.tvOfficialAccountName.text = highlightName(searchOfficialAccount.name, highlightName)
            val certifiedDrawable = if (searchOfficialAccount.certifiedMark == 1) {
                ContextResUtils.getDrawable(context, R.drawable.ic_official_account_certified)
            } else {
                null
            }
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to 14dp
            // square first. Passing null when the account is not certified clears an icon left on
            // a recycled row.
            certifiedDrawable?.setBounds(0, 0, 14.dpToPx(), 14.dpToPx())
            binding.tvOfficialAccountName.setCompoundDrawables(
                null, null, certifiedDrawable, null
            )
            // status 2 means the account is deactivated
            if (searchOfficialAccount.status == 2 || searchOfficialAccount.followed) {
                val text: Int
                val textColor: Int
                val backgroundRes: Int
                // Deactivation takes precedence: an account that is both deactivated and followed
                // shows the deactivated tag.
                if (searchOfficialAccount.status == 2) {
                    text = R.string.beem_official_account_deactivated
                    textColor = ContextResUtils.getColor(context, R.color.color_616A73_night_99FFFFFF)
                    backgroundRes = R.drawable.beem_search_official_account_deactivated
                } else {
                    text = R.string.search_official_account_followed
                    textColor = ContextResUtils.getColor(context, R.color.color_7565D0)
                    backgroundRes = R.drawable.beem_search_official_account_followed
                }
                binding.tvTag.setText(text)
                binding.tvTag.setTextColor(textColor)
                binding.tvTag.setBackgroundResource(backgroundRes)
                binding.tvTag.applyVisibility()
            } else {
                // Hiding is needed because a recycled row may still show a tag from an earlier
                // item.
                binding.tvTag.hide()
            }

            binding.rlItem.setOnClickListener {
                // layoutPosition is read when the click happens, so the index reported to the
                // listener follows later list changes rather than the position bound here.
                itemClickListener?.onItemClick(binding.rlItem, holder.layoutPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // End and loading footers both use SearchResultEndViewHolder with different layouts; any
        // type not listed falls through to an account row.
        return if (viewType == typeEnd) {
            SearchResultEndViewHolder(
                LayoutInflater.from(context).inflate(R.layout.layout_search_result_end, parent, false)
            )
        } else if (viewType == typeHeader) {
            SearchResultEndViewHolder(
                LayoutInflater.from(context).inflate(R.layout.layout_search_result_loading_more, parent, false)
            )
        } else if (viewType == typeFooter) {
            SearchResultErrorViewHolder(
                LayoutInflater.from(context).inflate(R.layout.layout_search_result_part_error, parent, false)
            )
        } else {
            SearchOfficialAccountViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_search_result_official_account,
                    parent,
                    false,
                )
            )
        }
    }

    class SearchOfficialAccountViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binds the inflated view once, so every later bind reuses the same view references.
         */
        val binding: ItemSearchResultOfficialAccountBinding = ItemSearchResultOfficialAccountBinding.bind(itemView)
    }
}
