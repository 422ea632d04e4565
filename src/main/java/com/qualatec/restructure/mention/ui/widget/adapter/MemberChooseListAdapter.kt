/*
 * A RecyclerView adapter that draws member rows for choosing a mention: an avatar, a name, an
 * optional status or role tag, and a divider. A row whose user id and group id are both -1 is
 * drawn as the "mention all" entry. Each view holder gets the shared dataList, the click listener
 * and the night-mode flag when it is created. Because of that, setOnItemClickListener and
 * setSupportNightMode only reach holders created afterwards. searchKey is copied into the holder
 * on every bind and used to highlight matches in the name. dataList has a private setter, so
 * callers change the list in place and then notify the adapter.
 */
package com.qualatec.restructure.mention.ui.widget.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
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
import iu.h_2
import java.util.regex.Pattern

class MemberChooseListAdapter :
    RecyclerView.Adapter<MemberChooseListAdapter.InnerViewHolder>() {
    private var onItemClickListener: ((Int) -> Unit)? = null
    private var supportNightMode = false
    var dataList: MutableList<ContactGroupMemberInfo> = mutableListOf()
        private set
    private var searchKey: String = ""
    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
        // searchKey must be assigned before bind, because bindMember reads this lateinit field.
        holder.searchKey = searchKey
        holder.bind(dataList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerViewHolder {
        // The listener and the night-mode flag are captured here, so holders that already exist
        // keep the old values.
        return InnerViewHolder(
            parent.context,
            ListItemMemberChooseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            dataList,
            onItemClickListener,
            supportNightMode
        )
    }

    fun setOnItemClickListener(listener: ((position: Int) -> Unit)?) {
        onItemClickListener = listener
    }

    fun setSupportNightMode(supportNightMode: Boolean) {
        this.supportNightMode = supportNightMode
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class InnerViewHolder(
        val context: Context,
        val binding: ListItemMemberChooseBinding,
        val dataList: MutableList<ContactGroupMemberInfo>,
        private val onItemClick: ((Int) -> Unit)?,
        private val supportNightMode: Boolean
    ) : RecyclerView.ViewHolder(
        binding.root
    ) {
        /**
         * This key is used to highlight case-insensitive matches in the member's name.
         */
        lateinit var searchKey: String

        private fun bindAllMentionItem(context: Context, binding: ListItemMemberChooseBinding) {
            // The "all members" entry uses fixed resources and skips role tags and search
            // highlighting.
            binding.tvName.text = context.getString(R.string.beem_conversation_mention_all)
            Glide.with(context)
                .load(R.mipmap.ic_mention_all)
                .e0(binding.cimgHeader.getDrawable())
                .into(binding.cimgHeader)

            // All Message（-1）：显示提示状态文字
            binding.tvStatus.visibility = View.VISIBLE
            binding.tvStatus.text = context.getString(R.string.beem_conversation_mention_all_status)
            binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_8c959e_night_7a7a7a))
            // The background is cleared because a recycled holder may still carry a role tag's
            // background.
            binding.tvStatus.background = null
        }

        @SuppressLint("CheckResult")
        private fun bindMember(context: Context, binding: ListItemMemberChooseBinding, member: ContactGroupMemberInfo) {
            // The local name wins whenever it is non-empty; otherwise the group nickname is shown.
            val displayName = if (!TextUtils.isEmpty(member.localName)) member.localName else member.groupNickName
            val portraitUri = member.portraitUri ?: ""
            // Only URIs starting with "http" are loaded directly, and the prefix also matches
            // https. Any other value, including null or empty, falls back to an avatar URI built
            // from userId and displayName.
            if (!TextUtils.isEmpty(portraitUri) && portraitUri.startsWith("http")) {
                Glide.with(context)
                    .load(member.portraitUri)
                    .apply(h_2().d())
                    .e0(binding.cimgHeader.getDrawable())
                    .into(binding.cimgHeader)
            } else {
                val avatarUri = AvatarUtils.getOrCreateAvatarUri(context, member.userId, displayName)
                Glide.with(context)
                    .load(avatarUri)
                    .apply(h_2().d())
                    .e0(binding.cimgHeader.getDrawable())
                    .into(binding.cimgHeader)
            }
            // The name must be set before highlightMatch, because highlightMatch rebuilds the text
            // from tv.text.
            binding.tvName.text = displayName

            // 群主/管理员、外部联系人显示角色标签，其他成员不显示
            bindRoleTag(context, binding.tvStatus, member)

            // Highlight search keyword match
            highlightMatch(binding.tvName, searchKey, supportNightMode)
        }

        /**
         * 根据 role 配置角色标签样式
         */
        private fun bindRoleTag(context: Context, tvStatus: TextView, member: ContactGroupMemberInfo) {
            // Owners and admins share one label, and personal external contacts get their own
            // label. Both use the same text color and background.
            when (member.role) {
                GroupMemberRoleType.TYPE_OWNER.value, // 群主
                GroupMemberRoleType.TYPE_ADMIN.value  // 管理员
                -> {
                    tvStatus.visibility = View.VISIBLE
                    tvStatus.text = context.getString(R.string.app_group_admin_tag)
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.member_choose_list_tag_color))
                    tvStatus.setBackgroundResource(R.drawable.beem_shape_member_choose_tag_bg)
                }
                GroupMemberRoleType.TYPE_PERSONAL_EXTERNAL_CONTACT.value // 外部联系人
                -> {
                    tvStatus.visibility = View.VISIBLE
                    tvStatus.text = context.getString(R.string.app_group_external_tag)
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.member_choose_list_tag_color))
                    tvStatus.setBackgroundResource(R.drawable.beem_shape_member_choose_tag_bg)
                }
                else -> {
                    // 其他成员，不显示
                    tvStatus.visibility = View.GONE
                    // The tag is hidden and its background dropped so a recycled row does not keep
                    // an old tag.
                    tvStatus.background = null
                }
            }
        }

        fun bind(data: ContactGroupMemberInfo, position: Int) {
            applyItemColors(context, binding, supportNightMode)
            // Only the last item hides its divider. The check uses the list size at bind time, so
            // when items are appended, the former last row keeps its divider hidden until it is
            // bound again.
            if (position == dataList.size - 1) binding.viewLine.visibility = View.GONE
            else binding.viewLine.visibility = View.VISIBLE

            // This is the same -1/-1 marker that the dialog's click handler checks.
            if (data.userId == "-1" && data.groupId == "-1") {
                bindAllMentionItem(context, binding)
            } else {
                bindMember(context, binding, data)
            }
            // applyItemColors sets a plain background color first, and this call then replaces it
            // with a selector drawable.
            bindBackground(binding, position)

            binding.rootLayout.setOnClickListener {
                // The position is captured at bind time, so if rows shift without being rebound,
                // the click reports the old index.
                onItemClick?.invoke(position)
            }
        }

        fun highlightMatch(tv: TextView, key: String, supportNightMode: Boolean) {
            // An empty key leaves the text exactly as bindMember set it.
            if (TextUtils.isEmpty(key)) return
            val spannable = SpannableString(tv.text)
            // Pattern.quote makes the key literal, so "a.b" matches only "a.b" and not "axb".
            // Matching ignores case: the key "an" in "Joan Ann" highlights characters 2 to 4 and 5
            // to 7.
            val pattern = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(spannable)
            while (matcher.find()) {
                // Each match gets its own color span, and the night-mode flag picks which of the
                // two colors is used.
                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            tv.context,
                            if (supportNightMode) R.color.member_choose_list_match_key_color else R.color.preview_member_choose_list_match_key_color
                        )
                    ), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            tv.text = spannable
        }


        /**
         * This sets the row background, name color and divider color from the flag captured when
         * the holder was created.
         */
        fun applyItemColors(context: Context, binding: ListItemMemberChooseBinding, supportNightMode: Boolean) {
            binding.rootLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (supportNightMode) R.color.member_choose_list_item_bc_color else R.color.member_choose_list_tran_color
                )
            )
            binding.tvName.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (supportNightMode) R.color.color_1e242a_night_f6f6f6 else R.color.color_1e242a
                )
            )
            binding.viewLine.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (supportNightMode) R.color.member_choose_list_divider_color else R.color.color_e9ecee
                )
            )
        }


        fun bindBackground(binding: ListItemMemberChooseBinding, position: Int) {
            // The drawable is chosen only by the night-mode flag; the position parameter is not
            // read.
            if (supportNightMode) {
                binding.rootLayout.setBackgroundResource(R.drawable.beem_memtion_dialog_full_selector)
            } else {
                binding.rootLayout.setBackgroundResource(R.drawable.beem_memtion_dialog_netscapte_selector)
            }

        }
    }
}
