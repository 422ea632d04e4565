package com.qualatec.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.R;

/**
 * The type Baselib base customer toast content binding.
 */
public final class BaselibBaseCustomerToastContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView txtMsg;

    private BaselibBaseCustomerToastContentBinding(@NonNull FrameLayout rootView,
                                                   @NonNull TextView txtMsg) {
        this.rootView = rootView;
        this.txtMsg = txtMsg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate baselib base customer toast content binding.
     *
     * @param inflater the inflater
     * @return the baselib base customer toast content binding
     */
    @NonNull
    public static BaselibBaseCustomerToastContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate baselib base customer toast content binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the baselib base customer toast content binding
     */
    @NonNull
    public static BaselibBaseCustomerToastContentBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the root take its layout params from
        // parent without adding it there. Adding is done by hand below.
        View root = inflater.inflate(R.layout.baselib_base_customer_toast_content, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind baselib base customer toast content binding.
     *
     * @param rootView the root view
     * @return the baselib base customer toast content binding
     */
    @NonNull
    public static BaselibBaseCustomerToastContentBinding bind(@NonNull View rootView) {
        int id = R.id.txt_msg;
        TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
        // txt_msg is the only required child. If it is absent, binding fails at once with its
        // resource name in the message.
        if (txtMsg == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new BaselibBaseCustomerToastContentBinding((FrameLayout) rootView, txtMsg);
    }
}
