/*
 * Shows a filtered list of group members, one row each with a name, an avatar and a role tag, and
 * highlights the search keyword in the name when one is set. updateData copies the given list in,
 * stores the keyword and redraws all rows. Each bind stores the row's position as the item view's
 * tag. The adapter is every row's click listener and reads that tag back to report the tapped
 * position to FilterItemClickListener.
 */
package com.qualatec.im.conversation.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.conversation.R;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.model.type.GroupMemberRoleType;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 直接筛选群成员适配器
 */
public class FilterDisplayGroupMembersAdapter extends RecyclerView.Adapter<FilterDisplayGroupMembersAdapter.FilterMemberViewHolder> implements View.OnClickListener{
    /**
     * Rows in display order. getMembers hands out this same list, so a caller can map a reported
     * position to a member.
     */
    public List<ContactGroupMemberInfo> members;
    public String keyword;
    public Context context;
    /**
     * Gets the tapped row's position, not the member itself.
     */
    public FilterItemClickListener itemClickListener;


    public FilterDisplayGroupMembersAdapter(Context context) {
        this.context = context;
        members = new ArrayList<>();
    }

    public interface FilterItemClickListener {
        void onItemClick(View view, int pos);
    }

    public List<ContactGroupMemberInfo> getMembers() {
        return members;
    }

    public void updateData(List<ContactGroupMemberInfo> members, String keyword) {
        // Copies first, so passing this adapter's own list, as in updateData(getMembers(), kw),
        // keeps its data when clear() empties it.
        List<ContactGroupMemberInfo> copy = new ArrayList<>(members);
        this.members.clear();
        this.members.addAll(copy);
        this.keyword = keyword;

        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FilterMemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_display_group_members, parent, false);
        
        // One listener, the adapter itself, serves every row. Rows are told apart by the position
        // tag set in onBindViewHolder.
        view.setOnClickListener(this);


