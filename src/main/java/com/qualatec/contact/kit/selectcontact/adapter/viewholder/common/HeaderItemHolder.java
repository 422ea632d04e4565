/*
 * Header row showing an icon and title for one picker entry; a tap hands the item to the
 * registry's item listener through onAdded. The four-argument bindData stores selectorId first,
 * since both the expanded-state check and the listener lookup go through SelectCallbackRegistry
 * with that id.
 */
package com.qualatec.contact.kit.selectcontact.adapter.viewholder.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.qualatec.contact.kit.R;
import com.qualatec.widget.base.BaseViewHolder;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.permission3.SelectCallbackRegistry;
import app.permission3.SelectItemListener;
import app.permission3.SelectStateProvider;

/**
 * 头部项
 * 显示图标、标题
 */
public class HeaderItemHolder extends BaseViewHolder<BaseSelectContactInfo> {

    public final AppCompatImageView avatarView;
    public final AppCompatTextView titleView;
    public final View placeholderView;
    /**
     * Kept across binds unless a new Integer arg replaces it.
     */
    public int selectorId;

    public HeaderItemHolder(Context context, ViewGroup parent) {
        super(context, R.layout.beem_contact_item_select_contact_header_list, parent);

        avatarView = itemView.findViewById(R.id.iv_avatar);
        titleView = itemView.findViewById(R.id.tv_info);
        placeholderView = itemView.findViewById(R.id.placeholder_view);
    }

    private SelectStateProvider getPolicy() {
        return SelectCallbackRegistry.getInstance().getStateProvider(selectorId);
    }

    @Override
    public void bindData(int position, BaseSelectContactInfo data, List<Object> payloads) {
        // The placeholder shows only when a provider exists and reports expanded; a missing
        // provider hides it.
        if (getPolicy() != null && getPolicy().isExpanded()) {
            placeholderView.setVisibility(View.VISIBLE);
        } else {
            placeholderView.setVisibility(View.GONE);
        }

        // An icon resource of -1 marks a row without icon: its click listener is removed, and icon
        // and title keep whatever the previous bind set.
        if (data.getIconRes() == -1) {
            itemView.setOnClickListener(null);
            return;
        }

        avatarView.setImageResource(data.getIconRes());
        titleView.setText(data.getDisplayName());

        itemView.setOnClickListener(view -> onItemClick(data, view));
    }

    @Override
    public void bindData(int position, BaseSelectContactInfo data, List<Object> payloads, Object args) {
        // Set before delegating so lookups during this bind and later taps use the new id.
        if (args instanceof Integer) {
            selectorId = (int) args;
        }
        super.bindData(position, data, payloads, args);
    }

    @SensorsDataInstrumented
    public final void onItemClick(BaseSelectContactInfo data, View v) {
        // A missing listener drops the tap silently, though the analytics tracker still records
        // it.
        SelectItemListener listener = SelectCallbackRegistry.getInstance().getItemListener(selectorId);
        if (listener != null) {
            listener.onAdded(data);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
