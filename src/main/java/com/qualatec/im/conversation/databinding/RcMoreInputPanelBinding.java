/*
 * Binds the rc_more_input_panel layout, a RelativeLayout root holding a MoreActionLayout container
 * and a view with the id line. inflate creates the tree and hands it to bind, which finds
 * container first and then line. bind returns a binding with both views set, or throws naming the
 * first id it cannot find.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.MoreActionLayout;

public final class RcMoreInputPanelBinding implements ViewBinding {
    /**
     * Set from the view given to bind after a cast to RelativeLayout; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MoreActionLayout container;

    /**
     * Typed as plain View, so any view class with the line id satisfies the lookup.
     */
    @NonNull
    public final View line;

    private RcMoreInputPanelBinding(@NonNull RelativeLayout rootView,
            @NonNull MoreActionLayout container, @NonNull View line) {
        this.rootView = rootView;
        this.container = container;
        this.line = line;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcMoreInputPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller places getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcMoreInputPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the panel's own root is returned; parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.rc_more_input_panel, parent, false);
        // A true flag with a null parent fails in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcMoreInputPanelBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error
        int id;
        // id holds the step in progress, so a panel missing container reports container even if
        // line is missing too.
        missingId: {
            id = R.id.container;
            // Searches only the root's descendants and casts the result to MoreActionLayout at
            // this assignment.
            MoreActionLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            return new RcMoreInputPanelBinding((RelativeLayout) rootView, container, line);
        }
        // The error message names the resource name of the id left by the failed step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
