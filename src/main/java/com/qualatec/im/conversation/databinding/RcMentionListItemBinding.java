/*
 * Binds the rc_mention_list_item layout, a LinearLayout root holding a letter TextView, a nested
 * memberItem LinearLayout, a user name TextView and a portrait ImageView. inflate produces the
 * tree and bind resolves the four views in that order, throwing on the first one absent. The
 * private constructor is reached only from bind, with every field non-null.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class RcMentionListItemBinding implements ViewBinding {
    /**
     * Held separately from memberItem. Because lookups start below the root, memberItem is a
     * nested view and never this root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView letter;

    @NonNull
    public final LinearLayout memberItem;

    @NonNull
    public final TextView rcUserName;

    @NonNull
    public final ImageView rcUserPortrait;

    private RcMentionListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView letter,
            @NonNull LinearLayout memberItem, @NonNull TextView rcUserName,
            @NonNull ImageView rcUserPortrait) {
        this.rootView = rootView;
        this.letter = letter;
        this.memberItem = memberItem;
        this.rcUserName = rcUserName;
        this.rcUserPortrait = rcUserPortrait;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcMentionListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller adds getRoot to its container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcMentionListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns this item's root and not the parent. A
        // supplied parent only gives the root layout params sized for it.
        View root = inflater.inflate(R.layout.rc_mention_list_item, parent, false);
        // With true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcMentionListItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error
        int id;
        // Each step sets id before its lookup, so an early exit reports the first missing view.
        // For example, if rc_user_name is absent, letter and memberItem are found, the block exits
        // with id = R.id.rc_user_name, and rc_user_portrait is never searched.
        missingId: {
            id = R.id.letter;
            // Searches the root's descendants only, and the generic result is cast to TextView
            // here.
            TextView letter = ViewBindings.findChildViewById(rootView, id);
            if (letter == null) {
                break missingId;
            }

            id = R.id.memberItem;
            LinearLayout memberItem = ViewBindings.findChildViewById(rootView, id);
            if (memberItem == null) {
                break missingId;
            }

            id = R.id.rc_user_name;
            TextView rcUserName = ViewBindings.findChildViewById(rootView, id);
            if (rcUserName == null) {
                break missingId;
            }

            id = R.id.rc_user_portrait;
            ImageView rcUserPortrait = ViewBindings.findChildViewById(rootView, id);
            if (rcUserPortrait == null) {
                break missingId;
            }

            // Reached only with all four lookups non-null.
            return new RcMentionListItemBinding((LinearLayout) rootView, letter, memberItem,
                    rcUserName, rcUserPortrait);
        }
        // Turns the id left by the failed step into its resource name for the error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
