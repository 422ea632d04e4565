/*
 * Shows a group's members (or a broadcast list's, when listType is 2) as a RecyclerView grid, with
 * optional add, remove and invite action tiles in front. updateListView orders the raw member list
 * with buildDisplayList and cuts it to displayLimit. applyItems then puts the enabled action tiles
 * in front, copies the result into members and redraws everything. onBindViewHolder tells action
 * tiles from real members by their view flag and reports taps to the OnMemberActionListener. The
 * show flags are shared state: setDisplayFlags only stores them, so refresh or updateListView must
 * follow before the tiles appear or disappear.
 */
package com.qualatec.im.conversation.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.conversation.R;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.model.type.GroupMemberRoleType;
import com.qualatec.im.widget.AnchorPopupWindow;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.ResourceUtils;

public class GroupMemberAdapter extends RecyclerView.Adapter<GroupMemberAdapter.GroupMemberViewHolder> {
    /**
     * Backing list for the adapter; applyItems refills it in place with clear and addAll rather
     * than assigning a new list.
     */
    public List<ContactGroupMemberInfo> members = new ArrayList<>();
    /**
     * Upper bound used by getItemCount; the default 10 members plus all three action tiles gives
     * 10 + 3 = 13 items, which fits exactly.
     */
    public int maxCount = 13;
    /**
     * Number of sorted members that updateListView keeps before the action tiles are added.
     */
    public int displayLimit = 10;
    /**
     * Which action tiles applyItems inserts or strips; a change here takes effect only at the next
     * applyItems call.
     */
    public boolean showRemoveItem = false;
    public boolean showAddItem = false;
    public boolean showInviteItem = false;
    // 2 表示广播列表
    public int listType = 1;
    public Context context;
    /**
     * Compared with Consts.DefaultOrgCode in onBindViewHolder to choose between the external and
     * the in-company naming rules.
     */
    public String orgCode;

    /**
     * Built with 1, 2 and 3, the getViewFlag values that onBindViewHolder draws as the add, remove
     * and invite tiles. The same instances are kept for the adapter's life so applyItems can find
     * and remove them again.
     */
    public ContactGroupMemberInfo addMemberItem = new ContactGroupMemberInfo(1);
    public ContactGroupMemberInfo removeMemberItem = new ContactGroupMemberInfo(2);
    public ContactGroupMemberInfo inviteMemberItem = new ContactGroupMemberInfo(3);

    /**
     * Tap callbacks: onAddOrRemoveClick gets true from the add tile and false from the remove
     * tile. onMemberLongClick receives the position and x values handed over by
     * AnchorPopupWindow's long-press handler.
     */
    public interface OnMemberActionListener {
        void onMemberClick(View view, ContactGroupMemberInfo info);

        void onAddOrRemoveClick(boolean flag);

        void onInviteClick();

        void onMemberLongClick(View view, int position, int p, ContactGroupMemberInfo info);
    }

    public GroupMemberAdapter(Context ctx, String orgCode) {
        this.context = ctx;
        this.orgCode = orgCode;
    }

    /**
     * listType 2 switches the add and remove tile labels to the broadcast-list strings.
     */
    public GroupMemberAdapter(Context ctx, String orgCode, int listType) {
        this(ctx, orgCode);
        this.listType = listType;
    }

