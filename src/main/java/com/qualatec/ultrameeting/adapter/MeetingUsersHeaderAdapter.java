/*
 * Binds each member in members to a circular avatar view. When the member has a picture URL, Glide
 * loads it. Otherwise Glide loads a bitmap from AvatarCache built from the member's id and
 * nickname. The Context that Glide needs is captured in onAttachedToRecyclerView, so the adapter
 * must be attached to a RecyclerView before any bind. The members list is public, and the adapter
 * sends no change notifications itself.
 */
package com.qualatec.ultrameeting.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import chat.media.AvatarCache;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingMemberOut;
import com.qualatec.ultrameeting.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MeetingUsersHeaderAdapter extends RecyclerView.Adapter<MeetingUsersHeaderAdapter.NormalHolder> {
    /**
     * Adapter positions map one-to-one to indexes in this list; getItemCount reads its size.
     */
    public List<MeetingMemberOut> members = new ArrayList<>();
    /**
     * Null until onAttachedToRecyclerView runs.
     */
    public Context context;

    public static class NormalHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatar;


        public NormalHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.meeting_user_head);
        }
    }

    public final void loadAvatar(ImageView avatar, MeetingMemberOut member) {
        String avatarUrl = member.getUserPic();
        // A null or empty URL falls back to the generated bitmap. Both branches show the same
        // placeholder while Glide loads.
        if (avatarUrl == null || TextUtils.isEmpty(avatarUrl)) {
            Bitmap tempBitmap = AvatarCache.INSTANCE.getAvatar(member.getUserId(), member.getUserNickName());
            Glide
                    .with(context)
                    .load(tempBitmap)
                    .placeholder(com.qualatec.ultracommon.R.drawable.bu_common_default_header_place_holder)
                    .into(avatar);
        } else {
            Glide
                    .with(context)
                    .load(avatarUrl)
                    .placeholder(com.qualatec.ultracommon.R.drawable.bu_common_default_header_place_holder)
                    .into(avatar);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull NormalHolder holder, int position) {
        MeetingMemberOut member = members.get(position);
        loadAvatar(holder.avatar, member);
    }

    @NonNull
    @Override
    public MeetingUsersHeaderAdapter.NormalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the item view to itself.
        View itemView = inflater.inflate(R.layout.item_meeting_user_header, parent, false);

        return new NormalHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // This is the only place context is set, and loadAvatar passes it straight to Glide.with.
        context = recyclerView.getContext();
    }
}
