/*
 * Shows group members as a pickable RecyclerView list. A special mention-all row sits alongside
 * member rows, and member rows show circular avatars, role tags and names with the current search
 * key highlighted. updateData replaces the shared list and key, then redraws every row.
 * onBindViewHolder copies the key into the holder before each bind. Every holder receives the same
 * dataList instance, the click callback and the page style only when it is created. PageStyle
 * decides the colors and backgrounds used for names, dividers, highlights and rows.
 */
package com.qualatec.kit.member.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.databinding.ListItemMemberChooseBinding
import com.qualatec.im.db.action.query.ContactGroupMemberInfo
import com.qualatec.im.db.model.type.GroupMemberRoleType
import com.qualatec.protocol.utils.AvatarUtils
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.bumptech.glide.request.RequestOptions
import java.util.regex.Pattern

class MemberChooseListAdapter : RecyclerView.Adapter<MemberChooseListAdapter.InnerViewHolder>() {

    /**
     * Receives the adapter position of the clicked row. It is read in onCreateViewHolder, so
     * holders created before it is assigned never report clicks.
     */
    var onItemClickListener: ((Int) -> Unit)? = null
    /**
     * Shared by reference with every holder, which reads its size to hide the last divider. Direct
     * edits are not shown until the adapter is notified.
     */
    val dataList: MutableList<ContactGroupMemberInfo> = mutableListOf()

