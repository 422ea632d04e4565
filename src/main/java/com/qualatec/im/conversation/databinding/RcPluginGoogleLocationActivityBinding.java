/*
 * Binds the views of the rc_plugin_google_location_activity layout to typed fields, so callers
 * reach them without repeated lookups. Callers either use an inflate overload, which inflates the
 * layout and then calls bind, or pass an already inflated root straight to bind. bind looks up
 * nine children by ID in a fixed order and builds the instance only if every lookup succeeds.
 * Otherwise it throws, naming the first ID it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.kit.widget.TitleBar;

public final class RcPluginGoogleLocationActivityBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llGmapContainer;

  @NonNull
  public final ConstraintLayout llGmapEmptyContainer;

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
   * Private, so bind is the only caller, and bind passes a view here only after a null check on
   * it; every field of an instance is therefore non-null.
   */
  private RcPluginGoogleLocationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull LinearLayout llGmapContainer,
      @NonNull ConstraintLayout llGmapEmptyContainer, @NonNull ProgressBar rcExtLoading,
      @NonNull TextView rcExtLocationMarker, @NonNull ImageView rcExtModel,
      @NonNull ImageView rcExtMyLocation, @NonNull ListView rcListNearby,
      @NonNull TitleBar rcNewTitleBar) {
    this.rootView = rootView;
    this.divider = divider;
    this.llGmapContainer = llGmapContainer;
    this.llGmapEmptyContainer = llGmapEmptyContainer;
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
  public static RcPluginGoogleLocationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPluginGoogleLocationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. With false, the
    // inflater returns the layout root, which bind needs; with true it would return the parent.
    // The root is attached by hand below instead.
    View root = inflater.inflate(R.layout.rc_plugin_google_location_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPluginGoogleLocationActivityBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break out of the labeled block the error
    // names exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.divider;
      // findChildViewById searches the views under rootView; null means the layout has no view
      // with this ID, and the remaining lookups are skipped.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_gmap_container;
      LinearLayout llGmapContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGmapContainer == null) {
        break missingId;
      }

      id = R.id.ll_gmap_empty_container;
      ConstraintLayout llGmapEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGmapEmptyContainer == null) {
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

      // Reached only when all nine lookups found a view; the cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new RcPluginGoogleLocationActivityBinding((LinearLayout) rootView, divider,
          llGmapContainer, llGmapEmptyContainer, rcExtLoading, rcExtLocationMarker, rcExtModel,
          rcExtMyLocation, rcListNearby, rcNewTitleBar);
    }
    // Converts the failing integer ID into its resource name in package:type/entry form, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
