/*
 * Wraps the views of the rc_location_real_time_activity_2d layout in one object, with a non-null
 * field for the map, the toolbar and its close and hide images, the user icon row and the user
 * text. Both inflate methods end in bind. bind looks each required child up by id in a fixed order
 * and either builds the binding or throws on the first view it cannot find. The private
 * constructor assigns every field once, so a binding can only be built through bind with all six
 * views found.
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

public final class RcLocationRealTimeActivity2dBinding implements ViewBinding {
    /**
     * Root of the inflated tree, handed back by getRoot; bind casts the view it is given to
     * RelativeLayout, so a root of any other type fails with ClassCastException there.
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

    private RcLocationRealTimeActivity2dBinding(@NonNull RelativeLayout rootView,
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
    public static RcLocationRealTimeActivity2dBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not resolved against any container and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcLocationRealTimeActivity2dBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root rather than
        // the parent. The parent is still passed so the root gets layout params built for that
        // container, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.rc_location_real_time_activity_2d, parent, false);
        // Passing true requires a non-null parent; the one-argument inflate always passes false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcLocationRealTimeActivity2dBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error
        int id;
        // Each step sets id before it searches, so breaking out leaves id at the first missing
        // view. For example, if rc_toolbar_close is absent, the map and toolbar are found, the
        // block exits with id = R.id.rc_toolbar_close, and the error names that id.
        missingId: {
            id = R.id.rc_ext_amap;
            // The search runs over the root's descendants only, and the result is cast to the
            // local's type, so a view with the right id but the wrong class throws
            // ClassCastException instead of giving null.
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

            // Reached only when all six lookups returned a view.
            return new RcLocationRealTimeActivity2dBinding((RelativeLayout) rootView, rcExtAmap,
                    rcToolbar, rcToolbarClose, rcToolbarHide, rcUserIcons, rcUserText);
        }
        // Converts the numeric id into its full resource name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
