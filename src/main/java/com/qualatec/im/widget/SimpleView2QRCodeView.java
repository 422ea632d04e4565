/*
 * Inflates a fixed layout into this constraint layout to show a group's avatar, name, QR code
 * image and expiration text, and keeps direct references to those four child views. Every
 * constructor ends in init, so the fields are set before bind or setImageData can be called. bind
 * fills both text views and loads the avatar URL with Glide, which shows a placeholder until the
 * image arrives. setImageData places an already generated bitmap into the QR code view.
 */
package com.qualatec.im.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualatec.im.conversation.R;
import com.bumptech.glide.Glide;

public class SimpleView2QRCodeView extends ConstraintLayout {

    public Context context;

    // 群头像
    public ImageView groupImage;

    // 群名
    public TextView groupName;

    // 群二维码
    public ImageView qrCodeImage;

    // 有效期
    public TextView expirationTime;


    public SimpleView2QRCodeView(Context context) {
        this(context, null);
    }



    public SimpleView2QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleView2QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        this.context = context;
        // Passing this as the root attaches the inflated children directly to this view, so the
        // findViewById lookups below search them.
        LayoutInflater.from(context).inflate(R.layout.layout_simple_qr_code, this);
        groupImage = findViewById(R.id.iv_simple_group_img);
        groupName = findViewById(R.id.tv_simple_group_name);
        qrCodeImage = findViewById(R.id.iv_simple_group_qr_code);
        expirationTime = findViewById(R.id.tv_simple_expiration_time);
    }


    public void bind(String time, String groupNameStr, String headImageUrl) {
        expirationTime.setText(time);
        groupName.setText(groupNameStr);
        Glide.with(groupImage)
                .load(headImageUrl)
                .placeholder(R.mipmap.ic_detault_group_header_place_holder)
                .into(groupImage);
    }


    public void setImageData(Bitmap bitmap) {
        qrCodeImage.setImageBitmap(bitmap);
    }

}
