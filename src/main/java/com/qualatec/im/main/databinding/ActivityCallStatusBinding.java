/*
 * Binds the activity_call_status layout: a title bar, three ImageViews and three RelativeLayouts
 * named for the contacts, everyone and nobody choices. inflate reads the layout detached from the
 * parent, attaches it only when asked, and passes the root to bind. bind resolves the seven
 * children by id in declaration order. At the first missing child it throws a NullPointerException
 * carrying that id's resource name. Otherwise it wraps the root, cast to ConstraintLayout,
 * together with the found views.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;
import com.qualatec.widget.title.common.CommonTextStyleTitleBar;

public final class ActivityCallStatusBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonTextStyleTitleBar callStatusTitleBar;

    @NonNull
    public final ImageView ivContacts;

    @NonNull
    public final ImageView ivEveryone;

    @NonNull
    public final ImageView ivNobody;

    @NonNull
    public final RelativeLayout llContacts;

    @NonNull
    public final RelativeLayout llEveryone;

    @NonNull
    public final RelativeLayout llNobody;

    /**
     * Only reached from bind, after every lookup has returned a non-null view.
     */
    private ActivityCallStatusBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull CommonTextStyleTitleBar callStatusTitleBar, @NonNull ImageView ivContacts,
                                      @NonNull ImageView ivEveryone, @NonNull ImageView ivNobody,
                                      @NonNull RelativeLayout llContacts, @NonNull RelativeLayout llEveryone,
                                      @NonNull RelativeLayout llNobody) {
        this.rootView = rootView;
        this.callStatusTitleBar = callStatusTitleBar;
        this.ivContacts = ivContacts;
        this.ivEveryone = ivEveryone;
        this.ivNobody = ivNobody;
        this.llContacts = llContacts;
        this.llEveryone = llEveryone;
        this.llNobody = llNobody;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCallStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root, which callers attach themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCallStatusBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater size the root from the parent's layout
        // params without adding it. Attachment is left to the check below.
        View root = inflater.inflate(R.layout.activity_call_status, parent, false);
        if (attachToParent) {
            // parent must be non-null here even though it is marked @Nullable. A null parent with
            // attachToParent true throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCallStatusBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the error path can report which id failed.
        int id;
        missingId: {
            id = R.id.call_status_title_bar;
            // findChildViewById searches the descendants of rootView and returns null when the id
            // is not found, which triggers the break.
            CommonTextStyleTitleBar callStatusTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (callStatusTitleBar == null) {
                break missingId;
            }

            id = R.id.iv_contacts;
            ImageView ivContacts = ViewBindings.findChildViewById(rootView, id);
            if (ivContacts == null) {
                break missingId;
            }

            id = R.id.iv_everyone;
            ImageView ivEveryone = ViewBindings.findChildViewById(rootView, id);
            if (ivEveryone == null) {
                break missingId;
            }

            id = R.id.iv_nobody;
            ImageView ivNobody = ViewBindings.findChildViewById(rootView, id);
            if (ivNobody == null) {
                break missingId;
            }

            id = R.id.ll_contacts;
            RelativeLayout llContacts = ViewBindings.findChildViewById(rootView, id);
            if (llContacts == null) {
                break missingId;
            }

            id = R.id.ll_everyone;
            RelativeLayout llEveryone = ViewBindings.findChildViewById(rootView, id);
            if (llEveryone == null) {
                break missingId;
            }

            id = R.id.ll_nobody;
            RelativeLayout llNobody = ViewBindings.findChildViewById(rootView, id);
            if (llNobody == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The root cast fails with
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityCallStatusBinding((ConstraintLayout) rootView, callStatusTitleBar,
                    ivContacts, ivEveryone, ivNobody, llContacts, llEveryone, llNobody);
        }
        // Reached after any break. getResourceName gives the full package:type/entry name of the
        // id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
