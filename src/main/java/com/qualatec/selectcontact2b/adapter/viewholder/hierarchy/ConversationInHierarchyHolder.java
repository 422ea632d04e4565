/*
 * Binds a recent-conversation row: selection icon, conversation title, optional short-name tag,
 * round avatar and a click handler. It follows the same order as the member rows: the
 * four-argument bindData stores the adapter, then the three-argument one reads selectionHidden and
 * the listener from it. A Boolean payload, sent by this holder's own click, limits the rebind to
 * the selection icon. There is no dimming mask; states -1 and 2 only disable the icon.
 */
package com.qualatec.selectcontact2b.adapter.viewholder.hierarchy;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.common.business.im.message.robot.bean.BeemRobotInfo;
import com.qualatec.contacts.R;
import com.qualatec.contacts2b.model.CDHDataEntity;
import com.qualatec.selectcontact2b.adapter.SelectContactsAdapter;
import com.qualatec.selectcontact2b.adapter.viewholder.BaseViewHolder;
import com.qualatec.selectcontact2b.model.SelectConversation;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.qualatec.protocol.common.CommonUserInfoUtils;

import io.rong.imlib.model.Conversation;

import java.util.List;

import app.robot.RobotInfoCache;

public class ConversationInHierarchyHolder extends BaseViewHolder<CDHDataEntity<?>> {
    public CircleImageView avatarView;
    public AppCompatImageView selectStateIcon;
    public TextView nameView;
    public TextView tagView;
    public SelectContactsAdapter adapter;

