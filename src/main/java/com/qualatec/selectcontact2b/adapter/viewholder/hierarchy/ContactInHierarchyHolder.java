/*
 * Binds a department member row: selection icon and dimming mask, display name with either an
 * organisation short-name tag or an admin or owner tag, avatar, and click handling. The adapter
 * arrives through the four-argument bindData, which stores it before the three-argument bindData
 * reads selectionHidden, showOrgTags and the listeners. A click flips the member's select state,
 * reports it, and calls notifyItemChanged with a Boolean payload, so the next bind refreshes only
 * the selection part. With calls enabled, the row itself is not clickable and the audio and video
 * buttons carry the listeners instead.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.common.business.common.CommonUserInfoUtils;
import com.qualatec.common.business.db.model.DepartmentMemberListInfoEntity;
import com.qualatec.contacts.R;
import com.qualatec.contacts2b.model.CDHDataEntity;
import com.qualatec.im.db.model.type.OrgMemberRoleType;
import com.qualatec.selectcontact2b.adapter.SelectContactsAdapter;
import com.qualatec.selectcontact2b.adapter.viewholder.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import util.ResourceUtils;
import util.PortraitUrlBuilder;

import java.util.List;

public class ContactInHierarchyHolder extends BaseViewHolder<CDHDataEntity<?>> {
    public CircleImageView avatarView;
    public AppCompatImageView selectStateIcon;
    /**
     * Shown for select states -1 and 2, hidden for 0 and 1.
     */
    public final View unselectMask;
    public final ConstraintLayout normalTag;
    public TextView nameView;
    public TextView adminTagView;
    public final ConstraintLayout orgTag;
    public final TextView orgNameView;
    public final TextView orgTagView;
    public boolean callEnabled;
    /**
     * Both call buttons stay null unless callEnabled was true at construction, when they are found
     * and made visible.
     */
    public AppCompatImageView audioCallButton;
    public AppCompatImageView videoCallButton;
    public SelectContactsAdapter adapter;

    public ContactInHierarchyHolder(Context context, @NonNull ViewGroup parent, boolean callEnabled) {
        super(context, R.layout.item_contact_select_in_team, parent);
        selectStateIcon = itemView.findViewById(R.id.iv_select_state);
        avatarView = itemView.findViewById(R.id.iv_user_image);
        normalTag = itemView.findViewById(R.id.cl_normal_tag);
        nameView = normalTag.findViewById(R.id.tv_name_normal);
        adminTagView = normalTag.findViewById(R.id.tv_admin_tag);
        orgTag = itemView.findViewById(R.id.cl_org_tag);
        orgNameView = orgTag.findViewById(R.id.tv_name_org);
        orgTagView = orgTag.findViewById(R.id.tv_org_tag);
        unselectMask = itemView.findViewById(R.id.view_unselect_mask);
        this.callEnabled = callEnabled;
        if (this.callEnabled) {
            audioCallButton = itemView.findViewById(R.id.iv_call_audio);
            audioCallButton.setVisibility(View.VISIBLE);
            videoCallButton = itemView.findViewById(R.id.iv_call_video);
            videoCallButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void bindData(int currentPosition, CDHDataEntity<?> current, List<Object> payloads, Object adapter) {
        // Stored before super because the three-argument bindData reads selectionHidden,
        // showOrgTags and the listeners from it; an adapter of another class throws
        // ClassCastException.
        this.adapter = (SelectContactsAdapter) adapter;
        super.bindData(currentPosition, current, payloads, adapter);
    }

    @Override
    public void bindData(int currentPosition, CDHDataEntity<?> current, List<Object> payloads) {
        // Records the adapter position on the entity each time the row is bound.
        current.setHierarchyPosition(currentPosition);
        DepartmentMemberListInfoEntity user = (DepartmentMemberListInfoEntity) current.getEntity();
        int select = user.getSelectSate();
        // The selection icon is updated on every bind, payload or not, so a click's partial rebind
        // still redraws it.
        if (adapter.selectionHidden) {
            selectStateIcon.setVisibility(View.GONE);
        } else {
            selectStateIcon.setVisibility(View.VISIBLE);
            updateSelectState(select);
        }

        // A Boolean payload only refreshes the selection state
        boolean updateEnabled = payloads == null || payloads.size() <= 0 || !(payloads.get(0) instanceof Boolean);

        // For example, a click sends notifyItemChanged(position, true): payloads is [true],
        // updateEnabled is false and only the block above runs; an empty or non-Boolean first
        // payload redraws the whole row.
        if (updateEnabled) {

            String name = CommonUserInfoUtils.userDisplayName(user.getUserId(), user.getUserName(), user.getLocalName());

            // The two name layouts are exclusive; the unused one is hidden explicitly because a
            // recycled holder may have shown it for an earlier row.
            if (adapter.showOrgTags) {
                normalTag.setVisibility(View.GONE);
                orgTag.setVisibility(View.VISIBLE);
                orgNameView.setText(name);
                // A short name such as Ops is shown as @Ops; without one the tag is hidden.
                if (!TextUtils.isEmpty(user.getShortName())) {
                    orgTagView.setVisibility(View.VISIBLE);
                    orgTagView.setText(String.format("@%s", user.getShortName()));
                } else {
                    orgTagView.setVisibility(View.GONE);
                }
            } else {
                orgTag.setVisibility(View.GONE);
                normalTag.setVisibility(View.VISIBLE);
                nameView.setText(name);
                int role = user.getRole();
                // Only admin and owner roles get a label; every other role hides it.
                if (role == OrgMemberRoleType.TYPE_ADMIN.getValue()) {
                    adminTagView.setVisibility(View.VISIBLE);
                    adminTagView.setText(ResourceUtils.getString(R.string.beem_contact_tag_admin));
                } else if (role == OrgMemberRoleType.TYPE_OWNER.getValue()) {
                    adminTagView.setVisibility(View.VISIBLE);
                    adminTagView.setText(ResourceUtils.getString(R.string.super_administrator));
                } else {
                    adminTagView.setVisibility(View.GONE);
                }
            }

            String logo = user.getUserLogo();
            // With no logo, a portrait bitmap is built from the user id and display name.
            if (TextUtils.isEmpty(logo)) {
                Bitmap bitmap = PortraitUrlBuilder.buildPortrait(user.getUserId(), name);
                Glide.with(context).load(bitmap).d()
                        .Y(R.mipmap.ic_detault_header_place_holder)
                        .into(avatarView);
            } else {
                Glide.with(context).load(logo)
                        .Y(R.mipmap.ic_detault_header_place_holder)
                        .into(avatarView);
            }

            // States -1 and 2 are the masked, non-toggleable states, so listeners are removed and
            // a recycled holder keeps none from an earlier row. callEnabled is fixed per holder,
            // so only the views that can hold a listener in this mode are cleared.
            if (select == -1 || select == 2) {
                if (!this.callEnabled) {
                    itemView.setOnClickListener(null);
                } else {
                    if (this.audioCallButton != null) {
                        this.audioCallButton.setOnClickListener(null);
                    }
                    if (this.videoCallButton != null) {
                        this.videoCallButton.setOnClickListener(null);
                    }
                }
            } else {

                if (!this.callEnabled) {
                    // The lambda captures this bind's position, which stays in use until the row
                    // is fully bound again.
                    itemView.setOnClickListener(v -> onItemClicked(user, current, currentPosition, v));
                } else {
                    if (this.audioCallButton != null) {
                        this.audioCallButton.setOnClickListener(v -> onAudioClicked(current, currentPosition, v));
                    }
                    if (this.videoCallButton != null) {
                        this.videoCallButton.setOnClickListener(v -> onVideoClicked(current, currentPosition, v));
                    }
                }
            }
        }
    }

    /**
     * When selection is shown, a state of 0 becomes 1 and 1 becomes 0; when it is hidden the state
     * is left alone and the listener gets the current value. E.g. state 0 with selection shown:
     * the state becomes 1, onSelectChanged gets true, and payload true triggers a selection-only
     * rebind.
     */
    @SensorsDataInstrumented
    private void onItemClicked(DepartmentMemberListInfoEntity user, CDHDataEntity<?> current, int currentPosition, View v) {
        if (!adapter.selectionHidden) {
            int select = user.getSelectSate();
            user.setSelectSate(select == 0 ? 1 : 0);

        }

        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onSelectChanged(current, user.getSelectSate() == 1, currentPosition);
        }
        adapter.notifyItemChanged(currentPosition, user.getSelectSate() == 1);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Reports a voice call request only; selection state and the row are left unchanged.
     */
    @SensorsDataInstrumented
    private void onAudioClicked(CDHDataEntity<?> user, int currentPosition, View v) {
        if (adapter.singleCallListener != null) {
            adapter.singleCallListener.onSingleCallClick(user, currentPosition, true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onVideoClicked(CDHDataEntity<?> user, int currentPosition, View v) {
        if (adapter.singleCallListener != null) {
            adapter.singleCallListener.onSingleCallClick(user, currentPosition, false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Mapping: -1 masked and ticked, 0 plain and unticked, 1 plain and ticked, 2 masked and
     * unticked; the icon is enabled in all four. Any other value leaves the views as a previous
     * bind set them.
     */
    public final void updateSelectState(int sate) {
        switch (sate) {
            case -1:
                unselectMask.setVisibility(View.VISIBLE);
                selectStateIcon.setEnabled(true);
                selectStateIcon.setSelected(true);
                break;
            case 0:
                unselectMask.setVisibility(View.GONE);
                selectStateIcon.setEnabled(true);
                selectStateIcon.setSelected(false);
                break;
            case 1:
                unselectMask.setVisibility(View.GONE);
                selectStateIcon.setEnabled(true);
                selectStateIcon.setSelected(true);
                break;
            case 2:
                unselectMask.setVisibility(View.VISIBLE);
                selectStateIcon.setEnabled(true);
                selectStateIcon.setSelected(false);
                break;
            default:
        }
    }
}
