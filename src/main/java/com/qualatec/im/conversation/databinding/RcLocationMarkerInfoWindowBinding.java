/*
 * Wraps layout rc_location_marker_info_window, which has a LinearLayout root and one required
 * TextView for the marker title. inflate leads into bind, which throws if the title view is
 * missing and otherwise builds the binding.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class RcLocationMarkerInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rcLocationMarkerTitle;

  private RcLocationMarkerInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rcLocationMarkerTitle) {
    this.rootView = rootView;
    this.rcLocationMarkerTitle = rcLocationMarkerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcLocationMarkerInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcLocationMarkerInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root. Attaching is done by hand below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.rc_location_marker_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcLocationMarkerInfoWindowBinding bind(@NonNull View rootView) {
    // With only one view to check, no labeled block is needed, and a failed lookup throws at once
    // with the name from getResourceName.
    int id = R.id.rc_location_marker_title;
    TextView rcLocationMarkerTitle = ViewBindings.findChildViewById(rootView, id);
    if (rcLocationMarkerTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup and throws ClassCastException if the root is not a
    // LinearLayout.
    return new RcLocationMarkerInfoWindowBinding((LinearLayout) rootView, rcLocationMarkerTitle);
  }
}
