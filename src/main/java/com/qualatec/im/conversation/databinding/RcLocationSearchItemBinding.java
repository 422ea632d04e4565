/*
 * Binds the rc_location_search_item layout, a RelativeLayout holding two TextViews for a search
 * result's address and name. Both inflate methods end in bind, which finds the two views by id,
 * address first, and either builds the binding or throws naming the one it could not find. The
 * constructor is private, so bind is the only way to get an instance.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class RcLocationSearchItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; stored after bind casts the given view to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView rcSearchAddress;

    @NonNull
    public final TextView rcSearchName;

    private RcLocationSearchItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView rcSearchAddress, @NonNull TextView rcSearchName) {
        this.rootView = rootView;
        this.rcSearchAddress = rcSearchAddress;
        this.rcSearchName = rcSearchName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcLocationSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving the caller to place getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcLocationSearchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false returns the item's own root with layout params
        // built for that parent, which is what adapter-style callers need.
        View root = inflater.inflate(R.layout.rc_location_search_item, parent, false);
        // A true flag with a null parent fails in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcLocationSearchItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error
        int id;
        // If rc_search_address is missing, the block exits before rc_search_name is looked up and
        // id names the address view; if only rc_search_name is missing, the address is found and
        // then discarded.
        missingId: {
            id = R.id.rc_search_address;
            // Looks among the root's descendants, and the generic result is cast to TextView here,
            // so a matching id on another view class throws ClassCastException.
            TextView rcSearchAddress = ViewBindings.findChildViewById(rootView, id);
            if (rcSearchAddress == null) {
                break missingId;
            }

            id = R.id.rc_search_name;
            TextView rcSearchName = ViewBindings.findChildViewById(rootView, id);
            if (rcSearchName == null) {
                break missingId;
            }

            return new RcLocationSearchItemBinding((RelativeLayout) rootView, rcSearchAddress,
                    rcSearchName);
        }
        // Builds the readable resource name of the id left by the failed step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
