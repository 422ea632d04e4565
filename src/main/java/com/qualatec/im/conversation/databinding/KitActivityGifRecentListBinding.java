/*
 * Holds the RecyclerView of the kit_activity_gif_recent_list layout under its LinearLayout root.
 * Both inflate overloads delegate to bind, which returns the binding when rv_recent is found and
 * otherwise throws with that id's resource name.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

/**
 * A view binding class for the layout `kit_activity_gif_recent_list.xml`
 */
public final class KitActivityGifRecentListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvRecent;

    private KitActivityGifRecentListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvRecent) {
        this.rootView = rootView;
        this.rvRecent = rvRecent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KitActivityGifRecentListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KitActivityGifRecentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the view only when attachToParent is true. In that
        // case parent must be non-null.
        View root = inflater.inflate(R.layout.kit_activity_gif_recent_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KitActivityGifRecentListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Assigned before the lookup so the exception after the block can name this id.
            id = R.id.rv_recent;
            RecyclerView rvRecent = ViewBindings.findChildViewById(rootView, id);
            if (rvRecent == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new KitActivityGifRecentListBinding((LinearLayout) rootView, rvRecent);
        }
        // Turns the numeric id into a resource name of the form package:id/rv_recent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
