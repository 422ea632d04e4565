/*
 * Binds the item_setting_chat_wall_preview layout, a RelativeLayout root holding one required
 * ImageView. inflate creates the tree and hands it to bind, which looks the image up or throws.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;

/**
 * ItemSettingChatWallPreviewBinding
 * 预览界面
 */
public final class ItemSettingChatWallPreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView itemSettingChatWallPreview;

    private ItemSettingChatWallPreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView itemSettingChatWallPreview) {
        this.rootView = rootView;
        this.itemSettingChatWallPreview = itemSettingChatWallPreview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingChatWallPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent only shapes the root's layout params here; the view joins parent through
     * addView only when attachToParent is true, so parent must then be non-null.
     */
    @NonNull
    public static ItemSettingChatWallPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_setting_chat_wall_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingChatWallPreviewBinding bind(@NonNull View rootView) {
        // The search covers the root's descendants; when nothing has this ID, the exception
        // message shows the resource name, ending in id/item_setting_chat_wall_preview.
        int id = R.id.item_setting_chat_wall_preview;
        ImageView itemSettingChatWallPreview = ViewBindings.findChildViewById(rootView, id);
        if (itemSettingChatWallPreview == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only with the image found; a root that is not a RelativeLayout throws
        // ClassCastException here.
        return new ItemSettingChatWallPreviewBinding((RelativeLayout) rootView,
                itemSettingChatWallPreview);
    }
}