    public ConversationInHierarchyHolder(Context context, @NonNull ViewGroup parent) {
        super(context, R.layout.item_recent_conversation_select_in_team, parent);
        selectStateIcon = itemView.findViewById(R.id.iv_select_state);
        avatarView = itemView.findViewById(R.id.iv_conversation_avatar);
        nameView = itemView.findViewById(R.id.tv_conversation_name);
        tagView = itemView.findViewById(R.id.tv_tag);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void bindData(int currentPosition, CDHDataEntity<?> current, List<Object> payloads, Object adapter) {
        // Must be stored before super, since the three-argument bindData and the click handler
        // read it.
        this.adapter = (SelectContactsAdapter) adapter;
        super.bindData(currentPosition, current, payloads, adapter);
    }

    @Override
    public void bindData(int currentPosition, CDHDataEntity<?> current, List<Object> payloads) {
        current.setHierarchyPosition(currentPosition);
        // The entity is cast to SelectConversation; other entity classes throw ClassCastException.
        SelectConversation selectConversation = (SelectConversation) current.getEntity();
        int select = selectConversation.getSelectSate();
        if (adapter.selectionHidden) {
            selectStateIcon.setVisibility(View.GONE);
        } else {
            selectStateIcon.setVisibility(View.VISIBLE);
            updateSelectState(select);
        }

        // A Boolean payload only refreshes the selection state
        boolean updateEnabled = payloads == null || payloads.size() <= 0 || !(payloads.get(0) instanceof Boolean);

        // Skipped for a Boolean first payload, so a click rebind keeps the title, the avatar and
        // the click listener set at the last full bind.
        if (updateEnabled) {
            Conversation conversation = selectConversation.getConversation();
            nameView.setText(conversation.getConversationTitle());
            if (!TextUtils.isEmpty(selectConversation.getShortName())) {
                tagView.setVisibility(View.VISIBLE);
                tagView.setText(String.format("@%s", selectConversation.getShortName()));
            } else {
                // INVISIBLE rather than GONE keeps the tag's space in the layout when there is no
                // short name.
                tagView.setVisibility(View.INVISIBLE);
            }
            String avatorUrl = conversation.getPortraitUrl();
            // Starting default, replaced for GROUP by the group picture and for CHATROOM or
            // CUSTOMER_SERVICE by the chatroom portrait; any other non-private type keeps it.
            int defaultImgId = R.drawable.ic_detault_header_place_holder;
            if (TextUtils.isEmpty(avatorUrl)) {
                RobotInfoCache handler = RobotInfoCache.getInstance();
                // A robot is detected by object name or target id; a missing cache entry or an
                // empty logo falls back to the bundled robot photo.
                if (handler.isRobotMsgObjName(conversation.getObjectName()) || handler.isRobotId(conversation.getTargetId())) {
                    BeemRobotInfo robotInfo = RobotInfoCache.getInstance().findRobotInfo(conversation.getTargetId());
                    if (robotInfo != null && !TextUtils.isEmpty(robotInfo.getLogo())) {
                        Glide.with(context).load(robotInfo.getLogo()).circleCrop()
                                .into(avatarView);
                    } else {
                        Glide.with(context).load(R.mipmap.ic_robot_photo).circleCrop()
                                .into(avatarView);
                    }
                } else {
                    boolean showDedfaultIcon = false;
                    if (conversation.getConversationType().equals(Conversation.ConversationType.PRIVATE)) {
                        Bitmap demoAvatar = CommonUserInfoUtils.userCommonPortraitBitmap(conversation.getTargetId(), conversation.getConversationTitle());
                        // Cancels any Glide load still attached to this recycled view so it cannot
                        // later replace the bitmap set next.
                        Glide.with(context).clear(avatarView);
                        avatarView.setImageBitmap(demoAvatar);
                    } else {
                        if (conversation.getConversationType().equals(Conversation.ConversationType.GROUP)) {
                            defaultImgId = R.mipmap.ic_detault_group_header_place_holder;
                        } else if (conversation.getConversationType().equals(Conversation.ConversationType.CHATROOM)) {
                            defaultImgId = R.drawable.rc_default_chatroom_portrait;
                        } else if (conversation.getConversationType().equals(Conversation.ConversationType.CUSTOMER_SERVICE)) {
                            defaultImgId = R.drawable.rc_default_chatroom_portrait;
                        }
                        // Only the non-private branch sets this flag, so the private bitmap is
                        // never overwritten by a default picture.
                        showDedfaultIcon = true;
                    }
                    if (showDedfaultIcon) {
                        Glide.with(context).load(defaultImgId).circleCrop()
                                .into(avatarView);
                    }
                }
            } else {
                Glide.with(context).load(avatorUrl).circleCrop()
                        .into(avatarView);
            }
            // Set on every full bind without regard to select state; the lambda keeps this bind's
            // position.
            itemView.setOnClickListener(v -> onItemClicked(selectConversation, current, currentPosition, v));
        }
    }

    /**
     * With selection shown, 0 becomes 1 and 1 becomes 0; with it hidden the state stays and the
     * listener receives the current value. The Boolean payload then brings the row back through a
     * selection-only rebind.
     */
    @SensorsDataInstrumented
    private void onItemClicked(SelectConversation selectConversation, CDHDataEntity<?> current, int currentPosition, View v) {
        if (!adapter.selectionHidden) {
            int select = selectConversation.getSelectSate();
            selectConversation.setSelectSate(select == 0 ? 1 : 0);

        }

        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onSelectChanged(current, selectConversation.getSelectSate() == 1, currentPosition);
        }
        adapter.notifyItemChanged(currentPosition, selectConversation.getSelectSate() == 1);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 0 and 1 enable the icon and set its ticked flag; -1 and 2 disable it and keep whatever
     * ticked flag the last bind left; other values change nothing.
     */
    public final void updateSelectState(int sate) {
        switch (sate) {
            case -1:
                selectStateIcon.setEnabled(false);
                break;
            case 0:
                selectStateIcon.setEnabled(true);
                selectStateIcon.setSelected(false);
                break;
            case 1:
                selectStateIcon.setEnabled(true);
                selectStateIcon.setSelected(true);
                break;
            case 2:
                selectStateIcon.setEnabled(false);
                break;
            default:
        }
    }
}
