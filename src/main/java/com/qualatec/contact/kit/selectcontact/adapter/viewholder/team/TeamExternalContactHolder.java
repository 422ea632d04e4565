/*
 * Binds one contact row in a team selection list: name, an optional @-tag, avatar, a selection
 * indicator and, in one mode, audio and video call buttons. The holder keeps only a teamId. At
 * construction and on each bind it looks up that team's SelectStateProvider and
 * SelectContactListener from the SelectCallbackRegistry singleton, so the registry must hold them
 * before rows are created or bound. The provider's isChecked chooses between row-tap selection and
 * per-button call handling, and isSelectable hides or shows the indicator. The contact's group
 * position sets the indicator's look and whether clicks are accepted.
 */
package com.qualatec.contact.kit.selectcontact.adapter.viewholder.team;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.contact.kit.R;
import com.qualatec.protocol.utils.AvatarUtils;
import com.qualatec.widget.base.BaseViewHolder;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import app.permission3.SelectContactListener;
import app.permission3.SelectCallbackRegistry;
import app.permission3.SelectStateProvider;

public class TeamExternalContactHolder extends BaseViewHolder<BaseSelectContactInfo> {
    public TextView nameView;
    public TextView tagView;

    public CircleImageView avatarView;
    public AppCompatImageView selectStateView;
    public final View unselectMaskView;
    public AppCompatImageView callAudioView;
    public AppCompatImageView callVideoView;

    /**
     * Registry key for this row's team; read by every getListener and getTeamConfig call.
     */
    public int teamId;
    /**
     * Call buttons are looked up and shown only when the provider reports isChecked at
     * construction. Otherwise callAudioView and callVideoView stay null, which is why bindData
     * checks them before use. With no provider registered, the buttons are left as the layout
     * defines them.
     */
    public TeamExternalContactHolder(Context context, ViewGroup parent, int teamId) {
        super(context, R.layout.beem_contact_item_select_contact_team_external_contact, parent);
        this.teamId = teamId;
        selectStateView = itemView.findViewById(R.id.iv_select_state);
        avatarView = itemView.findViewById(R.id.iv_user_image);
        nameView = itemView.findViewById(R.id.tv_user_name);
        tagView = itemView.findViewById(R.id.tv_tag);
        unselectMaskView = itemView.findViewById(R.id.view_unselect_mask);

        SelectStateProvider config = getTeamConfig();
        if (config == null) {
            return;
        }
        if (config.isChecked()) {
            callAudioView = itemView.findViewById(R.id.iv_call_audio);
            callVideoView = itemView.findViewById(R.id.iv_call_video);
            callAudioView.setVisibility(View.VISIBLE);
            callVideoView.setVisibility(View.VISIBLE);
        }
    }

    private SelectContactListener getListener() {
        return SelectCallbackRegistry.getInstance().getSelectListener(teamId);
    }

    private SelectStateProvider getTeamConfig() {
        return SelectCallbackRegistry.getInstance().getStateProvider(teamId);
    }

