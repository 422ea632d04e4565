/*
 * Binds the activity_chat_settings layout: a ConstraintLayout root holding a title bar and a
 * single SettingItemView entry. inflate reads the layout unattached, adds it to the parent only
 * when requested, and passes the root to bind. bind finds both children by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;
import com.qualatec.im.widget.SettingItemView;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

public final class ActivityChatSettingsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonDefaultStyleTitleBar beemSetting2cChatToolbar;

    @NonNull
    public final SettingItemView settingChatWallPaperEntrance;

    /**
     * Called only from bind, once both views have been found.
     */
    private ActivityChatSettingsBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull CommonDefaultStyleTitleBar beemSetting2cChatToolbar,
                                        @NonNull SettingItemView settingChatWallPaperEntrance) {
        this.rootView = rootView;
        this.beemSetting2cChatToolbar = beemSetting2cChatToolbar;
        this.settingChatWallPaperEntrance = settingChatWallPaperEntrance;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), so the caller receives a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root. The parent, if given,
        // only supplies layout params.
        View root = inflater.inflate(R.layout.activity_chat_settings, parent, false);
        if (attachToParent) {
            // A null parent here throws a NullPointerException, so attachToParent true needs a
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatSettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so the failure path can name the view that was missing.
            id = R.id.beem_setting_2c_chat_toolbar;
            CommonDefaultStyleTitleBar beemSetting2cChatToolbar = ViewBindings.findChildViewById(rootView, id);
            if (beemSetting2cChatToolbar == null) {
                break missingId;
            }

            id = R.id.setting_chat_wall_paper_entrance;
            SettingItemView settingChatWallPaperEntrance = ViewBindings.findChildViewById(rootView, id);
            if (settingChatWallPaperEntrance == null) {
                break missingId;
            }

            // Both lookups succeeded. The root must be a ConstraintLayout or the cast throws
            // ClassCastException.
            return new ActivityChatSettingsBinding((ConstraintLayout) rootView,
                    beemSetting2cChatToolbar, settingChatWallPaperEntrance);
        }
        // Reached only by a break. The message carries the full resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
