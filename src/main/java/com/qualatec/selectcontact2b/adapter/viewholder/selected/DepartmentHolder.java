/*
 * Shows one selected department in the selected strip with a fixed department icon and,
 * optionally, the department name. A tap sets the department entity's select state to 0 and
 * reports the wrapper to the adapter stored by the four-argument bindData. That adapter must be
 * set before any click.
 */
package com.qualatec.selectcontact2b.adapter.viewholder.selected;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualatec.common.business.db.dbentity.DepartmentWithCountEntity;
import com.qualatec.contacts.R;
import com.qualatec.contacts2b.model.CDHDataEntity;
import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.selectcontact2b.adapter.AlreadySelectedMembersAdapter;
import com.qualatec.selectcontact2b.adapter.viewholder.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class DepartmentHolder extends BaseViewHolder<CDHDataEntity<?>> {

    public AlreadySelectedMembersAdapter adapter;

    public final CircleImageView avatarView;
    public TextView nameView;

    /**
     * With isShowContactBook false, nameView stays null and no name is ever written.
     */
    public DepartmentHolder(Context context, @NonNull ViewGroup container, boolean isShowContactBook) {
        super(context, R.layout.item_selected_conversation_in_team, container);

        avatarView = itemView.findViewById(R.id.iv_avatar);
        if (isShowContactBook) {
            itemView.findViewById(R.id.iv_state).setVisibility(View.VISIBLE);
            nameView = itemView.findViewById(R.id.tv_name);
            nameView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void bindData(int position, CDHDataEntity<?> entity, List<Object> list) {
        // The wrapped object must be a DepartmentWithCountEntity, whose department entity supplies
        // the name.
        DepartmentWithCountEntity entity1 = (DepartmentWithCountEntity) entity.getEntity();

        // The text is written only for a non-empty department name; otherwise the view keeps
        // whatever text it already had.
        if (nameView != null && nameView.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(entity1.getDepartmentEntity().getDepartmentName())) {
            nameView.setText(entity1.getDepartmentEntity().getDepartmentName());
        }

        // Every department shows the same bundled icon; nothing about the department changes the
        // image.
        Glide.with(context).load(R.mipmap.ic_main_contacts_item_selected_deparment).Y(R.mipmap.ic_main_contacts_item_selected_deparment).into(avatarView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Resets state and notifies only when a listener exists; the analytics click is
                // recorded either way. entity and position are those captured at this bind.
                if (adapter.itemClickListener != null) {
                    entity1.setSelectSate(0);
                    adapter.itemClickListener.onItemClick(entity, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void bindData(int position, CDHDataEntity<?> entity, List<Object> list, Object object) {
        // Throws ClassCastException for any other adapter type. The stored value is what the click
        // listener reads.
        adapter =(AlreadySelectedMembersAdapter) object;
        super.bindData(position, entity, list, object);
    }
}
