/*
 * Renders a business-card options field as a row with the field name and the chosen option values
 * joined by "/". The colors and the more arrow follow the host adapter's multi-select edit mode
 * and the field's edit flag. Only in that mode is the row clickable. A tap reports the item's
 * position to the host adapter's FieldActionListener as a choice click.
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
 * @Title: BusinessOptionsProvider.java
 * @Description: 名片选项页面条目
 */
public class BusinessOptionsProvider extends BaseItemProvider<FieldValueResponse> {

    /**
     * The Bundle is accepted so all providers share one constructor shape, but it is not stored.
     */
    public BusinessOptionsProvider(Bundle arguments) {
    }

    @Override
    public int getItemViewType() {
        return BusinessCustomFiledType.BUSINESS_CUSTOM_FILED_TYPE_OPTIONS.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.beem_contact_kit_item_setting_options;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FieldValueResponse data) {
        final String fieldName = data.getFieldName();
        ArrayList<FieldValueResponse.EnumValueResponse> enumValue = data.getEnumValue();
        // A null enum list becomes empty, which leaves the value text blank.
        if (enumValue == null) {
            enumValue = new ArrayList<>();
        }
        holder.setText(R.id.tv_content, fieldName);
        StringBuilder value = new StringBuilder();
        // Values are joined with "/" in list order, so options "Red" and "Blue" give "Red/Blue".
        for (FieldValueResponse.EnumValueResponse option : enumValue) {
            if (value.length() > 0) {
                value.append("/");
            }
            value.append(option.getValue());
        }
        holder.setText(R.id.tv_value, value.toString());
        // True only when the host adapter is the multi-adapter type with both multi-select and
        // editable on.
        boolean enable = getAdapter() instanceof AbstractBusinessProviderMultiAdapterImpl
                            && ((AbstractBusinessProviderMultiAdapterImpl) getAdapter()).isMultiSelect()
                            && ((AbstractBusinessProviderMultiAdapterImpl) getAdapter()).isEditable();
        if (enable) {
            holder.setTextColorRes(R.id.tv_content, data.isCanEdit() ? R.color.beem_contact_kit_business_card_item_content_enable_text_color
                    : R.color.beem_contact_kit_business_card_item_content_unable_text_color);
            ImageView ivMore = holder.getView(R.id.iv_more);
            // The arrow shows only for an editable field in edit mode.
            ivMore.setVisibility(data.isCanEdit() ? View.VISIBLE : View.GONE);
        } else {
            holder.setTextColorRes(R.id.tv_content, R.color.beem_contact_kit_business_card_item_content_enable_text_color);
            ImageView ivMore = holder.getView(R.id.iv_more);
            ivMore.setVisibility(View.GONE);
        }

        ConstraintLayout clItem = (ConstraintLayout) holder.getView(R.id.cl_item);
        if (enable) {
            holder.setTextColorRes(R.id.tv_value, data.isCanEdit() ? R.color.beem_contact_kit_business_card_item_value_enable_text_color
                    : R.color.beem_contact_kit_business_card_item_value_unable_text_color);
            // In edit mode the listener is set even when the field cannot be edited; only the
            // colors and the arrow differ.
            clItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AbstractBusinessProviderMultiAdapterImpl adapter = (AbstractBusinessProviderMultiAdapterImpl) getAdapter();
                    FieldActionListener clickListener = adapter.getClickListener();
                    if (clickListener != null) {
                        // The position is looked up at tap time rather than captured at bind time,
                        // so it matches the list as it is when tapped.
                        clickListener.onChoiceClick(adapter.getItemPosition(data));
                    }
                }
            });
        } else {
            holder.setTextColorRes(R.id.tv_value, R.color.beem_contact_kit_business_card_item_value_enable_text_color);
            // Rows are recycled, so the listener must be cleared; one left over from an earlier
            // edit-mode bind would otherwise still fire.
            clItem.setOnClickListener(null);
        }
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
