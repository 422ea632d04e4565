/*
 * Fallback row for any view type the selection adapter does not map, null entries included: it
 * inflates item_empty_view and binds nothing, so every such row looks the same.
 */
package com.qualatec.selectcontact2b.adapter.viewholder;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.qualatec.contacts.R;
import com.qualatec.contacts2b.model.CDHDataEntity;

import java.util.List;

public class EmptyHolder extends BaseViewHolder<CDHDataEntity<?>> {
    public EmptyHolder(Context context, @NonNull ViewGroup parent) {
        super(context, R.layout.item_empty_view, parent);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void bindData(int currentPosition, CDHDataEntity<?> current, List<Object> payloads) {

    }
}
