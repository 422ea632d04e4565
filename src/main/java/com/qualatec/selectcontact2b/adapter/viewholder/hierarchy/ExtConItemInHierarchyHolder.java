/*
 * Binds the row that stands for an external-contact organisation in the hierarchical picker,
 * reusing the department row layout. The row shows the organisation name with its count, a fixed
 * external-contacts icon, a select marker and a more icon. The four-argument bindData stores the
 * SelectContactsAdapter, which the three-argument bindData and both click handlers read. A tap on
 * the row toggles selection and notifies the adapter with a Boolean payload. When the state is -1
 * or 2, selection is hidden, or selectDisabled is set, the tap is instead forwarded to the more
 * icon, whose handler may report an audio call for the organisation.
 */
package com.qualatec.selectcontact2b.adapter.viewholder.hierarchy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.qualatec.contacts.R;
import com.qualatec.contacts2b.model.CDHDataEntity;
import com.qualatec.selectcontact2b.adapter.SelectContactsAdapter;
import com.qualatec.selectcontact2b.adapter.viewholder.BaseViewHolder;
import com.qualatec.selectcontact2b.model.ExternalContactInfo;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ExtConItemInHierarchyHolder extends BaseViewHolder<CDHDataEntity<?>> {
    public AppCompatImageView selectStateView;
    public SelectContactsAdapter adapter;
    public final AppCompatImageView iconView;
    public TextView nameView;
    public AppCompatImageView moreView;
    /**
     * Set at construction. Like the adapter's selectionHidden, it hides the marker and turns row
     * taps into more-icon clicks.
     */
    public boolean selectDisabled;

    public ExtConItemInHierarchyHolder(Context context, ViewGroup parent, boolean selectDisabled) {
        // Uses the same layout as the department row, so the view ids below come from that layout.
        super(context, R.layout.item_department_select_in_team, parent);
        this.selectDisabled = selectDisabled;

        selectStateView = (AppCompatImageView) itemView.findViewById(R.id.iv_select_state);
        iconView = (AppCompatImageView) itemView.findViewById(R.id.iv_department_icon);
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
        data.setHierarchyPosition(position);

        ExternalContactInfo entity = (ExternalContactInfo) data.getEntity();

        int selectState = entity.getSelectSate();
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
            // Name and count are joined with no space; for example, org name Acme with count 5
            // shows Acme(5).
            nameView.setText(String.format("%s(%d)", entity.getOrgName(), entity.getCount()));
            Glide.with(context).load(R.mipmap.ic_main_contacts_item_external_contacts)
                    .Y(R.mipmap.ic_main_contacts_item_external_contacts)
                    .into(iconView);

            // The lambdas capture selectState as read at this bind. A Boolean-payload rebind does
            // not replace them, so after a toggle they keep the earlier value, while the toggle
            // itself reads the entity's current state.
            itemView.setOnClickListener(v -> onItemClicked(selectState, entity, data, position,
                    v));
            moreView.setOnClickListener(v -> onMoreClicked(selectState, entity,
                    position, v));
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
        // This must run before the three-argument bindData, which dereferences adapter without a
        // null check.
        this.adapter = (SelectContactsAdapter) adapter;
        super.bindData(position, data, payloads, adapter);
    }

    /**
     * For -1 and 2, only enabled is turned off; selected keeps whatever an earlier bind left on
     * the recycled view. Other unlisted values change nothing.
     */
    public final void updateSelectState(int selectState) {
        // -1 and 2 are states the user cannot toggle.
        switch (selectState) {
            case 2:
            case -1:
                selectStateView.setEnabled(false);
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
    private void onItemClicked(int selectState, ExternalContactInfo entity,
                               CDHDataEntity<?> data, int position, View v) {
        // Rows that cannot be toggled or selected act like a tap on the more icon, which runs
        // onMoreClicked with its own checks.
        if (selectState == -1 || selectState == 2
                || adapter.selectionHidden || selectDisabled) {
            moreView.callOnClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // 0 becomes 1 and any other state becomes 0, so the listener and payload get true only for
        // 1.
        entity.setSelectSate(entity.getSelectSate() == 0 ? 1 : 0);
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onSelectChanged(data, entity.getSelectSate()
                    == 1, position);
        }
        adapter.notifyItemChanged(position, entity.getSelectSate() == 1);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onMoreClicked(int selectState, ExternalContactInfo entity, int position, View v) {
        // The callback fires unless the captured state is exactly -1 while selection is shown and
        // enabled. For example, state 2 with a visible marker still reports the call; state -1
        // does not.
        if (selectState != -1
                || adapter.selectionHidden || selectDisabled) {
            if (adapter.itemClickListener != null) {
                // Passes the organisation code and name together with the row position.
                adapter.itemClickListener.onAudioCall(entity.getOrgCode(), entity.getOrgName(), position);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
