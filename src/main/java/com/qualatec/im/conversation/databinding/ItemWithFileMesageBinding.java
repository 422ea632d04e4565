/*
 * Holds typed references to the item_with_file_mesage layout: a FrameLayout root with a file-type
 * image, file name and file info texts, and a select-mask view. Both inflate overloads end in
 * bind, and bind can also be called directly on a root that was inflated elsewhere. bind resolves
 * the four child ids in order and builds the binding only when every one is found. Otherwise it
 * throws, naming the first id it could not find.
 */
package com.qualatec.im.conversation.databinding;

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

import com.qualatec.im.conversation.R;

/**
 * A view binding class for the layout `item_with_file_mesage.xml`
 */
public final class ItemWithFileMesageBinding implements ViewBinding {

    /**
     * The inflated root itself, returned by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivFileType;

    @NonNull
    public final TextView tvFileInfo;

    @NonNull
    public final TextView tvFileName;

    @NonNull
    public final View viewSelectMask;

    private ItemWithFileMesageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFileType,
            @NonNull TextView tvFileInfo, @NonNull TextView tvFileName,
            @NonNull View viewSelectMask) {
        this.rootView = rootView;
        this.ivFileType = ivFileType;
        this.tvFileInfo = tvFileInfo;
        this.tvFileName = tvFileName;
        this.viewSelectMask = viewSelectMask;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWithFileMesageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the view stays detached and its root layout params are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWithFileMesageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so that parent still supplies layout params, then adds
        // the view itself. A caller passing true must also pass a non-null parent.
        View root = inflater.inflate(R.layout.item_with_file_mesage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWithFileMesageBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before it searches. A break therefore leaves id holding the first
        // id not found, and only that path reaches the code after the block.
        missingId: {
            id = R.id.iv_file_type;
            ImageView ivFileType = ViewBindings.findChildViewById(rootView, id);
            if (ivFileType == null) {
                break missingId;
            }

            id = R.id.tv_file_info;
            TextView tvFileInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvFileInfo == null) {
                break missingId;
            }

            id = R.id.tv_file_name;
            TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.view_select_mask;
            View viewSelectMask = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectMask == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException here.
            return new ItemWithFileMesageBinding((FrameLayout) rootView, ivFileType, tvFileInfo,
                    tvFileName, viewSelectMask);
        }
        // Converts the numeric id into its resource name, in the form package:id/name, so the
        // message shows which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a layout without one of the four ids fails when it
        // is bound and not later when the view is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
