/*
 * Wraps the loading_dialog layout as a plain view binding: a RelativeLayout root holding a
 * FrameLayout container and a TextView label. inflate always inflates without attaching, then
 * optionally adds the root to the parent, and hands the result to bind. bind checks that both
 * child views exist before building the binding and otherwise throws with the missing view's
 * resource name.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.rongcloud.sealmeeting.R;

public final class LoadingDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout rceContainer;

    @NonNull
    public final TextView rceDetailsLabel;

    private LoadingDialogBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout rceContainer,
            @NonNull TextView rceDetailsLabel) {
        this.rootView = rootView;
        this.rceContainer = rceContainer;
        this.rceDetailsLabel = rceDetailsLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterwards still lets the parent supply layout
        // params, while bind receives the layout's own top view rather than the parent.
        View root = inflater.inflate(R.layout.loading_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingDialogBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump to one shared error path; id always
        // holds the id of the view that was being looked up.
        missingId: {
            id = R.id.rce_container;
            FrameLayout rceContainer = ViewBindings.findChildViewById(rootView, id);
            if (rceContainer == null) {
                break missingId;
            }

            id = R.id.rce_details_label;
            TextView rceDetailsLabel = ViewBindings.findChildViewById(rootView, id);
            if (rceDetailsLabel == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so bind expects a view whose top element has
            // that type.
            return new LoadingDialogBinding((RelativeLayout) rootView, rceContainer, rceDetailsLabel);
        }
        // If the label is missing, id is still rce_details_label and the message names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
