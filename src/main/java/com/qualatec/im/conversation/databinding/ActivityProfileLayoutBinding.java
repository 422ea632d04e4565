/*
 * Wraps the inflated activity_profile_layout tree and exposes its root plus two children, the
 * contener ConstraintLayout and the profileToolbar title bar. Both inflate overloads hand the
 * inflated root to bind. bind looks up each child by id, throws on the first one absent, and only
 * then calls the private constructor, so a built instance holds every view.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.widget.title.custom.BaseTitleBar;

public final class ActivityProfileLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contener;

    @NonNull
    public final BaseTitleBar profileToolbar;

    private ActivityProfileLayoutBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ConstraintLayout contener, @NonNull BaseTitleBar profileToolbar) {
        this.rootView = rootView;
        this.contener = contener;
        this.profileToolbar = profileToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent with attachToRoot false lets the inflater build layout params for the
        // root from parent, while the addView below does the attaching; attachToParent true
        // therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_profile_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProfileLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, so a null result that breaks out of this block leaves id
        // naming the missing view.
        missingId: {
            id = R.id.contener;
            ConstraintLayout contener = ViewBindings.findChildViewById(rootView, id);
            if (contener == null) {
                break missingId;
            }

            id = R.id.profile_toolbar;
            BaseTitleBar profileToolbar = ViewBindings.findChildViewById(rootView, id);
            if (profileToolbar == null) {
                break missingId;
            }

            // The inflated root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ActivityProfileLayoutBinding((ConstraintLayout) rootView, contener,
                    profileToolbar);
        }
        // getResourceName gives a name of the form package:id/profile_toolbar, which ends the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
