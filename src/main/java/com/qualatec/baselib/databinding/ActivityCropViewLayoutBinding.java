package com.qualatec.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.R;
import com.qualatec.baselib.widgets.CropImageView;

/**
 * The type Activity crop view layout binding.
 */
public final class ActivityCropViewLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CropImageView ivCropView;

    @NonNull
    public final TextView ivPictureCancel;

    @NonNull
    public final TextView ivPictureOk;

    private ActivityCropViewLayoutBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull CropImageView ivCropView, @NonNull TextView ivPictureCancel,
                                          @NonNull TextView ivPictureOk) {
        this.rootView = rootView;
        this.ivCropView = ivCropView;
        this.ivPictureCancel = ivPictureCancel;
        this.ivPictureOk = ivPictureOk;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate activity crop view layout binding.
     *
     * @param inflater the inflater
     * @return the activity crop view layout binding
     */
    @NonNull
    public static ActivityCropViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate activity crop view layout binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the activity crop view layout binding
     */
    @NonNull
    public static ActivityCropViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root take its layout params from
        // parent. Attaching is done separately below, so the bind step always gets the inflated
        // root and not the parent.
        View root = inflater.inflate(R.layout.activity_crop_view_layout, parent, false);
        // A true attachToParent with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind activity crop view layout binding.
     *
     * @param rootView the root view
     * @return the activity crop view layout binding
     */
    @NonNull
    public static ActivityCropViewLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID into id before searching. Breaking out therefore leaves id
        // holding the first view that was not found, and views after it are not searched.
        missingId: {
            id = R.id.iv_crop_view;
            CropImageView ivCropView = ViewBindings.findChildViewById(rootView, id);
            if (ivCropView == null) {
                break missingId;
            }

            id = R.id.iv_picture_cancel;
            TextView ivPictureCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivPictureCancel == null) {
                break missingId;
            }

            id = R.id.iv_picture_ok;
            TextView ivPictureOk = ViewBindings.findChildViewById(rootView, id);
            if (ivPictureOk == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityCropViewLayoutBinding((ConstraintLayout) rootView, ivCropView,
                    ivPictureCancel, ivPictureOk);
        }
        // The numeric ID is turned into its resource name so the message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
