/*
 * Holds typed references to the item_with_link_mesage layout: a ConstraintLayout root containing
 * four nested ConstraintLayouts, two image views, four text views and a select-mask view. Callers
 * either inflate the layout, which then delegates to bind, or pass an existing root to bind. bind
 * resolves eleven child ids in a fixed order and constructs the binding only when all of them are
 * found. On the first id that is not found it stops and throws with that id's resource name, so at
 * most one absent view is reported per call.
 */
package com.qualatec.im.conversation.databinding;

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

import com.qualatec.im.conversation.R;

/**
 * A view binding class for the layout `item_with_link_mesage.xml`
 */
public final class ItemWithLinkMesageBinding implements ViewBinding {

    /**
     * The inflated root that getRoot returns. It is a different field from root below, even though
     * the names are alike.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final ConstraintLayout clTopContent;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivNext;

    /**
     * Found by the id root among rootView's children. It is therefore a descendant view, not
     * rootView, and the two may be different objects.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvBottomContent;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewSelectMask;

    private ItemWithLinkMesageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clTop,
            @NonNull ConstraintLayout clTopContent, @NonNull ImageView ivIcon,
            @NonNull ImageView ivNext, @NonNull ConstraintLayout root, @NonNull TextView tvAddress,
            @NonNull TextView tvBottomContent, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
            @NonNull View viewSelectMask) {
        this.rootView = rootView;
        this.clBottom = clBottom;
        this.clTop = clTop;
        this.clTopContent = clTopContent;
        this.ivIcon = ivIcon;
        this.ivNext = ivNext;
        this.root = root;
        this.tvAddress = tvAddress;
        this.tvBottomContent = tvBottomContent;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.viewSelectMask = viewSelectMask;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWithLinkMesageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the returned root is detached and carries no container-specific
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWithLinkMesageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent, when given, is used only for layout params during inflation. Attaching happens
        // explicitly below, and that path requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_with_link_mesage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWithLinkMesageBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup assigns id first. A break then exits with id set to the view that was not
        // found, and the throw after the block uses it.
        missingId: {
            id = R.id.cl_bottom;
            ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.cl_top;
            ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
            if (clTop == null) {
                break missingId;
            }

            id = R.id.cl_top_content;
            ConstraintLayout clTopContent = ViewBindings.findChildViewById(rootView, id);
            if (clTopContent == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_next;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            // This lookup is for a child whose id is root, which is separate from the rootView
            // argument being searched.
            id = R.id.root;
            ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_bottom_content;
            TextView tvBottomContent = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomContent == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_select_mask;
            View viewSelectMask = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectMask == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException. The
            // constructor stores the eleven children in the same order they were resolved.
            return new ItemWithLinkMesageBinding((ConstraintLayout) rootView, clBottom, clTop,
                    clTopContent, ivIcon, ivNext, root, tvAddress, tvBottomContent, tvDesc, tvTitle,
                    viewSelectMask);
        }
        // Produces a name such as package:id/tv_title for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Any absent id fails here instead of producing a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
