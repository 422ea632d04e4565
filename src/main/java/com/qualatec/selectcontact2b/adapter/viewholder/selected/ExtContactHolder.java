/*
 * Shows one selected external contact in the selected strip as an avatar and, optionally, a name.
 * A tap sets the contact's select state to 0 and notifies the adapter stored by the four-argument
 * bindData, which must be set before any click. A contact with no portrait gets a generated
 * portrait URL, built from its external user id and display name and written back onto the entity.
 */
package com.qualatec.selectcontact2b.adapter.viewholder.selected;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualatec.contacts.R;
import com.qualatec.contacts2b.model.CDHDataEntity;
import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.selectcontact2b.adapter.AlreadySelectedMembersAdapter;
import com.qualatec.selectcontact2b.adapter.viewholder.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import portrait.PortraitUrlBuilder;

import java.util.List;

public class ExtContactHolder extends BaseViewHolder<CDHDataEntity<?>> {

    public final CircleImageView avatarView;
    public TextView nameView;
    public AlreadySelectedMembersAdapter adapter;

    /**
     * Only when isShowContactBook is true are the state icon and name view made visible; otherwise
     * nameView stays null and is skipped in bindData.
     */
    public ExtContactHolder(Context context, @NonNull ViewGroup container, boolean isShowContactBook) {
        super(context, R.layout.item_selected_conversation_in_team, container);
        avatarView = itemView.findViewById(R.id.iv_avatar);
        if (isShowContactBook) {
            itemView.findViewById(R.id.iv_state).setVisibility(View.VISIBLE);
            nameView = itemView.findViewById(R.id.tv_name);
            nameView.setVisibility(View.VISIBLE);
        }
    }

    @SensorsDataInstrumented
    private void onItemClick(ExternalContactInfoEntity externalInfo, CDHDataEntity<?> entity, int position, View view) {
        if (adapter.itemClickListener != null) {
            externalInfo.setSelectSate(0);
            adapter.itemClickListener.onItemClick(entity, position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void bindData(int position, CDHDataEntity<?> entity, List<Object> list) {
        ExternalContactInfoEntity externalInfo = (ExternalContactInfoEntity) entity.getEntity();
        String portraitUri = externalInfo.getPortraitUri();
        String name;
        // An empty or null local name falls back to getName(), and that choice also feeds the
        // generated portrait.
        if (TextUtils.isEmpty(externalInfo.getLocalName())) {
            name = externalInfo.getName();
        } else {
            name = externalInfo.getLocalName();
        }
        if (nameView != null && nameView.getVisibility() == View.VISIBLE) {
            // Empty or null names become an empty string before being shown.
            nameView.setText(TextUtils.isEmpty(name) ? "" : name);
        }
        // No portrait yet: build a generated one and remember it on the entity
        if (TextUtils.isEmpty(portraitUri)) {
            // The generated URL is keyed by the external user id, not a member user id.
            portraitUri = PortraitUrlBuilder.buildPortraitUrl(context, externalInfo.getExternalUserId(), name);
            externalInfo.setPortraitUri(portraitUri);
        }
        Glide.with(context).load(portraitUri).Y(R.mipmap.ic_detault_header_place_holder).into(avatarView);
        // Re-registered on each bind so the captured contact and position follow the recycled row.
        itemView.setOnClickListener((View v) -> onItemClick(externalInfo, entity, position, v));
    }

    @Override
    public void bindData(int position, CDHDataEntity<?> data, List<Object> list, Object adapter) {
        // Stores the adapter before delegating, since onItemClick reads it on every tap.
        this.adapter = (AlreadySelectedMembersAdapter) adapter;
        super.bindData(position, data, list, adapter);
    }
}
