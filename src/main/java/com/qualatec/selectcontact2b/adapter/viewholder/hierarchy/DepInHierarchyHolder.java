package com.qualatec.selectcontact2b.adapter.viewholder.hierarchy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.qualatec.common.business.db.dbentity.DepartmentEntity;
import com.qualatec.common.business.db.dbentity.DepartmentWithCountEntity;
import com.qualatec.contacts.R;
import com.qualatec.contacts2b.model.CDHDataEntity;
import com.qualatec.selectcontact2b.adapter.SelectContactsAdapter;
import com.qualatec.selectcontact2b.adapter.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Row for a department in the hierarchy list. Its selection state is read from the
 * DepartmentWithCountEntity held by the bound CDHDataEntity.
 */
public class DepInHierarchyHolder extends BaseViewHolder<CDHDataEntity<?>> {
    public AppCompatImageView selectStateView;
    public SelectContactsAdapter adapter;
    public TextView nameView;
    public AppCompatImageView moreView;
    public boolean selectDisabled;

    public DepInHierarchyHolder(Context context, @NonNull ViewGroup parent, boolean selectDisabled) {
        super(context, R.layout.item_department_select_in_team, parent);
        this.selectDisabled = selectDisabled;

        selectStateView = (AppCompatImageView) itemView.findViewById(R.id.iv_select_state);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);
        moreView = (AppCompatImageView) itemView.findViewById(R.id.iv_more);
    }

    /**
     * init click listener.
     */
    @Override
    public void initListener() {

    }

    /**
     * Bind view data.
     *
     * @param position The position of the item within the adapter's data set.
     * @param data     The CDHDataEntity object to bind.
     * @param payloads A partial list of payload objects that describe specific changes to the item view.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void bindData(int position, CDHDataEntity<?> data, List<Object> payloads) {
        // This runs on every bind, including Boolean-payload refreshes, so the entity always holds
        // the position it was last bound at.
        data.setHierarchyPosition(position);

        // Throws ClassCastException if the entity is not a DepartmentWithCountEntity.
        DepartmentWithCountEntity departmentWithCountEntity = (DepartmentWithCountEntity) data.getEntity();
        DepartmentEntity entity = departmentWithCountEntity.getDepartmentEntity();

        int selectState = departmentWithCountEntity.getSelectSate();
        if (adapter.selectionHidden || selectDisabled) {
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
            // Shows the name followed by the member count, e.g. "Sales(12)". %d follows the device
            // default locale.
            nameView.setText(String.format("%s(%d)", entity.getDepartmentName(), departmentWithCountEntity.getCount()));

            // These lambdas capture selectState and position from the last full bind. A
            // Boolean-payload rebind skips this block, so the captured values are not replaced.
            itemView.setOnClickListener(v -> onItemClicked(selectState, departmentWithCountEntity, data, position,
                    v));
            moreView.setOnClickListener(v -> onMoreClicked(departmentWithCountEntity, entity, position,
                    v));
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
        // Set before delegating, because the three-argument bindData reads adapter without a null
        // check.
        this.adapter = (SelectContactsAdapter) adapter;
        super.bindData(position, data, payloads, adapter);
    }

    /**
     * For -1 and 2 the enabled flag is turned off and the selected flag cleared. Values other than
     * -1, 0, 1 and 2 change nothing.
     */
    public final void updateSelectState(int selectState) {
        // -1 and 2 are states the user cannot toggle.
        switch (selectState) {
            case 2:
            case -1:
                selectStateView.setEnabled(false);
                selectStateView.setSelected(false);
                break;
            case 1:
                selectStateView.setEnabled(true);
                selectStateView.setSelected(true);
                break;
            case 0:
                selectStateView.setEnabled(true);
                selectStateView.setSelected(false);
                break;
            default:
        }
    }

    @SensorsDataInstrumented
    private void onItemClicked(int selectState, DepartmentWithCountEntity entity,
                               CDHDataEntity<?> data, int position, View v) {
        // Locked, hidden or disabled rows behave like a tap on the more icon. The more handler and
        // this handler each record a tracked click.
        if (selectState == -1 || selectState == 2
                || adapter.selectionHidden || selectDisabled) {
            moreView.callOnClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Toggles 0 to 1. Any other state becomes 0.
        entity.setSelectSate(entity.getSelectSate() == 0 ? 1 : 0);
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onSelectChanged(data, entity.getSelectSate()
                    == 1, position);
        }
        // The Boolean payload makes bindData refresh only the select state.
        adapter.notifyItemChanged(position, entity.getSelectSate() == 1);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onMoreClicked(DepartmentWithCountEntity entity, DepartmentEntity departmentEntity, int position, View v) {
        // Reads the current state. A selected department with selection shown and enabled gets no
        // callback, only tracking.
        if (entity.getSelectSate() != 1
                || adapter.selectionHidden || selectDisabled) {
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener.onVideoCall(departmentEntity.getDepartmentId(),
                        departmentEntity.getDepartmentName(), position);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
