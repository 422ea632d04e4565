/*
 * Wraps layout rc_location_preview_activity, holding a LinearLayout root and one required AMap
 * MapView. Both inflate overloads end in bind, which refuses to build a binding unless the map
 * view is found below the root.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.qualatec.im.conversation.R;

public final class RcLocationPreviewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView rcExtAmap;

  private RcLocationPreviewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull MapView rcExtAmap) {
    this.rootView = rootView;
    this.rcExtAmap = rcExtAmap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcLocationPreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcLocationPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false yields the layout root itself; attaching is done manually next and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.rc_location_preview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcLocationPreviewActivityBinding bind(@NonNull View rootView) {
    // Only one view is checked, so a missing map view throws immediately with its resource name in
    // the message.
    int id = R.id.rc_ext_amap;
    MapView rcExtAmap = ViewBindings.findChildViewById(rootView, id);
    if (rcExtAmap == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast can still fail with ClassCastException after the map view lookup has
    // succeeded.
    return new RcLocationPreviewActivityBinding((LinearLayout) rootView, rcExtAmap);
  }
}
