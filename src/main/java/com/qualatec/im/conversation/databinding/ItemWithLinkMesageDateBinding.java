/*
 * Holds the single text view of the item_with_link_mesage_date layout under its ConstraintLayout
 * root. Both inflate overloads end in bind, which looks up tv_date under the root. bind returns
 * the binding when tv_date is found and throws with its resource name when it is not.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

/**
 * A view binding class for the layout `item_with_link_mesage_date.xml`
 */
public final class ItemWithLinkMesageDateBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDate;

    private ItemWithLinkMesageDateBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWithLinkMesageDateBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWithLinkMesageDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view only when asked. A true attach flag
        // therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.item_with_link_mesage_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWithLinkMesageDateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before the search so the throw below can name it if the search finds
            // nothing.
            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new ItemWithLinkMesageDateBinding((ConstraintLayout) rootView, tvDate);
        }
        // Turns the numeric id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
