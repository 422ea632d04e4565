/*
 * Binds the rc_google_location_preview_activity layout, a RelativeLayout root with one required
 * ImageView, navigationButton. Both inflate overloads hand the inflated root to bind. bind
 * searches below that root for the image by id and throws a NullPointerException naming the id
 * when it is absent.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class RcGoogleLocationPreviewActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView navigationButton;

  private RcGoogleLocationPreviewActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView navigationButton) {
    this.rootView = rootView;
    this.navigationButton = navigationButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcGoogleLocationPreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcGoogleLocationPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams for that parent's
    // type. A true attachToParent then adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.rc_google_location_preview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcGoogleLocationPreviewActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches the children of rootView and their descendants by id. With a single
      // required view, any failure leaves id equal to R.id.navigation_button.
      id = R.id.navigation_button;
      ImageView navigationButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationButton == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout; any other class throws ClassCastException here
      // instead of the missing-view exception.
      return new RcGoogleLocationPreviewActivityBinding((RelativeLayout) rootView,
          navigationButton);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
