/*
 * Shows one selected external organisation in the selected strip with a fixed external-contact
 * icon and, optionally, the organisation name. A tap sets the item's select state to 0 and reports
 * it to the adapter stored by the four-argument bindData. That adapter must be set before any
 * click.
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
import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.selectcontact2b.adapter.AlreadySelectedMembersAdapter;
import com.qualatec.selectcontact2b.adapter.viewholder.BaseViewHolder;
import com.qualatec.selectcontact2b.model.ExternalContactInfo;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ExtItemHolder extends BaseViewHolder<CDHDataEntity<?>> {

    public final CircleImageView avatarView;
    public TextView nameView;
    public AlreadySelectedMembersAdapter adapter;

    /**
     * nameView exists only when isShowContactBook is true, and bindData checks for its null.
     */
    public ExtItemHolder(Context context, @NonNull ViewGroup container, boolean isShowContactBook) {
        super(context, R.layout.item_selected_conversation_in_team, container);
        avatarView = itemView.findViewById(R.id.iv_avatar);
        if (isShowContactBook) {
            itemView.findViewById(R.id.iv_state).setVisibility(View.VISIBLE);
            nameView = itemView.findViewById(R.id.tv_name);
            nameView.setVisibility(View.VISIBLE);
        }
    }

    @SensorsDataInstrumented
    private void onItemClick(ExternalContactInfo externalInfo, CDHDataEntity<?> entity, int position, View view) {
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
        // The wrapped object must be an ExternalContactInfo, and only its organisation name is
        // shown.
        ExternalContactInfo externalInfo = (ExternalContactInfo) entity.getEntity();
        // An empty organisation name leaves the view's existing text untouched.
        if (nameView != null && nameView.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(externalInfo.getOrgName())) {
            nameView.setText(externalInfo.getOrgName());
        }

        // All organisations share one bundled icon; no per-item image is loaded.
        Glide.with(context).load(R.mipmap.ic_contacts_item_selected_external).Y(R.mipmap.ic_contacts_item_selected_external).into(avatarView);
        // The lambda captures this bind's item and position, replacing the previous listener on
        // rebinding.
        itemView.setOnClickListener((View v) -> onItemClick(externalInfo, entity, position, v));
    }

    @Override
    public void bindData(int position, CDHDataEntity<?> data, List<Object> list, Object adapter) {
        // Throws ClassCastException if another adapter type is passed.
        this.adapter = (AlreadySelectedMembersAdapter) adapter;
        super.bindData(position, data, list, adapter);
    }
}
