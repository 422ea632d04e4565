/*
 * Binds the rows of one reaction list, each showing a user's name, portrait, emoji and formatted
 * time. The constructor reorders the given list in place, newest first, then moves the current
 * user's entry to index 0, so onBindViewHolder positions follow that order. The user map is shared
 * with the caller and may hold null for users whose info has not yet arrived, so each bind reads
 * it again. Only the current user's row shows the action view and gets a click handler, which
 * passes that row's emoji to the select listener.
 */
package com.qualatec.kit.widget.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.common.business.common.CommonUserInfoUtils;
import com.qualatec.im.conversation.R;
import com.qualatec.im.db.model.User;
import com.qualatec.kit.widget.dialog.QuickActionMessageDialog;
import com.bumptech.glide.b;

import di.k_2;

import utils.TimeFormatUtils;

import emoji.EmojiResources;

import io.rong.imlib.model.Conversation;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import mi.h_2;

/**
 * The list and the map are the caller's own objects, kept by reference. The sort below therefore
 * reorders the caller's list, and later map updates made elsewhere are seen at the next bind.
 */
public class UserReplyedEmojiVAdapter extends RecyclerView.Adapter<UserReplyedEmojiVAdapter.ReplyedUserViewHolder> {
    public QuickActionMessageDialog.EmojiSelectListener emojiSelectListener;
    public String channelId;
    public String currentUserId;
    public List<QuickActionMessageDialog.ReplyedUserItem> replyedItems;
    public Context context;
    public HashMap<String, User> userMap;

    public UserReplyedEmojiVAdapter(Context context,
                                    String channelId,
                                    String currentUserId,
                                    QuickActionMessageDialog.EmojiSelectListener emojiSelectListener,
                                    List<QuickActionMessageDialog.ReplyedUserItem> replyedItems,
                                    HashMap<String, User> userMap) {
        this.context = context;
        this.channelId = channelId;
        this.currentUserId = currentUserId;
        this.emojiSelectListener = emojiSelectListener;
        this.replyedItems = replyedItems;
        this.userMap = userMap;

        // Newest reactions first
        Collections.sort(replyedItems, new Comparator<QuickActionMessageDialog.ReplyedUserItem>() {
            @Override
            public int compare(QuickActionMessageDialog.ReplyedUserItem o1, QuickActionMessageDialog.ReplyedUserItem o2) {
                // Returning a sign instead of the long difference avoids narrowing it to int. For
                // stamps 200 and 100, differ is 100 and the result is -1, so 200 sorts first.
                // Equal stamps return 0, and Collections.sort is stable, so such items keep their
                // order.
                long differ = o1.getTimeStamp() - o2.getTimeStamp();
                if (differ > 0) {
                    return -1;
                } else if (differ < 0) {
                    return 1;
                }
                return 0;
            }
        });
        // The current user's reaction is always shown on top
        QuickActionMessageDialog.ReplyedUserItem targetItem = null;
        // The loop keeps the last matching item. The remove and insert happen after the loop,
        // because changing the list while iterating it would throw
        // ConcurrentModificationException.
        for (QuickActionMessageDialog.ReplyedUserItem item : this.replyedItems) {
            if (item != null && TextUtils.equals(this.currentUserId, item.getUserId2())) {
                targetItem = item;
            }
        }
        if (targetItem != null) {
            // ReplyedUserItem does not override equals, so remove matches this exact object and no
            // other item with the same values.
            this.replyedItems.remove(targetItem);
            this.replyedItems.add(0, targetItem);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ReplyedUserViewHolder holder, int position) {
        // getItemCount returns 0 for a null list. This guard keeps get(position) from running on a
        // missing or empty list.
        if (replyedItems != null && replyedItems.size() > 0) {
            QuickActionMessageDialog.ReplyedUserItem item = replyedItems.get(position);
            if (item != null) {
                User user = null;
                String userId = item.getUserId2();
                // An entry can map to null until the user info arrives. In that case this bind
                // clears the name and the portrait.
                if (this.userMap.containsKey(userId)) {
                    user = this.userMap.get(userId);
                }
                if (user != null) {
                    String userName = CommonUserInfoUtils.userDisplayName(user);
                    String logoUrl = user.getPortraitUrl();
                    // A portrait URL that passes the availability check for a private conversation
                    // is used directly. Otherwise a common bitmap built from the user id and
                    // display name is used instead.
                    if (CommonUserInfoUtils.isPortraitAvailable(logoUrl, Conversation.ConversationType.PRIVATE)) {
                        b.u(context)
                                .x(logoUrl)
                                .a(h_2.o0(new k_2()))
                                .z0(holder.logoView);
                    } else {
                        b.u(context)
                                .s(CommonUserInfoUtils.userCommonPortraitBitmap(user.getUserId(), userName))
                                .a(h_2.o0(new k_2()))
                                .z0(holder.logoView);
                    }
                    holder.nameView.setText(userName);
                } else {
                    // Holders are recycled, so both the name and the portrait must be reset here.
                    // Without this, a row would keep the previous user's name and image.
                    holder.nameView.setText("");
                    b.u(context)
                            .x((String) null)
                            .z0(holder.logoView);
                }

                // The value is final so the anonymous click listener below can capture it.
                final String emoji = item.getEmoji();
                Drawable drawable = EmojiResources.getEmojiDrawable(context, emoji);
                // When EmojiResources finds no drawable for the string, the image view is left
                // unchanged.
                if (drawable != null) {
                    holder.emojiView.setImageDrawable(drawable);
                }

                // The listener is set or cleared on every bind because holders are reused. Setting
                // null on other rows removes a handler left over from an earlier bind of the
                // current user's row.
                if (TextUtils.equals(currentUserId, item.getUserId2())) {
                    holder.actionView.setVisibility(View.VISIBLE);
                    holder.container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (emojiSelectListener != null) {
                                emojiSelectListener.onEmojiSelected(emoji);
                            }
                        }
                    });
                } else {
                    holder.actionView.setVisibility(View.GONE);
                    holder.container.setOnClickListener(null);
                }

                long timeStamp = item.getTimeStamp();
                holder.timeView.setText(TimeFormatUtils.formatTime(timeStamp, holder.timeView.getContext()));
            }
        }
    }

    @NonNull
    @Override
    public ReplyedUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the item the parent's layout params.
        // RecyclerView then attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.kit_widght_user_replyed_emoji_v_item_layout, parent, false);
        return new ReplyedUserViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return replyedItems != null ? replyedItems.size() : 0;
    }

    public static class ReplyedUserViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout container;
        public ImageView logoView;
        public TextView nameView;
        public TextView actionView;
        public TextView timeView;
        public ImageView emojiView;

        public ReplyedUserViewHolder(@NonNull View itemView) {
            super(itemView);
            // The item layout's root is itself the ConstraintLayout, and onBindViewHolder uses it
            // as the click target for the whole row.
            container = (ConstraintLayout) itemView;
            logoView = (ImageView) itemView.findViewById(R.id.iv_replyed_user_logo);
            nameView = (TextView) itemView.findViewById(R.id.tv_replyed_user_name);
            actionView = (TextView) itemView.findViewById(R.id.tv_replyed_user_btn);
            timeView = (TextView) itemView.findViewById(R.id.tv_replyed_time);
            emojiView = (ImageView) itemView.findViewById(R.id.iv_replyed_emoji);
        }
    }
}
