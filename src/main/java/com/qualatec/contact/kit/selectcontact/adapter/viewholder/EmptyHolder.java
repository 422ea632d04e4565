/*
 * Fixed row that only inflates its layout into the given container; binding data and detaching
 * from the window both do nothing, so the layout is shown unchanged for every item and the item's
 * data is ignored.
 */
package com.qualatec.contact.kit.selectcontact.adapter.viewholder;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.qualatec.contact.kit.R;
import com.qualatec.widget.base.BaseViewHolder;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;

import java.util.List;

public class EmptyHolder extends BaseViewHolder<BaseSelectContactInfo> {

    public EmptyHolder(Context context, @NonNull ViewGroup container) {
        super(context, R.layout.beem_contact_kit_layout_contacts_permission_access, container);
    }

    @Override
    public void bindData(int position, BaseSelectContactInfo data, List<Object> payloads) {

    }

    @Override
    public void onDetachedFromWindow() {

    }
}
