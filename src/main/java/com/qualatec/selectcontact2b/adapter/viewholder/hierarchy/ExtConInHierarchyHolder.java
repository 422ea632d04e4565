/*
 * Binds one external-contact row in the hierarchical contact picker: its display name, an optional
 * short-name tag, an avatar, and a select marker with a mask driven by the entity's select state.
 * The four-argument bindData stores the SelectContactsAdapter before delegating, and the
 * three-argument bindData then reads that adapter's selectionHidden flag, listeners and
 * notifyItemChanged, so the adapter must be set first. Depending on hasCallButtons, a tap either
 * toggles selection on the whole row or starts an audio or video call through the two call icons.
 * A toggle notifies the adapter with a Boolean payload, so the next bind refreshes only the
 * marker.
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
import com.qualatec.common.business.common.CommonUserInfoUtils;
import com.qualatec.contacts.R;
import com.qualatec.contacts2b.model.CDHDataEntity;
import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.selectcontact2b.adapter.SelectContactsAdapter;
import com.qualatec.selectcontact2b.adapter.viewholder.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import portrait.PortraitUrlBuilder;

import java.util.List;

public class ExtConInHierarchyHolder extends BaseViewHolder<CDHDataEntity<?>> {
    public AppCompatImageView selectStateView;
    public CircleImageView avatarView;
    public TextView nameView;
    public SelectContactsAdapter adapter;
    /**
     * Fixed at construction; it chooses between whole-row select-on-tap and the audio and video
     * call icons, and decides whether those icons are looked up at all.
     */
    public boolean hasCallButtons;
    public TextView tagView;
    public AppCompatImageView audioCallView;
    public AppCompatImageView videoCallView;
    /**
     * Shown for states -1 and 2 and hidden for 0 and 1 by updateSelectState.
     */
    public final View unselectMaskView;

    public ExtConInHierarchyHolder(Context context, @NonNull ViewGroup parent, boolean hasCallButtons) {
        super(context, R.layout.item_external_contact_select_in_team, parent);
        this.hasCallButtons = hasCallButtons;

        selectStateView = (AppCompatImageView) itemView.findViewById(R.id.iv_select_state);
        avatarView = (CircleImageView) itemView.findViewById(R.id.iv_user_image);
        nameView = (TextView) itemView.findViewById(R.id.tv_user_name);
        tagView = (TextView) itemView.findViewById(R.id.tv_tag);
        unselectMaskView = itemView.findViewById(R.id.view_unselect_mask);
        // The call icons are only found and made visible here, so with hasCallButtons false they
        // stay null, and bindData checks them for null before use.
        if (hasCallButtons) {
            audioCallView = itemView.findViewById(R.id.iv_call_audio);
            audioCallView.setVisibility(View.VISIBLE);
            videoCallView = itemView.findViewById(R.id.iv_call_video);
            videoCallView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * @param position The position of the item within the adapter's data set.
     * @param data     The CDHDataEntity object to bind.
     * @param payloads A partial list of payload objects that describe specific changes to the item view.
     */
    @Override
    public void bindData(int position, CDHDataEntity<?> data, List<Object> payloads) {
        // Records the adapter position on the shared data item on every bind, including
        // payload-only rebinds.
        data.setHierarchyPosition(position);

        ExternalContactInfoEntity entity = (ExternalContactInfoEntity) data.getEntity();

        int selectState = entity.getSelectSate();
        // The marker is refreshed before the payload check, so the Boolean payload sent after a
        // toggle still updates it.
        if (adapter.selectionHidden) {
            selectStateView.setVisibility(View.GONE);
        } else {
            selectStateView.setVisibility(View.VISIBLE);
            this.updateSelectState(selectState);
        }

        // A Boolean payload only refreshes the select state.
        boolean shouldBindAll = true;
        if (payloads != null && payloads.size() > 0 && payloads.get(0) instanceof Boolean) {
            shouldBindAll = false;
        }
        if (shouldBindAll) {
            // The same display name also seeds the generated placeholder portrait below.
            String name = CommonUserInfoUtils.userDisplayName(entity.getExternalUserId(), entity.getName(),
                    entity.getLocalName());
            nameView.setText(name);
            // For example, a short name ops is shown as @ops; an empty or null short name hides
            // the tag, so a recycled row keeps no old tag.
            if (!TextUtils.isEmpty(entity.getShortName())) {
                tagView.setVisibility(View.VISIBLE);
                tagView.setText(String.format("@%s", entity.getShortName()));
            } else {
                tagView.setVisibility(View.GONE);
            }
            String pathUrl = entity.getPortraitUri();
            // With no portrait URI, a bitmap generated from the user id and display name is loaded
            // instead of a URL; both branches use the same placeholder resource.
            if (TextUtils.isEmpty(pathUrl)) {
                Bitmap holderBitmap = PortraitUrlBuilder.createPortraitBitmap(entity.getExternalUserId(), name);
                Glide.with(context)
                        .load(holderBitmap)
                        .d()
                        .Y(R.mipmap.ic_detault_header_place_holder)
                        .into(avatarView);
            } else {
                Glide.with(context)
                        .load(pathUrl)
                        .Y(R.mipmap.ic_detault_header_place_holder)
                        .into(avatarView);
            }

            // States -1 and 2 clear any listeners a recycled view may still hold, so these rows
            // cannot be toggled or called. Any other state installs fresh listeners that capture
            // this bind's entity, data and position.
            if (selectState == -1 || selectState == 2) {
                if (!hasCallButtons) {
                    itemView.setOnClickListener(null);
                } else {
                    if (audioCallView != null) {
                        audioCallView.setOnClickListener(null);
                    }
                    if (videoCallView != null) {
                        videoCallView.setOnClickListener(null);
                    }
                }
            } else {
                if (!hasCallButtons) {
                    itemView.setOnClickListener(v -> onContactClicked(entity, data, position, v));
                } else {
                    if (audioCallView != null) {
                        audioCallView.setOnClickListener(v -> onAudioCallClicked(data, position, v));
                    }
                    if (videoCallView != null) {
                        videoCallView.setOnClickListener(v -> onVideoCallClicked(data, position, v));
                    }
                }
            }
        }
    }

    /**
     * Bind view data.
     *
     * @param position The position of the item within the adapter's data set.
     * @param data     The CDHDataEntity object to bind.
     * @param payloads A partial list of payload objects that describe specific changes to the item view.
     * @param adapter  The adapter that is binding this ViewHolder.
     */
    @Override
    public void bindData(int position, CDHDataEntity<?> data, List<Object> payloads, Object adapter) {
        // This must run before the three-argument bindData reads adapter, which dereferences it
        // without a null check. The cast fails for any adapter that is not a
        // SelectContactsAdapter.
        this.adapter = (SelectContactsAdapter) adapter;
        super.bindData(position, data, payloads, adapter);
    }

    /**
     * Every handled state leaves the marker enabled. -1 shows it selected and 2 shows it
     * unselected, both under the mask. Values outside -1 to 1 and 2 change nothing, so the view
     * keeps whatever an earlier bind set.
     */
    public final void updateSelectState(int selectState) {
        switch (selectState) {
            case -1:
                unselectMaskView.setVisibility(View.VISIBLE);
                selectStateView.setEnabled(true);
                selectStateView.setSelected(true);
                break;
            case 2:
                unselectMaskView.setVisibility(View.VISIBLE);
                selectStateView.setEnabled(true);
                selectStateView.setSelected(false);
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
            default:
        }
    }

    @SensorsDataInstrumented
    private void onContactClicked(ExternalContactInfoEntity entity, CDHDataEntity<?> data, int position, View v) {
        // When selection is hidden, the state is not toggled, but the listener is still told the
        // current state and the row is still notified.
        if (!adapter.selectionHidden) {
            entity.setSelectSate(entity.getSelectSate() == 0 ? 1 : 0);
        }
        if (adapter.itemClickListener != null) {
            // The listener gets the state after the toggle. For example, state 0 becomes 1 and
            // onSelectChanged receives true; any other state becomes 0.
            adapter.itemClickListener.onSelectChanged(data, entity.getSelectSate()
                    == 1, position);
        }
        // The Boolean payload makes the rebind skip the text, avatar and listener setup.
        adapter.notifyItemChanged(position, entity.getSelectSate() == 1);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onAudioCallClicked(CDHDataEntity<?> data, int position, View v) {
        if (adapter.singleCallListener != null) {
            // The third argument is true for audio and false for video.
            adapter.singleCallListener.onSingleCallClick(data, position, true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onVideoCallClicked(CDHDataEntity<?> data, int position, View v) {
        if (adapter.singleCallListener != null) {
            adapter.singleCallListener.onSingleCallClick(data, position, false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
