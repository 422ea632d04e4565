/*
 * Renders a business-card teams field with the field name and the team values joined by "/",
 * reusing the options row layout. Colors follow the host adapter's multi-select edit mode and the
 * field's edit flag. Unlike the options row, this row reacts to taps only outside edit mode. A tap
 * reports the item's position to the host adapter's FieldActionListener as a single-choice click.
 */
package com.qualatec.contact.kit.contactbook.adapter.provider;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualatec.contact.core.model.response.FieldValueResponse;
import com.qualatec.contact.core.model.type.BusinessCustomFiledType;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.contactbook.adapter.AbstractBusinessProviderMultiAdapterImpl;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import listener.FieldActionListener;

import java.util.ArrayList;

/**
 * @Title: BusinessTeamsProvider.java
 * @Description: 名片团队列表页面条目
 */
public class BusinessTeamsProvider extends BaseItemProvider<FieldValueResponse> {

    /**
     * The Bundle is accepted for a uniform constructor, but it is not stored.
     */
    public BusinessTeamsProvider(Bundle arguments) {
    }

    @Override
    public int getItemViewType() {
        return BusinessCustomFiledType.BUSINESS_CUSTOM_FILED_TYPE_TEAMS.getValue();
    }

    @Override
    public int getLayoutId() {
        // This provider shares the options layout, so it relies on the same tv_content, tv_value,
        // iv_more and cl_item ids.
        return R.layout.beem_contact_kit_item_setting_options;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FieldValueResponse data) {
        final String fieldName = data.getFieldName();
        ArrayList<String> fieldValue = data.getFieldValue();
        if (fieldValue == null) {
            fieldValue = new ArrayList<>();
        }
        StringBuilder value = new StringBuilder();
        // Values are joined with "/" in list order, so "Sales" and "Support" give "Sales/Support".
        // A null or empty list shows a blank value.
        for (String element : fieldValue) {
            if (value.length() > 0) {
                value.append("/");
            }
            value.append(element);
        }
        holder.setText(R.id.tv_content, fieldName);
        holder.setText(R.id.tv_value, value.toString());
        // True only when the host adapter is the multi-adapter type with both multi-select and
        // editable on.
        boolean enable = getAdapter() instanceof AbstractBusinessProviderMultiAdapterImpl
                            && ((AbstractBusinessProviderMultiAdapterImpl) getAdapter()).isMultiSelect()
                            && ((AbstractBusinessProviderMultiAdapterImpl) getAdapter()).isEditable();
        if (enable) {
            holder.setTextColorRes(R.id.tv_content, data.isCanEdit() ? R.color.beem_contact_kit_business_card_item_content_enable_text_color
                    : R.color.beem_contact_kit_business_card_item_content_unable_text_color);
            holder.setTextColorRes(R.id.tv_value, data.isCanEdit() ? R.color.beem_contact_kit_business_card_item_value_enable_text_color
                    : R.color.beem_contact_kit_business_card_item_value_unable_text_color);
        } else {
            holder.setTextColorRes(R.id.tv_content, R.color.beem_contact_kit_business_card_item_content_enable_text_color);
            holder.setTextColorRes(R.id.tv_value, R.color.beem_contact_kit_business_card_item_value_enable_text_color);
        }
        // in edit mode the teams item is read-only: hide the arrow and disable the row
        ImageView ivMore = holder.getView(R.id.iv_more);
        ivMore.setVisibility(enable ? View.GONE : View.VISIBLE);

        ConstraintLayout clItem = (ConstraintLayout) holder.getView(R.id.cl_item);
        clItem.setEnabled(!enable);
        // The listener is attached on every bind, but a disabled view does not perform clicks, so
        // it fires only when enable is false.
        clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbstractBusinessProviderMultiAdapterImpl adapter = (AbstractBusinessProviderMultiAdapterImpl) getAdapter();
                FieldActionListener clickListener = adapter.getClickListener();
                if (clickListener != null) {
                    // The position is looked up at tap time, so it reflects the list as it is when
                    // tapped.
                    clickListener.onSingleChoiceClick(adapter.getItemPosition(data));
                }
            }
        });
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, FieldValueResponse data, int position) {
        super.onChildClick(helper, view, data, position);

    }

    @Override
    public boolean onChildLongClick(@NonNull BaseViewHolder helper, @NonNull View view, FieldValueResponse data, int position) {
        return super.onChildLongClick(helper, view, data, position);
    }
}
