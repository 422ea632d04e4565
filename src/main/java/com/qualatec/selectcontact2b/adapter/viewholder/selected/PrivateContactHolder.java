/*
 * Shows one selected contact-book entry in the selected strip as an avatar and, optionally, a
 * name. A tap sets the entry's select state to 0 and hands it to the adapter stored by the
 * four-argument bindData. That adapter must be set before any click. An entry with no portrait
 * gets a generated portrait URL, built from its user id and display name and written back onto the
 * entry.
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
import com.qualatec.im.db.model.ContactBookUserInfo;
import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.selectcontact2b.adapter.AlreadySelectedMembersAdapter;
import com.qualatec.selectcontact2b.adapter.viewholder.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import portrait.PortraitUrlBuilder;

import java.util.List;

public class PrivateContactHolder extends BaseViewHolder<CDHDataEntity<?>> {

    public final CircleImageView avatarView;
    public TextView nameView;
    public AlreadySelectedMembersAdapter adapter;

    /**
     * When isShowContactBook is false, the state icon and name stay as laid out and nameView stays
     * null.
     */
    public PrivateContactHolder(Context context, @NonNull ViewGroup container, boolean isShowContactBook) {
        super(context, R.layout.item_selected_conversation_in_team, container);
        avatarView = itemView.findViewById(R.id.iv_avatar);
        if (isShowContactBook) {
            itemView.findViewById(R.id.iv_state).setVisibility(View.VISIBLE);
            nameView = itemView.findViewById(R.id.tv_name);
            nameView.setVisibility(View.VISIBLE);
        }
    }

    @SensorsDataInstrumented
    private void onItemClick(ContactBookUserInfo userInfo, CDHDataEntity<?> entity, int position, View view) {
        if (adapter.itemClickListener != null) {
            userInfo.setSelectSate(0);
            adapter.itemClickListener.onItemClick(entity, position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void bindData(int position, CDHDataEntity<?> entity, List<Object> list) {
        ContactBookUserInfo userInfo = (ContactBookUserInfo) entity.getEntity();

        String portraitUri = userInfo.getPortraitUri();

        String name;
        // An empty or null local name falls back to getName(), and the chosen name also seeds the
        // generated portrait.
        if (TextUtils.isEmpty(userInfo.getLocalName())) {
            name = userInfo.getName();
        } else {
            name = userInfo.getLocalName();
        }

        if (nameView != null && nameView.getVisibility() == View.VISIBLE) {
            // The chosen name is written directly, with no empty-string mapping.
            nameView.setText(name);
        }

        // No portrait yet: build a generated one and remember it on the entity
        if (TextUtils.isEmpty(portraitUri)) {
            // Keyed by the contact-book user id together with the chosen name.
            portraitUri = PortraitUrlBuilder.buildPortraitUrl(context, userInfo.getUserId(), name);
            userInfo.setPortraitUri(portraitUri);
        }

        Glide.with(context).load(portraitUri).Y(R.mipmap.ic_detault_header_place_holder).into(avatarView);
        // Replaced on every bind, so a tap reports the entry and position shown now.
        itemView.setOnClickListener((View v) -> onItemClick(userInfo, entity, position, v));
    }

    @Override
    public void bindData(int position, CDHDataEntity<?> data, List<Object> list, Object adapter) {
        // Must run before any tap, because onItemClick dereferences adapter.
        this.adapter = (AlreadySelectedMembersAdapter) adapter;
        super.bindData(position, data, list, adapter);
    }
}
