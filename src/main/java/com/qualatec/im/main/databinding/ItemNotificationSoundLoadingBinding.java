/*
 * Binds the item_notification_sound_loading layout, a ConstraintLayout root holding one required
 * ProgressBar. Both inflate methods funnel into bind, which finds the ProgressBar or throws, then
 * wraps the root.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;

/**
 * ItemNotificationSoundLoadingBinding
 * 正在加载中界面
 */
public final class ItemNotificationSoundLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar pbSoundLoading;

    private ItemNotificationSoundLoadingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar pbSoundLoading) {
        this.rootView = rootView;
        this.pbSoundLoading = pbSoundLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotificationSoundLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, when given, only supplies layout params during inflation; the view is attached by a
     * separate addView only when attachToParent is true, which requires parent to be non-null.
     */
    @NonNull
    public static ItemNotificationSoundLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_notification_sound_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotificationSoundLoadingBinding bind(@NonNull View rootView) {
        // The ProgressBar is searched among the root's descendants; if it is absent, the exception
        // message carries the resource name of pb_sound_loading rather than the numeric ID.
        int id = R.id.pb_sound_loading;
        ProgressBar pbSoundLoading = ViewBindings.findChildViewById(rootView, id);
        if (pbSoundLoading == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new ItemNotificationSoundLoadingBinding((ConstraintLayout) rootView, pbSoundLoading);
    }
}
