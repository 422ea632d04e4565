/*
 * Shows the avatars of selected members as a row of images and reports a tap on an avatar to
 * OnMemberClickListener as its index. The member list is the caller's own list, kept by reference,
 * so the caller changes it and then notifies the adapter.
 */
package com.qualatec.im.conversation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.conversation.R;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;

import app.glide.GlideOptions;

import java.util.List;

public class SelectedMembersAdapter extends RecyclerView.Adapter<SelectedMembersAdapter.SelectedMemberViewHolder> {
    public Context context;
    public List<ContactGroupMemberInfo> members;
    public OnMemberClickListener listener;

    public interface OnMemberClickListener {
        void onClick(int index);
    }

    public SelectedMembersAdapter(Context context, List<ContactGroupMemberInfo> members, OnMemberClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.members = members;
    }

    @NonNull
    @Override
    public SelectedMemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_selected_members, parent, false);
        return new SelectedMemberViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedMemberViewHolder holder, int position) {
        ContactGroupMemberInfo memberInfo = this.members.get(position);
        String avatarUri = memberInfo.getPortraitUri();

        // 没有网络头像时，用备注名或群昵称生成默认头像
        if (TextUtils.isEmpty(avatarUri) || !avatarUri.startsWith("http")) {
            // The fallback name is the local name when one is set, otherwise the group nickname.
            // getOrCreateAvatarUri turns it and the user id into an avatar address, which Glide
            // then loads with the avatar options.
            String memberName = memberInfo.getGroupNickName();
            String targetName = memberName;

            if (!TextUtils.isEmpty(memberInfo.getLocalName())) {
                targetName = memberInfo.getLocalName();
            }

            avatarUri = AvatarUtils.getOrCreateAvatarUri(context, memberInfo.getUserId(), targetName);
        }
        Glide.with(context)
                .load(avatarUri)
                .apply(new GlideOptions()
                        .forAvatar())
                .into(holder.avatarView);

        // The index sent is the position captured when this item was bound.
        holder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no items.
        return members == null ? 0 : members.size();
    }

    public static class SelectedMemberViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;

        public SelectedMemberViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
        }
    }
}