    /**
     * 排序规则：外部联系人在前，其次是当前用户，然后是群主和管理员，最后是普通成员；各组内按入群时间升序排列。
     */
    private List<ContactGroupMemberInfo> buildDisplayList(List<ContactGroupMemberInfo> originList) {
        // Null or empty input is returned as is, not as a new list.
        if (originList == null || originList.isEmpty()) {
            return originList;
        }
        ContactGroupMemberInfo currentUserInfo = null;
        List<ContactGroupMemberInfo> externalContactMembers = new ArrayList<>();
        List<ContactGroupMemberInfo> adminMembers = new ArrayList<>();
        List<ContactGroupMemberInfo> normalMembers = new ArrayList<>();
        List<ContactGroupMemberInfo> result = new ArrayList<>();

        // Each member goes into at most one bucket, tested in this order. An external contact
        // stays with the external group even if it is the current user. A member whose role is
        // none of external, owner, admin or normal is dropped from the result.
        for (ContactGroupMemberInfo member : originList) {
            if (member.getRole() == GroupMemberRoleType.TYPE_PERSONAL_EXTERNAL_CONTACT.getValue()) {
                externalContactMembers.add(member);
            } else if (TextUtils.equals(member.getUserId(), UserCacheInfoManager.getInstance().getCurrentUserId())) {
                currentUserInfo = member;
            } else if (member.getRole() == GroupMemberRoleType.TYPE_ADMIN.getValue() || member.getRole() == GroupMemberRoleType.TYPE_OWNER.getValue()) {
                adminMembers.add(member);
            } else if (member.getRole() == GroupMemberRoleType.TYPE_NORMAL.getValue() && !TextUtils.equals(member.getUserId(), UserCacheInfoManager.getInstance().getCurrentUserId())) {
                normalMembers.add(member);
            }
        }
        if (!externalContactMembers.isEmpty()) {
            sortByJoinTime(externalContactMembers);
            result.addAll(externalContactMembers);
        }
        // The current user is a single entry and needs no sorting.
        if (currentUserInfo != null) {
            result.add(currentUserInfo);
        }

        if (!adminMembers.isEmpty()) {
            sortByJoinTime(adminMembers);
            result.addAll(adminMembers);
        }
        if (!normalMembers.isEmpty()) {
            sortByJoinTime(normalMembers);
            result.addAll(normalMembers);
        }
        return result;
    }

    /**
     * Sorts the given list in place, earliest join time first; Collections.sort is stable, so
     * members with equal join times keep their input order.
     */
    private void sortByJoinTime(List<ContactGroupMemberInfo> list) {
        Collections.sort(list, (o1, o2) -> {
            if (o1.getJoinTime() > o2.getJoinTime()) {
                return 1;
            } else if (o1.getJoinTime() < o2.getJoinTime()) {
                return -1;
            }
            return 0;
        });
    }

