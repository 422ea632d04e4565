/*
 * Holds typed references to the image view, error container and progress bar of the
 * layout_buy_package_image_item layout, whose root is a ConstraintLayout. Inflation always happens
 * detached, then bind looks up the three children by id and either returns a complete instance or
 * throws naming the first missing id.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;

public final class LayoutBuyPackageImageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItemImage;

    @NonNull
    public final LinearLayout layoutError;

    @NonNull
    public final ProgressBar pbLoadingView;

    private LayoutBuyPackageImageItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivItemImage, @NonNull LinearLayout layoutError,
            @NonNull ProgressBar pbLoadingView) {
        this.rootView = rootView;
        this.ivItemImage = ivItemImage;
        this.layoutError = layoutError;
        this.pbLoadingView = pbLoadingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBuyPackageImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params from a container and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBuyPackageImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the layout's own ConstraintLayout for bind's cast; a
        // true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_buy_package_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBuyPackageImageItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // Lookup order is iv_item_image, layout_error, pb_loading_view; if only the progress bar
        // is absent, id still holds R.id.pb_loading_view at the break.
        missingId: {
            id = R.id.iv_item_image;
            ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
            if (ivItemImage == null) {
                break missingId;
            }

            id = R.id.layout_error;
            LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
            if (layoutError == null) {
                break missingId;
            }

            id = R.id.pb_loading_view;
            ProgressBar pbLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (pbLoadingView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails on this cast even when all three
            // children exist.
            return new LayoutBuyPackageImageItemBinding((ConstraintLayout) rootView, ivItemImage,
                    layoutError, pbLoadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
