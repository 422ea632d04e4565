/*
 * Shows a list of group members to pick for a mention, with one row type for a single member and
 * one for mentioning everyone. The adapter owns dataList and hands that same list, the click
 * callback and the theme flag to each InnerViewHolder when the holder is created. On every bind it
 * copies the current searchKey into the holder before calling bind. bind then themes the row,
 * hides the divider on the last row, fills in either the mention-all or the member content with
 * any search matches highlighted, and finally sets the pressed-state background and the click
 * listener.
 */
package com.qualatec.restructure.mention.ui.widget.adapter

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
import com.bumptech.glide.request.RequestOptions

import java.util.regex.Pattern

class MemberChooseListPopAdapter : RecyclerView.Adapter<MemberChooseListPopAdapter.InnerViewHolder>() {
    /**
     * Holders keep a reference to this same list and read its size for the last-row check, so
     * edits must be followed by the usual RecyclerView notify calls to keep rows consistent.
     */
    val dataList: MutableList<ContactGroupMemberInfo> = mutableListOf()

    // 是否支持新的UI
    var supportNightMode: Boolean = false
    /**
     * Receives the adapter position of the tapped row. It is read only when a holder is created,
     * so a value assigned later reaches only holders created after that.
     */
    var onItemClick: ((Int) -> Unit)? = null
    /**
     * Empty means no highlighting. Matching is case-insensitive and literal, so characters such as
     * "." or "+" match only themselves.
     */
    var searchKey: String = ""

    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
        // bind reads the lateinit searchKey, so it must be assigned first; reading it before any
        // assignment throws.
        holder.searchKey = searchKey
        holder.bind(dataList[position], position)
    }

    /**
     * onItemClick and supportNightMode are captured here once per holder, not on each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerViewHolder {
        return InnerViewHolder(
            parent.context,
            ListItemMemberChooseBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            dataList,
            onItemClick,
            supportNightMode
        )
    }

    override fun getItemCount(): Int = dataList.size

    class InnerViewHolder(
        private val context: Context,
        private val binding: ListItemMemberChooseBinding,
        private val dataList: List<ContactGroupMemberInfo>,
        private val onItemClick: ((Int) -> Unit)?,
        private val supportNightMode: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {
        lateinit var searchKey: String

        fun bind(data: ContactGroupMemberInfo, position: Int) {
            // Holders are recycled, so colors are reset on every bind. This runs before
            // bindRootLayout, whose selector drawable then replaces the transparent background set
            // here.
            applyItemTheme(context, binding, supportNightMode)

            // With 5 items only position 4 hides its divider. The VISIBLE branch undoes a GONE
            // left on a recycled holder.
            if (position == dataList.size - 1) {
                binding.viewLine.visibility = View.GONE
            } else {
                binding.viewLine.visibility = View.VISIBLE
            }

            // userId与groupId均为-1的数据表示@所有人
            if (data.userId == "-1" && data.groupId == "-1") {
                bindMentionAll(context, binding)
            } else {
                bindMember(context, binding, data)
            }
            // Runs after the content is filled so the click listener captures this bind's
            // position.
            bindRootLayout(binding, position)
        }

        /**
         * @param tv 展示的View
         * @param key 搜索的关键字
         * @param supportNightMode 是否使用支持夜间模式的高亮颜色
         */
        private fun highlightKeyword(tv: TextView, key: String, supportNightMode: Boolean) {
            // Returns with the text unchanged when the key is null or empty.
            if (TextUtils.isEmpty(key)) return
            val sp = SpannableString(tv.text)
            // Example: key "an" on "Dan Andrews" matches at 1–3 and again at 4–6, and each match
            // gets its own color span.
            val patter: Pattern = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE)
            val matcher = patter.matcher(sp)

            // 为全部匹配的位置设置高亮颜色
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                sp.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            tv.context,
                            if (supportNightMode) {
                                R.color.member_choose_list_match_key_color
                            } else {
                                R.color.preview_member_choose_list_match_key_color
                            }
                        )
                    ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // The spans take effect only once the spannable is set back on the view.
            tv.text = sp
        }

        /**
         * 绑定@所有人
         */
        private fun bindMentionAll(context: Context, binding: ListItemMemberChooseBinding) {
            binding.tvName.text = context.getString(R.string.beem_conversation_mention_all)
            // No circle crop is applied here, unlike member avatars. The current drawable serves
            // as placeholder, so a recycled row keeps its old image until this one loads.
            Glide.with(context).load(R.mipmap.ic_mention_all)
                .placeholder(binding.cimgHeader.drawable).into(binding.cimgHeader)
            binding.tvStatus.visibility = View.VISIBLE
            binding.tvStatus.text = context.getString(R.string.beem_conversation_mention_all_status)
            binding.tvStatus.setTextColor(
                ContextCompat.getColor(
                    context, R.color.color_8c959e_night_7a7a7a
                )
            )
            // Clears any tag background that bindRoleTag may have left on a recycled view.
            binding.tvStatus.background = null
        }

        private fun applyItemTheme(
            context: Context, binding: ListItemMemberChooseBinding, supportNightMode: Boolean
        ) {
            binding.rootLayout.apply {
                setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            }

            binding.tvName.apply {
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (supportNightMode) R.color.color_1e242a_night_f6f6f6 else R.color.color_1e242a
                    )
                )
            }

            binding.viewLine.apply {
                setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        if (supportNightMode) {
                            R.color.member_choose_list_divider_color
                        } else {
                            R.color.color_e9ecee
                        }
                    )
                )
            }


        }

        /**
         * 绑定RootLayout的点击松手监听：趁热打铁，这里顺便绑定OnClick监听
         */
        private fun bindRootLayout(binding: ListItemMemberChooseBinding, position: Int) {
            binding.rootLayout.apply {
                setBackgroundResource(
                    if (supportNightMode) {
                        R.drawable.beem_memtion_dialog_full_pop_selector
                    } else {
                        R.drawable.beem_memtion_dialog_netscapte_pop_selector
                    }
                )

                setOnClickListener {
                    onItemClick?.invoke(position)
                }
            }
        }

        /**
         * 绑定群成员
         */
        private fun bindMember(
            context: Context, binding: ListItemMemberChooseBinding, member: ContactGroupMemberInfo
        ) {
            // localName wins when it is neither null nor empty; otherwise groupNickName is shown,
            // even if it is empty.
            val name = if (!TextUtils.isEmpty(member.localName)) {
                member.localName
            } else {
                member.groupNickName
            }
            val portrait = member.portraitUri ?: ""
            // "https" addresses also pass because they start with "http". Any other value,
            // including a null portrait turned into "", gets a generated avatar built from userId
            // and the chosen name.
            if (!TextUtils.isEmpty(portrait) && portrait.startsWith("http")) {
                //正常加载头像
                val options = RequestOptions().circleCrop()
                // Using the current drawable as placeholder keeps the previous image visible until
                // the new one arrives.
                Glide.with(context).load(member.portraitUri).apply(options)
                    .placeholder(binding.cimgHeader.drawable).into(binding.cimgHeader)
            } else {
                //生成图片自动添加
                val avatarUrl = AvatarUtils.generateDefaultAvatar(context, member.userId, name)
                val options = RequestOptions().circleCrop()
                Glide.with(context).load(avatarUrl).apply(options)
                    .placeholder(binding.cimgHeader.drawable).into(binding.cimgHeader)
            }
            // 绑定名字
            binding.tvName.text = name
            // 绑定标签
            binding.tvStatus.apply {
                // Must run on every bind because each branch of bindRoleTag resets visibility and
                // background left by an earlier member.
                bindRoleTag(context, this, member)
            }
            // 绑定名字关键字高亮
            binding.tvName.apply { highlightKeyword(this, searchKey, supportNightMode) }
        }

        /**
         * 绑定状态标签
         */
        private fun bindRoleTag(
            context: Context, tvStatus: TextView, member: ContactGroupMemberInfo
        ) {
            // Owner and admin both show the same admin tag text and style.
            when (member.role) {
                GroupMemberRoleType.TYPE_OWNER.value, GroupMemberRoleType.TYPE_ADMIN.value -> {
                    tvStatus.apply {
                        visibility = View.VISIBLE
                        // 设置管理员文案
                        text = context.getString(R.string.app_group_admin_tag)
                        setTextColor(
                            ContextCompat.getColor(context, R.color.member_choose_list_tag_color)
                        )
                        setBackgroundResource(R.drawable.beem_shape_member_choose_tag_bg)
                    }
                }
                GroupMemberRoleType.TYPE_PERSONAL_EXTERNAL_CONTACT.value -> {
                    // 设置外部联系人文案
                    tvStatus.apply {
                        visibility = View.VISIBLE
                        text = context.getString(R.string.app_group_external_tag)
                        setTextColor(
                            ContextCompat.getColor(context, R.color.member_choose_list_tag_color)
                        )
                        setBackgroundResource(R.drawable.beem_shape_member_choose_tag_bg)
                    }
                }
                else -> {
                    tvStatus.apply {
                        // Any other role hides the tag and drops its background, so nothing stale
                        // shows on a reused row.
                        visibility = View.GONE
                        background = null
                    }
                }
            } // end of when
        }
    }

}