    @NonNull
    @Override
    public GroupMemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_group_profile_member, parent, false);
        return new GroupMemberViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupMemberViewHolder holder, int position) {
        ContactGroupMemberInfo member = this.members.get(position);
        holder.rootView.setBackgroundResource(R.drawable.common_business_selector_item_click_state_home_page);
        // 头像视图被复用到其他位置时，先取消之前的加载，避免头像错位
        Object currentPosition = holder.avatarView.getTag(R.id.iv_group_member_avatar);
        // The tag holds the position this holder was last bound to. A different stored position
        // means the holder moved, so any pending Glide load into the avatar is cancelled.
        if (currentPosition != null && (int) currentPosition != position) {
            Glide.with(context).clear(holder.avatarView);
        }
        // Record this position so the next bind can detect reuse.
        holder.avatarView.setTag(R.id.iv_group_member_avatar, position);

        // Clear every handler left by an earlier bind. Member rows use AnchorPopupWindow's touch
        // listener, while tiles use click and long-click, so a leftover handler would fire the
        // wrong callback.
        AnchorPopupWindow.Companion.clearTouchListener(holder.itemView);
        holder.itemView.setOnClickListener(null);
        holder.itemView.setOnLongClickListener(null);
        if (member.getViewFlag() == 1) {//添加
            holder.extraInfoLayout.setVisibility(View.GONE);
            holder.avatarView.setImageResource(R.drawable.beem_conversation_ic_group_profile_add_member);
            if (listType == 2) {
                holder.memberNameView.setText(ResourceUtils.getStringRes(R.string.beem_conversation_broadcast_profile_add_members));
            } else {
                holder.memberNameView.setText(ResourceUtils.getStringRes(R.string.beem_conversation_group_profile_add_members));
            }
            // On every tile a long press does the same as a tap and returns true to consume the
            // event.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAddOrRemoveClick(true);
                }
            });

            holder.itemView.setOnLongClickListener(v -> {
                if (listener != null) {
                    listener.onAddOrRemoveClick(true);
                }
                return true;
            });

        } else if (member.getViewFlag() == 2) {//删除
            holder.extraInfoLayout.setVisibility(View.GONE);
            holder.avatarView.setImageResource(R.drawable.beem_conversation_ic_group_profile_remove_member);
            if (listType == 2) {
                holder.memberNameView.setText(ResourceUtils.getStringRes(R.string.beem_conversation_broadcast_profile_remove_members));
            } else {
                holder.memberNameView.setText(ResourceUtils.getStringRes(R.string.beem_conversation_group_profile_remove_members));
            }
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAddOrRemoveClick(false);
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                if (listener != null) {
                    listener.onAddOrRemoveClick(false);
                }
                return true;
            });
        } else if (member.getViewFlag() == 3) {// 邀请成员
            holder.extraInfoLayout.setVisibility(View.GONE);
            holder.avatarView.setImageResource(R.drawable.beem_conversation_ic_group_profile_link);
            holder.memberNameView.setText(ResourceUtils.getStringRes(R.string.beem_conversation_group_profile_invite_members));
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onInviteClick();
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                if (listener != null) {
                    listener.onInviteClick();
                }
                return true;
            });
        } else {//普通成员
            holder.extraInfoLayout.setVisibility(View.VISIBLE);
            String memberPortraitUri = member.getPortraitUri();
            String memberName = member.getGroupNickName();
            // The display name falls back from the group nickname to the account name when the
            // nickname is empty.
            if (TextUtils.isEmpty(member.getGroupNickName())) {
                memberName = member.getName();
            }
            String localName = member.getLocalName();
            // Only the shown label becomes the localized "you" string; the avatar name below is
            // worked out from the member's own fields.
            if (TextUtils.equals(member.getUserId(), UserCacheInfoManager.getInstance().getCurrentUserId())) {
                localName = ResourceUtils.getStringRes(R.string.beem_conversation_group_profile_you);
            }

            String targetName;
            // For the default org code the label prefers the local name, then the phone number
            // (with the member name shown underneath in nameView), then the member name. Inside a
            // company it is the local name or the member name, with nameView hidden.
            if (TextUtils.equals(this.orgCode, Consts.DefaultOrgCode)) {
                // 外部
                if (!TextUtils.isEmpty(localName)) {
                    holder.memberNameView.setText(localName); // 备注>群成员名称
                    holder.nameView.setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(member.getPhone())) {
                    holder.memberNameView.setText(member.getPhone());// 手机>群成员名称
                    holder.nameView.setText(memberName);
                    holder.nameView.setVisibility(View.VISIBLE);
                } else {
                    holder.memberNameView.setText(memberName);
                    holder.nameView.setVisibility(View.GONE);
                }
            } else {
                // 企业内部
                if (!TextUtils.isEmpty(localName)) {
                    // 备注
                    holder.memberNameView.setText(localName);
                } else {
                    holder.memberNameView.setText(memberName);
                }
                holder.nameView.setVisibility(View.GONE);
            }

            // Name for the generated avatar: the member's local name when it is set, except for
            // the current user, who always gets memberName, so the "you" label never reaches the
            // avatar.
            targetName = memberName;
            String currentUserId = UserCacheInfoManager.getInstance().getCurrentUserId();
            if (!TextUtils.isEmpty(member.getLocalName()) && !member.getUserId().equals(currentUserId)) {
                targetName = member.getLocalName();
            }
            // Only addresses starting with "http" go to Glide, with disk caching off and a
            // placeholder while loading. Anything else gets a bitmap generated from the user id
            // and targetName.
            if (!TextUtils.isEmpty(memberPortraitUri) && memberPortraitUri.startsWith("http")) {
                Glide.with(context)
                        .load(memberPortraitUri)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.ic_detault_header_place_holder)
                        .into(holder.avatarView);
            } else {
                Bitmap bitmap = AvatarUtils.createDefaultAvatar(member.getUserId(), targetName);
                holder.avatarView.setImageBitmap(bitmap);
            }


            // Owners and admins share one tag, external contacts get their own, and every other
            // role shows none.
            if (member.getRole() == GroupMemberRoleType.TYPE_OWNER.getValue() || member.getRole() == GroupMemberRoleType.TYPE_ADMIN.getValue()) {
                holder.roleView.setVisibility(View.VISIBLE);
                holder.roleView.setText(R.string.app_group_admin_tag);
            } else if (member.getRole() == GroupMemberRoleType.TYPE_PERSONAL_EXTERNAL_CONTACT.getValue()) {
                holder.roleView.setVisibility(View.VISIBLE);
                holder.roleView.setText(R.string.app_group_external_tag);
            } else {
                holder.roleView.setVisibility(View.GONE);
            }
            // Tap and long press on member rows both go through AnchorPopupWindow; the long-press
            // handler passes its position and x values on to onMemberLongClick together with the
            // member.
            AnchorPopupWindow.Companion.setTouchListener(holder.itemView, (view, position1, x) -> {
                if (listener != null) {
                    listener.onMemberClick(view, member);
                }
                return null;
            }, (view, position1, x) -> {
                if (listener != null) {
                    listener.onMemberLongClick(view, position1, x, member);
                }
                return null;
            });
        }
    }

    @Override
    public void onViewRecycled(@NonNull GroupMemberViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancels any avatar load still running when the holder is recycled, so it cannot land in
        // a view later bound to another member.
        Glide.with(context).clear(holder.avatarView);
    }

    /**
     * Enabled tiles are each inserted at index 0 in the order invite, remove, add, so the list
     * ends as add, remove, invite, then members. The contains check stops a tile from being added
     * twice, and disabled tiles are removed. list is changed in place even when changed is false;
     * members is updated and the view notified only when changed is true.
     */
    public void applyItems(List<ContactGroupMemberInfo> list, boolean changed) {
        if (showInviteItem) {
            if (!list.contains(inviteMemberItem)) {
                list.add(0, inviteMemberItem);
            }
        } else {
            list.remove(inviteMemberItem);
        }
        if (showRemoveItem) {
            if (!list.contains(removeMemberItem)) {
                list.add(0, removeMemberItem);
            }
        } else {
            list.remove(removeMemberItem);
        }
        if (showAddItem) {
            if (!list.contains(addMemberItem)) {
                list.add(0, addMemberItem);
            }
        } else {
            list.remove(addMemberItem);
        }

        if (changed) {
            // When list is members itself, clearing it first would empty both, so the copy is
            // skipped.
            if (list != members) {
                members.clear();
                members.addAll(list);
            }
            notifyDataSetChanged();
        }

    }

    public OnMemberActionListener listener;

    public void setOnItemClickedListener(OnMemberActionListener onItemClickedListener) {
        this.listener = onItemClickedListener;
    }


    /**
     * Reapplies the current show flags to members in place; the member order and the displayLimit
     * cut are not recomputed.
     */
    public void refresh(boolean changed) {
        applyItems(members, changed);
    }

    /**
     * Only stores the flags; call refresh or updateListView afterwards to redraw.
     */
    public void setDisplayFlags(boolean displayAddItem, boolean displayRemoveItem, boolean displayInviteItem) {
        if (this.showRemoveItem != displayRemoveItem) {
            this.showRemoveItem = displayRemoveItem;
        }
        if (this.showAddItem != displayAddItem) {
            this.showAddItem = displayAddItem;
        }
        if (this.showInviteItem != displayInviteItem) {
            this.showInviteItem = displayInviteItem;
        }
    }

    /**
     * Unlike setDisplayFlags, a change here rebuilds the list at once from members.
     */
    public void setShowInvite(boolean display) {
        if (this.showInviteItem != display) {
            this.showInviteItem = display;
            updateListView(members);
        }
    }

    public void updateListView(List<ContactGroupMemberInfo> list) {
        Logger.get().d("群组 设置  群成员 返回数据 GridGroupMemberAdapter updateListView" + showAddItem + showRemoveItem);
        // Example: 15 members are sorted and the first 10 kept, then up to 3 tiles are added,
        // giving at most 13 entries, the same as maxCount.
        List<ContactGroupMemberInfo> sortedList = buildDisplayList(list);
        // 复制子列表，避免修改传入的列表（或 members 本身）
        List<ContactGroupMemberInfo> subList = new ArrayList<>(sortedList.subList(0, Math.min(sortedList.size(), displayLimit)));
        applyItems(subList, true);
    }

    @Override
    public int getItemCount() {
        // Null members counts as zero, and the count never goes above maxCount even if members
        // holds more.
        return Math.min(members != null ? members.size() : 0, maxCount);
    }

    /**
     * Holds the views looked up once from item_group_profile_member.
     */
    public static class GroupMemberViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView memberNameView;
        public ViewGroup rootView;
        public TextView roleView;
        public TextView nameView;
        public ConstraintLayout extraInfoLayout;

        public GroupMemberViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.root);
            avatarView = itemView.findViewById(R.id.iv_group_member_avatar);
            memberNameView = itemView.findViewById(R.id.tv_member_name);
            roleView = itemView.findViewById(R.id.tv_role);
            nameView = itemView.findViewById(R.id.tv_name);
            extraInfoLayout = itemView.findViewById(R.id.ll_member_extra_info);
        }

    }
}
