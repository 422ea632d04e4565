/*
 * Binds the rc_location_real_time_activity layout to typed, non-null fields for the map, the
 * toolbar with its close and hide images, the user icon row and the user text. The inflate
 * overloads create the view tree and pass it to bind, and bind is the only path to the private
 * constructor. bind checks the six ids one after another and throws NullPointerException naming
 * the first one that is absent, so a returned binding never holds a null view.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.qualatec.im.conversation.R;

public final class RcLocationRealTimeActivityBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is whatever view bind received, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MapView rcExtAmap;

    @NonNull
    public final RelativeLayout rcToolbar;

    @NonNull
    public final ImageView rcToolbarClose;

    @NonNull
    public final ImageView rcToolbarHide;

    @NonNull
    public final LinearLayout rcUserIcons;

    @NonNull
    public final TextView rcUserText;

    private RcLocationRealTimeActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull MapView rcExtAmap, @NonNull RelativeLayout rcToolbar,
            @NonNull ImageView rcToolbarClose, @NonNull ImageView rcToolbarHide,
            @NonNull LinearLayout rcUserIcons, @NonNull TextView rcUserText) {
        this.rootView = rootView;
        this.rcExtAmap = rcExtAmap;
        this.rcToolbar = rcToolbar;
        this.rcToolbarClose = rcToolbarClose;
        this.rcToolbarHide = rcToolbarHide;
        this.rcUserIcons = rcUserIcons;
        this.rcUserText = rcUserText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcLocationRealTimeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcLocationRealTimeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's root. Passing parent only
        // shapes the root's layout params to fit it.
        View root = inflater.inflate(R.layout.rc_location_real_time_activity, parent, false);
        // When true, parent must be non-null or addView throws; attaching happens before bind, so
        // the views are already in the parent when the binding is built.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcLocationRealTimeActivityBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error
        int id;
        // The labelled block is left early on the first failed lookup, with id still holding that
        // lookup's resource id. For example, a tree missing only rc_user_text passes five checks
        // and then exits with id = R.id.rc_user_text.
        missingId: {
            id = R.id.rc_ext_amap;
            // Only views below rootView are searched, never rootView itself; the generic result is
            // cast to MapView at this assignment.
            MapView rcExtAmap = ViewBindings.findChildViewById(rootView, id);
            if (rcExtAmap == null) {
                break missingId;
            }

            id = R.id.rc_toolbar;
            RelativeLayout rcToolbar = ViewBindings.findChildViewById(rootView, id);
            if (rcToolbar == null) {
                break missingId;
            }

            id = R.id.rc_toolbar_close;
            ImageView rcToolbarClose = ViewBindings.findChildViewById(rootView, id);
            if (rcToolbarClose == null) {
                break missingId;
            }

            id = R.id.rc_toolbar_hide;
            ImageView rcToolbarHide = ViewBindings.findChildViewById(rootView, id);
            if (rcToolbarHide == null) {
                break missingId;
            }

            id = R.id.rc_user_icons;
            LinearLayout rcUserIcons = ViewBindings.findChildViewById(rootView, id);
            if (rcUserIcons == null) {
                break missingId;
            }

            id = R.id.rc_user_text;
            TextView rcUserText = ViewBindings.findChildViewById(rootView, id);
            if (rcUserText == null) {
                break missingId;
            }

            // All six views are non-null at this point, which the @NonNull fields rely on.
            return new RcLocationRealTimeActivityBinding((RelativeLayout) rootView, rcExtAmap,
                    rcToolbar, rcToolbarClose, rcToolbarHide, rcUserIcons, rcUserText);
        }
        // Uses the root's Resources to turn id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
