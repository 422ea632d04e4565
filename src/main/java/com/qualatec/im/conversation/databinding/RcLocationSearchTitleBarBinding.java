/*
 * Binds the rc_location_search_title_bar layout, a LinearLayout root holding a search EditText and
 * a back ImageView. inflate creates the tree and passes it to bind, which finds the EditText and
 * then the ImageView by id. A returned binding has both views set, and bind throws naming the
 * first id it cannot find.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class RcLocationSearchTitleBarBinding implements ViewBinding {
    /**
     * The root that getRoot returns; bind casts it to LinearLayout when the binding is built.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText rcEtSearch;

    @NonNull
    public final ImageView rcIvPressBack;

    private RcLocationSearchTitleBarBinding(@NonNull LinearLayout rootView,
            @NonNull EditText rcEtSearch, @NonNull ImageView rcIvPressBack) {
        this.rootView = rootView;
        this.rcEtSearch = rcEtSearch;
        this.rcIvPressBack = rcIvPressBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcLocationSearchTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so nothing is attached and the caller places getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcLocationSearchTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the title bar's own root; the parent, if
        // any, only supplies layout params.
        View root = inflater.inflate(R.layout.rc_location_search_title_bar, parent, false);
        // A true flag needs a non-null parent, and the view is attached before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcLocationSearchTitleBarBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error
        int id;
        // Exiting early keeps id at the failed lookup. For example, a title bar without
        // rc_iv_press_back finds rc_et_search, then exits with id = R.id.rc_iv_press_back.
        missingId: {
            id = R.id.rc_et_search;
            // Only descendants of rootView are searched; a view with this id that is not an
            // EditText throws ClassCastException at this assignment.
            EditText rcEtSearch = ViewBindings.findChildViewById(rootView, id);
            if (rcEtSearch == null) {
                break missingId;
            }

            id = R.id.rc_iv_press_back;
            ImageView rcIvPressBack = ViewBindings.findChildViewById(rootView, id);
            if (rcIvPressBack == null) {
                break missingId;
            }

            return new RcLocationSearchTitleBarBinding((LinearLayout) rootView, rcEtSearch,
                    rcIvPressBack);
        }
        // The message carries the full resource name, not the bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
