/*
 * Binds the item_new_version layout to typed fields. inflate creates the view tree and hands it to
 * bind. bind treats the root itself as the outer RelativeLayout and looks up four descendants by
 * ID, throwing with the first missing ID. The root is exposed both through getRoot and as the
 * public rlItem field.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;

/**
 * ItemNewVersionBinding
 */
public final class ItemNewVersionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView: bind casts the root into this field rather than looking it up, so
     * it can never be the missing view.
     */
    @NonNull
    public final RelativeLayout rlItem;

    @NonNull
    public final ConstraintLayout rlItemContent;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView versionContent;

    @NonNull
    public final TextView versionTime;

    private ItemNewVersionBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlItem,
            @NonNull ConstraintLayout rlItemContent, @NonNull TextView tvVersion,
            @NonNull TextView versionContent, @NonNull TextView versionTime) {
        this.rootView = rootView;
        this.rlItem = rlItem;
        this.rlItemContent = rlItemContent;
        this.tvVersion = tvVersion;
        this.versionContent = versionContent;
        this.versionTime = versionTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since the view is inflated with attachToRoot
     * false and then added with addView.
     */
    @NonNull
    public static ItemNewVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_new_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewVersionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
            // ClassCastException even if all children exist.
            RelativeLayout rlItem = (RelativeLayout) rootView;

            // Lookups run in a fixed order and id tracks the current one; a null result breaks out
            // of the block so the exception below names that ID, e.g. a missing tv_version stops
            // the search before version_content.
            id = R.id.rl_item_content;
            ConstraintLayout rlItemContent = ViewBindings.findChildViewById(rootView, id);
            if (rlItemContent == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.version_content;
            TextView versionContent = ViewBindings.findChildViewById(rootView, id);
            if (versionContent == null) {
                break missingId;
            }

            id = R.id.version_time;
            TextView versionTime = ViewBindings.findChildViewById(rootView, id);
            if (versionTime == null) {
                break missingId;
            }

            return new ItemNewVersionBinding((RelativeLayout) rootView, rlItem, rlItemContent,
                    tvVersion, versionContent, versionTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
