/*
 * Shows one selected conversation in the selected strip: its title as the name, plus a
 * circle-cropped avatar. The avatar is chosen from, in order, the conversation's portrait URL,
 * robot info, a generated bitmap or a per-type default icon. A tap sets the select state of the
 * wrapped SelectConversation to 0 and reports the item to the adapter stored by the four-argument
 * bindData, which therefore has to run before any click.
 */
package com.qualatec.selectcontact2b.adapter.viewholder.selected;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualatec.common.business.im.message.robot.bean.BeemRobotInfo;
import com.qualatec.contacts.R;
import com.qualatec.contacts2b.model.CDHDataEntity;
import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.selectcontact2b.adapter.AlreadySelectedMembersAdapter;
import com.qualatec.selectcontact2b.adapter.viewholder.BaseViewHolder;
import com.qualatec.selectcontact2b.model.SelectConversation;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.qualatec.protocol.common.CommonUserInfoUtils;

import io.rong.imlib.model.Conversation;

import java.util.List;

import app.robot.RobotInfoCache;

public class ConversationHolder extends BaseViewHolder<CDHDataEntity<?>> {

    public final CircleImageView avatarView;
    public TextView nameView;
    public AlreadySelectedMembersAdapter adapter;

    /**
     * nameView is found and made visible only when showContact is true. Otherwise it stays null,
     * and bindData then skips the title.
     */
    public ConversationHolder(Context context, @NonNull ViewGroup container, boolean showContact) {
        super(context, R.layout.item_selected_conversation_in_team, container);
        avatarView = itemView.findViewById(R.id.iv_avatar);
        if (showContact) {
            itemView.findViewById(R.id.iv_state).setVisibility(View.VISIBLE);
            nameView = itemView.findViewById(R.id.tv_name);
            nameView.setVisibility(View.VISIBLE);
        }
    }

    @SensorsDataInstrumented
    private void onItemClick(CDHDataEntity<?> entity, int position, View view) {
        if (adapter.itemClickListener != null) {
            ((SelectConversation) entity.getEntity()).setSelectSate(0);
            adapter.itemClickListener.onItemClick(entity, position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void bindData(int position, CDHDataEntity<?> entity, List<Object> list) {
        // entity.getEntity() must be a SelectConversation or the cast throws. The title is written
        // as returned, with no empty check.
        SelectConversation selectConversation = (SelectConversation) entity.getEntity();
        Conversation data = selectConversation.getConversation();
        
        // The title is written only when the name view exists and is visible.
        if (nameView != null && nameView.getVisibility() == View.VISIBLE) {
            nameView.setText(data.getConversationTitle());
        }
        
        // Only an empty portrait URL leads into the fallbacks below; a non-empty URL is loaded
        // directly in the else branch.
        if (TextUtils.isEmpty(data.getPortraitUrl())) {
            int defaultIcon = R.drawable.ic_detault_header_place_holder;
            // Set once the avatar has been filled, so the default icon is not loaded on top
            boolean isHandle = false;

            RobotInfoCache robotManager = RobotInfoCache.getInstance();
            // The robot test runs before the conversation-type tests. A private chat whose target
            // id is a robot therefore gets the robot image, not a generated bitmap.
            if ((robotManager.isRobotMsgObjName(data.getObjectName()) || robotManager.isRobotId(data.getTargetId()))) {
                BeemRobotInfo robotDefaultInfo = RobotInfoCache.getInstance().findRobotInfo(data.getTargetId());
                // A robot with no cached info, or with an empty logo, gets the bundled robot photo
                // instead.
                if (robotDefaultInfo != null && !TextUtils.isEmpty(robotDefaultInfo.getLogo())) {
                    Glide.with(context).load(robotDefaultInfo.getLogo()).circleCrop().into(avatarView);
                    isHandle = true;
                } else {
                    Glide.with(context).load(R.mipmap.ic_robot_photo).circleCrop().into(avatarView);
                    isHandle = true;
                }
            } else if (data.getConversationType().equals(Conversation.ConversationType.PRIVATE)) {
                // For private chats the bitmap comes from the target id and title. Clearing Glide
                // on the view first cancels any load still pending from a previous bind of this
                // recycled row, so that load cannot overwrite the bitmap later.
                Bitmap bitmap = CommonUserInfoUtils.userCommonPortraitBitmap(data.getTargetId(), data.getConversationTitle());
                Glide.with(context).clear(avatarView);
                avatarView.setImageBitmap(bitmap);
                isHandle = true;
            } else if (data.getConversationType().equals(Conversation.ConversationType.GROUP)) {
                // Group, chat room and customer service only swap the default icon. Any other type
                // keeps the generic header placeholder, and all of these are loaded below because
                // isHandle stays false.
                defaultIcon = R.mipmap.ic_detault_group_header_place_holder;
            } else if (data.getConversationType().equals(Conversation.ConversationType.CHATROOM)) {
                defaultIcon = R.drawable.rc_default_chatroom_portrait;
            } else if (data.getConversationType().equals(Conversation.ConversationType.CUSTOMER_SERVICE)) {
                defaultIcon = R.drawable.rc_default_chatroom_portrait;
            }
            
            if (!isHandle) {
                Glide.with(context).load(defaultIcon).circleCrop().into(avatarView);
            }
        } else {
            Glide.with(context).load(data.getPortraitUrl()).circleCrop().into(avatarView);
        }

        // Replaced on every bind, so the captured entity and position always match the current
        // row.
        itemView.setOnClickListener((View v) -> onItemClick(entity, position, v));
    }

    @Override
    public void bindData(int position, CDHDataEntity<?> entity, List<Object> list, Object object) {
        // Must run before any tap, because onItemClick dereferences adapter.
        adapter = (AlreadySelectedMembersAdapter) object;
        super.bindData(position, entity, list, object);
    }
}
