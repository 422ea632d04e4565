/*
 * Binds a department row: its icon, name, a count in brackets, a select indicator and a "more"
 * arrow. selectType comes from the Integer extra of the four-argument bindData, and the listener
 * and state provider are looked up in the registry on each use. Tapping the content area goes
 * through dispatchSelect, which reports either an external organisation or a department to the
 * listener unless the item is in state 1 or 2. Tapping the indicator or the icon toggles selection
 * when selection is enabled, and a Boolean first payload refreshes only the indicator.
 */
package com.qualatec.contact.kit.selectcontact.adapter.viewholder.team;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.qualatec.contact.kit.R;
import com.qualatec.widget.base.BaseViewHolder;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.contacts2.ContactListItemType;

import java.util.List;
import java.util.Locale;

import app.permission3.SelectStateProvider;
import app.permission3.SelectContactListener;
import app.permission3.SelectCallbackRegistry;

public class TeamDepartmentHolder extends BaseViewHolder<BaseSelectContactInfo> {

    public final AppCompatImageView iconView;
    public AppCompatImageView selectStateView;
    public final View contentView;
    public TextView nameView;
    public final TextView countView;
    public AppCompatImageView moreView;

    /**
     * This is set by the four-argument bindData and stays 0 until an Integer extra arrives.
     */
    public int selectType;

    public TeamDepartmentHolder(Context context, ViewGroup parent) {
        super(context, R.layout.beem_contact_item_select_contact_team_department, parent);

        iconView = itemView.findViewById(R.id.iv_department_icon);
        selectStateView = itemView.findViewById(R.id.iv_select_state);
        contentView = itemView.findViewById(R.id.view_item);
        nameView = itemView.findViewById(R.id.tv_name);
        countView = itemView.findViewById(R.id.tv_count);
        moreView = itemView.findViewById(R.id.iv_more);
    }

    private SelectContactListener getListener() {
        return SelectCallbackRegistry.getInstance().getSelectListener(selectType);
    }

    private SelectStateProvider getSelectOptions() {
        return SelectCallbackRegistry.getInstance().getStateProvider(selectType);
    }

    /**
     * Toggle select state
     *
     * @param selectState 0 selectable and not selected, 1 selectable and selected, 2 and -1 not selectable
     */
    private void updateSelectState(int selectState) {
        // The more arrow's selected state follows the indicator, and any unlisted value leaves
        // both views as they were.
        switch (selectState) {
            case 0:
                selectStateView.setEnabled(true);
                selectStateView.setSelected(false);
                moreView.setSelected(false);
                break;

            case 1:
                selectStateView.setEnabled(true);
                selectStateView.setSelected(true);
                moreView.setSelected(true);
                break;

            // These states disable the indicator and clear its selected flag.
            case 2:
            case -1:
                selectStateView.setEnabled(false);
                selectStateView.setSelected(false);
                moreView.setSelected(false);
                break;

            default:
                break;
        }
    }

    @Override
    public void bindData(final int position, final BaseSelectContactInfo data, List<Object> payloads) {
        // The position is stored as the section index on every bind, including selection-only
        // refreshes.
        data.setSectionIndex(position);

        int selectState = data.getGroupPosition();
        if (isSelectDisabled()) {
            selectStateView.setVisibility(View.GONE);
        } else {
            selectStateView.setVisibility(View.VISIBLE);
            updateSelectState(selectState);
        }

        // A Boolean first payload is a selection-only refresh, so the icon, texts and listeners
        // keep the values from the full bind.
        if (payloads != null && payloads.size() > 0 && payloads.get(0) instanceof Boolean) {
            return;
        }

        iconView.setImageResource(data.getIconRes());

        nameView.setText(data.getDisplayName());
        // The sort order is shown as the count, for example 12 becomes "(12)". Locale.ENGLISH
        // keeps the digits ASCII on every device locale.
        countView.setText(String.format(Locale.ENGLISH, "(%d)", data.getSortOrder()));

        SelectContactListener listener = getListener();
        // If no listener is registered, this returns early and any handlers from an earlier bind
        // of this view stay attached.
        if (listener == null) {
            return;
        }

        contentView.setOnClickListener(v -> onItemClick(position, data, listener, v));
        // When selection is disabled, the icon and indicator handlers are removed so a recycled
        // row cannot toggle; the content click stays.
        if (isSelectDisabled()) {
            iconView.setOnClickListener(null);
            selectStateView.setOnClickListener(null);
        } else {
            selectStateView.setOnClickListener((v) -> onSelectClick(position, data, listener, v));
            iconView.setOnClickListener(v -> onIconClick(position, data, listener, v));
        }
    }

    @Override
    public void bindData(int position, BaseSelectContactInfo data, List<Object> payloads, Object extra) {
        if (extra instanceof Integer) {
            this.selectType = (int) extra;
        }
        super.bindData(position, data, payloads, extra);
    }

    public final boolean isSelectDisabled() {
        SelectStateProvider stateProvider = getSelectOptions();
        // Selection is enabled only when a provider exists, isSelectable is false and
        // isSingleChoice is true.
        return stateProvider == null || stateProvider.isSelectable() || !stateProvider.isSingleChoice();
    }

    public final void toggleSelection(int position, BaseSelectContactInfo data, SelectContactListener listener) {
        // Not selectable
        if (data.getGroupPosition() == 2 || data.getGroupPosition() == -1) {
            return;
        }
        // States 0 and 1 swap. For example, 0 becomes 1 and reports true with this position to
        // both listener calls.
        data.setGroupPosition(data.getGroupPosition() == 0 ? 1 : 0);
        listener.onItemSelectedAt(data, data.getGroupPosition() == 1, position);
        listener.onSelectAll(position, data.getGroupPosition() == 1);
    }

    @SensorsDataInstrumented
    public final void onItemClick(int position, BaseSelectContactInfo data, SelectContactListener listener, View v) {
        dispatchSelect(position, data, listener);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onSelectClick(int position, BaseSelectContactInfo data, SelectContactListener listener, View v) {
        toggleSelection(position, data, listener);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onIconClick(int position, BaseSelectContactInfo data, SelectContactListener listener, View v) {
        toggleSelection(position, data, listener);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void dispatchSelect(int position, BaseSelectContactInfo data, SelectContactListener listener) {
        // Items in state 1 or 2 do nothing on a content tap, while states 0 and -1 go on.
        if (data.getGroupPosition() == 1 || data.getGroupPosition() == 2) {
            return;
        }

        // An external team item reports its organisation code through onSearchResult, and any
        // other item reports its department id through onGroupSelected.
        if (ContactListItemType.TeamExternalItem.equals(data.getContactType())) {
            listener.onSearchResult(data.getOrgCode(), data.getDisplayName(), position);
        } else {
            listener.onGroupSelected(data.getDepartmentId2(), data.getDisplayName(), position);
        }
    }
}
