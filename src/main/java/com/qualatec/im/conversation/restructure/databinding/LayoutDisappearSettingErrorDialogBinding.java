/*
 * Binds the disappear-setting error dialog layout, exposing its confirm button and error text as
 * AppCompatTextView fields under a ConstraintLayout root. Inflation funnels into bind, which
 * resolves both children in a fixed order and throws with the first missing id's resource name. No
 * text or click handling is set here; the binding only holds references.
 */
package com.qualatec.im.conversation.restructure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.restructure.R;

/**
 * Binding class for {@code layout_disappear_setting_error_dialog.xml}
 */
public final class LayoutDisappearSettingErrorDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvConfirmButton;

    @NonNull
    public final AppCompatTextView tvDialogError;

    private LayoutDisappearSettingErrorDialogBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatTextView tvConfirmButton,
        @NonNull AppCompatTextView tvDialogError
    ) {
        this.rootView = rootView;
        this.tvConfirmButton = tvConfirmButton;
        this.tvDialogError = tvDialogError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDisappearSettingErrorDialogBinding inflate(
        @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDisappearSettingErrorDialogBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attaching is left to addView so inflate returns the layout root and not parent;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_disappear_setting_error_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDisappearSettingErrorDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The confirm button is looked up first: if both views are missing, id stays at
            // tv_confirm_button and only that name is reported.
            id = R.id.tv_confirm_button;
            AppCompatTextView tvConfirmButton = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmButton == null) {
                break missingId;
            }

            id = R.id.tv_dialog_error;
            AppCompatTextView tvDialogError = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogError == null) {
                break missingId;
            }

            // The root is cast only here, after both lookups succeed, so a non-ConstraintLayout
            // root with both children throws ClassCastException.
            return new LayoutDisappearSettingErrorDialogBinding((ConstraintLayout) rootView, tvConfirmButton,
                    tvDialogError);
        }
        // Runs only after a break; getResourceName turns the int id into a readable
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
