/*
 * Binds the rc_location_realtime_marker_icon layout, a LinearLayout root holding two ImageViews
 * found by the framework ids android.R.id.icon and icon1 rather than ids from the app's own R
 * class. inflate creates the tree and hands it to bind, which looks up both images in order and
 * throws on the first one missing.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class RcLocationRealtimeMarkerIconBinding implements ViewBinding {
    /**
     * bind casts its argument to LinearLayout when storing it here, so a root of another type
     * fails there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView icon1;

    private RcLocationRealtimeMarkerIconBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView icon, @NonNull ImageView icon1) {
        this.rootView = rootView;
        this.icon = icon;
        this.icon1 = icon1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcLocationRealtimeMarkerIconBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent-specific layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcLocationRealtimeMarkerIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout root is returned rather than the parent because attachToRoot is false;
        // attaching, if asked for, is done explicitly on the next lines.
        View root = inflater.inflate(R.layout.rc_location_realtime_marker_icon, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcLocationRealtimeMarkerIconBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error
        int id;
        // id always holds the lookup in progress, so the exit after this block reports icon if
        // both are absent and icon1 if only the second is absent.
        missingId: {
            id = android.R.id.icon;
            // Searches only below the root, so the root's own id cannot satisfy this lookup.
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = android.R.id.icon1;
            ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            return new RcLocationRealtimeMarkerIconBinding((LinearLayout) rootView, icon, icon1);
        }
        // getResourceName also resolves framework ids, so the message names the android icon id
        // that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
