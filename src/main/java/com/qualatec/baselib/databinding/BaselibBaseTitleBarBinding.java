/*
 * Wraps the inflated title-bar layout so callers reach its back, title and right-side views
 * through typed fields instead of repeated lookups. Callers use inflate to build the view tree
 * from the layout resource, or bind to wrap a tree that already exists. Both paths end in bind,
 * which resolves each child by id and only then calls the private constructor. A missing child
 * therefore throws before any instance exists, and every instance has all fields set.
 */
package com.qualatec.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.R;

/**
 * The type Baselib base title bar binding.
 */
public final class BaselibBaseTitleBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView backTv;

    /**
     * This is not a child lookup: bind assigns the root view here, so this field and getRoot
     * return the same RelativeLayout object.
     */
    @NonNull
    public final RelativeLayout barMainBody;

    @NonNull
    public final ImageView rightImgBtn;

    @NonNull
    public final TextView rightTextBtn;

    @NonNull
    public final TextView titleBottomText;

    @NonNull
    public final TextView titleText;

    /**
     * Only bind calls this, and only after each view argument has been found, so no field of an
     * instance is null.
     */
    private BaselibBaseTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
                                       @NonNull TextView backTv, @NonNull RelativeLayout barMainBody,
                                       @NonNull ImageView rightImgBtn, @NonNull TextView rightTextBtn,
                                       @NonNull TextView titleBottomText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.backTv = backTv;
        this.barMainBody = barMainBody;
        this.rightImgBtn = rightImgBtn;
        this.rightTextBtn = rightTextBtn;
        this.titleBottomText = titleBottomText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate baselib base title bar binding.
     *
     * @param inflater the inflater
     * @return the baselib base title bar binding
     */
    @NonNull
    public static BaselibBaseTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate baselib base title bar binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the baselib base title bar binding
     */
    @NonNull
    public static BaselibBaseTitleBarBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater uses parent only to build layout parameters and does
        // not attach the view. Attaching happens in the next step, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.baselib_base_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind baselib base title bar binding.
     *
     * @param rootView the root view
     * @return the baselib base title bar binding
     */
    @NonNull
    public static BaselibBaseTitleBarBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break out of the labeled block it names
        // the first missing view. For example, if back_tv is absent, id is R.id.back_tv, and
        // back_btn was already found.
        int id;
        missingId: {
            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.back_tv;
            TextView backTv = ViewBindings.findChildViewById(rootView, id);
            if (backTv == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so this step cannot break out. A root
            // that is not a RelativeLayout throws ClassCastException here instead of the
            // missing-view error.
            RelativeLayout barMainBody = (RelativeLayout) rootView;

            id = R.id.right_img_btn;
            ImageView rightImgBtn = ViewBindings.findChildViewById(rootView, id);
            if (rightImgBtn == null) {
                break missingId;
            }

            id = R.id.right_text_btn;
            TextView rightTextBtn = ViewBindings.findChildViewById(rootView, id);
            if (rightTextBtn == null) {
                break missingId;
            }

            id = R.id.title_bottom_text;
            TextView titleBottomText = ViewBindings.findChildViewById(rootView, id);
            if (titleBottomText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new BaselibBaseTitleBarBinding((RelativeLayout) rootView, backBtn, backTv,
                    barMainBody, rightImgBtn, rightTextBtn, titleBottomText, titleText);
        }
        // This runs only after a break; the resource name turns the numeric id into a readable
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