    @Override
    public void bindData(int position, BaseSelectContactInfo contact, List<Object> payloads) {
        // The adapter position is stored into the contact before any early return, so it is
        // recorded even for a team without a provider.
        contact.setSectionIndex(position);
        int state = contact.getGroupPosition();
        SelectStateProvider config = getTeamConfig();
        // Without a provider nothing more is bound, and name, avatar and listeners keep whatever
        // an earlier bind left.
        if (config == null) {
            return;
        }
        // When isSelectable returns true the indicator is hidden and its state is not refreshed;
        // otherwise it is shown and styled from the group position.
        if (config.isSelectable()) {
            selectStateView.setVisibility(View.GONE);
        } else {
            selectStateView.setVisibility(View.VISIBLE);
            updateSelectState(state);
        }

        // A Boolean first payload is a partial update: only the indicator refresh above runs, and
        // text, avatar and click listeners stay as the last full bind set them.
        if (payloads != null && payloads.size() > 0) {
            if (payloads.get(0) instanceof Boolean) {
                //当前只会更新select状态，所以这里直接更新就好
                return;
            }

        }

        nameView.setText(contact.getDisplayName());

        // The tag shows the short name with an @ prefix, e.g. short name "ops" displays as "@ops";
        // an empty or null short name hides the tag.
        if (!TextUtils.isEmpty(contact.getShortName())) { //显示自定义名字
            tagView.setVisibility(View.VISIBLE);
            tagView.setText(String.format("@%s", contact.getShortName()));
        } else {
            tagView.setVisibility(View.GONE);
        }
        String portraitUri = contact.getPortraitUri();
        // With no portrait URI, a bitmap generated from the user id and display name is shown
        // circle-cropped; otherwise the URI is loaded with the same placeholder.
        if (TextUtils.isEmpty(portraitUri)) {
            Bitmap defaultAvatar = AvatarUtils.createDefaultAvatar(contact.getUserId(), contact.getDisplayName());
            Glide.with(context)
                    .load(defaultAvatar)
                    .circleCrop()
                    .placeholder(R.drawable.ic_beem_contact_default_single_avatar)
                    .into(avatarView);
        } else {
            Glide.with(context)
                    .load(portraitUri)
                    .placeholder(R.drawable.ic_beem_contact_default_single_avatar)
                    .into(avatarView);
        }

        //绑定点击事件
        SelectContactListener listener = getListener();
        // With no listener for the team, no click handler is set or cleared on this bind.
        if (listener == null) {
            return;
        }
        // States 2 (greyed) and -1 (no selector) take no input, so the handler that the current
        // mode would use is removed.
        if (contact.getGroupPosition() == 2|| contact.getGroupPosition() == -1) {
            //置灰的时候，不能点击，也不能选择
            if (!config.isChecked()) {
                itemView.setOnClickListener(null);
            } else {
                if (callAudioView != null) {
                callAudioView.setOnClickListener(null);
            }
                if (callVideoView != null) {
                    callVideoView.setOnClickListener(null);
                }
            }
        } else {
            //处于去勾选状态 且 没有电话图标 就直接在整个item上面设置勾选状态，否则需要单独为电话图标设置监听器
            if (!config.isChecked()) {
                itemView.setOnClickListener(v -> {
                    if (!config.isSelectable()) {
                        // Toggle rule: 0 becomes 1 and every other value, including 1, becomes 0.
                        // A row at 0 therefore reports selected true and a row at 1 reports false.
                        // When isSelectable is true the state is left unchanged and the listener
                        // only hears the current value.
                        int mode = contact.getGroupPosition();
                        //1是勾选，0是去勾选
                        if (mode == 0) {
                            mode = 1;
                        } else {
                            mode = 0;
                        }
                        contact.setGroupPosition(mode);
                    }
                    listener.onItemSelectedAt(contact, contact.getGroupPosition() == 1, position);
                    listener.onSelectAll(position, contact.getGroupPosition() == 1);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                //设置电话图标的点击事件
                if (callAudioView != null) {
                    // The audio button reports true and the video button reports false through
                    // onItemSelected; neither changes the selection state.
                    callAudioView.setOnClickListener(v -> {
                        listener.onItemSelected(contact, true);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
                if (callVideoView != null) {
                    callVideoView.setOnClickListener(v -> {
                        listener.onItemSelected(contact, false);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            }
        }
    }

    /**
     * Maps group position to the indicator's look: -1 shows the mask with the indicator selected,
     * 0 is plain unselected, 1 plain selected, and 2 shows the mask with the indicator disabled.
     * Any other value leaves the views as they were.
     */
    private void updateSelectState(int state) {
        //0 未选中 ；1 已选中；-1 无选择器 ；2已选灰（不可选择）
        switch (state) {
            case -1 :
                unselectMaskView.setVisibility(View.VISIBLE);
                selectStateView.setEnabled(true);
                selectStateView.setSelected(true);
                break;
            case 0:
                unselectMaskView.setVisibility(View.GONE);
                selectStateView.setEnabled(true);
                selectStateView.setSelected(false);
                break;
            case 1:
                unselectMaskView.setVisibility(View.GONE);
                selectStateView.setEnabled(true);
                selectStateView.setSelected(true);
                break;
            case 2:
                unselectMaskView.setVisibility(View.VISIBLE);
                selectStateView.setEnabled(false);
                selectStateView.setSelected(false);
                break;
        }
    }

}
