/*
 * Wraps the views of layout rc_location_2d_activity, including an AMap MapView, a ListView and a
 * TitleBar, in typed fields. inflate feeds bind, which looks up eight child ids in a fixed order.
 * The binding is built only after every lookup succeeds, so no field is left null. getRoot returns
 * the root cast to LinearLayout.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.qualatec.im.conversation.R;
import com.qualatec.kit.widget.TitleBar;

public final class RcLocation2dActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final MapView rcExtAmap;

  @NonNull
  public final ProgressBar rcExtLoading;

  @NonNull
  public final TextView rcExtLocationMarker;

  @NonNull
  public final ImageView rcExtModel;

  @NonNull
  public final ImageView rcExtMyLocation;

  @NonNull
  public final ListView rcListNearby;

  @NonNull
  public final TitleBar rcNewTitleBar;

  /**
   * Receives only views that bind has already checked; keeping it private means no instance is
   * built from unchecked views.
   */
  private RcLocation2dActivityBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull MapView rcExtAmap, @NonNull ProgressBar rcExtLoading,
      @NonNull TextView rcExtLocationMarker, @NonNull ImageView rcExtModel,
      @NonNull ImageView rcExtMyLocation, @NonNull ListView rcListNearby,
      @NonNull TitleBar rcNewTitleBar) {
    this.rootView = rootView;
    this.divider = divider;
    this.rcExtAmap = rcExtAmap;
    this.rcExtLoading = rcExtLoading;
    this.rcExtLocationMarker = rcExtLocationMarker;
    this.rcExtModel = rcExtModel;
    this.rcExtMyLocation = rcExtMyLocation;
    this.rcListNearby = rcListNearby;
    this.rcNewTitleBar = rcNewTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcLocation2dActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcLocation2dActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root. Any parent only lends layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.rc_location_2d_activity, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcLocation2dActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rc_ext_amap;
      MapView rcExtAmap = ViewBindings.findChildViewById(rootView, id);
      if (rcExtAmap == null) {
        break missingId;
      }

      id = R.id.rc_ext_loading;
      ProgressBar rcExtLoading = ViewBindings.findChildViewById(rootView, id);
      if (rcExtLoading == null) {
        break missingId;
      }

      id = R.id.rc_ext_location_marker;
      TextView rcExtLocationMarker = ViewBindings.findChildViewById(rootView, id);
      if (rcExtLocationMarker == null) {
        break missingId;
      }

      id = R.id.rc_ext_model;
      ImageView rcExtModel = ViewBindings.findChildViewById(rootView, id);
      if (rcExtModel == null) {
        break missingId;
      }

      id = R.id.rc_ext_my_location;
      ImageView rcExtMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (rcExtMyLocation == null) {
        break missingId;
      }

      id = R.id.rc_list_nearby;
      ListView rcListNearby = ViewBindings.findChildViewById(rootView, id);
      if (rcListNearby == null) {
        break missingId;
      }

      id = R.id.rc_new_title_bar;
      TitleBar rcNewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rcNewTitleBar == null) {
        break missingId;
      }

      // Here the root cast runs after all lookups, so a root that has every child but is not a
      // LinearLayout throws ClassCastException at this point.
      return new RcLocation2dActivityBinding((LinearLayout) rootView, divider, rcExtAmap,
          rcExtLoading, rcExtLocationMarker, rcExtModel, rcExtMyLocation, rcListNearby,
          rcNewTitleBar);
    }
    // id still holds the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
