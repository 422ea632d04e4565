/*
 * Footer row with one line of tip text: the constructor looks up the text view once, and each bind
 * copies the item's user name into it.
 */
package com.qualatec.contact.kit.selectcontact.adapter.viewholder.common;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.qualatec.contact.kit.R;
import com.qualatec.widget.base.BaseViewHolder;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;

import java.util.List;

/**
 * 底部提示文字
 */
public class BottomTipsItemHolder extends BaseViewHolder<BaseSelectContactInfo> {
    public final AppCompatTextView infoText;

    public BottomTipsItemHolder(Context context, ViewGroup parent) {
        super(context, R.layout.beem_contact_item_select_contact_bottom_tips_list, parent);
        infoText = itemView.findViewById(R.id.tv_info);
    }

    @Override
    public void bindData(int position, BaseSelectContactInfo data, List<Object> payloads) {
        // The tip comes from getUserName, not the display name, so the item must carry its text in
        // the user name.
        infoText.setText(data.getUserName());
    }
}
