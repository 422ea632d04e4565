/*
 * Renders a business-card URL field as a text row showing the field name and the stored values
 * joined end to end. Colors depend on whether the host adapter is the multi-adapter type in
 * multi-select edit mode, and on the field's edit flag. No click handling is added beyond the base
 * provider.
 */
package com.qualatec.contact.kit.contactbook.adapter.provider;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.qualatec.contact.core.model.response.FieldValueResponse;
import com.qualatec.contact.core.model.type.BusinessCustomFiledType;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.contactbook.adapter.AbstractBusinessProviderMultiAdapterImpl;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.ArrayList;

/**
 * @Title: BusinessUrlProvider.java
 * @Description: 名片commonText（网址）页面条目
 */
public class BusinessUrlProvider extends BaseItemProvider<FieldValueResponse> {

    /**
     * The Bundle is accepted, but it is not stored.
     */
    public BusinessUrlProvider(Bundle arguments) {
    }

    @Override
    public int getItemViewType() {
        return BusinessCustomFiledType.BUSINESS_CUSTOM_FILED_TYPE_URL.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.beem_contact_kit_item_setting_text;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FieldValueResponse data) {
        ArrayList<String> fieldValue = data.getFieldValue();
        // Null values are treated as empty, which gives a blank value text.
        if (fieldValue == null) {
            fieldValue = new ArrayList<>();
        }
        holder.setText(R.id.tv_content, data.getFieldName());
        StringBuffer value = new StringBuffer();
        // Values are appended with no separator, so "a" and "b" display as "ab".
        for (String element : fieldValue) {
            value.append(element);
        }
        holder.setText(R.id.tv_value, value.toString());
        // True only when the host adapter is the multi-adapter type with both multi-select and
        // editable on. In that case a field that cannot be edited is drawn in the unable colors.
        boolean enable = getAdapter() instanceof AbstractBusinessProviderMultiAdapterImpl
                            && ((AbstractBusinessProviderMultiAdapterImpl) getAdapter()).isMultiSelect()
                            && ((AbstractBusinessProviderMultiAdapterImpl) getAdapter()).isEditable();
        if (enable) {
            holder.setTextColorRes(R.id.tv_content, data.isCanEdit() ? R.color.beem_contact_kit_business_card_item_content_enable_text_color
                    : R.color.beem_contact_kit_business_card_item_content_unable_text_color);
            holder.setTextColorRes(R.id.tv_value, data.isCanEdit() ? R.color.beem_contact_kit_business_card_item_value_enable_text_color
                    : R.color.beem_contact_kit_business_card_item_value_unable_text_color);
        } else {
            // Outside edit mode both texts use the enabled colors, whatever the field's own flag
            // says.
            holder.setTextColorRes(R.id.tv_content, R.color.beem_contact_kit_business_card_item_content_enable_text_color);
            holder.setTextColorRes(R.id.tv_value, R.color.beem_contact_kit_business_card_item_value_enable_text_color);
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
