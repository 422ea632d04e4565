/*
 * Binds the item_setting_chat_wall_select layout, a FrameLayout root with two required ImageViews.
 * Both inflate methods end in bind, which finds the resource image first and the selected image
 * second, throwing on the first one missing.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;

/**
 * ItemSettingChatWallSelectBinding
 */
public final class ItemSettingChatWallSelectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView itemSettingChatWallSelectResourceIv;

    @NonNull
    public final ImageView itemSettingChatWallSelectedIv;

    private ItemSettingChatWallSelectBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView itemSettingChatWallSelectResourceIv,
            @NonNull ImageView itemSettingChatWallSelectedIv) {
        this.rootView = rootView;
        this.itemSettingChatWallSelectResourceIv = itemSettingChatWallSelectResourceIv;
        this.itemSettingChatWallSelectedIv = itemSettingChatWallSelectedIv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingChatWallSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches; with attachToParent true the view is added by addView, which needs
     * a non-null parent.
     */
    @NonNull
    public static ItemSettingChatWallSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_setting_chat_wall_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingChatWallSelectBinding bind(@NonNull View rootView) {
        // Each lookup throws on its own when the view is absent, so if both are missing only
        // item_setting_chat_wall_select_resource_iv is named.
        int id = R.id.item_setting_chat_wall_select_resource_iv;
        ImageView itemSettingChatWallSelectResourceIv = ViewBindings.findChildViewById(rootView, id);
        if (itemSettingChatWallSelectResourceIv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // id is overwritten here because the first ID is no longer needed once its view was found.
        id = R.id.item_setting_chat_wall_selected_iv;
        ImageView itemSettingChatWallSelectedIv = ViewBindings.findChildViewById(rootView, id);
        if (itemSettingChatWallSelectedIv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a FrameLayout or the cast throws ClassCastException; both fields are
        // ImageViews, so the compiler cannot catch swapped constructor arguments and their order
        // matters.
        return new ItemSettingChatWallSelectBinding((FrameLayout) rootView,
                itemSettingChatWallSelectResourceIv, itemSettingChatWallSelectedIv);
    }
}
