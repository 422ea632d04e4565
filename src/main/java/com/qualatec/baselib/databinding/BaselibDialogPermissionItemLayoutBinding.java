package com.qualatec.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.R;

/**
 * The type Baselib dialog permission item layout binding.
 */
public final class BaselibDialogPermissionItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView itemSummary;

    @NonNull
    public final TextView itemTitle;

    private BaselibDialogPermissionItemLayoutBinding(@NonNull ConstraintLayout rootView,
                                                     @NonNull ImageView image, @NonNull TextView itemSummary,
                                                     @NonNull TextView itemTitle) {
        this.rootView = rootView;
        this.image = image;
        this.itemSummary = itemSummary;
        this.itemTitle = itemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate baselib dialog permission item layout binding.
     *
     * @param inflater the inflater
     * @return the baselib dialog permission item layout binding
     */
    @NonNull
    public static BaselibDialogPermissionItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate baselib dialog permission item layout binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the baselib dialog permission item layout binding
     */
    @NonNull
    public static BaselibDialogPermissionItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params here. Adding the view to it is done
        // below, and only on request.
        View root = inflater.inflate(R.layout.baselib_dialog_permission_item_layout, parent, false);
        // attachToParent true requires a non-null parent, or this throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind baselib dialog permission item layout binding.
     *
     * @param rootView the root view
     * @return the baselib dialog permission item layout binding
     */
    @NonNull
    public static BaselibDialogPermissionItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Views are searched as image, item_summary, item_title. id is set before each search, so
        // a break leaves it naming the first one missing.
        missingId: {
            id = R.id.image;
            // The view with ID image must be an ImageView. Another type throws ClassCastException
            // here instead of reaching the message below.
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.item_summary;
            TextView itemSummary = ViewBindings.findChildViewById(rootView, id);
            if (itemSummary == null) {
                break missingId;
            }

            id = R.id.item_title;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new BaselibDialogPermissionItemLayoutBinding((ConstraintLayout) rootView, image,
                    itemSummary, itemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