    /**
     * Empty means no highlighting, because highlightKey returns early for an empty key.
     */
    private var searchKey: String = ""
    /**
     * Like the click listener, it is read only when holders are created, so it must be set before
     * the list first lays out.
     */
    var pageStyle: PageStyle = PageStyle.PreviewStyle

    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
        holder.apply {
            // The key is copied on every bind, so recycled holders use the latest value. This must
            // happen before bind, because bindMember reads the lateinit field and would throw if
            // it were unset.
            this.searchKey = this@MemberChooseListAdapter.searchKey
        }.bind(dataList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerViewHolder {
        val context = parent.context
        return InnerViewHolder(
            context,
            ListItemMemberChooseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            dataList,
            onItemClickListener,
            pageStyle,
        )
    }

    /**
     * An empty list is ignored, so this method can never clear the list. For example, calling it
     * again with the same members and key "an" returns at the second check. Changing the key to
     * "ann" refills the list and redraws every row.
     */
    fun updateData(newData: List<ContactGroupMemberInfo>, searchKey: String) {
        if (newData.isEmpty()) {
            return
        }
        // List equality compares element by element, so it depends on ContactGroupMemberInfo's
        // equals.
        if (dataList == newData && searchKey == this.searchKey) {
            return
        }
        // Clearing and refilling keeps the same list instance that every holder already
        // references.
        dataList.clear()
        dataList.addAll(newData)
        this.searchKey = searchKey
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * 内部viewholder对象
     */
    class InnerViewHolder(
        private val context: Context,
        private val binding: ListItemMemberChooseBinding,
        private val dataList: List<ContactGroupMemberInfo>,
        private val onItemClick: ((Int) -> Unit)?,
        private val pageStyle: PageStyle,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Assigned by onBindViewHolder right before each bind.
         */
        lateinit var searchKey: String

        /**
         * The click handler captures the bind-time position. With 5 items, only position 4 hides
         * its divider line.
         */
        fun bind(data: ContactGroupMemberInfo, position: Int) {
            //此处填充数据
            binding.run {
                applyPageStyle(context, this, pageStyle)
                viewLine.visibility = if (position == dataList.size - 1) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // A userId and groupId both equal to "-1" mark the mention-all entry, which has no
                // real member data.
                if (data.userId == "-1" && data.groupId == "-1") {
                    bindMentionAll(context, this)
                } else {
                    bindMember(context, this, data)
                }
                // This runs after applyPageStyle, so for PreviewStyle the selector drawable
                // replaces the plain color set there. DefaultStyle keeps the layout's own
                // background.
                bindRootStyle(this)
                // Setting the listener on every bind replaces the one left from the holder's
                // previous item.
                rootLayout.setOnClickListener {
                    onItemClick?.invoke(position)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }

        /**
         * 高亮
         */
        private fun highlightKey(tv: TextView, key: String, supportNightMode: PageStyle) {
            // Matching is literal through Pattern.quote and case-insensitive. For example, key
            // "an" in "Anna Jean" colors characters 0–2 and 7–9.
            if (TextUtils.isEmpty(key)) {
                return
            }
            val text: CharSequence = tv.text
            val original: String = text.toString()
            // Spans are placed by indices found in original, which is the same text, so the match
            // ranges line up.
            val builder = SpannableString(text)
            val pattern =
                Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(original)
            var start: Int
            var end: Int
            while (matcher.find()) {
                start = matcher.start()
                end = matcher.end()
                builder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            tv.context,
                            when (supportNightMode) {
                                is PageStyle.DefaultStyle -> R.color.member_choose_list_match_key_color
                                is PageStyle.PreviewStyle -> R.color.preview_member_choose_list_match_key_color
                                is PageStyle.NightStyle -> R.color.color_00EAFF
                            },
                        ),
                    ),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
            tv.text = builder
        }

        /**
         * The avatar's current drawable is used as the placeholder while the mention-all icon
         * loads.
         */
        private fun bindMentionAll(context: Context, binding: ListItemMemberChooseBinding) {
            binding.run {
                tvName.text = context.getString(R.string.beem_conversation_mention_all)
                Glide.with(context)
                    .load(R.mipmap.ic_mention_all)
                    .placeholder(cimgHeader.drawable)
                    .into(cimgHeader)
                tvStatus.visibility = View.VISIBLE
                tvStatus.text =
                    context.getString(R.string.beem_conversation_mention_all_status)
                tvStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_8c959e_night_7a7a7a,
                    ),
                )
                // Clears any tag background left over from a member row this holder showed
                // earlier.
                tvStatus.background = null
            }
        }

        private fun applyPageStyle(
            context: Context,
            binding: ListItemMemberChooseBinding,
            pageStyle: PageStyle,
        ) {
            // Only PreviewStyle sets a root background here, and bindRootStyle later overrides it
            // with a selector.
            if (pageStyle == PageStyle.PreviewStyle) {
                binding.rootLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.member_choose_list_tran_color,
                    ),
                )
            }
            binding.tvName.setTextColor(
                ContextCompat.getColor(
                    context,
                    when (pageStyle) {
                        is PageStyle.DefaultStyle -> R.color.color_1e242a_night_f6f6f6
                        is PageStyle.PreviewStyle -> R.color.color_1e242a
                        is PageStyle.NightStyle -> R.color.color_F6F6F6
                    },
                ),
            )
            binding.viewLine.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    when (pageStyle) {
                        is PageStyle.DefaultStyle -> R.color.member_choose_list_divider_color
                        is PageStyle.PreviewStyle -> R.color.common_color_E9ECEE
                        is PageStyle.NightStyle -> R.color.common_color_1AFFFFFF
                    },
                ),
            )
        }

        private fun bindRootStyle(binding: ListItemMemberChooseBinding) {
            binding.rootLayout.run {
                // DefaultStyle sets nothing here, so its row keeps the background from the layout
                // or from earlier binds.
                if (pageStyle == PageStyle.PreviewStyle) {
                    setBackgroundResource(R.drawable.beem_memtion_dialog_netscapte_selector)
                } else if (pageStyle == PageStyle.NightStyle) {
                    setBackgroundResource(R.drawable.beem_memtion_dialog_netscapte_selector_night)
                }
            }
        }

        private fun bindMember(
            context: Context,
            binding: ListItemMemberChooseBinding,
            member: ContactGroupMemberInfo,
        ) {
            // localName wins when it is non-empty. Otherwise groupNickName is used as is, even
            // when it is empty too.
            val memberName = if (!TextUtils.isEmpty(member.localName)) {
                member.localName
            } else {
                member.groupNickName
            }

            //头像
            val portraitUri = member.portraitUri ?: ""
            // Only URIs starting with "http" load directly. A null or other URI falls back to
            // AvatarUtils, which receives the userId and display name. Both paths crop the image
            // to a circle.
            if (!TextUtils.isEmpty(portraitUri) && portraitUri.startsWith("http")) {
                // 图片需要裁成圆的
                val options = RequestOptions().circleCrop()
                Glide.with(context)
                    .load(member.portraitUri)
                    .apply(options)
                    .placeholder(binding.cimgHeader.drawable)
                    .into(binding.cimgHeader)
            } else {
                val targetAvatarUri = AvatarUtils.getOrCreateAvatarUri(
                    context,
                    member.userId,
                    memberName,
                )
                val options = RequestOptions().circleCrop()
                Glide.with(context)
                    .load(targetAvatarUri)
                    .apply(options)
                    .placeholder(binding.cimgHeader.drawable)
                    .into(binding.cimgHeader)
            }

            //群昵称
            binding.tvName.text = memberName

            //标记
            val tvStatus = binding.tvStatus
            // Runs for every member row, so ordinary members always get their tag hidden rather
            // than keeping a recycled one.
            bindRoleTag(context, tvStatus, member)

            //设置关键字高亮
            highlightKey(binding.tvName, searchKey, pageStyle)
        }

        private fun bindRoleTag(
            context: Context,
            tvStatus: TextView,
            member: ContactGroupMemberInfo,
        ) {
            // Owner and admin share one tag text, while external contacts get another with the
            // same color and background. Every other role hides the tag and clears its background.
            val role = member.role
            when {
                role == GroupMemberRoleType.TYPE_OWNER.value ||
                        role == GroupMemberRoleType.TYPE_ADMIN.value -> {
                    tvStatus.visibility = View.VISIBLE
                    tvStatus.text =
                        context.getString(R.string.app_group_admin_tag)
                    tvStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.member_choose_list_tag_color,
                        ),
                    )
                    tvStatus.setBackgroundResource(R.drawable.beem_shape_member_choose_tag_bg)
                }

                role == GroupMemberRoleType.TYPE_PERSONAL_EXTERNAL_CONTACT.value -> {
                    tvStatus.visibility = View.VISIBLE
                    tvStatus.text =
                        context.getString(R.string.app_group_external_tag)
                    tvStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.member_choose_list_tag_color,
                        ),
                    )
                    tvStatus.setBackgroundResource(R.drawable.beem_shape_member_choose_tag_bg)
                }

                else -> {
                    tvStatus.visibility = View.GONE
                    tvStatus.background = null
                }
            }
        }
    }
}
