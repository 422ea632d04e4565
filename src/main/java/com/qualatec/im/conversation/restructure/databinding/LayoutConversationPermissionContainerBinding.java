/*
 * Wraps the permission-tips layout so callers reach its root ConstraintLayout and tips TextView
 * through typed fields instead of repeated lookups. Both inflate overloads inflate the layout and
 * hand the resulting view to bind, which looks up the one required child and throws with that
 * view's resource name if it is absent. bind can also be called directly on a view inflated
 * elsewhere.
 */
package com.qualatec.im.conversation.restructure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.restructure.R;

/**
 * Binding class for {@code layout_conversation_permission_container.xml}
 */
public final class LayoutConversationPermissionContainerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind casts the root view itself instead of looking it up by
     * id.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvConversationPermissionTips;

    private LayoutConversationPermissionContainerBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout root,
        @NonNull TextView tvConversationPermissionTips
    ) {
        this.rootView = rootView;
        this.root = root;
        this.tvConversationPermissionTips = tvConversationPermissionTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutConversationPermissionContainerBinding inflate(
        @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutConversationPermissionContainerBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent with false makes the inflater use parent only to build layout params and
        // return the layout's own root, so bind receives that view; attachToParent true therefore
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_conversation_permission_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutConversationPermissionContainerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // This cast runs before the child lookup, so a root of another type throws
            // ClassCastException even if the tips view exists.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tv_conversation_permission_tips;
            TextView tvConversationPermissionTips = ViewBindings.findChildViewById(rootView, id);
            if (tvConversationPermissionTips == null) {
                break missingId;
            }

            return new LayoutConversationPermissionContainerBinding((ConstraintLayout) rootView, root,
                    tvConversationPermissionTips);
        }
        // Reached only by the break, when id still holds the id of the view that was not found;
        // its resolved name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
