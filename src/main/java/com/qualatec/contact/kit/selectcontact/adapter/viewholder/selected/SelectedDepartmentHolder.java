/*
 * Binds a selected department into a row using the item's name and its selected icon resource, and
 * passes taps to the position listener registered for selectType. selectType is set from the
 * Integer extra of the four-argument bindData before the base bind runs. A click with no
 * registered listener is only tracked.
 */
package com.qualatec.contact.kit.selectcontact.adapter.viewholder.selected;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.contact.kit.R;
import com.qualatec.widget.base.BaseViewHolder;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.permission3.SelectPositionListener;
import app.permission3.SelectCallbackRegistry;

public class SelectedDepartmentHolder extends BaseViewHolder<BaseSelectContactInfo> {

    public final CircleImageView avatarView;
    public final AppCompatTextView nameView;
    public int selectType;

    public SelectedDepartmentHolder(Context context, ViewGroup parent) {
        super(context, R.layout.beem_contact_item_select_contact_selected_team_contact, parent);
        avatarView = itemView.findViewById(R.id.iv_avatar);
        nameView = itemView.findViewById(R.id.tv_name);
    }

    @Override
    public void bindData(final int position, final BaseSelectContactInfo contactInfo, List<Object> payloads) {
        // An empty name clears the text, so a recycled row shows no stale label.
        if (!TextUtils.isEmpty(contactInfo.getDisplayName())) {
            nameView.setText(contactInfo.getDisplayName());
        } else {
            nameView.setText("");
        }
        // The icon is a local resource chosen by the model, and no image request is made.
        avatarView.setImageResource(contactInfo.getSelectedIconRes());
        // The click lambda captures this bind's position and item.
        itemView.setOnClickListener(v -> onDepartmentClick(contactInfo, position, v));
    }

    @Override
    public void bindData(int position, BaseSelectContactInfo data, List<Object> payloads, Object extra) {
        if (extra instanceof Integer) {
            // A non-Integer extra leaves selectType unchanged.
            this.selectType = (int) extra;
        }
        super.bindData(position, data, payloads, extra);
    }

    @SensorsDataInstrumented
    private void onDepartmentClick(BaseSelectContactInfo data, int position, View v) {
        SelectPositionListener listener = SelectCallbackRegistry.getInstance().getPositionListener(selectType);
        if (listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Group position is reset to 0 before notifying, as the other selected holders do.
        data.setGroupPosition(0);
        listener.onItemClicked(data, position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
