/*
 * Shows members as rows with a name, an avatar and a remove button, and forwards each remove tap
 * to an optional listener. The list starts empty and is replaced wholesale through setMemberList,
 * which redraws every row. Avatars load from the member's URL when it begins with "http";
 * otherwise a bitmap is generated from the user id and nickname.
 */
package com.qualatec.contact.kit.contactbook.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import listener.PositionClickListener;

import com.qualatec.contact.core.model.CustomFieldMemberEntity;
import com.qualatec.contact.kit.R;
import com.qualatec.im.db.model.InviteContactEntity;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class RemoveContactMemberAdapter extends RecyclerView.Adapter<RemoveContactMemberAdapter.RemoveContactViewHolder> {

    public List<CustomFieldMemberEntity> memberList;
    public Context context;
    public RemoveContactItemClickListener itemClickListener;

    /**
     * Starts with an empty list, so getItemCount returns 0 until setMemberList supplies data.
     */
    public RemoveContactMemberAdapter(Context context, ArrayMap<Integer, InviteContactEntity> selectedContacts) {
        this.context = context;
        this.memberList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RemoveContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.beem_contact_kit_item_remove_contact, parent, false);
        return new RemoveContactViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RemoveContactViewHolder holder, int position) {
        CustomFieldMemberEntity member = memberList.get(position);
        String displayName = member.getNickName();
        holder.nameView.setText(displayName);
        // Any URL starting with "http", including "https", loads remotely with a placeholder; a
        // null, empty or other-scheme URL falls through to the generated avatar.
        if (!TextUtils.isEmpty(member.getAvatarUrl())
                && member.getAvatarUrl().startsWith("http")) {
            Glide.with(holder.avatarView).load(member.getAvatarUrl()).placeholder(R.mipmap.beem_contact_kit_ic_detault_header_place_holder)
                    .into(holder.avatarView);
        } else {
            final Bitmap defaultAvatar = AvatarUtils.createDefaultAvatar(member.getUserId(), member.getNickName());
            Glide.with(holder.avatarView).load(defaultAvatar).placeholder(R.mipmap.beem_contact_kit_ic_detault_header_place_holder).into(holder.avatarView);
        }
        // The row's position is handed to the click listener at bind time; on a tap the member is
        // looked up again in the current memberList.
        holder.removeView.setOnClickListener(new PositionClickListener(position) {
            @Override
            public void onClick(View view) {
                // With no listener set, taps on the remove button do nothing.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(memberList.get(getPosition()), getPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // setMemberList can store null, and this check then reports zero rows.
        return memberList == null ? 0 : memberList.size();
    }

    public void setItemClickListener(RemoveContactItemClickListener listener) {
        itemClickListener = listener;
    }


    public interface RemoveContactItemClickListener {
        void onItemClick(CustomFieldMemberEntity contact, int position);
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list appear
     * only after another notify call.
     */
    public void setMemberList(List<CustomFieldMemberEntity> memberList) {
        this.memberList = memberList;
        notifyDataSetChanged();
    }


    /**
     * Looks up the avatar, name and remove views once per inflated row so binding can reuse them.
     */
    public static class RemoveContactViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;
        public TextView nameView;
        public ImageView removeView;

        public RemoveContactViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_user_logo);
            nameView = itemView.findViewById(R.id.tv_user_name);
            removeView = itemView.findViewById(R.id.iv_contact_item_remove);
        }
    }
}
