/*
 * Section header that shows a title and, when the item carries content, a select-all control on
 * the right. Binding needs a WithContentInfo; the control's icon and text color follow its
 * groupPosition, and a tap toggles that value between 0 and 1 and reports it through
 * onCheckChanged. The selector id from the four-argument bindData keys the lookups of the expanded
 * state and the item listener in SelectCallbackRegistry.
 */
package com.qualatec.contact.kit.selectcontact.adapter.viewholder.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualatec.contact.kit.R;
import com.qualatec.widget.base.BaseViewHolder;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.qualatec.widget.selectcontact.model.WithContentInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.permission3.SelectCallbackRegistry;
import app.permission3.SelectItemListener;
import app.permission3.SelectStateProvider;
import util.ResourceUtils;

/**
 * 显示Header 右侧有文字按钮的组别
 */
public class WithTextButtonHolder extends BaseViewHolder<BaseSelectContactInfo> {


    public AppCompatTextView contentText;
    public final AppCompatImageView stateIcon;
    public final AppCompatTextView buttonText;
    public final ConstraintLayout selectAllLayout;
    public final View placeholderView;
    /**
     * Stays at its previous value unless a bind passes an Integer arg.
     */
    public int selectorId;

    public WithTextButtonHolder(Context context, ViewGroup parent) {
        super(context, R.layout.beem_contact_item_select_contact_with_text_button, parent);
        contentText = itemView.findViewById(R.id.tv_content);
        selectAllLayout = itemView.findViewById(R.id.cl_select_all);
        stateIcon = itemView.findViewById(R.id.iv_state);
        buttonText = itemView.findViewById(R.id.tv_btn_content);
        placeholderView = itemView.findViewById(R.id.placeholder_view);
        stateIcon.setSelected(false); // default is un-selected state
    }

    private SelectStateProvider getPolicy() {
        return SelectCallbackRegistry.getInstance().getStateProvider(selectorId);
    }

    // updates the select-all state icon
    private void updateStateIcon(int groupPosition) {
        // Values outside 0, 1 and 2, such as -1, leave the icon as it was.
        switch (groupPosition) {
            case 0: // 0:selectable and unselected
                stateIcon.setEnabled(true);
                stateIcon.setSelected(false);
                break;
            case 1: // 1:selectable and selected
                stateIcon.setEnabled(true);
                stateIcon.setSelected(true);
                break;
            case 2: // 2:un-selectable
                stateIcon.setEnabled(false);
                stateIcon.setSelected(false);
                break;
        }
    }

    @Override
    public void bindData(int position, BaseSelectContactInfo data, List<Object> payloads) {
        // Stored before the type check, so even an item of another type gets its section index.
        data.setSectionIndex(position);
        WithContentInfo contentInfo = null;
        if (data instanceof WithContentInfo) {
            contentInfo = (WithContentInfo) data;
        }
        // Any other item type stops here, leaving title, control and listener from the previous
        // bind on a recycled row.
        if (contentInfo == null) {
            return;
        }

        // A Boolean first payload skips title and placeholder but still runs the select-all update
        // below, so a selection change repaints only the control.
        if (payloads == null || payloads.size() <= 0 || !(payloads.get(0) instanceof Boolean)) {
            contentText.setText(contentInfo.getDisplayName());
            if (getPolicy() != null && getPolicy().isExpanded()) {
                placeholderView.setVisibility(View.VISIBLE);
            } else {
                placeholderView.setVisibility(View.GONE);
            }
        }

        if (contentInfo.getWithContent()) {
            selectAllLayout.setVisibility(View.VISIBLE);
            updateStateIcon(contentInfo.getGroupPosition());
            // Code 2 gets no listener and the dimmed text color, so a tap cannot toggle it.
            if (contentInfo.getGroupPosition() == 2) {
                selectAllLayout.setOnClickListener(null);
                buttonText.setTextColor(ResourceUtils.getColorOrDefault(context, R.color.beem_contact_kit_color_p30_8c959e_night_7a7a7a));
            } else {
                buttonText.setTextColor(ResourceUtils.getColorOrDefault(context, R.color.beem_contact_kit_color_8c959e_night_7a7a7a));
                // The lambda needs an effectively final copy because contentInfo was reassigned
                // above; it and data are the same object.
                WithContentInfo finalContentInfo = contentInfo;
                selectAllLayout.setOnClickListener(view -> onButtonClick(finalContentInfo, data, view));
            }
        } else {
            // The listener is cleared too, so a hidden control left from an earlier bind cannot
            // fire.
            selectAllLayout.setVisibility(View.GONE);
            selectAllLayout.setOnClickListener(null);
        }
    }

    @Override
    public void bindData(int position, BaseSelectContactInfo data, List<Object> payloads, Object args) {
        if (args instanceof Integer) {
            selectorId = (int) args;
        }
        super.bindData(position, data, payloads, args);
    }

    @SensorsDataInstrumented
    public final void onButtonClick(WithContentInfo contentInfo, BaseSelectContactInfo data, View v) {
        SelectItemListener listener = SelectCallbackRegistry.getInstance().getItemListener(selectorId);
        // No listener means no toggle: the state stays as bound and only the tap is tracked.
        if (listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Example: 0 becomes 1 and onCheckChanged receives true; 1 becomes 0 and it receives
        // false. The icon is updated at once instead of waiting for a rebind.
        contentInfo.setGroupPosition(contentInfo.getGroupPosition() == 0 ? 1 : 0);
        updateStateIcon(contentInfo.getGroupPosition());
        listener.onCheckChanged(contentInfo.getGroupPosition() == 1, data);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
