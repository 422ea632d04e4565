/*
 * Binds the item_notification_sound layout, whose LinearLayout root holds one required
 * SettingItemView. The inflate methods create the tree and pass it to bind, which finds that view
 * or throws.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;
import com.qualatec.im.widget.SettingItemView;

/**
 * ItemNotificationSoundBinding
 * 通知和声音设置
 */
public final class ItemNotificationSoundBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SettingItemView sivItemSoundInfo;

    private ItemNotificationSoundBinding(@NonNull LinearLayout rootView,
            @NonNull SettingItemView sivItemSoundInfo) {
        this.rootView = rootView;
        this.sivItemSoundInfo = sivItemSoundInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotificationSoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself; when attachToParent is true, parent must be non-null
     * because addView is called on it.
     */
    @NonNull
    public static ItemNotificationSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_notification_sound, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotificationSoundBinding bind(@NonNull View rootView) {
        // With a single required child no labeled block is needed: a missing view throws right
        // here, and getResourceName gives a name like <package>:id/siv_item_sound_info.
        int id = R.id.siv_item_sound_info;
        SettingItemView sivItemSoundInfo = ViewBindings.findChildViewById(rootView, id);
        if (sivItemSoundInfo == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a LinearLayout, otherwise the cast throws ClassCastException after the
        // child was already found.
        return new ItemNotificationSoundBinding((LinearLayout) rootView, sivItemSoundInfo);
    }
}
