/*
 * Holds the single required text view of a layout whose root is a ConstraintLayout. inflate
 * creates the layout, optionally adds it to a parent by hand, and passes the root to bind. bind
 * looks up the text view by id and throws if it is absent, so tvInfo is never null on a built
 * instance.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;

public final class BeemContactItemSelectContactBottomTipsListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvInfo;

    private BeemContactItemSelectContactBottomTipsListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvInfo
    ) {
        this.rootView = rootView;
        this.tvInfo = tvInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BeemContactItemSelectContactBottomTipsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BeemContactItemSelectContactBottomTipsListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout params here; with attachToParent true, a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.beem_contact_item_select_contact_bottom_tips_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BeemContactItemSelectContactBottomTipsListBinding bind(@NonNull View rootView) {
        int id;
            id = R.id.tv_info;
            AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            // A missing view fails with the id's full resource name in the message instead of
            // yielding a binding with a null field.
            if (tvInfo == null) {
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

        // A root that is not a ConstraintLayout throws ClassCastException at this cast.
        return new BeemContactItemSelectContactBottomTipsListBinding((ConstraintLayout) rootView, tvInfo);
    }
}
