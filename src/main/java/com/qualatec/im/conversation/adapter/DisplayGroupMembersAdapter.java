/*
 * Shows a group's members in a RecyclerView list, one row each with a name, an optional second
 * line, an avatar and a role tag. updateData replaces the held list with a reordered copy:
 * external contacts first, then the current user, then owners and admins, then normal members,
 * with each group sorted by join time. onBindViewHolder builds the row text from the remark name,
 * phone, group nickname or account name. When a keyword is set it highlights matches, and orgCode
 * decides whether the phone appears. Touches on a row go through AnchorPopupWindow to onItemClick
 * or onItemLongClick, which hand the member at that position to the registered ItemClickListener.
 */
package com.qualatec.im.conversation.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import util.ResourceUtils;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.conversation.R;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.model.type.GroupMemberRoleType;
import com.qualatec.im.widget.AnchorPopupWindow;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * 展示群成员适配器
 */
public class DisplayGroupMembersAdapter extends RecyclerView.Adapter<DisplayGroupMembersAdapter.MemberViewHolder> {
    /**
     * Rows in display order, read by position in onBindViewHolder and the click handlers.
     */
    public List<ContactGroupMemberInfo> members;
    /**
     * Search text. Null or empty gives plain rows; otherwise a match in the remark name is
     * highlighted.
     */
    public String keyword;
    public Context context;
    public ItemClickListener itemClickListener;
    /**
     * Compared with Consts.DefaultOrgCode in plain mode. Only that org shows the phone as the
     * title with the group nickname beneath it.
     */
    public String orgCode;


    public DisplayGroupMembersAdapter(Context context, String orgCode) {
        this.context = context;
        members = new ArrayList<>();
        this.orgCode = orgCode;
    }

    /**
     * Receives taps and long presses relayed from the touch handler set in onBindViewHolder. The
     * long-press variant also gets the touch coordinates.
     */
    public interface ItemClickListener {
        void onItemClick(View view, ContactGroupMemberInfo data);

        void onItemLongClick(View view, int clickX, int clickY, ContactGroupMemberInfo data);
    }


    /**
     * 按加入时间排序的比较方法
     */
    public static int compareByJoinTime(ContactGroupMemberInfo o1, ContactGroupMemberInfo o2) {
        // Sorts ascending by join time. Comparing instead of subtracting keeps large times from
        // overflowing. For example, join times 100 and 200 give -1, so the earlier member comes
        // first.
        if (o1.getJoinTime() > o2.getJoinTime())
            return 1;
        else if (o1.getJoinTime() < o2.getJoinTime())
            return -1;
        return 0;
    }

    /**
     * Replaces the contents of the same list object with the reordered members and stores the
     * keyword. No notify call is made here, so the caller has to notify the adapter before the
     * rows redraw.
     */
    public void updateData(List<ContactGroupMemberInfo> members, String keyword) {
        this.members.clear();
        this.members.addAll(reorderMembers(members));
        this.keyword = keyword;
    }

