/*
 * Binds the item_setting_chat_wall_category layout, a FrameLayout root with a required ImageView
 * and a required TextView. The inflate methods build the tree and pass it to bind. bind checks the
 * image before the title and throws on the first missing one, so a layout lacking both reports
 * only the image's ID.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;

/**
 * ItemSettingChatWallCategoryBinding
 */
public final class ItemSettingChatWallCategoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView settingChatWallPaperCategoryIv;

    @NonNull
    public final TextView settingChatWallPaperCategoryTitle;

    private ItemSettingChatWallCategoryBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView settingChatWallPaperCategoryIv,
            @NonNull TextView settingChatWallPaperCategoryTitle) {
        this.rootView = rootView;
        this.settingChatWallPaperCategoryIv = settingChatWallPaperCategoryIv;
        this.settingChatWallPaperCategoryTitle = settingChatWallPaperCategoryTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingChatWallCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always uses attachToRoot false and attaching happens by addView afterwards, so
     * attachToParent true with a null parent throws NullPointerException.
     */
    @NonNull
    public static ItemSettingChatWallCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_setting_chat_wall_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingChatWallCategoryBinding bind(@NonNull View rootView) {
        // Each missing view throws in place instead of breaking out of a labeled block; id is
        // reused for the second lookup because its value matters only inside each failure branch.
        int id = R.id.setting_chat_wall_paper_category_iv;
        ImageView settingChatWallPaperCategoryIv = ViewBindings.findChildViewById(rootView, id);
        if (settingChatWallPaperCategoryIv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.setting_chat_wall_paper_category_title;
        TextView settingChatWallPaperCategoryTitle = ViewBindings.findChildViewById(rootView, id);
        if (settingChatWallPaperCategoryTitle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only when both views exist; the root must be a FrameLayout, else the cast throws
        // ClassCastException.
        return new ItemSettingChatWallCategoryBinding((FrameLayout) rootView,
                settingChatWallPaperCategoryIv, settingChatWallPaperCategoryTitle);
    }
}
