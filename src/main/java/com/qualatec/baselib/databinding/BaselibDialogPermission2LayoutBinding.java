/*
 * Holds typed references to the views of the second permission dialog layout: an icon, title and
 * summary texts, a RecyclerView list, and two action texts. inflate creates the tree from the
 * layout resource and passes it to bind, which may also be called on an existing tree. bind looks
 * up all six children by id and stops at the first one that is absent. It calls the private
 * constructor only when every lookup succeeds, so every public field of an instance is non-null.
 */
package com.qualatec.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.R;

/**
 * The type Baselib dialog permission 2 layout binding.
 */
public final class BaselibDialogPermission2LayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView notNow;

    /**
     * This binding sets no adapter or layout manager on the list; it only exposes the view found
     * under permission_list.
     */
    @NonNull
    public final RecyclerView permissionList;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView toContinue;

    /**
     * This constructor is private and reached only from bind, which passes the root cast to
     * ConstraintLayout and the six views it found.
     */
    private BaselibDialogPermission2LayoutBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull ImageView icon, @NonNull TextView notNow,
                                                  @NonNull RecyclerView permissionList,
                                                  @NonNull TextView summary, @NonNull TextView title,
                                                  @NonNull TextView toContinue) {
        this.rootView = rootView;
        this.icon = icon;
        this.notNow = notNow;
        this.permissionList = permissionList;
        this.summary = summary;
        this.title = title;
        this.toContinue = toContinue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate baselib dialog permission 2 layout binding.
     *
     * @param inflater the inflater
     * @return the baselib dialog permission 2 layout binding
     */
    @NonNull
    public static BaselibDialogPermission2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate baselib dialog permission 2 layout binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the baselib dialog permission 2 layout binding
     */
    @NonNull
    public static BaselibDialogPermission2LayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets parent supply layout parameters without adding the view. The
        // check below adds it by hand, which requires a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.baselib_dialog_permission2_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind baselib dialog permission 2 layout binding.
     *
     * @param rootView the root view
     * @return the baselib dialog permission 2 layout binding
     */
    @NonNull
    public static BaselibDialogPermission2LayoutBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so after a break it identifies the view that was not
        // found. With notNow absent, for example, the block stops at R.id.not_now and never
        // searches permission_list or the views after it.
        int id;
        missingId: {
            // Lookups run in this fixed order, so only the first missing id is reported even when
            // several views are absent.
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.not_now;
            TextView notNow = ViewBindings.findChildViewById(rootView, id);
            if (notNow == null) {
                break missingId;
            }

            id = R.id.permission_list;
            RecyclerView permissionList = ViewBindings.findChildViewById(rootView, id);
            if (permissionList == null) {
                break missingId;
            }

            id = R.id.summary;
            TextView summary = ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.to_continue;
            TextView toContinue = ViewBindings.findChildViewById(rootView, id);
            if (toContinue == null) {
                break missingId;
            }

            // The cast happens only after all lookups pass, so a root of another type throws
            // ClassCastException here rather than the missing-view error.
            return new BaselibDialogPermission2LayoutBinding((ConstraintLayout) rootView, icon,
                    notNow, permissionList, summary, title, toContinue);
        }
        // This is reached only through a break; the resource name makes the NullPointerException
        // message name the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