    @NonNull
    @Override
    public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_display_group_members, parent, false);
        return new MemberViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MemberViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        ContactGroupMemberInfo info = members.get(position);
        String currentUserId = UserCacheInfoManager.getInstance().getCurrentUserId();

        String localName = info.getLocalName();//通讯录备注名
        String phone = info.getPhone();
        String groupNickName = info.getGroupNickName();
        if (TextUtils.isEmpty(groupNickName)) {
            // Falls back to the account name when no group nickname is set, so the later steps
            // have text to show.
            groupNickName = info.getName();
        }
        AnchorPopupWindow.Companion.clearTouchListener(holder.itemView);

        // Plain mode has no highlighting; the title and the optional second line depend on
        // orgCode.
        if (TextUtils.isEmpty(keyword)) {

            if (TextUtils.equals(info.getUserId(), UserCacheInfoManager.getInstance().getCurrentUserId())) {
                //是自己 群成员大标题为“你”
                localName = ResourceUtils.getStringRes(R.string.beem_conversation_group_profile_you);
            }

            // In the default org a remark name wins. Without one, the phone becomes the title and
            // the group nickname is shown beneath it; with neither, only the group nickname shows.
            // For example, no remark and phone set gives title = phone and second line = nickname.
            if (TextUtils.equals(orgCode, Consts.DefaultOrgCode)) {
                if (!TextUtils.isEmpty(localName)) {
                    //备注名存在，备注名为大标题
                    MemberViewHolder.getNameView(holder).setText(localName);
                    MemberViewHolder.getLocalNameView(holder).setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(phone)) {
                    //账号存在，账号为大标题，群昵称为小标题
                    MemberViewHolder.getNameView(holder).setText(phone);
                    MemberViewHolder.getLocalNameView(holder).setText(groupNickName);
                    MemberViewHolder.getLocalNameView(holder).setVisibility(View.VISIBLE);
                } else {
                    MemberViewHolder.getNameView(holder).setText(groupNickName);
                    MemberViewHolder.getLocalNameView(holder).setVisibility(View.GONE);
                }

            } else {

                // Other orgs never show the phone or a second line. The title is the remark name,
                // or the group nickname when there is none.
                if (!TextUtils.isEmpty(localName)) {
                    //备注名存在，备注名为大标题
                    MemberViewHolder.getNameView(holder).setText(localName);
                } else {
                    MemberViewHolder.getNameView(holder).setText(groupNickName);
                }

                MemberViewHolder.getLocalNameView(holder).setVisibility(View.GONE);


            }


        } else {

            // The match position is searched case-insensitively in the group nickname, and searched
            // again in the local name when that name is the text that gets displayed.
            int indexOfName = groupNickName.toUpperCase().indexOf(keyword.toUpperCase());
            if (TextUtils.equals(info.getUserId(), UserCacheInfoManager.getInstance().getCurrentUserId())) {
                //是自己 群成员大标题为“你”
                localName = ResourceUtils.getStringRes(R.string.beem_conversation_group_profile_you);
            }

            // Search mode ignores orgCode. Only a remark name (or the "you" string for the current
            // user) gets highlighted; phone and nickname rows are laid out as in the default-org
            // plain case.
            if (!TextUtils.isEmpty(localName)) {
                // 匹配位置来自备注名，只在不超出备注名长度时高亮
                indexOfName = localName.toUpperCase().indexOf(keyword.toUpperCase());
                // The index comes from upper-cased text, and upper-casing can change a string's
                // length ("ß" becomes "SS"), so the end is checked against the original to keep
                // setSpan in bounds. For example, remark "Alice" with keyword "li" gives index 1
                // and span 1..3.
                if (indexOfName != -1 && indexOfName + keyword.length() <= localName.length()) {
                    SpannableString spannableString = new SpannableString(localName);

                    spannableString.setSpan(new ForegroundColorSpan(holder.itemView.getContext().getResources().getColor(R.color.app_group_member_owner_text_color)), indexOfName, indexOfName + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    MemberViewHolder.getNameView(holder).setText(spannableString);
                } else {
                    MemberViewHolder.getNameView(holder).setText(localName);
                }
                MemberViewHolder.getLocalNameView(holder).setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(phone)) {
                MemberViewHolder.getNameView(holder).setText(phone);
                MemberViewHolder.getLocalNameView(holder).setText(groupNickName);
                MemberViewHolder.getLocalNameView(holder).setVisibility(View.VISIBLE);
            } else {
                MemberViewHolder.getNameView(holder).setText(groupNickName);
                MemberViewHolder.getLocalNameView(holder).setVisibility(View.GONE);
            }


        }

        // Name for the letter avatar: the remark name for other users, otherwise the raw group
        // nickname. It uses neither the "you" string nor the account-name fallback.
        String imgName = info.getGroupNickName();
        if (!TextUtils.isEmpty(info.getLocalName()) && !info.getUserId().equals(currentUserId)) {
            imgName = info.getLocalName();
        }

        //处理头像
        String portrait = info.getPortraitUri();
        RequestOptions options = new RequestOptions().circleCrop().placeholder(R.drawable.ic_detault_header_place_holder);

        // Only values starting with "http" are loaded as remote images; anything else gets a
        // generated letter avatar.
        if (!TextUtils.isEmpty(portrait) && portrait.startsWith("http")) {
            // The tag under R.id.iv_member_avatar records what was last loaded into this recycled
            // view, so binding the same avatar again skips a new Glide request.
            String currentTag = (String) MemberViewHolder.getAvatarView(holder).getTag(R.id.iv_member_avatar);
            Logger.get().d("群成员头像 " + portrait + "  tag " + currentTag);
            if (!TextUtils.equals(portrait, currentTag)) {
                Glide.with(context).load(portrait).apply(options).into(MemberViewHolder.getAvatarView(holder));
                MemberViewHolder.getAvatarView(holder).setTag(R.id.iv_member_avatar, portrait);
            }

        } else {

            String currentTag = (String) MemberViewHolder.getAvatarView(holder).getTag(R.id.iv_member_avatar);
            Logger.get().d("群成员头像 " + info.getUserId() + imgName + "  tag " + currentTag);
            // The key joins the user id and imgName, so a renamed member gets the letter avatar
            // redrawn even for the same user.
            if (!TextUtils.equals((info.getUserId() + imgName), currentTag)) {

                // Pixel size comes from the dimension resource with 0.5 added before rounding. For
                // example, 48.0 px gives round(48.5) = 49 px square.
                int avatarSize = Math.round(context.getResources().getDimension(R.dimen.rc_file_preview_image_size) + 0.5f);
                Bitmap headBitmap = AvatarUtils.drawLetterAvatar(info.getUserId(), imgName, avatarSize, avatarSize);
                RequestBuilder<Drawable> glideRequests = Glide.with(context).load(headBitmap).placeholder(R.drawable.ic_detault_header_place_holder);
                glideRequests.into(MemberViewHolder.getAvatarView(holder));

                MemberViewHolder.getAvatarView(holder).setTag(R.id.iv_member_avatar, info.getUserId() + imgName);

            }

        }

        // Owners and admins share the admin tag text, and external contacts get their own tag.
        // Other roles hide the tag, which also clears a tag left on a recycled row.
        if (info.getRole() == GroupMemberRoleType.TYPE_OWNER.getValue() || info.getRole() == GroupMemberRoleType.TYPE_ADMIN.getValue()) {
            //群成员管理标签
            MemberViewHolder.getOwnerTagView(holder).setVisibility(View.VISIBLE);
            MemberViewHolder.getOwnerTagView(holder).setText(R.string.app_group_admin_tag);
        } else if (info.getRole() == GroupMemberRoleType.TYPE_PERSONAL_EXTERNAL_CONTACT.getValue()) {
            //群成员外部联系人
            MemberViewHolder.getOwnerTagView(holder).setVisibility(View.VISIBLE);
            MemberViewHolder.getOwnerTagView(holder).setText(R.string.app_group_external_tag);
        } else {
            MemberViewHolder.getOwnerTagView(holder).setVisibility(View.GONE);
        }

        // Reset on every bind so a recycled row always carries the click-state background.
        MemberViewHolder.getItemLayout(holder).setBackgroundResource(R.drawable.common_business_selector_item_click_state_home_page);

        // Plain click listeners are removed so taps reach only the touch listener attached below.
        holder.itemView.setOnClickListener(null);
        holder.itemView.setOnLongClickListener(null);

        // The handlers capture this bind's position and look the member up in members when fired.
        // They return null because they stand in for Kotlin functions returning Unit.
        AnchorPopupWindow.Companion.setTouchListener(holder.itemView, (view, clickX, clickY) -> {
            onItemClick(position, view, clickX, clickY);
            return null;
        }, (view, clickX, clickY) -> {
            onItemLongClick(position, view, clickX, clickY);
            return null;
        });

    }

    /**
     * Returns null as the Unit result for the Kotlin callback. The touch coordinates are not
     * passed on for a plain tap.
     */
    public final Unit onItemClick(int position, View view, Integer clickX, Integer clickY) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, members.get(position));
        }
        return null;
    }

    public final Unit onItemLongClick(int position, View view, Integer clickX, Integer clickY) {
        if (itemClickListener != null) {
            itemClickListener.onItemLongClick(view, clickX, clickY, members.get(position));
        }
        return null;
    }


    /**
     * Holds the row's views, looked up once by id when the row is inflated; the static getters
     * return these fields.
     */
    public static class MemberViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView ownerTagView;
        public TextView nameView;
        public TextView localNameView;
        public ConstraintLayout itemLayout;


        public MemberViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.cl_item);
            avatarView = itemView.findViewById(R.id.iv_member_avatar);
            nameView = itemView.findViewById(R.id.tv_member_name);
            ownerTagView = itemView.findViewById(R.id.tv_group_owner);
            localNameView = itemView.findViewById(R.id.tv_name);
        }

        public static ImageView getAvatarView(MemberViewHolder holder) {
            return holder.avatarView;
        }

        public static ConstraintLayout getItemLayout(MemberViewHolder holder) {
            return holder.itemLayout;
        }

        public static TextView getOwnerTagView(MemberViewHolder holder) {
            return holder.ownerTagView;
        }

        public static TextView getNameView(MemberViewHolder holder) {
            return holder.nameView;
        }

        public static TextView getLocalNameView(MemberViewHolder holder) {
            return holder.localNameView;
        }
    }

    /**
     * 对成员列表进行重新排序，按如下顺序排序：外部联系人 > 自己 > 群主、管理员 > 普通成员
     */
    public final List<ContactGroupMemberInfo> reorderMembers(List<ContactGroupMemberInfo> originalMembers) {
        // Null or empty input is returned as is, without building a new list.
        if (originalMembers == null || originalMembers.isEmpty()) {
            return originalMembers;
        }

        List<ContactGroupMemberInfo> reorderedList = new ArrayList<>();
        List<ContactGroupMemberInfo> externalContacts = new ArrayList<>();
        List<ContactGroupMemberInfo> adminOrOwners = new ArrayList<>();
        ContactGroupMemberInfo currentUser = null;
        List<ContactGroupMemberInfo> normalMembers = new ArrayList<>();

        // 分类成员
        for (ContactGroupMemberInfo member : originalMembers) {
            // The checks run in order, so an external contact stays in the external group even
            // when it is the current user. The current user is taken out before the role checks.
            // Members whose role is none of external, admin, owner or normal are left out of the
            // result.
            if (member.getRole() == GroupMemberRoleType.TYPE_PERSONAL_EXTERNAL_CONTACT.getValue()) {
                externalContacts.add(member);
            } else if (member.getUserId().equals(UserCacheInfoManager.getInstance().getCurrentUserId())) {
                // One slot only: if the current user's id occurs more than once, a later match
                // replaces an earlier one.
                currentUser = member;
            } else if (member.getRole() == GroupMemberRoleType.TYPE_ADMIN.getValue() || member.getRole() == GroupMemberRoleType.TYPE_OWNER.getValue()) {
                adminOrOwners.add(member);
            } else if (member.getRole() == GroupMemberRoleType.TYPE_NORMAL.getValue() && !member.getUserId().equals(UserCacheInfoManager.getInstance().getCurrentUserId())) {
                normalMembers.add(member);
            }
        }

        // 按加入时间排序外部联系人
        if (!externalContacts.isEmpty()) {
            sortByJoinTime(externalContacts);
            reorderedList.addAll(externalContacts);
        }

        // 添加当前用户
        if (currentUser != null)
            reorderedList.add(currentUser);

        // 添加管理员或群主
        if (!adminOrOwners.isEmpty()) {
            sortByJoinTime(adminOrOwners);
            reorderedList.addAll(adminOrOwners);
        }

        // 按加入时间排序普通成员
        if (!normalMembers.isEmpty()) {
            sortByJoinTime(normalMembers);
            reorderedList.addAll(normalMembers);
        }

        // For example, normal members joined at 30 and 10, an owner at 50, the current user, and
        // an external contact at 20 give: external, current user, owner, normal(10), normal(30).
        return reorderedList;
    }

    public final void sortByJoinTime(List<ContactGroupMemberInfo> members) {
        // Collections.sort is stable, so members with equal join times keep their input order. The
        // list passed in is sorted in place.
        Collections.sort(members, (o1, o2) -> compareByJoinTime(o1, o2));
    }

    @Override
    public int getItemCount() {
        // Returns 0 if the public members field has been set to null.
        return members == null ? 0 : members.size();
    }

    /**
     * Without a listener, taps and long presses on rows do nothing.
     */
    public void setmItemClickListener(ItemClickListener mItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }


}
