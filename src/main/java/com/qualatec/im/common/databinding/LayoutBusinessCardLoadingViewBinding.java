/*
 * Binds the business card loading layout, whose only required child is a Lottie animation view.
 * `inflate` builds the tree and `bind` finds that child by id under the root. A missing child
 * makes `bind` throw a NullPointerException naming the id.
 */
package com.qualatec.im.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.im.common.R;

public final class LayoutBusinessCardLoadingViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView plLoading;

  private LayoutBusinessCardLoadingViewBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView plLoading) {
    this.rootView = rootView;
    this.plLoading = plLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBusinessCardLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBusinessCardLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attaching happens below only on
    // request.
    View root = inflater.inflate(R.layout.layout_business_card_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBusinessCardLoadingViewBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.pl_loading;
      // The view with this id must be a LottieAnimationView; another view type throws
      // ClassCastException on assignment.
      LottieAnimationView plLoading = ViewBindings.findChildViewById(rootView, id);
      if (plLoading == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new LayoutBusinessCardLoadingViewBinding((FrameLayout) rootView, plLoading);
    }
    // Only reached when the single lookup above returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
