/*
 * Binds R.layout.indicator_item_layout, whose LinearLayout root must contain one child,
 * selected_state. inflate inflates the layout, attaches it to parent only when asked, and hands
 * the root to bind, which finds that child or throws a NullPointerException naming its resource.
 */
package com.qualatec.im.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.login.R;

public final class IndicatorItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View selectedState;

  private IndicatorItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull View selectedState) {
    this.rootView = rootView;
    this.selectedState = selectedState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicatorItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params without the inflater attaching;
    // addView below does that when requested.
    View root = inflater.inflate(R.layout.indicator_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.selected_state;
      View selectedState = ViewBindings.findChildViewById(rootView, id);
      if (selectedState == null) {
        break missingId;
      }

      // The root is cast only after the child is found; a root of another class throws
      // ClassCastException here.
      return new IndicatorItemLayoutBinding((LinearLayout) rootView, selectedState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
