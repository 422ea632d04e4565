/*
 * Shows one selected organisation member in the selected-members strip as an avatar and,
 * optionally, a name. A tap hands the item back to the owning adapter's listener. The
 * four-argument bindData stores that adapter before it delegates to the base class. The click
 * handler reads the adapter field only when the row is tapped, so the field must be set before any
 * click. When the member has no logo, a generated portrait URL is built from the user id and
 * display name and written back onto the entity.
 */
package com.qualatec.selectcontact2b.adapter.viewholder.selected;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualatec.common.business.db.model.DepartmentMemberListInfoEntity;
import com.qualatec.contacts.R;
import com.qualatec.contacts2b.model.CDHDataEntity;
import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.selectcontact2b.adapter.AlreadySelectedMembersAdapter;
import com.qualatec.selectcontact2b.adapter.viewholder.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import portrait.PortraitUrlBuilder;

import java.util.List;

public class ContactHolder extends BaseViewHolder<CDHDataEntity<?>> {

    public CircleImageView avatarView;
    public TextView nameView;

    public AlreadySelectedMembersAdapter adapter;

    /**
     * The name view is looked up only when isShowContactBook is true. Otherwise nameView stays
     * null and the state icon keeps its layout visibility, and every later name write checks for
     * that null.
     */
    public ContactHolder(Context context, @NonNull ViewGroup container, boolean isShowContactBook) {
        super(context, R.layout.item_selected_conversation_in_team, container);
        avatarView = itemView.findViewById(R.id.iv_avatar);
        if (isShowContactBook) {
            itemView.findViewById(R.id.iv_state).setVisibility(View.VISIBLE);
            nameView = itemView.findViewById(R.id.tv_name);
            nameView.setVisibility(View.VISIBLE);
        }
    }

    @SensorsDataInstrumented
    private void onItemClick(DepartmentMemberListInfoEntity userInfo, CDHDataEntity<?> entity, int position, View view) {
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
        DepartmentMemberListInfoEntity userInfo = (DepartmentMemberListInfoEntity) entity.getEntity();

        String portraitUri = userInfo.getUserLogo();

        String name;
        // Prefers the local name. An empty or null local name falls back to the user name, and the
        // chosen name also seeds the generated portrait below.
        if (TextUtils.isEmpty(userInfo.getLocalName())) {
            name = userInfo.getUserName();
        } else {
            name = userInfo.getLocalName();
        }

        if (nameView != null && nameView.getVisibility() == View.VISIBLE) {
            // A null or empty name is shown as an empty string rather than being passed to the
            // view.
            nameView.setText(TextUtils.isEmpty(name) ? "" : name);
        }

        // No logo yet: build a generated one and remember it on the entity
        if (TextUtils.isEmpty(portraitUri)) {
            portraitUri = PortraitUrlBuilder.buildPortraitUrl(context, userInfo.getUserId(), name);
            userInfo.setUserLogo(portraitUri);
        }

        Glide.with(context).load(portraitUri).Y(R.mipmap.ic_detault_header_place_holder).into(avatarView);
        // The lambda captures this bind's entity and position. Rebinding a recycled row replaces
        // the listener, so a tap always reports the item shown now.
        itemView.setOnClickListener((View v) -> onItemClick(userInfo, entity, position, v));
    }

    @Override
    public void bindData(int position, CDHDataEntity<?> data, List<Object> list, Object adapter) {
        // Throws ClassCastException if the object passed in is not an
        // AlreadySelectedMembersAdapter.
        this.adapter = (AlreadySelectedMembersAdapter) adapter;
        super.bindData(position, data, list, adapter);
    }
}
