package com.qualatec.contact.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualatec.contact.kit.R;
import com.qualatec.protocol.event.CommonBusinessBusKey;

import bus.LiveDataBus;

/**
 * Prompt shown in place of the contact lists while address-book access is not granted. Its allow
 * button posts the permission-request event that the hosting fragment observes.
 */
public class AddressBookPermissionStateView extends ConstraintLayout {

    public ImageView icon;
    public TextView messageText;
    public TextView allowButton;

    public AddressBookPermissionStateView(@NonNull Context context) {
        this(context, null);
    }

    public AddressBookPermissionStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View root = View.inflate(context, R.layout.beem_contact_address_book_permission_view, this);

        icon = root.findViewById(R.id.iv_empty);
        messageText = root.findViewById(R.id.tv_no_result);
        allowButton = root.findViewById(R.id.tv_reload);

        icon.setImageResource(R.drawable.beem_contact_address_book_permission);
        messageText.setText(R.string.beem_contact_no_address_book_permission);
        allowButton.setText(R.string.beem_contact_address_book_allow_access);
        allowButton.setOnClickListener(v ->
                LiveDataBus.getInstance().with(CommonBusinessBusKey.KEY_REQUEST_PERMISSION_EVENT).postValue(true));
    }
}
