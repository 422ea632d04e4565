/*
 * Draws one round avatar per conversation, picking a source in order. The conversation's portrait
 * URL comes first. Robot conversations then use the cached robot logo or a bundled robot image,
 * and private chats a generated bitmap. Every other case gets a default picture chosen by
 * conversation type. A null list counts as empty.
 */
package com.qualatec.selectcontact2b.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.protocol.im.message.robot.bean.BeemRobotInfo;
import com.qualatec.contacts.R;
import com.bumptech.glide.Glide;

import com.qualatec.protocol.common.CommonUserInfoUtils;

import io.rong.imlib.model.Conversation;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import app.robot.RobotInfoCache;

/**
 * Avatar strip for the chosen conversations. The list is held, not copied, so the caller's changes
 * show after notifyDataSetChanged.
 */
public class SelectedConversationAdapter extends RecyclerView.Adapter<SelectedConversationAdapter.ConversationViewHolder> {

    public Context context;
    public List<Conversation> conversations;

    public SelectedConversationAdapter(Context context, List<Conversation> conversations) {
        this.context = context;
        this.conversations = conversations;
    }

    @NonNull
    @Override
    public ConversationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated root must be the CircleImageView itself, since the holder casts itemView to
        // it.
        View itemView = LayoutInflater.from(context).inflate(R.layout.kit_item_selected_conversation, parent, false);
        ConversationViewHolder holder = new ConversationViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ConversationViewHolder holder, int position) {
        Conversation conversation = conversations.get(position);
        // Round-crop options used by every Glide load below; the private-chat bitmap bypasses
        // Glide and is set directly.
        RequestOptions options = new RequestOptions();
        options.circleCrop();
        String avatorUrl = conversation.getPortraitUrl();
        // Starting default; a GROUP conversation swaps it for the group picture, CHATROOM and
        // CUSTOMER_SERVICE both get the chatroom portrait, and any other non-private type keeps
        // this one.
        int defaultImgId = R.drawable.ic_detault_header_place_holder;
        if (TextUtils.isEmpty(avatorUrl)) {
            RobotInfoCache handler = RobotInfoCache.getInstance();
            // Either check is enough to treat the conversation as a robot; the logo is looked up
            // by target id, and a missing entry or empty logo falls back to the bundled robot
            // photo.
            if (handler.isRobotMsgObjName(conversation.getObjectName()) || handler.isRobotId(conversation.getTargetId())) {
                BeemRobotInfo robotInfo = RobotInfoCache.getInstance().findRobotInfo(conversation.getTargetId());
                if (robotInfo != null && !TextUtils.isEmpty(robotInfo.getLogo())) {
                    Glide.with(context).load(robotInfo.getLogo())
                            .apply(options).into(holder.avatar);
                } else {
                    Glide.with(context).load(R.mipmap.ic_robot_photo)
                            .apply(options).into(holder.avatar);
                }
            } else {
                if (conversation.getConversationType().equals(Conversation.ConversationType.PRIVATE)) {
                    // Private chats build a portrait from the target id and title instead of
                    // loading a resource.
                    Bitmap demoAvatar = CommonUserInfoUtils.userCommonPortraitBitmap(conversation.getTargetId(), conversation.getConversationTitle());
                    holder.avatar.setImageBitmap(demoAvatar);
                } else {
                    if (conversation.getConversationType().equals(Conversation.ConversationType.GROUP)) {
                        defaultImgId = R.mipmap.ic_detault_group_header_place_holder;
                    } else if (conversation.getConversationType().equals(Conversation.ConversationType.CHATROOM)) {
                        defaultImgId = R.drawable.rc_default_chatroom_portrait;
                    } else if (conversation.getConversationType().equals(Conversation.ConversationType.CUSTOMER_SERVICE)) {
                        defaultImgId = R.drawable.rc_default_chatroom_portrait;
                    }
                    Glide.with(context).load(defaultImgId)
                            .apply(options).into(holder.avatar);
                }
            }
        } else {
            Glide.with(context).load(avatorUrl)
                    .apply(options).into(holder.avatar);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before conversations
        // exist.
        return conversations == null ? 0 : conversations.size();
    }

    public static class ConversationViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView avatar;

        public ConversationViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = (CircleImageView) itemView;
        }
    }
}
