/*
 * Binds a selected contact's name and avatar into a row and passes taps to a position listener
 * from the registry. The four-argument bindData stores an Integer extra as selectType and then
 * delegates, so the listener lookup at click time uses the type from the latest bind. When the
 * contact has no portrait URI, one is created and written back to the model, so later binds of the
 * same item reuse it.
 */
package com.qualatec.contact.kit.selectcontact.adapter.viewholder.selected;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.contact.kit.R;
import com.qualatec.protocol.utils.AvatarUtils;
import com.qualatec.widget.base.BaseViewHolder;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.permission3.SelectPositionListener;
import app.permission3.SelectCallbackRegistry;

public class SelectedContactHolder extends BaseViewHolder<BaseSelectContactInfo> {

    public final CircleImageView avatarView;
    public final AppCompatTextView nameView;
    public int selectType;

    public SelectedContactHolder(Context context, ViewGroup parent) {
        super(context, R.layout.beem_contact_item_select_contact_selected_team_contact, parent);
        avatarView = itemView.findViewById(R.id.iv_avatar);
        nameView = itemView.findViewById(R.id.tv_name);
    }

    @Override
    public void bindData(final int position, final BaseSelectContactInfo contactInfo, List<Object> payloads) {
        // An empty or null name sets blank text, so a recycled row never keeps the previous
        // contact's name.
        if (!TextUtils.isEmpty(contactInfo.getDisplayName())) {
            nameView.setText(contactInfo.getDisplayName());
        } else {
            nameView.setText("");
        }

        // Avatar
        String portraitUri = contactInfo.getPortraitUri();
        if (TextUtils.isEmpty(portraitUri)) {
            // The created URI is stored on the model, so this branch runs once per item rather
            // than on every bind.
            portraitUri = AvatarUtils.getOrCreateAvatarUri(context, contactInfo.getUserId(), contactInfo.getDisplayName());
            contactInfo.setPortraitUri(portraitUri);
        }
        ((RequestBuilder) Glide.with(context).load(portraitUri)
            .placeholder(R.mipmap.beem_contact_kit_ic_detault_header_place_holder)).into(avatarView);

        // The lambda captures this bind's position and item, and each rebind replaces it.
        itemView.setOnClickListener(v -> onContactClick(contactInfo, position, v));
    }

    @Override
    public void bindData(int position, BaseSelectContactInfo data, List<Object> payloads, Object extra) {
        if (extra instanceof Integer) {
            // A missing or non-Integer extra leaves selectType as it was, which is 0 before any
            // bind sets it.
            this.selectType = (int) extra;
        }
        super.bindData(position, data, payloads, extra);
    }

    @SensorsDataInstrumented
    public final void onContactClick(BaseSelectContactInfo data, int position, View v) {
        SelectPositionListener listener = SelectCallbackRegistry.getInstance().getPositionListener(selectType);
        // With no listener registered for selectType, the click is only tracked.
        if (listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Group position is reset to 0 before the item goes to the listener; the team holders
        // treat 0 as selectable and not selected.
        data.setGroupPosition(0);
        listener.onItemClicked(data, position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