        return new FilterMemberViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull FilterMemberViewHolder holder, final int position) {
        // Read back in onClick as the position to report, so it has to be set before the row can
        // be clicked.
        holder.itemView.setTag(position);
        ContactGroupMemberInfo info = members.get(position);
        String currentUserId = UserCacheInfoManager.getInstance().getCurrentUserId();

        if (TextUtils.isEmpty(keyword)) {
            String groupNickName = info.getGroupNickName();
            String localName = info.getLocalName();
            String displayName = groupNickName;
            // Other users are shown by remark name when one exists. The current user, and members
            // without a remark, show the group nickname.
            if (!TextUtils.equals(currentUserId, info.getUserId()) && !TextUtils.isEmpty(localName)) {
                displayName = localName;
            }
            FilterMemberViewHolder.getNameView(holder).setText(displayName);
        } else {
            String groupNickName = info.getGroupNickName();
            String localName = info.getLocalName();
            String displayName = groupNickName;
            if (!TextUtils.equals(currentUserId, info.getUserId()) && !TextUtils.isEmpty(localName)) {
                displayName = localName;
            }
            // Matching ignores case by upper-casing both texts. For example, name "Bob" with
            // keyword "ob" gives index 1, and span 1..3 is coloured.
            int indexOfName = displayName.toUpperCase().indexOf(keyword.toUpperCase());

            if (indexOfName != -1) {
                SpannableString spannableString = new SpannableString(displayName);
                // 根据下标去匹配的字符串设置样式
                spannableString.setSpan(new ForegroundColorSpan(holder.itemView.getContext().getResources().getColor(R.color.app_group_member_owner_text_color)), indexOfName, indexOfName + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                FilterMemberViewHolder.getNameView(holder).setText(spannableString);
            } else {
                FilterMemberViewHolder.getNameView(holder).setText(displayName);
            }
        }

        // Same name choice as the title, used to draw the default avatar.
        String imgName = info.getGroupNickName();
        String localName = info.getLocalName();
        if (!TextUtils.isEmpty(localName) && !info.getUserId().equals(currentUserId)) {
            imgName = localName;
        }

        //处理头像
        String portrait = info.getPortraitUri();
        RequestOptions options = new RequestOptions().circleCrop().placeholder(R.drawable.ic_detault_header_place_holder);

        // The tag under R.id.iv_member_avatar records what was last loaded, so a recycled row
        // showing the same avatar skips another Glide request. Values starting with "http" load as
        // a circle-cropped image.
        if (!TextUtils.isEmpty(portrait) && portrait.startsWith("http")) {
            String currentTag = (String) FilterMemberViewHolder.getAvatarView(holder).getTag(R.id.iv_member_avatar);
            Logger.get().d("群成员头像 " + portrait + "  tag " + currentTag);
            if (!TextUtils.equals(portrait, currentTag)) {
                Glide.with(context).load(portrait).apply(options).into(FilterMemberViewHolder.getAvatarView(holder));
                FilterMemberViewHolder.getAvatarView(holder).setTag(R.id.iv_member_avatar, portrait);
            }

        } else {
            String currentTag = (String) FilterMemberViewHolder.getAvatarView(holder).getTag(R.id.iv_member_avatar);
            Logger.get().d("群成员头像 " + info.getUserId() + imgName + "  tag " + currentTag);
            // The key joins the user id and imgName, so the default avatar is rebuilt when the
            // shown name changes.
            if (!TextUtils.equals((info.getUserId() + imgName), currentTag)) {
                Bitmap bmp = AvatarUtils.createDefaultAvatar(info.getUserId(), imgName);
                Glide.with(context).load(bmp).placeholder(R.drawable.ic_detault_header_place_holder).into(FilterMemberViewHolder.getAvatarView(holder));
                FilterMemberViewHolder.getAvatarView(holder).setTag(R.id.iv_member_avatar, info.getUserId() + imgName);
            }

        }


        // Owners and admins share the admin tag, and external contacts get their own; both use the
        // same colour. Other roles hide the tag, clearing any tag left on a recycled row.
        if (info.getRole() == GroupMemberRoleType.TYPE_OWNER.getValue() || info.getRole() == GroupMemberRoleType.TYPE_ADMIN.getValue()) {
            FilterMemberViewHolder.getOwnerTagView(holder).setVisibility(View.VISIBLE);
            FilterMemberViewHolder.getOwnerTagView(holder).setText(R.string.app_group_admin_tag);
            FilterMemberViewHolder.getOwnerTagView(holder).setTextColor(FilterMemberViewHolder.getOwnerTagView(holder).getResources().getColor(R.color.app_group_member_owner_text_color));
        } else if (info.getRole() == GroupMemberRoleType.TYPE_PERSONAL_EXTERNAL_CONTACT.getValue()) {
            //群成员外部联系人
            FilterMemberViewHolder.getOwnerTagView(holder).setVisibility(View.VISIBLE);
            FilterMemberViewHolder.getOwnerTagView(holder).setText(R.string.app_group_external_tag);
            FilterMemberViewHolder.getOwnerTagView(holder).setTextColor(FilterMemberViewHolder.getOwnerTagView(holder).getResources().getColor(R.color.app_group_member_owner_text_color));
        } else {
            FilterMemberViewHolder.getOwnerTagView(holder).setVisibility(View.GONE);
        }

    }



    public static class FilterMemberViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView ownerTagView;
        public TextView nameView;


        public FilterMemberViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_member_avatar);
            nameView = itemView.findViewById(R.id.tv_member_name);
            ownerTagView = itemView.findViewById(R.id.tv_group_owner);
        }

        public static ImageView getAvatarView(FilterMemberViewHolder holder) {
            return holder.avatarView;
        }

        public static TextView getOwnerTagView(FilterMemberViewHolder holder) {
            return holder.ownerTagView;
        }

        public static TextView getNameView(FilterMemberViewHolder holder) {
            return holder.nameView;
        }
    }


    @Override
    public int getItemCount() {
        return members == null ? 0 : members.size();
    }

    public void setmItemClickListener(FilterItemClickListener mItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Without a listener the tap is only tracked. The tag is unboxed to int, so this relies on
        // onBindViewHolder having set it.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, (int) view.getTag());
        }
        // Records the click with the Sensors Data analytics helper after the listener has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
