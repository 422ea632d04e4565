/*
 * Holds typed references to the four child views of the item_storage_file_message layout, whose
 * root is a FrameLayout. Both inflate overloads inflate the layout detached, attach it by hand if
 * asked, and then hand the root to bind; an existing view can also go straight to bind. bind looks
 * up each child by id in a fixed order and builds the object only once all four are found, so a
 * returned instance has every field set.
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

public final class ItemStorageFileMessageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgFileType;

    @NonNull
    public final TextView tvFileInfo;

    @NonNull
    public final TextView tvFileName;

    @NonNull
    public final View viewMask;

    private ItemStorageFileMessageBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView imgFileType, @NonNull TextView tvFileInfo,
            @NonNull TextView tvFileName, @NonNull View viewMask) {
        this.rootView = rootView;
        this.imgFileType = imgFileType;
        this.tvFileInfo = tvFileInfo;
        this.tvFileName = tvFileName;
        this.viewMask = viewMask;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStorageFileMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStorageFileMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the returned view is the layout's own root, which bind
        // casts to FrameLayout. Attaching is done by hand below, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_storage_file_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStorageFileMessageBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // Lookups run in declaration order, and id keeps the value that failed: if imgFileType is
        // found but tvFileInfo is not, id is R.id.tvFileInfo when the block is left.
        missingId: {
            id = R.id.imgFileType;
            ImageView imgFileType = ViewBindings.findChildViewById(rootView, id);
            if (imgFileType == null) {
                break missingId;
            }

            id = R.id.tvFileInfo;
            TextView tvFileInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvFileInfo == null) {
                break missingId;
            }

            id = R.id.tvFileName;
            TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.viewMask;
            View viewMask = ViewBindings.findChildViewById(rootView, id);
            if (viewMask == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout; any other view type throws
            // ClassCastException here even when all children exist.
            return new ItemStorageFileMessageBinding((FrameLayout) rootView, imgFileType,
                    tvFileInfo, tvFileName, viewMask);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
