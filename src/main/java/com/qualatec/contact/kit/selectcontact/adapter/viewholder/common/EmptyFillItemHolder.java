/*
 * Inflates a fixed layout and binds nothing, so the row looks the same for every item and ignores
 * its data.
 */
package com.qualatec.contact.kit.selectcontact.adapter.viewholder.common;

import android.content.Context;
import android.view.ViewGroup;

import com.qualatec.contact.kit.R;
import com.qualatec.widget.base.BaseViewHolder;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;

import java.util.List;

/**
 * 填充空白占位
 */
public class EmptyFillItemHolder extends BaseViewHolder<BaseSelectContactInfo> {

    public EmptyFillItemHolder(Context context, ViewGroup parent) {
        // Size and look come entirely from this layout, since no view inside it is looked up or
        // changed.
        super(context, R.layout.beem_contact_item_select_contact_empty_fill, parent);
    }

    @Override
    public void bindData(int position, BaseSelectContactInfo data, List<Object> payloads) {
        // nothing to bind
    }
}
