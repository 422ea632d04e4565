package com.qualatec.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.R;

/**
 * The type Baselib base title stance bar binding.
 */
public final class BaselibBaseTitleStanceBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout barMainBody;

    @NonNull
    public final View padView;

    private BaselibBaseTitleStanceBarBinding(@NonNull LinearLayout rootView,
                                             @NonNull LinearLayout barMainBody, @NonNull View padView) {
        this.rootView = rootView;
        this.barMainBody = barMainBody;
        this.padView = padView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate baselib base title stance bar binding.
     *
     * @param inflater the inflater
     * @return the baselib base title stance bar binding
     */
    @NonNull
    public static BaselibBaseTitleStanceBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate baselib base title stance bar binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the baselib base title stance bar binding
     */
    @NonNull
    public static BaselibBaseTitleStanceBarBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The root is attached below, and only on
        // request.
        View root = inflater.inflate(R.layout.baselib_base_title_stance_bar, parent, false);
        // parent may be null only when attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind baselib base title stance bar binding.
     *
     * @param rootView the root view
     * @return the baselib base title stance bar binding
     */
    @NonNull
    public static BaselibBaseTitleStanceBarBinding bind(@NonNull View rootView) {
        int id;
        // pad_view is the only child searched. If it is missing, id still holds pad_view's ID, so
        // the message below names it.
        missingId: {
            id = R.id.pad_view;
            View padView = ViewBindings.findChildViewById(rootView, id);
            if (padView == null) {
                break missingId;
            }

            // barMainBody is the root view itself, not a child. getRoot() and barMainBody return
            // the same LinearLayout, and a root of another type throws ClassCastException.
            LinearLayout barMainBody = (LinearLayout) rootView;

            return new BaselibBaseTitleStanceBarBinding((LinearLayout) rootView, barMainBody,
                    padView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
