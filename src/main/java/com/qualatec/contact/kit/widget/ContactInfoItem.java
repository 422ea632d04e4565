package com.qualatec.contact.kit.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.qualatec.contact.kit.R;
import com.qualatec.im.db.model.ContactBookUserInfo;
import com.qualatec.protocol.utils.AvatarUtils;

import util2.DisplayNameUtils;

/**
 * One row of the phone-contact book list (layout beem_contact_kit_item_contact_book): avatar,
 * display name and, for the first contact of a letter section, the letter header.
 */
public class ContactInfoItem extends FrameLayout {

    public ImageView logoView;
    public TextView nameView;
    public TextView firstCharView;
    public LinearLayout firstCharLayout;
    public TextView teamTagView;

    public ContactInfoItem(Context context) {
        this(context, null);
    }

    public ContactInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.beem_contact_kit_item_contact_book, this, true);
        firstCharView = findViewById(R.id.tv_char);
        logoView = findViewById(R.id.iv_user_logo);
        nameView = findViewById(R.id.tv_user_name);
        firstCharLayout = findViewById(R.id.ll_firstchar);
        teamTagView = findViewById(R.id.tv_search_team_tag);
    }

    /**
     * sectionStart shows the letter header (the contact's first char) above the row. Book contacts
     * carry no team, so the team tag stays hidden.
     */
    public void bindData(ContactBookUserInfo contact, boolean sectionStart) {
        if (sectionStart) {
            firstCharLayout.setVisibility(View.VISIBLE);
            firstCharView.setText(contact.getFirstChar());
        } else {
            firstCharLayout.setVisibility(View.GONE);
        }
        teamTagView.setVisibility(View.GONE);

        String displayName = DisplayNameUtils.getDisplayName(contact);
        nameView.setText(displayName);

        // Only "http…" URIs load from the network, with a placeholder. Otherwise a generated
        // avatar from the user id and display name is shown.
        String portraitUri = contact.getPortraitUri();
        if (!TextUtils.isEmpty(portraitUri) && portraitUri.startsWith("http")) {
            Glide.with(logoView)
                    .load(portraitUri)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.mipmap.beem_contact_kit_ic_detault_header_place_holder)
                    .into(logoView);
        } else {
            Bitmap bitmap = AvatarUtils.createDefaultAvatar(contact.getUserId(), displayName);
            Glide.with(logoView)
                    .load(bitmap)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(logoView);
        }
    }
}
